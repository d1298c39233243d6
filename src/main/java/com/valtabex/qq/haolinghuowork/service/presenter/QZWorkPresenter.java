/*
 * Connects a job-posting screen to the network layer. Each public request method asks DataManager
 * for an RxJava Observable, runs it on the IO scheduler, delivers it on the Android main thread,
 * and reports the outcome to the attached QZWorkView. onNext only stashes the response in a field.
 * onComplete then inspects it, treating response code 1000 as success and any other code as
 * failure carrying the server's message. Typed replies arrive as beans with getCode and
 * getMessage, while raw ResponseBody replies are read to a string and parsed with org.json.
 * onCreate must build the DataManager and attachView must set the view before any request method
 * runs, since every request method uses both at once.
 */
package com.valtabex.qq.haolinghuowork.service.presenter;

import android.content.Context;
import android.util.Log;

import com.valtabex.qq.haolinghuowork.base.BasePresenter;
import com.valtabex.qq.haolinghuowork.base.BaseView;
import com.valtabex.qq.haolinghuowork.service.manager.DataManager;
import com.valtabex.qq.haolinghuowork.service.model.CityAreaBean;
import com.valtabex.qq.haolinghuowork.service.model.QZConfigBean;
import com.valtabex.qq.haolinghuowork.service.model.QZDetailBean;
import com.valtabex.qq.haolinghuowork.service.model.QZListBean;
import com.valtabex.qq.haolinghuowork.service.model.ReleaseSuccessBean;
import com.valtabex.qq.haolinghuowork.service.view.QZWorkView;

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
 * Keeps one field per request kind to carry a response from onNext to onComplete; each such field
 * keeps its last value across calls of the same method.
 */
public class QZWorkPresenter implements BasePresenter {
    /**
     * Set by attachView and cleared by onStop; every callback below reaches the screen through
     * this reference.
     */
    private QZWorkView qzWorkView;
    /**
     * Null until onCreate runs, so no request method may be called before it.
     */
    private DataManager dataManager;
    /**
     * Used only to build the DataManager in onCreate.
     */
    private Context mContext;
    /**
     * Response holders, each written in onNext and read in onComplete of its own request method.
     */
    private QZConfigBean mQzConfigBean;
    private CityAreaBean mCityAreaBean;
    private QZListBean mQzListBean;
    private QZDetailBean mQzDetailBean;
    private ReleaseSuccessBean mReleaseSuccessBean;

    /**
     * Only stores the context; the DataManager is built later, in onCreate.
     */
    public QZWorkPresenter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onCreate() {
        dataManager = new DataManager(mContext);
    }

    @Override
    public void onStart() {

    }

    /**
     * Drops the view reference, so attachView must run again before further requests.
     */
    @Override
    public void onStop() {
        qzWorkView = null;
    }

    @Override
    public void pause() {

    }

    /**
     * The cast requires the given view to implement QZWorkView; any other BaseView throws
     * ClassCastException here.
     */
    @Override
    public void attachView(BaseView view) {
        this.qzWorkView = (QZWorkView) view;
    }

    /**
     * Shows progress, fetches the config bean for the given type, and hides progress on completion
     * and on error, so either terminal event takes the indicator down.
     */
    public void getQZConfigData(int type) {
        qzWorkView.showProgress();
        dataManager.getQZConfigData(type).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<QZConfigBean>() {
                    @Override
                    public void onNext(QZConfigBean qzConfigBean) {
                        mQzConfigBean = qzConfigBean;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // String.valueOf turns a null message into the text "null", so the log
                        // call always gets a non-null string.
                        Log.i("error", String.valueOf(e.getMessage()));
                        qzWorkView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        // A null bean means no response has arrived, and then the view gets
                        // neither success nor failure, only the hidden progress.
                        if (mQzConfigBean != null) {
                            // 1000 is the success code: a bean with code 1000 goes to
                            // getQZConfigDataSuccess, and any other code sends the bean's message
                            // to getQZConfigDataFailed.
                            if (mQzConfigBean.getCode() == 1000) {
                                qzWorkView.getQZConfigDataSuccess(mQzConfigBean);
                            } else {
                                qzWorkView.getQZConfigDataFailed(mQzConfigBean.getMessage());
                            }
                        }
                        qzWorkView.hideProgress();
                    }
                });
    }

    /**
     * No progress indicator here, and a transport error is only logged, so the view hears nothing
     * when the request itself fails.
     */
    public void getCityAreaData(String city) {
        dataManager.getCityAreaListData(city).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<CityAreaBean>() {
                    @Override
                    public void onNext(CityAreaBean cityAreaBean) {
                        mCityAreaBean = cityAreaBean;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {
                        if (mCityAreaBean != null) {
                            if (mCityAreaBean.getCode() == 1000) {
                                qzWorkView.getCityAreaDataSuccess(mCityAreaBean);
                            } else {
                                qzWorkView.getCityAreaDataFailed(mCityAreaBean.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * Forwards every filter unchanged to the full-time list request, with pageNo selecting the
     * page. Errors reach the view as a failure.
     */
    public void getFullTimeTaskList(int recommend, String cityCode, String companySize, String eduLevel, int fulltimeTypeId, int fulltimeTypeSkillId, String jobName, String lat, String lng, int pageNo, String regionCode, String streetCode, String salary, String workYear) {
        dataManager.getFullTimeWorkList(recommend, cityCode, companySize, eduLevel, fulltimeTypeId, fulltimeTypeSkillId, jobName, lat, lng, pageNo, regionCode, streetCode, salary, workYear).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new DefaultObserver<QZListBean>() {
            @Override
            public void onNext(QZListBean qzListBean) {
                mQzListBean = qzListBean;
            }

            @Override
            public void onError(Throwable e) {
                Log.i("error", String.valueOf(e.getMessage()));
                // Unlike most requests here, a transport error also reaches the view, as a fixed
                // message.
                qzWorkView.getQZListDataFailed("获取数据失败！");
            }

            @Override
            public void onComplete() {
                if (mQzListBean != null) {
                    if (mQzListBean.getCode() == 1000) {
                        qzWorkView.getQZListDataSuccess(mQzListBean);
                    } else {
                        qzWorkView.getQZListDataFailed(mQzListBean.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Shows progress while the detail of one task id loads; the location strings are passed
     * through unchanged.
     */
    public void getFullTimeDetail(int fulltimeTaskId, String lat, String lng) {
        qzWorkView.showProgress();
        dataManager.getFullTimeDetail(fulltimeTaskId, lat, lng).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new DefaultObserver<QZDetailBean>() {
            @Override
            public void onNext(QZDetailBean qzDetailBean) {
                mQzDetailBean = qzDetailBean;
            }

            @Override
            public void onError(Throwable e) {
                Log.i("error", String.valueOf(e.getMessage()));
                qzWorkView.hideProgress();
            }

            @Override
            public void onComplete() {
                if (mQzDetailBean != null) {
                    if (mQzDetailBean.getCode() == 1000) {
                        qzWorkView.getFullWorkDetailSuccess(mQzDetailBean);
                    } else {
                        qzWorkView.getFullWorkDetailFailed(mQzDetailBean.getMessage());
                    }
                }
                qzWorkView.hideProgress();
            }
        });
    }

    /**
     * Raw JSON of the last collect reply, shared between onNext and onComplete.
     */
    private String mJson;

    /**
     * The success text is chosen by type, not by collectType: type 1 gives the collect message and
     * any other value the cancel message, while failures show the server's message.
     */
    public void collectOrCancelEmployer(String collectType, int employerId, int type) {
        dataManager.fullTimeCollect(collectType, employerId, type).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new DefaultObserver<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    // ResponseBody.string reads and closes the whole body, so it can be read only
                    // this once; on an IOException the field keeps its earlier value.
                    mJson = responseBody.string();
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
                if (mJson != null) {
                    try {
                        // A reply missing "message" or "code" makes getString or getInt throw
                        // JSONException, which is caught below, so the view then gets no callback
                        // at all.
                        JSONObject jsonObject = new JSONObject(mJson);
                        String message = jsonObject.getString("message");
                        int code = jsonObject.getInt("code");
                        if (code == 1000) {
                            if (type == 1) {
                                qzWorkView.collectOrCancelSuccess("收藏成功！");
                            } else {
                                qzWorkView.collectOrCancelSuccess("取消收藏成功！");
                            }
                        } else {
                            qzWorkView.collectOrCancelFailed(message);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private String signQzJson;

    /**
     * Applies to a task with a resume id; progress is hidden after the parsed reply and after an
     * error alike.
     */
    public void gotoSignQzTask(int fulltimeTaskId, int userResumeId) {
        qzWorkView.showProgress();
        dataManager.qzTaskSign(fulltimeTaskId, userResumeId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new DefaultObserver<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    signQzJson = responseBody.string();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.i("error", String.valueOf(e.getMessage()));
                qzWorkView.hideProgress();
            }

            @Override
            public void onComplete() {
                if (signQzJson != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(signQzJson);
                        String message = jsonObject.getString("message");
                        int code = jsonObject.getInt("code");
                        // On success the view gets a fixed text, and the server message is used
                        // only on failure.
                        if (code == 1000) {
                            qzWorkView.signQzTaskSuccess("职位报名成功！");
                        } else {
                            qzWorkView.signQzTaskFailed(message);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                qzWorkView.hideProgress();
            }
        });
    }

    /**
     * Passes every posting field straight to DataManager in the same order; no progress is shown
     * and a transport error is only logged.
     */
    public void releaseQZTask(String companyName, String cityCode, String companyServiceContent,
                              String eduLevel, String effectiveDate, int fulltimeTypeSkillId, String images, String jobName,
                              String label, String lat, String lng, String salary, int platformFee,
                              String provinceCode, String regionCode, String requireCondition, int requireNum,
                              int reward, int rewardDay, int settlementType, String streetCode,
                              String workAddress, String workYear, int updateDays, String  bottomSalary,String
                                      countSalary, String totalSalary, String regionRequire, String nationRequire,
                              String restDay, String workOvertimePay, String overtimePay, String sequencePayTime, String trainDate,
                              String trainPay, String internship, String contractContent, String insurance,
                              String classSystem,String needAge, String companyWelfare) {
        dataManager.releaseQzTask(companyName, cityCode, companyServiceContent, eduLevel, effectiveDate,
                fulltimeTypeSkillId, images, jobName, label, lat, lng, salary, platformFee, provinceCode,
                regionCode, requireCondition, requireNum, reward, rewardDay, settlementType, streetCode,
                workAddress, workYear, updateDays,bottomSalary,countSalary,
                totalSalary, regionRequire,nationRequire, restDay, workOvertimePay,  overtimePay,  sequencePayTime,  trainDate,
                trainPay,  internship,  contractContent,  insurance, classSystem, needAge,  companyWelfare).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new DefaultObserver<ReleaseSuccessBean>() {
            @Override
            public void onNext(ReleaseSuccessBean releaseSuccessBean) {
                mReleaseSuccessBean = releaseSuccessBean;
            }

            @Override
            public void onError(Throwable e) {
                Log.i("error", String.valueOf(e.getMessage()));
            }

            @Override
            public void onComplete() {
                // A code of 1000 hands the whole bean to the view; any other code passes only its
                // message.
                if (mReleaseSuccessBean != null) {
                    if (mReleaseSuccessBean.getCode() == 1000) {
                        qzWorkView.releaseQzTaskSuccess(mReleaseSuccessBean);
                    } else {
                        qzWorkView.releaseQzTaskFailed(mReleaseSuccessBean.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Multipart parts of the current upload, rebuilt from scratch on each updatePics call.
     */
    List<MultipartBody.Part> parts;

    /**
     * Uploads the files at the given paths in one multipart request and hands the reply's "data"
     * string to the view.
     */
    public void updatePics(List<String> mDataPath, int type) {
        qzWorkView.showProgress();
        parts = new ArrayList<>();
        // One part per path, each under the form field name "file" with the file's own name; an
        // empty list still reaches updateImages, with no parts.
        for (int i = 0; i < mDataPath.size(); i++) {
            File file = new File(mDataPath.get(i));
            // A File-backed OkHttp body reads the file only when the request is written, so an
            // unreadable path fails then, in onError, not here.
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
            parts.add(body);
        }
        dataManager.updateImages(parts, type).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            updateJson = responseBody.string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        qzWorkView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        String images;
                        if (updateJson != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(updateJson);
                                String message = jsonObject.getString("message");
                                // "data" is read before "code", so a reply without a data field
                                // throws JSONException even when it reports failure, and neither
                                // images callback runs; hideProgress below still does.
                                images = jsonObject.getString("data");
                                int code = jsonObject.getInt("code");
                                if (code == 1000) {
                                    qzWorkView.updateImagesSuccess(images);
                                } else {
                                    qzWorkView.updateImagesFailed(message);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        qzWorkView.hideProgress();
                    }
                });
    }

    /**
     * Raw JSON of the last upload reply; it is declared after updatePics, which uses it, and Java
     * field order does not affect that.
     */
    private String updateJson;
    /**
     * Raw JSON of the last add-label reply.
     */
    private String addLabelJson;

    /**
     * Adds a label by name; like the delete call it shows no progress and only logs transport
     * errors.
     */
    public void addQzLabel(String labelName) {
        dataManager.addQzLabel(labelName).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new DefaultObserver<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    addLabelJson = responseBody.string();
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
                // Same rule as the other raw replies: code 1000 gives a fixed success text, any
                // other code the server's message.
                if (addLabelJson != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(addLabelJson);
                        String message = jsonObject.getString("message");
                        int code = jsonObject.getInt("code");
                        if (code == 1000) {
                            qzWorkView.addLabelSuccess("添加标签成功！");
                        } else {
                            qzWorkView.addLabelFailed(message);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Raw JSON of the last delete-label reply.
     */
    private String deleteLabelJson;

    /**
     * Deletes a label by id, parsing the reply by the same message and code rule as addQzLabel.
     */
    public void deleteQzLabel(int labelId) {
        dataManager.deleteQzLabel(labelId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new DefaultObserver<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    deleteLabelJson = responseBody.string();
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
                if (deleteLabelJson != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(deleteLabelJson);
                        String message = jsonObject.getString("message");
                        int code = jsonObject.getInt("code");
                        if (code == 1000) {
                            qzWorkView.deleteLabelSuccess("删除标签成功！");
                        } else {
                            qzWorkView.deleteLabelFailed(message);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
