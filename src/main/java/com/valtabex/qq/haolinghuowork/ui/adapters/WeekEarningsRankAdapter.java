/*
 * Shows a weekly earnings ranking with one row per entry: the first three positions get a medal
 * image and later ones a printed rank number, followed by a name, a total price and a task count.
 * Data arrives through setData, which keeps the list by reference and redraws all rows; before
 * that, the list counts as empty. The rank shown is the row's position, so the order of the list
 * is the order of the ranking.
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
import com.valtabex.qq.haolinghuowork.service.model.UserWeekReportBean;

import java.util.List;

public class WeekEarningsRankAdapter extends RecyclerView.Adapter<WeekEarningsRankAdapter.EarnViewHolder> {
    private List<UserWeekReportBean.DataBean.RankingsBean> mData;

    private Context mContext;

    public WeekEarningsRankAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<UserWeekReportBean.DataBean.RankingsBean> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public EarnViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_week_earn_rank, parent, false);
        return new EarnViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EarnViewHolder holder, int position) {
        // Every branch sets the visibility of both the image and the number, because a recycled
        // holder can move between a top-three row and a later row.
        if (position == 0) {
            holder.ivRank.setVisibility(View.VISIBLE);
            holder.tvEarnRank.setVisibility(View.GONE);
            holder.ivRank.setImageResource(R.mipmap.diyiming);
        } else if (position == 1) {
            holder.ivRank.setVisibility(View.VISIBLE);
            holder.tvEarnRank.setVisibility(View.GONE);
            holder.ivRank.setImageResource(R.mipmap.dierming);
        } else if (position == 2) {
            holder.ivRank.setVisibility(View.VISIBLE);
            holder.tvEarnRank.setVisibility(View.GONE);
            holder.ivRank.setImageResource(R.mipmap.disanming);
        } else {
            holder.ivRank.setVisibility(View.GONE);
            holder.tvEarnRank.setVisibility(View.VISIBLE);
            // Shows the one-based rank: position 3 gives (3 + 1) + "" = "4", because the addition
            // runs left to right before the string join.
            holder.tvEarnRank.setText(position + 1 + "");
        }
        holder.tvRankName.setText(mData.get(position).getName());
        // Joining with an empty string turns each value into text for setText; an int passed on
        // its own would pick the overload that reads it as a resource id.
        holder.tvGetMoney.setText(mData.get(position).getTotalPrice() + "");
        holder.tvWorkNum.setText(mData.get(position).getTaskNum() + "");
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public class EarnViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_rank)
        ImageView ivRank;
        @BindView(R.id.tv_earn_rank)
        TextView tvEarnRank;
        @BindView(R.id.tv_rank_name)
        TextView tvRankName;
        @BindView(R.id.tv_get_money)
        TextView tvGetMoney;
        @BindView(R.id.tv_work_num)
        TextView tvWorkNum;

        public EarnViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
