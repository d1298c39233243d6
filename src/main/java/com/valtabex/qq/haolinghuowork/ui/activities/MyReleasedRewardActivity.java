/*
 * Shows the reward orders the user has published, in two radio tabs: ongoing (status 1) and ended
 * (status 2). Lists load through pull-to-refresh and paged load-more. Each request passes pageNo,
 * status and the fixed type 1 to the presenter. Results return through
 * getReleasedRewardOrderSuccess or getReleasedRewardOrderFailed, which close the matching spinner,
 * update the page count, add to mDataList and give the full list to the adapter. Successful sign
 * or confirm callbacks trigger a new refresh, and most of the other RewardView callbacks do
 * nothing here.
 */
package com.valtabex.qq.haolinghuowork.ui.activities;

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
import com.valtabex.qq.haolinghuowork.service.model.AllRewardBean;
import com.valtabex.qq.haolinghuowork.service.model.RewardConfigBean;
import com.valtabex.qq.haolinghuowork.service.model.RewardDetailBean;
import com.valtabex.qq.haolinghuowork.service.model.RewardListBean;
import com.valtabex.qq.haolinghuowork.service.model.RewardOrderBean;
import com.valtabex.qq.haolinghuowork.service.model.RewardReleaseSuccessBean;
import com.valtabex.qq.haolinghuowork.service.model.SpecialWorkerBean;
import com.valtabex.qq.haolinghuowork.service.presenter.RewardPresenter;
import com.valtabex.qq.haolinghuowork.service.view.RewardView;
import com.valtabex.qq.haolinghuowork.ui.adapters.RewardReleasedAdapter;
import com.valtabex.qq.haolinghuowork.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布的悬赏
 */
public class MyReleasedRewardActivity extends BaseOneActivity implements RadioGroup.OnCheckedChangeListener, RewardView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rb_reward_task_done)
    RadioButton rbRewardTaskDone;
    @BindView(R.id.rb_reward_tasking)
    RadioButton rbRewardTasking;
    @BindView(R.id.rg_released)
    RadioGroup rgReleased;
    @BindView(R.id.rv_reward_view)
    RecyclerView rvRewardView;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;

    /**
     * Built, started and given this view in init before the first request; the adapter shares this
     * instance.
     */
    private RewardPresenter rewardPresenter;

    //当前页号
    private int pageNo = 1;

    /**
     * Given the complete accumulated list and the tab status every time a page succeeds.
     */
    private RewardReleasedAdapter rewardReleasedAdapter;

    //总页数
    private int pageTotal = 1;


    /**
     * 1 selects ongoing orders and 2 selects ended ones; the radio group sets it, and it goes out
     * with every request.
     */
    private int status = 1;
    /**
     * Fixed at 1 for this screen and sent unchanged on each request; the received-orders screen
     * uses 2.
     */
    private int type = 1;
    /**
     * Rows gathered since the last refresh; cleared only when a refresh starts.
     */
    private List<RewardOrderBean.DataBean.ListBean> mDataList;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_released_reward;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tvTitle.setText("发布的悬赏");
        // Created before any listener or callback can add to it.
        mDataList = new ArrayList<>();
        rewardPresenter = new RewardPresenter(this);
        rewardPresenter.onCreate();
        rewardPresenter.attachView(this);

        LinearLayoutManager manager = new LinearLayoutManager((this), RecyclerView.VERTICAL, false);
        rvRewardView.setLayoutManager(manager);

        rewardReleasedAdapter = new RewardReleasedAdapter(this, rewardPresenter);
        rvRewardView.setAdapter(rewardReleasedAdapter);
        rgReleased.setOnCheckedChangeListener(this);
        // Kicks off the first load through the refresh path, so it resets pageNo and rows exactly
        // as a pull would.
        smartLayout.autoRefresh();
        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh resets to page 1 and empties the rows so the new result replaces the old
                // list.
                pageNo = 1;
                mDataList.clear();
                rewardPresenter.getRewardOrderList(pageNo, status, type);
            }
        });
        smartLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Example: pageTotal 2 and pageNo 2 gives pageNo 3, which is past the total, so
                // the spinner is closed with a toast and nothing is requested.
                pageNo++;
                if (pageNo > pageTotal) {
                    ToastUtil.showToast("没有更多悬赏订单了！");
                    if (smartLayout != null) {
                        smartLayout.finishLoadmore();
                    }
                } else {
                    rewardPresenter.getRewardOrderList(pageNo, status, type);
                }
            }
        });
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked() {

        finish();
    }

    /**
     * A tab change sets status and refreshes, so the list is rebuilt from page 1 for the chosen
     * tab; ids other than the two buttons leave things unchanged.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {

        switch (i) {

            case R.id.rb_reward_tasking:
                //正在执行中
                status = 1;
                smartLayout.autoRefresh();
                break;
            case R.id.rb_reward_task_done:

                //已经结束的
                status = 2;
                smartLayout.autoRefresh();
                break;
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void releaseRewardTaskSuccess(RewardReleaseSuccessBean rewardReleaseSuccessBean) {

    }

    @Override
    public void releaseRewardTaskFailed(String msg) {

    }

    @Override
    public void getRewardConfigSuccess(RewardConfigBean rewardConfigBean) {

    }

    @Override
    public void getRewardConfigFailed(String msg) {

    }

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

        // A pageNo of 1 means this answer belongs to a refresh, and a higher value means
        // load-more, so the matching spinner is closed.
        if (smartLayout != null) {
            if (pageNo == 1) {
                smartLayout.finishRefresh();
            } else {
                smartLayout.finishLoadmore();
            }
        }
        // Stored for the next load-more check; for example, totalPage 4 lets pages up to 4 be
        // requested.
        pageTotal = rewardOrderBean.getData().getTotalPage();

        // Each page is added after the earlier rows instead of replacing them.
        mDataList.addAll(rewardOrderBean.getData().getList());

        // Emptiness is judged on all rows loaded so far, so a short last page does not bring back
        // the empty view.
        if (mDataList.size() == 0) {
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
        // The whole list goes to the adapter with status, not just the new page.
        rewardReleasedAdapter.setData(mDataList, status);
    }

    /**
     * Shows the message and finishes the refresh or load-more spinner.
     */
    @Override
    public void getReleasedRewardOrderFailed(String msg) {

        if (smartLayout != null) {
            if (pageNo == 1) {
                smartLayout.finishRefresh();
            } else {
                smartLayout.finishLoadmore();
            }
        }
        // On a failed load-more the page number is rolled back, for example from 3 to 2, so a
        // retry asks for page 3 again; page 1 stays at 1.
        if (pageNo > 1) {
            pageNo--;
        }
        // Toast only when there is a message to show.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(msg);
        }
    }

    @Override
    public void rewardConfirmSignOrOffSuccess(String msg) {
        // A successful sign or confirm action reloads the current tab from page 1.
        ToastUtil.showToast(msg);
        smartLayout.autoRefresh();

    }

    @Override
    public void rewardConfirmSignOrOffFailed(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(msg);
        }

    }

    @Override
    public void rewardUserSignOrOffSuccess(String msg) {

        ToastUtil.showToast(msg);
        smartLayout.autoRefresh();
    }

    @Override
    public void rewardUserSignOrOffFailed(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(msg);
        }
    }

    /**
     * Prompt results are not shown on this screen, unlike MyReceivedRewardActivity, which toasts
     * them.
     */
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
}
