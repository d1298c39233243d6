/*
 * Wires the views of the task-detail screen into fields of QZTaskDetailActivity and routes the
 * clicks of nine views to its single onViewClicked method, following ButterKnife's generated
 * binding pattern. The constructor looks up each view by resource id under a root view, casts it
 * to the field's declared type and assigns it. Views that also take clicks are kept in this
 * class's own fields so their listeners can be removed later. unbind undoes both steps and may be
 * called only once; the activity's view fields are null afterwards, so it belongs at the end of
 * the screen's life.
 */
package com.valtabex.qq.haolinghuowork.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.ui.widgets.MyGridView;
import com.valtabex.qq.haolinghuowork.ui.widgets.QualificationTagGroupView;

public class QZTaskDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null marks the binding as cleared, which is what
   * unbind checks to reject a second call.
   */
  private QZTaskDetailActivity target;

  /**
   * Views that carry a click listener are kept here, apart from the activity's fields, so unbind
   * can detach each listener, including on views the activity has no field for.
   */
  private View tvQzWorkReleaseView;

  private View tvReportCompanyView;

  private View btnShareView;

  private View tvKefuView;

  private View lookMoreQzInfoView;

  /**
   * This field and the three below hold views bound only for their click; the activity has no
   * field for them, so this class is the only holder of the reference.
   */
  private View ivBackView;

  private View tvRewardRuleView;

  private View rlClickWorkPlaceView;

  private View llQzSignView;

  /**
   * Binds against the activity's window decor view, so it must run after the layout has been set
   * on the activity, or the required lookups find nothing.
   */
  @UiThread
  public QZTaskDetailActivity_ViewBinding(QZTaskDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QZTaskDetailActivity_ViewBinding(QZTaskDetailActivity target, View source) {
    this.target = target;

    // Plain fields are found and cast in one call; a view whose class does not match the declared
    // field type also fails here.
    target.rlQzDetail = Utils.findRequiredViewAsType(source, R.id.rl_qz_detail, "field 'rlQzDetail'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvQzAward = Utils.findRequiredViewAsType(source, R.id.tv_qz_award, "field 'tvQzAward'", TextView.class);
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
    target.tvMinute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'tvMinute'", TextView.class);
    target.tvSeconds = Utils.findRequiredViewAsType(source, R.id.tv_seconds, "field 'tvSeconds'", TextView.class);
    target.qzSalaryRange = Utils.findRequiredViewAsType(source, R.id.qz_salary_range, "field 'qzSalaryRange'", TextView.class);
    target.qzTaskArea = Utils.findRequiredViewAsType(source, R.id.qz_task_area, "field 'qzTaskArea'", TextView.class);
    target.tvQzJobName = Utils.findRequiredViewAsType(source, R.id.tv_qz_job_name, "field 'tvQzJobName'", TextView.class);
    // qzLabel and gvQzWorkPicture use the app's own widget classes, so the layout must declare
    // those classes, or subclasses of them, for these ids.
    target.qzLabel = Utils.findRequiredViewAsType(source, R.id.qz_label, "field 'qzLabel'", QualificationTagGroupView.class);
    target.tvQzReleaseTime = Utils.findRequiredViewAsType(source, R.id.tv_qz_release_time, "field 'tvQzReleaseTime'", TextView.class);
    target.tvLookNum = Utils.findRequiredViewAsType(source, R.id.tv_look_num, "field 'tvLookNum'", TextView.class);
    target.tvEducationRequire = Utils.findRequiredViewAsType(source, R.id.tv_education_require, "field 'tvEducationRequire'", TextView.class);
    target.tvWorkExperienceRequire = Utils.findRequiredViewAsType(source, R.id.tv_work_experience_require, "field 'tvWorkExperienceRequire'", TextView.class);
    // For a view that is both a field and a click target, the view is found once, cast separately
    // for the field, and the uncast reference is kept so unbind can reach it.
    View view = Utils.findRequiredView(source, R.id.tv_qz_work_release, "field 'tvQzWorkRelease' and method 'onViewClicked'");
    target.tvQzWorkRelease = Utils.castView(view, R.id.tv_qz_work_release, "field 'tvQzWorkRelease'", TextView.class);
    tvQzWorkReleaseView = view;
    // All nine listeners forward the clicked view to the same onViewClicked, so that method has
    // only the view it receives to tell the targets apart. The debouncing base class drops rapid
    // repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target here is the constructor parameter captured by the anonymous class, not
        // this.target. Nulling the field in unbind therefore does not cut the link, which is why
        // unbind also removes the listener.
        target.onViewClicked(p0);
      }
    });
    target.tvQzReward = Utils.findRequiredViewAsType(source, R.id.tv_qz_reward, "field 'tvQzReward'", TextView.class);
    target.tvWorkPlace = Utils.findRequiredViewAsType(source, R.id.tv_work_place, "field 'tvWorkPlace'", TextView.class);
    target.tvQzWorkRequire = Utils.findRequiredViewAsType(source, R.id.tv_qz_work_require, "field 'tvQzWorkRequire'", TextView.class);
    target.tvWorkQzDescribe = Utils.findRequiredViewAsType(source, R.id.tv_work_qz_describe, "field 'tvWorkQzDescribe'", TextView.class);
    target.gvQzWorkPicture = Utils.findRequiredViewAsType(source, R.id.gv_qz_work_picture, "field 'gvQzWorkPicture'", MyGridView.class);
    target.tvPromptCertification = Utils.findRequiredViewAsType(source, R.id.tv_prompt_certification, "field 'tvPromptCertification'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_report_company, "field 'tvReportCompany' and method 'onViewClicked'");
    target.tvReportCompany = Utils.castView(view, R.id.tv_report_company, "field 'tvReportCompany'", TextView.class);
    tvReportCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.qzCompanyIcon = Utils.findRequiredViewAsType(source, R.id.qz_company_icon, "field 'qzCompanyIcon'", ImageView.class);
    target.tvQzCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_qz_company_name, "field 'tvQzCompanyName'", TextView.class);
    target.tvCompanyDesc = Utils.findRequiredViewAsType(source, R.id.tv_company_desc, "field 'tvCompanyDesc'", TextView.class);
    target.tvCompanySize = Utils.findRequiredViewAsType(source, R.id.tv_company_size, "field 'tvCompanySize'", TextView.class);
    target.tvSignQz = Utils.findRequiredViewAsType(source, R.id.tv_sign_qz, "field 'tvSignQz'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'onViewClicked'");
    target.btnShare = Utils.castView(view, R.id.btn_share, "field 'btnShare'", Button.class);
    btnShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbCollectEmployers = Utils.findRequiredViewAsType(source, R.id.cb_collect_employers, "field 'cbCollectEmployers'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_kefu, "field 'tvKefu' and method 'onViewClicked'");
    target.tvKefu = Utils.castView(view, R.id.tv_kefu, "field 'tvKefu'", TextView.class);
    tvKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llQzDetailReward = Utils.findRequiredViewAsType(source, R.id.ll_qz_detail_reward, "field 'llQzDetailReward'", LinearLayout.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.llUpdate = Utils.findRequiredViewAsType(source, R.id.ll_update, "field 'llUpdate'", LinearLayout.class);
    target.llCompany = Utils.findRequiredViewAsType(source, R.id.ll_company, "field 'llCompany'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.look_more_qz_info, "field 'lookMoreQzInfo' and method 'onViewClicked'");
    target.lookMoreQzInfo = Utils.castView(view, R.id.look_more_qz_info, "field 'lookMoreQzInfo'", TextView.class);
    lookMoreQzInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llEmployer = Utils.findRequiredViewAsType(source, R.id.ll_employer, "field 'llEmployer'", LinearLayout.class);
    target.tvEmployersName = Utils.findRequiredViewAsType(source, R.id.tv_employers_name, "field 'tvEmployersName'", TextView.class);
    target.tvEmployerCredit = Utils.findRequiredViewAsType(source, R.id.tv_employer_credit, "field 'tvEmployerCredit'", TextView.class);
    target.tvEmployerDesc = Utils.findRequiredViewAsType(source, R.id.tv_employer_desc, "field 'tvEmployerDesc'", TextView.class);
    target.tvQzRewardDay = Utils.findRequiredViewAsType(source, R.id.tv_qz_reward_day, "field 'tvQzRewardDay'", TextView.class);
    target.rvMoreQz = Utils.findRequiredViewAsType(source, R.id.rv_more_qz, "field 'rvMoreQz'", RecyclerView.class);
    target.llMoreNoData = Utils.findRequiredViewAsType(source, R.id.ll_more_no_data, "field 'llMoreNoData'", LinearLayout.class);
    target.tvQzWorkEffectiveDate = Utils.findRequiredViewAsType(source, R.id.tv_qz_work_effectiveDate, "field 'tvQzWorkEffectiveDate'", TextView.class);
    // From here on the ids are bound only for their click handler: no cast is done and no activity
    // field is set, so the view's class does not matter.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reward_rule, "method 'onViewClicked'");
    tvRewardRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_click_work_place, "method 'onViewClicked'");
    rlClickWorkPlaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qz_sign, "method 'onViewClicked'");
    llQzSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears every field the constructor set and detaches all nine listeners. Because the activity
   * reference is dropped from this object first, a second call throws IllegalStateException
   * instead of running again on null fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    // A local copy is taken because this.target is nulled next, and the activity's fields are then
    // cleared through the copy.
    QZTaskDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the views be collected with the layout; any later
    // code in the activity that reads them will see null.
    target.rlQzDetail = null;
    target.tvTitle = null;
    target.tvQzAward = null;
    target.tvHour = null;
    target.tvMinute = null;
    target.tvSeconds = null;
    target.qzSalaryRange = null;
    target.qzTaskArea = null;
    target.tvQzJobName = null;
    target.qzLabel = null;
    target.tvQzReleaseTime = null;
    target.tvLookNum = null;
    target.tvEducationRequire = null;
    target.tvWorkExperienceRequire = null;
    target.tvQzWorkRelease = null;
    target.tvQzReward = null;
    target.tvWorkPlace = null;
    target.tvQzWorkRequire = null;
    target.tvWorkQzDescribe = null;
    target.gvQzWorkPicture = null;
    target.tvPromptCertification = null;
    target.tvReportCompany = null;
    target.qzCompanyIcon = null;
    target.tvQzCompanyName = null;
    target.tvCompanyDesc = null;
    target.tvCompanySize = null;
    target.tvSignQz = null;
    target.btnShare = null;
    target.cbCollectEmployers = null;
    target.tvKefu = null;
    target.llQzDetailReward = null;
    target.rlBottom = null;
    target.llUpdate = null;
    target.llCompany = null;
    target.lookMoreQzInfo = null;
    target.llEmployer = null;
    target.tvEmployersName = null;
    target.tvEmployerCredit = null;
    target.tvEmployerDesc = null;
    target.tvQzRewardDay = null;
    target.rvMoreQz = null;
    target.llMoreNoData = null;
    target.tvQzWorkEffectiveDate = null;

    // Listeners are removed from the kept views, not just dropped, because each anonymous listener
    // holds the activity; one left attached would keep the activity reachable as long as its view
    // is. These fields are non-null here because the constructor assigned all nine and this point
    // runs at most once.
    tvQzWorkReleaseView.setOnClickListener(null);
    tvQzWorkReleaseView = null;
    tvReportCompanyView.setOnClickListener(null);
    tvReportCompanyView = null;
    btnShareView.setOnClickListener(null);
    btnShareView = null;
    tvKefuView.setOnClickListener(null);
    tvKefuView = null;
    lookMoreQzInfoView.setOnClickListener(null);
    lookMoreQzInfoView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvRewardRuleView.setOnClickListener(null);
    tvRewardRuleView = null;
    rlClickWorkPlaceView.setOnClickListener(null);
    rlClickWorkPlaceView = null;
    llQzSignView.setOnClickListener(null);
    llQzSignView = null;
  }
}
