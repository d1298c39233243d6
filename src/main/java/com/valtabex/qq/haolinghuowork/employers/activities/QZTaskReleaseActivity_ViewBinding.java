/*
 * Connects the views of a job-posting form layout to fields of QZTaskReleaseActivity and sends
 * clicks from fourteen views to the activity's single onViewClicked handler. The constructor looks
 * up each view by id under the source view. It casts each view to the type its field expects and
 * assigns it to the activity, and it keeps each clickable view in a private field here. unbind
 * reverses all of this once: it nulls the activity's fields, removes the click listeners and drops
 * the views this class holds.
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

/**
 * Holds one binding between a single activity instance and its views; the binding lasts from
 * construction until unbind.
 */
public class QZTaskReleaseActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set to null by unbind; unbind uses a null value here to detect a
   * binding that was already cleared.
   */
  private QZTaskReleaseActivity target;

  /**
   * Each clickable view is kept here only so unbind can remove its listener later. The last four
   * (back icon and the three rows) have no activity field, so this class is the only place they
   * are held.
   */
  private View tvSelectWorkTypeView;
  private View tvSelectWorkTagView;
  private View tvSelectBonusView;
  private View tvSelectWorkPlaceView;
  private View tvSelectEffectiveTimeView;
  private View btnReleaseView;
  private View tvSelectContractView;
  private View tvSelectShiftsView;
  private View tvSelectSecurityView;
  private View tvSelectAgeView;
  private View ivBackView;
  private View llWorkExperienceView;
  private View llEducationBackgroundView;
  private View llWorkSalaryRangeView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set. If it is not, the required-view lookups throw instead of returning null.
   */
  @UiThread
  public QZTaskReleaseActivity_ViewBinding(QZTaskReleaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QZTaskReleaseActivity_ViewBinding(final QZTaskReleaseActivity target, View source) {
    this.target = target;

    // Combines the id lookup and the type cast; the quoted description only appears in the
    // exception message when the view is missing or has the wrong type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // One local is reused for every clickable view, because it holds the untyped view between
    // lookup, cast, field storage and listener setup.
    View view;
    // Lookup and cast are split here because the untyped view is also needed for the listener
    // field. The description names both the field and the method, so an error message points at
    // both uses of the id.
    view = Utils.findRequiredView(source, R.id.tv_select_work_type, "field 'tvSelectWorkType' and method 'onViewClicked'");
    target.tvSelectWorkType = Utils.castView(view, R.id.tv_select_work_type, "field 'tvSelectWorkType'", TextView.class);
    tvSelectWorkTypeView = view;
    // A DebouncingOnClickListener drops a click that arrives before the previous debounced click
    // has been let through again. For example, a quick double tap on the release button normally
    // reaches the activity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same handler with the clicked view as its argument, so
        // the activity has to tell the sources apart from that view, for example by its id.
        target.onViewClicked(p0);
      }
    });
    target.edtInputWorkName = Utils.findRequiredViewAsType(source, R.id.edt_input_work_name, "field 'edtInputWorkName'", EditText.class);
    target.edtInputWorkNum = Utils.findRequiredViewAsType(source, R.id.edt_input_work_num, "field 'edtInputWorkNum'", EditText.class);
    target.tvPlatformInfoMoney = Utils.findRequiredViewAsType(source, R.id.tv_platform_info_money, "field 'tvPlatformInfoMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_work_tag, "field 'tvSelectWorkTag' and method 'onViewClicked'");
    target.tvSelectWorkTag = Utils.castView(view, R.id.tv_select_work_tag, "field 'tvSelectWorkTag'", TextView.class);
    tvSelectWorkTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSelectWorkExperience = Utils.findRequiredViewAsType(source, R.id.tv_select_work_experience, "field 'tvSelectWorkExperience'", TextView.class);
    target.tvSelectEducationBackground = Utils.findRequiredViewAsType(source, R.id.tv_select_education_background, "field 'tvSelectEducationBackground'", TextView.class);
    target.tvSelectSalaryRange = Utils.findRequiredViewAsType(source, R.id.tv_select_salary_range, "field 'tvSelectSalaryRange'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_bonus, "field 'tvSelectBonus' and method 'onViewClicked'");
    target.tvSelectBonus = Utils.castView(view, R.id.tv_select_bonus, "field 'tvSelectBonus'", TextView.class);
    tvSelectBonusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_work_place, "field 'tvSelectWorkPlace' and method 'onViewClicked'");
    target.tvSelectWorkPlace = Utils.castView(view, R.id.tv_select_work_place, "field 'tvSelectWorkPlace'", TextView.class);
    tvSelectWorkPlaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_effective_time, "field 'tvSelectEffectiveTime' and method 'onViewClicked'");
    target.tvSelectEffectiveTime = Utils.castView(view, R.id.tv_select_effective_time, "field 'tvSelectEffectiveTime'", TextView.class);
    tvSelectEffectiveTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Binds the picture grid as the custom MyGridView type; the cast throws if the layout declares
    // a different widget class at this id.
    target.mgvQzWorkPic = Utils.findRequiredViewAsType(source, R.id.mgv_qz_work_pic, "field 'mgvQzWorkPic'", MyGridView.class);
    target.edtInputWorkDesc = Utils.findRequiredViewAsType(source, R.id.edt_input_work_desc, "field 'edtInputWorkDesc'", EditText.class);
    target.edtInputDetailWorkRequire = Utils.findRequiredViewAsType(source, R.id.edt_input_detail_work_require, "field 'edtInputDetailWorkRequire'", EditText.class);
    // The release button is cast to Button rather than TextView, so the layout must declare a
    // Button or a subclass of it here.
    view = Utils.findRequiredView(source, R.id.btn_release, "field 'btnRelease' and method 'onViewClicked'");
    target.btnRelease = Utils.castView(view, R.id.btn_release, "field 'btnRelease'", Button.class);
    btnReleaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The money, requirement and training inputs below are bound as fields only; reading their
    // text and checking it is left to the activity.
    target.edtInputLowerMoney = Utils.findRequiredViewAsType(source, R.id.edt_input_lower_money, "field 'edtInputLowerMoney'", EditText.class);
    target.edtInputSingleMoney = Utils.findRequiredViewAsType(source, R.id.edt_input_single_money, "field 'edtInputSingleMoney'", EditText.class);
    target.edtInputComprehensiveMoney = Utils.findRequiredViewAsType(source, R.id.edt_input_comprehensive_money, "field 'edtInputComprehensiveMoney'", EditText.class);
    target.edtInputAreaRequire = Utils.findRequiredViewAsType(source, R.id.edt_input_area_require, "field 'edtInputAreaRequire'", EditText.class);
    target.edtInputNationalRequire = Utils.findRequiredViewAsType(source, R.id.edt_input_national_require, "field 'edtInputNationalRequire'", EditText.class);
    target.edtInputMonthSleepDays = Utils.findRequiredViewAsType(source, R.id.edt_input_month_sleep_days, "field 'edtInputMonthSleepDays'", EditText.class);
    // Both radio buttons and their group are bound, but no listener is attached here, so changes
    // to the overtime choice do not pass through this class.
    target.rbNoOvertime = Utils.findRequiredViewAsType(source, R.id.rb_no_overtime, "field 'rbNoOvertime'", RadioButton.class);
    target.rbOvertime = Utils.findRequiredViewAsType(source, R.id.rb_overtime, "field 'rbOvertime'", RadioButton.class);
    target.rgWorkOvertime = Utils.findRequiredViewAsType(source, R.id.rg_work_overtime, "field 'rgWorkOvertime'", RadioGroup.class);
    target.edtInputOvertimeMoney = Utils.findRequiredViewAsType(source, R.id.edt_input_overtime_money, "field 'edtInputOvertimeMoney'", EditText.class);
    target.edtInputPayday = Utils.findRequiredViewAsType(source, R.id.edt_input_payday, "field 'edtInputPayday'", EditText.class);
    target.edtInputTrainDay = Utils.findRequiredViewAsType(source, R.id.edt_input_train_day, "field 'edtInputTrainDay'", EditText.class);
    target.edtInputTrainMoney = Utils.findRequiredViewAsType(source, R.id.edt_input_train_money, "field 'edtInputTrainMoney'", EditText.class);
    target.edtInputPractice = Utils.findRequiredViewAsType(source, R.id.edt_input_practice, "field 'edtInputPractice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_select_contract, "field 'tvSelectContract' and method 'onViewClicked'");
    target.tvSelectContract = Utils.castView(view, R.id.tv_select_contract, "field 'tvSelectContract'", TextView.class);
    tvSelectContractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_shifts, "field 'tvSelectShifts' and method 'onViewClicked'");
    target.tvSelectShifts = Utils.castView(view, R.id.tv_select_shifts, "field 'tvSelectShifts'", TextView.class);
    tvSelectShiftsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_security, "field 'tvSelectSecurity' and method 'onViewClicked'");
    target.tvSelectSecurity = Utils.castView(view, R.id.tv_select_security, "field 'tvSelectSecurity'", TextView.class);
    tvSelectSecurityView = view;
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
    target.edtInputCompanyWelfare = Utils.findRequiredViewAsType(source, R.id.edt_input_company_welfare, "field 'edtInputCompanyWelfare'", EditText.class);
    target.llQzNewAdd = Utils.findRequiredViewAsType(source, R.id.ll_qz_new_add, "field 'llQzNewAdd'", LinearLayout.class);
    // Bound without a cast, so any view type at this id is accepted; only View methods are
    // available on the field.
    target.vLineOverMoney = Utils.findRequiredView(source, R.id.v_line_over_money, "field 'vLineOverMoney'");
    target.rlOvertimeMoney = Utils.findRequiredViewAsType(source, R.id.rl_overtime_money, "field 'rlOvertimeMoney'", RelativeLayout.class);
    target.edtInputCompanyName = Utils.findRequiredViewAsType(source, R.id.edt_input_company_name, "field 'edtInputCompanyName'", EditText.class);
    target.tvRequireTextNum = Utils.findRequiredViewAsType(source, R.id.tv_require_text_num, "field 'tvRequireTextNum'", TextView.class);
    // The back icon is bound only for clicks and has no activity field, so the description
    // mentions just the method.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three row containers below are also click-only; their matching text views were bound
    // earlier as plain fields, so a tap on a row reaches the handler with the row as the clicked
    // view, not its text view.
    view = Utils.findRequiredView(source, R.id.ll_work_experience, "method 'onViewClicked'");
    llWorkExperienceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_education_background, "method 'onViewClicked'");
    llEducationBackgroundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_work_salary_range, "method 'onViewClicked'");
    llWorkSalaryRangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must run at most once, after the constructor has finished; a second call throws. Callers that
   * override it must call through to it, as the CallSuper marker requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    QZTaskReleaseActivity target = this.target;
    // This one check guards against a repeated unbind and against an unbind after the target was
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before any other work, so any later call fails the check above, even
    // if a step further down throws.
    this.target = null;

    // Nulling every activity field means code in the activity that touches these views after
    // unbinding gets a NullPointerException instead of working on a detached layout.
    target.tvTitle = null;
    target.tvSelectWorkType = null;
    target.edtInputWorkName = null;
    target.edtInputWorkNum = null;
    target.tvPlatformInfoMoney = null;
    target.tvSelectWorkTag = null;
    target.tvSelectWorkExperience = null;
    target.tvSelectEducationBackground = null;
    target.tvSelectSalaryRange = null;
    target.tvSelectBonus = null;
    target.tvSelectWorkPlace = null;
    target.tvSelectEffectiveTime = null;
    target.mgvQzWorkPic = null;
    target.edtInputWorkDesc = null;
    target.edtInputDetailWorkRequire = null;
    target.btnRelease = null;
    target.edtInputLowerMoney = null;
    target.edtInputSingleMoney = null;
    target.edtInputComprehensiveMoney = null;
    target.edtInputAreaRequire = null;
    target.edtInputNationalRequire = null;
    target.edtInputMonthSleepDays = null;
    target.rbNoOvertime = null;
    target.rbOvertime = null;
    target.rgWorkOvertime = null;
    target.edtInputOvertimeMoney = null;
    target.edtInputPayday = null;
    target.edtInputTrainDay = null;
    target.edtInputTrainMoney = null;
    target.edtInputPractice = null;
    target.tvSelectContract = null;
    target.tvSelectShifts = null;
    target.tvSelectSecurity = null;
    target.tvSelectAge = null;
    target.edtInputCompanyWelfare = null;
    target.llQzNewAdd = null;
    target.vLineOverMoney = null;
    target.rlOvertimeMoney = null;
    target.edtInputCompanyName = null;
    target.tvRequireTextNum = null;

    // The anonymous listeners capture the final target parameter, so removing them breaks the path
    // from each view back to the activity. Each view is detached and then forgotten, in pairs; the
    // order of the pairs does not matter.
    tvSelectWorkTypeView.setOnClickListener(null);
    tvSelectWorkTypeView = null;
    tvSelectWorkTagView.setOnClickListener(null);
    tvSelectWorkTagView = null;
    tvSelectBonusView.setOnClickListener(null);
    tvSelectBonusView = null;
    tvSelectWorkPlaceView.setOnClickListener(null);
    tvSelectWorkPlaceView = null;
    tvSelectEffectiveTimeView.setOnClickListener(null);
    tvSelectEffectiveTimeView = null;
    btnReleaseView.setOnClickListener(null);
    btnReleaseView = null;
    tvSelectContractView.setOnClickListener(null);
    tvSelectContractView = null;
    tvSelectShiftsView.setOnClickListener(null);
    tvSelectShiftsView = null;
    tvSelectSecurityView.setOnClickListener(null);
    tvSelectSecurityView = null;
    tvSelectAgeView.setOnClickListener(null);
    tvSelectAgeView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llWorkExperienceView.setOnClickListener(null);
    llWorkExperienceView = null;
    llEducationBackgroundView.setOnClickListener(null);
    llEducationBackgroundView = null;
    llWorkSalaryRangeView.setOnClickListener(null);
    llWorkSalaryRangeView = null;
  }
}
