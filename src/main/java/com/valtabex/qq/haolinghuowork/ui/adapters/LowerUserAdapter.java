/*
 * Shows lower-level user records in a RecyclerView, one item_lower_user row each, with avatar,
 * name and mobile, credit score and total earnings. setData replaces the whole list and redraws.
 * onBindViewHolder fills a row from the record at its position. It also wires the row's detail
 * area to open LowerLevelUserDetailListActivity with the adapter's type and the record's
 * lower-level user id. Until setData is called the list is null and getItemCount reports zero
 * rows.
 */
package com.valtabex.qq.haolinghuowork.ui.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.service.model.MyUserOrCompanyBean;
import com.valtabex.qq.haolinghuowork.ui.activities.LowerLevelUserDetailListActivity;
import com.valtabex.qq.haolinghuowork.utils.GlideUtil;

import java.util.List;

public class LowerUserAdapter extends RecyclerView.Adapter<LowerUserAdapter.LowerViewHolder> {


    private Context mContext;
    private List<MyUserOrCompanyBean.DataBean> mData;
    /**
     * Passed unchanged as the "type" extra to the detail screen.
     */
    private int type;
    /**
     * One loader is shared by every row. attach points it at the row's icon before each load.
     */
    private GlideUtil glideUtil;


    public LowerUserAdapter(Context mContext, int type) {
        this.mContext = mContext;
        this.type = type;
        glideUtil = new GlideUtil();
    }

    public void setData(List<MyUserOrCompanyBean.DataBean> data) {
        // Stores the caller's list itself. The full notifyDataSetChanged then rebinds every
        // visible row.
        this.mData = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public LowerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lower_user, parent, false);
        return new LowerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LowerViewHolder holder, final int position) {
        // The listener captures position at bind time and reads mData at that index when clicked.
        holder.rlClickDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, LowerLevelUserDetailListActivity.class);
                intent.putExtra("type", type);
                intent.putExtra("id",mData.get(position).getLowerLevelUserId());
                mContext.startActivity(intent);
            }
        });
        glideUtil.attach(holder.ivLowerUserIcon).loadRectangleWithNull(mData.get(position).getHeadImage(), mContext);
        // Name and mobile share one line, separated by two spaces. For example, "Ann" and "555"
        // give "Ann  555".
        holder.tvLowerUserNamePhone.setText(mData.get(position).getName()+"  "+mData.get(position).getMobile());
        holder.tvLowerUserCreditScore.setText("信用分："+mData.get(position).getCreditScore());
        // Earnings get a 元 suffix. For example, 12.5 gives "累计总收益：12.5元".
        holder.tvLowerUserAllMoney.setText("累计总收益："+mData.get(position).getTotalGainMoney()+"元");

    }

    @Override
    public int getItemCount() {
        // A null list, meaning setData has not been called yet, counts as no rows.
        return mData == null ? 0 : mData.size();
    }

    public class LowerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_lower_user_icon)
        ImageView ivLowerUserIcon;
        @BindView(R.id.tv_lower_user_name_phone)
        TextView tvLowerUserNamePhone;
        @BindView(R.id.tv_lower_user_credit_score)
        TextView tvLowerUserCreditScore;
        @BindView(R.id.tv_lower_user_all_money)
        TextView tvLowerUserAllMoney;
        @BindView(R.id.rl_click_detail)
        RelativeLayout rlClickDetail;

        public LowerViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through LowerUserAdapter$LowerViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }
}
