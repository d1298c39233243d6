/*
 * Runs the company certification screen, where an employer enters a company name, introduction,
 * size, logo and business license, and links to a personal-info screen before submitting
 * everything through CertificationPresenter. On start the presenter fetches saved personal info
 * and any earlier certification, and the CertificationView callbacks copy those results into the
 * payload fields and widgets. Picking an image first asks for storage and camera permissions, then
 * opens Matisse, uploads the chosen file, and stores the returned value in logo or
 * businessLicense. whichPic is set before each picker opens and is read again when the pick
 * returns and when the upload callback fires, so a single request code serves both pictures.
 */
package com.valtabex.qq.haolinghuowork.employers.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.widget.WheelView;

import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.base.BaseOneActivity;
import com.valtabex.qq.haolinghuowork.constants.MyApplication;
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

/**
 * 企业认证
 */
public class CompanyCertificationActivity extends BaseOneActivity implements CertificationView {

    /**
     * ButterKnife injects these views from the layout; the label behind tvCompanyPersonalInfo also
     * acts as the completeness flag checked on submit.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.edt_input_company_name)
    EditText edtInputCompanyName;
    @BindView(R.id.tv_select_company_size)
    TextView tvSelectCompanySize;
    @BindView(R.id.tv_select_logo)
    TextView tvSelectLogo;
    @BindView(R.id.iv_company_logo)
    ImageView ivCompanyLogo;
    @BindView(R.id.edt_input_company_introduce)
    EditText edtInputCompanyIntroduce;
    @BindView(R.id.tv_company_personal_info)
    TextView tvCompanyPersonalInfo;
    @BindView(R.id.iv_business_license)
    ImageView ivBusinessLicense;

    //选择相册的请求码
    public static final int REQUEST_CODE_CHOOSE = 23;
    //选择拍摄公司logo(1)或者营业执照(2)
    private int whichPic = 1;

    /**
     * Payload sent to realNameCertification; an empty string means "not filled", which is what the
     * submit checks look for.
     */
    private String businessLicense = "";
    /**
     * Taken from the personal-info screen's result intent, not from the saved-info fetch.
     */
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
    /**
     * Sent unchanged with every submission; getAllCertificationSuccess also only fills the form
     * when the stored type value equals 3.
     */
    private int type = 3;

    /**
     * A new popup is built each time the size selector opens; this field lets its Done and Cancel
     * handlers dismiss it.
     */
    private PopupWindow popCompanySize;

    private List<String> companySizeList;
    /**
     * Most recent wheel selection; it only becomes scale when Done is tapped, so scrolling and
     * then cancelling leaves scale unchanged.
     */
    private String companySize = "";//公司选择的规模

    private CertificationPresenter certificationPresenter;

    /**
     * Holds the Uris Matisse returns for the license; it is cleared each time the license picker
     * opens, so a new pick replaces the old one.
     */
    private ArrayList mDataBusiness;//营业执照的图片数据
    private ArrayList mDataLogo;//公司logo的图片数据
    /**
     * File paths of the latest pick only; cleared before each upload so an earlier image is not
     * sent again.
     */
    private List<String> mDataPath;//上传图片文件的集合
    private GlideUtil glideUtil;
    private CustomDialog customDialog;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_company_certification;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tvTitle.setText("企业认证");
        companySizeList = new ArrayList<>();
        companySizeList.add("10人以下");
        companySizeList.add("10-20人");
        companySizeList.add("20-50人");
        companySizeList.add("50-100人");
        companySizeList.add("100-500人");
        companySizeList.add("500人以上");

        mDataBusiness = new ArrayList<>();//营业执照的图片数据
        mDataLogo = new ArrayList<>();//公司logo的图片数据
        mDataPath = new ArrayList<>();//上传图片文件的集合
        glideUtil = new GlideUtil();
        customDialog = new CustomDialog(this, R.style.CustomDialog);
        certificationPresenter = new CertificationPresenter(this);
        certificationPresenter.onCreate();
        // The view is attached before the two fetches below start, so their callbacks land in this
        // activity.
        certificationPresenter.attachView(this);
        //获取之前保存过的公司用户个人信息
        certificationPresenter.getSaveCompanyPersonalInfo();
        //获取认证后的企业用户信息
        certificationPresenter.getAllCertificationInfo();
    }

    @OnClick({R.id.iv_back, R.id.tv_select_company_size, R.id.rl_company_logo, R.id.tv_company_personal_info, R.id.iv_business_license, R.id.btn_commit_certification})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_commit_certification:
                // Text is read only at submit time; edits made afterwards are not sent.
                employerName = edtInputCompanyName.getText().toString();
                introduce = edtInputCompanyIntroduce.getText().toString();
                // Checks run in this order and the first failure shows a toast and returns. Only
                // an exact empty string fails, so a name made only of spaces passes.
                if ("".equals(employerName)) {
                    ToastUtil.showToast("请填写企业名称！");
                    return;
                }
                if ("".equals(introduce)) {
                    ToastUtil.showToast("请填写公司介绍！");
                    return;
                }
                // Completeness is judged by the label text, which getUserPersonalInfoSuccess and
                // onActivityResult switch to "已完善".
                if ("未完善".equals(tvCompanyPersonalInfo.getText().toString())) {
                    ToastUtil.showToast("个人信息未完善，请先去完善个人信息！");
                    return;
                }
                if ("".equals(scale)) {
                    ToastUtil.showToast("请选择企业规模！");
                    return;
                }
                // logo holds the upload result or the value loaded from the server. Picking an
                // image does not fill it until updateSinglePicSuccess runs.
                if ("".equals(logo)) {
                    ToastUtil.showToast("请选择公司logo！");
                    return;
                }
                if ("".equals(businessLicense)) {
                    ToastUtil.showToast("请上传公司营业执照！");
                    return;
                }
                certificationPresenter.realNameCertification(businessLicense, code, employerName, idCardBack, idCardFront, idCardNo, introduce, logo, phone, position, scale, truename, type);
                break;
            case R.id.tv_select_company_size://选择公司规模
                popCompanySizeSelector(companySizeList);
                break;
            case R.id.rl_company_logo:
                // Must be set before the picker opens, because the shared REQUEST_CODE_CHOOSE
                // result and the upload callback both branch on it.
                whichPic = 1;
                mDataLogo.clear();
                addLogoMainPicture();
                break;
            case R.id.tv_company_personal_info:
                // The current personal fields are passed so the next screen can prefill them.
                // onActivityResult treats request 121 with result 122 as "completed".
                Intent intent = new Intent(this, CompanyCertificationPersonalInfoActivity.class);
                intent.putExtra("idCardBack", idCardBack);
                intent.putExtra("idCardFront", idCardFront);
                intent.putExtra("idCardNo", idCardNo);
                intent.putExtra("phone", phone);
                intent.putExtra("position", position);
                intent.putExtra("truename", truename);
                intent.putExtra("code", code);
                startActivityForResult(intent, 121);
                break;
            case R.id.iv_business_license:
                whichPic = 2;
                mDataBusiness.clear();
                addBusinessLicenseMainPicture();
                break;
        }
    }


    //弹出选择公司规模的pop
    @SuppressLint("WrongConstant")
    public void popCompanySizeSelector(List<String> experienceOrEducationOrSalaryData) {
        popCompanySize = new PopupWindow();
        View convertView = LayoutInflater.from(this).inflate(R.layout.pop_select_education_salary, null);
        TextView tvCancel = (TextView) convertView.findViewById(R.id.tv_cancel);
        TextView tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
        TextView tvDone = (TextView) convertView.findViewById(R.id.tv_done);

        WheelView qzWheelView = (WheelView) convertView.findViewById(R.id.qz_wheelView);
        tvTitle.setText("请选择公司规模");
        // Wheel items come from the caller's list, here the six size labels built in init.
        qzWheelView.setItems(experienceOrEducationOrSalaryData);
        qzWheelView.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        // Each wheel stop records its item in companySize. Done copies whatever was last recorded,
        // which starts as an empty string.
        qzWheelView.setOnWheelListener(new WheelView.OnWheelListener() {
            @Override
            public void onSelected(boolean isUserScroll, int index, String item) {
                companySize = item;

            }
        });
        //完成选择
        tvDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Commits the choice to the payload and the label, then closes the popup; the
                // dismiss listener restores the window alpha.
                scale = companySize;
                tvSelectCompanySize.setText(scale);
                popCompanySize.dismiss();
            }
        });
        //取消选择
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popCompanySize.dismiss();
            }
        });
        //让popWindow的宽度充满全屏弹出
        popCompanySize.setContentView(convertView);
        // Width comes from the screen width stored in MyApplication, so the sheet spans the full
        // screen.
        popCompanySize.setWidth(MyApplication.screenWidth);
        popCompanySize.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popCompanySize.setBackgroundDrawable(new ColorDrawable(0));
        popCompanySize.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        // This second call replaces the mode set by the line above, so SOFT_INPUT_ADJUST_RESIZE is
        // the value in effect.
        popCompanySize.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popCompanySize.setTouchable(true); // 设置popupwindow可点击
        popCompanySize.setOutsideTouchable(true); // 设置popupwindow外部可点击
        popCompanySize.setAnimationStyle(R.style.style_down_to_up_animation);
        // Dims the whole activity window to 30% opacity while the popup is open;
        // poponDismissListener sets it back to 1.
        backgroundAlpha(0.3f); //设置屏幕透明度
        popCompanySize.setFocusable(true); // 获取焦点

        // Anchored to the root layout at bottom-centre, with zero offset, so the sheet rises from
        // the bottom edge.
        popCompanySize.showAtLocation(findViewById(R.id.ll_company_certification), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // Registered after showing, but it covers every later dismissal: Done, Cancel, or an
        // outside touch.
        popCompanySize.setOnDismissListener(new poponDismissListener());
    }

    /**
     * Undoes the dimming from backgroundAlpha(0.3f) however the popup closes.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }

    /**
     * Sets the alpha of the activity's whole window, from 0 (invisible) to 1 (opaque), not just
     * the popup.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * 选择图片的逻辑-公司logo
     */
    private void addLogoMainPicture() {
        // The caller clears mDataLogo just before this call, so from the click path the list is
        // empty here and the picker opens.
        if (mDataLogo.size() >= 1) {
            Toast.makeText(this, "上传图片不能超过1张", Toast.LENGTH_SHORT).show();
            return;
        }
        //启用Rxpermissions
        RxPermissions rxPermissions = new RxPermissions(this);
        // RxPermissions request emits a single Boolean, which is true only when both permissions
        // are granted.
        rxPermissions
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            // Matisse is set to accept any media type and to allow camera capture
                            // through the app's FileProvider authority. With the list empty,
                            // maxSelectable(1 - 0) allows one item. The filter rejects GIFs over
                            // 320x320 or over 5 × Filter.K × Filter.K bytes. The result returns to
                            // onActivityResult with REQUEST_CODE_CHOOSE.
                            Matisse.from(CompanyCertificationActivity.this)
                                    .choose(MimeType.ofAll(), false)
                                    .countable(true)
                                    .capture(true)
                                    .captureStrategy(
                                            new CaptureStrategy(true, "com.valtabex.qq.haolinghuowork.fileprovider"))
                                    .maxSelectable(1 - mDataLogo.size())
                                    .addFilter(new GifSizeFilter(320, 320, 5 * Filter.K * Filter.K))
                                    .gridExpectedSize(
                                            getResources().getDimensionPixelSize(R.dimen.qb_px_120))
                                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                                    .thumbnailScale(0.85f)
                                    .imageEngine(new GlideEngine())
                                    .forResult(REQUEST_CODE_CHOOSE);
                        } else {
                            // Denial only shows a toast; the logo stays as it was.
                            Toast.makeText(
                                    CompanyCertificationActivity.this, R.string.permission_request_denied, Toast.LENGTH_SHORT)
                                    .show();
                        }


                    }

                    // Permission errors and completion are ignored.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 选择图片的逻辑-营业执照
     */
    private void addBusinessLicenseMainPicture() {
        // Same flow as the logo picker, but fills mDataBusiness. The caller has already set
        // whichPic to 2 and cleared the list.
        if (mDataBusiness.size() >= 1) {
            Toast.makeText(this, "上传图片不能超过1张", Toast.LENGTH_SHORT).show();
            return;
        }
        //启用Rxpermissions
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            Matisse.from(CompanyCertificationActivity.this)
                                    .choose(MimeType.ofAll(), false)
                                    .countable(true)
                                    .capture(true)
                                    .captureStrategy(
                                            new CaptureStrategy(true, "com.valtabex.qq.haolinghuowork.fileprovider"))
                                    .maxSelectable(1 - mDataBusiness.size())
                                    .addFilter(new GifSizeFilter(320, 320, 5 * Filter.K * Filter.K))
                                    .gridExpectedSize(
                                            getResources().getDimensionPixelSize(R.dimen.qb_px_120))
                                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                                    .thumbnailScale(0.85f)
                                    .imageEngine(new GlideEngine())
                                    .forResult(REQUEST_CODE_CHOOSE);
                        } else {
                            // Denial only shows a toast; the license stays as it was.
                            Toast.makeText(
                                    CompanyCertificationActivity.this, R.string.permission_request_denied, Toast.LENGTH_SHORT)
                                    .show();
                        }


                    }

                    // Permission errors and completion are ignored.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The personal-info screen returned 122. The label is marked complete, code is taken from
        // the intent, and saved info is fetched again so the ID and phone fields refresh.
        if (requestCode == 121 && resultCode == 122) {
            tvCompanyPersonalInfo.setText("已完善");
            code = data.getStringExtra("code");
            certificationPresenter.getSaveCompanyPersonalInfo();
        } else if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            // A cancelled pick fails RESULT_OK and skips this branch, so the previous image and
            // value stay.
            mDataPath.clear();
            //判断是那一个的照片选择器
            if (whichPic == 1) {
                // The list was cleared before launch, so get(0) is the newly picked Uri. Only the
                // logo branch swaps the placeholder text for the image view.
                mDataLogo.addAll(Matisse.obtainResult(data));
                ivCompanyLogo.setVisibility(View.VISIBLE);
                tvSelectLogo.setVisibility(View.GONE);
                glideUtil.attach(ivCompanyLogo).loadRectangleWithNull(mDataLogo.get(0).toString(), CompanyCertificationActivity.this);
            } else if (whichPic == 2) {
                mDataBusiness.addAll(Matisse.obtainResult(data));
                glideUtil.attach(ivBusinessLicense).loadRectangleWithNull(mDataBusiness.get(0).toString(), CompanyCertificationActivity.this);
            }
            // Whichever picker ran, the path list holds just this pick. The upload result is
            // routed by whichPic in updateSinglePicSuccess.
            mDataPath.addAll(Matisse.obtainPathResult(data));
            certificationPresenter.updateSinglePic(mDataPath, 1);
        }
    }

    /**
     * The presenter drives this dialog around its requests.
     */
    @Override
    public void showProgress() {
        customDialog.show();
    }

    @Override
    public void hideProgress() {
        customDialog.dismiss();
    }

    /**
     * Result code 36 tells the launching screen that submission succeeded before this screen
     * closes.
     */
    @Override
    public void certificationSuccess(String msg) {
        ToastUtil.showToast("认证信息提交成功，等待后台审核！");
        setResult(36);
        finish();
    }

    /**
     * An empty or null message shows nothing.
     */
    @Override
    public void certificationFailed(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(msg);
        }
    }

    /**
     * Left empty: nothing on this screen reacts to verification-code results.
     */
    @Override
    public void getVerificationCodeSuccess(String data) {

    }

    @Override
    public void getVerificationCodeFailed(String message) {

    }

    @Override
    public void checkVerificationCode() {

    }

    /**
     * Any whichPic other than 1 stores the result as the license. The value is read when the
     * callback runs, so it matches the picker opened last.
     */
    @Override
    public void updateSinglePicSuccess(String images) {
        if (whichPic == 1) {
            logo = images;
        } else {
            businessLicense = images;
        }
    }

    /**
     * On failure the field keeps its previous value, and the submit check reports it if it is
     * still empty.
     */
    @Override
    public void updateSinglePicFailed(String msg) {

    }

    /**
     * Saving company user info has no effect on this screen.
     */
    @Override
    public void saveCompanyUserInfoSuccess(String msg) {

    }

    @Override
    public void saveCompanyUserInfoFailed(String msg) {

    }

    /**
     * Copies the saved personal info into the payload fields that are passed to the personal-info
     * screen and to the submission. The label is marked complete only when idCardBack is
     * non-empty.
     */
    @Override
    public void getUserPersonalInfoSuccess(CCUserIdInfoBean userIdInfoBean) {
        idCardBack = userIdInfoBean.getData().getIdCardBack();
        idCardFront = userIdInfoBean.getData().getIdCardFront();
        idCardNo = userIdInfoBean.getData().getIdCardNo();
        phone = userIdInfoBean.getData().getPhone();
        position = userIdInfoBean.getData().getPosition();
        truename = userIdInfoBean.getData().getTruename();
        if (!"".equals(idCardBack)) {
            tvCompanyPersonalInfo.setText("已完善");
        }
    }

    /**
     * On failure the label keeps its current text, so submit still blocks while it reads "未完善".
     */
    @Override
    public void getUserPersonalInfoFailed(String msg) {

    }

    @Override
    public void getAllCertificationSuccess(AllCertificationData allCertificationData) {
        // The form is filled only for a stored type value of 3. It fills both the payload fields
        // and the widgets, so an unchanged resubmission sends the earlier values.
        if (allCertificationData.getData().getCompanyVo().getType().getValue() == 3) {
            businessLicense = allCertificationData.getData().getCompanyVo().getBusinessLicense();
            employerName = allCertificationData.getData().getCompanyVo().getEmployerName();
            introduce = allCertificationData.getData().getCompanyVo().getIntroduce();
            scale = allCertificationData.getData().getCompanyVo().getScale();
            logo = allCertificationData.getData().getCompanyVo().getLogo();
            // The placeholder text is hidden only for a non-empty logo, though the image is loaded
            // into the view either way.
            if (!"".equals(logo)) {
                ivCompanyLogo.setVisibility(View.VISIBLE);
                tvSelectLogo.setVisibility(View.GONE);
            }
            edtInputCompanyName.setText(allCertificationData.getData().getCompanyVo().getEmployerName());
            tvSelectCompanySize.setText(allCertificationData.getData().getCompanyVo().getScale());
            glideUtil.attach(ivCompanyLogo).injectImageWithNull(allCertificationData.getData().getCompanyVo().getLogo());
            edtInputCompanyIntroduce.setText(allCertificationData.getData().getCompanyVo().getIntroduce());
            glideUtil.attach(ivBusinessLicense).injectImageWithNull(allCertificationData.getData().getCompanyVo().getBusinessLicense());
        }
    }

    /**
     * A failed fetch leaves the form blank, and the user fills it in from scratch.
     */
    @Override
    public void getAllCertificationFailed(String message) {

    }
}
