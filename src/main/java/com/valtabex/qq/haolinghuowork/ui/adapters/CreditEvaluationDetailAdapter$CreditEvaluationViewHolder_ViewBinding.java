/*
 * Binds a CreditEvaluationDetailAdapter holder's icon, description, time and score views to ids in
 * the item layout, so the adapter can fill them without its own lookups. unbind nulls the four
 * fields and its target reference, and calling it twice throws IllegalStateException.
 */
package com.valtabex.qq.haolinghuowork.ui.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtabex.qq.haolinghuowork.R;

public class CreditEvaluationDetailAdapter$CreditEvaluationViewHolder_ViewBinding implements Unbinder {
  private CreditEvaluationDetailAdapter.CreditEvaluationViewHolder target;

  @UiThread
  public CreditEvaluationDetailAdapter$CreditEvaluationViewHolder_ViewBinding(CreditEvaluationDetailAdapter.CreditEvaluationViewHolder target,
      View source) {
    this.target = target;

    // Each call throws if the id is missing or the view found is not of the given class, and the
    // message names the field.
    target.creditIcon = Utils.findRequiredViewAsType(source, R.id.credit_icon, "field 'creditIcon'", ImageView.class);
    target.tvCreditIntro = Utils.findRequiredViewAsType(source, R.id.tv_credit_intro, "field 'tvCreditIntro'", TextView.class);
    target.tvCreditTime = Utils.findRequiredViewAsType(source, R.id.tv_credit_time, "field 'tvCreditTime'", TextView.class);
    target.tvCreditScore = Utils.findRequiredViewAsType(source, R.id.tv_credit_score, "field 'tvCreditScore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreditEvaluationDetailAdapter.CreditEvaluationViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before the fields are cleared makes a repeated unbind fail fast instead
    // of silently doing nothing.
    this.target = null;

    target.creditIcon = null;
    target.tvCreditIntro = null;
    target.tvCreditTime = null;
    target.tvCreditScore = null;
  }
}
