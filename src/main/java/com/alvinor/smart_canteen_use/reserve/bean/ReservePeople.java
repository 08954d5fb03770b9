/*
 * Adds a list of menu names to a fast-food reservation and turns the reservation into a request
 * map. toDTO writes each value under the server's key names, joins the two lists into single
 * strings with StringUtils.join, and returns the result of ReserveUtils.filter on the map.
 */
package com.alvinor.smart_canteen_use.reserve.bean;

import com.alvinor.smart_canteen_use.reserve.ReserveUtils;
import com.jiarui.base.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 人数
 */
@EqualsAndHashCode(callSuper = true)
@Data
public class ReservePeople extends ReserveFood implements Serializable {
    List<String> menus = new ArrayList<>();

    public Map<String, Object> toDTO(){
        Map<String, Object> map = new HashMap<>();
        map.put("canteenId", canteenId);
        // The joined mealTypes list goes under "type", not the inherited type field.
        map.put("type", StringUtils.join(mealTypes));
        map.put("reserveTime", mealDate);
        // num is boxed, so a count of 0 is stored as Integer 0, not null.
        map.put("num", num);
        map.put("introduction", remark);
        map.put("menus", StringUtils.join(menus));
        map.put("replaceName", mealName);
        map.put("replaceMobile", mealPhone);
        return ReserveUtils.filter(map);
    }
}
