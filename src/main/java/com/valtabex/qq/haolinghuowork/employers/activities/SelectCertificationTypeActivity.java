/*
 * Lets an employer choose company or personal certification, skip to the employer main screen, or
 * go back. Both certification screens are started for a result with the same request code. When
 * one returns, FirstPagePresenter is asked to refresh the user data using the stored latitude and
 * longitude, and its updateUserPosition callback copies the auth type into the shared
 * ConstantInfo.isAuthType. The "WhichPage" extra decides whether EmployerMainActivity is opened
 * before this screen finishes.
 */
package com.valtabex.qq.haolinghuowork.employers.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import butterknife.OnClick;

import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.base.BaseActivity;
import com.valtabex.qq.haolinghuowork.constants.ConstantInfo;
import com.valtabex.qq.haolinghuowork.service.model.AdvertiseDetailBean;
import com.valtabex.qq.haolinghuowork.service.model.FirstConfigBean;
import com.valtabex.qq.haolinghuowork.service.model.JZListBean;
import com.valtabex.qq.haolinghuowork.service.model.SearchHotAndRecordBean;
import com.valtabex.qq.haolinghuowork.service.model.UserCollectNewTaskBean;
import com.valtabex.qq.haolinghuowork.service.model.UserInfoBean;
import com.valtabex.qq.haolinghuowork.service.model.VersionBean;
import com.valtabex.qq.haolinghuowork.service.presenter.FirstPagePresenter;
import com.valtabex.qq.haolinghuowork.service.view.FirstPageView;
import com.valtabex.qq.haolinghuowork.ui.activities.PersonalCertificationActivity;

public class SelectCertificationTypeActivity extends BaseActivity implements FirstPageView {
    /**
     * Compared as "main".equals(whichPage), so a missing extra (null) is treated as any page other
     * than main.
     */
    private String whichPage = "";
    /**
     * Shared by both certification routes, so onActivityResult handles them the same way.
     */
    private static final int PERSONAL_REQUEST_CODE = 100;
    private FirstPagePresenter firstPagePresenter;

    @Override
    protected int getLayoutId() {
        // On API 21 and above, lets the layout extend behind a transparent status bar; this is set
        // before the layout id is returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        return R.layout.activity_select_certification_type;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        if (getIntent() != null) {
            whichPage = getIntent().getStringExtra("WhichPage");
        }
        // Created, started and attached here so that the updateUserPosition result can reach this
        // activity.
        firstPagePresenter = new FirstPagePresenter(this);
        firstPagePresenter.onCreate();
        firstPagePresenter.attachView(this);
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
        // Copies the refreshed auth type into the static ConstantInfo field, where code outside
        // this screen can read it.
        ConstantInfo.isAuthType = userInfoBean.getData().getUser().getAuthType().getValue();
        Log.i("authType", ConstantInfo.isAuthType + "");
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

    @OnClick({R.id.tv_company_certification, R.id.tv_employer_certification, R.id.skip, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_company_certification:
                Intent intent1 = new Intent(SelectCertificationTypeActivity.this, CompanyCertificationActivity.class);
                // Starts company certification with no extras.
                startActivityForResult(intent1, PERSONAL_REQUEST_CODE);
                break;
            case R.id.tv_employer_certification:
                Intent intent = new Intent(SelectCertificationTypeActivity.this, PersonalCertificationActivity.class);
                // PersonalCertificationActivity receives type 2 on this route.
                intent.putExtra("type", 2);
                startActivityForResult(intent, PERSONAL_REQUEST_CODE);
                break;
            case R.id.skip:
                Intent intent3 = new Intent(SelectCertificationTypeActivity.this, EmployerMainActivity.class);
                startActivity(intent3);
                // Finishes after opening the main screen, so going back from there does not return
                // here.
                finish();
                break;
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked, so a cancelled certification also triggers the refresh
        // and closes this screen.
        if (requestCode == PERSONAL_REQUEST_CODE) {
            // Refresh the user's info (including auth type) after certification
            firstPagePresenter.updateUserPosition(String.valueOf(ConstantInfo.lat), String.valueOf(ConstantInfo.lng));
            // Opens the main screen only when this screen was started with WhichPage "main";
            // otherwise it just finishes back to its caller.
            if ("main".equals(whichPage)) {
                Intent intent3 = new Intent(SelectCertificationTypeActivity.this, EmployerMainActivity.class);
                startActivity(intent3);
            }
            finish();
        }
    }
}
