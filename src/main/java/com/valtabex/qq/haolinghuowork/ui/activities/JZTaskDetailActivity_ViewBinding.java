/*
 * Looks up each view of the task detail screen by its layout ID and stores it in a field of the
 * given JZTaskDetailActivity, then makes eight of those views call the activity's onViewClicked
 * with the tapped view. A constructor does this once, on the UI thread, after the activity's
 * layout is in place. unbind later reverses the work by nulling every activity field and detaching
 * every listener. Views that get a click listener are also kept in this object's own fields,
 * because unbind needs them after the activity fields are cleared. Every lookup is required: a
 * missing ID or a view of the wrong class makes ButterKnife throw at bind time rather than leave a
 * null field.
 */
package com.valtabex.qq.haolinghuowork.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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

public class JZTaskDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and a null here is what makes a second unbind
   * throw.
   */
  private JZTaskDetailActivity target;

  /**
   * Holds the view that got the onViewClicked listener for tv_click_look_process, so unbind can
   * detach it later. The other view fields below follow the same pattern, one per clickable view.
   */
  private View view2131231888;

  private View view2131232448;

  private View view2131231112;

  private View view2131231116;

  private View view2131230846;

  private View view2131230849;

  private View view2131232031;

  private View view2131232208;

  /**
   * Binds against the window's decor view, so every ID in the activity's content can be found.
   * Call it only after setContentView; before that the required lookups find nothing and throw.
   */
  @UiThread
  public JZTaskDetailActivity_ViewBinding(JZTaskDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredViewAsType call finds the view under source and casts it to the named class.
   * The quoted text only names the field in the exception raised when the view is absent or of
   * another type. Lookups run top to bottom, so the first missing view stops binding and leaves
   * the later fields unset.
   */
  @UiThread
  public JZTaskDetailActivity_ViewBinding(final JZTaskDetailActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view. The same instance is cast into the activity
    // field, remembered in this binding, and given the listener.
    View view;
    target.rlRemark = Utils.findRequiredViewAsType(source, R.id.rl_remark, "field 'rlRemark'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.tvReleaseTime = Utils.findRequiredViewAsType(source, R.id.tv_release_time, "field 'tvReleaseTime'", TextView.class);
    target.tvJzSalary = Utils.findRequiredViewAsType(source, R.id.tv_jz_salary, "field 'tvJzSalary'", TextView.class);
    target.tvJzType = Utils.findRequiredViewAsType(source, R.id.tv_jz_type, "field 'tvJzType'", TextView.class);
    target.tvOnOffLineDesc = Utils.findRequiredViewAsType(source, R.id.tv_on_off_line_desc, "field 'tvOnOffLineDesc'", TextView.class);
    target.tvJzTaskName = Utils.findRequiredViewAsType(source, R.id.tv_jz_task_name, "field 'tvJzTaskName'", TextView.class);
    target.llWelfareTip = Utils.findRequiredViewAsType(source, R.id.ll_welfare_tip, "field 'llWelfareTip'", LinearLayout.class);
    target.tvWorkSubsidies = Utils.findRequiredViewAsType(source, R.id.tv_work_subsidies, "field 'tvWorkSubsidies'", TextView.class);
    target.rlWorkSubsidies = Utils.findRequiredViewAsType(source, R.id.rl_work_subsidies, "field 'rlWorkSubsidies'", RelativeLayout.class);
    target.tvWorkTime = Utils.findRequiredViewAsType(source, R.id.tv_work_time, "field 'tvWorkTime'", TextView.class);
    target.tvWorkContact = Utils.findRequiredViewAsType(source, R.id.tv_work_contact, "field 'tvWorkContact'", TextView.class);
    target.tvWorkRequire = Utils.findRequiredViewAsType(source, R.id.tv_work_require, "field 'tvWorkRequire'", TextView.class);
    target.rlWorkRequire = Utils.findRequiredViewAsType(source, R.id.rl_work_require, "field 'rlWorkRequire'", RelativeLayout.class);
    // Found without a type first because this one view both fills tvClickLookProcess and gets the
    // click listener. castView then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_click_look_process, "field 'tvClickLookProcess' and method 'onViewClicked'");
    target.tvClickLookProcess = Utils.castView(view, R.id.tv_click_look_process, "field 'tvClickLookProcess'", TextView.class);
    view2131231888 = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled and a
    // main-thread post has re-enabled clicks, so a quick double tap runs onViewClicked once. The
    // enabled flag is shared by all such listeners, so near-simultaneous taps on two bound views
    // also collapse to one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners pass the tapped view to the same method, so the activity must tell
        // the sources apart by the view's ID.
        target.onViewClicked(p0);
      }
    });
    target.tvWorkQuestion = Utils.findRequiredViewAsType(source, R.id.tv_work_question, "field 'tvWorkQuestion'", TextView.class);
    target.llWorkDetailProcess = Utils.findRequiredViewAsType(source, R.id.ll_work_detail_process, "field 'llWorkDetailProcess'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_work_place, "field 'tvWorkPlace' and method 'onViewClicked'");
    target.tvWorkPlace = Utils.castView(view, R.id.tv_work_place, "field 'tvWorkPlace'", TextView.class);
    view2131232448 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLookNum = Utils.findRequiredViewAsType(source, R.id.tv_look_num, "field 'tvLookNum'", TextView.class);
    target.tvSignNum = Utils.findRequiredViewAsType(source, R.id.tv_sign_num, "field 'tvSignNum'", TextView.class);
    target.tvRemainingNum = Utils.findRequiredViewAsType(source, R.id.tv_remaining_num, "field 'tvRemainingNum'", TextView.class);
    target.tvWorkJzDescribe = Utils.findRequiredViewAsType(source, R.id.tv_work_jz_describe, "field 'tvWorkJzDescribe'", TextView.class);
    target.gvJzPicture = Utils.findRequiredViewAsType(source, R.id.gv_jz_picture, "field 'gvJzPicture'", MyGridView.class);
    target.tvEmployersName = Utils.findRequiredViewAsType(source, R.id.tv_employers_name, "field 'tvEmployersName'", TextView.class);
    target.rvEmployersEvaluate = Utils.findRequiredViewAsType(source, R.id.rv_employers_evaluate, "field 'rvEmployersEvaluate'", RecyclerView.class);
    target.cbCollectEmployers = Utils.findRequiredViewAsType(source, R.id.cb_collect_employers, "field 'cbCollectEmployers'", CheckBox.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.rlJzDetail = Utils.findRequiredViewAsType(source, R.id.rl_jz_detail, "field 'rlJzDetail'", RelativeLayout.class);
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
    target.tvMinute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'tvMinute'", TextView.class);
    target.tvSeconds = Utils.findRequiredViewAsType(source, R.id.tv_seconds, "field 'tvSeconds'", TextView.class);
    target.tvWorkWelfare = Utils.findRequiredViewAsType(source, R.id.tv_work_welfare, "field 'tvWorkWelfare'", TextView.class);
    // vLinePlatform is kept as a plain View, so no type check is made for it.
    target.vLinePlatform = Utils.findRequiredView(source, R.id.v_line_platform, "field 'vLinePlatform'");
    target.llPlatformPrompt = Utils.findRequiredViewAsType(source, R.id.ll_platform_prompt, "field 'llPlatformPrompt'", LinearLayout.class);
    target.rlCountDown = Utils.findRequiredViewAsType(source, R.id.rl_count_down, "field 'rlCountDown'", RelativeLayout.class);
    target.rlCarReward = Utils.findRequiredViewAsType(source, R.id.rl_car_reward, "field 'rlCarReward'", RelativeLayout.class);
    target.tvCarReward = Utils.findRequiredViewAsType(source, R.id.tv_car_reward, "field 'tvCarReward'", TextView.class);
    target.rlDayDiy = Utils.findRequiredViewAsType(source, R.id.rl_day_diy, "field 'rlDayDiy'", RelativeLayout.class);
    target.tvWorkDays = Utils.findRequiredViewAsType(source, R.id.tv_work_days, "field 'tvWorkDays'", TextView.class);
    target.llEmployer = Utils.findRequiredViewAsType(source, R.id.ll_employer, "field 'llEmployer'", LinearLayout.class);
    target.tvEmployerCredit = Utils.findRequiredViewAsType(source, R.id.tv_employer_credit, "field 'tvEmployerCredit'", TextView.class);
    target.tvEmployerDesc = Utils.findRequiredViewAsType(source, R.id.tv_employer_desc, "field 'tvEmployerDesc'", TextView.class);
    target.llCompany = Utils.findRequiredViewAsType(source, R.id.ll_company, "field 'llCompany'", LinearLayout.class);
    target.qzCompanyIcon = Utils.findRequiredViewAsType(source, R.id.qz_company_icon, "field 'qzCompanyIcon'", ImageView.class);
    target.tvQzCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_qz_company_name, "field 'tvQzCompanyName'", TextView.class);
    target.tvCompanyDesc = Utils.findRequiredViewAsType(source, R.id.tv_company_desc, "field 'tvCompanyDesc'", TextView.class);
    target.tvCompanySize = Utils.findRequiredViewAsType(source, R.id.tv_company_size, "field 'tvCompanySize'", TextView.class);
    target.tvPromptCertification = Utils.findRequiredViewAsType(source, R.id.tv_prompt_certification, "field 'tvPromptCertification'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tvWorkDetailTime = Utils.findRequiredViewAsType(source, R.id.tv_work_detail_time, "field 'tvWorkDetailTime'", TextView.class);
    target.tvWorkDetailDays = Utils.findRequiredViewAsType(source, R.id.tv_work_detail_days, "field 'tvWorkDetailDays'", TextView.class);
    target.rlWagePressure = Utils.findRequiredViewAsType(source, R.id.rl_wage_pressure, "field 'rlWagePressure'", RelativeLayout.class);
    target.taskHourlyType = Utils.findRequiredViewAsType(source, R.id.task_hourly_type, "field 'taskHourlyType'", TextView.class);
    target.rvMoreJz = Utils.findRequiredViewAsType(source, R.id.rv_more_jz, "field 'rvMoreJz'", RecyclerView.class);
    target.llEvaluateNoData = Utils.findRequiredViewAsType(source, R.id.ll_evaluate_no_data, "field 'llEvaluateNoData'", LinearLayout.class);
    target.llMoreNoData = Utils.findRequiredViewAsType(source, R.id.ll_more_no_data, "field 'llMoreNoData'", LinearLayout.class);
    // iv_back has no field in the activity; it is looked up only to attach the listener. This
    // binding's own field is then the only reference unbind can use to detach it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131231112 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    view2131231116 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_rob_order, btn_share, tv_kefu and tv_report_company follow the same listener-only
    // pattern as iv_back, and all route to onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_rob_order, "method 'onViewClicked'");
    view2131230846 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share, "method 'onViewClicked'");
    view2131230849 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kefu, "method 'onViewClicked'");
    view2131232031 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_report_company, "method 'onViewClicked'");
    view2131232208 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * May run only once, on the UI thread. Because target is cleared before anything else, even a
   * failure later in this method leaves the binding marked as cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // A local copy is needed because this.target is cleared before the activity fields are.
    JZTaskDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be reclaimed even if the activity object itself stays
    // reachable.
    target.rlRemark = null;
    target.tvTitle = null;
    target.tvRemark = null;
    target.tvReleaseTime = null;
    target.tvJzSalary = null;
    target.tvJzType = null;
    target.tvOnOffLineDesc = null;
    target.tvJzTaskName = null;
    target.llWelfareTip = null;
    target.tvWorkSubsidies = null;
    target.rlWorkSubsidies = null;
    target.tvWorkTime = null;
    target.tvWorkContact = null;
    target.tvWorkRequire = null;
    target.rlWorkRequire = null;
    target.tvClickLookProcess = null;
    target.tvWorkQuestion = null;
    target.llWorkDetailProcess = null;
    target.tvWorkPlace = null;
    target.tvLookNum = null;
    target.tvSignNum = null;
    target.tvRemainingNum = null;
    target.tvWorkJzDescribe = null;
    target.gvJzPicture = null;
    target.tvEmployersName = null;
    target.rvEmployersEvaluate = null;
    target.cbCollectEmployers = null;
    target.rlBottom = null;
    target.rlJzDetail = null;
    target.tvHour = null;
    target.tvMinute = null;
    target.tvSeconds = null;
    target.tvWorkWelfare = null;
    target.vLinePlatform = null;
    target.llPlatformPrompt = null;
    target.rlCountDown = null;
    target.rlCarReward = null;
    target.tvCarReward = null;
    target.rlDayDiy = null;
    target.tvWorkDays = null;
    target.llEmployer = null;
    target.tvEmployerCredit = null;
    target.tvEmployerDesc = null;
    target.llCompany = null;
    target.qzCompanyIcon = null;
    target.tvQzCompanyName = null;
    target.tvCompanyDesc = null;
    target.tvCompanySize = null;
    target.tvPromptCertification = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvWorkDetailTime = null;
    target.tvWorkDetailDays = null;
    target.rlWagePressure = null;
    target.taskHourlyType = null;
    target.rvMoreJz = null;
    target.llEvaluateNoData = null;
    target.llMoreNoData = null;

    // Removing each listener breaks the link from the view to its anonymous listener, which
    // captured the activity as the final target parameter. The view field is then nulled so this
    // binding keeps no view either.
    view2131231888.setOnClickListener(null);
    view2131231888 = null;
    view2131232448.setOnClickListener(null);
    view2131232448 = null;
    view2131231112.setOnClickListener(null);
    view2131231112 = null;
    view2131231116.setOnClickListener(null);
    view2131231116 = null;
    view2131230846.setOnClickListener(null);
    view2131230846 = null;
    view2131230849.setOnClickListener(null);
    view2131230849 = null;
    view2131232031.setOnClickListener(null);
    view2131232031 = null;
    view2131232208.setOnClickListener(null);
    view2131232208 = null;
  }
}
