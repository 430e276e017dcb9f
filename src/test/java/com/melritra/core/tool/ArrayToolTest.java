package com.melritra.core.tool;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ArrayToolTest {

	@Test
	public void hasNullAndToString() {
		assertTrue(ArrayTool.hasNull(new Object[] { "a", null }));
		assertFalse(ArrayTool.hasNull(new Object[] { "a" }));
		assertFalse(ArrayTool.hasNull(null));
		assertEquals("a,b c,1", ArrayTool.toString(new Object[] { "a", "b c", 1 }));
		assertEquals("", ArrayTool.toString(null));
	}

	@Test
	public void convertObjectArrays() {
		assertArrayEquals(new String[] { "a", "b" }, ArrayTool.o2S(new Object[] { "a", "b" }));
		assertArrayEquals(new Integer[] { 1, 2 }, ArrayTool.o2I(new Object[] { 1, 2 }));
		assertArrayEquals(new Long[] { 1L }, ArrayTool.o2L(new Object[] { 1L }));
		assertNull(ArrayTool.o2S(new Object[0]));
		assertNull(ArrayTool.o2I(null));
	}

	@Test
	public void inArray() {
		String[] strs = { null, "", "Abc" };
		assertTrue(ArrayTool.in_array(strs, "Abc", false));
		assertFalse(ArrayTool.in_array(strs, "abc", false));
		assertTrue(ArrayTool.in_array(strs, "abc", true));
		assertFalse(ArrayTool.in_array(new String[0], "abc", true));
		assertFalse(ArrayTool.in_array(strs, "", true));
	}
}
