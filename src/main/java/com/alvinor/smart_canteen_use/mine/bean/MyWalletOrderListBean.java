/*
 * One bill row: a remark, an amount and a creation time, all kept as strings, so amounts need
 * parsing before arithmetic.
 */
package com.alvinor.smart_canteen_use.mine.bean;

//账单Bean
public class MyWalletOrderListBean {

    private String remark;
    private String amount;
    private String createTime;

    public String getRemark() {
        return remark;
    }

    public String getAmount() {
        return amount;
    }

    public String getCreateTime() {
        return createTime;
    }
}
