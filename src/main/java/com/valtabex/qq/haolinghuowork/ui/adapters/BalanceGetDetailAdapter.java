/*
 * Shows balance detail entries in a RecyclerView, one item_balance_get_detail row per entry. The
 * caller hands over the list through setData, which triggers a full refresh. getItemCount reads
 * the list's size, and onBindViewHolder reads the entry at each position and picks sign, color and
 * icon from the entry's status.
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
import com.valtabex.qq.haolinghuowork.service.model.BalanceGetDetailBean;

import java.util.List;

public class BalanceGetDetailAdapter extends RecyclerView.Adapter<BalanceGetDetailAdapter.DetailViewHolder> {
    /**
     * Holds the list object the caller passed in, and is null until setData is called.
     */
    private List<BalanceGetDetailBean.DataBean.DetailVosBean> data;
    private Context mContext;

    public BalanceGetDetailAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Replaces the whole list and redraws every row; passing null leaves the list showing no rows.
     */
    public void setData(List<BalanceGetDetailBean.DataBean.DetailVosBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public DetailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_balance_get_detail, parent, false);
        return new DetailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DetailViewHolder holder, int position) {
        holder.tvGetName.setText(data.get(position).getName());
        holder.tvGetTime.setText(data.get(position).getCreateTime());
        // Status value 1 gives a plus sign, get_color and icon_shouyi; any other value gives a
        // minus sign, textColor and icon_weiyue. For example, a price of 5 shows "+5" with status
        // 1 and "-5" otherwise. Both branches set all three views, so a recycled row never keeps
        // the previous entry's styling.
        if (data.get(position).getStatus().getValue() == 1) {

            holder.tvGetMoney.setText("+"+data.get(position).getPrice());
            holder.tvGetMoney.setTextColor(mContext.getResources().getColor(R.color.get_color));
            holder.ivDetailIcon.setImageResource(R.mipmap.icon_shouyi);
        } else {
            holder.tvGetMoney.setText("-"+data.get(position).getPrice());
            holder.tvGetMoney.setTextColor(mContext.getResources().getColor(R.color.textColor));
            holder.ivDetailIcon.setImageResource(R.mipmap.icon_weiyue);
        }
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public class DetailViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_detail_icon)
        ImageView ivDetailIcon;
        @BindView(R.id.tv_get_name)
        TextView tvGetName;
        @BindView(R.id.tv_get_time)
        TextView tvGetTime;
        @BindView(R.id.tv_get_money)
        TextView tvGetMoney;

        public DetailViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the matching ViewBinding class, which assigns
            // them directly; that is why the fields are package-private and not private.
            ButterKnife.bind(this, itemView);
        }
    }
}
