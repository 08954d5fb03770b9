/*
 * Extends a dish record with dish lists: Gson fills foods from productWeekMenuVOList, and there
 * are separate lunch and supper lists.
 */
package com.alvinor.smart_canteen_use.reserve.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@ToString
@EqualsAndHashCode(callSuper = true)
@Data
public class FoodPraiseMenus extends FoodPraise {
    @SerializedName("productWeekMenuVOList")
    List<FoodPraise> foods;
    List<FoodPraise> lunchFoods;
    List<FoodPraise> supperFoods;

    /**
     * False when the list is null as well as when it is empty.
     */
    public boolean hasLunch(){
        return lunchFoods!=null&&lunchFoods.size()>0;
    }

    public boolean hasSupper(){
        return supperFoods!=null&&supperFoods.size()>0;
    }
}
