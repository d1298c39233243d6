/*
 * Binds the fields of HaveSignUserOrderDetailActivity to the views in its layout and sends clicks
 * on ten of those views to the activity's one onViewClicked method. The constructor looks up every
 * view by resource id and casts the typed fields. It also keeps a private reference to each
 * clickable view. Later, unbind nulls the activity's fields and removes those listeners. Every
 * lookup must succeed, so the layout must already be in place when the binding is built. Unbind
 * may be called only once.
 */
package com.valtabex.qq.haolinghuowork.employers.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.haolinghuowork.R;

/**
 * Creating an instance does all the binding. The returned Unbinder is the only way to undo it.
 */
public class HaveSignUserOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity so that unbind can reach it. Unbind sets it to null, which marks the
   * bindings as cleared.
   */
  private HaveSignUserOrderDetailActivity target;

  /**
   * These ten references exist so that unbind can detach each listener. Two of the views,
   * tv_copy_order and iv_back, have no field on the activity, so this is the only place they are
   * kept.
   */
  private View tvDetailWorkerContactPhoneView;
  private View tvDetailWorkPositionView;
  private View tvToEvaluationView;
  private View tvLackConfirmView;
  private View tvConfirmSignView;
  private View tvConfirmSettlementView;
  private View tvRefuseConfirmView;
  private View tvConfirmUserReceiveView;
  private View tvCopyOrderView;
  private View ivBackView;

  @UiThread
  public HaveSignUserOrderDetailActivity_ViewBinding(HaveSignUserOrderDetailActivity target) {
    // This constructor searches from the window's decor view, which contains the content layout.
    // It therefore only works after setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HaveSignUserOrderDetailActivity_ViewBinding(final HaveSignUserOrderDetailActivity target,
                                                     View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing from source or
    // the view has another type. The quoted description names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvOrderName = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'tvOrderName'", TextView.class);
    target.tvOrderDetailStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_status, "field 'tvOrderDetailStatus'", TextView.class);
    target.tvEmployersName = Utils.findRequiredViewAsType(source, R.id.tv_employers_name, "field 'tvEmployersName'", TextView.class);
    target.tvUserSignDays = Utils.findRequiredViewAsType(source, R.id.tv_user_sign_days, "field 'tvUserSignDays'", TextView.class);
    target.tvUserSignOffDays = Utils.findRequiredViewAsType(source, R.id.tv_user_sign_off_days, "field 'tvUserSignOffDays'", TextView.class);
    target.tvUserLackOfWorkDays = Utils.findRequiredViewAsType(source, R.id.tv_user_lack_of_work_days, "field 'tvUserLackOfWorkDays'", TextView.class);
    target.rlLackOfWork = Utils.findRequiredViewAsType(source, R.id.rl_lack_of_work, "field 'rlLackOfWork'", RelativeLayout.class);
    target.tvDetailWorkerContactName = Utils.findRequiredViewAsType(source, R.id.tv_detail_worker_contact_name, "field 'tvDetailWorkerContactName'", TextView.class);
    // A clickable field is first fetched as a plain View. The same reference is then cast into the
    // field and stored for listener removal. The description names both the field and the method,
    // so a missing view reports both.
    view = Utils.findRequiredView(source, R.id.tv_detail_worker_contact_phone, "field 'tvDetailWorkerContactPhone' and method 'onViewClicked'");
    target.tvDetailWorkerContactPhone = Utils.castView(view, R.id.tv_detail_worker_contact_phone, "field 'tvDetailWorkerContactPhone'", TextView.class);
    tvDetailWorkerContactPhoneView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession. Every clickable view
    // forwards to the same onViewClicked, so the activity tells them apart by the id of the view
    // it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSettlementWay = Utils.findRequiredViewAsType(source, R.id.tv_settlement_way, "field 'tvSettlementWay'", TextView.class);
    target.tvSettlementType = Utils.findRequiredViewAsType(source, R.id.tv_settlement_type, "field 'tvSettlementType'", TextView.class);
    target.tvWorkTime = Utils.findRequiredViewAsType(source, R.id.tv_work_time, "field 'tvWorkTime'", TextView.class);
    target.tvDetailWorkContent = Utils.findRequiredViewAsType(source, R.id.tv_detail_work_content, "field 'tvDetailWorkContent'", TextView.class);
    target.tvDetailWorkMoney = Utils.findRequiredViewAsType(source, R.id.tv_detail_work_money, "field 'tvDetailWorkMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_detail_work_position, "field 'tvDetailWorkPosition' and method 'onViewClicked'");
    target.tvDetailWorkPosition = Utils.castView(view, R.id.tv_detail_work_position, "field 'tvDetailWorkPosition'", TextView.class);
    tvDetailWorkPositionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // vLineFuli and vLineRequire are declared as plain View, so they are looked up without a type
    // cast.
    target.vLineFuli = Utils.findRequiredView(source, R.id.v_line_fuli, "field 'vLineFuli'");
    target.tvDetailWorkFuli = Utils.findRequiredViewAsType(source, R.id.tv_detail_work_fuli, "field 'tvDetailWorkFuli'", TextView.class);
    target.rlFuli = Utils.findRequiredViewAsType(source, R.id.rl_fuli, "field 'rlFuli'", RelativeLayout.class);
    target.vLineRequire = Utils.findRequiredView(source, R.id.v_line_require, "field 'vLineRequire'");
    target.tvDetailWorkRequire = Utils.findRequiredViewAsType(source, R.id.tv_detail_work_require, "field 'tvDetailWorkRequire'", TextView.class);
    target.rlRequire = Utils.findRequiredViewAsType(source, R.id.rl_require, "field 'rlRequire'", RelativeLayout.class);
    target.tvDetailWorkNumber = Utils.findRequiredViewAsType(source, R.id.tv_detail_work_number, "field 'tvDetailWorkNumber'", TextView.class);
    target.tvDetailWorkReleaseTime = Utils.findRequiredViewAsType(source, R.id.tv_detail_work_release_time, "field 'tvDetailWorkReleaseTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_to_evaluation, "field 'tvToEvaluation' and method 'onViewClicked'");
    target.tvToEvaluation = Utils.castView(view, R.id.tv_to_evaluation, "field 'tvToEvaluation'", TextView.class);
    tvToEvaluationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The resource id keeps its capital L. It must match the layout id exactly, or the lookup
    // throws.
    view = Utils.findRequiredView(source, R.id.tv_Lack_confirm, "field 'tvLackConfirm' and method 'onViewClicked'");
    target.tvLackConfirm = Utils.castView(view, R.id.tv_Lack_confirm, "field 'tvLackConfirm'", TextView.class);
    tvLackConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm_sign, "field 'tvConfirmSign' and method 'onViewClicked'");
    target.tvConfirmSign = Utils.castView(view, R.id.tv_confirm_sign, "field 'tvConfirmSign'", TextView.class);
    tvConfirmSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm_settlement, "field 'tvConfirmSettlement' and method 'onViewClicked'");
    target.tvConfirmSettlement = Utils.castView(view, R.id.tv_confirm_settlement, "field 'tvConfirmSettlement'", TextView.class);
    tvConfirmSettlementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refuse_confirm, "field 'tvRefuseConfirm' and method 'onViewClicked'");
    target.tvRefuseConfirm = Utils.castView(view, R.id.tv_refuse_confirm, "field 'tvRefuseConfirm'", TextView.class);
    tvRefuseConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm_user_receive, "field 'tvConfirmUserReceive' and method 'onViewClicked'");
    target.tvConfirmUserReceive = Utils.castView(view, R.id.tv_confirm_user_receive, "field 'tvConfirmUserReceive'", TextView.class);
    tvConfirmUserReceiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDetailWorkCarReward = Utils.findRequiredViewAsType(source, R.id.tv_detail_work_car_reward, "field 'tvDetailWorkCarReward'", TextView.class);
    target.rlCarReward = Utils.findRequiredViewAsType(source, R.id.rl_car_reward, "field 'rlCarReward'", RelativeLayout.class);
    // tv_copy_order is bound only for its click. The activity has no field for it, so the
    // description names only the method.
    view = Utils.findRequiredView(source, R.id.tv_copy_order, "method 'onViewClicked'");
    tvCopyOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_back is also click-only. Its click reaches the same onViewClicked as all the others.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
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
    HaveSignUserOrderDetailActivity target = this.target;
    // A second call throws instead of returning quietly. Clearing target first makes every later
    // call fail this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding the view hierarchy after unbind. Activity
    // code that reads these fields afterwards gets null.
    target.tvTitle = null;
    target.tvOrderName = null;
    target.tvOrderDetailStatus = null;
    target.tvEmployersName = null;
    target.tvUserSignDays = null;
    target.tvUserSignOffDays = null;
    target.tvUserLackOfWorkDays = null;
    target.rlLackOfWork = null;
    target.tvDetailWorkerContactName = null;
    target.tvDetailWorkerContactPhone = null;
    target.tvSettlementWay = null;
    target.tvSettlementType = null;
    target.tvWorkTime = null;
    target.tvDetailWorkContent = null;
    target.tvDetailWorkMoney = null;
    target.tvDetailWorkPosition = null;
    target.vLineFuli = null;
    target.tvDetailWorkFuli = null;
    target.rlFuli = null;
    target.vLineRequire = null;
    target.tvDetailWorkRequire = null;
    target.rlRequire = null;
    target.tvDetailWorkNumber = null;
    target.tvDetailWorkReleaseTime = null;
    target.tvToEvaluation = null;
    target.tvLackConfirm = null;
    target.tvConfirmSign = null;
    target.tvConfirmSettlement = null;
    target.tvRefuseConfirm = null;
    target.tvConfirmUserReceive = null;
    target.tvDetailWorkCarReward = null;
    target.rlCarReward = null;

    // Each stored view is non-null here, because the constructor required every one of them.
    // Removing the listener drops the anonymous class that holds the activity.
    tvDetailWorkerContactPhoneView.setOnClickListener(null);
    tvDetailWorkerContactPhoneView = null;
    tvDetailWorkPositionView.setOnClickListener(null);
    tvDetailWorkPositionView = null;
    tvToEvaluationView.setOnClickListener(null);
    tvToEvaluationView = null;
    tvLackConfirmView.setOnClickListener(null);
    tvLackConfirmView = null;
    tvConfirmSignView.setOnClickListener(null);
    tvConfirmSignView = null;
    tvConfirmSettlementView.setOnClickListener(null);
    tvConfirmSettlementView = null;
    tvRefuseConfirmView.setOnClickListener(null);
    tvRefuseConfirmView = null;
    tvConfirmUserReceiveView.setOnClickListener(null);
    tvConfirmUserReceiveView = null;
    tvCopyOrderView.setOnClickListener(null);
    tvCopyOrderView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
