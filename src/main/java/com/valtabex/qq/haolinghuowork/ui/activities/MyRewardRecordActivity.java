/*
 * Entry screen for reward records: it sets its title and routes three clickable views, closing
 * itself or opening the received-orders or published-orders list.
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

/**
 * 悬赏记录
 */
public class MyRewardRecordActivity extends BaseOneActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reward_record;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        tvTitle.setText("悬赏记录");
    }


    /**
     * Back finishes this activity, and the two look-all views start MyReceivedRewardActivity or
     * MyReleasedRewardActivity with no extras, so each list opens on its default ongoing tab.
     */
    @OnClick({R.id.iv_back, R.id.tv_look_all_receive, R.id.tv_look_all_release})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_look_all_receive:


                Intent intent1 = new Intent(this, MyReceivedRewardActivity.class);
                startActivity(intent1);
                break;
            case R.id.tv_look_all_release:

                Intent intent = new Intent(this, MyReleasedRewardActivity.class);
                startActivity(intent);
                break;
        }
    }
}
