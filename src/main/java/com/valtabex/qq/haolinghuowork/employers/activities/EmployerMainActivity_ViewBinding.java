/*
 * Fills EmployerMainActivity's annotated view fields by looking up each id under a root view, and
 * clears them again in unbind. The one-argument constructor uses the window's decor view as that
 * root. unbind may run once, after which the fields are null.
 */
package com.valtabex.qq.haolinghuowork.employers.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtabex.qq.haolinghuowork.R;

public class EmployerMainActivity_ViewBinding implements Unbinder {
  private EmployerMainActivity target;

  @UiThread
  public EmployerMainActivity_ViewBinding(EmployerMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmployerMainActivity_ViewBinding(EmployerMainActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view has the wrong type, naming the
    // field from the given description string.
    target.myFragment = Utils.findRequiredViewAsType(source, R.id.myFragment, "field 'myFragment'", FrameLayout.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.rbRelease = Utils.findRequiredViewAsType(source, R.id.rb_release, "field 'rbRelease'", RadioButton.class);
    target.rbTask = Utils.findRequiredViewAsType(source, R.id.rb_task, "field 'rbTask'", RadioButton.class);
    target.rbMine = Utils.findRequiredViewAsType(source, R.id.rb_mine, "field 'rbMine'", RadioButton.class);
    target.bottomTab = Utils.findRequiredViewAsType(source, R.id.bottom_tab, "field 'bottomTab'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmployerMainActivity target = this.target;
    // A second unbind finds target already null and throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myFragment = null;
    target.viewLine = null;
    target.rbRelease = null;
    target.rbTask = null;
    target.rbMine = null;
    target.bottomTab = null;
  }
}
