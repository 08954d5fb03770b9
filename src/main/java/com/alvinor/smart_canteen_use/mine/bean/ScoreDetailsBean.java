/*
 * One points entry with an int type code, an amount, a remark and a time string; type reads 0 when
 * the JSON lacks it.
 */
package com.alvinor.smart_canteen_use.mine.bean;

//积分明细Bean
public class ScoreDetailsBean {

    private int type;
    private String amount;
    private String remark;
    private String createTimeStr;

    public int getType() {
        return type;
    }

    public String getAmount() {
        return amount;
    }

    public String getRemark() {
        return remark;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }
}
