/*
 * Holds a room reservation that Gson can fill from JSON, with nested Spec and Room types for the
 * capacity option and for a single room. setSpec keeps specName in step with the chosen Spec.
 * toMap turns the reservation, including fields inherited from ReserveBase, into request
 * parameters. showInfo builds a one-line summary.
 */
package com.alvinor.smart_canteen_use.reserve.bean;

import com.google.gson.annotations.SerializedName;
import com.jiarui.base.utils.StringUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class ReserveRoom extends ReserveBase implements Serializable {
    Room room;
    Spec spec;
    String specName;
    int num = 0;
    String company;
    String roomCode;
    String roomType;
    /**
     * Gson fills this from the JSON key shopRoomInfoVOList, grouping lists of rooms under string
     * keys.
     */
    @SerializedName("shopRoomInfoVOList")
    Map<String, List<Room>> typeRooms;

    public void setSpec(Spec spec) {
        this.spec = spec;

        // A null spec clears the spec but leaves the previous specName in place.
        if (spec != null) specName = spec.getName();
    }

    @Override
    public String toString() {
        return "ReserveRoom(room=" + getRoom() + ", spec=" + getSpec() + ", specName=" + getSpecName() + ", num=" + getNum() + ", company=" + getCompany() + ", roomCode=" + getRoomCode() + ", roomType=" + getRoomType() + ", typeRooms=" + getTypeRooms() + ")";
    }

    public Map<String, Object> toMap(){
        Map<String, Object> map = new HashMap<>();
        // canteenInfo.getId() is evaluated before alter is called, so canteenInfo must be non-null
        // here even when canteenId is already set.
        map.put("canteenId", StringUtils.alter(canteenId, canteenInfo.getId()+""));
        map.put("appointmentTime", getMealDate());
        // With no selected room, the code key is left out of the map rather than sent as null.
        if (room != null) {
            map.put("code", room.getCode());
        }
        map.put("num", num);
        map.put("memberName", reserveName);
        map.put("mobile", reservePhone);
        map.put("timeType", mealType);
        map.put("remark", remark);
        map.put("company", company);

        return map;
    }

    public String showInfo(){
        // Joins the room code, the meal date (passed through alter with a fixed text) and the meal
        // type name with " / ".
        return "包厢"+getRoomCode()+" / "+StringUtils.alter(getMealDate(), "未知")+" / "+getMealTypeName();
    }

    @Data
    @EqualsAndHashCode
    public static class Spec implements Serializable {
        /**
         * Shared instance. Lombok equality compares value and name, so a new Spec with the same
         * two fields equals it.
         */
        public final static Spec ALL = new Spec("", "全部");

        String value;
        String name;

        public Spec() {
        }

        public Spec(String value, String name) {
            this.value = value;
            this.name = name;
        }

        @Override
        public String toString() {
            return "ReserveRoom.Spec(value=" + getValue() + ", name=" + getName() + ")";
        }
    }

    @Data
    @EqualsAndHashCode
    public static class Room implements Serializable {
        String id;
        String name;
        /**
         * The JSON keys typeName, roomType and timeType fill specName, specType and mealType.
         */
        @SerializedName("typeName")
        String specName;
        boolean idle = true;

        public void setIdle(boolean idle) {
            this.idle = idle;
        }

        // A room is idle unless its state is "1"
        public boolean isIdle() {
            return !"1".equals(state);
        }

        String state;
        String code;
        @SerializedName("roomType")
        String specType;
        @SerializedName("timeType")
        String mealType;

        @Override
        public String toString() {
            return "ReserveRoom.Room(id=" + getId() + ", name=" + getName() + ", specName=" + getSpecName() + ", idle=" + isIdle() + ", state=" + getState() + ", code=" + getCode() + ", specType=" + getSpecType() + ", mealType=" + getMealType() + ")";
        }
    }
}
