/*
 * Shows one full-time application, picked by the signId intent extra, and lets the user act on it.
 * init builds the views and presenter, then requests the detail. getQZSignDetailSuccess chooses
 * the status image, the visible buttons and lookType from the icon type value. Clicks call
 * presenter actions (cancel, agree or refuse the interview, agree to entry, interview sign-in) or
 * open other screens. A successful agree, refuse or entry action reloads the detail; a successful
 * cancel closes the screen instead; all three set ConstantInfo.refreshApplyList so
 * QZSignListActivity reloads when it resumes.
 */
package com.valtabex.qq.haolinghuowork.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.base.BaseOneActivity;
import com.valtabex.qq.haolinghuowork.constants.ConstantInfo;
import com.valtabex.qq.haolinghuowork.service.model.InterviewRequireBean;
import com.valtabex.qq.haolinghuowork.service.model.QZSignDetailBean;
import com.valtabex.qq.haolinghuowork.service.model.QZSignListBean;
import com.valtabex.qq.haolinghuowork.service.presenter.QZSignPresenter;
import com.valtabex.qq.haolinghuowork.service.view.QZSignView;
import com.valtabex.qq.haolinghuowork.ui.adapters.SignProgressAdapter;
import com.valtabex.qq.haolinghuowork.ui.widgets.CommonDialog;
import com.valtabex.qq.haolinghuowork.utils.CustomDialog;
import com.valtabex.qq.haolinghuowork.utils.GlideUtil;
import com.valtabex.qq.haolinghuowork.utils.ToastUtil;

import de.hdodenhof.circleimageview.CircleImageView;

public class QZSignDetailActivity extends BaseOneActivity implements QZSignView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_detail_state)
    ImageView ivDetailState;
    @BindView(R.id.tv_detail_result)
    TextView tvDetailResult;
    @BindView(R.id.tv_detail_result_desc)
    TextView tvDetailResultDesc;
    @BindView(R.id.tv_detail_job_name)
    TextView tvDetailJobName;
    @BindView(R.id.qz_detail_company_icon)
    CircleImageView qzDetailCompanyIcon;
    @BindView(R.id.qz_company_name)
    TextView qzCompanyName;
    @BindView(R.id.rv_apply_progress)
    RecyclerView rvApplyProgress;
    @BindView(R.id.btn_cancel_sign)
    Button btnCancelSign;
    @BindView(R.id.ll_agree_interview)
    LinearLayout llAgreeInterview;
    @BindView(R.id.ll_interview_invite)
    LinearLayout llInterviewInvite;
    @BindView(R.id.btn_agree_entry)
    Button btnAgreeEntry;
    @BindView(R.id.btn_look_entry_require)
    Button btnLookEntryRequire;
    @BindView(R.id.btn_interview_sign)
    Button btnInterviewSign;
    @BindView(R.id.btn_look_interview_require)
    Button btnLookInterviewRequire;
    private QZSignPresenter qzSignPresenter;
    /**
     * Application id read from the intent, 0 when the extra is absent; every presenter call in
     * this class passes it unchanged.
     */
    private int signId;
    private SignProgressAdapter signProgressAdapter;
    private GlideUtil glideUtil;
    private CustomDialog customDialog;
    /**
     * Last loaded detail, null until the first getQZSignDetailSuccess, which is why the clicks
     * that read it check for null.
     */
    private QZSignDetailBean qzSignDetailBean;
    /**
     * Sent to QZTaskDetailActivity as the lookType extra: set to 1 for icon types 2, 4, 5 and 7
     * and to 0 for 1, 3 and 6, while any other value keeps whatever it held before.
     */
    private int lookType = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qz_sign_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tvTitle.setText("全职申请详情");
        if (getIntent() != null) {
            signId = getIntent().getIntExtra("signId", 0);
        }
        glideUtil = new GlideUtil();
        // Dialog shown by showProgress and dismissed by hideProgress.
        customDialog = new CustomDialog(this, R.style.CustomDialog);
        qzSignPresenter = new QZSignPresenter(this);
        // The presenter is created and given this activity as its view before the detail request
        // at the end of init.
        qzSignPresenter.onCreate();
        qzSignPresenter.attachView(this);
        // Vertical scrolling is switched off for the progress list, so it never scrolls by itself.
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvApplyProgress.setLayoutManager(manager);
        signProgressAdapter = new SignProgressAdapter(this);
        rvApplyProgress.setAdapter(signProgressAdapter);
        // The detail fills the screen only when getQZSignDetailSuccess runs; until then the views
        // keep their layout defaults.
        qzSignPresenter.getFullTimeSignDetail(signId);
    }

    @OnClick({R.id.iv_back, R.id.btn_cancel_sign, R.id.btn_agree_interview, R.id.btn_refuse_interview, R.id.btn_agree_entry, R.id.btn_look_entry_require, R.id.btn_interview_sign, R.id.btn_look_interview_require, R.id.rl_click_qz_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_cancel_sign:
                // Cancelling asks first: only the positive button sends userCancelSign, the
                // negative one has no listener, and touching outside does not close the dialog.
                new CommonDialog.Builder(QZSignDetailActivity.this)
                        .setCanceledOnTouchOutside(false)
                        .setTitle("友情提示")
                        .setMessage("您确定要取消全职报名吗？")
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                qzSignPresenter.userCancelSign(signId);
                            }
                        }).setNegativeButton("取消", null).show();
                break;
            case R.id.rl_click_qz_detail:
                // The job id comes from the loaded detail, so a tap before it has loaded does
                // nothing.
                if (qzSignDetailBean == null) {
                    break;
                }
                Intent intent = new Intent(this, QZTaskDetailActivity.class);
                // Opens the job page with type 2, the job's fullWorkId and the lookType chosen by
                // the last loaded status.
                intent.putExtra("type", 2);
                intent.putExtra("taskId", qzSignDetailBean.getData().getFullWorkId());
                intent.putExtra("lookType", lookType);
                startActivity(intent);
                break;
            // Agreeing sends 2 and refusing sends 1 as the second argument; either way the answer
            // comes back in userRefuseOrAgreeSuccess or userRefuseOrAgreeFailed.
            case R.id.btn_agree_interview:
                //同意面试
                qzSignPresenter.userRefuseOrAgreeInterview(signId, 2);
                break;
            case R.id.btn_refuse_interview:
                //拒绝面试
                qzSignPresenter.userRefuseOrAgreeInterview(signId, 1);
                break;
            case R.id.btn_agree_entry:
                //同意入职
                qzSignPresenter.agreeEntry(signId, 1);
                break;
            case R.id.btn_look_entry_require:
                //类型2是雇主邀请入职，查看入职要求
                Intent intent0 = new Intent(this, InterViewPromptActivity.class);
                intent0.putExtra("signId", signId);
                intent0.putExtra("type", 2);
                startActivity(intent0);
                break;
            case R.id.btn_interview_sign:
                // With interviewStatus 2 the user has already signed in, so only a toast appears;
                // otherwise, including before any detail has loaded, firstGetLatlon is called with
                // signId.
                if (qzSignDetailBean != null && qzSignDetailBean.getData().getInterviewStatus() == 2) {
                    ToastUtil.showToast("您已签到，请等待雇主确认签到！");
                } else {
                    qzSignPresenter.firstGetLatlon(signId);
                }
                break;
            case R.id.btn_look_interview_require:
                // Same screen as the entry-requirement button, but with type 1 instead of 2.
                Intent intent1 = new Intent(this, InterViewPromptActivity.class);
                intent1.putExtra("signId", signId);
                intent1.putExtra("type", 1);
                startActivity(intent1);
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

    /**
     * This screen requests no list, so the list callbacks of the shared QZSignView interface do
     * nothing.
     */
    @Override
    public void getQZSignListSuccess(QZSignListBean qzSignListBean) {

    }

    @Override
    public void getQZSignListFailed(String msg) {

    }

    @Override
    public void getQZSignDetailSuccess(QZSignDetailBean mQzSignDetailBean) {
        // Kept for the click handlers, which read the job id and interview status from it.
        qzSignDetailBean = mQzSignDetailBean;
        signProgressAdapter.setData(mQzSignDetailBean.getData().getProgresses());
        //根据图标类型切换状态图片和可见按钮
        if (mQzSignDetailBean.getData().getIconType().getValue() == 1) {
            lookType = 0;
            ivDetailState.setImageResource(R.mipmap.image_chenggongtoudi);
            btnCancelSign.setVisibility(View.VISIBLE);
        } else if (mQzSignDetailBean.getData().getIconType().getValue() == 6) {
            lookType = 0;
            ivDetailState.setImageResource(R.mipmap.image_yijujue);
        } else if (mQzSignDetailBean.getData().getIconType().getValue() == 2) { //邀请面试
            lookType = 1;
            ivDetailState.setImageResource(R.mipmap.image_yaoyuemianshi);
            llInterviewInvite.setVisibility(View.VISIBLE);
        } else if (mQzSignDetailBean.getData().getIconType().getValue() == 3) {
            lookType = 0;
            ivDetailState.setImageResource(R.mipmap.image_yijujue);
            llInterviewInvite.setVisibility(View.GONE);
        } else if (mQzSignDetailBean.getData().getIconType().getValue() == 7) {//同意面试
            lookType = 1;
            ivDetailState.setImageResource(R.mipmap.image_yaoyuemianshi);
            llAgreeInterview.setVisibility(View.VISIBLE);
            //面试状态(2:已签到，等待雇主确认；3:雇主已确认)
            if (mQzSignDetailBean.getData().getInterviewStatus() == 2) {
                btnInterviewSign.setText("等待雇主确认签到");
                btnInterviewSign.setBackgroundResource(R.drawable.shape_interview_sign_gray);
            } else if (mQzSignDetailBean.getData().getInterviewStatus() == 3) {
                btnInterviewSign.setVisibility(View.GONE);
            }
            // Hides the invite block that status 2 showed, since status 7 shows llAgreeInterview
            // in its place.
            llInterviewInvite.setVisibility(View.GONE);
        } else if (mQzSignDetailBean.getData().getIconType().getValue() == 4) {
            lookType = 1;
            ivDetailState.setImageResource(R.mipmap.image_yiruzhi);
            btnAgreeEntry.setVisibility(View.VISIBLE);
        } else if (mQzSignDetailBean.getData().getIconType().getValue() == 5) {//确认入职
            lookType = 1;
            ivDetailState.setImageResource(R.mipmap.image_yiruzhi);
            btnAgreeEntry.setVisibility(View.GONE);
            btnLookEntryRequire.setVisibility(View.VISIBLE);
        }
        // The title and content texts are taken from the icon type for every value, including
        // values no branch above handles.
        tvDetailResult.setText(mQzSignDetailBean.getData().getIconType().getTitle());
        tvDetailResultDesc.setText(mQzSignDetailBean.getData().getIconType().getContent());
        tvDetailJobName.setText(mQzSignDetailBean.getData().getJobName());
        qzCompanyName.setText(mQzSignDetailBean.getData().getCompanyName());
        glideUtil.attach(qzDetailCompanyIcon).injectImageWithNull(mQzSignDetailBean.getData().getCompanyHeadImage());
    }

    /**
     * A failed load shows no message and leaves the screen as it was.
     */
    @Override
    public void getQZSignDetailFailed(String msg) {

    }

    /**
     * The detail is fetched again so the status image and buttons follow the new state; the flag
     * makes the list screen refresh on its next resume.
     */
    @Override
    public void userRefuseOrAgreeSuccess(String msg) {
        ToastUtil.showToast(msg);
        qzSignPresenter.getFullTimeSignDetail(signId);
        ConstantInfo.refreshApplyList = true;
    }

    /**
     * Empty messages give no toast.
     */
    @Override
    public void userRefuseOrAgreeFailed(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(msg);
        }
    }

    /**
     * Same follow-up as after an interview answer: reload the detail and flag the list for
     * refresh.
     */
    @Override
    public void agreeEntrySuccess(String msg) {
        ToastUtil.showToast(msg);
        qzSignPresenter.getFullTimeSignDetail(signId);
        ConstantInfo.refreshApplyList = true;
    }

    @Override
    public void agreeEntryFailed(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(msg);
        }
    }

    /**
     * The requirement callbacks do nothing here; the requirement buttons open
     * InterViewPromptActivity instead.
     */
    @Override
    public void lookInterviewRequireSuccess(InterviewRequireBean mInterviewRequireBean) {
    }

    @Override
    public void lookInterviewRequireFailed(String message) {

    }

    @Override
    public void lookPositionRequireSuccess(String content) {
    }

    @Override
    public void lookPositionRequireFailed(String message) {

    }

    /**
     * The application no longer exists, so the screen closes instead of reloading. finish only
     * schedules the close, so the flag set after it still takes effect.
     */
    @Override
    public void cancelSignSuccess(String msg) {
        ToastUtil.showToast(msg);
        finish();
        ConstantInfo.refreshApplyList = true;
    }

    @Override
    public void cancelSignFailed(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(msg);
        }
    }
}
