/*
 * A url with a remark string, both read-only after parsing.
 */
package com.alvinor.smart_canteen_use.homepage.bean;

import lombok.Getter;

@Getter
public class UpDataBean {
    private String url;
    private String remark;
}
