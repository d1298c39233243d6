/*
 * Shows the detail page for one VIP level. It reads a vip id from the launching intent, asks the
 * presenter for that level's data, and fills the title, member count, rich-text benefits, price
 * button and a daily commission ranking when the success callback arrives. The loaded bean is kept
 * so the purchase button can open the checkout screen with its id and price; until it arrives, a
 * tap on the button does nothing. When the checkout reports result 120 for request 110, that
 * result is passed back to this screen's caller and the screen closes.
 */
package com.valtabex.qq.haolinghuowork.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.base.BaseOneActivity;
import com.valtabex.qq.haolinghuowork.service.model.CommissionDetailBean;
import com.valtabex.qq.haolinghuowork.service.model.MyUserOrCompanyBean;
import com.valtabex.qq.haolinghuowork.service.model.PopularizePageBean;
import com.valtabex.qq.haolinghuowork.service.model.VipDetailBean;
import com.valtabex.qq.haolinghuowork.service.model.VipMainPageBean;
import com.valtabex.qq.haolinghuowork.service.presenter.VipAndPopularizePresenter;
import com.valtabex.qq.haolinghuowork.service.view.VipAndPopularizeView;
import com.valtabex.qq.haolinghuowork.ui.adapters.CommissionRankAdapter;
import com.valtabex.qq.haolinghuowork.utils.CustomDialog;
import com.valtabex.qq.haolinghuowork.utils.EasyWebViewUtil;
import com.valtabex.qq.haolinghuowork.utils.RecycleViewDivider;
import com.valtabex.qq.haolinghuowork.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：VIP等级界面
 */
public class VIPLevelActivity extends BaseOneActivity implements VipAndPopularizeView {

    @BindView(R.id.tv_vip_num)
    TextView tvVipNum;
    @BindView(R.id.ll_add_view)
    LinearLayout llAddView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_today_commission_rank)
    RecyclerView rvTodayCommissionRank;
    @BindView(R.id.btn_purchase_vip)
    Button btnPurchaseVip;
    private CommissionRankAdapter commissionRankAdapter;
    private CustomDialog customDialog;
    private VipAndPopularizePresenter vipAndPopularizePresenter;
    /**
     * Level requested from the server; it defaults to 1 when the launching intent carries no
     * "vipId" extra.
     */
    private int vipId;
    /**
     * Null until getVipDetailSuccess runs; the purchase click checks it, so a tap before the data
     * loads is ignored.
     */
    private VipDetailBean vipDetailBean;
    /**
     * Rows for the ranking adapter, converted from the detail response into the main page's weekly
     * row type.
     */
    private List<VipMainPageBean.DataBean.WeeklysBean> mWeekData;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip_level;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        if (getIntent() != null) {
            vipId = getIntent().getIntExtra("vipId", 1);
        }
        customDialog = new CustomDialog(this, R.style.CustomDialog);
        mWeekData = new ArrayList<>();
        vipAndPopularizePresenter = new VipAndPopularizePresenter(this);
        // The presenter is created and attached before getVipDetailPageData is called, because its
        // results come back through this activity's view callbacks.
        vipAndPopularizePresenter.onCreate();
        vipAndPopularizePresenter.attachView(this);
        //今日佣金等级排行
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            // Vertical scrolling is turned off, so the ranking list never scrolls by itself.
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvTodayCommissionRank.setLayoutManager(manager);
        commissionRankAdapter = new CommissionRankAdapter(this);
        rvTodayCommissionRank.setAdapter(commissionRankAdapter);
        rvTodayCommissionRank.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 2, this.getResources().getColor(R.color.background_color)));
        //获取该VIP等级的详情数据
        vipAndPopularizePresenter.getVipDetailPageData(vipId);
    }

    @OnClick({R.id.iv_back, R.id.btn_purchase_vip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_purchase_vip:
                //购买
                if (vipDetailBean!=null){
                    // taskId carries the VIP level's id and payMoney carries its price as a float.
                    // Request code 110 is the one onActivityResult matches when the checkout
                    // returns.
                    Intent intent = new Intent(this, PayCheckStandActivity.class);
                    intent.putExtra("taskId", vipDetailBean.getData().getVipVo().getId());
                    intent.putExtra("payMoney", (float) vipDetailBean.getData().getVipVo().getPrice());
                    //表明是vip订单
                    intent.putExtra("type", 4);
                    startActivityForResult(intent, 110);
                }
                break;
        }
    }


    /**
     * The same dialog is also handed to the rich-text view built in getVipDetailSuccess.
     */
    @Override
    public void showProgress() {
        customDialog.show();
    }

    @Override
    public void hideProgress() {
        customDialog.dismiss();
    }

    /**
     * The popularize, user/company, commission and main-page callbacks belong to the shared view
     * interface and stay empty, because this screen only requests VIP detail data.
     */
    @Override
    public void getPopularizePageSuccess(PopularizePageBean popularizePageBean) {

    }

    @Override
    public void getPopularizePageFailed(String msg) {

    }

    @Override
    public void getMyUserAndCompanySuccess(MyUserOrCompanyBean myUserOrCompanyBean) {

    }

    @Override
    public void getMyUserAndCompanyFailed(String message) {

    }

    @Override
    public void getLowerUserDetailCommissionSuccess(CommissionDetailBean commissionDetailBean) {

    }

    @Override
    public void getLowerUserDetailCommissionFailed(String message) {

    }

    @Override
    public void getVipMainPageDataSuccess(VipMainPageBean vipMainPageBean) {

    }

    @Override
    public void getVipMainPageDataFailed(String message) {

    }

    @Override
    public void getVipDetailSuccess(VipDetailBean mVipDetailBean) {
        vipDetailBean = mVipDetailBean;
        tvVipNum.setText(mVipDetailBean.getData().getVipVo().getUserNum() + "");
        // vip 0 and 1 both show level one, while 2 and 3 get their own titles; any other value
        // leaves the title as it was.
        if (mVipDetailBean.getData().getVipVo().getVip() == 1 || mVipDetailBean.getData().getVipVo().getVip() == 0) {
            tvTitle.setText("VIP等级一");
        } else if (mVipDetailBean.getData().getVipVo().getVip() == 2) {
            tvTitle.setText("VIP等级二");
        } else if (mVipDetailBean.getData().getVipVo().getVip() == 3) {
            tvTitle.setText("VIP等级三");
        }
        //VIP权益
        llAddView.addView(EasyWebViewUtil.getBaseWebRichTextView(mVipDetailBean.getData().getVipVo().getIntroduce(), this, customDialog));
        btnPurchaseVip.setText("立即购买（" + mVipDetailBean.getData().getVipVo().getPrice() + "元)");
        //今日佣金等级排行
        for (int i = 0; i < mVipDetailBean.getData().getWeeklys().size(); i++) {
            // Each detail row is copied into the main page's row type so the same
            // CommissionRankAdapter can show it; the row's todayMoney is stored in totalGainMoney,
            // the amount field that type carries.
            VipMainPageBean.DataBean.WeeklysBean weeklysBean = new VipMainPageBean.DataBean.WeeklysBean();
            weeklysBean.setHeadImage(mVipDetailBean.getData().getWeeklys().get(i).getHeadImage());
            weeklysBean.setName(mVipDetailBean.getData().getWeeklys().get(i).getName());
            weeklysBean.setVip(mVipDetailBean.getData().getWeeklys().get(i).getVip());
            weeklysBean.setTotalGainMoney(mVipDetailBean.getData().getWeeklys().get(i).getTodayMoney());
            mWeekData.add(weeklysBean);
        }

        commissionRankAdapter.setData(mWeekData);
    }

    @Override
    public void getVipDetailFailed(String message) {
        // A failure only shows the server message, and the page keeps its layout defaults.
        ToastUtil.showToast(message);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 120 from request 110 signals a completed purchase; forwarding it with setResult
        // lets the screen that opened this one react before this one finishes.
        if (requestCode == 110 && resultCode == 120) {
            //购买成功
            setResult(120);
            finish();
        }
    }
}
