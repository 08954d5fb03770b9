/*
 * Holds an order's reservations as three lists read by Gson: fast food, buffets and rooms.
 * showInfo joins the per-entry summaries of the fast-food and room lists into one string; the
 * buffets list takes no part in it.
 */
package com.alvinor.smart_canteen_use.reserve.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class ReserveOrderDetail implements Serializable {
    @SerializedName("appointmentFastFoodDetailList") List<ReserveFood> fastFoods;//快餐
    @SerializedName("appointmentBuffetInfs") List<ReserveBuffet> buffets;
    @SerializedName("appointmentRoomVOS") List<ReserveRoom> rooms;


    public String showInfo() {
        return showFastFoodInfo() + showRoomInfo();
    }

    public String showFastFoodInfo() {
        StringBuilder builder = new StringBuilder("");
        // A null or empty list gives "", so showInfo still works when the server leaves the key
        // out.
        if (getFastFoods() == null || getFastFoods().isEmpty())
            return builder.toString();
        // Entries are appended with no separator, so spacing depends on each entry's own showInfo
        // text.
        for (ReserveFood r : getFastFoods())
            builder.append(r.showInfo());
        return builder.toString();
    }

    public String showRoomInfo() {
        StringBuilder builder = new StringBuilder("");
        if (getRooms() == null || getRooms().isEmpty())
            return builder.toString();
        for (ReserveRoom r : getRooms())
            builder.append(r.showInfo());
        return builder.toString();
    }
}
