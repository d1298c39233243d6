/*
 * Binds and clears the seven view fields of a QZSignAdapter.QZSignViewHolder. The constructor
 * looks up each id in the source view with ButterKnife's Utils.findRequiredViewAsType, which
 * requires the view to exist and to have the stated class. unbind sets the same fields back to
 * null.
 */
package com.valtabex.qq.haolinghuowork.ui.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtabex.qq.haolinghuowork.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class QZSignAdapter$QZSignViewHolder_ViewBinding implements Unbinder {
  private QZSignAdapter.QZSignViewHolder target;

  @UiThread
  public QZSignAdapter$QZSignViewHolder_ViewBinding(QZSignAdapter.QZSignViewHolder target,
      View source) {
    this.target = target;

    // The quoted text names the field in the error raised when the id is missing or the view has
    // another class.
    target.llQzSign = Utils.findRequiredViewAsType(source, R.id.ll_qz_sign, "field 'llQzSign'", LinearLayout.class);
    target.tvQzJobName = Utils.findRequiredViewAsType(source, R.id.tv_qz_job_name, "field 'tvQzJobName'", TextView.class);
    target.tvQzSignStatus = Utils.findRequiredViewAsType(source, R.id.tv_qz_sign_status, "field 'tvQzSignStatus'", TextView.class);
    target.civCompanyIcon = Utils.findRequiredViewAsType(source, R.id.civ_company_icon, "field 'civCompanyIcon'", CircleImageView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvSignerPositionYear = Utils.findRequiredViewAsType(source, R.id.tv_signer_position_year, "field 'tvSignerPositionYear'", TextView.class);
    target.tvSignTime = Utils.findRequiredViewAsType(source, R.id.tv_sign_time, "field 'tvSignTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QZSignAdapter.QZSignViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llQzSign = null;
    target.tvQzJobName = null;
    target.tvQzSignStatus = null;
    target.civCompanyIcon = null;
    target.tvCompanyName = null;
    target.tvSignerPositionYear = null;
    target.tvSignTime = null;
  }
}
