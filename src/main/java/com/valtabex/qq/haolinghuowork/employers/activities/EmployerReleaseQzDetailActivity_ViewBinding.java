/*
 * Connects EmployerReleaseQzDetailActivity to its layout. The constructor looks up each bound
 * field by id in the given root view, checks its class and assigns it to the activity. Six views
 * also get a click listener that forwards to onViewClicked. The debouncing listener ignores
 * further clicks until the main thread re-enables it. unbind undoes both steps, clearing fields
 * and listeners, and may run only once.
 */
package com.valtabex.qq.haolinghuowork.employers.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.ui.widgets.MyGridView;

public class EmployerReleaseQzDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null, which also marks the binding as
   * cleared.
   */
  private EmployerReleaseQzDetailActivity target;

  /**
   * Clickable views kept here so unbind can remove their listeners; iv_back and look_more_qz_info
   * have no activity field and are held only in this class.
   */
  private View detailQzSignNumsView;

  private View btnOperaPositionView;

  private View btnToPayView;

  private View btnCancelPositionView;

  private View ivBackView;

  private View lookMoreQzInfoView;

  @UiThread
  public EmployerReleaseQzDetailActivity_ViewBinding(EmployerReleaseQzDetailActivity target) {
    // Searches from the window's decor view, so the activity's content must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmployerReleaseQzDetailActivity_ViewBinding(final EmployerReleaseQzDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not found or the view is of another class; the
    // description string names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSalaryDetail = Utils.findRequiredViewAsType(source, R.id.tv_salary_detail, "field 'tvSalaryDetail'", TextView.class);
    target.tvQzJobNameDetail = Utils.findRequiredViewAsType(source, R.id.tv_qz_job_name_detail, "field 'tvQzJobNameDetail'", TextView.class);
    // Found and cast in two steps because the same view also gets a listener; the message names
    // both the field and the method, so a missing view is reported for either use.
    view = Utils.findRequiredView(source, R.id.detail_qz_sign_nums, "field 'detailQzSignNums' and method 'onViewClicked'");
    target.detailQzSignNums = Utils.castView(view, R.id.detail_qz_sign_nums, "field 'detailQzSignNums'", TextView.class);
    detailQzSignNumsView = view;
    // Each listener forwards to the same onViewClicked, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvReleaseTime = Utils.findRequiredViewAsType(source, R.id.tv_release_time, "field 'tvReleaseTime'", TextView.class);
    target.tvLookNum = Utils.findRequiredViewAsType(source, R.id.tv_look_num, "field 'tvLookNum'", TextView.class);
    target.tvEntryMoney = Utils.findRequiredViewAsType(source, R.id.tv_entry_money, "field 'tvEntryMoney'", TextView.class);
    target.tvWorkPlace = Utils.findRequiredViewAsType(source, R.id.tv_work_place, "field 'tvWorkPlace'", TextView.class);
    target.tvEducationRequire = Utils.findRequiredViewAsType(source, R.id.tv_education_require, "field 'tvEducationRequire'", TextView.class);
    target.tvWorkExperienceRequire = Utils.findRequiredViewAsType(source, R.id.tv_work_experience_require, "field 'tvWorkExperienceRequire'", TextView.class);
    target.tvQzWorkRelease = Utils.findRequiredViewAsType(source, R.id.tv_qz_work_release, "field 'tvQzWorkRelease'", TextView.class);
    target.tvWorkQzDescribe = Utils.findRequiredViewAsType(source, R.id.tv_work_qz_describe, "field 'tvWorkQzDescribe'", TextView.class);
    target.gvQzWorkPicture = Utils.findRequiredViewAsType(source, R.id.gv_qz_work_picture, "field 'gvQzWorkPicture'", MyGridView.class);
    target.qzCompanyIcon = Utils.findRequiredViewAsType(source, R.id.qz_company_icon, "field 'qzCompanyIcon'", ImageView.class);
    target.tvQzCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_qz_company_name, "field 'tvQzCompanyName'", TextView.class);
    target.tvCompanyDesc = Utils.findRequiredViewAsType(source, R.id.tv_company_desc, "field 'tvCompanyDesc'", TextView.class);
    target.tvCompanySize = Utils.findRequiredViewAsType(source, R.id.tv_company_size, "field 'tvCompanySize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_opera_position, "field 'btnOperaPosition' and method 'onViewClicked'");
    target.btnOperaPosition = Utils.castView(view, R.id.btn_opera_position, "field 'btnOperaPosition'", Button.class);
    btnOperaPositionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlReward = Utils.findRequiredViewAsType(source, R.id.rl_reward, "field 'rlReward'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_to_pay, "field 'btnToPay' and method 'onViewClicked'");
    target.btnToPay = Utils.castView(view, R.id.btn_to_pay, "field 'btnToPay'", Button.class);
    btnToPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel_position, "field 'btnCancelPosition' and method 'onViewClicked'");
    target.btnCancelPosition = Utils.castView(view, R.id.btn_cancel_position, "field 'btnCancelPosition'", Button.class);
    btnCancelPositionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvQzWorkEffectiveDate = Utils.findRequiredViewAsType(source, R.id.tv_qz_work_effectiveDate, "field 'tvQzWorkEffectiveDate'", TextView.class);
    target.tvWorkQzRequire = Utils.findRequiredViewAsType(source, R.id.tv_work_qz_require, "field 'tvWorkQzRequire'", TextView.class);
    // The back view is looked up only for its click; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.look_more_qz_info, "method 'onViewClicked'");
    lookMoreQzInfoView = view;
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
    EmployerReleaseQzDetailActivity target = this.target;
    // A second unbind fails at once instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call hits the check above.
    this.target = null;

    // Dropping the field references means the activity no longer holds these views after
    // unbinding.
    target.tvTitle = null;
    target.tvSalaryDetail = null;
    target.tvQzJobNameDetail = null;
    target.detailQzSignNums = null;
    target.tvReleaseTime = null;
    target.tvLookNum = null;
    target.tvEntryMoney = null;
    target.tvWorkPlace = null;
    target.tvEducationRequire = null;
    target.tvWorkExperienceRequire = null;
    target.tvQzWorkRelease = null;
    target.tvWorkQzDescribe = null;
    target.gvQzWorkPicture = null;
    target.qzCompanyIcon = null;
    target.tvQzCompanyName = null;
    target.tvCompanyDesc = null;
    target.tvCompanySize = null;
    target.btnOperaPosition = null;
    target.rlReward = null;
    target.btnToPay = null;
    target.btnCancelPosition = null;
    target.tvQzWorkEffectiveDate = null;
    target.tvWorkQzRequire = null;

    // Each listener captures the target activity, so removing them stops the views from keeping
    // the activity reachable.
    detailQzSignNumsView.setOnClickListener(null);
    detailQzSignNumsView = null;
    btnOperaPositionView.setOnClickListener(null);
    btnOperaPositionView = null;
    btnToPayView.setOnClickListener(null);
    btnToPayView = null;
    btnCancelPositionView.setOnClickListener(null);
    btnCancelPositionView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    lookMoreQzInfoView.setOnClickListener(null);
    lookMoreQzInfoView = null;
  }
}
