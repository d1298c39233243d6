/*
 * Shows a ranking in a RecyclerView, one item_commission_rank row per entry in list order, so the
 * list position is the rank. setData swaps in the list and refreshes every row. onBindViewHolder
 * picks a medal image or a printed rank number from the position, adds a VIP tag from the entry's
 * vip level and shows the entry's total gained money.
 */
package com.valtabex.qq.haolinghuowork.ui.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.service.model.VipMainPageBean;

import java.util.List;

public class CommissionRankAdapter extends RecyclerView.Adapter<CommissionRankAdapter.RankViewHolder> {
    private Context mContext;
    private List<VipMainPageBean.DataBean.WeeklysBean> mData;

    public CommissionRankAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<VipMainPageBean.DataBean.WeeklysBean> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RankViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_commission_rank, parent, false);
        return new RankViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RankViewHolder holder, int position) {
        // The first three positions show the diyiming, dierming and disanming images and hide the
        // number. From position 3 on, the number shows position + 1, so position 3 reads "4". Both
        // icon and number visibility are set in every branch because rows are recycled.
        if (position == 0) {
            holder.ivRankIcon.setVisibility(View.VISIBLE);
            holder.tvRankNumber.setVisibility(View.GONE);
            holder.ivRankIcon.setImageResource(R.mipmap.diyiming);
        } else if (position == 1) {
            holder.ivRankIcon.setVisibility(View.VISIBLE);
            holder.tvRankNumber.setVisibility(View.GONE);
            holder.ivRankIcon.setImageResource(R.mipmap.dierming);
        } else if (position == 2) {
            holder.ivRankIcon.setVisibility(View.VISIBLE);
            holder.tvRankNumber.setVisibility(View.GONE);
            holder.ivRankIcon.setImageResource(R.mipmap.disanming);
        } else {
            // INVISIBLE keeps the icon's space in the layout, unlike GONE, which is used to hide
            // the number in the branches above.
            holder.ivRankIcon.setVisibility(View.INVISIBLE);
            holder.tvRankNumber.setVisibility(View.VISIBLE);
            holder.tvRankNumber.setText((position+1) + "");
        }
        // Vip level 0 shows the bare name, and levels 1 to 3 append " VIP1", " VIP2" or " VIP3".
        // For example, a name "A" with level 2 shows "A VIP2".
        if (mData.get(position).getVip() == 0) {
            holder.tvRankUserName.setText(mData.get(position).getName());
        } else  if (mData.get(position).getVip() == 1) {
            holder.tvRankUserName.setText(mData.get(position).getName() + " VIP1");
        } else  if (mData.get(position).getVip() == 2) {
            holder.tvRankUserName.setText(mData.get(position).getName() + " VIP2");
        } else  if (mData.get(position).getVip() == 3) {
            holder.tvRankUserName.setText(mData.get(position).getName() + " VIP3");
        }

        // The total gained money is placed between a fixed label prefix and a fixed suffix, joined
        // as is, with no rounding or number formatting.
        holder.tvRankCommissionMoney.setText("总佣金：" + mData.get(position).getTotalGainMoney() + "元");
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public class RankViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_rank_icon)
        ImageView ivRankIcon;
        @BindView(R.id.tv_rank_number)
        TextView tvRankNumber;
        @BindView(R.id.tv_rank_user_name)
        TextView tvRankUserName;
        @BindView(R.id.tv_rank_commission_money)
        TextView tvRankCommissionMoney;

        public RankViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
