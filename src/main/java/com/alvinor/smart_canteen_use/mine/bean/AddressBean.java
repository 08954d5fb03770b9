/*
 * A saved address entry with id, contact name, mobile number and address text, all read through
 * getters.
 */
package com.alvinor.smart_canteen_use.mine.bean;

//收货地址Bean
public class AddressBean {

    /**
     * The id is a string, so compare it with equals rather than ==.
     */
    private String id;
    private String name;
    private String mobile;
    private String address;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAddress() {
        return address;
    }
}
