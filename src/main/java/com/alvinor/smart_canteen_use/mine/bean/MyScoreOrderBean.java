/*
 * A points order with its ids, status fields, delivery type and the items bought, all read-only
 * after parsing.
 */
package com.alvinor.smart_canteen_use.mine.bean;

import java.util.List;

//积分订单Bean
public class MyScoreOrderBean {

    private String id;
    private String identifier;
    /**
     * status is kept as a string next to statusStr, so code comparing it must compare string
     * values.
     */
    private String status;
    private String statusStr;
    private String sendType;
    private List<OrderProductVOSBean> orderProductVOS;

    public String getId() {
        return id;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public String getSendType() {
        return sendType;
    }

    public List<OrderProductVOSBean> getOrderProductVOS() {
        return orderProductVOS;
    }

    /**
     * A line item holds only name, image and price, all strings; the list above is null when
     * absent.
     */
    public static class OrderProductVOSBean {
        private String name;
        private String image;
        private String price;

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public String getPrice() {
            return price;
        }
    }
}
