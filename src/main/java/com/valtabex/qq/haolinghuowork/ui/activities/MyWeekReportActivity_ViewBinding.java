/*
 * Connects MyWeekReportActivity's five view fields to views found under a source view. Taps on
 * iv_back and tv_history_week_report go to onViewClicked through a debouncing listener. The
 * one-argument constructor uses the window's decor view as the source. unbind clears the target,
 * the fields and both click listeners, and works only once.
 */
package com.valtabex.qq.haolinghuowork.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.haolinghuowork.R;

public class MyWeekReportActivity_ViewBinding implements Unbinder {
  private MyWeekReportActivity target;

  private View view2131231112;

  private View view2131232004;

  @UiThread
  public MyWeekReportActivity_ViewBinding(MyWeekReportActivity target) {
    // The decor view is the root of the activity's window, so every id is searched in the whole
    // screen.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWeekReportActivity_ViewBinding(final MyWeekReportActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups fail with an exception if an id is missing or its view is of another
    // type.
    target.tvNumberWeek = Utils.findRequiredViewAsType(source, R.id.tv_number_week, "field 'tvNumberWeek'", TextView.class);
    target.tvWeekDate = Utils.findRequiredViewAsType(source, R.id.tv_week_date, "field 'tvWeekDate'", TextView.class);
    target.rvWeekReport = Utils.findRequiredViewAsType(source, R.id.rv_week_report, "field 'rvWeekReport'", RecyclerView.class);
    target.tvReportSummary = Utils.findRequiredViewAsType(source, R.id.tv_report_summary, "field 'tvReportSummary'", TextView.class);
    target.rvWeekGetRank = Utils.findRequiredViewAsType(source, R.id.rv_week_get_rank, "field 'rvWeekGetRank'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    // The clicked view is kept so unbind can take its listener off.
    view2131231112 = view;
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
    MyWeekReportActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNumberWeek = null;
    target.tvWeekDate = null;
    target.rvWeekReport = null;
    target.tvReportSummary = null;
    target.rvWeekGetRank = null;

    view2131231112.setOnClickListener(null);
    view2131231112 = null;
    view2131232004.setOnClickListener(null);
    view2131232004 = null;
  }
}
