/*
 * Binds the views of the employer's sign-up detail screen to fields of
 * EmployerSignUserDetailActivity and sends clicks on ten of those views to the activity's one
 * onViewClicked method. The constructor looks up each view by resource id under a root view,
 * assigns it to the activity field, and attaches a DebouncingOnClickListener where a click handler
 * is needed. Each clickable view is also kept in a field of this class so that unbind can detach
 * its listener later. The constructor must run before the activity touches its bound fields, and
 * unbind must be called only once, after which the fields are null again.
 */
package com.valtabex.qq.haolinghuowork.employers.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.ui.widgets.MyGridView;

/**
 * Holds the binding between one activity instance and its views until unbind releases it.
 */
public class EmployerSignUserDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, so it also marks whether the bindings are still live.
   */
  private EmployerSignUserDetailActivity target;

  /**
   * Kept only so unbind can clear this view's listener; the views for back, interview, entry and
   * reward buttons further down have no activity field, so this class is the only holder of them.
   */
  private View btnConfirmEntryView;
  private View btnConfirmSignView;
  private View llDetailWorkerContactPhoneView;
  private View ivBackView;
  private View btnRefuseInterviewView;
  private View btnAgreeInterviewView;
  private View btnRefuseEntryView;
  private View btnAgreeEntryView;
  private View btnNoSendRewardView;
  private View btnSendRewardView;

  @UiThread
  public EmployerSignUserDetailActivity_ViewBinding(EmployerSignUserDetailActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // or the required lookups below will not find their ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmployerSignUserDetailActivity_ViewBinding(final EmployerSignUserDetailActivity target,
      View source) {
    // Stored before any lookup so unbind has the instance to clear.
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field when the id is absent from
    // the layout or the view is not the given type, so a layout change that drops or retypes a
    // view fails here at bind time.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSignStatus = Utils.findRequiredViewAsType(source, R.id.tv_sign_status, "field 'tvSignStatus'", TextView.class);
    target.tvResumeCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_resume_create_time, "field 'tvResumeCreateTime'", TextView.class);
    target.ivUserHeadIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_head_icon, "field 'ivUserHeadIcon'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserSexAge = Utils.findRequiredViewAsType(source, R.id.tv_user_sex_age, "field 'tvUserSexAge'", TextView.class);
    target.tvUserEduYearPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_edu_year_phone, "field 'tvUserEduYearPhone'", TextView.class);
    target.tvWechatNumber = Utils.findRequiredViewAsType(source, R.id.tv_wechat_number, "field 'tvWechatNumber'", TextView.class);
    target.tvPositiveSend = Utils.findRequiredViewAsType(source, R.id.tv_positive_send, "field 'tvPositiveSend'", TextView.class);
    target.tvLookNum = Utils.findRequiredViewAsType(source, R.id.tv_look_num, "field 'tvLookNum'", TextView.class);
    target.tvHopeWork = Utils.findRequiredViewAsType(source, R.id.tv_hope_work, "field 'tvHopeWork'", TextView.class);
    target.tvHopeSalary = Utils.findRequiredViewAsType(source, R.id.tv_hope_salary, "field 'tvHopeSalary'", TextView.class);
    target.tvHopeArea = Utils.findRequiredViewAsType(source, R.id.tv_hope_area, "field 'tvHopeArea'", TextView.class);
    target.tvWorkExperience = Utils.findRequiredViewAsType(source, R.id.tv_work_experience, "field 'tvWorkExperience'", TextView.class);
    target.tvEducationExperience = Utils.findRequiredViewAsType(source, R.id.tv_education_experience, "field 'tvEducationExperience'", TextView.class);
    target.tvPersonalComment = Utils.findRequiredViewAsType(source, R.id.tv_personal_comment, "field 'tvPersonalComment'", TextView.class);
    target.mgvPersonalLifePic = Utils.findRequiredViewAsType(source, R.id.mgv_personal_life_pic, "field 'mgvPersonalLifePic'", MyGridView.class);
    target.llInterview = Utils.findRequiredViewAsType(source, R.id.ll_interview, "field 'llInterview'", LinearLayout.class);
    target.llEntryPosition = Utils.findRequiredViewAsType(source, R.id.ll_entry_position, "field 'llEntryPosition'", LinearLayout.class);
    // A single lookup feeds both the Button field and the click listener; the description names
    // both so a missing id reports both uses.
    View view = Utils.findRequiredView(source, R.id.btn_confirm_entry, "field 'btnConfirmEntry' and method 'onViewClicked'");
    // castView checks the already found view against Button and reports the field name if the type
    // differs.
    target.btnConfirmEntry = Utils.castView(view, R.id.btn_confirm_entry, "field 'btnConfirmEntry'", Button.class);
    btnConfirmEntryView = view;
    // Every listener below forwards to the same onViewClicked, so the activity must tell the
    // source apart from the passed view, for example by its id; the debouncing base class drops a
    // repeat click that arrives before the earlier one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Lookups resume for plain fields here; the order follows the activity's fields and has no
    // effect on behaviour.
    target.mgvCertificatePic = Utils.findRequiredViewAsType(source, R.id.mgv_certificate_pic, "field 'mgvCertificatePic'", MyGridView.class);
    target.llRewardSendPosition = Utils.findRequiredViewAsType(source, R.id.ll_reward_send_position, "field 'llRewardSendPosition'", LinearLayout.class);
    target.tvRewardSendStatus = Utils.findRequiredViewAsType(source, R.id.tv_reward_send_status, "field 'tvRewardSendStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm_sign, "field 'btnConfirmSign' and method 'onViewClicked'");
    target.btnConfirmSign = Utils.castView(view, R.id.btn_confirm_sign, "field 'btnConfirmSign'", Button.class);
    btnConfirmSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDetailWorkerContactPhone = Utils.findRequiredViewAsType(source, R.id.tv_detail_worker_contact_phone, "field 'tvDetailWorkerContactPhone'", TextView.class);
    // The field name keeps its underscores, so the error text quotes it as written.
    view = Utils.findRequiredView(source, R.id.ll_detail_worker_contact_phone, "field 'll_detail_worker_contact_phone' and method 'onViewClicked'");
    target.ll_detail_worker_contact_phone = Utils.castView(view, R.id.ll_detail_worker_contact_phone, "field 'll_detail_worker_contact_phone'", LinearLayout.class);
    llDetailWorkerContactPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back view has no activity field; only its listener is attached, and the view is kept
    // solely in ivBackView.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The interview, entry and reward buttons follow the same pattern: listener only, no activity
    // field.
    view = Utils.findRequiredView(source, R.id.btn_refuse_interview, "method 'onViewClicked'");
    btnRefuseInterviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_agree_interview, "method 'onViewClicked'");
    btnAgreeInterviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_refuse_entry, "method 'onViewClicked'");
    btnRefuseEntryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_agree_entry, "method 'onViewClicked'");
    btnAgreeEntryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_no_send_reward, "method 'onViewClicked'");
    btnNoSendRewardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send_reward, "method 'onViewClicked'");
    btnSendRewardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Callers that extend this class must call super, as CallSuper marks, or the fields and
   * listeners below are left in place.
   */
  @Override
  @CallSuper
  public void unbind() {
    EmployerSignUserDetailActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the state is marked released even if a later step throws.
    this.target = null;

    // Setting every bound field to null drops the activity's references to the views, so code that
    // reads them after unbind must expect null.
    target.tvTitle = null;
    target.tvSignStatus = null;
    target.tvResumeCreateTime = null;
    target.ivUserHeadIcon = null;
    target.tvUserName = null;
    target.tvUserSexAge = null;
    target.tvUserEduYearPhone = null;
    target.tvWechatNumber = null;
    target.tvPositiveSend = null;
    target.tvLookNum = null;
    target.tvHopeWork = null;
    target.tvHopeSalary = null;
    target.tvHopeArea = null;
    target.tvWorkExperience = null;
    target.tvEducationExperience = null;
    target.tvPersonalComment = null;
    target.mgvPersonalLifePic = null;
    target.llInterview = null;
    target.llEntryPosition = null;
    target.btnConfirmEntry = null;
    target.mgvCertificatePic = null;
    target.llRewardSendPosition = null;
    target.tvRewardSendStatus = null;
    target.btnConfirmSign = null;
    target.tvDetailWorkerContactPhone = null;
    target.ll_detail_worker_contact_phone = null;

    // Removing each listener drops the anonymous listener, which captures the activity, from the
    // view; the local reference is then cleared too.
    btnConfirmEntryView.setOnClickListener(null);
    btnConfirmEntryView = null;
    btnConfirmSignView.setOnClickListener(null);
    btnConfirmSignView = null;
    llDetailWorkerContactPhoneView.setOnClickListener(null);
    llDetailWorkerContactPhoneView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnRefuseInterviewView.setOnClickListener(null);
    btnRefuseInterviewView = null;
    btnAgreeInterviewView.setOnClickListener(null);
    btnAgreeInterviewView = null;
    btnRefuseEntryView.setOnClickListener(null);
    btnRefuseEntryView = null;
    btnAgreeEntryView.setOnClickListener(null);
    btnAgreeEntryView = null;
    btnNoSendRewardView.setOnClickListener(null);
    btnNoSendRewardView = null;
    // The last kept view; after this no field of the binding refers to a view or to the activity.
    btnSendRewardView.setOnClickListener(null);
    btnSendRewardView = null;
  }
}
