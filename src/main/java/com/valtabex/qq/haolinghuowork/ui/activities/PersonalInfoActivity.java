/*
 * Lets the user edit their profile (name, sex, birthday, height, weight and head picture) and
 * opens the labor-setting and certification screens. Values start from the shared ConstantInfo
 * fields, change through a date picker and pop-up wheels, and are held in this activity's fields
 * until the done button validates them. Saving goes through PersonalPresenter: with a newly
 * cropped picture it uploads the image first, and updateSinglePicSuccess then sends the profile;
 * otherwise the profile is sent directly. On success the values are copied back into ConstantInfo
 * and SharedPreferences and the screen closes. Capture and crop results come back through
 * onActivityResult, which crops into imageUri.
 */
package com.valtabex.qq.haolinghuowork.ui.activities;

import android.annotation.SuppressLint;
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
import com.valtabex.qq.haolinghuowork.service.model.LaborConfigBean;
import com.valtabex.qq.haolinghuowork.service.model.LaborHaveSetInfoBean;
import com.valtabex.qq.haolinghuowork.service.presenter.PersonalPresenter;
import com.valtabex.qq.haolinghuowork.service.view.PersonalView;
import com.valtabex.qq.haolinghuowork.utils.CustomDialog;
import com.valtabex.qq.haolinghuowork.utils.GlideUtil;
import com.valtabex.qq.haolinghuowork.utils.ImageUtils;
import com.valtabex.qq.haolinghuowork.utils.ToastUtil;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Implements PersonalView so the presenter can report progress and results back; the fields below
 * double as the payload for perfectModifyPersonalInfo.
 */
public class PersonalInfoActivity extends BaseActivity implements PersonalView {
    /**
     * Last date the picker produced, in year-month-day form; it is kept even when the date is
     * rejected, and only accepted dates are copied into birthday.
     */
    private String selectStartDate = "";
    /**
     * Request codes for the gallery, camera and two crop flows; onActivityResult branches on them,
     * so they must stay distinct from each other and from PERSONAL_REQUEST_CODE.
     */
    public static final int CAMERA_REQUEST_CODE = 1;
    public static final int IMAGE_REQUEST_CODE = 0;
    public static final int RESULT_REQUEST_CODE = 2;
    public static final int CROP_BIG_PICTURE = 3;
    /**
     * Used for both the labor-setting and certification screens; onActivityResult tells them apart
     * by result code, 88 or 120.
     */
    private static final int PERSONAL_REQUEST_CODE = 77;

    File imageDirectory = Environment.getExternalStorageDirectory();//获取文件地址

    /**
     * IMAGE_FILE_NAME is static final, so it is set when the class loads and is ready here even
     * though it is declared further down.
     */
    File imageFile = new File(imageDirectory, IMAGE_FILE_NAME);
    /**
     * Crop destination handed to the presenter; its bitmap is shown after a crop and uploaded when
     * done is tapped.
     */
    Uri imageUri = Uri.fromFile(imageFile);
    /**
     * Set only after a confirmed crop; decides whether done uploads the picture before sending the
     * profile.
     */
    private boolean isPicture = false;

    @BindView(R.id.rl_personal)
    RelativeLayout rlPersonal;


    @BindView(R.id.civ_user_head_icon)
    ImageView civUserHeadIcon;

    @BindView(R.id.tv_user_sex)
    TextView tvUserSex;

    @BindView(R.id.edt_input_user_name)
    EditText edtInputUserName;

    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;

    @BindView(R.id.tv_user_age)
    TextView tvUserAge;

    @BindView(R.id.tv_user_birthday)
    TextView tvUserBirthday;

    @BindView(R.id.tv_user_height)
    TextView tvUserHeight;

    @BindView(R.id.tv_user_weight)
    TextView tvUserWeight;

    @BindView(R.id.tv_user_labor_set)
    TextView tvUserLaborSet;

    @BindView(R.id.tv_user_certification)
    TextView tvUserCertification;
    @SuppressLint("WrongConstant")
    private PopupWindow popSelectSex;
    private GlideUtil glideUtil;
    private PopupWindow popHeightOrAge;
    private List<String> sexList;
    private List<String> weightList;
    /**
     * Item the sex wheel currently shows; it reaches tvUserSex only when the pop-up's done is
     * tapped.
     */
    private String mSex;
    private List<String> heightList;
    /**
     * Last items reported by the height and weight wheels, as strings taken from heightList or
     * weightList.
     */
    private String mSelectStartHeight;
    private String mSelectStartWeight;
    private CustomDialog customDialog;
    private PersonalPresenter personalPresenter;
    /**
     * Today's date with a one-based month, used as the upper bound and the default selection of
     * the date picker.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    /**
     * Profile payload sent on save, seeded from ConstantInfo so fields the user does not touch are
     * resent with their stored values.
     */
    private int age = ConstantInfo.userAge;

    private String birthday = ConstantInfo.userBirthDay;;
    private String headImage = ConstantInfo.userHeadIcon;

    private String name = ConstantInfo.userName;
    private int height = ConstantInfo.userHeight;
    private int id = ConstantInfo.userId;
    /**
     * Sex code sent to the server: 1 for 男, 2 for 女, and 0 when neither matches.
     */
    private int sex=0;
    private int weight = ConstantInfo.userWeight;

    /**
     * Built once per class load, so every instance in a process shares the same timestamped name;
     * the camera branch looks for this name under DCIM.
     */
    public static final String IMAGE_FILE_NAME = "HLL_head" + System.currentTimeMillis() + ".png";


    @Override
    protected int getLayoutId() {
        //设置沉浸式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On Lollipop and later the layout extends under a transparent status bar.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);;
        }
        return R.layout.activity_personal_info;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        glideUtil = new GlideUtil();
        customDialog = new CustomDialog(PersonalInfoActivity.this, R.style.CustomDialog);

        Calendar calendar = Calendar.getInstance();
        mYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, while the date picker takes months 1 to 12, hence the +1.
        mMonth = calendar.get(Calendar.MONTH)+1;
        mDay = calendar.get(Calendar.DAY_OF_MONTH);

        // Map the stored sex text to the numeric code; any other text keeps the default 0.
        if ("男".equals(ConstantInfo.userSex)){
            sex=1;
        }else if ("女".equals(ConstantInfo.userSex)){
            sex=2;
        }
        glideUtil.attach(civUserHeadIcon).loadRectangleWithNull(ConstantInfo.userHeadIcon,PersonalInfoActivity.this);
        // Empty or zero stored values leave the layout's placeholder text and colour; stored
        // values are shown in textColor.
        if (!"".equals(ConstantInfo.userName)){
            edtInputUserName.setText(ConstantInfo.userName);
        }

        tvUserPhone.setText(ConstantInfo.userPhone);

        if (!"".equals(ConstantInfo.userSex)){
            tvUserSex.setText(ConstantInfo.userSex);
            tvUserSex.setTextColor(getResources().getColor(R.color.textColor));
        }

        if (!"".equals(ConstantInfo.userBirthDay)){
             tvUserBirthday.setText(ConstantInfo.userBirthDay);
            tvUserBirthday.setTextColor(getResources().getColor(R.color.textColor));
            // Age is shown only together with a stored birthday.
            tvUserAge.setText(ConstantInfo.userAge+"岁");
        }

        // Height and weight use 0 to mean not set.
        if (ConstantInfo.userHeight!=0){
            tvUserHeight.setText(ConstantInfo.userHeight+"");
            tvUserHeight.setTextColor(getResources().getColor(R.color.textColor));
        }

        if (ConstantInfo.userWeight!=0){
            tvUserWeight.setText(ConstantInfo.userWeight+"");
            tvUserWeight.setTextColor(getResources().getColor(R.color.textColor));
        }

        // Auth types 2, 3 and 4 all count as certified; the same test is repeated in the
        // certification click.
        if (ConstantInfo.isAuthType==2||ConstantInfo.isAuthType==3||ConstantInfo.isAuthType==4){
            tvUserCertification.setText("已认证");
            tvUserCertification.setTextColor(getResources().getColor(R.color.textColor));
        }else {
            tvUserCertification.setText("未认证");
        }

        // laborMarketType 2 means labor preferences are set; onActivityResult repeats this check
        // when the labor screen returns 120.
        if (ConstantInfo.laborMarketType==2){
            tvUserLaborSet.setText("已设置");
            tvUserLaborSet.setTextColor(getResources().getColor(R.color.textColor));
        }else {
            tvUserLaborSet.setText("未设置");
        }

        //实例化P层
        personalPresenter = new PersonalPresenter(PersonalInfoActivity.this);
        // The presenter is created, started and given this view before any click can reach it.
        personalPresenter.onCreate();
        personalPresenter.attachView(this);

        initData();

    }

    private void initData() {
        //初始化数据
        sexList = new ArrayList<>();
        sexList.add("男");
        sexList.add("女");

        weightList = new ArrayList<>();
        heightList = new ArrayList<>();
        // 51 heights from 150 to 200 cm; index i holds i+150.
        for (int i = 0;i<51;i++){
            heightList.add(String.valueOf(i+150));
        }

        // 166 weights from 35 to 200 kg; index i holds i+35.
        for (int i = 0;i<166;i++){
            weightList.add(String.valueOf(i+35));
        }
    }


    @OnClick({R.id.iv_back, R.id.tv_done,R.id.tv_user_sex, R.id.tv_user_birthday,R.id.tv_user_certification,R.id.tv_user_labor_set,
            R.id.tv_user_height,R.id.tv_user_weight,R.id.rl_set_head_icon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_set_head_icon:
                // Point imageUri back at imageFile before the presenter's pop-up, opened with type
                // argument 2, starts a new pick or capture.
                imageUri = Uri.fromFile(imageFile);
                personalPresenter.selectCityPopWindow(rlPersonal, 2);
                break;

            case R.id.tv_done:
                // name is read from the edit text only here, so the field holds exactly what is
                // validated and sent.
                name = edtInputUserName.getText().toString();
                // This local mSex reads the label, not the wheel field of the same name; the
                // placeholder text means no sex was chosen.
                String mSex = tvUserSex.getText().toString();
                // Checks run in order and only the first missing value is reported; nothing is
                // sent until all of them pass.
                if ("".equals(name)){
                    ToastUtil.showToast("请输入用户名！");
                }else if ("请选择您的性别".equals(mSex)){
                    ToastUtil.showToast("请选择您的性别！");
                }else if ("".equals(birthday)){
                    ToastUtil.showToast("请选择您的出生日期！");
                }else if (height==0){
                    ToastUtil.showToast("请选择您的身高！");
                }else if (weight==0){
                    ToastUtil.showToast("请选择您的体重！");
                }else {

                    // Re-derive the code from the label, since the sex pop-up may have changed it
                    // since init.
                    if ("男".equals(mSex)){
                        sex=1;
                    }else if ("女".equals(mSex)){
                        sex=2;
                    }

                    // With a new picture, upload it first and let updateSinglePicSuccess send the
                    // profile; otherwise send it with the current headImage.
                    if (isPicture) {
                        personalPresenter.updateSinglePic(imageUri, 2);
                    }else {
                        personalPresenter.perfectModifyPersonalInfo(age, birthday, headImage, height, id, name, sex, weight);
                    }
                }
                
                break;

            case R.id.tv_user_sex:
                popSexSelector();
                break;

            case R.id.tv_user_birthday:
                selectDate();
                break;

            case R.id.tv_user_labor_set:
                Intent laborSetIntent = new Intent(PersonalInfoActivity.this, LaborSetActivity.class);
                startActivityForResult(laborSetIntent, PERSONAL_REQUEST_CODE);
                break;

            case R.id.tv_user_certification:
                // Both branches open the certification screen with type 1; a certified user also
                // sees a toast first.
                if (ConstantInfo.isAuthType==2||ConstantInfo.isAuthType==3||ConstantInfo.isAuthType==4){
                    ToastUtil.showToast("您已经实名认证过了！");
                    Intent certificationIntent = new Intent(PersonalInfoActivity.this, PersonalCertificationActivity.class);
                    certificationIntent.putExtra("type",1);
                    startActivityForResult(certificationIntent, PERSONAL_REQUEST_CODE);
                }else {
                    Intent certificationIntent = new Intent(PersonalInfoActivity.this, PersonalCertificationActivity.class);
                    certificationIntent.putExtra("type",1);
                    startActivityForResult(certificationIntent, PERSONAL_REQUEST_CODE);
                }
                break;

            case R.id.tv_user_height:
                // Type 1 means height and type 2 means weight, choosing the pop-up's title, stored
                // field and label.
                popHeightOrWeightSelector(1,heightList);
                break;

            case R.id.tv_user_weight:
                popHeightOrWeightSelector(2,weightList);
                break;

        }
    }

    /**
     * 日历选择器
     */
    private void selectDate() {
        // Dates range from 1900-1-1 up to today and open on today.
        DatePicker picker = new DatePicker(PersonalInfoActivity.this, DatePicker.YEAR_MONTH_DAY);
        picker.setGravity(Gravity.BOTTOM);
        picker.setWidth(picker.getScreenWidthPixels());
        picker.setRangeStart(1900, 1, 1);
        picker.setRangeEnd(mYear, mMonth, mDay);
        //设置选中的item对应的日期
        picker.setSelectedItem(mYear, mMonth, mDay);
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            //重写日期选择方法
            @Override
            public void onDatePicked(String year, String month, String day) {
                // The picker's strings are joined as given; age uses the year alone, ignoring
                // month and day.
                selectStartDate = year + "-" + month + "-" + day;
                // Future years and a year difference under 18 are rejected and the picker reopens.
                // Example: a year 17 below the current one gives 17 and is refused; 18 below is
                // accepted as age 18 even if the birthday has not yet come this year.
                if (mYear < Integer.valueOf(year)){
                    ToastUtil.showToast("请认真填写您的生日！");
                    selectDate();
                }else if ((mYear-Integer.valueOf(year)<18)){
                    ToastUtil.showToast("请认真填写您的生日！");
                    selectDate();
                }else {
                    // Only accepted dates update birthday and age, which done's checks and the
                    // save request read.
                    birthday=selectStartDate;
                    tvUserBirthday.setText(selectStartDate);
                    tvUserBirthday.setTextColor(getResources().getColor(R.color.textColor));
                    tvUserAge.setText(String.valueOf((mYear-Integer.valueOf(year))+"岁"));
                    age = mYear-Integer.valueOf(year);
                }
            }
        });
        picker.show();
    }

    public void popSexSelector() {
        // A fresh pop-up is built on every tap, and the wheel opens on its first item, 男.
        popSelectSex = new PopupWindow();
        View convertView = LayoutInflater.from(PersonalInfoActivity.this).inflate(R.layout.pop_select_sex, null);

        TextView tvCancel = (TextView) convertView.findViewById(R.id.tv_cancel);
        TextView tvDone = (TextView) convertView.findViewById(R.id.tv_done);

        WheelView sexWheelView = (WheelView) convertView.findViewById(R.id.sex_wheelView);
        sexWheelView.setItems(sexList);
        mSex = sexList.get(0);
        sexWheelView.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        sexWheelView.setOnWheelListener(new WheelView.OnWheelListener() {
            @Override
            public void onSelected(boolean isUserScroll, int selectedIndex, String item) {
                mSex = item;
            }
        });

        // Done copies the wheel's item to the label; done on the main screen later maps that label
        // to the sex code.
        tvDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvUserSex.setText(mSex);
                tvUserSex.setTextColor(getResources().getColor(R.color.textColor));
                // If the wheel never reported a selection, mSex keeps the wheel's first item.
                popSelectSex.dismiss();

            }
        });

        // Cancel closes the pop-up and leaves the label as it was.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popSelectSex.dismiss();

            }
        });

        //设置弹窗的View
        popSelectSex.setContentView(convertView);
        //设置弹窗的宽
        popSelectSex.setWidth(MyApplication.screenWidth);
        //设置弹窗的高
        popSelectSex.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置背景透明
        popSelectSex.setBackgroundDrawable(new ColorDrawable(0));
        //设置输入模式
        popSelectSex.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //设置弹窗可触摸
        popSelectSex.setTouchable(true);
        //设置点击外部可关闭
        popSelectSex.setOutsideTouchable(true);

        //设置弹窗动画效果
        popSelectSex.setAnimationStyle(R.style.style_down_to_up_animation);
        //设置弹出后背景颜色昏暗
        backgroundAlpha(0.3f);
        //设置popwindow得到焦点
        popSelectSex.setFocusable(true);
        // Anchored to the root layout at the bottom; the dismiss listener set just after restores
        // full opacity however the pop-up closes.
        popSelectSex.showAtLocation(findViewById(R.id.rl_personal),
                Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, 0);

        //添加pop窗口关闭事件
        popSelectSex.setOnDismissListener(new poponDismissListener());

    }

    /**
     * Shared pop-up for height (type 1) and weight (type 2): the list supplies the wheel items,
     * and type chooses the title, field and label.
     */
    @SuppressLint("WrongConstant")
    public void popHeightOrWeightSelector(int type,List<String> weightOrHeightData) {

        popHeightOrAge = new PopupWindow();
        View convertView = LayoutInflater.from(PersonalInfoActivity.this).inflate(R.layout.pop_select_single_height_age, null);
        TextView tvCancel = (TextView) convertView.findViewById(R.id.tv_cancel);
        TextView tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
        TextView tvDone = (TextView) convertView.findViewById(R.id.tv_done);


        WheelView startWheelView = (WheelView) convertView.findViewById(R.id.start_wheelView);
        if (type==1){
            tvTitle.setText("请选择您的身高（cm）");
        }else if (type==2){
            tvTitle.setText("请选择您的体重（kg）");
        }

        startWheelView.setItems(weightOrHeightData);
        startWheelView.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        startWheelView.setOnWheelListener(new WheelView.OnWheelListener() {
            @Override
            public void onSelected(boolean isUserScroll, int selectedIndex, String item) {
                // Store the item only in the field matching this pop-up's type.
                if (type==1){
                    mSelectStartHeight = item;
                }else if (type==2){
                    mSelectStartWeight = item;
                }
            }
        });


        if (type==1){
            // Height opens at index 20, which is 170, and weight at index 4, which is 39, per the
            // lists built in initData.
            startWheelView.setSelection(20);
        }else if (type==2){
            startWheelView.setSelection(4);
        }

        tvDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Done parses the stored item into height or weight and shows it with a CM or KG
                // suffix, while init shows stored values without one.
                popHeightOrAge.dismiss();
                if (type==1){
                    height = Integer.parseInt(mSelectStartHeight) ;
                    tvUserHeight.setText(mSelectStartHeight+"CM");
                    tvUserHeight.setTextColor(getResources().getColor(R.color.textColor));
                }else if (type==2){

                    weight = Integer.parseInt(mSelectStartWeight);
                    tvUserWeight.setText(mSelectStartWeight+"KG");
                    tvUserWeight.setTextColor(getResources().getColor(R.color.textColor));
                }
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popHeightOrAge.dismiss();

            }
        });

        //设置弹窗的View
        popHeightOrAge.setContentView(convertView);
        //设置弹窗的宽
        popHeightOrAge.setWidth(MyApplication.screenWidth);
        //设置弹窗的高
        popHeightOrAge.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置背景透明
        popHeightOrAge.setBackgroundDrawable(new ColorDrawable(0));
        //设置输入模式
        popHeightOrAge.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        // setSoftInputMode sets rather than adds, so this ADJUST_RESIZE call replaces the previous
        // mode.
        popHeightOrAge.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        //设置弹窗可触摸
        popHeightOrAge.setTouchable(true);
        //设置点击外部可关闭
        popHeightOrAge.setOutsideTouchable(true);

        //设置弹窗动画效果
        popHeightOrAge.setAnimationStyle(R.style.style_down_to_up_animation);
        //设置弹出后背景颜色昏暗
        backgroundAlpha(0.3f);
        //设置popwindow得到焦点
        popHeightOrAge.setFocusable(true);
        popHeightOrAge.showAtLocation(findViewById(R.id.rl_personal),
                Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, 0);

        //添加pop窗口关闭事件
        popHeightOrAge.setOnDismissListener(new poponDismissListener());

    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window: 0.3 dims it while a pop-up is open, 1
        // restores it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    @Override
    public void showProgress() {
        // Shown and hidden by the presenter around its requests.
        customDialog.show();
    }

    @Override
    public void hideProgress() {
        customDialog.dismiss();
    }

    /**
     * The labor-related PersonalView callbacks take no action on this screen.
     */
    @Override
    public void addLaborInfoSuccess(String msg) {

    }

    @Override
    public void addLaborInfoFailed(String msg) {

    }

    @Override
    public void getLaborConfigSuccess(LaborConfigBean laborConfigBean) {

    }

    @Override
    public void getLaborConfigFailed(String msg) {

    }

    /**
     * Used by both pop-ups, so either dismissal undims the window.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }

    @Override
    public void modifyPersonalSuccess(String msg) {
        // Sets the refresh flag and copies the values just sent into ConstantInfo, so a new visit
        // to this screen starts from them.
        ConstantInfo.infoRefresh=true;
        ToastUtil.showToast(msg);
        ConstantInfo.userHeadIcon = headImage;
        ConstantInfo.userAge = age;
        ConstantInfo.userBirthDay = birthday;
        ConstantInfo.userHeadIcon = headImage;
        ConstantInfo.userName = name;
        ConstantInfo.userHeight = height;
        // Sex code 0 leaves the stored sex text unchanged.
        if (sex==1){
            ConstantInfo.userSex="男";
        }else if (sex==2){
            ConstantInfo.userSex="女";
        }
        ConstantInfo.userWeight = weight;

        // commit writes synchronously, so the values are saved before finish closes the screen.
        SharedPreferences.Editor editor = MyApplication.getSharedreferences().edit();

        editor.putString("userName",ConstantInfo.userName);
        editor.putString("userHeadIcon",ConstantInfo.userHeadIcon );
        editor.putInt("userHeight", ConstantInfo.userHeight);
        editor.putInt("userWeight", ConstantInfo.userWeight);
        editor.putString("userSex", ConstantInfo.userSex);
        editor.putInt("userAge", ConstantInfo.userAge);
        editor.putString("userBirthDay", ConstantInfo.userBirthDay);

        editor.commit();

        finish();
    }

    @Override
    public void modifyPersonalFailed(String msg) {
        // Empty messages show nothing; the entered values stay in place so the user can tap done
        // again.
        if (!TextUtils.isEmpty(msg)){
            ToastUtil.showToast(msg);
        }
    }

    @Override
    public void updateImagesSuccess(String images) {

    }

    @Override
    public void updateImagesFailed(String msg) {

    }

    @Override
    public void updateSinglePicSuccess(String images) {
        // The returned string becomes headImage, which is sent in the profile now and saved to
        // ConstantInfo on success.
        headImage = images;
        //获取图片后接着联网修改个人资料
        personalPresenter.perfectModifyPersonalInfo(age,birthday,headImage,height,id,name,sex,weight);
    }

    @Override
    public void updateSinglePicFailed(String msg) {
        // isPicture stays true, so the next done tap uploads the picture again.
        if (!TextUtils.isEmpty(msg)){
            ToastUtil.showToast(msg);
        }

    }

    @Override
    public void getHaveSetLaborInfoSuccess(LaborHaveSetInfoBean setInfoBean) {

    }

    @Override
    public void getHaveSetLaborInfoFailed(String msg) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The gallery branch checks only for returned data, not the result code, and crops the
        // picked image into imageUri.
        if (requestCode == IMAGE_REQUEST_CODE) {
            //从相册返回的数据
            if (data != null) {
                //得到图片的全路径
                Uri uri = data.getData();
                personalPresenter.startPhotoZoom(uri, imageUri);

            }
        } else if (requestCode == CAMERA_REQUEST_CODE) {
            //从相机返回的数据
            if (resultCode == RESULT_OK) {
                // The camera result is read from a file named IMAGE_FILE_NAME under DCIM and
                // cropped to 400 by 400 pixels into imageUri.
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    File path = Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_DCIM);
                    File file = new File(path, IMAGE_FILE_NAME);
                    personalPresenter.cropImageUri(Uri.fromFile(file), 400, 400, imageUri);
                } else {
                    ToastUtil.showToast("未找到存储卡，无法存储照片！");
                }

            }

        } else if (requestCode == RESULT_REQUEST_CODE) {
            //取得裁剪后的图片
            if (imageUri != null && resultCode == RESULT_OK) {
                // A confirmed crop, from either crop code, marks a new picture, so the done button
                // uploads it before saving the profile.
                isPicture=true;
                Log.i("IMAGE", imageUri.toString());
                // The cropped bitmap replaces the head icon at once; the upload waits for done.
                Glide.with(PersonalInfoActivity.this).load(ImageUtils.getBitmapFromUri(imageUri,PersonalInfoActivity.this)).into(civUserHeadIcon);
            }
        }else if (requestCode == CROP_BIG_PICTURE){
            //取得裁剪后的图片
            if (imageUri != null && resultCode == RESULT_OK) {
                isPicture=true;
                Log.i("IMAGE", imageUri.toString());
                Glide.with(PersonalInfoActivity.this).load(ImageUtils.getBitmapFromUri(imageUri,PersonalInfoActivity.this)).into(civUserHeadIcon);

            }
        }else if (requestCode==PERSONAL_REQUEST_CODE&&resultCode==88){
            // Result code 88 from the certification screen marks the user certified both in memory
            // and in preferences.
            ConstantInfo.isAuthType = 2;
            if (ConstantInfo.isAuthType==2){
                tvUserCertification.setText("已认证");
                tvUserCertification.setTextColor(getResources().getColor(R.color.textColor));
            }else {
                tvUserCertification.setText("未认证");
            }
            SharedPreferences.Editor editor = MyApplication.getSharedreferences().edit();
            editor.putInt("isAuthType",2);
            editor.commit();
        }else if (requestCode == PERSONAL_REQUEST_CODE&&resultCode == 120){
            //在actvivity获取回传数据
            if (ConstantInfo.laborMarketType==2){
                // For result code 120 the label is refreshed from ConstantInfo.laborMarketType
                // rather than from the returned intent.
                tvUserLaborSet.setText("已设置");
                tvUserLaborSet.setTextColor(getResources().getColor(R.color.textColor));
            }else {
                tvUserLaborSet.setText("未设置");
            }
        }
    }
}
