/*
 * One coupon with its merchant's id, name and image, a subtract amount, a base amount, an end time
 * and a day value, plus a string status. All values are strings, so comparing subtractAmount with
 * baseAmount needs both parsed to numbers first.
 */
package com.alvinor.smart_canteen_use.mine.bean;

//优惠券Bean
public class SaleCardBean {

    private String id;
    private String status;
    private String merchantId;
    private String merchantName;
    private String merchantImage;
    private String subtractAmount;
    private String baseAmount;
    private String endTime;
    private String day;

    public String getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getMerchantImage() {
        return merchantImage;
    }

    public String getSubtractAmount() {
        return subtractAmount;
    }

    public String getBaseAmount() {
        return baseAmount;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getDay() {
        return day;
    }
}
