/*
 * Finds each row view that EmployerAbnormalRecordAdapter.EmployerViewHolder uses inside an
 * inflated item layout and stores it in the holder's matching field, then clears those fields
 * again on unbind. The constructor must run with the row's root view before the adapter touches
 * any field, and each binding can be unbound only once.
 */
package com.valtabex.qq.haolinghuowork.employers.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtabex.qq.haolinghuowork.R;

public class EmployerAbnormalRecordAdapter$EmployerViewHolder_ViewBinding implements Unbinder {
  private EmployerAbnormalRecordAdapter.EmployerViewHolder target;

  @UiThread
  public EmployerAbnormalRecordAdapter$EmployerViewHolder_ViewBinding(EmployerAbnormalRecordAdapter.EmployerViewHolder target,
      View source) {
    // Kept so unbind can reach the holder later and can tell that it was already cleared.
    this.target = target;

    // findRequiredView throws when the id is absent under source, and the quoted text names the
    // field in that error; this one stays a plain View because the adapter only changes its
    // visibility.
    target.vLineAbnormal = Utils.findRequiredView(source, R.id.v_line_abnormal, "field 'vLineAbnormal'");
    // findRequiredViewAsType also casts the found view to TextView and fails, naming the field, if
    // the layout holds another widget type under that id.
    target.tvHandleStatus = Utils.findRequiredViewAsType(source, R.id.tv_handle_status, "field 'tvHandleStatus'", TextView.class);
    target.tvLookDetail = Utils.findRequiredViewAsType(source, R.id.tv_look_detail, "field 'tvLookDetail'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvComplainReason = Utils.findRequiredViewAsType(source, R.id.tv_complain_reason, "field 'tvComplainReason'", TextView.class);
    target.complainTime = Utils.findRequiredViewAsType(source, R.id.complain_time, "field 'complainTime'", TextView.class);
    target.tvAgainComplain = Utils.findRequiredViewAsType(source, R.id.tv_again_complain, "field 'tvAgainComplain'", TextView.class);
    target.tvCloseComplain = Utils.findRequiredViewAsType(source, R.id.tv_close_complain, "field 'tvCloseComplain'", TextView.class);
    target.tvApplyOffSettlement = Utils.findRequiredViewAsType(source, R.id.tv_apply_off_settlement, "field 'tvApplyOffSettlement'", TextView.class);
    target.tvCancelComplain = Utils.findRequiredViewAsType(source, R.id.tv_cancel_complain, "field 'tvCancelComplain'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmployerAbnormalRecordAdapter.EmployerViewHolder target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind each binding at
    // most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first marks the binding as spent, while the local copy still reaches
    // the holder for the nulling below.
    this.target = null;

    // After this the holder no longer references any row view, and adapter code that reads these
    // fields afterwards gets a NullPointerException.
    target.vLineAbnormal = null;
    target.tvHandleStatus = null;
    target.tvLookDetail = null;
    target.tvOrderNumber = null;
    target.tvComplainReason = null;
    target.complainTime = null;
    target.tvAgainComplain = null;
    target.tvCloseComplain = null;
    target.tvApplyOffSettlement = null;
    target.tvCancelComplain = null;
  }
}
