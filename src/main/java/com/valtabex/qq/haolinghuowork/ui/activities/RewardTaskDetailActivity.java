/*
 * Shows one reward task loaded through RewardPresenter, lets a logged-in, certified user accept
 * it, and counts down to the task's work time. init reads the task id from the launching intent
 * and requests the details, passing the global coordinates. The presenter answers through
 * RewardView callbacks; only the progress, detail and receive callbacks do anything here.
 * getRewardDetailSuccess stores the bean that the address click handlers read later, fills the
 * views and starts a one-second countdown. Accepting a task first checks login and certification,
 * and may pass through a certification screen whose result resumes the request in
 * onActivityResult.
 */
package com.valtabex.qq.haolinghuowork.ui.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.base.BaseOneActivity;
import com.valtabex.qq.haolinghuowork.constants.ConstantInfo;
import com.valtabex.qq.haolinghuowork.constants.MyApplication;
import com.valtabex.qq.haolinghuowork.service.model.AllRewardBean;
import com.valtabex.qq.haolinghuowork.service.model.RewardConfigBean;
import com.valtabex.qq.haolinghuowork.service.model.RewardDetailBean;
import com.valtabex.qq.haolinghuowork.service.model.RewardListBean;
import com.valtabex.qq.haolinghuowork.service.model.RewardOrderBean;
import com.valtabex.qq.haolinghuowork.service.model.RewardReleaseSuccessBean;
import com.valtabex.qq.haolinghuowork.service.model.SpecialWorkerBean;
import com.valtabex.qq.haolinghuowork.service.presenter.RewardPresenter;
import com.valtabex.qq.haolinghuowork.service.view.RewardView;
import com.valtabex.qq.haolinghuowork.utils.CustomDialog;
import com.valtabex.qq.haolinghuowork.utils.ToastUtil;

/**
 * 悬赏任务详情
 */
public class RewardTaskDetailActivity extends BaseOneActivity implements RewardView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_task_title)
    TextView tvTaskTitle;
    @BindView(R.id.tv_reward_price)
    TextView tvRewardPrice;
    @BindView(R.id.tv_worker_time)
    TextView tvWorkerTime;
    @BindView(R.id.tv_look_peoples)
    TextView tvLookPeoples;
    @BindView(R.id.tv_worker_place)
    TextView tvWorkerPlace;
    @BindView(R.id.tv_work_content)
    TextView tvWorkContent;
    @BindView(R.id.tv_hour)
    TextView tvHour;
    @BindView(R.id.tv_minute)
    TextView tvMinute;
    @BindView(R.id.tv_seconds)
    TextView tvSeconds;
    @BindView(R.id.tv_reward_weight)
    TextView tvRewardWeight;
    @BindView(R.id.tv_release_people)
    TextView tvReleasePeople;
    @BindView(R.id.rl_work)
    RelativeLayout rlWork;
    @BindView(R.id.rl_get)
    RelativeLayout rlGet;
    @BindView(R.id.rl_song)
    RelativeLayout rlSong;
    @BindView(R.id.tv_get_place)
    TextView tvGetPlace;
    @BindView(R.id.tv_song_place)
    TextView tvSongPlace;
    @BindView(R.id.tv_local_position)
    TextView tvLocalPosition;
    /**
     * Milliseconds from now until the task's work time, computed each time the details arrive. It
     * is zero or negative if that time has already passed.
     */
    private long timeStamp = 0;
    private RewardPresenter rewardPresenter;
    /**
     * Defaults to 0 when the launching intent has no "id" extra. It is passed unchanged to both
     * the detail request and the receive request.
     */
    private int detailId;    //悬赏id
    private CustomDialog customDialog;
    /**
     * Created on each successful detail load. Its ticks write the hour, minute and second views.
     */
    private CountDownTimer timer;
    /**
     * Stays null until the detail request succeeds, so the map click handlers do nothing before
     * then.
     */
    private RewardDetailBean rewardDetailBean;    //存储数据用

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reward_task;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tvTitle.setText("悬赏详情");
        // The dialog is created before any request is sent, so showProgress and hideProgress
        // always have a dialog to act on.
        customDialog = new CustomDialog(this, R.style.CustomDialog);
        detailId = getIntent().getIntExtra("id", 0);
        rewardPresenter = new RewardPresenter(this);
        rewardPresenter.onCreate();
        rewardPresenter.attachView(this);
        // The request is sent only after attachView, so the presenter already holds this activity
        // when the answer arrives. The coordinates are sent as strings, and the distance shown
        // later comes from the reply.
        rewardPresenter.getRewardDetailData(detailId, String.valueOf(ConstantInfo.lat), String.valueOf(ConstantInfo.lng));
    }

    @OnClick({R.id.iv_back, R.id.btn_receive_order, R.id.tv_worker_place, R.id.tv_song_place, R.id.tv_get_place})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_receive_order:
                // A userId of 0 is treated as not logged in. The user is sent to the login screen
                // and no request is made.
                if (ConstantInfo.userId == 0) {
                    ToastUtil.showToast("请先去登录吧");
                    Intent intent = new Intent(RewardTaskDetailActivity.this, LoginActivity.class);
                    startActivity(intent);
                } else {
                    // An isAuthType of 0 or 1 means the user must certify first. The certification
                    // screen is opened with request code 77, and onActivityResult retries the
                    // receive when that screen returns 88.
                    if (ConstantInfo.isAuthType == 1 || ConstantInfo.isAuthType == 0){
                        ToastUtil.showToast("请先去进行个人实名认证吧！");
                        Intent intent = new Intent(RewardTaskDetailActivity.this, PersonalCertificationActivity.class);
                        intent.putExtra("type", 1);
                        startActivityForResult(intent, 77);
                    } else {
                        // This is the only branch that sends the receive request at once. The
                        // answer arrives in rewardReceivedSuccess or rewardReceivedFailed.
                        rewardPresenter.receiveRewardTask(detailId);
                    }
                }
                break;
            // The three address cases open the same map screen with their own coordinates and
            // address. Each one passes the task title as the "employer" extra.
            case R.id.tv_worker_place://用工地址
                // The bean is null until the details load, so a tap before then does nothing.
                if (rewardDetailBean != null) {
                    Intent intent = new Intent(RewardTaskDetailActivity.this, MapPathDetailActivity.class);
                    intent.putExtra("lat", rewardDetailBean.getData().getLatitude());
                    intent.putExtra("lng", rewardDetailBean.getData().getLongitude());
                    intent.putExtra("address", rewardDetailBean.getData().getDetailAddress());
                    intent.putExtra("employer", rewardDetailBean.getData().getTitle());
                    startActivity(intent);
                }
                break;
            case R.id.tv_song_place:    //送货地址
                if (rewardDetailBean != null) {
                    Intent intent = new Intent(RewardTaskDetailActivity.this, MapPathDetailActivity.class);
                    intent.putExtra("lat", rewardDetailBean.getData().getReceiptLatitude());
                    intent.putExtra("lng", rewardDetailBean.getData().getReceiptLongitude());
                    intent.putExtra("address", rewardDetailBean.getData().getReceiptAddress());
                    intent.putExtra("employer", rewardDetailBean.getData().getTitle());
                    startActivity(intent);
                }
                break;
            case R.id.tv_get_place: //取货地址
                if (rewardDetailBean != null) {
                    Intent intent = new Intent(RewardTaskDetailActivity.this, MapPathDetailActivity.class);
                    intent.putExtra("lat", rewardDetailBean.getData().getReceiveLatitude());
                    intent.putExtra("lng", rewardDetailBean.getData().getReceiveLongitude());
                    intent.putExtra("address", rewardDetailBean.getData().getReceiveAddress());
                    intent.putExtra("employer", rewardDetailBean.getData().getTitle());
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
    public void releaseRewardTaskSuccess(RewardReleaseSuccessBean rewardReleaseSuccessBean) {

    }

    @Override
    public void releaseRewardTaskFailed(String errorMsg) {

    }

    @Override
    public void getRewardConfigSuccess(RewardConfigBean rewardConfigBean) {

    }

    @Override
    public void getRewardConfigFailed(String errorMsg) {

    }

    @Override
    public void getRewardListDataSuccess(RewardListBean mRewardListBean) {

    }

    @Override
    public void getRewardListDataFailed(String errorMsg) {

    }

    @Override
    public void getAllRewardListDataSuccess(AllRewardBean mRewardListBean) {

    }

    @Override
    public void getAllRewardListDataFailed(String errorMsg) {

    }

    @Override
    public void getRewardDetailSuccess(RewardDetailBean mRewardDetailBean) {
        this.rewardDetailBean = mRewardDetailBean;
        // Every field comes from getData() on the reply, which this method reads without a null
        // check.
        tvTaskTitle.setText(mRewardDetailBean.getData().getTitle());
        tvLocalPosition.setText(mRewardDetailBean.getData().getDistance());
        // The salary is joined to the unit character before valueOf runs, so valueOf gets a String
        // that is already complete.
        tvRewardPrice.setText(String.valueOf(mRewardDetailBean.getData().getSalary() + "元"));
        // Type 2 shows the creation time as the release time; every other type shows the work
        // date.
        if (mRewardDetailBean.getData().getType() == 2) {
            tvWorkerTime.setText("发布时间：" + mRewardDetailBean.getData().getCreateTime());
        } else {
            tvWorkerTime.setText("用工时间：" + mRewardDetailBean.getData().getWorkDate());
        }
        tvLookPeoples.setText("浏览数  " + mRewardDetailBean.getData().getBrowseNum() + "人");
        tvWorkerPlace.setText(mRewardDetailBean.getData().getDetailAddress());
        tvReleasePeople.setText(mRewardDetailBean.getData().getContact() + "  " + mRewardDetailBean.getData().getMobile());
        tvWorkContent.setText(mRewardDetailBean.getData().getContent());
        // Express type 1 is a pickup-and-delivery task. The single work-address row is hidden and
        // the pickup and delivery rows are shown. Any other value shows only the work-address row.
        if (mRewardDetailBean.getData().getExpressType() == 1){
            rlWork.setVisibility(View.GONE);
            rlGet.setVisibility(View.VISIBLE);
            rlSong.setVisibility(View.VISIBLE);
        } else {
            rlWork.setVisibility(View.VISIBLE);
            rlGet.setVisibility(View.GONE);
            rlSong.setVisibility(View.GONE);
        }
        // Both addresses are set whatever the type; the hidden rows simply do not show them.
        tvGetPlace.setText(mRewardDetailBean.getData().getReceiveAddress());
        tvSongPlace.setText(mRewardDetailBean.getData().getReceiptAddress());
        tvRewardWeight.setText(mRewardDetailBean.getData().getWeight());
        // Both values are in milliseconds. If the work time has passed, the result is not
        // positive, and CountDownTimer.start then calls onFinish at once with no ticks.
        timeStamp = mRewardDetailBean.getData().getWorkDateStamp() - System.currentTimeMillis();
        // Ticks every 1000 ms. Each successful detail load assigns a new timer to the field.
        timer = new CountDownTimer(timeStamp, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Splits the remaining time by integer division, and hours are not capped at 24.
                // For 3,725,000 ms: 1 hour, leaving 125,000 ms; 2 minutes, leaving 5,000 ms; 5
                // seconds. For 90,000,000 ms the hour view shows 25.
                long hour = millisUntilFinished / (60 * 60 * 1000);
                long minute = (millisUntilFinished - hour * 60 * 60 * 1000) / (60 * 1000);
                long second = (millisUntilFinished - hour * 60 * 60 * 1000 - minute * 60 * 1000) / 1000;
                if (timer != null) {
                    tvHour.setText(hour + "时");
                    tvMinute.setText(minute + "分");
                    tvSeconds.setText(second + "秒");
                }
            }

            @Override
            public void onFinish() {
            }
        };
        timer.start();
    }

    @Override
    public void getRewardDetailFailed(String errorMsg) {
        // Null or empty messages are not shown.
        if (!TextUtils.isEmpty(errorMsg)) {
            ToastUtil.showToast(errorMsg);
        }
    }

    @Override
    public void rewardReceivedSuccess(String msg) {
        ToastUtil.showToast(msg);
        // Opens the received-tasks screen, then sets result 120 so that a caller that started this
        // activity for a result learns the task was taken.
        Intent intent = new Intent(RewardTaskDetailActivity.this, MyReceivedRewardActivity.class);
        startActivity(intent);
        setResult(120);
        finish();
    }

    @Override
    public void rewardReceivedFailed(String errorMsg) {
        if (!TextUtils.isEmpty(errorMsg)) {
            ToastUtil.showToast(errorMsg);
        }
    }

    @Override
    public void getReleasedRewardOrderSuccess(RewardOrderBean rewardOrderBean) {

    }

    @Override
    public void getReleasedRewardOrderFailed(String errorMsg) {

    }

    @Override
    public void rewardConfirmSignOrOffSuccess(String msg) {

    }

    @Override
    public void rewardConfirmSignOrOffFailed(String errorMsg) {

    }

    @Override
    public void rewardUserSignOrOffSuccess(String msg) {

    }

    @Override
    public void rewardUserSignOrOffFailed(String errorMsg) {

    }

    @Override
    public void promptSuccess(String msg) {

    }

    @Override
    public void promptFailed(String errorMsg) {

    }

    @Override
    public void getSpecialWorkersSuccess(SpecialWorkerBean mSpecialWorkerBean) {

    }

    @Override
    public void getSpecialWorkersFailed(String errorMsg) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a return of 88 to request 77 counts as certification success. The user is marked
        // certified both in ConstantInfo and in shared preferences, then the receive request is
        // sent without another tap.
        if (requestCode == 77 && resultCode == 88) {
            ConstantInfo.isAuthType = 2;
            SharedPreferences.Editor myEditor = MyApplication.getSharedreferences().edit();
            myEditor.putInt("isAuthType", 2);
            // commit writes synchronously on the UI thread, before the receive request goes out.
            myEditor.commit();
            rewardPresenter.receiveRewardTask(detailId);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (timer != null){
            timer.onFinish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null){
            // Cancelling stops further ticks, so the timer no longer writes to the views after the
            // activity is destroyed.
            timer.cancel();
        }
    }
}
