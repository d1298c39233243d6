/*
 * Shows an advertisement's detail page. init reads the advertisement id from the launching Intent
 * and asks FirstPagePresenter for the detail. On success, the HTML introduction is embedded as a
 * WebView in llAddWeb, and the attached job list is copied into QZListBean items for
 * QZTaskListAdapter. Tapping sign-up on a job goes to login if ConstantInfo.userId is 0, to a
 * balance popup if the available balance is under 10, and otherwise to ResumeManagerActivity.
 * onActivityResult handles the returns: request 12 with result 13 re-checks the balance after a
 * top-up, and request 11 with result 12 submits the sign-up for mTaskId with the chosen resumeId.
 */
package com.valtabex.qq.haolinghuowork.ui.activities;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.base.BaseOneActivity;
import com.valtabex.qq.haolinghuowork.constants.ConstantInfo;
import com.valtabex.qq.haolinghuowork.constants.MyApplication;
import com.valtabex.qq.haolinghuowork.service.model.AdvertiseDetailBean;
import com.valtabex.qq.haolinghuowork.service.model.FirstConfigBean;
import com.valtabex.qq.haolinghuowork.service.model.JZListBean;
import com.valtabex.qq.haolinghuowork.service.model.QZListBean;
import com.valtabex.qq.haolinghuowork.service.model.SearchHotAndRecordBean;
import com.valtabex.qq.haolinghuowork.service.model.UserCollectNewTaskBean;
import com.valtabex.qq.haolinghuowork.service.model.UserInfoBean;
import com.valtabex.qq.haolinghuowork.service.model.VersionBean;
import com.valtabex.qq.haolinghuowork.service.presenter.FirstPagePresenter;
import com.valtabex.qq.haolinghuowork.service.view.FirstPageView;
import com.valtabex.qq.haolinghuowork.ui.adapters.QZTaskListAdapter;
import com.valtabex.qq.haolinghuowork.utils.CustomDialog;
import com.valtabex.qq.haolinghuowork.utils.EasyWebViewUtil;
import com.valtabex.qq.haolinghuowork.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class AdvertisingPageDetailActivity extends BaseOneActivity implements FirstPageView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Advertisement id from the Intent extra "id"; it stays 0 when the extra is absent, and it is
     * the only argument of the detail request.
     */
    private int id;
    private CustomDialog customDialog;
    private FirstPagePresenter firstPagePresenter;
    /**
     * Rebuilt from scratch on each detail success and handed whole to the adapter.
     */
    private List<QZListBean.DataBean.ListBean> mQZData;
    private QZTaskListAdapter qzTaskListAdapter;
    @BindView(R.id.rv_advertising)
    RecyclerView rvAdvertising;
    @BindView(R.id.ll_add_web)
    LinearLayout llAddWeb;
    /**
     * Held in a field so onDestroy can clear, detach and destroy the WebView that
     * getAdvertiseDetailSuccess created.
     */
    private WebView mWebview;
    private PopupWindow popBalance;
    /**
     * The sign-up needs the task id only after the resume picker returns, so the id chosen in the
     * click is kept here until onActivityResult reads it.
     */
    private int mTaskId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_advertising_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Stores the display size in MyApplication's static fields so other code can read it
        // without its own Activity.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        //屏幕宽度
        MyApplication.screenWidth = displayMetrics.widthPixels;
        //屏幕高度
        MyApplication.screenHeight = displayMetrics.heightPixels;
        tvTitle.setText("广告详情");
        customDialog = new CustomDialog(this, R.style.CustomDialog);
        // The presenter is created, started and attached before the detail request at the end of
        // init, so its callbacks land on this activity.
        firstPagePresenter = new FirstPagePresenter(this);
        firstPagePresenter.onCreate();
        firstPagePresenter.attachView(this);
        mQZData = new ArrayList<>();
        if (getIntent() != null) {
            id = getIntent().getIntExtra("id", 0);
        }
        // Refusing vertical scrolling means the RecyclerView never scrolls its own rows.
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                //禁止recyclerView的滑动冲突
                return false;
            }
        };
        rvAdvertising.setLayoutManager(manager);
        qzTaskListAdapter = new QZTaskListAdapter(AdvertisingPageDetailActivity.this);
        rvAdvertising.setAdapter(qzTaskListAdapter);
        qzTaskListAdapter.setOnClickListener(new QZTaskListAdapter.OnClickSignListener() {
            @Override
            public void onClickSign(int taskId) {
                mTaskId = taskId;
                // A userId of 0 means nobody is logged in, so the user is sent to LoginActivity
                // under request code 11 instead of signing up.
                if (ConstantInfo.userId == 0) {
                    ToastUtil.showToast("请先去登录吧");
                    Intent intent = new Intent(AdvertisingPageDetailActivity.this, LoginActivity.class);
                    startActivityForResult(intent, 11);
                } else {
                    // The balance string is parsed and compared against the 10 deposit: "9.5"
                    // opens the top-up prompt, while "10" or more goes straight to resume choice.
                    if (Float.parseFloat(ConstantInfo.userAvailableBalances) < 10) {
                        popJudgeBalance();
                    } else {
                        Intent intent = new Intent(AdvertisingPageDetailActivity.this, ResumeManagerActivity.class);
                        // whichType 1 is passed to ResumeManagerActivity, which is started for a
                        // result so the chosen resume comes back under request 11.
                        intent.putExtra("whichType", 1);
                        AdvertisingPageDetailActivity.this.startActivityForResult(intent, 11);
                    }
                }
            }
        });
        // Only this detail request is issued here; its result arrives in getAdvertiseDetailSuccess
        // or getAdvertiseDetailFailed.
        firstPagePresenter.getAdvertiseDetailData(id);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        this.finish();
    }

    //余额不足十元时的提示弹窗
    public void popJudgeBalance() {
        // Each call builds a fresh PopupWindow from pop_balance_window and replaces the previous
        // reference.
        popBalance = new PopupWindow();
        View convertView = LayoutInflater.
                from(this).inflate(R.layout.pop_balance_window, null);
        TextView tv_balance_prompt = (TextView) convertView.findViewById(R.id.tv_balance_prompt);
        Button btn_top_up = (Button) convertView.findViewById(R.id.btn_top_up);
        TextView tv_cancel = (TextView) convertView.findViewById(R.id.tv_cancel);
        tv_balance_prompt.setText("立即报名要交10元押金，如果企业邀请您面试您不去，押金不退，其余的情况都会退还押金。您现在余额已不足10元，如果想继续报名，您需要取消当前已报名的职位或是去充值余额。是否确定去充值余额？");
        btn_top_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Top-up runs under request code 12, and onActivityResult expects result 13 from
                // it; the popup is dismissed, which also restores the window alpha.
                Intent intent = new Intent(AdvertisingPageDetailActivity.this, TopUpActivity.class);
                startActivityForResult(intent, 12);
                popBalance.dismiss();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popBalance.dismiss();
            }
        });
        popBalance.setContentView(convertView);
        // The popup is 310 dp wide, converted to pixels, and as tall as its content needs.
        popBalance.setWidth(MyApplication.getPxFromDp(310));
        popBalance.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable, here fully transparent, is what lets outside touches and the back
        // key dismiss the popup.
        popBalance.setBackgroundDrawable(new ColorDrawable(0));
        popBalance.setTouchable(true);
        popBalance.setOutsideTouchable(true);
        popBalance.setAnimationStyle(R.style.style_down_to_up_animation);
        // The activity window is dimmed to 0.3 while the popup shows; poponDismissListener sets it
        // back to 1 whichever way the popup closes.
        backgroundAlpha(0.3f);
        popBalance.setFocusable(true);
        // The popup is centred on the window of the ll_labor view.
        popBalance.showAtLocation(findViewById(R.id.ll_labor), Gravity.CENTER, 0, 0);
        popBalance.setOnDismissListener(new AdvertisingPageDetailActivity.poponDismissListener());
    }

    /**
     * Undoes the dimming from popJudgeBalance whenever the popup is dismissed.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }

    /**
     * Changes the alpha of the whole activity window, not of one view.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    @Override
    public void showProgress() {
        // The same CustomDialog is also passed to the WebView helper in getAdvertiseDetailSuccess.
        customDialog.show();
    }

    @Override
    public void hideProgress() {
        customDialog.dismiss();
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

    /**
     * Builds a WebView from the introduction HTML, appends it to llAddWeb and fills the job list
     * from the response.
     */
    @Override
    public void getAdvertiseDetailSuccess(AdvertiseDetailBean advertiseDetailBean) {
        //广告详情
        mWebview = EasyWebViewUtil.getBaseWebRichTextView(advertiseDetailBean.getData().getIntroduce(),
                this, customDialog);
        llAddWeb.addView(mWebview);
        //轻招聘数据
        mQZData.clear();
        // The response list items are a different type from what QZTaskListAdapter takes, so each
        // job is copied field by field into a new QZListBean.DataBean.ListBean in the same order.
        for (int i = 0; i < advertiseDetailBean.getData().getList().size(); i++) {
            QZListBean.DataBean.ListBean listBean = new QZListBean.DataBean.ListBean();
            listBean.setAuthType(advertiseDetailBean.getData().getList().get(i).getAuthType());
            listBean.setJobName(advertiseDetailBean.getData().getList().get(i).getJobName());
            listBean.setSalary(advertiseDetailBean.getData().getList().get(i).getSalary());
            listBean.setWorkAddress(advertiseDetailBean.getData().getList().get(i).getWorkAddress());
            listBean.setCoverImage(advertiseDetailBean.getData().getList().get(i).getCoverImage());
            listBean.setProvince(advertiseDetailBean.getData().getList().get(i).getProvince());
            listBean.setCity(advertiseDetailBean.getData().getList().get(i).getCity());
            listBean.setRegion(advertiseDetailBean.getData().getList().get(i).getRegion());
            listBean.setStreet(advertiseDetailBean.getData().getList().get(i).getStreet());
            listBean.setLatitude(advertiseDetailBean.getData().getList().get(i).getLatitude());
            listBean.setLongitude(advertiseDetailBean.getData().getList().get(i).getLongitude());
            listBean.setRequireCondition(advertiseDetailBean.getData().getList().get(i).getRequireCondition());
            listBean.setReward(advertiseDetailBean.getData().getList().get(i).getReward());
            listBean.setCreateTime(advertiseDetailBean.getData().getList().get(i).getCreateTime());
            listBean.setEffectiveDay(advertiseDetailBean.getData().getList().get(i).getEffectiveDay());
            listBean.setDistance(advertiseDetailBean.getData().getList().get(i).getDistance());
            listBean.setId(advertiseDetailBean.getData().getList().get(i).getId());
            listBean.setWorkYear(advertiseDetailBean.getData().getList().get(i).getWorkYear());
            listBean.setEduLevel(advertiseDetailBean.getData().getList().get(i).getEduLevel());
            mQZData.add(listBean);
        }
        // The adapter receives the filled list; an empty response list yields an empty job
        // section.
        qzTaskListAdapter.setData(mQZData);
    }

    @Override
    public void getAdvertiseDetailFailed(String msg) {

    }

    /**
     * After a successful sign-up the message is shown and the user is taken to QZSignListActivity.
     */
    @Override
    public void signQzTaskSuccess(String msg) {
        ToastUtil.showToast(msg);
        Intent intent = new Intent(AdvertisingPageDetailActivity.this, QZSignListActivity.class);
        startActivity(intent);
    }

    @Override
    public void signQzTaskFailed(String msg) {
        // An empty or null message shows no toast.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(msg);
        }
    }

    @Override
    public void getFirstConfigSuccess(FirstConfigBean configBean) {

    }

    @Override
    public void getFirstConfigFailed(String msg) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //充值成功的回调
        if (requestCode == 12 && resultCode == 13) {
            // After a top-up the balance is checked again: if it is still under 10 the prompt
            // reappears, otherwise resume choice starts under request 11.
            if (Float.parseFloat(ConstantInfo.userAvailableBalances) < 10) {
                popJudgeBalance();
            } else {
                Intent intent = new Intent(AdvertisingPageDetailActivity.this, ResumeManagerActivity.class);
                intent.putExtra("whichType", 1);
                AdvertisingPageDetailActivity.this.startActivityForResult(intent, 11);
            }
        } else if (requestCode == 11 && resultCode == 12) {
            // resumeId defaults to 0 if the extra is absent, and it is submitted together with the
            // mTaskId saved at click time.
            int resumeId = data.getIntExtra("resumeId", 0);
            firstPagePresenter.gotoSignQzTask(mTaskId, resumeId);
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is emptied, its history cleared and removed from its parent before destroy()
        // and before super.onDestroy(), since a WebView should be detached before it is destroyed.
        if (mWebview != null) {
            mWebview.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWebview.clearHistory();
            ((ViewGroup) mWebview.getParent()).removeView(mWebview);
            mWebview.destroy();
            mWebview = null;
        }
        super.onDestroy();
    }
}
