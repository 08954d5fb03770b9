/*
 * A Canteen record with one extra integer that Gson reads from the diancan key; equality also
 * compares the Canteen fields.
 */
package com.alvinor.smart_canteen_use.reserve.bean;

import com.google.gson.annotations.SerializedName;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@ToString
@EqualsAndHashCode(callSuper = true)
@Data
public class LeaderCanteen extends Canteen {
    @SerializedName("diancan")
    int diancan;
}
