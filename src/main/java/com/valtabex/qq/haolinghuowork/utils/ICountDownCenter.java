package com.valtabex.qq.haolinghuowork.utils;

import android.support.v7.widget.RecyclerView;

import java.util.Observer;

/**
 * Holders are plain java.util.Observer instances. bindRecyclerView ties ticks to one list, and
 * stopCountdown ends the cycle that startCountdown began.
 */
public interface ICountDownCenter {

    /**
     * 绑定更新
     *
     * @param recyclerView
     */
    void bindRecyclerView(RecyclerView recyclerView);

    /**
     * 添加观察者
     *
     * @param holder
     */
    void addObserver(Observer holder);

    /**
     * 查看是否存在holder
     * @param holder
     * @return
     */
    boolean containHolder(Observer holder);

    /**
     * 删除所有观察者
     */
    void deleteObservers();

    /**
     * 更新ui
     */
    void notifyAdapter();

    /**
     * 开启定时循环
     */
    void startCountdown();

    /**
     * 停止计时
     */
    void stopCountdown();
}
