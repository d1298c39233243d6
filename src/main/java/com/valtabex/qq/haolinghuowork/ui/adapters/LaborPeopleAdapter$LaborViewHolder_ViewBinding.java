/*
 * Fills the nine view fields of a LaborPeopleAdapter.LaborViewHolder from an inflated row, and
 * clears them again later. The constructor looks up each id under the given source view through
 * ButterKnife's Utils.findRequiredViewAsType, which fails if a required view is absent or has
 * another type. unbind nulls the same nine fields. The instance keeps the holder as target between
 * the two calls, so unbind only works after construction and only once.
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

public class LaborPeopleAdapter$LaborViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; set to null by unbind, which is how a second unbind is detected.
   */
  private LaborPeopleAdapter.LaborViewHolder target;

  @UiThread
  public LaborPeopleAdapter$LaborViewHolder_ViewBinding(LaborPeopleAdapter.LaborViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name is only used in the error message when the id cannot be found or has
    // the wrong type.
    target.ivLaborIcon = Utils.findRequiredViewAsType(source, R.id.iv_labor_icon, "field 'ivLaborIcon'", ImageView.class);
    target.rlLaborWorker = Utils.findRequiredViewAsType(source, R.id.rl_labor_worker, "field 'rlLaborWorker'", RelativeLayout.class);
    target.tvLaborBaseInfo = Utils.findRequiredViewAsType(source, R.id.tv_labor_base_info, "field 'tvLaborBaseInfo'", TextView.class);
    target.tvLaborBaseInfoOne = Utils.findRequiredViewAsType(source, R.id.tv_labor_base_info_one, "field 'tvLaborBaseInfoOne'", TextView.class);
    target.tvLaborTag = Utils.findRequiredViewAsType(source, R.id.tv_labor_tag, "field 'tvLaborTag'", TextView.class);
    target.tvOldTeacher = Utils.findRequiredViewAsType(source, R.id.tv_old_teacher, "field 'tvOldTeacher'", TextView.class);
    target.tvPeopleCertification = Utils.findRequiredViewAsType(source, R.id.tv_people_certification, "field 'tvPeopleCertification'", TextView.class);
    target.llCallPhone = Utils.findRequiredViewAsType(source, R.id.ll_call_phone, "field 'llCallPhone'", RelativeLayout.class);
    target.tvSelfComment = Utils.findRequiredViewAsType(source, R.id.tv_self_comment, "field 'tvSelfComment'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LaborPeopleAdapter.LaborViewHolder target = this.target;
    // A repeated unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared first, so the holder is no longer reachable from this binding even if a
    // later line fails.
    this.target = null;

    target.ivLaborIcon = null;
    target.rlLaborWorker = null;
    target.tvLaborBaseInfo = null;
    target.tvLaborBaseInfoOne = null;
    target.tvLaborTag = null;
    target.tvOldTeacher = null;
    target.tvPeopleCertification = null;
    target.llCallPhone = null;
    target.tvSelfComment = null;
  }
}
