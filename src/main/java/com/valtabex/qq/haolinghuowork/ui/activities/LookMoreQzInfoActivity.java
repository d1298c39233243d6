/*
 * Shows the details of one full-time job posting on a read-only screen. init reads sixteen string
 * extras from the launching intent into fields, then writes each one into its bound TextView.
 * Money and day values get a unit suffix, and a placeholder replaces any value that is empty or
 * absent. init writes to the views directly, so they must already be bound when it runs. The back
 * arrow only closes the screen.
 */
package com.valtabex.qq.haolinghuowork.ui.activities;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.base.BaseOneActivity;

/**
 * 功能描述：查看全职招聘信息
 */
public class LookMoreQzInfoActivity extends BaseOneActivity {

    /**
     * The seventeen TextViews below are filled only in init: the title gets fixed text, and each
     * other view shows one intent extra.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_lower_money)
    TextView tvLowerMoney;
    @BindView(R.id.tv_single_money)
    TextView tvSingleMoney;
    @BindView(R.id.tv_all_money)
    TextView tvAllMoney;
    @BindView(R.id.tv_area_require)
    TextView tvAreaRequire;
    @BindView(R.id.tv_national_require)
    TextView tvNationalRequire;
    @BindView(R.id.tv_month_sleep_days)
    TextView tvMonthSleepDays;
    @BindView(R.id.tv_overtime_money)
    TextView tvOvertimeMoney;
    @BindView(R.id.tv_send_salary_days)
    TextView tvSendSalaryDays;
    @BindView(R.id.tv_train_day)
    TextView tvTrainDay;
    @BindView(R.id.tv_train_money)
    TextView tvTrainMoney;
    @BindView(R.id.tv_practice_days)
    TextView tvPracticeDays;
    @BindView(R.id.tv_contract)
    TextView tvContract;
    @BindView(R.id.tv_shifts)
    TextView tvShifts;
    @BindView(R.id.tv_security)
    TextView tvSecurity;
    @BindView(R.id.tv_age_require)
    TextView tvAgeRequire;
    @BindView(R.id.tv_company_welfare)
    TextView tvCompanyWelfare;
    //底薪
    private String bottomSalary = "";
    //计件
    private String countSalary = "";
    //总工资
    private String totalSalary = "";
    /**
     * When empty, the region and nation requirements fall back to "不限" rather than "暂无", unlike
     * every other value on this screen.
     */
    private String regionRequire = "";
    private String nationRequire = "";
    //休息天数
    private String restDay = "";
    //加班工资
    private String overTime = "";
    /**
     * Filled from the "overTimeSalary" extra and shown in tvOvertimeMoney with a per-hour suffix.
     */
    private String overTimeSalary = "";
    //发放工资天数
    private String sendSalaryDate = "";
    //培训天数
    private String trainDate = "";
    /**
     * Shown with a per-day suffix, so "150" becomes "150元/天".
     */
    private String trainSalary = "";
    /**
     * internship, contract, insurance and classSystem are shown exactly as received, with no unit
     * suffix.
     */
    private String internship = "";
    private String contract = "";
    private String insurance = "";
    private String classSystem = "";
    //年龄需求
    private String age;
    //公司福利待遇
    private String companyWelfare;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_look_more_qz_info;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The title is set outside the intent check, so it appears even when no extras are read.
        tvTitle.setText("全职招聘信息");
        // All setText calls for the data views sit inside this block. With a null intent, the
        // fields keep their "" defaults and every data view keeps the text the layout gave it.
        if (getIntent() != null){
            // getStringExtra returns null for a missing key, so any of these fields can become
            // null here. The checks below treat null and "" the same way.
            bottomSalary = getIntent().getStringExtra("bottomSalary");
            countSalary = getIntent().getStringExtra("countSalary");
            totalSalary = getIntent().getStringExtra("totalSalary");
            regionRequire = getIntent().getStringExtra("regionRequire");
            nationRequire = getIntent().getStringExtra("nationRequire");
            restDay = getIntent().getStringExtra("restDay");
            overTimeSalary = getIntent().getStringExtra("overTimeSalary");
            sendSalaryDate = getIntent().getStringExtra("sendSalaryDate");
            trainDate = getIntent().getStringExtra("trainDate");
            trainSalary = getIntent().getStringExtra("trainSalary");
            internship = getIntent().getStringExtra("internship");
            contract = getIntent().getStringExtra("contract");
            insurance = getIntent().getStringExtra("insurance");
            classSystem = getIntent().getStringExtra("classSystem");
            age = getIntent().getStringExtra("age");
            companyWelfare = getIntent().getStringExtra("companyWelfare");
            // Testing "".equals first makes a null value yield false instead of throwing, and the
            // null test then catches it. For example, bottomSalary "3000" shows "3000元", while
            // null or "" shows "暂无".
            if ("".equals(bottomSalary) || bottomSalary == null){
                tvLowerMoney.setText("暂无");
            }else {
                tvLowerMoney.setText(bottomSalary+"元");
            }
            if ("".equals(countSalary) || countSalary == null){
                tvSingleMoney.setText("暂无");
            }else {
                // Piece-rate pay gets a per-piece suffix, so "2" becomes "2元/件".
                tvSingleMoney.setText(countSalary+"元/件");
            }
            if ("".equals(totalSalary) || totalSalary == null){
                tvAllMoney.setText("暂无");
            }else {
                tvAllMoney.setText(totalSalary+"元");
            }
            if ("".equals(regionRequire) || regionRequire == null){
                tvAreaRequire.setText("不限");
            }else {
                tvAreaRequire.setText(regionRequire);
            }
            if ("".equals(nationRequire) || nationRequire == null){
                tvNationalRequire.setText("不限");
            }else {
                tvNationalRequire.setText(nationRequire);
            }
            if ("".equals(restDay) || restDay == null){
                tvMonthSleepDays.setText("暂无");
            }else {
                tvMonthSleepDays.setText(restDay);
            }
            if ("".equals(overTimeSalary) || overTimeSalary == null){
                tvOvertimeMoney.setText("暂无");
            }else {
                // Overtime pay gets a per-hour suffix, so "20" becomes "20元/小时".
                tvOvertimeMoney.setText(overTimeSalary+"元/小时");
            }
            if ("".equals(sendSalaryDate) || sendSalaryDate == null){
                tvSendSalaryDays.setText("暂无");
            }else {
                tvSendSalaryDays.setText(sendSalaryDate);
            }
            if ("".equals(trainDate) || trainDate == null){
                tvTrainDay.setText("暂无");
            }else {
                // Training length gets a day suffix, so "7" becomes "7天".
                tvTrainDay.setText(trainDate+"天");
            }
            if ("".equals(trainSalary) || trainSalary == null){
                tvTrainMoney.setText("暂无");
            }else {
                tvTrainMoney.setText(trainSalary+"元/天");
            }
            if ("".equals(internship) || internship == null){
                tvPracticeDays.setText("暂无");
            }else {
                tvPracticeDays.setText(internship);
            }
            if ("".equals(contract) || contract == null){
                tvContract.setText("暂无");
            }else {
                tvContract.setText(contract);
            }
            if ("".equals(insurance) || insurance == null){
                tvSecurity.setText("暂无");
            }else {
                tvSecurity.setText(insurance);
            }
            if ("".equals(classSystem) || classSystem == null){
                tvShifts.setText("暂无");
            }else {
                tvShifts.setText(classSystem);
            }
            if ("".equals(age) || age == null){
                tvAgeRequire.setText("暂无");
            }else {
                tvAgeRequire.setText(age);
            }
            if ("".equals(companyWelfare) || companyWelfare == null){
                tvCompanyWelfare.setText("暂无");
            }else {
                tvCompanyWelfare.setText(companyWelfare);
            }
        }
    }

    /**
     * Bound to the back arrow. Finishing the activity is its only action.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
