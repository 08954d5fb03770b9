/*
 * Read-only holder of a name, image, live URL and integer status; with no setters or constructor,
 * its private fields change only by reflection.
 */
package com.alvinor.smart_canteen_use.outbuy.bean;

public class EatAddressBean {
    private String name;
    private String image;
    private String liveUrl;
    private int status;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getLiveUrl() {
        return liveUrl;
    }

    public int getStatus() {
        return status;
    }
}
