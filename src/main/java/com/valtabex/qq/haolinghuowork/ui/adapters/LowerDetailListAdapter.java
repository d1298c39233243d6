/*
 * Shows commission detail rows in a RecyclerView, one item_lower_detail_list row per entry, after
 * setData supplies the list. Each bound row shows the job name, the earned money and the platform
 * fee, both with a currency suffix, and the creation time as given. There are no click handlers,
 * and views come from ButterKnife in DetailViewHolder.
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
import com.valtabex.qq.haolinghuowork.service.model.CommissionDetailBean;

import java.util.List;

public class LowerDetailListAdapter extends RecyclerView.Adapter<LowerDetailListAdapter.DetailViewHolder> {
    /**
     * Entries held by reference as passed to setData; null until then.
     */
    private List<CommissionDetailBean.DataBean> mData;
    private Context mContext;

    public LowerDetailListAdapter(Context context) {
        mContext = context;
    }

    /**
     * Replaces the list and rebinds all rows; null empties it.
     */
    public void setData(List<CommissionDetailBean.DataBean> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public DetailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lower_detail_list, parent, false);
        return new DetailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DetailViewHolder holder, int position) {
        holder.tvJobName.setText(mData.get(position).getName());
        // The amount is joined to the suffix as text, so a money value of 12.5 shows as "12.5元";
        // no rounding or formatting is applied.
        holder.tvGetMoney.setText(mData.get(position).getMoney()+"元");
        holder.tvPlatformMoney.setText(mData.get(position).getPlatformFee()+"元");
        // Creation time is shown exactly as stored in the entry.
        holder.tvReleaseTime.setText(mData.get(position).getCreateTime());
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mData == null ? 0 : mData.size();
    }

    public class DetailViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_job_name)
        TextView tvJobName;
        @BindView(R.id.tv_release_time)
        TextView tvReleaseTime;
        @BindView(R.id.tv_get_money)
        TextView tvGetMoney;
        @BindView(R.id.tv_platform_money)
        TextView tvPlatformMoney;

        public DetailViewHolder(View itemView) {
            super(itemView);
            // Binds the four TextViews; a missing id fails here, when the row is created.
            ButterKnife.bind(this, itemView);
        }
    }
}
