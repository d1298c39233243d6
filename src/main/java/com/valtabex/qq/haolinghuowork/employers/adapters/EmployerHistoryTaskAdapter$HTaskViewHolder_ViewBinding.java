/*
 * Finds each row view that EmployerHistoryTaskAdapter.HTaskViewHolder uses inside an inflated
 * history-task layout and stores it in the holder's matching field, then nulls those fields on
 * unbind. It must run with the row's root view before the adapter binds data, and unbind works
 * once per binding.
 */
package com.valtabex.qq.haolinghuowork.employers.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtabex.qq.haolinghuowork.R;

public class EmployerHistoryTaskAdapter$HTaskViewHolder_ViewBinding implements Unbinder {
  private EmployerHistoryTaskAdapter.HTaskViewHolder target;

  @UiThread
  public EmployerHistoryTaskAdapter$HTaskViewHolder_ViewBinding(EmployerHistoryTaskAdapter.HTaskViewHolder target,
      View source) {
    // Kept so unbind can reach the holder and can detect that it was already cleared.
    this.target = target;

    // findRequiredViewAsType throws, naming the field in the quoted text, when the id is missing
    // under source or the view is not a LinearLayout.
    target.llClickDetail = Utils.findRequiredViewAsType(source, R.id.ll_click_detail, "field 'llClickDetail'", LinearLayout.class);
    target.tvTaskClassify = Utils.findRequiredViewAsType(source, R.id.tv_task_classify, "field 'tvTaskClassify'", TextView.class);
    target.tvAgainRelease = Utils.findRequiredViewAsType(source, R.id.tv_again_release, "field 'tvAgainRelease'", TextView.class);
    target.tvWorkName = Utils.findRequiredViewAsType(source, R.id.tv_work_name, "field 'tvWorkName'", TextView.class);
    target.itemWorkDaySalary = Utils.findRequiredViewAsType(source, R.id.item_work_day_salary, "field 'itemWorkDaySalary'", TextView.class);
    target.tvWorkRequire = Utils.findRequiredViewAsType(source, R.id.tv_work_require, "field 'tvWorkRequire'", TextView.class);
    // This one is cast to RelativeLayout because the adapter hides or shows the whole requirement
    // row, not only its text.
    target.rlWorkRequire = Utils.findRequiredViewAsType(source, R.id.rl_work_require, "field 'rlWorkRequire'", RelativeLayout.class);
    target.tvWorkPlace = Utils.findRequiredViewAsType(source, R.id.tv_work_place, "field 'tvWorkPlace'", TextView.class);
    target.useWorkerNum = Utils.findRequiredViewAsType(source, R.id.use_worker_num, "field 'useWorkerNum'", TextView.class);
    target.tvRemainNum = Utils.findRequiredViewAsType(source, R.id.tv_remain_num, "field 'tvRemainNum'", TextView.class);
    target.tvHaveSignNum = Utils.findRequiredViewAsType(source, R.id.tv_have_sign_num, "field 'tvHaveSignNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmployerHistoryTaskAdapter.HTaskViewHolder target = this.target;
    // A second call finds target null and throws, so each binding may be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields; the local copy still reaches the holder for the nulling below.
    this.target = null;

    // Once nulled, any adapter access to these fields throws NullPointerException.
    target.llClickDetail = null;
    target.tvTaskClassify = null;
    target.tvAgainRelease = null;
    target.tvWorkName = null;
    target.itemWorkDaySalary = null;
    target.tvWorkRequire = null;
    target.rlWorkRequire = null;
    target.tvWorkPlace = null;
    target.useWorkerNum = null;
    target.tvRemainNum = null;
    target.tvHaveSignNum = null;
  }
}
