/*
 * Wires the five views of one weekly earnings rank row into the holder's fields by id, and clears
 * them again on unbind. The constructor looks each view up inside the row and assigns it straight
 * into the holder; a required view missing from the layout makes the lookup throw. Unbind nulls
 * the same five fields and drops the holder reference.
 */
package com.valtabex.qq.haolinghuowork.ui.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtabex.qq.haolinghuowork.R;

public class WeekEarningsRankAdapter$EarnViewHolder_ViewBinding implements Unbinder {
  private WeekEarningsRankAdapter.EarnViewHolder target;

  @UiThread
  public WeekEarningsRankAdapter$EarnViewHolder_ViewBinding(WeekEarningsRankAdapter.EarnViewHolder target,
      View source) {
    this.target = target;

    target.ivRank = Utils.findRequiredViewAsType(source, R.id.iv_rank, "field 'ivRank'", ImageView.class);
    target.tvEarnRank = Utils.findRequiredViewAsType(source, R.id.tv_earn_rank, "field 'tvEarnRank'", TextView.class);
    target.tvRankName = Utils.findRequiredViewAsType(source, R.id.tv_rank_name, "field 'tvRankName'", TextView.class);
    target.tvGetMoney = Utils.findRequiredViewAsType(source, R.id.tv_get_money, "field 'tvGetMoney'", TextView.class);
    target.tvWorkNum = Utils.findRequiredViewAsType(source, R.id.tv_work_num, "field 'tvWorkNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeekEarningsRankAdapter.EarnViewHolder target = this.target;
    // A null target means unbind has already run, so a second call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRank = null;
    target.tvEarnRank = null;
    target.tvRankName = null;
    target.tvGetMoney = null;
    target.tvWorkNum = null;
  }
}
