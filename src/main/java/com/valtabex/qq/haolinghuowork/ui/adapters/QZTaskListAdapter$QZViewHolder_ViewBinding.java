/*
 * Connects every view field of a QZTaskListAdapter.QZViewHolder to its view under the row's root
 * view, and clears those fields again on unbind. The constructor stores the holder as target and
 * fills its sixteen fields by id. unbind first drops target and then nulls the same sixteen
 * fields, so each binding can be unbound once.
 */
package com.valtabex.qq.haolinghuowork.ui.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtabex.qq.haolinghuowork.R;

/**
 * Implements ButterKnife's Unbinder. ButterKnife.bind(this, itemView) in QZViewHolder's
 * constructor builds one of these for each holder, finding this class from the holder's class
 * name.
 */
public class QZTaskListAdapter$QZViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets this to null, which is how it detects a second call.
   */
  private QZTaskListAdapter.QZViewHolder target;

  /**
   * Must run on the UI thread. source is the holder's itemView, and every id below is looked up
   * beneath it.
   */
  @UiThread
  public QZTaskListAdapter$QZViewHolder_ViewBinding(QZTaskListAdapter.QZViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is not found under source or the view is not of the given
    // class. The quoted field name is only used in that error message.
    target.rlClickQzDetail = Utils.findRequiredViewAsType(source, R.id.rl_click_qz_detail, "field 'rlClickQzDetail'", RelativeLayout.class);
    target.ivQzPic = Utils.findRequiredViewAsType(source, R.id.iv_qz_pic, "field 'ivQzPic'", ImageView.class);
    target.qzTaskName = Utils.findRequiredViewAsType(source, R.id.qz_task_name, "field 'qzTaskName'", TextView.class);
    target.qzCompanyCertification = Utils.findRequiredViewAsType(source, R.id.qz_company_certification, "field 'qzCompanyCertification'", TextView.class);
    target.tvQzLocation = Utils.findRequiredViewAsType(source, R.id.tv_qz_location, "field 'tvQzLocation'", TextView.class);
    target.rlQzName = Utils.findRequiredViewAsType(source, R.id.rl_qz_name, "field 'rlQzName'", RelativeLayout.class);
    target.tvQzTreatment = Utils.findRequiredViewAsType(source, R.id.tv_qz_treatment, "field 'tvQzTreatment'", TextView.class);
    target.qzTaskSalary = Utils.findRequiredViewAsType(source, R.id.qz_task_salary, "field 'qzTaskSalary'", TextView.class);
    target.qzUnit = Utils.findRequiredViewAsType(source, R.id.qz_unit, "field 'qzUnit'", TextView.class);
    target.tvQzAward = Utils.findRequiredViewAsType(source, R.id.tv_qz_award, "field 'tvQzAward'", TextView.class);
    target.rlQzSalary = Utils.findRequiredViewAsType(source, R.id.rl_qz_salary, "field 'rlQzSalary'", RelativeLayout.class);
    // vQzLine is declared as a plain View, so this lookup needs no class to cast to.
    target.vQzLine = Utils.findRequiredView(source, R.id.v_qz_line, "field 'vQzLine'");
    target.qzReleaseTime = Utils.findRequiredViewAsType(source, R.id.qz_release_time, "field 'qzReleaseTime'", TextView.class);
    target.qzValidDays = Utils.findRequiredViewAsType(source, R.id.qz_valid_days, "field 'qzValidDays'", TextView.class);
    target.qzSign = Utils.findRequiredViewAsType(source, R.id.qz_sign, "field 'qzSign'", TextView.class);
    target.tvReleaseName = Utils.findRequiredViewAsType(source, R.id.tv_release_name, "field 'tvReleaseName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QZTaskListAdapter.QZViewHolder target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, any holder field read in this list returns null.
    target.rlClickQzDetail = null;
    target.ivQzPic = null;
    target.qzTaskName = null;
    target.qzCompanyCertification = null;
    target.tvQzLocation = null;
    target.rlQzName = null;
    target.tvQzTreatment = null;
    target.qzTaskSalary = null;
    target.qzUnit = null;
    target.tvQzAward = null;
    target.rlQzSalary = null;
    target.vQzLine = null;
    target.qzReleaseTime = null;
    target.qzValidDays = null;
    target.qzSign = null;
    target.tvReleaseName = null;
  }
}
