/*
 * Shows one worker's profile to an employer and lets the employer call or collect that worker.
 * init reads "id" and "type" from the intent, sets up the presenter and the evaluation list, then
 * asks for data. With type 2 it calls getHaveCollectUserInfoData, otherwise getHaveSignUserInfo.
 * getHaveSignUserInfoSuccess fills every view and keeps the bean and phone number in fields. The
 * tab listener, the collect checkbox and the call button all read those fields later. A collect
 * change goes back through the presenter, and for type 2 a successful change returns result 101
 * and closes the screen.
 */
package com.valtabex.qq.haolinghuowork.employers.activities;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.base.BaseOneActivity;
import com.valtabex.qq.haolinghuowork.service.model.EmployerTaskBean;
import com.valtabex.qq.haolinghuowork.service.model.EmployerTaskDetailBean;
import com.valtabex.qq.haolinghuowork.service.model.EmployerUserOrderBean;
import com.valtabex.qq.haolinghuowork.service.model.HaveUserInfoBean;
import com.valtabex.qq.haolinghuowork.service.model.LaborWorkerDetailBean;
import com.valtabex.qq.haolinghuowork.service.model.OrderDetailBean;
import com.valtabex.qq.haolinghuowork.service.presenter.EmployerTaskAndOrderPresenter;
import com.valtabex.qq.haolinghuowork.service.view.EmployerTaskAndOrderView;
import com.valtabex.qq.haolinghuowork.ui.adapters.EmployersEvaluationAdapter;
import com.valtabex.qq.haolinghuowork.ui.adapters.LaborWorkPicAdapter;
import com.valtabex.qq.haolinghuowork.ui.widgets.MyGridView;
import com.valtabex.qq.haolinghuowork.utils.CustomDialog;
import com.valtabex.qq.haolinghuowork.utils.GlideUtil;
import com.valtabex.qq.haolinghuowork.utils.PopupWindowUtils;
import com.valtabex.qq.haolinghuowork.utils.RecycleViewDivider;
import com.valtabex.qq.haolinghuowork.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 已接单用户的个人详情
 */

public class HaveSignUserPersonalInfoActivity extends BaseOneActivity implements EmployerTaskAndOrderView {
    @BindView(R.id.cb_collect_user)
    CheckBox cbCollectUser;
    @BindView(R.id.tv_join_time)
    TextView tvJoinTime;
    @BindView(R.id.tv_real_name)
    TextView tvRealName;
    @BindView(R.id.iv_user_icon)
    ImageView ivUserIcon;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_age_sex)
    TextView tvAgeSex;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_evaluation_score)
    TextView tvEvaluationScore;
    @BindView(R.id.tv_credit_score)
    TextView tvCreditScore;
    @BindView(R.id.rv_history_evaluation)
    RecyclerView rvHistoryEvaluation;
    /**
     * Empty-state panel shared by both tabs; tvNoData's text is switched to match whichever tab
     * last decided it was empty.
     */
    @BindView(R.id.ll_default_page)
    LinearLayout llDefaultPage;
    @BindView(R.id.tv_weight_height)
    TextView tvWeightHeight;
    @BindView(R.id.mgv_labor_people_pic)
    MyGridView mgvLaborPeoplePic;
    @BindView(R.id.rb_labor_people_pic)
    RadioButton rbLaborPeoplePic;
    @BindView(R.id.rb_labor_people_evaluation)
    RadioButton rbLaborPeopleEvaluation;
    @BindView(R.id.rg_labor_people)
    RadioGroup rgLaborPeople;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    private GlideUtil glideUtil;
    private CustomDialog customDialog;
    /**
     * Both come from intent extras and default to 0 when absent. Type 2 picks the collected-user
     * request and makes a successful collect change close the activity.
     */
    private int taskId, type;
    private EmployersEvaluationAdapter evaluationAdapter;
    private EmployerTaskAndOrderPresenter taskAndOrderPresenter;
    private LaborWorkPicAdapter laborWorkPicAdapter;
    /**
     * Null until the first successful load, so the tab listener skips its empty-state checks until
     * data arrives.
     */
    private HaveUserInfoBean mHaveUserInfoBean;
    /**
     * Null until data loads; the call button does nothing before then.
     */
    private String userPhone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_user_personal_info;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        if (getIntent() != null) {
            taskId = getIntent().getIntExtra("id", 0);
            type = getIntent().getIntExtra("type", 0);
        }
        glideUtil = new GlideUtil();
        customDialog = new CustomDialog(this, R.style.CustomDialog);
        taskAndOrderPresenter = new EmployerTaskAndOrderPresenter(this);
        // onCreate and attachView must run before the requests below, or the success and failure
        // callbacks have no view to reach.
        taskAndOrderPresenter.onCreate();
        taskAndOrderPresenter.attachView(this);

        // Vertical scrolling is disabled on this layout manager, so the evaluation list does not
        // take vertical scroll gestures itself.
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvHistoryEvaluation.setLayoutManager(manager);

        evaluationAdapter = new EmployersEvaluationAdapter(this);
        rvHistoryEvaluation.setAdapter(evaluationAdapter);
        rvHistoryEvaluation.addItemDecoration(new RecycleViewDivider(
                this, 0, 2, getResources().getColor(R.color.background_color)));

        // Example: an intent with type 2 and id 7 requests getHaveCollectUserInfoData(7); any
        // other type, including a missing extra, requests getHaveSignUserInfo.
        if (type == 2) {
            taskAndOrderPresenter.getHaveCollectUserInfoData(taskId);
        } else {
            taskAndOrderPresenter.getHaveSignUserInfo(taskId);
        }

        rgLaborPeople.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Switching tabs shows one of the picture grid or the evaluation list and
                // recomputes the empty panel from the stored bean, rather than issuing a new
                // request.
                switch (checkedId) {
                    case R.id.rb_labor_people_evaluation:
                        mgvLaborPeoplePic.setVisibility(View.GONE);
                        rvHistoryEvaluation.setVisibility(View.VISIBLE);
                        if (mHaveUserInfoBean != null) {
                            // Assumes getCommentVos() is never null; an empty list shows the
                            // no-evaluations message.
                            if (mHaveUserInfoBean.getData().getCommentVos().size() == 0) {
                                llDefaultPage.setVisibility(View.VISIBLE);
                                tvNoData.setText("暂无雇主评价");
                            } else {
                                llDefaultPage.setVisibility(View.GONE);
                            }
                        }
                        break;
                    case R.id.rb_labor_people_pic:
                        mgvLaborPeoplePic.setVisibility(View.VISIBLE);
                        rvHistoryEvaluation.setVisibility(View.GONE);
                        if (mHaveUserInfoBean != null) {
                            // Both null and "" count as having no pictures.
                            if (mHaveUserInfoBean.getData().getImages() == null || "".equals(mHaveUserInfoBean.getData().getImages())) {
                                llDefaultPage.setVisibility(View.VISIBLE);
                                tvNoData.setText("暂无用户图片");
                            } else {
                                llDefaultPage.setVisibility(View.GONE);
                            }
                        }
                        break;
                }
            }
        });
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
    public void getEmployerTaskListSuccess(EmployerTaskBean employerTaskBean) {

    }

    @Override
    public void getEmployerTaskListFailed(String msg) {

    }

    @Override
    public void getEmployerTaskDetailSuccess(EmployerTaskDetailBean bean) {

    }

    @Override
    public void getEmployerTaskDetailFailed(String msg) {

    }

    @Override
    public void employerCancelTaskSuccess(String msg) {

    }

    @Override
    public void employerCancelTaskFailed(String msg) {

    }

    @Override
    public void getHaveSignUserOrderSuccess(EmployerUserOrderBean employerUserOrderBean) {

    }

    @Override
    public void getHaveSignUserOrderFailed(String msg) {

    }

    @Override
    public void employerConfirmOrRefuseSuccess(String msg) {

    }

    @Override
    public void employerConfirmOrRefuseFailed(String msg) {

    }

    @Override
    public void lookOrderDetailSuccess(OrderDetailBean orderDetailBean) {

    }

    @Override
    public void lookOrderDetailFailed(String msg) {

    }

    @Override
    public void employerConfirmSignOrSettlementSuccess(String msg) {

    }

    @Override
    public void employerConfirmSignOrSettlementFailed(String msg) {

    }

    @Override
    public void lackConfirmSuccess(String msg) {

    }

    @Override
    public void lackConfirmFailed(String msg) {

    }

    @Override
    public void getHaveSignUserInfoSuccess(final HaveUserInfoBean haveUserInfoBean) {
        // Stored first so the tab listener and the call button can use this data after this method
        // returns.
        mHaveUserInfoBean = haveUserInfoBean;
        userPhone = haveUserInfoBean.getData().getPhone();
        tvJoinTime.setText("加入平台时间：" + haveUserInfoBean.getData().getCreateTime());
        tvRealName.setText(haveUserInfoBean.getData().getName());
        glideUtil.attach(ivUserIcon).loadRectangleWithNull(haveUserInfoBean.getData().getHeadImage(), this);
        tvUserName.setText(haveUserInfoBean.getData().getName());
        // Sex may be absent; then only the age is shown.
        if (haveUserInfoBean.getData().getSex() != null) {
            tvAgeSex.setText("性别：" + haveUserInfoBean.getData().getSex().getName() + "     年龄：" +
                    haveUserInfoBean.getData().getAge());
        } else {
            tvAgeSex.setText("年龄：" + haveUserInfoBean.getData().getAge());
        }
        tvUserPhone.setText(haveUserInfoBean.getData().getPhone());
        // Appending "" turns the value into a String, so it is shown as text rather than passed to
        // the setText overload that takes a resource id.
        tvOrderNum.setText(haveUserInfoBean.getData().getReceiptNum() + "");

        tvEvaluationScore.setText(haveUserInfoBean.getData().getCommentScore() + "");
        tvCreditScore.setText(haveUserInfoBean.getData().getCreditScore() + "");

        // isCollect 1 means checked; any other value leaves the box unchecked.
        if (haveUserInfoBean.getData().getIsCollect() == 1) {
            cbCollectUser.setChecked(true);
        } else {
            cbCollectUser.setChecked(false);
        }

        // The listener is attached after setChecked, so setting the initial state on this load
        // does not send a request. Each user change sends the user id with 1 when checked or 2
        // when unchecked.
        cbCollectUser.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    taskAndOrderPresenter.collectOrCancelWorker(haveUserInfoBean.getData().getUserId(), 1);
                } else {
                    taskAndOrderPresenter.collectOrCancelWorker(haveUserInfoBean.getData().getUserId(), 2);
                }
            }
        });

        Drawable drawableNoAuth = getResources().getDrawable(R.mipmap.icon_shiming_b);
        Drawable drawableHaveAuth = getResources().getDrawable(R.mipmap.icon_yishiming);

        // The name set on tvRealName earlier is replaced by an auth label when isAuth is 0 or 1.
        // Any other value keeps the name with no icon.
        if (haveUserInfoBean.getData().getIsAuth() == 0) {
            // setCompoundDrawables draws using the drawable's current bounds, so the bounds are
            // set to its minimum size first; without them the icon would have no size.
            drawableNoAuth.setBounds(0, 0, drawableNoAuth.getMinimumWidth(), drawableNoAuth.getMinimumHeight());
            tvRealName.setCompoundDrawables(drawableNoAuth, null, null, null);
            tvRealName.setText("未实名认证");
            tvRealName.setTextColor(getResources().getColor(R.color.textColorTwo));
        } else if (haveUserInfoBean.getData().getIsAuth() == 1) {
            drawableHaveAuth.setBounds(0, 0, drawableHaveAuth.getMinimumWidth(), drawableHaveAuth.getMinimumHeight());
            tvRealName.setCompoundDrawables(drawableHaveAuth, null, null, null);
            tvRealName.setText("已实名认证");
            tvRealName.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        }

        tvWeightHeight.setText("身高：" + haveUserInfoBean.getData().getHeight() + "cm     体重：" +
                haveUserInfoBean.getData().getWeight() + "kg");

        // Images arrive as one comma-separated string. For example, "a.jpg,b.jpg" splits into two
        // grid items. This sets the empty panel for the picture tab regardless of which tab is
        // checked.
        if (haveUserInfoBean.getData().getImages() != null && !"".equals(haveUserInfoBean.getData().getImages())) {
            laborWorkPicAdapter = new LaborWorkPicAdapter(
                    this, Arrays.asList(haveUserInfoBean.getData().getImages().split(",")));
            mgvLaborPeoplePic.setAdapter(laborWorkPicAdapter);
            llDefaultPage.setVisibility(View.GONE);
        } else {
            llDefaultPage.setVisibility(View.VISIBLE);
            tvNoData.setText("暂无用户图片");
        }

        // Each comment is copied into the comment type the evaluation adapter takes, moving
        // content, head image, name, time and star, then handed over as one list.
        List<LaborWorkerDetailBean.DataBean.CommentsBean> mCommentList = new ArrayList<>();
        for (int i = 0; i < haveUserInfoBean.getData().getCommentVos().size(); i++) {
            LaborWorkerDetailBean.DataBean.CommentsBean commentsBean = new LaborWorkerDetailBean.DataBean.CommentsBean();
            commentsBean.setContent(haveUserInfoBean.getData().getCommentVos().get(i).getContent());
            commentsBean.setHeadImage(haveUserInfoBean.getData().getCommentVos().get(i).getHeadImage());
            commentsBean.setName(haveUserInfoBean.getData().getCommentVos().get(i).getName());
            commentsBean.setCreateTime(haveUserInfoBean.getData().getCommentVos().get(i).getCreateTime());
            commentsBean.setStar(haveUserInfoBean.getData().getCommentVos().get(i).getStar());
            mCommentList.add(commentsBean);
        }
        evaluationAdapter.setData(mCommentList);
    }

    @Override
    public void getHaveSignUserInfoFailed(String msg) {
        // Empty messages are not shown.
        if (!TextUtils.isEmpty(msg))
            ToastUtil.showToast(msg);
    }

    @Override
    public void collectionHaveSignUserSuccess(String msg) {
        ToastUtil.showToast(msg);
        // Only for type 2 does a successful collect change end the screen, handing result code 101
        // to the caller.
        if (type == 2){
            setResult(101);
            finish();
        }
    }

    @Override
    public void collectionHaveSignUserFailed(String msg) {
        if (!TextUtils.isEmpty(msg))
            ToastUtil.showToast(msg);
    }

    /**
     * Both clicks arrive here through the generated binding; the call branch waits until userPhone
     * has been loaded.
     */
    @OnClick({R.id.iv_back, R.id.ll_bottom_labor})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_bottom_labor:
                //拨打电话
                if (userPhone != null) {
                    PopupWindowUtils.requestPermission(userPhone, this);
                }
                break;
        }
    }
}
