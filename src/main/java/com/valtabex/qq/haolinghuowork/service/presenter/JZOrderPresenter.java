/*
 * Loads order counts and status for an order screen. onCreate builds the DataManager, attachView
 * sets the JZOrderView, and getOrderNumAndState requests the data off the main thread and reports
 * the result to the view in onComplete, choosing the callback by response code.
 */
package com.valtabex.qq.haolinghuowork.service.presenter;

import android.content.Context;
import android.util.Log;

import com.valtabex.qq.haolinghuowork.base.BasePresenter;
import com.valtabex.qq.haolinghuowork.base.BaseView;
import com.valtabex.qq.haolinghuowork.service.manager.DataManager;
import com.valtabex.qq.haolinghuowork.service.model.OrderNumBean;
import com.valtabex.qq.haolinghuowork.service.view.JZOrderView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

public class JZOrderPresenter implements BasePresenter {
    private Context mContext;
    private DataManager dataManager;
    private JZOrderView jzOrderView;
    
    public JZOrderPresenter(Context context) {
        mContext = context;
    }
    
    @Override
    public void onCreate() {
        dataManager = new DataManager(mContext);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {
        // Releases the view reference while keeping the DataManager.
        jzOrderView = null;
    }

    @Override
    public void pause() {

    }
    
    @Override
    public void attachView(BaseView view) {
        // The view passed in must implement JZOrderView, or the cast throws a ClassCastException.
        jzOrderView = (JZOrderView) view;
    }

    /**
     * Keeps its value across calls, so a request that completes without emitting reports the
     * previous bean again.
     */
    private OrderNumBean mOrderNumBean;
    public void getOrderNumAndState() {
        // Always sends the fixed argument 1.
        dataManager.getOrderNumAndStatus(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<OrderNumBean>() {
                    @Override
                    public void onNext(OrderNumBean bean) {
                        mOrderNumBean = bean;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {
                        // Code 1000 passes the bean to the success callback, and other codes pass
                        // the server's message. A null bean produces no callback, and errors are
                        // only logged.
                        if (mOrderNumBean != null) {
                            if (mOrderNumBean.getCode() == 1000) {
                                jzOrderView.getOrderNumAndStateSuccess(mOrderNumBean);
                            } else {
                                jzOrderView.getOrderNumAndStateFailed(mOrderNumBean.getMessage());
                            }
                        }
                    }
                });
    }
}
