// Replacement for the jiarui base library's string helpers. The text "null" (from ""+null)
// counts as empty.
package com.jiarui.base.utils;

import java.util.List;

public class StringUtils {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0 || "null".equals(s);
    }

    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }

    /** Display text: null and "null" become "". */
    public static String isNull(String s) {
        return isEmpty(s) ? "" : s;
    }

    /** Display text of an amount: empty becomes "0.00". */
    public static String isNumberNull(String s) {
        return isEmpty(s) ? "0.00" : s;
    }

    /** value, or fallback when value is empty. */
    public static String alter(String value, String fallback) {
        return isEmpty(value) ? fallback : value;
    }

    public static boolean equals(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    public static boolean isMobileNO(String s) {
        return s != null && s.matches("1\\d{10}");
    }

    public static String join(List<?> list) {
        return join(list, ",");
    }

    public static String join(List<?> list, String separator) {
        StringBuilder sb = new StringBuilder();
        if (list != null) {
            for (Object item : list) {
                if (sb.length() > 0) {
                    sb.append(separator);
                }
                sb.append(item);
            }
        }
        return sb.toString();
    }

    public static double toDouble(String s) {
        try {
            return isEmpty(s) ? 0 : Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static int toInt(Object o) {
        return toInt(o, 0);
    }

    /** The whole number in o's text, or def when there is none. */
    public static int toInt(Object o, int def) {
        try {
            return Integer.parseInt(String.valueOf(o).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
