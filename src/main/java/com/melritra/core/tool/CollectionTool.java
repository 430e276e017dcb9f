package com.melritra.core.tool;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.beanutils.BeanUtils;

/**
 * 
 * @description:javaee-core包装类，封装常用方法之集合类方法
 */
public class CollectionTool {
	/**
	 * @description 制作一个单键单值的Map
	 * @param key
	 *            键
	 * @param value
	 *            值
	 * @return map
	 */
	public static Map<String, Object> simpleMap(String key, Object value) {
		// The map is immutable; put throws UnsupportedOperationException.
		return Collections.singletonMap(key, value);
	}

	/**
	 * @param list
	 *            需要转换成Map的集合
	 * @param clazz
	 *            集合内T的类型
	 * @param key
	 *            作为键的字段名
	 * @return 以字段值为键的Map，键重复时后者覆盖前者；无数据时返回null
	 */
	public static Map<String, ? extends Object> list2Map(List<? extends Object> list, Class clazz, String key) {
		if ((null == list) || (list.size() <= 0) || !BeanTool.hasField(clazz, key)) {
			return null;
		} else {
			Map<String, Object> reMap = new HashMap<String, Object>();
			for (Object obj : list) {
				try {
					// getSimpleProperty returns the value as a String, so keys are the text form.
					// Elements whose property cannot be read are skipped.
					reMap.put(BeanUtils.getSimpleProperty(obj, key), obj);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			return (0 < reMap.size()) ? reMap : null;
		}
	}
}
