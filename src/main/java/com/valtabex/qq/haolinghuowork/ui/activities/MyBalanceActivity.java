/*
 * Shows the user's available and frozen balance plus a list of balance detail rows, fetched
 * through UserMinePresenter for the type passed in the intent. init sets up the dialog, presenter
 * and list, then requests the data. The presenter answers through the UserMineView callbacks, and
 * only the balance-detail pair and the progress pair do anything here. A successful load also
 * writes the available balance and a refresh flag into ConstantInfo statics. Returning from the
 * top-up or withdraw screen with result code 13 repeats the request.
 */
package com.valtabex.qq.haolinghuowork.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.base.BaseOneActivity;
import com.valtabex.qq.haolinghuowork.constants.ConstantInfo;
import com.valtabex.qq.haolinghuowork.service.model.BalanceGetDetailBean;
import com.valtabex.qq.haolinghuowork.service.model.CollectionBean;
import com.valtabex.qq.haolinghuowork.service.model.HistoryReportBean;
import com.valtabex.qq.haolinghuowork.service.model.UserCollectNewTaskBean;
import com.valtabex.qq.haolinghuowork.service.model.UserWeekReportBean;
import com.valtabex.qq.haolinghuowork.service.presenter.UserMinePresenter;
import com.valtabex.qq.haolinghuowork.service.view.UserMineView;
import com.valtabex.qq.haolinghuowork.ui.adapters.BalanceGetDetailAdapter;
import com.valtabex.qq.haolinghuowork.utils.CustomDialog;
import com.valtabex.qq.haolinghuowork.utils.ToastUtil;

public class MyBalanceActivity extends BaseOneActivity implements UserMineView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_can_use_balance)
    TextView tvCanUseBalance;
    @BindView(R.id.tv_freeze_balance)
    TextView tvFreezeBalance;
    @BindView(R.id.rv_get_detail)
    RecyclerView rvGetDetail;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    private BalanceGetDetailAdapter balanceGetDetailAdapter;
    private UserMinePresenter userMinePresenter;
    /**
     * Detail type read from the intent's "type" extra; it stays 0 when the extra is absent and is
     * reused for every reload.
     */
    private int type = 0;
    private CustomDialog customDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_balance;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        if (getIntent() != null) {
            type = getIntent().getIntExtra("type", 0);
        }
        tvTitle.setText("我的余额");
        // The dialog is created before any request is made, so showProgress and hideProgress never
        // touch a null field.
        customDialog = new CustomDialog(this, R.style.CustomDialog);
        userMinePresenter = new UserMinePresenter(MyBalanceActivity.this);
        userMinePresenter.onCreate();
        userMinePresenter.attachView(MyBalanceActivity.this);
        LinearLayoutManager manager = new LinearLayoutManager(MyBalanceActivity.this, LinearLayoutManager.VERTICAL, false);
        rvGetDetail.setLayoutManager(manager);
        // The adapter must exist before the request below, since the success callback hands it the
        // rows.
        balanceGetDetailAdapter = new BalanceGetDetailAdapter(MyBalanceActivity.this);
        rvGetDetail.setAdapter(balanceGetDetailAdapter);
        userMinePresenter.getBalanceDetailData(type);
    }

    @OnClick({R.id.iv_back, R.id.ll_tip_top, R.id.ll_withdrawal})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_tip_top:
                Intent intent = new Intent(MyBalanceActivity.this, TopUpActivity.class);
                // Top-up and withdraw share request code 12, so onActivityResult treats a return
                // from either the same way.
                startActivityForResult(intent, 12);

                break;
            case R.id.ll_withdrawal:
                Intent intent1 = new Intent(MyBalanceActivity.this, WithdrawActivity.class);
                startActivityForResult(intent1, 12);

                break;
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

    /**
     * This screen only calls getBalanceDetailData, so the week-report, history, collection,
     * feedback and new-task callbacks are left empty.
     */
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
        // Besides updating its own views, a successful load sets ConstantInfo.infoRefresh and
        // stores the available balance as a string in a static that code outside this class can
        // read.
        ConstantInfo.infoRefresh = true;
        ConstantInfo.userAvailableBalances = mBalanceGetDetailBean.getData().getAvailableBalances() + "";
        // Concatenating an empty string turns the amount into text before it reaches setText.
        tvCanUseBalance.setText(mBalanceGetDetailBean.getData().getAvailableBalances() + "");
        tvFreezeBalance.setText("冻结金额：" + mBalanceGetDetailBean.getData().getFrozenMoney() + "");
        // An empty detail list shows the no-data view; otherwise the view is hidden and the rows
        // go to the adapter. When llNoData is not bound, the view update is skipped, and in the
        // non-empty case the adapter update is skipped with it.
        if (mBalanceGetDetailBean.getData().getDetailVos().size() == 0) {
            if (llNoData != null) {
                llNoData.setVisibility(View.VISIBLE);
            }
        } else {
            if (llNoData != null) {
                llNoData.setVisibility(View.GONE);
                balanceGetDetailAdapter.setData(mBalanceGetDetailBean.getData().getDetailVos());
            }
        }
    }

    @Override
    public void getBalanceDetailFailed(String message) {
        // A null or empty message produces no toast, and the balances already shown are left as
        // they were.
        if (!TextUtils.isEmpty(message)) {
            ToastUtil.showToast(message);
        }
    }

    @Override
    public void getCollectionDataSuccess(CollectionBean mCollectionBean) {

    }

    @Override
    public void getCollectionDataFailed(String message) {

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

    }

    @Override
    public void getUserCollectNewTaskFailed(String msg) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 13 on request 12 reloads the balances and raises
        // ConstantInfo.isRefresh; any other result, such as leaving the child screen without
        // setting one, changes nothing.
        if (requestCode == 12 && resultCode == 13) {
            userMinePresenter.getBalanceDetailData(type);
            ConstantInfo.isRefresh = true;
        }
    }
}
