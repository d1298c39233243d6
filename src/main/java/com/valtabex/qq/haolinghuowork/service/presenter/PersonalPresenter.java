/*
 * Drives the personal-profile and labor-info screens. Each request method shows the attached
 * PersonalView's progress dialog and runs a DataManager call on the io scheduler. It observes the
 * result on the main thread, reports success or failure back to the view and hides the progress
 * dialog at the end. Photo selection and cropping go through PhotoHelper's static methods with
 * this activity. Uploads go through two PhotoHelper instances whose callbacks are forwarded to
 * whichever view is attached at the time. attachView and onCreate must both run before any
 * request, since personalView and dataManager are used directly.
 */
package com.valtabex.qq.haolinghuowork.service.presenter;

import android.app.Activity;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.valtabex.qq.haolinghuowork.base.BasePresenter;
import com.valtabex.qq.haolinghuowork.base.BaseView;
import com.valtabex.qq.haolinghuowork.employers.activities.EmployerPersonalInfoActivity;
import com.valtabex.qq.haolinghuowork.service.manager.DataManager;
import com.valtabex.qq.haolinghuowork.service.model.LaborConfigBean;
import com.valtabex.qq.haolinghuowork.service.model.LaborHaveSetInfoBean;
import com.valtabex.qq.haolinghuowork.service.view.PersonalView;
import com.valtabex.qq.haolinghuowork.ui.activities.PerfectInfoActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.PersonalInfoActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人资料(完善信息、修改资料、头像)和劳务信息设置的presenter
 */
public class PersonalPresenter implements BasePresenter {
    private Activity mContext;
    private PersonalView personalView;
    private DataManager dataManager;
    /**
     * Raw reply text of perfectModifyPersonalInfo. onNext stores it and onComplete, which follows
     * onNext, parses it.
     */
    private String perfectModifyPersonalInfoJson;
    /**
     * Bean from getLaborConfigData, stored in onNext and checked in onComplete once the stream
     * ends.
     */
    private LaborConfigBean mLaborConfigBean;
    private LaborHaveSetInfoBean mLaborHaveSetInfoBean;
    private String setLaborInfoJson;
    //上传头像，回调转给当前界面
    private final PhotoHelper singlePicUpload = new PhotoHelper() {
        @Override
        BaseView view() {
            // Read each time a callback runs, so the upload reports to the view attached at that
            // moment, not the one attached when the helper was created.
            return personalView;
        }

        @Override
        void updateSuccess(String data) {
            personalView.updateSinglePicSuccess(data);
        }

        @Override
        void updateFailed(String msg) {
            personalView.updateSinglePicFailed(msg);
        }
    };
    //上传多张图片，回调转给当前界面
    private final PhotoHelper picsUpload = new PhotoHelper() {
        @Override
        BaseView view() {
            return personalView;
        }

        @Override
        void updateSuccess(String data) {
            personalView.updateImagesSuccess(data);
        }

        @Override
        void updateFailed(String msg) {
            personalView.updateImagesFailed(msg);
        }
    };

    public PersonalPresenter(Activity context) {
        this.mContext = context;
    }

    @Override
    public void onCreate() {
        // DataManager is built here and not in the constructor, so onCreate has to run before any
        // request method.
        dataManager = new DataManager(mContext);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {
        // Cleared on stop. attachView has to run again before the next request, because every
        // request method calls personalView directly.
        personalView = null;
    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(BaseView view) {
        // The cast assumes a PersonalView. Any other BaseView throws ClassCastException here.
        personalView = (PersonalView) view;
    }

    /**
     * 头像选择弹框
     * @param type 1完善信息 2个人资料 3雇主资料，拍照的文件名取各页面的常量
     */
    public void selectCityPopWindow(View parent, int type) {
        String fileName;
        // Example: type 1 picks PerfectInfoActivity's name and 2 picks PersonalInfoActivity's. Any
        // other value, not just 3, falls to EmployerPersonalInfoActivity's name.
        if (type == 1) {
            fileName = PerfectInfoActivity.IMAGE_FILE_NAME_ONE;
        } else if (type == 2) {
            fileName = PersonalInfoActivity.IMAGE_FILE_NAME;
        } else {
            fileName = EmployerPersonalInfoActivity.IMAGE_FILE_NAME_TWO;
        }
        // The camera option saves the photo under this name in the public DCIM directory. The
        // gallery option ignores it.
        PhotoHelper.popSelectPhoto(mContext, parent, fileName);
    }

    /**
     * 裁剪相册选择的图片，结果写入imageUri
     */
    public void startPhotoZoom(Uri uri, Uri imageUri) {
        PhotoHelper.startPhotoZoom(mContext, uri, imageUri);
    }

    /**
     * 裁剪拍照得到的图片，结果写入imageUri
     */
    public void cropImageUri(Uri uri, int outputX, int outputY, Uri imageUri) {
        PhotoHelper.cropImageUri(mContext, uri, outputX, outputY, imageUri);
    }

    //上传头像，返回图片地址
    public void updateSinglePic(Uri imageUri, int type) {
        // The upload reads the file at the URI's path component, so imageUri has to be a file URI
        // that points at the cropped image.
        singlePicUpload.updateSinglePic(dataManager, new File(imageUri.getPath()), type);
    }

    //完善和修改个人信息
    public void perfectModifyPersonalInfo(int age, String birthday, String headImage, int height,
                                          int id, String name, int sex, int weight) {
        // Every path through onError or onComplete hides this progress dialog again.
        personalView.showProgress();
        dataManager.perfectModifyPersonalInfo(age, birthday, headImage, height, id, name, sex, weight)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody body) {
                        try {
                            // Reads the whole body as text. onComplete parses it after the stream
                            // ends.
                            perfectModifyPersonalInfoJson = body.string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // String.valueOf turns a null exception message into the text "null", so
                        // the log call never gets a null string.
                        Log.i("error", String.valueOf(e.getMessage()));
                        personalView.modifyPersonalFailed("网络连接异常,请检查后重试");
                        personalView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        // If no text was stored, the parse is skipped and the view gets no result
                        // callback, only the hidden dialog. Code 1000 counts as success; any other
                        // code passes the server's message to the failure callback. A JSON error,
                        // such as a missing field or non-JSON text, is only printed.
                        if (perfectModifyPersonalInfoJson != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(perfectModifyPersonalInfoJson);
                                String msg = jsonObject.getString("message");
                                if (jsonObject.getInt("code") == 1000) {
                                    personalView.modifyPersonalSuccess(msg);
                                } else {
                                    personalView.modifyPersonalFailed(msg);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        personalView.hideProgress();
                    }
                });
    }

    //获取劳务配置信息
    public void getLaborConfigData() {
        personalView.showProgress();
        dataManager.getLaborConfigData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<LaborConfigBean>() {
                    @Override
                    public void onNext(LaborConfigBean value) {
                        // Stored so onComplete can check the bean's code once the stream ends.
                        mLaborConfigBean = value;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        personalView.getLaborConfigFailed("获取数据失败！");
                        personalView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mLaborConfigBean != null) {
                            // Same rule as the raw-JSON replies: code 1000 delivers the whole
                            // bean, and any other code delivers only its message.
                            if (mLaborConfigBean.getCode() == 1000) {
                                personalView.getLaborConfigSuccess(mLaborConfigBean);
                            } else {
                                personalView.getLaborConfigFailed(mLaborConfigBean.getMessage());
                            }
                        }
                        personalView.hideProgress();
                    }
                });
    }

    //获取已设置的劳务信息
    public void getHaveSetLaborInfo() {
        // Same flow as getLaborConfigData, storing the bean in mLaborHaveSetInfoBean and reporting
        // through the getHaveSetLaborInfo callbacks.
        personalView.showProgress();
        dataManager.getHaveSetLaborInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<LaborHaveSetInfoBean>() {
                    @Override
                    public void onNext(LaborHaveSetInfoBean value) {
                        mLaborHaveSetInfoBean = value;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        personalView.getHaveSetLaborInfoFailed("获取数据失败！");
                        personalView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mLaborHaveSetInfoBean != null) {
                            if (mLaborHaveSetInfoBean.getCode() == 1000) {
                                personalView.getHaveSetLaborInfoSuccess(mLaborHaveSetInfoBean);
                            } else {
                                personalView.getHaveSetLaborInfoFailed(mLaborHaveSetInfoBean.getMessage());
                            }
                        }
                        personalView.hideProgress();
                    }
                });
    }

    //上传多张图片，返回图片地址(逗号分隔)
    public void updatePics(List<String> mDataPath, int type) {
        // Each path in mDataPath becomes one multipart part. The image addresses come back through
        // updateImagesSuccess.
        picsUpload.updatePics(dataManager, mDataPath, type);
    }

    //设置劳务信息
    public void setLaborInfo(String certificate, String images, String industryTypeSkillIds,
                             String introduce, String serviceArea) {
        personalView.showProgress();
        // The five strings are passed to DataManager unchanged. The reply is handled like
        // perfectModifyPersonalInfo's but reported through the addLaborInfo callbacks.
        dataManager.setLaborInfo(certificate, images, industryTypeSkillIds, introduce, serviceArea)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody body) {
                        try {
                            setLaborInfoJson = body.string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        personalView.addLaborInfoFailed("网络连接异常,请检查后重试");
                        personalView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (setLaborInfoJson != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(setLaborInfoJson);
                                String msg = jsonObject.getString("message");
                                if (jsonObject.getInt("code") == 1000) {
                                    personalView.addLaborInfoSuccess(msg);
                                } else {
                                    personalView.addLaborInfoFailed(msg);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        personalView.hideProgress();
                    }
                });
    }
}
