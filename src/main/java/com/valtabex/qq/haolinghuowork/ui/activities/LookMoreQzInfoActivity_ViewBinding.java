/*
 * Connects LookMoreQzInfoActivity's annotated fields and its back-button handler to the views in
 * its layout. The constructor looks up each view by id, assigns it to the matching field, and
 * wires the back arrow's click to onViewClicked. unbind reverses all of this by nulling every
 * field and removing the click listener. It may run only once per binding.
 */
package com.valtabex.qq.haolinghuowork.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.haolinghuowork.R;

public class LookMoreQzInfoActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which clears it and later uses the null value to detect a second call.
   */
  private LookMoreQzInfoActivity target;

  /**
   * Keeps the back-arrow view so that unbind can detach its listener without looking it up again.
   */
  private View view2131231112;

  @UiThread
  public LookMoreQzInfoActivity_ViewBinding(LookMoreQzInfoActivity target) {
    // With no explicit root, the search starts from the window's decor view, which contains the
    // whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LookMoreQzInfoActivity_ViewBinding(final LookMoreQzInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is absent from source or the view
    // is not a TextView. A layout change that drops one of these ids therefore fails here at bind
    // time rather than later in init.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvLowerMoney = Utils.findRequiredViewAsType(source, R.id.tv_lower_money, "field 'tvLowerMoney'", TextView.class);
    target.tvSingleMoney = Utils.findRequiredViewAsType(source, R.id.tv_single_money, "field 'tvSingleMoney'", TextView.class);
    target.tvAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_all_money, "field 'tvAllMoney'", TextView.class);
    target.tvAreaRequire = Utils.findRequiredViewAsType(source, R.id.tv_area_require, "field 'tvAreaRequire'", TextView.class);
    target.tvNationalRequire = Utils.findRequiredViewAsType(source, R.id.tv_national_require, "field 'tvNationalRequire'", TextView.class);
    target.tvMonthSleepDays = Utils.findRequiredViewAsType(source, R.id.tv_month_sleep_days, "field 'tvMonthSleepDays'", TextView.class);
    target.tvOvertimeMoney = Utils.findRequiredViewAsType(source, R.id.tv_overtime_money, "field 'tvOvertimeMoney'", TextView.class);
    target.tvSendSalaryDays = Utils.findRequiredViewAsType(source, R.id.tv_send_salary_days, "field 'tvSendSalaryDays'", TextView.class);
    target.tvTrainDay = Utils.findRequiredViewAsType(source, R.id.tv_train_day, "field 'tvTrainDay'", TextView.class);
    target.tvTrainMoney = Utils.findRequiredViewAsType(source, R.id.tv_train_money, "field 'tvTrainMoney'", TextView.class);
    target.tvPracticeDays = Utils.findRequiredViewAsType(source, R.id.tv_practice_days, "field 'tvPracticeDays'", TextView.class);
    target.tvContract = Utils.findRequiredViewAsType(source, R.id.tv_contract, "field 'tvContract'", TextView.class);
    target.tvShifts = Utils.findRequiredViewAsType(source, R.id.tv_shifts, "field 'tvShifts'", TextView.class);
    target.tvSecurity = Utils.findRequiredViewAsType(source, R.id.tv_security, "field 'tvSecurity'", TextView.class);
    target.tvAgeRequire = Utils.findRequiredViewAsType(source, R.id.tv_age_require, "field 'tvAgeRequire'", TextView.class);
    target.tvCompanyWelfare = Utils.findRequiredViewAsType(source, R.id.tv_company_welfare, "field 'tvCompanyWelfare'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131231112 = view;
    // The debouncing listener ignores clicks that arrive before the previous click has been fully
    // handled, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LookMoreQzInfoActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvLowerMoney = null;
    target.tvSingleMoney = null;
    target.tvAllMoney = null;
    target.tvAreaRequire = null;
    target.tvNationalRequire = null;
    target.tvMonthSleepDays = null;
    target.tvOvertimeMoney = null;
    target.tvSendSalaryDays = null;
    target.tvTrainDay = null;
    target.tvTrainMoney = null;
    target.tvPracticeDays = null;
    target.tvContract = null;
    target.tvShifts = null;
    target.tvSecurity = null;
    target.tvAgeRequire = null;
    target.tvCompanyWelfare = null;

    // Removing the listener drops the anonymous handler, which holds a reference to the target
    // activity.
    view2131231112.setOnClickListener(null);
    view2131231112 = null;
  }
}
