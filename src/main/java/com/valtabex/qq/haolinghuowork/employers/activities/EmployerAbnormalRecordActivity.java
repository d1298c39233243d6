/*
 * Shows the employer's appeal records as a list with two tabs, loading one status at a time
 * through EmployerMinePresenter. init makes this activity the presenter's view, sets up the
 * RecyclerView adapter, requests status 1 at once and requests status 1 or 2 again whenever the
 * radio group changes. Results come back through the EmployerMineView callbacks.
 * getAppealListSuccess switches the empty-state layout and hands the list to the adapter, while
 * appealHandleSuccess reloads whichever tab is checked. The week-report, late, appeal-order and
 * theme callbacks required by the interface do nothing here.
 */
package com.valtabex.qq.haolinghuowork.employers.activities;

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
import com.valtabex.qq.haolinghuowork.employers.adapters.EmployerAbnormalRecordAdapter;
import com.valtabex.qq.haolinghuowork.service.model.AppealListBean;
import com.valtabex.qq.haolinghuowork.service.model.HistoryReportBean;
import com.valtabex.qq.haolinghuowork.service.model.ThemeBean;
import com.valtabex.qq.haolinghuowork.service.model.UserWeekReportBean;
import com.valtabex.qq.haolinghuowork.service.presenter.EmployerMinePresenter;
import com.valtabex.qq.haolinghuowork.service.view.EmployerMineView;
import com.valtabex.qq.haolinghuowork.utils.CustomDialog;
import com.valtabex.qq.haolinghuowork.utils.ToastUtil;

/**
 * @ClassName EmployerAbnormalRecordActivity
 * @Description 申诉记录页面
 */
public class EmployerAbnormalRecordActivity extends BaseOneActivity implements EmployerMineView {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rb_abnormal_tasking)
    RadioButton rbAbnormalTasking;
    @BindView(R.id.rb_abnormal_done)
    RadioButton rbAbnormalDone;
    @BindView(R.id.rg_released)
    RadioGroup rgReleased;
    @BindView(R.id.rv_abnormal_record)
    RecyclerView rvAbnormalRecord;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    /**
     * Created in init, so showProgress and hideProgress work only after init has run.
     */
    private CustomDialog customDialog;//自定义dialog样式
    private EmployerMinePresenter employerMinePresenter;
    private EmployerAbnormalRecordAdapter abnormalRecordAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_abnormal_record;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tvTitle.setText("申诉记录");
        customDialog = new CustomDialog(this, R.style.CustomDialog);

        // onCreate and attachView both run before the first request below, so the presenter can
        // report back to this activity from the very first load.
        employerMinePresenter = new EmployerMinePresenter(this);
        employerMinePresenter.onCreate();
        employerMinePresenter.attachView(this);

        LinearLayoutManager manager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        rvAbnormalRecord.setLayoutManager(manager);
        // The adapter gets the same presenter, whose view is this activity, so any request made
        // through it answers in this activity's callbacks.
        abnormalRecordAdapter = new EmployerAbnormalRecordAdapter(this,employerMinePresenter);
        rvAbnormalRecord.setAdapter(abnormalRecordAdapter);

        // The listener is attached after this call, so this first load is not triggered by it;
        // status 1 matches the rb_abnormal_tasking tab.
        employerMinePresenter.getEmployerAppealListData(1);
        rgReleased.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Maps radio ids to the request status: rb_abnormal_tasking gives 1 and
                // rb_abnormal_done gives 2; any other id sends no request.
                switch (i){
                    case R.id.rb_abnormal_tasking:
                        employerMinePresenter.getEmployerAppealListData(1);
                        break;
                    case R.id.rb_abnormal_done:
                        employerMinePresenter.getEmployerAppealListData(2);
                        break;
                    default:
                        break;
                }
            }
        });

    }

    @OnClick(R.id.rl_back)
    public void onViewClicked() {
       finish();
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
    public void employerRefuseOrAgreeLateSuccess(String msg) {

    }

    @Override
    public void employerRefuseOrAgreeLateFailed(String msg) {

    }

    @Override
    public void initiateAppealOrderSuccess(String msg) {

    }

    @Override
    public void initiateAppealOrderFailed(String msg) {

    }

    /**
     * 我的申诉列表页获取数据成功
     * @param mAppealListBean
     */
    @Override
    public void getAppealListSuccess(AppealListBean mAppealListBean) {
        // An empty list shows llNoData and a non-empty one hides it; either way the adapter then
        // gets the new list in place of the old one. If llNoData is null, the method returns
        // before setData and the adapter keeps its previous rows.
        if (mAppealListBean.getData().size() == 0){
            if (llNoData == null){
                return;
            }
            llNoData.setVisibility(View.VISIBLE);
        } else {
            if (llNoData == null){
                return;
            }
            llNoData.setVisibility(View.GONE);
        }
       abnormalRecordAdapter.setData(mAppealListBean.getData());
    }

    /**
     * A failure only shows a toast, and only for a non-empty message; the list and the empty-state
     * view keep their previous contents.
     */
    @Override
    public void getAppealListFailed(String message) {
        if (!TextUtils.isEmpty(message)){
            ToastUtil.showToast(message);
        }
    }

    @Override
    public void appealHandleSuccess(String msg) {
        if (!TextUtils.isEmpty(msg)){
            ToastUtil.showToast(msg);
            // Reloads the tab that is checked now: rbAbnormalTasking gives status 1, anything else
            // gives 2. This happens only for a non-empty msg, so an empty success message shows
            // nothing and skips the refresh.
            if (rbAbnormalTasking.isChecked()){
                employerMinePresenter.getEmployerAppealListData(1);
            } else {
                employerMinePresenter.getEmployerAppealListData(2);
            }
        }
    }

    @Override
    public void appealHandleFailed(String msg) {
        if (!TextUtils.isEmpty(msg)){
            ToastUtil.showToast(msg);
        }
    }

    @Override
    public void getAppealThemeDataSuccess(ThemeBean themeBean) {

    }

    @Override
    public void getAppealThemeDataFailed(String msg) {

    }


}
