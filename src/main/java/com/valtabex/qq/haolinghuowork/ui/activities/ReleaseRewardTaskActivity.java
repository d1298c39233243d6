/*
 * Shows a form for publishing a reward task, checks it, and sends it to the server through
 * RewardPresenter. Setup runs in order: init creates the presenter, attaches this activity as its
 * RewardView and asks for the reward config. The weight picker needs that config. Text fields are
 * copied into member fields when Release is tapped. Location, category and certification results
 * come back through onActivityResult and fill the rest of those members. A successful release
 * opens PayCheckStandActivity, and a finished payment ends this screen. Users who are not yet
 * certified are sent to PersonalCertificationActivity first, and the release is sent again from
 * the saved fields when they return.
 */
package com.valtabex.qq.haolinghuowork.ui.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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
import com.valtabex.qq.haolinghuowork.service.model.AllRewardBean;
import com.valtabex.qq.haolinghuowork.service.model.RewardConfigBean;
import com.valtabex.qq.haolinghuowork.service.model.RewardDetailBean;
import com.valtabex.qq.haolinghuowork.service.model.RewardListBean;
import com.valtabex.qq.haolinghuowork.service.model.RewardOrderBean;
import com.valtabex.qq.haolinghuowork.service.model.RewardReleaseSuccessBean;
import com.valtabex.qq.haolinghuowork.service.model.SpecialWorkerBean;
import com.valtabex.qq.haolinghuowork.service.presenter.RewardPresenter;
import com.valtabex.qq.haolinghuowork.service.view.RewardView;
import com.valtabex.qq.haolinghuowork.utils.CustomDialog;
import com.valtabex.qq.haolinghuowork.utils.MoneyValueFilter;
import com.valtabex.qq.haolinghuowork.utils.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Builds the form, keeps its values in member fields and handles the release and config callbacks
 * from RewardPresenter.
 */
public class ReleaseRewardTaskActivity extends BaseOneActivity implements RewardView{

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.edt_input_name)
    EditText edtInputName;
    @BindView(R.id.edt_input_money)
    EditText edtInputMoney;
    @BindView(R.id.tv_platform_money)
    TextView tvPlatformMoney;
    @BindView(R.id.tv_select_work_place)
    TextView tvSelectWorkPlace;
    @BindView(R.id.tv_select_weight)
    TextView tvSelectWeight;
    @BindView(R.id.tv_select_user_time)
    TextView tvSelectUserTime;
    @BindView(R.id.tv_select_info_exist_time)
    TextView tvSelectInfoExistTime;
    @BindView(R.id.tv_select_reward_classify)
    TextView tvSelectRewardClassify;
    @BindView(R.id.tv_select_get_place)
    TextView tvSelectGetPlace;
    @BindView(R.id.edt_input_work_content)
    EditText edtInputWorkContent;
    @BindView(R.id.edt_input_contact_name)
    EditText edtInputContactName;
    @BindView(R.id.edt_input_contact_phone)
    EditText edtInputContactPhone;
    @BindView(R.id.tv_select_song_place)
    TextView tvSelectSongPlace;
    @BindView(R.id.ll_appoint_release)
    LinearLayout llAppointRelease;
    @BindView(R.id.ll_paotui_show)
    LinearLayout llPaotuiShow;
    @BindView(R.id.v_work_position)
    View vWorkPosition;
    @BindView(R.id.rl_work_position)
    RelativeLayout rlWorkPosition;

    /**
     * Read from the launch intent's "type" extra, defaulting to 0, which is treated like 1. Value
     * 2 hides the appointed-release section, skips the time checks and clears workDate at submit.
     */
    private int type;//1:代招，2：专业跑腿
    private RewardPresenter rewardPresenter;
    /**
     * Stays 0 until the category screen returns a classifyId. Value 2 swaps the work-place row for
     * the pickup and drop-off rows and changes which addresses are checked at submit.
     */
    private int categoryId = 0;//分类Id
    private String city = "";//城市名称
    private String contact = "";//联系人姓名
    private String content = "";//工作内容
    private String detailAddress = "";//详细地址
    /**
     * Set only by the text watcher in the existence-time popup, so it stays 0 if that popup is
     * never used. Type 2 submits do not check it.
     */
    private int existMinute;//信息存在时间
    /**
     * Coordinates are kept as strings made from double extras. A result without "lat" or "lon"
     * stores "0.0".
     */
    private String latitude = "";//纬度
    private String longitude = "";//经度
    private String mobile = "";//联系人号码
    /**
     * An empty province means no work place has been picked yet; the submit checks test exactly
     * this.
     */
    private String province = "";//省、直辖市
    private String region = "";//区县
    private String street = "";//街道
    private String title = "";//标题名称
    /**
     * Computed at submit as 10% of salary. For example, a salary of 25 gives a fee of 2.5.
     */
    private float platformFee;//平台服务费
    private float salary;//悬赏金额
    private String workDate = "";//用工日期
    private String receiptAddress = "";//专业跑腿-收件信息
    private String receiptCity = "";//专业跑腿-收件信息
    private String receiptLatitude = "";//专业跑腿-收件信息
    private String receiptLongitude = "";//专业跑腿-收件信息
    /**
     * receiptProvince comes from the drop-off picker (request 31). Its emptiness blocks same-city
     * errand submits.
     */
    private String receiptProvince = "";//专业跑腿-收件信息
    private String receiptRegion = "";//专业跑腿-收件信息
    private String receiptStreet = "";//专业跑腿-收件信息
    private String receiveAddress = "";//专业跑腿-取件信息
    private String receiveCity = "";//专业跑腿-取件信息
    private String receiveLatitude = "";//专业跑腿-取件信息
    private String receiveLongitude = "";//专业跑腿-取件信息
    /**
     * receiveProvince comes from the pickup picker (request 30) and is checked the same way as
     * receiptProvince.
     */
    private String receiveProvince = "";//专业跑腿-取件信息
    private String receiveRegion = "";//专业跑腿-取件信息
    private String receiveStreet = "";//专业跑腿-取件信息
    /**
     * Written by the weight wheel on every selection. An empty value blocks submit for every type
     * and category.
     */
    private String weight = "";//悬赏任务重量

    /**
     * A new picker is built each time the user-time label is tapped.
     */
    private TimePickerView pvTime;

    /**
     * Each popup is recreated whenever it is opened. Dismissing any of them restores the window
     * alpha through poponDismissListener.
     */
    private PopupWindow popWeight,popPayType,popInfoExit;
    /**
     * Null until getRewardConfigSuccess runs. While null, the weight picker does nothing and the
     * category screen receives a null extra.
     */
    private RewardConfigBean mRewardConfigBean;

    private CustomDialog customDialog;
    /**
     * mRewardId and mPayPrice come from the release response and are forwarded to the payment
     * screen.
     */
    private int mRewardId;//悬赏任务Id
    private float mPayPrice;//支付金额

    @Override
    protected int getLayoutId() {
        return R.layout.activity_release_reward_task;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        if (getIntent()!=null){
            type = getIntent().getIntExtra("type", 0);
            if (type == 2){
                llAppointRelease.setVisibility(View.GONE);
            }else {
                llAppointRelease.setVisibility(View.VISIBLE);
            }
        }
        tvTitle.setText("发布悬赏");

        // The presenter has to be created, started and given this view before any request, or its
        // callbacks have nowhere to go.
        rewardPresenter = new RewardPresenter(this);
        rewardPresenter.onCreate();
        rewardPresenter.attachView(this);

        customDialog = new CustomDialog(this, R.style.CustomDialog);

        // The reply arrives asynchronously in getRewardConfigSuccess or getRewardConfigFailed.
        rewardPresenter.getRewardConfigData();

        edtInputMoney.setFilters(new InputFilter[]{new MoneyValueFilter().setDigits(1)});

        edtInputMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Recomputes the fee label on every edit as 10% of the typed amount. For example, "25"
            // gives 25 × 0.1 = 2.5 and shows "2.5元".
            @Override
            public void afterTextChanged(Editable editable) {
               // An empty field resets the preview to zero rather than parsing.
               if ("".equals(editable.toString())){
                   tvPlatformMoney.setText("0元");
               }else {
                   float platM = (float) (Float.parseFloat(editable.toString())*0.1);
                   tvPlatformMoney.setText(platM+"元");
               }
            }
        });

    }

    /**
     * Routes every clickable control on the form. Release runs validation and submit, and the
     * pickers start other screens or popups.
     */
    @OnClick({R.id.iv_back, R.id.btn_release, R.id.tv_select_song_place, R.id.tv_select_get_place, R.id.tv_select_work_place, R.id.tv_select_user_time, R.id.tv_select_info_exist_time, R.id.tv_select_reward_classify,R.id.tv_select_weight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_release:
                String rewardName = edtInputName.getText().toString();
                String rewardMoney = edtInputMoney.getText().toString();
                tvPlatformMoney.getText().toString();
                tvSelectWorkPlace.getText().toString();
                String userTime = tvSelectUserTime.getText().toString();
                String infoExistTime = tvSelectInfoExistTime.getText().toString();
                String mContent = edtInputWorkContent.getText().toString();
                String mContactName = edtInputContactName.getText().toString();
                String mContactPhone = edtInputContactPhone.getText().toString();
                // The checks run in this order and the first failure shows a toast and stops.
                // Weight is checked here for both types, ahead of the type-specific checks.
                if (("").equals(rewardName)){
                    ToastUtil.showToast("请输入悬赏名称！");
                }else if ("".equals(rewardMoney)){
                    ToastUtil.showToast("请输入悬赏金额！");
                }else if ("".equals(mContent)){
                    ToastUtil.showToast("请输入工作内容！");
                }else if ("".equals(mContactName)){
                    ToastUtil.showToast("请填写联系人姓名！");
                }else if ("".equals(mContactPhone)){
                    ToastUtil.showToast("请填写联系人手机号！");
                }else if ("".equals(weight)){
                    ToastUtil.showToast("请选择重量！");
                }else {
                    // Members are filled only after the text checks pass. A later resubmit from
                    // the certification result reuses exactly these values.
                    title = rewardName;
                    // The money text becomes salary and also drives platformFee. For example, "25"
                    // gives salary 25 and platformFee 2.5.
                    salary = Float.parseFloat(String.valueOf(rewardMoney));
                    contact = mContactName;
                    mobile = mContactPhone;
                    content = mContent;
                    platformFee = (float) (salary*0.1);


                    // Type 2 sends an empty workDate and does not require user time or existence
                    // time.
                    if(type ==2){//跑腿
                        workDate = "";
                        // Category 2 needs both drop-off (receipt) and pickup (receive) provinces.
                        // Any other category needs the work-place province.
                        if (categoryId == 2) {//同城跑腿
                            if("".equals(receiptProvince)){
                                ToastUtil.showToast("请选择送件地点！");
                            }else if ("".equals(receiveProvince)){
                                ToastUtil.showToast("请选择取件地点！");
                            }else {
                                // An auth state of 0 or 1 redirects to certification with request
                                // code 77 instead of submitting. Any other value submits right
                                // away.
                                if (ConstantInfo.isAuthType == 1||ConstantInfo.isAuthType ==0){//未认证，跳转到实名认证
                                    ToastUtil.showToast("请先去进行个人实名认证吧！");
                                    Intent i = new Intent(this,PersonalCertificationActivity.class);
                                    i.putExtra("type",1);
                                    startActivityForResult(i,77);
                                }else {
                                    // The result comes back through releaseRewardTaskSuccess or
                                    // releaseRewardTaskFailed.
                                    rewardPresenter.releaseRewardTask(type, categoryId, city, contact, content, detailAddress, existMinute, latitude, longitude,
                                            mobile, platformFee, province, region, salary, street, title, workDate,
                                            receiptAddress, receiptCity, receiptLatitude, receiptLongitude, receiptProvince, receiptRegion, receiptStreet, receiveAddress, receiveCity, receiveLatitude, receiveLongitude, receiveProvince, receiveRegion, receiveStreet,weight);

                                }
                            }
                        }else {
                            if("".equals(province)){
                                ToastUtil.showToast("请选择工作地点！");
                            }else {
                                if (ConstantInfo.isAuthType == 1||ConstantInfo.isAuthType ==0){//未认证，跳转到实名认证
                                    ToastUtil.showToast("请先去进行个人实名认证吧！");
                                    Intent i = new Intent(this,PersonalCertificationActivity.class);
                                    i.putExtra("type",1);
                                    startActivityForResult(i,77);
                                }else {
                                    rewardPresenter.releaseRewardTask(type, categoryId, city, contact, content, detailAddress, existMinute, latitude, longitude,
                                            mobile, platformFee, province, region, salary, street, title, workDate,
                                            receiptAddress, receiptCity, receiptLatitude, receiptLongitude, receiptProvince, receiptRegion, receiptStreet, receiveAddress, receiveCity, receiveLatitude, receiveLongitude, receiveProvince, receiveRegion, receiveStreet,weight);

                                }
                            }
                        }
                    }else {//代招
                        // workDate is taken from the label before the check. While the label still
                        // shows its prompt text, no time has been picked, and the next line
                        // rejects it.
                        workDate = userTime;
                        if ("请选择用工时间".equals(userTime)){
                            ToastUtil.showToast("请选择用工时间！");
                        }else if ("请选择信息存在时间".equals(infoExistTime)){
                            ToastUtil.showToast("请选择信息存在时间！");
                        }else {
                            // Same address and certification rules as the type 2 branch, reached
                            // only once both time labels are set.
                            if (categoryId == 2) {//同城跑腿
                                if("".equals(receiptProvince)){
                                    ToastUtil.showToast("请选择送件地点！");
                                }else if ("".equals(receiveProvince)){
                                    ToastUtil.showToast("请选择取件地点！");
                                }else {
                                    if (ConstantInfo.isAuthType == 1||ConstantInfo.isAuthType ==0){//未认证，跳转到实名认证
                                        ToastUtil.showToast("请先去进行个人实名认证吧！");
                                        Intent i = new Intent(this,PersonalCertificationActivity.class);
                                        i.putExtra("type",1);
                                        startActivityForResult(i,77);
                                    }else {
                                        rewardPresenter.releaseRewardTask(type, categoryId, city, contact, content, detailAddress, existMinute, latitude, longitude,
                                                mobile, platformFee, province, region, salary, street, title, workDate,
                                                receiptAddress, receiptCity, receiptLatitude, receiptLongitude, receiptProvince, receiptRegion, receiptStreet, receiveAddress, receiveCity, receiveLatitude, receiveLongitude, receiveProvince, receiveRegion, receiveStreet,weight);

                                    }
                                }
                            }else {
                                if("".equals(province)){
                                    ToastUtil.showToast("请选择工作地点！");
                                }else {
                                    if (ConstantInfo.isAuthType == 1||ConstantInfo.isAuthType ==0){//未认证，跳转到实名认证
                                        ToastUtil.showToast("请先去进行个人实名认证吧！");
                                        Intent i = new Intent(this,PersonalCertificationActivity.class);
                                        i.putExtra("type",1);
                                        startActivityForResult(i,77);
                                    }else {
                                        rewardPresenter.releaseRewardTask(type, categoryId, city, contact, content, detailAddress, existMinute, latitude, longitude,
                                                mobile, platformFee, province, region, salary, street, title, workDate,
                                                receiptAddress, receiptCity, receiptLatitude, receiptLongitude, receiptProvince, receiptRegion, receiptStreet, receiveAddress, receiveCity, receiveLatitude, receiveLongitude, receiveProvince, receiveRegion, receiveStreet,weight);

                                    }
                                }
                            }
                        }
                    }
                }
                break;
            // The request codes are 21 for work place, 31 for drop-off and 30 for pickup. All
            // three use the same location screen and are handled in onActivityResult with result
            // code 22.
            case R.id.tv_select_work_place:
                Intent i = new Intent(this,SelectLocationActivity.class);
                startActivityForResult(i,21);
                break;
            case R.id.tv_select_song_place://专业跑腿-送件地点
                Intent j = new Intent(this,SelectLocationActivity.class);
                startActivityForResult(j,31);
                break;
            case R.id.tv_select_get_place://专业跑腿-取件地点
                Intent k = new Intent(this,SelectLocationActivity.class);
                startActivityForResult(k,30);
                break;
            case R.id.tv_select_user_time:
                // The picker is rebuilt so its start bound is the current moment. The label is
                // passed as the view that onTimeSelect receives and writes into.
                initSelectDateTime();
                pvTime.show(tvSelectUserTime);
                break;
            case R.id.tv_select_weight:
                // Tapping does nothing until the config has loaded, because the weight list comes
                // from it.
                if (mRewardConfigBean !=null){
                    popSelectorWeight(mRewardConfigBean.getData().getWeights());
                }
                break;
            case R.id.tv_select_info_exist_time:
                popInfoExitTime();
                break;
            case R.id.tv_select_reward_classify:
                // The category screen is told its caller with "rewardRelease" and receives the
                // loaded config. Its result is read under request 20, result 11.
                Intent intent1 = new Intent(this,MoreTeamIndustryActivity.class);
                intent1.putExtra("type","rewardRelease");
                intent1.putExtra("rewardConfigBean",mRewardConfigBean);
                startActivityForResult(intent1,20);
                break;
        }
    }
    /**
     * 时间选择器
     */
    private void initSelectDateTime() {

        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        int year1 = selectedDate.get(Calendar.YEAR);
        int month1 = selectedDate.get(Calendar.MONTH);
        int day1 = selectedDate.get(Calendar.DAY_OF_MONTH);

        Date date1 = new Date();

        Calendar startDate = Calendar.getInstance();
        // set(y, m, d) keeps the current hour and minute from getInstance, so the lower bound is
        // the present moment, not midnight.
        startDate.set(year1,month1,day1);
        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based, so 11 is December.
        endDate.set(2100,11,28);
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // v is the view given to show(), here the user-time label, so the chosen time is
                // written straight into it.
                TextView btn = (TextView) v;
                btn.setText(getTimes(date));
            }
        })
                .setType(new boolean[]{false, false, false, true, true, false})
                .setLabel("年","月","日","时","分","")
                .isCenterLabel(true)
                .setDividerColor(getResources().getColor(R.color.divide))
                .setLineSpacingMultiplier(2f)
                .setTextColorCenter(getResources().getColor(R.color.textColor))//设置选中项文字颜色
                .setTextColorOut(getResources().getColor(R.color.textColorTwo))//设置没有被选中项文字的颜色
                .setDate(selectedDate)
                .setRangDate(startDate,endDate)
                .setDecorView(null)//非dialog模式下,设置ViewGroup, pickerview将会add到这个ViewGroup中
                .build();
    }

    /**
     * Formats as "yyyy-MM-dd HH:mm" with a 24-hour, zero-padded time. For example, 9:05 in the
     * evening gives a time part of "21:05". Type 1 submits this string as workDate.
     */
    private String getTimes(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return formatter.format(date);
    }

    /**
     * 重量
     * @param experienceOrEducationOrSalaryData
     */
    @SuppressLint("WrongConstant")
    public void popSelectorWeight(List<String> experienceOrEducationOrSalaryData) {
        // 利用layoutInflater获得View
        popWeight = new PopupWindow();
        LayoutInflater inflater = LayoutInflater.from(this);
        View convertView = inflater.inflate(R.layout.pop_select_education_salary, null);

        TextView tvCancel = (TextView) convertView.findViewById(R.id.tv_cancel);
        TextView tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
        TextView tvDone = (TextView) convertView.findViewById(R.id.tv_done);
        WheelView qzWheelView = (WheelView) convertView.findViewById(R.id.qz_wheelView);

        tvTitle.setText("请选择悬赏任务的重量");

        qzWheelView.setItems(experienceOrEducationOrSalaryData);
        qzWheelView.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        qzWheelView.setOnWheelListener(new WheelView.OnWheelListener() {
            public void onSelected(boolean isUserScroll, int index, String item) {
                // weight changes on every wheel selection, even before Done. Cancel only
                // dismisses, so weight keeps the last value the wheel reported while the label
                // stays unchanged.
                weight = item;
            }
        });

        tvDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvSelectWeight.setText(weight);
                popWeight.dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popWeight.dismiss();
            }
        });

        /* 设置弹出窗体的宽 */
        popWeight.setContentView(convertView);
        // The popup width is the screen width cached in MyApplication.
        popWeight.setWidth(MyApplication.screenWidth);
        popWeight.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A non-null, transparent background lets the outside-touchable setting dismiss the popup
        // on a tap outside it.
        popWeight.setBackgroundDrawable(new ColorDrawable(0));
        popWeight.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        // This call replaces the mode set on the line above, so resize is the mode that applies.
        popWeight.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popWeight.setTouchable(true);
        popWeight.setOutsideTouchable(true);
        popWeight.setAnimationStyle(R.style.style_down_to_up_animation);
        // Dims the activity to 30% alpha while the popup is open. poponDismissListener sets it
        // back to 1 on dismiss.
        backgroundAlpha(0.3f);
        popWeight.setFocusable(true);
        // 设置好参数之后再show
        popWeight.showAtLocation(findViewById(R.id.ll_release), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        popWeight.setOnDismissListener(new poponDismissListener());

    }

    /**
     * 信息存在时间
     */
    @SuppressLint("WrongConstant")
    public void popInfoExitTime() {
        popInfoExit = new PopupWindow();
        LayoutInflater inflater = LayoutInflater.from(this);
        View convertView = inflater.inflate(R.layout.exit_pop_info, null);

        // A local field from the popup layout. It only shares its name with the activity's money
        // field.
        EditText edtInputMoney = (EditText) convertView.findViewById(R.id.edt_input_money);
        Button btnConfirm = (Button) convertView.findViewById(R.id.btn_confirm);

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm rejects an empty field and otherwise shows the typed number followed by
                // the minutes unit, then closes.
                String time = edtInputMoney.getText().toString();
                if ("".equals(time)){
                    ToastUtil.showToast("请输入信息存在时间！");
                }else {
                    tvSelectInfoExistTime.setText(time+"分钟");
                    popInfoExit.dismiss();
                }
            }
        });
        edtInputMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Parses the typed minutes into existMinute. Any value above 180 (three hours)
                // clears the field, so Confirm's empty check then refuses it.
                int times=0;
                if(!"".equals(editable.toString())){
                    times= Integer.parseInt(editable.toString());
                    existMinute = times;
                }
                if (times >180){
                    ToastUtil.showToast("信息存在时间最长不能超过3小时，请重新输入！");
                    editable.clear();
                }
            }
        });

        /* 设置弹出窗体的宽 */
        popInfoExit.setContentView(convertView);
        popInfoExit.setWidth(MyApplication.screenWidth);
        popInfoExit.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popInfoExit.setBackgroundDrawable(new ColorDrawable(0));
        popInfoExit.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        popInfoExit.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popInfoExit.setTouchable(true);
        popInfoExit.setOutsideTouchable(true);
        popInfoExit.setAnimationStyle(R.style.style_down_to_up_animation);
        backgroundAlpha(0.3f);
        popInfoExit.setFocusable(true);
        // 设置好参数之后再show
        popInfoExit.showAtLocation(findViewById(R.id.ll_release), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        popInfoExit.setOnDismissListener(new poponDismissListener());

    }

    //定义支付方式
    public void popSelectPayType() {
        popPayType = new PopupWindow();
        LayoutInflater inflater = LayoutInflater.from(this);
        View convertView = inflater.inflate(R.layout.pop_pay_type, null);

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
                finish();
            }
        });
        rlWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ivSelectWechat.setVisibility(View.VISIBLE);
                finish();
            }
        });
        rlZhifubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ivSelectZhifubao.setVisibility(View.VISIBLE);
                finish();
            }
        });

        /* 设置弹出窗体的宽 */
        popPayType.setContentView(convertView);
        popPayType.setWidth(MyApplication.screenWidth);
        popPayType.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popPayType.setBackgroundDrawable(new ColorDrawable(0));
        popPayType.setTouchable(true);
        popPayType.setOutsideTouchable(true);
        popPayType.setAnimationStyle(R.style.style_down_to_up_animation);
        backgroundAlpha(0.3f);
        popPayType.setFocusable(true);
        // 设置好参数之后再show
        popPayType.showAtLocation(findViewById(R.id.ll_release), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        popPayType.setOnDismissListener(new poponDismissListener());
    }

    /**
     * 设置背景灰色
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * Shared by all three popups so each one restores full opacity however it is closed.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {

        @Override
        // 在dismiss中恢复透明度
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }

    /**
     * showProgress and hideProgress show and hide the loading dialog when RewardView is called.
     */
    @Override
    public void showProgress() {
        customDialog.show();
    }

    @Override
    public void hideProgress() {
        customDialog.dismiss();
    }

    @Override
    public void releaseRewardTaskSuccess(RewardReleaseSuccessBean rewardReleaseSuccessBean) {
        mRewardId = rewardReleaseSuccessBean.getData().getId();
        mPayPrice = rewardReleaseSuccessBean.getData().getPayPrice();
        //跳转到支付收银台
        Intent intent = new Intent(this,PayCheckStandActivity.class);
        intent.putExtra("taskId",mRewardId);
        intent.putExtra("payMoney",mPayPrice);
        intent.putExtra("type",2);
        startActivityForResult(intent,110);
    }

    @Override
    public void releaseRewardTaskFailed(String msg) {
        if (!TextUtils.isEmpty(msg)){
            ToastUtil.showToast(msg);
        }
    }

    @Override
    public void getRewardConfigSuccess(RewardConfigBean rewardConfigBean) {
        mRewardConfigBean = rewardConfigBean;
    }

    /**
     * The config stays null, so the weight picker keeps ignoring taps.
     */
    @Override
    public void getRewardConfigFailed(String msg) {

    }

    /**
     * This and the callbacks below are required by RewardView, but this screen needs only the
     * release and config replies, so they do nothing.
     */
    @Override
    public void getRewardListDataSuccess(RewardListBean mRewardListBean) {

    }

    @Override
    public void getRewardListDataFailed(String msg) {

    }

    @Override
    public void getAllRewardListDataSuccess(AllRewardBean mRewardListBean) {

    }

    @Override
    public void getAllRewardListDataFailed(String msg) {

    }

    @Override
    public void getRewardDetailSuccess(RewardDetailBean mRewardDetailBean) {

    }

    @Override
    public void getRewardDetailFailed(String msg) {

    }

    @Override
    public void rewardReceivedSuccess(String msg) {

    }

    @Override
    public void rewardReceivedFailed(String msg) {

    }

    @Override
    public void getReleasedRewardOrderSuccess(RewardOrderBean rewardOrderBean) {

    }

    @Override
    public void getReleasedRewardOrderFailed(String msg) {

    }

    @Override
    public void rewardConfirmSignOrOffSuccess(String msg) {

    }

    @Override
    public void rewardConfirmSignOrOffFailed(String msg) {

    }

    @Override
    public void rewardUserSignOrOffSuccess(String msg) {

    }

    @Override
    public void rewardUserSignOrOffFailed(String msg) {

    }

    @Override
    public void promptSuccess(String msg) {

    }

    @Override
    public void promptFailed(String msg) {

    }

    @Override
    public void getSpecialWorkersSuccess(SpecialWorkerBean mSpecialWorkerBean) {

    }

    @Override
    public void getSpecialWorkersFailed(String msg) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 20&&resultCode == 11){//行业(分类)
            String classifyName = data.getStringExtra("classifyName");
            categoryId = data.getIntExtra("classifyId", 0);
            // Category 2 shows the pickup and drop-off rows and hides the work-place row and its
            // divider. Any other id restores the work-place layout.
            if (categoryId == 2){//专业跑腿-同城跑腿
                llPaotuiShow.setVisibility(View.VISIBLE);
                rlWorkPosition.setVisibility(View.GONE);
                vWorkPosition.setVisibility(View.GONE);
            }else {
                llPaotuiShow.setVisibility(View.GONE);
                rlWorkPosition.setVisibility(View.VISIBLE);
                vWorkPosition.setVisibility(View.VISIBLE);
            }
            tvSelectRewardClassify.setText(classifyName);
        }else if (requestCode == 21&&resultCode == 22){//工作地点
             // Work-place fields are filled from the location screen. The label joins region and
             // street, then a space and the detail address.
             province = data.getStringExtra("province");
             city = data.getStringExtra("city");
             region = data.getStringExtra("area");
             street = data.getStringExtra("streetName");
             latitude = String.valueOf(data.getDoubleExtra("lat",0d));
             longitude = String.valueOf(data.getDoubleExtra("lon",0d));
             detailAddress = data.getStringExtra("address");
            tvSelectWorkPlace.setText(region+street+" "+detailAddress);
        }else if (requestCode == 110&& resultCode == 120){//支付完成
            // Result code 34 reports a paid release to the screen that opened this one, before
            // closing.
            setResult(34);
            finish();
        }else if (requestCode == 77&& resultCode == 88){//实名认证
            // Marks the user as certified both in memory and in saved preferences, so later
            // submits skip the redirect. commit writes synchronously.
            ConstantInfo.isAuthType = 2;
            SharedPreferences.Editor editor = MyApplication.getSharedreferences().edit();
            editor.putInt("isAuthType",2);
            editor.commit();
            // Resubmits with the values captured when Release was tapped, because the click
            // handler filled the members before redirecting.
            rewardPresenter.releaseRewardTask(type, categoryId, city, contact, content, detailAddress, existMinute, latitude, longitude,
                    mobile, platformFee, province, region, salary, street, title, workDate,
                    receiptAddress, receiptCity, receiptLatitude, receiptLongitude, receiptProvince, receiptRegion, receiptStreet, receiveAddress, receiveCity, receiveLatitude, receiveLongitude, receiveProvince, receiveRegion, receiveStreet,weight);

        }else if (requestCode == 30&&resultCode == 22){//取件地点
            // Pickup address comes from request 30. The receive fields are checked as the pickup
            // location.
            receiveProvince = data.getStringExtra("province");
            receiveCity = data.getStringExtra("city");
            receiveRegion = data.getStringExtra("area");
            receiveStreet = data.getStringExtra("streetName");
            receiveLatitude = String.valueOf(data.getDoubleExtra("lat",0d));
            receiveLongitude = String.valueOf(data.getDoubleExtra("lon",0d));
            receiveAddress = data.getStringExtra("address");
            tvSelectGetPlace.setText(receiveRegion+receiveStreet+" "+receiveAddress);
        }else if (requestCode == 31&&resultCode == 22){//送件地点
            // Drop-off address comes from request 31. The receipt fields are checked as the
            // drop-off location.
            receiptProvince = data.getStringExtra("province");
            receiptCity = data.getStringExtra("city");
            receiptRegion = data.getStringExtra("area");
            receiptStreet = data.getStringExtra("streetName");
            receiptLatitude = String.valueOf(data.getDoubleExtra("lat",0d));
            receiptLongitude = String.valueOf(data.getDoubleExtra("lon",0d));
            receiptAddress = data.getStringExtra("address");
            tvSelectSongPlace.setText(receiptRegion+receiptStreet+" "+receiptAddress);
        }
    }
}
