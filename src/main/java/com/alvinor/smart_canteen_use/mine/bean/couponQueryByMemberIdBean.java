/*
 * A coupon's price, deadline and QR code value, all strings with getters only.
 */
package com.alvinor.smart_canteen_use.mine.bean;

//餐券Bean
public class couponQueryByMemberIdBean {

    private String price;
    private String deadTime;
    private String qrCode;

    public String getPrice() {
        return price;
    }

    public String getDeadTime() {
        return deadTime;
    }

    public String getQrCode() {
        return qrCode;
    }
}
