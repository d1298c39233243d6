/*
 * Binds the four TextView fields of a MyWeekReportAdapter.WRViewHolder to their ids in a
 * week-report row and releases them on unbind. A missing or mistyped view makes the constructor
 * fail with a message naming the field. unbind may run only once; after it the stored holder is
 * null and a repeat call throws.
 */
package com.valtabex.qq.haolinghuowork.ui.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtabex.qq.haolinghuowork.R;

public class MyWeekReportAdapter$WRViewHolder_ViewBinding implements Unbinder {
  private MyWeekReportAdapter.WRViewHolder target;

  @UiThread
  public MyWeekReportAdapter$WRViewHolder_ViewBinding(MyWeekReportAdapter.WRViewHolder target,
      View source) {
    this.target = target;

    target.tvDayNumber = Utils.findRequiredViewAsType(source, R.id.tv_day_number, "field 'tvDayNumber'", TextView.class);
    target.tvWorkNum = Utils.findRequiredViewAsType(source, R.id.tv_work_num, "field 'tvWorkNum'", TextView.class);
    target.tvGetMoney = Utils.findRequiredViewAsType(source, R.id.tv_get_money, "field 'tvGetMoney'", TextView.class);
    target.tvReward = Utils.findRequiredViewAsType(source, R.id.tv_reward, "field 'tvReward'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWeekReportAdapter.WRViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeat call is caught by the null check above.
    this.target = null;

    target.tvDayNumber = null;
    target.tvWorkNum = null;
    target.tvGetMoney = null;
    target.tvReward = null;
  }
}
