/*
 * A merchant with status, sales and promotion text and its products; its ProductVOSBean differs
 * from the one in OutSendGetBean, carrying sales volume instead of stock and limit fields.
 */
package com.alvinor.smart_canteen_use.homepage.bean;

import java.util.List;

import lombok.Getter;

@Getter
public class RegisterFoodBean {
    private String id;
    private String name;
    private String image;
    private int merchantStatus;
    private String description;
    private String salesVolume;
    private String promotionMsg;
    private List<ProductVOSBean> productVOS;

    @Getter
    public static class ProductVOSBean {
        private String name;
        private String image;
        private String salesVolume;
        private String discountPrice;
        private String discountStr;
        private String price;
    }
}
