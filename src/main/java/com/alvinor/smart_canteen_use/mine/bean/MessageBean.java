/*
 * One message in a list: a string id, a title and a creation date kept as preformatted text rather
 * than a date type.
 */
package com.alvinor.smart_canteen_use.mine.bean;

//消息列表Bean
public class MessageBean {

    private String id;
    private String title;
    private String createDateStr;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCreateDateStr() {
        return createDateStr;
    }
}
