/*
 * Serializable order record whose accessors, equals, hashCode and toString come from Lombok's
 * @Data.
 */
package com.alvinor.smart_canteen_use.reserve.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class ReserveOrder implements Serializable {
    String id;
    String title;
    String statusStr;
    String createTimeStr;
    String payAmount;
    String merchantImage;
}
