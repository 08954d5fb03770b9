// Replacement for the jiarui base library's refresh-time format: the time ("MM-dd HH:mm") put
// into a text pattern such as "更新于 %s".
package com.jiarui.base.utils;

import java.text.FieldPosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DynamicTimeFormat extends SimpleDateFormat {
    private final String pattern;

    public DynamicTimeFormat(String pattern) {
        super("MM-dd HH:mm", Locale.CHINA);
        this.pattern = pattern;
    }

    @Override
    public StringBuffer format(Date date, StringBuffer toAppendTo, FieldPosition pos) {
        String time = super.format(date, new StringBuffer(), pos).toString();
        return toAppendTo.append(String.format(pattern, time));
    }
}
