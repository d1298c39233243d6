/*
 * Binds the question text view of a CommonQuestionAdapter holder to the view with id tv_question
 * inside the item view, and unbind clears that field again. A second unbind call throws, because
 * the first one has already nulled the target reference.
 */
package com.valtabex.qq.haolinghuowork.ui.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtabex.qq.haolinghuowork.R;

public class CommonQuestionAdapter$CommonViewHolder_ViewBinding implements Unbinder {
  private CommonQuestionAdapter.CommonViewHolder target;

  @UiThread
  public CommonQuestionAdapter$CommonViewHolder_ViewBinding(CommonQuestionAdapter.CommonViewHolder target,
      View source) {
    this.target = target;

    // Throws an exception naming the field if the layout has no tv_question or that view is not a
    // TextView.
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonQuestionAdapter.CommonViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQuestion = null;
  }
}
