/*
 * Shows a vertical list of sign progress steps, each row with a name, a time, an icon chosen by
 * the step's number, and a connecting line to the next row. The caller builds the adapter with a
 * context and then hands it the step list through setData, which redraws every row. Until setData
 * runs, or if it gets null, the list counts as empty. Each holder's view fields are filled by
 * ButterKnife when the holder is created.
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
import com.valtabex.qq.haolinghuowork.service.model.QZSignDetailBean;

import java.util.List;

public class SignProgressAdapter extends RecyclerView.Adapter<SignProgressAdapter.ProgressViewHolder> {
    private List<QZSignDetailBean.DataBean.ProgressesBean> mData;

    private Context mContext;

    public SignProgressAdapter(Context context) {
        mContext = context;
    }

    /**
     * Keeps the given list by reference rather than copying it, and redraws all rows.
     */
    public void setData(List<QZSignDetailBean.DataBean.ProgressesBean> progresses) {
        mData = progresses;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ProgressViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sign_progress, parent, false);
        return new ProgressViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ProgressViewHolder holder, int position) {
        // The last row hides its connector line so the list ends without a trailing segment: with
        // 3 steps, position 2 gets GONE and positions 0 and 1 get VISIBLE. Both branches set
        // visibility because a recycled holder may still carry GONE from an earlier last row.
        if (position == mData.size() - 1) {
            holder.vLineShow.setVisibility(View.GONE);
        } else {
            holder.vLineShow.setVisibility(View.VISIBLE);
        }
        holder.tvProgressName.setText(mData.get(position).getName());
        holder.tvProgressTime.setText(mData.get(position).getCreateTime());

        // Numbers 1, 2, 3, 4, 5, 7 and 9 each pick an icon; 2, 3 and 5 share one image, and 4 and
        // 7 share another. Any other number sets no image, so the row keeps whatever icon its
        // recycled view showed last.
        if (mData.get(position).getNumber() == 1) {
            holder.ivProgressIcon.setImageResource(R.mipmap.chenggongtoudi);
        } else if (mData.get(position).getNumber() == 2) {
            holder.ivProgressIcon.setImageResource(R.mipmap.qiyejujue);
        } else if (mData.get(position).getNumber() == 9) {
            holder.ivProgressIcon.setImageResource(R.mipmap.gongsichakan);
        } else if (mData.get(position).getNumber() == 4) {
            holder.ivProgressIcon.setImageResource(R.mipmap.gongsiluqu);
        } else if (mData.get(position).getNumber() == 3) {
            holder.ivProgressIcon.setImageResource(R.mipmap.qiyejujue);
        } else if (mData.get(position).getNumber() == 5) {
            holder.ivProgressIcon.setImageResource(R.mipmap.qiyejujue);
        } else if (mData.get(position).getNumber() == 7) {
            holder.ivProgressIcon.setImageResource(R.mipmap.gongsiluqu);
        }
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public class ProgressViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_progress_icon)
        ImageView ivProgressIcon;
        @BindView(R.id.tv_progress_name)
        TextView tvProgressName;
        @BindView(R.id.tv_progress_time)
        TextView tvProgressTime;
        @BindView(R.id.v_line_show)
        View vLineShow;

        public ProgressViewHolder(View itemView) {
            super(itemView);
            // Fills the four annotated fields from itemView; each id must exist in
            // item_sign_progress.
            ButterKnife.bind(this, itemView);
        }
    }
}
