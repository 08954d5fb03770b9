/*
 * Wraps one url string, exposed through getUrl only.
 */
package com.alvinor.smart_canteen_use.order.bean;

public class NextImageSendBean {
    private String url;

    public String getUrl() {
        return url;
    }
}
