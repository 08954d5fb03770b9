/*
 * Home page content in read-only fields: one opening image entry, one banner entry, a list of
 * advertisements that reuses the banner's shape, and a sign flag kept as a string rather than a
 * boolean.
 */
package com.alvinor.smart_canteen_use.homepage.bean;

import java.util.List;

import lombok.Getter;

@Getter
public class HomePageBean {
    private OpenRollBean openRoll;
    private IndexRollBean indexRoll;
    private List<IndexRollBean> advertisementList;
    private String isSign;

    @Getter
    public static class IndexRollBean {
        private String image;
        private String url;
        private String page;
        private String pageType;
        private String merchantId;
        private String type;
    }

    @Getter
    public static class OpenRollBean {
        private String image;
        private String type;
        private String param;
        private String url;
    }
}
