/*
 * Drives the employer screens for posted tasks and their orders. Each public request method calls
 * a DataManager endpoint on the IO scheduler, receives the result on the Android main thread, and
 * reports success or failure to the attached EmployerTaskAndOrderView. Typed responses are judged
 * by their code, where 1000 means success. Raw ResponseBody responses are read into a string and
 * parsed with JSONObject for the same code and a message. onCreate must run before any request
 * because it builds the DataManager, and attachView must run first because the view is called
 * without a null check. Every subscription goes into one CompositeDisposable, which onStop clears
 * along with the view reference.
 */
package com.valtabex.qq.haolinghuowork.service.presenter;

import android.content.Context;
import android.util.Log;

import com.valtabex.qq.haolinghuowork.base.BasePresenter;
import com.valtabex.qq.haolinghuowork.base.BaseView;
import com.valtabex.qq.haolinghuowork.service.manager.DataManager;
import com.valtabex.qq.haolinghuowork.service.model.EmployerTaskBean;
import com.valtabex.qq.haolinghuowork.service.model.EmployerTaskDetailBean;
import com.valtabex.qq.haolinghuowork.service.model.EmployerUserOrderBean;
import com.valtabex.qq.haolinghuowork.service.model.HaveUserInfoBean;
import com.valtabex.qq.haolinghuowork.service.model.OrderDetailBean;
import com.valtabex.qq.haolinghuowork.service.view.EmployerTaskAndOrderView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class EmployerTaskAndOrderPresenter implements BasePresenter {

    /**
     * Null until onCreate builds it; every request method dereferences it straight away.
     */
    private DataManager dataManager;
    /**
     * Holds every subscription made by the request methods. It is created once and reused, because
     * clear in onStop disposes the members but leaves the container open for later adds.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Context from the constructor, used only to build the DataManager in onCreate.
     */
    private Context mContext;
    /**
     * Set by attachView and nulled by onStop; the request methods and their callbacks call it
     * without a null check.
     */
    private EmployerTaskAndOrderView employerTaskAndOrderView;

    /**
     * Latest typed responses, written in onNext and read in onComplete of the matching request.
     * They are not reset when a request starts, so each keeps its previous value until a new
     * onNext overwrites it.
     */
    private EmployerTaskBean mEmployerTaskBean;
    private EmployerTaskDetailBean mEmployerTaskDetailBean;
    /**
     * Written by both getHaveSignUserInfo and getHaveCollectUserInfoData; each onComplete reads
     * whatever value was stored last.
     */
    private HaveUserInfoBean mHaveUserInfoBean;
    private OrderDetailBean mOrderDetailBean;
    private EmployerUserOrderBean userOrderBean;
    /**
     * Raw JSON bodies of the ResponseBody endpoints, one field per action, kept between calls like
     * the beans above.
     */
    private String cancelJson;
    private String confirmOrRefuseJson;
    private String signOrSettlementJson;
    private String collectOrCancelJson;
    private String lackJson;

    /**
     * 获取雇主任务列表
     * @param pageNo 页码
     */
    public void getEmployerTaskList(int pageNo,int status,int sort){
        // Shows progress before subscribing. Both ends of the stream, onError and onComplete, hide
        // it again, and RxJava calls only one of the two.
        employerTaskAndOrderView.showProgress();
        // The request runs on the IO scheduler and callbacks arrive on the main thread, so the
        // view is only touched on the UI thread. doOnSubscribe registers the disposable so that
        // onStop can cancel the request.
        dataManager.getEmployerTaskList(pageNo,status,sort).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(compositeDisposable::add)
                .subscribe(new DefaultObserver<EmployerTaskBean>() {

                    @Override
                    public void onNext(EmployerTaskBean employerTaskBean) {
                        // Only stores the bean; the decision waits for onComplete, which RxJava
                        // calls after the last onNext.
                        mEmployerTaskBean = employerTaskBean;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // String.valueOf turns a null message into the text "null", so the log
                        // call always receives a string.
                        Log.i("error", String.valueOf(e.getMessage()));
                        // A network or conversion failure is reported through the same failed
                        // callback as a non-1000 code, but with a fixed message.
                        employerTaskAndOrderView.getEmployerTaskListFailed("获取数据失败！");
                        employerTaskAndOrderView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        // A stream that completes without emitting leaves the field at its
                        // previous value. When the field is still null, no result callback fires
                        // and only the progress is hidden.
                        if (mEmployerTaskBean != null) {
                            // Code 1000 is the success code checked by every handler here. For
                            // example, code 1000 sends the whole bean to the success callback,
                            // while any other code, say 1001, sends the server's message to the
                            // failure callback.
                            if (mEmployerTaskBean.getCode() == 1000) {
                                employerTaskAndOrderView.getEmployerTaskListSuccess(mEmployerTaskBean);
                            } else {
                                employerTaskAndOrderView.getEmployerTaskListFailed(mEmployerTaskBean.getMessage());
                            }
                        }
                        employerTaskAndOrderView.hideProgress();
                    }
                });
    }
    //获取雇主任务详情
    public void employerTaskDetail(int id){
        // Same flow as the task list request, except that onError sends no failure callback.
        employerTaskAndOrderView.showProgress();
        dataManager.getEmployerTaskDetail(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(compositeDisposable::add)
                .subscribe(new DefaultObserver<EmployerTaskDetailBean>() {

                    @Override
                    public void onNext(EmployerTaskDetailBean employerTaskDetailBean) {
                        mEmployerTaskDetailBean = employerTaskDetailBean;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        // A failed detail request gives the view no failure callback; only the
                        // progress indicator is cleared.
                        employerTaskAndOrderView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mEmployerTaskDetailBean != null) {
                            if (mEmployerTaskDetailBean.getCode() == 1000) {
                                employerTaskAndOrderView.getEmployerTaskDetailSuccess(mEmployerTaskDetailBean);
                            } else {
                                employerTaskAndOrderView.getEmployerTaskDetailFailed(mEmployerTaskDetailBean.getMessage());
                            }
                        }
                        employerTaskAndOrderView.hideProgress();
                    }
                });
    }
    //取消任务
    public void cancelTask(String content,int reason,int orderId){
        // Cancels by orderId with a reason code and free text. The endpoint returns a raw body, so
        // success is judged from the parsed JSON rather than from a bean.
        employerTaskAndOrderView.showProgress();
        dataManager.cancelOrder(content,reason,orderId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(compositeDisposable::add)
                .subscribe(new DefaultObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // string() reads the whole body. If it throws, cancelJson keeps
                            // whatever an earlier call stored, and onComplete parses that.
                            cancelJson = responseBody.string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        employerTaskAndOrderView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (cancelJson != null){
                            try {
                                JSONObject jsonObject = new JSONObject(cancelJson);
                                // getString runs before getInt, so a body without "message" throws
                                // here and lands in the catch even when "code" is 1000. Then no
                                // result callback fires, but hideProgress below still runs because
                                // it sits outside the try.
                                String message = jsonObject.getString("message");
                                int code = jsonObject.getInt("code");
                                if (code==1000){
                                    // The success text is fixed here; the server message is shown
                                    // only on failure.
                                    employerTaskAndOrderView.employerCancelTaskSuccess("取消任务成功！");
                                }else {
                                    employerTaskAndOrderView.employerCancelTaskFailed(message);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        employerTaskAndOrderView.hideProgress();
                    }
                });
    }
    //获取已报名/已确认人员信息
    public void employerGetUserOrder(int orderId,int page,int type){
        // Unlike most requests here, this one makes no showProgress or hideProgress calls, so the
        // view shows no loading state while this list loads. orderId, page and type are passed to
        // the endpoint unchanged.
        dataManager.getEmployerMyUserOrder(orderId,page,type).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(compositeDisposable::add)
                .subscribe(new DefaultObserver<EmployerUserOrderBean>() {
                    @Override
                    public void onNext(EmployerUserOrderBean employerUserOrderBean) {
                        userOrderBean = employerUserOrderBean;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        // A network failure uses the same failed callback as a non-1000 code, with
                        // a fixed message.
                        employerTaskAndOrderView.getHaveSignUserOrderFailed("获取数据失败！");
                    }

                    @Override
                    public void onComplete() {
                        // With no emitted bean, neither callback fires, and there is no progress
                        // indicator to clear.
                        if (userOrderBean != null){
                            if (userOrderBean.getCode()==1000){
                                employerTaskAndOrderView.getHaveSignUserOrderSuccess(userOrderBean);
                            }else {
                                employerTaskAndOrderView.getHaveSignUserOrderFailed(userOrderBean.getMessage());
                            }
                        }
                    }
                });
    }

    //雇主确认或拒绝用户
    public void employerConfirmOrRefuseUser(int orderId,int page,String ids){
        employerTaskAndOrderView.showProgress();
        // ids is sent to the server as a single string. The server's message is shown for both
        // success and failure.
        dataManager.employerConfirmOrRefuseUser(orderId,page,ids).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(compositeDisposable::add)
                .subscribe(new DefaultObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            confirmOrRefuseJson = responseBody.string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        employerTaskAndOrderView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (confirmOrRefuseJson != null){
                            try {
                                // Same parse rule as cancelTask: a missing "message" or "code" key
                                // ends in the catch with no view callback.
                                JSONObject jsonObject = new JSONObject(confirmOrRefuseJson);
                                String msg = jsonObject.getString("message");
                                int code = jsonObject.getInt("code");
                                if (code==1000){
                                    employerTaskAndOrderView.employerConfirmOrRefuseSuccess(msg);
                                }else {
                                    employerTaskAndOrderView.employerConfirmOrRefuseFailed(msg);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        employerTaskAndOrderView.hideProgress();
                    }
                });
    }

    //雇主查看订单详情
    public void employerLookOrderDetail(int id,int orderSource){
        employerTaskAndOrderView.showProgress();
        // orderSource is passed through to the detail endpoint unchanged, and the view receives
        // the whole OrderDetailBean on code 1000.
        dataManager.getOrderDetailData(id,orderSource).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(compositeDisposable::add)
                .subscribe(new DefaultObserver<OrderDetailBean>() {

                    @Override
                    public void onNext(OrderDetailBean orderDetailBean) {
                        mOrderDetailBean = orderDetailBean;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        // As with the task detail, a failure here only clears the progress and
                        // sends no failure callback.
                        employerTaskAndOrderView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mOrderDetailBean != null) {
                            if (mOrderDetailBean.getCode() == 1000) {
                                employerTaskAndOrderView.lookOrderDetailSuccess(mOrderDetailBean);
                            } else {
                                employerTaskAndOrderView.lookOrderDetailFailed(mOrderDetailBean.getMessage());
                            }
                        }
                        employerTaskAndOrderView.hideProgress();
                    }
                });
    }

    //雇主确认签到/结算
    public void employerConfirmSignOrSettlement(int orderId,int page){

        employerTaskAndOrderView.showProgress();
        // Sends orderId and page for the sign-in or settlement confirmation. The server's message
        // is shown for both outcomes.
        dataManager.employerConfirmSignOrSettlement(orderId,page).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(compositeDisposable::add)
                .subscribe(new DefaultObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            signOrSettlementJson = responseBody.string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        employerTaskAndOrderView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (signOrSettlementJson != null){
                            try {
                                // A body that is not valid JSON throws in this constructor and is
                                // swallowed by the catch below, leaving only hideProgress to run.
                                JSONObject jsonObject = new JSONObject(signOrSettlementJson);
                                String msg = jsonObject.getString("message");
                                int code = jsonObject.getInt("code");
                                if (code==1000){
                                    employerTaskAndOrderView.employerConfirmSignOrSettlementSuccess(msg);
                                }else {
                                    employerTaskAndOrderView.employerConfirmSignOrSettlementFailed(msg);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        employerTaskAndOrderView.hideProgress();
                    }
                });
    }
    //缺工确认
    public void employerLackWorkConfirm(int orderId,int page){
        // Makes no progress calls, and onError only logs, so a network failure gives the view no
        // callback at all. Results arrive only through lackConfirmSuccess or lackConfirmFailed.
        dataManager.lackWorkConfirm(orderId,page).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(compositeDisposable::add)
                .subscribe(new DefaultObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            lackJson = responseBody.string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {
                        // Unlike the other raw-body handlers, no hideProgress follows, which
                        // matches the missing showProgress at the start.
                        if (lackJson != null){
                            try {
                                JSONObject jsonObject = new JSONObject(lackJson);
                                String msg = jsonObject.getString("message");
                                int code = jsonObject.getInt("code");
                                if (code==1000){
                                    employerTaskAndOrderView.lackConfirmSuccess(msg);
                                }else {
                                    employerTaskAndOrderView.lackConfirmFailed(msg);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });

    }
    //雇主获得已报名用户信息
    public void getHaveSignUserInfo(int id){
        employerTaskAndOrderView.showProgress();
        // The result lands in mHaveUserInfoBean, the field shared with getHaveCollectUserInfoData.
        dataManager.getHaveSignUserInfoData(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(compositeDisposable::add)
                .subscribe(new DefaultObserver<HaveUserInfoBean>() {

                    @Override
                    public void onNext(HaveUserInfoBean haveUserInfoBean) {
                        mHaveUserInfoBean = haveUserInfoBean;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        employerTaskAndOrderView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mHaveUserInfoBean != null) {
                            if (mHaveUserInfoBean.getCode() == 1000) {
                                employerTaskAndOrderView.getHaveSignUserInfoSuccess(mHaveUserInfoBean);
                            } else {
                                employerTaskAndOrderView.getHaveSignUserInfoFailed(mHaveUserInfoBean.getMessage());
                            }
                        }
                        employerTaskAndOrderView.hideProgress();
                    }
                });
    }
    //雇主获取已收藏用户信息
    public void getHaveCollectUserInfoData(int userId){
        employerTaskAndOrderView.showProgress();
        // Reports through the same getHaveSignUserInfo callbacks as getHaveSignUserInfo, so the
        // view cannot tell the two requests apart by callback.
        dataManager.getHaveCollectUserInfoData(userId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(compositeDisposable::add)
                .subscribe(new DefaultObserver<HaveUserInfoBean>() {

                    @Override
                    public void onNext(HaveUserInfoBean haveUserInfoBean) {
                        mHaveUserInfoBean = haveUserInfoBean;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        employerTaskAndOrderView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        // Reads the shared bean: if this stream emits nothing, the value left by
                        // an earlier getHaveSignUserInfo call is reported instead.
                        if (mHaveUserInfoBean != null) {
                            if (mHaveUserInfoBean.getCode() == 1000) {
                                employerTaskAndOrderView.getHaveSignUserInfoSuccess(mHaveUserInfoBean);
                            } else {
                                employerTaskAndOrderView.getHaveSignUserInfoFailed(mHaveUserInfoBean.getMessage());
                            }
                        }
                        employerTaskAndOrderView.hideProgress();
                    }
                });
    }
    //雇主对已签到用户进行收藏/取消收藏
    public void collectOrCancelWorker(int workerId,int type){
        employerTaskAndOrderView.showProgress();
        // type is sent to the server and is reused below to choose the success text.
        dataManager.collectHaveSignUser(workerId,type).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(compositeDisposable::add)
                .subscribe(new DefaultObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            collectOrCancelJson = responseBody.string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        employerTaskAndOrderView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (collectOrCancelJson != null){
                            try {
                                JSONObject jsonObject = new JSONObject(collectOrCancelJson);
                                String msg = jsonObject.getString("message");
                                int code = jsonObject.getInt("code");
                                if (code==1000){
                                    // Only type 1 gets the collect text. Any other value, such as
                                    // 0 or 2, gets the cancel-collect text once the code is 1000.
                                    if (type==1){
                                        employerTaskAndOrderView.collectionHaveSignUserSuccess("收藏成功！");
                                    }else {
                                        employerTaskAndOrderView.collectionHaveSignUserSuccess("取消收藏成功！");
                                    }
                                }else {
                                    // On a non-1000 code the server's message is shown whatever
                                    // the type.
                                    employerTaskAndOrderView.collectionHaveSignUserFailed(msg);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        employerTaskAndOrderView.hideProgress();
                    }
                });
    }

    /**
     * Only stores the context; dataManager stays null until onCreate runs.
     */
    public EmployerTaskAndOrderPresenter(Context context) {
        mContext = context;
    }

    @Override
    public void onCreate() {
        // Builds a new DataManager on each onCreate call. Any request made before the first call
        // throws a NullPointerException on dataManager.
        dataManager = new DataManager(mContext);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {
        // Requests in flight are disposed, and the view reference is null until attachView is
        // called again.
        compositeDisposable.clear();
        employerTaskAndOrderView = null;
    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(BaseView view) {
        // The cast throws ClassCastException if the view is not an EmployerTaskAndOrderView.
        // Attaching again replaces the previous view, so later callbacks go to the new one.
        employerTaskAndOrderView = (EmployerTaskAndOrderView) view;
    }
}
