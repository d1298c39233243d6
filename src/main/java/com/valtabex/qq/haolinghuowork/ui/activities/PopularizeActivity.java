/*
 * Shows the promoter page: the user's profile, membership tier, balance, commission totals, invite
 * count and invite QR code, plus share buttons for WeChat, WeChat Moments and QQ. init wires a
 * VipAndPopularizePresenter to this activity, builds the share web card once and asks for the page
 * data. The presenter calls back getPopularizePageSuccess or getPopularizePageFailed, bracketed by
 * showProgress and hideProgress. The successful result is kept in mPopularizePageBean so later
 * clicks on the QR code and the rules link can use it. Results returned to this activity are
 * passed on to the Umeng share SDK.
 */
package com.valtabex.qq.haolinghuowork.ui.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.base.BaseActivity;
import com.valtabex.qq.haolinghuowork.constants.ConstantInfo;
import com.valtabex.qq.haolinghuowork.service.model.CommissionDetailBean;
import com.valtabex.qq.haolinghuowork.service.model.MyUserOrCompanyBean;
import com.valtabex.qq.haolinghuowork.service.model.PopularizePageBean;
import com.valtabex.qq.haolinghuowork.service.model.VipDetailBean;
import com.valtabex.qq.haolinghuowork.service.model.VipMainPageBean;
import com.valtabex.qq.haolinghuowork.service.presenter.VipAndPopularizePresenter;
import com.valtabex.qq.haolinghuowork.service.view.VipAndPopularizeView;
import com.valtabex.qq.haolinghuowork.utils.CustomDialog;
import com.valtabex.qq.haolinghuowork.utils.GlideUtil;
import com.valtabex.qq.haolinghuowork.utils.ToastUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

//推广员页面
public class PopularizeActivity extends BaseActivity implements VipAndPopularizeView {

    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;
    @BindView(R.id.tv_user_id)
    TextView tvUserId;
    @BindView(R.id.iv_user_icon)
    ImageView ivUserIcon;
    @BindView(R.id.tv_total_commission)
    TextView tvTotalCommission;
    @BindView(R.id.tv_yesterday_commission)
    TextView tvYesterdayCommission;
    @BindView(R.id.tv_my_user_money)
    TextView tvMyUserMoney;
    @BindView(R.id.tv_my_company_money)
    TextView tvMyCompanyMoney;
    @BindView(R.id.iv_small_head_icon)
    ImageView ivSmallHeadIcon;
    @BindView(R.id.iv_erwei_code)
    ImageView ivErweiCode;
    @BindView(R.id.rl_look_at)
    RelativeLayout rlLookAt;
    @BindView(R.id.tv_my_balance)
    TextView tvMyBalance;
    @BindView(R.id.tv_invite_num)
    TextView tvInviteNum;
    /**
     * Loading dialog shown and hidden by the presenter through showProgress and hideProgress.
     */
    private CustomDialog customDialog;
    private GlideUtil glideUtil;
    private VipAndPopularizePresenter vipAndPopularizePresenter;
    /**
     * Assigned in init, but the card's thumbnail is built from ConstantInfo.shareImg, not from
     * this field.
     */
    private String shareImg;// 分享的图标
    private String shareTitle;// 分享的标题
    private String shareIntroduce;// 分享介绍
    /**
     * Link opened when a shared card is tapped; it carries the current ConstantInfo.userId, read
     * once in init.
     */
    private String androidShareUrl;
    /**
     * Share card reused by all three share buttons; it is built in init, so it must exist before
     * any share click.
     */
    private UMWeb web;
    /**
     * Null until the first successful load; the QR-code and rules clicks check it before reading
     * from it.
     */
    private PopularizePageBean mPopularizePageBean;

    /**
     * Also applies the window flags here, before the layout is returned. On API 21 and up, content
     * is laid out under a transparent status bar.
     */
    @Override
    protected int getLayoutId() {
        if (Build.VERSION.SDK_INT >= 21) {//内容延伸到状态栏，状态栏透明
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        return R.layout.activity_popularize;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The presenter is created, started with onCreate and given this view before the data
        // request at the end of init, so its callbacks have a view to reach.
        customDialog = new CustomDialog(this, R.style.CustomDialog);
        glideUtil = new GlideUtil();
        vipAndPopularizePresenter = new VipAndPopularizePresenter(this);
        vipAndPopularizePresenter.onCreate();
        vipAndPopularizePresenter.attachView(this);

        shareImg = "http://images.example/image/f8838d4c253548448bcb7287dc3da095.png";
        shareTitle = "好灵活(灵活用工平台)";
        shareIntroduce = "快来加入我们吧，各种好的职位在等着你！";
        //设置点击分享内容的跳转链接
        androidShareUrl = "http://share.example/web/index.html?userid=" + ConstantInfo.userId;
        // The thumbnail comes from ConstantInfo.shareImg; the title and description come from the
        // fields set above.
        UMImage image = new UMImage(this, ConstantInfo.shareImg);
        web = new UMWeb(androidShareUrl);
        web.setTitle(shareTitle);//标题
        web.setThumb(image);  //缩略图
        web.setDescription(shareIntroduce);//描述
        vipAndPopularizePresenter.getPopularizePageData();
    }

    /**
     * Each share button sends the same web card to a different platform with the same listener.
     * The two "look all" entries open LowerLevelUserActivity, with type 1 for users and type 2 for
     * companies.
     */
    @OnClick({R.id.iv_back, R.id.tv_look_all_user, R.id.tv_look_all_company, R.id.ll_wechat_share, R.id.ll_circle_share, R.id.ll_qq_share, R.id.iv_erwei_code, R.id.rl_look_at})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_look_all_user:
                Intent intent = new Intent(this, LowerLevelUserActivity.class);
                intent.putExtra("type",1);
                startActivity(intent);
                break;
            case R.id.tv_look_all_company:
                Intent intent2 = new Intent(this, LowerLevelUserActivity.class);
                intent2.putExtra("type",2);
                startActivity(intent2);
                break;
            case R.id.ll_wechat_share:
                new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web)
                        .setCallback(umShareListener).share();
                break;
            case R.id.ll_circle_share:
                new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web)
                        .setCallback(umShareListener).share();
                break;
            case R.id.ll_qq_share:
                new ShareAction(this).setPlatform(SHARE_MEDIA.QQ).withMedia(web)
                        .setCallback(umShareListener).share();
                break;
            case R.id.iv_erwei_code:
                // Does nothing until the page data has loaded. Any exception from the preview call
                // is printed and swallowed, so a failed preview cannot crash the page.
                try {
                    if (mPopularizePageBean!=null) {
                        ImagePreview.getInstance().setContext(this).setImage(mPopularizePageBean.getData().getCodeUrl()).start();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            case R.id.rl_look_at:
                Intent intent3 = new Intent(this, CommonRichTextActivity.class);
                intent3.putExtra("type",2);
                intent3.putExtra("title","推广规则");
                // Without loaded data, the rules page still opens with its type and title but no
                // "rich" extra.
                if (mPopularizePageBean!=null){
                    intent3.putExtra("rich",mPopularizePageBean.getData().getContent());
                }
                startActivity(intent3);
                break;
        }
    }

    /**
     * Results from the platform apps that the share SDK launched come back here. They must be
     * forwarded to UMShareAPI, or the share listener is not told the outcome.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 分享的接口回调
     */
    private UMShareListener umShareListener = new UMShareListener() {
        //分享开始的回调
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        //分享成功的回调
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.d("plat", "platform" + platform);
            // The platform is compared by its string form, so a success toast appears for every
            // platform except WEIXIN, which only gets the debug log.
            if (!"WEIXIN".equals("" + platform)) {
                ToastUtil.showToast(platform + " 分享成功啦");
            }
        }

        //分享失败的回调
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtil.showToast(platform + " 分享失败啦");
            if (t != null) {
                Log.d("throw", "throw:" + t.getMessage());
            }
        }

        //分享取消的回调
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtil.showToast(platform + " 分享取消了");
        }
    };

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
        mPopularizePageBean=popularizePageBean;
        glideUtil.attach(ivUserIcon).loadRectangleWithNull(popularizePageBean.getData().getHeadImage(), this);
        tvUserName.setText("姓名："+popularizePageBean.getData().getName());
        // Tiers 1 to 3 get a label. A tier above 3 makes the view visible but leaves its text
        // unchanged, and 0 or below hides it.
        if (popularizePageBean.getData().getVip()>0){
            tvUserId.setVisibility(View.VISIBLE);
            if (popularizePageBean.getData().getVip()==1){
                tvUserId.setText("白银会员");
            }else if (popularizePageBean.getData().getVip()==2){
                tvUserId.setText("黄金会员");
            }else  if (popularizePageBean.getData().getVip()==3){
                tvUserId.setText("钻石会员");
            }
        }else {
            tvUserId.setVisibility(View.GONE);
        }
        tvUserPhone.setText("电话："+popularizePageBean.getData().getMobile());
        // The shown balance is the available balance plus the frozen money, both read as strings
        // from ConstantInfo, with an empty string counted as 0. For example, "10.5" and "2" show
        // "12.5元", and "" and "3" show "3.0元".
        float userBalance=0;
        float fozenBalance=0;
        if (!"".equals(ConstantInfo.userAvailableBalances)){
            userBalance=Float.parseFloat(ConstantInfo.userAvailableBalances);
        }
        if (!"".equals(ConstantInfo.frozenMoney)){
            fozenBalance=Float.parseFloat(ConstantInfo.frozenMoney);
        }
        float balance=userBalance+fozenBalance;
        tvMyBalance.setText(balance+"元");
        tvTotalCommission.setText(popularizePageBean.getData().getTotalGainMoney()+"元");
        tvYesterdayCommission.setText(popularizePageBean.getData().getYesterdayGainMoney()+"元");
        tvMyUserMoney.setText(popularizePageBean.getData().getUserGainMoney()+"元");
        tvMyCompanyMoney.setText(popularizePageBean.getData().getCompanyGainMoney()+"元");
        glideUtil.attach(ivSmallHeadIcon).loadRectangleWithNull(popularizePageBean.getData().getHeadImage(), this);
        glideUtil.attach(ivErweiCode).injectImageWithNull(popularizePageBean.getData().getCodeUrl());
        tvInviteNum.setText("您今天邀请了"+popularizePageBean.getData().getInviteNum()+"个好友");
    }

    @Override
    public void getPopularizePageFailed(String msg) {
        if (!TextUtils.isEmpty(msg)){
            ToastUtil.showToast(msg);
        }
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

    }

    @Override
    public void getVipDetailFailed(String message){

    }
}
