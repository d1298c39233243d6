/*
 * Lists sign-up records in a RecyclerView, one row per entry passed to setData, and opens
 * QZSignDetailActivity with the row's id when a row is tapped. QZSignViewHolder gets its views
 * through ButterKnife binding. onBindViewHolder fills them from the entry at the bound position
 * and loads the company image through GlideUtil.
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
import com.valtabex.qq.haolinghuowork.service.model.QZSignListBean;
import com.valtabex.qq.haolinghuowork.ui.activities.QZSignDetailActivity;
import com.valtabex.qq.haolinghuowork.utils.GlideUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class QZSignAdapter extends RecyclerView.Adapter<QZSignAdapter.QZSignViewHolder> {
    private Context mContext;
    private List<QZSignListBean.DataBean.ListBean> mData;
    /**
     * One GlideUtil serves every row; attach is called with each row's image view before each
     * load.
     */
    private GlideUtil glideUtil;

    public QZSignAdapter(Context context) {
        this.mContext = context;
        glideUtil = new GlideUtil();
    }

    /**
     * Keeps the caller's list reference and rebinds every row. Passing null gives zero rows.
     */
    public void setData(List<QZSignListBean.DataBean.ListBean> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public QZSignViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_qz_sign_user, parent, false);
        QZSignViewHolder holder = new QZSignViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull QZSignViewHolder holder, final int position) {
        holder.tvQzJobName.setText(mData.get(position).getJobName());
        holder.tvQzSignStatus.setText(mData.get(position).getUserStatus().getName());
        glideUtil.attach(holder.civCompanyIcon).injectImageWithNull(mData.get(position).getCompanyHeadImage());
        holder.tvCompanyName.setText(mData.get(position).getCompanyName());
        // Salary and work year are joined on one line. For example, a salary of 5000 and a work
        // year of 3 give "5000元/月  |  3".
        holder.tvSignerPositionYear.setText(mData.get(position).getSalary() + "元/月" + "  |  " + mData.get(position).getWorkYear());
        holder.tvSignTime.setText(mData.get(position).getCreateTime());

        holder.llQzSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, QZSignDetailActivity.class);
                // The position captured at bind time picks the entry, but mData is read at tap
                // time, so a later setData changes which id is sent.
                intent.putExtra("signId", mData.get(position).getId());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return mData == null ? 0 : mData.size();
    }

    public class QZSignViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_qz_job_name)
        TextView tvQzJobName;
        @BindView(R.id.tv_qz_sign_status)
        TextView tvQzSignStatus;
        @BindView(R.id.civ_company_icon)
        CircleImageView civCompanyIcon;
        @BindView(R.id.tv_company_name)
        TextView tvCompanyName;
        @BindView(R.id.tv_signer_position_year)
        TextView tvSignerPositionYear;
        @BindView(R.id.tv_sign_time)
        TextView tvSignTime;
        @BindView(R.id.ll_qz_sign)
        LinearLayout llQzSign;

        public QZSignViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView through
            // QZSignAdapter$QZSignViewHolder_ViewBinding. The fields are null until this call.
            ButterKnife.bind(this, itemView);
        }
    }
}
