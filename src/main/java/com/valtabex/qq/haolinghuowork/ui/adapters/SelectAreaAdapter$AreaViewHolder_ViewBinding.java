/*
 * Binds the single city-name TextView of a SelectAreaAdapter row to its holder and clears it on
 * unbind. The lookup throws if the row has no tv_city_name TextView. A second unbind throws,
 * because target is cleared first.
 */
package com.valtabex.qq.haolinghuowork.ui.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtabex.qq.haolinghuowork.R;

public class SelectAreaAdapter$AreaViewHolder_ViewBinding implements Unbinder {
  private SelectAreaAdapter.AreaViewHolder target;

  @UiThread
  public SelectAreaAdapter$AreaViewHolder_ViewBinding(SelectAreaAdapter.AreaViewHolder target,
      View source) {
    this.target = target;

    target.tvCityName = Utils.findRequiredViewAsType(source, R.id.tv_city_name, "field 'tvCityName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectAreaAdapter.AreaViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCityName = null;
  }
}
