/*
 * Connects each view field of a HotRecommendAdapter.HotViewHolder to the matching view inside a
 * row, and releases those references later. The constructor looks up twelve views by resource id
 * in the given source view and stores each one, cast to its declared type, in the holder. unbind
 * clears the same fields and the stored holder. A binding must be built before any holder field is
 * read, and unbind can run only once.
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

public class HotRecommendAdapter$HotViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. It is kept so unbind can reach it, and nulled there to
   * mark the bindings as released.
   */
  private HotRecommendAdapter.HotViewHolder target;

  @UiThread
  public HotRecommendAdapter$HotViewHolder_ViewBinding(HotRecommendAdapter.HotViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field in the quoted description, when the id is
    // missing from source or the view has another class. A layout change that drops or retypes one
    // of these views therefore fails here at binding time, not later as a null.
    target.rlClickDetail = Utils.findRequiredViewAsType(source, R.id.rl_click_detail, "field 'rlClickDetail'", RelativeLayout.class);
    target.tvOnlineOff = Utils.findRequiredViewAsType(source, R.id.tv_online_off, "field 'tvOnlineOff'", TextView.class);
    target.taskTitleNumSex = Utils.findRequiredViewAsType(source, R.id.task_title_num_sex, "field 'taskTitleNumSex'", TextView.class);
    target.taskChengyijin = Utils.findRequiredViewAsType(source, R.id.task_chengyijin, "field 'taskChengyijin'", TextView.class);
    target.taskPrice = Utils.findRequiredViewAsType(source, R.id.task_price, "field 'taskPrice'", TextView.class);
    target.taskView = Utils.findRequiredViewAsType(source, R.id.task_view, "field 'taskView'", TextView.class);
    target.taskJiesuanType = Utils.findRequiredViewAsType(source, R.id.task_jiesuan_type, "field 'taskJiesuanType'", TextView.class);
    target.tvWorkTime = Utils.findRequiredViewAsType(source, R.id.tv_work_time, "field 'tvWorkTime'", TextView.class);
    target.tvRobOrder = Utils.findRequiredViewAsType(source, R.id.tv_rob_order, "field 'tvRobOrder'", TextView.class);
    target.taskWorkAddress = Utils.findRequiredViewAsType(source, R.id.task_work_address, "field 'taskWorkAddress'", TextView.class);
    target.taskWorkDistance = Utils.findRequiredViewAsType(source, R.id.task_work_distance, "field 'taskWorkDistance'", TextView.class);
    target.tvWorkSubsidies = Utils.findRequiredViewAsType(source, R.id.tv_work_subsidies, "field 'tvWorkSubsidies'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotRecommendAdapter.HotViewHolder target = this.target;
    // A second call finds target already null and throws, so the holder's fields are cleared
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding no longer holds the
    // holder.
    this.target = null;

    target.rlClickDetail = null;
    target.tvOnlineOff = null;
    target.taskTitleNumSex = null;
    target.taskChengyijin = null;
    target.taskPrice = null;
    target.taskView = null;
    target.taskJiesuanType = null;
    target.tvWorkTime = null;
    target.tvRobOrder = null;
    target.taskWorkAddress = null;
    target.taskWorkDistance = null;
    target.tvWorkSubsidies = null;
  }
}
