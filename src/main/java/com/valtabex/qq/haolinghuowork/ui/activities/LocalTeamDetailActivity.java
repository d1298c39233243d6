/*
 * Shows the detail page of one local team and, when opened with type 1, lets the owner edit or
 * delete it. init reads the team id and type from the intent, wires the presenter and asks it for
 * the detail; the presenter answers through the LocalTeamView callbacks, and
 * getLocalTeamDetailSuccess fills every text, tag, comment and picture view. Two radio groups
 * switch which panels are visible, and two popups lead to the edit screen or to a delete request.
 * Returning from the evaluation or edit screens with the expected result codes reloads the detail
 * through the same presenter call.
 */
package com.valtabex.qq.haolinghuowork.ui.activities;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.base.BaseOneActivity;
import com.valtabex.qq.haolinghuowork.constants.ConstantInfo;
import com.valtabex.qq.haolinghuowork.constants.MyApplication;
import com.valtabex.qq.haolinghuowork.service.model.LaborWorkerDetailBean;
import com.valtabex.qq.haolinghuowork.service.model.LocalTeamDetailBean;
import com.valtabex.qq.haolinghuowork.service.model.LocalTeamListBean;
import com.valtabex.qq.haolinghuowork.service.model.TeamConfigBean;
import com.valtabex.qq.haolinghuowork.service.presenter.LocalTeamPresenter;
import com.valtabex.qq.haolinghuowork.service.view.LocalTeamView;
import com.valtabex.qq.haolinghuowork.ui.adapters.EmployersEvaluationAdapter;
import com.valtabex.qq.haolinghuowork.ui.adapters.LaborWorkPicAdapter;
import com.valtabex.qq.haolinghuowork.ui.widgets.MyGridView;
import com.valtabex.qq.haolinghuowork.ui.widgets.QualificationTagGroupView;
import com.valtabex.qq.haolinghuowork.utils.CustomDialog;
import com.valtabex.qq.haolinghuowork.utils.GlideUtil;
import com.valtabex.qq.haolinghuowork.utils.PopupWindowUtils;
import com.valtabex.qq.haolinghuowork.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LocalTeamDetailActivity extends BaseOneActivity implements LocalTeamView{

    @BindView(R.id.tv_team_personal_name)
    TextView tvTeamPersonalName;
    @BindView(R.id.tv_team_credit_score_top)
    TextView tvTeamCreditScoreTop;
    @BindView(R.id.iv_team_personal_pic)
    ImageView ivTeamPersonalPic;
    @BindView(R.id.tv_team_name)
    TextView tvTeamName;
    @BindView(R.id.tv_team_business_classify)
    TextView tvTeamBusinessClassify;
    @BindView(R.id.tv_vip_level)
    TextView tvVipLevel;
    @BindView(R.id.tv_real_name)
    TextView tvRealName;
    @BindView(R.id.tv_team_people_num)
    TextView tvTeamPeopleNum;
    @BindView(R.id.tv_team_phone)
    TextView tvTeamPhone;
    @BindView(R.id.tv_team_credit_score)
    TextView tvTeamCreditScore;
    @BindView(R.id.team_business_range)
    TextView teamBusinessRange;
    @BindView(R.id.tv_team_desc)
    TextView tvTeamDesc;
    @BindView(R.id.tv_detail_address)
    TextView tvDetailAddress;
    @BindView(R.id.tv_business_advantage)
    TextView tvBusinessAdvantage;
    @BindView(R.id.tv_team_ability)
    TextView tvTeamAbility;
    @BindView(R.id.tv_team_service_area)
    TextView tvTeamServiceArea;
    @BindView(R.id.rb_team_advantage)
    RadioButton rbTeamAdvantage;
    @BindView(R.id.rb_team_ability)
    RadioButton rbTeamAbility;
    @BindView(R.id.rb_team_service)
    RadioButton rbTeamService;
    @BindView(R.id.rb_team_service_area)
    RadioButton rbTeamServiceArea;
    @BindView(R.id.rb_team_work_pic)
    RadioButton rbTeamWorkPic;
    @BindView(R.id.rb_team_service_evaluation)
    RadioButton rbTeamServiceEvaluation;
    @BindView(R.id.rv_team_evaluation)
    RecyclerView rvTeamEvaluation;
    @BindView(R.id.gv_team_pic)
    MyGridView gvTeamPic;
    @BindView(R.id.btn_comment_team)
    Button btnCommentTeam;
    /**
     * Fed in getLocalTeamDetailSuccess with comments converted into the bean type this adapter
     * already uses.
     */
    private EmployersEvaluationAdapter evaluationAdapter;
    /**
     * Created anew on each successful load that carries a non-empty image string; until then the
     * grid has no adapter.
     */
    private LaborWorkPicAdapter laborWorkPicAdapter;
    @BindView(R.id.ll_rb_advantage)
    LinearLayout llRbAdvantage;
    @BindView(R.id.ll_rb_ability)
    LinearLayout llRbAbility;
    @BindView(R.id.ll_rb_service)
    LinearLayout llRbService;
    @BindView(R.id.ll_rb_area)
    LinearLayout llRbArea;
    @BindView(R.id.team_zizhi_three_tag)
    QualificationTagGroupView teamZizhiThreeTag;
    @BindView(R.id.team_zizhi_tag)
    QualificationTagGroupView teamZizhiTag;
    @BindView(R.id.rg_team_classify)
    RadioGroup rgTeamClassify;
    @BindView(R.id.rg_team_work_desc)
    RadioGroup rgTeamWorkDesc;
    @BindView(R.id.tv_editor)
    TextView tvEditor;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    /**
     * Rebuilt on every tap of the editor text, so no state carries over from an earlier popup.
     */
    private PopupWindow editorPop;
    private GlideUtil glideUtil;
    private LocalTeamPresenter localTeamPresenter;
    /**
     * Read from the "id" extra; 0 when the extra is absent. It is the key for loading, commenting,
     * editing and deleting.
     */
    private int teamId;
    /**
     * Value 1 shows the editor entry point; any other value, including the default 0, gives a
     * read-only page. It is also forwarded to the edit screen.
     */
    private int type;
    /**
     * Null until the first successful load, which is why the phone click checks it before reading
     * the number.
     */
    private LocalTeamDetailBean localTeamDetailBean;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private CustomDialog customDialog;
    /**
     * Rebuilt on every delete request, like editorPop.
     */
    private PopupWindow popDelete;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_local_team_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        if (getIntent() != null){
            // Both extras default to 0 when missing, so a caller that sends neither gets a
            // read-only page for team id 0.
            teamId = getIntent().getIntExtra("id",0);
            type = getIntent().getIntExtra("type",0) ;
            if (type == 1){
                tvEditor.setVisibility(View.VISIBLE);
                tvTitle.setText("我的团队详情");
            }else {
                tvEditor.setVisibility(View.GONE);
                tvTitle.setText("团队详情展示");
            }
        }
        customDialog = new CustomDialog(this, R.style.CustomDialog);
        glideUtil = new GlideUtil();
        // The view is attached before the first detail request is issued, so the request is sent
        // with this activity already registered for the callbacks below.
        localTeamPresenter = new LocalTeamPresenter(this);
        localTeamPresenter.onCreate();
        localTeamPresenter.attachView(this);
        localTeamPresenter.getLocalTeamDetailData(teamId);

        // Vertical scrolling is turned off so the comment list never scrolls on its own; its rows
        // move only with whatever layout contains it.
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvTeamEvaluation.setLayoutManager(manager);
        evaluationAdapter = new EmployersEvaluationAdapter(this);
        rvTeamEvaluation.setAdapter(evaluationAdapter);

        // Exactly one of the four panels is visible after any known button is checked; an unknown
        // id falls to default and leaves visibility as it was.
        rgTeamClassify.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_team_ability:
                        llRbService.setVisibility(View.GONE);
                        llRbAdvantage.setVisibility(View.GONE);
                        llRbAbility.setVisibility(View.VISIBLE);
                        llRbArea.setVisibility(View.GONE);
                        break;
                    case R.id.rb_team_advantage:
                        llRbService.setVisibility(View.GONE);
                        llRbAdvantage.setVisibility(View.VISIBLE);
                        llRbAbility.setVisibility(View.GONE);
                        llRbArea.setVisibility(View.GONE);
                        break;
                    case R.id.rb_team_service:
                        llRbService.setVisibility(View.VISIBLE);
                        llRbAdvantage.setVisibility(View.GONE);
                        llRbAbility.setVisibility(View.GONE);
                        llRbArea.setVisibility(View.GONE);
                        break;
                    case R.id.rb_team_service_area:
                        llRbService.setVisibility(View.GONE);
                        llRbAdvantage.setVisibility(View.GONE);
                        llRbAbility.setVisibility(View.GONE);
                        llRbArea.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            }
        });

        // The evaluation tab shows the comment list together with the comment button, while the
        // picture tab shows only the grid, so comments can be added only from the evaluation tab.
        rgTeamWorkDesc.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId){
                    case R.id.rb_team_service_evaluation:
                        gvTeamPic.setVisibility(View.GONE);
                        rvTeamEvaluation.setVisibility(View.VISIBLE);
                        btnCommentTeam.setVisibility(View.VISIBLE);
                        break;
                    case R.id.rb_team_work_pic:
                        gvTeamPic.setVisibility(View.VISIBLE);
                        rvTeamEvaluation.setVisibility(View.GONE);
                        btnCommentTeam.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
            }
        });
    }


    @OnClick({R.id.btn_comment_team,R.id.iv_back,R.id.tv_editor,R.id.tv_team_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_comment_team:
                //评论
                Intent intent = new Intent(this, EvaluationActivity.class);
                // The evaluation screen is given type 3 and the team id under the "orderId" key;
                // request code 100 is matched in onActivityResult to reload the detail.
                intent.putExtra("type", 3);
                intent.putExtra("orderId", teamId);
                startActivityForResult(intent, 100);
                break;
            case R.id.tv_editor:
                popTeamEditor();
                break;
            case R.id.tv_team_phone:
                // Before the first successful load there is no number to use, so the tap does
                // nothing; after it, getData() must be non-null for the call to work.
                if (localTeamDetailBean != null){
                    PopupWindowUtils.requestPermission(localTeamDetailBean.getData().getPhone(),this);
                }
                break;
            default:
                break;
        }
    }


    /**
     * Popup under the editor text with two entries, modify and delete; each entry dismisses this
     * popup before acting, so its dismiss listener restores full brightness first.
     */
    public void popTeamEditor() {
        editorPop = new PopupWindow();
        View convertView = LayoutInflater.from(this).inflate(R.layout.pop_resume_editor, null);
        TextView tvModifyResume = convertView.findViewById(R.id.tv_modify_resume);
        TextView tvDeleteResume = convertView.findViewById(R.id.tv_delete_resume);
        tvDeleteResume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editorPop.dismiss();
                popDeleteTeam();
            }
        });
        tvModifyResume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editorPop.dismiss();
                // Opens the join/edit screen for the same team with the same type; request code 88
                // is matched in onActivityResult to reload the detail.
                Intent intent = new Intent(LocalTeamDetailActivity.this,TeamJoinActivity.class);
                intent.putExtra("type",type);
                intent.putExtra("teamId",teamId);
                startActivityForResult(intent,88);
            }
        });
        editorPop.setContentView(convertView);
        editorPop.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        editorPop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        editorPop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        editorPop.setTouchable(true);
        // Outside-touchable plus focusable lets a tap outside close the popup, which triggers the
        // dismiss listener and undims the window.
        editorPop.setOutsideTouchable(true);
        // Dims the whole activity window to 70% while the popup is open; the listener set below
        // brings it back to 1.
        backgroundAlpha((float) 0.7);
        editorPop.setFocusable(true);
        editorPop.showAsDropDown(findViewById(R.id.tv_editor), 0, 0);
        // Attached after showing, which still takes effect because it only runs when the popup is
        // later dismissed.
        editorPop.setOnDismissListener(new poponDismissListener());

    }

    /**
     * Confirmation popup for deletion built on a shared prompt layout: the secondary prompt text
     * is hidden and the title and button text are replaced.
     */
    public void popDeleteTeam() {
        popDelete = new PopupWindow();
        View convertView = LayoutInflater.from(this).inflate(R.layout.pop_employer_cancel_order, null);
        ImageView ivEmployerCancel = convertView.findViewById(R.id.iv_employer_cancel);
        TextView tvPromptTitle = convertView.findViewById(R.id.tv_prompt_title);
        TextView tvPromptContent = convertView.findViewById(R.id.tv_prompt_content);
        EditText edtInputReason = convertView.findViewById(R.id.edt_input_reason);
        Button btnConfirm = convertView.findViewById(R.id.btn_confirm);
        TextView tvCancel = convertView.findViewById(R.id.tv_cancel);

        tvPromptContent.setVisibility(View.GONE);
        tvPromptTitle.setText("您确定删除团队吗？");
        btnConfirm.setText("确定删除");

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popDelete.dismiss();
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only sends the request; the page is closed later in deleteLocalTeamSuccess, and
                // on failure it stays open with a toast.
                localTeamPresenter.deleteLocalTeam(teamId);
                popDelete.dismiss();
            }
        });

        popDelete.setContentView(convertView);
        // Width is fixed at 310 dp converted to pixels through the application helper, while the
        // height follows the content.
        popDelete.setWidth(MyApplication.getPxFromDp(310));
        popDelete.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popDelete.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popDelete.setTouchable(true);
        popDelete.setOutsideTouchable(true);
        popDelete.setAnimationStyle(R.style.style_down_to_up_animation);
        // A stronger dim (30%) than the editor popup uses, applied before showing and undone by
        // the same dismiss listener.
        backgroundAlpha((float) 0.3);
        popDelete.setFocusable(true);
        // Centred over the root layout of this activity, not anchored to the tapped view.
        popDelete.showAtLocation(findViewById(R.id.ll_local_detail),Gravity.CENTER,0,0);
        popDelete.setOnDismissListener(new poponDismissListener());
    }

    /**
     * Changes the alpha of the activity's whole window, not only the page content; 1f is full
     * opacity.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * Shared by both popups so that every way of closing them (button, outside tap, back key)
     * returns the window to full opacity.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {

        //弹窗关闭时恢复背景亮度
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }

    /**
     * The loading dialog is shown and hidden from the presenter's progress callbacks.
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
     * Config, list, add and image-update callbacks are required by LocalTeamView but this page
     * never triggers them, so they do nothing.
     */
    @Override
    public void getLocalTeamConfigSuccess(TeamConfigBean teamConfigBean) {

    }

    @Override
    public void getLocalTeamConfigFailed(String msg) {

    }

    @Override
    public void getLocalTeamListDataSuccess(LocalTeamListBean mLocalTeamListBean) {

    }

    @Override
    public void getLocalTeamListDataFailed(String msg) {

    }

    /**
     * Called with the presenter's response; every getter below reads getData(), so a response
     * without data would fail here.
     */
    @Override
    public void getLocalTeamDetailSuccess(LocalTeamDetailBean mLocalTeamDetailBean) {
        // Stored so that the phone click can read the number later.
        localTeamDetailBean = mLocalTeamDetailBean;
        //头像
        glideUtil.attach(ivTeamPersonalPic).loadRectangleWithNull(mLocalTeamDetailBean.getData().getHeadImage(), this);
        tvTeamPersonalName.setText(mLocalTeamDetailBean.getData().getUserName());
        // The level number is appended to the text, e.g. a vip value of 2 shows "vip2".
        tvVipLevel.setText("vip" + mLocalTeamDetailBean.getData().getVip());
        // Only the value 1 counts as verified; every other value shows the unverified text.
        if (mLocalTeamDetailBean.getData().getIsAuthType() == 1) {
            tvRealName.setText("已实名");
        } else {
            tvRealName.setText("未实名");
        }

        tvTeamCreditScoreTop.setText("团队信用分：" + mLocalTeamDetailBean.getData().getCreditScore() + "分");
        tvTeamName.setText(mLocalTeamDetailBean.getData().getName());
        tvTeamBusinessClassify.setText(mLocalTeamDetailBean.getData().getTeamType());
        tvTeamPeopleNum.setText(mLocalTeamDetailBean.getData().getTeamNum() + "人");
        tvTeamPhone.setText(mLocalTeamDetailBean.getData().getPhone());
        tvTeamCreditScore.setText(mLocalTeamDetailBean.getData().getCreditScore() + "分");
        teamBusinessRange.setText(mLocalTeamDetailBean.getData().getWorkRange());
        tvTeamDesc.setText(mLocalTeamDetailBean.getData().getIntroduce());
        // The four address parts are joined with no separator, so province "A", city "B", region
        // "C" and detail "D" show as "ABCD".
        tvDetailAddress.setText(mLocalTeamDetailBean.getData().getProvince() +
                mLocalTeamDetailBean.getData().getCity() + mLocalTeamDetailBean.getData().getRegion() +
                mLocalTeamDetailBean.getData().getDetailAddress());
        tvBusinessAdvantage.setText(mLocalTeamDetailBean.getData().getWorkAdept());
        tvTeamAbility.setText(mLocalTeamDetailBean.getData().getAbility());
        tvTeamServiceArea.setText(mLocalTeamDetailBean.getData().getServiceArea());

        //评论
        List<LaborWorkerDetailBean.DataBean.CommentsBean> mCommentList = new ArrayList<LaborWorkerDetailBean.DataBean.CommentsBean>();
        for (int i = 0; i < mLocalTeamDetailBean.getData().getCommentVos().size(); i++) {
            LaborWorkerDetailBean.DataBean.CommentsBean commentsBean = new LaborWorkerDetailBean.DataBean.CommentsBean();
            commentsBean.setContent(mLocalTeamDetailBean.getData().getCommentVos().get(i).getContent());
            commentsBean.setHeadImage(mLocalTeamDetailBean.getData().getCommentVos().get(i).getHeadImage());
            commentsBean.setName(mLocalTeamDetailBean.getData().getCommentVos().get(i).getName());
            commentsBean.setCreateTime(mLocalTeamDetailBean.getData().getCommentVos().get(i).getCreateTime());
            commentsBean.setStar(mLocalTeamDetailBean.getData().getCommentVos().get(i).getStar());
            mCommentList.add(commentsBean);
        }
        evaluationAdapter.setData(mCommentList);

        //作品图片
        if (mLocalTeamDetailBean.getData().getImages() != null && !"".equals(mLocalTeamDetailBean.getData().getImages())) {
            laborWorkPicAdapter = new LaborWorkPicAdapter(this, Arrays.asList(mLocalTeamDetailBean.getData().getImages().split(",")));
            gvTeamPic.setAdapter(laborWorkPicAdapter);
        }

        //tag
        if (mLocalTeamDetailBean.getData().getLabel() != null) {
            teamZizhiThreeTag.removeAllViews();
            // The same split labels go into both tag groups, which differ only in the first
            // argument; the click callbacks are empty, so tags do not react to taps.
            teamZizhiThreeTag.initViews(1, mLocalTeamDetailBean.getData().getLabel().split(","), new QualificationTagGroupView.OnItemClick() {
                @Override
                public void onClick(int position, View view) {

                }
            });
            teamZizhiTag.removeAllViews();
            teamZizhiTag.initViews(2, mLocalTeamDetailBean.getData().getLabel().split(","), new QualificationTagGroupView.OnItemClick() {
                @Override
                public void onClick(int position, View view) {

                }
            });
        }
    }

    @Override
    public void getLocalTeamDetailFailed(String msg) {
        // Empty messages are dropped, so a failure without text fails silently.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(msg);
        }
    }

    @Override
    public void addLocalTeamSuccess(String msg) {

    }

    @Override
    public void addLocalTeamFailed(String msg) {

    }

    @Override
    public void updateImagesSuccess(String images) {

    }

    @Override
    public void updateImagesFailed(String msg) {

    }

    @Override
    public void deleteLocalTeamSuccess(String msg) {
        // The message is shown as it is, without the empty check used by the failure callbacks.
        ToastUtil.showToast(msg);
        // Clears the app-wide team id held in ConstantInfo, so other screens reading it no longer
        // see this team.
        ConstantInfo.teamId = 0;
        // The caller receives result code 106; this activity itself treats 106 from request 88 as
        // a signal to reload.
        setResult(106);
        finish();
    }

    @Override
    public void deleteLocalTeamFailed(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(msg);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only these two request/result pairs reload the detail, evaluation (100, 13) and edit
        // (88, 106); any other combination, including cancelled launches, leaves the page
        // unchanged.
        if (requestCode == 100 && resultCode == 13) {
            localTeamPresenter.getLocalTeamDetailData(teamId);
        }else if (requestCode == 88 && resultCode == 106){
            localTeamPresenter.getLocalTeamDetailData(teamId);
        }
    }
}
