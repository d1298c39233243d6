/*
 * Employer's profile page: shows the avatar, name and phone cached in ConstantInfo, shows the
 * balance and employer scores from a user-info request, and opens other screens when items are
 * tapped. initView draws the cached profile, creates FirstPagePresenter, attaches this fragment
 * and calls updateUserPosition with two empty strings. The reply arrives in the
 * updateUserPosition(UserInfoBean) callback, which stores the figures in ConstantInfo and puts
 * them on screen. The request is sent again each time the hidden fragment is shown. onResume
 * redraws the cached profile only when ConstantInfo.infoRefresh is set. The other FirstPageView
 * callbacks do nothing.
 */
package com.valtabex.qq.haolinghuowork.employers.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtabex.qq.haolinghuowork.MainActivity;
import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.base.BaseFragment;
import com.valtabex.qq.haolinghuowork.constants.ConstantInfo;
import com.valtabex.qq.haolinghuowork.employers.activities.EmployerAbnormalOrderApplyActivity;
import com.valtabex.qq.haolinghuowork.employers.activities.EmployerMyWeekReportActivity;
import com.valtabex.qq.haolinghuowork.employers.activities.EmployerPersonalInfoActivity;
import com.valtabex.qq.haolinghuowork.employers.activities.EmployerReleaseQzActivity;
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
import com.valtabex.qq.haolinghuowork.ui.activities.MyBalanceActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.MyCollectionEmployerActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.MyMessageActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.PurchaseVipActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.SystemSetActivity;
import com.valtabex.qq.haolinghuowork.utils.GlideUtil;

public class EmployerMineFragment extends BaseFragment implements FirstPageView {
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
    @BindView(R.id.ll_have_login)
    LinearLayout llHaveLogin;
    @BindView(R.id.tv_login_register)
    TextView tvLoginRegister;
    @BindView(R.id.ll_no_login)
    LinearLayout llNoLogin;
    /**
     * Created in initView and reused by onResume, so onResume depends on initView having run
     * first.
     */
    private GlideUtil glideUtil;
    /**
     * Stays null until initView runs, which is why onHiddenChanged checks it before requesting.
     */
    private FirstPagePresenter firstPagePresenter;

    //这个fragment是不会被真正destory掉的，所以在需要刷新数据是用hidden来判断
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment becomes visible again, the balance and scores are requested
        // afresh; the reply is handled by updateUserPosition(UserInfoBean) below.
        if (!hidden && firstPagePresenter != null) {
            firstPagePresenter.updateUserPosition("", "");
        }
    }

    @Override
    public int initLayout() {
        return R.layout.fragment_employer_mine;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        glideUtil = new GlideUtil();
        // Avatar, name and phone come from values already cached in ConstantInfo; no request is
        // made for them here.
        glideUtil.attach(ivHeadIcon).loadRectangleWithNull(ConstantInfo.userHeadIcon, mContext);
        tvUserName.setText(ConstantInfo.userName);
        tvUserPhone.setText(ConstantInfo.userPhone);

        firstPagePresenter = new FirstPagePresenter(getActivity());
        firstPagePresenter.onCreate();
        // The presenter must be created and attached before the request on the next line, so that
        // the reply reaches this fragment.
        firstPagePresenter.attachView(this);
        firstPagePresenter.updateUserPosition("", "");
    }

    @OnClick({R.id.iv_message, R.id.tv_mine_message,
            R.id.ll_have_login, R.id.ll_collection,
            R.id.tv_to_find_work, R.id.ll_week_report,
            R.id.iv_system_set, R.id.ll_my_balance,
            R.id.ll_become_vip, R.id.iv_my_balance, R.id.ll_employer_credit,
            R.id.ll_employer_evaluation, R.id.tv_order_complain,
            R.id.ll_qz_record, 2131231298})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            // Both the message icon and the message text open the same screen with the integer
            // extra "userType" set to 2.
            case R.id.iv_message:
            case R.id.tv_mine_message:
                intent = new Intent(getActivity(), MyMessageActivity.class);
                intent.putExtra("userType", 2);
                startActivity(intent);
                break;
            // The balance icon here and the balance row further down both open MyBalanceActivity
            // with the same "type" extra, so the two taps behave the same.
            case R.id.iv_my_balance:
                intent = new Intent(getActivity(), MyBalanceActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
                break;
            case R.id.ll_have_login:
                intent = new Intent(getActivity(), EmployerPersonalInfoActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_collection:
                intent = new Intent(getActivity(), MyCollectionEmployerActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
                break;
            case R.id.tv_to_find_work:
                // The host activity is finished first and MainActivity is then started from it;
                // finish only schedules the close, so getActivity() still serves as the Intent's
                // context.
                getActivity().finish();
                intent = new Intent(getActivity(), MainActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_week_report:
                intent = new Intent(getActivity(), EmployerMyWeekReportActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_system_set:
                intent = new Intent(getActivity(), SystemSetActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_my_balance:
                intent = new Intent(getActivity(), MyBalanceActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
                break;
            case R.id.ll_become_vip:
                intent = new Intent(getActivity(), PurchaseVipActivity.class);
                startActivity(intent);
                break;
            // Credit and evaluation open the same activity with "userType" 2; only the "type"
            // extra differs, 1 here and 2 for evaluation below.
            case R.id.ll_employer_credit:
                intent = new Intent(getActivity(), CreditAndEvaluationActivity.class);
                intent.putExtra("userType", 2);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case R.id.ll_employer_evaluation:
                intent = new Intent(getActivity(), CreditAndEvaluationActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("userType", 2);
                startActivity(intent);
                break;
            case R.id.tv_order_complain:
                intent = new Intent(getActivity(), EmployerAbnormalOrderApplyActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_qz_record:
                intent = new Intent(getActivity(), EmployerReleaseQzActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cached profile fields are redrawn only when ConstantInfo.infoRefresh is set; the flag is
        // then cleared so later resumes skip the redraw.
        if (ConstantInfo.infoRefresh) {
            glideUtil.attach(ivHeadIcon).loadRectangleWithNull(ConstantInfo.userHeadIcon, mContext);
            tvUserName.setText(ConstantInfo.userName);
            tvUserPhone.setText(ConstantInfo.userPhone);
            ConstantInfo.infoRefresh = false;
        }
    }

    /**
     * No loading indicator is shown while the presenter works.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    /**
     * These FirstPageView callbacks have no body, because this fragment only ever calls
     * updateUserPosition.
     */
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
        // Each figure is turned into a string by appending an empty string and stored in shared
        // ConstantInfo fields; the user credit and comment scores are stored but not shown on this
        // page.
        ConstantInfo.userAvailableBalances = userInfoBean.getData().getUser().getAvailableBalances() + "";
        ConstantInfo.userCreditScore = userInfoBean.getData().getUser().getCreditScore() + "";
        ConstantInfo.userCommentScore = userInfoBean.getData().getUser().getCommentScore() + "";
        ConstantInfo.employerCreditScore = userInfoBean.getData().getUser().getEmployerCreditScore() + "";
        ConstantInfo.employerCommentScore = userInfoBean.getData().getUser().getEmployerCommentScore() + "";
        // The balance is shown with a currency suffix; for example, a stored balance string of
        // "12.5" appears as "12.5元". Only the employer credit and comment scores are shown.
        tvMyBalance.setText(ConstantInfo.userAvailableBalances + "元");
        tvMyCreditScore.setText(ConstantInfo.employerCreditScore);
        tvMyEvaluationScore.setText(ConstantInfo.employerCommentScore);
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

}
