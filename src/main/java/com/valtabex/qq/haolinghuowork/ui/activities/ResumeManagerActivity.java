/*
 * Lists the user's resumes in a vertical RecyclerView, and acts as a picker when started with
 * whichType 1. init reads the mode, sets the title, sets up a ResumePresenter that reports back
 * through the ResumeView callbacks, and requests the list. getResumeListDataSuccess passes the
 * rows to the adapter and toggles the empty-data layout. The list is fetched again in two cases:
 * on resume when the shared ConstantInfo.isRefresh flag is set, and when request 105 comes back
 * with result 106. Only the list, progress and click methods do work here, and the other
 * ResumeView callbacks are empty.
 */
package com.valtabex.qq.haolinghuowork.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.base.BaseOneActivity;
import com.valtabex.qq.haolinghuowork.constants.ConstantInfo;
import com.valtabex.qq.haolinghuowork.service.model.FirstCreateResumeBean;
import com.valtabex.qq.haolinghuowork.service.model.QZConfigBean;
import com.valtabex.qq.haolinghuowork.service.model.ResumeDetailBean;
import com.valtabex.qq.haolinghuowork.service.model.ResumeListBean;
import com.valtabex.qq.haolinghuowork.service.presenter.ResumePresenter;
import com.valtabex.qq.haolinghuowork.service.view.ResumeView;
import com.valtabex.qq.haolinghuowork.ui.adapters.ResumeManagerAdapter;
import com.valtabex.qq.haolinghuowork.utils.CustomDialog;
import com.valtabex.qq.haolinghuowork.utils.ToastUtil;

public class ResumeManagerActivity extends BaseOneActivity implements ResumeView {

    /**
     * Only a result that carries this request code together with result code 106 triggers a reload
     * in onActivityResult.
     */
    public static final int REQUEST_CODE_RESUME = 105;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_resume_manager)
    RecyclerView rvResumeManager;
    private ResumeManagerAdapter resumeManagerAdapter;
    private ResumePresenter resumePresenter;
    private CustomDialog customDialog;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    //1表示选择简历 其他表示简历管理
    public int whichType = 0;

    @Override
    protected void onResume() {
        super.onResume();
        // isRefresh is static state shared with other screens; it is cleared right after the
        // request, so one setting of the flag causes one reload.
        if (ConstantInfo.isRefresh) {
            resumePresenter.getResumeListData();
            ConstantInfo.isRefresh = false;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_resume_manager;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // When the extra is absent the mode stays 0 (management); only exactly 1 selects picker
        // mode and its title.
        if (getIntent() != null) {
            whichType = getIntent().getIntExtra("whichType", 0);
            if (whichType == 1) {
                tvTitle.setText("选择简历");
            } else {
                tvTitle.setText("简历管理");
            }
        }
        customDialog = new CustomDialog(this, R.style.CustomDialog);
        // onResume and onActivityResult both dereference resumePresenter, so they rely on init
        // having created it here.
        resumePresenter = new ResumePresenter(this);
        resumePresenter.onCreate();
        resumePresenter.attachView(this);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvResumeManager.setLayoutManager(manager);
        // The adapter is given the same mode value that chose the title, so list rows and title
        // agree on the mode.
        resumeManagerAdapter = new ResumeManagerAdapter(this, whichType);
        rvResumeManager.setAdapter(resumeManagerAdapter);
        resumePresenter.getResumeListData();
    }


    /**
     * Create-resume uses startActivity, not startActivityForResult, so the list can refresh after
     * creation only through the isRefresh flag checked in onResume.
     */
    @OnClick({R.id.iv_back, R.id.create_resume})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.create_resume:
                Intent intent = new Intent(this, CreateResumeFirstActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void showProgress() {
        // The same CustomDialog instance is shown and dismissed by the presenter's progress calls
        // for every request.
        customDialog.show();
    }

    @Override
    public void hideProgress() {
        customDialog.dismiss();
    }

    @Override
    public void getResumeListDataSuccess(ResumeListBean resumeListBean) {
        // An empty list is also passed to setData, so previously shown rows are cleared, and the
        // empty-data layout is shown.
        if (resumeListBean.getData().size() > 0) {
            resumeManagerAdapter.setData(resumeListBean.getData());
            if (llNoData != null) {
                llNoData.setVisibility(View.GONE);
            }
        } else {
            resumeManagerAdapter.setData(resumeListBean.getData());
            if (llNoData != null) {
                llNoData.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void getResumeListDataFailed(String msg) {
        // A null or empty message shows no toast, so such a failure leaves the current list on
        // screen without any notice.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(msg);
        }
    }

    @Override
    public void getResumeDetailSuccess(ResumeDetailBean resumeDetailBean) {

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
    public void getQZConfigDataSuccess(QZConfigBean mQzConfigBean) {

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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For example, request 105 with result 106 reloads the list, while a cancel or any other
        // result code leaves the current rows as they are.
        if (requestCode == REQUEST_CODE_RESUME) {
            if (resultCode == 106) {
                resumePresenter.getResumeListData();
            }
        }
    }
}
