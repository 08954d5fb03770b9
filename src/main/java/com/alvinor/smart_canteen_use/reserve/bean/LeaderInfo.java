/*
 * Gson model whose memberGroupVOList key fills a list of LeaderCanteen, alongside the integers
 * xiaochi and baoxiang.
 */
package com.alvinor.smart_canteen_use.reserve.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Data;
import lombok.ToString;

@ToString
@Data
public class LeaderInfo {
    @SerializedName("memberGroupVOList")
    List<LeaderCanteen> canteens;
    int xiaochi;
    int baoxiang;
}
