/*
 * An int type code with a message string, read through Lombok getters.
 */
package com.alvinor.smart_canteen_use.homepage.bean;

import lombok.Getter;

@Getter
public class ShowCodeMessageBean {
    private int type;
    private String msg;
}
