/*
 * Binds the views of the task list screen into sixteen fields of a JZTaskListActivity and routes
 * taps on four views to its onViewClicked. The constructor must run after the activity's layout
 * exists, since each lookup throws when a view is missing or of the wrong class. unbind clears the
 * fields and the four listeners, and may be called only once.
 */
package com.valtabex.qq.haolinghuowork.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.haolinghuowork.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class JZTaskListActivity_ViewBinding implements Unbinder {
  private JZTaskListActivity target;

  /**
   * One field per clickable view, kept so unbind can detach its listener. Three of the four views
   * have no field in the activity, so this binding holds the only reference to them.
   */
  private View view2131231235;

  private View view2131231112;

  private View view2131231176;

  private View view2131231985;

  /**
   * Uses the decor view as the search root, so the whole window's content is searched.
   */
  @UiThread
  public JZTaskListActivity_ViewBinding(JZTaskListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JZTaskListActivity_ViewBinding(final JZTaskListActivity target, View source) {
    this.target = target;

    View view;
    target.jzTask = Utils.findRequiredViewAsType(source, R.id.jz_task, "field 'jzTask'", RelativeLayout.class);
    target.rbJzAll = Utils.findRequiredViewAsType(source, R.id.rb_jz_all, "field 'rbJzAll'", RadioButton.class);
    target.rbJzDay = Utils.findRequiredViewAsType(source, R.id.rb_jz_day, "field 'rbJzDay'", RadioButton.class);
    target.rbJzWeek = Utils.findRequiredViewAsType(source, R.id.rb_jz_week, "field 'rbJzWeek'", RadioButton.class);
    target.rbJzHour = Utils.findRequiredViewAsType(source, R.id.rb_jz_hour, "field 'rbJzHour'", RadioButton.class);
    target.rbJzDiy = Utils.findRequiredViewAsType(source, R.id.rb_jz_diy, "field 'rbJzDiy'", RadioButton.class);
    target.rgJz = Utils.findRequiredViewAsType(source, R.id.rg_jz, "field 'rgJz'", RadioGroup.class);
    target.rbRecently = Utils.findRequiredViewAsType(source, R.id.rb_recently, "field 'rbRecently'", RadioButton.class);
    target.rbMostNew = Utils.findRequiredViewAsType(source, R.id.rb_most_new, "field 'rbMostNew'", RadioButton.class);
    target.rgNewRecommend = Utils.findRequiredViewAsType(source, R.id.rg_new_recommend, "field 'rgNewRecommend'", RadioGroup.class);
    target.cbAreaSelect = Utils.findRequiredViewAsType(source, R.id.cb_area_select, "field 'cbAreaSelect'", CheckBox.class);
    target.cbWorkerType = Utils.findRequiredViewAsType(source, R.id.cb_worker_type, "field 'cbWorkerType'", CheckBox.class);
    target.rvJzView = Utils.findRequiredViewAsType(source, R.id.rv_jz_view, "field 'rvJzView'", RecyclerView.class);
    // smartLayout is cast to SmartRefreshLayout; a layout that puts a different class under this
    // ID fails here.
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'smartLayout'", SmartRefreshLayout.class);
    // ll_click_dismiss both fills llClickDismiss and gets a listener, so it is found once and
    // reused for both.
    view = Utils.findRequiredView(source, R.id.ll_click_dismiss, "field 'llClickDismiss' and method 'onViewClicked'");
    target.llClickDismiss = Utils.castView(view, R.id.ll_click_dismiss, "field 'llClickDismiss'", LinearLayout.class);
    view2131231235 = view;
    // Debounced like the other listeners: a second tap that arrives before the first has been
    // handled and clicks re-enabled is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same method with the tapped view, so the activity must
        // branch on the view's ID.
        target.onViewClicked(p0);
      }
    });
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131231112 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_to_search, "method 'onViewClicked'");
    view2131231176 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filter, "method 'onViewClicked'");
    view2131231985 = view;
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
    JZTaskListActivity target = this.target;
    // A second unbind finds target already null and throws instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jzTask = null;
    target.rbJzAll = null;
    target.rbJzDay = null;
    target.rbJzWeek = null;
    target.rbJzHour = null;
    target.rbJzDiy = null;
    target.rgJz = null;
    target.rbRecently = null;
    target.rbMostNew = null;
    target.rgNewRecommend = null;
    target.cbAreaSelect = null;
    target.cbWorkerType = null;
    target.rvJzView = null;
    target.smartLayout = null;
    target.llClickDismiss = null;
    target.llNoData = null;

    // Detaching the listeners drops each view's hold on its anonymous listener, which captures the
    // activity.
    view2131231235.setOnClickListener(null);
    view2131231235 = null;
    view2131231112.setOnClickListener(null);
    view2131231112 = null;
    view2131231176.setOnClickListener(null);
    view2131231176 = null;
    view2131231985.setOnClickListener(null);
    view2131231985 = null;
  }
}
