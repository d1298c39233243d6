/*
 * Shows the detail of one full-time position the employer has posted and lets them act on it. init
 * reads the position id from the launching intent and asks EmployerQZSignPresenter for the detail.
 * The presenter answers through the EmployerQZSignView callbacks, and
 * getReleasedQzTaskDetailSuccess fills every view and keeps the response in mReleasedQZDetailBean.
 * onViewClicked reads that stored response, so most buttons do nothing until the first detail has
 * arrived. Opening or closing the position requests the detail again to show the new status.
 * Cancelling, or a payment that returns result 120, closes the screen with result 120.
 */
package com.valtabex.qq.haolinghuowork.employers.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.base.BaseOneActivity;
import com.valtabex.qq.haolinghuowork.service.model.EmployerQZSignUserBean;
import com.valtabex.qq.haolinghuowork.service.model.EmployerQZSignUserDetailBean;
import com.valtabex.qq.haolinghuowork.service.model.EmployerReleasedQZDetailBean;
import com.valtabex.qq.haolinghuowork.service.model.EmployerReleasedQZListBean;
import com.valtabex.qq.haolinghuowork.service.model.InterViewPayDoneBean;
import com.valtabex.qq.haolinghuowork.service.presenter.EmployerQZSignPresenter;
import com.valtabex.qq.haolinghuowork.service.view.EmployerQZSignView;
import com.valtabex.qq.haolinghuowork.ui.activities.LookMoreQzInfoActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.PayCheckStandActivity;
import com.valtabex.qq.haolinghuowork.ui.adapters.LaborWorkPicAdapter;
import com.valtabex.qq.haolinghuowork.ui.widgets.MyGridView;
import com.valtabex.qq.haolinghuowork.utils.CustomDialog;
import com.valtabex.qq.haolinghuowork.utils.GlideUtil;
import com.valtabex.qq.haolinghuowork.utils.ToastUtil;

import java.util.Arrays;

/**
 * 雇主发布的全职item点击传过来的详情
 */
public class EmployerReleaseQzDetailActivity extends BaseOneActivity implements EmployerQZSignView {
    /**
     * Image loader for the company icon; created in init before any detail callback can reach it.
     */
    private GlideUtil glideUtil;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_salary_detail)
    TextView tvSalaryDetail;
    @BindView(R.id.tv_qz_job_name_detail)
    TextView tvQzJobNameDetail;
    @BindView(R.id.detail_qz_sign_nums)
    TextView detailQzSignNums;
    @BindView(R.id.tv_release_time)
    TextView tvReleaseTime;
    @BindView(R.id.tv_look_num)
    TextView tvLookNum;
    @BindView(R.id.tv_entry_money)
    TextView tvEntryMoney;
    @BindView(R.id.tv_work_place)
    TextView tvWorkPlace;
    @BindView(R.id.tv_education_require)
    TextView tvEducationRequire;
    @BindView(R.id.tv_work_experience_require)
    TextView tvWorkExperienceRequire;
    @BindView(R.id.tv_qz_work_release)
    TextView tvQzWorkRelease;
    @BindView(R.id.tv_work_qz_describe)
    TextView tvWorkQzDescribe;
    @BindView(R.id.gv_qz_work_picture)
    MyGridView gvQzWorkPicture;
    @BindView(R.id.qz_company_icon)
    ImageView qzCompanyIcon;
    @BindView(R.id.tv_qz_company_name)
    TextView tvQzCompanyName;
    @BindView(R.id.tv_company_desc)
    TextView tvCompanyDesc;
    @BindView(R.id.tv_company_size)
    TextView tvCompanySize;
    @BindView(R.id.btn_opera_position)
    Button btnOperaPosition;
    @BindView(R.id.rl_reward)
    RelativeLayout rlReward;
    @BindView(R.id.btn_to_pay)
    Button btnToPay;
    @BindView(R.id.btn_cancel_position)
    Button btnCancelPosition;
    /**
     * Position id from the intent extra "id", or 0 when the extra is absent; used for the detail
     * request, the open/close request and the sign-up list screen.
     */
    private int id;
    @BindView(R.id.tv_qz_work_effectiveDate)
    TextView tvQzWorkEffectiveDate;
    @BindView(R.id.tv_work_qz_require)
    TextView tvWorkQzRequire;
    /**
     * Progress dialog that the presenter drives through showProgress and hideProgress; it must
     * exist before the first request is sent in init.
     */
    private CustomDialog customDialog;
    private EmployerQZSignPresenter employerQZSignPresenter;
    /**
     * Latest detail response, null until getReleasedQzTaskDetailSuccess runs; every click branch
     * that reads it checks for null first.
     */
    private EmployerReleasedQZDetailBean mReleasedQZDetailBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_employer_release_qz_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tvTitle.setText("全职详情");
        glideUtil = new GlideUtil();
        customDialog = new CustomDialog(this, R.style.CustomDialog);
        if (getIntent() != null) {
            // A missing extra leaves id at 0, and that value is still sent to the presenter below.
            id = getIntent().getIntExtra("id", 0);
        }
        // The presenter is created, started and given this view before the first request, so its
        // callbacks have a view to call; onDestroy stops it again.
        employerQZSignPresenter = new EmployerQZSignPresenter(this);
        employerQZSignPresenter.onCreate();
        employerQZSignPresenter.attachView(this);
        employerQZSignPresenter.getEmployerReleasedTaskDetail(id);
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
     * Part of the shared view interface; this screen never starts the list request, so the body
     * stays empty, as do the other empty callbacks below.
     */
    @Override
    public void getReleasedQzTaskSuccess(EmployerReleasedQZListBean releasedQZListBean) {

    }

    @Override
    public void getReleasedQzTaskFailed(String msg) {

    }

    @Override
    public void getReleasedQzTaskDetailSuccess(EmployerReleasedQZDetailBean releasedQZDetailBean) {
        // Order status 1 swaps the open/close button for the pay button; any other status only
        // hides the pay button and leaves the open/close button as it was.
        if (releasedQZDetailBean.getData().getOrderStatus().getValue() == 1) {
            btnToPay.setVisibility(View.VISIBLE);
            btnOperaPosition.setVisibility(View.GONE);
        } else {
            btnToPay.setVisibility(View.GONE);
        }
        // Stored before the views are filled, so the click handlers always act on the newest
        // response, including one reloaded after closeOrOpenPositionSuccess.
        mReleasedQZDetailBean = releasedQZDetailBean;
        tvSalaryDetail.setText(releasedQZDetailBean.getData().getSalary() + "元/月");//工资
        tvQzJobNameDetail.setText(releasedQZDetailBean.getData().getJobName());//职位名称
        detailQzSignNums.setText("已报名 " + releasedQZDetailBean.getData().getEnrollNum() + "人");//报名人数
        tvReleaseTime.setText("发布时间：" + releasedQZDetailBean.getData().getCreateTime());//发布时间
        // The empty-string concatenation makes the count a String, so the text overload of setText
        // is used rather than the resource-id one.
        tvLookNum.setText(releasedQZDetailBean.getData().getBrowseNum() + "");//浏览人数
        tvQzWorkEffectiveDate.setText(releasedQZDetailBean.getData().getEffectiveDate());//有效期
        tvWorkQzRequire.setText(releasedQZDetailBean.getData().getRequireCondition());//求职要求
        // A null reward hides the whole reward row; otherwise the amount is shown followed by the
        // yuan suffix.
        if (releasedQZDetailBean.getData().getReward() == null) {
            rlReward.setVisibility(View.GONE);
        } else {
            tvEntryMoney.setText(releasedQZDetailBean.getData().getReward() + "元");//入职奖励
        }
        tvWorkPlace.setText(releasedQZDetailBean.getData().getWorkAddress());//工作地点
        tvEducationRequire.setText(releasedQZDetailBean.getData().getEduLevel());//学历要求
        tvWorkExperienceRequire.setText(releasedQZDetailBean.getData().getWorkYear());//工作经验
        tvQzWorkRelease.setText(releasedQZDetailBean.getData().getReleaseName() + " " + releasedQZDetailBean.getData().getReleasePhone());//发布人以及联系方式
        tvWorkQzDescribe.setText(releasedQZDetailBean.getData().getDescription());//职位描述
        // Images arrive as one comma-separated string; for example "a.jpg,b.jpg" becomes a
        // two-item list for the grid. A null or empty string leaves the grid without a new
        // adapter.
        if (releasedQZDetailBean.getData().getImages() != null && !"".equals(releasedQZDetailBean.getData().getImages())) {
            LaborWorkPicAdapter laborWorkPicAdapter = new LaborWorkPicAdapter(this, Arrays.asList(releasedQZDetailBean.getData().getImages().split(",")));
            gvQzWorkPicture.setAdapter(laborWorkPicAdapter);
        }
        glideUtil.attach(qzCompanyIcon).loadRectangleWithNull(releasedQZDetailBean.getData().getCompanyHeadImage(), this);//企业头像
        tvQzCompanyName.setText(releasedQZDetailBean.getData().getCompanyName());//企业名称
        tvCompanyDesc.setText(releasedQZDetailBean.getData().getCompanyIntroduce());//企业简介
        tvCompanySize.setText("公司规模：" + releasedQZDetailBean.getData().getCompanySize());
        // Statuses 2 and 3 set the open/close label that onViewClicked maps back to a request.
        // Status 4 hides the open/close and cancel buttons, and the pay button is already hidden
        // above, so no action button remains.
        if (releasedQZDetailBean.getData().getOrderStatus().getValue() == 2) {
            btnOperaPosition.setText("关闭职位");
        } else if (releasedQZDetailBean.getData().getOrderStatus().getValue() == 3) {
            btnOperaPosition.setText("开放职位");
        } else if (releasedQZDetailBean.getData().getOrderStatus().getValue() == 4) {
            btnOperaPosition.setVisibility(View.GONE);
            btnCancelPosition.setVisibility(View.GONE);
        }

    }

    @Override
    public void getReleasedQzTaskDetailFailed(String msg) {
        // TextUtils.isEmpty treats null and "" alike, so neither produces a toast.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(msg);
        }
    }

    @Override
    public void closeOrOpenPositionSuccess(String msg) {
        ToastUtil.showToast(msg);
        // Reloads the detail with the same id so the status, label and buttons match the change
        // just made.
        employerQZSignPresenter.getEmployerReleasedTaskDetail(id);
    }

    @Override
    public void closeOrOpenPositionFailed(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(msg);
        }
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

    @Override
    public void prepareInterviewMaterialSuccess(String msg) {

    }

    @Override
    public void prepareInterviewMaterialFailed(String msg) {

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
        ToastUtil.showToast(msg);
        // Hands result 120 back to the caller, the same code forwarded after a successful return
        // from the payment screen, then closes.
        setResult(120);
        finish();
    }

    @Override
    public void cancelPositionFailed(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(msg);
        }
    }

    /**
     * One handler for the six views wired up by the binding class; the view id picks the action.
     */
    @OnClick({R.id.iv_back, R.id.detail_qz_sign_nums, R.id.btn_opera_position, R.id.btn_to_pay, R.id.btn_cancel_position, R.id.look_more_qz_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel_position://取消职位
                if (mReleasedQZDetailBean != null) {
                    // Cancel sends the id from the detail response, while open/close and the
                    // sign-up list send the id from the launching intent.
                    employerQZSignPresenter.employerCancelPosition(mReleasedQZDetailBean.getData().getId());
                }
                break;
            case R.id.btn_opera_position://操作职位 == 开放还是关闭?
                if (mReleasedQZDetailBean != null) {
                    // The request's second argument follows the current status: status 2 sends 1
                    // and status 3 sends 2; any other status sends no request.
                    if (mReleasedQZDetailBean.getData().getOrderStatus().getValue() == 2) { //关闭职位,请求关闭职位接口
                        employerQZSignPresenter.openOrClosePosition(id, 1);
                    } else if (mReleasedQZDetailBean.getData().getOrderStatus().getValue() == 3) {//开放职位,请求开放职位接口
                        employerQZSignPresenter.openOrClosePosition(id, 2);
                    }

                }

                break;
            case R.id.btn_to_pay://支付
                if (mReleasedQZDetailBean != null) {
                    // Opens the payment screen with request code 110 so onActivityResult can
                    // recognise its answer; the extras carry the detail id, the pay price and type
                    // 3.
                    Intent intent1 = new Intent(this, PayCheckStandActivity.class);
                    intent1.putExtra("taskId", mReleasedQZDetailBean.getData().getId());
                    intent1.putExtra("payMoney", mReleasedQZDetailBean.getData().getPayPrice());
                    intent1.putExtra("type", 3);
                    startActivityForResult(intent1, 110);
                }
                break;
            case R.id.detail_qz_sign_nums://查看报名人
                // Needs only the intent id, so it works before the detail has loaded.
                Intent intent = new Intent(this, EmployerQzSignUserActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.look_more_qz_info:
                // The intent is started even when no detail has loaded yet; it then carries none
                // of the extras below.
                Intent intent2 = new Intent(this, LookMoreQzInfoActivity.class);
                if (mReleasedQZDetailBean != null) {
                    intent2.putExtra("bottomSalary", mReleasedQZDetailBean.getData().getBottomSalary());
                    intent2.putExtra("countSalary", mReleasedQZDetailBean.getData().getCountSalary());
                    intent2.putExtra("totalSalary", mReleasedQZDetailBean.getData().getTotalSalary());
                    intent2.putExtra("regionRequire", mReleasedQZDetailBean.getData().getRegionRequire());
                    intent2.putExtra("nationRequire", mReleasedQZDetailBean.getData().getNationRequire());
                    intent2.putExtra("restDay", mReleasedQZDetailBean.getData().getRestDay());
                    intent2.putExtra("overTime", mReleasedQZDetailBean.getData().getOverTime());
                    intent2.putExtra("overTimeSalary", mReleasedQZDetailBean.getData().getOverTimeSalary());
                    intent2.putExtra("sendSalaryDate", mReleasedQZDetailBean.getData().getSendSalaryDate());
                    intent2.putExtra("trainDate", mReleasedQZDetailBean.getData().getTrainDate());
                    intent2.putExtra("trainSalary", mReleasedQZDetailBean.getData().getTrainSalary());
                    intent2.putExtra("internship", mReleasedQZDetailBean.getData().getInternship());
                    intent2.putExtra("contract", mReleasedQZDetailBean.getData().getContract());
                    intent2.putExtra("insurance", mReleasedQZDetailBean.getData().getInsurance());
                    intent2.putExtra("classSystem", mReleasedQZDetailBean.getData().getClassSystem());
                    intent2.putExtra("age", mReleasedQZDetailBean.getData().getAge());
                    intent2.putExtra("companyWelfare", mReleasedQZDetailBean.getData().getCompanyWelfare());
                }
                startActivity(intent2);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result 120 from the payment request (110) forwards 120 to this screen's caller and
        // closes it; any other result leaves the screen open without reloading.
        if (requestCode == 110 && resultCode == 120) {
            setResult(120);
            finish();

        }

    }

    @Override
    protected void onDestroy() {
        // Stops the presenter before the activity is torn down, pairing with the onCreate call in
        // init.
        employerQZSignPresenter.onStop();
        super.onDestroy();
    }
}
