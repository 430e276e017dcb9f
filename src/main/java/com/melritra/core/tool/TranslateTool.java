/*
 * Appends text, URL-encoded with the HttpTool.CharSetEnum.UTF8 charset, to a fixed translation
 * request URL built from the KEY_FROM and API_KEY constants and returns whatever
 * HttpTool.HttpConnect gives back; an encoding error prints a trace and returns null.
 */
package com.melritra.core.tool;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class TranslateTool {
    private static final String API_KEY = "YOUR_API_KEY";
    private static final String KEY_FROM = "YOUR_KEY_FROM";
    private static final String URL = "http://fanyi.youdao.com/openapi.do?keyfrom=" + KEY_FROM + "&key=" + API_KEY + "&type=data&doctype=json&version=1.1&q=";

    /***
     * 返回中文的英文翻译
     * 
     * @param zhStr
     */
    public static String translate2En(String zhStr) {
        try {
            return HttpTool.HttpConnect(URL + URLEncoder.encode(zhStr, HttpTool.CharSetEnum.UTF8.getValue()));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
    }
}
