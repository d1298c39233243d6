/*
 * Shows the "mine" profile page: a header with avatar, name, phone, balance and two scores, plus
 * entries that open account screens. Most of its data lives in static fields of ConstantInfo,
 * where userId == 0 means logged out. The page fetches user info through FirstPagePresenter, whose
 * updateUserPosition callback copies the result into ConstantInfo and SharedPreferences and
 * repaints the header. The fetch is triggered when the view is built, when the fragment is shown
 * again, when a team screen returns 106, and on any EventBus EventMessage. initView must run
 * before the presenter is used, and the bus registration made there is released in onDestroy.
 */
package com.valtabex.qq.haolinghuowork.ui.fragments;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.base.BaseFragment;
import com.valtabex.qq.haolinghuowork.constants.ConstantInfo;
import com.valtabex.qq.haolinghuowork.constants.MyApplication;
import com.valtabex.qq.haolinghuowork.service.model.AdvertiseDetailBean;
import com.valtabex.qq.haolinghuowork.service.model.FirstConfigBean;
import com.valtabex.qq.haolinghuowork.service.model.JZListBean;
import com.valtabex.qq.haolinghuowork.service.model.SearchHotAndRecordBean;
import com.valtabex.qq.haolinghuowork.service.model.UserCollectNewTaskBean;
import com.valtabex.qq.haolinghuowork.service.model.UserInfoBean;
import com.valtabex.qq.haolinghuowork.service.model.VersionBean;
import com.valtabex.qq.haolinghuowork.service.presenter.FirstPagePresenter;
import com.valtabex.qq.haolinghuowork.service.view.FirstPageView;
import com.valtabex.qq.haolinghuowork.ui.activities.CreditAndEvaluationActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.CustomerServiceSupportActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.LocalTeamDetailActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.LoginActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.MyBalanceActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.MyCollectionEmployerActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.MyMessageActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.MyRewardRecordActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.MyWeekReportActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.PersonalInfoActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.QZSignListActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.ResumeManagerActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.SystemSetActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.TeamJoinActivity;
import com.valtabex.qq.haolinghuowork.utils.EventMessage;
import com.valtabex.qq.haolinghuowork.utils.GlideUtil;
import com.valtabex.qq.haolinghuowork.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description: 我的fragment.
 */

public class MineFragment extends BaseFragment implements FirstPageView {

    /**
     * Views are injected by ButterKnife from fragment_mine, so they are only usable after the base
     * class binds the layout.
     */
    @BindView(R.id.iv_head_icon)
    ImageView ivHeadIcon;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;
    @BindView(R.id.tv_my_balance)
    TextView tvMyBalance;
    @BindView(R.id.tv_my_credit_score)
    TextView tvMyCreditScore;
    @BindView(R.id.tv_my_evaluation_score)
    TextView tvMyEvaluationScore;
    /**
     * This panel and llHaveLogin are shown one at a time: whenever the code shows one, it hides
     * the other, choosing by whether ConstantInfo.userId is 0.
     */
    @BindView(R.id.ll_no_login)
    LinearLayout llNoLogin;
    @BindView(R.id.ll_have_login)
    LinearLayout llHaveLogin;
    @BindView(R.id.tv_login_register)
    TextView tvLoginRegister;
    @BindView(R.id.tv_introduce)
    TextView tvIntroduce;
    /**
     * Created in initView and reused for every avatar load.
     */
    private GlideUtil glideUtil;
    /**
     * Null until initView runs; onHiddenChanged checks for that, while the other refresh paths
     * assume it exists.
     */
    private FirstPagePresenter firstPagePresenter;
    /**
     * Request code for each login launch; a result of 19 for this code makes onActivityResult
     * repaint the header.
     */
    private final static int MINE_REQUEST_CODE = 18;

    @Override
    public int initLayout() {
        return R.layout.fragment_mine;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // onHiddenChanged can fire before initView has built the presenter.
            if (firstPagePresenter != null) {
                firstPagePresenter.updateUserPosition("", "");
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (ConstantInfo.infoRefresh) {
            if (glideUtil != null) {
                glideUtil.attach(ivHeadIcon).loadRectangleWithNull(ConstantInfo.userHeadIcon, mContext);
            }
            if (tvUserName != null) {
                tvUserName.setText(ConstantInfo.userName);
            }
            if (tvUserPhone != null) {
                // The phone is shown with the prefix "电话：", the same format used after login and
                // after a fetch.
                tvUserPhone.setText("电话：" + ConstantInfo.userPhone);
            }
            // The balance string gets the "元" suffix; for a balance "12.5" the text is "12.5元".
            tvMyBalance.setText(ConstantInfo.userAvailableBalances + "元");
            ConstantInfo.infoRefresh = false;
        }
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        registerEvent();
        glideUtil = new GlideUtil();
        // userId 0 means logged out.
        if (ConstantInfo.userId == 0) {
            llNoLogin.setVisibility(View.VISIBLE);
            llHaveLogin.setVisibility(View.GONE);
        } else {
            llNoLogin.setVisibility(View.GONE);
            llHaveLogin.setVisibility(View.VISIBLE);
            glideUtil.attach(ivHeadIcon).loadRectangleWithNull(ConstantInfo.userHeadIcon, mContext);
        }
        firstPagePresenter = new FirstPagePresenter(getActivity());
        firstPagePresenter.onCreate();
        firstPagePresenter.attachView(this);
        firstPagePresenter.updateUserPosition("", "");
    }

    @OnClick({R.id.iv_system_set, R.id.tv_introduce, R.id.ll_reward, R.id.ll_evaluation, R.id.ll_credit, R.id.ll_jianli, R.id.ll_zhoubao, R.id.ll_quanzhi_apply, R.id.tv_mine_team, R.id.iv_message, R.id.iv_my_balance, R.id.tv_my_collect, R.id.ll_my_balance, R.id.tv_mine_message, R.id.tv_custom_service, R.id.ll_no_login, R.id.ll_have_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The logged-out panel always goes straight to login, with no toast.
            case R.id.ll_no_login:
                Intent intentLogin = new Intent(getActivity(), LoginActivity.class);
                startActivityForResult(intentLogin, MINE_REQUEST_CODE);
                break;
            case R.id.iv_message:
                if (ConstantInfo.userId == 0) {
                    ToastUtil.showToast("请先登录吧");
                    Intent intent1 = new Intent(getActivity(), LoginActivity.class);
                    startActivityForResult(intent1, MINE_REQUEST_CODE);
                } else {
                    Intent intent = new Intent(getActivity(), MyMessageActivity.class);
                    // The message and custom service screens share this login gate; iv_message and
                    // tv_mine_message open the same screen with userType 1.
                    intent.putExtra("userType", 1);
                    startActivity(intent);
                }
                break;
            case R.id.iv_system_set:
                if (ConstantInfo.userId == 0) {
                    ToastUtil.showToast("请先登录吧");
                    Intent intent1 = new Intent(getActivity(), LoginActivity.class);
                    startActivityForResult(intent1, MINE_REQUEST_CODE);
                } else {
                    Intent intent2 = new Intent(getActivity(), SystemSetActivity.class);
                    startActivity(intent2);
                }
                break;
            case R.id.tv_my_collect:
                if (ConstantInfo.userId == 0) {
                    ToastUtil.showToast("请先登录吧");
                    Intent intent1 = new Intent(getActivity(), LoginActivity.class);
                    startActivityForResult(intent1, MINE_REQUEST_CODE);
                } else {
                    Intent intent2 = new Intent(getActivity(), MyCollectionEmployerActivity.class);
                    intent2.putExtra("type", 1);
                    startActivity(intent2);
                }
                break;
            case R.id.ll_have_login:
                if (ConstantInfo.userId == 0) {
                    ToastUtil.showToast("请先登录吧");
                    Intent intent1 = new Intent(getActivity(), LoginActivity.class);
                    startActivityForResult(intent1, MINE_REQUEST_CODE);
                } else {
                    Intent intent = new Intent(getActivity(), PersonalInfoActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.iv_my_balance:
            // The balance icon and the balance row fall through to the same handler.
            case R.id.ll_my_balance:
                if (ConstantInfo.userId == 0) {
                    ToastUtil.showToast("请先登录吧");
                    Intent intent1 = new Intent(getActivity(), LoginActivity.class);
                    startActivityForResult(intent1, MINE_REQUEST_CODE);
                } else {
                    Intent intent2 = new Intent(getActivity(), MyBalanceActivity.class);
                    intent2.putExtra("type", 1);
                    startActivity(intent2);
                }
                break;
            case R.id.tv_mine_message:
                if (ConstantInfo.userId == 0) {
                    ToastUtil.showToast("请先登录吧");
                    Intent intent1 = new Intent(getActivity(), LoginActivity.class);
                    startActivityForResult(intent1, MINE_REQUEST_CODE);
                } else {
                    Intent intent2 = new Intent(getActivity(), MyMessageActivity.class);
                    intent2.putExtra("userType", 1);
                    startActivity(intent2);
                }
                break;
            case R.id.tv_custom_service:
                if (ConstantInfo.userId == 0) {
                    ToastUtil.showToast("请先登录吧");
                    Intent intent1 = new Intent(getActivity(), LoginActivity.class);
                    startActivityForResult(intent1, MINE_REQUEST_CODE);
                } else {
                    Intent intent2 = new Intent(getActivity(), CustomerServiceSupportActivity.class);
                    startActivity(intent2);
                }
                break;
            case R.id.tv_mine_team:
                if (ConstantInfo.userId == 0) {
                    ToastUtil.showToast("请先登录吧");
                    Intent intent1 = new Intent(getActivity(), LoginActivity.class);
                    startActivityForResult(intent1, MINE_REQUEST_CODE);
                } else {
                    // A teamId of 0 means the user has no team, so the join screen opens.
                    // Otherwise the detail screen opens with the team id and type 1. Both use
                    // request code 105, which onActivityResult pairs with result 106 to re-fetch
                    // user info and so update teamId.
                    if (ConstantInfo.teamId == 0) {
                        Intent intent2 = new Intent(getActivity(), TeamJoinActivity.class);
                        startActivityForResult(intent2, 105);
                    } else {
                        Intent intent2 = new Intent(getActivity(), LocalTeamDetailActivity.class);
                        intent2.putExtra("id", ConstantInfo.teamId);
                        intent2.putExtra("type", 1);
                        startActivityForResult(intent2, 105);
                    }
                }
                break;
            case R.id.ll_quanzhi_apply:
                if (ConstantInfo.userId == 0) {
                    ToastUtil.showToast("请先登录吧");
                    Intent intent1 = new Intent(getActivity(), LoginActivity.class);
                    startActivityForResult(intent1, MINE_REQUEST_CODE);
                } else {
                    Intent intent2 = new Intent(getActivity(), QZSignListActivity.class);
                    startActivity(intent2);
                }
                break;
            case R.id.ll_zhoubao:
                if (ConstantInfo.userId == 0) {
                    ToastUtil.showToast("请先登录吧");
                    Intent intent1 = new Intent(getActivity(), LoginActivity.class);
                    startActivityForResult(intent1, MINE_REQUEST_CODE);
                } else {
                    Intent intent2 = new Intent(getActivity(), MyWeekReportActivity.class);
                    startActivity(intent2);
                }
                break;
            case R.id.ll_jianli:
                if (ConstantInfo.userId == 0) {
                    ToastUtil.showToast("请先登录吧");
                    Intent intent1 = new Intent(getActivity(), LoginActivity.class);
                    startActivityForResult(intent1, MINE_REQUEST_CODE);
                } else {
                    Intent intent2 = new Intent(getActivity(), ResumeManagerActivity.class);
                    startActivity(intent2);
                }
                break;
            // Credit and evaluation open the same screen: ll_credit sends type 1 and ll_evaluation
            // sends type 2, both with userType 1.
            case R.id.ll_credit:
                if (ConstantInfo.userId == 0) {
                    ToastUtil.showToast("请先登录吧");
                    Intent intent1 = new Intent(getActivity(), LoginActivity.class);
                    startActivityForResult(intent1, MINE_REQUEST_CODE);
                } else {
                    Intent intent2 = new Intent(getActivity(), CreditAndEvaluationActivity.class);
                    intent2.putExtra("type", 1);
                    intent2.putExtra("userType", 1);
                    startActivity(intent2);
                }
                break;
            case R.id.ll_evaluation:
                if (ConstantInfo.userId == 0) {
                    ToastUtil.showToast("请先登录吧");
                    Intent intent1 = new Intent(getActivity(), LoginActivity.class);
                    startActivityForResult(intent1, MINE_REQUEST_CODE);
                } else {
                    Intent intent2 = new Intent(getActivity(), CreditAndEvaluationActivity.class);
                    intent2.putExtra("type", 2);
                    intent2.putExtra("userType", 1);
                    startActivity(intent2);
                }
                break;
            case R.id.ll_reward:
                if (ConstantInfo.userId == 0) {
                    ToastUtil.showToast("请先登录吧");
                    Intent intent1 = new Intent(getActivity(), LoginActivity.class);
                    startActivityForResult(intent1, MINE_REQUEST_CODE);
                } else {
                    Intent intent2 = new Intent(getActivity(), MyRewardRecordActivity.class);
                    startActivity(intent2);
                }
                break;
            // Bound ids without a case, such as tv_introduce, land here and do nothing.
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (ConstantInfo.userId == 0) {
            llNoLogin.setVisibility(View.VISIBLE);
            llHaveLogin.setVisibility(View.GONE);
        } else {
            llNoLogin.setVisibility(View.GONE);
            llHaveLogin.setVisibility(View.VISIBLE);
        }
        if (requestCode == MINE_REQUEST_CODE && resultCode == 19) {
            //登录成功之后
            glideUtil.attach(ivHeadIcon).loadRectangleWithNull(ConstantInfo.userHeadIcon, mContext);
            tvUserName.setText(ConstantInfo.userName);
            tvUserPhone.setText("电话：" + ConstantInfo.userPhone);
            tvMyBalance.setText(ConstantInfo.userAvailableBalances + "元");
            // Both scores are kept in ConstantInfo as strings, so they go straight into setText.
            tvMyCreditScore.setText(ConstantInfo.userCreditScore);
            tvMyEvaluationScore.setText(ConstantInfo.userCommentScore);
        } else if (requestCode == 105 && resultCode == 106) {
            firstPagePresenter.updateUserPosition("", "");
        }
    }

    /**
     * Progress and the list, search, version, advertise, sign-up and config callbacks of
     * FirstPageView are left empty; updateUserPosition is the only callback this page acts on.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void getJZListDataSuccess(JZListBean jzListBean) {

    }

    @Override
    public void getJZListDataFailed(String msg) {

    }

    @Override
    public void getPositionListFromNameSuccess(UserCollectNewTaskBean collectNewTaskBean) {

    }

    @Override
    public void getPositionListFromNameFailed(String msg) {

    }

    @Override
    public void getHotAndRecordSuccess(SearchHotAndRecordBean hotAndRecordBean) {

    }

    @Override
    public void getHotAndRecordFailed(String msg) {

    }
    @Override
    public void updateUserPosition(UserInfoBean userInfoBean) {
        // teamId decides which team screen tv_mine_team opens.
        ConstantInfo.teamId = userInfoBean.getData().getUser().getTeamId();
        ConstantInfo.userName = userInfoBean.getData().getUser().getName();
        ConstantInfo.userPhone = userInfoBean.getData().getUser().getMobile();
        ConstantInfo.userHeadIcon = userInfoBean.getData().getUser().getHeadImage();
        ConstantInfo.userAvailableBalances = "" + userInfoBean.getData().getUser().getAvailableBalances();
        ConstantInfo.frozenMoney = "" + userInfoBean.getData().getUser().getFrozenMoney();
        ConstantInfo.userCreditScore = "" + userInfoBean.getData().getUser().getCreditScore();
        ConstantInfo.userCommentScore = "" + userInfoBean.getData().getUser().getCommentScore();
        ConstantInfo.employerCreditScore = "" + userInfoBean.getData().getUser().getEmployerCreditScore();
        ConstantInfo.employerCommentScore = "" + userInfoBean.getData().getUser().getEmployerCommentScore();
        // The preference keys differ from the field names (for example "frozenMoneys" and
        // "userAvailableBalance"), so code reading them back must use these exact strings.
        SharedPreferences.Editor spEdit = MyApplication.getSharedreferences().edit();
        spEdit.putInt("teamId", ConstantInfo.teamId);//团队ID
        spEdit.putString("userName", userInfoBean.getData().getUser().getName());//用户姓名
        // The head image is written under two keys, "userIcon" and "userHeadIcon", both with the
        // same value.
        spEdit.putString("userIcon", userInfoBean.getData().getUser().getHeadImage());//头像图片
        spEdit.putString("userPhone", userInfoBean.getData().getUser().getMobile());//用户电话
        spEdit.putString("userHeadIcon", userInfoBean.getData().getUser().getHeadImage());//头像
        spEdit.putString("userAvailableBalance", ConstantInfo.userAvailableBalances);//可用钱
        spEdit.putString("frozenMoneys", ConstantInfo.frozenMoney);//冻结钱
        spEdit.putString("userCreditScore", ConstantInfo.userCreditScore);//信誉积分
        spEdit.putString("userCommentScore", ConstantInfo.userCommentScore);//评价积分
        spEdit.putString("employerCreditScore", ConstantInfo.employerCreditScore);//雇主信誉分
        spEdit.putString("employerCommentScore", ConstantInfo.employerCommentScore);//雇主评价分
        // commit writes synchronously on the calling thread and returns only after the write,
        // unlike apply.
        spEdit.commit();
        // The panels are resynced here as well, since a fetch can finish after login or logout has
        // changed userId.
        if (ConstantInfo.userId == 0) {
            llNoLogin.setVisibility(View.VISIBLE);
            llHaveLogin.setVisibility(View.GONE);
        } else {
            llNoLogin.setVisibility(View.GONE);
            llHaveLogin.setVisibility(View.VISIBLE);
        }
        glideUtil.attach(ivHeadIcon).loadRectangleWithNull(ConstantInfo.userHeadIcon, mContext);
        tvUserName.setText(ConstantInfo.userName);
        tvUserPhone.setText("电话：" + ConstantInfo.userPhone);
        tvMyBalance.setText(ConstantInfo.userAvailableBalances + "元");
        // The scores are taken from the response instead of ConstantInfo; both hold the same
        // strings at this point.
        tvMyCreditScore.setText("" + userInfoBean.getData().getUser().getCreditScore());
        tvMyEvaluationScore.setText("" + userInfoBean.getData().getUser().getCommentScore());
    }

    @Override
    public void getVersionDataSuccess(VersionBean versionBean) {

    }

    @Override
    public void getVersionDataFailed(String msg) {

    }

    @Override
    public void getAdvertisePicSuccess(String image, int id) {

    }

    @Override
    public void getAdvertisePicFailed(String msg) {

    }

    @Override
    public void getAdvertiseDetailSuccess(AdvertiseDetailBean advertiseDetailBean) {

    }

    @Override
    public void getAdvertiseDetailFailed(String msg) {

    }

    @Override
    public void signQzTaskSuccess(String msg) {

    }

    @Override
    public void signQzTaskFailed(String msg) {

    }

    @Override
    public void getFirstConfigSuccess(FirstConfigBean configBean) {

    }

    @Override
    public void getFirstConfigFailed(String msg) {

    }

    /**
     * EventBus
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage event) {
        // Any EventMessage triggers a re-fetch, whatever its content; MAIN thread mode lets the
        // reply update views without a thread switch.
        firstPagePresenter.updateUserPosition("", "");
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        //注销EventBus
        unRegisterEvent();
    }

    /**
     * EventBus throws if the same subscriber registers twice, so the check lets initView run again
     * on the same instance without failing.
     */
    protected void registerEvent(){
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * The guard makes unregistering a no-op when registration never happened.
     */
    protected void unRegisterEvent(){
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
