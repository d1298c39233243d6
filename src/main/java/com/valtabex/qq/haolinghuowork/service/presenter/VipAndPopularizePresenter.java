/*
 * Loads data for the VIP and referral screens. Each public method runs one DataManager request on
 * the RxJava io scheduler, handles the reply on the Android main thread and reports to the
 * attached VipAndPopularizeView. onCreate must run first to build the DataManager, and attachView
 * must come before any request, because the completion callbacks use the view and two methods call
 * it before subscribing. onNext stores the reply bean in a field. onComplete then sends the bean
 * to the success callback when its code is 1000, or passes its message to the failure callback
 * otherwise.
 */
package com.valtabex.qq.haolinghuowork.service.presenter;

import android.content.Context;
import android.util.Log;

import com.valtabex.qq.haolinghuowork.base.BasePresenter;
import com.valtabex.qq.haolinghuowork.base.BaseView;
import com.valtabex.qq.haolinghuowork.service.manager.DataManager;
import com.valtabex.qq.haolinghuowork.service.model.CommissionDetailBean;
import com.valtabex.qq.haolinghuowork.service.model.MyUserOrCompanyBean;
import com.valtabex.qq.haolinghuowork.service.model.PopularizePageBean;
import com.valtabex.qq.haolinghuowork.service.model.VipDetailBean;
import com.valtabex.qq.haolinghuowork.service.model.VipMainPageBean;
import com.valtabex.qq.haolinghuowork.service.view.VipAndPopularizeView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

public class VipAndPopularizePresenter implements BasePresenter{
    /**
     * Kept only so onCreate can build the DataManager from it.
     */
    private Context mContext;
    /**
     * Set by attachView and set back to null by onStop; all results reach the screen through it.
     */
    private VipAndPopularizeView vipAndPopularizeView;
    /**
     * Null until onCreate runs.
     */
    private DataManager dataManager;
    private PopularizePageBean mPopularizePageBean;
    private MyUserOrCompanyBean mMyUserOrCompanyBean;
    private CommissionDetailBean mCommissionDetailBean;
    private VipMainPageBean mVipMainPageBean;
    private VipDetailBean mVipDetailBean;

    public VipAndPopularizePresenter(Context mContext) {
        this.mContext = mContext;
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
        // Request methods need attachView again after this, because they call the view directly.
        vipAndPopularizeView = null;
    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(BaseView view) {
        // The cast throws ClassCastException if the view does not implement VipAndPopularizeView.
        vipAndPopularizeView= (VipAndPopularizeView) view;
    }

    public void getPopularizePageData(){
        // Shown before subscribing and hidden in both onError and onComplete, so the indicator
        // closes on either ending.
        vipAndPopularizeView.showProgress();
        // subscribeOn runs the request on the io pool, and observeOn delivers each callback on the
        // main thread where the view can be updated.
        dataManager.getPopularizePageData().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<PopularizePageBean>() {
                    @Override
                    public void onNext(PopularizePageBean popularizeUserBean) {
                        mPopularizePageBean=popularizeUserBean;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // String.valueOf keeps Log.i from throwing when getMessage() returns null,
                        // so hideProgress on the next line still runs.
                        Log.i("error",String.valueOf(e.getMessage()));
                        vipAndPopularizeView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        // If no bean was stored, only the indicator is closed. Example: code 1000
                        // passes the bean to getPopularizePageSuccess; code 1001 passes its
                        // message to getPopularizePageFailed.
                        if(mPopularizePageBean!=null){
                            if(mPopularizePageBean.getCode()==1000){
                                vipAndPopularizeView.getPopularizePageSuccess(mPopularizePageBean);
                            }else {
                                vipAndPopularizeView.getPopularizePageFailed(mPopularizePageBean.getMessage());
                            }
                        }
                        vipAndPopularizeView.hideProgress();
                    }
                });
    }


    /**
     * userType is forwarded unchanged; this request shows no progress indicator.
     */
    public void getMyLowerUserAndCompany(int userType){
        dataManager.getMyUserAndCompanyData(userType).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<MyUserOrCompanyBean>() {
                    @Override
                    public void onNext(MyUserOrCompanyBean commissionDetailBean) {
                        mMyUserOrCompanyBean=commissionDetailBean;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error",String.valueOf(e.getMessage()));
                        // The failure callback gets this fixed text on a transport error and the
                        // server message on a non-1000 code.
                        vipAndPopularizeView.getMyUserAndCompanyFailed("获取数据失败！");
                    }

                    @Override
                    public void onComplete() {
                        if(mMyUserOrCompanyBean!=null){
                            if(mMyUserOrCompanyBean.getCode()==1000){
                                vipAndPopularizeView.getMyUserAndCompanySuccess(mMyUserOrCompanyBean);
                            }else {
                                vipAndPopularizeView.getMyUserAndCompanyFailed(mMyUserOrCompanyBean.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * Both ids are forwarded unchanged. The result comes back through getLowerUserDetailCommission
     * callbacks when the stream completes, or through the failure callback when it fails.
     */
    public void getLowerUserCommissionDetail(int lowerUserId,int userType){
        // Like getMyLowerUserAndCompany, this shows no progress indicator, and a transport error
        // reaches the view as a fixed failure text.
        dataManager.getUserCommissionDetail(lowerUserId,userType).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<CommissionDetailBean>() {
                    @Override
                    public void onNext(CommissionDetailBean commissionDetailBean) {
                        mCommissionDetailBean=commissionDetailBean;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error",String.valueOf(e.getMessage()));
                        vipAndPopularizeView.getLowerUserDetailCommissionFailed("获取数据失败！");
                    }

                    @Override
                    public void onComplete() {
                        // Code 1000 passes the whole commission bean to the view; any other code
                        // passes only its message.
                        if(mCommissionDetailBean!=null){
                            if(mCommissionDetailBean.getCode()==1000){
                                vipAndPopularizeView.getLowerUserDetailCommissionSuccess(mCommissionDetailBean);
                            }else {
                                vipAndPopularizeView.getLowerUserDetailCommissionFailed(mCommissionDetailBean.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * 获取vip页面数据
     */
    public void getVipMainPageData(){
        // Progress pairing matches getPopularizePageData: shown here and hidden in both onError
        // and onComplete.
        vipAndPopularizeView.showProgress();
        dataManager.getVipMainPageData().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<VipMainPageBean>() {
                    @Override
                    public void onNext(VipMainPageBean vipMainPageBean) {
                        mVipMainPageBean=vipMainPageBean;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error",String.valueOf(e.getMessage()));
                        vipAndPopularizeView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        // A null field skips both callbacks, and the code that follows still hides
                        // the indicator.
                        if(mVipMainPageBean!=null){
                            if(mVipMainPageBean.getCode()==1000){
                                vipAndPopularizeView.getVipMainPageDataSuccess(mVipMainPageBean);
                            }else {
                                vipAndPopularizeView.getVipMainPageDataFailed(mVipMainPageBean.getMessage());
                            }
                        }
                        vipAndPopularizeView.hideProgress();
                    }
                });

    }
    /**
     * 获取VIP详情数据
     */
    public void getVipDetailPageData(int vipDygradeId){
        // vipDygradeId is forwarded unchanged; no progress indicator is shown.
        dataManager.getVipDetailPageData(vipDygradeId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<VipDetailBean>() {
                    @Override
                    public void onNext(VipDetailBean vipDetailBean) {
                        mVipDetailBean=vipDetailBean;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged, so the view gets no callback when this request
                        // fails.
                        Log.i("error",String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {
                        // Code 1000 passes the detail bean to getVipDetailSuccess; any other code
                        // passes its message to getVipDetailFailed.
                        if(mVipDetailBean!=null){
                            if(mVipDetailBean.getCode()==1000){
                                vipAndPopularizeView.getVipDetailSuccess(mVipDetailBean);
                            }else {
                                vipAndPopularizeView.getVipDetailFailed(mVipDetailBean.getMessage());
                            }
                        }
                    }
                });
    }
}
