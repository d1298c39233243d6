/*
 * Fills the sixteen view fields of LaborOrderAdapter.OrderViewHolder from a row view and clears
 * them again. The constructor finds each view by resource id in source, checks its class against
 * the field's declared type, and assigns it to the holder. unbind nulls the stored holder first
 * and then every one of those fields. The binding must exist before the holder's fields are used,
 * and unbind can succeed only once.
 */
package com.valtabex.qq.haolinghuowork.ui.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtabex.qq.haolinghuowork.R;

public class LaborOrderAdapter$OrderViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind nulls it to record that the bindings are gone.
   */
  private LaborOrderAdapter.OrderViewHolder target;

  @UiThread
  public LaborOrderAdapter$OrderViewHolder_ViewBinding(LaborOrderAdapter.OrderViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong class throws an exception naming the quoted field, so
    // layout mismatches surface when the row is bound.
    target.tvOnlineOff = Utils.findRequiredViewAsType(source, R.id.tv_online_off, "field 'tvOnlineOff'", TextView.class);
    target.taskTitleNumSex = Utils.findRequiredViewAsType(source, R.id.task_title_num_sex, "field 'taskTitleNumSex'", TextView.class);
    target.taskChengyijin = Utils.findRequiredViewAsType(source, R.id.task_chengyijin, "field 'taskChengyijin'", TextView.class);
    target.taskPrice = Utils.findRequiredViewAsType(source, R.id.task_price, "field 'taskPrice'", TextView.class);
    target.taskView = Utils.findRequiredViewAsType(source, R.id.task_view, "field 'taskView'", TextView.class);
    target.taskJiesuanType = Utils.findRequiredViewAsType(source, R.id.task_jiesuan_type, "field 'taskJiesuanType'", TextView.class);
    target.llTask = Utils.findRequiredViewAsType(source, R.id.ll_task, "field 'llTask'", LinearLayout.class);
    target.tvWorkTime = Utils.findRequiredViewAsType(source, R.id.tv_work_time, "field 'tvWorkTime'", TextView.class);
    target.tvRobOrder = Utils.findRequiredViewAsType(source, R.id.tv_rob_order, "field 'tvRobOrder'", TextView.class);
    // vLine is looked up with findRequiredView and no class, because the field is declared as
    // plain View and any view fits.
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.taskWorkAddress = Utils.findRequiredViewAsType(source, R.id.task_work_address, "field 'taskWorkAddress'", TextView.class);
    target.taskWorkDistance = Utils.findRequiredViewAsType(source, R.id.task_work_distance, "field 'taskWorkDistance'", TextView.class);
    target.rlClickDetail = Utils.findRequiredViewAsType(source, R.id.rl_click_detail, "field 'rlClickDetail'", RelativeLayout.class);
    target.tvWorkSubsidies = Utils.findRequiredViewAsType(source, R.id.tv_work_subsidies, "field 'tvWorkSubsidies'", TextView.class);
    // view_hourly and task_hourly_type must be TextViews in the layout, or the class check throws.
    target.viewHourly = Utils.findRequiredViewAsType(source, R.id.view_hourly, "field 'viewHourly'", TextView.class);
    target.taskHourlyType = Utils.findRequiredViewAsType(source, R.id.task_hourly_type, "field 'taskHourlyType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LaborOrderAdapter.OrderViewHolder target = this.target;
    // A repeated unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder reference is released before its fields are nulled.
    this.target = null;

    target.tvOnlineOff = null;
    target.taskTitleNumSex = null;
    target.taskChengyijin = null;
    target.taskPrice = null;
    target.taskView = null;
    target.taskJiesuanType = null;
    target.llTask = null;
    target.tvWorkTime = null;
    target.tvRobOrder = null;
    target.vLine = null;
    target.taskWorkAddress = null;
    target.taskWorkDistance = null;
    target.rlClickDetail = null;
    target.tvWorkSubsidies = null;
    target.viewHourly = null;
    target.taskHourlyType = null;
  }
}
