/*
 * Shows the employer's task-release screen and sends each release choice through an authorization
 * check before it opens a release form. When the view is built, `initView` creates a presenter,
 * attaches this fragment as its view and requests the first-page data; `getFirstConfigSuccess`
 * copies config values into shared static fields on `ConstantInfo`. A click records the chosen
 * kind in `type`. If the cached `ConstantInfo.isAuthType` is 3 or 4, the click opens the form at
 * once. Otherwise it asks the presenter to update the user's position, and `updateUserPosition`
 * later uses the returned user data to open the form for the remembered `type` or to show a toast
 * or the certification screen. The presenter is created in `initView`, so clicks and callbacks
 * depend on that having run.
 */
package com.valtabex.qq.haolinghuowork.employers.fragments;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.base.BaseFragment;
import com.valtabex.qq.haolinghuowork.constants.ConstantInfo;
import com.valtabex.qq.haolinghuowork.constants.MyApplication;
import com.valtabex.qq.haolinghuowork.employers.activities.LaborTaskReleaseActivity;
import com.valtabex.qq.haolinghuowork.employers.activities.QZTaskReleaseActivity;
import com.valtabex.qq.haolinghuowork.employers.activities.SelectCertificationTypeActivity;
import com.valtabex.qq.haolinghuowork.employers.activities.TaskReleaseActivity;
import com.valtabex.qq.haolinghuowork.service.model.AdvertiseDetailBean;
import com.valtabex.qq.haolinghuowork.service.model.FirstConfigBean;
import com.valtabex.qq.haolinghuowork.service.model.JZListBean;
import com.valtabex.qq.haolinghuowork.service.model.SearchHotAndRecordBean;
import com.valtabex.qq.haolinghuowork.service.model.UserCollectNewTaskBean;
import com.valtabex.qq.haolinghuowork.service.model.UserInfoBean;
import com.valtabex.qq.haolinghuowork.service.model.VersionBean;
import com.valtabex.qq.haolinghuowork.service.presenter.FirstPagePresenter;
import com.valtabex.qq.haolinghuowork.service.view.FirstPageView;
import com.valtabex.qq.haolinghuowork.utils.ToastUtil;

public class EmployerReleaseFragment extends BaseFragment implements FirstPageView {
    @BindView(R.id.tv_release_title)
    TextView tvReleaseTitle;

    @BindView(R.id.tv_labor)
    TextView tvLabor;//劳务任务
    @BindView(R.id.tv_quanzhi)
    TextView tvQuanzhi;
    /**
     * Links a click to the later `updateUserPosition` callback. Values 1 to 4 become the
     * `releaseType` extra for `TaskReleaseActivity`, 5 selects `QZTaskReleaseActivity` and 6
     * selects `LaborTaskReleaseActivity`. It keeps the last value set, so a second click before
     * the reply arrives replaces the first.
     */
    private int type;
    /**
     * Created in `initView` and stopped in `onDestroyView`, so it is only usable between those two
     * calls.
     */
    private FirstPagePresenter firstPagePresenter;

    @Override
    public int initLayout() {
        return R.layout.fragment_employer_release;
    }

    @Override
    public void initView(View v, Bundle savedInstanceState) {
        // The calls run in this order: create, attach this fragment as the view so results reach
        // the callbacks below, then request data. Of those callbacks, only `updateUserPosition`
        // and `getFirstConfigSuccess` do anything.
        firstPagePresenter = new FirstPagePresenter(getActivity());
        firstPagePresenter.onCreate();
        firstPagePresenter.attachView(this);
        firstPagePresenter.getFirstPageData();
    }

    @OnClick({R.id.ll_rijie, R.id.ll_zhoujie, R.id.ll_xiaoshigong, R.id.ll_zidingyi,R.id.btn_quanzhi_release,R.id.btn_labor_release})
    public void onViewClicked(View view) {
        // All six cases follow one pattern: record `type`, then either navigate directly or defer
        // to the server round trip.
        switch (view.getId()) {
            case R.id.ll_rijie:
                type = 1;
                // Trusts the cached `isAuthType`. Only values 3 and 4 skip the request; any other
                // value, including one not yet loaded, goes through the server so the auth fields
                // get refreshed first.
                if (ConstantInfo.isAuthType != 3 && ConstantInfo.isAuthType != 4) {
                    // Latitude and longitude are sent as strings. Nothing opens here; navigation
                    // waits for the `updateUserPosition` callback, which reads `type` set just
                    // above.
                    firstPagePresenter.updateUserPosition(String.valueOf(ConstantInfo.lat), String.valueOf(ConstantInfo.lng));
                } else {
                    Intent intent = new Intent(getActivity(), TaskReleaseActivity.class);
                    intent.putExtra("releaseType", 1);
                    startActivity(intent);
                }
                break;
            case R.id.ll_zhoujie:
                type = 2;
                if (ConstantInfo.isAuthType != 3 && ConstantInfo.isAuthType != 4) {
                    firstPagePresenter.updateUserPosition(String.valueOf(ConstantInfo.lat), String.valueOf(ConstantInfo.lng));
                } else {
                    Intent intent = new Intent(getActivity(), TaskReleaseActivity.class);
                    intent.putExtra("releaseType", 2);
                    startActivity(intent);
                }
                break;
            case R.id.ll_xiaoshigong:
                type = 3;
                if (ConstantInfo.isAuthType != 3 && ConstantInfo.isAuthType != 4) {
                    firstPagePresenter.updateUserPosition(String.valueOf(ConstantInfo.lat), String.valueOf(ConstantInfo.lng));
                } else {
                    Intent intent = new Intent(getActivity(), TaskReleaseActivity.class);
                    intent.putExtra("releaseType", 3);
                    startActivity(intent);
                }
                break;
            case R.id.ll_zidingyi:
                type = 4;
                if (ConstantInfo.isAuthType != 3 && ConstantInfo.isAuthType != 4) {
                    firstPagePresenter.updateUserPosition(String.valueOf(ConstantInfo.lat), String.valueOf(ConstantInfo.lng));
                } else {
                    Intent intent = new Intent(getActivity(), TaskReleaseActivity.class);
                    intent.putExtra("releaseType", 4);
                    startActivity(intent);
                }
                break;
            // Cases 5 and 6 start their own activities and put no `releaseType` extra.
            case R.id.btn_quanzhi_release:
                type = 5;
                if (ConstantInfo.isAuthType != 3 && ConstantInfo.isAuthType != 4) {
                    firstPagePresenter.updateUserPosition(String.valueOf(ConstantInfo.lat), String.valueOf(ConstantInfo.lng));
                } else {
                    Intent intent = new Intent(getActivity(), QZTaskReleaseActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.btn_labor_release:
                type = 6;
                if (ConstantInfo.isAuthType != 3 && ConstantInfo.isAuthType != 4) {
                    firstPagePresenter.updateUserPosition(String.valueOf(ConstantInfo.lat), String.valueOf(ConstantInfo.lng));
                } else {
                    Intent intent = new Intent(getActivity(), LaborTaskReleaseActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }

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
    public void getJZListDataFailed(String s) {

    }

    @Override
    public void getPositionListFromNameSuccess(UserCollectNewTaskBean userCollectNewTaskBean) {

    }

    @Override
    public void getPositionListFromNameFailed(String s) {

    }

    @Override
    public void getHotAndRecordSuccess(SearchHotAndRecordBean searchHotAndRecordBean) {

    }

    @Override
    public void getHotAndRecordFailed(String s) {

    }

    /**
     * Stores the three returned auth values in `ConstantInfo`, then routes on them. The chained
     * getters assume the response has data, a user and all three value objects.
     */
    @Override
    public void updateUserPosition(UserInfoBean userInfoBean) {
        // These overwrite the cached values that `onViewClicked` checks, so a later click can go
        // straight to the form.
        ConstantInfo.isAuthType = userInfoBean.getData().getUser().getAuthType().getValue();
        ConstantInfo.isEmployerAuthCheck = userInfoBean.getData().getUser().getEmployerAuthCheck().getValue();
        ConstantInfo.isCompanyAuthCheck = userInfoBean.getData().getUser().getCompanyAuthCheck().getValue();
        //已经认证好的，直接保存信息
        if (ConstantInfo.isAuthType == 3 || ConstantInfo.isAuthType == 4) {
            // Only the 3/4 result is persisted. `commit` writes synchronously before navigation
            // starts.
            SharedPreferences.Editor editor = MyApplication.getSharedreferences().edit();
            editor.putInt("isAuthType", ConstantInfo.isAuthType);
            editor.commit();
            Intent intent = new Intent();
            // Example: a tap on `ll_zhoujie` sets `type` to 2, and if the reply says 4, this opens
            // `TaskReleaseActivity` with `releaseType` 2.
            if (type == 1) {
                intent.setClass(getActivity(), TaskReleaseActivity.class);
                intent.putExtra("releaseType", 1);
            } else if (type == 2) {
                intent.setClass(getActivity(), TaskReleaseActivity.class);
                intent.putExtra("releaseType", 2);
            } else if (type == 3) {
                intent.setClass(getActivity(), TaskReleaseActivity.class);
                intent.putExtra("releaseType", 3);
            } else if (type == 4) {
                intent.setClass(getActivity(), TaskReleaseActivity.class);
                intent.putExtra("releaseType", 4);
            } else if (type == 5) {
                intent.setClass(getActivity(), QZTaskReleaseActivity.class);
            } else if (type == 6) {
                intent.setClass(getActivity(), LaborTaskReleaseActivity.class);
            }
            startActivity(intent);
        } else {//没有认证，就先判断是否在审核中
            Log.i("CIR","" +ConstantInfo.isEmployerAuthCheck);
            if (ConstantInfo.isCompanyAuthCheck == 2) {//企业认证审核中
                ToastUtil.showToast("您提交的企业认证正在审核中，请耐心等待审核结果！");
            } else if (ConstantInfo.isEmployerAuthCheck == 2) {//雇主认证审核中
                ToastUtil.showToast("您提交的雇主认证正在审核中，请耐心等待审核结果！");
            } else if (ConstantInfo.isEmployerAuthCheck == 4) {//雇主认证不通过
                ToastUtil.showToast("请提交的雇主认证未通过审核，请重新提交审核！");
                // Only the 4, 5 and 1 branches open `SelectCertificationTypeActivity`; the two
                // values of 2 only show a toast.
                Intent intent = new Intent(getActivity(),SelectCertificationTypeActivity.class);
                startActivity(intent);
            } else if (ConstantInfo.isCompanyAuthCheck == 5) {//企业认证不通过
                ToastUtil.showToast("请提交的企业认证未通过审核，请重新提交审核！");
                Intent intent = new Intent(getActivity(),SelectCertificationTypeActivity.class);
                startActivity(intent);
            } else if (ConstantInfo.isEmployerAuthCheck == 1 || ConstantInfo.isCompanyAuthCheck == 1) {//您还没有进行雇主和企业认证，快去认证吧
                ToastUtil.showToast("请先去认证吧！");
                Intent intent = new Intent(getActivity(),SelectCertificationTypeActivity.class);
                startActivity(intent);
            }
        }

    }

    @Override
    public void getVersionDataSuccess(VersionBean versionBean) {

    }

    @Override
    public void getVersionDataFailed(String s) {

    }

    @Override
    public void getAdvertisePicSuccess(String url, int jumpId) {

    }

    @Override
    public void getAdvertisePicFailed(String s) {

    }

    @Override
    public void getAdvertiseDetailSuccess(AdvertiseDetailBean advertiseDetailBean) {

    }

    @Override
    public void getAdvertiseDetailFailed(String s) {

    }

    @Override
    public void signQzTaskSuccess(String s) {

    }

    @Override
    public void signQzTaskFailed(String s) {

    }

    /**
     * Copies the withdraw rule, platform fee, full platform fee and interview price into static
     * fields, where other code reading `ConstantInfo` can see them. Failures in
     * `getFirstConfigFailed` leave the previous values in place.
     */
    @Override
    public void getFirstConfigSuccess(FirstConfigBean configBean) {
        ConstantInfo.withdrawRule=configBean.getData().getWithdrawRule();
        ConstantInfo.platfomMoney = configBean.getData().getPlatformFee();
        ConstantInfo.fullPlatformFee = configBean.getData().getFullPlatformFee();
        Log.i("fee",""+ConstantInfo.fullPlatformFee);
        ConstantInfo.interviewPrice = configBean.getData().getInterviewPrice();
    }

    @Override
    public void getFirstConfigFailed(String s) {

    }

    /**
     * Stops the presenter before the superclass tears down the view, so work still running in it
     * is ended while this fragment is still its attached view.
     */
    @Override
    public void onDestroyView() {
        firstPagePresenter.onStop();
        super.onDestroyView();
    }
}
