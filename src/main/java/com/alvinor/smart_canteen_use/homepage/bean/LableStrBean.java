/*
 * A label with child labels, where a child's select flag is the only field with a setter, so it
 * can be toggled after parsing.
 */
package com.alvinor.smart_canteen_use.homepage.bean;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
public class LableStrBean {
    private String label;
    private List<ChildrenBean> children;

    @Getter
    public static class ChildrenBean {
        private String label;
        @Setter
        private boolean select;
    }
}
