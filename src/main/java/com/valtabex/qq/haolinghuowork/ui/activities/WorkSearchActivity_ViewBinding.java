/*
 * Binds WorkSearchActivity's views and click handlers by id, and releases them later. The
 * constructor finds each required view under a root view and assigns it to a field of the
 * activity. It also attaches debouncing click listeners to three views, and all three forward to
 * the activity's onViewClicked. Those three views are kept in this object's own fields so unbind
 * can detach their listeners. unbind may succeed only once, and it nulls both the activity's
 * fields and its own.
 */
package com.valtabex.qq.haolinghuowork.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.ui.widgets.HotSearchTipsGroupView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WorkSearchActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private WorkSearchActivity target;

  /**
   * These views carry click listeners and are kept only so unbind can remove those listeners. The
   * third one has no activity field of its own.
   */
  private View view2131231120;

  private View view2131231873;

  private View view2131231887;

  /**
   * Uses the window's decor view as the lookup root, so this must run after the activity has set
   * its content view; otherwise the required lookups below throw.
   */
  @UiThread
  public WorkSearchActivity_ViewBinding(WorkSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkSearchActivity_ViewBinding(final WorkSearchActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, naming the field in the given text, when
    // the id is missing under source or the view has another type. A layout change that drops one
    // of these ids therefore fails here, at bind time.
    target.edtInputContent = Utils.findRequiredViewAsType(source, R.id.edt_input_content, "field 'edtInputContent'", EditText.class);
    target.hotSearchLabel = Utils.findRequiredViewAsType(source, R.id.hot_search_label, "field 'hotSearchLabel'", HotSearchTipsGroupView.class);
    target.hotSearchRecord = Utils.findRequiredViewAsType(source, R.id.hot_search_record, "field 'hotSearchRecord'", HotSearchTipsGroupView.class);
    view = Utils.findRequiredView(source, R.id.iv_delete_content, "field 'ivDeleteContent' and method 'onViewClicked'");
    target.ivDeleteContent = Utils.castView(view, R.id.iv_delete_content, "field 'ivDeleteContent'", ImageView.class);
    view2131231120 = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled, then passes the clicked view to doClick. The anonymous class captures target, which
    // is why unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel_search, "field 'tvCancelSearch' and method 'onViewClicked'");
    target.tvCancelSearch = Utils.castView(view, R.id.tv_cancel_search, "field 'tvCancelSearch'", TextView.class);
    view2131231873 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llHotAndRecord = Utils.findRequiredViewAsType(source, R.id.ll_hot_and_record, "field 'llHotAndRecord'", LinearLayout.class);
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'smartLayout'", SmartRefreshLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.rvJzSearchView = Utils.findRequiredViewAsType(source, R.id.rv_jz_search_view, "field 'rvJzSearchView'", RecyclerView.class);
    target.llWorkSearch = Utils.findRequiredViewAsType(source, R.id.ll_work_search, "field 'llWorkSearch'", LinearLayout.class);
    // Only a listener is bound for this view; the activity has no field for it, so nothing is
    // assigned.
    view = Utils.findRequiredView(source, R.id.tv_clear_record, "method 'onViewClicked'");
    view2131231887 = view;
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
    WorkSearchActivity target = this.target;
    // A second unbind stops here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtInputContent = null;
    target.hotSearchLabel = null;
    target.hotSearchRecord = null;
    target.ivDeleteContent = null;
    target.tvCancelSearch = null;
    target.llHotAndRecord = null;
    target.smartLayout = null;
    target.llNoData = null;
    target.rvJzSearchView = null;
    target.llWorkSearch = null;

    // Removing each listener drops that listener's reference to the activity, so these views no
    // longer hold the activity after unbind.
    view2131231120.setOnClickListener(null);
    view2131231120 = null;
    view2131231873.setOnClickListener(null);
    view2131231873 = null;
    view2131231887.setOnClickListener(null);
    view2131231887 = null;
  }
}
