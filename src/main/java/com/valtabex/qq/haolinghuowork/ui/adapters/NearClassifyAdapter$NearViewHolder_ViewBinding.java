/*
 * Connects a NearClassifyAdapter.NearViewHolder to its inflated row. The constructor looks up the
 * required tv_classify_name TextView in the source view and assigns it to the holder, and unbind
 * later clears it.
 */
package com.valtabex.qq.haolinghuowork.ui.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtabex.qq.haolinghuowork.R;

public class NearClassifyAdapter$NearViewHolder_ViewBinding implements Unbinder {
  private NearClassifyAdapter.NearViewHolder target;

  @UiThread
  public NearClassifyAdapter$NearViewHolder_ViewBinding(NearClassifyAdapter.NearViewHolder target,
      View source) {
    this.target = target;

    target.tvClassifyName = Utils.findRequiredViewAsType(source, R.id.tv_classify_name, "field 'tvClassifyName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearClassifyAdapter.NearViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field means a second unbind hits the exception above.
    this.target = null;

    target.tvClassifyName = null;
  }
}
