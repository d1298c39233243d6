/*
 * Runs the employer's screen for posting a full-time job. It has a long form bound with
 * ButterKnife, a set of popup windows that collect choices, and a QZWorkPresenter that loads
 * configuration, uploads pictures and submits the posting. Pressing release checks certification
 * and validates the form. It then walks a fixed chain of popups: settlement type, optional paid
 * update days when the validity period exceeds three days, a confirmation naming the job, and a
 * cost summary whose pay button submits. Picker activities and the Matisse gallery report back
 * through onActivityResult, filling the category, place, tag and picture state that validation and
 * submission read. Form state lives in activity fields shared by the popups, the presenter
 * callbacks and the final submit call, and every popup dims the window while shown and restores it
 * on dismiss.
 */
package com.valtabex.qq.haolinghuowork.employers.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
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
import com.valtabex.qq.haolinghuowork.service.model.CityAreaBean;
import com.valtabex.qq.haolinghuowork.service.model.QZConfigBean;
import com.valtabex.qq.haolinghuowork.service.model.QZDetailBean;
import com.valtabex.qq.haolinghuowork.service.model.QZListBean;
import com.valtabex.qq.haolinghuowork.service.model.ReleaseSuccessBean;
import com.valtabex.qq.haolinghuowork.service.presenter.QZWorkPresenter;
import com.valtabex.qq.haolinghuowork.service.view.QZWorkView;
import com.valtabex.qq.haolinghuowork.ui.activities.CommonRichTextActivity;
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

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 全职发布的界面。
 */
public class QZTaskReleaseActivity extends BaseOneActivity implements QZWorkView {
    /**
     * Bound by ButterKnife to the ids in activity_qz_release; each annotated field name must keep
     * a matching view id in that layout, or binding of this screen fails.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.edt_input_work_name)
    EditText edtInputWorkName;
    @BindView(R.id.tv_select_work_type)
    TextView tvSelectWorkType;
    @BindView(R.id.edt_input_work_num)
    EditText edtInputWorkNum;
    @BindView(R.id.tv_select_work_experience)
    TextView tvSelectWorkExperience;
    @BindView(R.id.tv_select_work_tag)
    TextView tvSelectWorkTag;
    @BindView(R.id.tv_select_education_background)
    TextView tvSelectEducationBackground;
    @BindView(R.id.tv_select_salary_range)
    TextView tvSelectSalaryRange;
    @BindView(R.id.tv_select_work_place)
    TextView tvSelectWorkPlace;
    @BindView(R.id.edt_input_work_desc)
    EditText edtInputWorkDesc;
    /**
     * A watcher set up in init counts this field's characters into textNum, and release is refused
     * below 20 characters even when the field is not empty.
     */
    @BindView(R.id.edt_input_detail_work_require)
    EditText edtInputDetailWorkRequire;
    //发布任务的界面
    private PopupWindow taskReleasePop;
    //填写入职奖励
    private PopupWindow popBonus;
    //选择职位有效期
    private TimePickerView pvTime;
    //是否确认支付金钱界面
    private PopupWindow confirmMoneyPop;
    @BindView(R.id.btn_release)
    Button btnRelease;
    //选择支付方式
    private PopupWindow popPayType;
    //信息更新提示
    private PopupWindow infoUpdatePop;
    //平台结算方式
    private PopupWindow selectSettlementTypePop;
    /**
     * Null until getQZConfigDataSuccess stores the loaded configuration. While null, taps on the
     * experience, education, salary, contract, shift, insurance, age and work-type selectors do
     * nothing, and the head-count watcher prices with ConstantInfo.fullPlatformFee instead of the
     * configured fee.
     */
    private QZConfigBean mQzConfigBean;
    //选择学历、工作经验、薪资、作息时间、合同签订、社保情况
    private PopupWindow popEESCICSelect;
    //选择身高、年龄
    @SuppressLint("WrongConstant")
    private PopupWindow popHeightOrAge;
    @BindView(R.id.tv_select_effective_time)
    TextView tvSelectEffectiveTime;
    @BindView(R.id.tv_select_bonus)
    TextView tvSelectBonus;
    @BindView(R.id.edt_input_lower_money)
    EditText edtInputLowerMoney;
    @BindView(R.id.edt_input_single_money)
    EditText edtInputSingleMoney;
    @BindView(R.id.edt_input_comprehensive_money)
    EditText edtInputComprehensiveMoney;
    @BindView(R.id.edt_input_area_require)
    EditText edtInputAreaRequire;
    @BindView(R.id.edt_input_national_require)
    EditText edtInputNationalRequire;
    @BindView(R.id.edt_input_month_sleep_days)
    EditText edtInputMonthSleepDays;
    @BindView(R.id.edt_input_overtime_money)
    EditText edtInputOvertimeMoney;
    @BindView(R.id.edt_input_payday)
    EditText edtInputPayday;
    @BindView(R.id.edt_input_train_money)
    EditText edtInputTrainMoney;
    @BindView(R.id.edt_input_train_day)
    EditText edtInputTrainDay;
    @BindView(R.id.edt_input_practice)
    EditText edtInputPractice;
    @BindView(R.id.tv_select_contract)
    TextView tvSelectContract;
    @BindView(R.id.tv_select_shifts)
    TextView tvSelectShifts;
    @BindView(R.id.tv_select_security)
    TextView tvSelectSecurity;
    @BindView(R.id.tv_select_age)
    TextView tvSelectAge;
    @BindView(R.id.edt_input_company_welfare)
    EditText edtInputCompanyWelfare;
    @BindView(R.id.edt_input_company_name)
    EditText edtInputCompanyName;
    @BindView(R.id.mgv_qz_work_pic)
    MyGridView mgvQzWorkPic;
    @BindView(R.id.tv_require_text_num)
    TextView tvRequireTextNum;
    @BindView(R.id.rl_overtime_money)
    RelativeLayout rlOvertimeMoney;
    @BindView(R.id.v_line_over_money)
    View vLineOverMoney;
    @BindView(R.id.rb_no_overtime)
    RadioButton rbNoOvertime;
    @BindView(R.id.rb_overtime)
    RadioButton rbOvertime;
    @BindView(R.id.rg_work_overtime)
    RadioGroup rgWorkOvertime;
    /**
     * Shows the per-person fee times the head count. IsReviewSuccess parses this label's text as
     * platformFee, so it has to hold a plain integer written by the head-count watcher.
     */
    @BindView(R.id.tv_platform_info_money)
    TextView tvPlatformInfoMoney;

    @BindView(R.id.ll_qz_new_add)
    LinearLayout llQzNewAdd;

    /**
     * Captured when the settlement popup opens and used as the start of the day count up to
     * lateDate.
     */
    private Date currentDate;
    /**
     * Set by the date picker's callback together with the label text. JZTaskSettlementType reads
     * it, which works because validation has already refused the date label's prompt text.
     */
    private Date lateDate; //截止日期

    private String city = "";  //城市
    private String description = ""; //描述
    private String eduLevel = ""; //最低学历
    private String effectiveDate = ""; //有效期
    /**
     * Zero means no category has been chosen. Validation blocks release until the category screen
     * returns a nonzero id through onActivityResult.
     */
    private int fullTypeSkillId = 0; //全职行业id
    private String images = ""; //图片
    private String jobName = ""; //工作名字
    private String label = ""; //标签
    private String latitude = ""; //纬度
    private String longitude = ""; //经度
    private String salary = "";  //工资
    /**
     * Parsed from the fee label at release time, then shown on its own line in the cost summary
     * and always added into the total.
     */
    private int platformFee = 0;  //平台服务费
    private String province = "";  //省
    private String region = "";  //区
    private String requireCondition = ""; //任务要求
    private int requireNum = 0;   //需要人数
    /**
     * A value of zero, meaning no bonus was entered, hides the bonus line in the cost summary and
     * adds nothing to the total.
     */
    private int reward = 0;     //入职奖励金
    private int rewardDay = 0;  //入职天数
    /**
     * Forced back to 1 every time the settlement popup opens. A value of 2 hides the platform
     * prompt and the bonus line in the cost summary and leaves the bonus out of the total.
     */
    private int settlementType = 0;    //入职奖金结算方式   1:平台  2:线下
    private String street = "";  //街道
    private String workAddress = "";   //具体地点
    private String workYear = ""; //最低工作经验

    /**
     * The cost summary charges one yuan per update day, e.g. 5 days adds 5 to the total. It is set
     * to 0 when the validity period is three days or less, or when the update prompt is cancelled.
     */
    private int updateDays = 0;   //更新天数
    private String bottomSalary = ""; //保底工资
    private String countSalary = "";  //单价工资
    private String totalSalary = "";  //综合月薪
    private String regionRequire = "";  //地域要求
    private String nationRequire = "";  //民族要求
    private String restDay = "";     //每月休息天数
    private String overTime = "";      //是否加班
    private String overTimeSalary = "";   //加班费
    private String sendSalaryDate = "";    //发放工资日期
    private String trainDate = "";         //培训期间日期
    private String trainSalary = "";       //培训期间工资
    private String internship = "";       //实习期
    private String contract = "";          //合同签订
    private String insurance = "";         //社保情况
    private String classSystem = "";       //班制
    /**
     * Done in the age popup stores start and end joined by a hyphen here, but IsReviewSuccess
     * reassigns it from the age label's text before anything is submitted.
     */
    private String age;             //年龄
    private String companyWelfare;    //公司福利
    private String companyName;       //公司名字

    private GlideUtil glideUtil;
    private CustomDialog customDialog;
    /**
     * Raw list of the chosen picture Uris, which the grid draws from. Index i here and index i in
     * mDataPath describe the same picture, because additions and deletions touch both lists at the
     * same position.
     */
    private ArrayList mData;
    /**
     * When this list is empty the pay button submits directly. Otherwise these paths are uploaded
     * first, and submission waits for updateImagesSuccess.
     */
    private List<String> mDataPath;  //多张图片的路径
    private UriAdapter mAdapter;
    /**
     * Request code for the Matisse gallery; onActivityResult accepts its result only together with
     * RESULT_OK.
     */
    public static final int REQUEST_CODE_CHOOSE = 23;
    /**
     * Shared by the category, place and tag screens, so onActivityResult tells their answers apart
     * by result codes 11, 22 and 33.
     */
    private static final int QZ_REQUEST_CODE = 20;
    /**
     * Taken from the release response and passed on to the pay screen along with mPayPrice.
     */
    private int mTaskId;
    private float mPayPrice;
    private QZWorkPresenter qzWorkPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qz_release;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The loading dialog is shown and hidden through showProgress and hideProgress when the
        // presenter reports progress.
        customDialog = new CustomDialog(this,R.style.CustomDialog);
        tvTitle.setText("发布全职");
        glideUtil = new GlideUtil();
        mData = new ArrayList();
        mDataPath = new ArrayList<>();
        mAdapter = new UriAdapter();
        mgvQzWorkPic.setAdapter(mAdapter);
        mgvQzWorkPic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // While fewer than nine pictures exist, the last visible cell is the add button.
                // For example, 3 pictures give 4 cells and tapping position 3 opens the gallery.
                // With 9 pictures the last cell is a picture, and addMainPicture stops at its
                // limit check.
                if (position == parent.getChildCount() - 1) {
                    addMainPicture();
                }
            }
        });

        //加载全职配置数据
        qzWorkPresenter = new QZWorkPresenter(this);
        // The presenter is created and given this view before getQZConfigData is requested. The
        // configuration then arrives through getQZConfigDataSuccess, and mQzConfigBean stays null
        // until that callback runs.
        qzWorkPresenter.onCreate();
        qzWorkPresenter.attachView(this);

        qzWorkPresenter.getQZConfigData(1);
        edtInputWorkNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                 // Recomputes the fee label on every edit, with an empty field counting as zero
                 // people. For example, a configured fee of 5 and an entry of 4 show 20. Without
                 // configuration, ConstantInfo.fullPlatformFee is multiplied instead.
                 int num=0;
                if (!"".equals(s.toString())){
                    num=Integer.parseInt(s.toString());
                }
                if (mQzConfigBean!=null){
                    tvPlatformInfoMoney.setText(String.valueOf(mQzConfigBean.getData().getPlatformFee()*num));
                    Log.i("fee", "" + mQzConfigBean.getData().getPlatformFee());
                }else {
                    tvPlatformInfoMoney.setText(String.valueOf(ConstantInfo.fullPlatformFee*num));
                }
            }
        });
        rgWorkOvertime.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // The overtime-pay row and its divider are visible only while the overtime option
                // is checked. IsReviewSuccess reads the overtime-pay field whether the row is
                // visible or hidden.
                switch (checkedId) {
                    case R.id.rb_no_overtime:
                        vLineOverMoney.setVisibility(View.GONE);
                        rlOvertimeMoney.setVisibility(View.GONE);
                        break;
                    case R.id.rb_overtime:
                        vLineOverMoney.setVisibility(View.VISIBLE);
                        rlOvertimeMoney.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
        edtInputDetailWorkRequire.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps textNum equal to the current character count of the requirement text and
                // shows the counter only when that count is above zero.
                if (!"".equals(s.toString())){
                    textNum=s.toString().length();
                }else {
                    textNum=0;
                }
                if (textNum>0){
                    tvRequireTextNum.setVisibility(View.VISIBLE);
                }else {
                    tvRequireTextNum.setVisibility(View.GONE);
                }
                tvRequireTextNum.setText(textNum+"");
            }
        });
    }
    /**
     * Written only by the requirement watcher and read by validation: a count of 19 blocks release
     * and 20 passes.
     */
    private int textNum=0;
    /**
     * Handles every bound click here. Selectors that need configuration lists silently skip while
     * mQzConfigBean is null, but the place, tag, date and bonus choosers work without it.
     */
    @OnClick({R.id.iv_back, R.id.tv_select_work_type, R.id.tv_select_work_place, R.id.tv_select_work_tag, R.id.ll_work_experience, R.id.ll_education_background, R.id.ll_work_salary_range, R.id.tv_select_effective_time, R.id.tv_select_bonus, R.id.btn_release, R.id.tv_select_contract, R.id.tv_select_shifts, R.id.tv_select_security, R.id.tv_select_age})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // The toolbar arrow and the system back key both lead to the same exit prompt; see
                // onBackPressed.
                PopupWindowUtils.exitPrompt(this);
                break;
            case R.id.tv_select_work_place:
                Intent topWorkPlaceIntent = new Intent(this, SelectLocationActivity.class);
                // The place screen answers with result code 22 and extras for province, city,
                // area, street, coordinates and address.
                startActivityForResult(topWorkPlaceIntent, QZ_REQUEST_CODE);
                break;
            case R.id.tv_select_work_type: //选择工种
                if (mQzConfigBean != null) {
                    // The category screen receives type 2 and the whole configuration bean as an
                    // extra, which requires QZConfigBean to be storable in an Intent. It answers
                    // with result code 11.
                    Intent workTypeIntent = new Intent(this, ReleaseSelectIndustryActivity.class);
                    workTypeIntent.putExtra("type", 2);
                    workTypeIntent.putExtra("qzConfig", mQzConfigBean);
                    startActivityForResult(workTypeIntent, QZ_REQUEST_CODE);
                }
                break;
            case R.id.tv_select_work_tag:
                Intent selectWorkTagIntent = new Intent(this, QZSelectWorkTagActivity.class);
                startActivityForResult(selectWorkTagIntent, QZ_REQUEST_CODE);
                break;
            case R.id.ll_work_experience:
                if (mQzConfigBean != null) {
                    // Type codes for popEESSelector are 1 experience, 2 education, 3 salary, 4
                    // contract, 5 shifts and 6 insurance. Each code picks both the popup title and
                    // the field and label the wheel fills.
                    popEESSelector(1, this.mQzConfigBean.getData().getWorkYears());
                }
                break;
            case R.id.ll_education_background:
                if (mQzConfigBean != null) {
                    popEESSelector(2, this.mQzConfigBean.getData().getEduLevels());
                }
                break;
            case R.id.ll_work_salary_range:
                if (mQzConfigBean != null) {
                    popEESSelector(3, this.mQzConfigBean.getData().getSalarys());
                }
                break;
            case R.id.tv_select_effective_time:  //选择职位有效期
                // A new picker is built on each tap, so its earliest date is recomputed as
                // tomorrow. Passing the label to show() makes it the view handed back to
                // onTimeSelect, which writes the chosen date into it.
                initSelectDateTime();
                pvTime.show(tvSelectEffectiveTime);
                break;
            case R.id.tv_select_bonus://选择入职奖励金额
                popSelectBonus();
                break;
            case R.id.tv_select_contract:
                if (mQzConfigBean != null) {
                    popEESSelector(4, this.mQzConfigBean.getData().getContracts());
                }
                break;
            case R.id.tv_select_shifts:
                if (mQzConfigBean != null) {
                    popEESSelector(5, this.mQzConfigBean.getData().getClassSystem());
                }
                break;
            case R.id.tv_select_security:
                if (mQzConfigBean != null) {
                    popEESSelector(6, this.mQzConfigBean.getData().getInsurances());
                }
                break;
            case R.id.tv_select_age:
                if (mQzConfigBean != null) {
                    // Type 2 opens the two-wheel range popup in age mode, with the configuration's
                    // age list used for both wheels.
                    popHeightOrAgeSelector(2, this.mQzConfigBean.getData().getAges1());
                }
                break;
            case R.id.btn_release:
                IsReviewSuccess();  //是否认证成功
                break;
        }
    }


    //是否认证成功
    private void IsReviewSuccess() {
        // Only certification states 3 and 4 may post. Any other value skips validation entirely,
        // shows a toast and opens the certification type screen.
        if (ConstantInfo.isAuthType == 3 || ConstantInfo.isAuthType == 4) {
            jobName = edtInputWorkName.getText().toString();
            String workerNum = edtInputWorkNum.getText().toString();
            description = edtInputWorkDesc.getText().toString();
            requireCondition = edtInputDetailWorkRequire.getText().toString();
            effectiveDate = tvSelectEffectiveTime.getText().toString();
            String mPlatformMoney = tvPlatformInfoMoney.getText().toString();
            bottomSalary = edtInputLowerMoney.getText().toString();
            countSalary = edtInputSingleMoney.getText().toString();
            totalSalary = edtInputComprehensiveMoney.getText().toString();
            regionRequire = edtInputAreaRequire.getText().toString();
            nationRequire = edtInputNationalRequire.getText().toString();
            restDay = edtInputMonthSleepDays.getText().toString();
            // If the no-overtime button is unchecked, the flag becomes yes, which also covers the
            // case where neither radio button is checked.
            if (rbNoOvertime.isChecked()) {
                overTime = "否";
            } else {
                overTime = "是";
            }
            overTimeSalary = edtInputOvertimeMoney.getText().toString();
            sendSalaryDate = edtInputPayday.getText().toString();
            trainDate = edtInputTrainDay.getText().toString();
            trainSalary = edtInputTrainMoney.getText().toString();
            internship = edtInputPractice.getText().toString();
            contract = tvSelectContract.getText().toString();
            classSystem = tvSelectShifts.getText().toString();
            insurance = tvSelectSecurity.getText().toString();
            workYear = tvSelectWorkExperience.getText().toString();
            eduLevel = tvSelectEducationBackground.getText().toString();
            salary = tvSelectSalaryRange.getText().toString();
            age = tvSelectAge.getText().toString();
            companyWelfare = edtInputCompanyWelfare.getText().toString();
            companyName=edtInputCompanyName.getText().toString();

            // Checks run in this order, and only the first failing one shows a message. Fields
            // filled by pickers (type id, tag, city) are tested on their stored values; the wheel
            // choices are read back above from their views, which only Done fills.
            if ("".equals(jobName)) {
                ToastUtil.showToast("请输入职位名称！");
            } else if (fullTypeSkillId == 0) {
                ToastUtil.showToast("请选择职业类别！");
            }else if ("".equals(workerNum)) {
                ToastUtil.showToast("请输入职位人数！");
            }else if ("".equals(workYear)) {
                ToastUtil.showToast("请选择经验要求！");
            } else if ("".equals(label)) {
                ToastUtil.showToast("请选择职位标签!");
            }  else if ("".equals(eduLevel)) {
                ToastUtil.showToast("请选择最低学历！");
            }else if ("".equals(salary)) {
                ToastUtil.showToast("请选择薪资范围！");
            } else if ("".equals(city)) {
                ToastUtil.showToast("请选择工作地点！");
            } else if ("请选择日期".equals(effectiveDate)) {
                ToastUtil.showToast("请选择职位有效期！");
            } else if ("".equals(description)) {
                ToastUtil.showToast("请输入详细的职位描述！");
            } else if ("".equals(requireCondition)) {
                ToastUtil.showToast("请输入详细的用工新要求！");
            } else if ("".equals(companyName)) {
                ToastUtil.showToast("请输入需要用工的公司名!");
            } else if (textNum<20) {
                ToastUtil.showToast("用工要求至少为20个字，请继续输入！");
            } else {
                // These parses run only after every check has passed. By then the head count is
                // non-empty, and the fee label holds the product the head-count watcher computed
                // for it.
                requireNum = Integer.parseInt(workerNum);
                platformFee = Integer.parseInt(mPlatformMoney);
                JZTaskSettlementType();
            }
        } else {
            ToastUtil.showToast("请先去认证吧！");
            Intent intent = new Intent(this, SelectCertificationTypeActivity.class);
            startActivity(intent);
        }
    }

    //结算方式
    public void JZTaskSettlementType() {
        // First popup of the release chain. A new window and layout are built on each call, and
        // the chosen option is kept in settlementType for the cost summary.
        selectSettlementTypePop = new PopupWindow();
        View convertView = LayoutInflater.from(this).inflate(R.layout.pop_select_settlement_type, null);

        RelativeLayout rlPlatformSettlement = (RelativeLayout) convertView.findViewById(R.id.rl_platform_settlement);
        final TextView tvPlatformSettlement = (TextView) convertView.findViewById(R.id.tv_platform_settlement);
        final ImageView ivPlatformSettlement = (ImageView) convertView.findViewById(R.id.iv_platform_settlement);
        TextView tvTitlePay = (TextView) convertView.findViewById(R.id.tv_title_pay);
        RelativeLayout rlOnOffSettlement = (RelativeLayout) convertView.findViewById(R.id.rl_onOff_settlement);
        final TextView tvOnOffSettlement = (TextView) convertView.findViewById(R.id.tv_onOff_settlement);
        final ImageView ivOnOffSettlement = (ImageView) convertView.findViewById(R.id.iv_onOff_settlement);
        Button btnConfirm = (Button) convertView.findViewById(R.id.btn_confirm);
        ImageView ivClose = (ImageView) convertView.findViewById(R.id.iv_close);

        tvTitlePay.setText("入职奖金支付方式");
        currentDate = new Date();
        // Counts the days from now to the chosen validity date once, when the popup opens, and the
        // confirm handler uses that count. For example, 10 days leads to the paid-update prompt,
        // while 3 goes straight to the publish prompt.
        final int distanceDays = DateUtils.differentDaysByMillisecond(currentDate, lateDate);

        settlementType = 1;     //默认平台结算方式支付
        // The two rows work as a radio pair: each tap recolours both rows and sets settlementType
        // to 1 for platform settlement or 2 for offline settlement.
        rlPlatformSettlement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvPlatformSettlement.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                ivPlatformSettlement.setImageResource(R.mipmap.icon_se);

                tvOnOffSettlement.setTextColor(getResources().getColor(R.color.textColor));
                ivOnOffSettlement.setImageResource(R.mipmap.icon_unselected);

                settlementType = 1;
            }
        });
        rlOnOffSettlement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvOnOffSettlement.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                ivOnOffSettlement.setImageResource(R.mipmap.icon_se);

                tvPlatformSettlement.setTextColor(getResources().getColor(R.color.textColor));
                ivPlatformSettlement.setImageResource(R.mipmap.icon_unselected);

                settlementType = 2;
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing here ends the release chain. Nothing is submitted, and the form keeps
                // its values for another attempt.
                selectSettlementTypePop.dismiss();
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectSettlementTypePop.dismiss();
                // A validity period longer than three days offers paid automatic updates first.
                // Three days or less resets updateDays to 0 and goes straight to the publish prompt.
                if (distanceDays > 3) {   //超过三天以上，提示再增加更新天数
                    QZTaskPromptUpdateWindow(distanceDays);
                } else {
                    updateDays = 0;
                    QZTaskPromptWindow();
                }
            }
        });
        selectSettlementTypePop.setContentView(convertView);
        // Common popup setup used throughout this class: dims the window to 0.3 before showing,
        // takes focus so the popup receives touches and the back key, dismisses on outside taps,
        // and uses a transparent background drawable. poponDismissListener restores full opacity
        // afterwards.
        selectSettlementTypePop.setWidth(MyApplication.getPxFromDp(310));
        selectSettlementTypePop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        selectSettlementTypePop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        selectSettlementTypePop.setTouchable(true);
        selectSettlementTypePop.setOutsideTouchable(true);
        selectSettlementTypePop.setAnimationStyle(R.style.style_down_to_up_animation);
        backgroundAlpha(0.3f);
        selectSettlementTypePop.setFocusable(true);
        // All popups anchor on the root layout ll_release_qz. Dialog-style steps are centred, and
        // the pickers slide up from the bottom.
        selectSettlementTypePop.showAtLocation(findViewById(R.id.ll_release_qz), Gravity.CENTER, 0, 0);
        //监听
        selectSettlementTypePop.setOnDismissListener(new poponDismissListener());
    }


    //入职奖励一个选择框
    public void popSelectBonus() {
        // Collects the bonus as days served and an amount. Both fields must be non-empty; OK then
        // stores them as integers in rewardDay and reward, writes a summary into the bonus label
        // and closes the popup.
        popBonus = new PopupWindow();
        View convertView = LayoutInflater.from(this).inflate(R.layout.pop_qz_bonus, null);

        TextView tvBonusCancel = (TextView) convertView.findViewById(R.id.tv_bonus_cancel);
        TextView tvBonusOk = (TextView) convertView.findViewById(R.id.tv_bonus_ok);
        final EditText edtInputManyDay = (EditText) convertView.findViewById(R.id.edt_input_many_day);
        final EditText edtInputBonusMoney = (EditText) convertView.findViewById(R.id.edt_input_bonus_money);

        popBonus.setContentView(convertView);

        tvBonusCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popBonus.dismiss();
            }
        });
        tvBonusOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String days = edtInputManyDay.getText().toString().trim();
                String moneys = edtInputBonusMoney.getText().toString().trim();
                if ("".equals(days)) {
                    ToastUtil.showToast("请输入入职满多少天！");
                } else if ("".equals(moneys)) {
                    ToastUtil.showToast("请输入奖励金额！");
                } else {
                    // The bonus is per person: the cost summary multiplies it by requireNum, e.g.
                    // 200 for 3 people adds 600.
                    reward = Integer.parseInt(moneys);
                    rewardDay = Integer.parseInt(days);
                    tvSelectBonus.setText("入职满" + days + "天" + "奖励" + moneys + "元");
                    popBonus.dismiss();
                }
            }
        });
        popBonus.setWidth(MyApplication.screenWidth);
        popBonus.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popBonus.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popBonus.setTouchable(true);
        popBonus.setOutsideTouchable(true);
        popBonus.setAnimationStyle(R.style.style_down_to_up_animation);
        backgroundAlpha(0.3f);
        popBonus.setFocusable(true);
        popBonus.showAtLocation(findViewById(R.id.ll_release_qz), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        //监听
        popBonus.setOnDismissListener(new poponDismissListener());
    }

    //时间选择器
    private void initSelectDateTime() {
        //选择时间范围，从明天开始
        Calendar selectedDate = Calendar.getInstance();
        // The range starts tomorrow. Adding 1 to the day relies on Calendar.set rolling over
        // leniently, so the last day of a month becomes the first day of the next month.
        int year = selectedDate.get(Calendar.YEAR);
        int month = selectedDate.get(Calendar.MONTH);
        int day = selectedDate.get(Calendar.DAY_OF_MONTH) + 1;
        Calendar startDate = Calendar.getInstance();
        startDate.set(year, month, day);

        Calendar endDate = Calendar.getInstance();
        // Month index 11 is December, because Calendar months count from 0. The builder below
        // shows only year, month and day wheels, opens on today and limits choices to the range
        // from startDate to endDate.
        endDate.set(2100, 11, 28);

        //时间选择器
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // v is the view given to pvTime.show, here the effective-time label. lateDate
                // keeps the full Date for the day count in JZTaskSettlementType.
                TextView btn = (TextView) v;
                btn.setText(getTimes(date));
                lateDate = date;
            }
        }).setType(new boolean[]{true, true, true, false, false, false}).setLabel("年", "月", "日", "", "", "").isCenterLabel(true).setDividerColor(getResources().getColor(R.color.divide)).setLineSpacingMultiplier(2.0f).setTextColorCenter(getResources().getColor(R.color.textColor)).setTextColorOut(getResources().getColor(R.color.textColorTwo)).setDate(selectedDate).setRangDate(startDate, endDate).setDecorView(null).build();

    }

    private String getTimes(Date date) {
        // Formats as four-digit year, two-digit month and two-digit day joined by hyphens. This
        // string becomes the label text, which IsReviewSuccess later submits as effectiveDate.
        DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
        String inputText = inputFormat.format(date);
        return inputText;
    }

    //任务选择学历，经验，薪资
    @SuppressLint("WrongConstant")
    public void popEESSelector(final int type, final List<String> experienceOrEducationOrSalaryData) {
        // A new window is built on each tap. The wheel listener writes the current item into the
        // field for this type, and Done then copies that field into its label, which is what
        // validation reads.
        popEESCICSelect = new PopupWindow();
        View convertView = LayoutInflater.from(this).inflate(R.layout.pop_select_education_salary, null);

        TextView tvCancel = (TextView) convertView.findViewById(R.id.tv_cancel);
        TextView tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
        TextView tvDone = (TextView) convertView.findViewById(R.id.tv_done);
        final WheelView qzWheelView = (WheelView) convertView.findViewById(R.id.qz_wheelView);

        if (type == 1) {
            tvTitle.setText("请选择经验要求");
        } else if (type == 2) {
            tvTitle.setText("请选择最低学历");
        } else if (type == 3) {
            tvTitle.setText("请选择薪资范围");
        } else if (type == 4) {
            tvTitle.setText("请选择合同签订方");
        } else if (type == 5) {
            tvTitle.setText("请选择班制");
        } else if (type == 6) {
            tvTitle.setText("请选择社保情况");
        }

        qzWheelView.setItems(experienceOrEducationOrSalaryData);
        qzWheelView.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        qzWheelView.setOnWheelListener(new WheelView.OnWheelListener() {
            @Override
            public void onSelected(boolean selected, int index, String item) {
                if (type == 1) {
                    workYear = item;
                } else if (type == 2) {
                    eduLevel = item;
                } else if (type == 3) {
                    salary = item;
                } else if (type == 4) {
                    contract = item;
                } else if (type == 5) {
                    classSystem = item;
                } else if (type == 6) {
                    insurance = item;
                }
            }
        });
        // Starts the wheel on the middle item, e.g. index 3 of 7 items or 2 of 5. A list of one
        // item starts at index 0.
        qzWheelView.setSelection(experienceOrEducationOrSalaryData.size() / 2);

        tvDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 1) {
                    tvSelectWorkExperience.setText(workYear);
                } else if (type == 2) {
                    tvSelectEducationBackground.setText(eduLevel);
                } else if (type == 3) {
                    tvSelectSalaryRange.setText(salary);
                } else if (type == 4) {
                    tvSelectContract.setText(contract);
                } else if (type == 5) {
                    tvSelectShifts.setText(classSystem);
                } else if (type == 6) {
                    tvSelectSecurity.setText(insurance);
                }
                popEESCICSelect.dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes without touching the label, even though the field for this type
                // may already hold a scrolled item. The next release reads the label back over
                // that field, so the scrolled value does not reach submission.
                popEESCICSelect.dismiss();
            }
        });

        popEESCICSelect.setContentView(convertView);
        popEESCICSelect.setWidth(MyApplication.screenWidth);
        popEESCICSelect.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popEESCICSelect.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popEESCICSelect.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        popEESCICSelect.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popEESCICSelect.setTouchable(true);
        popEESCICSelect.setOutsideTouchable(true);
        popEESCICSelect.setAnimationStyle(R.style.style_down_to_up_animation);
        backgroundAlpha(0.3f);
        popEESCICSelect.setFocusable(true);
        popEESCICSelect.showAtLocation(findViewById(R.id.ll_release_qz), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        //监听
        popEESCICSelect.setOnDismissListener(new poponDismissListener());
    }


    //任务选择身高或者年龄
    public void popHeightOrAgeSelector(final int type, final List<String> ageOrHeightData) {
        // Two wheels share one list, the lower bound on the left and the upper bound on the right.
        // In age mode (type 2), their listeners store mSelectStartAge and mSelectEndAge, and Done
        // checks the range before writing the age label.
        popHeightOrAge = new PopupWindow();
        View convertView = LayoutInflater.from(this).inflate(R.layout.pop_select_height_age, null);

        TextView tvCancel = (TextView) convertView.findViewById(R.id.tv_cancel);
        TextView tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
        TextView tvDone = (TextView) convertView.findViewById(R.id.tv_done);
        TextView tvSelectStart = (TextView) convertView.findViewById(R.id.tv_select_start);
        final WheelView startWheelView = (WheelView) convertView.findViewById(R.id.start_wheelView);
        TextView tvSelectEnd = (TextView) convertView.findViewById(R.id.tv_select_end);
        final WheelView endWheelView = (WheelView) convertView.findViewById(R.id.end_wheelView);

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
        startWheelView.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        startWheelView.setOnWheelListener(new WheelView.OnWheelListener() {
            @Override
            public void onSelected(boolean selected, int index, String item) {
                if (type == 2) {
                    mSelectStartAge = item;
                }
            }
        });
        if (type == 1) {
            // The starting positions are indexes into the supplied list, not values, so a
            // different list length changes which entries they land on.
            startWheelView.setSelection(20);
        } else if (type == 2) {
            startWheelView.setSelection(4);
        }

        endWheelView.setItems(ageOrHeightData);
        endWheelView.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        endWheelView.setOnWheelListener(new WheelView.OnWheelListener() {
            @Override
            public void onSelected(boolean selected, int index, String item) {
                if (type == 2) {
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
            public void onClick(View v) {
                if (type == 2) {
                    // Ages are compared as integers, and the end must be strictly greater. For
                    // example, 18 to 18 is refused with a toast and the popup stays open. 18 to 25
                    // writes 18至25岁 to the label, stores 18-25 and closes the popup.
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
            public void onClick(View v) {
                popHeightOrAge.dismiss();
            }
        });

        popHeightOrAge.setContentView(convertView);
        popHeightOrAge.setWidth(MyApplication.screenWidth);
        popHeightOrAge.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popHeightOrAge.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popHeightOrAge.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popHeightOrAge.setTouchable(true);
        popHeightOrAge.setOutsideTouchable(true);
        popHeightOrAge.setAnimationStyle(R.style.style_down_to_up_animation);
        backgroundAlpha(0.3f);
        popHeightOrAge.setFocusable(true);
        popHeightOrAge.showAtLocation(findViewById(R.id.ll_release_qz), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        //监听
        popHeightOrAge.setOnDismissListener(new poponDismissListener());
    }

    /**
     * The last items reported by the age wheels' listeners; Done parses both as integers.
     */
    private String mSelectStartAge;
    private String mSelectEndAge;


    //发布任务时提示更新信息的界面
    public void QZTaskPromptUpdateWindow(final int distanceDays) {
        // Shown when the validity period exceeds three days and offers paid update days. Both
        // buttons continue to the publish prompt: cancel with zero days, confirm with the entered
        // count.
        infoUpdatePop = new PopupWindow();
        View convertView = LayoutInflater.from(this).inflate(R.layout.pop_qz_info_update_prompt, null);

        TextView tvPromptContent = (TextView) convertView.findViewById(R.id.tv_prompt_content);
        TextView tvInfoValidityDate = (TextView) convertView.findViewById(R.id.tv_info_validity_date);
        final EditText edtInputReason = (EditText) convertView.findViewById(R.id.edt_input_reason);
        Button btnConfirm = (Button) convertView.findViewById(R.id.btn_confirm);
        TextView tvCancel = (TextView) convertView.findViewById(R.id.tv_cancel);

        tvInfoValidityDate.setText("距离信息有效期还有：" + distanceDays + "天");

        edtInputReason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Caps the entry at distanceDays - 3 by clearing the field when it is exceeded.
                // For example, 10 days left allows up to 7, and typing 8 empties the field.
                // Clearing fires this watcher again with empty text, which counts as 0 and passes.
                int day = 0;
                if (!"".equals(s.toString())) {
                    day = Integer.valueOf(s.toString());
                }
                int moreDay = distanceDays - 3;
                if (day > moreDay) {
                    ToastUtil.showToast("因为前三天更新免费，输入的更新天数不能超过" + (moreDay) + "天，请重新输入！");
                    edtInputReason.setText("");
                }
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                infoUpdatePop.dismiss();
                updateDays = 0;
                QZTaskPromptWindow();
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input keeps this popup open and shows a toast. A value that survived the
                // watcher is parsed into updateDays before moving on.
                String mDays = edtInputReason.getText().toString();
                if ("".equals(mDays)) {
                    ToastUtil.showToast("请输入您想更新的天数！");
                } else {
                    infoUpdatePop.dismiss();
                    updateDays = Integer.parseInt(mDays);
                    QZTaskPromptWindow();
                }
            }
        });

        infoUpdatePop.setContentView(convertView);
        infoUpdatePop.setWidth(MyApplication.getPxFromDp(310));
        infoUpdatePop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        infoUpdatePop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        infoUpdatePop.setTouchable(true);
        infoUpdatePop.setOutsideTouchable(true);
        infoUpdatePop.setAnimationStyle(R.style.style_down_to_up_animation);
        backgroundAlpha(0.3f);
        infoUpdatePop.setFocusable(true);
        infoUpdatePop.showAtLocation(findViewById(R.id.ll_release_qz), Gravity.CENTER, 0, 0);
        //监听
        infoUpdatePop.setOnDismissListener(new poponDismissListener());

    }


    //发布任务提示窗口
    public void QZTaskPromptWindow() {
        // Asks for a final confirmation that names the job. Cancel ends the chain, and confirm
        // opens the cost summary.
        taskReleasePop = new PopupWindow();
        View convertView = LayoutInflater.from(this).inflate(R.layout.pop_release_task_prompt, null);

        TextView tvPromptContent = (TextView) convertView.findViewById(R.id.tv_prompt_content);
        TextView tvConfirmFindJob = (TextView) convertView.findViewById(R.id.tv_confirm_find_job);
        Button btnConfirm = (Button) convertView.findViewById(R.id.btn_confirm);
        TextView tvCancel = (TextView) convertView.findViewById(R.id.tv_cancel);

        tvConfirmFindJob.setText(jobName + "?");
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                taskReleasePop.dismiss();
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                taskReleasePop.dismiss();
                QZTaskConfirmMoneyWindow();
            }
        });

        taskReleasePop.setContentView(convertView);
        taskReleasePop.setWidth(MyApplication.getPxFromDp(310));
        taskReleasePop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        taskReleasePop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        taskReleasePop.setTouchable(true);
        taskReleasePop.setOutsideTouchable(true);
        taskReleasePop.setAnimationStyle(R.style.style_down_to_up_animation);
        backgroundAlpha(0.3f);
        taskReleasePop.setFocusable(true);
        taskReleasePop.showAtLocation(findViewById(R.id.ll_release_qz), Gravity.CENTER, 0, 0);
        //监听
        taskReleasePop.setOnDismissListener(new poponDismissListener());
    }


    //总共付款金额
    public void QZTaskConfirmMoneyWindow() {
        // Builds the cost summary from updateDays, reward, requireNum, platformFee and
        // settlementType, all of which were fixed by earlier steps of the chain.
        confirmMoneyPop = new PopupWindow();
        View convertView = LayoutInflater.from(this).inflate(R.layout.pop_release_task_confirm_money, null);

        TextView tvPromptContent = (TextView) convertView.findViewById(R.id.tv_prompt_content);
        TextView tvTaskWorkerSalary = (TextView) convertView.findViewById(R.id.tv_task_worker_salary);
        TextView tvTaskSubsidies = (TextView) convertView.findViewById(R.id.tv_task_subsidies);
        TextView tvTaskInfoMoney = (TextView) convertView.findViewById(R.id.tv_task_info_money);
        TextView tvTaskPayAllMoney = (TextView) convertView.findViewById(R.id.tv_task_pay_all_money);
        Button btnPay = (Button) convertView.findViewById(R.id.btn_pay);
        TextView tvCancel = (TextView) convertView.findViewById(R.id.tv_cancel);
        TextView tvPlatformPrompt = (TextView) convertView.findViewById(R.id.tv_platform_prompt);
        final CheckBox cbAgree = (CheckBox) convertView.findViewById(R.id.cb_agree);
        TextView tvAgreeUserAgreement = (TextView) convertView.findViewById(R.id.tv_agree_user_agreement);

        // The platform settlement prompt appears only when settlement type 1 was chosen.
        if (settlementType == 2) {
            tvPlatformPrompt.setVisibility(View.GONE);
        } else {
            tvPlatformPrompt.setVisibility(View.VISIBLE);
        }
        if (updateDays == 0) {    //没有更新天数
            tvTaskWorkerSalary.setVisibility(View.GONE);
        } else {
            tvTaskWorkerSalary.setVisibility(View.VISIBLE);
            tvTaskWorkerSalary.setText("平台自动更新费：" + updateDays + "元");
        }
        if (reward == 0 || settlementType == 2) {  //没有入职奖励金额  或 结算方式为线下支付
            tvTaskSubsidies.setVisibility(View.GONE);
        } else {
            tvTaskSubsidies.setVisibility(View.VISIBLE);
            tvTaskSubsidies.setText("入职奖励金：" + (reward * requireNum) + "元");
        }
        tvTaskInfoMoney.setText("平台信息费：" + platformFee + "元");

        // For example, with 5 update days, a bonus of 100, 3 people and a fee of 30, platform
        // settlement gives 5 + 300 + 30 = 335. Offline settlement gives 5 + 30 = 35, because the
        // bonus is left out.
        int allMoney;
        if (settlementType == 2) {
            allMoney = updateDays + platformFee;
        } else {
            allMoney = (updateDays) + (reward * requireNum) + platformFee;
        }
        tvTaskPayAllMoney.setText("支付总费用：" + allMoney + "元");


        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmMoneyPop.dismiss();
            }
        });
        btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Payment needs the agreement box ticked; otherwise a toast appears and the
                // summary stays open.
                if (cbAgree.isChecked()) {
                    confirmMoneyPop.dismiss();
                    // Without pictures, the task is submitted now with images still holding its
                    // starting empty string. With pictures, they are uploaded first, and
                    // updateImagesSuccess sends the same request once images holds the upload
                    // result.
                    if (mDataPath.size() == 0) {
                        // Keep this argument list identical to the one in updateImagesSuccess,
                        // since both calls submit the same posting and differ only in how images
                        // was filled.
                        qzWorkPresenter.releaseQZTask(companyName, city, description, eduLevel, effectiveDate, fullTypeSkillId, images, jobName, label, latitude, longitude, salary, platformFee, province, region, requireCondition,
                                requireNum, reward, rewardDay, settlementType, street, workAddress, workYear, updateDays, bottomSalary, countSalary, totalSalary, regionRequire, nationRequire, restDay, overTime, overTimeSalary, sendSalaryDate, trainDate, trainSalary, internship, contract, insurance, classSystem, age, companyWelfare);
                    } else {
                        qzWorkPresenter.updatePics(mDataPath,2);
                    }
                } else {
                    ToastUtil.showToast("请先同意遵守信息服务条款！");
                }
            }
        });
        tvAgreeUserAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the rich-text screen with type 2, a title and the rule text held in
                // ConstantInfo.infoServiceRule.
                Intent intent = new Intent(QZTaskReleaseActivity.this, CommonRichTextActivity.class);
                intent.putExtra("type",2);
                intent.putExtra("title", "信息服务条款");
                intent.putExtra("rich",ConstantInfo.infoServiceRule);
                startActivity(intent);
            }
        });

        confirmMoneyPop.setContentView(convertView);
        confirmMoneyPop.setWidth(MyApplication.getPxFromDp(310));
        confirmMoneyPop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        confirmMoneyPop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        confirmMoneyPop.setTouchable(true);
        confirmMoneyPop.setOutsideTouchable(true);
        confirmMoneyPop.setAnimationStyle(R.style.style_down_to_up_animation);
        backgroundAlpha(0.3f);
        confirmMoneyPop.setFocusable(true);
        confirmMoneyPop.showAtLocation(findViewById(R.id.ll_release_qz), Gravity.CENTER, 0, 0);
        //监听
        confirmMoneyPop.setOnDismissListener(new poponDismissListener());
    }


    //支付类型，支付宝，微信或者余额支付
    public void popSelectPayType() {
        popPayType = new PopupWindow();
        View convertView = LayoutInflater.from(this).inflate(R.layout.pop_pay_type, null);

        RelativeLayout rlBalance = (RelativeLayout) convertView.findViewById(R.id.rl_balance);
        RelativeLayout rlWechat = (RelativeLayout) convertView.findViewById(R.id.rl_wechat);
        RelativeLayout rlZhifubao = (RelativeLayout) convertView.findViewById(R.id.rl_zhifubao);
        final ImageView ivSelectBalance = (ImageView) convertView.findViewById(R.id.iv_select_balance);
        final ImageView ivSelectWechat = (ImageView) convertView.findViewById(R.id.iv_select_wechat);
        final ImageView ivSelectZhifubao = (ImageView) convertView.findViewById(R.id.iv_select_zhifubao);
        rlBalance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivSelectBalance.setVisibility(View.VISIBLE);
                popPayType.dismiss();
            }
        });
        rlWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivSelectWechat.setVisibility(View.VISIBLE);
                popPayType.dismiss();
            }
        });
        rlZhifubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivSelectZhifubao.setVisibility(View.VISIBLE);
                popPayType.dismiss();
            }
        });

        popPayType.setContentView(convertView);
        popPayType.setWidth(MyApplication.screenWidth);
        popPayType.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popPayType.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popPayType.setTouchable(true);
        popPayType.setOutsideTouchable(true);
        popPayType.setAnimationStyle(R.style.style_down_to_up_animation);
        backgroundAlpha(0.3f);
        popPayType.setFocusable(true);
        popPayType.showAtLocation(findViewById(R.id.ll_release_qz), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        //监听
        popPayType.setOnDismissListener(new poponDismissListener());
    }


    //设置背景透明度，添加透明背景
    public void backgroundAlpha(float bgAlpha) {
        // Sets the alpha of the whole activity window: 1 is opaque, and the popups here use 0.3
        // while shown.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    //取消时背景恢复不透明
    class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            // Every popup in this class installs one of these, so dismissal by any route restores
            // full opacity: a button, an outside tap or the back key.
            backgroundAlpha(1f);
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
    public void getQZConfigDataSuccess(QZConfigBean qzConfigBean) {
        // Stores the configuration read by the selectors, the category screen and the head-count
        // watcher.
        mQzConfigBean = qzConfigBean;
    }

    @Override
    public void getQZConfigDataFailed(String msg) {

    }

    @Override
    public void getCityAreaDataSuccess(CityAreaBean cityAreaBean) {

    }

    @Override
    public void getCityAreaDataFailed(String msg) {

    }

    @Override
    public void getQZListDataSuccess(QZListBean mQzListBean) {

    }

    @Override
    public void getQZListDataFailed(String message) {

    }

    @Override
    public void getFullWorkDetailSuccess(QZDetailBean mQzDetailBean) {

    }

    @Override
    public void getFullWorkDetailFailed(String msg) {

    }

    @Override
    public void updateImagesSuccess(String mImages) {
        // Runs after the pay button's picture branch started updatePics. images becomes the upload
        // result before the release call that uses it.
        this.images=mImages;
        qzWorkPresenter.releaseQZTask(companyName, city, description, eduLevel, effectiveDate, fullTypeSkillId, images, jobName, label, latitude, longitude,
                salary, platformFee, province, region, requireCondition, requireNum, reward, rewardDay, settlementType, street, workAddress, workYear,
                updateDays, bottomSalary, countSalary, totalSalary, regionRequire, nationRequire, restDay, overTime, overTimeSalary, sendSalaryDate,
                trainDate, trainSalary, internship, contract, insurance, classSystem, age, companyWelfare);
    }

    @Override
    public void updateImagesFailed(String msg) {

    }

    @Override
    public void releaseQzTaskSuccess(ReleaseSuccessBean mReleaseSuccessBean) {
        // Marks the release as done in ConstantInfo, then opens the pay screen with the new task
        // id, the price from the response and type 3. Result 120 under request 110 later leads to
        // the posted-jobs screen.
        mTaskId = mReleaseSuccessBean.getData().getId();
        mPayPrice = mReleaseSuccessBean.getData().getPayPrice();
        ConstantInfo.isReleaseSuccess=true;   //确认发布成功后
        Intent intent = new Intent(this, PayCheckStandActivity.class);
        intent.putExtra("taskId", mTaskId);
        intent.putExtra("payMoney",mPayPrice);
        intent.putExtra("type", 3);
        startActivityForResult(intent, 110);
    }


    @Override
    public void releaseQzTaskFailed(String message) {

    }

    @Override
    public void addLabelSuccess(String msg) {

    }

    @Override
    public void addLabelFailed(String msg) {

    }

    @Override
    public void deleteLabelSuccess(String msg) {

    }

    @Override
    public void deleteLabelFailed(String msg) {

    }

    @Override
    public void signQzTaskSuccess(String msg) {

    }

    @Override
    public void signQzTaskFailed(String msg) {

    }

    @Override
    public void collectOrCancelSuccess(String msg) {

    }

    @Override
    public void collectOrCancelFailed(String msg) {

    }


    //多张图片的显示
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
            // Adds one extra cell for the add button while there are fewer than nine pictures. So
            // 0 pictures give 1 cell, 8 give 9, and 9 give 9 with no add cell.
            return mData.size() < 9 ? (mData != null ? (mData.size() + 1) : 0) : (mData != null ? (mData.size()) : 0);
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
            final ViewHolder holder;
            holder = new ViewHolder();
            // A new cell is inflated on every call without reusing convertView, so each cell gets
            // fresh listeners bound to its own position.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grid_picture, null);
            holder.imgUrl = (ImageView) convertView.findViewById(R.id.img_url);
            holder.deleteImg = (ImageView) convertView.findViewById(R.id.delete_picture);

            if (position < mData.size()) {
                // Positions below mData.size() are pictures loaded from the Uri's string form. The
                // position equal to it is the add cell, whose delete icon is hidden.
                glideUtil.attach(holder.imgUrl).loadRectangleWithNull(mData.get(position).toString(),QZTaskReleaseActivity.this);
                Log.i("uri", mData.get(position).toString());
            } else {
                holder.imgUrl.setImageResource(R.mipmap.icon_add);
                holder.deleteImg.setVisibility(View.GONE);
            }
            holder.deleteImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes the same index from both lists so Uris and paths stay paired, then
                    // redraws. The add cell returns once fewer than nine pictures remain.
                    mData.remove(position);
                    mDataPath.remove(position);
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
            return convertView;
        }

        class ViewHolder {
            ImageView imgUrl;
            ImageView deleteImg;
        }
    }

    //添加多张图片
    private void addMainPicture() {
        // Nine pictures is the total limit, and the gallery below may fill only the remaining
        // slots, e.g. 6 held allows 3 more.
        if (mData.size() >= 9) {
            Toast.makeText(this, "上传图片不能超过9张", Toast.LENGTH_SHORT).show();
            return;
        }
        RxPermissions rxPermissions = new RxPermissions(this);
        // Storage and camera are requested together. RxPermissions emits true only when both are
        // granted, and only then does the gallery open; otherwise a toast reports the denial.
        rxPermissions
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            Matisse.from(QZTaskReleaseActivity.this).choose(MimeType.ofAll(), false).countable(true)
                                    .capture(true).captureStrategy(new CaptureStrategy(true, "com.valtabex.qq.haolinghuowork.fileprovider")).maxSelectable(9 - mData.size())
                                    .addFilter(new GifSizeFilter(320, 320, 5 * Filter.K * Filter.K))
                                    .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.qb_px_120)).restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT).thumbnailScale(0.85f).imageEngine(new GlideEngine()).forResult(REQUEST_CODE_CHOOSE);
                            // Runs right after the gallery is launched, before any result arrives.
                            // It clears the adapter's own Uri and path fields and refreshes the
                            // grid, which keeps drawing from mData.
                            mAdapter.setData(null, null);
                        } else {
                            Toast.makeText(QZTaskReleaseActivity.this, R.string.permission_request_denied, Toast.LENGTH_SHORT).show();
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


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three picker screens share QZ_REQUEST_CODE, so the result code chooses the branch:
        // 11 for category, 22 for place and 33 for tags.
        if (requestCode == QZ_REQUEST_CODE && resultCode == 11) {    //QZ选择工种
            String classify = data.getStringExtra("classify");
            // A missing id extra yields 0, which keeps the category check failing at release.
            fullTypeSkillId = data.getIntExtra("industryTypeSkillId", 0);
            tvSelectWorkType.setText(classify);
        } else if (requestCode == QZ_REQUEST_CODE && resultCode == 22) {     //得到选择工作地点
            province = data.getStringExtra("province");
            city = data.getStringExtra("city");
            region = data.getStringExtra("area");
            street = data.getStringExtra("streetName");
            // Missing coordinates become the string 0.0.
            latitude = String.valueOf(data.getDoubleExtra("lat", 0.0));
            longitude = String.valueOf(data.getDoubleExtra("lon", 0.0));
            workAddress = data.getStringExtra("address");
            tvSelectWorkPlace.setText(region + street + " " + workAddress);
        } else if (requestCode == QZ_REQUEST_CODE && resultCode == 33) {     //得到选择的职位标签
            String tags = data.getStringExtra("tags");
            label = tags;
            tvSelectWorkTag.setText(tags);
        } else if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            // Both lists are appended in the same order, so index i of mData and of mDataPath
            // refers to the same picture.
            mAdapter.setData(Matisse.obtainResult(data), Matisse.obtainPathResult(data));
            mData.addAll(Matisse.obtainResult(data));
            mDataPath.addAll(Matisse.obtainPathResult(data));

        } else if (requestCode == 110 && resultCode == 120) {   //已成功发布
            // Request 110 with result 120 comes from the pay screen opened after a successful
            // release. This screen opens the employer's posted full-time list and then closes
            // itself.
            Intent intent = new Intent(this, EmployerReleaseQzActivity.class);
            startActivity(intent);
            finish();
        }
    }


    @Override
    public void onBackPressed() {
        // Replaces default back handling with the exit prompt, the same one the toolbar back arrow
        // shows.
        PopupWindowUtils.exitPrompt(this);
    }
}
