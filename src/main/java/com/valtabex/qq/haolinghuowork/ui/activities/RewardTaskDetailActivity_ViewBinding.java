/*
 * Binds the views of a reward-task detail screen to fields of its activity and routes clicks on
 * five of those views to the activity's single onViewClicked handler. unbind later undoes that
 * binding. The constructor looks up each view by resource id under a source view and stores it in
 * the matching activity field. For each clickable view it also keeps its own reference, so unbind
 * can detach the listener later. Build it once after the activity's layout exists. unbind may run
 * only once, because it clears target and throws if called again.
 */
package com.valtabex.qq.haolinghuowork.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.haolinghuowork.R;

public class RewardTaskDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as already cleared.
   */
  private RewardTaskDetailActivity target;

  /**
   * These five fields keep every view that received a click listener. They include iv_back and
   * btn_receive_order, which have no activity field, so unbind can still reach them.
   */
  private View view2131231112;

  private View view2131232464;

  private View view2131231996;

  private View view2131230841;

  private View view2131232302;

  @UiThread
  public RewardTaskDetailActivity_ViewBinding(RewardTaskDetailActivity target) {
    // Searches from the window's decor view, so any view in the activity's hierarchy can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RewardTaskDetailActivity_ViewBinding(final RewardTaskDetailActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view is not of the given class; the quoted text names the
    // field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTaskTitle = Utils.findRequiredViewAsType(source, R.id.tv_task_title, "field 'tvTaskTitle'", TextView.class);
    target.tvRewardPrice = Utils.findRequiredViewAsType(source, R.id.tv_reward_price, "field 'tvRewardPrice'", TextView.class);
    target.tvWorkerTime = Utils.findRequiredViewAsType(source, R.id.tv_worker_time, "field 'tvWorkerTime'", TextView.class);
    target.tvLookPeoples = Utils.findRequiredViewAsType(source, R.id.tv_look_peoples, "field 'tvLookPeoples'", TextView.class);
    // The view is found once as a plain View and then cast, so the same object gets both the field
    // and the listener.
    view = Utils.findRequiredView(source, R.id.tv_worker_place, "field 'tvWorkerPlace' and method 'onViewClicked'");
    target.tvWorkerPlace = Utils.castView(view, R.id.tv_worker_place, "field 'tvWorkerPlace'", TextView.class);
    view2131232464 = view;
    // The debouncing listener drops taps that come in quick succession, so a double tap does not
    // run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same method, so the activity must tell them apart by the
        // view it receives.
        target.onViewClicked(p0);
      }
    });
    target.tvReleasePeople = Utils.findRequiredViewAsType(source, R.id.tv_release_people, "field 'tvReleasePeople'", TextView.class);
    target.tvWorkContent = Utils.findRequiredViewAsType(source, R.id.tv_work_content, "field 'tvWorkContent'", TextView.class);
    target.tvLocalPosition = Utils.findRequiredViewAsType(source, R.id.tv_local_position, "field 'tvLocalPosition'", TextView.class);
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
    target.tvMinute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'tvMinute'", TextView.class);
    target.tvSeconds = Utils.findRequiredViewAsType(source, R.id.tv_seconds, "field 'tvSeconds'", TextView.class);
    target.rlWork = Utils.findRequiredViewAsType(source, R.id.rl_work, "field 'rlWork'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_get_place, "field 'tvGetPlace' and method 'onViewClicked'");
    target.tvGetPlace = Utils.castView(view, R.id.tv_get_place, "field 'tvGetPlace'", TextView.class);
    view2131231996 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlGet = Utils.findRequiredViewAsType(source, R.id.rl_get, "field 'rlGet'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_song_place, "field 'tvSongPlace' and method 'onViewClicked'");
    target.tvSongPlace = Utils.castView(view, R.id.tv_song_place, "field 'tvSongPlace'", TextView.class);
    view2131232302 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlSong = Utils.findRequiredViewAsType(source, R.id.rl_song, "field 'rlSong'", RelativeLayout.class);
    target.tvRewardWeight = Utils.findRequiredViewAsType(source, R.id.tv_reward_weight, "field 'tvRewardWeight'", TextView.class);
    // These last two views get only a listener and no activity field, so the stored reference is
    // their only handle here.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131231112 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_receive_order, "method 'onViewClicked'");
    view2131230841 = view;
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
    RewardTaskDetailActivity target = this.target;
    // A second unbind fails immediately instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so a later or repeated call hits the check above.
    this.target = null;

    // Nulling the activity's view fields drops its references into the view tree.
    target.tvTitle = null;
    target.tvTaskTitle = null;
    target.tvRewardPrice = null;
    target.tvWorkerTime = null;
    target.tvLookPeoples = null;
    target.tvWorkerPlace = null;
    target.tvReleasePeople = null;
    target.tvWorkContent = null;
    target.tvLocalPosition = null;
    target.tvHour = null;
    target.tvMinute = null;
    target.tvSeconds = null;
    target.rlWork = null;
    target.tvGetPlace = null;
    target.rlGet = null;
    target.tvSongPlace = null;
    target.rlSong = null;
    target.tvRewardWeight = null;

    // The stored views are needed here because two have no activity field. Each anonymous listener
    // holds the activity, so leaving it in place would keep the activity reachable from its view.
    view2131232464.setOnClickListener(null);
    view2131232464 = null;
    view2131231996.setOnClickListener(null);
    view2131231996 = null;
    view2131232302.setOnClickListener(null);
    view2131232302 = null;
    view2131231112.setOnClickListener(null);
    view2131231112 = null;
    view2131230841.setOnClickListener(null);
    view2131230841 = null;
  }
}
