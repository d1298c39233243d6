/*
 * Attaches the task-release screen's views to fields of TaskReleaseActivity and sends clicks on
 * eleven of those views to the activity's single onViewClicked method. The second constructor
 * looks up each view by resource id under a root view and casts it to the field's type. For each
 * clickable view it also keeps a private reference and installs a listener. unbind reverses this:
 * it nulls every field it filled on the activity, detaches each stored listener and drops the
 * target, so it works only once per binding object. The layout must already be in place when the
 * binding is built, because every lookup is mandatory.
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
import com.valtabex.qq.haolinghuowork.ui.widgets.MyGridView;

public class TaskReleaseActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets this to null, and a null value here is how a
   * second unbind call is detected.
   */
  private TaskReleaseActivity target;

  /**
   * These private fields hold the exact views that received listeners, so unbind can detach them
   * without reading the activity's fields, which it has already cleared by then.
   */
  private View tvSelectHeightView;
  private View tvSelectAgeView;
  private View tvSelectStartTimeView;
  private View tvSelectEndTimeView;
  private View tvSelectWorkPlaceView;
  private View btnReleaseView;
  private View tvSelectHourAmStartTimeView;
  private View tvSelectHourPmStartTimeView;
  private View tvSelectWorkSexView;
  private View tvSelectWorkTypeView;
  /**
   * The back icon has no matching activity field, so this is the only reference through which its
   * listener can be removed.
   */
  private View ivBackView;

  @UiThread
  public TaskReleaseActivity_ViewBinding(TaskReleaseActivity target) {
    // Uses the activity window's decor view as the search root, so each id is searched across the
    // whole window. If the content view is not set yet, the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskReleaseActivity_ViewBinding(final TaskReleaseActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType combines the required lookup and the cast in one call, for views that
    // get a field but no listener.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rbJzReleaseDay = Utils.findRequiredViewAsType(source, R.id.rb_jz_release_day, "field 'rbJzReleaseDay'", RadioButton.class);
    target.rbJzReleaseWeek = Utils.findRequiredViewAsType(source, R.id.rb_jz_release_week, "field 'rbJzReleaseWeek'", RadioButton.class);
    target.rbJzReleaseHour = Utils.findRequiredViewAsType(source, R.id.rb_jz_release_hour, "field 'rbJzReleaseHour'", RadioButton.class);
    target.rbJzReleaseDiy = Utils.findRequiredViewAsType(source, R.id.rb_jz_release_diy, "field 'rbJzReleaseDiy'", RadioButton.class);
    target.rgJzRelease = Utils.findRequiredViewAsType(source, R.id.rg_jz_release, "field 'rgJzRelease'", RadioGroup.class);
    target.edtInputWorkName = Utils.findRequiredViewAsType(source, R.id.edt_input_work_name, "field 'edtInputWorkName'", EditText.class);
    target.edtInputWorkNum = Utils.findRequiredViewAsType(source, R.id.edt_input_work_num, "field 'edtInputWorkNum'", EditText.class);
    target.rbNoRequire = Utils.findRequiredViewAsType(source, R.id.rb_no_require, "field 'rbNoRequire'", RadioButton.class);
    target.rbHaveRequire = Utils.findRequiredViewAsType(source, R.id.rb_have_require, "field 'rbHaveRequire'", RadioButton.class);
    target.rgRequire = Utils.findRequiredViewAsType(source, R.id.rg_require, "field 'rgRequire'", RadioGroup.class);
    // Reused temporary for the clickable views. Each is first found untyped so that the same
    // instance can be cast into the activity field, stored privately and given a listener.
    View view;
    // The description names both the field and the method, because this view is both assigned and
    // wired for clicks. A missing id would report both uses.
    view = Utils.findRequiredView(source, R.id.tv_select_height, "field 'tvSelectHeight' and method 'onViewClicked'");
    target.tvSelectHeight = Utils.castView(view, R.id.tv_select_height, "field 'tvSelectHeight'", TextView.class);
    tvSelectHeightView = view;
    // DebouncingOnClickListener ignores a click that arrives before clicking is re-enabled on the
    // main thread's next pass, so a double tap reaches onViewClicked once. Every listener here
    // passes the clicked view to the same method, so the activity must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_age, "field 'tvSelectAge' and method 'onViewClicked'");
    target.tvSelectAge = Utils.castView(view, R.id.tv_select_age, "field 'tvSelectAge'", TextView.class);
    tvSelectAgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llRequire = Utils.findRequiredViewAsType(source, R.id.ll_require, "field 'llRequire'", LinearLayout.class);
    target.tvMoneyUnit = Utils.findRequiredViewAsType(source, R.id.tv_money_unit, "field 'tvMoneyUnit'", TextView.class);
    target.edtInputPersonalMoney = Utils.findRequiredViewAsType(source, R.id.edt_input_personal_money, "field 'edtInputPersonalMoney'", EditText.class);
    // Start and end time selectors share the handler too. Swapping their ids in the layout would
    // swap which field each one fills, while clicks still reach the same method.
    view = Utils.findRequiredView(source, R.id.tv_select_start_time, "field 'tvSelectStartTime' and method 'onViewClicked'");
    target.tvSelectStartTime = Utils.castView(view, R.id.tv_select_start_time, "field 'tvSelectStartTime'", TextView.class);
    tvSelectStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_end_time, "field 'tvSelectEndTime' and method 'onViewClicked'");
    target.tvSelectEndTime = Utils.castView(view, R.id.tv_select_end_time, "field 'tvSelectEndTime'", TextView.class);
    tvSelectEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPlatformInfoMoney = Utils.findRequiredViewAsType(source, R.id.tv_platform_info_money, "field 'tvPlatformInfoMoney'", TextView.class);
    target.edtInputCarMoney = Utils.findRequiredViewAsType(source, R.id.edt_input_car_money, "field 'edtInputCarMoney'", EditText.class);
    target.rlCarSubsidies = Utils.findRequiredViewAsType(source, R.id.rl_car_subsidies, "field 'rlCarSubsidies'", RelativeLayout.class);
    // Bound as a plain View with no cast, so any view class in the layout is accepted for this id.
    target.vCarSubsidies = Utils.findRequiredView(source, R.id.v_car_subsidies, "field 'vCarSubsidies'");
    target.edtInputContactName = Utils.findRequiredViewAsType(source, R.id.edt_input_contact_name, "field 'edtInputContactName'", EditText.class);
    target.edtInputContactPhone = Utils.findRequiredViewAsType(source, R.id.edt_input_contact_phone, "field 'edtInputContactPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_select_work_place, "field 'tvSelectWorkPlace' and method 'onViewClicked'");
    target.tvSelectWorkPlace = Utils.castView(view, R.id.tv_select_work_place, "field 'tvSelectWorkPlace'", TextView.class);
    tvSelectWorkPlaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtInputWelfare = Utils.findRequiredViewAsType(source, R.id.edt_input_welfare, "field 'edtInputWelfare'", EditText.class);
    target.edtInputWorkDesc = Utils.findRequiredViewAsType(source, R.id.edt_input_work_desc, "field 'edtInputWorkDesc'", EditText.class);
    // The release button is cast to Button rather than TextView. A layout that declares it as
    // another widget class would fail here.
    view = Utils.findRequiredView(source, R.id.btn_release, "field 'btnRelease' and method 'onViewClicked'");
    target.btnRelease = Utils.castView(view, R.id.btn_release, "field 'btnRelease'", Button.class);
    btnReleaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rbNoDifferent = Utils.findRequiredViewAsType(source, R.id.rb_no_different, "field 'rbNoDifferent'", RadioButton.class);
    target.rbDifferent = Utils.findRequiredViewAsType(source, R.id.rb_different, "field 'rbDifferent'", RadioButton.class);
    target.rgHourDifferent = Utils.findRequiredViewAsType(source, R.id.rg_hour_different, "field 'rgHourDifferent'", RadioGroup.class);
    target.rlHourWork = Utils.findRequiredViewAsType(source, R.id.rl_hour_work, "field 'rlHourWork'", RelativeLayout.class);
    // The morning and afternoon start-time selectors are bound separately, each with its own
    // stored view and listener, so unbind must clear both.
    view = Utils.findRequiredView(source, R.id.tv_select_hour_am_start_time, "field 'tvSelectHourAmStartTime' and method 'onViewClicked'");
    target.tvSelectHourAmStartTime = Utils.castView(view, R.id.tv_select_hour_am_start_time, "field 'tvSelectHourAmStartTime'", TextView.class);
    tvSelectHourAmStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtInputAmWorkTime = Utils.findRequiredViewAsType(source, R.id.edt_input_am_work_time, "field 'edtInputAmWorkTime'", EditText.class);
    target.edtInputAmWorkerNum = Utils.findRequiredViewAsType(source, R.id.edt_input_am_worker_num, "field 'edtInputAmWorkerNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_select_hour_pm_start_time, "field 'tvSelectHourPmStartTime' and method 'onViewClicked'");
    target.tvSelectHourPmStartTime = Utils.castView(view, R.id.tv_select_hour_pm_start_time, "field 'tvSelectHourPmStartTime'", TextView.class);
    tvSelectHourPmStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtInputPmWorkTime = Utils.findRequiredViewAsType(source, R.id.edt_input_pm_work_time, "field 'edtInputPmWorkTime'", EditText.class);
    target.edtInputPmWorkerNum = Utils.findRequiredViewAsType(source, R.id.edt_input_pm_worker_num, "field 'edtInputPmWorkerNum'", EditText.class);
    target.llDifferentHideShow = Utils.findRequiredViewAsType(source, R.id.ll_different_hide_show, "field 'llDifferentHideShow'", LinearLayout.class);
    target.vLineStartTime = Utils.findRequiredView(source, R.id.v_line_start_time, "field 'vLineStartTime'");
    target.edtInputHourWorkTime = Utils.findRequiredViewAsType(source, R.id.edt_input_hour_work_time, "field 'edtInputHourWorkTime'", EditText.class);
    target.rlHourWorkTime = Utils.findRequiredViewAsType(source, R.id.rl_hour_work_time, "field 'rlHourWorkTime'", RelativeLayout.class);
    target.rlEndTime = Utils.findRequiredViewAsType(source, R.id.rl_end_time, "field 'rlEndTime'", RelativeLayout.class);
    target.vLineEndTime = Utils.findRequiredView(source, R.id.v_line_end_time, "field 'vLineEndTime'");
    target.vLineWeekDiy = Utils.findRequiredView(source, R.id.v_line_week_diy, "field 'vLineWeekDiy'");
    target.edtInputDoneSubsidies = Utils.findRequiredViewAsType(source, R.id.edt_input_done_subsidies, "field 'edtInputDoneSubsidies'", EditText.class);
    target.rlDoneSubsidies = Utils.findRequiredViewAsType(source, R.id.rl_done_subsidies, "field 'rlDoneSubsidies'", RelativeLayout.class);
    target.rlPeopleNum = Utils.findRequiredViewAsType(source, R.id.rl_people_num, "field 'rlPeopleNum'", RelativeLayout.class);
    target.vLinePeopleNum = Utils.findRequiredView(source, R.id.v_line_people_num, "field 'vLinePeopleNum'");
    target.rlStartTime = Utils.findRequiredViewAsType(source, R.id.rl_start_time, "field 'rlStartTime'", RelativeLayout.class);
    // The sex and work-type selectors follow the same pattern: cast into the activity field, kept
    // privately, then given the shared click handler.
    view = Utils.findRequiredView(source, R.id.tv_select_work_sex, "field 'tvSelectWorkSex' and method 'onViewClicked'");
    target.tvSelectWorkSex = Utils.castView(view, R.id.tv_select_work_sex, "field 'tvSelectWorkSex'", TextView.class);
    tvSelectWorkSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_work_type, "field 'tvSelectWorkType' and method 'onViewClicked'");
    target.tvSelectWorkType = Utils.castView(view, R.id.tv_select_work_type, "field 'tvSelectWorkType'", TextView.class);
    tvSelectWorkTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlDiyDays = Utils.findRequiredViewAsType(source, R.id.rl_diy_days, "field 'rlDiyDays'", RelativeLayout.class);
    target.tvDiyWorkDays = Utils.findRequiredViewAsType(source, R.id.tv_diy_work_days, "field 'tvDiyWorkDays'", TextView.class);
    target.vLineDay = Utils.findRequiredView(source, R.id.v_line_day, "field 'vLineDay'");
    // The grid must be the project's MyGridView widget, because the cast checks for that exact
    // type or a subclass.
    target.mgvJzWorkPic = Utils.findRequiredViewAsType(source, R.id.mgv_jz_work_pic, "field 'mgvJzWorkPic'", MyGridView.class);
    target.edtInputCompanyName = Utils.findRequiredViewAsType(source, R.id.edt_input_company_name, "field 'edtInputCompanyName'", EditText.class);
    // The back icon is only found, never cast or assigned to the activity, so its description
    // mentions just the method.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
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
    // The target is read into a local and the field is cleared before any work, so the object is
    // already marked unbound while the fields are being nulled.
    TaskReleaseActivity target = this.target;
    // A second call finds target null and throws IllegalStateException instead of silently
    // repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these references releases the activity's hold on the view hierarchy. Any later use
    // of these fields inside the activity sees null, so activity code must not touch them after
    // unbind.
    target.tvTitle = null;
    target.rbJzReleaseDay = null;
    target.rbJzReleaseWeek = null;
    target.rbJzReleaseHour = null;
    target.rbJzReleaseDiy = null;
    target.rgJzRelease = null;
    target.edtInputWorkName = null;
    target.edtInputWorkNum = null;
    target.rbNoRequire = null;
    target.rbHaveRequire = null;
    target.rgRequire = null;
    target.tvSelectHeight = null;
    target.tvSelectAge = null;
    target.llRequire = null;
    target.tvMoneyUnit = null;
    target.edtInputPersonalMoney = null;
    target.tvSelectStartTime = null;
    target.tvSelectEndTime = null;
    target.tvPlatformInfoMoney = null;
    target.edtInputCarMoney = null;
    target.rlCarSubsidies = null;
    target.vCarSubsidies = null;
    target.edtInputContactName = null;
    target.edtInputContactPhone = null;
    target.tvSelectWorkPlace = null;
    target.edtInputWelfare = null;
    target.edtInputWorkDesc = null;
    target.btnRelease = null;
    target.rbNoDifferent = null;
    target.rbDifferent = null;
    target.rgHourDifferent = null;
    target.rlHourWork = null;
    target.tvSelectHourAmStartTime = null;
    target.edtInputAmWorkTime = null;
    target.edtInputAmWorkerNum = null;
    target.tvSelectHourPmStartTime = null;
    target.edtInputPmWorkTime = null;
    target.edtInputPmWorkerNum = null;
    target.llDifferentHideShow = null;
    target.vLineStartTime = null;
    target.edtInputHourWorkTime = null;
    target.rlHourWorkTime = null;
    target.rlEndTime = null;
    target.vLineEndTime = null;
    target.vLineWeekDiy = null;
    target.edtInputDoneSubsidies = null;
    target.rlDoneSubsidies = null;
    target.rlPeopleNum = null;
    target.vLinePeopleNum = null;
    target.rlStartTime = null;
    target.tvSelectWorkSex = null;
    target.tvSelectWorkType = null;
    target.rlDiyDays = null;
    target.tvDiyWorkDays = null;
    target.vLineDay = null;
    target.mgvJzWorkPic = null;
    target.edtInputCompanyName = null;

    // Each listener captures the activity, so a view that outlives the binding would otherwise
    // keep calling into it. Once removed, clicks on these views do nothing.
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
    tvSelectHourAmStartTimeView.setOnClickListener(null);
    tvSelectHourAmStartTimeView = null;
    tvSelectHourPmStartTimeView.setOnClickListener(null);
    tvSelectHourPmStartTimeView = null;
    tvSelectWorkSexView.setOnClickListener(null);
    tvSelectWorkSexView = null;
    tvSelectWorkTypeView.setOnClickListener(null);
    tvSelectWorkTypeView = null;
    // Cleared last. Because the back icon has no activity field, this is the only step that undoes
    // its binding.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
