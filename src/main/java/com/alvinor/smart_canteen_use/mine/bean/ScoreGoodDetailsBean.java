/*
 * Details of one item: the merchant id it belongs to, names, image, description, a store value and
 * three price strings. Nothing here converts the prices; they arrive as given, and any of them is
 * null when absent.
 */
package com.alvinor.smart_canteen_use.mine.bean;

//商品详情Bean
public class ScoreGoodDetailsBean {

    private String merchantId;
    private String name;
    private String viceName;
    private String image;
    private String description;
    private String price;
    private String discountPrice;
    private String discountStr;
    private String store;

    public String getMerchantId() {
        return merchantId;
    }

    public String getName() {
        return name;
    }

    public String getViceName() {
        return viceName;
    }

    public String getImage() {
        return image;
    }

    public String getDescription() {
        return description;
    }

    public String getPrice() {
        return price;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public String getDiscountStr() {
        return discountStr;
    }

    public String getStore() {
        return store;
    }
}
