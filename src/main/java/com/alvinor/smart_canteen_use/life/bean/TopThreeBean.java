/*
 * A merchant's id, name, image and int status; the status reads 0 when the JSON leaves it out, as
 * the field has no initializer.
 */
package com.alvinor.smart_canteen_use.life.bean;

public class TopThreeBean {
    private String id;
    private String name;
    private String image;
    private int merchantStatus;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public int getMerchantStatus() {
        return merchantStatus;
    }
}
