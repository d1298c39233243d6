/*
 * Lists weekly report entries in a RecyclerView, one item_week_report row per entry, showing its
 * day, task number, enrollment number and price. setData replaces the list and redraws every row.
 * Before setData is called the list is null and no rows appear.
 */
package com.valtabex.qq.haolinghuowork.ui.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.service.model.UserWeekReportBean;

import java.util.List;

public class MyWeekReportAdapter extends RecyclerView.Adapter<MyWeekReportAdapter.WRViewHolder> {


    private Context mContext;
    private List<UserWeekReportBean.DataBean.WeeklyVosBean> mData;

    public MyWeekReportAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Keeps the caller's list itself and rebinds all visible rows through notifyDataSetChanged.
     */
    public void setData(List<UserWeekReportBean.DataBean.WeeklyVosBean> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public WRViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_week_report, parent, false);
        return new WRViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull WRViewHolder holder, int position) {
        // Each value from the entry is written directly to its text view, with no formatting or
        // units added.
        holder.tvDayNumber.setText(mData.get(position).getDay());
        holder.tvWorkNum.setText(mData.get(position).getTaskNum());
        holder.tvGetMoney.setText(mData.get(position).getEnrollNum());
        holder.tvReward.setText(mData.get(position).getPrice());
    }

    @Override
    public int getItemCount() {
        // Zero rows until setData supplies a list. An empty list also yields zero.
        return mData == null ? 0 : mData.size();
    }

    public class WRViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_day_number)
        TextView tvDayNumber;
        @BindView(R.id.tv_work_num)
        TextView tvWorkNum;
        @BindView(R.id.tv_get_money)
        TextView tvGetMoney;
        @BindView(R.id.tv_reward)
        TextView tvReward;

        public WRViewHolder(View itemView) {
            super(itemView);
            // Fills the four @BindView fields through
            // MyWeekReportAdapter$WRViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }
}
