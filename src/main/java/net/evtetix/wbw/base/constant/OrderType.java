/*
 * Order type codes kept as strings with display names. eq matches by string form, and the static
 * helpers classify an object as a reservation or scan order or map it to its constant.
 */
package net.evtetix.wbw.base.constant;

public enum OrderType {

    NORMAL("1", "普通订单"),
    INTEGRAL("3", "积分订单"),
    PEOPLE("4", "按人数预定订单"),
    FAST_FOOD("5", "快餐预订单"),
    ROOM("6", "包厢预订单"),
    BUFFET("7", "自助餐预订单"),
    BUYER_SCAN("9", "用户扫码订单"),
    SELLER_SCAN("16", "商户扫码订单"),
    MACHINE_SCAN("17", "收银台扫码订单");

    String value;
    String name;

    OrderType(String value, String name) {
        this.value = value;
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public String getName() {
        return name;
    }

    /**
     * Compares against "" + o, so Integer 5 and "5" both match FAST_FOOD while "05" does not.
     */
    public boolean eq(Object o) {
        return o != null ? value.equals("" + o) : false;
    }

    /**
     * True for codes 4, 5, 6 and 7.
     */
    public static boolean isReserve(Object o) {
        return PEOPLE.eq(o) ||
                FAST_FOOD.eq(o) ||
                ROOM.eq(o) ||
                BUFFET.eq(o);
    }

    public static boolean isScan(Object o) {
        return in(o, BUYER_SCAN, SELLER_SCAN, MACHINE_SCAN);
    }

    public static boolean in(Object o, OrderType... ots) {
        for (OrderType ot : ots) {
            if (ot.eq(o)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the first constant whose code matches, or null when none does. of(16) gives
     * SELLER_SCAN and of("2") gives null.
     */
    public static OrderType of(Object o) {
        for (OrderType ot : values()) {
            if (ot.eq(o)) {
                return ot;
            }
        }
        return null;
    }
}
