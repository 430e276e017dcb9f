/*
 * Static helpers for Object arrays: null detection, joining elements into a comma-separated
 * string, converting elements to String, Integer or Long arrays, and a string membership test with
 * optional case folding. The converters return null rather than an empty array when the input is
 * null or has no elements, so callers must null-check. The instance method otherTool only prints
 * sample results of commons-lang ArrayUtils calls through the private varargs printer p, and no
 * method here keeps state.
 */
package com.melritra.core.tool;

import java.util.Arrays;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * 
 * @description:javaee-core包装类，封装常用方法之数组类方法
 */
public class ArrayTool {

    /**
     * @description 判断一个数组中是否有null值
     * @param array 数组
     * @return true:有null值，false:没有null值
     */
    public static boolean hasNull(Object[] array) {
        // A null array counts as having no null element, so this returns false instead of
        // throwing.
        if (null == array) {
            return false;
        } else {
            for (Object obj : array) {
                if (null == obj) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * @description 将一个非空数组转换成字符串
     * @param array 数组
     * @return 空""：数组为null/数组的每个元素拼装成字符串，以逗号分隔
     */
    public static String toString(Object[] array) {
        String reStr = "";
        // Arrays.toString gives "[a, b, c]", stored in reStr by the assignment inside the
        // condition; an empty array gives "[]", which passes isNotBlank and trims down to "".
        if (null != array && StringUtils.isNotBlank(reStr = Arrays.toString(array))) {
            // For {1, 2, 3}, "[1, 2, 3]" becomes "[1,2,3]" and dropping the brackets leaves
            // "1,2,3"; an element whose own text contains ", " loses that space too.
            reStr = reStr.replaceAll(", ", ",");
            reStr = reStr.substring(1, reStr.length() - 1);
        }
        return reStr;
    }

    /**
     * @description 将object[]转换成String[]
     * @param 需要转换的Object[]
     * @return 转换后的String[]
     */
    public static String[] o2S(Object[] oArr) {
        if (null != oArr && oArr.length != 0) {
            // The null default given to toStringArray keeps null elements as null in the result.
            return ArrayUtils.toStringArray(oArr, null);
        }
        return null;
    }

    /**
     * @description 将object[]转换成Integer[]
     * @param 需要转换的Object[]
     * @return 转换后的Integer[]
     */
    public static Integer[] o2I(Object[] oArr) {
        if (null != oArr && oArr.length != 0) {
            // Each element goes through String.valueOf and then Integer.valueOf, so "12" and 12
            // both give 12, "1.5" or "abc" throws NumberFormatException, and null elements stay
            // null.
            return Arrays.stream(oArr).map(o -> null == o ? null : Integer.valueOf(String.valueOf(o))).toArray(Integer[]::new);
        }
        return null;
    }

    /**
     * @description 将object[]转换成Long[]
     * @param 需要转换的Object[]
     * @return 转换后的Long[]
     */
    public static Long[] o2L(Object[] oArr) {
        if (null != oArr && oArr.length != 0) {
            // Same conversion as o2I but to Long, so a value such as 3000000000 that is beyond
            // Integer range still parses.
            return Arrays.stream(oArr).map(o -> null == o ? null : Long.valueOf(String.valueOf(o))).toArray(Long[]::new);
        }
        return null;
    }

    public void otherTool() {
        String[] strs = { "str1", "str2", "str3", null };
        p("向数组中首位添加元素", ArrayUtils.add(strs, 0, "首位"));
        p("向数组中末尾添加元素", ArrayUtils.add(strs, "末尾"));
        p("向数组指定位置添加元素", ArrayUtils.add(strs, 1, "指定index"));
        p("向数组添加多个元素", ArrayUtils.addAll(strs, new String[] { "add1", "add2" }));
        p("复制数组", ArrayUtils.clone(strs));
        p("是否包含指定元素", ArrayUtils.contains(strs, "str2"));
        p("获取数组的长度", ArrayUtils.getLength(null));
        p("查找第一次出现的位置", ArrayUtils.indexOf(strs, "str2"));
        p("查找最后一次出现的位置", ArrayUtils.lastIndexOf(strs, "str2"));
        p("判断数组是否非空", ArrayUtils.isNotEmpty(strs));
        p("从数组中移除指定索引的元素", ArrayUtils.remove(strs, 1));
        // reverse works in place, so strs itself is reversed before it is printed.
        ArrayUtils.reverse(strs);
        p("颠倒数组", strs);
        String[][] mapStr = new String[][] { new String[] { "key1", "value1" }, new String[] { "key2", "value2" } };
        p("将二维数组转换成Map", ArrayUtils.toMap(mapStr));
        p("将数组用字符串的形式输出", ArrayUtils.toString(strs));
    }

    /**
     * Prints each argument followed by a tab between brackets; when obj is null only the opening
     * text is printed and no closing bracket follows.
     */
    private <T> void p(String title, T... obj) {
        System.out.println("\n----------" + title + "----------");
        System.out.print("输出结果 [");
        if (obj == null) {
            return;
        } else {
            for (T t : obj) {
                System.out.print(t + "\t");
            }
            System.out.println("]");
        }
    }

    /**
     * 判断数组中是否包含指定字符串，strs或str为empty/null时返回false
     * 
     * @param strs
     * @param str
     * @param ignoreCase
     *            是否忽略大小写
     * @return 是否包含
     */
    public static boolean in_array(String[] strs, String str, boolean ignoreCase) {
        // A null or empty array or search string returns false at once; null or empty elements are
        // skipped in the loop, so an empty str can never match.
        if (null == strs || strs.length <= 0 || null == str || str.length() <= 0) {
            return false;
        } else {
            for (String s : strs) {
                if (null == s || s.length() <= 0) {
                    continue;
                }
                if (ignoreCase) {
                    if (s.equalsIgnoreCase(str)) {
                        return true;
                    }
                } else {
                    if (s.equals(str)) {
                        return true;
                    }
                }
            }
            return false;
        }
    }
};
