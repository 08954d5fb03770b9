package com.alvinor.smart_canteen_use.mine.bean;

//消息详情Bean (the details screen reads no member of it)
public class MessageDetailsBean {
}
