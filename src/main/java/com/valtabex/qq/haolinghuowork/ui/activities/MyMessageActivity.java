/*
 * Shows three message counts (all-work, part-work and system) for the caller's user type and opens
 * the matching message list when one is tapped. The userType extra picks both the count request
 * and the target screen: 1 opens MessageTypeActivity and every other value opens
 * EmployerMessageActivity, each given a messageType of 1, 2 or 3. Counts are requested when the
 * screen starts and again on each resume.
 */
package com.valtabex.qq.haolinghuowork.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.base.BaseOneActivity;
import com.valtabex.qq.haolinghuowork.employers.activities.EmployerMessageActivity;
import com.valtabex.qq.haolinghuowork.service.model.AbnormalDetailBean;
import com.valtabex.qq.haolinghuowork.service.model.MessageBean;
import com.valtabex.qq.haolinghuowork.service.presenter.MessagePresenter;
import com.valtabex.qq.haolinghuowork.service.view.MessageView;

/**
 * 用户的消息
 */
public class MyMessageActivity extends BaseOneActivity implements MessageView {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_part_work_number)
    TextView tvPartWorkNumber;
    @BindView(R.id.tv_all_work_number)
    TextView tvAllWorkNumber;
    @BindView(R.id.tv_system_number)
    TextView tvSystemNumber;

    private MessagePresenter messagePresenter;
    /**
     * Read from the userType intent extra, so it is 0 when the extra is missing; only the value 1
     * routes taps to MessageTypeActivity.
     */
    private int userType;// 0代表雇主，1代表用户


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_message;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        if (getIntent() != null) {
            userType = getIntent().getIntExtra("userType", 0);
        }
        tvTitle.setText("我的消息");
        messagePresenter = new MessagePresenter(this);
        messagePresenter.onCreate();
        messagePresenter.attachView(this);

        // Fetches counts for this user type; the answer comes back through getMessageNumSuccess.
        messagePresenter.getMessageNum(userType);
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (messagePresenter != null) {
            // Requests the counts again when the screen comes back into view; the null check skips
            // the call if init has not yet created the presenter.
            messagePresenter.getMessageNum(userType);
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_all_work_message, R.id.tv_part_work_message, R.id.tv_system_message})
    public void onViewClicked(View view) {

        Intent intent = new Intent();
        // The target class is chosen before the switch; the back button ignores it and just
        // finishes.
        if (userType == 1) {
            intent.setClass(this, MessageTypeActivity.class);
        } else {
            intent.setClass(this, EmployerMessageActivity.class);
        }
        switch (view.getId()) {

            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_all_work_message:
                // messageType 1 is sent for the all-work entry, 2 for part-work and 3 for system,
                // and the target screen receives that number.
                intent.putExtra("messageType", 1);
                startActivity(intent);
                break;
            case R.id.tv_part_work_message:
                intent.putExtra("messageType", 2);
                startActivity(intent);
                break;
            case R.id.tv_system_message:
                intent.putExtra("messageType", 3);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void getMessageListSuccess(MessageBean messageBean) {

    }

    @Override
    public void getMessageListFailed(String msg) {

    }

    @Override
    public void deleteOrRefuseSuccess(String msg) {

    }

    @Override
    public void deleteOrRefuseFailed(String msg) {

    }

    @Override
    public void employerRefuseOrAgreeLateSuccess(String msg) {

    }

    @Override
    public void employerRefuseOrAgreeLateFailed(String msg) {

    }

    @Override
    public void userConfirmOrNotEarlyBackSuccess(String msg) {

    }

    @Override
    public void userConfirmOrNotEarlyBackFailed(String msg) {

    }

    @Override
    public void deleteAllMessageSuccess(String msg) {

    }

    @Override
    public void deleteAllMessageFailed(String msg) {

    }

    /**
     * The parameters arrive as full, part, system, which is not the order of the badges on screen,
     * so each count is matched to its badge by name.
     */
    @Override
    public void getMessageNumSuccess(int fullCount, int partCount, int systemCount) {
        // Each badge is hidden when its count is zero and shown otherwise; for example fullCount 0
        // and partCount 3 hide the all-work badge and show the part-work badge.
        if (partCount == 0) {
            tvPartWorkNumber.setVisibility(View.GONE);
        } else {
            tvPartWorkNumber.setVisibility(View.VISIBLE);
        }
        if (fullCount == 0) {
            tvAllWorkNumber.setVisibility(View.GONE);
        } else {
            tvAllWorkNumber.setVisibility(View.VISIBLE);
        }
        if (systemCount == 0) {
            tvSystemNumber.setVisibility(View.GONE);
        } else {
            tvSystemNumber.setVisibility(View.VISIBLE);
        }
        // The text is set for all three badges even when hidden, so a badge that reappears later
        // already shows its current number.
        tvPartWorkNumber.setText(partCount + "");
        tvAllWorkNumber.setText(fullCount + "");
        tvSystemNumber.setText(systemCount + "");
    }

    @Override
    public void getMessageNumFailed(String msg) {

    }

    @Override
    public void getAbnormalDetailSuccess(AbnormalDetailBean mAbnormalDetailBean) {

    }

    @Override
    public void getAbnormalDetailFailed(String msg) {

    }
}
