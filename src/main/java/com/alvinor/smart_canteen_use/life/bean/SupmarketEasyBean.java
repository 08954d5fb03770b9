/*
 * A merchant summary with string texts and three int codes. There are getters only, so values come
 * from deserialization alone, and an int that reads 0 was either absent or sent as zero.
 */
package com.alvinor.smart_canteen_use.life.bean;

public class SupmarketEasyBean {
    private String id;
    private String name;
    private String image;
    private String description;
    private String promotionMsg;
    /**
     * merchantStatus and the two product flags share the same int typing as in GroupBuyBean.
     */
    private int merchantStatus;
    private int isProductInner;
    private int isProductOutter;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getDescription() {
        return description;
    }

    public String getPromotionMsg() {
        return promotionMsg;
    }

    public int getMerchantStatus() {
        return merchantStatus;
    }

    public int getIsProductInner() {
        return isProductInner;
    }

    public int getIsProductOutter() {
        return isProductOutter;
    }
}
