/*
 * Butter Knife-style view binding for one received-reward list row: the constructor looks up each
 * row view by resource ID and stores it into the matching field of a ReceivedViewHolder, and
 * unbind later clears those fields again. The holder is kept as target between the two calls, and
 * ButterKnife.bind in the holder's constructor finds this class by its name, so the class name
 * must track the nested holder's name.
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

import de.hdodenhof.circleimageview.CircleImageView;

public class RewardReceivedAdapter$ReceivedViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; set to null by unbind, which doubles as the marker
   * that bindings were already cleared.
   */
  private RewardReceivedAdapter.ReceivedViewHolder target;

  @UiThread
  public RewardReceivedAdapter$ReceivedViewHolder_ViewBinding(
      RewardReceivedAdapter.ReceivedViewHolder target, View source) {
    this.target = target;

    // Each required lookup fails with an IllegalStateException if the ID is absent from the
    // inflated row or the view has another type; the quoted field description is used in that
    // message.
    target.civReleaserIconReceivedReward = Utils.findRequiredViewAsType(source, R.id.civ_releaser_icon_received_reward, "field 'civReleaserIconReceivedReward'", CircleImageView.class);
    target.llRewardOrder = Utils.findRequiredViewAsType(source, R.id.ll_reward_order, "field 'llRewardOrder'", LinearLayout.class);
    target.tvUserNameReceivedReward = Utils.findRequiredViewAsType(source, R.id.tv_user_name_received_reward, "field 'tvUserNameReceivedReward'", TextView.class);
    target.tvOrderStatusReceivedReward = Utils.findRequiredViewAsType(source, R.id.tv_order_status_received_reward, "field 'tvOrderStatusReceivedReward'", TextView.class);
    target.tvTaskCodeReceivedReward = Utils.findRequiredViewAsType(source, R.id.tv_task_code_received_reward, "field 'tvTaskCodeReceivedReward'", TextView.class);
    target.tvWorkMoneyReceivedReward = Utils.findRequiredViewAsType(source, R.id.tv_work_money_received_reward, "field 'tvWorkMoneyReceivedReward'", TextView.class);
    target.tvWorkAddressReceivedReward = Utils.findRequiredViewAsType(source, R.id.tv_work_address_received_reward, "field 'tvWorkAddressReceivedReward'", TextView.class);
    target.tvWorkContentReceivedReward = Utils.findRequiredViewAsType(source, R.id.tv_work_content_received_reward, "field 'tvWorkContentReceivedReward'", TextView.class);
    target.tvPromptEmployer = Utils.findRequiredViewAsType(source, R.id.tv_prompt_employer, "field 'tvPromptEmployer'", TextView.class);
    target.tvSignOrOff = Utils.findRequiredViewAsType(source, R.id.tv_sign_or_off, "field 'tvSignOrOff'", TextView.class);
    // vDone is declared as a plain View, so it is fetched without a type cast.
    target.vDone = Utils.findRequiredView(source, R.id.v_done, "field 'vDone'");
    target.rlDone = Utils.findRequiredViewAsType(source, R.id.rl_done, "field 'rlDone'", RelativeLayout.class);
    target.rlWork = Utils.findRequiredViewAsType(source, R.id.rl_work, "field 'rlWork'", RelativeLayout.class);
    target.tvWorkAddressQu = Utils.findRequiredViewAsType(source, R.id.tv_work_address_qu, "field 'tvWorkAddressQu'", TextView.class);
    target.rlQu = Utils.findRequiredViewAsType(source, R.id.rl_qu, "field 'rlQu'", RelativeLayout.class);
    target.tvWorkAddressSong = Utils.findRequiredViewAsType(source, R.id.tv_work_address_song, "field 'tvWorkAddressSong'", TextView.class);
    target.rlSong = Utils.findRequiredViewAsType(source, R.id.rl_song, "field 'rlSong'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RewardReceivedAdapter.ReceivedViewHolder target = this.target;
    // A second unbind call lands here, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding drops its own reference to the holder even though
    // the holder object lives on.
    this.target = null;

    // Nulling every field releases the holder's references to the row views.
    target.civReleaserIconReceivedReward = null;
    target.llRewardOrder = null;
    target.tvUserNameReceivedReward = null;
    target.tvOrderStatusReceivedReward = null;
    target.tvTaskCodeReceivedReward = null;
    target.tvWorkMoneyReceivedReward = null;
    target.tvWorkAddressReceivedReward = null;
    target.tvWorkContentReceivedReward = null;
    target.tvPromptEmployer = null;
    target.tvSignOrOff = null;
    target.vDone = null;
    target.rlDone = null;
    target.rlWork = null;
    target.tvWorkAddressQu = null;
    target.rlQu = null;
    target.tvWorkAddressSong = null;
    target.rlSong = null;
  }
}
