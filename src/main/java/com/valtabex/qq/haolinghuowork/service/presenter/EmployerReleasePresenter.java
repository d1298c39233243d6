/*
 * Sends an employer's job-posting and image-upload requests through DataManager and reports each
 * result to an attached EmployerReleaseView. Each request runs on an IO thread and is observed on
 * the Android main thread. The onNext handler stores the emitted response in a field, and
 * onComplete then picks a success or failure view callback by whether the response code equals
 * 1000. The presenter must be constructed with a Context, then get onCreate (which builds
 * DataManager) and attachView before any request method runs, because every request dereferences
 * both dataManager and the view. onStop clears the view.
 */
package com.valtabex.qq.haolinghuowork.service.presenter;

import android.content.Context;
import android.util.Log;

import com.valtabex.qq.haolinghuowork.base.BasePresenter;
import com.valtabex.qq.haolinghuowork.base.BaseView;
import com.valtabex.qq.haolinghuowork.service.manager.DataManager;
import com.valtabex.qq.haolinghuowork.service.model.EmployerTaskDetailBean;
import com.valtabex.qq.haolinghuowork.service.model.JZReleaseConfigBean;
import com.valtabex.qq.haolinghuowork.service.model.LaborConfigBean;
import com.valtabex.qq.haolinghuowork.service.model.ReleaseSuccessBean;
import com.valtabex.qq.haolinghuowork.service.view.EmployerReleaseView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：发布招工信息的Presenter
 */
public class EmployerReleasePresenter implements BasePresenter {
    /**
     * Used only in onCreate to build the DataManager.
     */
    private Context mContext;
    /**
     * Set by attachView and set to null by onStop. showProgress, hideProgress and every result
     * callback go through this reference.
     */
    private EmployerReleaseView jzReleaseView;
    private DataManager dataManager;
    /**
     * Shared by both release methods and never reset before a call. onNext writes it, and
     * onComplete reports whatever bean it holds at that moment.
     */
    private ReleaseSuccessBean mReleaseSuccessBean;
    /**
     * Each of these three fields holds the last bean emitted by its own request and is read back
     * in that request's onComplete.
     */
    private JZReleaseConfigBean mJzReleaseConfigBean;
    private LaborConfigBean mLaborConfigBean;
    private EmployerTaskDetailBean mEmployerTaskDetailBean;
    /**
     * Holds the parts of the latest updatePics call. Each call starts with a new list.
     */
    List<MultipartBody.Part> parts = new ArrayList<>();
    /**
     * Raw text of the latest upload response body. It stays unchanged when reading the body
     * throws, and onComplete parses it only when it is non-null.
     */
    private String updateJson;

    public EmployerReleasePresenter(Context context) {
        this.mContext = context;
    }

    @Override
    public void onCreate() {
        // Every request method calls dataManager, so onCreate must run before any of them.
        dataManager = new DataManager(mContext);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {
        // Detaches the view. Request methods need attachView again before they are called.
        jzReleaseView = null;
    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(BaseView view) {
        // The cast throws ClassCastException when the given view does not implement
        // EmployerReleaseView.
        this.jzReleaseView = (EmployerReleaseView) view;
    }

    /**
     * 发布兼职的方法
     */
    public void employerReleaseJZ(String companyName, String images,
                                  int partType, int partJobTypeId, String jobName,
                                  int requireNum, String jobSex,
                                  int isAgeHeight, String height,
                                  String age, int salary, String startDate,
                                  String endDate, int platformFee,
                                  String userName, String userPhone,
                                  String workAddress, String province,
                                  String city, String region, String street,
                                  String latitude, String longitude, String welfare,
                                  String description, int carFee,int reward,
                                  int isTime, int workHour, int morningRequireNum,
                                  int morningWorkHour, String morningStartDate,
                                  int afternoonRequireNum, int afternoonWorkHour,
                                  String afternoonStartDate,int settlementType,int mortgageDay) {
        // The progress indicator opens before the request is subscribed. Both onError and
        // onComplete call hideProgress, so it closes on either terminal path.
        jzReleaseView.showProgress();
        // The arguments go to releaseJZTask in exactly the declared order. The work runs on the IO
        // scheduler and the callbacks run on the main thread.
        dataManager.releaseJZTask(companyName, images, partType, partJobTypeId,
                jobName, requireNum, jobSex, isAgeHeight, height, age, salary,
                startDate, endDate, platformFee, userName, userPhone,
                workAddress, province, city, region, street, latitude, longitude,
                welfare, description, carFee, reward, isTime, workHour,
                morningRequireNum, morningWorkHour, morningStartDate,
                afternoonRequireNum, afternoonWorkHour, afternoonStartDate,settlementType,mortgageDay)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<ReleaseSuccessBean>() {
                    @Override
                    public void onNext(ReleaseSuccessBean releaseSuccessBean) {
                        // Only the latest emitted bean is kept, and the view is told nothing until
                        // onComplete.
                        mReleaseSuccessBean = releaseSuccessBean;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error message is only logged and the view gets no failure callback,
                        // so hiding the progress indicator is the only visible result.
                        Log.i("error", String.valueOf(e.getMessage()));
                        jzReleaseView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        // If no bean has ever been stored, neither result callback runs and only
                        // the progress indicator is hidden.
                        if (mReleaseSuccessBean != null) {
                            // Code 1000 means success. For example, a bean with code 1000 goes to
                            // JZReleaseSuccess, while any other code passes the bean's message to
                            // JZReleaseFailed.
                            if (mReleaseSuccessBean.getCode() == 1000) {
                                jzReleaseView.JZReleaseSuccess(mReleaseSuccessBean);
                            } else {
                                jzReleaseView.JZReleaseFailed(mReleaseSuccessBean.getMessage());
                            }
                        }
                        jzReleaseView.hideProgress();
                    }
                });
    }

    /**
     * 发布劳务的方法
     */
    public void employerReleaseLW(String companyName,int partType,
                                  int industryTypeSkillId,String jobName,int requireNum,
                                  String jobSex,int isAgeHeight,String height,
                                  String age,int salary,String startDate,
                                  String endDate,int platformFee,String userName,
                                  String userPhone,String workAddress,String province,
                                  String city,String region,String street,String latitude,
                                  String longitude,String welfare,String description,
                                  int settlementType,int earnestMoney,int mortgageDay) {
        // Follows the same flow as employerReleaseJZ but calls releaseLWTask. The result is still
        // reported through the JZReleaseSuccess and JZReleaseFailed callbacks.
        jzReleaseView.showProgress();
        dataManager.releaseLWTask(companyName,partType,industryTypeSkillId,jobName,
                requireNum,jobSex,isAgeHeight,height,age,salary,startDate,endDate,
                platformFee,userName,userPhone,workAddress,province,city,region,street,
                latitude,longitude,welfare,description,settlementType,earnestMoney,mortgageDay)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<ReleaseSuccessBean>() {
                    @Override
                    public void onNext(ReleaseSuccessBean releaseSuccessBean) {
                        // Writes the same field that employerReleaseJZ uses, so the two release
                        // requests share one result slot.
                        mReleaseSuccessBean = releaseSuccessBean;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // As with the other release request, the failure reaches the view only as
                        // a hidden progress indicator.
                        Log.i("error", String.valueOf(e.getMessage()));
                        jzReleaseView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mReleaseSuccessBean != null) {
                            // Same 1000 success rule; any other code forwards the server message
                            // to JZReleaseFailed.
                            if (mReleaseSuccessBean.getCode() == 1000) {
                                jzReleaseView.JZReleaseSuccess(mReleaseSuccessBean);
                            } else {
                                jzReleaseView.JZReleaseFailed(mReleaseSuccessBean.getMessage());
                            }
                        }
                        jzReleaseView.hideProgress();
                    }
                });
    }
    /**
     * 获取兼职配置数据信息
     */
    public void getJZConfigData() {
        // No progress indicator is shown for this request, so no hideProgress call is needed on
        // either path.
        dataManager.getJZConfigData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<JZReleaseConfigBean>() {
                    @Override
                    public void onNext(JZReleaseConfigBean jzReleaseConfigBean) {
                        mJzReleaseConfigBean = jzReleaseConfigBean;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only logs the error. The view receives neither the success nor the
                        // failure callback for configuration data.
                        Log.i("error", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {
                        if (mJzReleaseConfigBean != null) {
                            // Code 1000 delivers the whole bean to getJZWorkClassifyDataSuccess;
                            // any other code passes only its message to the failure callback.
                            if (mJzReleaseConfigBean.getCode() == 1000) {
                                jzReleaseView.getJZWorkClassifyDataSuccess(mJzReleaseConfigBean);
                            } else {
                                jzReleaseView.getJZWorkClassifyDataFailed(mJzReleaseConfigBean.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * 获取劳务配置数据信息
     */
    public void getLaborConfigData() {
        // Works like getJZConfigData with its own result field, so the two configuration requests
        // do not overwrite each other.
        dataManager.getLaborConfigData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<LaborConfigBean>() {
                    @Override
                    public void onNext(LaborConfigBean laborConfigBean) {
                        mLaborConfigBean = laborConfigBean;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Logged only, and the view gets no callback.
                        Log.i("error", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {
                        if (mLaborConfigBean != null) {
                            // Code 1000 hands the bean to getLWConfigDataSuccess; any other code
                            // reports the message through getLWConfigDataFailed.
                            if (mLaborConfigBean.getCode() == 1000) {
                                jzReleaseView.getLWConfigDataSuccess(mLaborConfigBean);
                            } else {
                                jzReleaseView.getLWConfigDataFailed(mLaborConfigBean.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * 雇主获取任务详情
     */
    public void employerTaskDetail(int id) {
        // Shows progress before fetching the task with this id. Both terminal paths hide it again.
        jzReleaseView.showProgress();
        dataManager.getEmployerTaskDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<EmployerTaskDetailBean>() {
                    @Override
                    public void onNext(EmployerTaskDetailBean employerTaskDetailBean) {
                        // The stored bean survives until the next detail request replaces it.
                        mEmployerTaskDetailBean = employerTaskDetailBean;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        jzReleaseView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mEmployerTaskDetailBean != null) {
                            // Code 1000 delivers the detail bean; any other code reports its
                            // message through getEmployerTaskDetailFailed.
                            if (mEmployerTaskDetailBean.getCode() == 1000) {
                                jzReleaseView.getEmployerTaskDetailSuccess(mEmployerTaskDetailBean);
                            } else {
                                jzReleaseView.getEmployerTaskDetailFailed(mEmployerTaskDetailBean.getMessage());
                            }
                        }
                        jzReleaseView.hideProgress();
                    }
                });
    }

    /**
     * 上传图片的方法
     */
    public void updatePics(List<String> mDataPath, int type) {
        jzReleaseView.showProgress();
        // Replaces the list so parts from an earlier upload are not sent again.
        parts = new ArrayList<>();
        // Each path becomes one part under the form name "file" with the file's own name, in list
        // order. An empty list adds no parts.
        for (int i = 0; i < mDataPath.size(); i++) {
            File file = new File(mDataPath.get(i));
            RequestBody requestFile =
                    RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part part =
                    MultipartBody.Part.createFormData("file", file.getName(), requestFile);
            parts.add(part);
        }
        // The whole list goes out in a single updateImages request together with the caller's type
        // value.
        dataManager.updateImages(parts, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody body) {
                        try {
                            // string() reads the entire body into memory and closes it, so the
                            // body can be read only once here.
                            updateJson = body.string();
                        } catch (IOException e) {
                            // On a read failure the stack trace is printed and updateJson keeps
                            // its earlier value.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        jzReleaseView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (updateJson != null) {
                            JSONObject jsonObject;
                            try {
                                // The response is parsed as a JSON object with message, data and
                                // code keys.
                                jsonObject = new JSONObject(updateJson);
                                // message and data are read before code is checked. If either key
                                // is missing, getString throws JSONException, which is caught, so
                                // no view callback runs.
                                String msg = jsonObject.getString("message");
                                String images = jsonObject.getString("data");
                                // For example, {"code":1000,"message":"ok","data":"a.jpg"} calls
                                // updateImagesSuccess with "a.jpg", while any other code passes
                                // the message to updateImagesFailed.
                                if (jsonObject.getInt("code") == 1000) {
                                    jzReleaseView.updateImagesSuccess(images);
                                } else {
                                    jzReleaseView.updateImagesFailed(msg);
                                }
                            } catch (JSONException e) {
                                // A parse failure is only printed. Control falls through to
                                // hideProgress below.
                                e.printStackTrace();
                            }
                        }
                        // Runs whether or not parsing succeeded, so the indicator opened at the
                        // start of updatePics always closes on completion.
                        jzReleaseView.hideProgress();
                    }
                });
    }
}
