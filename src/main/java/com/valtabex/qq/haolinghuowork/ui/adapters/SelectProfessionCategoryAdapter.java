/*
 * Lists job categories and marks the one whose id equals the id given at construction: its name
 * turns the dark primary colour and its check view is shown, while the other rows use the normal
 * text colour with the check hidden. Tapping a row passes that row's position to the listener set
 * through setOnClickWorkListener. The adapter does not move the highlight itself, since selectId
 * is only set in the constructor.
 */
package com.valtabex.qq.haolinghuowork.ui.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.service.model.JZWorkClassifyBean;

import java.util.List;

/**
 * 工种/职业类别选择列表，当前选中的类别id高亮并打勾，点击后把位置交给监听
 */
public class SelectProfessionCategoryAdapter extends RecyclerView.Adapter<SelectProfessionCategoryAdapter.CategoryViewHolder> {
    private Context mContext;
    private List<JZWorkClassifyBean> mData;
    /**
     * Compared with each item's getId(); if no item has this id, no row is highlighted.
     */
    private int selectId;
    private OnClickWorkClassifyListener listener;

    public SelectProfessionCategoryAdapter(Context context, List<JZWorkClassifyBean> data, int selectId) {
        this.mContext = context;
        this.mData = data;
        this.selectId = selectId;
    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_profession_category, parent, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, final int position) {
        holder.tvCategoryName.setText(mData.get(position).getName());
        // Both branches set the colour and the visibility, because a recycled holder keeps
        // whatever the previous row set.
        if (mData.get(position).getId() == selectId) {
            holder.tvCategoryName.setTextColor(mContext.getResources().getColor(R.color.colorPrimaryDark));
            holder.tvCategorySelected.setVisibility(View.VISIBLE);
        } else {
            holder.tvCategoryName.setTextColor(mContext.getResources().getColor(R.color.textColor));
            holder.tvCategorySelected.setVisibility(View.GONE);
        }
        // A new listener is set on each bind, holding the position as it was bound; with no
        // listener registered the tap does nothing.
        holder.rlClickCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onClickWorkClassify(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public void setOnClickWorkListener(OnClickWorkClassifyListener onClickWorkClassifyListener) {
        this.listener = onClickWorkClassifyListener;
    }

    public interface OnClickWorkClassifyListener {
        void onClickWorkClassify(int position);
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout rlClickCategory;
        private TextView tvCategoryName;
        private TextView tvCategorySelected;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            rlClickCategory = itemView.findViewById(R.id.rl_click_category);
            tvCategoryName = itemView.findViewById(R.id.tv_category_name);
            tvCategorySelected = itemView.findViewById(R.id.tv_category_selected);
        }
    }
}
