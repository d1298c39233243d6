/*
 * Shows the current week's report and lets the user switch to a past week. init sets up the
 * presenter and two non-scrolling lists, then requests the current week's report and the list of
 * past weeks. The presenter answers through the UserMineView callbacks here.
 * getMineWeekReportSuccess fills both lists and the header. getHistoryWeekDataSuccess keeps the
 * history bean and builds weekList, one label per entry in the same order, so a wheel index points
 * to the same entry in both. The history button opens the wheel popup only after both exist, and
 * Done shows the chosen week and requests that week's report by id.
 */
package com.valtabex.qq.haolinghuowork.ui.activities;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.widget.WheelView;

import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.base.BaseActivity;
import com.valtabex.qq.haolinghuowork.constants.MyApplication;
import com.valtabex.qq.haolinghuowork.service.model.BalanceGetDetailBean;
import com.valtabex.qq.haolinghuowork.service.model.CollectionBean;
import com.valtabex.qq.haolinghuowork.service.model.HistoryReportBean;
import com.valtabex.qq.haolinghuowork.service.model.UserCollectNewTaskBean;
import com.valtabex.qq.haolinghuowork.service.model.UserWeekReportBean;
import com.valtabex.qq.haolinghuowork.service.presenter.UserMinePresenter;
import com.valtabex.qq.haolinghuowork.service.view.UserMineView;
import com.valtabex.qq.haolinghuowork.ui.adapters.MyWeekReportAdapter;
import com.valtabex.qq.haolinghuowork.ui.adapters.WeekEarningsRankAdapter;
import com.valtabex.qq.haolinghuowork.utils.CustomDialog;
import com.valtabex.qq.haolinghuowork.utils.RecycleViewDivider;
import com.valtabex.qq.haolinghuowork.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/** 周报/历史周报 */
public class MyWeekReportActivity extends BaseActivity implements UserMineView {

    @BindView(R.id.tv_number_week)
    TextView tvNumberWeek;
    @BindView(R.id.tv_week_date)
    TextView tvWeekDate;
    @BindView(R.id.rv_week_report)
    RecyclerView rvWeekReport;
    @BindView(R.id.tv_report_summary)
    TextView tvReportSummary;
    @BindView(R.id.rv_week_get_rank)
    RecyclerView rvWeekGetRank;
    // 自定义加载提示框
    private CustomDialog customDialog;
    // 本周周报列表适配器
    private MyWeekReportAdapter myWeekReportAdapter;
    // 收入排名适配器
    private WeekEarningsRankAdapter weekEarningsRankAdapter;
    // 业务逻辑类
    private UserMinePresenter userMinePresenter;
    // 选择周数的弹窗
    private PopupWindow popSelectWeeks;
    // 历史周报数据
    private HistoryReportBean historyReportBean;
    // 历史每周周数
    private List<String> weekList;
    // 记录选择的周
    private String strWeek = "";
    // 记录选择的日期
    private String strDate = "";
    // 记录周数日期
    private String strWeekAndDate = "";
    /**
     * Id of the chosen past week, sent with getHistorySingleWeekReportData; it stays 0 until a row
     * is selected or confirmed.
     */
    private int weekId;

    @Override
    protected int getLayoutId() {
        // From API 21 on, the layout is drawn under a transparent status bar; on older versions
        // only the layout id is returned.
        if (Build.VERSION.SDK_INT >= 21) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        return R.layout.activity_week_report;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // 业务
        userMinePresenter = new UserMinePresenter(this);
        // The presenter is created and this view attached before the two requests at the end of
        // init are issued.
        userMinePresenter.onCreate();
        userMinePresenter.attachView(this);

        customDialog = new CustomDialog(this, R.style.CustomDialog);
        // 本周周报
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            // Vertical scrolling is turned off, so this list never scrolls by itself.
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvWeekReport.setLayoutManager(manager);
        myWeekReportAdapter = new MyWeekReportAdapter(this);
        rvWeekReport.setAdapter(myWeekReportAdapter);
        // The divider color comes from the divide resource.
        rvWeekReport.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 2, getResources().getColor(R.color.divide)));

        // 收入排名
        LinearLayoutManager manager1 = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvWeekGetRank.setLayoutManager(manager1);
        weekEarningsRankAdapter = new WeekEarningsRankAdapter(this);
        rvWeekGetRank.setAdapter(weekEarningsRankAdapter);
        // The ranking list uses the same layout manager override and divider as the week list.
        rvWeekGetRank.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 2, getResources().getColor(R.color.divide)));

        // 获取本周数据
        userMinePresenter.getUserWeekReportData();
        // 获取该用户的所有周数数据
        userMinePresenter.getHistoryWeekData(2);
    }

    @OnClick({R.id.iv_back, R.id.tv_history_week_report})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // 返回键
                finish();
                break;
            case R.id.tv_history_week_report:
                // 选择历史周报
                if (weekList != null&&historyReportBean!=null) {
                    // Opens only after getHistoryWeekDataSuccess has stored both the bean and the
                    // labels; before that, or when that request failed, the tap does nothing.
                    popWeeksSelector(weekList);
                }
                break;
        }
    }


    @SuppressLint("WrongConstant")
    public void popWeeksSelector(final List<String> weeksData) {
        // A new popup is built on each tap and replaces popSelectWeeks, so Done and Cancel dismiss
        // the one on screen.
        popSelectWeeks = new PopupWindow();
        // 加载布局
        View convertView = LayoutInflater.from(this).inflate(R.layout.pop_select_single_height_age, null);
        TextView tvCancel = convertView.findViewById(R.id.tv_cancel);
        TextView tvTitle = convertView.findViewById(R.id.tv_title);
        TextView tvDone = convertView.findViewById(R.id.tv_done);
        final WheelView startWheelView = convertView.findViewById(R.id.start_wheelView);

        tvTitle.setText("选择周数");
        // 加载的数据
        startWheelView.setItems(weeksData);
        // The wheel rows are the labels from weekList, so row i stands for
        // historyReportBean.getData().get(i).
        startWheelView.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        startWheelView.setOnWheelListener(new WheelView.OnWheelListener() {
            @Override
            public void onSelected(boolean isUserScroll, int selectedIndex, String item) {
                // Runs on every wheel change, so the fields always hold the last row the wheel
                // reported; Done reads the wheel's current row again before sending.
                strWeekAndDate = item;
                // The wheel index is used directly on the history data, which works because
                // weekList was built from that data in the same order.
                weekId = historyReportBean.getData().get(selectedIndex).getId();
                strWeek = historyReportBean.getData().get(selectedIndex).getWeek();
                strDate = historyReportBean.getData().get(selectedIndex).getDateStr();
            }
        });
        // 确认按钮
        tvDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Take the row the wheel currently shows, even if it never reported a selection.
                int index = startWheelView.getSelectedIndex();
                // Both lists are bounds-checked; for example, with 3 weeks an index of 3 fails,
                // and the fields keep their earlier values (initially "" and 0).
                if (index >= 0 && index < historyReportBean.getData().size() && index < weeksData.size()) {
                    strWeekAndDate = weeksData.get(index);
                    weekId = historyReportBean.getData().get(index).getId();
                    strWeek = historyReportBean.getData().get(index).getWeek();
                    strDate = historyReportBean.getData().get(index).getDateStr();
                }
                // Dismissing runs poponDismissListener, which brings the window alpha back to 1.
                popSelectWeeks.dismiss();
               // The header is updated before the chosen week's report is requested.
               tvNumberWeek.setText(strWeek);
                tvWeekDate.setText(strDate);
                // 获取所选周的数据
                userMinePresenter.getHistorySingleWeekReportData(weekId);
            }
        });
        // 取消按钮
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popSelectWeeks.dismiss();
            }
        });
        popSelectWeeks.setContentView(convertView);
        // The popup spans MyApplication.screenWidth and wraps its content in height.
        popSelectWeeks.setWidth(MyApplication.screenWidth);
        popSelectWeeks.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The popup gets a fully transparent background drawable together with outside touch, so a
        // tap outside the popup can dismiss it.
        popSelectWeeks.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popSelectWeeks.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        popSelectWeeks.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popSelectWeeks.setTouchable(true);
        popSelectWeeks.setOutsideTouchable(true);
        popSelectWeeks.setAnimationStyle(R.style.style_down_to_up_animation);
        // 弹窗显示时调暗背景
        backgroundAlpha(0.3f);
        popSelectWeeks.setFocusable(true);
        // Slides up from the bottom of rl_report, centered horizontally.
        popSelectWeeks.showAtLocation(findViewById(R.id.rl_report), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // 弹窗关闭时恢复背景透明度
        popSelectWeeks.setOnDismissListener(new poponDismissListener());
    }

    /**
     * 设置屏幕的背景透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window: 0.3 while the selector is open and 1
        // after it closes.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * 选择周数的弹窗关闭时恢复背景透明度
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            // Runs on every dismissal, whether from Done, Cancel or a tap outside.
            backgroundAlpha(1f);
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
    public void getMineWeekReportSuccess(UserWeekReportBean userWeekReportBean) {
        // Replaces both lists and all three header texts with the data of the current week.
        myWeekReportAdapter.setData(userWeekReportBean.getData().getWeeklyVos());
        weekEarningsRankAdapter.setData(userWeekReportBean.getData().getRankings());

        tvNumberWeek.setText(userWeekReportBean.getData().getWeek());
        tvWeekDate.setText(userWeekReportBean.getData().getDateStr());
        tvReportSummary.setText(userWeekReportBean.getData().getSummary());
    }

    @Override
    public void getMineWeekReportFailed(String msg) {
        // An empty or null message shows no toast.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(msg);
        }
    }

    @Override
    public void getHistoryWeekDataSuccess(HistoryReportBean mHistoryReportBean) {
        historyReportBean = mHistoryReportBean;
        // A new list is built on each success, so a later response replaces the labels rather than
        // adding to them.
        weekList = new ArrayList<>();
        // 添加历史周数
        for (int i = 0; i < mHistoryReportBean.getData().size(); i++) {
            // Each label is the entry's dateStr, two spaces, then its week; for dateStr "D" and
            // week "W" the row reads "D  W".
            weekList.add(mHistoryReportBean.getData().get(i).getDateStr() + "  " + mHistoryReportBean.getData().get(i).getWeek());
        }
    }

    /**
     * On failure weekList stays null, so the history button keeps doing nothing.
     */
    @Override
    public void getHistoryWeekDataFailed(String message) {

    }

    /**
     * This and the callbacks below have empty bodies; this activity makes only the week-report,
     * history and single-week requests.
     */
    @Override
    public void getBalanceDetailSuccess(BalanceGetDetailBean mBalanceGetDetailBean) {

    }

    @Override
    public void getBalanceDetailFailed(String message) {

    }

    @Override
    public void getCollectionDataSuccess(CollectionBean mCollectionBean) {
        //APP端收藏列表
    }

    @Override
    public void getCollectionDataFailed(String msg) {

    }

    @Override
    public void collectOrCancelSuccess(String msg) {

    }

    @Override
    public void collectOrCancelFailed(String msg) {

    }

    @Override
    public void feedbackCommitSuccess(String msg) {

    }

    @Override
    public void feedbackCommitFailed(String msg) {

    }

    @Override
    public void getUserCollectNewTaskSuccess(UserCollectNewTaskBean userCollectNewTaskBean) {
        //收藏的任务
    }

    @Override
    public void getUserCollectNewTaskFailed(String msg) {

    }
}
