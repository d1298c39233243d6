/*
 * Shows the reward orders the user has taken on, split by a radio group into an ongoing tab
 * (status 1) and an ended tab (status 2), with pull-to-refresh and paged load-more. The refresh
 * and load-more listeners ask the presenter for one page, using pageNo, status and the fixed type
 * 2. The answer returns through getReleasedRewardOrderSuccess or getReleasedRewardOrderFailed.
 * These stop the spinner, track the page count, add rows to mDataList and hand the whole list to
 * the adapter. Successful sign or confirm callbacks refresh the list again, and the callbacks
 * meant for other reward screens are left empty.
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
import com.valtabex.qq.haolinghuowork.ui.adapters.RewardReceivedAdapter;
import com.valtabex.qq.haolinghuowork.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 接单的悬赏
 */
public class MyReceivedRewardActivity extends BaseOneActivity implements RadioGroup.OnCheckedChangeListener, RewardView {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rb_reward_task_done)
    RadioButton rbRewardTaskDone;
    @BindView(R.id.rb_reward_tasking)
    RadioButton rbRewardTasking;
    @BindView(R.id.rg_released)
    RadioGroup rgReleased;
    @BindView(R.id.rv_received_reward_view)
    RecyclerView rvReceivedRewardView;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;

    /**
     * Created, started and attached to this view in init before any list request is sent; the same
     * instance is also handed to the adapter.
     */
    private RewardPresenter rewardPresenter;

    //当前页号
    private int pageNo = 1;

    /**
     * Receives the whole accumulated list, not just the latest page, each time a page arrives,
     * together with the current status.
     */
    private RewardReceivedAdapter rewardReceivedAdapter;

    //总页数
    private int pageTotal = 1;


    /**
     * Selected tab: 1 for ongoing and 2 for ended; sent with every request and passed to the
     * adapter with the rows.
     */
    private int status = 1;
    /**
     * Fixed at 2 and sent unchanged with every request; MyReleasedRewardActivity sends 1 instead.
     */
    private int type = 2;
    /**
     * Rows loaded since the last refresh; only the refresh listener clears it, and each successful
     * page adds to it.
     */
    private List<RewardOrderBean.DataBean.ListBean> mDataList;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_received_reward;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tvTitle.setText("接单的悬赏");
        // The list must exist before the refresh listener or a success callback touches it.
        mDataList = new ArrayList<>();
        rewardPresenter = new RewardPresenter(this);
        rewardPresenter.onCreate();
        rewardPresenter.attachView(this);

        LinearLayoutManager manager = new LinearLayoutManager((this), RecyclerView.VERTICAL, false);
        rvReceivedRewardView.setLayoutManager(manager);

        rewardReceivedAdapter = new RewardReceivedAdapter(this, rewardPresenter);
        rvReceivedRewardView.setAdapter(rewardReceivedAdapter);
        rgReleased.setOnCheckedChangeListener(this);
        // The first load goes through the refresh path, so page 1 is requested with the same reset
        // as a manual pull.
        smartLayout.autoRefresh();
        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh restarts at page 1 and drops the old rows, so the next success
                // replaces the list instead of extending it.
                pageNo = 1;
                mDataList.clear();
                rewardPresenter.getRewardOrderList(pageNo, status, type);
            }
        });
        smartLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Example: with pageTotal 3 and pageNo 3, pageNo becomes 4 and exceeds the total,
                // so no request is sent, a toast says there are no more orders and the spinner is
                // closed.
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
     * Switching tabs changes status and triggers a refresh, which clears the rows and reloads page
     * 1 for the new tab; any other checked id is ignored.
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


        // pageNo shows which spinner is running: 1 means the request came from a refresh, and
        // anything higher means load-more.
        if (smartLayout != null) {
            if (pageNo == 1) {
                smartLayout.finishRefresh();
            } else {
                smartLayout.finishLoadmore();
            }
        }
        // The server's totalPage caps load-more; for example, totalPage 5 allows requests up to
        // page 5.
        pageTotal = rewardOrderBean.getData().getTotalPage();

        // New rows are added after the old ones, so the list grows page by page until the next
        // refresh clears it.
        mDataList.addAll(rewardOrderBean.getData().getList());

        // The empty view depends on the accumulated list, not on the last page, so it shows only
        // when nothing at all has been loaded.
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
        // The adapter always gets the full list plus the tab status, so rows can be drawn for the
        // current tab.
        rewardReceivedAdapter.setData(mDataList, status);
    }

    /**
     * Shows the error message and finishes the refresh or load-more spinner.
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
        // A failed load-more gives its page back: a failed page 2 leaves pageNo at 1, so the next
        // load-more asks for page 2 again; page 1 is never lowered.
        if (pageNo > 1) {
            pageNo--;
        }
        // Null or empty messages produce no toast.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(msg);
        }
    }

    @Override
    public void rewardConfirmSignOrOffSuccess(String msg) {
        // After a successful sign or confirm action the current tab is reloaded from page 1.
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
     * Unlike the released screen, this screen shows prompt results as toasts and skips empty
     * messages.
     */
    @Override
    public void promptSuccess(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(msg);
        }
    }

    @Override
    public void promptFailed(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(msg);
        }
    }

    @Override
    public void getSpecialWorkersSuccess(SpecialWorkerBean mSpecialWorkerBean) {

    }

    @Override
    public void getSpecialWorkersFailed(String msg) {

    }
}
