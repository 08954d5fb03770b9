/*
 * One comment with its merchant name, item name and image, text content, an identifier and a date
 * string. All fields are strings read through getters and null when the JSON omits them.
 */
package com.alvinor.smart_canteen_use.mine.bean;

//我的评价Bean
public class myCommentBean {

    private String id;
    private String merchantName;
    private String name;
    private String image;
    private String content;
    private String identifier;
    private String createDateStr;

    public String getId() {
        return id;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getContent() {
        return content;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getCreateDateStr() {
        return createDateStr;
    }
}
