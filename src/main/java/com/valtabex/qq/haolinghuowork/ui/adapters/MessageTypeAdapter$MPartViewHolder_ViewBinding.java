/*
 * Fills the twelve view fields of a MessageTypeAdapter.MPartViewHolder from an inflated message
 * row and clears them again. The constructor resolves each field by resource id. It raises an
 * error naming the field when a view is absent or not of the expected class. unbind nulls the
 * fields and the stored holder, and a second unbind throws IllegalStateException. So the
 * constructor must run first, and each binding can be unbound only once.
 */
package com.valtabex.qq.haolinghuowork.ui.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtabex.qq.haolinghuowork.R;

public class MessageTypeAdapter$MPartViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are set. It is null after unbind.
   */
  private MessageTypeAdapter.MPartViewHolder target;

  @UiThread
  public MessageTypeAdapter$MPartViewHolder_ViewBinding(MessageTypeAdapter.MPartViewHolder target,
      View source) {
    this.target = target;

    // The lookups cover both the normal and the not-normal block, so the row layout must contain
    // every id, whichever block the adapter later shows.
    target.llClickMessage = Utils.findRequiredViewAsType(source, R.id.ll_click_message, "field 'llClickMessage'", LinearLayout.class);
    target.tvMessageTitle = Utils.findRequiredViewAsType(source, R.id.tv_message_title, "field 'tvMessageTitle'", TextView.class);
    target.tvMessageTime = Utils.findRequiredViewAsType(source, R.id.tv_message_time, "field 'tvMessageTime'", TextView.class);
    target.tvMessageContent = Utils.findRequiredViewAsType(source, R.id.tv_message_content, "field 'tvMessageContent'", TextView.class);
    target.tvPartContent = Utils.findRequiredViewAsType(source, R.id.tv_part_content, "field 'tvPartContent'", TextView.class);
    target.tvMessageStatus = Utils.findRequiredViewAsType(source, R.id.tv_message_status, "field 'tvMessageStatus'", TextView.class);
    target.rlPartNormal = Utils.findRequiredViewAsType(source, R.id.rl_part_normal, "field 'rlPartNormal'", RelativeLayout.class);
    target.ivAbnormalIcon = Utils.findRequiredViewAsType(source, R.id.iv_abnormal_icon, "field 'ivAbnormalIcon'", ImageView.class);
    target.tvPartOtherContent = Utils.findRequiredViewAsType(source, R.id.tv_part_other_content, "field 'tvPartOtherContent'", TextView.class);
    target.tvPartAbnormalOperation = Utils.findRequiredViewAsType(source, R.id.tv_part_abnormal_operation, "field 'tvPartAbnormalOperation'", TextView.class);
    target.tvPartWaitReceiveOrder = Utils.findRequiredViewAsType(source, R.id.tv_part_wait_receive_order, "field 'tvPartWaitReceiveOrder'", TextView.class);
    target.rlPartNotNormal = Utils.findRequiredViewAsType(source, R.id.rl_part_not_normal, "field 'rlPartNotNormal'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageTypeAdapter.MPartViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes any later unbind fail at the check above instead of
    // touching the holder again.
    this.target = null;

    // Nulling the fields releases the holder's references to the row's views.
    target.llClickMessage = null;
    target.tvMessageTitle = null;
    target.tvMessageTime = null;
    target.tvMessageContent = null;
    target.tvPartContent = null;
    target.tvMessageStatus = null;
    target.rlPartNormal = null;
    target.ivAbnormalIcon = null;
    target.tvPartOtherContent = null;
    target.tvPartAbnormalOperation = null;
    target.tvPartWaitReceiveOrder = null;
    target.rlPartNotNormal = null;
  }
}
