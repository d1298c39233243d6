/*
 * Account and security menu. init only sets the title, and each clickable row opens its own
 * settings screen (change phone, modify login password, modify payment password), while the back
 * icon finishes this activity.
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

public class AccountAndHealthActivity extends BaseOneActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_health;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tvTitle.setText("账号与安全");
    }

    /**
     * Each row starts its target activity with no extras and without finishing this one, so
     * pressing back there returns to this menu.
     */
    @OnClick({R.id.iv_back, R.id.tv_modify_pass, R.id.tv_modify_pay_pass, R.id.tv_change_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_change_phone:
                Intent intent = new Intent(this, ChangePhoneActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_modify_pass:
                Intent intent1 = new Intent(this, ModifyPasswordActivity.class);
                startActivity(intent1);
                break;
            case R.id.tv_modify_pay_pass:
                Intent intent2 = new Intent(this, ModifyPayPasswordActivity.class);
                startActivity(intent2);
                break;
        }
    }
}
