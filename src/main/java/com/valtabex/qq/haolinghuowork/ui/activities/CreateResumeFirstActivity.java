/*
 * Collects the first page of a new résumé: name, sex, phone, WeChat, birth date, education level,
 * work years and an optional head photo. Taps on the layout are routed through onViewClicked,
 * which opens the date picker, the wheel popups or the photo chooser, or validates the form. When
 * a new photo was cropped, submission is chained: the photo is uploaded first, and its callback
 * then creates the résumé. A successful create opens the second step with the new id. Dialog
 * feedback and every server result return through the ResumeView callbacks from ResumePresenter.
 */
package com.valtabex.qq.haolinghuowork.ui.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.widget.WheelView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.base.BaseActivity;
import com.valtabex.qq.haolinghuowork.constants.ConstantInfo;
import com.valtabex.qq.haolinghuowork.constants.MyApplication;
import com.valtabex.qq.haolinghuowork.service.model.FirstCreateResumeBean;
import com.valtabex.qq.haolinghuowork.service.model.QZConfigBean;
import com.valtabex.qq.haolinghuowork.service.model.ResumeDetailBean;
import com.valtabex.qq.haolinghuowork.service.model.ResumeListBean;
import com.valtabex.qq.haolinghuowork.service.presenter.ResumePresenter;
import com.valtabex.qq.haolinghuowork.service.view.ResumeView;
import com.valtabex.qq.haolinghuowork.utils.CustomDialog;
import com.valtabex.qq.haolinghuowork.utils.ImageUtils;
import com.valtabex.qq.haolinghuowork.utils.ToastUtil;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 创建简历第一步页面
 */
public class CreateResumeFirstActivity extends BaseActivity implements ResumeView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.civ_user_head_icon)
    CircleImageView civUserHeadIcon;
    @BindView(R.id.edt_input_name)
    EditText edtInputName;
    @BindView(R.id.rb_boy)
    RadioButton rbBoy;
    @BindView(R.id.rb_girl)
    RadioButton rbGirl;
    @BindView(R.id.rg_select_sex)
    RadioGroup rgSelectSex;
    @BindView(R.id.edt_input_phone)
    EditText edtInputPhone;
    @BindView(R.id.edt_input_wechat_number)
    EditText edtInputWechatNumber;
    @BindView(R.id.tv_select_born_date)
    TextView tvSelectBornDate;
    @BindView(R.id.tv_select_education_background)
    TextView tvSelectEducationBackground;
    @BindView(R.id.tv_select_work_years)
    TextView tvSelectWorkYears;
    @BindView(R.id.rl_create_resume_first)
    RelativeLayout rlCreateResumeFirst;
    private CustomDialog customDialog;
    /**
     * Stays empty unless a photo upload succeeds, in which case updateSinglePicSuccess stores the
     * returned value before the résumé is created.
     */
    private String headImage = "";
    private String name = "";

    /**
     * Set from the radio buttons at submit time: 1 when rbBoy is checked, otherwise 2.
     */
    private int sex;
    private String phone = "";
    private String weChat = "";
    private String birthday = "";
    private String eduLevel = "";
    private String workYear = "";
    /**
     * Passed unchanged as the last argument of every createResumeFirst call in this class.
     */
    private int type = 1;

    private ResumePresenter resumePresenter;//简历管理的Presenter对象
    private TimePickerView pvTime;//出生日期的时间控件
    private PopupWindow popEducationOrYears;//选择工作年限或最高学历的popupwindow
    /**
     * Stays null until getQZConfigDataSuccess stores it, and the education and work-year rows do
     * nothing until then.
     */
    private QZConfigBean mQzConfigBean;//求职配置信息的bean对象

    public static final int IMAGE_REQUEST_CODE = 0;//从相册中选择
    public static final int CAMERA_REQUEST_CODE = 1;//拍照
    public static final int RESULT_REQUEST_CODE = 2;//裁剪
    public static final int CROP_BIG_PICTURE = 3;//裁剪
    /**
     * Built once when the class is loaded, so every instance in the same process uses the same
     * file name.
     */
    public static final String IMAGE_FILE_NAME = "HLL_head" + System.currentTimeMillis() + ".png";//用户头像
    /**
     * These fields are created with the instance, so imageUri points to the shared crop target
     * before any click handler runs.
     */
    File storageDir = Environment.getExternalStorageDirectory();//获取外部存储目录既SDCard
    //创建文件
    File imageFile = new File(storageDir, IMAGE_FILE_NAME);
    //将文件转换成Uri
    Uri imageUri = Uri.fromFile(imageFile);

    /**
     * 判断是否有设置照片
     */
    private boolean isPicture = false;


    @Override
    protected int getLayoutId() {
        // On API 21 and above, the layout is drawn under a transparent status bar before the
        // layout id is handed back to the base class.
        if (Build.VERSION.SDK_INT >= 21) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        return R.layout.activity_create_resume_first;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Creates the presenter and attaches this view before asking for the config data. The
        // config callback is what later fills mQzConfigBean.
        customDialog = new CustomDialog(this, R.style.CustomDialog);
        resumePresenter = new ResumePresenter(this);
        resumePresenter.onCreate();
        resumePresenter.attachView(this);
        resumePresenter.getQZConfigData();
    }

    @OnClick({R.id.iv_back, R.id.btn_next_step, R.id.ll_born_date, R.id.ll_education_background, R.id.ll_work_years, R.id.civ_user_head_icon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.civ_user_head_icon:
                // Resets imageUri to the same target file before each new photo choice, so later
                // crop results always land in imageFile.
                imageUri = Uri.fromFile(imageFile);
                //弹出选择上传图片的方式
                resumePresenter.selectCityPopWindow(rlCreateResumeFirst);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_next_step:
                // Rereads every field from the widgets at submit time. Values left in eduLevel or
                // workYear by a cancelled wheel popup are therefore overwritten by the text
                // actually shown.
                name = edtInputName.getText().toString();
                if (rbBoy.isChecked()) {
                    sex = 1;
                } else {
                    sex = 2;
                }
                phone = edtInputPhone.getText().toString();
                weChat = edtInputWechatNumber.getText().toString();
                birthday = tvSelectBornDate.getText().toString();
                eduLevel = tvSelectEducationBackground.getText().toString();
                workYear = tvSelectWorkYears.getText().toString();

                // The checks run in order and stop at the first failure. Text fields must be
                // non-empty, and picker fields must differ from the placeholder "请选择", which they
                // do only once a picker has written a value.
                if ("".equals(name)) {
                    ToastUtil.showToast("请输入您的姓名！");
                    return;
                }
                if ("".equals(phone)) {
                    ToastUtil.showToast("请输入您的手机号！");
                    return;
                }
                if ("".equals(weChat)) {
                    ToastUtil.showToast("请输入您的微信号！");
                    return;
                }
                if ("请选择".equals(birthday)) {
                    ToastUtil.showToast("请选择您的出生日期！");
                    return;
                }
                if ("请选择".equals(eduLevel)) {
                    ToastUtil.showToast("请选择您的最高学历！");
                    return;
                }
                if ("请选择".equals(workYear)) {
                    ToastUtil.showToast("请选择您的工作年限！");
                    return;
                }

                // With a new photo, only the upload runs here, and updateSinglePicSuccess then
                // calls createResumeFirst with the returned image. Without one, the résumé is
                // created directly with an empty headImage.
                if (isPicture) {//说明更改了头像，先上传图片后创建简历
                    resumePresenter.updateSinglePic(imageUri, 2);
                } else {
                    resumePresenter.createResumeFirst(headImage, name, sex, phone, weChat, birthday, eduLevel, workYear, type);
                }
                break;
            case R.id.ll_born_date:
                // The picker is rebuilt on every tap, so its upper bound is always the current
                // day.
                initSelectDateTime();
                pvTime.show(tvSelectBornDate);
                break;
            case R.id.ll_education_background:
                if (mQzConfigBean != null) {
                    // Offers the config list without its first entry; for a list of 6 items,
                    // subList(1, 6) shows items 1 to 5. A list with no items would make subList(1,
                    // 0) throw.
                    popEYSelector(2, mQzConfigBean.getData().getEduLevels().subList(1, mQzConfigBean.getData().getEduLevels().size()));
                }
                break;
            case R.id.ll_work_years:
                if (mQzConfigBean != null) {
                    popEYSelector(1, mQzConfigBean.getData().getWorkYears().subList(1, mQzConfigBean.getData().getWorkYears().size()));
                }

                break;
        }
    }

    /**
     * popupwindow的监听事件，使空白处恢复透明度
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }

    /**
     * 选择工作年限或最高学历弹出的popupWindow
     */
    @SuppressLint("WrongConstant")
    public void popEYSelector(final int type, List<String> experienceOrEducationOrSalaryData) {
        popEducationOrYears = new PopupWindow();
        View convertView = LayoutInflater.from(this).inflate(R.layout.pop_select_education_salary, null);
        TextView tvCancel = (TextView) convertView.findViewById(R.id.tv_cancel);
        TextView tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
        TextView tvDone = (TextView) convertView.findViewById(R.id.tv_done);
        WheelView qzWheelView = (WheelView) convertView.findViewById(R.id.qz_wheelView);
        if (type == 1) {
            tvTitle.setText("请选择工作年限");
        } else if (type == 2) {
            tvTitle.setText("请选择最高学历");
        }

        qzWheelView.setItems(experienceOrEducationOrSalaryData);
        qzWheelView.setTextColor(getResources().getColor(R.color.colorPrimaryDark));

        // Each wheel change writes straight into workYear or eduLevel. The done button then copies
        // that field into the matching TextView, which is what submission reads.
        qzWheelView.setOnWheelListener(new WheelView.OnWheelListener() {
            @Override
            public void onSelected(boolean isUserScroll, int index, String item) {
                if (type == 1) {
                    workYear = item;
                } else if (type == 2) {
                    eduLevel = item;
                }
            }
        });
        // Starts the wheel on the middle item; with 7 items, 7 / 2 gives index 3.
        qzWheelView.setSelection(experienceOrEducationOrSalaryData.size() / 2);
        //确定按钮的点击事件
        tvDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the value last reported by the wheel listener rather than reading the wheel
                // again.
                if (type == 1) {
                    tvSelectWorkYears.setText(workYear);
                } else if (type == 2) {
                    tvSelectEducationBackground.setText(eduLevel);
                }
                popEducationOrYears.dismiss();
            }
        });
        // 取消事件的监听事件
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the popup without touching the TextView, so the displayed choice stays as
                // it was.
                popEducationOrYears.dismiss();
            }
        });

        //配置popupwindow
        popEducationOrYears.setContentView(convertView);//设置布局
        popEducationOrYears.setWidth(MyApplication.screenWidth);//设置弹出的宽度
        popEducationOrYears.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);//设置弹出的高度
        // 必须设置背景，否则无法点击外部消失
        popEducationOrYears.setBackgroundDrawable(new ColorDrawable(0x0000000));
        popEducationOrYears.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        // Both calls set the same soft-input mode property, and the second value is the one kept.
        popEducationOrYears.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popEducationOrYears.setTouchable(true);//设置是否可以点击
        popEducationOrYears.setOutsideTouchable(true);//设置是否可以点击外部
        popEducationOrYears.setAnimationStyle(R.style.style_down_to_up_animation);//设置样式
        // Dims the activity while the popup is open, and poponDismissListener brings it back to 1.
        backgroundAlpha(0.3f);
        popEducationOrYears.setFocusable(true);//设置是否可以获取焦点
        // Anchored to the root layout so the popup appears at the bottom of the screen, full
        // width, using the screen width held in MyApplication.
        popEducationOrYears.showAtLocation(findViewById(R.id.rl_create_resume_first), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        popEducationOrYears.setOnDismissListener(new CreateResumeFirstActivity.poponDismissListener());
    }

    /**
     * 初始化Calendar选择年月日的控件
     */
    private void initSelectDateTime() {
        // The default selection and the end of the range both come from today's date, so a birth
        // date later than the current day cannot be picked.
        Calendar selectedDate = Calendar.getInstance();
        int selectedYear = selectedDate.get(Calendar.YEAR);
        int selectedMonth = selectedDate.get(Calendar.MONTH);
        int selectedDay = selectedDate.get(Calendar.DATE);
        //起始时间
        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, 1, 1);
        //终止时间
        Calendar endDate = Calendar.getInstance();
        endDate.set(selectedYear, selectedMonth, selectedDay);
        //时间选择器
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // v is the view handed to pvTime.show, which here is always tvSelectBornDate, so
                // the cast succeeds and the formatted date replaces the placeholder.
                TextView btn = (TextView) v;
                btn.setText(getTimes(date));
            }
        }).setType(new boolean[]{true, true, true, false, false, false})//分别对应年月日时分秒
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(true) //是否显示为对齐样式
                .setDividerColor(getResources().getColor(R.color.divide))//设置中间选中行的分隔线颜色
                .setLineSpacingMultiplier(2.0f)//设置行间距
                .setTextColorCenter(getResources().getColor(R.color.textColor))
                .setTextColorOut(getResources().getColor(R.color.textColorTwo))
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setDecorView(null)
                .build();
    }

    /***
     * 将时间对象转成成yyyy-MM-dd字符串
     *
     * @param date
     * @return
     */
    private String getTimes(Date date) {
        // Builds a new formatter on each call with the default locale; a date of 3 May 1990
        // becomes "1990-05-03".
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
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
    public void getResumeListDataSuccess(ResumeListBean resumeListBean) {
        //不需要处理
    }

    @Override
    public void getResumeListDataFailed(String msg) {
        //不需要处理
    }

    @Override
    public void getResumeDetailSuccess(ResumeDetailBean resumeDetailBean) {
        //不需要处理
    }

    @Override
    public void getResumeDetailFailed(String msg) {
        //不需要处理
    }

    @Override
    public void deleteResumeSuccess(String msg) {
        //不需要处理
    }

    @Override
    public void deleteResumeFailed(String msg) {
        //不需要处理
    }

    @Override
    public void getQZConfigDataSuccess(QZConfigBean qzConfigBean) {
        // Stored so the education and work-year rows can build their popups later.
        this.mQzConfigBean = qzConfigBean;
    }

    @Override
    public void getQZConfigDataFailed(String msg) {
        //不需要处理
    }

    @Override
    public void firstCreateResumeSuccess(FirstCreateResumeBean firstCreateResumeBean) {
        // Passes the id of the newly created résumé to the second step, sets the global refresh
        // flag, then closes this page so Back does not return to the first form.
        Intent intent = new Intent(CreateResumeFirstActivity.this, CreateResumeSecondActivity.class);
        intent.putExtra("id", firstCreateResumeBean.getData().getId());
        startActivity(intent);
        ConstantInfo.isRefresh = true;
        finish();
    }

    @Override
    public void firstCreateResumeFailed(String message) {
        //不需要处理
    }

    @Override
    public void secondCreateResumeSuccess(FirstCreateResumeBean firstCreateResumeBean) {
        //不需要处理
    }

    @Override
    public void secondCreateResumeFailed(String message) {
        //不需要处理
    }

    @Override
    public void updateSinglePicSuccess(String images) {
        // Second half of the submit chain started in onViewClicked. The uploaded image value is
        // sent with the form fields that were captured before the upload began.
        headImage = images;
        resumePresenter.createResumeFirst(headImage, name, sex, phone, weChat, birthday, eduLevel, workYear, type);
    }

    @Override
    public void updateSinglePicFailed(String msg) {
        // Shows the message only when one was given. The résumé is not created, so the user can
        // tap next again to retry the upload.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(msg);
        }
    }


    @Override
    public void updateImagesSuccess(String images) {

    }

    @Override
    public void updateImagesFailed(String msg) {
        //不需要处理
    }

    @Override
    public void editorResumeSuccess(String msg) {
        //不需要处理
    }

    @Override
    public void editorResumeFailed(String msg) {
        //不需要处理
    }

    /**
     * Changes the alpha of the whole activity window: 1 is fully opaque, and the popups use 0.3
     * while open.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        //0.0-1.0
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A gallery result is checked only for non-null data, not for resultCode, and the picked
        // image is sent to the presenter to be cropped into imageUri.
        if (requestCode == IMAGE_REQUEST_CODE) {
            if(data != null){
                // 从相册返回的数据
                resumePresenter.startPhotoZoom(data.getData(),imageUri);
            }
        } else if (requestCode == CAMERA_REQUEST_CODE) {
            // 从相机返回的数据
            if (resultCode == RESULT_OK) {
                // After a camera shot, the photo is looked up in the DCIM folder under
                // IMAGE_FILE_NAME and cropped to 400 by 400 into imageUri. This only runs when
                // external storage is mounted.
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    // 调用系统裁剪
                    // 先得到系统相册的存储路径
                    File fileDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                    File file1 = new File(fileDir, IMAGE_FILE_NAME);
                    resumePresenter.cropImageUri(Uri.fromFile(file1), 400, 400,imageUri);
                } else {
                    ToastUtil.showToast("未找到存储卡，无法存储照片！");
                }
            }

        } else if (requestCode == RESULT_REQUEST_CODE) {
            // Both crop request codes are handled the same way. A successful crop marks that a new
            // photo exists, so submission uploads it, and shows the cropped bitmap in the round
            // avatar.
            if (resultCode == RESULT_OK && imageUri != null) {
                isPicture=true;
                Log.i("IMAGE",imageUri.toString());
                Glide.with(this)
                        .load(ImageUtils.getBitmapFromUri(imageUri, this))
                        .into(civUserHeadIcon);
            }
        } else if (requestCode == CROP_BIG_PICTURE) {
            if (resultCode == RESULT_OK && imageUri != null) {
                isPicture=true;
                Log.i("IMAGE",imageUri.toString());
                Glide.with(this)
                        .load(ImageUtils.getBitmapFromUri(imageUri, this))
                        .into(civUserHeadIcon);
            }
        }
    }
}
