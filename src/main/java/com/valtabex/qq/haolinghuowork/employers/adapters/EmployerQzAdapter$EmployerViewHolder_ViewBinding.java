/*
 * Connects an EmployerQzAdapter.EmployerViewHolder to the views of one inflated list row. The
 * constructor looks up fourteen views by resource id inside the given source view and stores each,
 * cast to its widget type, into the holder's matching field. unbind later drops those references.
 * The calls pair up as one bind followed by at most one unbind, because unbind clears the stored
 * target and a second call finds it gone.
 */
package com.valtabex.qq.haolinghuowork.employers.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtabex.qq.haolinghuowork.R;

public class EmployerQzAdapter$EmployerViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It is set in the constructor and nulled by unbind, so null here means
   * the bindings were already cleared.
   */
  private EmployerQzAdapter.EmployerViewHolder target;

  @UiThread
  public EmployerQzAdapter$EmployerViewHolder_ViewBinding(EmployerQzAdapter.EmployerViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType searches source for the id and casts the result to the given class.
    // If the id is absent or the view has another type it throws, with the quoted field
    // description in the message, so a layout missing any of these ids fails at bind time instead
    // of leaving a null field to fail later.
    target.llLookDetail = Utils.findRequiredViewAsType(source, R.id.ll_look_detail, "field 'llLookDetail'", LinearLayout.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvQzReleaseTime = Utils.findRequiredViewAsType(source, R.id.tv_qz_release_time, "field 'tvQzReleaseTime'", TextView.class);
    target.tvSalary = Utils.findRequiredViewAsType(source, R.id.tv_salary, "field 'tvSalary'", TextView.class);
    target.tvPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_people_num, "field 'tvPeopleNum'", TextView.class);
    target.tvQzJobName = Utils.findRequiredViewAsType(source, R.id.tv_qz_job_name, "field 'tvQzJobName'", TextView.class);
    target.tvEducationRequire = Utils.findRequiredViewAsType(source, R.id.tv_education_require, "field 'tvEducationRequire'", TextView.class);
    target.tvLookQzSignNums = Utils.findRequiredViewAsType(source, R.id.tv_look_qz_sign_nums, "field 'tvLookQzSignNums'", TextView.class);
    target.btnToPay = Utils.findRequiredViewAsType(source, R.id.btn_to_pay, "field 'btnToPay'", Button.class);
    target.useBrowserNum = Utils.findRequiredViewAsType(source, R.id.use_browser_num, "field 'useBrowserNum'", TextView.class);
    target.tvNewNum = Utils.findRequiredViewAsType(source, R.id.tv_new_num, "field 'tvNewNum'", TextView.class);
    target.tvValidityDate = Utils.findRequiredViewAsType(source, R.id.tv_validity_date, "field 'tvValidityDate'", TextView.class);
    target.tvSetTopTime = Utils.findRequiredViewAsType(source, R.id.tv_set_top_time, "field 'tvSetTopTime'", TextView.class);
    target.rlNumber = Utils.findRequiredViewAsType(source, R.id.rl_number, "field 'rlNumber'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmployerQzAdapter.EmployerViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is reset here, so the row's views are no longer reachable
    // through the holder even if the holder object itself stays referenced.
    target.llLookDetail = null;
    target.tvStatus = null;
    target.tvQzReleaseTime = null;
    target.tvSalary = null;
    target.tvPeopleNum = null;
    target.tvQzJobName = null;
    target.tvEducationRequire = null;
    target.tvLookQzSignNums = null;
    target.btnToPay = null;
    target.useBrowserNum = null;
    target.tvNewNum = null;
    target.tvValidityDate = null;
    target.tvSetTopTime = null;
    target.rlNumber = null;
  }
}
