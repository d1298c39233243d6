/*
 * Lets an employer file an appeal on an order with an order number, a reason and a theme chosen
 * from a bottom wheel popup. The theme list is fetched once from EmployerMinePresenter in init. On
 * success the names go into mAppealThemeData in the same order as ThemeBean's data, so wheel
 * position i maps to data entry i. Choosing sets themeId and themeName, and Done writes the name
 * into tvSelectTheme. Submit validates that text but sends themeId. While the popup shows, the
 * whole window is dimmed to alpha 0.3, and the dismiss listener restores it to 1.
 */
package com.valtabex.qq.haolinghuowork.employers.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.widget.WheelView;

import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.base.BaseOneActivity;
import com.valtabex.qq.haolinghuowork.constants.MyApplication;
import com.valtabex.qq.haolinghuowork.service.model.AppealListBean;
import com.valtabex.qq.haolinghuowork.service.model.HistoryReportBean;
import com.valtabex.qq.haolinghuowork.service.model.ThemeBean;
import com.valtabex.qq.haolinghuowork.service.model.UserWeekReportBean;
import com.valtabex.qq.haolinghuowork.service.presenter.EmployerMinePresenter;
import com.valtabex.qq.haolinghuowork.service.view.EmployerMineView;
import com.valtabex.qq.haolinghuowork.utils.CustomDialog;
import com.valtabex.qq.haolinghuowork.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class EmployerAbnormalOrderApplyActivity extends BaseOneActivity implements EmployerMineView {

    @BindView(R.id.edt_input_order_number)
    EditText edtInputOrderNumber;
    @BindView(R.id.edt_input_abnormal_reason)
    EditText edtInputAbnormalReason;
    @BindView(R.id.tv_select_theme)
    TextView tvSelectTheme;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private EmployerMinePresenter employerMinePresenter;
    private CustomDialog customDialog;


    /**
     * Rebuilt on every open of the theme selector; the previous instance is not reused.
     */
    private PopupWindow popPrivacyOrSalary;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_employer_abnormal_order;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The list must exist before the theme request, because the success callback appends to
        // it.
        mAppealThemeData = new ArrayList<>();
        customDialog = new CustomDialog(this, R.style.CustomDialog);
        employerMinePresenter = new EmployerMinePresenter(this);
        employerMinePresenter.onCreate();
        employerMinePresenter.attachView(this);
        // The only theme request this screen makes; until it succeeds the theme selector does
        // nothing.
        employerMinePresenter.getAppealThemeData();
    }

    @OnClick({R.id.btn_to_initiate, R.id.iv_back, R.id.tv_select_theme, R.id.tv_abnormal_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_to_initiate:
                //发起申诉
                String orderNumber = edtInputOrderNumber.getText().toString();
                // Validation runs order number, reason, then theme; the theme counts as unchosen
                // while the label still equals the fixed placeholder string, meaning Done has
                // never been pressed.
                String abnormalReason = edtInputAbnormalReason.getText().toString();
                String mTheme = tvSelectTheme.getText().toString();
                if ("".equals(orderNumber)) {
                    ToastUtil.showToast("请输入订单号！");
                } else if ("".equals(abnormalReason)) {
                    ToastUtil.showToast("请输入申诉原因！");
                } else if ("请选择".equals(mTheme)) {
                    ToastUtil.showToast("请选择申诉主题！");
                } else {
                    //发起申诉
                    employerMinePresenter.employerAppealOrder(abnormalReason, themeId, orderNumber);
                }
                break;
            case R.id.tv_abnormal_record:
                Intent intent = new Intent(this, EmployerAbnormalRecordActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_select_theme:
                // mThemeBean is null until the theme fetch succeeds, so clicks before then are
                // ignored silently.
                if(mThemeBean != null){
                    popPrivacySalarySelector(mAppealThemeData);
                }
                break;
        }
    }

    /**
     * themeId and themeName are set by wheel selection callbacks and by Done from the wheel's
     * current selection.
     */
    private int themeId;
    /**
     * Null until a wheel selection or Done; Done copies it into tvSelectTheme.
     */
    private String themeName;
    /**
     * Source of the ids and names looked up by wheel index.
     */
    private ThemeBean mThemeBean;
    /**
     * Names in the same order as mThemeBean's data, used as the wheel items.
     */
    private List<String> mAppealThemeData;
    @Override
    public void showProgress() {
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
    public void initiateAppealOrderSuccess(String msg) {
        // Opens the appeal record list without finishing, so this form stays on the back stack
        // with its inputs.
        ToastUtil.showToast(msg);
        Intent intent = new Intent(this, EmployerAbnormalRecordActivity.class);
        startActivity(intent);
    }

    @Override
    public void initiateAppealOrderFailed(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(msg);
        }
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
        mThemeBean = themeBean;
        // Appends names in server order without clearing first; index i here matches
        // themeBean.getData().get(i).
        for (int i = 0; i < themeBean.getData().size(); i++) {
            mAppealThemeData.add(themeBean.getData().get(i).getName());
        }
    }

    @Override
    public void getAppealThemeDataFailed(String msg) {

    }


    @SuppressLint("WrongConstant")
    public void popPrivacySalarySelector(List<String> appealThemeList) {
        // Builds a fresh popup from the list given; Done and the wheel callback resolve indexes
        // against mThemeBean, so the list must stay in step with its data.
        popPrivacyOrSalary = new PopupWindow();
        View convertView = LayoutInflater.from(this).inflate(R.layout.pop_select_education_salary, null);
        TextView tvCancel = convertView.findViewById(R.id.tv_cancel);
        TextView tvTitle = convertView.findViewById(R.id.tv_title);
        TextView tvDone = convertView.findViewById(R.id.tv_done);
        WheelView qz_wheelView = convertView.findViewById(R.id.qz_wheelView);
        tvTitle.setText("请选择申诉主题");
        qz_wheelView.setItems(appealThemeList);
        qz_wheelView.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        qz_wheelView.setOnWheelListener(new WheelView.OnWheelListener() {
            @Override
            public void onSelected(boolean isUserScroll, int index, String item) {
                // Looks up the picked position in mThemeBean, e.g. scrolling to index 2 sets
                // themeId and themeName from data.get(2).
                themeId = mThemeBean.getData().get(index).getId();
                themeName = mThemeBean.getData().get(index).getName();
            }
        });
        tvDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reading the selected index again covers an untouched wheel, which fires no
                // scroll callback; if the index is out of range, the previous themeId and
                // themeName are kept.
                int index = qz_wheelView.getSelectedIndex();
                if (index >= 0 && index < mThemeBean.getData().size()) {
                    themeId = mThemeBean.getData().get(index).getId();
                    themeName = mThemeBean.getData().get(index).getName();
                }
                tvSelectTheme.setText(themeName);
                popPrivacyOrSalary.dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popPrivacyOrSalary.dismiss();
            }
        });
        popPrivacyOrSalary.setContentView(convertView);
        popPrivacyOrSalary.setWidth(MyApplication.screenWidth);
        popPrivacyOrSalary.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popPrivacyOrSalary.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The second setSoftInputMode call replaces this value, so only SOFT_INPUT_ADJUST_RESIZE
        // remains set.
        popPrivacyOrSalary.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        popPrivacyOrSalary.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popPrivacyOrSalary.setTouchable(true);
        popPrivacyOrSalary.setOutsideTouchable(true);
        popPrivacyOrSalary.setAnimationStyle(R.style.style_down_to_up_animation);
        // Dims the activity window before showing; every way the popup closes (Done, Cancel or an
        // outside touch) ends in onDismiss, which restores full opacity.
        backgroundAlpha((float) 0.3);
        popPrivacyOrSalary.setFocusable(true);
        // Anchored to the screen's root layout, at the bottom and centered horizontally, with no
        // offset.
        popPrivacyOrSalary.showAtLocation(findViewById(R.id.ll_abnormal_appeal), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // Registered after showing, which still covers every later dismissal.
        popPrivacyOrSalary.setOnDismissListener(new EmployerAbnormalOrderApplyActivity.poponDismissListener());
    }

    /*** 关闭popwindow时透明度重置为1 即不透明*/
    class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1);
        }
    }

    // 注意这个方法只是修改了透明度
    public void backgroundAlpha(float bgAlpha) {
        // The alpha applies to the whole activity window, not only the area behind the popup, so a
        // value left below 1 keeps the screen dimmed.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }
}
