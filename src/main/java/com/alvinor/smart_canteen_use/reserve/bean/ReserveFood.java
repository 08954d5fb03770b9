/*
 * Describes a fast-food reservation: the chosen dishes, a proxy diner's name and phone, the meal
 * types and a count. showInfo gives a one-line summary, and toFoodDTO copies just the fields
 * needed for a food order into a nested subclass.
 */
package com.alvinor.smart_canteen_use.reserve.bean;

import com.google.gson.annotations.SerializedName;
import com.jiarui.base.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@EqualsAndHashCode(callSuper = true)
@Data
public class ReserveFood extends ReserveBase implements Serializable {

    String type;
    @SerializedName("menuVOList") List<FoodList.Food> foods;
    @SerializedName("replaceName") String mealName;
    @SerializedName("replaceMobile") String mealPhone;
    List<String> mealTypes = new ArrayList<>();
    int num;

    public FoodDTO toFoodDTO() {
        return new FoodDTO(this);
    }

    public String showInfo() {
        // For a date X and meal type name Y this yields "X / Y ", with "未知" passed to
        // StringUtils.alter for the date; the trailing space keeps entries apart when
        // ReserveOrderDetail joins them.
        return (StringUtils.alter(getMealDate(), "未知") + " / ") + getMealTypeName() + " ";
    }

    @EqualsAndHashCode(callSuper = true)
    @Data
    public static class FoodDTO extends ReserveFood implements Serializable {
        /**
         * foods is assigned, not copied, so both objects share one list; type, mealName, mealPhone
         * and num stay at their defaults, and mealTypes is a new empty list.
         */
        public FoodDTO(ReserveFood f) {
            canteenId = f.canteenId;
            mealType = f.mealType;
            mealDate = f.mealDate;
            remark = f.remark;
            foods = f.foods;
        }
    }
}
