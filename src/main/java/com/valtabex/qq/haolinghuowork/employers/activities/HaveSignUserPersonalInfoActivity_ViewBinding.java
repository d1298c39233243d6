/*
 * Binds HaveSignUserPersonalInfoActivity's annotated fields and click handlers for ButterKnife.
 * The constructor finds each view by id under the given root and assigns it to the matching field
 * on the target. It also routes clicks on the back and bottom-bar views to onViewClicked. unbind
 * reverses this by nulling the fields and removing the two listeners, and it may run only once.
 */
package com.valtabex.qq.haolinghuowork.employers.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.ui.widgets.MyGridView;

public class HaveSignUserPersonalInfoActivity_ViewBinding implements Unbinder {
  private HaveSignUserPersonalInfoActivity target;

  /**
   * These two views are kept only so unbind can remove their click listeners.
   */
  private View ivBackView;

  private View llBottomLaborView;

  @UiThread
  public HaveSignUserPersonalInfoActivity_ViewBinding(
      HaveSignUserPersonalInfoActivity target) {
    // Without an explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HaveSignUserPersonalInfoActivity_ViewBinding(
      final HaveSignUserPersonalInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has a different type. The
    // description string names the field in that error.
    View view;
    target.cbCollectUser = Utils.findRequiredViewAsType(source, R.id.cb_collect_user, "field 'cbCollectUser'", CheckBox.class);
    target.tvJoinTime = Utils.findRequiredViewAsType(source, R.id.tv_join_time, "field 'tvJoinTime'", TextView.class);
    target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'tvRealName'", TextView.class);
    target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'ivUserIcon'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvAgeSex = Utils.findRequiredViewAsType(source, R.id.tv_age_sex, "field 'tvAgeSex'", TextView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvEvaluationScore = Utils.findRequiredViewAsType(source, R.id.tv_evaluation_score, "field 'tvEvaluationScore'", TextView.class);
    target.tvCreditScore = Utils.findRequiredViewAsType(source, R.id.tv_credit_score, "field 'tvCreditScore'", TextView.class);
    target.rvHistoryEvaluation = Utils.findRequiredViewAsType(source, R.id.rv_history_evaluation, "field 'rvHistoryEvaluation'", RecyclerView.class);
    target.llDefaultPage = Utils.findRequiredViewAsType(source, R.id.ll_default_page, "field 'llDefaultPage'", LinearLayout.class);
    target.tvWeightHeight = Utils.findRequiredViewAsType(source, R.id.tv_weight_height, "field 'tvWeightHeight'", TextView.class);
    target.mgvLaborPeoplePic = Utils.findRequiredViewAsType(source, R.id.mgv_labor_people_pic, "field 'mgvLaborPeoplePic'", MyGridView.class);
    target.rbLaborPeoplePic = Utils.findRequiredViewAsType(source, R.id.rb_labor_people_pic, "field 'rbLaborPeoplePic'", RadioButton.class);
    target.rbLaborPeopleEvaluation = Utils.findRequiredViewAsType(source, R.id.rb_labor_people_evaluation, "field 'rbLaborPeopleEvaluation'", RadioButton.class);
    target.rgLaborPeople = Utils.findRequiredViewAsType(source, R.id.rg_labor_people, "field 'rgLaborPeople'", RadioGroup.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // DebouncingOnClickListener ignores a click arriving too soon after another. Both views share
    // onViewClicked, which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bottom_labor, "method 'onViewClicked'");
    llBottomLaborView = view;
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
    HaveSignUserPersonalInfoActivity target = this.target;
    // A second unbind throws because target was nulled by the first; clearing it before the fields
    // marks the binding as used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbCollectUser = null;
    target.tvJoinTime = null;
    target.tvRealName = null;
    target.ivUserIcon = null;
    target.tvUserName = null;
    target.tvAgeSex = null;
    target.tvUserPhone = null;
    target.tvOrderNum = null;
    target.tvEvaluationScore = null;
    target.tvCreditScore = null;
    target.rvHistoryEvaluation = null;
    target.llDefaultPage = null;
    target.tvWeightHeight = null;
    target.mgvLaborPeoplePic = null;
    target.rbLaborPeoplePic = null;
    target.rbLaborPeopleEvaluation = null;
    target.rgLaborPeople = null;
    target.tvNoData = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so these views no
    // longer reference it.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llBottomLaborView.setOnClickListener(null);
    llBottomLaborView = null;
  }
}
