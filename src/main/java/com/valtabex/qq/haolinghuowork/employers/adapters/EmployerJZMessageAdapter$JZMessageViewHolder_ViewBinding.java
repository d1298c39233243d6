/*
 * Looks up each of the nine child views of a message list row by id inside the source view and
 * stores them in the matching fields of the view holder, throwing if a view is missing or has
 * another type. unbind later clears those fields and the stored holder so the row's views are no
 * longer referenced through the binding. unbind may run only once per binding.
 */
package com.valtabex.qq.haolinghuowork.employers.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtabex.qq.haolinghuowork.R;

public class EmployerJZMessageAdapter$JZMessageViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; set in the constructor and nulled by unbind, and that null is how a
   * repeated unbind is detected.
   */
  private EmployerJZMessageAdapter.JZMessageViewHolder target;

  @UiThread
  public EmployerJZMessageAdapter$JZMessageViewHolder_ViewBinding(
      EmployerJZMessageAdapter.JZMessageViewHolder target, View source) {
    this.target = target;

    target.tvMessageTitle = Utils.findRequiredViewAsType(source, R.id.tv_message_title, "field 'tvMessageTitle'", TextView.class);
    target.tvMessageTime = Utils.findRequiredViewAsType(source, R.id.tv_message_time, "field 'tvMessageTime'", TextView.class);
    target.tvMessageContent = Utils.findRequiredViewAsType(source, R.id.tv_message_content, "field 'tvMessageContent'", TextView.class);
    target.tvMessageJzDesc = Utils.findRequiredViewAsType(source, R.id.tv_message_jz_desc, "field 'tvMessageJzDesc'", TextView.class);
    target.tvMessageJzState = Utils.findRequiredViewAsType(source, R.id.tv_message_jz_state, "field 'tvMessageJzState'", TextView.class);
    target.rlMessageState = Utils.findRequiredViewAsType(source, R.id.rl_message_state, "field 'rlMessageState'", RelativeLayout.class);
    target.tvMessageWaitDispose = Utils.findRequiredViewAsType(source, R.id.tv_message_wait_dispose, "field 'tvMessageWaitDispose'", TextView.class);
    target.rlLateApply = Utils.findRequiredViewAsType(source, R.id.rl_late_apply, "field 'rlLateApply'", RelativeLayout.class);
    target.llClickMessage = Utils.findRequiredViewAsType(source, R.id.ll_click_message, "field 'llClickMessage'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmployerJZMessageAdapter.JZMessageViewHolder target = this.target;
    // A second call finds the target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder reference is dropped before its fields are nulled, so the binding keeps nothing
    // once unbind has started.
    this.target = null;

    target.tvMessageTitle = null;
    target.tvMessageTime = null;
    target.tvMessageContent = null;
    target.tvMessageJzDesc = null;
    target.tvMessageJzState = null;
    target.rlMessageState = null;
    target.tvMessageWaitDispose = null;
    target.rlLateApply = null;
    target.llClickMessage = null;
  }
}
