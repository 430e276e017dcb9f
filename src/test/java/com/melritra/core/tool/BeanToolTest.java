package com.melritra.core.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.melritra.core.publicService.Person;

import org.junit.Test;

public class BeanToolTest {

	private static Person loaded() {
		Person person = new Person("张三", 30, "摄影师");
		person.setId(1);
		return person;
	}

	@Test
	public void mergeSubmittedBean() {
		Person submitted = new Person("李四", null, "摄影师");
		submitted.setId(2);
		String[] jumpFields = { "id" };

		Person diffUpdated = (Person) BeanTool.diffUpdateBean(loaded(), submitted, jumpFields);
		Person autoFilled = (Person) BeanTool.autoFillData(loaded(), submitted, jumpFields);
		for (Person person : new Person[] { diffUpdated, autoFilled }) {
			assertEquals(Integer.valueOf(1), person.getId());
			assertEquals("李四", person.getName());
			assertEquals(Integer.valueOf(30), person.getAge());
		}
		assertNull(BeanTool.diffUpdateBean(loaded(), "other class", jumpFields));
		assertNull(BeanTool.autoFillData(null, submitted, jumpFields));
	}

	@Test
	public void hasFieldAndGetType() {
		assertTrue(BeanTool.hasField(Person.class, "name"));
		assertFalse(BeanTool.hasField(Person.class, "nope"));
		assertTrue(BeanTool.hasField(Person.class.getName(), "age"));
		assertFalse(BeanTool.hasField("com.melritra.core.NoSuchClass", "age"));
		assertSame(Integer.class, BeanTool.getType(Person.class, "age"));
		assertNull(BeanTool.getType(Person.class, "nope"));
	}
}
