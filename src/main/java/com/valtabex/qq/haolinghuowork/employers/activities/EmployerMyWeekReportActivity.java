/*
 * Shows an employer's current weekly report and lets them switch to an earlier week picked from a
 * bottom wheel popup. init wires up the presenter and fires two requests: one for the current
 * week's report and one for the history week list. Their success callbacks fill the header, the
 * summary and the row list, or cache the history data. The selector opens only after the history
 * data has arrived. Its Done button writes the chosen week into the header and requests that
 * week's report by id. While the popup is open the whole window is dimmed, and closing the popup
 * in any way restores it.
 */
package com.valtabex.qq.haolinghuowork.employers.activities;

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
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.widget.WheelView;

import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.base.BaseActivity;
import com.valtabex.qq.haolinghuowork.constants.MyApplication;
import com.valtabex.qq.haolinghuowork.service.model.AppealListBean;
import com.valtabex.qq.haolinghuowork.service.model.HistoryReportBean;
import com.valtabex.qq.haolinghuowork.service.model.ThemeBean;
import com.valtabex.qq.haolinghuowork.service.model.UserWeekReportBean;
import com.valtabex.qq.haolinghuowork.service.presenter.EmployerMinePresenter;
import com.valtabex.qq.haolinghuowork.service.view.EmployerMineView;
import com.valtabex.qq.haolinghuowork.ui.adapters.MyWeekReportAdapter;
import com.valtabex.qq.haolinghuowork.utils.CustomDialog;
import com.valtabex.qq.haolinghuowork.utils.RecycleViewDivider;
import com.valtabex.qq.haolinghuowork.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class EmployerMyWeekReportActivity extends BaseActivity implements EmployerMineView {
    @BindView(R.id.tv_number_week)
    TextView tvNumberWeek;
    @BindView(R.id.tv_week_date)
    TextView tvWeekDate;
    @BindView(R.id.rv_week_report)
    RecyclerView rvWeekReport;
    @BindView(R.id.tv_report_summary)
    TextView tvReportSummary;
    private EmployerMinePresenter employerMinePresenter;
    private PopupWindow popSelectWeeks;
    private MyWeekReportAdapter myWeekReportAdapter;
    private CustomDialog customDialog;
    private List<String> weekList;
    private HistoryReportBean historyReportBean;
    private String strWeek = "";
    private String strDate = "";
    private String strWeekAndDate = "";
    private int weekId;

    @Override
    protected int getLayoutId() {
        // On API 21 and above, content is laid out under a transparent status bar; older versions
        // only get the layout id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        return R.layout.activity_employer_week_report;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        employerMinePresenter = new EmployerMinePresenter(this);
        employerMinePresenter.onCreate();
        employerMinePresenter.attachView(this);
        customDialog = new CustomDialog(this, R.style.CustomDialog);
        // Returning false keeps the list from scrolling by itself, so it never takes vertical
        // drags.
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvWeekReport.setLayoutManager(manager);
        myWeekReportAdapter = new MyWeekReportAdapter(this);
        rvWeekReport.setAdapter(myWeekReportAdapter);
        // Adds a 2-pixel divider in the divide colour between rows.
        rvWeekReport.addItemDecoration(new RecycleViewDivider(this, LinearLayout.HORIZONTAL, 2, getResources().getColor(R.color.divide)));
        // Both requests start here, one after the other, and their results come back only through
        // the view callbacks below; the argument 1 is passed to the presenter unchanged.
        employerMinePresenter.getEmployerWeekReportData();
        employerMinePresenter.getHistoryWeekData(1);
    }

    @OnClick({R.id.iv_back, R.id.tv_history_week_report})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_history_week_report:
                // weekList and historyReportBean are set together only in
                // getHistoryWeekDataSuccess, so a tap before that data arrives, or after it fails,
                // does nothing.
                if (weekList != null) {
                    if (historyReportBean != null)
                        popWeeksSelector(weekList);
                }
                break;
            default:
                break;
        }
    }

    @SuppressLint("WrongConstant")
    public void popWeeksSelector(final List<String> weeksData) {
        // Each tap builds a new popup and new listeners; the field holds the latest one so the
        // Done and Cancel handlers can dismiss it.
        popSelectWeeks = new PopupWindow();
        View convertView = LayoutInflater.from(this).inflate(R.layout.pop_select_single_height_age, null);
        TextView tvCancel = (TextView) convertView.findViewById(R.id.tv_cancel);
        TextView tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
        TextView tvDone = (TextView) convertView.findViewById(R.id.tv_done);
        WheelView startWheelView = (WheelView) convertView.findViewById(R.id.start_wheelView);
        tvTitle.setText("选择周数");
        //添加的数据
        startWheelView.setItems(weeksData);
        // Picks the first entry so that Done works without scrolling. This relies on weeksData
        // being built from historyReportBean's data in the same order. For data [A, B] the list is
        // [A's text, B's text], and index 1 maps to B's id. With an empty list the fields keep the
        // earlier choice, or "" and 0 if none was made.
        if (!weeksData.isEmpty()) {
            strWeekAndDate = weeksData.get(0);
            weekId = historyReportBean.getData().get(0).getId();
            strWeek = historyReportBean.getData().get(0).getWeek();
            strDate = historyReportBean.getData().get(0).getDateStr();
        }
        //设置字体颜色
        startWheelView.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        //选择监听
        startWheelView.setOnWheelListener(new WheelView.OnWheelListener() {
            @Override
            public void onSelected(boolean isUserScrolled, int selectedIndex,
                                   String item) {
                // These fields keep only the last selection; if the user never scrolls, they keep
                // the first entry set when the popup opened, and Done then shows and requests those
                // values.
                strWeekAndDate = item;
                weekId = historyReportBean.getData().get(selectedIndex).getId();
                strWeek = historyReportBean.getData().get(selectedIndex).getWeek();
                strDate = historyReportBean.getData().get(selectedIndex).getDateStr();
            }
        });
        // Closes the popup, then shows the chosen week in the header before the network request
        // for that weekId goes out.
        tvDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popSelectWeeks.dismiss();
                tvNumberWeek.setText(strWeek);
                tvWeekDate.setText(strDate);
                //请求历史数据
                employerMinePresenter.getEmployerHistorySingleWeekReportData(weekId);
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popSelectWeeks.dismiss();
            }
        });
        popSelectWeeks.setContentView(convertView);
        //设置SelectPicPopupWindow弹出窗体的宽
        popSelectWeeks.setWidth(MyApplication.screenWidth);
        //设置SelectPicPopupWindow弹出窗体的高
        popSelectWeeks.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置透明背景
        popSelectWeeks.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popSelectWeeks.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        // This second call replaces the mode set just above, so only ADJUST_RESIZE stays in
        // effect.
        popSelectWeeks.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //设置SelectPicPopupWindow弹出窗体可点击
        popSelectWeeks.setTouchable(true);
        //设置点击外部消失
        popSelectWeeks.setOutsideTouchable(true);
        //设置动画效果
        popSelectWeeks.setAnimationStyle(R.style.style_down_to_up_animation);
        //设置屏幕背景透明度
        backgroundAlpha(0.3f);
        //设置获取焦点
        popSelectWeeks.setFocusable(true);
        // The popup sits at the bottom of rl_report, and the window is already dimmed to 0.3 at
        // this point. Because the dismiss listener is attached only after showing, the popup must
        // not close before this method returns, or the dim would stay.
        popSelectWeeks.showAtLocation(findViewById(R.id.rl_report),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        //popwindow消失监听方法
        popSelectWeeks.setOnDismissListener(new poponDismissListener());
    }

    //设置屏幕背景透明度
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window: 0.3 while the popup is open, 1 to
        // restore it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    @Override
    public void showProgress() {
        // The same dialog is shown and hidden for every presenter request.
        customDialog.show();
    }

    @Override
    public void hideProgress() {
        customDialog.dismiss();
    }

    @Override
    public void employerRefuseOrAgreeLateSuccess(String msg) {

    }

    @Override
    public void employerRefuseOrAgreeLateFailed(String msg) {

    }

    @Override
    public void getMineWeekReportSuccess(UserWeekReportBean userWeekReportBean) {
        // Assumes getData() is non-null. The adapter gets the per-row weekly items, while the
        // header and summary come from the same data object.
        myWeekReportAdapter.setData(userWeekReportBean.getData().getWeeklyVos());
        tvNumberWeek.setText(userWeekReportBean.getData().getWeek());
        tvWeekDate.setText(userWeekReportBean.getData().getDateStr());
        tvReportSummary.setText(userWeekReportBean.getData().getSummary());
    }

    @Override
    public void getMineWeekReportFailed(String msg) {
        // A null or empty message shows no toast; the views keep whatever they showed before.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(msg);
        }
    }

    @Override
    public void getHistoryWeekDataSuccess(HistoryReportBean mHistoryReportBean) {
        // Replaces the cached history and rebuilds weekList in data order. Each entry is dateStr,
        // two spaces, then week; for dateStr "D" and week "W" that gives "D  W". That index match
        // is what lets the wheel's selectedIndex look up the id.
        historyReportBean = mHistoryReportBean;
        weekList = new ArrayList<>();
        for (int i = 0; i < mHistoryReportBean.getData().size(); i++) {
            weekList.add(mHistoryReportBean.getData().get(i).getDateStr() + "  " + mHistoryReportBean.getData().get(i).getWeek());
        }
    }

    @Override
    public void getHistoryWeekDataFailed(String message) {
        // Nothing else changes on failure. Any earlier history stays cached, and if there was
        // none, the selector stays closed.
        if (!TextUtils.isEmpty(message)) {
            ToastUtil.showToast(message);
        }
    }

    @Override
    public void initiateAppealOrderSuccess(String msg) {

    }

    @Override
    public void initiateAppealOrderFailed(String msg) {

    }

    @Override
    public void getAppealListSuccess(AppealListBean mAppealListBean) {

    }

    @Override
    public void getAppealListFailed(String message) {

    }

    @Override
    public void appealHandleSuccess(String msg) {

    }

    @Override
    public void appealHandleFailed(String msg) {

    }

    @Override
    public void getAppealThemeDataSuccess(ThemeBean themeBean) {

    }

    @Override
    public void getAppealThemeDataFailed(String msg) {

    }

    /**
     * Runs for Done, Cancel and touches outside the popup, since every path ends in dismiss. It
     * brings the window back to full opacity.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }

    }
}
