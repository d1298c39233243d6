/*
 * Lets the user edit an existing resume. It loads the resume by the "resumeId" intent extra
 * through ResumePresenter and fills the form. The user changes values through wheel popups, a date
 * picker, a three-level region picker, other screens opened for a result, and a grid of up to nine
 * life photos. Saving checks the fields in a fixed order. If new photos were picked, they are
 * uploaded first and the save finishes in updateImagesSuccess; otherwise editorResume is called at
 * once. Region data is parsed on a worker thread that a handler message starts, and the isLoaded
 * flag keeps the region picker closed until parsing has ended.
 */
package com.valtabex.qq.haolinghuowork.ui.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.widget.WheelView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.base.BaseActivity;
import com.valtabex.qq.haolinghuowork.constants.ConstantInfo;
import com.valtabex.qq.haolinghuowork.constants.MyApplication;
import com.valtabex.qq.haolinghuowork.employers.activities.ReleaseSelectIndustryActivity;
import com.valtabex.qq.haolinghuowork.service.model.FirstCreateResumeBean;
import com.valtabex.qq.haolinghuowork.service.model.JsonBean;
import com.valtabex.qq.haolinghuowork.service.model.QZConfigBean;
import com.valtabex.qq.haolinghuowork.service.model.ResumeDetailBean;
import com.valtabex.qq.haolinghuowork.service.model.ResumeListBean;
import com.valtabex.qq.haolinghuowork.service.presenter.ResumePresenter;
import com.valtabex.qq.haolinghuowork.service.view.ResumeView;
import com.valtabex.qq.haolinghuowork.ui.widgets.MyGridView;
import com.valtabex.qq.haolinghuowork.utils.CustomDialog;
import com.valtabex.qq.haolinghuowork.utils.GetJsonDataUtil;
import com.valtabex.qq.haolinghuowork.utils.GifSizeFilter;
import com.valtabex.qq.haolinghuowork.utils.GlideEngine;
import com.valtabex.qq.haolinghuowork.utils.GlideUtil;
import com.valtabex.qq.haolinghuowork.utils.ImageUtils;
import com.valtabex.qq.haolinghuowork.utils.ToastUtil;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;

//修改简历
public class ModifyResumeActivity extends BaseActivity implements ResumeView {
    /**
     * Codes for mHandler: LOAD_DATA starts the parse thread, LOAD_SUCCESS opens the region picker,
     * and LOAD_FAILED is received but causes no action.
     */
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;
    /**
     * Built once, when the class is loaded, so every instance in the same process reuses the same
     * avatar file name.
     */
    public static final String IMAGE_FILE_NAME = "HLL_head" + System.currentTimeMillis() + ".png";//头像文件名称
    /**
     * Request codes matched in onActivityResult; REQUEST_CODE_CHOOSE is the one given to Matisse,
     * and the literals 10 and 110 are used beside these for the position and education screens.
     */
    public static final int IMAGE_REQUEST_CODE = 0;
    public static final int CAMERA_REQUEST_CODE = 1;
    public static final int RESULT_REQUEST_CODE = 2;
    public static final int CROP_BIG_PICTURE = 3;
    public static final int REQUEST_CODE_CHOOSE = 23;
    /**
     * Per instance, so each screen waits for its own parsing. It becomes true only
     * after the handler receives MSG_LOAD_SUCCESS.
     */
    private boolean isLoaded = false;
    @BindView(R.id.civ_user_head_icon)
    CircleImageView civUserHeadIcon;
    @BindView(R.id.tv_to_perfect)
    TextView tvToPerfect;
    @BindView(R.id.edt_input_name)
    EditText edtInputName;
    @BindView(R.id.edt_input_phone)
    EditText edtInputPhone;
    @BindView(R.id.edt_input_wechat_number)
    EditText edtInputWechatNumber;
    @BindView(R.id.rg_select_sex)
    RadioGroup rgSelectSex;
    @BindView(R.id.rb_boy)
    RadioButton rbBoy;
    @BindView(R.id.rb_girl)
    RadioButton rbGirl;
    @BindView(R.id.tv_select_born_date)
    TextView tvSelectBornDate;
    @BindView(R.id.tv_select_education_background)
    TextView tvSelectEducationBackground;
    @BindView(R.id.tv_select_work_years)
    TextView tvSelectWorkYears;
    @BindView(R.id.tv_hope_work)
    TextView tvHopeWork;
    @BindView(R.id.tv_hope_salary)
    TextView tvHopeSalary;
    @BindView(R.id.tv_hope_area)
    TextView tvHopeArea;
    @BindView(R.id.tv_privacy)
    TextView tvPrivacy;
    @BindView(R.id.rl_modify_resume)
    RelativeLayout rlModifyResume;
    @BindView(R.id.edt_input_work_experience)
    EditText edtInputWorkExperience;
    @BindView(R.id.edt_input_education_experience)
    EditText edtInputEducationExperience;
    @BindView(R.id.edt_input_personal_comment)
    EditText edtInputPersonalComment;
    @BindView(R.id.mgv_life_pic)
    MyGridView mgvLifePic;

    private TimePickerView pvTime;
    private PopupWindow popEducationOrYears;
    private PopupWindow popPrivacyOrSalary;
    private CustomDialog customDialog;
    private ResumePresenter resumePresenter;
    private GlideUtil glideUtil;
    /**
     * Taken from the intent (0 when the extra is absent) and sent with both the detail request and
     * every editorResume call.
     */
    private int resumeId;
    /**
     * Set from the loaded detail and replaced by the upload address in updateSinglePicSuccess;
     * save sends whatever value it holds at that moment.
     */
    private String headImage = "";
    private String name = "";
    private int sex;
    private String phone = "";
    private String weChat = "";
    private String birthday = "";
    private String eduLevel = "";
    private String workYear = "";
    /**
     * Unlike the typed fields, position, salary and area are never read back from their views on
     * save, so they must be set by the detail callback, a picker, or onActivityResult.
     */
    private String position = "";
    private String salary = "";
    private String area = "";
    private String workExperience = "";
    private String eduExperience = "";
    private String comment = "";
    private String images = "";
    /**
     * Local file paths of photos picked in this session and not yet uploaded; a non-empty list
     * makes save upload them before editing the resume.
     */
    private List<String> mDataPath;
    /**
     * Together these fix the avatar crop output file at the storage root; imageUri is reset to
     * this file before each avatar change.
     */
    File path = Environment.getExternalStorageDirectory();//获取根目录，在SD卡下
    File file = new File(path, IMAGE_FILE_NAME);
    Uri imageUri = Uri.fromFile(file);
    private boolean isPicture = false;
    /**
     * Stays 0 until the detail's status or the privacy wheel sets it; save refuses to go on while
     * it is 0, and the wheel sets 1 for the first privacy option and 2 for any other.
     */
    private int status;
    private List<String> privacyList;
    private String privacy = "";//隐私
    /**
     * Server image addresses to keep: the ones from the loaded resume minus any deleted, plus the
     * addresses that the upload returns. Joined with commas, they become images.
     */
    private ArrayList mPicEditor;//编辑数组
    /**
     * Entries the grid shows: server address strings from the detail first, then the Uris picked
     * here; its size is the nine-photo cap.
     */
    private ArrayList mData;
    private QZConfigBean mQzConfigBean;
    private UriAdapter mAdapter;
    /**
     * Three lists aligned by index: options2Items.get(p) holds the city names of province p, and
     * options3Items.get(p).get(c) holds the areas of city c in that province. The worker thread
     * fills them.
     */
    private List<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Guards against a second parse thread if LOAD_DATA is handled more than once.
     */
    private Thread thread;

    @Override
    protected int getLayoutId() {
        // Runs when the base class asks for the layout, before it is inflated; the check is needed
        // because setStatusBarColor exists only from API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //5.0 以上，状态栏透明
            View decorView = getWindow().getDecorView();
            // Lets content draw under the status bar, which is then made fully transparent.
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        return R.layout.activity_modify_resume;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        // mHandler is a field initializer and already exists here; the message is handled on a
        // later turn of the main loop, so parsing starts after init returns.
        if (mHandler != null) {
            mHandler.sendEmptyMessage(MSG_LOAD_DATA);
        }

        customDialog = new CustomDialog(this, R.style.CustomDialog);
        glideUtil = new GlideUtil();
        privacyList = new ArrayList<>();
        // Order matters: popPrivacySalarySelector maps the first entry to status 1 and anything
        // else to 2.
        privacyList.add("公开");
        privacyList.add("仅投递企业可见");

        if (getIntent() != null) {
            resumeId = getIntent().getIntExtra("resumeId", 0);
        }

        //初始化图片Adapter
        mData=new ArrayList();
        // mData holds the existing server addresses first and the new Uris after them, so mData =
        // mPicEditor entries followed by mDataPath entries; the delete handler in UriAdapter
        // relies on this layout.
        mPicEditor=new ArrayList();
        mDataPath=new ArrayList<>();
        mAdapter = new UriAdapter();
        mgvLifePic.setAdapter(mAdapter);
        mgvLifePic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the last visible child reacts. With fewer than nine photos that cell is the
                // add tile; with nine it is a photo, and addMainPicture then refuses with a toast.
                if (position == parent.getChildCount() - 1) {
                    addMainPicture();
                }
            }
        });

        // attachView comes before the two requests, so their callbacks reach this screen; the
        // config result is needed by the salary, education and work-years pickers, which do
        // nothing while it is null.
        resumePresenter = new ResumePresenter(this);
        resumePresenter.onCreate();
        resumePresenter.attachView(this);
        resumePresenter.getQZConfigData();
        resumePresenter.getResumeDetail(resumeId);

    }

    @OnClick({R.id.btn_save, R.id.civ_user_head_icon, R.id.iv_back, R.id.rl_hope_work, R.id.rl_hope_salary, R.id.tv_privacy, R.id.ll_born_date,
            R.id.ll_education_background, R.id.ll_work_years, R.id.rl_hope_area, R.id.tv_to_perfect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                // Typed fields and the three picker text views are read here; position, salary,
                // area and status come from their fields as set earlier.
                name = edtInputName.getText().toString();

                // Any state other than "boy checked", including neither button being checked,
                // sends 2.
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
                workExperience = edtInputWorkExperience.getText().toString();
                eduExperience = edtInputEducationExperience.getText().toString();
                comment = edtInputPersonalComment.getText().toString();

                // The checks run in order, and the first empty or unset value shows its toast and
                // stops the save. The date, education and years views still show the placeholder
                // text until a value is chosen or loaded.
                if ("".equals(name)) {
                    ToastUtil.showToast("请输入您的姓名！");

                } else if ("".equals(phone)) {
                    ToastUtil.showToast("请输入您的手机号！");

                } else if ("".equals(weChat)) {
                    ToastUtil.showToast("请输入您的微信号！");

                } else if ("请选择".equals(birthday)) {
                    ToastUtil.showToast("请选择您的出生日期！");

                } else if ("请选择".equals(eduLevel)) {
                    ToastUtil.showToast("请选择您的最高学历！");

                } else if ("请选择".equals(workYear)) {
                    ToastUtil.showToast("请选择您的工作年限！");

                } else if ("".equals(position)) {
                    ToastUtil.showToast("请选择您的期望职位！");

                } else if ("".equals(salary)) {
                    ToastUtil.showToast("请选择您的期望薪资！");
                } else if ("".equals(area)) {
                    ToastUtil.showToast("请选择您的期望区域！");

                } else if (status == 0) {
                    ToastUtil.showToast("请设置一下您的简历谁能查看！");
                    return;
                } else if ("".equals(workExperience)) {
                    ToastUtil.showToast("请填写您的工作经历！");

                } else if ("".equals(eduExperience)) {
                    ToastUtil.showToast("请填写您的教育经历！");

                } else if ("".equals(comment)) {
                    ToastUtil.showToast("请填写您的个人评价！");
                } else {
                    // Two save paths: with no new photos, the kept addresses are joined and
                    // editorResume is called now; otherwise the upload goes first and editorResume
                    // runs from updateImagesSuccess.
                    if(mDataPath.size()==0){//没有新增图片
                        if(mPicEditor.size()>0){//有编辑图片
                            StringBuilder builder=new StringBuilder();
                            for(int i=0;i<mPicEditor.size();i++){
                                builder.append(mPicEditor.get(i)).append(",");
                            }
                            // Removes the trailing comma: the list ["a","b"] builds "a,b," and
                            // becomes "a,b". With no kept photos, images keeps its earlier value.
                            images=builder.toString().substring(0,builder.toString().length()-1);
                        }
                        resumePresenter.editorResume(headImage, name, sex, phone, weChat,
                                birthday, eduLevel, workYear, resumeId, position, salary,
                                status, area, workExperience, eduExperience, comment, images);
                    }else {
                        // The form values read above stay in their fields, so updateImagesSuccess
                        // can send them unchanged once the upload returns.
                        resumePresenter.updatePics(mDataPath, 2);
                    }

                }

                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_hope_work:
                //期望职位
                Intent intent = new Intent(this, ReleaseSelectIndustryActivity.class);
                // The result returns with request code 10 and result code 11, carrying the chosen
                // position in the "classify" extra.
                intent.putExtra("type", 3);
                intent.putExtra("qzConfig", mQzConfigBean);
                startActivityForResult(intent, 10);
                break;
            case R.id.rl_hope_salary:
                //期望薪资
                if (mQzConfigBean != null) {
                    // Before the config has arrived, this tap has no effect.
                    popPrivacySalarySelector(2, mQzConfigBean.getData().getSalarys());
                }

                break;
            case R.id.tv_privacy:
                //简历设置
                popPrivacySalarySelector(1, privacyList);
                break;
            case R.id.civ_user_head_icon:
                //更换头像
                imageUri = Uri.fromFile(file);
                resumePresenter.selectCityPopWindow(rlModifyResume);
                break;
            case R.id.ll_born_date:
                // A new picker is built on every tap; passing the date view to show() makes it the
                // view returned in onTimeSelect.
                initSelectDateTime();
                pvTime.show(tvSelectBornDate);
                break;
            case R.id.ll_education_background:
                if (mQzConfigBean != null) {
                    // subList(1, size) leaves out the first entry of the config list; the same is
                    // done for work years below.
                    popEYSelector(2, mQzConfigBean.getData().getEduLevels().subList(1, mQzConfigBean.getData().getEduLevels().size()));
                }

                break;
            case R.id.ll_work_years:
                if (mQzConfigBean != null) {
                    popEYSelector(1, mQzConfigBean.getData().getWorkYears().subList(1, mQzConfigBean.getData().getWorkYears().size()));
                }

                break;
            case R.id.rl_hope_area:
                // isLoaded is written only on the main thread by the handler, so this read sees
                // the state after parsing ends.
                if (isLoaded) {
                    showPickerView();
                } else {
                    Toast.makeText(ModifyResumeActivity.this, "Please waiting until the data is parsed", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_to_perfect:
                // A result code of 120 for request 110 marks the education section as completed.
                Intent intent10 = new Intent(this, AddEducationActivity.class);
                intent10.putExtra("id", resumeId);
                startActivityForResult(intent10, 110);
                break;
            default:
                break;
        }
    }

    //教育学历，工作年限
    @SuppressLint("WrongConstant")
    public void popEYSelector(final int type, List<String> experienceOrEducationOrSalaryData) {
        // type 1 selects work years and type 2 the highest education level. The wheel writes
        // workYear or eduLevel on each change, while Done only copies the value to its text view,
        // and save reads that text view.
        popEducationOrYears = new PopupWindow();
        //输入框下拉选择
        View convertView = LayoutInflater.from(this).inflate(R.layout.pop_select_education_salary, null);
        TextView tvCancel = convertView.findViewById(R.id.tv_cancel);
        TextView tvTitle = convertView.findViewById(R.id.tv_title);
        TextView tvDone = convertView.findViewById(R.id.tv_done);
        final WheelView qzWheelView = convertView.findViewById(R.id.qz_wheelView);

        if (type == 1) {
            tvTitle.setText("请选择工作年限");
        } else if (type == 2) {
            tvTitle.setText("请选择最高学历");
        }

        // The wheel shows exactly the list given; for education and years that is the config list
        // without its first entry.
        qzWheelView.setItems(experienceOrEducationOrSalaryData);

        qzWheelView.setTextColor(getResources().getColor(R.color.colorPrimaryDark));

        // For type 1, workYear follows the wheel as it scrolls; for type 2, eduLevel does.
        qzWheelView.setOnWheelListener(new WheelView.OnWheelListener() {
            @Override
            public void onSelected(boolean isInit, int selectedIndex, String item) {
                if (type == 1) {
                    workYear = item;
                } else if (type == 2) {
                    eduLevel = item;
                }
            }
        });
        // Starts in the middle of the list: with 7 items the wheel opens on index 3.
        qzWheelView.setSelection(experienceOrEducationOrSalaryData.size() / 2);

        tvDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 1) {
                    tvSelectWorkYears.setText(workYear);
                } else if (type == 2) {
                    tvSelectEducationBackground.setText(eduLevel);
                }

                // Dismissing runs poponDismissListener, which restores full window alpha.
                popEducationOrYears.dismiss();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popEducationOrYears.dismiss();
            }
        });

        popEducationOrYears.setContentView(convertView);
        //设置popupwindow宽度为屏幕宽度
        popEducationOrYears.setWidth(MyApplication.screenWidth);
        //设置popupwindow高度自适应
        popEducationOrYears.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popEducationOrYears.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //软键盘模式
        popEducationOrYears.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        popEducationOrYears.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //设置触摸外面时消失
        popEducationOrYears.setTouchable(true);
        popEducationOrYears.setOutsideTouchable(true);
        //设置动画
        popEducationOrYears.setAnimationStyle(R.style.style_down_to_up_animation);
        // Dims the activity window to 30% while the popup is up; every dismiss path, including
        // outside touch, brings it back to 1.
        backgroundAlpha(0.3f);
        //设置焦点
        popEducationOrYears.setFocusable(true);
        //显示
        popEducationOrYears.showAtLocation(findViewById(R.id.rl_modify_resume), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        //监听
        popEducationOrYears.setOnDismissListener(new poponDismissListener());
    }

    //隐私设置, 期望薪资
    @SuppressLint("WrongConstant")
    public void popPrivacySalarySelector(final int type, List<String> experienceOrEducationOrSalaryData) {
        // type 1 is the privacy setting and type 2 the expected salary. Unlike popEYSelector, the
        // choice is held locally and reaches the fields only when Done is pressed.
        popPrivacyOrSalary = new PopupWindow();
        //输入框下拉选择
        View convertView = LayoutInflater.from(this).inflate(R.layout.pop_select_education_salary, null);
        TextView tvCancel = convertView.findViewById(R.id.tv_cancel);
        TextView tvTitle = convertView.findViewById(R.id.tv_title);
        TextView tvDone = convertView.findViewById(R.id.tv_done);
        final WheelView qzWheelView = convertView.findViewById(R.id.qz_wheelView);

        if (type == 1) {
            tvTitle.setText("请选择隐私设置");
        } else if (type == 2) {
            tvTitle.setText("请选择薪资范围");
        }

        qzWheelView.setItems(experienceOrEducationOrSalaryData);

        qzWheelView.setTextColor(getResources().getColor(R.color.colorPrimaryDark));

        // One-element arrays let the anonymous listeners change values captured as final. They
        // start from the current privacy or salary and status, so a Done with no wheel callback
        // writes those values back unchanged.
        final String[] picked = {type == 1 ? privacy : salary};
        final int[] pickedStatus = {status};
        qzWheelView.setOnWheelListener(new WheelView.OnWheelListener() {
            @Override
            public void onSelected(boolean isInit, int selectedIndex, String item) {
                if (type == 1) {
                    picked[0] = item;
                    // Example: picking the first privacy option gives status 1, and the second
                    // option gives 2.
                    if ("公开".equals(item)) {
                        pickedStatus[0] = 1;
                    } else {
                        pickedStatus[0] = 2;
                    }
                } else if (type == 2) {
                    picked[0] = item;
                }
            }
        });
        // Opens in the middle of the list: the two privacy options open on index 1.
        qzWheelView.setSelection(experienceOrEducationOrSalaryData.size() / 2);

        tvDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scrolled choices reach the fields only on Done, which also copies them to the
                // views.
                if (type == 1) {
                    privacy = picked[0];
                    status = pickedStatus[0];
                    tvPrivacy.setText(privacy);
                } else if (type == 2) {
                    salary = picked[0];
                    tvHopeSalary.setText(salary);
                }

                popPrivacyOrSalary.dismiss();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popPrivacyOrSalary.dismiss();
            }
        });

        // The popup setup from here on matches popEYSelector, including the dimming and the
        // dismiss listener.
        popPrivacyOrSalary.setContentView(convertView);
        //设置popupwindow宽度为屏幕宽度
        popPrivacyOrSalary.setWidth(MyApplication.screenWidth);
        //设置popupwindow高度自适应
        popPrivacyOrSalary.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popPrivacyOrSalary.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //软键盘模式
        popPrivacyOrSalary.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        popPrivacyOrSalary.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //设置触摸外面时消失
        popPrivacyOrSalary.setTouchable(true);
        popPrivacyOrSalary.setOutsideTouchable(true);
        //设置动画
        popPrivacyOrSalary.setAnimationStyle(R.style.style_down_to_up_animation);
        backgroundAlpha(0.3f);
        //设置焦点
        popPrivacyOrSalary.setFocusable(true);
        //显示
        popPrivacyOrSalary.showAtLocation(findViewById(R.id.rl_modify_resume), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        //监听
        popPrivacyOrSalary.setOnDismissListener(new poponDismissListener());
    }

    private void showPickerView() {// 弹出选择器
        // The three positions index the aligned option lists. An empty level adds "", and the
        // names are joined with no separator into area, for example province "A", city "B" and
        // area "C" give "ABC".
        OptionsPickerView pvOptions = new OptionsPickerBuilder(ModifyResumeActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String opt1tx = options1Items.size() > 0 ? options1Items.get(options1).getPickerViewText() : "";

                String opt2tx = options2Items.size() > 0
                        && options2Items.get(options1).size() > 0
                        ? options2Items.get(options1).get(options2) : "";

                // Each guard checks that the level below has entries for the selected parent
                // before indexing into it.
                String opt3tx = options2Items.size() > 0
                        && options3Items.get(options1).size() > 0
                        && options3Items.get(options1).get(options2).size() > 0
                        ? options3Items.get(options1).get(options2).get(options3) : "";

                String tx = opt1tx + opt2tx + opt3tx;

                // area is the value save checks and sends; the text view only displays it.
                area = tx;
                tvHopeArea.setText(tx);
            }
        })

                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                        String str = "options1: " + options1 + "\noptions2: " + options2 + "\noptions3: " + options3;
                    }
                })

                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("城市选择")//标题
                .setSubCalSize(17)//确定和取消文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleColor(getResources().getColor(R.color.textColor))//标题文字颜色
                .setSubmitColor(getResources().getColor(R.color.textColor))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.textColor))//取消按钮文字颜色
                .setTitleBgColor(getResources().getColor(R.color.background_color))//标题背景颜色
                .setBgColor(Color.WHITE)//滚轮背景颜色
                .setTextColorCenter(Color.BLACK)//设置选中项文字颜色
                .setLineSpacingMultiplier(2f)
                .setTextColorOut(getResources().getColor(R.color.divide))//设置没有被选中项文字的颜色
                .setContentTextSize(18)//滚轮文字大小
                .setLabels("", "", "")//设置选择的三级单位
                .isCenterLabel(false) // 是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setCyclic(false, false, false)//循环与否
                .setSelectOptions(0, 0, 0)  //设置默认选中项
                .setOutSideCancelable(false)//点击外部不dismiss
                .isDialog(false)//是否显示为对话框样式
                .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                .build();

        // Works only with the lists filled by initJsonData, which is why the click handler waits
        // for isLoaded.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    /**
     * Builds a year, month and day picker limited to 1900-02-01 through today and opened on today.
     * Calendar months are zero-based, so the raw month value is passed straight into endDate.
     */
    private void initSelectDateTime() {
        //时间选择器
        Calendar selectedDate = Calendar.getInstance();
        //系统当前时间
        int year = selectedDate.get(Calendar.YEAR);
        int month = selectedDate.get(Calendar.MONTH);
        int day = selectedDate.get(Calendar.DAY_OF_MONTH);

        final Calendar startDate = Calendar.getInstance();
        startDate.set(1900, Calendar.FEBRUARY, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(year, month, day); // 截止到今天
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // 这里回调过来的v,就是show()方法里面所添加的 View 参数，如果show的时候没有添加参数，v则为null
                TextView btn = (TextView) v;
                btn.setText(getTimes(date)); //显示选中的日期
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false}) // 只显示年月日
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(true) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerColor(getResources().getColor(R.color.divide))
                .setLineSpacingMultiplier(2f)
                .setTextColorCenter(getResources().getColor(R.color.textColor))
                .setTextColorOut(getResources().getColor(R.color.textColorTwo))
                .setDate(selectedDate)// 如果不设置的话，默认是系统时间
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setDecorView(null)
                .build();
    }

    /**
     * Formats as zero-padded year, month and day, for example "1990-05-03", which is the text save
     * sends as birthday.
     */
    private String getTimes(Date date) {
        //自定义格式日期转换
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return dateFormat.format(date);
    }

    @Override
    public void showProgress() {
        // The presenter calls this around requests; the dialog is created in init.
        customDialog.show();
    }

    @Override
    public void hideProgress() {
        customDialog.dismiss();
    }

    /**
     * ResumeView requires these callbacks; this screen does nothing with resume lists, deletions
     * or resume creation.
     */
    @Override
    public void getResumeListDataSuccess(ResumeListBean resumeListBean) {

    }

    @Override
    public void getResumeListDataFailed(String msg) {

    }

    @Override
    public void getResumeDetailSuccess(ResumeDetailBean resumeDetailBean) {

        // eduType 1 means the education section counts as completed; any other value shows it as
        // still to be completed.
        if (resumeDetailBean.getData().getEduType() == 1) {
            tvToPerfect.setText("已完善");
        } else {
            tvToPerfect.setText("待完善");
        }

        // These four values are kept in fields because save reads them from here and not from
        // their views.
        headImage= resumeDetailBean.getData().getHeadImage();
        position=resumeDetailBean.getData().getPosition();
        salary=resumeDetailBean.getData().getSalary();
        area= resumeDetailBean.getData().getArea();

        // Without a status in the detail, status stays 0 and save asks the user to set the privacy
        // option.
        if (resumeDetailBean.getData().getStatus() != null) {
            status = resumeDetailBean.getData().getStatus().getValue();
            tvPrivacy.setText(resumeDetailBean.getData().getStatus().getName());
        }

        glideUtil.attach(civUserHeadIcon).loadRectangleWithNull(resumeDetailBean.getData().getHeadImage(), ModifyResumeActivity.this);
        edtInputName.setText(resumeDetailBean.getData().getName());
        edtInputPhone.setText(resumeDetailBean.getData().getPhone());
        edtInputWechatNumber.setText(resumeDetailBean.getData().getWeChat());
        // With no sex in the detail, neither button is checked by this code, and save then sends
        // 2.
        if (resumeDetailBean.getData().getSex() != null) {
            if (resumeDetailBean.getData().getSex().getValue() == 1) {
                rbBoy.setChecked(true);
            } else {
                rbGirl.setChecked(true);
            }
        }
        tvSelectBornDate.setText(resumeDetailBean.getData().getBirthday());
        tvSelectEducationBackground.setText(resumeDetailBean.getData().getEduLevel());
        tvSelectWorkYears.setText(resumeDetailBean.getData().getWorkYear());
        tvHopeWork.setText(resumeDetailBean.getData().getPosition());
        tvHopeSalary.setText(resumeDetailBean.getData().getSalary());
        tvHopeArea.setText(resumeDetailBean.getData().getArea());
        edtInputWorkExperience.setText(resumeDetailBean.getData().getWorkExperience());
        edtInputEducationExperience.setText(resumeDetailBean.getData().getEduExperience());
        edtInputPersonalComment.setText(resumeDetailBean.getData().getComment());

        // A comma-separated string such as "a,b" adds two entries to both mData and mPicEditor, in
        // the same order, so indexes in the two lists match.
        if (resumeDetailBean.getData().getImages() != null && !"".equals(resumeDetailBean.getData().getImages())) {
            List<String> mList = Arrays.asList(resumeDetailBean.getData().getImages().split(","));
            for (int i = 0; i < mList.size(); i++) {
                mData.add(mList.get(i));
                mPicEditor.add(mList.get(i));
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getResumeDetailFailed(String msg) {

    }

    @Override
    public void deleteResumeSuccess(String msg) {

    }

    @Override
    public void deleteResumeFailed(String msg) {

    }

    @Override
    public void getQZConfigDataSuccess(QZConfigBean qzConfigBean) {
        // Stored for the pickers, which check it for null before opening.
        mQzConfigBean = qzConfigBean;
    }

    @Override
    public void getQZConfigDataFailed(String msg) {

    }

    @Override
    public void firstCreateResumeSuccess(FirstCreateResumeBean firstCreateResumeBean) {

    }

    @Override
    public void firstCreateResumeFailed(String message) {

    }

    @Override
    public void secondCreateResumeSuccess(FirstCreateResumeBean firstCreateResumeBean) {

    }

    @Override
    public void secondCreateResumeFailed(String message) {

    }

    @Override
    public void updateSinglePicSuccess(String image) {
        // Only the field changes here; the new address reaches the server with the next
        // editorResume call.
        headImage = image;
    }

    @Override
    public void updateSinglePicFailed(String msg) {

    }

    @Override
    public void updateImagesSuccess(String mImages) {
        // Appends the new addresses to the kept ones and clears the pending paths so the next save
        // does not upload them again. Example: kept ["a"] plus returned "b,c" gives images
        // "a,b,c". Then it calls editorResume with the form values stored when save was pressed.
        mPicEditor.addAll(Arrays.asList(mImages.split(",")));
        mDataPath.clear();
        StringBuilder strBuild=new StringBuilder();
        for(int i=0;i<mPicEditor.size();i++){
            strBuild.append(mPicEditor.get(i)).append(",");
        }
        // Skips the trim when nothing was joined, so images keeps its earlier value.
        if(strBuild.toString().length()>1){
            images=strBuild.toString().substring(0,strBuild.toString().length()-1);
        }
        resumePresenter.editorResume(headImage, name, sex, phone, weChat,
                birthday, eduLevel, workYear, resumeId, position, salary,
                status, area, workExperience, eduExperience, comment, images);

    }

    @Override
    public void updateImagesFailed(String msg) {

    }

    @Override
    public void editorResumeSuccess(String msg) {
        // Sets the shared refresh flag and returns result code 89 before closing, so the screen
        // that opened this one can respond to the change.
        ConstantInfo.isRefresh = true;
        ToastUtil.showToast(msg);
        setResult(89);
        finish();

    }

    @Override
    public void editorResumeFailed(String msg) {
        // Empty failure messages show no toast.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(msg);
        }
    }

    //设置添加屏幕的背景透明度
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window; the popups call it with 0.3 before
        // showing and with 1 on dismiss.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    //PopupWindow消失监听
    class poponDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }

    private void addMainPicture() {
        // The cap counts every photo shown, kept and new: with 9 entries nothing opens.
        if (mData.size() >= 9) {
            Toast.makeText(this, "上传图片不能超过9张", Toast.LENGTH_SHORT).show();
            return;
        } else {
            RxPermissions rxPermissions = new RxPermissions(this);
            // Both storage and camera permissions are asked for because Matisse may capture a new
            // photo; only a true result opens the picker.
            rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                    .subscribe(new Observer<Boolean>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(Boolean aBoolean) {
                            if (aBoolean) {
                                //选择图片
                                Matisse.from(ModifyResumeActivity.this)
                                        .choose(MimeType.ofAll(), false)
                                        .countable(true)
                                        .capture(true)
                                        .captureStrategy(
                                                new CaptureStrategy(true, "com.valtabex.qq.haolinghuowork.fileprovider"))
                                        .maxSelectable(9 - mData.size())
                                        .addFilter(new GifSizeFilter(320, 320, 5 * Filter.K * Filter.K))
                                        .gridExpectedSize(
                                                getResources().getDimensionPixelSize(R.dimen.qb_px_120))
                                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                                        .thumbnailScale(0.85f)
                                        .imageEngine(new GlideEngine())
                                        .forResult(REQUEST_CODE_CHOOSE);
                                // Clears the adapter's own Uri and path lists and redraws; the
                                // grid draws from mData, which is left unchanged.
                                mAdapter.setData(null, null);
                            } else {
                                Toast.makeText(ModifyResumeActivity.this, R.string.permission_request_denied, Toast.LENGTH_SHORT).show();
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

    //处理各页面返回结果
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each branch is chosen by request code, and most also need RESULT_OK; the gallery branch
        // checks only that data is not null.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == IMAGE_REQUEST_CODE) {//相册请求码
            if(data != null){
                // Hands the chosen image to the presenter's zoom step, which writes its output to
                // imageUri.
                resumePresenter.startPhotoZoom(data.getData(), imageUri);
            }
        } else if (requestCode == CAMERA_REQUEST_CODE && resultCode == RESULT_OK) {//相机
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                // The camera photo is read from DCIM under the shared avatar file name, then
                // cropped to 400 by 400 into imageUri.
                File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                File file = new File(path, IMAGE_FILE_NAME);
                resumePresenter.cropImageUri(Uri.fromFile(file), 400, 400, imageUri);
            } else {
                ToastUtil.showToast("未找到存储卡，无法存储照片！");
            }
        } else if (requestCode == RESULT_REQUEST_CODE && resultCode == RESULT_OK) {
            // Shows the cropped bitmap at once and uploads it; the address comes back through
            // updateSinglePicSuccess and sets headImage.
            if (imageUri != null) {
                isPicture = true;
                Log.i("IMAGE", imageUri.toString());
                Glide.with(this).load(ImageUtils.getBitmapFromUri(imageUri, this)).into(civUserHeadIcon);
                //更新图片，获得地址
                resumePresenter.updateSinglePic(imageUri, 2);
            }

        } else if (requestCode == CROP_BIG_PICTURE && resultCode == RESULT_OK) {
            if (imageUri != null) {
                isPicture = true;
                Log.i("IMAGE", imageUri.toString());
                Glide.with(this).load(ImageUtils.getBitmapFromUri(imageUri, this)).into(civUserHeadIcon);
                //更新图片，获得地址
                resumePresenter.updateSinglePic(imageUri, 2);
            }
        } else if (requestCode == 10 && resultCode == 11) {
            // Sets both the field that save sends and its view, because save does not read
            // tvHopeWork.
            position = data.getStringExtra("classify");
            tvHopeWork.setText(position);
        } else if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {//图片
            // The Uris and paths are appended in the same order, which keeps mData's tail aligned
            // with mDataPath for deletion.
            mAdapter.setData(Matisse.obtainResult(data), Matisse.obtainPathResult(data));
            mData.addAll(Matisse.obtainResult(data));
            mDataPath.addAll(Matisse.obtainPathResult(data));
        } else if (requestCode == 110 && resultCode == 120) {//教育经历回调
            tvToPerfect.setText("已完善");
        }

    }


    /**
     * Feeds the photo grid from mData; the lists stored by setData are not read by getView.
     */
    private class UriAdapter extends BaseAdapter {

        private List<Uri> mUris;
        private List<String> mPaths;

        public void setData(List<Uri> uris, List<String> paths) {
            mUris = uris;
            mPaths = paths;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // One extra cell for the add tile while there is room: 4 photos give 5 cells and 9
            // photos give 9.
            int  coun = mData.size() < 9 ? (mData != null ? mData.size() : 0) + 1 : (mData != null ? mData.size() : 0);
            return  coun;
        }

        @Override
        public Object getItem(int position) {
            return mData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A new view is inflated on every call and convertView is not reused, so no state
            // carries over from a recycled cell.
            ViewHolder holder = new ViewHolder();
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grid_picture, null);
            holder.imgUrl = v.findViewById(R.id.img_url);
            holder.deleteImg = v.findViewById(R.id.delete_picture);
            // Loads each entry by its string form, which is a server address for kept photos and a
            // Uri string for new ones.
            if (position < mData.size()) {
                glideUtil.attach(holder.imgUrl).loadRectangleWithNull(mData.get(position).toString(), ModifyResumeActivity.this);
                Log.i("uri",mData.get(position).toString());
            } else {
                // The add tile has no delete button.
                holder.imgUrl.setImageResource(R.mipmap.icon_add);
                holder.deleteImg.setVisibility(View.GONE);
            }

            // Positions below mPicEditor.size() are kept server photos; later ones are new photos,
            // indexed in mDataPath from zero. Example: 2 kept and 2 new, deleting position 3
            // removes mData[3] and mDataPath[1].
            holder.deleteImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(position<mPicEditor.size()){
                        mData.remove(position);
                        mPicEditor.remove(position);
                    }else {
                        mData.remove(position);
                        mDataPath.remove(position-mPicEditor.size());
                    }
                    notifyDataSetChanged();
                }
            });
            if (position < mData.size()) {
                holder.imgUrl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }

            return v;
        }



        class ViewHolder {
            ImageView imgUrl;
            ImageView deleteImg;
        }
    }


    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    if (thread == null) {//如果已创建就不再重新创建子线程了
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // 写子线程中的操作,解析省市区数据
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;
                case MSG_LOAD_FAILED:
                    break;
                case MSG_LOAD_SUCCESS:
                    // Only the success message opens the region picker.
                    isLoaded = true;

                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Runs on the worker thread. It reads the assets file, then builds one city list and one list
     * of area lists per province, in province order, so the three option lists stay aligned.
     */
    private void initJsonData() {//解析数据

        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");//获取assets目录下的json文件数据

        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         */
        options1Items = jsonBean;

        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份

            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String cityName = jsonBean.get(i).getCityList().get(c).getName();
                cityList.add(cityName);//添加城市
                ArrayList<String> city_AreaList = new ArrayList<>();//该城市的所有地区列表

                // Copies the city's areas into a new list, so the picker data does not share the
                // bean's list.
                city_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                province_AreaList.add(city_AreaList);//添加该省所有地区数据
            }

        /*
         * 添加城市数据
         */
            options2Items.add(cityList);

        /*
         * 添加地区数据
         */
            options3Items.add(province_AreaList);
        }

        // Sent after the loop ends even if parseData failed partway, so the picker then shows
        // whatever provinces were parsed.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    /**
     * Turns the JSON array text into beans one element at a time. Any exception stops parsing,
     * sends LOAD_FAILED, and returns the beans parsed before the error, so malformed input gives
     * an empty or shortened list rather than null.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }
}
