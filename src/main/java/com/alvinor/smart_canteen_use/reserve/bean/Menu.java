/*
 * Gson model of a canteen's menu; the JSON keys canteen, nemuList and nemus fill canteenId,
 * menuList and menuStr.
 */
package com.alvinor.smart_canteen_use.reserve.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

import lombok.Data;
import lombok.ToString;

@ToString
@Data
public class Menu {
    @SerializedName("canteen")
    private String canteenId;
    private String canteenName;
    @SerializedName("nemuList")
    Map<String, List<Map<String, String>>> menuList;
    @SerializedName("nemus")
    String menuStr;
}
