/*
 * Holds one int index, set at construction and read through getIndex.
 */
package com.valtabex.qq.haolinghuowork.utils;

/**
 * EventBus消息：携带订单状态下标(从1开始)，订单页据此切换到对应的tab
 */
public class EventMessage {
    private int index;

    public EventMessage(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
