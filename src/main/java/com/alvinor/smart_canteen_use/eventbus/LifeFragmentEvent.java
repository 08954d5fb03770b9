/*
 * Event holding one string tag; setTag returns this, so creation and tagging can chain.
 */
package com.alvinor.smart_canteen_use.eventbus;

/**
 * Description  : 生活界面Fragment eventBus
 */
public class LifeFragmentEvent {

    String tag;

    public LifeFragmentEvent setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public String getTag() {
        return tag;
    }
}
