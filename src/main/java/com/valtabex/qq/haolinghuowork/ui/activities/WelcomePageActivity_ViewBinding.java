/*
 * Connects WelcomePageActivity's annotated fields to views in its window and sends clicks on
 * bt_next to onViewClicked through a debouncing listener that drops rapid repeat taps. unbind
 * reverses this by clearing the fields and the listener, and it throws if called a second time.
 */
package com.valtabex.qq.haolinghuowork.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.haolinghuowork.R;

public class WelcomePageActivity_ViewBinding implements Unbinder {
  private WelcomePageActivity target;

  private View btNextView;

  @UiThread
  public WelcomePageActivity_ViewBinding(WelcomePageActivity target) {
    // With no explicit root, the activity's decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelcomePageActivity_ViewBinding(final WelcomePageActivity target, View source) {
    this.target = target;

    View view;
    target.inViewpager = Utils.findRequiredViewAsType(source, R.id.in_viewpager, "field 'inViewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onViewClicked'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", Button.class);
    // The button view is kept so unbind can remove its click listener.
    btNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.inLl = Utils.findRequiredViewAsType(source, R.id.in_ll, "field 'inLl'", LinearLayout.class);
    target.ivLightDots = Utils.findRequiredViewAsType(source, R.id.iv_light_dots, "field 'ivLightDots'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomePageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target marks the binding as released, so a second call fails the check above.
    this.target = null;

    target.inViewpager = null;
    target.btNext = null;
    target.inLl = null;
    target.ivLightDots = null;

    btNextView.setOnClickListener(null);
    btNextView = null;
  }
}
