/*
 * Backs the personal, employer and company real-name certification screens. It loads existing
 * certification data and saved company-principal details, uploads single pictures, submits
 * certification, saves the principal's identity details, and sends and checks verification codes.
 * The four requests made directly here subscribe on the io scheduler, handle results on the
 * Android main thread, show progress first and hide it in both onError and onComplete. Code
 * sending, countdown and checking go to a VerificationCodeHelper and picture upload goes to a
 * PhotoHelper, both forwarding results to whichever CertificationView is attached when a callback
 * runs. onCreate must come first to create the DataManager that every request and both helpers
 * receive.
 */
package com.valtabex.qq.haolinghuowork.service.presenter;

import android.content.Context;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import com.valtabex.qq.haolinghuowork.base.BasePresenter;
import com.valtabex.qq.haolinghuowork.base.BaseView;
import com.valtabex.qq.haolinghuowork.service.manager.DataManager;
import com.valtabex.qq.haolinghuowork.service.model.AllCertificationData;
import com.valtabex.qq.haolinghuowork.service.model.CCUserIdInfoBean;
import com.valtabex.qq.haolinghuowork.service.view.CertificationView;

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
 * 个人、雇主、企业实名认证的presenter
 */
public class CertificationPresenter implements BasePresenter {
    private Context mContext;
    private CertificationView certificationView;
    private DataManager dataManager;
    private AllCertificationData mAllCertificationData;
    private CCUserIdInfoBean mCCUserIdInfoBean;
    /**
     * Raw reply text of the last certification submit, overwritten but never cleared between
     * calls.
     */
    private String realNameCertificationJson;
    /**
     * Raw reply of the last company-principal save, kept between onNext and onComplete.
     */
    private String saveCompanyUserInfoJson;
    //获取验证码、倒计时和校验，回调转给当前界面
    private final VerificationCodeHelper verificationCodeHelper = new VerificationCodeHelper() {
        @Override
        void getVerificationCodeSuccess(String code) {
            certificationView.getVerificationCodeSuccess(code);
        }

        @Override
        void getVerificationCodeFailed(String msg) {
            certificationView.getVerificationCodeFailed(msg);
        }

        @Override
        void checkVerificationCode() {
            certificationView.checkVerificationCode();
        }
    };
    //上传单张图片，回调转给当前界面
    private final PhotoHelper singlePicUpload = new PhotoHelper() {
        @Override
        BaseView view() {
            return certificationView;
        }

        @Override
        void updateSuccess(String data) {
            certificationView.updateSinglePicSuccess(data);
        }

        @Override
        void updateFailed(String msg) {
            certificationView.updateSinglePicFailed(msg);
        }
    };

    public CertificationPresenter(Context context) {
        this.mContext = context;
    }

    @Override
    public void onCreate() {
        // Until this runs dataManager is null, and the helpers would receive that null through
        // isSend and updateSinglePic.
        dataManager = new DataManager(mContext);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {
        // Clears the view reference; a new attachView is needed before further calls that report
        // to the screen.
        certificationView = null;
    }

    @Override
    public void pause() {
        //倒计时定时器销毁时也需要结束。
        verificationCodeHelper.cancelCountDown();
    }

    @Override
    public void attachView(BaseView view) {
        // A view that is not a CertificationView throws ClassCastException here.
        certificationView = (CertificationView) view;
    }

    /**
     * 点击获取验证码，进行判断是否合法，合法后发送验证码
     * @param type 验证类型(实名认证为4)
     */
    public void isSend(String phoneNumber, int type, TextView getVerificationCode) {
        // All validation and sending happen in the helper; this presenter fixes the fourth
        // argument to false and passes the text view along unchanged.
        verificationCodeHelper.isSend(dataManager, phoneNumber, type, false, getVerificationCode);
    }

    /**
     * 校验验证码(与服务器返回的验证码比较)
     */
    public boolean checkVerifyCode(EditText edtInputCode, String latestCode) {
        // Returns the helper's verdict unchanged; no state in this presenter is read or written.
        return verificationCodeHelper.checkVerifyCode(edtInputCode, latestCode);
    }

    //获取所有的实名认证信息
    public void getAllCertificationInfo() {
        certificationView.showProgress();
        dataManager.getAllCertificationInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<AllCertificationData>() {
                    @Override
                    public void onNext(AllCertificationData value) {
                        // Kept so onComplete can branch on the code after the stream ends.
                        mAllCertificationData = value;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        // The failure callback and hideProgress both run here, since onComplete
                        // never follows onError.
                        certificationView.getAllCertificationFailed("获取数据失败！");
                        certificationView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        // If no bean arrived, no result callback fires, but progress is still
                        // hidden below.
                        if (mAllCertificationData != null) {
                            if (mAllCertificationData.getCode() == 1000) {
                                certificationView.getAllCertificationSuccess(mAllCertificationData);
                            } else {
                                // Codes other than 1000 surface the server's message as the
                                // failure text.
                                certificationView.getAllCertificationFailed(mAllCertificationData.getMessage());
                            }
                        }
                        certificationView.hideProgress();
                    }
                });
    }

    //获取保存过的企业负责人实名信息
    public void getSaveCompanyPersonalInfo() {
        certificationView.showProgress();
        dataManager.getSaveCompanyPersonalInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<CCUserIdInfoBean>() {
                    @Override
                    public void onNext(CCUserIdInfoBean value) {
                        mCCUserIdInfoBean = value;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        certificationView.getUserPersonalInfoFailed("获取数据失败！");
                        certificationView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mCCUserIdInfoBean != null) {
                            if (mCCUserIdInfoBean.getCode() == 1000) {
                                // Only code 1000 counts as success, and the whole bean is handed
                                // to the view.
                                certificationView.getUserPersonalInfoSuccess(mCCUserIdInfoBean);
                            } else {
                                certificationView.getUserPersonalInfoFailed(mCCUserIdInfoBean.getMessage());
                            }
                        }
                        certificationView.hideProgress();
                    }
                });
    }

    //上传单张图片(身份证、logo、营业执照)，返回图片地址
    public void updateSinglePic(List<String> mDataPath, int type) {
        // Only the first path is uploaded; an empty list throws IndexOutOfBoundsException before
        // any request starts, and extra paths are ignored.
        singlePicUpload.updateSinglePic(dataManager, new File(mDataPath.get(0)), type);
    }

    //实名认证 type 1个人 2雇主 3企业
    public void realNameCertification(String businessLicense, String code, String employerName, String idCardBack,
                                      String idCardFront, String idCardNo, String introduce, String logo, String phone,
                                      String position, String scale, String truename, int type) {
        certificationView.showProgress();
        // All thirteen values go to DataManager unchanged and in the same order; nothing here
        // validates them.
        dataManager.realNameCertification(businessLicense, code, employerName, idCardBack, idCardFront, idCardNo,
                introduce, logo, phone, position, scale, truename, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody body) {
                        try {
                            // The whole body is read once; an IOException leaves the previous
                            // stored text in place.
                            realNameCertificationJson = body.string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        certificationView.certificationFailed("网络连接异常,请检查后重试");
                        certificationView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        // No stored text means no result callback, yet progress is still hidden
                        // after the if.
                        if (realNameCertificationJson != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(realNameCertificationJson);
                                // getString throws if the key is missing, so such a reply gets
                                // neither success nor failure and only prints the exception.
                                String msg = jsonObject.getString("message");
                                if (jsonObject.getInt("code") == 1000) {
                                    // Success passes the server's message text, not a fixed
                                    // string, to the view.
                                    certificationView.certificationSuccess(msg);
                                } else {
                                    certificationView.certificationFailed(msg);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        certificationView.hideProgress();
                    }
                });
    }

    //保存企业负责人实名信息
    public void saveCompanyUserInfo(String idCardBack, String idCardFront, String idCardNo, String phone,
                                    String position, String truename) {
        certificationView.showProgress();
        // Same pattern as realNameCertification: fixed network text on transport errors, the
        // server message on non-1000 codes, and progress hidden on every path.
        dataManager.saveCompanyPersonalInfo(idCardBack, idCardFront, idCardNo, phone, position, truename)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody body) {
                        try {
                            saveCompanyUserInfoJson = body.string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        certificationView.saveCompanyUserInfoFailed("网络连接异常,请检查后重试");
                        certificationView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (saveCompanyUserInfoJson != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(saveCompanyUserInfoJson);
                                String msg = jsonObject.getString("message");
                                if (jsonObject.getInt("code") == 1000) {
                                    certificationView.saveCompanyUserInfoSuccess(msg);
                                } else {
                                    certificationView.saveCompanyUserInfoFailed(msg);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        certificationView.hideProgress();
                    }
                });
    }
}
