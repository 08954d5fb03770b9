/*
 * Full detail of one order as a flat object: identity and status, merchant, pickup and receiving
 * fields, times, payment amounts, a nested reservation part and the product lines. Fields are
 * private with getters only, so the object is filled once by deserialization and read-only
 * afterwards; a missing string reads null and a missing number 0.
 */
package com.alvinor.smart_canteen_use.order.bean;

import com.alvinor.smart_canteen_use.reserve.bean.ReserveOrderDetail;
import java.util.List;

public class OrderDetailsBean {
    private String id;
    private String identifier;
    private String type;
    /**
     * status and sendType are ints while type stays a string, so comparisons need literals of the
     * matching kind.
     */
    private int status;
    private String statusStr;
    private int sendType;
    private String merchantName;
    private String merchantImage;
    private String merchantRemark;
    private String remark;
    /**
     * Pickup fields and receiving fields sit side by side; nothing here checks that only one group
     * is filled.
     */
    private String selfPickCode;
    private String selfPickQrCode;
    private String selfPickAddress;
    private String receiveName;
    private String receiveMobile;
    private String receiveAddress;
    private String sendAmountMsg;
    private String sendTime;
    private String reserveTime;
    private String createTimeStr;
    private String payType;
    /**
     * payAmount and the two subtract amounts are strings while partnerAmount is a double, so
     * combining them needs the strings parsed first: "10.5" parsed plus 2.0 gives 12.5.
     */
    private String payAmount;
    private String promotionSubtractAmount;
    private String couponSubtractAmount;
    /**
     * A missing partnerAmount reads as 0.0, not null.
     */
    private double partnerAmount;
    /**
     * menus is a single string, not a list.
     */
    private String menus;
    /**
     * Reservation part typed as ReserveOrderDetail; null when the JSON carries no such object.
     */
    private ReserveOrderDetail scheduledOrderVO;
    /**
     * Null rather than empty when the list is absent, so check for null before looping over it.
     */
    private List<OrderProductVOSBean> orderProductVOS;

    public String getId() {
        return id;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getType() {
        return type;
    }

    public int getStatus() {
        return status;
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

    public String getMerchantRemark() {
        return merchantRemark;
    }

    public String getRemark() {
        return remark;
    }

    public String getSelfPickCode() {
        return selfPickCode;
    }

    public String getSelfPickQrCode() {
        return selfPickQrCode;
    }

    public String getSelfPickAddress() {
        return selfPickAddress;
    }

    public String getReceiveName() {
        return receiveName;
    }

    public String getReceiveMobile() {
        return receiveMobile;
    }

    public String getReceiveAddress() {
        return receiveAddress;
    }

    public String getSendAmountMsg() {
        return sendAmountMsg;
    }

    public String getSendTime() {
        return sendTime;
    }

    public String getReserveTime() {
        return reserveTime;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public String getPayType() {
        return payType;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public String getPromotionSubtractAmount() {
        return promotionSubtractAmount;
    }

    public String getCouponSubtractAmount() {
        return couponSubtractAmount;
    }

    public double getPartnerAmount() {
        return partnerAmount;
    }

    public String getMenus() {
        return menus;
    }

    public ReserveOrderDetail getScheduledOrderVO() {
        return scheduledOrderVO;
    }

    public List<OrderProductVOSBean> getOrderProductVOS() {
        return orderProductVOS;
    }

    /**
     * One ordered product with an int quantity and price strings; a line total such as 2 times
     * "3.50" needs the price parsed, giving 7.0.
     */
    public static class OrderProductVOSBean {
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
