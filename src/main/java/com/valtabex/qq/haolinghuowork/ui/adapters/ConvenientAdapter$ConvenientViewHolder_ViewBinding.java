/*
 * Binds the four views of a ConvenientAdapter holder to their ids in the item view: an icon image
 * plus text views for title, content and release time. unbind nulls all four fields and the target
 * reference, so a second unbind throws IllegalStateException.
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

public class ConvenientAdapter$ConvenientViewHolder_ViewBinding implements Unbinder {
  private ConvenientAdapter.ConvenientViewHolder target;

  @UiThread
  public ConvenientAdapter$ConvenientViewHolder_ViewBinding(ConvenientAdapter.ConvenientViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or the view has a different type.
    // The item layout must therefore declare all four ids with these widget types.
    target.bmUserIcon = Utils.findRequiredViewAsType(source, R.id.bm_user_icon, "field 'bmUserIcon'", ImageView.class);
    target.tvUserTitle = Utils.findRequiredViewAsType(source, R.id.tv_user_title, "field 'tvUserTitle'", TextView.class);
    target.tvUserContent = Utils.findRequiredViewAsType(source, R.id.tv_user_content, "field 'tvUserContent'", TextView.class);
    target.tvReleaseTime = Utils.findRequiredViewAsType(source, R.id.tv_release_time, "field 'tvReleaseTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConvenientAdapter.ConvenientViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes unbind one-shot, because a repeat call hits the null check
    // above.
    this.target = null;

    target.bmUserIcon = null;
    target.tvUserTitle = null;
    target.tvUserContent = null;
    target.tvReleaseTime = null;
  }
}
