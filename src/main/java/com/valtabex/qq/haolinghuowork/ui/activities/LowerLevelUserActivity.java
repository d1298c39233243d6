/*
 * Lists the users or companies that the current account has promoted, choosing which by an int
 * "type" extra. init sets the title, creates and attaches a VipAndPopularizePresenter, and
 * installs a vertical list backed by a LowerUserAdapter. Each refresh of the SmartRefreshLayout
 * asks the presenter for the list, and the presenter answers through the VipAndPopularizeView
 * callbacks. Only the user-and-company success and failure callbacks act: they end the refresh,
 * toggle the no-data panel and pass rows to the adapter.
 */
package com.valtabex.qq.haolinghuowork.ui.activities;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.valtabex.qq.haolinghuowork.ui.adapters.LowerUserAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 功能描述：我推广的用户/企业列表
 */
public class LowerLevelUserActivity extends BaseOneActivity implements VipAndPopularizeView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_lower_user)
    RecyclerView rvLowerUser;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;

    /**
     * 1 means users and any other value means companies. It picks the title and is passed both to
     * the adapter and to each request.
     */
    private int type;
    private LowerUserAdapter lowerUserAdapter;
    private VipAndPopularizePresenter vipAndPopularizePresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lower_level_user;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        if (getIntent() != null) {
            // A missing extra defaults to 1, which selects the users list.
            type = getIntent().getIntExtra("type", 1);
            if (type == 1) {
                tvTitle.setText("我推广的用户");
            } else {
                tvTitle.setText("我推广的企业");
            }
        }
        vipAndPopularizePresenter = new VipAndPopularizePresenter(this);
        // onCreate runs before attachView, and both run before any request, so the presenter is
        // ready when the first refresh fires.
        vipAndPopularizePresenter.onCreate();
        vipAndPopularizePresenter.attachView(this);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvLowerUser.setLayoutManager(manager);
        // The adapter receives the same type value that each request sends.
        lowerUserAdapter = new LowerUserAdapter(this, type);
        rvLowerUser.setAdapter(lowerUserAdapter);
        // Data is fetched only from the refresh listener. Both this automatic refresh and every
        // later pull call getMyLowerUserAndCompany with the same type.
        smartLayout.autoRefresh();
        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                vipAndPopularizePresenter.getMyLowerUserAndCompany(type);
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
    public void getPopularizePageSuccess(PopularizePageBean popularizePageBean) {

    }

    @Override
    public void getPopularizePageFailed(String msg) {

    }

    @Override
    public void getMyUserAndCompanySuccess(MyUserOrCompanyBean myUserOrCompanyBean) {
        // The null checks cover a response that arrives after the bound views have been cleared.
        if (smartLayout != null){
            smartLayout.finishRefresh();
        }
        // An empty list shows the no-data panel. For example, 0 rows make the panel VISIBLE and
        // the empty list still goes to the adapter, while 3 rows hide the panel.
        if (myUserOrCompanyBean.getData().size() == 0){
            if (llNoData == null){
                // Returning here skips setData, so a response that arrives after the views are
                // released leaves the adapter untouched.
                return;
            }
            llNoData.setVisibility(View.VISIBLE);
        }else {
            if (llNoData == null){
                return;
            }
            llNoData.setVisibility(View.GONE);
        }
        lowerUserAdapter.setData(myUserOrCompanyBean.getData());
    }

    /**
     * On failure the refresh indicator is finished and the message is shown.
     */
    @Override
    public void getMyUserAndCompanyFailed(String message) {
        // The toast is inside this check as well, so it is skipped once the views are released.
        if (smartLayout != null){
            smartLayout.finishRefresh();
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The remaining VipAndPopularizeView callbacks answer requests this screen never makes, so
     * they are left empty.
     */
    @Override
    public void getLowerUserDetailCommissionSuccess(CommissionDetailBean commissionDetailBean) {

    }

    @Override
    public void getLowerUserDetailCommissionFailed(String message) {

    }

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
