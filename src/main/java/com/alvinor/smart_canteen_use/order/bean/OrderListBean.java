/*
 * One order row with identity, status, merchant and amount fields, plus a title, a logistics
 * number and a nested reservation part. status is the only field with a setter, so it alone can
 * change after parsing.
 */
package com.alvinor.smart_canteen_use.order.bean;

import com.alvinor.smart_canteen_use.reserve.bean.ReserveOrderDetail;

public class OrderListBean {
    private String id;
    private String type;
    private String title;
    private int status;
    private String statusStr;
    private int sendType;
    private String merchantName;
    private String merchantImage;
    private String logisticsNo;
    private String createTimeStr;
    private String payAmount;
    private ReserveOrderDetail scheduledOrderVO;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Changes only this local copy; statusStr keeps its old text, so the two can disagree until
     * the data is fetched again.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public int getSendType() {
        return sendType;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getMerchantImage() {
        return merchantImage;
    }

    public String getLogisticsNo() {
        return logisticsNo;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public ReserveOrderDetail getScheduledOrderVO() {
        return scheduledOrderVO;
    }

    /**
     * Line item shape with name, image, price text and an int count, each read through a getter.
     */
    public static class OrderProductVOSBean {
        private String name;
        private String image;
        private String price;
        private int num;

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public String getPrice() {
            return price;
        }

        public int getNum() {
            return num;
        }
    }
}
