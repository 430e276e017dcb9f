package com.melritra.core.publicService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.melritra.core.view.DataTables;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.hibernate.SessionFactory;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class PublicServiceImplTest {
	private SessionFactory sessionFactory;
	private PublicService<Person> service;
	private Person zhang, li, wang;

	@Before
	public void setUp() {
		sessionFactory = PublicServiceExample.sessionFactory("test");
		service = new PublicServiceImpl<>(sessionFactory);
		zhang = new Person("张三", 30, "摄影师");
		li = new Person("李四", 25, "app开发");
		wang = new Person("王五", 35, "摄影师,app开发");
		assertTrue(service.saveList(Arrays.asList(zhang, li, wang)));
	}

	@After
	public void tearDown() {
		sessionFactory.close();
	}

	@Test
	public void saveUpdateDeleteRoundTrip() {
		Person zhao = service.save(new Person("赵六", 40, null));
		assertNotNull(zhao.getId());
		zhao.setAge(41);
		service.update(zhao);
		zhang.setName("张三丰");
		li.setName("李白");
		assertTrue(service.updateList(Arrays.asList(zhang, li)));
		assertEquals(Integer.valueOf(41), service.singleById(Person.class, zhao.getId()).getAge());
		assertEquals("李白", service.singleById(Person.class, li.getId()).getName());
		assertTrue(service.delete(zhao));
		assertNull(service.singleById(Person.class, zhao.getId()));
		assertEquals(3, service.listByModel(Person.class, null).size());
	}

	@Test
	public void queriesByModel() {
		HashMap<String, Object> condition = new HashMap<String, Object>();
		condition.put("name", "李四");
		assertEquals(li.getId(), service.singleByModel(Person.class, condition).getId());
		condition.put("name", "nobody");
		assertNull(service.singleByModel(Person.class, condition));

		condition.clear();
		condition.put("searchKey like", "摄影");
		condition.put("id in", Arrays.asList(zhang.getId(), li.getId(), wang.getId()));
		condition.put("age >", 26);
		List list = service.listByModel(Person.class, condition, "age desc");
		assertEquals(2, list.size());
		assertEquals("王五", ((Person) list.get(0)).getName());
		assertEquals("张三", ((Person) list.get(1)).getName());
	}

	@Test
	public void list2DataTablePage() {
		DataTables dataTables = new DataTables();
		dataTables.setModelClazz(Person.class);
		dataTables.setSEcho("7");
		dataTables.setSSearch("app");
		dataTables.setSearchKeyField("searchKey,name");
		dataTables.setSSortCol_0("age");
		dataTables.setSSortDir_0("desc");
		dataTables.setIDisplayStart(0);
		dataTables.setIDisplayLength(1);
		HashMap map = service.list2DataTable(dataTables);
		assertEquals("7", map.get("sEcho"));
		assertEquals(2L, map.get("iTotalRecords"));
		assertEquals(2L, map.get("iTotalDisplayRecords"));
		List aaData = (List) map.get("aaData");
		assertEquals(1, aaData.size());
		assertEquals("王五", ((Person) aaData.get(0)).getName());

		dataTables.setSSearch(null);
		dataTables.setSSearch_0("{\"age\":25}");
		dataTables.setIDisplayLength(2);
		map = service.list2DataTable(dataTables);
		assertEquals(1L, map.get("iTotalRecords"));
		assertEquals("李四", ((Person) ((List) map.get("aaData")).get(0)).getName());

		assertNull(service.list2DataTable(new DataTables()));
	}

	@Test
	public void unmappedEntityFails() {
		PublicService<Serializable> unmapped = new PublicServiceImpl<>(sessionFactory);
		assertNull(unmapped.save(new Date()));
		assertFalse(unmapped.saveList(Arrays.asList(new Date())));
		assertFalse(unmapped.delete(new Date()));
		assertNull(unmapped.listByModel(Date.class, null));
		assertEquals(3, service.listByModel(Person.class, null).size());
	}
}
