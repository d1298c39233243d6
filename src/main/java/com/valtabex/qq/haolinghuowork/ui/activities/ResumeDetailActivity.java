/*
 * Loads the resume whose id comes from the intent through ResumePresenter, and
 * getResumeDetailSuccess fills the profile, expectation and picture views. The edit menu is a
 * drop-down popup with two actions. Modify starts ModifyResumeActivity with request code 88, and a
 * return with result 89 reloads the detail. Delete opens a centered confirmation popup that calls
 * deleteMyResume; on success this screen returns result 106 and finishes. Both popups dim the
 * window through backgroundAlpha, and one dismiss listener class restores full opacity. The
 * ResumeView callbacks for list, config, creation and image upload have empty bodies here.
 */
package com.valtabex.qq.haolinghuowork.ui.activities;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.base.BaseOneActivity;
import com.valtabex.qq.haolinghuowork.constants.MyApplication;
import com.valtabex.qq.haolinghuowork.service.model.FirstCreateResumeBean;
import com.valtabex.qq.haolinghuowork.service.model.QZConfigBean;
import com.valtabex.qq.haolinghuowork.service.model.ResumeDetailBean;
import com.valtabex.qq.haolinghuowork.service.model.ResumeListBean;
import com.valtabex.qq.haolinghuowork.service.presenter.ResumePresenter;
import com.valtabex.qq.haolinghuowork.service.view.ResumeView;
import com.valtabex.qq.haolinghuowork.ui.adapters.LaborWorkPicAdapter;
import com.valtabex.qq.haolinghuowork.ui.widgets.MyGridView;
import com.valtabex.qq.haolinghuowork.utils.CustomDialog;
import com.valtabex.qq.haolinghuowork.utils.GlideUtil;
import com.valtabex.qq.haolinghuowork.utils.ToastUtil;

import java.util.Arrays;

public class ResumeDetailActivity extends BaseOneActivity implements ResumeView {
    @BindView(R.id.tv_resume_type)
    TextView tvResumeType;
    @BindView(R.id.tv_resume_create_time)
    TextView tvResumeCreateTime;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_sex_age)
    TextView tvUserSexAge;
    @BindView(R.id.tv_user_edu_year_phone)
    TextView tvUserEduYearPhone;
    @BindView(R.id.tv_wechat_number)
    TextView tvWechatNumber;
    @BindView(R.id.tv_positive_send)
    TextView tvPositiveSend;
    @BindView(R.id.tv_look_num)
    TextView tvLookNum;
    @BindView(R.id.tv_hope_work)
    TextView tvHopeWork;
    @BindView(R.id.tv_hope_salary)
    TextView tvHopeSalary;
    @BindView(R.id.tv_hope_area)
    TextView tvHopeArea;
    @BindView(R.id.tv_work_experience)
    TextView tvWorkExperience;
    @BindView(R.id.tv_education_experience)
    TextView tvEducationExperience;
    @BindView(R.id.tv_personal_comment)
    TextView tvPersonalComment;
    @BindView(R.id.mgv_personal_life_pic)
    MyGridView mgvPersonalLifePic;
    @BindView(R.id.mgv_certificate_pic)
    MyGridView mgvCertificatePic;
    private ResumePresenter resumePresenter;
    private GlideUtil glideUtil;
    private CustomDialog customDialog;
    /**
     * A new PopupWindow is stored in each of these fields every time its menu opens.
     */
    private PopupWindow popDelete;
    private PopupWindow editorPop;
    /**
     * Defaults to 0 when the intent lacks a "resumeId" extra; it is reused for reload, modify and
     * delete.
     */
    private int resumeId;
    @BindView(R.id.iv_user_head_icon)
    ImageView ivUserHeadIcon;


    /**
     * Besides returning the layout, on API 21 and later this lets content draw under the status
     * bar and makes the status bar transparent. Older versions skip that step.
     */
    @Override
    protected int getLayoutId() {
        //设置状态栏透明
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        return R.layout.activity_resume_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        if (getIntent() != null) {
            resumeId = getIntent().getIntExtra("resumeId", 0);
        }
        glideUtil = new GlideUtil();
        customDialog = new CustomDialog(this, R.style.CustomDialog);
        // The presenter is attached before the detail request so the result reaches this view's
        // ResumeView callbacks.
        resumePresenter = new ResumePresenter(this);
        resumePresenter.onCreate();
        resumePresenter.attachView(this);
        resumePresenter.getResumeDetail(resumeId);
    }

    @OnClick({R.id.iv_back, R.id.tv_editor, R.id.btn_go_to_find_job})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_editor:
                popResumeEditor();
                break;
            // Opens the task list on top of this screen without finishing it.
            case R.id.btn_go_to_find_job:
                Intent intent = new Intent(this, QZTaskListActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * 编辑弹窗
     */
    public void popResumeEditor() {
        // Builds a fresh editor popup on each tap. Its two entries dismiss it before acting, so
        // the dismiss listener restores the window alpha first.
        editorPop = new PopupWindow();
        View convertView = LayoutInflater.from(this).inflate(R.layout.pop_resume_editor, null);
        TextView tvModifyResume = (TextView) convertView.findViewById(R.id.tv_modify_resume);
        TextView tvDeleteResume = (TextView) convertView.findViewById(R.id.tv_delete_resume);
        tvDeleteResume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editorPop.dismiss();
                // The editor's dismissal resets the alpha to 1, and popDeleteResume then dims it
                // again to 0.3.
                popDeleteResume();
            }
        });
        tvModifyResume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editorPop.dismiss();
                Intent intent = new Intent(ResumeDetailActivity.this, ModifyResumeActivity.class);
                intent.putExtra("resumeId", resumeId);
                // Request code 88 is matched in onActivityResult, where result 89 triggers a
                // reload.
                startActivityForResult(intent, 88);
            }
        });
        editorPop.setContentView(convertView);
        // 设置宽度
        editorPop.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置高度
        editorPop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The transparent background, together with setOutsideTouchable(true), lets a tap outside
        // the popup dismiss it.
        editorPop.setBackgroundDrawable(new ColorDrawable(0));
        editorPop.setTouchable(true);
        editorPop.setOutsideTouchable(true);
        // Dims the activity window to 70% while the menu is open.
        backgroundAlpha(0.7f);
        editorPop.setFocusable(true);
        editorPop.showAsDropDown(findViewById(R.id.tv_editor), 0, 0);
        // Restores full window opacity however the popup is closed.
        editorPop.setOnDismissListener(new poponDismissListener());
    }

    /**
     * 删除弹窗
     */
    public void popDeleteResume() {
        // Reuses the cancel-order popup layout. The content line is hidden and the title and
        // button text are replaced for deletion.
        popDelete = new PopupWindow();
        // 获取自定义布局文件的视图
        View convertView = LayoutInflater.from(this).inflate(R.layout.pop_employer_cancel_order, null);
        ImageView ivEmployerCancel = (ImageView) convertView.findViewById(R.id.iv_employer_cancel);
        TextView tvPromptTitle = (TextView) convertView.findViewById(R.id.tv_prompt_title);
        TextView tvPromptContent = (TextView) convertView.findViewById(R.id.tv_prompt_content);
        EditText edtInputReason = (EditText) convertView.findViewById(R.id.edt_input_reason);
        Button btnConfirm = (Button) convertView.findViewById(R.id.btn_confirm);
        TextView tvCancel = (TextView) convertView.findViewById(R.id.tv_cancel);
        tvPromptContent.setVisibility(View.GONE);
        tvPromptTitle.setText("您确定删除简历吗？");
        btnConfirm.setText("确定删除");
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popDelete.dismiss();
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete request is sent and the popup is closed right away; the outcome
                // arrives in deleteResumeSuccess or deleteResumeFailed.
                resumePresenter.deleteMyResume(resumeId);
                popDelete.dismiss();

            }
        });
        popDelete.setContentView(convertView);
        // The fixed width of 310 dp is converted to pixels, and the height follows the content.
        popDelete.setWidth(MyApplication.getPxFromDp(310));
        popDelete.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗口的背景
        popDelete.setBackgroundDrawable(new ColorDrawable(00000000));
        popDelete.setTouchable(true);
        popDelete.setOutsideTouchable(true);
        popDelete.setAnimationStyle(R.style.style_down_to_up_animation);
        // The confirmation popup dims the window more (0.3) than the editor menu does (0.7).
        backgroundAlpha(0.3f);
        popDelete.setFocusable(true);
        // The popup is centered over the resume layout, not anchored to a button.
        popDelete.showAtLocation(findViewById(R.id.ll_resume_detail), Gravity.CENTER, 0, 0);
        popDelete.setOnDismissListener(new poponDismissListener());
    }

    // 设置屏幕背景透明效果
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    // popuwindow消失监听
    class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            // 设置背景颜色变亮
            backgroundAlpha(1f);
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
     * Part of ResumeView; this screen uses only the detail and delete callbacks, so this and the
     * other callbacks with empty bodies do nothing.
     */
    @Override
    public void getResumeListDataSuccess(ResumeListBean resumeListBean) {

    }

    @Override
    public void getResumeListDataFailed(String msg) {

    }

    @Override
    public void getResumeDetailSuccess(ResumeDetailBean resumeDetailBean) {
        // A null status shows "未设置"; otherwise the status name is followed by "简历".
        if (resumeDetailBean.getData().getStatus() != null) {
            tvResumeType.setText(resumeDetailBean.getData().getStatus().getName() + "简历");
        } else {
            tvResumeType.setText("未设置");
        }
        tvResumeCreateTime.setText("创建时间：" + resumeDetailBean.getData().getCreateTime());
        // The head image loads only for a non-null, non-empty URL; otherwise the image view keeps
        // what the layout gives it.
        if (resumeDetailBean.getData().getHeadImage() != null && !"".equals(resumeDetailBean.getData().getHeadImage())) {
            glideUtil.attach(ivUserHeadIcon).loadRectangleWithNull(resumeDetailBean.getData().getHeadImage(), this);
        }
        tvUserName.setText("姓名：" + resumeDetailBean.getData().getName());
        // A sex value of 1 shows male and any other value shows female. A null sex leaves the view
        // untouched, so the age is not shown either.
        if (resumeDetailBean.getData().getSex() != null) {
            if (resumeDetailBean.getData().getSex().getValue() == 1) {
                tvUserSexAge.setText("性别：男" + "   " + resumeDetailBean.getData().getAge() + "岁");
            } else {
                tvUserSexAge.setText("性别：女" + "   " + resumeDetailBean.getData().getAge() + "岁");
            }
        }

        // Education, work years and phone are joined with " | ". Java string concatenation prints
        // any null field as "null".
        tvUserEduYearPhone.setText(resumeDetailBean.getData().getEduLevel() + "  |  " + resumeDetailBean.getData().getWorkYear() + "  |  " + resumeDetailBean.getData().getPhone());
        tvWechatNumber.setText("微信号 " + resumeDetailBean.getData().getWeChat());
        tvPositiveSend.setText("主动投递：" + resumeDetailBean.getData().getDeliverNum());
        tvLookNum.setText("被查看：" + resumeDetailBean.getData().getLockNum());
        tvHopeWork.setText(resumeDetailBean.getData().getPosition());
        tvHopeSalary.setText(resumeDetailBean.getData().getSalary());
        tvHopeArea.setText(resumeDetailBean.getData().getArea());
        tvWorkExperience.setText(resumeDetailBean.getData().getWorkExperience());
        tvEducationExperience.setText(resumeDetailBean.getData().getEduExperience());
        tvPersonalComment.setText(resumeDetailBean.getData().getComment());
        // Images come as one comma-separated string, so "a.jpg,b.jpg" becomes a two-item list for
        // the grid adapter.
        if (resumeDetailBean.getData().getImages() != null && !"".equals(resumeDetailBean.getData().getImages())) {
            LaborWorkPicAdapter laborWorkPicAdapter = new LaborWorkPicAdapter(this, Arrays.asList(resumeDetailBean.getData().getImages().split(",")));
            mgvPersonalLifePic.setAdapter(laborWorkPicAdapter);
        }
        // Only null is checked here; splitting an empty string yields a single empty entry, so the
        // grid still gets one item.
        if (resumeDetailBean.getData().getCertificate() != null) {
            LaborWorkPicAdapter laborWorkPicAdapter = new LaborWorkPicAdapter(this, Arrays.asList(resumeDetailBean.getData().getCertificate().split(",")));
            mgvCertificatePic.setAdapter(laborWorkPicAdapter);
        }

    }

    @Override
    public void getResumeDetailFailed(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(msg);
        }
    }

    /**
     * Result code 106 tells the calling screen that this resume was deleted.
     */
    @Override
    public void deleteResumeSuccess(String msg) {
        ToastUtil.showToast(msg);
        setResult(106);
        finish();
    }

    @Override
    public void deleteResumeFailed(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(msg);

        }
    }

    @Override
    public void getQZConfigDataSuccess(QZConfigBean mQzConfigBean) {

    }

    @Override
    public void getQZConfigDataFailed(String msg) {

    }

    @Override
    public void firstCreateResumeSuccess(FirstCreateResumeBean firstCreateResumeBean) {

    }

    @Override
    public void firstCreateResumeFailed(String message) {

    }

    @Override
    public void secondCreateResumeSuccess(FirstCreateResumeBean firstCreateResumeBean) {

    }

    @Override
    public void secondCreateResumeFailed(String message) {

    }

    @Override
    public void updateSinglePicSuccess(String images) {

    }

    @Override
    public void updateSinglePicFailed(String msg) {

    }

    @Override
    public void updateImagesSuccess(String images) {

    }

    @Override
    public void updateImagesFailed(String msg) {

    }

    @Override
    public void editorResumeSuccess(String msg) {

    }

    @Override
    public void editorResumeFailed(String msg) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when ModifyResumeActivity, started with request 88, returns result 89; any
        // other return leaves the shown detail as it was.
        if (requestCode == 88 && resultCode == 89) {
            resumePresenter.getResumeDetail(resumeId);
        }
    }
}
