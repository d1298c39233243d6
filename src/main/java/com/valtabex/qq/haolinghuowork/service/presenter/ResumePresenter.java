/*
 * Runs the resume screens' work: it loads configuration, the resume list and details, creates a
 * resume in four steps, edits and deletes resumes, and handles avatar selection, cropping and
 * image upload. Each request runs on the io scheduler, is observed on the main thread and is
 * tracked in a shared CompositeDisposable. It shows progress on the attached ResumeView until the
 * error or completion callback hides it. A reply with code 1000 goes to the success callback, and
 * any other code goes to the failure callback with the server's message. onCreate must run first
 * so that dataManager exists, and attachView must run before anything that touches the view.
 */
package com.valtabex.qq.haolinghuowork.service.presenter;

import android.app.Activity;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.valtabex.qq.haolinghuowork.base.BasePresenter;
import com.valtabex.qq.haolinghuowork.base.BaseView;
import com.valtabex.qq.haolinghuowork.service.manager.DataManager;
import com.valtabex.qq.haolinghuowork.service.model.FirstCreateResumeBean;
import com.valtabex.qq.haolinghuowork.service.model.QZConfigBean;
import com.valtabex.qq.haolinghuowork.service.model.ResumeDetailBean;
import com.valtabex.qq.haolinghuowork.service.model.ResumeListBean;
import com.valtabex.qq.haolinghuowork.service.view.ResumeView;
import com.valtabex.qq.haolinghuowork.ui.activities.CreateResumeFirstActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.ModifyResumeActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 简历(列表、详情、创建、修改、删除、头像和图片上传)的presenter
 */
public class ResumePresenter implements BasePresenter {
    /**
     * Typed as Activity because the photo helpers need it and selectCityPopWindow checks which
     * screen is hosting the presenter.
     */
    private Activity mContext;
    private ResumeView resumeView;
    private DataManager dataManager;
    /**
     * Collects every request subscription so that onStop can dispose them all with one clear() and
     * still accept later ones.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * These result fields carry each reply from onNext to onComplete. They are not reset between
     * calls.
     */
    private QZConfigBean mQZConfigBean;
    private ResumeListBean mResumeListBean;
    private ResumeDetailBean mResumeDetailBean;
    private String deleteMyResumeJson;
    /**
     * Shared by createResumeFirst and by the observer used for steps two to four, so each step's
     * reply overwrites the previous one.
     */
    private FirstCreateResumeBean mFirstCreateResumeBean;
    private String editorResumeJson;
    //上传头像，回调转给当前界面
    private final PhotoHelper singlePicUpload = new PhotoHelper() {
        // Both upload helpers are built along with the presenter but read resumeView through
        // view() each time it is called, so they follow attachView and onStop without being
        // rebuilt.
        @Override
        BaseView view() {
            return resumeView;
        }

        @Override
        void updateSuccess(String data) {
            // Avatar results go to the single-picture callbacks, which keeps them apart from the
            // multi-image results below.
            resumeView.updateSinglePicSuccess(data);
        }

        @Override
        void updateFailed(String msg) {
            resumeView.updateSinglePicFailed(msg);
        }
    };
    //上传多张图片，回调转给当前界面
    private final PhotoHelper picsUpload = new PhotoHelper() {
        @Override
        BaseView view() {
            return resumeView;
        }

        @Override
        void updateSuccess(String data) {
            // Multi-image results go to the image-list callbacks.
            resumeView.updateImagesSuccess(data);
        }

        @Override
        void updateFailed(String msg) {
            resumeView.updateImagesFailed(msg);
        }
    };

    public ResumePresenter(Activity context) {
        // Only stores the Activity. dataManager stays null until onCreate.
        this.mContext = context;
    }

    @Override
    public void onCreate() {
        // Every request and both upload methods use dataManager, so this has to come first.
        dataManager = new DataManager(mContext);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {
        // Cancels pending requests before the view is set to null, so no late callback reaches it.
        // From then on the upload helpers' view() also returns null.
        compositeDisposable.clear();
        resumeView = null;
    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(BaseView view) {
        // The cast throws ClassCastException if the screen passes a BaseView that is not a
        // ResumeView.
        resumeView = (ResumeView) view;
    }

    //获取全职配置数据(学历、工作年限、薪资)
    public void getQZConfigData() {
        resumeView.showProgress();
        // Always requests with the argument 1. On code 1000 the view gets the whole bean.
        dataManager.getQZConfigData(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(compositeDisposable::add)
                .subscribe(new DefaultObserver<QZConfigBean>() {
                    @Override
                    public void onNext(QZConfigBean value) {
                        mQZConfigBean = value;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        resumeView.getQZConfigDataFailed("获取数据失败！");
                        resumeView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        // If onNext stored no bean, only the progress indicator is hidden.
                        if (mQZConfigBean != null) {
                            if (mQZConfigBean.getCode() == 1000) {
                                resumeView.getQZConfigDataSuccess(mQZConfigBean);
                            } else {
                                resumeView.getQZConfigDataFailed(mQZConfigBean.getMessage());
                            }
                        }
                        resumeView.hideProgress();
                    }
                });
    }

    //我的简历列表
    public void getResumeListData() {
        resumeView.showProgress();
        // Takes no parameters. The parsed ResumeListBean goes to the view whole when the code is
        // 1000.
        dataManager.getResumeListData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(compositeDisposable::add)
                .subscribe(new DefaultObserver<ResumeListBean>() {
                    @Override
                    public void onNext(ResumeListBean value) {
                        mResumeListBean = value;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        resumeView.getResumeListDataFailed("获取数据失败！");
                        resumeView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mResumeListBean != null) {
                            if (mResumeListBean.getCode() == 1000) {
                                resumeView.getResumeListDataSuccess(mResumeListBean);
                            } else {
                                resumeView.getResumeListDataFailed(mResumeListBean.getMessage());
                            }
                        }
                        resumeView.hideProgress();
                    }
                });
    }

    //简历详情
    public void getResumeDetail(int id) {
        resumeView.showProgress();
        // The id selects which resume is fetched, and a failed reply passes on the bean's message.
        dataManager.getResumeDetailData(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(compositeDisposable::add)
                .subscribe(new DefaultObserver<ResumeDetailBean>() {
                    @Override
                    public void onNext(ResumeDetailBean value) {
                        mResumeDetailBean = value;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        resumeView.getResumeDetailFailed("获取数据失败！");
                        resumeView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mResumeDetailBean != null) {
                            if (mResumeDetailBean.getCode() == 1000) {
                                resumeView.getResumeDetailSuccess(mResumeDetailBean);
                            } else {
                                resumeView.getResumeDetailFailed(mResumeDetailBean.getMessage());
                            }
                        }
                        resumeView.hideProgress();
                    }
                });
    }

    //删除简历
    public void deleteMyResume(int id) {
        resumeView.showProgress();
        // Deletion replies are read as raw JSON, and only their code and message fields are used.
        dataManager.deleteMyResume(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(compositeDisposable::add)
                .subscribe(new DefaultObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody body) {
                        try {
                            deleteMyResumeJson = body.string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        resumeView.deleteResumeFailed("网络连接异常,请检查后重试");
                        resumeView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (deleteMyResumeJson != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(deleteMyResumeJson);
                                String msg = jsonObject.getString("message");
                                // Trace: {"code":1000,"message":"deleted"} calls
                                // deleteResumeSuccess("deleted"), while
                                // {"code":2001,"message":"x"} calls deleteResumeFailed("x").
                                if (jsonObject.getInt("code") == 1000) {
                                    resumeView.deleteResumeSuccess(msg);
                                } else {
                                    resumeView.deleteResumeFailed(msg);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        // Runs even after a JSONException, so the indicator does not stay visible.
                        resumeView.hideProgress();
                    }
                });
    }

    //创建简历第一步(基本信息)
    public void createResumeFirst(String avatar, String truename, int sex, String phone, String weChat,
                                  String birthday, String eduLevel, String workYear, int type) {
        resumeView.showProgress();
        // Step one sends the basic fields, and on success the view receives the whole
        // FirstCreateResumeBean.
        dataManager.createResumeFirst(avatar, truename, sex, phone, weChat, birthday, eduLevel, workYear, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(compositeDisposable::add)
                .subscribe(new DefaultObserver<FirstCreateResumeBean>() {
                    @Override
                    public void onNext(FirstCreateResumeBean value) {
                        mFirstCreateResumeBean = value;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        resumeView.firstCreateResumeFailed("网络连接异常,请检查后重试");
                        resumeView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mFirstCreateResumeBean != null) {
                            if (mFirstCreateResumeBean.getCode() == 1000) {
                                resumeView.firstCreateResumeSuccess(mFirstCreateResumeBean);
                            } else {
                                resumeView.firstCreateResumeFailed(mFirstCreateResumeBean.getMessage());
                            }
                        }
                        resumeView.hideProgress();
                    }
                });
    }

    //创建简历第二步(求职意向)
    public void createResumeSecond(int id, String position, String salary, int status, String area, int type) {
        resumeView.showProgress();
        // Uses the shared observer, so step two's results come through the second-step callbacks.
        dataManager.createResumeSecond(id, position, salary, status, area, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(compositeDisposable::add)
                .subscribe(createResumeNextObserver());
    }

    //创建简历第三步(工作经历)
    public void createResumeThree(int id, String workExperience, String comment, String images, int type) {
        resumeView.showProgress();
        // Also uses the shared observer, so step three reports through secondCreateResumeSuccess
        // and secondCreateResumeFailed.
        dataManager.createResumeThree(id, workExperience, comment, images, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(compositeDisposable::add)
                .subscribe(createResumeNextObserver());
    }

    //创建简历第四步(教育经历)
    public void createResumeFour(int id, String school, String mbti, String entranceTime, String graduationTime,
                                 String certificate) {
        resumeView.showProgress();
        // Step four reports through the same second-step callbacks as steps two and three.
        dataManager.createResumeFour(id, school, mbti, entranceTime, graduationTime, certificate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(compositeDisposable::add)
                .subscribe(createResumeNextObserver());
    }

    //创建简历第二、三、四步共用的回调
    private DefaultObserver<FirstCreateResumeBean> createResumeNextObserver() {
        // A new observer is made for each call because a DefaultObserver may be subscribed only
        // once. Every instance writes to the shared mFirstCreateResumeBean field.
        return new DefaultObserver<FirstCreateResumeBean>() {
            @Override
            public void onNext(FirstCreateResumeBean value) {
                mFirstCreateResumeBean = value;
            }

            @Override
            public void onError(Throwable e) {
                Log.i("error", String.valueOf(e.getMessage()));
                // Transport failures from steps two, three and four all produce this same network
                // message.
                resumeView.secondCreateResumeFailed("网络连接异常,请检查后重试");
                resumeView.hideProgress();
            }

            @Override
            public void onComplete() {
                if (mFirstCreateResumeBean != null) {
                    if (mFirstCreateResumeBean.getCode() == 1000) {
                        resumeView.secondCreateResumeSuccess(mFirstCreateResumeBean);
                    } else {
                        resumeView.secondCreateResumeFailed(mFirstCreateResumeBean.getMessage());
                    }
                }
                resumeView.hideProgress();
            }
        };
    }

    //修改简历
    public void editorResume(String avatar, String truename, int sex, String phone, String weChat, String birthday,
                             String eduLevel, String workYear, int id, String position, String salary, int status,
                             String area, String workExperience, String school, String comment, String certificate) {
        resumeView.showProgress();
        // All seventeen fields go out in one request. On success the view receives only the
        // server's message, not updated data.
        dataManager.editorResume(avatar, truename, sex, phone, weChat, birthday, eduLevel, workYear, id, position, salary,
                status, area, workExperience, school, comment, certificate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(compositeDisposable::add)
                .subscribe(new DefaultObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody body) {
                        try {
                            editorResumeJson = body.string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        resumeView.editorResumeFailed("网络连接异常,请检查后重试");
                        resumeView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (editorResumeJson != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(editorResumeJson);
                                String msg = jsonObject.getString("message");
                                // Trace: {"code":1000,"message":"ok"} calls
                                // editorResumeSuccess("ok"), and any other code passes its message
                                // to editorResumeFailed.
                                if (jsonObject.getInt("code") == 1000) {
                                    resumeView.editorResumeSuccess(msg);
                                } else {
                                    resumeView.editorResumeFailed(msg);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        // The indicator is hidden whether or not the reply could be read.
                        resumeView.hideProgress();
                    }
                });
    }

    /**
     * 头像选择弹框，拍照的文件名取所在页面的常量
     */
    public void selectCityPopWindow(View parent) {
        // Picks the camera file name from the hosting screen: ModifyResumeActivity's constant when
        // that activity is the host, and CreateResumeFirstActivity's constant for every other
        // host.
        if (mContext instanceof ModifyResumeActivity) {
            PhotoHelper.popSelectPhoto(mContext, parent, ModifyResumeActivity.IMAGE_FILE_NAME);
        } else {
            PhotoHelper.popSelectPhoto(mContext, parent, CreateResumeFirstActivity.IMAGE_FILE_NAME);
        }
    }

    /**
     * 裁剪相册选择的图片，结果写入imageUri
     */
    public void startPhotoZoom(Uri uri, Uri imageUri) {
        // Passes the call to PhotoHelper together with the stored Activity.
        PhotoHelper.startPhotoZoom(mContext, uri, imageUri);
    }

    /**
     * 裁剪拍照得到的图片，结果写入imageUri
     */
    public void cropImageUri(Uri uri, int outputX, int outputY, Uri imageUri) {
        // outputX and outputY are passed through unchanged as the requested crop size.
        PhotoHelper.cropImageUri(mContext, uri, outputX, outputY, imageUri);
    }

    //上传头像，返回图片地址
    public void updateSinglePic(Uri imageUri, int type) {
        // Only the URI's path is used to build the File, so imageUri must be a file URI whose path
        // names the image. Results reach the view through singlePicUpload's callbacks.
        singlePicUpload.updateSinglePic(dataManager, new File(imageUri.getPath()), type);
    }

    //上传多张图片，返回图片地址(逗号分隔)
    public void updatePics(List<String> mDataPath, int type) {
        // mDataPath holds the images' paths. Results reach updateImagesSuccess or
        // updateImagesFailed through picsUpload.
        picsUpload.updatePics(dataManager, mDataPath, type);
    }
}
