/*
 * Shows labor workers in a RecyclerView, one item_labor_people row per entry. The caller hands a
 * list to setData, which keeps the reference and redraws everything; getItemCount reports 0 until
 * then. onBindViewHolder fills a recycled row from the entry at its position and attaches two
 * click handlers. Tapping the row opens LaborPersonInfoDetailActivity with the worker's id under
 * "laborId", and tapping the phone area passes that worker's phone number to
 * PopupWindowUtils.requestPermission.
 */
package com.valtabex.qq.haolinghuowork.ui.adapters;

import android.app.Activity;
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
import com.valtabex.qq.haolinghuowork.service.model.LaborWorkerBean;
import com.valtabex.qq.haolinghuowork.ui.activities.LaborPersonInfoDetailActivity;
import com.valtabex.qq.haolinghuowork.utils.GlideUtil;
import com.valtabex.qq.haolinghuowork.utils.PopupWindowUtils;

import java.util.List;

/**
 *  找劳务人员适配器－－－－－　简介
 */
public class LaborPeopleAdapter extends RecyclerView.Adapter<LaborPeopleAdapter.LaborViewHolder> {

    /**
     * Current entries, held by reference as given to setData; null until then.
     */
    private List<LaborWorkerBean.DataBean.ListBean> mData;
    /**
     * Used both to start the detail screen and as the host for the phone popup and image loading.
     */
    private Activity mContext;
    /**
     * One GlideUtil is reused for every row's avatar.
     */
    private GlideUtil glideUtil;

    public LaborPeopleAdapter(Activity context) {
        mContext = context;
        glideUtil = new GlideUtil();
    }

    /**
     * Replaces the list and rebinds every row; passing null empties the list, because getItemCount
     * treats null as 0.
     */
    public void setData(List<LaborWorkerBean.DataBean.ListBean> data) {
        mData = data;
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public LaborViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_labor_people, parent, false);
        return new LaborViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LaborViewHolder holder, final int position) {
        // Listeners are set again on every bind, so a recycled row always acts on the entry it was
        // last bound to, read by the position captured here.
        holder.rlLaborWorker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, LaborPersonInfoDetailActivity.class);
                intent.putExtra("laborId",mData.get(position).getId());
                mContext.startActivity(intent);
            }
        });
        holder.tvLaborBaseInfo.setText(mData.get(position).getName());
        // The gender and age line is written only when sex is present, e.g. an age of 30 gives the
        // gender name, a separator and "30" with the age suffix.
        if(mData.get(position).getSex()!=null){
            holder.tvLaborBaseInfoOne.setText(mData.get(position).getSex().getName() + " 丨 " + mData.get(position).getAge() + "岁");
        }
        holder.tvLaborTag.setText(mData.get(position).getIndustryType());
        if (mData.get(position).getIsCraftsman() == 0) {    //0 不是老师傅  1是老师傅
            holder.tvOldTeacher.setVisibility(View.GONE);
        } else {
            holder.tvOldTeacher.setVisibility(View.VISIBLE);
        }
        // The value 1 hides the certification label and 2 shows it again on a recycled row.
        if (mData.get(position).getAuthType().getValue()== 1) {
            // Any authType value other than 1 or 2 leaves the label's visibility as it was.
            holder.tvPeopleCertification.setVisibility(View.GONE);
        } else if(mData.get(position).getAuthType().getValue()== 2) {
            holder.tvPeopleCertification.setVisibility(View.VISIBLE);
        }

        //打电话
        holder.llCallPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the phone number and the Activity are handed over; the popup needs the
                // Activity as its host.
                PopupWindowUtils.requestPermission(mData.get(position).getPhone(),mContext);
            }
        });

        holder.tvSelfComment.setText(mData.get(position).getIntroduce());

        // Head image goes into the row's icon through the shared GlideUtil.
        glideUtil.attach(holder.ivLaborIcon).loadRectangleWithNull(mData.get(position).getHeadImage(),mContext);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView can be shown before setData.
        return mData == null ? 0 : mData.size();
    }

    /**
     * Fields stay package-private so LaborPeopleAdapter$LaborViewHolder_ViewBinding can assign
     * them directly.
     */
    public class LaborViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_labor_icon)
        ImageView ivLaborIcon;
        @BindView(R.id.rl_labor_worker)
        RelativeLayout rlLaborWorker;
        @BindView(R.id.tv_labor_base_info)
        TextView tvLaborBaseInfo;
        @BindView(R.id.tv_labor_base_info_one)
        TextView tvLaborBaseInfoOne;
        @BindView(R.id.tv_labor_tag)
        TextView tvLaborTag;
        @BindView(R.id.tv_old_teacher)
        TextView tvOldTeacher;
        @BindView(R.id.tv_people_certification)
        TextView tvPeopleCertification;
        @BindView(R.id.tv_self_comment)
        TextView tvSelfComment;
        @BindView(R.id.ll_call_phone)
        RelativeLayout llCallPhone;

        public LaborViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView; a missing id fails here, at creation time,
            // not while binding data.
            ButterKnife.bind(this, itemView);
        }
    }
}
