/*
 * Wires the four views of one sign-progress row into the holder's fields by id, and clears them
 * again on unbind. The constructor looks each view up inside the row and assigns it straight into
 * the holder; a required view missing from the layout makes the lookup throw. Unbind nulls the
 * same four fields and drops the holder reference.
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

public class SignProgressAdapter$ProgressViewHolder_ViewBinding implements Unbinder {
  private SignProgressAdapter.ProgressViewHolder target;

  @UiThread
  public SignProgressAdapter$ProgressViewHolder_ViewBinding(SignProgressAdapter.ProgressViewHolder target,
      View source) {
    this.target = target;

    target.ivProgressIcon = Utils.findRequiredViewAsType(source, R.id.iv_progress_icon, "field 'ivProgressIcon'", ImageView.class);
    target.tvProgressName = Utils.findRequiredViewAsType(source, R.id.tv_progress_name, "field 'tvProgressName'", TextView.class);
    target.tvProgressTime = Utils.findRequiredViewAsType(source, R.id.tv_progress_time, "field 'tvProgressTime'", TextView.class);
    target.vLineShow = Utils.findRequiredView(source, R.id.v_line_show, "field 'vLineShow'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SignProgressAdapter.ProgressViewHolder target = this.target;
    // A null target means unbind has already run, so a second call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivProgressIcon = null;
    target.tvProgressName = null;
    target.tvProgressTime = null;
    target.vLineShow = null;
  }
}
