/*
 * Shared reservation fields that Gson maps from JSON, with canteenId also accepted under the
 * canteen key, plus display helpers. Every helper reads the date through getMealDate, which drops
 * any time part. The helpers turn mealType into a name with ReserveUtils.mealTypeName.
 */
package com.alvinor.smart_canteen_use.reserve.bean;

import com.alvinor.smart_canteen_use.reserve.ReserveUtils;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Data;
import lombok.ToString;
import net.evtetix.wbw.base.util.DateUtils;

@Data
@ToString
public abstract class ReserveBase implements Serializable {
    @SerializedName(value = "canteenId", alternate = {"canteen"})
    String canteenId;
    @SerializedName(value = "canteenName")
    String canteenName; // 食堂名称
    String canteenAddress; // 用餐地址
    Canteen canteenInfo;
    String reserveName; // 预约人姓名
    String reservePhone; // 预约人电话
    String reserveTime; // 预约时间
    @SerializedName(value = "timeType")
    String mealType; // 早中晚加餐
    @SerializedName(value = "time")
    String mealDate; // 用餐日期: yyyy-MM-dd
    @SerializedName(value = "introduction")
    String remark; // 留言

    /**
     * Keeps only the text before the first space, or else before the first T, and writes it back
     * to the field, so later reads and serialisation see the trimmed date.
     */
    public String getMealDate() {
        if (mealDate != null) {
            if (mealDate.contains(" ")) {
                mealDate = mealDate.split(" ")[0];
            } else if (mealDate.contains("T")) {
                mealDate = mealDate.split("T")[0];
            }
        }
        return mealDate;
    }

    public String getMealTypeName() {
        return ReserveUtils.mealTypeName(getMealType());
    }

    public String getDateAndMeal() {
        return getMealDate() + " " + ReserveUtils.mealTypeName(getMealType());
    }

    /**
     * Joins the trimmed date with DateUtils.humanDate applied to that same date.
     */
    public String getDateAndHuman() {
        return getMealDate() + " " + DateUtils.humanDate(getMealDate());
    }

    /**
     * Returns the same text as getMealTypeName.
     */
    public String getMealName() {
        return ReserveUtils.mealTypeName(getMealType());
    } // 用餐名称
}
