/*
 * A start and end time pair kept as strings, both readable and settable.
 */
package com.alvinor.smart_canteen_use.homepage.bean;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class OpenTimeBean {
    private String startTime;
    private String endTime;
}
