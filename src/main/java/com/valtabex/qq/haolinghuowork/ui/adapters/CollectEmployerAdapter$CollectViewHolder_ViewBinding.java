/*
 * Fills the eight view fields of a CollectEmployerAdapter row holder from its item view and nulls
 * them on unbind. It sets no listeners; the adapter attaches those on each bind. ButterKnife.bind
 * in the holder's constructor creates this binding, and unbind may succeed only once.
 */
package com.valtabex.qq.haolinghuowork.ui.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtabex.qq.haolinghuowork.R;

public class CollectEmployerAdapter$CollectViewHolder_ViewBinding implements Unbinder {
  private CollectEmployerAdapter.CollectViewHolder target;

  @UiThread
  public CollectEmployerAdapter$CollectViewHolder_ViewBinding(CollectEmployerAdapter.CollectViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field when item_collect_employer lacks
    // the id or the view's type does not match. Every one of these ids is therefore required in
    // that layout.
    target.tvCollectionName = Utils.findRequiredViewAsType(source, R.id.tv_collection_name, "field 'tvCollectionName'", TextView.class);
    target.cbCollect = Utils.findRequiredViewAsType(source, R.id.cb_collect, "field 'cbCollect'", CheckBox.class);
    target.tvLowerUserCreditScore = Utils.findRequiredViewAsType(source, R.id.tv_lower_user_credit_score, "field 'tvLowerUserCreditScore'", TextView.class);
    target.tvLowerUserReleaseNum = Utils.findRequiredViewAsType(source, R.id.tv_lower_user_release_num, "field 'tvLowerUserReleaseNum'", TextView.class);
    target.btnLookNewTask = Utils.findRequiredViewAsType(source, R.id.btn_look_new_task, "field 'btnLookNewTask'", Button.class);
    target.rlLook = Utils.findRequiredViewAsType(source, R.id.rl_look, "field 'rlLook'", RelativeLayout.class);
    // vLook is looked up as a plain View, so a view of any type with this id is accepted.
    target.vLook = Utils.findRequiredView(source, R.id.v_look, "field 'vLook'");
    target.llEmployerClick = Utils.findRequiredViewAsType(source, R.id.ll_employer_click, "field 'llEmployerClick'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectEmployerAdapter.CollectViewHolder target = this.target;
    // This is reached when unbind is called a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCollectionName = null;
    target.cbCollect = null;
    target.tvLowerUserCreditScore = null;
    target.tvLowerUserReleaseNum = null;
    target.btnLookNewTask = null;
    target.rlLook = null;
    target.vLook = null;
    target.llEmployerClick = null;
  }
}
