/*
 * Holds one home-page recommendation entry (merchant and product ids and names, counts, type,
 * category and tags). Lombok's @Data generates the accessors, and the image and product name start
 * with fixed defaults.
 */
package com.alvinor.smart_canteen_use.homepage.bean;

import java.util.Arrays;
import java.util.List;

import lombok.Data;

@Data
public class HomeRecommendCanteen {
    String merchantId;
    String merchantName;
    String image = "https://hbimg.huabanimg.com/945cad7c7105d352aa3c513c94846bb0c2f1a61342067-OWFZcE_fw658/format/webp";
    String productName = "我很好吃";
    String productId;
    int consumerNum = 0;
    int useNum = 0;
    int type;
    int category;
    List<String> tags;

    public HomeRecommendCanteen() {
        // Arrays.asList() with no arguments gives a fixed-size empty list, so adding tags through
        // it throws UnsupportedOperationException.
        tags = Arrays.asList();
    }
}
