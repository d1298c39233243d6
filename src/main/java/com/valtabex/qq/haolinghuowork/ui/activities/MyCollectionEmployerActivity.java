/*
 * Lists the user's collected items page by page inside a SmartRefreshLayout, loading them through
 * UserMinePresenter with the type from the intent. Pull-to-refresh resets to page 1 and clears the
 * accumulated list, while load-more requests the next page until totalPage is passed. Each
 * successful response is appended to mCollectData and the whole list is handed to the adapter; a
 * failed load-more steps the page back. A successful collect or cancel, or a return with request
 * 100 and result 101, starts a fresh refresh.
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
import com.valtabex.qq.haolinghuowork.service.model.BalanceGetDetailBean;
import com.valtabex.qq.haolinghuowork.service.model.CollectionBean;
import com.valtabex.qq.haolinghuowork.service.model.HistoryReportBean;
import com.valtabex.qq.haolinghuowork.service.model.UserCollectNewTaskBean;
import com.valtabex.qq.haolinghuowork.service.model.UserWeekReportBean;
import com.valtabex.qq.haolinghuowork.service.presenter.UserMinePresenter;
import com.valtabex.qq.haolinghuowork.service.view.UserMineView;
import com.valtabex.qq.haolinghuowork.ui.adapters.CollectEmployerAdapter;
import com.valtabex.qq.haolinghuowork.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MyCollectionEmployerActivity extends BaseOneActivity implements UserMineView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_collect_employer)
    RecyclerView rvCollectEmployer;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    private CollectEmployerAdapter collectEmployerAdapter;
    private UserMinePresenter userMinePresenter;
    /**
     * 1-based number of the page last requested; the success and failure callbacks use it to
     * decide whether a refresh or a load-more is ending.
     */
    private int pageNo = 1;
    /**
     * Page count from the most recent successful response; it starts at 1, so a load-more before
     * any data arrives is refused.
     */
    private int totalPage = 1;
    /**
     * All rows loaded since the last refresh; the same list instance is passed to the adapter
     * after every page.
     */
    private List<CollectionBean.DataBean.ListBean> mCollectData;
    private int type = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collection_employer;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tvTitle.setText("我的收藏");
        if (getIntent() != null) {
            type = getIntent().getIntExtra("type", 0);
        }
        mCollectData = new ArrayList<>();
        userMinePresenter = new UserMinePresenter(this);
        userMinePresenter.onCreate();
        userMinePresenter.attachView((MyCollectionEmployerActivity.this));
        LinearLayoutManager manager = new LinearLayoutManager(MyCollectionEmployerActivity.this, LinearLayoutManager.VERTICAL, false);
        rvCollectEmployer.setLayoutManager(manager);
        collectEmployerAdapter = new CollectEmployerAdapter(MyCollectionEmployerActivity.this, userMinePresenter, type);
        rvCollectEmployer.setAdapter(collectEmployerAdapter);
        smartLayout.autoRefresh();
        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting pageNo and clearing the list before asking for page 1 keeps earlier
                // rows from staying alongside the reloaded ones.
                pageNo = 1;
                mCollectData.clear();
                userMinePresenter.getCollectionData(type, pageNo);
            }
        });
        smartLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                pageNo++;
                // Example: with totalPage 3 and page 3 already loaded, pageNo becomes 4, the toast
                // shows and the animation stops without a request; pageNo stays above totalPage
                // until the next refresh sets it back to 1.
                if (pageNo > totalPage) {
                    ToastUtil.showToast("没有更多收藏数据了！");
                    if (smartLayout != null) {
                        smartLayout.finishLoadmore();
                    }
                } else {
                    // A failed page load lowers pageNo again and ends the load-more animation, so
                    // retrying asks for that page.
                    userMinePresenter.getCollectionData(type, pageNo);
                }
            }
        });
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Only the collection and collect-or-cancel callbacks act on this screen; the progress,
     * report, history, balance, feedback and new-task callbacks are left empty.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void getMineWeekReportSuccess(UserWeekReportBean userWeekReportBean) {

    }

    @Override
    public void getMineWeekReportFailed(String msg) {

    }

    @Override
    public void getHistoryWeekDataSuccess(HistoryReportBean mHistoryReportBean) {

    }

    @Override
    public void getHistoryWeekDataFailed(String message) {

    }

    @Override
    public void getBalanceDetailSuccess(BalanceGetDetailBean mBalanceGetDetailBean) {

    }

    @Override
    public void getBalanceDetailFailed(String message) {

    }

    @Override
    public void getCollectionDataSuccess(CollectionBean mCollectionBean) {
        if (smartLayout != null) {
            // pageNo tells which gesture this response answers: page 1 ends the refresh animation,
            // and any later page ends the load-more animation.
            if (pageNo == 1) {
                smartLayout.finishRefresh();
            } else {
                smartLayout.finishLoadmore();
            }
        }
        // The page is appended rather than replacing the list, and totalPage is refreshed from
        // each response.
        mCollectData.addAll(mCollectionBean.getData().getList());
        totalPage = mCollectionBean.getData().getTotalPage();
        // The no-data view depends on the accumulated list, so an empty later page keeps the
        // earlier rows shown. If llNoData is not bound, the method returns before updating the
        // adapter.
        if (mCollectData.size() == 0) {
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
        collectEmployerAdapter.setData(mCollectData);

    }

    @Override
    public void getCollectionDataFailed(String message) {
        if (smartLayout != null) {
            if (pageNo == 1) {
                smartLayout.finishRefresh();
            } else {
                smartLayout.finishLoadmore();
            }
        }
        // pageNo is never lowered below 1, so a failed refresh leaves it at 1.
        if (pageNo > 1) {
            pageNo--;
        }
        if (!TextUtils.isEmpty(message)) {
            ToastUtil.showToast(message);
        }
    }

    @Override
    public void collectOrCancelSuccess(String msg) {
        // autoRefresh goes through the refresh listener, so the list reloads from page 1.
        smartLayout.autoRefresh();
    }

    @Override
    public void collectOrCancelFailed(String msg) {
        // A null or empty message shows no toast, and the list is left unchanged.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(msg);
        }
    }

    @Override
    public void feedbackCommitSuccess(String msg) {

    }

    @Override
    public void feedbackCommitFailed(String msg) {

    }

    @Override
    public void getUserCollectNewTaskSuccess(UserCollectNewTaskBean userCollectNewTaskBean) {

    }

    @Override
    public void getUserCollectNewTaskFailed(String msg) {

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 with result code 101 triggers the reload; other results are
        // ignored.
        if (requestCode == 100 && resultCode == 101) {
            smartLayout.autoRefresh();
        }
    }
}
