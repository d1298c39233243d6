/*
 * Runs the employer screen for publishing a part-time job. It gathers the form, checks it, leads
 * the user through a chain of popups and then asks EmployerReleasePresenter to publish. partType
 * (1 daily, 2 weekly, 3 hourly, 4 custom) comes from the launching intent or the release-type
 * radio group, and it decides which rows show, which fields are checked and how the wage total is
 * built. The release click copies form values into fields, which the money popup and the publish
 * call read later. A successful publish opens the pay screen, and a pay result of 120 closes this
 * screen.
 */
package com.valtabex.qq.haolinghuowork.employers.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.widget.WheelView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.base.BaseOneActivity;
import com.valtabex.qq.haolinghuowork.constants.ConstantInfo;
import com.valtabex.qq.haolinghuowork.constants.MyApplication;
import com.valtabex.qq.haolinghuowork.service.model.EmployerTaskDetailBean;
import com.valtabex.qq.haolinghuowork.service.model.JZReleaseConfigBean;
import com.valtabex.qq.haolinghuowork.service.model.LaborConfigBean;
import com.valtabex.qq.haolinghuowork.service.model.ReleaseSuccessBean;
import com.valtabex.qq.haolinghuowork.service.presenter.EmployerReleasePresenter;
import com.valtabex.qq.haolinghuowork.service.view.EmployerReleaseView;
import com.valtabex.qq.haolinghuowork.ui.activities.CommonRichTextActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.MoreTeamIndustryActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.PayCheckStandActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.SelectLocationActivity;
import com.valtabex.qq.haolinghuowork.ui.widgets.MyGridView;
import com.valtabex.qq.haolinghuowork.utils.CustomDialog;
import com.valtabex.qq.haolinghuowork.utils.DateUtils;
import com.valtabex.qq.haolinghuowork.utils.GifSizeFilter;
import com.valtabex.qq.haolinghuowork.utils.GlideEngine;
import com.valtabex.qq.haolinghuowork.utils.GlideUtil;
import com.valtabex.qq.haolinghuowork.utils.PopupWindowUtils;
import com.valtabex.qq.haolinghuowork.utils.ToastUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 甲方发布兼职页面
 */

public class TaskReleaseActivity extends BaseOneActivity implements RadioGroup.OnCheckedChangeListener, EmployerReleaseView {
    @BindView(R.id.tv_money_unit)
    TextView tvMoneyUnit;
    @BindView(R.id.tv_select_work_type)
    TextView tvSelectWorkType;
    @BindView(R.id.edt_input_work_name)
    EditText edtInputWorkName;
    @BindView(R.id.edt_input_work_num)
    EditText edtInputWorkNum;
    @BindView(R.id.tv_select_work_sex)
    TextView tvSelectWorkSex;
    @BindView(R.id.rb_have_require)
    RadioButton rbHaveRequire;
    @BindView(R.id.rb_no_require)
    RadioButton rbNoRequire;
    @BindView(R.id.rg_require)
    RadioGroup rgRequire;
    @BindView(R.id.tv_select_height)
    TextView tvSelectHeight;
    @BindView(R.id.tv_select_age)
    TextView tvSelectAge;
    @BindView(R.id.ll_require)
    LinearLayout llRequire;
    @BindView(R.id.edt_input_personal_money)
    EditText edtInputPersonalMoney;
    @BindView(R.id.rb_jz_release_day)
    RadioButton rbJzReleaseDay;
    @BindView(R.id.rb_jz_release_week)
    RadioButton rbJzReleaseWeek;
    @BindView(R.id.rb_jz_release_hour)
    RadioButton rbJzReleaseHour;
    @BindView(R.id.rb_jz_release_diy)
    RadioButton rbJzReleaseDiy;
    @BindView(R.id.rg_jz_release)
    RadioGroup rgJzRelease;
    @BindView(R.id.v_line_week_diy)
    View vLineWeekDiy;
    @BindView(R.id.tv_select_start_time)
    TextView tvSelectStartTime;
    @BindView(R.id.tv_select_end_time)
    TextView tvSelectEndTime;
    @BindView(R.id.edt_input_done_subsidies)
    EditText edtInputDoneSubsidies;
    @BindView(R.id.rb_different)
    RadioButton rbDifferent;
    @BindView(R.id.rb_no_different)
    RadioButton rbNoDifferent;
    @BindView(R.id.rg_hour_different)
    RadioGroup rgHourDifferent;
    @BindView(R.id.tv_select_hour_am_start_time)
    TextView tvSelectHourAmStartTime;
    @BindView(R.id.edt_input_am_work_time)
    EditText edtInputAmWorkTime;
    @BindView(R.id.edt_input_am_worker_num)
    EditText edtInputAmWorkerNum;
    @BindView(R.id.tv_select_hour_pm_start_time)
    TextView tvSelectHourPmStartTime;
    @BindView(R.id.edt_input_pm_work_time)
    EditText edtInputPmWorkTime;
    @BindView(R.id.edt_input_pm_worker_num)
    EditText edtInputPmWorkerNum;
    @BindView(R.id.ll_different_hide_show)
    LinearLayout llDifferentHideShow;
    @BindView(R.id.rl_people_num)
    RelativeLayout rlPeopleNum;
    @BindView(R.id.v_line_people_num)
    View vLinePeopleNum;
    @BindView(R.id.rl_start_time)
    RelativeLayout rlStartTime;
    @BindView(R.id.v_line_start_time)
    View vLineStartTime;
    @BindView(R.id.rl_end_time)
    RelativeLayout rlEndTime;
    @BindView(R.id.v_line_end_time)
    View vLineEndTime;
    @BindView(R.id.rl_hour_work_time)
    RelativeLayout rlHourWorkTime;
    @BindView(R.id.rl_hour_work)
    RelativeLayout rlHourWork;
    @BindView(R.id.edt_input_hour_work_time)
    EditText edtInputHourWorkTime;
    @BindView(R.id.edt_input_work_desc)
    EditText edtInputWorkDesc;
    @BindView(R.id.btn_release)
    Button btnRelease;
    @BindView(R.id.edt_input_contact_phone)
    EditText edtInputContactPhone;
    @BindView(R.id.edt_input_contact_name)
    EditText edtInputContactName;
    @BindView(R.id.tv_select_work_place)
    TextView tvSelectWorkPlace;
    @BindView(R.id.rl_car_subsidies)
    RelativeLayout rlCarSubsidies;
    @BindView(R.id.tv_platform_info_money)
    TextView tvPlatformInfoMoney;
    @BindView(R.id.edt_input_car_money)
    EditText edtInputCarMoney;
    @BindView(R.id.v_car_subsidies)
    View vCarSubsidies;
    @BindView(R.id.v_line_day)
    View vLineDay;
    @BindView(R.id.tv_diy_work_days)
    TextView tvDiyWorkDays;
    @BindView(R.id.rl_diy_days)
    RelativeLayout rlDiyDays;
    @BindView(R.id.rl_done_subsidies)
    RelativeLayout rlDoneSubsidies;
    @BindView(R.id.edt_input_company_name)
    EditText edtInputCompanyName;
    @BindView(R.id.mgv_jz_work_pic)
    MyGridView mgvJzWorkPic;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.edt_input_welfare)
    EditText edtInputWelfare;
    private String companyName = "";  //公司名称
    private String jobName = "";  //职位名称
    private String jobSex = "";  //工作性别
    /**
     * Filled only from the publish response in JZReleaseSuccess, together with mPayPrice, and
     * passed on to the pay screen as its task id and amount.
     */
    private int mTaskId;
    private float mPayPrice;
    /**
     * Read from the "type" extra. The value "again" means an existing task is being published once
     * more: the release-type group is hidden and that task's details are loaded to prefill the
     * form.
     */
    private String whichType = "";
    private int requireNum;  //所需人数
    /**
     * 1 when age and height limits apply, 0 otherwise. It is set by the rgRequire listener or by a
     * loaded task, and it decides whether the height and age selections are checked on release and
     * whether height and age are cleared before sending.
     */
    private int isAgeHeight; //年龄身高是否需要
    private String height = "";  //身高
    private String age = "";  //年龄
    private int salary;  //工资
    private String startDate = "";  //任务开始时间
    private String endDate = ""; //任务结束时间
    private int platformFee;  //平台服务费
    private String userName = ""; //联系人姓名
    private String userPhone = ""; //联系人电话
    private String workAddress = "";  //工作地址
    private String province = ""; //工作省份
    private String city = "";  //工作城市
    private String region = ""; //工作地区
    private String street = "";  //工作街道
    private String latitude = ""; //工作纬度
    private String longitude = "";  //工作经度
    private String welfare = "";  //福利
    private String description = "";  //描述
    private int carFee;  //车补
    private int reward;  //完工补贴
    /**
     * Only matters for hourly jobs. The rgHourDifferent listener keeps it in step with the rows on
     * screen, and the money popup chooses between the single and the morning-plus-afternoon wage
     * formula from it.
     */
    private int isTime = 0;  //是否多时间段用工，0为否，1为是
    private int workHour; //用工时长
    private int morningRequireNum = 0; //上午需求人数
    private int morningWorkHour = 0; //上午工作时长
    private String morningStartDate = "";   //上午任务开始时间
    private int afternoonRequireNum = 0;//下午需求人数
    private int afternoonWorkHour = 0;//下午工作时长
    private String afternoonStartDate = "";  //下午任务开始时间
    private List<String> ageList;  //年龄数据
    private List<String> heightList;  //身高数据
    private List<String> sexList; //选择性别数据
    /**
     * Last values reported by the two wheels of the height/age popup. The Done button parses them
     * as integers, so they must hold entries from heightList or ageList by the time Done is
     * pressed.
     */
    private String mSelectStartHeight;
    private String mSelectEndHeight;
    private String mSelectStartAge;
    private String mSelectEndAge;
    private PopupWindow confirmMoneyPop;
    private String mSex;
    private PopupWindow popSelectSex;
    private PopupWindow popHeightOrAge;
    private PopupWindow popPayType;
    private EmployerReleasePresenter employerReleasePresenter;
    private JZReleaseConfigBean releaseConfigBean;
    private CustomDialog customDialog;
    private PopupWindow selectSettlementTypePop;
    /**
     * Set from the "releaseType" extra in init and later by the radio-group callback. Every
     * validation branch, the settlement routing and the wage formula switch on it. The default of
     * 0, used when the extra is absent, matches none of those branches.
     */
    private int partType;  //兼职发布类型：1日结，2周结，3小时工，4自定义
    public static final int REQUEST_CODE_CHOOSE = 23;
    /**
     * Grid contents in display order. Image strings from a re-published task come first and Uris
     * picked with Matisse are appended after them. Its size limits the grid to nine entries, and
     * its indexes are the grid positions the delete button works with.
     */
    private ArrayList mData;
    private GlideUtil glideUtil;
    private UriAdapter mAdapter;
    private String mDetailAddress;
    private int partJobTypeId;
    /**
     * Computed in JZTaskConfirmMoneyWindow from salary, head count and, depending on partType,
     * hours, 7 days or diyDays. For example, a weekly job paying 100 to 5 workers gives 100 * 5 *
     * 7 = 3500.
     */
    private int workersMoney;  //所有工人的总工资
    private Date diyStartDate; //定制开始日期
    private Date diyEndDate;  //定制结束日期
    private int diyDays = 0;  //定制天数为几天
    /**
     * Overwritten with 1 every time the settlement popup opens, so a value loaded from an earlier
     * task never reaches the request unless that popup is skipped.
     */
    private int settlementType = 0; //结算方式：0为默认，1为平台结算，2为线下结算
    private String image = ""; //任务图片
    /**
     * Image strings the server already holds. It is filled from the loaded task and extended with
     * the names an upload returns. These strings take the first positions of mData, which the
     * delete handler relies on to know which list a grid position belongs to.
     */
    private ArrayList mPicEditor;
    /**
     * Local file paths picked in this session and not yet uploaded. An empty list lets the pay
     * button publish at once. Otherwise the paths are uploaded first, and the list is cleared when
     * the upload succeeds.
     */
    private List<String> mDataPath;
    /**
     * 1 while an end-time pick is pending and 0 otherwise. It is set before initSelectDateTime
     * runs, so the picker type can depend on it (hour-minute only for daily and weekly end times),
     * and the selection callback resets it.
     */
    private int judgeClickEndTime = 0;
    private PopupWindow infoUpdatePop;
    /**
     * Number of days of wages held back under offline settlement. It is kept below the working
     * days (7 for weekly, diyDays for custom) by the watcher in QZTaskPromptUpdateWindow and is
     * sent as the last publish argument.
     */
    private int mortgageDay = 0; //按天结算工资押几天
    private PopupWindow taskReleasePop;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jz_release;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // attachView is called before the first request. The config stored by
        // getJZWorkClassifyDataSuccess is what the category picker and the fee watchers read, and
        // until it arrives they fall back to ConstantInfo.platfomMoney or do nothing.
        employerReleasePresenter = new EmployerReleasePresenter(this);
        employerReleasePresenter.onCreate();
        employerReleasePresenter.attachView(this);
        employerReleasePresenter.getJZConfigData();  //获取兼职配置数据
        tvTitle.setText("发布兼职");
        mData = new ArrayList<>();
        mDataPath = new ArrayList<>();
        glideUtil = new GlideUtil();
        mPicEditor = new ArrayList();
        mAdapter = new UriAdapter();
        mgvJzWorkPic.setAdapter(mAdapter);
        // Only a tap on the grid's last child opens the picture chooser. While fewer than nine
        // pictures are shown that child is the add tile. With nine, the last child is a picture,
        // and addMainPicture refuses with a toast.
        mgvJzWorkPic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == parent.getChildCount() - 1) {
                    addMainPicture();
                }
            }
        });
        customDialog = new CustomDialog(this, R.style.CustomDialog);
        // "releaseType" is read whether or not this is a re-publish, so the initial layout below
        // always follows the launching screen's choice.
        if (getIntent() != null) {
            whichType = getIntent().getStringExtra("type");
            partType = getIntent().getIntExtra("releaseType", 0);
            if ("again".equals(whichType)) { //再次发布，隐藏发布类型选项
                rgJzRelease.setVisibility(View.GONE);
                // The task id defaults to 0 when the extra is missing. The presenter's detail
                // result comes back through getEmployerTaskDetailSuccess, which overwrites most
                // fields and the form.
                int mAgainReleaseId = getIntent().getIntExtra("id", 0);
                employerReleasePresenter.employerTaskDetail(mAgainReleaseId);
                if (partType == 1) {
                    tvTitle.setText("发布日结兼职");
                } else if (partType == 2) {
                    tvTitle.setText("发布周结兼职");
                } else if (partType == 3) {
                    tvTitle.setText("发布小时工兼职");
                }else if(partType == 4){
                    tvTitle.setText("发布自定义兼职");
                }
            }
        }
        // Choice lists for the popups: ages 18 to 65 (18 + 47 for the 48th entry), heights 150 to
        // 200 (150 + 50 for the 51st entry), and three sex options whose first entry is the popup
        // default.
        ageList = new ArrayList<>();
        heightList = new ArrayList<>();
        sexList = new ArrayList<>();

        //初始化年龄范围数据
        for (int i = 0; i < 48; i++) {
            ageList.add(String.valueOf(18 + i));
        }
        //初始化身高范围数据
        for (int i = 0; i < 51; i++) {
            heightList.add(String.valueOf(150 + i));
        }

        sexList.add("不限");
        sexList.add("男");
        sexList.add("女");

        //判断进入此页面选择的发布类型
        if (partType == 1) { //日结兼职
            rbJzReleaseDay.setChecked(true);
            rlHourWork.setVisibility(View.GONE);
            rlHourWorkTime.setVisibility(View.GONE);
            llDifferentHideShow.setVisibility(View.GONE);
            vLineWeekDiy.setVisibility(View.GONE);
            rlDoneSubsidies.setVisibility(View.GONE);
            tvMoneyUnit.setText("单人工资(元/天)");
        } else if (partType == 2) {  //周结兼职
            rbJzReleaseWeek.setChecked(true);
            rlHourWork.setVisibility(View.GONE);
            rlHourWorkTime.setVisibility(View.GONE);
            llDifferentHideShow.setVisibility(View.GONE);
            vLineWeekDiy.setVisibility(View.VISIBLE);
            rlDoneSubsidies.setVisibility(View.VISIBLE);
            tvMoneyUnit.setText("单人工资(元/天)");
        } else if (partType == 3) { //小时工兼职
            rbJzReleaseHour.setChecked(true);
            rlHourWork.setVisibility(View.VISIBLE);
            rlHourWorkTime.setVisibility(View.VISIBLE);
            rlEndTime.setVisibility(View.GONE);
            vLineWeekDiy.setVisibility(View.GONE);
            rlDoneSubsidies.setVisibility(View.GONE);
            tvMoneyUnit.setText("单人工资(元/小时)");
        }else if(partType==4){ //自定义兼职
            rbJzReleaseDiy.setChecked(true);
            rlHourWork.setVisibility(View.GONE);
            rlHourWorkTime.setVisibility(View.GONE);
            llDifferentHideShow.setVisibility(View.GONE);
            vLineWeekDiy.setVisibility(View.VISIBLE);
            rlDoneSubsidies.setVisibility(View.VISIBLE);
            tvMoneyUnit.setText("单人工资(元/天)");
        }

        //是否需要限制年龄身高
        rgRequire.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_have_require:
                        llRequire.setVisibility(View.VISIBLE);
                        isAgeHeight = 1;
                        break;
                    case R.id.rb_no_require:
                        llRequire.setVisibility(View.GONE);
                        isAgeHeight = 0;
                        break;

                }
            }
        });

        //是否多时间段用工
        rgHourDifferent.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_different:
                        isTime = 1;
                        llDifferentHideShow.setVisibility(View.VISIBLE);
                        rlPeopleNum.setVisibility(View.GONE);
                        vLinePeopleNum.setVisibility(View.GONE);
                        rlStartTime.setVisibility(View.GONE);
                        vLineStartTime.setVisibility(View.GONE);
                        rlEndTime.setVisibility(View.GONE);
                        vLineEndTime.setVisibility(View.GONE);
                        rlHourWorkTime.setVisibility(View.GONE);
                        break;
                    case R.id.rb_no_different:
                        isTime = 0;
                        llDifferentHideShow.setVisibility(View.GONE);
                        rlPeopleNum.setVisibility(View.VISIBLE);
                        vLinePeopleNum.setVisibility(View.VISIBLE);
                        rlStartTime.setVisibility(View.VISIBLE);
                        vLineStartTime.setVisibility(View.VISIBLE);
                        rlEndTime.setVisibility(View.GONE);
                        vLineEndTime.setVisibility(View.VISIBLE);
                        rlHourWorkTime.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });

        //所需人数监听器
        edtInputWorkNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                int num = 0;
                if (!"".equals(editable.toString())) {
                    num = Integer.parseInt(editable.toString());
                }
                if (releaseConfigBean != null) {
                    tvPlatformInfoMoney.setText(String.valueOf(releaseConfigBean.getData().getPlatformFee() * num)); //平台信息费
                } else {
                    tvPlatformInfoMoney.setText(String.valueOf(ConstantInfo.platfomMoney * num));
                }
            }
        });

        //上午所需人数监听器
        edtInputAmWorkerNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                int nump = 0;
                if (!"".equals(edtInputPmWorkerNum.getText().toString())) {
                    nump = Integer.parseInt(edtInputPmWorkerNum.getText().toString());
                }
                int numa = 0;
                if (!"".equals(editable.toString())) {
                    numa = Integer.parseInt(editable.toString());
                }
                int totalNum = numa + nump;
                if (releaseConfigBean != null) {
                    tvPlatformInfoMoney.setText(String.valueOf(releaseConfigBean.getData().getPlatformFee() * totalNum)); //平台信息费
                } else {
                    tvPlatformInfoMoney.setText(String.valueOf(ConstantInfo.platfomMoney * totalNum));
                }
            }
        });

        //下午所需人数监听器
        edtInputPmWorkerNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                int numa = 0;
                if (!"".equals(edtInputAmWorkerNum.getText().toString())) {
                    numa = Integer.parseInt(edtInputAmWorkerNum.getText().toString());
                }
                int nump = 0;
                if (!"".equals(editable.toString())) {
                    nump = Integer.parseInt(editable.toString());
                }
                int totalNum = numa + nump;
                if (releaseConfigBean != null) {
                    tvPlatformInfoMoney.setText(String.valueOf(releaseConfigBean.getData().getPlatformFee() * totalNum)); //平台信息费
                } else {
                    tvPlatformInfoMoney.setText(String.valueOf(ConstantInfo.platfomMoney * totalNum));
                }
            }
        });
        // Attached only now so that the initial setChecked above does not run the full row-reset
        // logic of onCheckedChanged.
        rgJzRelease.setOnCheckedChangeListener(this);
    }

    @OnClick({R.id.tv_select_work_type, R.id.tv_select_start_time, R.id.tv_select_work_sex, R.id.tv_select_height,
            R.id.tv_select_age, R.id.tv_select_end_time, R.id.tv_select_hour_am_start_time, R.id.tv_select_hour_pm_start_time
            , R.id.iv_back, R.id.btn_release, R.id.tv_select_work_place})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                PopupWindowUtils.exitPrompt(this);
                break;

            case R.id.tv_select_work_type:   //选择工作类型
                Intent intent1 = new Intent(this, MoreTeamIndustryActivity.class);
                intent1.putExtra("type", "jzRelease");
                // The category screen needs the loaded config. Before getJZWorkClassifyDataSuccess
                // has stored it, the click does nothing. Request code 20 is matched in
                // onActivityResult with result code 11.
                if (releaseConfigBean != null) {
                    intent1.putExtra("configBean", releaseConfigBean);
                    startActivityForResult(intent1, 20);
                }
                break;
            case R.id.tv_select_start_time: //选择任务开始时间
                // judgeClickEndTime must be set before initSelectDateTime, which chooses the
                // picker type from it. pvTime is rebuilt on every click and shown anchored to the
                // tapped view, which the callback receives as v.
                judgeClickEndTime = 0;
                initSelectDateTime();
                pvTime.show(tvSelectStartTime);
                break;
            case R.id.tv_select_end_time:  //选择任务结束时间
                // The end picker for daily and weekly jobs builds its text from the stored start
                // day, so an end time cannot be chosen while the start field still shows its
                // placeholder.
                if ("请选择任务开始时间".equals(tvSelectStartTime.getText().toString())) {
                    ToastUtil.showToast("请先选择任务开始时间");
                } else {
                    judgeClickEndTime = 1;
                    initSelectDateTime();
                    pvTime.show(tvSelectEndTime);
                }
                break;
            case R.id.tv_select_work_sex:  //选择任务性别
                popSexSelector();
                break;
            // Morning and afternoon start times use the same picker built for partType 3. The
            // chosen text is written into whichever view was passed to show.
            case R.id.tv_select_hour_am_start_time: //选择多时间段上午开始时间
                initSelectDateTime();
                pvTime.show(tvSelectHourAmStartTime);
                break;
            case R.id.tv_select_hour_pm_start_time: //选择多时间段下午开始时间
                initSelectDateTime();
                pvTime.show(tvSelectHourPmStartTime);
                break;
            case R.id.tv_select_height: //选择身高
                popHeightOrAgeSelector(1, heightList);
                break;
            case R.id.tv_select_age:   //选择年龄
                popHeightOrAgeSelector(2, ageList);
                break;
            case R.id.btn_release: //确认发布
                // Only auth types 3 and 4 may publish. Any other value sends the user to the
                // certification screen instead of checking the form.
                if (ConstantInfo.isAuthType == 3||ConstantInfo.isAuthType == 4) {
                    String mJobName = edtInputWorkName.getText().toString();
                    String mJobNum = edtInputWorkNum.getText().toString();
                    String mJobSex = tvSelectWorkSex.getText().toString();
                    String mSalary = edtInputPersonalMoney.getText().toString();
                    String mStartTime = tvSelectStartTime.getText().toString();
                    String mEndTime = tvSelectEndTime.getText().toString();
                    String mPlatformMoney = tvPlatformInfoMoney.getText().toString();
                    String mContactName = edtInputContactName.getText().toString();
                    String mContextPhone = edtInputContactPhone.getText().toString();
                    String mWorkPlace = tvSelectWorkPlace.getText().toString();
                    String mWorkWelfare = edtInputWelfare.getText().toString();
                    String mWorkSubsidies = edtInputDoneSubsidies.getText().toString();
                    String mWorkDesc = edtInputWorkDesc.getText().toString();
                    String mCarSubsidies = edtInputCarMoney.getText().toString();
                    String mWorkHour = edtInputHourWorkTime.getText().toString();
                    String mHeight;
                    String mAge;
                    String mMorningStartTime = tvSelectHourAmStartTime.getText().toString();
                    String mMorningWorkHour = edtInputAmWorkTime.getText().toString();
                    String mMorningWorkerNums = edtInputAmWorkerNum.getText().toString();
                    String mAfternoonStartTime = tvSelectHourPmStartTime.getText().toString();
                    String mAfternoonWorkHour = edtInputPmWorkTime.getText().toString();
                    String mAfternoonWorkerNums = edtInputPmWorkerNum.getText().toString();
                    companyName = edtInputCompanyName.getText().toString();
                    // Without the age/height requirement, the displayed range texts are ignored
                    // and empty strings are checked in their place.
                    if (isAgeHeight == 1) {
                        mHeight = tvSelectHeight.getText().toString();
                        mAge = tvSelectAge.getText().toString();
                    } else {
                        mHeight = "";
                        mAge = "";
                    }
                    // Checks common to all job types. The first failing check shows its toast and
                    // nothing else happens. The selects are recognised as unset by comparing their
                    // text with the placeholder strings the layout and
                    // getEmployerTaskDetailSuccess put in them.
                    if (partJobTypeId == 0) {
                        ToastUtil.showToast("请选择职业分类！");
                    } else if ("".equals(mJobName)) {
                        ToastUtil.showToast("请填写职位名称！");
                    } else if ("请选择职位性别".equals(mJobSex)) {
                        ToastUtil.showToast("请选择职位性别！");
                    } else if ("".equals(mSalary)) {
                        ToastUtil.showToast("请填写单人工资！");
                    } else if ("".equals(mContactName)) {
                        ToastUtil.showToast("请填写联系人姓名！");
                    } else if ("".equals(mContextPhone)) {
                        ToastUtil.showToast("请填写联系人手机号！");
                    } else if ("请选择工作地点".equals(mWorkPlace)) {
                        ToastUtil.showToast("请选择工作地点!");
                    } else if ("".equals(mWorkDesc)) {
                        ToastUtil.showToast("请输入详细的职位描述!");
                    } else if ("".equals(companyName)) {
                        ToastUtil.showToast("请输入需要用工的公司名!");
                    } else {
                        // Daily, weekly and custom jobs need a start, an end and one head count.
                        // Hourly jobs take the partType 3 branch, which has its own fields.
                        if (partType == 1 || partType == 2 || partType==4) { //选择的为日结、周结、自定义兼职
                                // The outer DateUtils.getTimeCompareSize result picks between the
                                // detailed checks and the end-time toast. The same comparison is
                                // repeated inside as the last detailed check.
                                if (DateUtils.getTimeCompareSize(tvSelectStartTime.getText().toString(), tvSelectEndTime.getText().toString())) { //比较起始、结束日期，必须结束时间大于等于起始时间
                                    if ("请选择任务开始时间".equals(mStartTime)) {
                                        ToastUtil.showToast("请选择任务开始时间！");
                                    } else if ("请选择任务结束时间".equals(mEndTime)) {
                                        ToastUtil.showToast("请选择任务结束时间！");
                                    } else if ("".equals(mJobNum)) {
                                        ToastUtil.showToast("请填写所需人数！");
                                    } else if (Integer.parseInt(mSalary) == 0) {
                                        ToastUtil.showToast("单人工资必须大于0");
                                    } else if (Integer.parseInt(mJobNum) == 0) {
                                        ToastUtil.showToast("职位人数不能为0！");
                                    } else if (!DateUtils.getTimeCompareSize(mStartTime, mEndTime)) {
                                        ToastUtil.showToast("结束时间必须大于开始时间！");
                                    } else {
                                        // The settlement popup is only shown here. The assignments
                                        // after it run in the same click, before any popup button
                                        // can be tapped, so the popup chain and the money popup
                                        // read the values copied below.
                                        if (isAgeHeight == 1) {
                                            if ("请选择身高范围".equals(mHeight)) {
                                                ToastUtil.showToast("请先选择身高范围！");
                                            } else if ("请选择年龄范围".equals(mAge)) {
                                                ToastUtil.showToast("请先选择年龄范围！");
                                            } else {
                                                JZTaskSettlementType();
                                            }
                                        } else {
                                            JZTaskSettlementType();
                                        }
                                        if (isAgeHeight == 0) {
                                            height = "";
                                            age = "";
                                        }

                                        jobName = mJobName;
                                        requireNum = Integer.parseInt(mJobNum);
                                        if ("不限".equals(mJobSex)) {
                                            jobSex = "不限";
                                        } else {
                                            jobSex = mJobSex;
                                        }
                                        salary = Integer.parseInt(mSalary);
                                        startDate = mStartTime;
                                        endDate = mEndTime;
                                        // Taken from the fee text kept by the head-count watchers,
                                        // or by the delayed post in getEmployerTaskDetailSuccess
                                        // on a re-publish, not recomputed from the config.
                                        platformFee = Integer.parseInt(mPlatformMoney);
                                        userName = mContactName;
                                        userPhone = mContextPhone;
                                        workAddress = mWorkPlace;
                                        welfare = mWorkWelfare;
                                        description = mWorkDesc;
                                        // Only weekly and custom jobs carry a completion subsidy,
                                        // and an empty field means 0. The money popup multiplies
                                        // it by requireNum.
                                        if (partType == 2||partType==4) {
                                            if ("".equals(mWorkSubsidies)) {
                                                reward = 0;
                                            } else {
                                                reward = Integer.parseInt(mWorkSubsidies);
                                            }
                                        } else {
                                            reward = 0;
                                        }
                                        // A car subsidy counts only for daily jobs, and only while
                                        // its row is visible. The end-time picker shows that row
                                        // when the end time passes its 21:00 check.
                                        if (partType == 1) {
                                            if ("".equals(mCarSubsidies) || rlCarSubsidies.getVisibility() != View.VISIBLE) {
                                                carFee = 0;
                                            } else {
                                                carFee = Integer.parseInt(mCarSubsidies);
                                            }
                                        } else {
                                            carFee = 0;
                                        }
                                    }
                            } else {
                                ToastUtil.showToast("结束时间一定要大于开始时间,请重新选择结束时间！");
                            }
                        } else if (partType == 3) {  //小时工兼职
                            // Multi-period hourly jobs need both halves filled and non-zero.
                            // requireNum is not set in this branch, because the money popup uses
                            // morningRequireNum and afternoonRequireNum instead.
                            if (isTime == 1) {
                                if ("请选择任务开始时间".equals(mMorningStartTime)) {
                                    ToastUtil.showToast("请选择任务上午的开始时间！");
                                } else if ("".equals(mMorningWorkHour)) {
                                    ToastUtil.showToast("请填写上午用工时长！");
                                } else if ("".equals(mMorningWorkerNums)) {
                                    ToastUtil.showToast("请填写上午所需职位人数！");
                                } else if ("请选择任务开始时间".equals(mAfternoonStartTime)) {
                                    ToastUtil.showToast("请选择任务下午的开始时间！");
                                } else if ("".equals(mAfternoonWorkHour)) {
                                    ToastUtil.showToast("请填写下午用工时长！");
                                } else if ("".equals(mAfternoonWorkerNums)) {
                                    ToastUtil.showToast("请填写下午所需职位人数！");
                                }else if(Integer.parseInt(mSalary) == 0){
                                    ToastUtil.showToast("单人工资必须大于0！");
                                }else if(Integer.parseInt(mMorningWorkerNums) == 0){
                                    ToastUtil.showToast("上午职位人数不能为0！");
                                }else if(Integer.parseInt(mAfternoonWorkerNums) == 0){
                                    ToastUtil.showToast("下午职位人数不能为0！");
                                }else if(Integer.parseInt(mMorningWorkHour) == 0){
                                    ToastUtil.showToast("上午用工时长不能为0！");
                                }else if(Integer.parseInt(mAfternoonWorkHour) == 0){
                                    ToastUtil.showToast("下午用工时长不能为0！");
                                }else {
                                    if (isAgeHeight == 1) {
                                        if ("请选择身高范围".equals(mHeight)) {
                                            ToastUtil.showToast("请先选择身高范围！");
                                        } else if ("请选择年龄范围".equals(mAge)) {
                                            ToastUtil.showToast("请先选择年龄范围！");
                                        } else {
                                            JZTaskSettlementType();
                                        }
                                    } else {
                                        JZTaskSettlementType();
                                    }
                                    if (isAgeHeight == 0) {
                                        height = "";
                                        age = "";
                                    }
                                    jobName = mJobName;
                                    if ("不限".equals(mJobSex)) {
                                        jobSex = "不限";
                                    } else {
                                        jobSex = mJobSex;
                                    }
                                    salary = Integer.parseInt(mSalary);
                                    platformFee = Integer.parseInt(mPlatformMoney);
                                    userName = mContactName;
                                    userPhone = mContextPhone;
                                    workAddress = mWorkPlace;
                                    welfare = mWorkWelfare;
                                    description = mWorkDesc;
                                    morningRequireNum = Integer.parseInt(mMorningWorkerNums);
                                    morningWorkHour = Integer.parseInt(mMorningWorkHour);
                                    morningStartDate = mMorningStartTime;
                                    afternoonRequireNum = Integer.parseInt(mAfternoonWorkerNums);
                                    afternoonWorkHour = Integer.parseInt(mAfternoonWorkHour);
                                    afternoonStartDate = mAfternoonStartTime;
                                    startDate = "";  //给开始时间和结束时间赋值为空串，由于是必传参数，不传可能会有问题
                                    endDate = "";
                                    workHour = 0;
                                    if (partType == 2||partType==4) {
                                        if ("".equals(mWorkSubsidies)) {
                                            reward = 0;
                                        } else {
                                            reward = Integer.parseInt(mWorkSubsidies);
                                        }
                                    } else {
                                        reward = 0;
                                    }

                                    if (partType == 1) {
                                        if ("".equals(mCarSubsidies)) {
                                            carFee = 0;
                                        } else {
                                            carFee = Integer.parseInt(mCarSubsidies);
                                        }
                                    } else {
                                        carFee = 0;
                                    }

                                }
                            } else {
                                // Single-period hourly jobs need a start time, a head count and a
                                // non-zero duration. The morning and afternoon values are zeroed
                                // so that a previous multi-period attempt does not leak into the
                                // request.
                                if ("请选择任务开始时间".equals(mStartTime)) {
                                    ToastUtil.showToast("请选择任务开始时间！");
                                } else if ("".equals(mJobNum)) {
                                    ToastUtil.showToast("请填写所需人数！");
                                }else if(Integer.parseInt(mSalary) == 0){
                                    ToastUtil.showToast("单人工资必须大于0");
                                }else if(Integer.parseInt(mJobNum) == 0){
                                    ToastUtil.showToast("职位人数不能为0！");
                                }else if ("".equals(mWorkHour)) {
                                    ToastUtil.showToast("请输入用工时长！");
                                }else if(Integer.parseInt(mWorkHour) == 0){
                                    ToastUtil.showToast("用工时长不能为0！");
                                } else {
                                    if (isAgeHeight == 1) {
                                        if ("请选择身高范围".equals(mHeight)) {
                                            ToastUtil.showToast("请先选择身高范围！");
                                        } else if ("请选择年龄范围".equals(mAge)) {
                                            ToastUtil.showToast("请先选择年龄范围！");
                                        } else {
                                            JZTaskSettlementType();
                                        }
                                    } else {
                                        JZTaskSettlementType();
                                    }
                                    if (isAgeHeight == 0) {
                                        height = "";
                                        age = "";
                                    }
                                    jobName = mJobName;
                                    requireNum = Integer.parseInt(mJobNum);
                                    if ("不限".equals(mJobSex)) {
                                        jobSex = "不限";
                                    } else {
                                        jobSex = mJobSex;
                                    }
                                    salary = Integer.parseInt(mSalary);
                                    startDate = mStartTime;
                                    endDate = "";
                                    platformFee = Integer.parseInt(mPlatformMoney);
                                    userName = mContactName;
                                    userPhone = mContextPhone;
                                    workAddress = mWorkPlace;
                                    welfare = mWorkWelfare;
                                    description = mWorkDesc;
                                    workHour = Integer.parseInt(mWorkHour);
                                    morningRequireNum = 0;  //给上午下午的填写数据赋值0或者空串来传参数
                                    morningWorkHour = 0;
                                    morningStartDate = "";
                                    afternoonRequireNum = 0;
                                    afternoonWorkHour = 0;
                                    afternoonStartDate = "";
                                    if (partType == 2||partType==4) {
                                        if ("".equals(mWorkSubsidies)) {
                                            reward = 0;
                                        } else {
                                            reward = Integer.parseInt(mWorkSubsidies);
                                        }
                                    } else {
                                        reward = 0;
                                    }
                                    if (partType == 1) {
                                        if ("".equals(mCarSubsidies)) {
                                            carFee = 0;
                                        } else {
                                            carFee = Integer.parseInt(mCarSubsidies);
                                        }
                                    } else {
                                        carFee = 0;
                                    }
                                }
                            }
                        }
                    }
                }else {
                        // Users who are not certified get a prompt and the certification screen,
                        // and the form stays as it is.
                        ToastUtil.showToast("请先去认证吧！");
                        Intent intent3=new Intent(this,SelectCertificationTypeActivity.class);
                        startActivity(intent3);
                }
                break;
            case R.id.tv_select_work_place:  //选择工作地址
                // Request code 21 is matched in onActivityResult with result code 22, which fills
                // the province, city, region, street and coordinates.
                Intent intent = new Intent(this, SelectLocationActivity.class);
                startActivityForResult(intent, 21);
                break;
        }
    }

    //切换兼职发布类型
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        // Each case sets partType and shows or hides every row the other types may have changed,
        // so switching types in any order leaves a consistent form. Text already typed into hidden
        // rows is kept.
        switch (id) {
            case R.id.rb_jz_release_day:  //日结兼职
                tvMoneyUnit.setText("单人工资(元/天)");
                partType = 1;
                rlHourWork.setVisibility(View.GONE);
                rlHourWorkTime.setVisibility(View.GONE);
                llDifferentHideShow.setVisibility(View.GONE);
                vLineWeekDiy.setVisibility(View.GONE);
                rlDoneSubsidies.setVisibility(View.GONE);
                rlPeopleNum.setVisibility(View.VISIBLE);
                vLinePeopleNum.setVisibility(View.VISIBLE);
                rlStartTime.setVisibility(View.VISIBLE);
                vLineStartTime.setVisibility(View.VISIBLE);
                rlEndTime.setVisibility(View.VISIBLE);
                vLineEndTime.setVisibility(View.VISIBLE);
                rlDiyDays.setVisibility(View.GONE);//日结兼职不显示定制天数
                vLineDay.setVisibility(View.GONE);
                break;
            case R.id.rb_jz_release_week: //周结兼职
                tvMoneyUnit.setText("单人工资(元/天)");
                partType = 2;
                rlHourWork.setVisibility(View.GONE);
                rlHourWorkTime.setVisibility(View.GONE);
                llDifferentHideShow.setVisibility(View.GONE);
                vLineWeekDiy.setVisibility(View.VISIBLE);
                rlDoneSubsidies.setVisibility(View.VISIBLE); //周结兼职显示完工补贴
                rlPeopleNum.setVisibility(View.VISIBLE);
                vLinePeopleNum.setVisibility(View.VISIBLE);
                rlStartTime.setVisibility(View.VISIBLE);
                vLineStartTime.setVisibility(View.VISIBLE);
                rlEndTime.setVisibility(View.VISIBLE);
                vLineEndTime.setVisibility(View.VISIBLE);
                rlCarSubsidies.setVisibility(View.GONE);//周结兼职无车补
                vCarSubsidies.setVisibility(View.GONE);
                rlDiyDays.setVisibility(View.GONE);//周结兼职不显示定制天数
                vLineDay.setVisibility(View.GONE);
                break;
            case R.id.rb_jz_release_hour: //小时工兼职
                tvMoneyUnit.setText("单人工资(元/小时)");
                partType = 3;
                rlHourWork.setVisibility(View.VISIBLE);
                rlHourWorkTime.setVisibility(View.VISIBLE);
                rlEndTime.setVisibility(View.GONE);
                vLineWeekDiy.setVisibility(View.GONE);
                rlDoneSubsidies.setVisibility(View.GONE);//小时工兼职无完工补贴，隐藏
                // The multi-period choice survives a switch to another type and back. If it is
                // still checked, its rows replace the single-period ones.
                if (rbDifferent.isChecked()) { //当前为多时间段用工，显示不同的view（实际界面上的参数保留）
                    llDifferentHideShow.setVisibility(View.VISIBLE);
                    rlPeopleNum.setVisibility(View.GONE);
                    vLinePeopleNum.setVisibility(View.GONE);
                    rlStartTime.setVisibility(View.GONE);
                    vLineStartTime.setVisibility(View.GONE);
                    rlEndTime.setVisibility(View.GONE);
                    vLineEndTime.setVisibility(View.GONE);
                    rlHourWorkTime.setVisibility(View.GONE);
                }
                rlCarSubsidies.setVisibility(View.GONE);//小时工兼职无车补
                vCarSubsidies.setVisibility(View.GONE);
                rlDiyDays.setVisibility(View.GONE);//小时工兼职不显示定制天数
                vLineDay.setVisibility(View.GONE);
                break;
            case R.id.rb_jz_release_diy:  //自定义兼职
                tvMoneyUnit.setText("单人工资(元/天)");
                partType = 4;
                rlHourWork.setVisibility(View.GONE);
                rlHourWorkTime.setVisibility(View.GONE);
                llDifferentHideShow.setVisibility(View.GONE);
                vLineWeekDiy.setVisibility(View.VISIBLE);
                rlDoneSubsidies.setVisibility(View.VISIBLE);
                rlPeopleNum.setVisibility(View.VISIBLE);
                vLinePeopleNum.setVisibility(View.VISIBLE);
                rlStartTime.setVisibility(View.VISIBLE);
                vLineStartTime.setVisibility(View.VISIBLE);
                rlEndTime.setVisibility(View.VISIBLE);
                vLineEndTime.setVisibility(View.VISIBLE);
                rlCarSubsidies.setVisibility(View.GONE);
                vCarSubsidies.setVisibility(View.GONE);
                // diyDays is only set by the full date-time picker. The custom-days row therefore
                // appears again only if a start and end were already chosen.
                if (diyDays > 0) {//展示自定义任务天数
                    rlDiyDays.setVisibility(View.VISIBLE);
                    vLineDay.setVisibility(View.VISIBLE);
                    tvDiyWorkDays.setText(diyDays + "天");
                }
                break;

        }
    }

    //定义时间选择器控件
    private TimePickerView pvTime;

    //初始化时间选择器
    @SuppressLint("WrongConstant")
    private void initSelectDateTime() {
        // The picker can select from today up to 2100-12-28 (Calendar months start at 0, so 11 is
        // December), and it opens at the current time.
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        int year = selectedDate.get(Calendar.YEAR);
        int month = selectedDate.get(Calendar.MONTH);
        int day = selectedDate.get(Calendar.DATE);
        Date currentDay=new Date(); //当前时间
        Calendar startDate = Calendar.getInstance();
        startDate.set(year, month, day);
        //结束时间
        Calendar endDate = Calendar.getInstance();
        endDate.set(2100, 11, 28);
        // A daily or weekly end time needs only hours and minutes, because its date comes from the
        // chosen start. Every other pick uses the full year-to-minute picker in the else branch.
        if((partType == 1&&judgeClickEndTime==1)||(partType == 2&&judgeClickEndTime==1)){ //点击结束时间且选择的是日结兼职或周结兼职
            pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调
                    TextView btn = (TextView) v;
                    if (judgeClickEndTime == 1) {//判断点击时间，如果点击结束按钮
                        judgeClickEndTime = 0;
                        //比较一下结束时间是否大于开始时间
                        String endTime = getTimes(date);
                        // DateUtils.judgeMoreThanTwentyOne is called with the picked end time
                        // first and the stored start time second. A true result rejects the pick
                        // and leaves the end text unchanged.
                        if (DateUtils.judgeMoreThanTwentyOne(endTime, timeStart)) {
                            ToastUtil.showToast("结束时间一定要大于开始时间");
                        } else {
                            // A daily end keeps the start's date: for a start on day D at 09:00
                            // and a pick of 18:00, the text is D followed by " 18:00". A weekly
                            // end uses DateUtils.getFetureDate(dateStart, 7) as its date part.
                            if (partType == 1) {  //如果为日结兼职，需要开始和结束的时间为同一天的小时和分钟作为结束时间
                                btn.setText(dateStart + " " + getTimes(date));
                            } else if (partType == 2) { //如果为周结，需要开始时间的七天以后为接单时间，如周一开始，则选择的结束时间为下周的这个时间
                                btn.setText(DateUtils.getFetureDate(dateStart, 7) + " " + getTimes(date)); //结束时间
                            }

                            // For a daily task, an end time of 21:00 or later shows the car subsidy
                            // field. Otherwise it is hidden. This is the only place that shows the field.
                            if (partType == 1 && DateUtils.judgeMoreThanTwentyOne("21:00", getTimes(date))) {  //时间范围在21：00~23：59，获取车补时显示车补输入框
                                rlCarSubsidies.setVisibility(View.VISIBLE);
                                vCarSubsidies.setVisibility(View.VISIBLE);
                            } else {
                                rlCarSubsidies.setVisibility(View.GONE);
                                vCarSubsidies.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        if (DateUtils.judgeMoreThanTwentyOne(getDataTimes(currentDay), getDataTimes(date))) { //比较开始时间和当前时间，开始时间必须大于当前时间
                            btn.setText(getDataTimes(date));
                        } else {
                            ToastUtil.showToast("开始时间不能小于当前时间！");
                        }
                    }
                }
            })
                    .setType(new boolean[]{false, false, false, true, true, false})// 只显示时分
                    .setLabel("", "月", "日", "时", "分", "")
                    .isCenterLabel(true)  //设置是否显示为居中样式
                    .setDividerColor(getResources().getColor(R.color.divide))
                    .setLineSpacingMultiplier(2.0f)
                    .setTextColorCenter(getResources().getColor(R.color.textColor))
                    .setTextColorOut(getResources().getColor(R.color.textColorTwo))
                    .setDate(selectedDate)// 如果不设置的话，默认是系统时间
                    .setRangDate(startDate, endDate) //起始终止年月日设定
                    .setDecorView(null)
                    .build();
        }else{
            pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调
                    TextView btn = (TextView) v;
                    if (judgeClickEndTime == 1) {//判断点击时间，如果点击结束按钮
                        // The end date is stored only when it is accepted below, so diyDays is
                        // computed from the displayed end date.
                        judgeClickEndTime = 0;
                        //比较一下结束时间是否大于开始时间
                        if (!DateUtils.getTimeCompareSize(tvSelectStartTime.getText().toString(), getDataTimes(date))) {
                            ToastUtil.showToast("结束时间一定要大于开始时间");
                            return;
                        } else {
                            diyEndDate=date;
                            btn.setText(getDataTimes(date));
                        }
                        // The day count comes from DateUtils.differentDaysByMillisecond on the
                        // stored start and end Dates. The days row is shown only when the count is
                        // positive.
                        diyDays=DateUtils.differentDaysByMillisecond(diyStartDate,diyEndDate); //当前任务定制几天
                        if(diyDays>0) {
                            rlDiyDays.setVisibility(View.VISIBLE);
                            vLineDay.setVisibility(View.VISIBLE);
                            tvDiyWorkDays.setText(diyDays + "天");
                        }
                    } else {
                        // The start date is stored only when it is accepted, and the day count
                        // follows it when an end is already chosen.
                        if (DateUtils.judgeSelectMoreThanCurrent(getDataTimes(currentDay), getDataTimes(date))) { //比较开始时间和当前时间，开始时间必须大于当前时间
                            // diyStartDate is set only when the start passes the
                            // DateUtils.judgeSelectMoreThanCurrent check against the current time.
                            // A rejected pick keeps the earlier start and its text.
                            diyStartDate=date;
                            btn.setText(getDataTimes(date));
                            if (diyEndDate != null) {
                                diyDays=DateUtils.differentDaysByMillisecond(diyStartDate,diyEndDate);
                                if(diyDays>0) {
                                    tvDiyWorkDays.setText(diyDays + "天");
                                }
                            }
                        } else {
                            ToastUtil.showToast("开始时间不能小于当前时间！");
                        }
                        // For daily and weekly jobs the picked time and day are kept as separate
                        // strings. The hour-minute end picker compares against timeStart and
                        // builds its text from dateStart.
                        if (partType == 1) {  //如果为日结，开始时间的为小时和分钟作为开始时间
                            timeStart = getTimes(date);
                            dateStart = getData(date);
                        } else if (partType == 2) {  //如果为周结，为开始时间的年月日作为时间
                            timeStart = getTimes(date);
                            dateStart = getData(date);
                        }
                    }
                }
            })
                    .setType(new boolean[]{true, true, true, true, true, false})// 显示年月日时分
                    .setLabel("", "月", "日", "时", "分", "")
                    .isCenterLabel(true)  //设置是否显示为居中样式
                    .setDividerColor(getResources().getColor(R.color.divide))
                    .setLineSpacingMultiplier(2.0f)
                    .setTextColorCenter(getResources().getColor(R.color.textColor))
                    .setTextColorOut(getResources().getColor(R.color.textColorTwo))
                    .setDate(selectedDate)// 如果不设置的话，默认是系统时间
                    .setRangDate(startDate, endDate) //起始终止年月日设定
                    .setDecorView(null)
                    .build();
        }
    }

    /**
     * 获取年月日 时间
     */
    private String getDataTimes(Date date) {
        // Produces "yyyy-MM-dd HH:mm" text, for example a pick at five past nine becomes "...
        // 09:05". This form is shown in the start and end fields and is what DateUtils compares,
        // so the formats here and there must match.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }

    //所选开始时间的时分和年月日
    private String timeStart;
    private String dateStart;

    /**
     * 获取时分时间
     */
    private String getTimes(Date date) {
        // Hour-minute text such as "18:00". It is used for the daily/weekly end time and for the
        // 21:00 car-subsidy check.
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        return format.format(date);
    }

    /**
     * 获取年月日时间
     */
    private String getData(Date date) {
        // Day-only text, kept in dateStart and used as the date part of daily and weekly end
        // times.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }


    /**
     * 选择起始年龄、身高数据
     *
     * @param type  1为选择身高，2为选择年龄
     */
    @SuppressLint("WrongConstant")
    public void popHeightOrAgeSelector(int type, List<String> ageOrHeightData) {
        // A new popup is built on every call. type selects the labels and which pair of fields the
        // wheels write to (1 fills the height values, 2 fills the age values), and the same list
        // feeds both wheels.
        popHeightOrAge = new PopupWindow();
        View convertView = LayoutInflater.from(this).inflate(R.layout.pop_select_height_age, null);
        TextView tvCancel = (TextView) convertView.findViewById(R.id.tv_cancel);
        TextView tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
        TextView tvDone = (TextView) convertView.findViewById(R.id.tv_done);
        TextView tvSelectStart = (TextView) convertView.findViewById(R.id.tv_select_start);
        WheelView startWheelView = (WheelView) convertView.findViewById(R.id.start_wheelView);
        TextView tvSelectEnd = (TextView) convertView.findViewById(R.id.tv_select_end);
        WheelView endWheelView = (WheelView) convertView.findViewById(R.id.end_wheelView);

        if (type == 1) {
            tvTitle.setText("请选择身高范围");
            tvSelectStart.setText("起始身高");
            tvSelectEnd.setText("终止身高");
        } else if (type == 2) {
            tvTitle.setText("请选择年龄范围");
            tvSelectStart.setText("起始年龄");
            tvSelectEnd.setText("终止年龄");
        }


        //起始年龄、起始身高滚轮选择
        startWheelView.setItems(ageOrHeightData);
        startWheelView.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        startWheelView.setOnWheelListener(new WheelView.OnWheelListener() {
            @Override
            public void onSelected(boolean isUserScroll, int index, String item) {
                if (type == 1) {
                    mSelectStartHeight = item;
                } else if (type == 2) {
                    mSelectStartAge = item;
                }

            }
        });

        //初始化滚轮开始位置
        if (type == 1) {
            startWheelView.setSelection(20);
        } else if (type == 2) {
            startWheelView.setSelection(4);
        }

        //终止年龄、终止身高滚轮
        endWheelView.setItems(ageOrHeightData);
        endWheelView.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        endWheelView.setOnWheelListener(new WheelView.OnWheelListener() {
            @Override
            public void onSelected(boolean isUserScroll, int index, String item) {
                if (type == 1) {
                    mSelectEndHeight = item;
                } else if (type == 2) {
                    mSelectEndAge = item;
                }

            }
        });
        if (type == 1) {
            endWheelView.setSelection(30);
        } else if (type == 2) {
            endWheelView.setSelection(8);
        }
        // The end must be strictly greater than the start, so 170 to 170 is refused with a toast
        // and the popup stays open. An accepted range is shown as "170至180cm" but stored as
        // "170-180" for the request. Ages work the same way.
        tvDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (type == 1) {
                    if (Integer.parseInt(mSelectEndHeight) > Integer.parseInt(mSelectStartHeight)) {

                        tvSelectHeight.setText(mSelectStartHeight + "至" + mSelectEndHeight + "cm");
                        height = mSelectStartHeight + "-" + mSelectEndHeight;
                        popHeightOrAge.dismiss();
                    } else {
                        ToastUtil.showToast("终止身高必须大于起始身高");
                    }

                } else if (type == 2) {
                    if (Integer.parseInt(mSelectEndAge) > Integer.parseInt(mSelectStartAge)) {
                        tvSelectAge.setText(mSelectStartAge + "至" + mSelectEndAge + "岁");
                        age = mSelectStartAge + "-" + mSelectEndAge;
                        popHeightOrAge.dismiss();
                    } else {
                        ToastUtil.showToast("终止年龄必须大于起始年龄");
                    }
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
        // A background drawable is set so that outside touches can dismiss the popup. The screen
        // is dimmed to 0.3 while it is open, and poponDismissListener restores full opacity
        // however the popup closes.
        popHeightOrAge.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popHeightOrAge.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        popHeightOrAge.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popHeightOrAge.setTouchable(true);
        popHeightOrAge.setOutsideTouchable(true);
        //动画效果
        popHeightOrAge.setAnimationStyle(R.style.style_down_to_up_animation);
        backgroundAlpha(0.3f);
        popHeightOrAge.setFocusable(true);
        popHeightOrAge.showAtLocation(findViewById(R.id.ll_release_jz), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        popHeightOrAge.setOnDismissListener(new poponDismissListener());
    }

    /**
     * 选择性别
     */
    public void popSexSelector() {
        // mSex starts as the first list entry, so pressing Done without scrolling writes that
        // entry into the sex field. Cancel leaves the field unchanged.
        popSelectSex = new PopupWindow();
        View convertView = LayoutInflater.from(this).inflate(R.layout.pop_select_sex, null);
        TextView tvCancel = (TextView) convertView.findViewById(R.id.tv_cancel);
        TextView tvDone = (TextView) convertView.findViewById(R.id.tv_done);
        WheelView sexWheelView = (WheelView) convertView.findViewById(R.id.sex_wheelView);
        //性别选择滚轮
        sexWheelView.setItems(sexList);
        sexWheelView.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        mSex = sexList.get(0);
        sexWheelView.setOnWheelListener(new WheelView.OnWheelListener() {
            @Override
            public void onSelected(boolean isUserScroll, int index, String item) {
                mSex = item;
            }
        });
        tvDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvSelectWorkSex.setText(mSex);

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
        popSelectSex.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popSelectSex.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popSelectSex.setTouchable(true);
        popSelectSex.setOutsideTouchable(true);
        //动画效果
        popSelectSex.setAnimationStyle(R.style.style_down_to_up_animation);
        backgroundAlpha(0.3f);
        popSelectSex.setFocusable(true);
        popSelectSex.showAtLocation(findViewById(R.id.ll_release_jz), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        popSelectSex.setOnDismissListener(new poponDismissListener());
    }

    /**
     * 选择线上结算还是线下结算
     */
    public void JZTaskSettlementType() {
        // First popup of the publish chain. settlementType starts as 1 (platform) each time, and
        // the two rows switch it between 1 and 2 while swapping the highlight colour and icon.
        selectSettlementTypePop = new PopupWindow();
        View convertView = LayoutInflater.from(this).inflate(R.layout.pop_select_settlement_type, null);
        RelativeLayout rlPlatformSettlement = (RelativeLayout) convertView.findViewById(R.id.rl_platform_settlement);
        TextView tvPlatformSettlement = (TextView) convertView.findViewById(R.id.tv_platform_settlement);
        ImageView ivPlatformSettlement = (ImageView) convertView.findViewById(R.id.iv_platform_settlement);
        RelativeLayout rlOnOffSettlement = (RelativeLayout) convertView.findViewById(R.id.rl_onOff_settlement);
        TextView tvOnOffSettlement = (TextView) convertView.findViewById(R.id.tv_onOff_settlement);
        ImageView ivOnOffSettlement = (ImageView) convertView.findViewById(R.id.iv_onOff_settlement);
        Button btnConfirm = (Button) convertView.findViewById(R.id.btn_confirm);
        ImageView ivClose = (ImageView) convertView.findViewById(R.id.iv_close);
        settlementType = 1;

        //平台结算点击
        rlPlatformSettlement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvPlatformSettlement.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                ivPlatformSettlement.setImageResource(R.mipmap.icon_se);
                tvOnOffSettlement.setTextColor(getResources().getColor(R.color.textColor));
                ivOnOffSettlement.setImageResource(R.mipmap.icon_unselected);
                settlementType = 1;
            }
        });

        //线下结算点击
        rlOnOffSettlement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvOnOffSettlement.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                ivOnOffSettlement.setImageResource(R.mipmap.icon_se);
                tvPlatformSettlement.setTextColor(getResources().getColor(R.color.textColor));
                ivPlatformSettlement.setImageResource(R.mipmap.icon_unselected);
                settlementType = 2;
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectSettlementTypePop.dismiss();
            }
        });

        //确定按钮点击
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectSettlementTypePop.dismiss();
                // Offline settlement of a weekly or custom job first asks how many days of wages
                // to hold back. Every other case goes straight to the job-name prompt. Closing
                // with the X ends the chain without publishing.
                if (partType == 2||partType==4) { //周结、自定义兼职选择线下结算
                    if (settlementType == 2) {
                        QZTaskPromptUpdateWindow();
                    } else {
                        JZTaskPromptWindow();
                    }
                } else {
                    JZTaskPromptWindow();
                }
            }
        });
        selectSettlementTypePop.setContentView(convertView);
        selectSettlementTypePop.setWidth(MyApplication.getPxFromDp(310));
        selectSettlementTypePop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        selectSettlementTypePop.setBackgroundDrawable(new ColorDrawable(0x00000000));
        selectSettlementTypePop.setTouchable(true);
        selectSettlementTypePop.setOutsideTouchable(true);
        //动画效果
        selectSettlementTypePop.setAnimationStyle(R.style.style_down_to_up_animation);
        backgroundAlpha(0.3f);
        selectSettlementTypePop.setFocusable(true);
        selectSettlementTypePop.showAtLocation(findViewById(R.id.ll_release_jz), Gravity.CENTER, 0, 0);
        selectSettlementTypePop.setOnDismissListener(new poponDismissListener());
    }

    /**
     * 周结、自定义兼职选择线下结算，弹出压工资天数提示框
     */
    public void QZTaskPromptUpdateWindow() {
        // Shows the working days the hold-back must stay below: diyDays for custom jobs and 7 for
        // weekly jobs.
        infoUpdatePop = new PopupWindow();
        View convertView = LayoutInflater.from(this).inflate(R.layout.pop_off_line_salary_day, null);
        TextView tvPromptContent = (TextView) convertView.findViewById(R.id.tv_prompt_content);
        TextView tvInfoValidityDate = (TextView) convertView.findViewById(R.id.tv_info_validity_date);
        EditText edtInputDays = (EditText) convertView.findViewById(R.id.edt_input_days);
        Button btnConfirm = (Button) convertView.findViewById(R.id.btn_confirm);
        TextView tvCancel = (TextView) convertView.findViewById(R.id.tv_cancel);
        if(partType==4){ //自定义兼职
            tvInfoValidityDate.setText("当前工作天数：" + diyDays + "天");
        }else if(partType==2){ //周结兼职
            tvInfoValidityDate.setText("当前工作天数：7天");
        }
        edtInputDays.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // mortgageDay is reset on every edit and kept only while below the limit. For a
                // custom job of 5 days, typing 4 keeps 4, while typing 5 shows a toast and clears
                // the box, which sets mortgageDay back to 0. An empty box counts as 0.
                int day = 0;
                mortgageDay = 0;
                if (!"".equals(editable.toString())) {
                    day = Integer.valueOf(editable.toString());
                }
                if (partType == 4) {
                    if (day < diyDays || "".equals(editable.toString())) {
                        mortgageDay = day;
                    } else {
                        ToastUtil.showToast("压工资的天数必须小于用工天数，请重新输入！");
                        edtInputDays.setText("");
                    }
                } else {
                    if (day < 7) {
                        mortgageDay = day;
                    } else {
                        ToastUtil.showToast("压工资的天数必须小于用工天数，请重新输入！");
                        edtInputDays.setText("");
                    }
                }
            }
        });
        // Cancel and confirm both close this popup and continue to the job-name prompt. Cancel
        // does not reset mortgageDay, so a valid value already typed is still sent.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                infoUpdatePop.dismiss();
                JZTaskPromptWindow();
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                infoUpdatePop.dismiss();
                JZTaskPromptWindow();
            }
        });
        infoUpdatePop.setContentView(convertView);
        infoUpdatePop.setWidth(MyApplication.getPxFromDp(310));
        infoUpdatePop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        infoUpdatePop.setBackgroundDrawable(new ColorDrawable(0x00000000));
        infoUpdatePop.setTouchable(true);
        infoUpdatePop.setOutsideTouchable(true);
        //动画效果
        infoUpdatePop.setAnimationStyle(R.style.style_down_to_up_animation);
        backgroundAlpha(0.3f);
        infoUpdatePop.setFocusable(true);
        infoUpdatePop.showAtLocation(findViewById(R.id.ll_release_jz), Gravity.CENTER, 0, 0);
        infoUpdatePop.setOnDismissListener(new poponDismissListener());
    }

    /**
     *兼职发布提示弹窗
     */
    public void JZTaskPromptWindow() {
        // Shows the jobName copied by the release click and leads on to the money popup. Cancel
        // ends the chain without publishing.
        taskReleasePop = new PopupWindow();
        View convertView = LayoutInflater.from(this).inflate(R.layout.pop_release_task_prompt, null);
        TextView tvPromptContent = (TextView) convertView.findViewById(R.id.tv_prompt_content);
        TextView tvConfirmFindJob = (TextView) convertView.findViewById(R.id.tv_confirm_find_job);
        Button btnConfirm = (Button) convertView.findViewById(R.id.btn_confirm);
        TextView tvCancel = (TextView) convertView.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                taskReleasePop.dismiss();
            }
        });
        //显示职位名称
        tvConfirmFindJob.setText(jobName);
        //确认后进入费用确认
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                taskReleasePop.dismiss();
                JZTaskConfirmMoneyWindow();
            }
        });
        taskReleasePop.setContentView(convertView);
        taskReleasePop.setWidth(MyApplication.getPxFromDp(310));
        taskReleasePop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        taskReleasePop.setBackgroundDrawable(new ColorDrawable(0x00000000));
        taskReleasePop.setTouchable(true);
        taskReleasePop.setOutsideTouchable(true);
        //动画效果
        taskReleasePop.setAnimationStyle(R.style.style_down_to_up_animation);
        backgroundAlpha(0.3f);
        taskReleasePop.setFocusable(true);
        taskReleasePop.showAtLocation(findViewById(R.id.ll_release_jz), Gravity.CENTER, 0, 0);
        taskReleasePop.setOnDismissListener(new poponDismissListener());
    }

    /**
     * 确认支付费用
     */
    public void JZTaskConfirmMoneyWindow() {
        // Builds the payment summary from the values the release click stored. With offline
        // settlement only the platform fee and the total are shown. Otherwise wages, subsidies and
        // the platform note are shown as well.
        confirmMoneyPop = new PopupWindow();
        View convertView = LayoutInflater.from(this).inflate(R.layout.pop_release_task_confirm_money, null);
        TextView tvPromptContent = (TextView) convertView.findViewById(R.id.tv_prompt_content);
        TextView tvTaskWorkerSalary = (TextView) convertView.findViewById(R.id.tv_task_worker_salary);
        TextView tvTaskSubsidies = (TextView) convertView.findViewById(R.id.tv_task_subsidies);
        TextView tvTaskInfoMoney = (TextView) convertView.findViewById(R.id.tv_task_info_money);
        TextView tvCarRewardMoney = (TextView) convertView.findViewById(R.id.tv_car_reward_money);
        TextView tvPlatformPrompt = (TextView) convertView.findViewById(R.id.tv_platform_prompt);
        TextView tvTaskPayAllMoney = (TextView) convertView.findViewById(R.id.tv_task_pay_all_money);
        Button btnPay = (Button) convertView.findViewById(R.id.btn_pay);
        TextView tvCancel = (TextView) convertView.findViewById(R.id.tv_cancel);
        CheckBox cbAgree = (CheckBox) convertView.findViewById(R.id.cb_agree);
        TextView tvAgreeUserAgreement = (TextView) convertView.findViewById(R.id.tv_agree_user_agreement);
        if (settlementType == 2) { //线下结算
            tvPlatformPrompt.setVisibility(View.GONE);
            tvCarRewardMoney.setVisibility(View.GONE);
            tvTaskWorkerSalary.setVisibility(View.GONE);
            tvTaskSubsidies.setVisibility(View.GONE);
            tvTaskInfoMoney.setVisibility(View.VISIBLE);
            tvTaskPayAllMoney.setVisibility(View.VISIBLE);
        } else {
            tvPlatformPrompt.setVisibility(View.VISIBLE);
            tvCarRewardMoney.setVisibility(View.VISIBLE);
            tvTaskWorkerSalary.setVisibility(View.VISIBLE);
            tvTaskSubsidies.setVisibility(View.VISIBLE);
            tvTaskInfoMoney.setVisibility(View.VISIBLE);
            tvTaskPayAllMoney.setVisibility(View.VISIBLE);
        }
        // Hourly multi-period: 2 people * 20 * 4 h + 3 people * 20 * 3 h = 160 + 180 = 340. Hourly
        // single-period: hours * salary * head count. Daily: salary * head count. Weekly: salary *
        // head count * 7.
        if (partType == 3) {
            if (isTime == 1) {  //多时间段工作人数不同
                workersMoney = morningRequireNum * salary * morningWorkHour + afternoonRequireNum * salary * afternoonWorkHour;
            } else {
                workersMoney = workHour * salary * requireNum;
            }
        } else if (partType == 1) {
            workersMoney = salary * requireNum;
        } else if (partType == 2) {
            workersMoney = salary * requireNum * 7;
        }else if(partType==4){
            // Custom jobs recompute the day count from the stored start and end Dates, so the wage
            // follows the last accepted picks: 100 * 5 people * 3 days = 1500.
            diyDays=DateUtils.differentDaysByMillisecond(diyStartDate,diyEndDate);
            workersMoney = salary * requireNum * diyDays;
        }
        tvTaskWorkerSalary.setText("工人总工资：" + workersMoney + "元");
        tvTaskInfoMoney.setText("平台信息费：" + platformFee + "元");

        // The subsidy lines appear only under platform settlement and only when non-zero. Each is
        // per person, so a reward of 10 with 5 people shows 50.
        if (reward != 0 && settlementType == 1) {  //完工补贴
            tvTaskSubsidies.setVisibility(View.VISIBLE);
            tvTaskSubsidies.setText("完工补贴：" + reward * requireNum + "元");
        } else {
            tvTaskSubsidies.setVisibility(View.GONE);
        }
        if (carFee != 0 && settlementType == 1) {  //车补
            tvCarRewardMoney.setVisibility(View.VISIBLE);
            tvCarRewardMoney.setText("车补：" + carFee * requireNum + "元");
        } else {
            tvCarRewardMoney.setVisibility(View.GONE);
        }
        int allMoney;
        // Offline settlement charges only the platform fee. Otherwise the total is wages + fee +
        // reward * heads + car fee * heads, for example 1500 + 25 + 50 + 0 = 1575.
        if (settlementType == 2) { //线下结算
            allMoney = platformFee;
        } else {
            allMoney = workersMoney + platformFee + reward * requireNum + carFee * requireNum;
        }
        tvTaskPayAllMoney.setText("支付总费用：" + allMoney + "元");
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmMoneyPop.dismiss();
            }
        });
        //确认支付并发布
        btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Publishing requires the terms box to be ticked. Otherwise the popup stays open
                // and a toast is shown.
                if (cbAgree.isChecked()) {
                    confirmMoneyPop.dismiss();
                    // With no newly picked pictures, the existing server image strings are joined
                    // and the task is published at once. If there are none, image keeps its
                    // previous value.
                    if (mDataPath.size() == 0) { //判断有没有图片要上传
                        if (mPicEditor.size() > 0) {
                            StringBuilder builder = new StringBuilder();
                            for (int i = 0; i < mPicEditor.size(); i++) {
                                builder.append(mPicEditor.get(i)).append(",");
                            }
                            // The builder gets a comma after every entry, so its last character is
                            // cut: entries a and b become "a,b,", and then "a,b".
                            image = builder.toString().substring(0, builder.toString().length() - 1);
                        }
                        employerReleasePresenter.employerReleaseJZ(companyName, image, partType, partJobTypeId, jobName, requireNum, jobSex, isAgeHeight, height, age,
                                salary, startDate, endDate, platformFee, userName, userPhone, workAddress, province, city, region, street, latitude, longitude, welfare, description,
                                carFee, reward, isTime, workHour, morningRequireNum, morningWorkHour, morningStartDate, afternoonRequireNum, afternoonWorkHour, afternoonStartDate, settlementType, mortgageDay);
                    } else {
                        // New pictures are uploaded first. Publishing continues in
                        // updateImagesSuccess once the presenter reports the uploaded names.
                        employerReleasePresenter.updatePics(mDataPath, 2);
                    }
                } else {
                    ToastUtil.showToast("请先同意遵守信息服务条款！");
                }
            }
        });

        //查看信息服务条款
        tvAgreeUserAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the terms page with type 2, a fixed title, and the rich text held in
                // ConstantInfo.infoServiceRule.
                Intent intent = new Intent(TaskReleaseActivity.this, CommonRichTextActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("title", "信息服务条款");
                intent.putExtra("rich", ConstantInfo.infoServiceRule);
                startActivity(intent);
            }
        });
        confirmMoneyPop.setContentView(convertView);
        confirmMoneyPop.setWidth(MyApplication.getPxFromDp(310));
        confirmMoneyPop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        confirmMoneyPop.setBackgroundDrawable(new ColorDrawable(0x00000000));
        confirmMoneyPop.setTouchable(true);
        confirmMoneyPop.setOutsideTouchable(true);
        //动画效果
        confirmMoneyPop.setAnimationStyle(R.style.style_down_to_up_animation);
        backgroundAlpha(0.3f);
        confirmMoneyPop.setFocusable(true);
        confirmMoneyPop.showAtLocation(findViewById(R.id.ll_release_jz), Gravity.CENTER, 0, 0);
        confirmMoneyPop.setOnDismissListener(new poponDismissListener());
    }

    /**
     * 选择支付方式
     */
    public void popSelectPayType() {
        // Bottom popup with three payment rows. Tapping a row only shows that row's check mark and
        // closes the popup. No choice is stored in any field.
        popPayType = new PopupWindow();
        View convertView = LayoutInflater.from(this).inflate(R.layout.pop_pay_type, null);
        RelativeLayout rlBalance = (RelativeLayout) convertView.findViewById(R.id.rl_balance);
        RelativeLayout rlWechat = (RelativeLayout) convertView.findViewById(R.id.rl_wechat);
        RelativeLayout rlZhifubao = (RelativeLayout) convertView.findViewById(R.id.rl_zhifubao);
        ImageView ivSelectBalance = (ImageView) convertView.findViewById(R.id.iv_select_balance);
        ImageView ivSelectWechat = (ImageView) convertView.findViewById(R.id.iv_select_wechat);
        ImageView ivSelectZhifubao = (ImageView) convertView.findViewById(R.id.iv_select_zhifubao);
        rlBalance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ivSelectBalance.setVisibility(View.VISIBLE);
                popPayType.dismiss();
            }
        });
        rlWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ivSelectWechat.setVisibility(View.VISIBLE);
                popPayType.dismiss();
            }
        });
        rlZhifubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ivSelectZhifubao.setVisibility(View.VISIBLE);
                popPayType.dismiss();
            }
        });
        popPayType.setContentView(convertView);
        popPayType.setWidth(MyApplication.screenWidth);
        popPayType.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popPayType.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popPayType.setTouchable(true);
        popPayType.setOutsideTouchable(true);
        //动画效果
        popPayType.setAnimationStyle(R.style.style_down_to_up_animation);
        backgroundAlpha(0.3f);
        popPayType.setFocusable(true);
        popPayType.showAtLocation(findViewById(R.id.ll_release_jz), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        popPayType.setOnDismissListener(new poponDismissListener());
    }

    @Override
    public void showProgress() {
        // Called by the presenter around its requests to show and hide the shared CustomDialog
        // created in init.
        customDialog.show();
    }

    @Override
    public void hideProgress() {
        customDialog.dismiss();
    }

    @Override
    public void JZReleaseSuccess(ReleaseSuccessBean releaseSuccessBean) {
        // The new task id and the amount to pay go to the pay screen with type 1. Request code 110
        // is matched in onActivityResult, where result 120 closes this screen with result 210.
        mTaskId = releaseSuccessBean.getData().getId();
        mPayPrice = releaseSuccessBean.getData().getPayPrice();
        Intent intent = new Intent(this, PayCheckStandActivity.class);
        intent.putExtra("taskId", mTaskId);
        intent.putExtra("payMoney", mPayPrice);
        intent.putExtra("type", 1);
        startActivityForResult(intent, 110);
    }

    @Override
    public void JZReleaseFailed(String msg) {
        // Failures are shown as a toast only when the presenter supplies a message. The form keeps
        // its values, so the user can press release again.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(msg);
        }
    }

    @Override
    public void getJZWorkClassifyDataSuccess(JZReleaseConfigBean mJzReleaseConfigBean) {
        // Once this is stored, the category picker can open, and the fee watchers use its
        // per-person fee instead of ConstantInfo.platfomMoney.
        releaseConfigBean = mJzReleaseConfigBean;
    }

    @Override
    public void getJZWorkClassifyDataFailed(String message) {

    }

    @Override
    public void getLWConfigDataSuccess(LaborConfigBean laborConfigBean) {

    }

    @Override
    public void getLWConfigDataFailed(String msg) {

    }

    @Override
    public void getEmployerTaskDetailSuccess(EmployerTaskDetailBean mEmployerTaskDetailBean) {
        //所选类别
        partJobTypeId = mEmployerTaskDetailBean.getData().getPartJobTypeId();
        tvSelectWorkType.setText(mEmployerTaskDetailBean.getData().getPartJobTypeName());
        //职位名称
        jobName = mEmployerTaskDetailBean.getData().getName();
        edtInputWorkName.setText(jobName);
        //所需人数
        requireNum = mEmployerTaskDetailBean.getData().getRequireNum();
        // Setting this text runs the head-count watcher, which overwrites the fee display. The
        // morning and afternoon counts set further down run their watchers as well.
        edtInputWorkNum.setText("" + requireNum);
        //工作职位性别
        jobSex = mEmployerTaskDetailBean.getData().getJobSex();
        tvSelectWorkSex.setText(jobSex);
        //是否有年龄身高要求
        isAgeHeight = mEmployerTaskDetailBean.getData().getIsAgeHeight();
        if (isAgeHeight == 0) {
            rbNoRequire.setChecked(true);
            llRequire.setVisibility(View.GONE);
        } else if (isAgeHeight == 1) {
            rbHaveRequire.setChecked(true);
            llRequire.setVisibility(View.VISIBLE);
        }
        //身高
        height = mEmployerTaskDetailBean.getData().getHeight();
        tvSelectHeight.setText(height);
        //年龄
        age = mEmployerTaskDetailBean.getData().getAge();
        tvSelectAge.setText(age);
        //工人工资
        salary = mEmployerTaskDetailBean.getData().getSalary();
        edtInputPersonalMoney.setText(String.valueOf(salary));
        //任务开始时间
        tvSelectStartTime.setText("请选择任务开始时间");
        //任务结束时间
        tvSelectEndTime.setText("请选择任务结束时间");
        //多时间段用工上午开始时间
        tvSelectHourAmStartTime.setText("请选择任务开始时间");
        //多时间段用工下午开始时间
        tvSelectHourPmStartTime.setText("请选择任务开始时间");
        //平台信息费
        platformFee = mEmployerTaskDetailBean.getData().getTotalPlatformFee();
        // The stored total fee from the loaded task is written one second later, after the
        // watchers triggered by the setText calls in this method have replaced the fee text with
        // their own product.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                tvPlatformInfoMoney.setText("" + platformFee);
            }
        }, 1000);

        //联系人姓名
        userName = mEmployerTaskDetailBean.getData().getUserName();
        edtInputContactName.setText(userName);
        //联系人手机号
        userPhone = mEmployerTaskDetailBean.getData().getUserPhoneStr();
        edtInputContactPhone.setText(userPhone);
        //工作地点
        workAddress = mEmployerTaskDetailBean.getData().getWorkAddress();
        tvSelectWorkPlace.setText(workAddress);
        //工作省
        province = mEmployerTaskDetailBean.getData().getProvince();
        //工作市
        city = mEmployerTaskDetailBean.getData().getCity();
        //工作区
        region = mEmployerTaskDetailBean.getData().getRegion();
        //工作街道
        street = mEmployerTaskDetailBean.getData().getStreet();
        //工作纬度
        latitude = mEmployerTaskDetailBean.getData().getLatitude();
        //工作经度
        longitude = mEmployerTaskDetailBean.getData().getLongitude();
        //福利
        welfare = mEmployerTaskDetailBean.getData().getWelfare();
        edtInputWelfare.setText(welfare);
        //工作描述
        description = mEmployerTaskDetailBean.getData().getDescription();
        edtInputWorkDesc.setText(description);
        //车补
        carFee = mEmployerTaskDetailBean.getData().getCarFee();
        // Only the input box is hidden or shown here. rlCarSubsidies keeps its current visibility,
        // and the release check reads the car fee only while that row is visible.
        if (carFee == 0) {
            edtInputCarMoney.setVisibility(View.GONE);
        } else {
            edtInputCarMoney.setVisibility(View.VISIBLE);
        }
        edtInputCarMoney.setText("" + carFee);
        //完工补贴
        reward = mEmployerTaskDetailBean.getData().getReward();
        //是否多时间段用工
        isTime = mEmployerTaskDetailBean.getData().getIsTime();

        // For hourly jobs the period layout follows the loaded isTime. The rbNoDifferent and
        // rbDifferent setChecked calls may also run the rgHourDifferent listener, which applies
        // the same rows.
        if (partType == 3) { //小时工兼职
            if (isTime == 0) { //单人工时时间一致
                rbNoDifferent.setChecked(true);
                llDifferentHideShow.setVisibility(View.GONE);
                rlPeopleNum.setVisibility(View.VISIBLE);
                vLinePeopleNum.setVisibility(View.VISIBLE);
                rlStartTime.setVisibility(View.VISIBLE);
                vLineStartTime.setVisibility(View.VISIBLE);
                rlEndTime.setVisibility(View.GONE);
                vLineEndTime.setVisibility(View.VISIBLE);
                rlHourWorkTime.setVisibility(View.VISIBLE);
            } else if (isTime == 1) { //单人工时不同
                rbDifferent.setChecked(true);
                llDifferentHideShow.setVisibility(View.VISIBLE);
                rlPeopleNum.setVisibility(View.GONE);
                vLinePeopleNum.setVisibility(View.GONE);
                rlStartTime.setVisibility(View.GONE);
                vLineStartTime.setVisibility(View.GONE);
                rlEndTime.setVisibility(View.GONE);
                vLineEndTime.setVisibility(View.GONE);
                rlHourWorkTime.setVisibility(View.GONE);
            }
        }

        //单人用工时长
        workHour = mEmployerTaskDetailBean.getData().getWorkHour();
        edtInputHourWorkTime.setText("" + workHour);
        //多时间段上午需要人数
        morningRequireNum = mEmployerTaskDetailBean.getData().getMorningRequireNum();
        edtInputAmWorkerNum.setText("" + morningRequireNum);
        //多时间段上午用工时长
        morningWorkHour = mEmployerTaskDetailBean.getData().getMorningWorkHour();
        edtInputAmWorkTime.setText("" + morningWorkHour);
        //多时间段下午需要人数
        afternoonRequireNum = mEmployerTaskDetailBean.getData().getAfternoonRequireNum();
        edtInputPmWorkerNum.setText("" + afternoonRequireNum);
        //多时间段下午用工时长
        afternoonWorkHour = mEmployerTaskDetailBean.getData().getAfternoonWorkHour();
        edtInputPmWorkTime.setText("" + afternoonWorkHour);
        // 结算方式
        settlementType = mEmployerTaskDetailBean.getData().getSettlementType().getValue();
        //公司名称
        companyName = mEmployerTaskDetailBean.getData().getCompanyName();
        edtInputCompanyName.setText(companyName);
        //任务图片
        if (mEmployerTaskDetailBean.getData().getImages() != null && !"".equals(mEmployerTaskDetailBean.getData().getImages())) {
            // The stored images are one comma-separated string. Each part goes into mData for
            // display and into mPicEditor as an already uploaded image, which keeps server images
            // at the front of the grid.
            List<String> mList = Arrays.asList(mEmployerTaskDetailBean.getData().getImages().split(","));
            for (int i = 0; i < mList.size(); i++) {
                mData.add(mList.get(i));
                mPicEditor.add(mList.get(i));
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getEmployerTaskDetailFailed(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(msg);
        }
    }


    @Override
    public void updateImagesSuccess(String images) {
        // The uploaded names are appended after the existing server images, and the local paths
        // are cleared, so a later publish does not upload them again.
        mPicEditor.addAll(Arrays.asList(images.split(",")));
        mDataPath.clear();
        StringBuilder strBuild = new StringBuilder();
        for(int i=0;i<mPicEditor.size();i++){
            strBuild.append(mPicEditor.get(i)).append(",");
        }
        // The length check keeps image unchanged when the joined text is empty. Otherwise the
        // trailing comma is cut, as in the pay handler, before the same publish call is made.
        if(strBuild.toString().length()>1){
            image = strBuild.toString().substring(0,strBuild.toString().length()-1);
        }
        employerReleasePresenter.employerReleaseJZ(companyName, image, partType, partJobTypeId, jobName, requireNum, jobSex, isAgeHeight, height, age,
                salary, startDate, endDate, platformFee, userName, userPhone, workAddress, province, city, region, street, latitude, longitude, welfare, description,
                carFee, reward, isTime, workHour, morningRequireNum, morningWorkHour, morningStartDate, afternoonRequireNum, afternoonWorkHour, afternoonStartDate, settlementType, mortgageDay);
    }

    @Override
    public void updateImagesFailed(String msg) {

    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Sets the alpha of the activity window itself. The popups pass 0.3 when they open, and
        // poponDismissListener passes 1 to undo it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * Shared by every popup in this screen, so dismissing any of them, by button, outside touch or
     * back, brings the screen back to full opacity.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }

    private void addMainPicture() {
        // The limit is counted on mData, which holds both existing and newly picked pictures.
        if (mData.size() >= 9) {
            Toast.makeText(this, "上传图片不能超过9张", Toast.LENGTH_SHORT).show();
        } else {
            RxPermissions rxPermissions = new RxPermissions(this);
            // The chooser opens only if both storage and camera permission are granted. Its limit
            // is what is left of nine: with 4 pictures already shown, at most 5 more can be
            // picked.
            rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                    .subscribe(new Observer<Boolean>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Boolean isGranted) {
                            if (isGranted) {
                                Matisse.from(TaskReleaseActivity.this)
                                        .choose(MimeType.ofAll(), false)
                                        .countable(true)
                                        .capture(true)
                                        .captureStrategy(new CaptureStrategy(true, "com.valtabex.qq.haolinghuowork.fileprovider"))
                                        .maxSelectable(9 - mData.size())
                                        .addFilter(new GifSizeFilter(320, 320, 5 * Filter.K * Filter.K))
                                        .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.qb_px_120))
                                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                                        .thumbnailScale(0.85f)
                                        .imageEngine(new GlideEngine())
                                        .forResult(REQUEST_CODE_CHOOSE);
                                mAdapter.setData(null, null);
                            } else {
                                Toast.makeText(TaskReleaseActivity.this, R.string.permission_request_denied, Toast.LENGTH_SHORT).show();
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
        // Address result: the parts and coordinates are stored for the request, and the field
        // shows region, street and the detail address. Missing coordinates become "0.0".
        if (requestCode == 21 && resultCode == 22) {  //地址选择
            province = data.getStringExtra("province");
            city = data.getStringExtra("city");
            region = data.getStringExtra("area");
            street = data.getStringExtra("streetName");
            latitude = String.valueOf(data.getDoubleExtra("lat", 0));
            longitude = String.valueOf(data.getDoubleExtra("lon", 0));
            mDetailAddress = data.getStringExtra("address");
            tvSelectWorkPlace.setText(region + street + " " + mDetailAddress);
        } else if (requestCode == 20 && resultCode == 11) {  //兼职类型选择
            String jzWorkType = data.getStringExtra("classifyName");
            partJobTypeId = data.getIntExtra("classifyId", 0);
            Log.i("partId", "" + partJobTypeId);
            tvSelectWorkType.setText(jzWorkType);

        } else if (requestCode == 110 && resultCode == 120) {  //支付成功
            setResult(210);
            finish();
        } else if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {  //任务图片选择
            mAdapter.setData(Matisse.obtainResult(data), Matisse.obtainPathResult(data));
            mData.addAll(Matisse.obtainResult(data));
            mDataPath.addAll(Matisse.obtainPathResult(data));
        }
    }

    @Override
    public void onBackPressed() {
        // Back asks for confirmation through PopupWindowUtils.exitPrompt, the same as the toolbar
        // back icon.
        PopupWindowUtils.exitPrompt(this);
    }


    /**
     * The grid draws everything from the activity's mData, mPicEditor and mDataPath lists.
     */
    private class UriAdapter extends BaseAdapter {
        private List<Uri> mUris;
        private List<String> mPaths;

        public void setData(List<Uri> uris, List<String> paths) {
            mUris = uris;
            mPaths = paths;
            notifyDataSetChanged();
        }

        /**
         * An add tile follows the pictures until nine are shown: 3 pictures give 4 cells, and 9
         * pictures give 9 cells.
         */
        @Override
        public int getCount() {
            int count;
            if (mData.size() < 9) {
                count = mData == null ? 0 : mData.size() + 1;
            } else {
                count = mData == null ? 0 : mData.size();
            }
            return count;
        }

        @Override
        public Object getItem(int i) {
            return mData.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            // Every call inflates a fresh cell and ignores the recycled view. Cells past the end
            // of mData become the add tile, with no delete button.
            final ViewHolder holder = new ViewHolder();
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_grid_picture, null);
            holder.imgUrl = (ImageView) view.findViewById(R.id.img_url);
            holder.deleteImg = (ImageView) view.findViewById(R.id.delete_picture);
            if (position < mData.size()) {
                glideUtil.attach(holder.imgUrl).loadRectangleWithNull(mData.get(position).toString(), TaskReleaseActivity.this);
                Log.i("uri", mData.get(position).toString());
            } else {
                holder.imgUrl.setImageResource(R.mipmap.icon_add);
                holder.deleteImg.setVisibility(View.GONE);
            }
            // Positions below mPicEditor.size() are server images and are removed from both lists.
            // Later positions are local picks: with 2 server images, deleting position 3 removes
            // mDataPath entry 1.
            holder.deleteImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (position < mPicEditor.size()) {
                        mData.remove(position);
                        mPicEditor.remove(position);
                    } else {
                        mData.remove(position);
                        mDataPath.remove(position - mPicEditor.size());
                    }
                    notifyDataSetChanged();
                }

            });
            if (position < mData.size()) {
                holder.imgUrl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
            }
            return view;
        }

        class ViewHolder {
            ImageView imgUrl;
            ImageView deleteImg;
        }


    }
}
