/*
 * Collects a company contact's identity details (name, ID number, position, phone, front and back
 * ID photos and an SMS code) and submits them through CertificationPresenter. Starting values
 * arrive as intent extras and fill the form. Each photo is picked with Matisse after a runtime
 * permission check and shown at once from its local Uri. It is then uploaded, and the string the
 * upload returns replaces idCardFront or idCardBack. The whichPic field ties a pick to its
 * activity result and to the upload callback, so only one photo flow can be tracked at a time. On
 * a successful save the activity returns result code 122 carrying latestCode and closes.
 */
package com.valtabex.qq.haolinghuowork.employers.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.base.BaseOneActivity;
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
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class CompanyCertificationPersonalInfoActivity extends BaseOneActivity implements CertificationView {

    @BindView(R.id.edt_input_user_real_name)
    EditText edtInputUserRealName;
    @BindView(R.id.edt_input_id_number)
    EditText edtInputIdNumber;
    @BindView(R.id.edt_input_company_position)
    EditText edtInputCompanyPosition;
    @BindView(R.id.edt_input_code)
    EditText edtInputCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.tv_input_phone)
    EditText tvInputPhone;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_id_pic_positive)
    ImageView ivIdPicPositive;
    @BindView(R.id.iv_id_pic_reverse)
    ImageView ivIdPicReverse;
    /**
     * Uris returned by Matisse for each side of the card, kept in a raw list whose first element's
     * toString is handed to Glide; each list is cleared before every pick, so it holds at most one
     * pick's results.
     */
    private ArrayList mDataPositive;
    private ArrayList mDataReverse;
    /**
     * File paths from the most recent pick only; cleared on every accepted result and passed to
     * the upload call.
     */
    private List<String> mDataPath;
    private CustomDialog customDialog;
    private CertificationPresenter certificationPresenter;
    /**
     * Both pickers launch with this one code, but onActivityResult compares against the literal
     * 23, so changing this constant alone would stop results from being handled.
     */
    public static final int REQUEST_CODE_CHOOSE = 23;
    /**
     * 1 means the front photo and 2 the back; set on click and read again in onActivityResult and
     * updateSinglePicSuccess.
     */
    private int whichPic=1;
    /**
     * The photo fields hold either intent values or upload results; the empty string is what
     * submit validation treats as not yet uploaded.
     */
    private String idCardBack = "";
    private String idCardFront = "";
    private String idCardNo = "";
    private String phone = "";
    private String position = "";
    private String truename = "";
    @Override
    protected int getLayoutId() {
        return R.layout.activity_company_personal_info;
    }

    private GlideUtil glideUtil;
    /**
     * Null until getVerificationCodeSuccess runs in this activity instance.
     */
    private String latestCode;
    @Override
    protected void init(Bundle savedInstanceState) {
        tvTitle.setText("个人信息");
        glideUtil = new GlideUtil();
        // getStringExtra returns null for an absent key, and "".equals(null) is false, so a
        // missing photo extra takes the load branch with null and later passes the empty-string
        // checks on submit.
        if (getIntent() != null) {
            idCardBack = getIntent().getStringExtra("idCardBack");
            idCardFront = getIntent().getStringExtra("idCardFront");
            idCardNo = getIntent().getStringExtra("idCardNo");
            phone = getIntent().getStringExtra("phone");
            position = getIntent().getStringExtra("position");
            truename = getIntent().getStringExtra("truename");
            if ("".equals(idCardFront)) {
                ivIdPicPositive.setImageResource(R.mipmap.shenfenzhengmian);
            } else {
                glideUtil.attach(ivIdPicPositive).loadRectangleWithNull(idCardFront, this);
            }
            if ("".equals(idCardBack)) {
                ivIdPicReverse.setImageResource(R.mipmap.shenfenzhengbeimian);
            } else {
                glideUtil.attach(ivIdPicReverse).loadRectangleWithNull(idCardBack, this);
            }
            edtInputUserRealName.setText(truename);
            edtInputIdNumber.setText(idCardNo);
            edtInputCompanyPosition.setText(position);
            tvInputPhone.setText(phone);
        }
        mDataPositive = new ArrayList();
        mDataReverse = new ArrayList();
        mDataPath = new ArrayList<>();
        customDialog = new CustomDialog(this, R.style.CustomDialog);
        // The presenter is created, started and given this view here, after the form is filled;
        // every click path below calls into it.
        certificationPresenter = new CertificationPresenter(this);
        certificationPresenter.onCreate();
        certificationPresenter.attachView(this);

    }

    @OnClick({R.id.btn_id_certification, R.id.iv_id_pic_positive, R.id.iv_id_pic_reverse, R.id.tv_get_code, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_id_certification:
                // Text fields are re-read on submit so edits override the intent values, while the
                // photo fields change only through upload callbacks.
                truename = edtInputUserRealName.getText().toString();
                idCardNo = edtInputIdNumber.getText().toString();
                position = edtInputCompanyPosition.getText().toString();
                phone = tvInputPhone.getText().toString();
                // Checks run in order (name, ID number, phone, position, front photo, back photo,
                // then code), and only the first failing field produces a toast per click.
                if ("".equals(truename)) {
                    ToastUtil.showToast("请输入真实姓名！");
                } else if ("".equals(idCardNo)) {
                    ToastUtil.showToast("请输入身份证号！");
                } else if ("".equals(phone)) {
                    ToastUtil.showToast("请输入手机号！");
                } else if ("".equals(position)) {
                    ToastUtil.showToast("请输入您在公司担任的职位！");
                } else if ("".equals(idCardFront)) {
                    ToastUtil.showToast("请上传身份证正面照！");
                } else if ("".equals(idCardBack)) {
                    ToastUtil.showToast("请上传身份证反面照！");
                } else if (certificationPresenter.checkVerifyCode(edtInputCode, latestCode)) {
                    certificationPresenter.saveCompanyUserInfo( idCardBack, idCardFront, idCardNo, phone, position, truename);
                }
                break;
            case R.id.tv_get_code:
                // Phone is read afresh so the code goes to whatever number is typed now; the 4 and
                // the button view are passed to the presenter unchanged.
                phone = tvInputPhone.getText().toString();
                if ("".equals(phone)) {
                    ToastUtil.showToast("请先输入手机号！");
                } else {
                    certificationPresenter.isSend(phone, 4, tvGetCode);
                }
                break;
            case R.id.iv_id_pic_positive:
                // whichPic must be set before the picker opens so the result and the later upload
                // land on the front slot. Clearing the list makes its size 0, so the limit check
                // in addPositiveMainPicture passes and maxSelectable becomes 1 - 0 = 1.
                whichPic=1;
                mDataPositive.clear();
                addPositiveMainPicture();
                break;
            case R.id.iv_id_pic_reverse:
                whichPic=2;
                mDataReverse.clear();
                addReverseMainPicture();
                break;
        }
    }

    /**
     * Refuses with a toast when a front picture is already held; otherwise asks for storage and
     * camera permission and opens the Matisse picker, whose result arrives in onActivityResult.
     */
    private void addPositiveMainPicture() {
        if (mDataPositive.size() >= 1) {
            Toast.makeText(this, "上传图片不能超过1张", Toast.LENGTH_SHORT).show();
        } else {
            RxPermissions rxPermissions = new RxPermissions(this);
            // RxPermissions emits a single Boolean for request(...) that is true only when every
            // requested permission is granted.
            rxPermissions
                    .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA)
                    .subscribe(new Observer<Boolean>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Boolean aBoolean) {
                            if (aBoolean) {
                                // The picker accepts every MimeType, offers camera capture through
                                // the app's FileProvider authority, allows one item and locks to
                                // portrait; forResult routes the pick back under
                                // REQUEST_CODE_CHOOSE.
                                Matisse.from(CompanyCertificationPersonalInfoActivity.this)
                                        .choose(MimeType.ofAll(), false)
                                        .countable(true)
                                        .capture(true)
                                        .captureStrategy(new CaptureStrategy(true, "com.valtabex.qq.haolinghuowork.fileprovider"))
                                        .maxSelectable(1 - mDataPositive.size())
                                        .addFilter(new GifSizeFilter(320, 320, 5 * 1024 * 1024))
                                        .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.qb_px_120))
                                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                                        .thumbnailScale(0.85f)
                                        .imageEngine(new GlideEngine())
                                        .forResult(REQUEST_CODE_CHOOSE);

                            } else {
                                Toast.makeText(CompanyCertificationPersonalInfoActivity.this, R.string.permission_request_denied, Toast.LENGTH_SHORT)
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
     * Same flow as addPositiveMainPicture, but counts and limits against mDataReverse.
     */
    private void addReverseMainPicture() {
        if (mDataReverse.size() >= 1) {
            Toast.makeText(this, "上传图片不能超过1张", Toast.LENGTH_SHORT).show();
        } else {
            RxPermissions rxPermissions = new RxPermissions(this);
            // This path asks for storage and camera too, because capture is enabled here as well.
            rxPermissions
                    .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA)
                    .subscribe(new Observer<Boolean>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Boolean aBoolean) {
                            if (aBoolean) {
                                Matisse.from(CompanyCertificationPersonalInfoActivity.this)
                                        .choose(MimeType.ofAll(), false)
                                        .countable(true)
                                        .capture(true)
                                        .captureStrategy(new CaptureStrategy(true, "com.valtabex.qq.haolinghuowork.fileprovider"))
                                        .maxSelectable(1 - mDataReverse.size())
                                        .addFilter(new GifSizeFilter(320, 320, 5 * 1024 * 1024))
                                        .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.qb_px_120))
                                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                                        .thumbnailScale(0.85f)
                                        .imageEngine(new GlideEngine())
                                        .forResult(REQUEST_CODE_CHOOSE);
                            } else {
                                Toast.makeText(CompanyCertificationPersonalInfoActivity.this, R.string.permission_request_denied, Toast.LENGTH_SHORT)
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
        // Only an accepted pick is handled; a cancelled picker leaves the lists, the image and the
        // stored photo string unchanged.
        if (requestCode == 23 && resultCode == RESULT_OK) {
            mDataPath.clear();
            if(whichPic==1){
                // The picked Uri is shown immediately, but idCardFront itself changes only when
                // updateSinglePicSuccess runs, so submitting before then still validates the old
                // value.
                mDataPositive.addAll(Matisse.obtainResult(data));
                glideUtil.attach(ivIdPicPositive).loadRectangleWithNull(mDataPositive.get(0).toString(), this);

            }else if(whichPic==2){
                mDataReverse.addAll(Matisse.obtainResult(data));
                glideUtil.attach(ivIdPicReverse).loadRectangleWithNull(mDataReverse.get(0).toString(), this);
            }
            // Both sides share this upload and the same second argument 1; which field receives
            // the result is decided later from whichPic.
            mDataPath.addAll(Matisse.obtainPathResult(data));
            certificationPresenter.updateSinglePic(mDataPath, 1);
        }
    }

    @Override
    public void showProgress() {
        customDialog.show();
    }

    @Override
    public void hideProgress() {
        customDialog.dismiss();
    }

    @Override
    public void certificationSuccess(String msg) {

    }

    @Override
    public void certificationFailed(String msg) {

    }

    @Override
    public void getVerificationCodeSuccess(String data) {
        // The code passed back by the presenter is kept for checkVerifyCode on submit and for the
        // result intent on success.
        latestCode = data;
    }

    @Override
    public void getVerificationCodeFailed(String message) {

    }

    @Override
    public void checkVerificationCode() {
        // Shows a toast saying the typed code is wrong; nothing is cleared or reset.
        ToastUtil.showToast("验证码不正确！");
    }

    @Override
    public void updateSinglePicSuccess(String images) {
        // whichPic holds the side tapped most recently, so tapping the other side before an upload
        // returns would store the result under that side; any value other than 1 goes to the back.
        if(whichPic==1){
            idCardFront = images;
        }else{
            idCardBack = images;
        }
    }

    @Override
    public void updateSinglePicFailed(String msg) {
        // TextUtils.isEmpty treats null and "" alike, so a blank failure message produces no
        // toast.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(msg);
        }
    }

    @Override
    public void saveCompanyUserInfoSuccess(String msg) {
        ToastUtil.showToast(msg);
        Intent intent = new Intent();
        // latestCode is the code sent to the phone, which the typed code matched before saving.
        intent.putExtra("code",latestCode);
        // The caller receives result code 122 with the code under the "code" key in its own
        // onActivityResult.
        setResult(122,intent);
        finish();
    }

    @Override
    public void saveCompanyUserInfoFailed(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(msg);
        }
    }

    @Override
    public void getUserPersonalInfoSuccess(CCUserIdInfoBean userIdInfoBean) {

    }

    @Override
    public void getUserPersonalInfoFailed(String msg) {

    }

    @Override
    public void getAllCertificationSuccess(AllCertificationData allCertificationData) {

    }

    @Override
    public void getAllCertificationFailed(String message) {

    }
}
