/*
 * Fills the four view fields of a CommissionRankAdapter row holder from its item view and nulls
 * them on unbind. ButterKnife.bind in the holder's constructor creates this binding.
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

public class CommissionRankAdapter$RankViewHolder_ViewBinding implements Unbinder {
  private CommissionRankAdapter.RankViewHolder target;

  @UiThread
  public CommissionRankAdapter$RankViewHolder_ViewBinding(CommissionRankAdapter.RankViewHolder target,
      View source) {
    this.target = target;

    // Throws IllegalStateException naming the field if item_commission_rank lacks the id or the
    // view is of another type, so all four ids are required in that layout.
    target.ivRankIcon = Utils.findRequiredViewAsType(source, R.id.iv_rank_icon, "field 'ivRankIcon'", ImageView.class);
    target.tvRankNumber = Utils.findRequiredViewAsType(source, R.id.tv_rank_number, "field 'tvRankNumber'", TextView.class);
    target.tvRankUserName = Utils.findRequiredViewAsType(source, R.id.tv_rank_user_name, "field 'tvRankUserName'", TextView.class);
    target.tvRankCommissionMoney = Utils.findRequiredViewAsType(source, R.id.tv_rank_commission_money, "field 'tvRankCommissionMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommissionRankAdapter.RankViewHolder target = this.target;
    // unbind succeeds only once; any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRankIcon = null;
    target.tvRankNumber = null;
    target.tvRankUserName = null;
    target.tvRankCommissionMoney = null;
  }
}
