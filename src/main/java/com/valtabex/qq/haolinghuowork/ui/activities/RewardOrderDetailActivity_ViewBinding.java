/*
 * Connects RewardOrderDetailActivity's view fields to the views of its layout, and sends taps on
 * five of those views to the activity's onViewClicked. The constructor finds each view by resource
 * id and casts it to the field's type. For each clickable view it also keeps that view in a
 * private field, so the listener can be removed later. unbind undoes all of this and may run only
 * once per binding; a second call throws IllegalStateException. The constructors are marked to run
 * on the UI thread.
 */
package com.valtabex.qq.haolinghuowork.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.haolinghuowork.R;

public class RewardOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets it to null, and a later unbind uses that
   * null to detect a repeated call.
   */
  private RewardOrderDetailActivity target;

  /**
   * These five views were given click listeners in the constructor. They are kept only so that
   * unbind can clear those listeners.
   */
  private View view2131231946;

  private View view2131231941;

  private View view2131231935;

  private View view2131231938;

  private View view2131231112;

  @UiThread
  public RewardOrderDetailActivity_ViewBinding(RewardOrderDetailActivity target) {
    // Uses the window's decor view as the search root, so lookups cover the whole activity layout.
    // The content view must already be set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RewardOrderDetailActivity_ViewBinding(final RewardOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if source does not contain the id, or if the view is of
    // another class. The quoted text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRewardName = Utils.findRequiredViewAsType(source, R.id.tv_reward_name, "field 'tvRewardName'", TextView.class);
    target.tvRewardDetailStatus = Utils.findRequiredViewAsType(source, R.id.tv_reward_detail_status, "field 'tvRewardDetailStatus'", TextView.class);
    target.tvWorkTime = Utils.findRequiredViewAsType(source, R.id.tv_work_time, "field 'tvWorkTime'", TextView.class);
    target.tvDetailWorkContent = Utils.findRequiredViewAsType(source, R.id.tv_detail_work_content, "field 'tvDetailWorkContent'", TextView.class);
    target.tvDetailWorkMoney = Utils.findRequiredViewAsType(source, R.id.tv_detail_work_money, "field 'tvDetailWorkMoney'", TextView.class);
    // A view that is both a field and a click target is found once as a plain View, cast for the
    // field, and then stored for unbind. The local variable view is reused for each such block.
    view = Utils.findRequiredView(source, R.id.tv_detail_work_position, "field 'tvDetailWorkPosition' and method 'onViewClicked'");
    target.tvDetailWorkPosition = Utils.castView(view, R.id.tv_detail_work_position, "field 'tvDetailWorkPosition'", TextView.class);
    view2131231946 = view;
    // Butter Knife's DebouncingOnClickListener ignores a click that comes before the previous
    // debounced click has been released on a later main-thread pass. A quick double tap therefore
    // reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same method, and the activity tells them apart by view id.
        target.onViewClicked(p0);
      }
    });
    target.tvDetailWorkContact = Utils.findRequiredViewAsType(source, R.id.tv_detail_work_contact, "field 'tvDetailWorkContact'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_detail_work_contact_phone, "field 'tvDetailWorkContactPhone' and method 'onViewClicked'");
    target.tvDetailWorkContactPhone = Utils.castView(view, R.id.tv_detail_work_contact_phone, "field 'tvDetailWorkContactPhone'", TextView.class);
    view2131231941 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDetailWorkNumber = Utils.findRequiredViewAsType(source, R.id.tv_detail_work_number, "field 'tvDetailWorkNumber'", TextView.class);
    target.tvDetailWorkReleaseTime = Utils.findRequiredViewAsType(source, R.id.tv_detail_work_release_time, "field 'tvDetailWorkReleaseTime'", TextView.class);
    // Found without a type check, because the field is assigned the View as returned.
    target.vWorkPosition = Utils.findRequiredView(source, R.id.v_work_position, "field 'vWorkPosition'");
    target.rlWorkDetailPosition = Utils.findRequiredViewAsType(source, R.id.rl_work_detail_position, "field 'rlWorkDetailPosition'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_detail_qu_position, "field 'tvDetailQuPosition' and method 'onViewClicked'");
    target.tvDetailQuPosition = Utils.castView(view, R.id.tv_detail_qu_position, "field 'tvDetailQuPosition'", TextView.class);
    view2131231935 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_detail_song_position, "field 'tvDetailSongPosition' and method 'onViewClicked'");
    target.tvDetailSongPosition = Utils.castView(view, R.id.tv_detail_song_position, "field 'tvDetailSongPosition'", TextView.class);
    view2131231938 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llPaotui = Utils.findRequiredViewAsType(source, R.id.ll_paotui, "field 'llPaotui'", LinearLayout.class);
    target.rlWorkTime = Utils.findRequiredViewAsType(source, R.id.rl_work_time, "field 'rlWorkTime'", RelativeLayout.class);
    target.vLineWork = Utils.findRequiredView(source, R.id.v_line_work, "field 'vLineWork'");
    // The back button has no field on the activity. It is bound only for its click, so only the
    // listener field keeps a reference to it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131231112 = view;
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
    RewardOrderDetailActivity target = this.target;
    // Guards against a second unbind, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view references lets the views be garbage-collected even if the
    // activity object is still reachable.
    target.tvTitle = null;
    target.tvRewardName = null;
    target.tvRewardDetailStatus = null;
    target.tvWorkTime = null;
    target.tvDetailWorkContent = null;
    target.tvDetailWorkMoney = null;
    target.tvDetailWorkPosition = null;
    target.tvDetailWorkContact = null;
    target.tvDetailWorkContactPhone = null;
    target.tvDetailWorkNumber = null;
    target.tvDetailWorkReleaseTime = null;
    target.vWorkPosition = null;
    target.rlWorkDetailPosition = null;
    target.tvDetailQuPosition = null;
    target.tvDetailSongPosition = null;
    target.llPaotui = null;
    target.rlWorkTime = null;
    target.vLineWork = null;

    // Listeners are detached before the stored views are dropped. Each anonymous listener holds
    // target, so a listener left attached would keep the activity reachable from its view.
    view2131231946.setOnClickListener(null);
    view2131231946 = null;
    view2131231941.setOnClickListener(null);
    view2131231941 = null;
    view2131231935.setOnClickListener(null);
    view2131231935 = null;
    view2131231938.setOnClickListener(null);
    view2131231938 = null;
    view2131231112.setOnClickListener(null);
    view2131231112 = null;
  }
}
