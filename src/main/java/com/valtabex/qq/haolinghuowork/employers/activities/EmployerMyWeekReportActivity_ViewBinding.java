/*
 * Connects EmployerMyWeekReportActivity to its layout. It fills the four view fields and routes
 * clicks on the back and history views to onViewClicked. The one-argument constructor searches the
 * window's decor view, and the two-argument one searches any given root. A required view that is
 * missing makes binding throw, so the layout must contain all six ids. unbind clears the fields
 * and listeners and may be called only once.
 */
package com.valtabex.qq.haolinghuowork.employers.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.haolinghuowork.R;

public class EmployerMyWeekReportActivity_ViewBinding implements Unbinder {
  private EmployerMyWeekReportActivity target;

  /**
   * Kept so unbind can remove the back view's click listener.
   */
  private View view2131231112;

  private View view2131232004;

  @UiThread
  public EmployerMyWeekReportActivity_ViewBinding(EmployerMyWeekReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmployerMyWeekReportActivity_ViewBinding(final EmployerMyWeekReportActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup checks that the view exists and has the declared type, naming the field
    // in the error if not.
    target.tvNumberWeek = Utils.findRequiredViewAsType(source, R.id.tv_number_week, "field 'tvNumberWeek'", TextView.class);
    target.tvWeekDate = Utils.findRequiredViewAsType(source, R.id.tv_week_date, "field 'tvWeekDate'", TextView.class);
    target.rvWeekReport = Utils.findRequiredViewAsType(source, R.id.rv_week_report, "field 'rvWeekReport'", RecyclerView.class);
    target.tvReportSummary = Utils.findRequiredViewAsType(source, R.id.tv_report_summary, "field 'tvReportSummary'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131231112 = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so a double tap does not open
    // two popups or call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_history_week_report, "method 'onViewClicked'");
    view2131232004 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EmployerMyWeekReportActivity target = this.target;
    // A second unbind throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNumberWeek = null;
    target.tvWeekDate = null;
    target.rvWeekReport = null;
    target.tvReportSummary = null;

    // Removing the listeners drops the views' references back to the activity.
    view2131231112.setOnClickListener(null);
    view2131231112 = null;
    view2131232004.setOnClickListener(null);
    view2131232004 = null;
  }
}
