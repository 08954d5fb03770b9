/*
 * Order ids as one string and the amount to pay as a double, which reads 0.0 if absent.
 */
package com.alvinor.smart_canteen_use.outbuy.bean;

public class CreatOrderBean {
    private String orderIds;
    private double payAmount;

    public String getOrderIds() {
        return orderIds;
    }

    public double getPayAmount() {
        return payAmount;
    }
}
