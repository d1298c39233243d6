/*
 * Connects the activity's annotated fields and click handler to the views in its layout. The
 * constructor looks up each required view by id under the given root, casts it and stores it in
 * the matching field. It then fits debounced click listeners on the back and call views, which
 * forward to onViewClicked, and keeps those two views so unbind can detach the listeners later.
 * unbind reverses all of this and can run only once per instance.
 */
package com.valtabex.qq.haolinghuowork.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.ui.widgets.MyGridView;

public class LaborPersonInfoDetailActivity_ViewBinding implements Unbinder {
  private LaborPersonInfoDetailActivity target;

  /**
   * Back view, kept only so unbind can remove its listener.
   */
  private View view2131231112;

  /**
   * Call view, kept for the same reason.
   */
  private View view2131231866;

  @UiThread
  public LaborPersonInfoDetailActivity_ViewBinding(LaborPersonInfoDetailActivity target) {
    // The window's decor view is used as the root, so every id is searched across the activity's
    // whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LaborPersonInfoDetailActivity_ViewBinding(final LaborPersonInfoDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field when the id is missing or the view has a
    // different type, so the layout must contain every one of these views.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvJoinTime = Utils.findRequiredViewAsType(source, R.id.tv_join_time, "field 'tvJoinTime'", TextView.class);
    target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'tvRealName'", TextView.class);
    target.ivLaborIcon = Utils.findRequiredViewAsType(source, R.id.iv_labor_icon, "field 'ivLaborIcon'", ImageView.class);
    target.tvWorkerTag = Utils.findRequiredViewAsType(source, R.id.tv_worker_tag, "field 'tvWorkerTag'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvEvaluationNum = Utils.findRequiredViewAsType(source, R.id.tv_evaluation_num, "field 'tvEvaluationNum'", TextView.class);
    target.tvCreditScore = Utils.findRequiredViewAsType(source, R.id.tv_credit_score, "field 'tvCreditScore'", TextView.class);
    target.rbLaborPeoplePic = Utils.findRequiredViewAsType(source, R.id.rb_labor_people_pic, "field 'rbLaborPeoplePic'", RadioButton.class);
    target.rbLaborPeopleEvaluation = Utils.findRequiredViewAsType(source, R.id.rb_labor_people_evaluation, "field 'rbLaborPeopleEvaluation'", RadioButton.class);
    target.rgLaborPeople = Utils.findRequiredViewAsType(source, R.id.rg_labor_people, "field 'rgLaborPeople'", RadioGroup.class);
    target.mgvLaborPeoplePic = Utils.findRequiredViewAsType(source, R.id.mgv_labor_people_pic, "field 'mgvLaborPeoplePic'", MyGridView.class);
    target.rvLaborPeopleEvaluation = Utils.findRequiredViewAsType(source, R.id.rv_labor_people_evaluation, "field 'rvLaborPeopleEvaluation'", RecyclerView.class);
    target.tvWorkerName = Utils.findRequiredViewAsType(source, R.id.tv_worker_name, "field 'tvWorkerName'", TextView.class);
    target.tvWorkerSexAge = Utils.findRequiredViewAsType(source, R.id.tv_worker_sex_age, "field 'tvWorkerSexAge'", TextView.class);
    target.tvOldTeacher = Utils.findRequiredViewAsType(source, R.id.tv_old_teacher, "field 'tvOldTeacher'", TextView.class);
    target.tvWorkerPhone = Utils.findRequiredViewAsType(source, R.id.tv_worker_phone, "field 'tvWorkerPhone'", TextView.class);
    target.tvSkills = Utils.findRequiredViewAsType(source, R.id.tv_skills, "field 'tvSkills'", TextView.class);
    target.tvServiceArea = Utils.findRequiredViewAsType(source, R.id.tv_service_area, "field 'tvServiceArea'", TextView.class);
    target.tvSkillsBooks = Utils.findRequiredViewAsType(source, R.id.tv_skills_books, "field 'tvSkillsBooks'", TextView.class);
    target.tvSelfComment = Utils.findRequiredViewAsType(source, R.id.tv_self_comment, "field 'tvSelfComment'", TextView.class);
    target.tvAreaDetail = Utils.findRequiredViewAsType(source, R.id.tv_area_detail, "field 'tvAreaDetail'", TextView.class);
    // An untyped lookup is enough here because only a click listener is attached.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131231112 = view;
    // The debouncing listener drops a repeat click that arrives before the earlier one has been
    // handled. It passes the tapped view on so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_call_labor, "method 'onViewClicked'");
    view2131231866 = view;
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
    // The target is cleared before any field, so a second unbind finds null and throws
    // IllegalStateException instead of touching already-cleared fields.
    LaborPersonInfoDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views.
    target.tvTitle = null;
    target.tvJoinTime = null;
    target.tvRealName = null;
    target.ivLaborIcon = null;
    target.tvWorkerTag = null;
    target.tvOrderNum = null;
    target.tvEvaluationNum = null;
    target.tvCreditScore = null;
    target.rbLaborPeoplePic = null;
    target.rbLaborPeopleEvaluation = null;
    target.rgLaborPeople = null;
    target.mgvLaborPeoplePic = null;
    target.rvLaborPeopleEvaluation = null;
    target.tvWorkerName = null;
    target.tvWorkerSexAge = null;
    target.tvOldTeacher = null;
    target.tvWorkerPhone = null;
    target.tvSkills = null;
    target.tvServiceArea = null;
    target.tvSkillsBooks = null;
    target.tvSelfComment = null;
    target.tvAreaDetail = null;

    // Removing the listeners means the views no longer hold the activity through the anonymous
    // listener classes.
    view2131231112.setOnClickListener(null);
    view2131231112 = null;
    view2131231866.setOnClickListener(null);
    view2131231866 = null;
  }
}
