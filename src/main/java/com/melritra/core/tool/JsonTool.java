/*
 * Converts JSON text into Java values: toMap parses with Gson into a Map, while the toObject
 * overloads use json-lib to pick one member of a JSON object and turn it into a bean or, when that
 * member is an array, a collection of beans. Both public toObject overloads register
 * TimestampToDateMorpher before converting, so numeric timestamps can fill Date properties, and
 * then share the private toObject.
 */
package com.melritra.core.tool;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;
import net.sf.json.util.JSONUtils;

import org.apache.commons.lang3.StringUtils;

/**
 * 
 * @description:javaee-core包装类，封装常用方法之Json类方法
 */
@SuppressWarnings("rawtypes")
public class JsonTool {

	/**
	 * 字符串转换成Map
	 * 
	 * @param jsonStr
	 * @return 转换后的Map，字符串为空或转换失败时返回null
	 */
	public static Map<String, Object> toMap(String jsonStr) {
		Map<String, Object> reMap = null;
		try {
			if (StringUtils.isNotBlank(jsonStr)) {
				// The anonymous TypeToken carries the Map<String, Object> generic type to Gson;
				// with its default handling, JSON numbers in such a map come back as Double.
				reMap = new Gson().fromJson(jsonStr, new TypeToken<Map<String, Object>>() {
				}.getType());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return reMap;
	}

	/**
	 * JSonString转Object
	 */
	public static Object toObject(String jsonResult, String field, Class clazz) throws Exception {
		System.out.println("jsonResult===>" + jsonResult);
		// Blank text or a null class returns null without parsing; a null member value also ends
		// as null in the private overload.
		if (!StringUtils.isBlank(jsonResult) && (null != clazz)) {
			JSONUtils.getMorpherRegistry().registerMorpher(new TimestampToDateMorpher());
			JSONObject result = JSONObject.fromObject(jsonResult);
			Object obj = result.get(field);
			return toObject(obj, clazz);
		} else {
			return null;
		}
	}

	/**
	 * JSONObject转Object(json转bean)
	 * 
	 * @param object
	 * @param field
	 * @param clazz
	 * @throws Exception
	 */
	public static Object toObject(Object object, String field, Class clazz) throws Exception {
		JSONUtils.getMorpherRegistry().registerMorpher(new TimestampToDateMorpher());
		Object obj = JSONObject.fromObject(object).get(field);
		return toObject(obj,clazz);
	}
	
	/**
	 * JSONObject转object
	 * 
	 * @param obj
	 *            JSONObject
	 * @param clazz
	 *            实体类
	 */
	private static Object toObject(Object obj, Class clazz) {
		if (null != obj) {
			// A JSONArray becomes a collection of clazz instances; any other value is wrapped as a
			// JSONObject and mapped onto a new clazz bean.
			if (obj instanceof JSONArray) {
				return JSONArray.toCollection((JSONArray) obj, clazz);
			} else {
				JSONObject reObj = JSONObject.fromObject(obj);
				return JSONObject.toBean(reObj, clazz);
			}
		} else {
			return null;
		}
	}
}
