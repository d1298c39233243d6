/*
 * Connects ModifyResumeActivity to its layout. The constructor looks up each required view by id,
 * stores the typed ones in the activity's fields, and gives eleven views a debouncing click
 * listener that forwards to the activity's onViewClicked. Each clickable view is also kept in a
 * field of this class, because unbind must later remove its listener. Unbind then clears those
 * listeners and every bound field on the activity. A binding works once: after unbind the target
 * is null, and a second unbind throws.
 */
package com.valtabex.qq.haolinghuowork.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.ui.widgets.MyGridView;

import de.hdodenhof.circleimageview.CircleImageView;

public class ModifyResumeActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. It is set in the constructor and cleared by unbind, which uses its null
     * state to detect a repeated call.
     */
    private ModifyResumeActivity target;

    /**
     * Each of these fields holds one clickable view so that unbind can detach its listener. Views
     * bound only for a method, such as the back button, have no field on the activity and are
     * reachable only through these.
     */
    private View view2131230896;
    private View view2131232154;
    private View view2131232355;
    private View view2131231112;
    private View view2131231226;
    private View view2131231255;
    private View view2131231370;
    private View view2131231590;
    private View view2131231589;
    private View view2131231588;
    private View view2131230847;

    @UiThread
    public ModifyResumeActivity_ViewBinding(ModifyResumeActivity target) {
        // For an activity, the window's decor view is the root searched for every id, so the
        // content layout must already be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ModifyResumeActivity_ViewBinding(final ModifyResumeActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws an exception naming the field if the id is absent or the view is not
        // of the given class. A layout missing any of these views therefore stops binding at that
        // point.
        target.rlModifyResume = Utils.findRequiredViewAsType(source, R.id.rl_modify_resume, "field 'rlModifyResume'", RelativeLayout.class);
        target.edtInputName = Utils.findRequiredViewAsType(source, R.id.edt_input_name, "field 'edtInputName'", EditText.class);
        target.rbBoy = Utils.findRequiredViewAsType(source, R.id.rb_boy, "field 'rbBoy'", RadioButton.class);
        target.rbGirl = Utils.findRequiredViewAsType(source, R.id.rb_girl, "field 'rbGirl'", RadioButton.class);
        target.rgSelectSex = Utils.findRequiredViewAsType(source, R.id.rg_select_sex, "field 'rgSelectSex'", RadioGroup.class);
        target.edtInputPhone = Utils.findRequiredViewAsType(source, R.id.edt_input_phone, "field 'edtInputPhone'", EditText.class);
        target.edtInputWechatNumber = Utils.findRequiredViewAsType(source, R.id.edt_input_wechat_number, "field 'edtInputWechatNumber'", EditText.class);
        target.tvSelectBornDate = Utils.findRequiredViewAsType(source, R.id.tv_select_born_date, "field 'tvSelectBornDate'", TextView.class);
        target.tvSelectEducationBackground = Utils.findRequiredViewAsType(source, R.id.tv_select_education_background, "field 'tvSelectEducationBackground'", TextView.class);
        target.tvSelectWorkYears = Utils.findRequiredViewAsType(source, R.id.tv_select_work_years, "field 'tvSelectWorkYears'", TextView.class);
        // Views that are both a field and a click target are fetched as a plain View first and
        // then cast for the field, so the same object receives the listener below.
        view = Utils.findRequiredView(source, R.id.civ_user_head_icon, "field 'civUserHeadIcon' and method 'onViewClicked'");
        target.civUserHeadIcon = Utils.castView(view, R.id.civ_user_head_icon, "field 'civUserHeadIcon'", CircleImageView.class);
        view2131230896 = view;
        // DebouncingOnClickListener drops a click that arrives right after another one, so a rapid
        // double tap calls onViewClicked once. Every listener passes the tapped view, and the
        // activity tells the views apart by their id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvHopeWork = Utils.findRequiredViewAsType(source, R.id.tv_hope_work, "field 'tvHopeWork'", TextView.class);
        target.tvHopeSalary = Utils.findRequiredViewAsType(source, R.id.tv_hope_salary, "field 'tvHopeSalary'", TextView.class);
        target.tvHopeArea = Utils.findRequiredViewAsType(source, R.id.tv_hope_area, "field 'tvHopeArea'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_privacy, "field 'tvPrivacy' and method 'onViewClicked'");
        target.tvPrivacy = Utils.castView(view, R.id.tv_privacy, "field 'tvPrivacy'", TextView.class);
        view2131232154 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.edtInputWorkExperience = Utils.findRequiredViewAsType(source, R.id.edt_input_work_experience, "field 'edtInputWorkExperience'", EditText.class);
        target.edtInputEducationExperience = Utils.findRequiredViewAsType(source, R.id.edt_input_education_experience, "field 'edtInputEducationExperience'", EditText.class);
        target.edtInputPersonalComment = Utils.findRequiredViewAsType(source, R.id.edt_input_personal_comment, "field 'edtInputPersonalComment'", EditText.class);
        target.mgvLifePic = Utils.findRequiredViewAsType(source, R.id.mgv_life_pic, "field 'mgvLifePic'", MyGridView.class);
        view = Utils.findRequiredView(source, R.id.tv_to_perfect, "field 'tvToPerfect' and method 'onViewClicked'");
        target.tvToPerfect = Utils.castView(view, R.id.tv_to_perfect, "field 'tvToPerfect'", TextView.class);
        view2131232355 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The back button, the date, education, years and hope rows, and save are bound only for
        // clicks. Their description string names just the method because no field receives them.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view2131231112 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_born_date, "method 'onViewClicked'");
        view2131231226 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_education_background, "method 'onViewClicked'");
        view2131231255 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_work_years, "method 'onViewClicked'");
        view2131231370 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_hope_work, "method 'onViewClicked'");
        view2131231590 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_hope_salary, "method 'onViewClicked'");
        view2131231589 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_hope_area, "method 'onViewClicked'");
        view2131231588 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This is the last of the eleven listeners. Each one captures the final target parameter,
        // which is why unbind must remove them all.
        view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
        view2131230847 = view;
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
        ModifyResumeActivity target = this.target;
        // Guards against a second unbind. The target is nulled before any field is cleared, so any
        // later call trips this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields drops its references to the views. Activity code that
        // touches them after unbind sees null.
        target.rlModifyResume = null;
        target.edtInputName = null;
        target.rbBoy = null;
        target.rbGirl = null;
        target.rgSelectSex = null;
        target.edtInputPhone = null;
        target.edtInputWechatNumber = null;
        target.tvSelectBornDate = null;
        target.tvSelectEducationBackground = null;
        target.tvSelectWorkYears = null;
        target.civUserHeadIcon = null;
        target.tvHopeWork = null;
        target.tvHopeSalary = null;
        target.tvHopeArea = null;
        target.tvPrivacy = null;
        target.edtInputWorkExperience = null;
        target.edtInputEducationExperience = null;
        target.edtInputPersonalComment = null;
        target.mgvLifePic = null;
        target.tvToPerfect = null;

        // Each listener holds the activity through the captured target. Removing the listeners
        // keeps the views from referencing it after unbind.
        view2131230896.setOnClickListener(null);
        view2131230896 = null;
        view2131232154.setOnClickListener(null);
        view2131232154 = null;
        view2131232355.setOnClickListener(null);
        view2131232355 = null;
        view2131231112.setOnClickListener(null);
        view2131231112 = null;
        view2131231226.setOnClickListener(null);
        view2131231226 = null;
        view2131231255.setOnClickListener(null);
        view2131231255 = null;
        view2131231370.setOnClickListener(null);
        view2131231370 = null;
        view2131231590.setOnClickListener(null);
        view2131231590 = null;
        view2131231589.setOnClickListener(null);
        view2131231589 = null;
        view2131231588.setOnClickListener(null);
        view2131231588 = null;
        view2131230847.setOnClickListener(null);
        view2131230847 = null;
    }
}
