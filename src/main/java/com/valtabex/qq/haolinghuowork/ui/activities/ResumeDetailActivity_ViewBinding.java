/*
 * Connects a ResumeDetailActivity to its views. The constructor looks up seventeen display views
 * by id and stores them in the activity's fields. It then attaches debounced click listeners to
 * the back, editor and find-job views, and all three forward to the activity's onViewClicked.
 * unbind reverses this by nulling the activity fields and detaching the listeners, and it may run
 * only once per binding.
 */
package com.valtabex.qq.haolinghuowork.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.ui.widgets.MyGridView;

public class ResumeDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and a null value here is how a second unbind call is detected.
     */
    private ResumeDetailActivity target;

    /**
     * These three fields hold the back, editor and find-job views, in the order the constructor
     * assigns them, so that unbind can detach their click listeners.
     */
    private View view2131231112;
    private View view2131231956;
    private View view2131230816;

    @UiThread
    public ResumeDetailActivity_ViewBinding(ResumeDetailActivity target) {
        // The decor view is the root of the whole window, so ids anywhere in the activity's
        // content are found; the content must already be set, or the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ResumeDetailActivity_ViewBinding(final ResumeDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view is not of the given
        // class, and the quoted text names the field in that error.
        target.tvResumeType = Utils.findRequiredViewAsType(source, R.id.tv_resume_type, "field 'tvResumeType'", TextView.class);
        target.tvResumeCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_resume_create_time, "field 'tvResumeCreateTime'", TextView.class);
        target.ivUserHeadIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_head_icon, "field 'ivUserHeadIcon'", ImageView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvUserSexAge = Utils.findRequiredViewAsType(source, R.id.tv_user_sex_age, "field 'tvUserSexAge'", TextView.class);
        target.tvUserEduYearPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_edu_year_phone, "field 'tvUserEduYearPhone'", TextView.class);
        target.tvWorkExperience = Utils.findRequiredViewAsType(source, R.id.tv_work_experience, "field 'tvWorkExperience'", TextView.class);
        target.tvEducationExperience = Utils.findRequiredViewAsType(source, R.id.tv_education_experience, "field 'tvEducationExperience'", TextView.class);
        target.tvPersonalComment = Utils.findRequiredViewAsType(source, R.id.tv_personal_comment, "field 'tvPersonalComment'", TextView.class);
        target.mgvPersonalLifePic = Utils.findRequiredViewAsType(source, R.id.mgv_personal_life_pic, "field 'mgvPersonalLifePic'", MyGridView.class);
        target.mgvCertificatePic = Utils.findRequiredViewAsType(source, R.id.mgv_certificate_pic, "field 'mgvCertificatePic'", MyGridView.class);
        target.tvHopeWork = Utils.findRequiredViewAsType(source, R.id.tv_hope_work, "field 'tvHopeWork'", TextView.class);
        target.tvHopeSalary = Utils.findRequiredViewAsType(source, R.id.tv_hope_salary, "field 'tvHopeSalary'", TextView.class);
        target.tvHopeArea = Utils.findRequiredViewAsType(source, R.id.tv_hope_area, "field 'tvHopeArea'", TextView.class);
        target.tvWechatNumber = Utils.findRequiredViewAsType(source, R.id.tv_wechat_number, "field 'tvWechatNumber'", TextView.class);
        target.tvPositiveSend = Utils.findRequiredViewAsType(source, R.id.tv_positive_send, "field 'tvPositiveSend'", TextView.class);
        target.tvLookNum = Utils.findRequiredViewAsType(source, R.id.tv_look_num, "field 'tvLookNum'", TextView.class);
        // findRequiredView throws when the id is absent; the one local variable is reused for each
        // clickable view after its reference is saved in a field.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view2131231112 = view;
        // ButterKnife's debouncing listener ignores further clicks until the current one has been
        // handled, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three listeners call the same method with the tapped view, so the activity
                // tells them apart by the view's id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_editor, "method 'onViewClicked'");
        view2131231956 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_go_to_find_job, "method 'onViewClicked'");
        view2131230816 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Read into a local first so the state check and the clearing below act on one value.
        ResumeDetailActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvResumeType = null;
        target.tvResumeCreateTime = null;
        target.ivUserHeadIcon = null;
        target.tvUserName = null;
        target.tvUserSexAge = null;
        target.tvUserEduYearPhone = null;
        target.tvWorkExperience = null;
        target.tvEducationExperience = null;
        target.tvPersonalComment = null;
        target.mgvPersonalLifePic = null;
        target.mgvCertificatePic = null;
        target.tvHopeWork = null;
        target.tvHopeSalary = null;
        target.tvHopeArea = null;
        target.tvWechatNumber = null;
        target.tvPositiveSend = null;
        target.tvLookNum = null;

        // Listeners are detached before the references are dropped, so the views no longer hold
        // the anonymous listeners that capture the activity.
        view2131231112.setOnClickListener(null);
        view2131231112 = null;
        view2131231956.setOnClickListener(null);
        view2131231956 = null;
        view2131230816.setOnClickListener(null);
        view2131230816 = null;
    }
}
