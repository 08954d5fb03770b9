/*
 * Lists the fixed capacity options for a room reservation, each pairing a code value with a
 * display name. names() and spec() work on display names in declaration order, while sameValue and
 * sameName compare a single constant.
 */
package com.alvinor.smart_canteen_use.reserve.constant;

public enum ReserveSpec {
    SPEC_ALL("0", "全部"),
    SPEC_6_8("1", "6-8人"),
    SPEC_8_10("2", "8-10人"),
    SPEC_10_12("3", "10-12人");

    String name;
    String value;

    ReserveSpec(String value, String name) {
        this.value = value;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public static String[] names(){
        ReserveSpec[] reserveSpecs = values();
        String[] specNames = new String[reserveSpecs.length];
        for (int i=0; i<reserveSpecs.length; i++){
            specNames[i] = reserveSpecs[i].name;
        }
        return specNames;
    }

    /**
     * Scans the constants by display name and returns null when nothing matches, so callers must
     * check the result.
     */
    public static ReserveSpec spec(String name){
        for (ReserveSpec value : values()) {
            if (value.name.equals(name)) return value;
        }
        return null;
    }

    /**
     * A null argument gives false.
     */
    public boolean sameValue(String value){
        return getValue().equals(value);
    }

    public boolean sameName(String name){
        return getName().equals(name);
    }
}
