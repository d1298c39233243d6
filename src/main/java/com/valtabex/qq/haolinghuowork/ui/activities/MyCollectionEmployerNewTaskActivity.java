/*
 * Shows the newest tasks of one employer, chosen by the employerId intent extra, and lets a
 * logged-in user rob one of them. On start it attaches two presenters, sets up a vertical list
 * adapter and triggers a pull-to-refresh whose listener asks the user presenter for the tasks; the
 * success callback keeps the response and fills the adapter. A rob tap checks login, then the
 * available balance: below 10 it opens a balance popup whose top-up button starts another screen
 * for a result, otherwise it passes the task id and settlement type to a shared prompt driven by
 * the work presenter. The kept response, the saved tap position and onActivityResult let the same
 * prompt reopen after a top-up.
 */
package com.valtabex.qq.haolinghuowork.ui.activities;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.base.BaseOneActivity;
import com.valtabex.qq.haolinghuowork.constants.ConstantInfo;
import com.valtabex.qq.haolinghuowork.constants.MyApplication;
import com.valtabex.qq.haolinghuowork.service.model.BalanceGetDetailBean;
import com.valtabex.qq.haolinghuowork.service.model.CityAreaBean;
import com.valtabex.qq.haolinghuowork.service.model.CollectionBean;
import com.valtabex.qq.haolinghuowork.service.model.HistoryReportBean;
import com.valtabex.qq.haolinghuowork.service.model.JZListBean;
import com.valtabex.qq.haolinghuowork.service.model.JZReleaseConfigBean;
import com.valtabex.qq.haolinghuowork.service.model.JZTaskDetailBean;
import com.valtabex.qq.haolinghuowork.service.model.OrderDetailBean;
import com.valtabex.qq.haolinghuowork.service.model.UserCollectNewTaskBean;
import com.valtabex.qq.haolinghuowork.service.model.UserOrderBean;
import com.valtabex.qq.haolinghuowork.service.model.UserWeekReportBean;
import com.valtabex.qq.haolinghuowork.service.presenter.JZWorkPresenter;
import com.valtabex.qq.haolinghuowork.service.presenter.UserMinePresenter;
import com.valtabex.qq.haolinghuowork.service.view.JZWorkView;
import com.valtabex.qq.haolinghuowork.service.view.UserMineView;
import com.valtabex.qq.haolinghuowork.ui.adapters.PartAndQZWorkAdapter;
import com.valtabex.qq.haolinghuowork.utils.PopupWindowUtils;
import com.valtabex.qq.haolinghuowork.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 我收藏的雇主最新任务
 */
public class MyCollectionEmployerNewTaskActivity extends BaseOneActivity implements UserMineView, JZWorkView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.ll_collect)
    LinearLayout llCollect;
    @BindView(R.id.rv_collect_employer_new_task)
    RecyclerView rvCollectEmployerNewTask;

    private UserMinePresenter userMinePresenter;
    private PartAndQZWorkAdapter partAndQZWorkAdapter;
    /**
     * Employer whose tasks are loaded; stays 0 when the intent has no employerId extra.
     */
    private int employerId;
    /**
     * Last successful response, null until the first load succeeds; the rob handlers index its
     * data list by adapter position, so it must be the same list the adapter was given.
     */
    private UserCollectNewTaskBean mUserCollectNewTaskBean;
    private JZWorkPresenter jzWorkPresenter;
    /**
     * Rebuilt on every call to popJudgeBalance; the click and dismiss listeners close whichever
     * popup this field holds.
     */
    private PopupWindow popBalance;
    /**
     * Position of the last rob tap, kept so onActivityResult can reopen the prompt for the same
     * task after a top-up.
     */
    private int selectRobPosition;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_collect_employer_new_task;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tvTitle.setText("最新任务");
        if (getIntent() != null) {
            employerId = getIntent().getIntExtra("employerId", 0);
        }
        // Each presenter is created, then attached to this activity, which gets its results
        // through the UserMineView and JZWorkView callbacks below.
        userMinePresenter = new UserMinePresenter(this);
        userMinePresenter.onCreate();
        userMinePresenter.attachView(this);

        jzWorkPresenter = new JZWorkPresenter(this);
        jzWorkPresenter.onCreate();
        jzWorkPresenter.attachView(this);

        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvCollectEmployerNewTask.setLayoutManager(manager);
        partAndQZWorkAdapter = new PartAndQZWorkAdapter(this);
        rvCollectEmployerNewTask.setAdapter(partAndQZWorkAdapter);

        partAndQZWorkAdapter.setOnRobOrderListener(new PartAndQZWorkAdapter.OnClickRobOrderListener() {
            @Override
            public void OnRobOrderListener(int position) {
                // A userId of 0 is treated as not logged in: the user is sent to LoginActivity and
                // no balance check or prompt follows.
                if (ConstantInfo.userId == 0) {
                    ToastUtil.showToast("请先去登录吧");
                    Intent intent = new Intent(MyCollectionEmployerNewTaskActivity.this, LoginActivity.class);
                    startActivity(intent);
                } else {
                    selectRobPosition = position;
                    // The balance is kept as a string and parsed on each tap; for example "8.5"
                    // parses to 8.5, below 10, so the balance popup opens, while "10" reaches the
                    // prompt.
                    if (Float.parseFloat(ConstantInfo.userAvailableBalances) < 10) {
                        popJudgeBalance();
                    } else {
                        // Before the first successful load there is no list to index, so the tap
                        // does nothing here.
                        if (mUserCollectNewTaskBean != null) {
                            PopupWindowUtils.popwindowPrompt(MyCollectionEmployerNewTaskActivity.this, llCollect, jzWorkPresenter, mUserCollectNewTaskBean.getData().get(position).getId(), mUserCollectNewTaskBean.getData().get(position).getSettlementType().getValue());
                        }
                    }
                }

            }
        });


        // Starts the refresh; the task request is sent from the refresh listener, so every pull
        // reloads the tasks of the same employerId.
        smartLayout.autoRefresh();
        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                userMinePresenter.getUserCollectNewTasks(employerId);
            }
        });
    }

    /**
     * Builds and shows the low-balance popup centred over the root layout; cancel just closes it,
     * top-up starts TopUpActivity for a result and closes it.
     */
    public void popJudgeBalance() {

        popBalance = new PopupWindow();
        final View convertView = LayoutInflater.from(this).inflate(R.layout.pop_balance_window, null);
        TextView tvBalancePrompt = (TextView) convertView.findViewById(R.id.tv_balance_prompt);
        Button btnTopUp = (Button) convertView.findViewById(R.id.btn_top_up);
        TextView tvCancel = (TextView) convertView.findViewById(R.id.tv_cancel);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popBalance.dismiss();
            }
        });

        btnTopUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MyCollectionEmployerNewTaskActivity.this, TopUpActivity.class);
                // Request code 11 is matched in onActivityResult, which repeats the balance check
                // only when the result code is 13.
                startActivityForResult(intent, 11);
                popBalance.dismiss();
            }
        });

        popBalance.setContentView(convertView);
        // The width is given in dp and converted to pixels, so the popup keeps the same physical
        // size across screen densities.
        popBalance.setWidth(MyApplication.getPxFromDp(310));
        popBalance.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        // A transparent background, together with outside touches enabled, lets a tap outside the
        // popup close it.
        popBalance.setBackgroundDrawable(new ColorDrawable(0));
        popBalance.setTouchable(true);
        popBalance.setOutsideTouchable(true);
        popBalance.setAnimationStyle(R.style.style_down_to_up_animation);
        // Dims the window to 30% opacity; the dismiss listener set below puts it back to 1, so
        // closing by cancel, top-up or an outside tap all restore the screen.
        backgroundAlpha(0.3f);
        popBalance.setFocusable(true);
        popBalance.showAtLocation(findViewById(R.id.ll_collect), Gravity.CENTER, 0, 0);
        popBalance.setOnDismissListener(new MyCollectionEmployerNewTaskActivity.poponDismissListener());
    }

    //余额不足弹窗关闭的事件，将背景透明度改回来
    class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {

            backgroundAlpha(1f);
        }
    }

    /**
     * 设置屏幕的背景透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window, not of a single view; 1f is fully
        // opaque.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * This and the empty callbacks below are required by the two view interfaces; their results
     * are not used on this screen.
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

    }

    @Override
    public void getCollectionDataFailed(String message) {

    }

    @Override
    public void getJZListDataSuccess(JZListBean jzListBean) {

    }

    @Override
    public void getJZListDataFailed(String msg) {

    }

    @Override
    public void getCityAreaDataSuccess(CityAreaBean cityAreaBean) {

    }

    @Override
    public void getCityAreaDataFailed(String msg) {

    }

    @Override
    public void getJZWorkClassifyDataSuccess(JZReleaseConfigBean workClassifyBean) {

    }

    @Override
    public void getJZWorkClassifyDataFailed(String msg) {

    }

    @Override
    public void getJZTaskDetailSuccess(JZTaskDetailBean mJzTaskDetailBean) {

    }

    @Override
    public void getJZTaskDetailFailed(String message) {

    }

    @Override
    public void collectOrCancelSuccess(String msg) {

    }

    @Override
    public void collectOrCancelFailed(String msg) {

    }

    @Override
    public void robOrderSuccess(String msg) {
        ToastUtil.showToast(msg);
        // Result code 100 goes back to the caller before closing, so the screen that opened this
        // one can tell a rob went through.
        setResult(100);
        finish();
    }

    @Override
    public void robOrderFailed(String msg) {
        // Empty messages are skipped so no blank toast appears.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(msg);
        }
    }

    @Override
    public void getUserAllOrderListSuccess(UserOrderBean userOrderBean) {

    }

    @Override
    public void getUserAllOrderListFailed(String msg) {

    }

    @Override
    public void userCancelOrderSuccess(String msg) {

    }

    @Override
    public void userCancelOrderFailed(String message) {

    }

    @Override
    public void lookOrderDetailSuccess(OrderDetailBean mOrderDetailBean) {

    }

    @Override
    public void lookOrderDetailFailed(String msg) {

    }

    @Override
    public void userSignOrOffSuccess(String msg) {

    }

    @Override
    public void userSignOrOffFailed(String msg) {

    }

    @Override
    public void userLateOrLackWorkApplySuccess(String msg) {

    }

    @Override
    public void userLateOrLackWorkApplyFailed(String msg) {

    }

    @Override
    public void userCommentSuccess(String msg) {

    }

    @Override
    public void userCommentFailed(String msg) {

    }

    @Override
    public void feedbackCommitSuccess(String msg) {

    }

    @Override
    public void feedbackCommitFailed(String msg) {

    }

    @Override
    public void getUserCollectNewTaskSuccess(UserCollectNewTaskBean userCollectNewTaskBean) {
        // Stored before anything else so later rob taps and onActivityResult index this same list.
        mUserCollectNewTaskBean = userCollectNewTaskBean;
        if (smartLayout != null) {
            // Ends the refresh animation whether the list is empty or not.
            smartLayout.finishRefresh();
        }
        // An empty list shows the no-data view; the adapter is still handed the list in both
        // cases.
        if (userCollectNewTaskBean.getData().size() == 0) {
            llNoData.setVisibility(View.VISIBLE);
        } else {
            llNoData.setVisibility(View.GONE);
        }
        partAndQZWorkAdapter.setData(userCollectNewTaskBean.getData());
    }

    @Override
    public void getUserCollectNewTaskFailed(String msg) {
        // On failure the refresh animation still ends; the adapter and the kept response are left
        // as they were.
        if (smartLayout != null) {
            smartLayout.finishRefresh();
        }
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(msg);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 11 with result 13 acts; any other result from the top-up screen does
        // nothing.
        if (requestCode == 11) {
            if (resultCode == 13) {
                // Same two-step check as a tap, using the position saved in selectRobPosition; the
                // balance string is parsed again from ConstantInfo.
                if (Float.parseFloat(ConstantInfo.userAvailableBalances) < 10) {
                    popJudgeBalance();
                } else {
                    if (mUserCollectNewTaskBean != null) {
                        PopupWindowUtils.popwindowPrompt(MyCollectionEmployerNewTaskActivity.this, llCollect, jzWorkPresenter, mUserCollectNewTaskBean.getData().get(selectRobPosition).getId(), mUserCollectNewTaskBean.getData().get(selectRobPosition).getSettlementType().getValue());
                    }
                }
            }
        }
    }
}
