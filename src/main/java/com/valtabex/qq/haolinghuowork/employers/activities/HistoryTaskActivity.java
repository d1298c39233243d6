/*
 * Shows the employer's history tasks as a paged list with pull-to-refresh, load-more and a
 * drop-down category filter. The refresh listener resets paging and clears the shared list, and
 * the load-more listener advances the page. Both then ask the presenter for a page, and the
 * presenter answers through getEmployerTaskListSuccess or getEmployerTaskListFailed. Those
 * callbacks end the right spinner, update pageTotal, and either append rows or roll the page back.
 * Picking a category in the popup stores its position in partType and starts a refresh, so every
 * later request carries that filter. The visibility of llTransBack doubles as the flag that tells
 * whether the filter popup is open.
 */
package com.valtabex.qq.haolinghuowork.employers.activities;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.base.BaseOneActivity;
import com.valtabex.qq.haolinghuowork.employers.adapters.EmployerHistoryTaskAdapter;
import com.valtabex.qq.haolinghuowork.service.model.EmployerTaskBean;
import com.valtabex.qq.haolinghuowork.service.model.EmployerTaskDetailBean;
import com.valtabex.qq.haolinghuowork.service.model.EmployerUserOrderBean;
import com.valtabex.qq.haolinghuowork.service.model.HaveUserInfoBean;
import com.valtabex.qq.haolinghuowork.service.model.OrderDetailBean;
import com.valtabex.qq.haolinghuowork.service.presenter.EmployerTaskAndOrderPresenter;
import com.valtabex.qq.haolinghuowork.service.view.EmployerTaskAndOrderView;
import com.valtabex.qq.haolinghuowork.utils.RecycleViewDivider;
import com.valtabex.qq.haolinghuowork.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class HistoryTaskActivity extends BaseOneActivity implements EmployerTaskAndOrderView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_history_list)
    RecyclerView rvHistoryList;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;
    @BindView(R.id.ll_trans_back)
    LinearLayout llTransBack;
    /**
     * Category labels for the filter popup; a label's index is the partType value sent with each
     * request.
     */
    private List<String> taskClassifyList;
    private EmployerHistoryTaskAdapter historyTaskAdapter;
    /**
     * Index into taskClassifyList, so 0 is the first label. It is changed only by a tap in the
     * filter popup and is read by every list request.
     */
    private int partType = 0;
    private PopupWindow classifyPop;
    private EmployerTaskAndOrderPresenter taskAndOrderPresenter;
    /**
     * Current page, counted from 1. On a refresh it is set back to 1, and the callbacks treat
     * pageNo == 1 as "this was a refresh".
     */
    private int pageNo = 1;
    /**
     * Page count from the last successful response. It starts at 1, so a load-more before any data
     * arrives goes to page 2 > 1 and only shows the toast.
     */
    private int pageTotal = 1;
    /**
     * Rows from every page loaded so far. Success appends to it and hands this same list to the
     * adapter.
     */
    private List<EmployerTaskBean.DataBean.ListBean> mData;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_history_task;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mData = new ArrayList<>();
        tvTitle.setText("历史任务");
        taskClassifyList = new ArrayList<>();
        taskClassifyList.add("全部");
        taskClassifyList.add("日结");
        taskClassifyList.add("周结");
        taskClassifyList.add("小时工");
        taskClassifyList.add("临时工");
        taskClassifyList.add("劳务市场");
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvHistoryList.setLayoutManager(manager);
        historyTaskAdapter = new EmployerHistoryTaskAdapter(this);
        rvHistoryList.setAdapter(historyTaskAdapter);

        // The presenter is created, started and attached before any request, so its callbacks
        // reach this activity.
        taskAndOrderPresenter = new EmployerTaskAndOrderPresenter(this);
        taskAndOrderPresenter.onCreate();
        taskAndOrderPresenter.attachView(this);
        // Asks the layout to begin a refresh when the screen opens; the loading itself runs in the
        // refresh listener below.
        smartLayout.autoRefresh();
        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                pageNo = 1;
                // Clearing before the request lets the success callback simply append page 1 onto
                // an empty list.
                mData.clear();
                // The third argument is always 2 on this screen; only the page and partType change
                // between calls.
                taskAndOrderPresenter.getEmployerTaskList(pageNo, partType, 2);
            }
        });
        smartLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                pageNo++;
                // Example: with pageTotal 3 and pageNo at 3, the increment gives 4 > 3, so no
                // request is sent and only the toast shows.
                if (pageNo > pageTotal) {
                    ToastUtil.showToast("没有更多历史任务了！");
                    if (smartLayout != null) {
                        smartLayout.finishLoadmore();//结束加载更多刷新
                    }
                } else {
                    taskAndOrderPresenter.getEmployerTaskList(pageNo, partType, 2);
                }
            }
        });
    }

    /**
     * Handles the back icon, the dimmed overlay behind the popup, and the filter icon.
     */
    @OnClick({R.id.iv_back, R.id.ll_trans_back, R.id.iv_task_filter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_trans_back:
                // A tap on the overlay closes the popup and hides the overlay, which marks the
                // popup as closed.
                llTransBack.setVisibility(View.GONE);
                if (classifyPop != null) {
                    classifyPop.dismiss();
                }
                break;
            case R.id.iv_task_filter:
                // Opens the popup only while the overlay is hidden, so repeated taps on the filter
                // icon don't stack popups.
                if (llTransBack.getVisibility() == View.GONE) {
                    popJobClassify();
                }
                break;
        }
    }

    public void popJobClassify() {
        // A new PopupWindow and adapter are built on every open, so a highlight from an earlier
        // pick is not carried over.
        classifyPop = new PopupWindow();
        View convertView = LayoutInflater.from(this).inflate(R.layout.pop_classify_layout, null);
        RecyclerView rvAreaSelect = convertView.findViewById(R.id.rv_area_select);
        // 1 is LinearLayoutManager.VERTICAL.
        LinearLayoutManager managerCourse = new LinearLayoutManager(this, 1, false);
        rvAreaSelect.setLayoutManager(managerCourse);
        TaskClassifyAdapter taskClassifyAdapter = new TaskClassifyAdapter();
        rvAreaSelect.setAdapter(taskClassifyAdapter);
        rvAreaSelect.addItemDecoration(new RecycleViewDivider(this, 0, 2, getResources().getColor(R.color.divide)));

        classifyPop.setContentView(convertView);
        // The overlay appears 100 ms after the popup is set up, not at the same moment.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                llTransBack.setVisibility(View.VISIBLE);
            }
        }, 100);
        classifyPop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        classifyPop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The popup has a transparent background and is neither focusable nor closed by outside
        // touches. It closes only through the overlay tap or a category tap.
        classifyPop.setBackgroundDrawable(new ColorDrawable(0));
        classifyPop.setTouchable(true);
        classifyPop.setOutsideTouchable(false);
        classifyPop.setFocusable(false);
        // The popup is anchored directly below the ll_filter view with no offset.
        classifyPop.showAsDropDown(findViewById(R.id.ll_filter), 0, 0);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    /**
     * pageNo tells which spinner to stop: 1 means the refresh one, anything higher means
     * load-more.
     */
    @Override
    public void getEmployerTaskListSuccess(EmployerTaskBean employerTaskBean) {
        if (smartLayout != null) {
            if (pageNo == 1) {
                smartLayout.finishRefresh();
            } else {
                smartLayout.finishLoadmore();
            }
        }
        // The response's data object is read without a null check, for both the page count and the
        // rows.
        pageTotal = employerTaskBean.getData().getTotalPage();
        mData.addAll(employerTaskBean.getData().getList());
        // The empty view depends on the total rows loaded, not on this page, so an empty later
        // page keeps the list shown.
        if (mData.size() == 0) {
            llNoData.setVisibility(View.VISIBLE);
        } else {
            llNoData.setVisibility(View.GONE);
        }
        historyTaskAdapter.setData(mData);
    }

    /**
     * Ends the spinner and shows the message. A failed load-more steps pageNo back so the same
     * page is requested again.
     */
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
            pageNo--;
        }
        ToastUtil.showToast(msg);
    }

    @Override
    public void getEmployerTaskDetailSuccess(EmployerTaskDetailBean bean) {

    }

    @Override
    public void getEmployerTaskDetailFailed(String msg) {

    }

    @Override
    public void employerCancelTaskSuccess(String msg) {

    }

    @Override
    public void employerCancelTaskFailed(String msg) {

    }

    @Override
    public void getHaveSignUserOrderSuccess(EmployerUserOrderBean employerUserOrderBean) {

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
    public void lookOrderDetailSuccess(OrderDetailBean orderDetailBean) {

    }

    @Override
    public void lookOrderDetailFailed(String msg) {

    }

    @Override
    public void employerConfirmSignOrSettlementSuccess(String msg) {

    }

    @Override
    public void employerConfirmSignOrSettlementFailed(String msg) {

    }

    @Override
    public void lackConfirmSuccess(String msg) {

    }

    @Override
    public void lackConfirmFailed(String msg) {

    }

    @Override
    public void getHaveSignUserInfoSuccess(HaveUserInfoBean haveUserInfoBean) {

    }

    @Override
    public void getHaveSignUserInfoFailed(String msg) {

    }

    @Override
    public void collectionHaveSignUserSuccess(String msg) {

    }

    @Override
    public void collectionHaveSignUserFailed(String msg) {

    }

    /**
     * Lists the category labels in the filter popup. A tap highlights the row, then after 200 ms
     * closes the popup, stores the row position as partType and starts a refresh.
     */
    private class TaskClassifyAdapter extends RecyclerView.Adapter<TaskClassifyAdapter.TaskCViewHolder> {

        @NonNull
        @Override
        public TaskCViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_employer_task_classify, parent, false);
            return new TaskCViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull final TaskCViewHolder holder, final int position) {
            holder.tvClassifyName.setText(taskClassifyList.get(position));
            holder.rlClickList.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only the tapped holder is marked; other rows keep their look until the popup
                    // is rebuilt.
                    holder.ivSelectedIcon.setVisibility(View.VISIBLE);
                    holder.tvClassifyName.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Hides the overlay together with the popup, so the filter icon can
                            // open it again.
                            llTransBack.setVisibility(View.GONE);
                            if (classifyPop != null) {
                                classifyPop.dismiss();
                            }
                            // The position captured at bind time becomes the filter index; it
                            // matches the label because both come from taskClassifyList.
                            partType = position;
                            // The refresh resets pageNo and clears mData, so the new filter starts
                            // from page 1.
                            smartLayout.autoRefresh();
                        }
                    }, 200);
                }
            });
        }

        @Override
        public int getItemCount() {
            return taskClassifyList.size();
        }

        public class TaskCViewHolder extends RecyclerView.ViewHolder {
            private RelativeLayout rlClickList;
            private TextView tvClassifyName;
            private ImageView ivSelectedIcon;


            public TaskCViewHolder(View itemView) {
                super(itemView);
                rlClickList = itemView.findViewById(R.id.rl_click_list);
                tvClassifyName = itemView.findViewById(R.id.tv_classify_name);
                ivSelectedIcon = itemView.findViewById(R.id.iv_selected_icon);
            }
        }
    }

    /**
     * Handles only the result pair 209/210; every other result goes just to the superclass.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Pass the detail page's result on to the caller and close this list
        if (requestCode == 209 && resultCode == 210) {
            setResult(120);
            finish();
        }
    }

}
