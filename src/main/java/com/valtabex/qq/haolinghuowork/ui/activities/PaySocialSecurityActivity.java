/*
 * Shows a static social-security payment page whose only action is the back button, which finishes
 * the activity and returns to the previous screen.
 */
package com.valtabex.qq.haolinghuowork.ui.activities;

import android.os.Bundle;

import butterknife.OnClick;

import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.base.BaseOneActivity;

/**
 * 缴纳社保（首页社保入口），页面只有返回按钮
 */
public class PaySocialSecurityActivity extends BaseOneActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_social_security;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
