/*
 * Binds the task-list screen's views to fields of QZTaskListActivity and sends clicks from five
 * views to its onViewClicked, in the same ButterKnife pattern. The constructor finds, casts and
 * assigns each view, and keeps each clicked view in a private field so that unbind can later
 * detach its listener. unbind nulls the activity's view fields and those listeners, and it rejects
 * a second call.
 */
package com.valtabex.qq.haolinghuowork.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.haolinghuowork.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class QZTaskListActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the check on it is what makes a repeated unbind throw.
   */
  private QZTaskListActivity target;

  private View llClickDismissView;

  private View ivSelectMoreIndustryView;

  private View ivBackView;

  private View ivToSearchView;

  private View tvFilterView;

  /**
   * Uses the window decor view as the lookup root, so the layout must already be set on the
   * activity.
   */
  @UiThread
  public QZTaskListActivity_ViewBinding(QZTaskListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QZTaskListActivity_ViewBinding(QZTaskListActivity target, View source) {
    this.target = target;

    target.gvTeamClassify = Utils.findRequiredViewAsType(source, R.id.gv_team_classify, "field 'gvTeamClassify'", GridView.class);
    target.rbRecently = Utils.findRequiredViewAsType(source, R.id.rb_recently, "field 'rbRecently'", RadioButton.class);
    target.rbMostNew = Utils.findRequiredViewAsType(source, R.id.rb_most_new, "field 'rbMostNew'", RadioButton.class);
    target.rgNewRecommend = Utils.findRequiredViewAsType(source, R.id.rg_new_recommend, "field 'rgNewRecommend'", RadioGroup.class);
    target.cbAreaSelect = Utils.findRequiredViewAsType(source, R.id.cb_area_select, "field 'cbAreaSelect'", CheckBox.class);
    target.cbWorkerType = Utils.findRequiredViewAsType(source, R.id.cb_worker_type, "field 'cbWorkerType'", CheckBox.class);
    target.llPop = Utils.findRequiredViewAsType(source, R.id.ll_pop, "field 'llPop'", LinearLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.rvQzView = Utils.findRequiredViewAsType(source, R.id.rv_qz_view, "field 'rvQzView'", RecyclerView.class);
    // llClickDismiss and ivSelectMoreIndustry are both fields and click targets. The other three
    // clicked views are bound for the click alone and have no activity field.
    View view = Utils.findRequiredView(source, R.id.ll_click_dismiss, "field 'llClickDismiss' and method 'onViewClicked'");
    target.llClickDismiss = Utils.castView(view, R.id.ll_click_dismiss, "field 'llClickDismiss'", LinearLayout.class);
    llClickDismissView = view;
    // Every listener forwards the view to one handler, so onViewClicked must distinguish the five
    // sources from the view it receives; the debouncing base drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'smartLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_select_more_industry, "field 'ivSelectMoreIndustry' and method 'onViewClicked'");
    target.ivSelectMoreIndustry = Utils.castView(view, R.id.iv_select_more_industry, "field 'ivSelectMoreIndustry'", ImageView.class);
    ivSelectMoreIndustryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_to_search, "method 'onViewClicked'");
    ivToSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filter, "method 'onViewClicked'");
    tvFilterView = view;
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
    // Copies the reference before nulling it, then clears the activity's fields through the copy.
    QZTaskListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gvTeamClassify = null;
    target.rbRecently = null;
    target.rbMostNew = null;
    target.rgNewRecommend = null;
    target.cbAreaSelect = null;
    target.cbWorkerType = null;
    target.llPop = null;
    target.llNoData = null;
    target.rvQzView = null;
    target.llClickDismiss = null;
    target.smartLayout = null;
    target.ivSelectMoreIndustry = null;

    // Each listener captures the activity, so it is detached here, not only dropped, to keep the
    // view from holding the activity after unbind.
    llClickDismissView.setOnClickListener(null);
    llClickDismissView = null;
    ivSelectMoreIndustryView.setOnClickListener(null);
    ivSelectMoreIndustryView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivToSearchView.setOnClickListener(null);
    ivToSearchView = null;
    tvFilterView.setOnClickListener(null);
    tvFilterView = null;
  }
}
