/*
 * Connects each view field of a LowerUserAdapter.LowerViewHolder to the matching child of an
 * inflated row, and later clears those fields. The constructor looks up five views by resource id
 * and fails if any is missing or of the wrong class. unbind detaches the holder once and rejects a
 * second call, so construction must come before unbind.
 */
package com.valtabex.qq.haolinghuowork.ui.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtabex.qq.haolinghuowork.R;

public class LowerUserAdapter$LowerViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private LowerUserAdapter.LowerViewHolder target;

  @UiThread
  public LowerUserAdapter$LowerViewHolder_ViewBinding(LowerUserAdapter.LowerViewHolder target,
      View source) {
    this.target = target;

    // Each lookup names its field in the message, so a missing id or a wrong view class points
    // straight to the holder field that caused it.
    target.ivLowerUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_lower_user_icon, "field 'ivLowerUserIcon'", ImageView.class);
    target.tvLowerUserNamePhone = Utils.findRequiredViewAsType(source, R.id.tv_lower_user_name_phone, "field 'tvLowerUserNamePhone'", TextView.class);
    target.tvLowerUserCreditScore = Utils.findRequiredViewAsType(source, R.id.tv_lower_user_credit_score, "field 'tvLowerUserCreditScore'", TextView.class);
    target.tvLowerUserAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_lower_user_all_money, "field 'tvLowerUserAllMoney'", TextView.class);
    target.rlClickDetail = Utils.findRequiredViewAsType(source, R.id.rl_click_detail, "field 'rlClickDetail'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LowerUserAdapter.LowerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLowerUserIcon = null;
    target.tvLowerUserNamePhone = null;
    target.tvLowerUserCreditScore = null;
    target.tvLowerUserAllMoney = null;
    target.rlClickDetail = null;
  }
}
