package com.melritra.core.publicService;

import com.melritra.core.view.DataTables;

import java.util.Arrays;
import java.util.HashMap;

import org.hibernate.SessionFactory;
import org.hibernate.cfg.Configuration;

/**
 * 示例：在H2内存数据库上通过PublicServiceImpl保存并查询Person
 */
public class PublicServiceExample {

	/**
	 * 以H2内存数据库dbName构建只映射Person的SessionFactory
	 */
	public static SessionFactory sessionFactory(String dbName) {
		return new Configuration()
				.setProperty("hibernate.connection.url", "jdbc:h2:mem:" + dbName + ";DB_CLOSE_DELAY=-1")
				.setProperty("hibernate.hbm2ddl.auto", "create-drop")
				.addAnnotatedClass(Person.class)
				.buildSessionFactory();
	}

	public static void main(String[] args) {
		SessionFactory sessionFactory = sessionFactory("example");
		PublicService<Person> service = new PublicServiceImpl<>(sessionFactory);
		service.saveList(Arrays.asList(new Person("张三", 30, "摄影师"), new Person("李四", 25, "app开发"),
				new Person("王五", 35, "摄影师,app开发")));

		HashMap<String, Object> condition = new HashMap<String, Object>();
		condition.put("age >", 26);
		System.out.println("listByModel(age > 26, order by age desc): " + service.listByModel(Person.class, condition, "age desc"));

		DataTables dataTables = new DataTables();
		dataTables.setModelClazz(Person.class);
		dataTables.setSEcho("1");
		dataTables.setSSearch("摄影");
		dataTables.setSearchKeyField("searchKey");
		dataTables.setSSortCol_0("age");
		dataTables.setSSortDir_0("asc");
		dataTables.setIDisplayStart(0);
		dataTables.setIDisplayLength(1);
		System.out.println("list2DataTable(search 摄影, sort by age, page of 1): " + service.list2DataTable(dataTables));
		sessionFactory.close();
	}
}
