package com.melritra.core.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.melritra.core.publicService.Person;
import com.melritra.core.view.DataTables;
import com.melritra.core.view.SQLBean;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;

public class SQLBeanToolTest {

	private static DataTables personTables() {
		DataTables dataTables = new DataTables();
		dataTables.setModelClazz(Person.class);
		return dataTables;
	}

	@Test
	public void handleDataTablesBuildsHqlAndParams() {
		Map<String, Object> condition = new LinkedHashMap<String, Object>();
		condition.put("name", "张三");
		condition.put("name like", "张");
		condition.put("id in", Arrays.asList(1, 2));
		condition.put("age >", 20);
		condition.put("author =", "王五");
		condition.put(" or age <", 10);
		condition.put("searchKey", "");
		DataTables dataTables = personTables();
		dataTables.setCondition(condition);
		dataTables.setConditionStr(" and age < ? ");
		dataTables.setConditionStrParam(Arrays.asList(50));
		dataTables.setSSearch("摄影");
		dataTables.setSearchKeyField("name,searchKey,nope");
		dataTables.setSSearch_0("{\"age\":\"30.0\",\"name\":\" 李四 \",\"nope\":\"x\"}");
		dataTables.setSSortCol_0("age");
		dataTables.setSSortDir_0("DESC");
		dataTables.setAppointField("name, age");
		dataTables.setIDisplayStart(10);
		dataTables.setIDisplayLength(5);
		dataTables.setITotalRecords(7);
		SQLBean sqlBean = SQLBeanTool.handleDataTables(dataTables);
		assertEquals("select new Person ( name, age )  from Person where 1 = 1  and name = :p0  and name like :p1 "
				+ " and id in (:p2)  and age > :p3  and author = :p4  or age < :p5  and age < :p6 "
				+ " and ( name like :p7  or searchKey like :p8  )  and age = :p9 and name = :p10 order by age desc", sqlBean.getHsql());
		assertEquals(Arrays.asList("张三", "%张%", Arrays.asList(1, 2), 20, "王五", 10, 50, "%摄影%", "%摄影%", 30, "李四"), sqlBean.getParams());
		assertEquals(Integer.valueOf(10), sqlBean.getStart());
		assertEquals(Integer.valueOf(5), sqlBean.getLength());
		assertEquals(Integer.valueOf(7), dataTables.getITotalDisplayRecords());
	}

	/**
	 * 带基本类型与Long属性的模型
	 */
	@SuppressWarnings("unused")
	private static class Goods {
		private int count;
		private double price;
		private Long code;
	}

	@Test
	public void selectFilterBindsNumericTypes() {
		DataTables dataTables = new DataTables();
		dataTables.setModelClazz(Goods.class);
		dataTables.setSSearch_0("{\"count\":12345678,\"price\":\"2.5\",\"code\":1700000000000}");
		SQLBean sqlBean = SQLBeanTool.handleDataTables(dataTables);
		assertEquals(" from Goods where 1 = 1  and count = :p0 and price = :p1 and code = :p2", sqlBean.getHsql());
		assertEquals(Arrays.asList(12345678, 2.5, 1700000000000L), sqlBean.getParams());
	}

	@Test
	public void searchKeyAndSortRules() {
		DataTables dataTables = personTables();
		dataTables.setSSearch("摄影师,app开发");
		dataTables.setSSortCol_0("age;drop table Person");
		SQLBean sqlBean = SQLBeanTool.handleDataTables(dataTables);
		assertEquals(" from Person where 1 = 1  and (  searchKey like :p0  OR  searchKey like :p1  ) ", sqlBean.getHsql());
		assertEquals(Arrays.asList("%摄影师%", "%app开发%"), sqlBean.getParams());

		dataTables = personTables();
		dataTables.setSSearch("摄影");
		dataTables.setSSortCol_0("age");
		sqlBean = SQLBeanTool.handleDataTables(dataTables);
		assertEquals(" from Person where 1 = 1  and searchKey like :p0  order by age asc", sqlBean.getHsql());

		assertNull(SQLBeanTool.handleDataTables(new DataTables()));
	}

	@Test
	public void sqlBeanToDataatablesMap() {
		DataTables dataTables = personTables();
		dataTables.setSEcho("3");
		SQLBean sqlBean = SQLBeanTool.handleDataTables(dataTables);
		sqlBean.setTotal(9L);
		sqlBean.setTotalDisplay(4L);
		Map<String, Object> map = SQLBeanTool.sqlBeanToDataatablesMap(sqlBean, dataTables);
		assertEquals("3", map.get("sEcho"));
		assertEquals(9L, map.get("iTotalRecords"));
		assertEquals(4L, map.get("iTotalDisplayRecords"));
		assertEquals(Arrays.asList(), map.get("aaData"));
		assertNull(SQLBeanTool.sqlBeanToDataatablesMap(null, dataTables));
	}
}
