/*
 * Connects a LocalTeamDetailActivity to the views of its layout and later disconnects them. The
 * constructor looks up each view by resource id, stores it in a matching field of the activity,
 * and attaches click listeners to four of them. All four listeners send the click to the
 * activity's single onViewClicked method. unbind reverses this by clearing the activity's fields,
 * removing the listeners and dropping the stored views, and it may run only once per binding.
 */
package com.valtabex.qq.haolinghuowork.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.ui.widgets.MyGridView;
import com.valtabex.qq.haolinghuowork.ui.widgets.QualificationTagGroupView;

public class LocalTeamDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind runs. After that it is null, which is how a second
   * unbind call is detected.
   */
  private LocalTeamDetailActivity target;

  /**
   * The four clickable views are kept here so unbind can remove their listeners later. The back
   * button has no field on the activity, so this class holds its only reference.
   */
  private View tvTeamPhoneView;

  private View btnCommentTeamView;

  private View tvEditorView;

  private View ivBackView;

  @UiThread
  public LocalTeamDetailActivity_ViewBinding(LocalTeamDetailActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set when
    // this runs. Otherwise the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocalTeamDetailActivity_ViewBinding(final LocalTeamDetailActivity target, View source) {
    this.target = target;

    // Temporary variable reused for each of the four clickable views, between finding the view and
    // attaching its listener.
    View view;
    // Each required lookup finds the view by id and casts it to the given class. If the id is
    // missing or the type does not match, it throws, and the quoted description in the message
    // names the field involved.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivTeamPersonalPic = Utils.findRequiredViewAsType(source, R.id.iv_team_personal_pic, "field 'ivTeamPersonalPic'", ImageView.class);
    target.tvTeamPersonalName = Utils.findRequiredViewAsType(source, R.id.tv_team_personal_name, "field 'tvTeamPersonalName'", TextView.class);
    target.tvVipLevel = Utils.findRequiredViewAsType(source, R.id.tv_vip_level, "field 'tvVipLevel'", TextView.class);
    target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'tvRealName'", TextView.class);
    target.teamZizhiThreeTag = Utils.findRequiredViewAsType(source, R.id.team_zizhi_three_tag, "field 'teamZizhiThreeTag'", QualificationTagGroupView.class);
    target.tvTeamCreditScoreTop = Utils.findRequiredViewAsType(source, R.id.tv_team_credit_score_top, "field 'tvTeamCreditScoreTop'", TextView.class);
    target.rbTeamService = Utils.findRequiredViewAsType(source, R.id.rb_team_service, "field 'rbTeamService'", RadioButton.class);
    target.rbTeamAdvantage = Utils.findRequiredViewAsType(source, R.id.rb_team_advantage, "field 'rbTeamAdvantage'", RadioButton.class);
    target.rbTeamAbility = Utils.findRequiredViewAsType(source, R.id.rb_team_ability, "field 'rbTeamAbility'", RadioButton.class);
    target.rbTeamServiceArea = Utils.findRequiredViewAsType(source, R.id.rb_team_service_area, "field 'rbTeamServiceArea'", RadioButton.class);
    target.tvTeamName = Utils.findRequiredViewAsType(source, R.id.tv_team_name, "field 'tvTeamName'", TextView.class);
    target.tvTeamBusinessClassify = Utils.findRequiredViewAsType(source, R.id.tv_team_business_classify, "field 'tvTeamBusinessClassify'", TextView.class);
    target.tvTeamPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_team_people_num, "field 'tvTeamPeopleNum'", TextView.class);
    // Clickable views are found first and cast second, so the uncast View can be kept for its
    // listener while the typed view goes to the activity field.
    view = Utils.findRequiredView(source, R.id.tv_team_phone, "field 'tvTeamPhone' and method 'onViewClicked'");
    target.tvTeamPhone = Utils.castView(view, R.id.tv_team_phone, "field 'tvTeamPhone'", TextView.class);
    tvTeamPhoneView = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // handled, so a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views call this same method with the clicked view, so onViewClicked
        // must tell them apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    target.tvTeamCreditScore = Utils.findRequiredViewAsType(source, R.id.tv_team_credit_score, "field 'tvTeamCreditScore'", TextView.class);
    target.teamZizhiTag = Utils.findRequiredViewAsType(source, R.id.team_zizhi_tag, "field 'teamZizhiTag'", QualificationTagGroupView.class);
    target.teamBusinessRange = Utils.findRequiredViewAsType(source, R.id.team_business_range, "field 'teamBusinessRange'", TextView.class);
    target.tvTeamDesc = Utils.findRequiredViewAsType(source, R.id.tv_team_desc, "field 'tvTeamDesc'", TextView.class);
    target.tvDetailAddress = Utils.findRequiredViewAsType(source, R.id.tv_detail_address, "field 'tvDetailAddress'", TextView.class);
    target.llRbService = Utils.findRequiredViewAsType(source, R.id.ll_rb_service, "field 'llRbService'", LinearLayout.class);
    target.tvBusinessAdvantage = Utils.findRequiredViewAsType(source, R.id.tv_business_advantage, "field 'tvBusinessAdvantage'", TextView.class);
    target.llRbAdvantage = Utils.findRequiredViewAsType(source, R.id.ll_rb_advantage, "field 'llRbAdvantage'", LinearLayout.class);
    target.tvTeamAbility = Utils.findRequiredViewAsType(source, R.id.tv_team_ability, "field 'tvTeamAbility'", TextView.class);
    target.llRbAbility = Utils.findRequiredViewAsType(source, R.id.ll_rb_ability, "field 'llRbAbility'", LinearLayout.class);
    target.tvTeamServiceArea = Utils.findRequiredViewAsType(source, R.id.tv_team_service_area, "field 'tvTeamServiceArea'", TextView.class);
    target.llRbArea = Utils.findRequiredViewAsType(source, R.id.ll_rb_area, "field 'llRbArea'", LinearLayout.class);
    target.rbTeamWorkPic = Utils.findRequiredViewAsType(source, R.id.rb_team_work_pic, "field 'rbTeamWorkPic'", RadioButton.class);
    target.rbTeamServiceEvaluation = Utils.findRequiredViewAsType(source, R.id.rb_team_service_evaluation, "field 'rbTeamServiceEvaluation'", RadioButton.class);
    target.rgTeamWorkDesc = Utils.findRequiredViewAsType(source, R.id.rg_team_work_desc, "field 'rgTeamWorkDesc'", RadioGroup.class);
    target.gvTeamPic = Utils.findRequiredViewAsType(source, R.id.gv_team_pic, "field 'gvTeamPic'", MyGridView.class);
    target.rvTeamEvaluation = Utils.findRequiredViewAsType(source, R.id.rv_team_evaluation, "field 'rvTeamEvaluation'", RecyclerView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.rgTeamClassify = Utils.findRequiredViewAsType(source, R.id.rg_team_classify, "field 'rgTeamClassify'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.btn_comment_team, "field 'btnCommentTeam' and method 'onViewClicked'");
    target.btnCommentTeam = Utils.castView(view, R.id.btn_comment_team, "field 'btnCommentTeam'", Button.class);
    btnCommentTeamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_editor, "field 'tvEditor' and method 'onViewClicked'");
    target.tvEditor = Utils.castView(view, R.id.tv_editor, "field 'tvEditor'", TextView.class);
    tvEditorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back button is found only to receive a click listener. Its description mentions just the
    // method, and no field on the activity is assigned.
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
    // The target is copied to a local variable and the field is nulled before any cleanup. That
    // makes a repeated unbind fail right away instead of clearing things twice.
    LocalTeamDetailActivity target = this.target;
    // Calling unbind a second time on the same binding throws here, because the first call left
    // target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every view field on the activity ends its references to the layout's views, so they
    // are not kept alive through the activity after unbinding.
    target.tvTitle = null;
    target.ivTeamPersonalPic = null;
    target.tvTeamPersonalName = null;
    target.tvVipLevel = null;
    target.tvRealName = null;
    target.teamZizhiThreeTag = null;
    target.tvTeamCreditScoreTop = null;
    target.rbTeamService = null;
    target.rbTeamAdvantage = null;
    target.rbTeamAbility = null;
    target.rbTeamServiceArea = null;
    target.tvTeamName = null;
    target.tvTeamBusinessClassify = null;
    target.tvTeamPeopleNum = null;
    target.tvTeamPhone = null;
    target.tvTeamCreditScore = null;
    target.teamZizhiTag = null;
    target.teamBusinessRange = null;
    target.tvTeamDesc = null;
    target.tvDetailAddress = null;
    target.llRbService = null;
    target.tvBusinessAdvantage = null;
    target.llRbAdvantage = null;
    target.tvTeamAbility = null;
    target.llRbAbility = null;
    target.tvTeamServiceArea = null;
    target.llRbArea = null;
    target.rbTeamWorkPic = null;
    target.rbTeamServiceEvaluation = null;
    target.rgTeamWorkDesc = null;
    target.gvTeamPic = null;
    target.rvTeamEvaluation = null;
    target.llNoData = null;
    target.rgTeamClassify = null;
    target.btnCommentTeam = null;
    target.tvEditor = null;

    // The listeners are anonymous objects that capture the activity. Removing them from each view
    // breaks that link before the stored views are dropped.
    tvTeamPhoneView.setOnClickListener(null);
    tvTeamPhoneView = null;
    btnCommentTeamView.setOnClickListener(null);
    btnCommentTeamView = null;
    tvEditorView.setOnClickListener(null);
    tvEditorView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
