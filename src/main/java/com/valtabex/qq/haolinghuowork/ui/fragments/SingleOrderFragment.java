/*
 * Shows a paged, pull-to-refresh list of the user's orders for one order type, which is passed in
 * the fragment arguments, and refreshes it after order actions. Loading is lazy:
 * setUserVisibleHint and initView both go through isCanLoadData, which starts an auto-refresh only
 * once the views are set up and the fragment is visible. The refresh and load-more listeners ask
 * JZWorkPresenter for a page. getUserAllOrderListSuccess or getUserAllOrderListFailed then closes
 * the matching indicator and hands the accumulated list to JZOrderAdapter. After a successful
 * cancel, sign, comment or detail-screen action, it refreshes, clears ConstantInfo.isFirst and
 * posts an "update" EventMessageOne on EventBus.
 */
package com.valtabex.qq.haolinghuowork.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.base.BaseFragment;
import com.valtabex.qq.haolinghuowork.constants.ConstantInfo;
import com.valtabex.qq.haolinghuowork.service.model.CityAreaBean;
import com.valtabex.qq.haolinghuowork.service.model.JZListBean;
import com.valtabex.qq.haolinghuowork.service.model.JZReleaseConfigBean;
import com.valtabex.qq.haolinghuowork.service.model.JZTaskDetailBean;
import com.valtabex.qq.haolinghuowork.service.model.OrderDetailBean;
import com.valtabex.qq.haolinghuowork.service.model.OrderNumBean;
import com.valtabex.qq.haolinghuowork.service.model.UserOrderBean;
import com.valtabex.qq.haolinghuowork.service.presenter.JZOrderPresenter;
import com.valtabex.qq.haolinghuowork.service.presenter.JZWorkPresenter;
import com.valtabex.qq.haolinghuowork.service.view.JZOrderView;
import com.valtabex.qq.haolinghuowork.service.view.JZWorkView;
import com.valtabex.qq.haolinghuowork.ui.activities.OrderDetailActivity;
import com.valtabex.qq.haolinghuowork.ui.adapters.JZOrderAdapter;
import com.valtabex.qq.haolinghuowork.utils.CustomDialog;
import com.valtabex.qq.haolinghuowork.utils.EventMessageOne;
import com.valtabex.qq.haolinghuowork.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SingleOrderFragment extends BaseFragment implements JZWorkView, JZOrderView {
    @BindView(R.id.recycle_order)
    RecyclerView recycleOrder;
    private CustomDialog customDialog;
    /**
     * Read from the "orderState" argument and passed both to the adapter and to every list
     * request; types 4 and 5 also turn on paging.
     */
    private int orderType = 0;
    private JZWorkPresenter jzWorkPresenter;
    private JZOrderPresenter jzOrderPresenter;

    /**
     * pageNo is the page most recently requested. pageTotal is the total page count from the last
     * successful response and starts at 1, so a load-more before any response is stopped at page
     * 2.
     */
    private int pageNo = 1, pageTotal = 1;
    private JZOrderAdapter jzOrderAdapter;
    private UserOrderBean mUserOrderBean;
    /**
     * Rows accumulated across pages. Item clicks index into it by adapter position, so the adapter
     * must always be given this same list.
     */
    private List<UserOrderBean.DataBean.ListBean> mDataList;
    /**
     * isLoad records that a lazy load has run; isInit guards against loading before initView has
     * bound the views and built the presenters.
     */
    private boolean isLoad = false;
    private boolean isInit = false;
    @BindView(R.id.ll_all_order_prompt)
    LinearLayout llAllOrderPrompt;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;
    @BindView(R.id.tv_order)
    TextView tvOrder;

    /**
     * Only this request code paired with RESULT_ORDER_CODE makes onActivityResult refresh the
     * list.
     */
    public static final int REQUEST_ORDER_CODE = 12;
    public static final int RESULT_ORDER_CODE = 13;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Android can call this before initView runs, so isCanLoadData returns early until isInit
        // is set.
        isCanLoadData();
    }

    @Override
    public int initLayout() {
        return R.layout.fragment_single_order;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // The cast unboxes an Integer, so a missing "orderState" argument throws
        // NullPointerException here.
        orderType = (int) getArguments().get("orderState");
        mDataList = new ArrayList<>();
        customDialog = new CustomDialog(getActivity(), R.style.CustomDialog);
        Log.i("走一走", orderType + "");
        jzWorkPresenter = new JZWorkPresenter(getActivity());
        // Both presenters must be created and attached before the adapter is built, because the
        // adapter is handed jzWorkPresenter.
        jzWorkPresenter.onCreate();
        jzWorkPresenter.attachView(this);
        jzOrderPresenter = new JZOrderPresenter(getActivity());
        jzOrderPresenter.onCreate();
        jzOrderPresenter.attachView(this);


        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recycleOrder.setLayoutManager(manager);
        jzOrderAdapter = new JZOrderAdapter(SingleOrderFragment.this, getActivity(), orderType, jzWorkPresenter);
        recycleOrder.setAdapter(jzOrderAdapter);
        jzOrderAdapter.setClickListener(new JZOrderAdapter.OnItemClickListener() {
            @Override
            public void setItemClickListener(int position) {
                Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                intent.putExtra("orderType", orderType);
                // The detail screen receives the row's id and the current order type, and is
                // started for a result so that its outcome can trigger a refresh.
                intent.putExtra("taskId", mDataList.get(position).getId());
                startActivityForResult(intent, REQUEST_ORDER_CODE);
            }
        });
        // Set only after the RecyclerView and adapter are ready, so the lazy load below has
        // everything it uses.
        isInit = true;
        isCanLoadData();
        //下拉刷新
        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Page 1 is reset and the list cleared before the request, so the success callback
                // appends to an empty list instead of duplicating rows.
                pageNo = 1;
                mDataList.clear();
                jzWorkPresenter.userGetOrderList(pageNo,orderType);
            }
        });

        // Only order types 5 and 4 page with pull-up; the others show a single page.
        if (orderType == 5 || orderType == 4) {
            smartLayout.setEnableLoadmore(true);
        }else {
            smartLayout.setEnableLoadmore(false);
        }

        //上拉加载
        smartLayout.setOnLoadmoreListener(new OnLoadmoreListener() {

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is advanced before the check, e.g. with pageTotal 3 and pageNo 3 it
                // becomes 4, which is above 3, so a toast is shown, the indicator closes and no
                // request is sent.
                pageNo++;
                if (pageNo > pageTotal) {
                    ToastUtil.showToast("没有更多订单了哦！");
                    if (smartLayout != null)
                        smartLayout.finishLoadmore();
                    return;
                }
                jzWorkPresenter.userGetOrderList(pageNo,orderType);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /** 从detail界面（操作）返回的刷新UI */
        if (requestCode == REQUEST_ORDER_CODE && resultCode == RESULT_ORDER_CODE) {
            // Refreshes this list, clears the shared ConstantInfo.isFirst flag and broadcasts
            // "update" on EventBus, the same sequence used after each successful order action.
            smartLayout.autoRefresh();
            ConstantInfo.isFirst = false;
            EventBus.getDefault().post(new EventMessageOne("update"));
        }
    }

    @Override
    public void showProgress() {
        customDialog.show();
    }

    @Override
    public void hideProgress() {
        customDialog.dismiss();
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

    }

    @Override
    public void robOrderFailed(String msg) {

    }

    @Override
    public void getUserAllOrderListSuccess(UserOrderBean userOrderBean) {
        // pageNo tells which gesture started the request: 1 means a refresh, anything higher means
        // a load-more, and only the matching indicator is finished.
        mUserOrderBean = userOrderBean;
        if (smartLayout != null) {
            if (pageNo == 1) {
                smartLayout.finishRefresh();
            } else {
                smartLayout.finishLoadmore();
            }
        }

        // New rows are appended, e.g. page 2 lands after page 1's rows. The whole list is then
        // passed to the adapter with the current type.
        pageTotal = userOrderBean.getData().getTotalPage();
        mDataList.addAll(userOrderBean.getData().getList());
        // An empty result shows the prompt and hands the empty list to the adapter.
        if (mDataList.size() == 0) {
            if (llAllOrderPrompt != null)
                llAllOrderPrompt.setVisibility(View.VISIBLE);
            jzOrderAdapter.setData(orderType, mDataList);
        } else {
            if (llAllOrderPrompt != null)
                llAllOrderPrompt.setVisibility(View.GONE);
            jzOrderAdapter.setData(orderType, mDataList);
        }
    }

    @Override
    public void getUserAllOrderListFailed(String msg) {
        if (smartLayout != null) {
            // A failed load-more steps pageNo back below, so the next pull asks for the same
            // page again.
            if (pageNo == 1) {
                smartLayout.finishRefresh();
                // On a failed refresh the list has already been cleared by the refresh listener,
                // so the adapter is shown the empty list.
                jzOrderAdapter.setData(orderType, mDataList);
            } else {
                smartLayout.finishLoadmore();
            }
        }
        if (pageNo > 1) {
            pageNo--;
        }
        // A null or empty failure message shows no toast.
        if (!TextUtils.isEmpty(msg))
            ToastUtil.showToast(msg);
    }

    @Override
    public void userCancelOrderSuccess(String msg) {
        ToastUtil.showToast("取消订单成功！");
        // Unlike onActivityResult, this fires from the presenter callback, so the list reloads
        // from page 1 without leaving the screen.
        smartLayout.autoRefresh();
        ConstantInfo.isFirst = false;
        EventBus.getDefault().post(new EventMessageOne("update"));
    }

    @Override
    public void userCancelOrderFailed(String message) {
        if (!TextUtils.isEmpty(message)) {
            ToastUtil.showToast(message);
        }
    }

    @Override
    public void lookOrderDetailSuccess(OrderDetailBean mOrderDetailBean) {

    }

    @Override
    public void lookOrderDetailFailed(String msg) {

    }

    @Override
    public void userSignOrOffSuccess(String msg) {
        // The server's message is shown as is, then the list reloads and the other views are told
        // to update.
        ToastUtil.showToast(msg);
        smartLayout.autoRefresh();
        ConstantInfo.isFirst = false;
        EventBus.getDefault().post(new EventMessageOne("update"));
    }

    @Override
    public void userSignOrOffFailed(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(msg);
        }
    }

    @Override
    public void userLateOrLackWorkApplySuccess(String msg) {
        // The list refresh happens only when a non-empty message arrives, inside the same check as
        // the toast.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(msg);
            smartLayout.autoRefresh();
        }
    }

    @Override
    public void userLateOrLackWorkApplyFailed(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(msg);
        }
    }

    @Override
    public void userCommentSuccess(String msg) {
        // Refreshes and broadcasts before showing the toast, in the same order as the other
        // success callbacks.
        smartLayout.autoRefresh();
        ConstantInfo.isFirst = false;
        EventBus.getDefault().post(new EventMessageOne("update"));
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(msg);
        }
    }

    @Override
    public void userCommentFailed(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(msg);
        }
    }

    @Override
    public void getOrderNumAndStateSuccess(OrderNumBean orderNumBean) {

    }

    @Override
    public void getOrderNumAndStateFailed(String msg) {

    }

    /**
     * 是否加载数据
     */
    private void isCanLoadData() {
        // Runs again on every visibility change, so each time the fragment becomes visible after
        // init it auto-refreshes from page 1. stopLoad runs only when the fragment is hidden after
        // a load has happened.
        if (!isInit) {
            return;
        }
        if (getUserVisibleHint()) {
            lazyLoad();
            isLoad = true;

        } else {
            if (isLoad) {
                stopLoad();
            }
        }
    }

    /**
     * 加载数据
     */
    protected void lazyLoad() {
        // autoRefresh fires the refresh listener registered in initView, which resets paging and
        // requests page 1.
        smartLayout.autoRefresh();
    }

    /**
     * 停止加载数据
     */
    protected void stopLoad() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both flags are cleared so that a recreated view waits for initView again before any lazy
        // load.
        isInit = false;
        isLoad = false;
    }
}
