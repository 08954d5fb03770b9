/*
 * A merchant id and entries that each keep only cartId; any other JSON keys in an entry have no
 * field and are skipped when parsed with Gson.
 */
package com.alvinor.smart_canteen_use.mine.bean;

import java.util.List;

//立即购买确认Bean
public class TureGoodDetailsBean {

    private String merchantId;
    private List<CountProductDTOSBean> countProductDTOS;

    public String getMerchantId() {
        return merchantId;
    }

    public List<CountProductDTOSBean> getCountProductDTOS() {
        return countProductDTOS;
    }

    public static class CountProductDTOSBean {
        private String cartId;

        public String getCartId() {
            return cartId;
        }
    }
}
