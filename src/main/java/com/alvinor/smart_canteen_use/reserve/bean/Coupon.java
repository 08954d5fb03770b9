/*
 * Builds a reservation request body: each Coupon, a food with a code and canteen, becomes one
 * entry map, and the static toDTO collects every entry under one request map with a remark.
 */
package com.alvinor.smart_canteen_use.reserve.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import net.evtetix.wbw.base.collection.EasyMap;

@Data
@EqualsAndHashCode(callSuper = true)
@ToString
public class Coupon extends FoodList.Food implements Serializable {
    int numMax;
    String code;
    String canteen;


    public EasyMap toDTO() {
        // The chosen amount from the food becomes the reserved coupon count.
        return EasyMap.create(
                "appointmentNum", getAmount(),  // 预约餐券的数量
                "buffetCode", getCode(),    // 	预约商品
                "canteen", getCanteen(),    // 所在餐厅
                "theme", "无"  // 预约主题
        );
    }

    public static EasyMap toDTO(List<Coupon> list) {
        // The empty-string value is always overwritten below, so an empty input list still sends
        // an empty list.
        EasyMap re = EasyMap.create(
                "appointmentBuffetInfos", "",
                "remark", "无"   // 预约备注
        );
        List list2 = new ArrayList();
        for (Coupon e : list) {
            list2.add(e.toDTO());
        }
        re.put("appointmentBuffetInfos", list2);
        return re;
    }
}
