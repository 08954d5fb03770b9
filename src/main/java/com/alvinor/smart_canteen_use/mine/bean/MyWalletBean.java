/*
 * Holds one wallet record as plain fields, each with a getter and a setter. Nothing is computed,
 * checked or converted: every setter stores exactly what it is given, null included, and every
 * getter returns it unchanged. Monetary amounts and integral counts are kept as strings, so stored
 * text such as "12.50" comes back as the same text, and any sum or comparison needs the caller to
 * parse it first.
 */
package com.alvinor.smart_canteen_use.mine.bean;

//我的钱包Bean
public class MyWalletBean {

    /**
     * Primitive int, so a bean whose id was never set reports 0 rather than null; guardId behaves
     * the same way.
     */
    private int id;
    private String identifier;
    private int guardId;
    /**
     * Creation and update moments are split into separate time and date strings and never parsed,
     * so each pair only makes sense together, and its format is whatever the supplier used.
     */
    private String createTimeStr;
    private String createDateStr;
    private String updateTimeStr;
    private String updateDateStr;
    /**
     * Typed as Object rather than String despite the Str suffix, so callers must check the runtime
     * type before casting; updaterStr follows the same rule.
     */
    private Object creatorStr;
    private Object updaterStr;
    private String memberId;
    /**
     * Kept as text, so comparing two amounts with equals compares characters: "5.0" and "5.00"
     * count as different even though they denote the same value.
     */
    private String totalAmount;
    private String totalUnionAmount;
    private String totalCardAmount;
    private String ableAmount;
    private String cashAmount;
    private String totalIntegral;
    private String ableIntegral;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public int getGuardId() {
        return guardId;
    }

    public void setGuardId(int guardId) {
        this.guardId = guardId;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public String getCreateDateStr() {
        return createDateStr;
    }

    public void setCreateDateStr(String createDateStr) {
        this.createDateStr = createDateStr;
    }

    public String getUpdateTimeStr() {
        return updateTimeStr;
    }

    public void setUpdateTimeStr(String updateTimeStr) {
        this.updateTimeStr = updateTimeStr;
    }

    public String getUpdateDateStr() {
        return updateDateStr;
    }

    public void setUpdateDateStr(String updateDateStr) {
        this.updateDateStr = updateDateStr;
    }

    public Object getCreatorStr() {
        return creatorStr;
    }

    public void setCreatorStr(Object creatorStr) {
        this.creatorStr = creatorStr;
    }

    public Object getUpdaterStr() {
        return updaterStr;
    }

    public void setUpdaterStr(Object updaterStr) {
        this.updaterStr = updaterStr;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getTotalUnionAmount() {
        return totalUnionAmount;
    }

    public void setTotalUnionAmount(String totalUnionAmount) {
        this.totalUnionAmount = totalUnionAmount;
    }

    public String getTotalCardAmount() {
        return totalCardAmount;
    }

    public void setTotalCardAmount(String totalCardAmount) {
        this.totalCardAmount = totalCardAmount;
    }

    public String getAbleAmount() {
        return ableAmount;
    }

    public void setAbleAmount(String ableAmount) {
        this.ableAmount = ableAmount;
    }

    public String getCashAmount() {
        return cashAmount;
    }

    public void setCashAmount(String cashAmount) {
        this.cashAmount = cashAmount;
    }

    public String getTotalIntegral() {
        return totalIntegral;
    }

    public void setTotalIntegral(String totalIntegral) {
        this.totalIntegral = totalIntegral;
    }

    public String getAbleIntegral() {
        return ableIntegral;
    }

    public void setAbleIntegral(String ableIntegral) {
        this.ableIntegral = ableIntegral;
    }
}
