/*
 * Binds the settlement-type label, the description label and the clickable background container of
 * a FirstPagePartJobAdapter holder to their ids in the item view. unbind drops the target
 * reference and nulls the three fields, so it can succeed only once per binding.
 */
package com.valtabex.qq.haolinghuowork.ui.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtabex.qq.haolinghuowork.R;

public class FirstPagePartJobAdapter$PagePartViewHolder_ViewBinding implements Unbinder {
  private FirstPagePartJobAdapter.PagePartViewHolder target;

  @UiThread
  public FirstPagePartJobAdapter$PagePartViewHolder_ViewBinding(FirstPagePartJobAdapter.PagePartViewHolder target,
      View source) {
    this.target = target;

    target.tvSettlementType = Utils.findRequiredViewAsType(source, R.id.tv_settlement_type, "field 'tvSettlementType'", TextView.class);
    target.tvTypeDesc = Utils.findRequiredViewAsType(source, R.id.tv_type_desc, "field 'tvTypeDesc'", TextView.class);
    // The container is looked up as a LinearLayout, so ll_part_back in the layout must be that
    // type or this call throws.
    target.llPartBack = Utils.findRequiredViewAsType(source, R.id.ll_part_back, "field 'llPartBack'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FirstPagePartJobAdapter.PagePartViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a second unbind reaches the IllegalStateException check.
    this.target = null;

    target.tvSettlementType = null;
    target.tvTypeDesc = null;
    target.llPartBack = null;
  }
}
