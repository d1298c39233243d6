/*
 * Lets an employer view and edit their profile (name, sex, birthday and head picture) and shows
 * their certification states, balance and scores from the shared ConstantInfo values. init fills
 * the views from ConstantInfo and attaches two presenters, and their results come back through the
 * PersonalView and FirstPageView methods here. Saving checks the form, uploads a newly cropped
 * picture first if there is one, and then submits the profile. On success the new values are
 * written back to ConstantInfo and SharedPreferences and the screen closes. Picture capture runs
 * through onActivityResult, which passes images to the presenter for cropping into imageUri, and
 * certain results from the certification screens trigger a fresh user-info request that relabels
 * the certification rows.
 */
package com.valtabex.qq.haolinghuowork.employers.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.widget.WheelView;

import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.base.BaseActivity;
import com.valtabex.qq.haolinghuowork.constants.ConstantInfo;
import com.valtabex.qq.haolinghuowork.constants.MyApplication;
import com.valtabex.qq.haolinghuowork.service.model.AdvertiseDetailBean;
import com.valtabex.qq.haolinghuowork.service.model.FirstConfigBean;
import com.valtabex.qq.haolinghuowork.service.model.JZListBean;
import com.valtabex.qq.haolinghuowork.service.model.LaborConfigBean;
import com.valtabex.qq.haolinghuowork.service.model.LaborHaveSetInfoBean;
import com.valtabex.qq.haolinghuowork.service.model.SearchHotAndRecordBean;
import com.valtabex.qq.haolinghuowork.service.model.UserCollectNewTaskBean;
import com.valtabex.qq.haolinghuowork.service.model.UserInfoBean;
import com.valtabex.qq.haolinghuowork.service.model.VersionBean;
import com.valtabex.qq.haolinghuowork.service.presenter.FirstPagePresenter;
import com.valtabex.qq.haolinghuowork.service.presenter.PersonalPresenter;
import com.valtabex.qq.haolinghuowork.service.view.FirstPageView;
import com.valtabex.qq.haolinghuowork.service.view.PersonalView;
import com.valtabex.qq.haolinghuowork.ui.activities.PersonalCertificationActivity;
import com.valtabex.qq.haolinghuowork.utils.CustomDialog;
import com.valtabex.qq.haolinghuowork.utils.GlideUtil;
import com.valtabex.qq.haolinghuowork.utils.ImageUtils;
import com.valtabex.qq.haolinghuowork.utils.ToastUtil;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class EmployerPersonalInfoActivity extends BaseActivity implements PersonalView, FirstPageView {


    @BindView(R.id.civ_user_head_icon)
    ImageView civUserHeadIcon;
    @BindView(R.id.edt_input_user_name)
    EditText edtInputUserName;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;
    @BindView(R.id.tv_user_sex)
    TextView tvUserSex;
    @BindView(R.id.tv_user_birthday)
    TextView tvUserBirthday;
    @BindView(R.id.tv_user_age)
    TextView tvUserAge;
    @BindView(R.id.tv_employer_certification)
    TextView tvEmployerCertification;
    @BindView(R.id.tv_company_certification)
    TextView tvCompanyCertification;
    @BindView(R.id.tv_employer_balance)
    TextView tvEmployerBalance;
    @BindView(R.id.tv_employer_credit_score)
    TextView tvEmployerCreditScore;
    @BindView(R.id.tv_employer_evaluation_score)
    TextView tvEmployerEvaluationScore;
    @BindView(R.id.tv_employer_vip_level)
    TextView tvEmployerVipLevel;
    @BindView(R.id.rl_personal)
    RelativeLayout rlPersonal;
    /**
     * 拍照
     */
    public final static int CAMERA_REQUEST_CODE = 1;
    /**
     * 相册选取
     */
    public final static int IMAGE_REQUEST_CODE = 0;
    /**
     * 裁剪的是图片
     */
    public final static int RESULT_REQUEST_CODE = 2;
    /**
     * Request code for a crop result; onActivityResult handles it the same way as
     * RESULT_REQUEST_CODE.
     */
    public static final int CROP_BIG_PICTURE = 3;
    /**
     * Static, so the timestamp is taken once when the class is initialized, and every instance and
     * every capture in the process reuses the same file name.
     */
    public final static String IMAGE_FILE_NAME_TWO = "HLL_head" + System.currentTimeMillis() + ".png";
    /**
     * 从android获取
     */
    File storageDirectory = Environment.getExternalStorageDirectory();
    /**
     * Crop target file in the external storage root. The camera branch of onActivityResult reads
     * its photo from the DCIM directory under the same name, so the two files share only the name.
     */
    File imageFile = new File(storageDirectory, IMAGE_FILE_NAME_TWO);
    /**
     * File URI of imageFile. Croppers write into it, and the preview and the upload read from it.
     * Each head-icon click reassigns it to the same file URI.
     */
    Uri imageUri = Uri.fromFile(imageFile);
    /**
     * Set only after a crop returns RESULT_OK. On save it decides whether the picture is uploaded
     * before the profile is submitted.
     */
    private boolean isPicture = false;
    private PersonalPresenter personalPresenter;
    //展示性别选择框
    @SuppressLint("WrongConstant")
    private PopupWindow popSelectSex;
    /**
     * Wheel items for the sex popup, filled in init with two entries.
     */
    private List<String> sexList;
    /**
     * Entry currently chosen on the wheel; it is copied to tvUserSex only when the popup's Done is
     * tapped.
     */
    private String mSex;
    private CustomDialog customDialog;
    private GlideUtil glideUtil;
    //选择出生日期
    private String selectStartDate = "";
    /**
     * Today's year, month (1-based) and day, captured once in init; they bound the birthday picker
     * and serve as the base for the age.
     */
    private int mYear;
    private int mMonth;
    private int mDay;

    //用户信息
    private String headImage = ConstantInfo.userHeadIcon;
    private String name = ConstantInfo.userName;
    private String birthday = ConstantInfo.userBirthDay;
    /**
     * 0 means not set, while 1 and 2 match the first and second sexList entries; init and the save
     * click derive it from the sex text.
     */
    private int sex = 0;
    private int age = ConstantInfo.userAge;
    /**
     * height, id and weight are not assigned anywhere else in this class and pass unchanged to
     * perfectModifyPersonalInfo.
     */
    private int height = ConstantInfo.userHeight;
    private int id = ConstantInfo.userId;
    private int weight = ConstantInfo.userWeight;
    private FirstPagePresenter firstPagePresenter;
    /**
     * Request code shared by both certification screens; onActivityResult refreshes the user info
     * when they return result code 36 or 88.
     */
    private static final int PERSONAL_REQUEST_CODE = 100;
    @Override
    protected int getLayoutId() {
        // On Lollipop and later the content is laid out behind a transparent status bar; this
        // window setup runs as a side effect of the layout hook.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        return R.layout.activity_employer_personal_info;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        glideUtil = new GlideUtil();
        customDialog = new CustomDialog(this, R.style.CustomDialog);
        Calendar calendar = Calendar.getInstance();
        mYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based while the date picker uses 1-based months, so January (0)
        // becomes 1 here.
        mMonth = calendar.get(Calendar.MONTH) + 1;
        sexList = new ArrayList<String>();
        sexList.add("男");
        sexList.add("女");
        mDay = calendar.get(Calendar.DATE);
        // Derive the numeric sex code from the stored text; any other text leaves it at 0.
        if ("男".equals(ConstantInfo.userSex)) {
            sex = 1;
        } else if ("女".equals(ConstantInfo.userSex)) {
            sex = 2;
        }
        glideUtil.attach(civUserHeadIcon).loadRectangleWithNull(ConstantInfo.userHeadIcon, this);
        // Empty stored values leave these views as the layout defines them, text and color alike.
        if (!"".equals(ConstantInfo.userName)) {
            edtInputUserName.setText(ConstantInfo.userName);
        }
        tvUserPhone.setText(ConstantInfo.userPhone);
        if (!"".equals(ConstantInfo.userSex)) {
            tvUserSex.setText(ConstantInfo.userSex);
            tvUserSex.setTextColor(getResources().getColor(R.color.textColor));
        }
        if (!"".equals(ConstantInfo.userBirthDay)) {
            tvUserBirthday.setText(ConstantInfo.userBirthDay);
            tvUserBirthday.setTextColor(getResources().getColor(R.color.textColor));
        }
        // Age is stored as a number and shown with a unit suffix.
        tvUserAge.setText(ConstantInfo.userAge + "岁");
        // Auth type 3 or 4 counts as employer-certified, while only 4 counts as company-certified;
        // updateUserPosition later refines the labels using the check states.
        if (ConstantInfo.isAuthType == 3 || ConstantInfo.isAuthType == 4) {
            tvEmployerCertification.setText("已认证");
            tvEmployerCertification.setTextColor(getResources().getColor(R.color.textColor));
        } else {
            tvEmployerCertification.setText("未认证");
        }
        if (ConstantInfo.isAuthType == 4) {
            tvCompanyCertification.setText("已认证");
            tvCompanyCertification.setTextColor(getResources().getColor(R.color.textColor));
        } else {
            tvCompanyCertification.setText("未认证");
        }

        // Shown balance is available plus frozen, and an empty string counts as 0. For example
        // "12.5" and "3" give "15.5元". Float.parseFloat throws on any other non-numeric text.
        float userA = 0;
        float frozenM = 0;
        if (!"".equals(ConstantInfo.userAvailableBalances)) {
           userA = Float.parseFloat(ConstantInfo.userAvailableBalances);
        }
        if (!"".equals(ConstantInfo.frozenMoney)) {
            frozenM = Float.parseFloat(ConstantInfo.frozenMoney);
        }
        tvEmployerBalance.setText((userA + frozenM) + "元");
        tvEmployerCreditScore.setText(ConstantInfo.userCreditScore);
        tvEmployerEvaluationScore.setText(ConstantInfo.userCommentScore);
        // Each presenter is created, started and given this view before any request goes through
        // it.
        personalPresenter = new PersonalPresenter(this);
        personalPresenter.onCreate();
        personalPresenter.attachView(this);
        firstPagePresenter = new FirstPagePresenter(this);
        firstPagePresenter.onCreate();
        firstPagePresenter.attachView(this);
        if (ConstantInfo.isAuthType != 3 || ConstantInfo.isAuthType != 4) {
            // The reply arrives in updateUserPosition(UserInfoBean), which stores the server's
            // auth states and relabels the certification rows.
            firstPagePresenter.updateUserPosition(String.valueOf(ConstantInfo.lat), String.valueOf(ConstantInfo.lng));
        }

    }

    /**
     * ButterKnife binds this handler to each of the listed ids.
     */
    @OnClick({R.id.iv_back, R.id.rl_set_head_icon, R.id.tv_user_sex, R.id.tv_user_birthday, R.id.tv_done, R.id.tv_employer_certification, R.id.tv_company_certification})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.rl_set_head_icon:
                // Reset the crop target before opening the picture-source popup through the
                // presenter; the argument 3 is passed as it stands.
                imageUri = Uri.fromFile(imageFile);
                personalPresenter.selectCityPopWindow(rlPersonal, 3);
                break;
            case R.id.tv_user_sex:
                popSexSelector();
                break;
            case R.id.tv_user_birthday:
                selectDate();
                break;
            case R.id.tv_done:
                // Checks run in the order name, sex, birthday, and only the first failure is
                // toasted. The sex check compares the displayed text with a fixed prompt string,
                // and the birthday check uses the field, which init fills from ConstantInfo.
                name = edtInputUserName.getText().toString();
                // This local variable hides the field mSex and holds what the sex row currently
                // shows.
                String mSex = tvUserSex.getText().toString();
                if ("".equals(name)) {
                    ToastUtil.showToast("请输入用户名！");
                } else if ("请选择您的性别".equals(mSex)) {
                    ToastUtil.showToast("请选择您的性别！");
                } else if ("".equals(birthday)) {
                    ToastUtil.showToast("请选择您的出生日期！");
                } else {
                    if ("男".equals(mSex)) {
                        sex = 1;
                    } else if ("女".equals(mSex)) {
                        sex = 2;
                    }
                    // With a new cropped picture the upload runs first, and updateSinglePicSuccess
                    // then submits the profile with the returned address. Otherwise the profile
                    // goes out with the current headImage.
                    if (isPicture) {
                        personalPresenter.updateSinglePic(imageUri, 2);
                    } else {
                        personalPresenter.perfectModifyPersonalInfo(age, birthday, headImage, height, id, name, sex, weight);
                    }
                }
                break;
            case R.id.tv_employer_certification:
                // When already certified, the toast is shown and the certification screen still
                // opens with type 2.
                if (ConstantInfo.isAuthType == 3 || ConstantInfo.isAuthType == 4) {
                    ToastUtil.showToast("您已经进行过雇主认证了！");
                    Intent intent = new Intent(this, PersonalCertificationActivity.class);
                    intent.putExtra("type", 2);
                    startActivityForResult(intent, PERSONAL_REQUEST_CODE);
                } else {
                    // Employer check state 1 or 4 opens the certification screen, state 2 only
                    // shows a toast, and any other state does nothing.
                    if (ConstantInfo.isEmployerAuthCheck == 1) {
                        Intent intent = new Intent(this, PersonalCertificationActivity.class);
                        intent.putExtra("type", 2);
                        startActivityForResult(intent, PERSONAL_REQUEST_CODE);
                    } else if (ConstantInfo.isEmployerAuthCheck == 2) {
                        ToastUtil.showToast("雇主认证审核中，请勿操作");
                    } else if (ConstantInfo.isEmployerAuthCheck == 4) {
                        Intent intent = new Intent(this, PersonalCertificationActivity.class);
                        intent.putExtra("type", 2);
                        startActivityForResult(intent, PERSONAL_REQUEST_CODE);
                    }
                }
                break;
            case R.id.tv_company_certification:
                // With auth type 4 a toast is shown and the company screen still opens. Otherwise
                // a pending company check (state 2) only shows a toast, and every other state
                // opens the screen.
                if (ConstantInfo.isAuthType == 4) {
                    ToastUtil.showToast("您已经进行过企业认证了！");
                    Intent intent = new Intent(this, CompanyCertificationActivity.class);
                    startActivityForResult(intent, PERSONAL_REQUEST_CODE);
                } else {
                    if (ConstantInfo.isCompanyAuthCheck == 2) {
                        ToastUtil.showToast("雇主认证审核中，请勿操作");
                    } else {
                        Intent intent = new Intent(this, CompanyCertificationActivity.class);
                        startActivityForResult(intent, PERSONAL_REQUEST_CODE);
                    }
                }
                break;
            default:
                break;
        }
    }


    /**
     * 选择出生日期
     */
    private void selectDate() {
        // The picker spans 1900-01-01 up to today and starts on today.
        DatePicker picker = new DatePicker(this, 0);
        picker.setGravity(Gravity.BOTTOM);
        picker.setWidth(picker.getScreenWidthPixels());
        picker.setRangeStart(1900, 1, 1);
        picker.setRangeEnd(mYear, mMonth, mDay);
        picker.setSelectedItem(mYear, mMonth, mDay);
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // year, month and day arrive as strings and are joined unchanged, so padding
                // follows whatever the picker supplies.
                selectStartDate = year + "-" + month + "-" + day;
                // A future year, or one fewer than 18 years back, re-opens the picker by
                // recursion. The age uses only the year, so a year 17 below the current one is
                // rejected, while one 18 below is accepted as age 18 even before the birthday has
                // passed this year.
                if (mYear < Integer.valueOf(year)) {
                    ToastUtil.showToast("请认真填写您的生日！");
                    selectDate();
                } else if (mYear - Integer.valueOf(year) < 18) {
                    ToastUtil.showToast("请认真填写您的生日！");
                    selectDate();
                } else {
                    // Only an accepted date changes birthday, age and the two labels; a rejected
                    // pick leaves them as they were.
                    birthday = selectStartDate;
                    tvUserBirthday.setText(selectStartDate);
                    tvUserBirthday.setTextColor(getResources().getColor(R.color.textColor));
                    tvUserAge.setText((mYear - Integer.valueOf(year)) + "岁");
                    age = mYear - Integer.valueOf(year);
                }

            }
        });
        picker.show();
    }

    /**
     * 选择性别
     */
    public void popSexSelector() {
        // A new popup and content view are built on each call, so no wheel position carries over
        // from a previous opening.
        popSelectSex = new PopupWindow();
        View convertView = LayoutInflater.from(this).inflate(
                R.layout.pop_select_sex, null);
        TextView tvCancel = convertView.findViewById(R.id.tv_cancel);
        TextView tvDone = convertView.findViewById(R.id.tv_done);
        WheelView wheelView = convertView.findViewById(R.id.sex_wheelView);
        wheelView.setItems(sexList);
        // Reset to the first entry so that Done without scrolling still sets a value.
        mSex = sexList.get(0);
        wheelView.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        wheelView.setOnWheelListener(new WheelView.OnWheelListener() {
            @Override
            public void onSelected(boolean isUserScroll, int selectedIndex, String item) {
                // mSex holds the wheel's first item until the wheel reports a selection.
                mSex = item;
            }
        });
        tvDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvUserSex.setText(mSex);
                tvUserSex.setTextColor(getResources().getColor(R.color.textColor));
                popSelectSex.dismiss();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popSelectSex.dismiss();
            }
        });

        popSelectSex.setContentView(convertView);
        popSelectSex.setWidth(MyApplication.screenWidth);
        popSelectSex.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A non-null background together with outside touchability lets a tap outside close the
        // popup.
        popSelectSex.setBackgroundDrawable(new ColorDrawable(0));
        popSelectSex.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popSelectSex.setTouchable(true);
        popSelectSex.setOutsideTouchable(true);
        popSelectSex.setAnimationStyle(R.style.style_down_to_up_animation);
        // Dims the activity window while the popup is up. The dismiss listener set below restores
        // full opacity on every dismissal, whether by Done, Cancel or an outside tap.
        backgroundAlpha(0.3f);
        popSelectSex.setFocusable(true);
        popSelectSex.showAtLocation(findViewById(R.id.rl_personal), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        popSelectSex.setOnDismissListener(new poponDismissListener());
    }

    /**
     * Undoes the dimming applied in popSexSelector once the popup closes.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha 0.0-1.0
     */
    public void backgroundAlpha(float bgAlpha) {
        // Alpha applies to the whole activity window, from 0 (fully transparent) to 1 (opaque).
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    @Override
    public void showProgress() {
        // Progress uses the CustomDialog built in init, so init must run before any request.
        customDialog.show();
    }

    @Override
    public void hideProgress() {
        customDialog.dismiss();
    }

    @Override
    public void modifyPersonalSuccess(String message) {
        // Publish the saved values to ConstantInfo and set infoRefresh before persisting and
        // closing.
        ConstantInfo.infoRefresh = true;
        ToastUtil.showToast(message);
        ConstantInfo.userHeadIcon = headImage;
        ConstantInfo.userAge = age;
        ConstantInfo.userBirthDay = birthday;
        ConstantInfo.userHeadIcon = headImage;
        ConstantInfo.userName = name;
        // With sex 0 the stored sex text stays unchanged.
        if (sex == 1) {
            ConstantInfo.userSex = "男";
        } else if (sex == 2) {
            ConstantInfo.userSex = "女";
        }
        // commit writes synchronously, so these five keys are stored before finish runs; height,
        // weight and id are not written here.
        SharedPreferences.Editor editor = MyApplication.getSharedreferences().edit();
        editor.putString("userName", ConstantInfo.userName);
        editor.putString("userHeadIcon", ConstantInfo.userHeadIcon);
        editor.putString("userSex", ConstantInfo.userSex);
        editor.putInt("userAge", ConstantInfo.userAge);
        editor.putString("userBirthDay", ConstantInfo.userBirthDay);
        editor.commit();
        this.finish();
    }

    @Override
    public void modifyPersonalFailed(String message) {
        // An empty or null message is dropped without a toast.
        if (!TextUtils.isEmpty(message)) {
            ToastUtil.showToast(message);
        }
    }

    @Override
    public void updateSinglePicSuccess(String message) {
        // The upload's success message is taken as the new head image address, and the profile
        // submit started by the save click continues from here.
        headImage = message;
        personalPresenter.perfectModifyPersonalInfo(age, birthday, headImage, height, id, name, sex, weight);
    }

    @Override
    public void updateSinglePicFailed(String message) {
        if (!TextUtils.isEmpty(message)) {
            ToastUtil.showToast(message);
        }
    }

    @Override
    public void addLaborInfoSuccess(String message) {

    }

    @Override
    public void addLaborInfoFailed(String message) {

    }

    @Override
    public void getLaborConfigSuccess(LaborConfigBean laborConfigBean) {

    }

    @Override
    public void getLaborConfigFailed(String message) {

    }

    @Override
    public void updateImagesSuccess(String message) {

    }

    @Override
    public void updateImagesFailed(String message) {

    }

    @Override
    public void getHaveSetLaborInfoSuccess(LaborHaveSetInfoBean laborHaveSetInfoBean) {

    }

    @Override
    public void getHaveSetLaborInfoFailed(String message) {

    }

    @Override
    public void getJZListDataSuccess(JZListBean jzListBean) {

    }

    @Override
    public void getJZListDataFailed(String message) {

    }

    @Override
    public void getPositionListFromNameSuccess(UserCollectNewTaskBean userCollectNewTaskBean) {

    }

    @Override
    public void getPositionListFromNameFailed(String message) {

    }

    @Override
    public void getHotAndRecordSuccess(SearchHotAndRecordBean searchHotAndRecordBean) {

    }

    @Override
    public void getHotAndRecordFailed(String message) {

    }

    @Override
    public void updateUserPosition(UserInfoBean userInfoBean) {
        // Copy the three auth states from the response into ConstantInfo, so later certification
        // clicks branch on them.
        ConstantInfo.isAuthType = userInfoBean.getData().getUser().getAuthType().getValue();
        ConstantInfo.isEmployerAuthCheck = userInfoBean.getData().getUser().getEmployerAuthCheck().getValue();
        ConstantInfo.isCompanyAuthCheck = userInfoBean.getData().getUser().getCompanyAuthCheck().getValue();
        // Auth type 3 or 4 marks the employer row certified, as in init. Otherwise the check state
        // picks the label: 1 uncertified, 2 under review, 3 certified, 4 failed and asking to
        // certify again. Any other state leaves the current text.
        if (ConstantInfo.isAuthType == 3 || ConstantInfo.isAuthType == 4) {
            tvEmployerCertification.setText("已认证");
            tvEmployerCertification.setTextColor(getResources().getColor(R.color.textColor));
        } else {
            if (ConstantInfo.isEmployerAuthCheck == 1) {
                tvEmployerCertification.setText("未认证");
            } else if (ConstantInfo.isEmployerAuthCheck == 2) {
                tvEmployerCertification.setText("审核中,请耐心等待");
            } else if (ConstantInfo.isEmployerAuthCheck == 3) {
                tvEmployerCertification.setText("已认证");
            } else if (ConstantInfo.isEmployerAuthCheck == 4) {
                tvEmployerCertification.setText("审核失败,请重新认证");
            }
        }
        // The company row follows the same mapping, using auth type 4 and the company check state.
        if (ConstantInfo.isAuthType == 4) {
            tvCompanyCertification.setText("已认证");
            tvCompanyCertification.setTextColor(getResources().getColor(R.color.textColor));
        } else {
            if (ConstantInfo.isCompanyAuthCheck == 1) {
                tvCompanyCertification.setText("未认证");
            } else if (ConstantInfo.isCompanyAuthCheck == 2) {
                tvCompanyCertification.setText("审核中,请耐心等待");
            } else if (ConstantInfo.isCompanyAuthCheck == 3) {
                tvCompanyCertification.setText("已认证");
            } else if (ConstantInfo.isCompanyAuthCheck == 4) {
                tvCompanyCertification.setText("审核失败,请重新认证");
            }
        }
        // Only isAuthType is persisted; the two check states stay in ConstantInfo for this
        // process.
        SharedPreferences.Editor editor = MyApplication.getSharedreferences().edit();
        editor.putInt("isAuthType", ConstantInfo.isAuthType);
        editor.commit();
    }

    @Override
    public void getVersionDataSuccess(VersionBean versionBean) {

    }

    @Override
    public void getVersionDataFailed(String message) {

    }

    @Override
    public void getAdvertisePicSuccess(String message, int type) {

    }

    @Override
    public void getAdvertisePicFailed(String message) {

    }

    @Override
    public void getAdvertiseDetailSuccess(AdvertiseDetailBean advertiseDetailBean) {

    }

    @Override
    public void getAdvertiseDetailFailed(String message) {

    }

    @Override
    public void signQzTaskSuccess(String message) {

    }

    @Override
    public void signQzTaskFailed(String message) {

    }

    @Override
    public void getFirstConfigSuccess(FirstConfigBean configBean) {

    }

    @Override
    public void getFirstConfigFailed(String message) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Gallery result: null data, such as after a cancel, is ignored. Otherwise the picked
        // image goes to the presenter to be cropped into imageUri.
        if (requestCode == IMAGE_REQUEST_CODE) {
            if (data != null) {
                personalPresenter.startPhotoZoom(data.getData(), imageUri);
            }
        } else if (requestCode == CAMERA_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // The camera photo is expected in DCIM under IMAGE_FILE_NAME_TWO and is cropped to
                // 400 by 400 into imageUri. If external storage is not mounted, only a toast is
                // shown.
                if (Environment.getExternalStorageState().equals(
                        Environment.MEDIA_MOUNTED)) {
                    File file;
                    File dcimDir = Environment
                            .getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                    file = new File(dcimDir, IMAGE_FILE_NAME_TWO);
                    personalPresenter.cropImageUri(Uri.fromFile(file), 400, 400, imageUri);
                } else {
                    ToastUtil.showToast("未找到存储卡，无法存储照片！");
                }
            }
        } else if (requestCode == RESULT_REQUEST_CODE) {
            // A successful crop marks a new picture and previews the bitmap read from imageUri;
            // the upload itself waits for the save click.
            if (resultCode == Activity.RESULT_OK && imageUri != null) {
                isPicture = true;
                Log.i("IMAGE", imageUri.toString());
                Glide.with(this).load(ImageUtils.getBitmapFromUri(imageUri, this)).into(civUserHeadIcon);
            }
        } else if (requestCode == CROP_BIG_PICTURE) {
            if (resultCode == Activity.RESULT_OK && imageUri != null) {
                isPicture = true;
                Log.i("IMAGE", imageUri.toString());
                Glide.with(this).load(ImageUtils.getBitmapFromUri(imageUri, this)).into(civUserHeadIcon);
            }
        } else if (requestCode == PERSONAL_REQUEST_CODE && (resultCode == 36)) {
            firstPagePresenter.updateUserPosition(String.valueOf(ConstantInfo.lat), String.valueOf(ConstantInfo.lng));
        } else if (requestCode == PERSONAL_REQUEST_CODE && resultCode == 88) {
            firstPagePresenter.updateUserPosition(String.valueOf(ConstantInfo.lat), String.valueOf(ConstantInfo.lng));
        }
    }
}
