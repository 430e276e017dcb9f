package com.melritra.core.tool;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * javaee-core包装类，封装常用方法之Http类方法
 */
public class HttpTool {
	/**
	 * 字符集
	 */
	public enum CharSetEnum {
		UTF8("UTF-8");

		private final String value;

		CharSetEnum(String value) {
			this.value = value;
		}

		public String getValue() {
			return value;
		}
	}

	/**
	 * GET请求url
	 * 
	 * @param url
	 * @return 以UTF-8读取的响应内容，请求失败时返回null
	 */
	public static String HttpConnect(String url) {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setRequestMethod("GET");
			try (InputStream in = conn.getInputStream()) {
				return new String(in.readAllBytes(), CharSetEnum.UTF8.getValue());
			}
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} finally {
			if (null != conn) {
				conn.disconnect();
			}
		}
	}
}
