/*
 * Lists recharge or withdrawal records, chosen by the intent's int extra "type": 1 sets the
 * recharge title, 2 the withdrawal title, and any other value leaves the layout's title unchanged.
 * init builds the progress dialog and the list, sets up the presenter with this activity as its
 * view, and then asks it for records of that type. Results come back through UserMineOtherView,
 * where only the record, progress and failure callbacks do anything; every other callback is
 * empty. On success the empty-state panel is toggled and the adapter gets the list.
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
import com.valtabex.qq.haolinghuowork.service.model.CommonQuestionBean;
import com.valtabex.qq.haolinghuowork.service.model.TopupBean;
import com.valtabex.qq.haolinghuowork.service.model.TopupWithdrawBean;
import com.valtabex.qq.haolinghuowork.service.presenter.UserMineOtherPresenter;
import com.valtabex.qq.haolinghuowork.service.view.UserMineOtherView;
import com.valtabex.qq.haolinghuowork.ui.adapters.TipTopRecordAdapter;
import com.valtabex.qq.haolinghuowork.utils.CustomDialog;
import com.valtabex.qq.haolinghuowork.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

//充值提现记录
public class TipTopRecordActivity extends BaseOneActivity implements UserMineOtherView {

    @BindView(R.id.rv_tip_record)
    RecyclerView rvTipRecord;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;
    private TipTopRecordAdapter tipTopAdapter;
    /**
     * 0 when the intent has no "type" extra; the same value goes to the adapter and to the record
     * request.
     */
    private int type;
    private UserMineOtherPresenter userMineOtherPresenter;
    /**
     * Used by showProgress and hideProgress, so it is created first in init, before the request
     * that ends init.
     */
    private CustomDialog customDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tip_top_record;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        customDialog=new CustomDialog(this,R.style.CustomDialog);
        if (getIntent()!=null){
            type=getIntent().getIntExtra("type",0);
            if (type==1){
                tvTitle.setText("充值明细");
            }else if (type==2){
                tvTitle.setText("提现明细");
            }
        }
        // The presenter is created and given this activity as its view before the record request
        // is sent.
        userMineOtherPresenter=new UserMineOtherPresenter(this);
        userMineOtherPresenter.onCreate();
        userMineOtherPresenter.attachView(this);
        LinearLayoutManager manager=new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        rvTipRecord.setLayoutManager(manager);
        // Passing type here and in the request keeps rows and title in step: with type 2 the
        // title, adapter and request all use withdrawals.
        tipTopAdapter=new TipTopRecordAdapter(this,type);
        rvTipRecord.setAdapter(tipTopAdapter);
        userMineOtherPresenter.getTopupAndWithdrawRecord(type);
    }

    /**
     * Tapping the back icon closes this screen.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Required by UserMineOtherView but unused on this screen, like the other empty callbacks
     * below.
     */
    @Override
    public void modifyPhoneNumberSuccess(String message) {

    }

    @Override
    public void modifyPhoneNumberFailed(String message) {

    }

    @Override
    public void modifyPasswordSuccess(String message) {

    }

    @Override
    public void modifyPasswordFailed(String message) {

    }

    @Override
    public void checkVerificationCode() {

    }

    @Override
    public void judgePhoneExist(String message) {

    }

    @Override
    public void getVerificationCodeSuccess(String message) {

    }

    @Override
    public void getVerificationCodeFailed(String message) {

    }

    @Override
    public void passwordJudge(String message) {

    }

    @Override
    public void createRechargeOrderSuccess(TopupBean mTopupBean) {

    }

    @Override
    public void createRechargeOrderFailed(String message) {

    }

    @Override
    public void getCommonQuestionSuccess(CommonQuestionBean commonQuestionBean) {

    }

    @Override
    public void getCommonQuestionFailed(String message) {

    }

    @Override
    public void getAboutUsIntroduce(String richText) {

    }

    @Override
    public void cancellationUserAccountSuccess(String message) {

    }

    @Override
    public void cancellationUserAccountFailed(String message) {

    }

    @Override
    public void getRechargeAndWithdrawRecordSuccess(TopupWithdrawBean mTopupWithdrawBean) {
        // An empty list shows the no-data panel; a non-empty one hides it.
        if (mTopupWithdrawBean.getData().size()==0){
            // A null panel means the views are no longer bound, so the method returns before
            // touching the adapter as well.
            if (llNoData==null){
                return;
            }
            llNoData.setVisibility(View.VISIBLE);
        }else {
            if(llNoData==null){
                return;
            }
            llNoData.setVisibility(View.GONE);
        }
        // The adapter gets the list even when it is empty, so its rows always follow the latest
        // result.
        tipTopAdapter.setData(mTopupWithdrawBean.getData());
    }

    @Override
    public void getRechargeAndWithdrawRecordFailed(String message) {
        // A null or empty message shows no toast, and the list keeps whatever it already showed.
        if (!TextUtils.isEmpty(message)){
            ToastUtil.showToast(message);
        }
    }

    @Override
    public void feedbackCommitSuccess(String message) {

    }

    @Override
    public void feedbackCommitFailed(String message) {

    }

    @Override
    public void showProgress() {
        customDialog.show();
    }

    @Override
    public void hideProgress() {
        customDialog.dismiss();
    }
}
