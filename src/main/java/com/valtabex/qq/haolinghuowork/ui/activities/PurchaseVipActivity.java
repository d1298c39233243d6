/*
 * Shows the membership page: name, avatar, tier badges, validity date, balance, credit and
 * evaluation scores, and a weekly commission ranking. init connects a VipAndPopularizePresenter to
 * this activity, sets up the ranking list and requests the page data. The result arrives in
 * getVipMainPageDataSuccess, which stores it, updates the views for tiers 0 to 3 and saves the
 * tier in ConstantInfo and in SharedPreferences. Tapping a tier opens VIPLevelActivity for a
 * result, and result code 120 for request 100 triggers a reload.
 */
package com.valtabex.qq.haolinghuowork.ui.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.base.BaseOneActivity;
import com.valtabex.qq.haolinghuowork.constants.ConstantInfo;
import com.valtabex.qq.haolinghuowork.constants.MyApplication;
import com.valtabex.qq.haolinghuowork.service.model.CommissionDetailBean;
import com.valtabex.qq.haolinghuowork.service.model.MyUserOrCompanyBean;
import com.valtabex.qq.haolinghuowork.service.model.PopularizePageBean;
import com.valtabex.qq.haolinghuowork.service.model.VipDetailBean;
import com.valtabex.qq.haolinghuowork.service.model.VipMainPageBean;
import com.valtabex.qq.haolinghuowork.service.presenter.VipAndPopularizePresenter;
import com.valtabex.qq.haolinghuowork.service.view.VipAndPopularizeView;
import com.valtabex.qq.haolinghuowork.ui.adapters.CommissionRankAdapter;
import com.valtabex.qq.haolinghuowork.utils.CustomDialog;
import com.valtabex.qq.haolinghuowork.utils.GlideUtil;
import com.valtabex.qq.haolinghuowork.utils.RecycleViewDivider;
import com.valtabex.qq.haolinghuowork.utils.ToastUtil;

//购买VIP页面
public class PurchaseVipActivity extends BaseOneActivity implements VipAndPopularizeView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_user_icon)
    ImageView ivUserIcon;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_id)
    TextView tvUserId;
    @BindView(R.id.iv_vip)
    ImageView ivVip;
    @BindView(R.id.iv_vip_type)
    ImageView ivVipType;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_my_balance)
    TextView tvMyBalance;
    @BindView(R.id.tv_my_credit_score)
    TextView tvMyCreditScore;
    @BindView(R.id.tv_my_evaluation_score)
    TextView tvMyEvaluationScore;
    @BindView(R.id.iv_first_icon)
    ImageView ivFirstIcon;
    @BindView(R.id.tv_first_money)
    TextView tvFirstMoney;
    @BindView(R.id.tv_first_name)
    TextView tvFirstName;
    @BindView(R.id.rv_commission_rank)
    RecyclerView rvCommissionRank;
    @BindView(R.id.iv_no_vip_level)
    ImageView ivNoVipLevel;
    @BindView(R.id.iv_vip_level_one)
    ImageView ivVipLevelOne;
    @BindView(R.id.iv_vip_level_two)
    ImageView ivVipLevelTwo;
    @BindView(R.id.iv_vip_level_three)
    ImageView ivVipLevelThree;
    private GlideUtil glideUtil;
    private CustomDialog customDialog;
    private VipAndPopularizePresenter vipAndPopularizePresenter;
    /**
     * Null until the first successful load. The tier buttons check it before taking a vipId from
     * its list.
     */
    private VipMainPageBean mVipMainPageBean;
    /**
     * Receives the full weekly ranking list on each successful load.
     */
    private CommissionRankAdapter commissionRankAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_purchase_vip;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tvTitle.setText("超级会员");
        glideUtil = new GlideUtil();
        customDialog = new CustomDialog(this, R.style.CustomDialog);
        vipAndPopularizePresenter = new VipAndPopularizePresenter(this);
        vipAndPopularizePresenter.onCreate();
        vipAndPopularizePresenter.attachView(this);

        // This layout manager refuses vertical scrolling, so the ranking list never scrolls by
        // itself.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvCommissionRank.setLayoutManager(layoutManager);
        commissionRankAdapter =new CommissionRankAdapter(this);
        rvCommissionRank.setAdapter(commissionRankAdapter);
        rvCommissionRank.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 2, getResources().getColor(R.color.background_color)));

        // Sent after the adapter is attached, so the success callback can pass data straight to
        // commissionRankAdapter.
        vipAndPopularizePresenter.getVipMainPageData();
    }


    /**
     * The promote button opens PopularizeActivity. All three tier buttons start VIPLevelActivity
     * with request code 100 so that onActivityResult can reload the page.
     */
    @OnClick({R.id.iv_back, R.id.btn_promote,R.id.iv_vip_level_one,R.id.iv_vip_level_two,R.id.iv_vip_level_three})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_promote:
                Intent promoteIntent=new Intent(this,PopularizeActivity.class);
                startActivity(promoteIntent);
                break;
            case R.id.iv_vip_level_one:
                Intent intent=new Intent(this,VIPLevelActivity.class);
                // Tier button one reads list entry 1, two reads entry 2 and three reads entry 3.
                // The size check makes sure that entry exists. For example, with a list of 3
                // entries, button three starts VIPLevelActivity without a vipId.
                if (mVipMainPageBean!=null&&mVipMainPageBean.getData().getVips().size()>1){
                    intent.putExtra("vipId",mVipMainPageBean.getData().getVips().get(1).getId());
                }
                startActivityForResult(intent,100);
                break;
            case R.id.iv_vip_level_two:
                Intent intent2=new Intent(this,VIPLevelActivity.class);
                if (mVipMainPageBean!=null&&mVipMainPageBean.getData().getVips().size()>2){
                    intent2.putExtra("vipId",mVipMainPageBean.getData().getVips().get(2).getId());
                }
                startActivityForResult(intent2,100);
                break;
            case R.id.iv_vip_level_three:
                Intent intent3=new Intent(this,VIPLevelActivity.class);
                if (mVipMainPageBean!=null&&mVipMainPageBean.getData().getVips().size()>3){
                    intent3.putExtra("vipId",mVipMainPageBean.getData().getVips().get(3).getId());
                }
                startActivityForResult(intent3,100);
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
        mVipMainPageBean=vipMainPageBean;
        glideUtil.attach(ivUserIcon).loadRectangleWithNull(vipMainPageBean.getData().getHeadImage(),this);
        tvUserName.setText(vipMainPageBean.getData().getName());
        if (vipMainPageBean.getData().getVip()==0){
            tvUserId.setText("好灵活普通用户");
            ivVip.setVisibility(View.GONE);
            ivVipType.setVisibility(View.GONE);
            tvDate.setVisibility(View.GONE);
            ivNoVipLevel.setImageResource(R.mipmap.feihuiyuan);
        }else if (vipMainPageBean.getData().getVip()==1){
            tvUserId.setText("VIP1");
            ivVip.setVisibility(View.VISIBLE);
            ivVipType.setVisibility(View.VISIBLE);
            tvDate.setVisibility(View.VISIBLE);
            ivVipType.setImageResource(R.mipmap.vip_baiyin_back);
            ivNoVipLevel.setImageResource(R.mipmap.feihuiyuan_moren);
            ivVipLevelOne.setImageResource(R.mipmap.baiyinhuiyuan);
            ivVipLevelTwo.setImageResource(R.mipmap.huangjinhuiyuan_moren);
            ivVipLevelThree.setImageResource(R.mipmap.zunshihuiyuan_moren);
        }else if (vipMainPageBean.getData().getVip()==2){
            tvUserId.setText("VIP2");
            ivVip.setVisibility(View.VISIBLE);
            ivVipType.setVisibility(View.VISIBLE);
            tvDate.setVisibility(View.VISIBLE);
            ivVipType.setImageResource(R.mipmap.vip_huangjin_icon);
            ivNoVipLevel.setImageResource(R.mipmap.feihuiyuan_moren);
            ivVipLevelOne.setImageResource(R.mipmap.baiyinhuiyuan_moren);
            ivVipLevelTwo.setImageResource(R.mipmap.huangjinhuiyuan);
            ivVipLevelThree.setImageResource(R.mipmap.zunshihuiyuan_moren);
        }else if (vipMainPageBean.getData().getVip()==3){
            tvUserId.setText("VIP3");
            ivVip.setVisibility(View.VISIBLE);
            ivVipType.setVisibility(View.VISIBLE);
            tvDate.setVisibility(View.VISIBLE);
            ivVipType.setImageResource(R.mipmap.vip_zhuanshi_icon);
            ivNoVipLevel.setImageResource(R.mipmap.feihuiyuan_moren);
            ivVipLevelOne.setImageResource(R.mipmap.baiyinhuiyuan_moren);
            ivVipLevelTwo.setImageResource(R.mipmap.huangjinhuiyuan_moren);
            ivVipLevelThree.setImageResource(R.mipmap.zunshihuiyuan);
        }
        // The date text is set for every tier, including tier 0 where its view is hidden.
        tvDate.setText("有效期截止到："+vipMainPageBean.getData().getVipEndDate());
        tvMyBalance.setText("￥"+vipMainPageBean.getData().getAvailableBalances());
        tvMyCreditScore.setText(vipMainPageBean.getData().getCreditScore()+"");
        tvMyEvaluationScore.setText(vipMainPageBean.getData().getCommentScore()+"");
        // When the ranking is not empty, its first entry also fills the top card. The adapter
        // still gets the whole list, that first entry included.
        if (vipMainPageBean.getData().getWeeklys().size()>0){
            glideUtil.attach(ivFirstIcon).loadRectangleWithNull(vipMainPageBean.getData().getWeeklys().get(0).getHeadImage(),this);
            tvFirstMoney.setText("总佣金："+vipMainPageBean.getData().getWeeklys().get(0).getTotalGainMoney()+"元");
            tvFirstName.setText(vipMainPageBean.getData().getWeeklys().get(0).getName());
        }
        commissionRankAdapter.setData(vipMainPageBean.getData().getWeeklys());
        // The tier is saved globally and in preferences. commit writes synchronously on the main
        // thread, so the value is stored before this callback returns.
        ConstantInfo.userVipLevel = vipMainPageBean.getData().getVip();
        //将用户vip等级存到本地
        SharedPreferences.Editor editor = MyApplication.getSharedreferences().edit();
        editor.putInt("userVipLevel", ConstantInfo.userVipLevel);
        editor.commit();
    }

    @Override
    public void getVipMainPageDataFailed(String message) {
        if (!TextUtils.isEmpty(message)){
            ToastUtil.showToast(message);
        }
    }

    @Override
    public void getVipDetailSuccess(VipDetailBean mVipDetailBean) {

    }

    @Override
    public void getVipDetailFailed(String message){

    }

    /**
     * Only the pair of request 100 and result 120 reloads the page. Any other result, such as the
     * user backing out, leaves the data shown as it is.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode==100&&resultCode==120){
            vipAndPopularizePresenter.getVipMainPageData();
        }
    }
}
