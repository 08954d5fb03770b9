/*
 * Read-only row of an order list: id, title, merchant image, creation time and paid amount, all
 * kept as text so nothing here parses or formats them; having no setters, it is filled only by
 * reflection.
 */
package com.alvinor.smart_canteen_use.outbuy.bean;

public class GetEatListBean {
    private String id;
    private String title;
    private String merchantImage;
    private String createTimeStr;
    private String payAmount;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getMerchantImage() {
        return merchantImage;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public String getPayAmount() {
        return payAmount;
    }
}
