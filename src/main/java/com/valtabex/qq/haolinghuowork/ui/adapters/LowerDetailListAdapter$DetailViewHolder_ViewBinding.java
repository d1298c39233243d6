/*
 * Fills the four TextView fields of a LowerDetailListAdapter.DetailViewHolder from an inflated row
 * through ButterKnife's required-view lookup, and nulls them again in unbind. The stored target
 * lets unbind run once, only after construction.
 */
package com.valtabex.qq.haolinghuowork.ui.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtabex.qq.haolinghuowork.R;

public class LowerDetailListAdapter$DetailViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; null once unbind has run.
   */
  private LowerDetailListAdapter.DetailViewHolder target;

  @UiThread
  public LowerDetailListAdapter$DetailViewHolder_ViewBinding(
      LowerDetailListAdapter.DetailViewHolder target, View source) {
    this.target = target;

    // The quoted name is used only in the error when this id is missing or not a TextView.
    target.tvJobName = Utils.findRequiredViewAsType(source, R.id.tv_job_name, "field 'tvJobName'", TextView.class);
    target.tvReleaseTime = Utils.findRequiredViewAsType(source, R.id.tv_release_time, "field 'tvReleaseTime'", TextView.class);
    target.tvGetMoney = Utils.findRequiredViewAsType(source, R.id.tv_get_money, "field 'tvGetMoney'", TextView.class);
    target.tvPlatformMoney = Utils.findRequiredViewAsType(source, R.id.tv_platform_money, "field 'tvPlatformMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LowerDetailListAdapter.DetailViewHolder target = this.target;
    // A second unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvJobName = null;
    target.tvReleaseTime = null;
    target.tvGetMoney = null;
    target.tvPlatformMoney = null;
  }
}
