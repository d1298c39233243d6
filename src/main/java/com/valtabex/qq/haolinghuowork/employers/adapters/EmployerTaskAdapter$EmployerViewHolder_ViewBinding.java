/*
 * Binds the nineteen views of one task-list row to the fields of an
 * EmployerTaskAdapter.EmployerViewHolder, and later releases them. The constructor looks up each
 * view under the given source view by its resource id. unbind clears the same fields, so a holder
 * is bound once and unbound at most once.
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

public class EmployerTaskAdapter$EmployerViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. The constructor sets it and unbind resets it to null, which is how a
   * second unbind is detected.
   */
  private EmployerTaskAdapter.EmployerViewHolder target;

  /**
   * Must run on the UI thread. Each lookup is required: if an id is absent under source, or the
   * view is not of the given class, Utils.findRequiredViewAsType throws an exception that quotes
   * the description string naming the field.
   */
  @UiThread
  public EmployerTaskAdapter$EmployerViewHolder_ViewBinding(EmployerTaskAdapter.EmployerViewHolder target,
      View source) {
    this.target = target;

    target.tvWorkerNum = Utils.findRequiredViewAsType(source, R.id.tv_worker_num, "field 'tvWorkerNum'", TextView.class);
    target.tvWorkAddress = Utils.findRequiredViewAsType(source, R.id.tv_work_address, "field 'tvWorkAddress'", TextView.class);
    target.tvDown = Utils.findRequiredViewAsType(source, R.id.tv_down, "field 'tvDown'", TextView.class);
    target.llClickDetail = Utils.findRequiredViewAsType(source, R.id.ll_click_detail, "field 'llClickDetail'", LinearLayout.class);
    target.tvTaskStatus = Utils.findRequiredViewAsType(source, R.id.tv_task_status, "field 'tvTaskStatus'", TextView.class);
    target.tvSettlementType = Utils.findRequiredViewAsType(source, R.id.tv_settlement_type, "field 'tvSettlementType'", TextView.class);
    target.tvTaskSalary = Utils.findRequiredViewAsType(source, R.id.tv_task_salary, "field 'tvTaskSalary'", TextView.class);
    target.tvWorkRequire = Utils.findRequiredViewAsType(source, R.id.tv_work_require, "field 'tvWorkRequire'", TextView.class);
    target.rlWorkRequire = Utils.findRequiredViewAsType(source, R.id.rl_work_require, "field 'rlWorkRequire'", RelativeLayout.class);
    target.useWorkerNum = Utils.findRequiredViewAsType(source, R.id.use_worker_num, "field 'useWorkerNum'", TextView.class);
    target.tvRemainNum = Utils.findRequiredViewAsType(source, R.id.tv_remain_num, "field 'tvRemainNum'", TextView.class);
    target.tvHaveSignNum = Utils.findRequiredViewAsType(source, R.id.tv_have_sign_num, "field 'tvHaveSignNum'", TextView.class);
    target.btnCancelTask = Utils.findRequiredViewAsType(source, R.id.btn_cancel_task, "field 'btnCancelTask'", Button.class);
    target.btnPayCancel = Utils.findRequiredViewAsType(source, R.id.btn_pay_cancel, "field 'btnPayCancel'", Button.class);
    target.btnToPay = Utils.findRequiredViewAsType(source, R.id.btn_to_pay, "field 'btnToPay'", Button.class);
    target.rlPay = Utils.findRequiredViewAsType(source, R.id.rl_pay, "field 'rlPay'", RelativeLayout.class);
    target.rlPeopleNum = Utils.findRequiredViewAsType(source, R.id.rl_people_num, "field 'rlPeopleNum'", RelativeLayout.class);
    target.tvJobName = Utils.findRequiredViewAsType(source, R.id.tv_job_name, "field 'tvJobName'", TextView.class);
    target.tvCountDownTime = Utils.findRequiredViewAsType(source, R.id.tv_count_down_time, "field 'tvCountDownTime'", TextView.class);
  }

  /**
   * Marked CallSuper, so any override must call this method.
   */
  @Override
  @CallSuper
  public void unbind() {
    EmployerTaskAdapter.EmployerViewHolder target = this.target;
    // After the first unbind the field is null, so a repeated call throws instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field the constructor set, in the same order, so the holder no longer keeps
    // this row's views reachable.
    target.tvWorkerNum = null;
    target.tvWorkAddress = null;
    target.tvDown = null;
    target.llClickDetail = null;
    target.tvTaskStatus = null;
    target.tvSettlementType = null;
    target.tvTaskSalary = null;
    target.tvWorkRequire = null;
    target.rlWorkRequire = null;
    target.useWorkerNum = null;
    target.tvRemainNum = null;
    target.tvHaveSignNum = null;
    target.btnCancelTask = null;
    target.btnPayCancel = null;
    target.btnToPay = null;
    target.rlPay = null;
    target.rlPeopleNum = null;
    target.tvJobName = null;
    target.tvCountDownTime = null;
  }
}
