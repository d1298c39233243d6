/*
 * Shows the employer's released full-time tasks in a paged list with pull-to-refresh and
 * load-more. initView builds the presenter and attaches this fragment as its view, sets up the
 * RecyclerView and adapter, and registers listeners that ask for pages through
 * getEmployerReleasedTaskList. Results come back through getReleasedQzTaskSuccess or
 * getReleasedQzTaskFailed. The listeners and callbacks share pageNo, totalPage and mQzList: a
 * refresh resets to page 1 and empties the list, load-more advances the page, and each success
 * appends and hands the whole list to the adapter. The list is reloaded when the fragment is shown
 * again after ConstantInfo.isReleaseSuccess was set, or on a matching activity result.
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
import com.valtabex.qq.haolinghuowork.constants.ConstantInfo;
import com.valtabex.qq.haolinghuowork.employers.adapters.EmployerQzAdapter;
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

public class EmployerFullTaskFragment extends BaseFragment implements EmployerQZSignView{
    @BindView(R.id.rv_full_task)
    RecyclerView rvFullTask;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    /**
     * Page last asked for; the callbacks treat 1 as a refresh and any higher value as a load-more
     * when deciding which indicator to close.
     */
    private int pageNo = 1;
    /**
     * Page count from the last successful response; before any response it is 1, so a first
     * load-more reaches page 2, which is past it, and sends no request.
     */
    private int totalPage = 1;
    /**
     * Holds items from every loaded page; only the refresh listener clears it, and the same
     * instance is passed to the adapter on each success.
     */
    private List<EmployerReleasedQZListBean.DataBean.ListBean> mQzList;
    private EmployerQZSignPresenter employerQZSignPresenter;
    private EmployerQzAdapter employerQzAdapter;

    //这个fragment是不会被真正destory掉的，所以在需要刷新数据是用hidden来判断
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads only when the fragment becomes visible, its views are still bound and
        // ConstantInfo.isReleaseSuccess is set; the flag is cleared right after so later shows do
        // not reload again.
        if (!hidden && smartLayout != null && ConstantInfo.isReleaseSuccess) {
            smartLayout.autoRefresh();
            ConstantInfo.isReleaseSuccess = false;
        }
    }

    @Override
    public int initLayout() {
        return R.layout.fragment_employer_full_task;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // The list must exist before any refresh, since the refresh listener clears it and the
        // success callback appends to it.
        mQzList = new ArrayList<>();
        employerQZSignPresenter = new EmployerQZSignPresenter(getActivity());
        employerQZSignPresenter.onCreate();
        // Attaching this fragment routes the presenter's results to the EmployerQZSignView
        // callbacks below.
        employerQZSignPresenter.attachView(this);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rvFullTask.setLayoutManager(manager);
        // -------------------适配器---------------
        employerQzAdapter = new EmployerQzAdapter(getActivity(),1,this);
        rvFullTask.setAdapter(employerQzAdapter);
        // -------------------刷新控件---------------
        smartLayout.autoRefresh();
        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Back to page 1 with an empty list, so the first page of the response replaces
                // the old contents instead of being added after them.
                pageNo = 1;
                mQzList.clear();
                employerQZSignPresenter.getEmployerReleasedTaskList(pageNo);
            }
        });
        // 加载更多
        smartLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Example: with totalPage 3 and pageNo 3, pageNo becomes 4, which is past the end,
                // so no request is sent, the indicator is closed and a toast is shown; the next
                // refresh sets pageNo back to 1.
                pageNo++;
                if (pageNo > totalPage) {
                    if (smartLayout != null)
                        smartLayout.finishLoadmore();
                    ToastUtil.showToast("没有更多全职任务了！");
                } else {
                    employerQZSignPresenter.getEmployerReleasedTaskList(pageNo);
                }
            }
        });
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
            // Page 1 means the request came from a refresh, any later page from load-more, so the
            // matching indicator is closed.
            if (pageNo == 1) {
                smartLayout.finishRefresh();
            } else {
                smartLayout.finishLoadmore();
            }
        }
        // Each response replaces the page count, so the load-more bound follows the latest figure
        // from the server.
        totalPage = releasedQZListBean.getData().getTotalPage();
        mQzList.addAll(releasedQZListBean.getData().getList());
        // The placeholder depends on the total across all loaded pages, not on the last page
        // alone; if llNoData is no longer bound, the method returns before the adapter is updated.
        if (mQzList.size() == 0) {
            if (llNoData == null) return;
            llNoData.setVisibility(View.VISIBLE);
        } else {
            if (llNoData == null) return;
            llNoData.setVisibility(View.GONE);
        }

        // The adapter always gets the whole accumulated list, not just the page that arrived.
        employerQzAdapter.setData(mQzList);
    }

    @Override
    public void getReleasedQzTaskFailed(String msg) {
        if (smartLayout != null) {
            // On failure the indicator is still closed so the layout does not stay in its loading
            // state. A failed load-more steps the page counter back so the same page is asked again.
            if (pageNo == 1) {
                smartLayout.finishRefresh();
            } else {
                smartLayout.finishLoadmore();
            }
        }
        if (pageNo > 1) {
            pageNo--;
        }
        // An empty or null message shows no toast.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(msg);
        }
    }

    /**
     * The remaining EmployerQZSignView callbacks have no body here, because this fragment only
     * requests the released task list.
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 请求码110、结果码120时刷新列表
        if (requestCode == 110 && resultCode == 120) {
            // Goes through the same refresh listener, so the list is rebuilt from page 1.
            this.smartLayout.autoRefresh();

        }
    }
}
