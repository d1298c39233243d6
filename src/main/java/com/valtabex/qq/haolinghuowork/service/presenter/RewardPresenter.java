/*
 * Runs the reward-task screens' network requests and reports each outcome to an attached
 * RewardView. Every request method follows one pattern: it may show progress, calls DataManager,
 * runs the request on the RxJava IO scheduler and handles the result on the Android main thread.
 * onNext stores the response in a field, and onComplete inspects that field and calls either the
 * success or the failure method of the view. Typed responses are checked through getCode(), while
 * the ResponseBody endpoints are read as raw JSON and parsed for "code" and "message". onCreate
 * must run before any request so that dataManager exists, and attachView must supply the view
 * before any callback fires.
 */
package com.valtabex.qq.haolinghuowork.service.presenter;

import android.content.Context;
import android.util.Log;

import com.valtabex.qq.haolinghuowork.base.BasePresenter;
import com.valtabex.qq.haolinghuowork.base.BaseView;
import com.valtabex.qq.haolinghuowork.service.manager.DataManager;
import com.valtabex.qq.haolinghuowork.service.model.AllRewardBean;
import com.valtabex.qq.haolinghuowork.service.model.RewardConfigBean;
import com.valtabex.qq.haolinghuowork.service.model.RewardDetailBean;
import com.valtabex.qq.haolinghuowork.service.model.RewardListBean;
import com.valtabex.qq.haolinghuowork.service.model.RewardOrderBean;
import com.valtabex.qq.haolinghuowork.service.model.RewardReleaseSuccessBean;
import com.valtabex.qq.haolinghuowork.service.model.SpecialWorkerBean;
import com.valtabex.qq.haolinghuowork.service.view.RewardView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lifecycle order expected by the request methods: construct, then onCreate to build dataManager,
 * then attachView to set rewardView; onStop clears the view again.
 */
public class RewardPresenter implements BasePresenter {
    private Context mContext;
    private RewardView rewardView;
    private DataManager dataManager;
    /**
     * Each bean field holds the most recent item emitted by its request, so that onComplete (a
     * separate callback) can read it; each request type has its own field, so concurrent requests
     * of different kinds do not overwrite each other.
     */
    private RewardConfigBean mRewardConfigBean;
    private RewardReleaseSuccessBean mRewardReleaseSuccessBean;
    private RewardListBean mRewardListBean;
    private AllRewardBean mAllRewardBean;
    private RewardDetailBean mRewardDetailBean;
    /**
     * Raw body text for receiveRewardTask; the other String fields below play the same role for
     * the confirm, user sign and prompt requests, each parsed later in onComplete.
     */
    private String receiveJson;
    private RewardOrderBean mRewardOrderBean;
    private String rewardConfirmJson;
    private String rewardSignOrOffJson;
    private String promptJson;
    private SpecialWorkerBean mSpecialWorkerBean;

    /**
     * Only the context is stored here; DataManager is built later in onCreate, so a request method
     * called before onCreate would find dataManager null.
     */
    public RewardPresenter(Context context) {
        this.mContext = context;
    }

    @Override
    public void onCreate() {
        // Creates the single DataManager that every request method in this presenter goes through.
        dataManager = new DataManager(mContext);
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
        // Releases the view reference; a later attachView call sets it again.
        rewardView = null;
    }

    @Override
    public void pause() {
    }

    @Override
    public void attachView(BaseView mView) {
        // The cast requires a RewardView implementation; passing any other BaseView throws
        // ClassCastException here.
        rewardView = (RewardView) mView;
    }

    /**
     * Loads reward configuration without showing progress; a network error is only logged and
     * nothing is reported to the view.
     */
    public void getRewardConfigData() {
        // subscribeOn moves the request onto the IO scheduler and observeOn brings every callback
        // back to the main thread, so the view methods below run on the UI thread.
        dataManager.getRewardConfigData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<RewardConfigBean>() {
                    @Override
                    public void onNext(RewardConfigBean rewardConfigBean) {
                        mRewardConfigBean = rewardConfigBean;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // String.valueOf turns a null exception message into the text "null", so
                        // Log.i always receives a non-null string.
                        Log.i("error", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {
                        // onComplete runs only when the stream ends without an error; if no item
                        // was emitted the field remains as it was (null initially) and the view
                        // hears nothing.
                        if (mRewardConfigBean != null) {
                            // Code 1000 is the one value routed to the success callback; any other
                            // code passes the server's message to the failure callback, for
                            // example code 1001 with message "x" calls getRewardConfigFailed("x").
                            if (mRewardConfigBean.getCode() == 1000) {
                                rewardView.getRewardConfigSuccess(mRewardConfigBean);
                            } else {
                                rewardView.getRewardConfigFailed(mRewardConfigBean.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * 发布悬赏任务
     *
     * @param categoryId 分类编号
     * @param content    悬赏备注
     * @param mobile     联系方式
     * @param salary     悬赏酬劳
     * @param weight     悬赏重量
     */
    public void releaseRewardTask(int type, int categoryId, String city, String contact, String content, String detailAddress, int existMinute, String latitude, String longitude, String mobile, float platformFee, String province, String region, float salary,
                                  String street, String title, String workDate, String receiptAddress, String receiptCity, String receiptLatitude, String receiptLongitude, String receiptProvince, String receiptRegion, String receiptStreet
            , String receiveAddress, String receiveCity, String receiveLatitude, String receiveLongitude, String receiveProvince, String receiveRegion, String receiveStreet, String weight) {
        // Progress shown here is hidden on both terminal paths: onError and onComplete each call
        // hideProgress.
        rewardView.showProgress();
        // All 32 arguments are forwarded by position, and many of them are Strings, so their order
        // must match DataManager.releaseRewardTask exactly; swapping two String arguments would
        // still compile.
        dataManager.releaseRewardTask(type, categoryId, city, contact, content, detailAddress, existMinute, latitude, longitude, mobile, platformFee, province, region, salary,
                street, title, workDate, receiptAddress, receiptCity, receiptLatitude, receiptLongitude, receiptProvince, receiptRegion, receiptStreet, receiveAddress, receiveCity, receiveLatitude, receiveLongitude, receiveProvince, receiveRegion, receiveStreet, weight)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<RewardReleaseSuccessBean>() {
                    @Override
                    public void onNext(RewardReleaseSuccessBean rewardReleaseSuccessBean) {
                        mRewardReleaseSuccessBean = rewardReleaseSuccessBean;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        // On an error the progress indicator is removed, but no failure method is
                        // called on the view, so the screen gets no failure message.
                        rewardView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mRewardReleaseSuccessBean != null) {
                            if (mRewardReleaseSuccessBean.getCode() == 1000) {
                                rewardView.releaseRewardTaskSuccess(mRewardReleaseSuccessBean);
                            } else {
                                rewardView.releaseRewardTaskFailed(mRewardReleaseSuccessBean.getMessage());
                            }
                        }
                        // Runs after either branch and also when no bean arrived, so the progress
                        // indicator is always removed once the stream completes.
                        rewardView.hideProgress();
                    }
                });
    }


    /**
     * 获取悬赏列表
     *
     * @param categoryId 分类编号
     * @param latitude   纬度
     * @param longitude  经度
     * @param pageNumber 页码
     * @param sort       排序方式
     */
    public void getRewardListData(int categoryId, String city, String latitude, String longitude, int pageNumber, int sort) {
        // Paged list request; pageNumber and sort are passed through unchanged, and results
        // replace mRewardListBean for each page.
        dataManager.getRewardListData(categoryId, city, latitude, longitude, pageNumber, sort)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<RewardListBean>() {
                    @Override
                    public void onNext(RewardListBean rewardListBean) {
                        mRewardListBean = rewardListBean;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // List failures go to the failure callback. No progress was shown, so
                        // there is nothing to hide.
                        Log.i("error", String.valueOf(e.getMessage()));
                        rewardView.getRewardListDataFailed("获取数据失败！");
                    }

                    @Override
                    public void onComplete() {
                        if (mRewardListBean != null) {
                            if (mRewardListBean.getCode() == 1000) {
                                rewardView.getRewardListDataSuccess(mRewardListBean);
                            } else {
                                rewardView.getRewardListDataFailed(mRewardListBean.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * 获取悬赏列表
     *
     * @param latitude   纬度
     * @param longitude  经度
     */
    public void getAllRewardList(String city,String latitude, String longitude,int sort) {
        // Unlike getRewardListData, an error here is only logged and no failure callback reaches
        // the view.
        dataManager.getAllRewardListData(city,latitude, longitude,sort)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<AllRewardBean>() {
                    @Override
                    public void onNext(AllRewardBean rewardListBean) {
                        mAllRewardBean = rewardListBean;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {
                        if (mAllRewardBean != null) {
                            if (mAllRewardBean.getCode() == 1000) {
                                rewardView.getAllRewardListDataSuccess(mAllRewardBean);
                            } else {
                                rewardView.getAllRewardListDataFailed(mAllRewardBean.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * 获取悬赏任务详情信息
     *
     * @param id        任务编号
     * @param latitude  纬度
     * @param longtitue 经度
     */
    public void getRewardDetailData(int id, String latitude, String longtitue) {
        // Detail loading shows progress; both onError and onComplete hide it again.
        rewardView.showProgress();
        // The longitude argument is forwarded under the parameter name longtitue exactly as
        // received.
        dataManager.getRewardDetailData(id, latitude, longtitue)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<RewardDetailBean>() {
                    @Override
                    public void onNext(RewardDetailBean rewardDetailBean) {
                        mRewardDetailBean = rewardDetailBean;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        rewardView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mRewardDetailBean != null) {
                            if (mRewardDetailBean.getCode() == 1000) {
                                rewardView.getRewardDetailSuccess(mRewardDetailBean);
                            } else {
                                rewardView.getRewardDetailFailed(mRewardDetailBean.getMessage());
                            }
                        }
                        rewardView.hideProgress();
                    }
                });
    }

    /**
     * 悬赏接单
     *
     * @param rewardId 悬赏编号
     */
    public void receiveRewardTask(int rewardId) {
        // Accepting a task returns an untyped ResponseBody, so the result is parsed manually in
        // onComplete.
        rewardView.showProgress();
        dataManager.receiveRewardTask(rewardId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // string() reads the entire body into memory; an OkHttp body can be
                            // consumed only once, so the text is kept in receiveJson for
                            // onComplete.
                            receiveJson = responseBody.string();
                        } catch (IOException e) {
                            // If reading fails, receiveJson keeps its earlier value (null on the
                            // first call), and onComplete then skips parsing but still hides
                            // progress.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        rewardView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (receiveJson != null) {
                            try {
                                // getString and getInt throw JSONException when "message" or
                                // "code" is missing or has the wrong type; the catch below then
                                // suppresses any view result, and hideProgress still runs after
                                // the try. For example, {"code":1000,"message":"ok"} reaches the
                                // success branch, and {"code":1001,"message":"x"} calls
                                // rewardReceivedFailed("x").
                                JSONObject jsonObject = new JSONObject(receiveJson);
                                String msg = jsonObject.getString("message");
                                int code = jsonObject.getInt("code");
                                if (code == 1000) {
                                    // On success the view gets a fixed local text instead of the
                                    // server's message; the server message is used only for
                                    // failures.
                                    rewardView.rewardReceivedSuccess("悬赏任务接单成功！");
                                } else {
                                    rewardView.rewardReceivedFailed(msg);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        rewardView.hideProgress();
                    }
                });
    }

    /**
     * 获取订单列表
     *
     * @param pageNumber 当前页码
     * @param status     任务状态
     */
    public void getRewardOrderList(int pageNumber, int status, int type) {
        // Order list request without progress; status and type are forwarded as given and the
        // bean's code decides which view method is called.
        dataManager.getRewardOrderList(pageNumber, status, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<RewardOrderBean>() {
                    @Override
                    public void onNext(RewardOrderBean rewardOrderBean) {
                        mRewardOrderBean = rewardOrderBean;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        // Network errors report a fixed failure text through the same failure
                        // callback that non-1000 codes use.
                        rewardView.getReleasedRewardOrderFailed("获取数据失败！");
                    }

                    @Override
                    public void onComplete() {
                        if (mRewardOrderBean != null) {
                            if (mRewardOrderBean.getCode() == 1000) {
                                rewardView.getReleasedRewardOrderSuccess(mRewardOrderBean);
                            } else {
                                rewardView.getReleasedRewardOrderFailed(mRewardOrderBean.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * 雇主确认签到或者结算
     *
     * @param rewardId 任务编号
     * @param type     (1=签到，2=结算)
     */
    public void rewardConfirmSignOrOff(int rewardId, int type) {
        // Employer-side confirmation; the type argument both selects the server action and, below,
        // chooses the success text.
        rewardView.showProgress();
        dataManager.rewardConfirmSignOrOff(rewardId, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            rewardConfirmJson = responseBody.string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        rewardView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (rewardConfirmJson != null) {
                            try {
                                // Parsed the same way as in receiveRewardTask, with the same
                                // JSONException handling and the same final hideProgress.
                                JSONObject jsonObject = new JSONObject(rewardConfirmJson);
                                String msg = jsonObject.getString("message");
                                int code = jsonObject.getInt("code");
                                if (code == 1000) {
                                    // Only type 1 and type 2 produce a success callback; with any
                                    // other type and code 1000, no view method is called apart
                                    // from hideProgress.
                                    if (type == 1) {
                                        rewardView.rewardConfirmSignOrOffSuccess("确认签到成功！");
                                    } else if (type == 2) {
                                        rewardView.rewardConfirmSignOrOffSuccess("确认结算成功！");
                                    }
                                } else {
                                    rewardView.rewardConfirmSignOrOffFailed(msg);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        rewardView.hideProgress();
                    }
                });
    }

    /**
     * Worker-side sign in or sign off; it mirrors rewardConfirmSignOrOff but uses its own JSON
     * field and its own view callbacks, with type 1 giving the sign-in text and type 2 the
     * sign-off text.
     */
    public void rewardUserSignOrOff(int rewardId, int type) {
        rewardView.showProgress();
        dataManager.rewardUserSignOrOff(rewardId, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // Stored in rewardSignOrOffJson, which is separate from
                            // rewardConfirmJson, so results of the employer and worker requests
                            // are kept apart.
                            rewardSignOrOffJson = responseBody.string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        rewardView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (rewardSignOrOffJson != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(rewardSignOrOffJson);
                                String msg = jsonObject.getString("message");
                                int code = jsonObject.getInt("code");
                                if (code == 1000) {
                                    // As in the employer variant, a successful response with a
                                    // type other than 1 or 2 triggers no success message.
                                    if (type == 1) {
                                        rewardView.rewardUserSignOrOffSuccess("签到成功！");
                                    } else if (type == 2) {
                                        rewardView.rewardUserSignOrOffSuccess("签退成功！");
                                    }
                                } else {
                                    rewardView.rewardUserSignOrOffFailed(msg);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        rewardView.hideProgress();
                    }
                });
    }

    /**
     * 提醒雇主结算
     *
     * @param rewardId 任务编号
     */
    public void promptSettlement(int rewardId) {
        // Sends the settlement reminder through DataManager.promptEmployerSettlement and parses
        // the raw JSON reply like the other ResponseBody requests.
        rewardView.showProgress();
        dataManager.promptEmployerSettlement(rewardId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            promptJson = responseBody.string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        rewardView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (promptJson != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(promptJson);
                                String msg = jsonObject.getString("message");
                                int code = jsonObject.getInt("code");
                                if (code == 1000) {
                                    // Code 1000 gives a fixed success text; any other code passes
                                    // the server's message to promptFailed.
                                    rewardView.promptSuccess("提醒雇主成功！");
                                } else {
                                    rewardView.promptFailed(msg);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        rewardView.hideProgress();
                    }
                });
    }

    /**
     * 获取附近特殊工人列表
     */
    public void getNearSpecialWorker(String latitude, String longtitude) {
        // Nearby special workers are loaded around the given coordinates while progress is shown.
        rewardView.showProgress();
        dataManager.getSpecialWorkers(latitude, longtitude)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<SpecialWorkerBean>() {
                    @Override
                    public void onNext(SpecialWorkerBean specialWorkerBean) {
                        mSpecialWorkerBean = specialWorkerBean;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        // As with the other progress-showing requests, an error only hides
                        // progress and sends no failure message to the view.
                        rewardView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mSpecialWorkerBean != null) {
                            // Code 1000 passes the whole bean to the view; any other code passes
                            // only the message text.
                            if (mSpecialWorkerBean.getCode() == 1000) {
                                rewardView.getSpecialWorkersSuccess(mSpecialWorkerBean);
                            } else {
                                rewardView.getSpecialWorkersFailed(mSpecialWorkerBean.getMessage());
                            }
                        }
                        // Hidden after the result is delivered, and also when no bean was emitted,
                        // so no completed request leaves the indicator on screen.
                        rewardView.hideProgress();
                    }
                });
    }
}
