package com.melritra.core.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.melritra.core.publicService.Person;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class CollectionToolTest {

	@Test
	public void list2MapKeyedByField() {
		Person zhang = new Person("张三", 30, null);
		Person li = new Person("李四", 25, null);
		List<Person> list = Arrays.asList(zhang, li);
		Map<String, ? extends Object> map = CollectionTool.list2Map(list, Person.class, "name");
		assertEquals(2, map.size());
		assertEquals(li, map.get("李四"));
		assertNull(CollectionTool.list2Map(list, Person.class, "nope"));
	}
}
