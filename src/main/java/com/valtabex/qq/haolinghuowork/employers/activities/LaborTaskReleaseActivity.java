/*
 * Runs the employer form for publishing a labor task. It collects typed and picked values and
 * checks them when the release button is tapped. It then chains popups for settlement type,
 * optional held wage days, a task prompt and a cost confirmation, and finally hands every field to
 * EmployerReleasePresenter. Values are copied from the views into the activity's fields when the
 * checks pass, and the later popups and the presenter call read those fields rather than the
 * views. Date pickers, wheel popups and results from the industry and location screens each write
 * their own part of that shared state. A launch with type "again" refills the form from an earlier
 * task, and a successful release opens the pay screen, whose result closes this activity.
 */
package com.valtabex.qq.haolinghuowork.employers.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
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
import com.valtabex.qq.haolinghuowork.ui.activities.PayCheckStandActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.SelectLocationActivity;
import com.valtabex.qq.haolinghuowork.utils.CustomDialog;
import com.valtabex.qq.haolinghuowork.utils.DateUtils;
import com.valtabex.qq.haolinghuowork.utils.PopupWindowUtils;
import com.valtabex.qq.haolinghuowork.utils.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 发布劳务任务
 */
public class LaborTaskReleaseActivity extends BaseOneActivity implements EmployerReleaseView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.v_line_day)
    View vLineDay;
    @BindView(R.id.rg_require)
    RadioGroup rgRequire;
    @BindView(R.id.tv_diy_work_days)
    TextView tvDiyWorkDays;
    @BindView(R.id.rl_diy_days)
    RelativeLayout rlDiyDays;
    @BindView(R.id.rb_have_require)
    RadioButton rbHaveRequire;
    @BindView(R.id.rb_no_require)
    RadioButton rbNoRequire;
    @BindView(R.id.btn_release)
    Button btnRelease;
    /**
     * Sent as the task type in the release call. It also chooses which picker initSelectDateTime
     * builds: the hour-and-minute end picker is used only when this is 1 or 2 and an end time is
     * being picked.
     */
    private int partType = 5;
    /**
     * Id of the chosen industry skill. 0 means none has been chosen, which the release check
     * rejects. It is set by the industry screen's result or by a reloaded task.
     */
    private int industryTypeSkillId = 0;
    private String jobName = "";
    /**
     * Head count, parsed from the count field on release or taken from a reloaded task. It
     * multiplies into the worker wage total in the money popup.
     */
    private int requireNum;
    private String jobSex = "";
    /**
     * 1 when height and age limits are required and 0 when not. The radio group or a reloaded task
     * sets it, and the release check asks for both ranges only when it is 1.
     */
    private int isAgeHeight;
    /**
     * Stored as "start-end", for example "170-180". Release blanks it when no limits are required.
     */
    private String height = "";
    private String age = "";
    /**
     * Wage per person per day as a whole number. In the money popup it is multiplied by diyDays
     * and requireNum.
     */
    private int salary;
    private String startDate = "";
    private String endDate = "";
    /**
     * Total platform fee. Release parses it from the on-screen preview, so it is the per-person
     * fee times the head count, or a reloaded task's total if the count was not edited afterwards.
     */
    private int platformFee;
    private String welfare = "";
    private String userName = "";
    private String userPhone = "";
    /**
     * Text shown in the place field, sent alongside the separate province, city, region, street
     * and coordinate fields filled by the location screen.
     */
    private String workAddress = "";
    private String province = "";
    private String city = "";
    private String region = "";
    private String street = "";
    private String latitude = "";
    private String longitude = "";
    private String description = "";
    private String companyName;
    /**
     * 1 means platform settlement and 2 means offline settlement. JZTaskSettlementType resets it
     * to 1 each time it opens, and the money popup and the choice of the next popup branch on it.
     */
    private int settlementType = 0;
    /**
     * Days of wages held back. It is set only in the offline popup and is kept below diyDays.
     */
    private int mortgageDay = 0;
    /**
     * Optional sincerity deposit. An empty field counts as 0, and 0 hides its line in the money
     * popup.
     */
    private int earnestMoney = 0;
    /**
     * Whole work days between the accepted start and end, as computed by DateUtils. It multiplies
     * into the worker wage total and caps the held wage days.
     */
    private int diyDays = 0;

    /**
     * Options for the sex wheel. Index 0, "不限", is the preset choice.
     */
    private List<String> sexList;

    private TimePickerView pvTime;
    private PopupWindow popHeightOrAge;
    private String mSelectStartHeight;
    private String mSelectEndHeight;
    private String mSelectStartAge;
    private String mSelectEndAge;
    private String mSex;
    @SuppressLint("WrongConstant")
    private PopupWindow popSelectSex;
    /**
     * Launch mode read from the intent. "again" loads an earlier task by id so the form can be
     * refilled.
     */
    private String whichType = "";
    private PopupWindow selectSettlementTypePop;
    private PopupWindow infoUpdatePop;
    private PopupWindow taskReleasePop;
    private PopupWindow confirmMoneyPop;
    /**
     * Date and time parts of the picked start. They are stored only when partType is 1 or 2, so
     * the time-only end picker can join its time to the start day.
     */
    private String dateStart;
    private String timeStart;

    private CustomDialog customDialog;
    private String mDetailAddress;
    private JZReleaseConfigBean releaseConfigBean;
    /**
     * Raw picked start and end dates. The day count is recomputed from both whenever either one is
     * accepted.
     */
    private Date diyStartDate;
    private Date diyEndDate;
    /**
     * 1 while the end field is being picked and 0 for the start field. It is set before the picker
     * is built and read inside the picker callback, which resets it to 0 after an end pick.
     */
    private int judgeClickEndTime = 0;

    private EmployerReleasePresenter employerReleasePresenter;
    private int mTaskId;
    /**
     * Amount returned by the release response, passed on to the pay screen.
     */
    private float mPayPrice;
    private List<String> ageList;
    private List<String> heightList;
    @BindView(R.id.tv_select_work_type)
    TextView tvSelectWorkType;
    @BindView(R.id.edt_input_work_name)
    EditText edtInputWorkName;
    @BindView(R.id.edt_input_work_num)
    EditText edtInputWorkNum;
    @BindView(R.id.tv_select_work_sex)
    TextView tvSelectWorkSex;
    @BindView(R.id.ll_require)
    LinearLayout llRequire;
    @BindView(R.id.tv_select_height)
    TextView tvSelectHeight;
    @BindView(R.id.tv_select_age)
    TextView tvSelectAge;
    @BindView(R.id.edt_input_personal_money)
    EditText edtInputPersonalMoney;
    @BindView(R.id.tv_select_start_time)
    TextView tvSelectStartTime;
    @BindView(R.id.tv_platform_info_money)
    TextView tvPlatformInfoMoney;
    @BindView(R.id.edt_input_contact_name)
    EditText edtInputContactName;
    @BindView(R.id.edt_input_contact_phone)
    EditText edtInputContactPhone;
    @BindView(R.id.tv_select_work_place)
    TextView tvSelectWorkPlace;
    @BindView(R.id.edt_input_work_desc)
    EditText edtInputWorkDesc;
    @BindView(R.id.edt_input_company_name)
    EditText edtInputCompanyName;
    @BindView(R.id.edt_input_sincerity_gold)
    EditText edtInputSincerityGold;
    @BindView(R.id.tv_select_end_time)
    TextView tvSelectEndTime;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_labor_release;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The presenter is created, started and given this view before any request. The detail
        // load and the config load below both report back through this activity's view callbacks.
        customDialog = new CustomDialog(this, R.style.CustomDialog);
        employerReleasePresenter = new EmployerReleasePresenter(this);
        employerReleasePresenter.onCreate();
        employerReleasePresenter.attachView(this);
        // With type "again", the task whose id came in the intent is loaded. A missing id falls
        // back to 0 through getIntExtra's default.
        if (getIntent() != null) {
            whichType = getIntent().getStringExtra("type");
            if ("again".equals(whichType)) {
                int mAgainReleaseId = getIntent().getIntExtra("id", 0);
                employerReleasePresenter.employerTaskDetail(mAgainReleaseId);
            }
        }
        ageList = new ArrayList<>();
        heightList = new ArrayList<>();
        sexList = new ArrayList<>();
        // Ages run from 18 to 65 (48 entries) and heights from 150 to 200 cm (51 entries). The
        // default wheel indexes in popHeightOrAgeSelector point into these lists.
        for (int i = 0; i < 48; i++) {
            ageList.add(String.valueOf(i + 18));
        }
        for (int i = 0; i < 51; i++) {
            heightList.add(String.valueOf(i + 150));
        }
        sexList.add("不限");
        sexList.add("男");
        sexList.add("女");
        tvTitle.setText("发布劳务");
        // Requests the release config whose per-person platform fee drives the fee preview. Until
        // it arrives, the count watcher multiplies ConstantInfo.platfomMoney instead.
        employerReleasePresenter.getJZConfigData();
        //监听radioButton选择
        rgRequire.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Switching the radio group shows or hides the height and age row and keeps
                // isAgeHeight in step. Ranges already picked stay in their fields and are only
                // blanked on release when limits are off.
                switch (i) {
                    case R.id.rb_no_require:
                        //隐藏身高年龄
                        llRequire.setVisibility(View.GONE);
                        isAgeHeight = 0;
                        break;
                    case R.id.rb_have_require:
                        //显示身高
                        llRequire.setVisibility(View.VISIBLE);
                        isAgeHeight = 1;
                        break;
                    default:
                        break;
                }
            }
        });
        //监听岗位数量，改变下面提示金额
        edtInputWorkNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty count is treated as zero people, so clearing the field shows a fee of
                // 0. For example, a per-person fee of 10 and a count of 3 show "30".
                int textNum = 0;
                if (!"".equals(s.toString())) {
                    textNum = Integer.parseInt(s.toString());
                }
                // Counts typed before the config arrives keep the fallback result; they are not
                // recomputed when the config is stored.
                if (releaseConfigBean != null) {
                    tvPlatformInfoMoney.setText(String.valueOf(releaseConfigBean.getData().getPlatformFee() * textNum));
                } else {
                    tvPlatformInfoMoney.setText(String.valueOf(ConstantInfo.platfomMoney * textNum));
                }
            }
        });
    }

    @OnClick({R.id.btn_release, R.id.iv_back, R.id.tv_select_work_type, R.id.tv_select_work_sex, R.id.tv_select_height,
            R.id.tv_select_age, R.id.tv_select_start_time, R.id.tv_select_end_time, R.id.tv_select_work_place})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // The back icon goes through the same exit prompt as the system back key.
                PopupWindowUtils.exitPrompt(this);
                break;
            case R.id.btn_release:
                // Only auth types 3 and 4 may publish. Any other value shows a toast and opens the
                // certification screen instead of checking the form.
                if (ConstantInfo.isAuthType == 3 || ConstantInfo.isAuthType == 4) {
                    // Values are read from the views at tap time. Picked fields are compared with
                    // their literal prompt text, such as "请选择职位性别", so a field still showing its
                    // prompt counts as not picked.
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
                    String mWorkDesc = edtInputWorkDesc.getText().toString();
                    companyName = edtInputCompanyName.getText().toString();
                    String mHeight = tvSelectHeight.getText().toString();
                    String mAge = tvSelectAge.getText().toString();
                    String mEarnestMoney = edtInputSincerityGold.getText().toString();
                    // Checks run in order and stop at the first failure with a single toast.
                    // Salary and head count are parsed as integers only after both have been
                    // confirmed non-empty.
                    if (industryTypeSkillId == 0) {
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
                    } else if ("请选择任务开始时间".equals(mStartTime)) {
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
                        // The settlement popup is shown before the fields are copied, all within
                        // this one click. The later popups read the fields only on further taps,
                        // by which time the copies below are finished.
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

                        // With limits off, any earlier height or age choice is cleared so it is
                        // not sent in the release call.
                        if (isAgeHeight == 0) {
                            height = "";
                            age = "";
                        }
                        jobName = mJobName;
                        requireNum = Integer.parseInt(mJobNum);
                        // The sex text is copied in both branches, so jobSex always ends up equal
                        // to the picked text.
                        if ("不限".equals(mJobSex)) {
                            jobSex = "不限";
                        } else {
                            jobSex = mJobSex;
                        }
                        salary = Integer.parseInt(mSalary);
                        startDate = mStartTime;
                        endDate = mEndTime;
                        // The fee is parsed from the preview text rather than recomputed, so it
                        // matches what the user saw.
                        platformFee = Integer.parseInt(mPlatformMoney);
                        userName = mContactName;
                        userPhone = mContextPhone;
                        workAddress = mWorkPlace;
                        description = mWorkDesc;
                        // An empty deposit field means no deposit; otherwise the typed integer is
                        // used.
                        if ("".equals(mEarnestMoney)) {
                            earnestMoney = 0;
                        } else {
                            earnestMoney = Integer.parseInt(mEarnestMoney);
                        }
                    }
                } else {
                    ToastUtil.showToast("请先去认证吧！");
                    Intent intent = new Intent(this, SelectCertificationTypeActivity.class);
                    startActivity(intent);
                }
                break;
            //地址
            case R.id.tv_select_work_place:
                // Request 21 pairs with result 22 in onActivityResult, which fills the address
                // parts and coordinates.
                Intent intent = new Intent(this, SelectLocationActivity.class);
                startActivityForResult(intent, 21);
                break;
            case R.id.tv_select_start_time:
                // Marks the next pick as a start time. The picker is rebuilt on every tap, so its
                // callback sees the current flag, the current partType and the current moment.
                judgeClickEndTime = 0;
                initSelectDateTime();
                pvTime.show(tvSelectStartTime);
                break;
            case R.id.tv_select_end_time:
                // An end time cannot be picked before a start, because the end callback compares
                // against the start text and counts days from diyStartDate.
                if ("请选择任务开始时间".equals(tvSelectStartTime.getText().toString())) {
                    ToastUtil.showToast("请先选择任务开始时间");
                } else {
                    judgeClickEndTime = 1;
                    initSelectDateTime();
                    pvTime.show(tvSelectEndTime);
                }
                break;
            case R.id.tv_select_height:
                //身高
                popHeightOrAgeSelector(1, heightList);
                break;
            case R.id.tv_select_age:
                //年龄
                popHeightOrAgeSelector(2, ageList);
                break;
            case R.id.tv_select_work_sex:
                //性别要求
                popSexSelector();
                break;
            case R.id.tv_select_work_type:
                // Request 10 pairs with result 11 in onActivityResult, which returns the chosen
                // category name and its industryTypeSkillId.
                Intent skipTypeIntent = new Intent(this, ReleaseSelectIndustryActivity.class);
                skipTypeIntent.putExtra("type", 1);
                startActivityForResult(skipTypeIntent, 10);
                break;
            default:
                break;
        }
    }

    /**
     * Builds a fresh TimePickerView into pvTime, limited to dates from today onward, with a
     * callback that writes into whichever TextView pvTime.show was given. When partType is 1 or 2
     * and an end time is being picked, only hour and minute wheels are shown and the result is
     * joined to the start day. Otherwise full date and time wheels are shown, and the callback
     * also tracks diyStartDate, diyEndDate and the day count.
     */
    private void initSelectDateTime() {
        Calendar selectedDate = Calendar.getInstance();
        int year = selectedDate.get(Calendar.YEAR);
        int month = selectedDate.get(Calendar.MONTH);
        int day = selectedDate.get(Calendar.DAY_OF_MONTH);

        //当前日期
        final Date currentDay = new Date();

        // 起始时间
        Calendar startDate = Calendar.getInstance();
        startDate.set(year, month, day);
        // 结束时间
        Calendar endDate = Calendar.getInstance();
        // Calendar months start at 0, so 11 here is the twelfth month of the upper bound year.
        endDate.set(2100, 11, 28);

        // Time-only end picker, whose type flags enable just the hour and minute wheels. For
        // partType 1 the picked time is appended to dateStart. For partType 2 it is appended to
        // the result of DateUtils.getFetureDate(dateStart, 7).
        if ((partType == 1 && judgeClickEndTime == 1) || (partType == 2 && judgeClickEndTime == 1)) {
            pvTime = new TimePickerBuilder(LaborTaskReleaseActivity.this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调
                    // v is the TextView that pvTime.show received, so the same callback can fill
                    // either the start field or the end field.
                    TextView btn = (TextView) v;
                    // The flag is cleared before the check, so a rejected end time still leaves
                    // the next pick counted as a start unless the end field is tapped again.
                    if (judgeClickEndTime == 1) {
                        judgeClickEndTime = 0;
                        // DateUtils.judgeMoreThanTwentyOne compares the picked "HH:mm" with
                        // timeStart, and a true result rejects the end time.
                        if (DateUtils.judgeMoreThanTwentyOne(getTimes(date), timeStart)) {
                            ToastUtil.showToast("结束时间一定要大于开始时间");
                        } else {
                            if (partType == 1) {
                                btn.setText(dateStart + " " + getTimes(date));
                            } else if (partType == 2) {
                                btn.setText(DateUtils.getFetureDate(dateStart, 7) + " " + getTimes(date));
                            }
                        }
                    } else {
                        // The start must pass DateUtils.judgeMoreThanTwentyOne against the current
                        // minute, both as "yyyy-MM-dd HH:mm". A rejected start leaves the field's
                        // previous text in place.
                        if (DateUtils.judgeMoreThanTwentyOne(getDataTimes(currentDay), getDataTimes(date))) {
                            btn.setText(getDataTimes(date));
                        } else {
                            ToastUtil.showToast("开始时间不能小于当前时间！");
                        }
                    }
                }
            }).setType(new boolean[]{false, false, false, true, true, false})
                    .setLabel("年", "月", "日", "时", "分", "")
                    .isCenterLabel(true) //是否只显示中间选中项的

                    .setDividerColor(getResources().getColor(R.color.divide))
                    .setLineSpacingMultiplier(2f)
                    .setTextColorCenter(getResources().getColor(R.color.textColor))//设置选中项的颜色
                    .setTextColorOut(getResources().getColor(R.color.textColorTwo))//设置没有被选中项的颜色

                    .setDate(selectedDate)
                    .setRangDate(startDate, endDate)
                    .setDecorView(null)
                    .build();
        } else {
            pvTime = new TimePickerBuilder(LaborTaskReleaseActivity.this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调
                    TextView btn = (TextView) v;
                    // End pick in the full picker. It is compared against the start field's text,
                    // and only an accepted end updates diyEndDate and the day count.
                    if (judgeClickEndTime == 1) {
                        // 结束时间设置
                        judgeClickEndTime = 0;
                        if (!DateUtils.getTimeCompareSize(tvSelectStartTime.getText().toString(), getDataTimes(date))) {
                            ToastUtil.showToast("结束时间一定要大于开始时间");
                            return;
                        } else {
                            diyEndDate = date;
                            btn.setText(getDataTimes(date));
                        }
                        // The day count is taken from the accepted start and end dates; a rejected
                        // end time returns above. The day row is only shown for a
                        // positive count, and an earlier count stays on screen otherwise.
                        diyDays = DateUtils.differentDaysByMillisecond(diyStartDate, diyEndDate);
                        //判断出来天数
                        if (diyDays > 0) {
                            rlDiyDays.setVisibility(View.VISIBLE);
                            vLineDay.setVisibility(View.VISIBLE);
                            tvDiyWorkDays.setText(diyDays + "天");
                        }
                    } else {
                        // 开始时间设置
                        if (DateUtils.judgeSelectMoreThanCurrent(getDataTimes(currentDay), getDataTimes(date))) {
                            diyStartDate = date;
                            btn.setText(getDataTimes(date));
                            // When an end was already chosen, the count is refreshed against the
                            // new start, and the shown count changes only for a positive result.
                            if (diyEndDate != null) {
                                diyDays = DateUtils.differentDaysByMillisecond(diyStartDate, diyEndDate);
                                if (diyDays > 0) {
                                    tvDiyWorkDays.setText(diyDays + "天");
                                }
                            }
                        } else {
                            ToastUtil.showToast("开始时间不能小于当前时间！");
                        }
                        // For partType 1 or 2 the start's time and date parts are saved for the
                        // time-only end picker.
                        if (partType == 1 || partType == 2) {
                            timeStart = getTimes(date);
                            dateStart = getData(date);
                        }
                    }
                }
            }).setType(new boolean[]{true, true, true, true, true, false})
                    .setLabel("年", "月", "日", "时", "分", "")
                    .isCenterLabel(true) //是否只显示中间选中项的

                    .setDividerColor(getResources().getColor(R.color.divide))
                    .setLineSpacingMultiplier(2f)
                    .setTextColorCenter(getResources().getColor(R.color.textColor))//设置选中项的颜色
                    .setTextColorOut(getResources().getColor(R.color.textColorTwo))//设置没有被选中项的颜色

                    .setDate(selectedDate)
                    .setRangDate(startDate, endDate)
                    .setDecorView(null)
                    .build();
        }
    }

    // 精确到分时间
    private String getDataTimes(Date date) {//可根据需要自行截取数据显示
        // Minute-precision text used by the start and end fields, by the DateUtils comparisons
        // and, through those fields, by the release call. A new SimpleDateFormat is made per call,
        // so it uses the device's default locale and time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }

    private String getTimes(Date date) {//可根据需要自行截取数据显示
        // Hour and minute only. It feeds the time-only end picker and its comparison against
        // timeStart.
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        return format.format(date);
    }

    /**
     * 日期格式为yyyy-MM-dd
     */
    private String getData(Date date) {//可根据需要自行截取数据显示
        // Date part only. It is saved as dateStart so a time-only end pick can be placed on the
        // start day.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * (身高和年龄)
     *
     * @param type
     */
    @SuppressLint("WrongConstant")
    public void popHeightOrAgeSelector(final int type, List<String> ageOrHeightData) {
        // A new popup is inflated on every call and kept in popHeightOrAge so the Done and Cancel
        // handlers can dismiss it. Both wheels show the same list, and their listeners write the
        // start and end choices for height (type 1) or age (type 2).
        popHeightOrAge = new PopupWindow();
        View convertView = LayoutInflater.from(this).inflate(R.layout.pop_select_height_age, null);
        TextView tvCancel = convertView.findViewById(R.id.tv_cancel);
        TextView tvTitle = convertView.findViewById(R.id.tv_title);
        TextView tvDone = convertView.findViewById(R.id.tv_done);
        TextView tvSelectStart = convertView.findViewById(R.id.tv_select_start);
        WheelView startWheelView = convertView.findViewById(R.id.start_wheelView);
        TextView tvSelectEnd = convertView.findViewById(R.id.tv_select_end);
        WheelView endWheelView = convertView.findViewById(R.id.end_wheelView);
        if (type == 1) {
            tvTitle.setText("请选择身高范围");
            tvSelectStart.setText("起始身高");
            tvSelectEnd.setText("终止身高");
        } else if (type == 2) {
            tvTitle.setText("请选择年龄范围");
            tvSelectStart.setText("起始年龄");
            tvSelectEnd.setText("终止年龄");
        }
        startWheelView.setItems(ageOrHeightData);
        //设置颜色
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
        // The default positions index into the lists built in init: height indexes 20 and 30 are
        // 170 and 180 cm, and age indexes 4 and 8 are 22 and 26.
        if (type == 1) {
            startWheelView.setSelection(20);
        } else if (type == 2) {
            startWheelView.setSelection(4);
        }
        endWheelView.setItems(ageOrHeightData);
        //设置颜色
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
        tvDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Done accepts only an end strictly greater than the start, so 170 to 170 is
                // rejected and the popup stays open. On success the label reads, for example,
                // "170至180cm", height becomes "170-180", and the popup closes.
                if (type == 1) {
                    if (Integer.parseInt(mSelectEndHeight) > Integer.parseInt(mSelectStartHeight)) {
                        tvSelectHeight.setText(mSelectStartHeight + "至" + mSelectEndHeight + "cm");
                        height = mSelectStartHeight + "-" + mSelectEndHeight;
                        popHeightOrAge.dismiss();
                    } else {
                        ToastUtil.showToast("终止身高必须大于起始身高");
                    }
                } else if (type == 2) {
                    // The same rule applies to age: for example, 22 and 26 give the label "22至26岁"
                    // and age "22-26".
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
        // 设置PopupWindow属性
        popHeightOrAge.setContentView(convertView);
        // Each popup in this activity is shown full width at the bottom of the root layout,
        // focusable and closable by an outside touch.
        popHeightOrAge.setWidth(MyApplication.screenWidth);
        popHeightOrAge.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        popHeightOrAge.setBackgroundDrawable(new ColorDrawable(0));
        popHeightOrAge.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        popHeightOrAge.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popHeightOrAge.setTouchable(true);
        popHeightOrAge.setOutsideTouchable(true);
        //设置动画效果
        popHeightOrAge.setAnimationStyle(R.style.style_down_to_up_animation);
        // Dims the activity window while the popup is up. poponDismissListener restores full
        // opacity however the popup closes.
        backgroundAlpha(0.3f);
        popHeightOrAge.setFocusable(true);
        // 显示PopupWindow
        popHeightOrAge.showAtLocation(findViewById(R.id.ll_release_jz), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // 弹窗消失时，背景恢复
        popHeightOrAge.setOnDismissListener(new poponDismissListener());
    }

    /**
     * Builds a new sex wheel popup on each call. mSex is preset to the first option, so tapping
     * Done without scrolling sets "不限". The choice is written straight into the sex field, which
     * the release check compares with its prompt text.
     */
    public void popSexSelector() {
        popSelectSex = new PopupWindow();
        View convertView = LayoutInflater.from(this).inflate(R.layout.pop_select_sex, null);
        TextView tvCancel = convertView.findViewById(R.id.tv_cancel);
        TextView tvDone = convertView.findViewById(R.id.tv_done);
        WheelView sexWheelView = convertView.findViewById(R.id.sex_wheelView);
        sexWheelView.setItems(sexList);
        mSex = sexList.get(0);
        //设置颜色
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
        // 设置PopupWindow属性
        popSelectSex.setContentView(convertView);
        popSelectSex.setWidth(MyApplication.screenWidth);
        popSelectSex.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        popSelectSex.setBackgroundDrawable(new ColorDrawable(0));
        popSelectSex.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popSelectSex.setTouchable(true);
        popSelectSex.setOutsideTouchable(true);
        //设置动画效果
        popSelectSex.setAnimationStyle(R.style.style_down_to_up_animation);
        backgroundAlpha(0.3f);
        popSelectSex.setFocusable(true);
        // 显示PopupWindow
        popSelectSex.showAtLocation(findViewById(R.id.ll_release_jz), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // 弹窗消失时，背景恢复
        popSelectSex.setOnDismissListener(new poponDismissListener());
    }

    /**
     * 结算方式
     */
    public void JZTaskSettlementType() {
        // First step of the release chain, opened only after the release checks pass.
        // settlementType is reset to 1 on each opening, so confirming without tapping a row means
        // platform settlement. Confirm leads to the held-days popup for offline settlement and
        // straight to the task prompt otherwise. Close only dismisses, which ends the chain
        // without releasing.
        selectSettlementTypePop = new PopupWindow();
        View convertView = LayoutInflater.from(this).inflate(R.layout.pop_select_settlement_type, null);
        RelativeLayout rlPlatformSettlement = convertView.findViewById(R.id.rl_platform_settlement);
        TextView tvPlatformSettlement = convertView.findViewById(R.id.tv_platform_settlement);
        ImageView ivPlatformSettlement = convertView.findViewById(R.id.iv_platform_settlement);
        RelativeLayout rlOnOffSettlement = convertView.findViewById(R.id.rl_onOff_settlement);
        TextView tvOnOffSettlement = convertView.findViewById(R.id.tv_onOff_settlement);
        ImageView ivOnOffSettlement = convertView.findViewById(R.id.iv_onOff_settlement);
        Button btnConfirm = convertView.findViewById(R.id.btn_confirm);
        ImageView ivClose = convertView.findViewById(R.id.iv_close);
        settlementType = 1;
        // Each row highlights itself, greys out the other row and records its settlement type.
        // Only the last tap before Confirm counts.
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
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectSettlementTypePop.dismiss();
                if (settlementType == 2) {
                    QZTaskPromptUpdateWindow();
                } else {
                    JZTaskPromptWindow();
                }
            }
        });

        // 设置PopupWindow属性
        selectSettlementTypePop.setContentView(convertView);
        selectSettlementTypePop.setWidth(MyApplication.getPxFromDp(310));
        selectSettlementTypePop.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        selectSettlementTypePop.setBackgroundDrawable(new ColorDrawable(0));
        selectSettlementTypePop.setTouchable(true);
        selectSettlementTypePop.setOutsideTouchable(true);
        //设置动画效果
        selectSettlementTypePop.setAnimationStyle(R.style.style_down_to_up_animation);
        backgroundAlpha(0.3f);
        selectSettlementTypePop.setFocusable(true);
        // 显示PopupWindow
        selectSettlementTypePop.showAtLocation(findViewById(R.id.ll_release_jz), Gravity.CENTER, 0, 0);
        // 弹窗消失时，背景恢复
        selectSettlementTypePop.setOnDismissListener(new LaborTaskReleaseActivity.poponDismissListener());
    }

    /**
     * 选择线下结算时设置压工资天数的弹窗
     */
    public void QZTaskPromptUpdateWindow() {
        // Shown only for offline settlement, with the current diyDays as a hint. Both Confirm and
        // Cancel dismiss it and continue to JZTaskPromptWindow, so cancelling still goes on with
        // whatever mortgageDay holds.
        infoUpdatePop = new PopupWindow();
        // 填充布局
        View convertView = LayoutInflater.from(this).inflate(R.layout.pop_off_line_salary_day, null);
        TextView tvPromptContent = convertView.findViewById(R.id.tv_prompt_content);
        TextView tvInfoValidityDate = convertView.findViewById(R.id.tv_info_validity_date);
        EditText edtInputDays = convertView.findViewById(R.id.edt_input_days);
        Button btnConfirm = convertView.findViewById(R.id.btn_confirm);
        TextView tvCancel = convertView.findViewById(R.id.tv_cancel);
        int dates = diyDays;
        tvInfoValidityDate.setText("当前工作天数：" + dates + "天");
        edtInputDays.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // mortgageDay is reset on every edit. With diyDays at 5, typing 3 stores 3, while
                // typing 5 shows a toast and clears the field; the clear runs this method again
                // with empty text and stores 0. With diyDays at 0, every number is rejected.
                mortgageDay = 0;
                int dateValue = 0;
                if (!"".equals(s.toString())) {
                    dateValue = Integer.valueOf(s.toString());
                }
                if ("".equals(s.toString()) || dateValue < diyDays) {
                    mortgageDay = dateValue;
                } else {
                    ToastUtil.showToast("压工资的天数必须小于用工天数，请重新输入！");
                    edtInputDays.setText("");
                }
            }
        });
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
        // 设置PopupWindow属性
        infoUpdatePop.setContentView(convertView);
        infoUpdatePop.setWidth(MyApplication.getPxFromDp(310));
        infoUpdatePop.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        infoUpdatePop.setBackgroundDrawable(new ColorDrawable(0));
        infoUpdatePop.setTouchable(true);
        infoUpdatePop.setOutsideTouchable(true);
        //设置动画效果
        infoUpdatePop.setAnimationStyle(R.style.style_down_to_up_animation);
        backgroundAlpha(0.3f);
        infoUpdatePop.setFocusable(true);
        // 显示PopupWindow
        infoUpdatePop.showAtLocation(findViewById(R.id.ll_release_jz), Gravity.CENTER, 0, 0);
        // 弹窗消失时，背景恢复
        infoUpdatePop.setOnDismissListener(new LaborTaskReleaseActivity.poponDismissListener());
    }


    /**
     * 劳务任务提示弹窗
     */
    public void JZTaskPromptWindow() {
        // Asks the employer to confirm the job, showing jobName as copied on release. Confirm
        // opens the money popup, and Cancel ends the chain without releasing.
        taskReleasePop = new PopupWindow();
        // 填充布局
        View convertView = LayoutInflater.from(this).inflate(R.layout.pop_release_task_prompt, null);
        TextView tvPromptContent = convertView.findViewById(R.id.tv_prompt_content);
        TextView tvConfirmFindJob = convertView.findViewById(R.id.tv_confirm_find_job);
        Button btnConfirm = convertView.findViewById(R.id.btn_confirm);
        TextView tvCancel = convertView.findViewById(R.id.tv_cancel);
        tvConfirmFindJob.setText(jobName);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                taskReleasePop.dismiss();
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                taskReleasePop.dismiss();
                JZTaskConfirmMoneyWindow();
            }
        });
        // 设置PopupWindow属性
        taskReleasePop.setContentView(convertView);
        taskReleasePop.setWidth(MyApplication.getPxFromDp(310));
        taskReleasePop.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        taskReleasePop.setBackgroundDrawable(new ColorDrawable(0));
        taskReleasePop.setTouchable(true);
        taskReleasePop.setOutsideTouchable(true);
        //设置动画效果
        taskReleasePop.setAnimationStyle(R.style.style_down_to_up_animation);
        backgroundAlpha(0.3f);
        taskReleasePop.setFocusable(true);
        // 显示PopupWindow
        taskReleasePop.showAtLocation(findViewById(R.id.ll_release_jz), Gravity.CENTER, 0, 0);
        // 弹窗消失时，背景恢复
        taskReleasePop.setOnDismissListener(new LaborTaskReleaseActivity.poponDismissListener());
    }

    /**
     * 劳务任务确认金额弹窗
     */
    public void JZTaskConfirmMoneyWindow() {
        // Final step before release. It shows the costs derived from the stored fields and sends
        // the release only when the agreement box is ticked.
        confirmMoneyPop = new PopupWindow();
        // 填充布局
        View convertView = LayoutInflater.from(this).inflate(R.layout.pop_release_task_confirm_money, null);
        TextView tvPromptContent = convertView.findViewById(R.id.tv_prompt_content);
        TextView tvTaskWorkerSalary = convertView.findViewById(R.id.tv_task_worker_salary);
        TextView tvTaskSubsidies = convertView.findViewById(R.id.tv_task_subsidies);
        TextView tvTaskInfoMoney = convertView.findViewById(R.id.tv_task_info_money);
        TextView tvTaskPayAllMoney = convertView.findViewById(R.id.tv_task_pay_all_money);
        Button btnPay = convertView.findViewById(R.id.btn_pay);
        TextView tvCancel = convertView.findViewById(R.id.tv_cancel);
        TextView tvPlatformPrompt = convertView.findViewById(R.id.tv_platform_prompt);
        CheckBox cbAgree = convertView.findViewById(R.id.cb_agree);
        TextView tvAgreeUserAgreement = convertView.findViewById(R.id.tv_agree_user_agreement);
        // Worker wage total is salary × days × head count: for example, 200 × 3 × 5 gives 3000.
        // The label is filled for both settlement types but hidden for offline settlement.
        tvTaskWorkerSalary.setText("工人总工资：" + salary * diyDays * requireNum + "元");
        tvTaskInfoMoney.setText("平台信息费：" + platformFee + "元");
        // Offline settlement hides the platform prompt and the wage line. In both branches the
        // deposit line appears only for a non-zero deposit.
        if (settlementType == 2) {
            tvPlatformPrompt.setVisibility(View.GONE);
            tvTaskWorkerSalary.setVisibility(View.GONE);
            tvTaskSubsidies.setVisibility(View.VISIBLE);
            tvTaskInfoMoney.setVisibility(View.VISIBLE);
            tvTaskPayAllMoney.setVisibility(View.VISIBLE);
            if (earnestMoney == 0) {
                tvTaskSubsidies.setVisibility(View.GONE);
            } else {
                tvTaskSubsidies.setVisibility(View.VISIBLE);
                tvTaskSubsidies.setText("诚意金：" + earnestMoney + "元");
            }
        } else {
            tvPlatformPrompt.setVisibility(View.VISIBLE);
            tvTaskWorkerSalary.setVisibility(View.VISIBLE);
            if (earnestMoney == 0) {
                tvTaskSubsidies.setVisibility(View.GONE);
            } else {
                tvTaskSubsidies.setVisibility(View.VISIBLE);
                tvTaskSubsidies.setText("诚意金：" + earnestMoney + "元");
            }

            tvTaskInfoMoney.setVisibility(View.VISIBLE);
            tvTaskPayAllMoney.setVisibility(View.VISIBLE);
        }
        // Offline settlement charges only the platform fee plus the deposit, for example 50 + 100
        // = 150. Platform settlement adds the wage total as well, for example 3000 + 50 + 100 =
        // 3150.
        int allMoney;
        if (settlementType == 2) {
            allMoney = platformFee + earnestMoney;
        } else {
            allMoney = salary * diyDays * requireNum + platformFee + earnestMoney;
        }
        tvTaskPayAllMoney.setText("支付总费用：" + allMoney);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmMoneyPop.dismiss();
            }
        });
        btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The release call sends the stored fields in one request, and its outcome comes
                // back through JZReleaseSuccess or JZReleaseFailed. Without the tick, the popup
                // stays open and only a toast is shown.
                if (cbAgree.isChecked()) {
                    confirmMoneyPop.dismiss();
                    employerReleasePresenter.employerReleaseLW(companyName, partType,industryTypeSkillId, jobName, requireNum, jobSex,
                            isAgeHeight, height, age, salary, startDate, endDate, platformFee,
                            userName, userPhone, workAddress, province, city, region, street,
                            latitude, longitude, welfare, description, settlementType, earnestMoney, mortgageDay);
                } else {
                    ToastUtil.showToast("请先同意遵守信息服务条款！");
                }

            }
        });
        tvAgreeUserAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the service terms, passing the rich text held in
                // ConstantInfo.infoServiceRule, with type 2 and a title.
                Intent skipIntent = new Intent(LaborTaskReleaseActivity.this, CommonRichTextActivity.class);
                skipIntent.putExtra("type", 2);
                skipIntent.putExtra("title", "信息服务条款");
                skipIntent.putExtra("rich", ConstantInfo.infoServiceRule);
                startActivity(skipIntent);
            }
        });

        // 设置PopupWindow属性
        confirmMoneyPop.setContentView(convertView);
        confirmMoneyPop.setWidth(MyApplication.getPxFromDp(310));
        confirmMoneyPop.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        confirmMoneyPop.setBackgroundDrawable(new ColorDrawable(0));
        confirmMoneyPop.setTouchable(true);
        confirmMoneyPop.setOutsideTouchable(true);
        //设置动画效果
        confirmMoneyPop.setAnimationStyle(R.style.style_down_to_up_animation);
        backgroundAlpha(0.3f);
        confirmMoneyPop.setFocusable(true);
        // 显示PopupWindow
        confirmMoneyPop.showAtLocation(findViewById(R.id.ll_release_jz), Gravity.CENTER, 0, 0);
        // 弹窗消失时，背景恢复
        confirmMoneyPop.setOnDismissListener(new LaborTaskReleaseActivity.poponDismissListener());
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void JZReleaseSuccess(ReleaseSuccessBean releaseSuccessBean) {
        // The returned task id and pay amount go to the pay screen with type 1. Request 110 pairs
        // with result 120 in onActivityResult, which finishes this activity after payment.
        mTaskId = releaseSuccessBean.getData().getId();
        mPayPrice = releaseSuccessBean.getData().getPayPrice();
        Intent intent = new Intent(this, PayCheckStandActivity.class);
        intent.putExtra("taskId", mTaskId);
        intent.putExtra("payMoney", mPayPrice);
        intent.putExtra("type", 1);
        startActivityForResult(intent, 110);
        //跳转到选择支付方式页面
    }

    @Override
    public void JZReleaseFailed(String msg) {

    }

    @Override
    public void getJZWorkClassifyDataSuccess(JZReleaseConfigBean jzReleaseConfigBean) {
        // Kept so the head-count watcher can multiply its per-person platform fee.
        releaseConfigBean = jzReleaseConfigBean;
    }

    @Override
    public void getJZWorkClassifyDataFailed(String msg) {

    }

    @Override
    public void getLWConfigDataSuccess(LaborConfigBean laborConfigBean) {

    }

    @Override
    public void getLWConfigDataFailed(String msg) {

    }

    @Override
    public void getEmployerTaskDetailSuccess(EmployerTaskDetailBean employerTaskDetailBean) {
        // Refills the form and the matching fields from an earlier task in "again" mode. Setting
        // the head-count text runs the count watcher at once, which overwrites the fee preview
        // with a per-person product. The delayed post below writes the stored total back
        // afterwards.
        industryTypeSkillId = employerTaskDetailBean.getData().getIndustryTypeSkillId();
        tvSelectWorkType.setText(employerTaskDetailBean.getData().getPartJobTypeName());
        jobName = employerTaskDetailBean.getData().getName();
        edtInputWorkName.setText(jobName);
        requireNum = employerTaskDetailBean.getData().getRequireNum();
        edtInputWorkNum.setText(requireNum + "");
        jobSex = employerTaskDetailBean.getData().getJobSex();
        tvSelectWorkSex.setText(jobSex);
        // Checking a radio button also fires the group listener, which sets the same visibility
        // and isAgeHeight value.
        isAgeHeight = employerTaskDetailBean.getData().getIsAgeHeight();
        if (isAgeHeight == 0) {
            rbNoRequire.setChecked(true);
            llRequire.setVisibility(View.GONE);
        } else if (isAgeHeight == 1) {
            rbHaveRequire.setChecked(true);
            llRequire.setVisibility(View.VISIBLE);
        }
        height = employerTaskDetailBean.getData().getHeight();
        tvSelectHeight.setText(height);
        age = employerTaskDetailBean.getData().getAge();
        tvSelectAge.setText(age);
        salary = employerTaskDetailBean.getData().getSalary();
        edtInputPersonalMoney.setText(String.valueOf(salary));
        // Start and end are reset to their prompt text, so the release check makes the employer
        // pick new dates. diyDays is therefore set only by those new picks.
        tvSelectStartTime.setText("请选择任务开始时间");
        tvSelectEndTime.setText("请选择任务结束时间");
        platformFee = employerTaskDetailBean.getData().getTotalPlatformFee();
        // A one-second delay lets the preview show the reloaded total after the synchronous
        // watcher run above has finished.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                tvPlatformInfoMoney.setText(platformFee + "");
            }
        }, 1000);
        userName = employerTaskDetailBean.getData().getUserName();
        edtInputContactName.setText(userName);
        userPhone = employerTaskDetailBean.getData().getUserPhoneStr();
        edtInputContactPhone.setText(userPhone);
        workAddress = employerTaskDetailBean.getData().getWorkAddress();
        tvSelectWorkPlace.setText(workAddress);
        province = employerTaskDetailBean.getData().getProvince();
        city = employerTaskDetailBean.getData().getCity();
        region = employerTaskDetailBean.getData().getRegion();
        street = employerTaskDetailBean.getData().getStreet();
        latitude = employerTaskDetailBean.getData().getLatitude();
        longitude = employerTaskDetailBean.getData().getLongitude();
        welfare = employerTaskDetailBean.getData().getWelfare();
        description = employerTaskDetailBean.getData().getDescription();
        edtInputWorkDesc.setText(description);
        // The deposit text is always filled, so a reloaded 0 shows as "0" and parses back to 0 on
        // release.
        earnestMoney = employerTaskDetailBean.getData().getEarnestMoney();
        edtInputSincerityGold.setText(earnestMoney + "");
        companyName = employerTaskDetailBean.getData().getCompanyName();
        edtInputCompanyName.setText(companyName);
    }

    @Override
    public void getEmployerTaskDetailFailed(String msg) {

    }

    @Override
    public void updateImagesSuccess(String images) {

    }

    @Override
    public void updateImagesFailed(String msg) {

    }

    /**
     * Sets the alpha of the whole activity window: 0.3 while a popup is shown and 1 when
     * poponDismissListener runs.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * Shared by every popup in this activity, so each dismissal, whether by button, outside touch
     * or back key, returns the window to full opacity.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }

    /**
     * 处理跳转返回
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each request code is handled only with its matching result code, so a child screen that
        // closes another way changes nothing. 10/11 sets the category, 21/22 sets the location,
        // and 110/120 closes this screen after payment.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10 && resultCode == 11) {
            String classify = data.getStringExtra("classify");
            industryTypeSkillId = data.getIntExtra("industryTypeSkillId", 0);
            tvSelectWorkType.setText(classify);
        }
        if (requestCode == 21 && resultCode == 22) {
            province = data.getStringExtra("province");
            city = data.getStringExtra("city");
            region = data.getStringExtra("area");
            street = data.getStringExtra("streetName");
            // Missing coordinates default to 0 and are stored as "0.0". The place field then shows
            // region and street joined, a space, and the detail address.
            latitude = String.valueOf(data.getDoubleExtra("lat", 0));
            longitude = String.valueOf(data.getDoubleExtra("lon", 0));
            mDetailAddress = data.getStringExtra("address");
            tvSelectWorkPlace.setText(region + street + " " + mDetailAddress);
        } else if (requestCode == 110 && resultCode == 120) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // The back key goes through the same exit prompt as the back icon instead of closing the
        // screen directly.
        PopupWindowUtils.exitPrompt(this);
    }
}
