/*
 * Gson-mapped menu of one canteen: categories read from "categoryVOS", each holding foods read
 * from "productVOS", with per-food selection state kept alongside.
 */
package com.alvinor.smart_canteen_use.reserve.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class FoodList implements Serializable {
    String canteenId;
    String canteenName;

    String merchantId; //食堂id
    /**
     * Defaults to the three values "1", "2", "3"; Arrays.asList gives a fixed-size list, so adding
     * or removing throws.
     */
    List<String> meals = Arrays.asList("1", "2", "3");
    @SerializedName(value = "categoryVOS")
    List<Cat> cats;


    @Data
    @ToString
    public static class Cat implements Serializable {
        String id;
        String name;
        @SerializedName(value = "productVOS")
        List<Food> foods;
    }

    @Data
    @ToString
    public static class Food implements Serializable {
        String id;
        String name;
        String image;
        String viceName;
        Double price;
        int store;  //库存
        int salesVolume;    //销量

        String categoryId;
        String categoryName;
        boolean first = false;
        int position;
        /**
         * Starts at zero; Coupon.toDTO sends this count as appointmentNum.
         */
        int amount = 0; //份数
    }
}
