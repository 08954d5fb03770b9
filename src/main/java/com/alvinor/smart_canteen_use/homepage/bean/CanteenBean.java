/*
 * Read-only holder of a canteen's numeric id and name; Lombok generates the getters.
 */
package com.alvinor.smart_canteen_use.homepage.bean;

import lombok.Getter;

@Getter
public class CanteenBean {
    private int id;
    private String name;
}
