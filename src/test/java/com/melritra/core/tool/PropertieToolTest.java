package com.melritra.core.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.util.Collections;

import org.junit.Test;

public class PropertieToolTest {

	@Test
	public void setKeyProThenGetKeyPro() throws Exception {
		// setPro写入classpath根目录(Surefire下为target/test-classes)下的key/key.properties
		new File(new File(PropertieTool.class.getResource("/").toURI()), "key").mkdirs();
		PropertieTool.setKeyPro(Collections.singletonMap("appKey", "abc123"));
		assertEquals("abc123", PropertieTool.getKeyPro("appKey"));
		assertNull(PropertieTool.getKeyPro("noSuchKey"));
	}
}
