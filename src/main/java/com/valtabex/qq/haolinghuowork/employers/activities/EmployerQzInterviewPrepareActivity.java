/*
 * Lets an employer fill in and send an interview notice, or an onboarding notice when the
 * launching intent passes type 2, for one signed-up applicant. init fills the contact fields and a
 * checkbox grid of material labels from intent extras. A date-time picker and a location screen
 * supply the time and place. The submit button checks the fields in a fixed order and hands every
 * value to EmployerQZSignPresenter, whose prepare-material callbacks close or keep the screen. The
 * label adapter and the submit handler share mSelectLabelData, which holds the labels currently
 * ticked.
 */
package com.valtabex.qq.haolinghuowork.employers.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.base.BaseOneActivity;
import com.valtabex.qq.haolinghuowork.service.model.EmployerQZSignUserBean;
import com.valtabex.qq.haolinghuowork.service.model.EmployerQZSignUserDetailBean;
import com.valtabex.qq.haolinghuowork.service.model.EmployerReleasedQZDetailBean;
import com.valtabex.qq.haolinghuowork.service.model.EmployerReleasedQZListBean;
import com.valtabex.qq.haolinghuowork.service.model.InterViewPayDoneBean;
import com.valtabex.qq.haolinghuowork.service.presenter.EmployerQZSignPresenter;
import com.valtabex.qq.haolinghuowork.service.view.EmployerQZSignView;
import com.valtabex.qq.haolinghuowork.ui.activities.SelectLocationActivity;
import com.valtabex.qq.haolinghuowork.ui.widgets.CommonDialog;
import com.valtabex.qq.haolinghuowork.ui.widgets.MyGridView;
import com.valtabex.qq.haolinghuowork.utils.CustomDialog;
import com.valtabex.qq.haolinghuowork.utils.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class EmployerQzInterviewPrepareActivity extends BaseOneActivity implements EmployerQZSignView{
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_interview_contact)
    EditText etInterviewContact;
    @BindView(R.id.et_interview_contact_phone)
    EditText etInterviewContactPhone;
    @BindView(R.id.gv_material_label)
    MyGridView gvMaterialLabel;
    @BindView(R.id.tv_select_interview_time)
    TextView tvSelectInterviewTime;
    @BindView(R.id.tv_select_interview_place)
    TextView tvSelectInterviewPlace;
    @BindView(R.id.edt_input_content)
    EditText edtInputContent;
    @BindView(R.id.change_tv_interview)
    TextView changeTvInterview;
    @BindView(R.id.change_interview_time)
    TextView changeInterviewTime;
    @BindView(R.id.change_material)
    TextView changeMaterial;
    /**
     * Built again on each time-field click by initSelectDateTime, so it always opens on the
     * current moment.
     */
    private TimePickerView pvTime;
    /**
     * Every label offered in the grid, split from the comma-separated "labels" extra; the adapter
     * shows exactly this list.
     */
    private List<String> mLabelList;      //标签数据
    /**
     * Labels the user has ticked, kept in tick order; checkbox listeners add and remove entries,
     * and the submit handler joins them with commas.
     */
    private List<String> mSelectLabelData;
    private CustomDialog customDialog;
    private EmployerQZSignPresenter employerQZSignPresenter;
    /**
     * Passed unchanged as the first argument of the notice request; it defaults to 0 when the
     * intent has no "id" extra.
     */
    private int id;
    private int type; //1面试2：入职
    private String interviewUserName = "";
    private String interviewUserPhone = "";
    private String interviewLabel = "";
    /**
     * Stays "" until a place comes back from the location screen, so the submit check uses it to
     * tell whether a place was picked; once set it is the decimal text of a double.
     */
    private String interviewLatitude = "";
    private String interviewLongitude = "";
    private String interviewWorkAddress = "";
    private String interviewContent = "";
    private String interviewDate = "";
    @Override
    protected int getLayoutId() {
        return R.layout.activity_employer_interview_prepare;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Default title for the interview case; the type 2 branch below overwrites it and the
        // other labels.
        tvTitle.setText("面试准备");
        mLabelList = new ArrayList<>();
        mSelectLabelData = new ArrayList<>();
        if (getIntent() != null) {
            id = getIntent().getIntExtra("id",id);
            type = getIntent().getIntExtra("type",0);
            interviewUserName = getIntent().getStringExtra("contactName");
            interviewUserPhone = getIntent().getStringExtra("contactPhone");
            interviewLabel = getIntent().getStringExtra("labels");
            etInterviewContact.setText(interviewUserName);
            etInterviewContactPhone.setText(interviewUserPhone);
            // Arrays.asList gives a fixed-size list, which is fine here because only
            // mSelectLabelData is ever changed.
            mLabelList = Arrays.asList(interviewLabel.split(","));
            LabelAdapter adapter = new LabelAdapter(mLabelList);
            gvMaterialLabel.setAdapter(adapter);
            if(type==2){
                tvTitle.setText("入职准备");
                changeInterviewTime.setText("入职时间");
                changeTvInterview.setText("入职地点");
                changeMaterial.setText("入职准备材料");
                tvSelectInterviewTime.setHint("请选择入职时间");
                etInterviewContact.setHint("请输入入职联系人");
                etInterviewContactPhone.setHint("请输入入职联系电话");
                tvSelectInterviewPlace.setText("请选择入职地址");
                edtInputContent.setHint("请输入入职准备");
            }
        }
        customDialog = new CustomDialog(this, R.style.CustomDialog);
        // The presenter is created, started with onCreate, and only then given this view, so its
        // callbacks reach this activity.
        employerQZSignPresenter = new EmployerQZSignPresenter(this);
        employerQZSignPresenter.onCreate();
        employerQZSignPresenter.attachView(this);
    }

    @OnClick({R.id.iv_back, R.id.tv_select_interview_time,R.id.tv_select_interview_place,R.id.btn_notice_interview})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                exitPop();
                break;
            case R.id.tv_select_interview_time:   //选择时间
                // The picker shows its choice in the view passed to show, and the callback writes
                // the formatted time into that view.
                initSelectDateTime();
                pvTime.show(tvSelectInterviewTime);
                break;
            case R.id.tv_select_interview_place:  //选择面试地点
                Intent intent = new Intent(this, SelectLocationActivity.class);
                // Request code 21 is matched in onActivityResult, together with result code 22.
                startActivityForResult(intent, 21);
                break;
            case R.id.btn_notice_interview:   //通知面试

                interviewUserName = etInterviewContact.getText().toString();
                interviewUserPhone = etInterviewContactPhone.getText().toString();
                interviewContent = edtInputContent.getText().toString();
                // Joins the ticked labels with a trailing comma, then cuts the last character:
                // ["A","B"] becomes "A,B," and then "A,B", and a single "A" becomes "A," then "A".
                // With nothing ticked the builder is empty and the label is "".
                StringBuilder strBuild = new StringBuilder();
                for (int i = 0; i < mSelectLabelData.size(); i++) {
                    strBuild.append(mSelectLabelData.get(i)).append(",");
                }
                if (strBuild.toString().length() > 1) {
                    interviewLabel = strBuild.toString().substring(0,strBuild.toString().length() - 1);
                } else {
                    interviewLabel = "";
                }
                interviewDate = tvSelectInterviewTime.getText().toString();
                // Checks run in this order and stop at the first gap: time, contact name, contact
                // phone, preparation text, place. For the time and text checks, a type other than
                // 1 or 2 shows no toast.
                if ("".equals(interviewDate)) {
                    if(type==1){
                        ToastUtil.showToast("请选择面试时间！");
                    }else if(type==2){
                        ToastUtil.showToast("请选择入职时间！");
                    }
                } else if ("".equals(interviewUserName)) {
                    ToastUtil.showToast("请输入联系人姓名！");
                } else if ("".equals(interviewUserPhone)) {
                    ToastUtil.showToast("请输入联系人电话！");
                } else if ("".equals(interviewContent)) {
                    if(type==1){
                        ToastUtil.showToast("请输入面试需要准备的材料！");
                    }else if(type==2){
                        ToastUtil.showToast("请输入入职需要准备的材料！");
                    }
                } else if ("".equals(interviewLatitude)) {
                    if(type==1){
                        ToastUtil.showToast("请选择面试地址！");
                    }else{
                        ToastUtil.showToast("请选择入职地址！");
                    }

                } else {
                    // The request goes out only after every check passes; its outcome arrives in
                    // prepareInterviewMaterialSuccess or prepareInterviewMaterialFailed.
                    employerQZSignPresenter.employerInviteInterviewNotice(id, interviewContent, interviewDate, interviewLabel, interviewLatitude, interviewLongitude, interviewUserName, interviewUserPhone, interviewWorkAddress,type);
                }
                break;
        }
    }
    //退出该页面提示
    public void exitPop() {
        if(type==1){
            new CommonDialog.Builder(this)
                    .setCanceledOnTouchOutside(false)
                    .setTitle("友情提示")
                    .setMessage("您还没有通知求职者面试，如果退出将没办法通知求职者面试，确定退出当前页面吗？")
                    .setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    })
                    .setNegativeButton("取消", null)
                    .show();
        }else{
            new CommonDialog.Builder(this)
                    .setCanceledOnTouchOutside(false)
                    .setTitle("友情提示")
                    .setMessage("您还没有通知求职者入职，如果退出将没办法通知求职者入职，确定退出当前页面吗？")
                    .setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    })
                    .setNegativeButton("取消", null)
                    .show();
        }

    }

    /**
     * Limits the choice from today up to 28 December 2100, since Calendar months start at 0 and 11
     * is December. Because set(year, month, day) leaves the time-of-day fields alone, startDate
     * keeps the current hour and minute. Only year, month, day, hour and minute wheels are shown.
     */
    private void initSelectDateTime() {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        int curYear = selectedDate.get(Calendar.YEAR);
        int curMonth = selectedDate.get(Calendar.MONTH);
        int curDay = selectedDate.get(Calendar.DAY_OF_MONTH);
        Date curDate = new Date();


        Calendar startDate = Calendar.getInstance();
        startDate.set(curYear, curMonth, curDay);
        //结束时间
        Calendar endDate = Calendar.getInstance();
        endDate.set(2100, 11, 28);
        //时间选择器
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                TextView btn = (TextView) v;
                btn.setText(getTimes(date));
            }
        })
                //年月日时分秒的显示与否
                .setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "")
                .isCenterLabel(true)//只显示中间选中项的label文字
                .setDividerColor(getResources().getColor(R.color.divide))
                .setLineSpacingMultiplier(2.0f)//设置两横线之间的间隔倍数
                .setTextColorCenter(getResources().getColor(R.color.textColor))
                .setTextColorOut(getResources().getColor(R.color.textColorTwo))
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setDecorView(null)
                .build();
    }

    /**
     * Produces text such as "yyyy-MM-dd HH:mm" with the zero-padded 24-hour time; the submit
     * handler sends this text unchanged as the interview date.
     */
    private String getTimes(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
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
     * The view interface calls for these callbacks; this screen reacts only to the
     * prepare-material results further down, so the others are left empty.
     */
    @Override
    public void getReleasedQzTaskSuccess(EmployerReleasedQZListBean releasedQZListBean) {

    }

    @Override
    public void getReleasedQzTaskFailed(String msg) {

    }

    @Override
    public void getReleasedQzTaskDetailSuccess(EmployerReleasedQZDetailBean releasedQZDetailBean) {

    }

    @Override
    public void getReleasedQzTaskDetailFailed(String msg) {

    }

    @Override
    public void closeOrOpenPositionSuccess(String msg) {

    }

    @Override
    public void closeOrOpenPositionFailed(String msg) {

    }

    @Override
    public void getQzSignUserListSuccess(EmployerQZSignUserBean mEmployerQZSignUserBean) {

    }

    @Override
    public void getQzSignUserListFailed(String msg) {

    }

    @Override
    public void getQzSignUserDetailSuccess(EmployerQZSignUserDetailBean qzSignUserDetailBean) {

    }

    @Override
    public void getQzSignUserDetailFailed(String msg) {

    }

    @Override
    public void employerRefuseInterViewSuccess(String msg) {

    }

    @Override
    public void employerRefuseInterViewFailed(String msg) {

    }

    @Override
    public void inviteInterviewPaySuccess(InterViewPayDoneBean mInterViewPayDoneBean) {

    }

    @Override
    public void inviteInterviewPayFailed(String message) {

    }

    /**
     * Result code 102 tells the screen that launched this one that the notice went through.
     */
    @Override
    public void prepareInterviewMaterialSuccess(String msg) {
        ToastUtil.showToast(msg);
        setResult(102);
        finish();
    }

    @Override
    public void prepareInterviewMaterialFailed(String msg) {
        // A failure with an empty message stays silent and leaves the form open for another try.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(msg);
        }
    }

    @Override
    public void entryOrRefuseSuccess(InterViewPayDoneBean mInterViewPayDoneBean) {

    }

    @Override
    public void entryOrRefuseFailed(String msg) {

    }

    @Override
    public void confirmEntrySuccess(String msg) {

    }

    @Override
    public void confirmEntryFailed(String msg) {

    }

    @Override
    public void cancelPositionSuccess(String msg) {

    }

    @Override
    public void cancelPositionFailed(String msg) {

    }

    /**
     * Draws one checkbox per label and keeps each box's ticked state in step with
     * mSelectLabelData, not with the row view, so recycled rows show the right state.
     */
    private class LabelAdapter extends BaseAdapter {

        private List<String> mData;

        public LabelAdapter(List<String> mData) {
            this.mData = mData;
        }

        @Override
        public int getCount() {
            return null == mData ? 0 : mData.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns null; nothing in this file reads items through getItem.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses the row view and its holder when the grid hands back a recycled row, and
            // inflates a new one only when convertView is null.
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_material_label, parent, false);
                holder = new ViewHolder();
                holder.cbLabel = (CheckBox) convertView.findViewById(R.id.cb_label);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.cbLabel.setText(mData.get(position));
            // Clears the old listener before setChecked, because otherwise restoring the state of
            // a recycled row would fire the previous label's listener and add or remove the wrong
            // entry in mSelectLabelData.
            holder.cbLabel.setOnCheckedChangeListener(null);
            holder.cbLabel.setChecked(mSelectLabelData.contains(mData.get(position)));
            // A fresh listener is set on every bind, so a recycled row drops the listener of the
            // label it showed before, and shows this label's own check state.
            holder.cbLabel.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        mSelectLabelData.add(mData.get(position));
                    } else {
                        // Unticking removes the entries that match this label, comparing with
                        // equals.
                        for (int i = 0; i < mSelectLabelData.size(); i++) {
                            if (mData.get(position).equals(mSelectLabelData.get(i))) {
                                mSelectLabelData.remove(i);
                            }
                        }
                    }
                }
            });

            return convertView;
        }

        class ViewHolder {
            CheckBox cbLabel;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind resolves the @BindView fields and the @OnClick handler against the
        // activity's content view, so it has to run after super.onCreate.
        ButterKnife.bind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result from the location request that comes back with code 22 is used, so a
        // cancelled pick leaves the earlier place unchanged.
        if (requestCode == 21 && resultCode == 22) {
            String province = data.getStringExtra("area");
            String city = data.getStringExtra("streetName");
            // A missing coordinate becomes "0.0", not "", so after any accepted result the place
            // check in the submit handler passes.
            interviewLatitude = String.valueOf(data.getDoubleExtra("lat", 0.0));
            interviewLongitude = String.valueOf(data.getDoubleExtra("lon", 0.0));
            String area = data.getStringExtra("address");
            // Shown and sent as area, then street name, a space, then the detailed address; a
            // missing string extra shows up as "null" in the joined text.
            interviewWorkAddress = province + city + " " + area;
            tvSelectInterviewPlace.setText(interviewWorkAddress);
        }
    }

    @Override
    public void onBackPressed() {
        // Back never finishes the activity directly; it goes through the same confirm dialog as
        // the back icon.
        exitPop();
    }
}
