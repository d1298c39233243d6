/*
 * Shows interview details, or onboarding details, for one sign-up record, loaded through
 * QZSignPresenter using the signId and type from the launching intent. A type of 2 switches the
 * title and three labels to onboarding wording, and any other type keeps the interview wording.
 * Either way the same lookInterviewRequire request is made with that type.
 * lookInterviewRequireSuccess keeps the response in interviewRequireBean and fills the text views.
 * The contact-phone and location taps read from that stored response, so they do nothing until it
 * has arrived.
 */
package com.valtabex.qq.haolinghuowork.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.base.BaseOneActivity;
import com.valtabex.qq.haolinghuowork.service.model.InterviewRequireBean;
import com.valtabex.qq.haolinghuowork.service.model.QZSignDetailBean;
import com.valtabex.qq.haolinghuowork.service.model.QZSignListBean;
import com.valtabex.qq.haolinghuowork.service.presenter.QZSignPresenter;
import com.valtabex.qq.haolinghuowork.service.view.QZSignView;
import com.valtabex.qq.haolinghuowork.utils.CustomDialog;
import com.valtabex.qq.haolinghuowork.utils.PopupWindowUtils;
import com.valtabex.qq.haolinghuowork.utils.ToastUtil;

public class InterViewPromptActivity extends BaseOneActivity implements QZSignView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.interview_time)
    TextView interviewTime;
    @BindView(R.id.interview_contact_people)
    TextView interviewContactPeople;
    @BindView(R.id.interview_contact_phone)
    TextView interviewContactPhone;
    @BindView(R.id.interview_address)
    TextView interviewAddress;
    @BindView(R.id.interview_location)
    TextView interviewLocation;
    @BindView(R.id.tv_interview_require)
    TextView tvInterviewRequire;
    @BindView(R.id.change_material)
    TextView changeMaterial;
    @BindView(R.id.change_time)
    TextView changeTime;
    private QZSignPresenter qzSignPresenter;
    private InterviewRequireBean interviewRequireBean;
    private CustomDialog customDialog;
    /**
     * Both fields default to 0 when the intent does not carry them.
     */
    private int signId, type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_interview_prompt;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tvTitle.setText("面试提醒");
        customDialog = new CustomDialog(this, R.style.CustomDialog);
        if (getIntent() != null) {
            signId = getIntent().getIntExtra("signId", 0);
            type = getIntent().getIntExtra("type", 0);
            // Only the displayed labels change here. The type is also passed to the request below,
            // and that request decides which data comes back.
            if (type == 2) {
                tvTitle.setText("入职提醒");
                changeMaterial.setText("入职准备材料");
                changeTime.setText("入职时间");
                interviewLocation.setText("入职地点");
            }
        }

        qzSignPresenter = new QZSignPresenter(this);
        qzSignPresenter.onCreate();
        qzSignPresenter.attachView(this);
        // The request runs once per init, after attachView, using the type as received (0 if the
        // extra was absent).
        qzSignPresenter.lookInterviewRequire(signId, type);

    }


    @OnClick({ R.id.iv_back, R.id.interview_contact_phone, R.id.interview_location })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.interview_contact_phone:
                // The bean is null until the request succeeds, so earlier taps and taps after a
                // failed request are ignored.
                if (interviewRequireBean != null) {
                    // The number comes from the stored response, not from the text view, which
                    // holds the same value once filled.
                    PopupWindowUtils.requestPermission(interviewRequireBean.getData().getInterviewUserPhone(), this);
                }
                break;
            case R.id.interview_location:

                if (interviewRequireBean != null) {
                    // Coordinates, address and contact name come from the stored response, and
                    // "location" is sent as an empty string.
                    Intent intent = new Intent(InterViewPromptActivity.this, MapPathDetailActivity.class);
                    intent.putExtra("lat", interviewRequireBean.getData().getInterviewLatitude());
                    intent.putExtra("lng", interviewRequireBean.getData().getInterviewLongitude());
                    intent.putExtra("address", interviewRequireBean.getData().getInterviewWorkAddress());
                    intent.putExtra("employer", interviewRequireBean.getData().getInterviewUserName());
                    intent.putExtra("location", "");
                    startActivity(intent);
                }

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

    @Override
    public void getQZSignListSuccess(QZSignListBean qzSignListBean) {

    }

    @Override
    public void getQZSignListFailed(String msg) {

    }

    @Override
    public void getQZSignDetailSuccess(QZSignDetailBean mQzSignDetailBean) {

    }

    @Override
    public void getQZSignDetailFailed(String msg) {

    }

    @Override
    public void userRefuseOrAgreeSuccess(String msg) {

    }

    @Override
    public void userRefuseOrAgreeFailed(String msg) {

    }

    @Override
    public void agreeEntrySuccess(String msg) {

    }

    @Override
    public void agreeEntryFailed(String msg) {

    }

    @Override
    public void lookInterviewRequireSuccess(InterviewRequireBean mInterviewRequireBean) {
        // The response is stored first so that later phone and location taps can use it.
        // interviewLocation is not filled in: it keeps its label text and serves only as the map
        // link.
        interviewRequireBean = mInterviewRequireBean;
        interviewTime.setText(mInterviewRequireBean.getData().getInterviewDate());
        interviewContactPeople.setText(mInterviewRequireBean.getData().getInterviewUserName());
        interviewContactPhone.setText(mInterviewRequireBean.getData().getInterviewUserPhone());
        interviewAddress.setText(mInterviewRequireBean.getData().getInterviewWorkAddress());
        tvInterviewRequire.setText(mInterviewRequireBean.getData().getInterviewLabel());

    }

    @Override
    public void lookInterviewRequireFailed(String message) {
        // A failure with no message shows nothing, and the taps stay inactive because no bean was
        // stored.
        if (!TextUtils.isEmpty(message)) {
            ToastUtil.showToast(message);
        }
    }

    @Override
    public void lookPositionRequireSuccess(String content) {

    }

    @Override
    public void lookPositionRequireFailed(String message) {

    }

    @Override
    public void cancelSignSuccess(String msg) {

    }

    @Override
    public void cancelSignFailed(String msg) {

    }
}
