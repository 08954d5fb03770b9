/*
 * Confirmation data for a cart: merchant details, a delivery message, two int flags, discount and
 * partner amounts, the amount to pay and the cart lines.
 */
package com.alvinor.smart_canteen_use.outbuy.bean;

import java.util.List;

public class CartConfirBean {
    private String type;
    private String merchantName;
    private String merchantAddress;
    private String merchantRemark;
    private String sendAmountMsg;
    /**
     * Both flags are ints that read 0 when absent.
     */
    private int isProductInner;
    private int isProductOutter;
    /**
     * The subtract amounts are doubles that default to 0.0 when absent, so adding them is direct,
     * e.g. 2.0 and 1.5 give 3.5; payAmount stays a string and must be parsed to join that
     * arithmetic.
     */
    private double promotionSubtractAmount;
    private double couponSubtractAmount;
    private double partnerAmount;
    private String payAmount;
    private List<CountProductDTOSBean> countProductDTOS;

    public String getType() {
        return type;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getMerchantAddress() {
        return merchantAddress;
    }

    public String getMerchantRemark() {
        return merchantRemark;
    }

    public String getSendAmountMsg() {
        return sendAmountMsg;
    }

    public int getIsProductInner() {
        return isProductInner;
    }

    public int getIsProductOutter() {
        return isProductOutter;
    }

    public double getPromotionSubtractAmount() {
        return promotionSubtractAmount;
    }

    public double getCouponSubtractAmount() {
        return couponSubtractAmount;
    }

    public double getPartnerAmount() {
        return partnerAmount;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public List<CountProductDTOSBean> getCountProductDTOS() {
        return countProductDTOS;
    }

    /**
     * One cart line; num is an int, so a line total is num times the parsed price, e.g. 3 times
     * "4.00" gives 12.0.
     */
    public static class CountProductDTOSBean {
        private String name;
        private String image;
        private String standard;
        private int num;
        private String discountPrice;
        private String discountStr;
        private String price;

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public String getStandard() {
            return standard;
        }

        public int getNum() {
            return num;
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
    }
}
