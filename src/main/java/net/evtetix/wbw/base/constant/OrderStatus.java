/*
 * Order status codes paired with display names; eq compares any object's string form against a
 * status's code.
 */
package net.evtetix.wbw.base.constant;

/**
 * 订单状态
 */
public enum OrderStatus {

    WAIT_PAY(1, "待付款"),
    WAIT_SEND(2, "待发货"),
    SENDING(3, "配送中"),
    /**
     * Shares code 3 with SENDING, so eq gives the same answer for both.
     */
    WAIT_PICK(3, "待取货"),
    FINISHED(4, "已完成"),
    COMMENT(5, "已评价"),
    REFUNDING(6, "退款中"),
    REFUNDED(7, "已退款"),
    REFUND_FAIL(26, "退款失败"),
    REFUNDED_S(36, "已退款"),
    CANCELED(99, "已取消"),
    RESERVED(100, "已预定"),
    RESERVE_NOT_CONSUME(101, "未消费");

    /**
     * Bare codes for direct comparison; CODE_PAID equals the code of SENDING and WAIT_PICK.
     */
    public static final int CODE_PAID = 3;
    public static final int CODE_FINISHED = 4;
    public static final int CODE_RESERVED = 100;

    int value;
    String name;


    OrderStatus(int value, String name) {
        this.value = value;
        this.name = name;
    }

    public int getValue() {
        return value;
    }

    public String getName() {
        return name;
    }

    /**
     * Parses o.toString() as an int and returns false for null or unparsable input. "3" matches,
     * but " 3" makes parseInt throw, which is caught and gives false.
     */
    public boolean eq(Object o) {
        try {
            return o != null ? Integer.parseInt(o.toString()) == value : false;
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return false;
        }
    }
}
