/*
 * One tracking step: a status text with its time text.
 */
package com.alvinor.smart_canteen_use.order.bean;

public class LogisterBean {
    private String status;
    private String time;

    public String getStatus() {
        return status;
    }

    public String getTime() {
        return time;
    }
}
