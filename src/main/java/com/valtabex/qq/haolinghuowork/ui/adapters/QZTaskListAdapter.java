/*
 * Shows job postings in a RecyclerView, one item_qz_task_list row each, taken from the list passed
 * to setData. onBindViewHolder fills a row from the item at its position: the cover image through
 * GlideUtil, a certification label and icon for auth types 1 and 4, and distance and reward lines
 * that are hidden when null. Tapping the sign label passes the item's id to the
 * OnClickSignListener registered with setOnClickListener. Tapping the row opens
 * QZTaskDetailActivity with that id under "taskId".
 */
package com.valtabex.qq.haolinghuowork.ui.adapters;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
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
import com.valtabex.qq.haolinghuowork.service.model.QZListBean;
import com.valtabex.qq.haolinghuowork.ui.activities.QZTaskDetailActivity;
import com.valtabex.qq.haolinghuowork.utils.GlideUtil;

import java.util.List;

public class QZTaskListAdapter extends RecyclerView.Adapter<QZTaskListAdapter.QZViewHolder>{
    /**
     * Stores the list exactly as given to setData. It is null until then, and getItemCount reports
     * 0 while it is null.
     */
    private List<QZListBean.DataBean.ListBean> mData;
    /**
     * This Activity supplies the drawables, is the Glide context, and starts the detail screen.
     */
    private Activity mContext;
    /**
     * One helper is shared by every row.
     */
    private GlideUtil glideUtil;

    public QZTaskListAdapter(Activity mContext) {
        this.mContext = mContext;
        glideUtil = new GlideUtil();
    }

    //设置数据
    public void setData(List<QZListBean.DataBean.ListBean> mQZData) {
        this.mData = mQZData;
        // This rebinds every visible row, because the adapter is not told which items changed.
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public QZViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. parent only supplies the
        // layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_qz_task_list,parent,false);
        return new QZViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull QZViewHolder holder, final int position) {
        // Both branches set visibility because rows are recycled. A row that hid its image for one
        // item must show it again for the next one.
        if (mData.get(position).getCoverImage() == null){
            holder.ivQzPic.setVisibility(View.GONE);
        }else {
            holder.ivQzPic.setVisibility(View.VISIBLE);
            glideUtil.attach(holder.ivQzPic).loadRectangleWithNull(mData.get(position).getCoverImage(),mContext);
        }
        holder.qzTaskName.setText(mData.get(position).getJobName());
        //未认证(1）、已认证(4）
        Drawable drawableNoAuth = mContext.getResources().getDrawable(R.mipmap.icon_shiming_b);
        Drawable drawableHaveAuth = mContext.getResources().getDrawable(R.mipmap.icon_yishiming);
        if (mData.get(position).getAuthType() == 1) {
            //设置未认证图标
            drawableNoAuth.setBounds(0, 0, drawableNoAuth.getMinimumWidth(), drawableNoAuth.getMinimumHeight());
            holder.qzCompanyCertification.setCompoundDrawables(drawableNoAuth, null, null, null);
            holder.qzCompanyCertification.setText("【企业未认证】");
        } else if (mData.get(position).getAuthType() == 4) {
            //设置已认证图标
            drawableHaveAuth.setBounds(0, 0, drawableHaveAuth.getMinimumWidth(), drawableHaveAuth.getMinimumHeight());
            holder.qzCompanyCertification.setCompoundDrawables(drawableHaveAuth, null, null, null);
            holder.qzCompanyCertification.setText("【企业已认证】");
        }
        // Like the image, the distance view is shown or hidden on every bind so a recycled row
        // does not keep its old state.
        if (mData.get(position).getDistance() == null){
            holder.tvQzLocation.setVisibility(View.GONE);
        }else {
            holder.tvQzLocation.setVisibility(View.VISIBLE);
            holder.tvQzLocation.setText(mData.get(position).getDistance());
        }
        // The two values are joined into one line. For example, work year "3年" and education "本科"
        // give 工作年限：3年  学历要求：本科.
        holder.tvQzTreatment.setText("工作年限："+mData.get(position).getWorkYear()+"  学历要求："+mData.get(position).getEduLevel());
        holder.qzTaskSalary.setText(mData.get(position).getSalary());
        holder.qzReleaseTime.setText("发布日期："+mData.get(position).getCreateTime());
        holder.qzValidDays.setText(mData.get(position).getEffectiveDay());
        holder.tvReleaseName.setText(mData.get(position).getCompanyName());
        //判断是否为空
        if (mData.get(position).getReward() == null){
            holder.tvQzAward.setVisibility(View.GONE);
        }else{
            holder.tvQzAward.setVisibility(View.VISIBLE);
            // Non-null rewards get a fixed prefix. For example, "500元" becomes 入职奖励:500元.
            holder.tvQzAward.setText("入职奖励:"+mData.get(position).getReward());
        }
        //点击报名
        holder.qzSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // listener is whatever was last passed to setOnClickListener.
                listener.onClickSign(mData.get(position).getId());
            }
        });
        //点击查看详情
        holder.rlClickQzDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The detail screen is given only the item id, under the key "taskId".
                Intent intent = new Intent(mContext, QZTaskDetailActivity.class);
                intent.putExtra("taskId",mData.get(position).getId());
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Receives sign taps. It is set through setOnClickListener.
     */
    private OnClickSignListener listener;

    public void setOnClickListener(OnClickSignListener onClickListener) {
        listener = onClickListener;
    }

    //暴露出报名的接口
    public interface OnClickSignListener {
        /**
         * Called with the id of the item whose sign label was tapped.
         */
        public void onClickSign(int id);
    }

    @Override
    public int getItemCount() {
        // This returns zero until setData is called, so no row is bound before data exists.
        return mData == null ? 0 : mData.size();
    }

    /**
     * ViewHolder
     */
    public class QZViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_qz_pic)
        ImageView ivQzPic;
        @BindView(R.id.rl_click_qz_detail)
        RelativeLayout rlClickQzDetail;
        @BindView(R.id.qz_task_name)
        TextView qzTaskName;
        @BindView(R.id.qz_company_certification)
        TextView qzCompanyCertification;
        @BindView(R.id.tv_qz_location)
        TextView tvQzLocation;
        @BindView(R.id.rl_qz_name)
        RelativeLayout rlQzName;
        @BindView(R.id.tv_qz_treatment)
        TextView tvQzTreatment;
        @BindView(R.id.qz_task_salary)
        TextView qzTaskSalary;
        @BindView(R.id.qz_unit)
        TextView qzUnit;
        @BindView(R.id.tv_qz_award)
        TextView tvQzAward;
        @BindView(R.id.rl_qz_salary)
        RelativeLayout rlQzSalary;
        @BindView(R.id.v_qz_line)
        View vQzLine;
        @BindView(R.id.qz_release_time)
        TextView qzReleaseTime;
        @BindView(R.id.qz_valid_days)
        TextView qzValidDays;
        @BindView(R.id.qz_sign)
        TextView qzSign;
        @BindView(R.id.tv_release_name)
        TextView tvReleaseName;

        public QZViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the @BindView fields from itemView through
            // QZTaskListAdapter$QZViewHolder_ViewBinding. A missing id makes it throw here, when
            // the row is created.
            ButterKnife.bind(this, itemView);
        }
    }
}
