/*
 * An item with string id, name, image and price; the price is text, so any numeric use needs
 * parsing.
 */
package com.alvinor.smart_canteen_use.mine.bean;

//积分商品Bean
public class ScoreChangerBean {

    private String id;
    private String name;
    private String image;
    private String price;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getPrice() {
        return price;
    }
}
