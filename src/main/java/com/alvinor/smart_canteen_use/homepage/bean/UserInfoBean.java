/*
 * A user's profile where only name, image and mobile have setters, so those three can be changed
 * locally after parsing while the rest stay read-only.
 */
package com.alvinor.smart_canteen_use.homepage.bean;

import lombok.Getter;
import lombok.Setter;

@Getter
public class UserInfoBean {
    private String id;
    private String guardId;
    @Setter
    private String name;
    @Setter
    private String image;
    @Setter
    private String mobile;
    private String type;
    private String qrCode;
    private String roleName;
    private String roleId;
    private String balance;
    private String departmentName;
}
