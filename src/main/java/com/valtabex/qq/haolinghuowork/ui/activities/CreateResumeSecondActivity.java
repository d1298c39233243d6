/*
 * Runs the second step of creating a resume. It shows the header from the resume detail for the
 * "id" extra, collects the expected position, salary, area and privacy setting, then submits them
 * through ResumePresenter. The position comes back from another activity's result, salary and
 * privacy come from a bottom wheel popup, and area comes from a three-level picker. That picker's
 * lists are parsed from province.json on a worker thread, which sets isLoaded through mHandler
 * when it finishes. The choosers write the shared fields position, salary, area and status, and
 * the submit button reads them; a successful submit opens CreateResumeLateActivity with the
 * returned id.
 */
package com.valtabex.qq.haolinghuowork.ui.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.widget.WheelView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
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
import com.valtabex.qq.haolinghuowork.utils.CustomDialog;
import com.valtabex.qq.haolinghuowork.utils.GetJsonDataUtil;
import com.valtabex.qq.haolinghuowork.utils.GlideUtil;
import com.valtabex.qq.haolinghuowork.utils.ToastUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * 创建简历（第二步）
 */
public class CreateResumeSecondActivity extends BaseActivity implements ResumeView {
    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_wechat_number)
    TextView tvWechatNumber;
    @BindView(R.id.iv_user_head_icon)
    ImageView ivUserHeadIcon;
    @BindView(R.id.tv_user_sex_age)
    TextView tvUserSexAge;
    @BindView(R.id.tv_user_edu_year_phone)
    TextView tvUserEduYearPhone;

    @BindView(R.id.tv_hope_work)
    TextView tvHopeWork;
    @BindView(R.id.tv_hope_salary)
    TextView tvHopeSalary;
    @BindView(R.id.tv_hope_area)
    TextView tvHopeArea;
    @BindView(R.id.tv_privacy)
    TextView tvPrivacy;
    @BindView(R.id.tv_modify_info)
    TextView tvModifyInfo;
    @BindView(R.id.btn_create_second)
    Button btnCreateSecond;

    /**
     * Replaced by a new PopupWindow on every open; the Done and Cancel listeners dismiss whichever
     * instance is current at click time.
     */
    private PopupWindow popPrivacyOrSalary;
    private List<String> privacyList;
    /**
     * An empty string means not chosen yet; the submit handler checks against "" to find the first
     * missing field.
     */
    private String position = "";
    private String salary = "";
    private String area = "";
    /**
     * Sent unchanged as the last argument of createResumeSecond; the popup method's parameter of
     * the same name shadows it and never writes it.
     */
    private int type = 2;
    /**
     * Holds only the label shown in tvPrivacy; the value actually submitted is the numeric status.
     */
    private String privacy = "";


    private CustomDialog customDialog;
    private GlideUtil glideUtil;

    private ResumePresenter resumePresenter;
    /**
     * Taken from the "id" extra, defaulting to 0 when absent; used both to fetch the resume detail
     * and as the id in the second-step submit.
     */
    private int firstId;
    /**
     * 0 means not set, 1 means "公开" and 2 means the other privacy item; only Done on the privacy
     * wheel changes it.
     */
    private int status;

    /**
     * Stays null until getQZConfigDataSuccess arrives, so the salary popup does nothing until
     * then; it is also passed as-is to the industry picker.
     */
    private QZConfigBean mQzConfigBean;


    /**
     * What mHandler handles: LOAD_DATA starts the parse thread and LOAD_SUCCESS marks the area
     * lists ready.
     */
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;

    private Thread thread;
    /**
     * Set only on the main thread by mHandler after initJsonData finishes; it gates the area
     * picker so it never opens with half-filled lists.
     */
    private boolean isLoaded = false;
    /**
     * Index-aligned lists: options2Items.get(p) holds the city names of province p, and
     * options3Items.get(p).get(c) holds the areas of city c in that province.
     */
    private List<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        // From API 21 the layout draws behind a transparent status bar; the flags are set before
        // the layout id is returned.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        return R.layout.activity_create_resume_second;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Parsing is queued through the handler rather than started directly, so the thread starts
        // after init returns and the network requests below have been issued.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);

        customDialog = new CustomDialog(this, R.style.CustomDialog);
        glideUtil = new GlideUtil();

        privacyList = new ArrayList<>();
        privacyList.add("公开");
        privacyList.add("仅投递企业可见");

        if (getIntent() != null) {
            // getIntExtra yields 0 when no "id" was passed, and that 0 is then used in both
            // requests.
            firstId = getIntent().getIntExtra("id", 0);
        }
        // The presenter is created and attached before the two requests so their callbacks reach
        // this activity.
        resumePresenter = new ResumePresenter(this);
        resumePresenter.onCreate();
        resumePresenter.attachView(this);
        resumePresenter.getQZConfigData();
        resumePresenter.getResumeDetail(firstId);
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
                                // 子线程中解析省市区数据
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;

                case MSG_LOAD_SUCCESS:
                    // The worker thread posts here instead of writing the flag itself, so isLoaded
                    // changes on the same thread that reads it in onViewClicked.
                    isLoaded = true;
                    break;


            }
        }
    };

    @OnClick({R.id.rl_hope_work, R.id.rl_hope_salary, R.id.rl_hope_area, R.id.rl_privacy, R.id.btn_create_second, R.id.iv_back, 2131232083})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back: //返回
                finish();
                break;
            case R.id.rl_hope_work: //选择期望工作
                // Opens the industry chooser with type 3 and the loaded config; request code 10
                // pairs with result code 11 in onActivityResult, which fills position.
                Intent releaseJobClassIntent = new Intent(CreateResumeSecondActivity.this, ReleaseSelectIndustryActivity.class);
                releaseJobClassIntent.putExtra("type", 3);
                releaseJobClassIntent.putExtra("qzConfig", mQzConfigBean);
                startActivityForResult(releaseJobClassIntent, 10);
                break;
            case R.id.rl_hope_salary: //选择期望薪资
                // Guards against the config not having arrived yet; until then a tap on salary
                // shows nothing.
                if (mQzConfigBean != null) {
                    popPrivacySalarySelector(2, mQzConfigBean.getData().getSalarys());
                }
                break;
            case R.id.rl_hope_area: //选择期望城市
                // Taps made before the province data is parsed are ignored silently.
                if (isLoaded) {
                    showPickerView();
                }
                break;
            case R.id.rl_privacy: //隐私设置
                popPrivacySalarySelector(1, privacyList);
                break;
            case R.id.btn_create_second: //点击提交
                // Checks run in this order and only the first missing field is reported. status
                // stays 0 until Done on the privacy wheel sets it to 1 or 2.
                if ("".equals(position)) {
                    ToastUtil.showToast("请选择您的期望职位！");
                } else if ("".equals(salary)) {
                    ToastUtil.showToast("请选择您的期望薪资！");
                } else if ("".equals(area)) {
                    ToastUtil.showToast("请选择您的期望区域！");
                } else if (status == 0) {
                    ToastUtil.showToast("请设置一下您的简历谁能查看！");
                } else {
                    resumePresenter.createResumeSecond(firstId, position, salary, status, area, type);
                }
                break;
        }
    }

    @SuppressLint("WrongConstant")
    public void popPrivacySalarySelector(final int type, List<String> experienceOrEducationOrSalaryData) {
        popPrivacyOrSalary = new PopupWindow();
        //加载布局
        View convertView = LayoutInflater.from(this).inflate(R.layout.pop_select_education_salary, null);

        TextView tvCancel = (TextView) convertView.findViewById(R.id.tv_cancel);
        TextView tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
        TextView tvDone = (TextView) convertView.findViewById(R.id.tv_done);
        WheelView qzWheelView = (WheelView) convertView.findViewById(R.id.qz_wheelView);
        if (type == 1) {
            tvTitle.setText("请选择隐私设置");
        } else if (type == 2) {
            tvTitle.setText("请选择薪资范围");
        }
        qzWheelView.setItems(experienceOrEducationOrSalaryData);
        qzWheelView.setTextColor(getResources().getColor(R.color.colorPrimaryDark));

        // Single-element arrays let the anonymous listeners change values captured from this
        // frame; seeding them with the current privacy or salary and status means a Done with no
        // wheel event keeps the previous choice.
        final String[] picked = {type == 1 ? privacy : salary};
        final int[] pickedStatus = {status};
        qzWheelView.setOnWheelListener(new WheelView.OnWheelListener() {
            @Override
            public void onSelected(boolean isUserScroll, int selectedIndex, String item) {
                if (type == 1) {
                    picked[0] = item;
                    // The privacy label is mapped to the submitted code: "公开" gives 1, and
                    // anything else (here "仅投递企业可见") gives 2.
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

        // Starts the wheel on the middle item; with the two privacy items size/2 is 1, so the
        // second item is preselected, and a five-item salary list starts at index 2.
        qzWheelView.setSelection(experienceOrEducationOrSalaryData.size() / 2);


        //-设置popuWindow中的控件内容
        // 分类选中
        tvDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scrolled choices reach the fields only on Done, so a cancelled pick is not saved.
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

        // 取消
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popPrivacyOrSalary.dismiss();
            }
        });


        popPrivacyOrSalary.setContentView(convertView);
        // Spans the full screen width stored in MyApplication, with height fitted to the wheel
        // layout.
        popPrivacyOrSalary.setWidth(MyApplication.screenWidth);
        popPrivacyOrSalary.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent background drawable is set so the outside-touch and dismiss behavior
        // configured below takes effect.
        popPrivacyOrSalary.setBackgroundDrawable(new ColorDrawable(0));
        popPrivacyOrSalary.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        popPrivacyOrSalary.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popPrivacyOrSalary.setTouchable(true); // 设置popupwindow可点击
        popPrivacyOrSalary.setOutsideTouchable(true); // 设置popupwindow外部可点击
        //设置弹窗出现的动画
        popPrivacyOrSalary.setAnimationStyle(R.style.style_down_to_up_animation);
        //设置背景色
        backgroundAlpha(0.3f);
        //设置焦点
        popPrivacyOrSalary.setFocusable(true);
        //在底部显示
        popPrivacyOrSalary.showAtLocation(findViewById(R.id.rl_create_resume_second), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // The dismiss listener is attached after showing; it still fires because dismissal can
        // only happen after this method returns.
        popPrivacyOrSalary.setOnDismissListener(new poponDismissListener());

    }


    private void showPickerView() {// 弹出选择器

        // The picker reports three indices, which are turned back into names from the same lists
        // passed to setPicker below.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String opt1tx, opt2tx, tx;

                // Each level falls back to "" when its list is empty, so a province without cities
                // still yields just the province name.
                if(options1Items.size()>0){
                    opt1tx = options1Items.get(options1).getPickerViewText();
                }else {
                    opt1tx = "";
                }

                if (options2Items.size()>0&&options2Items.get(options1).size()>0) {
                    opt2tx = options2Items.get(options1).get(options2);
                } else {
                    opt2tx = "";
                }


                if (options2Items.size() > 0
                        && options3Items.get(options1).size() > 0
                        && options3Items.get(options1).get(options2).size() > 0) {
                    tx = options3Items.get(options1).get(options2).get(options3);//区
                } else {
                    tx = "";
                }

                // The names are joined without separators; for indices 2, 0, 1 the result is the
                // name of province 2, its first city and that city's second area, in that order.
                area = opt1tx + opt2tx + tx;//省+市+区
                tvHopeArea.setText(area);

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
                .setTitleBgColor(getResources().getColor(R.color.background_color))//标题背景颜色 Night mode
                .setBgColor(Color.WHITE)//滚轮背景颜色 Night mode
                .setTextColorCenter(Color.BLACK)
                .setLineSpacingMultiplier(2.0f)
                .setTextColorOut(getResources().getColor(R.color.divide))
                .setContentTextSize(18)//滚轮文字大小
                .setLabels("", "", "")//如果设置了labels，且不是在xml布局文件中，会自动隐藏label
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setCyclic(false, false, false)//循环与否
                .setSelectOptions(0, 0, 0)  //设置默认选中项
                .setOutSideCancelable(false)//点击外部dismiss default true
                .isDialog(false)//是否显示为对话框样式
                .isRestoreItem(true)
                .build();


        // The three lists come from initJsonData; isLoaded guarantees they are complete before
        // this runs.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    @Override
    public void showProgress() {
        customDialog.show();
    }

    @Override
    public void hideProgress() {
        customDialog.dismiss();
    }

    /**
     * This step only uses the detail, config and second-create callbacks; the other ResumeView
     * callbacks have empty bodies here.
     */
    @Override
    public void getResumeListDataSuccess(ResumeListBean resumeListBean) {

    }

    @Override
    public void getResumeListDataFailed(String msg) {

    }

    @Override
    public void getResumeDetailSuccess(ResumeDetailBean resumeDetailBean) {
        // Only the data is shown here; the chosen fields of this step are not prefilled from it.
        if (resumeDetailBean != null) {
            if (resumeDetailBean.getData().getHeadImage() != null
                    && !"".equals(resumeDetailBean.getData().getHeadImage())) {
                // The avatar is loaded only for a non-null, non-empty URL, so the layout's default
                // image stays otherwise.
                glideUtil.attach(ivUserHeadIcon).loadRectangleWithNull(resumeDetailBean.getData().getHeadImage(), this);
            }
            Log.i("img", String.valueOf(resumeDetailBean.getData().getHeadImage()));
            tvUserName.setText(resumeDetailBean.getData().getName());
            tvWechatNumber.setText(resumeDetailBean.getData().getWeChat());
            // Concatenating with "" turns the numeric age into text for setText.
            tvUserSexAge.setText("" + resumeDetailBean.getData().getAge());
            // 1 为男，其余为女
            if (resumeDetailBean.getData().getSex().getValue() == 1) {
                tvUserSexAge.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_nan_s),
                        null, null, null);
                tvUserSexAge.setBackgroundResource(R.drawable.shape_stroke_5dp_true);
                tvUserSexAge.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
            } else {
                tvUserSexAge.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_nv_s),
                        null, null, null);
                tvUserSexAge.setBackgroundResource(R.drawable.shape_stroke_5dp_girl);
                tvUserSexAge.setTextColor(getResources().getColor(R.color.sex_color));
            }
            // Builds one line in the form "education  |  years  |  phone" from the three detail
            // fields.
            tvUserEduYearPhone.setText(resumeDetailBean.getData().getEduLevel() + "  |  "
                    + resumeDetailBean.getData().getWorkYear() + "  |  " + resumeDetailBean.getData().getPhone());
        }
    }

    @Override
    public void getResumeDetailFailed(String message) {
        if (!TextUtils.isEmpty(message)) {
            ToastUtil.showToast(message);
        }
    }

    @Override
    public void deleteResumeSuccess(String msg) {

    }

    @Override
    public void deleteResumeFailed(String msg) {

    }

    @Override
    public void getQZConfigDataSuccess(QZConfigBean qzConfigBean) {
        // Stored for later use by the salary popup and the industry picker; a failed config
        // request leaves it null.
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
        // The id returned by the server is forwarded as "resumeId" to the next step.
        Intent intent = new Intent(this, CreateResumeLateActivity.class);
        intent.putExtra("resumeId", firstCreateResumeBean.getData().getId());
        startActivity(intent);
        // Sets the shared refresh flag so screens that check ConstantInfo.isRefresh reload, then
        // finishes so Back from the next step skips this one.
        ConstantInfo.isRefresh = true;
        finish();
    }

    @Override
    public void secondCreateResumeFailed(String message) {
        if (!TextUtils.isEmpty(message)) {
            ToastUtil.showToast(message);
        }
    }

    @Override
    public void updateSinglePicSuccess(String images) {

    }

    @Override
    public void updateSinglePicFailed(String msg) {

    }

    @Override
    public void updateImagesSuccess(String images) {

    }

    @Override
    public void updateImagesFailed(String msg) {

    }

    @Override
    public void editorResumeSuccess(String msg) {

    }

    @Override
    public void editorResumeFailed(String msg) {

    }

    /**
     * 设置窗口背景透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window, so 0.3 dims everything behind the popup
        // and 1.0 restores it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 期望职位选择返回
        if (requestCode == 10 && resultCode == 11) {
            // The selected industry arrives in the "classify" extra and becomes the submitted
            // position.
            position = data.getStringExtra("classify");
            tvHopeWork.setText(position);
        }
    }

    // 解析省市区数据，组装三级选择器的数据
    private void initJsonData() {
        // Runs on the worker thread started by mHandler; it only appends to the option lists,
        // which the one-thread guard keeps from being filled twice.
        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");
        ArrayList<JsonBean> jsonBean = parseData(JsonData);
        options1Items = jsonBean;
        // For each province, one list of city names and one list of per-city area lists are built;
        // a province with 2 cities of 3 areas each adds a 2-name list to options2Items and two
        // 3-item lists to options3Items.
        for (int i = 0; i < jsonBean.size(); i++) {
            ArrayList<String> cityList = new ArrayList<>();
            ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();
            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {
                String cityName = jsonBean.get(i).getCityList().get(c).getName();
                cityList.add(cityName);
                ArrayList<String> city_AreaList = new ArrayList<>();
                // The areas are copied into a new list instead of keeping the bean's own list.
                city_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                province_AreaList.add(city_AreaList);
            }
            options2Items.add(cityList);
            options3Items.add(province_AreaList);
        }
        // Posts completion to the main thread, where isLoaded is set to true.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    /**
     * Parses a JSON array string, converting each element to a JsonBean with Gson and keeping the
     * array order.
     */
    public ArrayList<JsonBean> parseData(String result) {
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

    // 弹窗关闭时恢复背景透明度
    class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1.0f);
        }
    }

}
