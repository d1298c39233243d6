/*
 * Binds only the back button of PaySocialSecurityActivity. A tap on iv_back calls the target's
 * no-argument onViewClicked through a debouncing listener. unbind removes that listener and works
 * only once; a second call throws IllegalStateException.
 */
package com.valtabex.qq.haolinghuowork.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.haolinghuowork.R;

public class PaySocialSecurityActivity_ViewBinding implements Unbinder {
  private PaySocialSecurityActivity target;

  private View view2131231112;

  @UiThread
  public PaySocialSecurityActivity_ViewBinding(PaySocialSecurityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaySocialSecurityActivity_ViewBinding(final PaySocialSecurityActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131231112 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no argument, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaySocialSecurityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The stored back view is needed here to take its listener off.
    view2131231112.setOnClickListener(null);
    view2131231112 = null;
  }
}
