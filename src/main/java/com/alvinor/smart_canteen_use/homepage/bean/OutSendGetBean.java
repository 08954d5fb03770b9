/*
 * Merchant page data: texts about the merchant, its coupon activities, its products grouped by
 * category and an optional reservation window. Lombok getters expose every field; only two product
 * fields and the reservation time parts can be set after parsing.
 */
package com.alvinor.smart_canteen_use.homepage.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
public class OutSendGetBean {
    private String name;
    private String image;
    private String mobile;
    private String merchantStatus;
    private String description;
    private String promotionMsg;
    private String businessTime;
    private String businessWeek;
    private List<CouponActivityVOSBean> couponActivityVOS;
    private List<CategoryVOSBean> categoryVOS;
    private ReserveInfo reserveInfo;

    @Getter
    public static class CategoryVOSBean {
        private String name;
        private List<ProductVOSBean> productVOS;

        @Getter
        public static class ProductVOSBean {
            private int id;
            private String categoryName;
            private String name;
            private String viceName;
            private String image;
            private String store;
            private String limitMsg;
            private String discountPrice;
            private String discountStr;
            private String price;
            private String standard;
            /**
             * buyNum and thePosition are the only product fields with setters, so they are the
             * values that can change after parsing.
             */
            @Setter
            private int buyNum;
            @Setter
            private int thePosition;
        }
    }

    @Getter
    public static class CouponActivityVOSBean {
        private String id;
        private String subtractAmount;
        private String baseAmount;
        private int status;
    }

    @Getter
    public static class ReserveInfo implements Serializable {
        private String startDate;
        private String endDate;
        private List<ReserveTimeInfo> reserveTimeInfo;
    }

    @Getter
    @Setter
    public static class ReserveTimeInfo implements Serializable {
        private String date;
        private String startTime;
        private String endTime;

        /**
         * Joins the two times with a dash: start "11:00" and end "13:00" give "11:00-13:00"; a
         * null part prints as "null".
         */
        public String fullTime() {
            return startTime + "-" + endTime;
        }

        /**
         * Puts the date string, one space and the start time together; a null date gives "null
         * 11:00" for start "11:00".
         */
        public String fullStartTime() {
            return date + " " + startTime;
        }

        /**
         * Same shape as fullStartTime but with the end time, so the pair marks both ends of one
         * slot on one date.
         */
        public String fullEndTime() {
            return date + " " + endTime;
        }
    }
}
