/*
 * Wires a ReleaseViewHolder's view fields to the views of one inflated reward-order row, then
 * releases them. The constructor finds each field's view by its resource id in the given source
 * view. unbind nulls those same fields so the holder no longer refers to them. The two calls pair
 * up: construct once per holder, then unbind at most once.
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

public class RewardReleasedAdapter$ReleaseViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. It becomes null after unbind, which is how a repeated
   * unbind is detected.
   */
  private RewardReleasedAdapter.ReleaseViewHolder target;

  @UiThread
  public RewardReleasedAdapter$ReleaseViewHolder_ViewBinding(RewardReleasedAdapter.ReleaseViewHolder target,
      View source) {
    this.target = target;

    // Each lookup requires a view with this id and type inside source. If the row layout lacks the
    // id or uses another view type, the call throws and names the field from the quoted
    // description. So the layout's ids and types must stay in step with these lines.
    target.llReleaseOrder = Utils.findRequiredViewAsType(source, R.id.ll_release_order, "field 'llReleaseOrder'", LinearLayout.class);
    target.civUserIconReleasedReward = Utils.findRequiredViewAsType(source, R.id.civ_user_icon_released_reward, "field 'civUserIconReleasedReward'", CircleImageView.class);
    target.tvUserNameReleasedReward = Utils.findRequiredViewAsType(source, R.id.tv_user_name_released_reward, "field 'tvUserNameReleasedReward'", TextView.class);
    target.tvOrderStatusReleasedReward = Utils.findRequiredViewAsType(source, R.id.tv_order_status_released_reward, "field 'tvOrderStatusReleasedReward'", TextView.class);
    target.tvTaskCodeReleasedReward = Utils.findRequiredViewAsType(source, R.id.tv_task_code_released_reward, "field 'tvTaskCodeReleasedReward'", TextView.class);
    target.tvWorkMoneyReleasedReward = Utils.findRequiredViewAsType(source, R.id.tv_work_money_released_reward, "field 'tvWorkMoneyReleasedReward'", TextView.class);
    target.tvWorkAddressReleasedReward = Utils.findRequiredViewAsType(source, R.id.tv_work_address_released_reward, "field 'tvWorkAddressReleasedReward'", TextView.class);
    target.tvWorkContentReleasedReward = Utils.findRequiredViewAsType(source, R.id.tv_work_content_released_reward, "field 'tvWorkContentReleasedReward'", TextView.class);
    target.tvConfirmSignOrOff = Utils.findRequiredViewAsType(source, R.id.tv_confirm_sign_or_off, "field 'tvConfirmSignOrOff'", TextView.class);
    // vDone is looked up without a type check because the holder declares it as a plain View.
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
    // The target is copied to a local and the field cleared before the views are nulled. A second
    // unbind therefore hits the null check and throws instead of passing silently.
    RewardReleasedAdapter.ReleaseViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here. Any field added to the constructor
    // needs a matching line in this list.
    target.llReleaseOrder = null;
    target.civUserIconReleasedReward = null;
    target.tvUserNameReleasedReward = null;
    target.tvOrderStatusReleasedReward = null;
    target.tvTaskCodeReleasedReward = null;
    target.tvWorkMoneyReleasedReward = null;
    target.tvWorkAddressReleasedReward = null;
    target.tvWorkContentReleasedReward = null;
    target.tvConfirmSignOrOff = null;
    target.vDone = null;
    target.rlDone = null;
    target.rlWork = null;
    target.tvWorkAddressQu = null;
    target.rlQu = null;
    target.tvWorkAddressSong = null;
    target.rlSong = null;
  }
}
