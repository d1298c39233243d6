/*
 * Collects identity verification for the current user: real name, ID number, front and back ID
 * photos and an SMS code, plus employer name and introduction when the "type" extra is 2. On start
 * the presenter loads any earlier certification, and getAllCertificationSuccess pre-fills the form
 * from it. A photo pick runs a permission request, then the Matisse picker, then onActivityResult,
 * which previews the image and uploads it; updateSinglePicSuccess stores the returned string as
 * the front or back image. The whichPic field, set when a side is tapped, is shared by both
 * callbacks to decide which side a result belongs to. Submit validates the fields, checks the code
 * against latestCode and sends everything through realNameCertification.
 */
package com.valtabex.qq.haolinghuowork.ui.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.base.BaseOneActivity;
import com.valtabex.qq.haolinghuowork.constants.ConstantInfo;
import com.valtabex.qq.haolinghuowork.service.model.AllCertificationData;
import com.valtabex.qq.haolinghuowork.service.model.CCUserIdInfoBean;
import com.valtabex.qq.haolinghuowork.service.presenter.CertificationPresenter;
import com.valtabex.qq.haolinghuowork.service.view.CertificationView;
import com.valtabex.qq.haolinghuowork.utils.CustomDialog;
import com.valtabex.qq.haolinghuowork.utils.GifSizeFilter;
import com.valtabex.qq.haolinghuowork.utils.GlideEngine;
import com.valtabex.qq.haolinghuowork.utils.GlideUtil;
import com.valtabex.qq.haolinghuowork.utils.ToastUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

//个人认证
public class PersonalCertificationActivity extends BaseOneActivity implements CertificationView {
    @BindView(R.id.tv_user_register_phone)
    TextView tvUserRegisterPhone;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.iv_id_pic_positive)
    ImageView ivIdPicPositive;
    @BindView(R.id.iv_id_pic_reverse)
    ImageView ivIdPicReverse;
    @BindView(R.id.edt_input_user_real_name)
    EditText edtInputUserRealName;
    @BindView(R.id.edt_input_id_number)
    EditText edtInputIdNumber;
    @BindView(R.id.edt_input_code)
    EditText edtInputCode;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.edt_input_employer_name)
    EditText edtInputEmployerName;
    @BindView(R.id.edt_input_employer_introduce)
    EditText edtInputEmployerIntroduce;
    @BindView(R.id.rl_employer)
    RelativeLayout rlEmployer;
    @BindView(R.id.rl_employer_introduce)
    LinearLayout rlEmployerIntroduce;
    @BindView(R.id.v_line_employer)
    View vLineEmployer;
    @BindView(R.id.v_line_introduce)
    View vLineIntroduce;


    /**
     * Read from the intent extra "type" and defaulting to 0. Value 2 selects employer mode and any
     * other value gives the real-name title; it is also passed unchanged to realNameCertification.
     */
    private int type = 0;


    private GlideUtil glideUtil;
    /**
     * Each list holds the photo for one side, either a picker Uri or the server string from
     * pre-fill. Submit treats a non-empty list as "photo present".
     */
    private ArrayList mDataPositive, mDataReverse;
    /**
     * File paths from the most recent pick only; cleared on every picker result and handed to the
     * upload call.
     */
    private List<String> mDataPath;
    private CertificationPresenter certificationPresenter;
    /**
     * Both sides use this one request code; whichPic is what tells their results apart.
     */
    public static final int REQUEST_CODE_CHOOSE = 23;
    private CustomDialog customDialog;
    /**
     * Filled only by getVerificationCodeSuccess, so it stays null until a code has been requested
     * in this screen.
     */
    private String latestCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_certification;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        if (getIntent() != null) {
            type = getIntent().getIntExtra("type", 0);

            // Only in employer mode are the employer name and introduction rows, and their divider
            // lines, made visible here.
            if (type == 2) {
                tvTitle.setText("雇主认证");
                rlEmployer.setVisibility(View.VISIBLE);
                vLineEmployer.setVisibility(View.VISIBLE);
                rlEmployerIntroduce.setVisibility(View.VISIBLE);
                vLineIntroduce.setVisibility(View.VISIBLE);
            } else {
                tvTitle.setText("实名认证");
            }
        }

        mDataPositive = new ArrayList();
        mDataReverse = new ArrayList();
        mDataPath = new ArrayList();
        glideUtil = new GlideUtil();
        // Initial phone display; pre-fill may later replace it with the phone stored on the
        // server.
        tvUserRegisterPhone.setText(ConstantInfo.userPhone);
        customDialog = new CustomDialog(this, R.style.CustomDialog);

        // The view is attached before getAllCertificationInfo is called, so the response can reach
        // this activity's callbacks.
        certificationPresenter = new CertificationPresenter(this);
        certificationPresenter.onCreate();
        certificationPresenter.attachView(this);

        certificationPresenter.getAllCertificationInfo();
    }

    @OnClick({R.id.tv_get_code, R.id.iv_id_pic_positive, R.id.iv_id_pic_reverse, R.id.btn_id_certification, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code://获取验证码
                // Sends a code request for the stored user phone, passing tvGetCode to the
                // presenter along with it.
                certificationPresenter.isSend(ConstantInfo.userPhone, 4, tvGetCode);
                break;
            case R.id.iv_id_pic_positive://选择身份证正面照片
                // whichPic must be set before the picker opens, because onActivityResult and the
                // later upload callback both read it. The list is cleared first, so the size check
                // in addPositiveMainPicture passes and the old photo is replaced.
                whichPic = 1;
                mDataPositive.clear();
                addPositiveMainPicture();
                break;
            case R.id.iv_id_pic_reverse://选择身份证反面照片
                // Same flow as the front side, with whichPic 2 routing the result to the back
                // photo.
                whichPic = 2;
                mDataReverse.clear();
                addReverseMainPicture();
                break;
            case R.id.btn_id_certification://提交
                // Overwrites the member fields, including any values copied during pre-fill, with
                // the current text of the inputs.
                employerName = edtInputEmployerName.getText().toString();
                truename = edtInputUserRealName.getText().toString();
                idCardNo = edtInputIdNumber.getText().toString();
                code = edtInputCode.getText().toString();
                introduce = edtInputEmployerIntroduce.getText().toString();

                // The checks run in order and only the first failure is shown. A photo side counts
                // as present if its list is non-empty, whether from a new pick or from pre-fill.
                if ("".equals(truename)) {
                    ToastUtil.showToast("请输入您的真实姓名！");
                } else if ("".equals(idCardNo)) {
                    ToastUtil.showToast("请输入您的身份证号！");
                } else if (mDataPositive.size() == 0) {
                    ToastUtil.showToast("请输入身份证正面照！");
                } else if (mDataReverse.size() == 0) {
                    ToastUtil.showToast("请输入身份证反面照！");
                } else if ("".equals(code)) {
                    ToastUtil.showToast("请输入验证码！");
                } else {
                    //需要判断验证码
                    phone = ConstantInfo.userPhone;
                    // The employer-specific checks below run only after the entered code passes
                    // this comparison with latestCode.
                    if (certificationPresenter.checkVerifyCode(edtInputCode, latestCode)) {
                        if (type == 1) {
                            // idCardFront and idCardBack come from updateSinglePicSuccess or
                            // pre-fill. businessLicense, logo, position and scale are not assigned
                            // anywhere in this class, so they are sent as their initial empty
                            // strings.
                            certificationPresenter.realNameCertification(businessLicense, code, employerName, idCardBack, idCardFront, idCardNo, introduce, logo, phone, position, scale, truename, type);
                        } else if (type == 2) {
                            // Employer mode also requires an employer name and an introduction
                            // before submitting.
                            if ("".equals(employerName)) {
                                ToastUtil.showToast("请输入雇主名称！");
                            } else if ("".equals(introduce)) {
                                ToastUtil.showToast("请输入雇主介绍！");
                            } else {
                                certificationPresenter.realNameCertification(businessLicense, code, employerName, idCardBack, idCardFront, idCardNo, introduce, logo, phone, position, scale, truename, type);
                            }
                        }
                    }
                }
                break;
            case R.id.iv_back://返回
                finish();
                break;
        }
    }

    /**
     * 添加身份证正面照
     */
    private void addPositiveMainPicture() {
        // Allows at most one photo per side.
        if (mDataPositive.size() >= 1) {
            Toast.makeText(this, "上传图片不能超过1张", Toast.LENGTH_SHORT).show();
        } else {
            RxPermissions rxPermissions = new RxPermissions(this); // where this is an Activity or Fragment instance
            // RxPermissions emits a single combined Boolean, which is true only when both storage
            // and camera are granted.
            rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA).subscribe(new Observer<Boolean>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(Boolean aBoolean) {
                    if (aBoolean) {
                        Matisse.from(PersonalCertificationActivity.this)
                                .choose(MimeType.ofAll(), false)
                                .countable(true)
                                .capture(true)
                                .captureStrategy(new CaptureStrategy(true, "com.valtabex.qq.haolinghuowork.fileprovider"))
                                .maxSelectable(1 - mDataPositive.size())
                                .addFilter(new GifSizeFilter(320, 320, 5 * Filter.K * Filter.K))
                                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.qb_px_120))
                                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                                .thumbnailScale(0.85f)
                                .imageEngine(new GlideEngine())
                                .forResult(REQUEST_CODE_CHOOSE);
                    } else {
                        Toast.makeText(PersonalCertificationActivity.this, R.string.permission_request_denied, Toast.LENGTH_SHORT)
                                .show();
                    }
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            });
        }
    }

    /**
     * 添加身份证反面照片
     */
    private void addReverseMainPicture() {
        // Mirrors addPositiveMainPicture for the back side, sharing the same request code.
        if (mDataReverse.size() >= 1) {
            Toast.makeText(this, "上传图片不能超过1张", Toast.LENGTH_SHORT).show();
        } else {
            RxPermissions rxPermissions = new RxPermissions(this); // where this is an Activity or Fragment instance
            rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA).subscribe(new Observer<Boolean>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(Boolean aBoolean) {
                    if (aBoolean) {
                        Matisse.from(PersonalCertificationActivity.this)
                                .choose(MimeType.ofAll(), false)
                                .countable(true)
                                .capture(true)
                                .captureStrategy(new CaptureStrategy(true, "com.valtabex.qq.haolinghuowork.fileprovider"))
                                .maxSelectable(1 - mDataReverse.size())
                                .addFilter(new GifSizeFilter(320, 320, 5 * Filter.K * Filter.K))
                                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.qb_px_120))
                                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                                .thumbnailScale(0.85f)
                                .imageEngine(new GlideEngine())
                                .forResult(REQUEST_CODE_CHOOSE);
                    } else {
                        Toast.makeText(PersonalCertificationActivity.this, R.string.permission_request_denied, Toast.LENGTH_SHORT)
                                .show();
                    }
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick skips this block. Because the list was already cleared on tap, that
        // side is then empty, and submit reports the photo as missing.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            mDataPath.clear();
            if (whichPic == 1) {//身份证正面照
                mDataPositive.addAll(Matisse.obtainResult(data));
                // The preview uses the first Uri, which is the only one since at most one item is
                // selectable.
                glideUtil.attach(ivIdPicPositive).loadRectangleWithNull(mDataPositive.get(0).toString(), this);
            } else if (whichPic == 2) {//身份证反面照
                mDataReverse.addAll(Matisse.obtainResult(data));
                glideUtil.attach(ivIdPicReverse).loadRectangleWithNull(mDataReverse.get(0).toString(), this);
            }
            List<String> uris = Matisse.obtainPathResult(data);
            mDataPath.addAll(uris);
            // The upload result comes back in updateSinglePicSuccess, which reads whichPic at that
            // later moment to decide where to store it.
            certificationPresenter.updateSinglePic(mDataPath, 1);
        }
    }

    /**
     * These fields default to "" rather than null, so the "".equals checks and the submit call
     * receive empty strings for anything never filled.
     */
    private String businessLicense = "";
    private String code = "";
    private String employerName = "";
    private String idCardBack = "";
    private String idCardFront = "";
    private String idCardNo = "";
    private String introduce = "";
    private String logo = "";
    private String phone = "";
    private String position = "";
    private String scale = "";
    private String truename = "";
    //照片是放在正面还是反面，1、正面，2、反面
    private int whichPic = 1;


    @Override
    public void showProgress() {
        // Loading dialog shown and dismissed around presenter requests through showProgress and
        // hideProgress.
        customDialog.show();
    }

    @Override
    public void hideProgress() {
        customDialog.dismiss();
    }

    @Override
    public void certificationSuccess(String data) {
        // Employer submissions show a fixed pending-review message. Personal submissions set
        // ConstantInfo.isAuthType to 2 and show the server's message instead.
        if (type == 2) {
            ToastUtil.showToast("提交成功，等待后台审核！");
        } else {
            ConstantInfo.isAuthType = 2;
            ToastUtil.showToast(data);
        }
        // Result code 88 is returned to the launching screen before this one closes.
        setResult(88);
        finish();
    }

    @Override
    public void certificationFailed(String msg) {
        // Empty failure messages are dropped silently, so no toast appears.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(msg);
        }
    }

    @Override
    public void saveCompanyUserInfoSuccess(String data) {

    }

    @Override
    public void saveCompanyUserInfoFailed(String msg) {

    }

    @Override
    public void getUserPersonalInfoSuccess(CCUserIdInfoBean userIdInfoBean) {

    }

    @Override
    public void getUserPersonalInfoFailed(String msg) {

    }

    @Override
    public void getVerificationCodeSuccess(String data) {
        // Kept for the local comparison made by checkVerifyCode at submit.
        latestCode = data;
    }

    @Override
    public void getVerificationCodeFailed(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(msg);
        }
    }

    @Override
    public void checkVerificationCode() {
        // Feedback for a code mismatch.
        ToastUtil.showToast("验证码不正确！");
    }

    @Override
    public void updateSinglePicSuccess(String images) {
        // The returned string becomes the value sent as idCardFront or idCardBack at submit.
        if (whichPic == 1) {
            idCardFront = images;
        } else {
            idCardBack = images;
        }
    }

    @Override
    public void updateSinglePicFailed(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(msg);
        }
    }

    @Override
    public void getAllCertificationSuccess(AllCertificationData data) {
        // Both photo lists are cleared first, so when no earlier data is copied, both sides count
        // as missing.
        mDataPositive.clear();
        mDataReverse.clear();
        //填充原有的认证信息
        if (type == 2) {
            //雇主信息
            if (data.getData().getEmployerVo().getType().getValue() != 0) {
                truename = data.getData().getEmployerVo().getTruename();
                idCardNo = data.getData().getEmployerVo().getIdCardNo();
                idCardFront = data.getData().getEmployerVo().getIdCardFront();
                idCardBack = data.getData().getEmployerVo().getIdCardBack();
                phone = data.getData().getEmployerVo().getPhone();
                introduce = data.getData().getEmployerVo().getIntroduce();

                if (type == 2) {
                    employerName = data.getData().getEmployerVo().getEmployerName();
                    edtInputEmployerName.setText(data.getData().getEmployerVo().getEmployerName());
                }

                edtInputUserRealName.setText(data.getData().getEmployerVo().getTruename());
                edtInputIdNumber.setText(data.getData().getEmployerVo().getIdCardNo());
                // A side with an empty stored image is left out of its list, so the user must pick
                // that photo again.
                if (!"".equals(idCardFront)) {
                    mDataPositive.add(idCardFront);
                    glideUtil.attach(ivIdPicPositive).injectImageWithNull(data.getData().getEmployerVo().getIdCardFront());
                }
                if (!"".equals(idCardBack)) {
                    mDataReverse.add(idCardBack);
                    glideUtil.attach(ivIdPicReverse).injectImageWithNull(data.getData().getEmployerVo().getIdCardBack());
                }
                tvUserRegisterPhone.setText(data.getData().getEmployerVo().getPhone());
                // The code box is emptied so that a fresh code must be entered for every
                // submission.
                edtInputCode.setText("");
                edtInputEmployerIntroduce.setText(data.getData().getEmployerVo().getIntroduce());
            }
        } else {
            //个人信息
            if (data.getData().getUserVo().getType().getValue() != 0) {
                truename = data.getData().getUserVo().getTruename();
                idCardNo = data.getData().getUserVo().getIdCardNo();
                idCardFront = data.getData().getUserVo().getIdCardFront();
                idCardBack = data.getData().getUserVo().getIdCardBack();
                phone = data.getData().getUserVo().getPhone();
                edtInputUserRealName.setText(truename);
                edtInputIdNumber.setText(idCardNo);

                // Same rule as in employer mode: a non-empty stored image both fills the list and
                // is shown as the preview.
                if (!"".equals(idCardFront)) {
                    mDataPositive.add(idCardFront);
                    glideUtil.attach(ivIdPicPositive).injectImageWithNull(idCardFront);
                }
                if (!"".equals(idCardBack)) {
                    mDataReverse.add(idCardBack);
                    glideUtil.attach(ivIdPicReverse).injectImageWithNull(idCardBack);
                }
                tvUserRegisterPhone.setText(phone);
                edtInputCode.setText("");
            }
        }
    }

    /**
     * A failed load shows no message and leaves the form as built in init.
     */
    @Override
    public void getAllCertificationFailed(String msg) {

    }
}
