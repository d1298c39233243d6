/*
 * Shows a web view built from ConstantInfo.unionFund inside a linear layout. On API 21 and later,
 * the screen is laid out under a transparent status bar, and the back icon closes it.
 */
package com.valtabex.qq.haolinghuowork.ui.activities;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.base.BaseActivity;
import com.valtabex.qq.haolinghuowork.constants.ConstantInfo;
import com.valtabex.qq.haolinghuowork.utils.CustomDialog;
import com.valtabex.qq.haolinghuowork.utils.EasyWebViewUtil;

public class UnionFundActivity extends BaseActivity {
    @BindView(R.id.ll_union_web)
    LinearLayout llUnionWeb;
    private CustomDialog customDialog;

    @Override
    protected int getLayoutId() {
        // These window flags are applied while the layout id is being fetched, which places the
        // content behind the status bar.
        if (Build.VERSION.SDK_INT >= 21) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        return R.layout.activity_union_fund;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        customDialog = new CustomDialog(this, R.style.CustomDialog);
        // The CustomDialog is handed to the web helper, which uses it as its progress indicator.
        llUnionWeb.addView(EasyWebViewUtil.getBaseWebRichTextView(ConstantInfo.unionFund, this, customDialog));
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
