/*
 * Null-tolerant Integer comparisons: any null operand gives false, except that between treats a
 * null bound as open.
 */
package net.evtetix.wbw.base.util;

public class CompareUtils {

    /**
     * between(5, null, 10) is true and between(11, null, 10) is false. The null checks run before
     * unboxing, so no NullPointerException can arise.
     */
    public static boolean between(Integer n, Integer min, Integer max) {
        return n != null &&
                (min == null || n >= min) &&
                (max == null || n <= max);
    }

    public static boolean ge(Integer n, Integer m) {
        return n != null && m != null && n >= m;
    }

    public static boolean le(Integer n, Integer m) {
        return n != null && m != null && n <= m;
    }

    public static boolean gt(Integer n, Integer m) {
        return n != null && m != null && n > m;
    }

    public static boolean lt(Integer n, Integer m) {
        return n != null && m != null && n < m;
    }
}
