/*
 * Wraps a list of LableStrBean behind one getter and setter; the setter stores the given reference
 * as is, and the field starts null.
 */
package com.alvinor.smart_canteen_use.homepage.bean;

import java.util.List;

public class ListLableStrBean {

    List<LableStrBean> lableStrBeans;

    public List<LableStrBean> getLableStrBeans() {
        return lableStrBeans;
    }

    public void setLableStrBeans(List<LableStrBean> lableStrBeans) {
        this.lableStrBeans = lableStrBeans;
    }

}
