package com.melritra.core.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.melritra.core.publicService.Person;

import java.util.Date;
import java.util.List;

import org.junit.Test;

public class JsonToolTest {

	@Test
	public void toMap() {
		assertEquals(30.0, JsonTool.toMap("{\"age\":30}").get("age"));
		assertNull(JsonTool.toMap("not json"));
	}

	@Test
	public void toObjectBeanAndList() throws Exception {
		Person person = (Person) JsonTool.toObject("{\"data\":{\"name\":\"张三\",\"birthday\":1700000000000}}", "data", Person.class);
		assertEquals("张三", person.getName());
		assertEquals(new Date(1700000000000L), person.getBirthday());
		assertEquals(new Date(1099511627776L), new TimestampToDateMorpher().morph(1099511627776F));

		List list = (List) JsonTool.toObject("{\"data\":[{\"name\":\"张三\"},{\"name\":\"李四\"}]}", "data", Person.class);
		assertEquals("李四", ((Person) list.get(1)).getName());
		assertNull(JsonTool.toObject("", "data", Person.class));
	}
}
