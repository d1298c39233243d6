/*
 * Connects each view field of PartWorkAdapter's row holder to the view with the matching id inside
 * the row, and later clears those fields. The constructor runs when the holder calls
 * ButterKnife.bind, looking each id up in the source row. findRequiredViewAsType requires the view
 * to exist and casts it to the given class, and the quoted field name appears in its error if not.
 * unbind may run only once per binding.
 */
package com.valtabex.qq.haolinghuowork.ui.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtabex.qq.haolinghuowork.R;

public class PartWorkAdapter$PartViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept only until unbind, which sets it to null.
   */
  private PartWorkAdapter.PartViewHolder target;

  @UiThread
  public PartWorkAdapter$PartViewHolder_ViewBinding(PartWorkAdapter.PartViewHolder target,
      View source) {
    this.target = target;

    // Each text field is cast to TextView, so the view with that id in the row layout must be a
    // TextView or a subclass.
    target.taskHourlyType = Utils.findRequiredViewAsType(source, R.id.task_hourly_type, "field 'taskHourlyType'", TextView.class);
    target.viewHourly = Utils.findRequiredViewAsType(source, R.id.view_hourly, "field 'viewHourly'", TextView.class);
    target.rlClickDetail = Utils.findRequiredViewAsType(source, R.id.rl_click_detail, "field 'rlClickDetail'", RelativeLayout.class);
    target.tvOnlineOff = Utils.findRequiredViewAsType(source, R.id.tv_online_off, "field 'tvOnlineOff'", TextView.class);
    target.taskTitleNumSex = Utils.findRequiredViewAsType(source, R.id.task_title_num_sex, "field 'taskTitleNumSex'", TextView.class);
    target.taskChengyijin = Utils.findRequiredViewAsType(source, R.id.task_chengyijin, "field 'taskChengyijin'", TextView.class);
    target.taskPrice = Utils.findRequiredViewAsType(source, R.id.task_price, "field 'taskPrice'", TextView.class);
    target.taskView = Utils.findRequiredViewAsType(source, R.id.task_view, "field 'taskView'", TextView.class);
    target.taskJiesuanType = Utils.findRequiredViewAsType(source, R.id.task_jiesuan_type, "field 'taskJiesuanType'", TextView.class);
    target.tvWorkTime = Utils.findRequiredViewAsType(source, R.id.tv_work_time, "field 'tvWorkTime'", TextView.class);
    target.tvRobOrder = Utils.findRequiredViewAsType(source, R.id.tv_rob_order, "field 'tvRobOrder'", TextView.class);
    // vLine needs no cast because its field is declared as a plain View.
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.taskWorkAddress = Utils.findRequiredViewAsType(source, R.id.task_work_address, "field 'taskWorkAddress'", TextView.class);
    target.taskWorkDistance = Utils.findRequiredViewAsType(source, R.id.task_work_distance, "field 'taskWorkDistance'", TextView.class);
    target.tvWorkSubsidies = Utils.findRequiredViewAsType(source, R.id.tv_work_subsidies, "field 'tvWorkSubsidies'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartWorkAdapter.PartViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first means this binding no longer holds the holder. Every field
    // below is then nulled so the holder drops its row views.
    this.target = null;

    target.taskHourlyType = null;
    target.viewHourly = null;
    target.rlClickDetail = null;
    target.tvOnlineOff = null;
    target.taskTitleNumSex = null;
    target.taskChengyijin = null;
    target.taskPrice = null;
    target.taskView = null;
    target.taskJiesuanType = null;
    target.tvWorkTime = null;
    target.tvRobOrder = null;
    target.vLine = null;
    target.taskWorkAddress = null;
    target.taskWorkDistance = null;
    target.tvWorkSubsidies = null;
  }
}
