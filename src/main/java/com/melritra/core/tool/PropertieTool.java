/*
 * Reads and writes .properties resources found on the classpath, with getKeyPro and setKeyPro
 * fixed to the key/key resource. Reading loads the resource through the class loader and trims the
 * value; writing loads the current content, merges in the given pairs and stores the whole set
 * back to the file of that name under the classpath root directory.
 */
package com.melritra.core.tool;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.Properties;

import org.springframework.util.StringUtils;

public class PropertieTool {

	/**
	 * 读取配置文件的信息
	 * 
	 * @param fileName
	 *            配置文件名
	 * @param key
	 */
	public static String getPro(String fileName, String key) {
		Properties prop = new Properties();
		try {
			// The ".properties" suffix is added here, so callers pass names like "key/key".
			InputStream in = PropertieTool.class.getClassLoader().getResourceAsStream((fileName + ".properties"));
			prop.load(in);
			in.close();
			// Values are trimmed; an absent key returns null, not an empty string.
			return null == prop.getProperty(key) ? null : prop.getProperty(key).trim();
		} catch (IOException e) {
			e.printStackTrace();

		}
		return null;
	}

	/**
	 * 写入properties信息
	 * 
	 * @param fileName
	 *            配置文件名
	 * @param map
	 *            要写入的键值
	 */
	@SuppressWarnings("unused")
	public static void setPro(String fileName, Map<String, String> map) {
		if ((null == map)) {
			return;
		}
		try {
			Properties prop = new Properties();

			// 获取classpath路径
			String classPath = PropertieTool.class.getResource("/").getFile();
			// 去掉开头的"/"，非windows下再补上
			classPath = classPath.startsWith("/") ? classPath.substring(1) : classPath;
			// For a file path like "/C:/app/classes/" the leading slash stays dropped on Windows,
			// while on other systems it is put back, so "/opt/app/classes/" ends unchanged.
			if (System.getProperty("os.name").toLowerCase().indexOf("windows") == -1) {
				classPath = "/" + classPath;
			}
			InputStream in = PropertieTool.class.getClassLoader().getResourceAsStream((fileName + ".properties"));
			prop.load(in);
			in.close();

			// The file is opened for writing only after the current content is loaded, because
			// FileOutputStream truncates it; loading first keeps the existing keys.
			OutputStream fos = new FileOutputStream(classPath + fileName + ".properties");
			for (String m : map.keySet()) {
				// Spring's hasLength skips null or empty keys and values, so an entry can be added
				// or changed this way but never removed.
				if (StringUtils.hasLength(m) && StringUtils.hasLength(map.get(m))) {
					prop.setProperty(m, map.get(m));
				}

			}
			prop.store(fos, "author: system");
			fos.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 读取配置文件
	 * 
	 * @param key
	 *            标志
	 */
	public static String getKeyPro(String key) {
		return getPro("key/key", key);
	}

	/**
	 * 写入配置文件
	 * 
	 * @param map
	 *            要写入的键值
	 */
	public static void setKeyPro(Map<String, String> map) {
		setPro("key/key", map);
	}

}
