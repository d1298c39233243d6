/*
 * Lists the employer's current tasks with pull-to-refresh and paging through the presenter, and
 * drives one shared countdown for all rows. A reload starts when the view is created, when the
 * fragment is shown again after being hidden, after a task is cancelled and when the history
 * screen returns result 120. Each reload resets to page 1 and clears the list, and each success
 * appends a page. Callbacks for other presenter results are left empty.
 */
package com.valtabex.qq.haolinghuowork.employers.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.base.BaseFragment;
import com.valtabex.qq.haolinghuowork.employers.activities.HistoryTaskActivity;
import com.valtabex.qq.haolinghuowork.employers.adapters.EmployerTaskAdapter;
import com.valtabex.qq.haolinghuowork.service.model.EmployerTaskBean;
import com.valtabex.qq.haolinghuowork.service.model.EmployerTaskDetailBean;
import com.valtabex.qq.haolinghuowork.service.model.EmployerUserOrderBean;
import com.valtabex.qq.haolinghuowork.service.model.HaveUserInfoBean;
import com.valtabex.qq.haolinghuowork.service.model.OrderDetailBean;
import com.valtabex.qq.haolinghuowork.service.presenter.EmployerTaskAndOrderPresenter;
import com.valtabex.qq.haolinghuowork.service.view.EmployerTaskAndOrderView;
import com.valtabex.qq.haolinghuowork.utils.Center;
import com.valtabex.qq.haolinghuowork.utils.ICountDownCenter;
import com.valtabex.qq.haolinghuowork.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 雇主端任务tab：当前发布的零工/劳务任务（带开工倒计时），可进入历史任务
 */
public class EmployerTaskFragment extends BaseFragment implements EmployerTaskAndOrderView {
    @BindView(R.id.rv_employer_task)
    RecyclerView rvEmployerTask;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;

    /**
     * pageNo is the page last requested; totalPage caps load-more.
     */
    private int pageNo = 1;
    private int totalPage = 1;
    /**
     * Holds every loaded page in order, and the adapter is given this same list on each success.
     */
    private List<EmployerTaskBean.DataBean.ListBean> mTaskList;
    private EmployerTaskAndOrderPresenter taskAndOrderPresenter;
    private EmployerTaskAdapter employerTaskAdapter;
    /**
     * Created in initView, passed to the adapter and bound to the list; onDestroyView calls
     * deleteObservers on it.
     */
    private ICountDownCenter countDownCenter;

    //这个fragment是不会被真正destory掉的，所以在需要刷新数据是用hidden来判断
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs only when the host shows or hides this fragment; the null check covers a call after
        // the views were unbound.
        if (!hidden && smartLayout != null) {
            smartLayout.autoRefresh();
        }
    }

    @Override
    public int initLayout() {
        return R.layout.fragment_employer_task;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        mTaskList = new ArrayList<>();
        taskAndOrderPresenter = new EmployerTaskAndOrderPresenter(getActivity());
        taskAndOrderPresenter.onCreate();
        taskAndOrderPresenter.attachView(this);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rvEmployerTask.setLayoutManager(manager);
        //列表共用一个每秒刷新一次的倒计时
        countDownCenter = new Center(1000, false);
        // The adapter receives the presenter, the countdown, the refresh layout and this view as
        // its callback target.
        employerTaskAdapter = new EmployerTaskAdapter(getActivity(), taskAndOrderPresenter, countDownCenter, smartLayout, this);
        rvEmployerTask.setAdapter(employerTaskAdapter);
        countDownCenter.bindRecyclerView(rvEmployerTask);

        // Starts the first load as soon as the view is built.
        smartLayout.autoRefresh();
        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNo = 1;
                mTaskList.clear();
                //partType 0为全部，queryType 1为当前任务（历史任务为2）
                taskAndOrderPresenter.getEmployerTaskList(pageNo, 0, 1);
            }
        });
        smartLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Example: with totalPage 3 and pageNo 3, load-more makes pageNo 4, which exceeds
                // 3, so the request is skipped and only the toast shows.
                pageNo++;
                if (pageNo > totalPage) {
                    if (smartLayout != null)
                        smartLayout.finishLoadmore();
                    ToastUtil.showToast("没有更多任务了！");
                } else {
                    taskAndOrderPresenter.getEmployerTaskList(pageNo, 0, 1);
                }
            }
        });
    }

    @OnClick(R.id.tv_history_task)
    public void onViewClicked() {
        Intent intent = new Intent(getActivity(), HistoryTaskActivity.class);
        // The history screen is started for a result so that returning with 120 can reload this
        // list.
        startActivityForResult(intent, 110);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 请求码110、结果码120时刷新列表
        if (requestCode == 110 && resultCode == 120 && smartLayout != null) {
            smartLayout.autoRefresh();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the Center created in initView; each rebuilt view makes a new one.
        countDownCenter.deleteObservers();
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void getEmployerTaskListSuccess(EmployerTaskBean bean) {
        if (smartLayout != null) {
            // pageNo decides whether the refresh spinner or the load-more spinner is stopped.
            if (pageNo == 1) {
                smartLayout.finishRefresh();
            } else {
                smartLayout.finishLoadmore();
            }
        }
        // totalPage comes from each response, so the load-more limit follows the server.
        totalPage = bean.getData().getTotalPage();
        mTaskList.addAll(bean.getData().getList());
        // With the views unbound, the page is still appended, but the empty view and the adapter
        // are not updated.
        if (llNoData == null) return;
        llNoData.setVisibility(mTaskList.size() == 0 ? View.VISIBLE : View.GONE);
        employerTaskAdapter.setData(mTaskList);
    }

    @Override
    public void getEmployerTaskListFailed(String msg) {
        if (smartLayout != null) {
            if (pageNo == 1) {
                smartLayout.finishRefresh();
            } else {
                smartLayout.finishLoadmore();
            }
        }
        if (pageNo > 1) {
            // Steps back after a failed load-more so the next attempt asks for the same page; a
            // failed first page keeps pageNo at 1.
            pageNo--;
        }
        if (!TextUtils.isEmpty(msg)) {
            // An empty message shows no toast.
            ToastUtil.showToast(msg);
        }
    }

    //列表里取消任务的结果
    @Override
    public void employerCancelTaskSuccess(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(msg);
        }
        if (smartLayout != null) {
            // Reloads from page 1 so the list matches the server after the cancel.
            smartLayout.autoRefresh();
        }
    }

    @Override
    public void employerCancelTaskFailed(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(msg);
        }
    }

    /**
     * The remaining callbacks are left empty, because this tab handles only its list and cancel
     * results.
     */
    @Override
    public void getEmployerTaskDetailSuccess(EmployerTaskDetailBean bean) {

    }

    @Override
    public void getEmployerTaskDetailFailed(String msg) {

    }

    @Override
    public void employerConfirmSignOrSettlementSuccess(String msg) {

    }

    @Override
    public void employerConfirmSignOrSettlementFailed(String msg) {

    }

    @Override
    public void getHaveSignUserOrderSuccess(EmployerUserOrderBean bean) {

    }

    @Override
    public void getHaveSignUserOrderFailed(String msg) {

    }

    @Override
    public void employerConfirmOrRefuseSuccess(String msg) {

    }

    @Override
    public void employerConfirmOrRefuseFailed(String msg) {

    }

    @Override
    public void collectionHaveSignUserSuccess(String msg) {

    }

    @Override
    public void collectionHaveSignUserFailed(String msg) {

    }

    @Override
    public void lookOrderDetailSuccess(OrderDetailBean bean) {

    }

    @Override
    public void lookOrderDetailFailed(String msg) {

    }

    @Override
    public void lackConfirmSuccess(String msg) {

    }

    @Override
    public void lackConfirmFailed(String msg) {

    }

    @Override
    public void getHaveSignUserInfoSuccess(HaveUserInfoBean bean) {

    }

    @Override
    public void getHaveSignUserInfoFailed(String msg) {

    }
}
