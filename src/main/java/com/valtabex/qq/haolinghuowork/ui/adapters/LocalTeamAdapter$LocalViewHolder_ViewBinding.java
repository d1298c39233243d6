/*
 * Fills the twelve view fields of a LocalTeamAdapter.LocalViewHolder from an inflated team row,
 * and clears them again. The constructor looks up each id under the source view through
 * ButterKnife's Utils.findRequiredViewAsType. That call checks the type, including the custom
 * MyGridView and QualificationTagGroupView widgets, and fails if a view is missing. unbind nulls
 * the same twelve fields and keeps no reference to the holder afterwards. The stored target is
 * what lets unbind run once, and only after construction.
 */
package com.valtabex.qq.haolinghuowork.ui.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.ui.widgets.MyGridView;
import com.valtabex.qq.haolinghuowork.ui.widgets.QualificationTagGroupView;

public class LocalTeamAdapter$LocalViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; null after unbind, which marks the bindings as cleared.
   */
  private LocalTeamAdapter.LocalViewHolder target;

  @UiThread
  public LocalTeamAdapter$LocalViewHolder_ViewBinding(LocalTeamAdapter.LocalViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name appears only in the error raised when this id is missing or has
    // another type.
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvCertification = Utils.findRequiredViewAsType(source, R.id.tv_certification, "field 'tvCertification'", TextView.class);
    // Requested as MyGridView, so the layout must declare that exact widget class for this id.
    target.myTagView = Utils.findRequiredViewAsType(source, R.id.my_tag_view, "field 'myTagView'", MyGridView.class);
    target.tvTeamScore = Utils.findRequiredViewAsType(source, R.id.tv_team_score, "field 'tvTeamScore'", TextView.class);
    target.tvProfession = Utils.findRequiredViewAsType(source, R.id.tv_profession, "field 'tvProfession'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvCompanyDesc = Utils.findRequiredViewAsType(source, R.id.tv_company_desc, "field 'tvCompanyDesc'", TextView.class);
    target.llTeamClick = Utils.findRequiredViewAsType(source, R.id.ll_team_click, "field 'llTeamClick'", RelativeLayout.class);
    target.btnNegotiationTeamwork = Utils.findRequiredViewAsType(source, R.id.btn_negotiation_teamwork, "field 'btnNegotiationTeamwork'", Button.class);
    // The qualification tag group is cast to QualificationTagGroupView; LocalTeamAdapter relies on
    // its removeAllViews and initViews.
    target.teamZizhiThreeTag = Utils.findRequiredViewAsType(source, R.id.team_zizhi_three_tag, "field 'teamZizhiThreeTag'", QualificationTagGroupView.class);
    target.tvServiceArea = Utils.findRequiredViewAsType(source, R.id.tv_service_area, "field 'tvServiceArea'", TextView.class);
    target.ivLocalPic = Utils.findRequiredViewAsType(source, R.id.iv_local_pic, "field 'ivLocalPic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocalTeamAdapter.LocalViewHolder target = this.target;
    // A second unbind throws instead of repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is dropped before the fields are nulled, so the binding stops referencing the holder
    // first.
    this.target = null;

    target.tvCompanyName = null;
    target.tvCertification = null;
    target.myTagView = null;
    target.tvTeamScore = null;
    target.tvProfession = null;
    target.tvAddress = null;
    target.tvCompanyDesc = null;
    target.llTeamClick = null;
    target.btnNegotiationTeamwork = null;
    target.teamZizhiThreeTag = null;
    target.tvServiceArea = null;
    target.ivLocalPic = null;
  }
}
