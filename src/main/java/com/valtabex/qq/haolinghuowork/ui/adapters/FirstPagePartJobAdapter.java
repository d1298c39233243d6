/*
 * Shows a fixed set of four part-job category cards with no backing data list. The row index alone
 * picks each card's background image, title and tagline. Tapping a card opens JZTaskListActivity
 * with the extra "type" set to the index plus one, so the cards map to types 1 through 4 in
 * display order. The count is hard-coded, so adding a card means changing both getItemCount and
 * the branch chain in onBindViewHolder.
 */
package com.valtabex.qq.haolinghuowork.ui.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.ui.activities.JZTaskListActivity;

public class FirstPagePartJobAdapter extends RecyclerView.Adapter<FirstPagePartJobAdapter.PagePartViewHolder> {
    private Context mContext;

    public FirstPagePartJobAdapter(Context context) {
        this.mContext = context;
    }

    @NonNull
    @Override
    public PagePartViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_part_job, parent, false);
        return new PagePartViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PagePartViewHolder holder, final int position) {
        // Each branch for positions 0 to 3 sets all three views, so a recycled holder never keeps
        // an earlier card's content. No other index reaches here, since getItemCount returns 4.
        if (position == 0) {
            holder.llPartBack.setBackgroundResource(R.mipmap.rijie);
            holder.tvSettlementType.setText("日结");
            holder.tvTypeDesc.setText("干完就走，省时省力");
        } else if (position == 1) {
            holder.llPartBack.setBackgroundResource(R.mipmap.zhoujie);
            holder.tvSettlementType.setText("周结");
            holder.tvTypeDesc.setText("干满一周，补贴多多");
        } else if (position == 2) {
            holder.llPartBack.setBackgroundResource(R.mipmap.xiaoshigong);
            holder.tvSettlementType.setText("小时工");
            holder.tvTypeDesc.setText("白天上完班，晚上也能干");
        } else if (position == 3) {
            holder.llPartBack.setBackgroundResource(R.mipmap.zidingyi);
            holder.tvSettlementType.setText("自定义");
            holder.tvTypeDesc.setText("想干几天，就干几天");
        }
        holder.llPartBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, JZTaskListActivity.class);
                // Example: the third card, at position 2, sends type 3.
                intent.putExtra("type", position + 1);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Fixed count that matches the four branches in onBindViewHolder.
        return 4;
    }

    public class PagePartViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_settlement_type)
        TextView tvSettlementType;
        @BindView(R.id.tv_type_desc)
        TextView tvTypeDesc;
        @BindView(R.id.ll_part_back)
        LinearLayout llPartBack;

        public PagePartViewHolder(View itemView) {
            super(itemView);
            // Fills the three annotated fields from the item view before onBindViewHolder uses
            // them.
            ButterKnife.bind(this, itemView);
        }
    }
}
