/*
 * Binds the views of a NearRewardOrderAdapter.RewardViewHolder. The constructor finds each
 * required view by its id in the item layout and stores it in the matching holder field. unbind
 * nulls those fields so the holder keeps no view references.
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

public class NearRewardOrderAdapter$RewardViewHolder_ViewBinding implements Unbinder {
  private NearRewardOrderAdapter.RewardViewHolder target;

  @UiThread
  public NearRewardOrderAdapter$RewardViewHolder_ViewBinding(
      NearRewardOrderAdapter.RewardViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: if the id is absent from the source view, or the view has another
    // type, ButterKnife throws and names the field in the message.
    target.llRewardItem = Utils.findRequiredViewAsType(source, R.id.ll_reward_item, "field 'llRewardItem'", LinearLayout.class);
    target.tvJiesuan = Utils.findRequiredViewAsType(source, R.id.tv_jiesuan, "field 'tvJiesuan'", TextView.class);
    target.tvRewardTitle = Utils.findRequiredViewAsType(source, R.id.tv_reward_title, "field 'tvRewardTitle'", TextView.class);
    target.tvOrderLocation = Utils.findRequiredViewAsType(source, R.id.tv_order_location, "field 'tvOrderLocation'", TextView.class);
    target.tvXuanshangMoney = Utils.findRequiredViewAsType(source, R.id.tv_xuanshang_money, "field 'tvXuanshangMoney'", TextView.class);
    target.tvXuanshangContent = Utils.findRequiredViewAsType(source, R.id.tv_xuanshang_content, "field 'tvXuanshangContent'", TextView.class);
    target.tvXuanshangPosition = Utils.findRequiredViewAsType(source, R.id.tv_xuanshang_position, "field 'tvXuanshangPosition'", TextView.class);
    target.tvReleasePeople = Utils.findRequiredViewAsType(source, R.id.tv_release_people, "field 'tvReleasePeople'", TextView.class);
    target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'tvCountDown'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearRewardOrderAdapter.RewardViewHolder target = this.target;
    // A second call to unbind fails here, because target is set to null below before the fields
    // are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here, so a view added to one list must be
    // added to the other too.
    target.llRewardItem = null;
    target.tvJiesuan = null;
    target.tvRewardTitle = null;
    target.tvOrderLocation = null;
    target.tvXuanshangMoney = null;
    target.tvXuanshangContent = null;
    target.tvXuanshangPosition = null;
    target.tvReleasePeople = null;
    target.tvCountDown = null;
  }
}
