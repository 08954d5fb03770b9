/*
 * The full message: title, date text, body content and an image value, each a string with a getter
 * only and null when the JSON omits it.
 */
package com.alvinor.smart_canteen_use.mine.bean;

//消息详情Bean
public class MessageDetailsBean {

    private String title;
    private String createDateStr;
    private String content;
    private String image;

    public String getTitle() {
        return title;
    }

    public String getCreateDateStr() {
        return createDateStr;
    }

    public String getContent() {
        return content;
    }

    public String getImage() {
        return image;
    }
}
