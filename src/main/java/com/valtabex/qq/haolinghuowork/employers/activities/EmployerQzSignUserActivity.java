/*
 * Shows the users who signed up for one posting, identified by the "id" intent extra, with four
 * radio tabs that each ask EmployerQZSignPresenter for a different status code (1 to 4). A
 * pull-to-refresh and a tab change both end in getEmployerQzSignUserList, and the presenter
 * answers through getQzSignUserListSuccess or getQzSignUserListFailed. Only those two view
 * callbacks do anything here. A shared static flag in ConstantInfo lets another screen ask for a
 * reload the next time this one resumes.
 */
package com.valtabex.qq.haolinghuowork.employers.activities;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.base.BaseOneActivity;
import com.valtabex.qq.haolinghuowork.constants.ConstantInfo;
import com.valtabex.qq.haolinghuowork.employers.adapters.EmployerQZSignAdapter;
import com.valtabex.qq.haolinghuowork.service.model.EmployerQZSignUserBean;
import com.valtabex.qq.haolinghuowork.service.model.EmployerQZSignUserDetailBean;
import com.valtabex.qq.haolinghuowork.service.model.EmployerReleasedQZDetailBean;
import com.valtabex.qq.haolinghuowork.service.model.EmployerReleasedQZListBean;
import com.valtabex.qq.haolinghuowork.service.model.InterViewPayDoneBean;
import com.valtabex.qq.haolinghuowork.service.presenter.EmployerQZSignPresenter;
import com.valtabex.qq.haolinghuowork.service.view.EmployerQZSignView;
import com.valtabex.qq.haolinghuowork.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

//报名的用户列表
public class EmployerQzSignUserActivity extends BaseOneActivity implements EmployerQZSignView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.rv_employer_sign_user)
    RecyclerView rvEmployerSignUser;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;
    @BindView(R.id.rb_have_sign)
    RadioButton rbHaveSign;
    @BindView(R.id.rb_interview)
    RadioButton rbInterview;
    @BindView(R.id.rb_have_enroll)
    RadioButton rbHaveEnroll;
    @BindView(R.id.rb_more)
    RadioButton rbMore;
    @BindView(R.id.rg_qz_status)
    RadioGroup rgQzStatus;
    /**
     * Posting id taken from the launching intent. It stays 0 if the extra is missing, and it is
     * sent with every list request.
     */
    private int id;
    private EmployerQZSignPresenter employerQZSignPresenter;
    private EmployerQZSignAdapter employerQZSignAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_employer_qz_sign_user;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tvTitle.setText("报名的用户");
        if (getIntent() != null) {
            id = getIntent().getIntExtra("id", 0);
        }
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvEmployerSignUser.setLayoutManager(manager);
        employerQZSignAdapter = new EmployerQZSignAdapter(this);
        rvEmployerSignUser.setAdapter(employerQZSignAdapter);
        // The presenter is created, started and attached before the first refresh, so that its
        // response has a view to call back into.
        employerQZSignPresenter = new EmployerQZSignPresenter(this);
        employerQZSignPresenter.onCreate();
        employerQZSignPresenter.attachView(this);
        smartLayout.autoRefresh();
        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The checked tab picks the status code: rb_have_sign→1, rb_interview→2,
                // rb_have_enroll→3, rb_more→4. The tab listener below uses the same mapping, so
                // change both together. If no tab is checked, no request is sent.
                if (rbHaveSign.isChecked()) {
                    employerQZSignPresenter.getEmployerQzSignUserList(id, 1);
                }else if (rbInterview.isChecked()){
                    employerQZSignPresenter.getEmployerQzSignUserList(id,2);
                }else if (rbHaveEnroll.isChecked()){
                    employerQZSignPresenter.getEmployerQzSignUserList(id,3);
                }else if (rbMore.isChecked()){
                    employerQZSignPresenter.getEmployerQzSignUserList(id,4);
                }
            }
        });
        rgQzStatus.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // A tab switch asks for that status at once, without the refresh gesture.
                // finishRefresh in the success path then runs with no refresh in progress. Ids
                // other than the four tabs are ignored.
                switch (i){
                    case R.id.rb_have_sign:
                        employerQZSignPresenter.getEmployerQzSignUserList(id, 1);
                        break;
                    case R.id.rb_interview:
                        employerQZSignPresenter.getEmployerQzSignUserList(id, 2);
                        break;
                    case R.id.rb_have_enroll:
                        employerQZSignPresenter.getEmployerQzSignUserList(id, 3);
                        break;
                    case R.id.rb_more:
                        employerQZSignPresenter.getEmployerQzSignUserList(id, 4);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is a static field, so any screen can set it. It is cleared right after use so
        // that the reload happens once per request, not on every resume.
        if (ConstantInfo.refreshApplyList) {
            smartLayout.autoRefresh();
            ConstantInfo.refreshApplyList = false;
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Of the EmployerQZSignView callbacks, only the list success and failure handlers act in this
     * screen. The rest are left empty.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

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
        // View fields are set back to null when the binding is cleared, so a response that comes
        // in after that must not touch them.
        if (smartLayout != null) {
            smartLayout.finishRefresh();
        }
        // An empty result shows the no-data placeholder, and any other result hides it. If the
        // placeholder is already null, the method returns before the adapter is updated.
        if (mEmployerQZSignUserBean.getData().size() == 0) {
            if (llNoData == null) {
                return;
            }
            llNoData.setVisibility(View.VISIBLE);
        } else {
            if (llNoData == null) {
                return;
            }
            llNoData.setVisibility(View.GONE);
        }
        // The response list is handed over whole each time. Nothing is added to earlier results
        // here, so switching tabs replaces the rows shown.
        employerQZSignAdapter.setData(mEmployerQZSignUserBean.getData());
    }

    @Override
    public void getQzSignUserListFailed(String msg) {
        // The refresh gesture is ended even on failure, so the spinner does not stay open. A toast
        // appears only when the message is non-empty.
        if (smartLayout != null) {
            smartLayout.finishRefresh();
        }
        if (!TextUtils.isEmpty(msg)){
            ToastUtil.showToast(msg);
        }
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

    }

    @Override
    public void cancelPositionFailed(String msg) {

    }
}
