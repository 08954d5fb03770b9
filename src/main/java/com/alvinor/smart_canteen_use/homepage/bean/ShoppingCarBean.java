/*
 * A cart summary: the amount to pay as a string and its lines, each carrying its own cartId beside
 * the product id and an int quantity.
 */
package com.alvinor.smart_canteen_use.homepage.bean;

import java.util.List;

import lombok.Getter;

@Getter
public class ShoppingCarBean {
    private String payAmount;
    private List<CountProductDTOSBean> countProductDTOS;

    @Getter
    public static class CountProductDTOSBean {
        private int id;
        private String cartId;
        private int num;
        private String name;
        private String standard;
        private String image;
        private String discountPrice;
        private String discountStr;
        private String price;
    }
}
