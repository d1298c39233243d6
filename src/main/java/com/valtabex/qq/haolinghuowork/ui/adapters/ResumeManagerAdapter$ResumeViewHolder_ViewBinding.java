/*
 * Connects each view field of a ResumeManagerAdapter.ResumeViewHolder to its view under the row's
 * root view, and clears them on unbind. The constructor stores the holder as target and fills its
 * eleven fields by id. unbind drops target first and then nulls the same eleven fields, so a
 * binding can be unbound once.
 */
package com.valtabex.qq.haolinghuowork.ui.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtabex.qq.haolinghuowork.R;

/**
 * ButterKnife.bind in ResumeViewHolder's constructor creates one of these for each holder, found
 * through the holder's class name.
 */
public class ResumeManagerAdapter$ResumeViewHolder_ViewBinding implements Unbinder {
  private ResumeManagerAdapter.ResumeViewHolder target;

  /**
   * Must run on the UI thread. Every id is looked up beneath source, which is the row's itemView.
   */
  @UiThread
  public ResumeManagerAdapter$ResumeViewHolder_ViewBinding(ResumeManagerAdapter.ResumeViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or has the wrong view class. The quoted field name
    // only labels that error.
    target.rlClickDetail = Utils.findRequiredViewAsType(source, R.id.rl_click_detail, "field 'rlClickDetail'", RelativeLayout.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.tvResumeTitle = Utils.findRequiredViewAsType(source, R.id.tv_resume_title, "field 'tvResumeTitle'", TextView.class);
    target.tvLookSet = Utils.findRequiredViewAsType(source, R.id.tv_look_set, "field 'tvLookSet'", TextView.class);
    target.tvResumeSalary = Utils.findRequiredViewAsType(source, R.id.tv_resume_salary, "field 'tvResumeSalary'", TextView.class);
    target.doneRate = Utils.findRequiredViewAsType(source, R.id.done_rate, "field 'doneRate'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    // vShow is a plain View, so no class is passed for a cast.
    target.vShow = Utils.findRequiredView(source, R.id.v_show, "field 'vShow'");
    target.llResume = Utils.findRequiredViewAsType(source, R.id.ll_resume, "field 'llResume'", LinearLayout.class);
    target.tvToPerfect = Utils.findRequiredViewAsType(source, R.id.tv_to_perfect, "field 'tvToPerfect'", TextView.class);
    target.rlPerfectResume = Utils.findRequiredViewAsType(source, R.id.rl_perfect_resume, "field 'rlPerfectResume'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResumeManagerAdapter.ResumeViewHolder target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, every listed field of the holder reads null.
    target.rlClickDetail = null;
    target.progress = null;
    target.tvResumeTitle = null;
    target.tvLookSet = null;
    target.tvResumeSalary = null;
    target.doneRate = null;
    target.tvCreateTime = null;
    target.vShow = null;
    target.llResume = null;
    target.tvToPerfect = null;
    target.rlPerfectResume = null;
  }
}
