package net.evtetix.wbw.base.util;

import java.math.BigDecimal;

public class NumberUtils {

    /**
     * Rounds half up to 2 decimals, e.g. 12.345 gives 12.35.
     */
    public static double scale(double d) {
        return BigDecimal.valueOf(d).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * Null or non-numeric input gives def.
     */
    public static int toInt(String s, int def) {
        if (s == null) {
            return def;
        }
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
