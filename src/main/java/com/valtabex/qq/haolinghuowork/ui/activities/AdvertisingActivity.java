/*
 * Shows a timed advertisement image from the "image" extra, then moves on to a main screen chosen
 * by ConstantInfo.isAuthType, where 3 or 4 leads to the employer main and anything else to
 * MainActivity. Tapping the countdown skips straight there. Tapping the image opens that main
 * screen and the ad detail for the "id" extra together, and clears isEnterMain so the timer will
 * not launch a second time. The timer is cancelled in onDestroy.
 */
package com.valtabex.qq.haolinghuowork.ui.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtabex.qq.haolinghuowork.MainActivity;
import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.base.BaseOneActivity;
import com.valtabex.qq.haolinghuowork.constants.ConstantInfo;
import com.valtabex.qq.haolinghuowork.employers.activities.EmployerMainActivity;
import com.valtabex.qq.haolinghuowork.utils.GlideUtil;

public class AdvertisingActivity extends BaseOneActivity {

    @BindView(R.id.iv_advertising)
    ImageView ivAdvertising;
    @BindView(R.id.tv_count_down)
    TextView tvCountDown;
    CountDownTimer countDownTimer;

    /**
     * Cleared when the image is tapped, so a timer finishing afterwards does not open the main
     * screen again.
     */
    private boolean isEnterMain = true;
    private GlideUtil glideUtil;
    private String advertiseImage = "";
    private int id=0;

    @Override
    protected int getLayoutId() {
        //版本不低于Build.VERSION_CODES.LOLLIPOP的可以使用沉浸式状态栏。
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Runs before the layout id is returned, so the layout draws under a transparent
            // status bar.
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            //透明状态栏
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        return R.layout.activity_advertising;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
         glideUtil = new GlideUtil();
         if (getIntent()!=null){
             advertiseImage = getIntent().getStringExtra("image");
             id = getIntent().getIntExtra("id",0);
             glideUtil.attach(ivAdvertising).injectImageWithNoZan(advertiseImage);
         }
         startCountDown();
    }

    @OnClick({R.id.tv_count_down, R.id.iv_advertising})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_count_down:
                Intent intent = new Intent();
                if (ConstantInfo.isAuthType == 3 || ConstantInfo.isAuthType == 4) {
                    intent.setClass(this, EmployerMainActivity.class);
                }else {
                    intent.setClass(this, MainActivity.class);
                }
                startActivity(intent);
                finish();
                break;
            case R.id.iv_advertising:
                isEnterMain = false;
                Intent intentIndex = new Intent();
                if (ConstantInfo.isAuthType == 3 || ConstantInfo.isAuthType == 4) {
                    intentIndex.setClass(this, EmployerMainActivity.class);
                }else {
                    intentIndex.setClass(this, MainActivity.class);
                }
                Intent intentAdvertisement = new Intent(this, AdvertisingPageDetailActivity.class);
                intentAdvertisement.putExtra("id", id);
                Intent[] intents = {intentIndex, intentAdvertisement};
                // The main screen is placed under the detail screen, so leaving the detail returns
                // to the main screen.
                startActivities(intents);
                finish();
                break;
        }
    }

    private void startCountDown() {
        // A 5500 ms span with 1000 ms ticks makes the first tick show 5 (5500 / 1000 with integer
        // division), then 4 down to 1.
        countDownTimer = new CountDownTimer(5500, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

                // Guards against ticks arriving when the bound view is no longer available.
                if (tvCountDown != null) {
                    tvCountDown.setEnabled(true);
                    tvCountDown.setText("跳过(" + millisUntilFinished / 1000 + "s)");
                }
            }

            @Override
            public void onFinish() {
                if (isEnterMain) {
                    Intent intent = new Intent();
                    if (ConstantInfo.isAuthType == 3 || ConstantInfo.isAuthType == 4) {
                        intent.setClass(AdvertisingActivity.this, EmployerMainActivity.class);
                    }else {
                        intent.setClass(AdvertisingActivity.this, MainActivity.class);
                    }
                    startActivity(intent);
                    finish();

                }
            }
        };
        countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onFinish from starting a main screen after this activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();

        }
    }
}
