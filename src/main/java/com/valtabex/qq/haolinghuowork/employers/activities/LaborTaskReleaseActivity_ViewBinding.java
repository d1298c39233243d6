/*
 * Wires LaborTaskReleaseActivity's fields to views found by id under a source view. Clicks on nine
 * of those views are routed to target.onViewClicked through debounced listeners. The activity-only
 * constructor uses the window's decor view as the source, so ids are looked up across the whole
 * window. Each clickable view is also kept in a private field so that unbind can remove its
 * listener. unbind nulls every bound field on the target and may run only once.
 */
package com.valtabex.qq.haolinghuowork.employers.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.haolinghuowork.R;

public class LaborTaskReleaseActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind, which sets it to null; null therefore means the bindings are
   * already cleared.
   */
  private LaborTaskReleaseActivity target;

  /**
   * Clickable views are kept only so unbind can detach their listeners.
   */
  private View tvSelectWorkTypeView;
  private View tvSelectWorkSexView;
  private View tvSelectHeightView;
  private View tvSelectAgeView;
  private View tvSelectStartTimeView;
  private View tvSelectEndTimeView;
  private View tvSelectWorkPlaceView;
  private View btnReleaseView;
  private View ivBackView;

  @UiThread
  public LaborTaskReleaseActivity_ViewBinding(LaborTaskReleaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LaborTaskReleaseActivity_ViewBinding(final LaborTaskReleaseActivity target, View source) {
    this.target = target;

    // A single local is reused for each view that needs both a field and a click listener.
    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The description string goes into the exception thrown when the id is missing from the
    // source, which makes that failure easy to trace.
    view = Utils.findRequiredView(source, R.id.tv_select_work_type, "field 'tvSelectWorkType' and method 'onViewClicked'");
    // castView checks that the found view is a TextView, then assigns it. A layout that uses
    // another type for this id fails here, at bind time.
    target.tvSelectWorkType = Utils.castView(view, R.id.tv_select_work_type, "field 'tvSelectWorkType'", TextView.class);
    tvSelectWorkTypeView = view;
    // The debouncing listener drops rapid repeat clicks, then forwards the click to the shared
    // onViewClicked handler. That handler tells the views apart by the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.edtInputWorkName = Utils.findRequiredViewAsType(source, R.id.edt_input_work_name, "field 'edtInputWorkName'", EditText.class);
    target.edtInputWorkNum = Utils.findRequiredViewAsType(source, R.id.edt_input_work_num, "field 'edtInputWorkNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_select_work_sex, "field 'tvSelectWorkSex' and method 'onViewClicked'");
    target.tvSelectWorkSex = Utils.castView(view, R.id.tv_select_work_sex, "field 'tvSelectWorkSex'", TextView.class);
    tvSelectWorkSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The radio buttons and their group are bound as fields only; no listener is attached to them
    // here.
    target.rbNoRequire = Utils.findRequiredViewAsType(source, R.id.rb_no_require, "field 'rbNoRequire'", RadioButton.class);
    target.rbHaveRequire = Utils.findRequiredViewAsType(source, R.id.rb_have_require, "field 'rbHaveRequire'", RadioButton.class);
    target.rgRequire = Utils.findRequiredViewAsType(source, R.id.rg_require, "field 'rgRequire'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_select_height, "field 'tvSelectHeight' and method 'onViewClicked'");
    target.tvSelectHeight = Utils.castView(view, R.id.tv_select_height, "field 'tvSelectHeight'", TextView.class);
    tvSelectHeightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_age, "field 'tvSelectAge' and method 'onViewClicked'");
    target.tvSelectAge = Utils.castView(view, R.id.tv_select_age, "field 'tvSelectAge'", TextView.class);
    tvSelectAgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llRequire = Utils.findRequiredViewAsType(source, R.id.ll_require, "field 'llRequire'", LinearLayout.class);
    target.edtInputPersonalMoney = Utils.findRequiredViewAsType(source, R.id.edt_input_personal_money, "field 'edtInputPersonalMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_select_start_time, "field 'tvSelectStartTime' and method 'onViewClicked'");
    target.tvSelectStartTime = Utils.castView(view, R.id.tv_select_start_time, "field 'tvSelectStartTime'", TextView.class);
    tvSelectStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_end_time, "field 'tvSelectEndTime' and method 'onViewClicked'");
    target.tvSelectEndTime = Utils.castView(view, R.id.tv_select_end_time, "field 'tvSelectEndTime'", TextView.class);
    tvSelectEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvPlatformInfoMoney = Utils.findRequiredViewAsType(source, R.id.tv_platform_info_money, "field 'tvPlatformInfoMoney'", TextView.class);
    target.edtInputContactName = Utils.findRequiredViewAsType(source, R.id.edt_input_contact_name, "field 'edtInputContactName'", EditText.class);
    target.edtInputContactPhone = Utils.findRequiredViewAsType(source, R.id.edt_input_contact_phone, "field 'edtInputContactPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_select_work_place, "field 'tvSelectWorkPlace' and method 'onViewClicked'");
    target.tvSelectWorkPlace = Utils.castView(view, R.id.tv_select_work_place, "field 'tvSelectWorkPlace'", TextView.class);
    tvSelectWorkPlaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.edtInputSincerityGold = Utils.findRequiredViewAsType(source, R.id.edt_input_sincerity_gold, "field 'edtInputSincerityGold'", EditText.class);
    target.edtInputWorkDesc = Utils.findRequiredViewAsType(source, R.id.edt_input_work_desc, "field 'edtInputWorkDesc'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_release, "field 'btnRelease' and method 'onViewClicked'");
    target.btnRelease = Utils.castView(view, R.id.btn_release, "field 'btnRelease'", Button.class);
    btnReleaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rlDiyDays = Utils.findRequiredViewAsType(source, R.id.rl_diy_days, "field 'rlDiyDays'", RelativeLayout.class);
    target.tvDiyWorkDays = Utils.findRequiredViewAsType(source, R.id.tv_diy_work_days, "field 'tvDiyWorkDays'", TextView.class);
    // vLineDay is bound as a plain View, so no cast check is done.
    target.vLineDay = Utils.findRequiredView(source, R.id.v_line_day, "field 'vLineDay'");
    target.edtInputCompanyName = Utils.findRequiredViewAsType(source, R.id.edt_input_company_name, "field 'edtInputCompanyName'", EditText.class);
    // The back icon gets a click listener but no field on the target; only the private reference
    // keeps it for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LaborTaskReleaseActivity target = this.target;
    // A second call finds target already null and throws. Callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the guard above fires even if a later step
    // throws.
    this.target = null;

    // Nulling the fields stops the activity from holding onto its views after unbind.
    target.tvTitle = null;
    target.tvSelectWorkType = null;
    target.edtInputWorkName = null;
    target.edtInputWorkNum = null;
    target.tvSelectWorkSex = null;
    target.rbNoRequire = null;
    target.rbHaveRequire = null;
    target.rgRequire = null;
    target.tvSelectHeight = null;
    target.tvSelectAge = null;
    target.llRequire = null;
    target.edtInputPersonalMoney = null;
    target.tvSelectStartTime = null;
    target.tvSelectEndTime = null;
    target.tvPlatformInfoMoney = null;
    target.edtInputContactName = null;
    target.edtInputContactPhone = null;
    target.tvSelectWorkPlace = null;
    target.edtInputSincerityGold = null;
    target.edtInputWorkDesc = null;
    target.btnRelease = null;
    target.rlDiyDays = null;
    target.tvDiyWorkDays = null;
    target.vLineDay = null;
    target.edtInputCompanyName = null;

    // Removing each listener drops the view's reference to the anonymous listener, which itself
    // holds the target activity.
    tvSelectWorkTypeView.setOnClickListener(null);
    tvSelectWorkTypeView = null;
    tvSelectWorkSexView.setOnClickListener(null);
    tvSelectWorkSexView = null;
    tvSelectHeightView.setOnClickListener(null);
    tvSelectHeightView = null;
    tvSelectAgeView.setOnClickListener(null);
    tvSelectAgeView = null;
    tvSelectStartTimeView.setOnClickListener(null);
    tvSelectStartTimeView = null;
    tvSelectEndTimeView.setOnClickListener(null);
    tvSelectEndTimeView = null;
    tvSelectWorkPlaceView.setOnClickListener(null);
    tvSelectWorkPlaceView = null;
    btnReleaseView.setOnClickListener(null);
    btnReleaseView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
