/*
 * A name with integer category and status codes, exposed only through getters.
 */
package com.alvinor.smart_canteen_use.life.bean;

public class LiftBean {
    private String name;
    private int category;
    private int status;

    public String getName() {
        return name;
    }

    public int getCategory() {
        return category;
    }

    public int getStatus() {
        return status;
    }
}
