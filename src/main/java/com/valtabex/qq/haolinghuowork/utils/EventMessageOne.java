/*
 * Wraps one string chosen at construction; with no setter, a posted message keeps its tag for
 * every subscriber.
 */
package com.valtabex.qq.haolinghuowork.utils;

/**
 * EventBus消息：携带一个字符串标识，如"update"、"order"、"release"、"location"
 */
public class EventMessageOne {
    private String msg;

    public EventMessageOne(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
