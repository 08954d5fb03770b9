// Replacement for the jiarui base library's "login expired" event, posted on EventBus by RxHelper.
package com.jiarui.base.baserx.bean;

public class MessageEvent {
}
