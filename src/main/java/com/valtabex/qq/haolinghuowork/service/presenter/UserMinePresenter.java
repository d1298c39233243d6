/*
 * Drives the user's own-area screens: each public method starts one DataManager request, runs it
 * on the RxJava io scheduler and handles the reply on the Android main thread through the attached
 * UserMineView. The presenter needs onCreate, which builds the DataManager, and attachView before
 * any request method, because every request method calls dataManager and most call the view before
 * subscribing. Replies are parked in fields by onNext and judged in onComplete. There, a code of
 * 1000 picks the view's success callback and any other code passes the server message to its
 * failure callback. onStop clears the view reference.
 */
package com.valtabex.qq.haolinghuowork.service.presenter;

import android.content.Context;
import android.util.Log;

import com.valtabex.qq.haolinghuowork.base.BasePresenter;
import com.valtabex.qq.haolinghuowork.base.BaseView;
import com.valtabex.qq.haolinghuowork.service.manager.DataManager;
import com.valtabex.qq.haolinghuowork.service.model.BalanceGetDetailBean;
import com.valtabex.qq.haolinghuowork.service.model.CollectionBean;
import com.valtabex.qq.haolinghuowork.service.model.HistoryReportBean;
import com.valtabex.qq.haolinghuowork.service.model.UserCollectNewTaskBean;
import com.valtabex.qq.haolinghuowork.service.model.UserWeekReportBean;
import com.valtabex.qq.haolinghuowork.service.view.UserMineView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class UserMinePresenter implements BasePresenter{
    /**
     * Kept only so onCreate can build the DataManager from it.
     */
    private Context mContext;
    /**
     * Set by attachView and set back to null by onStop; every callback below reaches the screen
     * through this field.
     */
    private UserMineView userMineView;
    /**
     * Null until onCreate runs, so a request method called before onCreate has no manager to call.
     */
    private DataManager dataManager;
    /**
     * Latest week-report reply; getUserWeekReportData and getHistorySingleWeekReportData both
     * write and read this one field.
     */
    private UserWeekReportBean mUserWeekReportBean;
    private HistoryReportBean mHistoryReportBean;
    private BalanceGetDetailBean mBalanceGetDetailBean;
    private CollectionBean mCollectionBean;
    /**
     * Raw body text of the collectOrCancelEmployer reply, read in onNext and parsed as JSON in
     * onComplete.
     */
    private String mJson;
    private String feedbackJson;       //意见反馈接口回调
    private UserCollectNewTaskBean mUserCollectNewTaskBean;
    /**
     * Raw body text of the collectOrCancelWorker reply, parsed the same way as mJson.
     */
    private String collectOrCancelJson;

    public UserMinePresenter(Context mContext) {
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
        // After this the request methods need attachView again, because they call the view
        // directly.
        userMineView=null;
    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(BaseView view) {
        // The cast throws ClassCastException if the given view does not implement UserMineView.
        userMineView= (UserMineView) view;
    }

    public void getUserWeekReportData(){
        // Progress is shown before subscribing and hidden in both onError and onComplete, so the
        // indicator is closed whichever way the stream ends.
        userMineView.showProgress();
        // subscribeOn moves the request onto the io pool; observeOn brings every callback back to
        // the main thread, which is why the callbacks may touch the view.
        dataManager.getUserWeekReportData().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<UserWeekReportBean>() {
                    @Override
                    public void onNext(UserWeekReportBean userWeekReportBean) {
                        // The bean is only stored here; the decision waits for onComplete, and a
                        // stream that fails goes to onError, which RxJava never follows with
                        // onComplete.
                        mUserWeekReportBean=userWeekReportBean;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Log.i takes a non-null message, so a throwable with no message, such as
                        // some NullPointerExceptions, is logged through String.valueOf and
                        // hideProgress still runs.
                        Log.i("error",String.valueOf(e.getMessage()));
                        userMineView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        // When the field is null no success or failure is reported, and only the
                        // progress indicator is closed.
                        if(mUserWeekReportBean!=null){
                            // Example: a bean with code 1000 goes whole to
                            // getMineWeekReportSuccess; a bean with code 1001 sends only its
                            // getMessage() text to getMineWeekReportFailed.
                            if(mUserWeekReportBean.getCode()==1000){
                                userMineView.getMineWeekReportSuccess(mUserWeekReportBean);
                            }else {
                                userMineView.getMineWeekReportFailed(mUserWeekReportBean.getMessage());
                            }
                        }
                        userMineView.hideProgress();
                    }
                });
    }

    /**
     * type is forwarded unchanged; no progress indicator is shown for this request.
     */
    public void getHistoryWeekData(int type){
        dataManager.getHistoryWeekData(type).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<HistoryReportBean>() {
                    @Override
                    public void onNext(HistoryReportBean historyReportBean) {
                        mHistoryReportBean=historyReportBean;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged here, so the view gets no callback when this
                        // request fails.
                        Log.i("error",String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {
                        if(mHistoryReportBean!=null){
                            if(mHistoryReportBean.getCode()==1000){
                                userMineView.getHistoryWeekDataSuccess(mHistoryReportBean);
                            }else {
                                userMineView.getHistoryWeekDataFailed(mHistoryReportBean.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * id is forwarded unchanged; the reply is handled exactly as in getUserWeekReportData and
     * reported through the same getMineWeekReport callbacks.
     */
    public void getHistorySingleWeekReportData(int id){
        userMineView.showProgress();
        dataManager.getHistorySingleWeekReportData(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<UserWeekReportBean>() {
                    @Override
                    public void onNext(UserWeekReportBean userWeekReportBean) {
                        // Writes the same field as getUserWeekReportData, so onComplete reads
                        // whichever week reply was stored last.
                        mUserWeekReportBean=userWeekReportBean;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error",String.valueOf(e.getMessage()));
                        userMineView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if(mUserWeekReportBean!=null){
                            if(mUserWeekReportBean.getCode()==1000){
                                userMineView.getMineWeekReportSuccess(mUserWeekReportBean);
                            }else {
                                userMineView.getMineWeekReportFailed(mUserWeekReportBean.getMessage());
                            }
                        }
                        userMineView.hideProgress();
                    }
                });
    }

    /**
     * userType is forwarded unchanged to the manager; the progress handling matches
     * getUserWeekReportData.
     */
    public void getBalanceDetailData(int userType){
        userMineView.showProgress();
        dataManager.getBalanceDetailData(userType).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BalanceGetDetailBean>() {
                    @Override
                    public void onNext(BalanceGetDetailBean balanceGetDetailBean) {
                        mBalanceGetDetailBean=balanceGetDetailBean;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error",String.valueOf(e.getMessage()));
                        userMineView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        // Code 1000 hands the whole balance bean to the view; any other code
                        // passes only its message.
                        if(mBalanceGetDetailBean!=null){
                            if(mBalanceGetDetailBean.getCode()==1000){
                                userMineView.getBalanceDetailSuccess(mBalanceGetDetailBean);
                            }else {
                                userMineView.getBalanceDetailFailed(mBalanceGetDetailBean.getMessage());
                            }
                        }
                        userMineView.hideProgress();
                    }
                });
    }

    /**
     * Both arguments are forwarded unchanged; this list request shows no progress indicator.
     */
    public void  getCollectionData(int type,int pageNo){
        dataManager.getCollectionListData(type,pageNo).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<CollectionBean>() {
                    @Override
                    public void onNext(CollectionBean collectionBean) {
                        mCollectionBean=collectionBean;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error",String.valueOf(e.getMessage()));
                        // A transport error is reported to the view as a fixed failure text
                        // through the same callback that a non-1000 code uses.
                        userMineView.getCollectionDataFailed("获取数据失败！");
                    }

                    @Override
                    public void onComplete() {
                        if(mCollectionBean!=null){
                            if(mCollectionBean.getCode()==1000){
                                userMineView.getCollectionDataSuccess(mCollectionBean);
                            }else {
                                userMineView.getCollectionDataFailed(mCollectionBean.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * 取消收藏雇主
     * @param emplyeeId 雇主的id
     */
    public void collectOrCancelEmployer(int emplyeeId){
        // This request returns a raw ResponseBody instead of a bean, so the code and message are
        // pulled out by hand in onComplete.
        userMineView.showProgress();
        dataManager.cancelCollectEmployer(emplyeeId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // string() reads the whole body; if it throws IOException, only the
                            // stack trace is printed and mJson keeps whatever it held before.
                            mJson=responseBody.string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error",String.valueOf(e.getMessage()));
                        userMineView.hideProgress();
                    }

                    @Override
                    public void onComplete() {

                        if(mJson!=null){
                            try {
                                // getString and getInt throw JSONException when "message" or
                                // "code" is absent or unusable. That case prints the trace, gives
                                // no view callback and falls through to hideProgress. Example:
                                // {"code":1000,"message":"ok"} calls collectOrCancelSuccess with
                                // the fixed text; {"code":2001,"message":"x"} calls
                                // collectOrCancelFailed("x").
                                JSONObject jsonObject=new JSONObject(mJson);
                                String listMsg=jsonObject.getString("message");
                                int listCode=jsonObject.getInt("code");
                                if(listCode==1000){
                                    userMineView.collectOrCancelSuccess("取消收藏成功！");
                                }else{
                                    userMineView.collectOrCancelFailed(listMsg);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        // Sits outside the try, so a parse failure or a null body still closes the
                        // indicator.
                        userMineView.hideProgress();
                    }
                });
    }

    /**
     * 意见反馈提交
     * @param content
     */
    public void commitFeedback(String content){
        // content is sent with a fixed second argument of 2; the reply is read as raw text like
        // the employer request.
        userMineView.showProgress();
        dataManager.feedbackCommit(content,2).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new DefaultObserver<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    // On IOException only the trace is printed and feedbackJson keeps its earlier
                    // value.
                    feedbackJson=responseBody.string();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.i("error",String.valueOf(e.getMessage()));
                userMineView.hideProgress();
            }

            @Override
            public void onComplete() {
                if(feedbackJson!=null){
                    try {
                        // Parsed like the employer reply: code 1000 gives the view a fixed
                        // thank-you text, any other code passes the server message, and a
                        // JSONException only prints its trace.
                        JSONObject jsonObject=new JSONObject(feedbackJson);
                        String listMsg=jsonObject.getString("message");
                        int listCode=jsonObject.getInt("code");
                        if(listCode==1000){
                            userMineView.feedbackCommitSuccess("提交成功，非常感谢您给平台提的意见，我们会尽快改正！");
                        }else{
                            userMineView.feedbackCommitFailed(listMsg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
                userMineView.hideProgress();
            }
        });
    }

    /**
     * 获取收藏雇主的新任务列表
     * @param employerId 雇主的id
     */
    public void getUserCollectNewTasks(int employerId){
        // employerId is forwarded unchanged; no progress indicator is shown, and errors are only
        // logged.
        dataManager.getCollectNewTasks(employerId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new DefaultObserver<UserCollectNewTaskBean>() {
            @Override
            public void onNext(UserCollectNewTaskBean userCollectNewTaskBean) {
                mUserCollectNewTaskBean=userCollectNewTaskBean;
            }

            @Override
            public void onError(Throwable e) {
                Log.i("error",String.valueOf(e.getMessage()));
            }

            @Override
            public void onComplete() {
                // When no bean was stored the view hears nothing; otherwise code 1000 picks the
                // success callback and any other code sends the message to the failure callback.
                if(mUserCollectNewTaskBean!=null){
                    if(mUserCollectNewTaskBean.getCode()==1000){
                        userMineView.getUserCollectNewTaskSuccess(mUserCollectNewTaskBean);
                    }else {
                        userMineView.getUserCollectNewTaskFailed(mUserCollectNewTaskBean.getMessage());
                    }
                }
            }
        });
    }

    public void collectOrCancelWorker(int workerId, int collectWork){
        userMineView.showProgress();
        // Both ints are forwarded unchanged; the reply is read and parsed as in
        // collectOrCancelEmployer and reported through the same collectOrCancel callbacks.
        dataManager.collectHaveSignUser(workerId,collectWork)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // On IOException only the trace is printed and collectOrCancelJson
                            // keeps its earlier value.
                            collectOrCancelJson=responseBody.string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error",String.valueOf(e.getMessage()));
                        userMineView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if(collectOrCancelJson!=null){
                            try {
                                JSONObject jsonObject=new JSONObject(collectOrCancelJson);
                                String listMsg=jsonObject.getString("message");
                                int listCode=jsonObject.getInt("code");
                                if(listCode==1000){
                                    userMineView.collectOrCancelSuccess("取消收藏成功！");
                                }else{
                                    userMineView.collectOrCancelFailed(listMsg);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        // Outside the try, so the indicator closes even when the JSON cannot be
                        // parsed.
                        userMineView.hideProgress();
                    }
                });
    }
}
