/*
 * Lifecycle hooks and view attachment shared by each presenter implementation.
 */
package com.valtabex.qq.haolinghuowork.base;

/**
 * 所有Presenter的基类：onCreate里创建DataManager，attachView绑定界面回调
 */
public interface BasePresenter {
    void onCreate();

    void onStart();

    void onStop();

    void pause();

    void attachView(BaseView view);
}
