/*
 * Fills the four view fields of a BalanceGetDetailAdapter row holder from its item view and nulls
 * them on unbind. ButterKnife.bind in the holder's constructor is what creates this binding.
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

public class BalanceGetDetailAdapter$DetailViewHolder_ViewBinding implements Unbinder {
  private BalanceGetDetailAdapter.DetailViewHolder target;

  @UiThread
  public BalanceGetDetailAdapter$DetailViewHolder_ViewBinding(BalanceGetDetailAdapter.DetailViewHolder target,
      View source) {
    this.target = target;

    // Throws IllegalStateException if the row layout lacks this id or holds a view of another
    // type, so item_balance_get_detail must keep all four ids.
    target.ivDetailIcon = Utils.findRequiredViewAsType(source, R.id.iv_detail_icon, "field 'ivDetailIcon'", ImageView.class);
    target.tvGetName = Utils.findRequiredViewAsType(source, R.id.tv_get_name, "field 'tvGetName'", TextView.class);
    target.tvGetTime = Utils.findRequiredViewAsType(source, R.id.tv_get_time, "field 'tvGetTime'", TextView.class);
    target.tvGetMoney = Utils.findRequiredViewAsType(source, R.id.tv_get_money, "field 'tvGetMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BalanceGetDetailAdapter.DetailViewHolder target = this.target;
    // Throws if the bindings were already cleared, so unbind succeeds only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDetailIcon = null;
    target.tvGetName = null;
    target.tvGetTime = null;
    target.tvGetMoney = null;
  }
}
