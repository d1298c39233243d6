/*
 * Lists the full-time postings this employer has released, page by page, with pull-to-refresh and
 * load-more from SmartRefreshLayout. Pages are requested through getEmployerReleasedTaskList. Each
 * page that arrives is added to mQzList, and the whole list is handed to the adapter again. pageNo
 * and totalPage decide which page to ask for and when to stop. A refresh resets both the page and
 * the list. A return from a child screen with request 110 and result 120 triggers a new refresh.
 */
package com.valtabex.qq.haolinghuowork.employers.activities;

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
import com.valtabex.qq.haolinghuowork.employers.adapters.EmployerQzAdapter;
import com.valtabex.qq.haolinghuowork.employers.fragments.EmployerFullTaskFragment;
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
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class EmployerReleaseQzActivity extends BaseOneActivity implements EmployerQZSignView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.rv_employer_release)
    RecyclerView rvEmployerRelease;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;
    /**
     * Rows from every page loaded since the last refresh. Only the refresh listener clears it.
     */
    private List<EmployerReleasedQZListBean.DataBean.ListBean> mQzList;
    /**
     * The page to be requested next, starting at 1. It is moved forward before a load-more and
     * moved back if that load fails.
     */
    private int pageNo = 1;
    private EmployerQZSignPresenter employerQZSignPresenter;
    private EmployerQzAdapter employerQzAdapter;
    /**
     * Upper bound for load-more, replaced from each successful response. It starts at 1, so
     * load-more does nothing useful until a first page has come in.
     */
    private int totalPage = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_employer_release_qz;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tvTitle.setText("全职管理");
        mQzList = new ArrayList<>();
        employerQZSignPresenter = new EmployerQZSignPresenter(this);
        employerQZSignPresenter.onCreate();
        employerQZSignPresenter.attachView(this);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvEmployerRelease.setLayoutManager(manager);
        // The adapter is given this activity, the constant 2 and a new EmployerFullTaskFragment
        // instance.
        employerQzAdapter = new EmployerQzAdapter(this, 2, new EmployerFullTaskFragment());
        rvEmployerRelease.setAdapter(employerQzAdapter);
        smartLayout.autoRefresh();
        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The list is cleared before the request, not when the response arrives. A failed
                // refresh therefore leaves the list empty in memory, while the adapter still shows
                // the old rows.
                pageNo = 1;
                mQzList.clear();
                employerQZSignPresenter.getEmployerReleasedTaskList(pageNo);
            }
        });
        smartLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page number goes up before the check. With totalPage 3 and pages 1 to 3
                // loaded, pageNo becomes 4, and 4 > 3 ends the gesture with a toast without any
                // request. pageNo stays past the limit until a refresh resets it.
                pageNo++;
                if (pageNo > totalPage) {
                    if (smartLayout != null) {
                        smartLayout.finishLoadmore();
                    }
                    ToastUtil.showToast("没有更多全职任务了！");
                } else {
                    employerQZSignPresenter.getEmployerReleasedTaskList(pageNo);
                }
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void getReleasedQzTaskSuccess(EmployerReleasedQZListBean releasedQZListBean) {
        if (smartLayout != null) {
            // pageNo tells which gesture started this request: page 1 came from a refresh, and any
            // higher page came from a load-more. That decides which one to finish.
            if (pageNo == 1) {
                smartLayout.finishRefresh();
            } else {
                smartLayout.finishLoadmore();
            }
        }

        totalPage = releasedQZListBean.getData().getTotalPage();
        // The new page is added to the rows already held. For example, two pages of 10 give 20
        // rows, which are all handed to the adapter below.
        mQzList.addAll(releasedQZListBean.getData().getList());
        // The placeholder is checked against the whole list, not just this page, so it appears
        // only when nothing has been loaded at all.
        if (mQzList.size() == 0) {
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
        employerQzAdapter.setData(mQzList);
    }

    @Override
    public void getReleasedQzTaskFailed(String msg) {
        if (smartLayout != null) {
            // Ends the same gesture as on success. pageNo is rolled back below, so the next
            // load-more asks for the failed page again.
            if (pageNo == 1) {
                smartLayout.finishRefresh();
            } else {
                smartLayout.finishLoadmore();
            }
        }
        if (pageNo > 1) {
            pageNo--;
        }
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(msg);
        }
    }

    /**
     * Apart from the released-list success and failure handlers, the EmployerQZSignView callbacks
     * are left empty in this screen.
     */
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 110 with result code 120 starts a refresh. Every other pair of codes
        // is ignored.
        switch (requestCode) {
            case 110:
                switch (resultCode) {
                    case 120: //刷新列表
                        smartLayout.autoRefresh();
                        break;
                }
                break;
        }
    }
}
