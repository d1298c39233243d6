/*
 * Attaches NearTaskFragment to its inflated layout by looking up each view by id in the source
 * view, storing it in the fragment's fields and routing five views' clicks to the fragment's
 * single onViewClicked handler. The constructor does all binding at once; unbind later clears the
 * fragment's view fields and the click listeners. Those two calls must happen in that order, and
 * unbind only once, because the target field is cleared on the first unbind.
 */
package com.valtabex.qq.haolinghuowork.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.valtabex.qq.haolinghuowork.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NearTaskFragment_ViewBinding implements Unbinder {
  /**
   * Fragment receiving the bound views; unbind sets it to null, which is how a second unbind call
   * is detected.
   */
  private NearTaskFragment target;

  /**
   * These view fields exist only so unbind can remove the listeners set on them; the fragment
   * keeps no field of its own for the last four of them.
   */
  private View tvOrderChangeView;

  private View btnReleaseView;

  private View rlInviteFriendView;

  private View btnFabuView;

  private View btnJiedanView;

  @UiThread
  public NearTaskFragment_ViewBinding(final NearTaskFragment target, View source) {
    this.target = target;

    View view;
    // Each typed lookup throws IllegalStateException, quoting the given description, if the id is
    // absent from source or the view is not of the stated class, so a layout missing any of these
    // ids fails here and not on first use.
    target.rlReward = Utils.findRequiredViewAsType(source, R.id.rl_reward, "field 'rlReward'", RelativeLayout.class);
    target.orderMap = Utils.findRequiredViewAsType(source, R.id.order_map, "field 'orderMap'", MapView.class);
    target.rbNearOrder = Utils.findRequiredViewAsType(source, R.id.rb_near_order, "field 'rbNearOrder'", RadioButton.class);
    target.rbNearPeople = Utils.findRequiredViewAsType(source, R.id.rb_near_people, "field 'rbNearPeople'", RadioButton.class);
    target.rgNear = Utils.findRequiredViewAsType(source, R.id.rg_near, "field 'rgNear'", RadioGroup.class);
    target.llRelease = Utils.findRequiredViewAsType(source, R.id.ll_release, "field 'llRelease'", LinearLayout.class);
    target.rvNearClassify = Utils.findRequiredViewAsType(source, R.id.rv_near_classify, "field 'rvNearClassify'", RecyclerView.class);
    target.rgRecentlyNew = Utils.findRequiredViewAsType(source, R.id.rg_recently_new, "field 'rgRecentlyNew'", RadioGroup.class);
    target.rbRecently = Utils.findRequiredViewAsType(source, R.id.rb_recently, "field 'rbRecently'", RadioButton.class);
    target.rbMostNew = Utils.findRequiredViewAsType(source, R.id.rb_most_new, "field 'rbMostNew'", RadioButton.class);
    target.rvRewardOrder = Utils.findRequiredViewAsType(source, R.id.rv_reward_order, "field 'rvRewardOrder'", RecyclerView.class);
    target.llOrderList = Utils.findRequiredViewAsType(source, R.id.ll_order_list, "field 'llOrderList'", LinearLayout.class);
    // Looked up untyped first because this one view both fills the tvOrderChange field, via
    // castView, and gets a click listener; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.tv_order_change, "field 'tvOrderChange' and method 'onViewClicked'");
    target.tvOrderChange = Utils.castView(view, R.id.tv_order_change, "field 'tvOrderChange'", TextView.class);
    tvOrderChangeView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a double tap calls the fragment's handler once; the handler receives the clicked
    // view to tell the sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llInviteFriend = Utils.findRequiredViewAsType(source, R.id.ll_invite_friend, "field 'llInviteFriend'", LinearLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'smartLayout'", SmartRefreshLayout.class);
    // No field for this button; it is bound only for clicks, sharing onViewClicked with the other
    // clickable views.
    view = Utils.findRequiredView(source, R.id.btn_release, "method 'onViewClicked'");
    btnReleaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_invite_friend, "method 'onViewClicked'");
    rlInviteFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_fabu, "method 'onViewClicked'");
    btnFabuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_jiedan, "method 'onViewClicked'");
    btnJiedanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must run on the fragment's teardown; afterwards the fragment's view fields are null, so
   * fragment code touching them after this point sees null.
   */
  @Override
  @CallSuper
  public void unbind() {
    NearTaskFragment target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlReward = null;
    target.orderMap = null;
    target.rbNearOrder = null;
    target.rbNearPeople = null;
    target.rgNear = null;
    target.llRelease = null;
    target.rvNearClassify = null;
    target.rgRecentlyNew = null;
    target.rbRecently = null;
    target.rbMostNew = null;
    target.rvRewardOrder = null;
    target.llOrderList = null;
    target.tvOrderChange = null;
    target.llInviteFriend = null;
    target.llNoData = null;
    target.smartLayout = null;

    // Listeners are removed so the views no longer call back into the fragment; the view
    // references are dropped too.
    tvOrderChangeView.setOnClickListener(null);
    tvOrderChangeView = null;
    btnReleaseView.setOnClickListener(null);
    btnReleaseView = null;
    rlInviteFriendView.setOnClickListener(null);
    rlInviteFriendView = null;
    btnFabuView.setOnClickListener(null);
    btnFabuView = null;
    btnJiedanView.setOnClickListener(null);
    btnJiedanView = null;
  }
}
