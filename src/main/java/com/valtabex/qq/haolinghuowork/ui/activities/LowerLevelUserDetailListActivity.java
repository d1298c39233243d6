/*
 * Shows the commission detail rows for one promoted user or company, chosen by the "id" and "type"
 * extras. init sets the title, creates and attaches a VipAndPopularizePresenter, and installs a
 * vertical list backed by a LowerDetailListAdapter. Each refresh asks the presenter for that id's
 * details, and the answer returns through VipAndPopularizeView. Only the commission-detail
 * callbacks act. On success they end the refresh, toggle the no-data panel and fill the adapter.
 * On failure they end the refresh and show the message.
 */
package com.valtabex.qq.haolinghuowork.ui.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.base.BaseOneActivity;
import com.valtabex.qq.haolinghuowork.service.model.CommissionDetailBean;
import com.valtabex.qq.haolinghuowork.service.model.MyUserOrCompanyBean;
import com.valtabex.qq.haolinghuowork.service.model.PopularizePageBean;
import com.valtabex.qq.haolinghuowork.service.model.VipDetailBean;
import com.valtabex.qq.haolinghuowork.service.model.VipMainPageBean;
import com.valtabex.qq.haolinghuowork.service.presenter.VipAndPopularizePresenter;
import com.valtabex.qq.haolinghuowork.service.view.VipAndPopularizeView;
import com.valtabex.qq.haolinghuowork.ui.adapters.LowerDetailListAdapter;
import com.valtabex.qq.haolinghuowork.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 功能描述：我推广的用户/企业明细列表
 */
public class LowerLevelUserDetailListActivity extends BaseOneActivity implements VipAndPopularizeView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_lower_user_detail_list)
    RecyclerView rvLowerUserDetailList;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;

    private LowerDetailListAdapter lowerDetailListAdapter;

    /**
     * 1 selects the worker-detail title and any other value the company one. Both type and
     * lowerUserId are sent with every request.
     */
    private int type;
    private int lowerUserId;

    private VipAndPopularizePresenter vipAndPopularizePresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lower_user_detail_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        if (getIntent() != null) {
            type = getIntent().getIntExtra("type", 1);
            // Without an "id" extra, lowerUserId stays 0, and that 0 is still sent with each
            // request.
            lowerUserId = getIntent().getIntExtra("id", 0);
            if (type == 1) {
                tvTitle.setText("工人明细");
            } else {
                tvTitle.setText("企业明细");
            }
        }
        vipAndPopularizePresenter = new VipAndPopularizePresenter(this);
        // The presenter is created, started and attached before the refresh below can issue a
        // request through it.
        vipAndPopularizePresenter.onCreate();
        vipAndPopularizePresenter.attachView(this);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvLowerUserDetailList.setLayoutManager(manager);
        // Unlike the list screen's adapter, this adapter is constructed without the type value.
        lowerDetailListAdapter = new LowerDetailListAdapter(this);
        rvLowerUserDetailList.setAdapter(lowerDetailListAdapter);
        // Requests are made only from the refresh listener. Both this automatic refresh and every
        // later pull reload the same lowerUserId and type.
        smartLayout.autoRefresh();
        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                vipAndPopularizePresenter.getLowerUserCommissionDetail(lowerUserId,type);
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * The progress callbacks stay empty because loading is shown through the refresh indicator
     * instead.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void getPopularizePageSuccess(PopularizePageBean popularizePageBean) {

    }

    @Override
    public void getPopularizePageFailed(String msg) {

    }

    @Override
    public void getMyUserAndCompanySuccess(MyUserOrCompanyBean myUserOrCompanyBean) {

    }

    @Override
    public void getMyUserAndCompanyFailed(String message) {

    }

    @Override
    public void getLowerUserDetailCommissionSuccess(CommissionDetailBean commissionDetailBean) {
        // The refresh is ended before the data checks, so the spinner stops even if the method
        // returns early below.
        if (smartLayout != null) {
            smartLayout.finishRefresh();
        }
        // Example: 0 rows show the no-data panel and still pass the empty list to setData, while 5
        // rows hide the panel and pass all five.
        if (commissionDetailBean.getData().size() == 0) {
            if (llNoData == null) {
                // If the views are already released, the method returns before setData and leaves
                // the adapter as it was.
                return;
            }
            llNoData.setVisibility(View.VISIBLE);
        } else {
            if (llNoData == null) {
                return;
            }
            llNoData.setVisibility(View.GONE);
        }
        lowerDetailListAdapter.setData(commissionDetailBean.getData());
    }

    /**
     * Failures stop the refresh indicator, show the message and leave the current list unchanged.
     */
    @Override
    public void getLowerUserDetailCommissionFailed(String message) {
        if (smartLayout != null) {
            smartLayout.finishRefresh();
        }
        // TextUtils.isEmpty is true for both null and "", so neither one produces a blank toast.
        if (!TextUtils.isEmpty(message)) {
            ToastUtil.showToast(message);
        }

    }

    /**
     * These callbacks answer requests this screen never makes, so they do nothing.
     */
    @Override
    public void getVipMainPageDataSuccess(VipMainPageBean vipMainPageBean) {

    }

    @Override
    public void getVipMainPageDataFailed(String message) {

    }

    @Override
    public void getVipDetailSuccess(VipDetailBean mVipDetailBean) {

    }

    @Override
    public void getVipDetailFailed(String message) {

    }
}
