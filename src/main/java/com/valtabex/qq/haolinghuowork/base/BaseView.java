/*
 * Progress callbacks that view interfaces extend; implementers may leave them empty.
 */
package com.valtabex.qq.haolinghuowork.base;

/**
 * 所有界面回调接口的基类：请求开始和结束时显示、隐藏进度框
 */
public interface BaseView {
    void showProgress();

    void hideProgress();
}
