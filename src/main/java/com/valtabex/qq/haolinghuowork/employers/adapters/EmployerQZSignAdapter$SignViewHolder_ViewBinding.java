/*
 * Finds the eight child views of a sign-up list row by id inside the source view and assigns them
 * to the holder's fields, throwing if any is absent or of another type. unbind nulls those fields
 * and drops the holder reference, and a second unbind throws.
 */
package com.valtabex.qq.haolinghuowork.employers.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtabex.qq.haolinghuowork.R;

public class EmployerQZSignAdapter$SignViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private EmployerQZSignAdapter.SignViewHolder target;

  @UiThread
  public EmployerQZSignAdapter$SignViewHolder_ViewBinding(EmployerQZSignAdapter.SignViewHolder target,
      View source) {
    this.target = target;

    target.rlClickSignDetail = Utils.findRequiredViewAsType(source, R.id.rl_click_sign_detail, "field 'rlClickSignDetail'", RelativeLayout.class);
    target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'ivUserIcon'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvSignState = Utils.findRequiredViewAsType(source, R.id.tv_sign_state, "field 'tvSignState'", TextView.class);
    target.rlUserName = Utils.findRequiredViewAsType(source, R.id.rl_user_name, "field 'rlUserName'", RelativeLayout.class);
    target.tvYearEducation = Utils.findRequiredViewAsType(source, R.id.tv_year_education, "field 'tvYearEducation'", TextView.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
    target.ivSignIcon = Utils.findRequiredViewAsType(source, R.id.iv_sign_icon, "field 'ivSignIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmployerQZSignAdapter.SignViewHolder target = this.target;
    // Throws on a repeated call instead of touching a holder that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlClickSignDetail = null;
    target.ivUserIcon = null;
    target.tvUserName = null;
    target.tvSignState = null;
    target.rlUserName = null;
    target.tvYearEducation = null;
    target.tvPhoneNumber = null;
    target.ivSignIcon = null;
  }
}
