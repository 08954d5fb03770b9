/*
 * Gson-mapped, serializable record of one canteen, with Lombok supplying accessors, equals,
 * hashCode and toString; the explicit no-argument constructor lets it be built empty and filled
 * afterwards.
 */
package com.alvinor.smart_canteen_use.reserve.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class Canteen implements Serializable {

    /**
     * Either "id" or "merchantId" in the JSON fills this field, so merchant-shaped payloads map
     * onto the same object; name does the same with "merchantName".
     */
    @SerializedName(value = "id", alternate = {"merchantId"})
    private int id;
    private String identifier;
    private int guardId;
    private String createTimeStr;
    private String createDateStr;
    private String updateTimeStr;
    private String updateDateStr;
    private Object creatorStr;
    private Object updaterStr;
    @SerializedName(value = "name", alternate = {"merchantName"})
    private String name;
    private String liveUrl;
    private String image;
    private Object remark;
    private int status;
    private String tel;
    private String description;
    private int reserveTotalNum;
    private int reserveNum;
    private String address;

    public Canteen() {
    }
}
