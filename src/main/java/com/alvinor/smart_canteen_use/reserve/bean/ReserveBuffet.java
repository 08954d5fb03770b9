/*
 * Holds a banquet (buffet) reservation as Gson maps it, with fields for theme, minimum and booked
 * head counts and a start and end time. toDTO wraps the current object in a nested subclass built
 * by copying selected fields, so the copy can be handled separately from the source.
 */
package com.alvinor.smart_canteen_use.reserve.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 宴会预约
 */
@EqualsAndHashCode(callSuper = true)
@Data
public class ReserveBuffet extends ReserveBase implements Serializable {
    @SerializedName("theme") String theme;
    @SerializedName("appointmentMinNum") int minNum;
    @SerializedName("appointmentNum") int reserveNum;
    /**
     * The JSON key is "statTime", not "startTime", so renaming it would break mapping to
     * beginDate.
     */
    @SerializedName("statTime") String beginDate;
    @SerializedName("endTime") String endDate;

    public DTO toDTO() {
        return new DTO(this);
    }

    @EqualsAndHashCode(callSuper = true)
    @Data
    public static class DTO extends ReserveBuffet implements Serializable {
        /**
         * Only these seven fields are copied; every other inherited field keeps its default value
         * in the DTO.
         */
        public DTO(ReserveBuffet b) {
            canteenId = b.canteenId;
            theme = b.theme;
            mealType = b.mealType;
            minNum = b.minNum;
            reserveNum = b.reserveNum;
            beginDate = b.beginDate;
            endDate = b.endDate;
        }
    }
}
