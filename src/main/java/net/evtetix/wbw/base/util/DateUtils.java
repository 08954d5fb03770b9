/*
 * Date helpers around SimpleDateFormat: formatting with defaults for a null date or pattern,
 * parsing that returns null on failure, converting a string between patterns, and labelling a
 * yyyy-MM-dd date relative to today. Each call builds its own SimpleDateFormat, so no formatter
 * instance is shared.
 */
package net.evtetix.wbw.base.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    public static final String FORMAT_DEFAULT = "yyyy-MM-dd HH:mm:ss";

    public static final String FORMAT_YYYYMMDD = "yyyy-MM-dd";

    public static final String FORMAT_YYYYMMDDHH = "yyyy-MM-dd HH";

    public static final String FORMAT_YYYYMMDDHHMM = "yyyy-MM-dd HH:mm";

    public static final String FORMAT_YYYYMMDDHHMMSS =FORMAT_DEFAULT;

    public static final String FORMAT_MMDD = "MM-dd";

    private static final String[] WEEKS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    private static final String[] WEEKS2 = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    public static Date now() {
        return new Date();
    }

    public static String nowStr() {
        return format(null, null);
    }

    public static String dateStr() {
        return format(null, FORMAT_YYYYMMDD);
    }

    /**
     * The long goes straight into new Date, so it counts milliseconds since the epoch. This
     * overload fixes the Chinese locale, unlike the Date overload, and has no default for a null
     * pattern.
     */
    public static String format(long unix, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(unix));
    }

    public static String format(Date date, String pattern) {
        if (pattern == null) {
            pattern = FORMAT_DEFAULT;
        }
        if (date == null) {
            date = new Date();
        }
        return new SimpleDateFormat(pattern).format(date);
    }

    /**
     * 字符转换为日期，解析失败返回 null
     */
    public static Date parse(String str, String format) {
        // Uses the default locale and the default lenient parsing. ParseException is logged and
        // mapped to null, so callers must check the result.
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        try {
            return sdf.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String humanDate(String date) {
        return humanDate(date, false);
    }

    /**
     * 人类友好日期 '今天','明天','后天'
     * 在明后天不使用星期,避免识别错误
     *
     * @param date      yyyy-MM-dd 格式的日期
     * @param shortWeek 是否使用短星期名
     */
    public static String humanDate(String date, boolean shortWeek) {
        String arg = "";
        Calendar c1 = Calendar.getInstance();
        // Reparses today's formatted date so c1 sits at local midnight, the same time of day that
        // parsing a date-only string gives c2.
        c1.setTime(DateUtils.parse(dateStr(), FORMAT_YYYYMMDD));
        Calendar c2 = Calendar.getInstance();
        // date must be yyyy-MM-dd. Anything unparsable makes parse return null and gives an empty result.
        Date parsed = DateUtils.parse(date, FORMAT_YYYYMMDD);
        if (parsed == null) {
            return arg;
        }
        c2.setTime(parsed);

        // 按整天计算与今天相差的天数
        int day = (int) Math.round((c2.getTimeInMillis() - c1.getTimeInMillis()) / (24 * 60 * 60 * 1000.0));

        if (day == 0) {
            arg = "今天";
        } else if (1 == day) {
            arg = "明天";
        } else if (2 == day) {
            arg = "后天";
        } else {
            // Other offsets, including past dates, get a weekday name. DAY_OF_WEEK runs from 1 for
            // Sunday to 7 for Saturday, so subtracting 1 indexes the arrays; a Wednesday gives
            // index 3.
            String[] weeks = shortWeek ? WEEKS2 : WEEKS;
            arg = weeks[(c2.get(Calendar.DAY_OF_WEEK) - 1) % weeks.length];
        }
        return arg;
    }

    /**
     * 格式转换
     *
     * @param dateStr     输入日期字符串
     * @param oldPattern  输入日期格式
     * @param newPattern  输出日期格式
     */
    public static String trans(String dateStr, String oldPattern, String newPattern) {
        // Returns null when dateStr does not parse under oldPattern; a null newPattern falls back
        // to FORMAT_DEFAULT.
        Date date = DateUtils.parse(dateStr, oldPattern);
        if (date != null) {
            return DateUtils.format(date, newPattern);
        }
        return null;
    }
}
