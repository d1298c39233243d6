/*
 * Shows a detail list of either credit-score or evaluation-score entries, chosen by the "type"
 * intent extra. init reads the extras, sets the title, wires a LaborPresenter to this activity as
 * its LaborView, prepares the list and then asks the presenter for the details with type and
 * userType. The reply comes back through getCreditDetailSuccess or getCreditDetailFailed.
 * getCreditDetailSuccess fills the adapter and switches between the list and the empty
 * placeholder, and getCreditDetailFailed shows the message. The other LaborView callbacks are left
 * empty, since getCreditDetail is the only request made here.
 */
package com.valtabex.qq.haolinghuowork.ui.activities;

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
import com.valtabex.qq.haolinghuowork.service.model.CityAreaBean;
import com.valtabex.qq.haolinghuowork.service.model.CreditDetailBean;
import com.valtabex.qq.haolinghuowork.service.model.JZListBean;
import com.valtabex.qq.haolinghuowork.service.model.LaborConfigBean;
import com.valtabex.qq.haolinghuowork.service.model.LaborWorkerBean;
import com.valtabex.qq.haolinghuowork.service.model.LaborWorkerDetailBean;
import com.valtabex.qq.haolinghuowork.service.presenter.LaborPresenter;
import com.valtabex.qq.haolinghuowork.service.view.LaborView;
import com.valtabex.qq.haolinghuowork.ui.adapters.CreditEvaluationDetailAdapter;
import com.valtabex.qq.haolinghuowork.utils.CustomDialog;
import com.valtabex.qq.haolinghuowork.utils.RecycleViewDivider;
import com.valtabex.qq.haolinghuowork.utils.ToastUtil;

/**
 * 信用等级和评价等级
 */

public class CreditAndEvaluationActivity extends BaseOneActivity implements LaborView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_credit_evaluation_detail)
    RecyclerView rvCreditEvaluationDetail;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    /**
     * Read once in init and reused for the title, the adapter and the request, so all three agree
     * on which score list is shown.
     */
    private int type;
    private int userType;
    private CustomDialog customDialog;
    private LaborPresenter laborPresenter;
    private CreditEvaluationDetailAdapter creditEvaluationDetailAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_credit_evaluation;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        type = getIntent().getIntExtra("type", 0);
        userType = getIntent().getIntExtra("userType", 0);
        // A value of 1 selects the credit title, and any other value selects the evaluation title.
        // For example, an intent with type 1 gets the credit title, while a missing extra yields 0
        // and gets the evaluation title.
        if (type == 1) {
            tvTitle.setText("信用分详情");
        } else {
            tvTitle.setText("评价分详情");
        }
        customDialog = new CustomDialog(this, R.style.CustomDialog);
        // The presenter is created, started with onCreate and given this activity through
        // attachView before the request at the end of init, so its callbacks reach this screen.
        laborPresenter = new LaborPresenter(this);
        laborPresenter.onCreate();
        laborPresenter.attachView(this);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvCreditEvaluationDetail.setLayoutManager(manager);
        creditEvaluationDetailAdapter = new CreditEvaluationDetailAdapter(this, type);
        rvCreditEvaluationDetail.setAdapter(creditEvaluationDetailAdapter);
        // Separates the rows with a divider drawn in the divide colour.
        rvCreditEvaluationDetail.addItemDecoration(new RecycleViewDivider(this, 0, 2, getResources().getColor(R.color.divide)));
        laborPresenter.getCreditDetail(type, userType);

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    //数据请求
    @Override
    public void showProgress() {
        // Shows the dialog built in init, so init must have run before any progress callback
        // arrives.
        customDialog.show();
    }

    @Override
    public void hideProgress() {
        customDialog.dismiss();
    }

    @Override
    public void getLaborConfigSuccess(LaborConfigBean laborConfigBean) {

    }

    @Override
    public void getLaborConfigFailed(String msg) {

    }

    @Override
    public void getLaborWorkerSuccess(LaborWorkerBean laborWorkerBean) {

    }

    @Override
    public void getLaborWorkerFailed(String msg) {

    }

    @Override
    public void getLaborOrderDataSuccess(JZListBean jzListBean) {

    }

    @Override
    public void getLaborOrderDataFailed(String msg) {

    }

    @Override
    public void getCityAreaDataSuccess(CityAreaBean mCityAreaBean) {

    }

    @Override
    public void getCityAreaDataFailed(String msg) {

    }

    @Override
    public void getLaborWorkerDetailSuccess(LaborWorkerDetailBean workerDetailBean) {

    }

    @Override
    public void getLaborWorkerDetailFailed(String msg) {

    }

    @Override
    public void getCreditDetailSuccess(CreditDetailBean creditDetailBean) {
        // The adapter gets the list first, and then the size check picks what is visible. With 0
        // items, ll_no_data is shown and the list is hidden; with any other count, the reverse
        // happens.
        creditEvaluationDetailAdapter.setData(creditDetailBean.getData());
        if (creditDetailBean.getData().size() == 0) {
            // Both visibility changes happen only inside the null check on the bound placeholder,
            // so the list and the placeholder always switch as a pair.
            if (llNoData != null) {
                llNoData.setVisibility(View.VISIBLE);
                rvCreditEvaluationDetail.setVisibility(View.GONE);
            }
        } else {
            if (llNoData != null) {
                llNoData.setVisibility(View.GONE);
                rvCreditEvaluationDetail.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void getCreditDetailFailed(String msg) {
        // TextUtils.isEmpty is true for both null and "", so a missing or blank message produces
        // no toast.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(msg);
        }
    }
}
