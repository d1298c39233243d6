/*
 * Connects EmployerQzSignUserActivity to its layout. It looks up each bound view by id in a source
 * view, which is the window's decor view by default, casts it and stores it in the activity's
 * package-private field. It also puts a debouncing click listener on the back button that calls
 * onViewClicked. unbind undoes all of this: it nulls the fields, removes the listener and refuses
 * a second call. The activity's null checks on smartLayout and llNoData rely on that.
 */
package com.valtabex.qq.haolinghuowork.employers.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.haolinghuowork.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EmployerQzSignUserActivity_ViewBinding implements Unbinder {
  private EmployerQzSignUserActivity target;

  /**
   * The back view is kept so that unbind can remove its click listener.
   */
  private View ivBackView;

  @UiThread
  public EmployerQzSignUserActivity_ViewBinding(EmployerQzSignUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmployerQzSignUserActivity_ViewBinding(final EmployerQzSignUserActivity target,
      View source) {
    this.target = target;

    View view;
    // ButterKnife's required lookups fail at once if the layout lacks the id or the view has a
    // different type. A broken layout shows up at bind time, not later.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.rvEmployerSignUser = Utils.findRequiredViewAsType(source, R.id.rv_employer_sign_user, "field 'rvEmployerSignUser'", RecyclerView.class);
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'smartLayout'", SmartRefreshLayout.class);
    target.rbHaveSign = Utils.findRequiredViewAsType(source, R.id.rb_have_sign, "field 'rbHaveSign'", RadioButton.class);
    target.rbInterview = Utils.findRequiredViewAsType(source, R.id.rb_interview, "field 'rbInterview'", RadioButton.class);
    target.rbHaveEnroll = Utils.findRequiredViewAsType(source, R.id.rb_have_enroll, "field 'rbHaveEnroll'", RadioButton.class);
    target.rbMore = Utils.findRequiredViewAsType(source, R.id.rb_more, "field 'rbMore'", RadioButton.class);
    target.rgQzStatus = Utils.findRequiredViewAsType(source, R.id.rg_qz_status, "field 'rgQzStatus'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap calls
    // finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and then cleared, so a second unbind finds null and throws
    // instead of clearing the fields twice.
    EmployerQzSignUserActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvTitle = null;
    target.llNoData = null;
    target.rvEmployerSignUser = null;
    target.smartLayout = null;
    target.rbHaveSign = null;
    target.rbInterview = null;
    target.rbHaveEnroll = null;
    target.rbMore = null;
    target.rgQzStatus = null;

    // The listener is removed so the back view no longer holds a reference back to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
