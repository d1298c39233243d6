/*
 * Shows one page of users who signed up for a task, filtered by one order state, with
 * pull-to-refresh and paged loading through the presenter. Loading starts only once the view
 * exists and the page is visible, whichever happens last, since both setUserVisibleHint and
 * initView call isCanLoadData. A refresh clears the list and requests page 1, and each success
 * appends a page. A successful row action, or a detail screen returning RESULT_DETAIL_CODE,
 * triggers a fresh reload. The other presenter callbacks are left empty.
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

import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.base.BaseFragment;
import com.valtabex.qq.haolinghuowork.employers.activities.HaveSignUserOrderDetailActivity;
import com.valtabex.qq.haolinghuowork.employers.adapters.EmployerHaveSignUserAdapter;
import com.valtabex.qq.haolinghuowork.service.model.EmployerTaskBean;
import com.valtabex.qq.haolinghuowork.service.model.EmployerTaskDetailBean;
import com.valtabex.qq.haolinghuowork.service.model.EmployerUserOrderBean;
import com.valtabex.qq.haolinghuowork.service.model.HaveUserInfoBean;
import com.valtabex.qq.haolinghuowork.service.model.OrderDetailBean;
import com.valtabex.qq.haolinghuowork.service.presenter.EmployerTaskAndOrderPresenter;
import com.valtabex.qq.haolinghuowork.service.view.EmployerTaskAndOrderView;
import com.valtabex.qq.haolinghuowork.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 已报名用户的一个状态页（1待确认 2进行中 3待评价 4已完成），参数orderState和taskId由
 * HaveSignUserOrderActivity传入，页面可见时刷新
 */
public class EmployerSingleOrderFragment extends BaseFragment implements EmployerTaskAndOrderView {
    @BindView(R.id.rv_sign_user_order)
    RecyclerView rvSignUserOrder;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;

    /**
     * Request code for the detail screen; onActivityResult reloads only when that screen returns
     * RESULT_DETAIL_CODE.
     */
    public static final int REQUEST_DETAIL_CODE = 15;
    public static final int RESULT_DETAIL_CODE = 13;

    /**
     * Read from the "orderState" argument and passed both to the adapter and to every list
     * request.
     */
    private int orderType = 0;
    private int taskId = 0;
    /**
     * pageNo is the page last requested; pageTotal comes from each successful response.
     */
    private int pageNo = 1, pageTotal = 1;
    /**
     * True only between the end of initView and onDestroyView, so autoRefresh is never called
     * without a view.
     */
    private boolean isInit = false;
    private EmployerTaskAndOrderPresenter taskAndOrderPresenter;
    private EmployerHaveSignUserAdapter haveSignUserAdapter;
    private List<EmployerUserOrderBean.DataBean.ListBean> mDataList;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A pager can call this before the view is created, which is why isCanLoadData checks
        // isInit first.
        isCanLoadData();
    }

    @Override
    public int initLayout() {
        return R.layout.fragment_employer_single_order;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        if (getArguments() != null) {
            // Falls back to state 1 when the argument is missing, and stays 0 when there are no
            // arguments at all.
            orderType = getArguments().getInt("orderState", 1);
            taskId = getArguments().getInt("taskId", 0);
        }
        mDataList = new ArrayList<>();
        taskAndOrderPresenter = new EmployerTaskAndOrderPresenter(getActivity());
        taskAndOrderPresenter.onCreate();
        taskAndOrderPresenter.attachView(this);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rvSignUserOrder.setLayoutManager(manager);
        // The adapter gets the presenter and this view, so actions taken in a row report back
        // through the callbacks below.
        haveSignUserAdapter = new EmployerHaveSignUserAdapter(getActivity(), orderType, taskAndOrderPresenter, this);
        rvSignUserOrder.setAdapter(haveSignUserAdapter);
        //点击条目查看该用户的订单详情
        haveSignUserAdapter.setClickListener(new EmployerHaveSignUserAdapter.OnItemClickListener() {
            @Override
            public void setItemClickListener(int position) {
                // Guards against a position from a list that a refresh has since cleared.
                if (position < 0 || position >= mDataList.size()) {
                    return;
                }
                EmployerUserOrderBean.DataBean.ListBean bean = mDataList.get(position);
                Intent intent = new Intent(getActivity(), HaveSignUserOrderDetailActivity.class);
                intent.putExtra("orderId", bean.getId());
                intent.putExtra("orderType", orderType);
                intent.putExtra("workDay", bean.getWorkDay());
                intent.putExtra("absenceDay", bean.getAbsenceDay());
                // absenceStatus is put only when present, so otherwise the detail screen gets no
                // such extra.
                if (bean.getAbsenceStatus() != null) {
                    intent.putExtra("absenceStatus", bean.getAbsenceStatus().getValue());
                }
                // Started from the fragment, so the result comes back to this fragment's
                // onActivityResult.
                startActivityForResult(intent, REQUEST_DETAIL_CODE);
            }
        });

        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clearing before the request means a failed refresh leaves an empty list.
                pageNo = 1;
                mDataList.clear();
                taskAndOrderPresenter.employerGetUserOrder(taskId, pageNo, orderType);
            }
        });
        smartLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Example: with pageTotal 2 and pageNo 1, the first load-more asks for page 2. The
                // next one makes pageNo 3, which exceeds 2, so it only shows the toast and stops
                // the spinner.
                pageNo++;
                if (pageNo > pageTotal) {
                    ToastUtil.showToast("没有更多用户了！");
                    if (smartLayout != null)
                        smartLayout.finishLoadmore();
                    return;
                }
                taskAndOrderPresenter.employerGetUserOrder(taskId, pageNo, orderType);
            }
        });
        isInit = true;
        // Both listeners are set before this point, so an autoRefresh fired here reaches
        // onRefresh.
        isCanLoadData();
    }

    /**
     * 页面创建完成并且可见时才加载
     */
    private void isCanLoadData() {
        if (!isInit) {
            return;
        }
        if (getUserVisibleHint()) {
            smartLayout.autoRefresh();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other result codes, such as a cancelled screen, leave the list as it is.
        super.onActivityResult(requestCode, resultCode, data);
        //从详情或评价页面操作完返回，刷新列表
        if ((requestCode == REQUEST_DETAIL_CODE || requestCode == 14) && resultCode == RESULT_DETAIL_CODE) {
            if (smartLayout != null) {
                smartLayout.autoRefresh();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, visibility changes no longer call autoRefresh on views that ButterKnife has
        // unbound.
        isInit = false;
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void getHaveSignUserOrderSuccess(EmployerUserOrderBean bean) {
        if (smartLayout != null) {
            // pageNo tells which request finished, so the matching spinner is stopped.
            if (pageNo == 1) {
                smartLayout.finishRefresh();
            } else {
                smartLayout.finishLoadmore();
            }
        }
        pageTotal = bean.getData().getTotalPage();
        mDataList.addAll(bean.getData().getList());
        if (llNoData != null) {
            // The empty view shows only when no row has been loaded at all.
            llNoData.setVisibility(mDataList.size() == 0 ? View.VISIBLE : View.GONE);
        }
        haveSignUserAdapter.setData(mDataList);
    }

    @Override
    public void getHaveSignUserOrderFailed(String msg) {
        if (smartLayout != null) {
            if (pageNo == 1) {
                smartLayout.finishRefresh();
                // onRefresh already cleared the list, so this empties the visible rows too.
                haveSignUserAdapter.setData(mDataList);
            } else {
                smartLayout.finishLoadmore();
            }
        }
        if (pageNo > 1) {
            // Undoes the load-more increment so the next attempt asks for the same page; for
            // example, a failed page 3 sets pageNo back to 2.
            pageNo--;
        }
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(msg);
        }
    }

    //列表里的操作成功后刷新
    private void operateSuccess(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(msg);
        }
        // Every successful row action ends here, and autoRefresh restarts from page 1 so the rows
        // show their new state.
        if (smartLayout != null) {
            smartLayout.autoRefresh();
        }
    }

    private void operateFailed(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(msg);
        }
    }

    @Override
    public void employerConfirmOrRefuseSuccess(String msg) {
        operateSuccess(msg);
    }

    @Override
    public void employerConfirmOrRefuseFailed(String msg) {
        operateFailed(msg);
    }

    @Override
    public void employerConfirmSignOrSettlementSuccess(String msg) {
        operateSuccess(msg);
    }

    @Override
    public void employerConfirmSignOrSettlementFailed(String msg) {
        operateFailed(msg);
    }

    @Override
    public void lackConfirmSuccess(String msg) {
        operateSuccess(msg);
    }

    @Override
    public void lackConfirmFailed(String msg) {
        operateFailed(msg);
    }

    /**
     * Task list, task detail, collection, order detail, user info and cancel results are not
     * handled on this page.
     */
    @Override
    public void getEmployerTaskListSuccess(EmployerTaskBean bean) {

    }

    @Override
    public void getEmployerTaskListFailed(String msg) {

    }

    @Override
    public void getEmployerTaskDetailSuccess(EmployerTaskDetailBean bean) {

    }

    @Override
    public void getEmployerTaskDetailFailed(String msg) {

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
    public void getHaveSignUserInfoSuccess(HaveUserInfoBean bean) {

    }

    @Override
    public void getHaveSignUserInfoFailed(String msg) {

    }

    @Override
    public void employerCancelTaskSuccess(String msg) {

    }

    @Override
    public void employerCancelTaskFailed(String msg) {

    }
}
