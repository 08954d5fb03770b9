/*
 * An application record with applicant details, card type and date, and a creation time string.
 * Every value is a string with a getter only, so deserialization is the only way they are set.
 */
package com.alvinor.smart_canteen_use.mine.bean;

//一卡通审批Bean
public class OneCardGoBean {

    private String id;
    private String name;
    private String mobile;
    private String departmentName;
    private String position;
    private String code;
    private String cardType;
    private String cardDate;
    /**
     * No date type is used here, so sorting by these values follows string order unless they are
     * parsed first.
     */
    private String createTimeStr;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public String getPosition() {
        return position;
    }

    public String getCode() {
        return code;
    }

    public String getCardType() {
        return cardType;
    }

    public String getCardDate() {
        return cardDate;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }
}
