/*
 * Lets the user complete a profile of sex, birthday with derived age, height, weight and an
 * optional head picture, then sends it through PersonalPresenter. init seeds the views from the
 * shared ConstantInfo values and builds the wheel lists. Click handlers open bottom popups or a
 * date picker, which write back into the age, birthday, height and weight fields and into the sex
 * TextView. On save, a chosen cropped picture is uploaded first, and updateSinglePicSuccess then
 * submits the profile with the returned image; without a picture the profile is submitted
 * directly. modifyPersonalSuccess copies the values into ConstantInfo and SharedPreferences and
 * closes the screen.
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
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.picker.DateTimePicker;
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

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 完善个人资料
 */
public class PerfectInfoActivity extends BaseActivity implements PersonalView {
    @BindView(R.id.personal_icon)
    CircleImageView personalIcon;
    @BindView(R.id.rl_icon)
    RelativeLayout rlIcon;
    @BindView(R.id.tv_select_sex)
    TextView tvSelectSex;
    @BindView(R.id.tv_select_birthday)
    TextView tvSelectBirthday;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_select_height)
    TextView tvSelectHeight;
    @BindView(R.id.tv_select_weight)
    TextView tvSelectWeight;
    /**
     * Holds the sex wheel's current item only while the sex popup is open; the save branch of
     * onViewClicked declares a local of the same name read from the TextView instead.
     */
    private String mSex;
    /**
     * Today's date, captured in init with a 1-based month (Calendar month + 1); it presets the
     * date picker and serves as the reference year for the age check.
     */
    private int mDay, mMonth, mYear;
    private PersonalPresenter personalPresenter;
    private GlideUtil glideUtil;
    /*选择弹出框*/
    @SuppressLint("WrongConstant")
    private PopupWindow popSelectSex;
    private PopupWindow popHeightOrAge;
    private List<String> sexList;
    private String mSelectStartHeight;
    private String mSelectStartWeight;
    private List<String> heightList;
    private List<String> weightList;
    private CustomDialog customDialog;
    /**
     * Last date picked, built as "year-month-day" from the picker's strings; it is written even
     * when the date is then rejected.
     */
    private String selectStartDate = "";
    /*拍照*/
    public static final int CAMERA_REQUEST_CODE = 1;
    public static final int IMAGE_REQUEST_CODE = 0;
    public static final int RESULT_REQUEST_CODE = 2;
    /**
     * Static, so the timestamp is taken once when the class loads and every instance in the
     * process shares this file name.
     */
    public static final String IMAGE_FILE_NAME_ONE = "HLL_head" + System.currentTimeMillis() + ".png";
    public static final int CROP_BIG_PICTURE = 3;//通过裁剪获得大图
    File pathlalala = Environment.getExternalStorageDirectory();
    /**
     * Crop output is written to this file and, through imageUri, later decoded for the avatar and
     * uploaded.
     */
    File filelalala = new File(pathlalala, IMAGE_FILE_NAME_ONE);
    Uri imageUri = Uri.fromFile(filelalala);
    /**
     * Set only by a confirmed crop result; it makes save upload the picture before submitting the
     * profile.
     */
    private boolean isPicture = false;//是否选择过图片，没有图片上传默认的就行
    //数据
    private int age = ConstantInfo.userAge;
    private String birthday = ConstantInfo.userBirthDay;
    private String headImage = ConstantInfo.userHeadIcon;
    private String name = ConstantInfo.userName;
    private int height = ConstantInfo.userHeight;
    private int id = ConstantInfo.userId;
    /**
     * Starts at 0 and is set to 1 or 2 only when save maps the sex text.
     */
    private int sex = 0;
    private int weight = ConstantInfo.userWeight;

    @Override
    protected int getLayoutId() {
        // On API 21 and later the layout extends under a transparent status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        return R.layout.activity_perfect_info;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        glideUtil = new GlideUtil();
        customDialog = new CustomDialog(PerfectInfoActivity.this, R.style.CustomDialog);
        final Calendar ca = Calendar.getInstance();
        mYear = ca.get(Calendar.YEAR);
        mMonth = ca.get(Calendar.MONTH) + 1;
        mDay = ca.get(Calendar.DAY_OF_MONTH);
        // Shows the saved head icon before any new picture is chosen.
        glideUtil.attach(personalIcon).loadRectangleWithNull(ConstantInfo.userHeadIcon, PerfectInfoActivity.this);
        //头像、姓名、性别、年龄、生日、身高、体重
        if (!"".equals(ConstantInfo.userSex)) {
            tvSelectSex.setText(ConstantInfo.userSex);
            tvSelectSex.setTextColor(getResources().getColor(R.color.textColor));
        } else {
            tvSelectSex.setText("\u8bf7\u9009\u62e9\u60a8\u7684\u6027\u522b");
        }
        // Age is shown only together with a saved birthday, because it is derived from the
        // birthday.
        if (!"".equals(ConstantInfo.userBirthDay) && ConstantInfo.userBirthDay != null) {
            tvSelectBirthday.setText(ConstantInfo.userBirthDay);
            tvSelectBirthday.setTextColor(getResources().getColor(R.color.textColor));
            tvAge.setText(ConstantInfo.userAge + "\u5c81");
            tvAge.setTextColor(getResources().getColor(R.color.textColor));
        } else {
            tvSelectBirthday.setText("\u8bf7\u9009\u62e9\u60a8\u7684\u51fa\u751f\u65e5\u671f");
            tvAge.setText("\u8f93\u5165\u751f\u65e5\u540e\u4f1a\u81ea\u52a8\u586b\u5145");
        }
        // Zero marks an unset height or weight, the same sentinel save rejects.
        if (ConstantInfo.userHeight != 0) {
            tvSelectHeight.setText("" + ConstantInfo.userHeight);
            tvSelectHeight.setTextColor(getResources().getColor(R.color.textColor));
        }

        if (ConstantInfo.userWeight != 0) {
            tvSelectWeight.setText("" + ConstantInfo.userWeight);
            tvSelectWeight.setTextColor(getResources().getColor(R.color.textColor));
        }
        // The presenter is created and given this view before any click can call it.
        personalPresenter = new PersonalPresenter(this);
        personalPresenter.onCreate();
        personalPresenter.attachView(this);
        //数据
        initData();
    }

    /**
     * Builds the wheel data: heights 150 to 200 (51 entries, i + 150) and weights 35 to 200 (166
     * entries, i + 35), all as strings.
     */
    private void initData() {
        sexList = new ArrayList<>();
        sexList.add("\u7537");
        sexList.add("\u5973");
        weightList = new ArrayList<String>();
        heightList = new ArrayList<String>();
        for (int i = 0; i < 51; i++) heightList.add(String.valueOf(i + 150));
        for (int i = 0; i < 166; i++) weightList.add(String.valueOf(i + 35));
    }

    /**
     * skip has no break and falls through to iv_back, so both close the screen without saving.
     */
    @OnClick({R.id.skip, R.id.btn_save, R.id.iv_back, R.id.tv_select_sex, R.id.rl_select_birth, R.id.tv_select_height, R.id.tv_select_weight, R.id.rl_icon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.skip:
                //跳过
            case R.id.iv_back:
                //返回
                finish();
                break;
            case R.id.btn_save://保存
                //头像可用默认的，其他的一定要填充
                String mSex = tvSelectSex.getText().toString();
                if ("\u8bf7\u9009\u62e9\u60a8\u7684\u6027\u522b".equals(mSex)) {
                    ToastUtil.showToast("\u8bf7\u9009\u62e9\u60a8\u7684\u6027\u522b\uff01");
                } else if (TextUtils.isEmpty(birthday)) {
                    ToastUtil.showToast("\u8bf7\u9009\u62e9\u60a8\u7684\u51fa\u751f\u65e5\u671f\uff01");
                } else if (height == 0) {
                    ToastUtil.showToast("\u8bf7\u9009\u62e9\u60a8\u7684\u8eab\u9ad8\uff01");
                } else if (weight == 0) {
                    ToastUtil.showToast("\u8bf7\u9009\u62e9\u60a8\u7684\u4f53\u91cd\uff01");
                } else {
                    // Text matching neither sex item leaves sex at its previous value, initially
                    // 0.
                    if ("\u7537".equals(mSex)) {
                        sex = 1;
                    } else if ("\u5973".equals(mSex)) {
                        sex = 2;
                    }
                    // With a picture the upload runs first and the profile is sent from
                    // updateSinglePicSuccess with the returned image; otherwise the current
                    // headImage is sent as is.
                    if (isPicture) {
                        personalPresenter.updateSinglePic(imageUri, 2);
                    } else {
                        personalPresenter.perfectModifyPersonalInfo(age, birthday, headImage, height, id, name, sex, weight);
                    }
                }
                break;
            case R.id.tv_select_sex://选择性别
                popSexSelector();
                break;
            case R.id.rl_select_birth://选择生日日期
                selectDate();
                break;
            case R.id.tv_select_height:
                //选择身高
                popHeightOrWeightSelector(1, heightList);
                break;
            case R.id.tv_select_weight:
                //选择体重
                popHeightOrWeightSelector(2, weightList);
                break;
            case R.id.rl_icon:
                //头像选择
                imageUri = Uri.fromFile(filelalala);
                personalPresenter.selectCityPopWindow(rlIcon, 1);
                break;
        }
    }


    //日期选择
    private void selectDate() {
        // Bottom date picker limited to 1900-01-01 through 2150-12-31 and preset to today.
        final DatePicker picker = new DatePicker(PerfectInfoActivity.this, DateTimePicker.YEAR_MONTH_DAY);
        picker.setGravity(Gravity.BOTTOM);
        picker.setWidth(picker.getScreenWidthPixels());
        picker.setRangeStart(1900, 1, 1);
        picker.setRangeEnd(2150, 12, 31);
        picker.setSelectedItem(mYear, mMonth, mDay);
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                selectStartDate = year + "-" + month + "-" + day;
                // Only years are compared: in 2024, picking 2025 or 2007 (age 17) shows the toast
                // and reopens the picker, while 2006 is accepted with age 18 whatever the month
                // and day.
                if (mYear < Integer.valueOf(year)) {
                    ToastUtil.showToast("\u8bf7\u8ba4\u771f\u586b\u5199\u60a8\u7684\u751f\u65e5\uff01");
                    selectDate();
                } else if ((mYear - Integer.valueOf(year)) < 18) {
                    ToastUtil.showToast("\u8bf7\u8ba4\u771f\u586b\u5199\u60a8\u7684\u751f\u65e5\uff01");
                    selectDate();
                } else {
                    //满18了才可以选择
                    birthday = selectStartDate;
                    tvSelectBirthday.setText(selectStartDate);
                    tvSelectBirthday.setTextColor(getResources().getColor(R.color.textColor));
                    tvAge.setText((mYear - Integer.valueOf(year)) + "\u5c81");
                    tvAge.setTextColor(getResources().getColor(R.color.textColor));
                    age = mYear - Integer.valueOf(year);
                }
            }
        });
        picker.show();
    }

    //选择性别
    public void popSexSelector() {
        // A new PopupWindow is built on every call and stored in the field so the button listeners
        // can dismiss it.
        popSelectSex = new PopupWindow();
        View convertView = LayoutInflater.from(this).inflate(R.layout.pop_select_sex, null);
        TextView tvCancel = convertView.findViewById(R.id.tv_cancel);
        TextView tvDone = convertView.findViewById(R.id.tv_done);
        WheelView sexWheelView = convertView.findViewById(R.id.sex_wheelView);
        sexWheelView.setItems(sexList);
        // Defaults to the first item so Done without scrolling still yields a value.
        mSex = sexList.get(0);
        sexWheelView.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        sexWheelView.setOnWheelListener(new WheelView.OnWheelListener() {
            @Override
            public void onSelected(boolean isUserScroll, int index, String item) {
                mSex = item;
            }
        });
        tvDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvSelectSex.setText(mSex);
                tvSelectSex.setTextColor(getResources().getColor(R.color.textColor));
                popSelectSex.dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popSelectSex.dismiss();
            }
        });
        popSelectSex.setContentView(convertView);
        popSelectSex.setWidth(MyApplication.screenWidth);
        popSelectSex.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The background drawable together with outside-touchable and focusable lets a tap outside
        // close the popup.
        popSelectSex.setBackgroundDrawable(new ColorDrawable(0));
        popSelectSex.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popSelectSex.setTouchable(true);
        popSelectSex.setOutsideTouchable(true);
        popSelectSex.setAnimationStyle(R.style.style_down_to_up_animation);
        // Dims the activity window to 0.3; poponDismissListener restores full alpha on every
        // dismissal path.
        backgroundAlpha(0.3f);
        popSelectSex.setFocusable(true);
        popSelectSex.showAtLocation(findViewById(R.id.rl_perfect), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        popSelectSex.setOnDismissListener(new poponDismissListener());
    }

    //选择身高和体重
    @SuppressLint("WrongConstant")
    public void popHeightOrWeightSelector(final int type, final List<String> weightOrHeightData) {
        popHeightOrAge = new PopupWindow();
        View convertView = LayoutInflater.from(this).inflate(R.layout.pop_select_single_height_age, null);
        TextView tvCancel = convertView.findViewById(R.id.tv_cancel);
        TextView tvTitle = convertView.findViewById(R.id.tv_title);
        TextView tvDone = convertView.findViewById(R.id.tv_done);
        WheelView startWheelView = convertView.findViewById(R.id.start_wheelView);
        if (type == 1) {
            tvTitle.setText("\u8bf7\u9009\u62e9\u60a8\u7684\u8eab\u9ad8\uff08cm\uff09");
        } else if (type == 2) {
            tvTitle.setText("\u8bf7\u9009\u62e9\u60a8\u7684\u4f53\u91cd\uff08kg\uff09");
        }
        startWheelView.setItems(weightOrHeightData);
        startWheelView.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        startWheelView.setOnWheelListener(new WheelView.OnWheelListener() {
            @Override
            public void onSelected(boolean isUserScroll, int index, String item) {
                if (type == 1) {
                    mSelectStartHeight = item;
                } else if (type == 2) {
                    mSelectStartWeight = item;
                }
            }
        });
        // Preselects index 20, which is "170" in the height list (150 + 20), or index 4, which is
        // "39" in the weight list (35 + 4).
        if (type == 1) {
            startWheelView.setSelection(20);
        } else if (type == 2) {
            startWheelView.setSelection(4);
        }
        tvDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Done parses the chosen string into the int field and shows it with a CM or KG
                // suffix, while init shows the saved values as bare numbers.
                popHeightOrAge.dismiss();
                if (type == 1) {
                    height = Integer.parseInt(mSelectStartHeight);
                    tvSelectHeight.setText(mSelectStartHeight + "CM");
                    tvSelectHeight.setTextColor(getResources().getColor(R.color.textColor));
                } else if (type == 2) {
                    weight = Integer.parseInt(mSelectStartWeight);
                    tvSelectWeight.setText(mSelectStartWeight + "KG");
                    tvSelectWeight.setTextColor(getResources().getColor(R.color.textColor));
                }
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popHeightOrAge.dismiss();
            }
        });
        popHeightOrAge.setContentView(convertView);
        popHeightOrAge.setWidth(MyApplication.screenWidth);
        popHeightOrAge.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popHeightOrAge.setBackgroundDrawable(new ColorDrawable(0));
        popHeightOrAge.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        popHeightOrAge.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popHeightOrAge.setTouchable(true);
        popHeightOrAge.setOutsideTouchable(true);
        popHeightOrAge.setAnimationStyle(R.style.style_down_to_up_animation);
        backgroundAlpha(0.3f);
        popHeightOrAge.setFocusable(true);
        popHeightOrAge.showAtLocation(findViewById(R.id.rl_perfect), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        popHeightOrAge.setOnDismissListener(new poponDismissListener());
    }

    //屏幕变暗
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    @Override
    public void showProgress() {
        // The presenter calls these two around its requests.
        customDialog.show();
    }

    @Override
    public void hideProgress() {
        customDialog.dismiss();
    }

    /**
     * This screen reacts only to the progress, profile and single-picture callbacks of
     * PersonalView; the remaining ones are left empty.
     */
    @Override
    public void getLaborConfigSuccess(LaborConfigBean laborConfigBean) {

    }

    @Override
    public void getLaborConfigFailed(String error) {

    }

    @Override
    public void updateImagesSuccess(String images) {

    }

    @Override
    public void updateImagesFailed(String error) {

    }

    @Override
    public void addLaborInfoSuccess(String msg) {

    }

    @Override
    public void addLaborInfoFailed(String msg) {

    }

    @Override
    public void getHaveSetLaborInfoSuccess(LaborHaveSetInfoBean setInfoBean) {

    }

    @Override
    public void getHaveSetLaborInfoFailed(String msg) {

    }

    /**
     * Sets infoRefresh in ConstantInfo, copies the submitted values into it and persists them with
     * a synchronous commit before closing the screen.
     */
    @Override
    public void modifyPersonalSuccess(String msg) {
        ConstantInfo.infoRefresh = true;
        ToastUtil.showToast("\u4fe1\u606f\u5b8c\u5584\u6210\u529f\uff0c\u5feb\u53bb\u627e\u6d3b\u5e72\u5427\uff01");
        ConstantInfo.userHeadIcon = headImage;
        ConstantInfo.userAge = age;
        ConstantInfo.userBirthDay = birthday;
        ConstantInfo.userHeadIcon = headImage;
        ConstantInfo.userName = name;
        ConstantInfo.userHeight = height;
        // The sex string is updated only for 1 or 2; any other value keeps the previous
        // ConstantInfo.userSex.
        if (sex == 1) {
            ConstantInfo.userSex = "\u7537";
        } else if (sex == 2) {
            ConstantInfo.userSex = "\u5973";
        }
        ConstantInfo.userWeight = weight;
        SharedPreferences.Editor editor = MyApplication.getSharedreferences().edit();
        editor.putString("userName", ConstantInfo.userName);
        editor.putString("userHeadIcon", ConstantInfo.userHeadIcon);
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
        // Empty failure messages produce no toast.
        if (!TextUtils.isEmpty(msg)) ToastUtil.showToast(msg);
    }

    @Override
    public void updateSinglePicSuccess(String image) {
        // The server's image string replaces headImage, so both the submitted profile and the
        // later ConstantInfo copy use the uploaded picture.
        headImage = image;
        personalPresenter.perfectModifyPersonalInfo(age, birthday, headImage, height, id, name, sex, weight);
    }

    @Override
    public void updateSinglePicFailed(String msg) {
        if (!TextUtils.isEmpty(msg)) ToastUtil.showToast(msg);
    }

    class poponDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            // Undoes the 0.3 dimming set when either popup was shown.
            backgroundAlpha(1f);
        }
    }

    /*头像选择*/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Gallery results go to cropping. Camera results are cropped from the DCIM file. The two
        // crop codes only mark a picture as chosen, and only when the crop was confirmed.
        if (requestCode == IMAGE_REQUEST_CODE) {
            // 从相册返回的数据
            if (data != null) {
                // 得到图片的Uri
                Uri uri = data.getData();
                // The gallery image is sent to cropping with imageUri as the output target.
                personalPresenter.startPhotoZoom(uri,
                        imageUri);
            }
        } else if (requestCode == CAMERA_REQUEST_CODE) {
            // 从相机返回的数据
            if (resultCode == RESULT_OK) {
                //能够获取SDCard的状态，即SDCard状态是可用的
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    //相册目录对象
                    File destDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                    //目标文件对象
                    File file = new File(destDir, IMAGE_FILE_NAME_ONE);
                    //源数据的Uri对象
                    Uri sourceUri = Uri.fromFile(file);
                    //拍照后直接裁剪
                    personalPresenter.cropImageUri(sourceUri, 400, 400, imageUri);
                } else {
                    ToastUtil.showToast("\u672a\u627e\u5230\u5b58\u50a8\u5361\uff0c\u65e0\u6cd5\u5b58\u50a8\u7167\u7247\uff01");
                }

            }
        } else if (requestCode == RESULT_REQUEST_CODE) {
            // A confirmed crop is decoded from imageUri by ImageUtils and shown in the avatar
            // through Glide.
            if (resultCode == RESULT_OK && imageUri != null) {
                isPicture = true;
                Log.i("IMAGE", imageUri.toString());
                Glide.with(this)
                        .load(ImageUtils.getBitmapFromUri(imageUri, this))
                        .into(personalIcon);
            }
        } else if (requestCode == CROP_BIG_PICTURE) {
            if (resultCode == RESULT_OK && imageUri != null) {
                isPicture = true;
                Log.i("IMAGE", imageUri.toString());
                Glide.with(this)
                        .load(ImageUtils.getBitmapFromUri(imageUri, this))
                        .into(personalIcon);
            }
        }
    }
}
