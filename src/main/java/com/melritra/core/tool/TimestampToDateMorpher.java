/*
 * A json-lib morpher that turns Long or Float millisecond values into java.util.Date; JsonTool
 * registers it before it converts JSON to beans.
 */
package com.melritra.core.tool;

import java.util.Date;

import net.sf.ezmorph.object.AbstractObjectMorpher;

/**
 * @description JSONObject转java对象需要转换Date字段
 */
class TimestampToDateMorpher extends AbstractObjectMorpher {

	public Object morph(Object value) {
		if (value != null) {
			if (value instanceof Long) {
				return new Date((Long) value);
			} else if (value instanceof Float) {
				// A Float is cut to whole milliseconds; any other value gives null.
				return new Date(((Float) value).longValue());
			}
		}
		return null;
	}

	public Class morphsTo() {
		return Date.class;
	}

	public boolean supports(Class clazz) {
		return Long.class.isAssignableFrom(clazz) || Float.class.isAssignableFrom(clazz);
	}

}
