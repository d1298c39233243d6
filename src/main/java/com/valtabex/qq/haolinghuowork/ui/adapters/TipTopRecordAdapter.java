/*
 * Lists money records with a name, a time and an amount whose sign and colour depend on the type
 * fixed in the constructor. setData swaps in the list and redraws every row; before that the list
 * is null and the count is zero. The holder binds its views with ButterKnife.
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
import com.valtabex.qq.haolinghuowork.service.model.TopupWithdrawBean;

import java.util.List;

/**
 * 充值(type 1)或提现(type 2)明细：名称、时间和金额，充值记为收入，提现记为支出
 */
public class TipTopRecordAdapter extends RecyclerView.Adapter<TipTopRecordAdapter.RecordViewHolder> {
    private Context mContext;
    /**
     * Only 1 counts as income; any other value is shown as outgoing.
     */
    private int type;
    private List<TopupWithdrawBean.DataBean> mData;

    public TipTopRecordAdapter(Context context, int type) {
        this.mContext = context;
        this.type = type;
    }

    public void setData(List<TopupWithdrawBean.DataBean> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tip_top_record, parent, false);
        return new RecordViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecordViewHolder holder, int position) {
        holder.tvRecordName.setText(mData.get(position).getName());
        holder.tvRecordTime.setText(mData.get(position).getCreateTime());
        // For a price of 50, type 1 shows "+50" in the income colour, and any other type shows
        // "-50" in the normal text colour. The price is joined as text, so it keeps its own
        // formatting.
        if (type == 1) {
            holder.tvRecordMoney.setText("+" + mData.get(position).getPrice());
            holder.tvRecordMoney.setTextColor(mContext.getResources().getColor(R.color.get_color));
        } else {
            holder.tvRecordMoney.setText("-" + mData.get(position).getPrice());
            holder.tvRecordMoney.setTextColor(mContext.getResources().getColor(R.color.textColor));
        }
    }

    @Override
    public int getItemCount() {
        // The list is null until setData is called, and null counts as empty.
        return mData == null ? 0 : mData.size();
    }

    public class RecordViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_record_name)
        TextView tvRecordName;
        @BindView(R.id.tv_record_time)
        TextView tvRecordTime;
        @BindView(R.id.tv_record_money)
        TextView tvRecordMoney;

        public RecordViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
