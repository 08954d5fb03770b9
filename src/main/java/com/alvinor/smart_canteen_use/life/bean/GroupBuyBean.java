/*
 * A merchant record with contact, address and weekday text and the products it offers. Every field
 * is private with only a getter, so values arrive through reflection, as Gson does, and stay fixed
 * afterwards.
 */
package com.alvinor.smart_canteen_use.life.bean;

import java.util.List;

public class GroupBuyBean {
    private String name;
    private String image;
    private String mobile;
    private String address;
    private String description;
    private String businessWeek;
    /**
     * These three are plain ints, so each reads 0 when the JSON leaves it out.
     */
    private int merchantStatus;
    private int isProductInner;
    private int isProductOutter;
    /**
     * Null rather than an empty list when the JSON omits it, since no default is assigned.
     */
    private List<ProductVOSBean> productVOS;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAddress() {
        return address;
    }

    public String getDescription() {
        return description;
    }

    public String getBusinessWeek() {
        return businessWeek;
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

    public List<ProductVOSBean> getProductVOS() {
        return productVOS;
    }

    /**
     * One offered product; all prices are strings, so they must be parsed before any arithmetic,
     * and oldPrice sits beside price and discountPrice.
     */
    public static class ProductVOSBean {
        /**
         * id is an int here, while the merchant beans in this package use String ids.
         */
        private int id;
        private String name;
        private String image;
        private String description;
        private String salesVolume;
        private String discountPrice;
        private String discountStr;
        private String price;
        private String oldPrice;

        public int getId() {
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

        public String getSalesVolume() {
            return salesVolume;
        }

        public String getDiscountPrice() {
            return discountPrice;
        }

        public String getDiscountStr() {
            return discountStr;
        }

        public String getPrice() {
            return price;
        }

        public String getOldPrice() {
            return oldPrice;
        }
    }
}
