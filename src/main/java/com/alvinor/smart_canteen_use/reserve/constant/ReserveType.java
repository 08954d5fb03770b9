/*
 * Enumerates reservation kinds, each with a code value held as Object and a display name, both
 * read through getters.
 */
package com.alvinor.smart_canteen_use.reserve.constant;

public enum ReserveType {
    LEADER("0", "领导"),
    SNACK("1", "小吃"),
    FAST_FOOD("2", "快餐"),
    BUFFET("3", "自助餐"),
    ROOM("4", "包厢");



    String name;
    Object value;

    ReserveType(Object value, String name) {
        this.value = value;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Object getValue() {
        return value;
    }
}
