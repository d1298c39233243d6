package com.valtabex.qq.haolinghuowork.service.presenter;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import com.valtabex.qq.haolinghuowork.base.BasePresenter;
import com.valtabex.qq.haolinghuowork.base.BaseView;
import com.valtabex.qq.haolinghuowork.service.manager.DataManager;
import com.valtabex.qq.haolinghuowork.service.model.AllCertificationData;
import com.valtabex.qq.haolinghuowork.service.model.CCUserIdInfoBean;
import com.valtabex.qq.haolinghuowork.service.view.CertificationView;
import com.valtabex.qq.haolinghuowork.utils.CheckInternetUtil;
import com.valtabex.qq.haolinghuowork.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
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
    private String getVerificationCodeJson;
    private AllCertificationData mAllCertificationData;
    private CCUserIdInfoBean mCCUserIdInfoBean;
    private String updateSinglePicJson;
    private String realNameCertificationJson;
    private String saveCompanyUserInfoJson;
    CountDownTimer countDownTimer;

    public CertificationPresenter(Context context) {
        this.mContext = context;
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
        certificationView = null;
    }

    @Override
    public void pause() {
        //倒计时定时器销毁时也需要结束。
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer.onFinish();
        }
    }

    @Override
    public void attachView(BaseView view) {
        certificationView = (CertificationView) view;
    }

    /**
     * 点击获取验证码，进行判断是否合法，合法后发送验证码
     * @param type 验证类型(实名认证为4)
     */
    public void isSend(String phoneNumber, int type, TextView getVerificationCode) {
        //判断手机号是否合法。
        if (isMobile(phoneNumber)) {
            if (!CheckInternetUtil.isEnable()) {
                ToastUtil.showToast("网络连接异常,请检查后重试");
            } else {
                getVerificationCode(phoneNumber, type);
                startCountDown(getVerificationCode);
            }
        } else {
            ToastUtil.showToast("手机号输入不合法！");
        }
    }

    //获取验证码，服务器返回的验证码交给页面比较
    private void getVerificationCode(String phoneNumber, int type) {
        dataManager.sendVerificationCode(phoneNumber, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody body) {
                        try {
                            getVerificationCodeJson = body.string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", e.getMessage());
                        certificationView.getVerificationCodeFailed("获取验证码失败！");
                    }

                    @Override
                    public void onComplete() {
                        if (getVerificationCodeJson != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(getVerificationCodeJson);
                                String msg = jsonObject.getString("message");
                                if (jsonObject.getInt("code") == 1000) {
                                    certificationView.getVerificationCodeSuccess(jsonObject.getString("data"));
                                } else {
                                    certificationView.getVerificationCodeFailed(msg);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * 验证手机号是否合法
     */
    private static boolean isMobile(final String tel) {
        Pattern p = Pattern.compile("^((13[0-9])|(15[0-9])|(16[0-9])|(17[0-8])|(18[0-9])|(19[0-9])|(14[0-9]))\\d{8}$");
        Matcher m = p.matcher(tel);
        return m.matches();
    }

    /**
     * 更改获取验证码为倒计时
     */
    private void startCountDown(final TextView getVerificationCode) {
        countDownTimer = new CountDownTimer(1 * 60 * 1000, 1000) {

            @Override
            public void onTick(long millis) {
                if (getVerificationCode != null) {
                    getVerificationCode.setEnabled(false);
                    getVerificationCode.setText("剩余" + millis / 1000 + "秒");
                }
            }

            @Override
            public void onFinish() {
                if (getVerificationCode != null) {
                    getVerificationCode.setEnabled(true);
                    getVerificationCode.setText("重新获取验证码");
                }
            }
        };
        countDownTimer.start();
    }

    /**
     * 校验验证码(与服务器返回的验证码比较)
     */
    public boolean checkVerifyCode(EditText edtInputCode, String latestCode) {
        boolean checkResult = true;
        String inputCode = edtInputCode.getText().toString();
        if (!TextUtils.equals(latestCode, inputCode)) {
            certificationView.checkVerificationCode();
            checkResult = false;
        }
        return checkResult;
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
                        mAllCertificationData = value;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", e.getMessage());
                        certificationView.getAllCertificationFailed("获取数据失败！");
                        certificationView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mAllCertificationData != null) {
                            if (mAllCertificationData.getCode() == 1000) {
                                certificationView.getAllCertificationSuccess(mAllCertificationData);
                            } else {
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
                        Log.i("error", e.getMessage());
                        certificationView.getUserPersonalInfoFailed("获取数据失败！");
                        certificationView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mCCUserIdInfoBean != null) {
                            if (mCCUserIdInfoBean.getCode() == 1000) {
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
        File file = new File(mDataPath.get(0));
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        certificationView.showProgress();
        dataManager.updateSinglePic(part, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody body) {
                        try {
                            updateSinglePicJson = body.string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", e.getMessage());
                        certificationView.updateSinglePicFailed("网络连接异常,请检查后重试");
                        certificationView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (updateSinglePicJson != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(updateSinglePicJson);
                                String msg = jsonObject.getString("message");
                                if (jsonObject.getInt("code") == 1000) {
                                    certificationView.updateSinglePicSuccess(jsonObject.getString("data"));
                                } else {
                                    certificationView.updateSinglePicFailed(msg);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        certificationView.hideProgress();
                    }
                });
    }

    //实名认证 type 1个人 2雇主 3企业
    public void realNameCertification(String businessLicense, String code, String employerName, String idCardBack,
                                      String idCardFront, String idCardNo, String introduce, String logo, String phone,
                                      String position, String scale, String truename, int type) {
        certificationView.showProgress();
        dataManager.realNameCertification(businessLicense, code, employerName, idCardBack, idCardFront, idCardNo,
                introduce, logo, phone, position, scale, truename, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody body) {
                        try {
                            realNameCertificationJson = body.string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", e.getMessage());
                        certificationView.certificationFailed("网络连接异常,请检查后重试");
                        certificationView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (realNameCertificationJson != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(realNameCertificationJson);
                                String msg = jsonObject.getString("message");
                                if (jsonObject.getInt("code") == 1000) {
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
                        Log.i("error", e.getMessage());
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
