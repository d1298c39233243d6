/*
 * Shows a mixed list of collected tasks in one RecyclerView and picks a row layout from each
 * item's own type number: 1 gets the part-time row and 2 gets the full-time row. setData swaps in
 * the list and redraws it. getItemViewType, onCreateViewHolder and onBindViewHolder all read that
 * same type, so the fields bound always match the layout that was inflated. Each row's holder
 * caches its findViewById lookups. Tapping a row or its details button opens a detail screen with
 * the task id. The grab-order button on part-time rows calls the listener from
 * setOnRobOrderListener, so that listener must be set before such rows can be tapped.
 */
package com.valtabex.qq.haolinghuowork.ui.adapters;

import android.content.Context;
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

import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.service.model.UserCollectNewTaskBean;
import com.valtabex.qq.haolinghuowork.ui.activities.JZTaskDetailActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.QZTaskDetailActivity;
import com.valtabex.qq.haolinghuowork.utils.GlideUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PartAndQZWorkAdapter extends RecyclerView.Adapter<PartAndQZWorkAdapter.PartAndQZViewHolder> {

    /**
     * Holds the list passed to setData, not a copy. While it is null, getItemCount reports 0 rows.
     */
    private List<UserCollectNewTaskBean.DataBean> mData;
    private Context mContext;
    private LayoutInflater inflate;
    /**
     * Loads the cover image on full-time rows.
     */
    private GlideUtil glideUtil;
    /**
     * Receives the row position when the grab-order button on a part-time row is tapped.
     */
    private OnClickRobOrderListener listener;
    private OnClickSignFullListener fullListener;

    public PartAndQZWorkAdapter(Context context) {
        mContext = context;
        glideUtil = new GlideUtil();
        inflate = LayoutInflater.from(mContext

        );
    }

    /**
     * notifyDataSetChanged makes every visible row rebind from the new list. Passing null empties
     * the list, because getItemCount then returns 0.
     */
    public void setData(List<UserCollectNewTaskBean.DataBean> list) {
        mData = list;
        notifyDataSetChanged();
    }


    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public int getItemViewType(int position) {
        // The item's type number drives both layout choice and binding. For example, an item of
        // type 2 gets item_qz_task_list and the full-time branch of onBindViewHolder.
        return (mData == null ? 0 : mData.get(position).getType());
    }

    @NonNull
    @Override
    public PartAndQZViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;
        switch (viewType) {

            case 1:  //兼职
                view = inflate.inflate(R.layout.item_part_work, parent, false);
                break;
            case 2: //全职
                view = inflate.inflate(R.layout.item_qz_task_list, parent, false);
                break;
        }
        // The holder wraps the inflated row, and getView lookups on it are cached for later binds.
        PartAndQZViewHolder holder = new PartAndQZViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull PartAndQZViewHolder holder, final int position) {

        // Reads the type again so the binding branch matches the layout this holder was created
        // with.
        switch (getItemViewType(position)) {
            case 1:
                RelativeLayout rlClickDetail = (RelativeLayout) holder.getView(R.id.rl_click_detail);
                TextView tvOnlineOff = (TextView) holder.getView(R.id.tv_online_off);
                TextView taskTitleNumSex = (TextView) holder.getView(R.id.task_title_num_sex);
                TextView taskChengyijin = (TextView) holder.getView(R.id.task_chengyijin);
                TextView taskPrice = (TextView) holder.getView(R.id.task_price);
                TextView taskView = (TextView) holder.getView(R.id.task_view);
                TextView taskJiesuanType = (TextView) holder.getView(R.id.task_jiesuan_type);
                TextView tvWorkTime = (TextView) holder.getView(R.id.tv_work_time);
                TextView tvRobOrder = (TextView) holder.getView(R.id.tv_rob_order);
                View vLine = (View) holder.getView(R.id.v_line);
                TextView taskWorkAddress = (TextView) holder.getView(R.id.task_work_address);
                TextView taskWorkDistance = (TextView) holder.getView(R.id.task_work_distance);
                TextView tvWorkSubsidies = (TextView) holder.getView(R.id.tv_work_subsidies);
                TextView taskHourlyType = (TextView) holder.getView(R.id.task_hourly_type);
                TextView viewHourly = (TextView) holder.getView(R.id.view_hourly);

                // The settlement type's name is shown inside 【】 brackets, so a name X appears as
                // 【X】.
                tvOnlineOff.setText("【" + mData.get(position).getSettlementType().getName() + "】");

                taskTitleNumSex.setText(mData.get(position).getJobName());

                // Settlement value 1 picks the fully-paid text and count_color, and any other
                // value picks the earnest-money text and off_line. Both branches set text and
                // color so a recycled row does not keep the previous item's state.
                if (mData.get(position).getSettlementType().getValue() == 1) {
                    taskChengyijin.setText("雇主已支付全部费用");
                    tvOnlineOff.setTextColor(mContext.getResources().getColor(R.color.count_color));
                } else {
                    taskChengyijin.setText("雇主已支付诚意金");
                    tvOnlineOff.setTextColor(mContext.getResources().getColor(R.color.off_line));

                }
                // Part type 3 is priced per hour: a salary of 50 shows as "50元/小时". Every other
                // part type shows a day rate and hides the hourly label and its separator.
                if (mData.get(position).getPartType().getValue() == 3) {
                    taskPrice.setText(mData.get(position).getSalary() + "元/小时");
                    // Hourly type 1 hides the half-day label. Types 2 and 3 show it with the
                    // morning (上午) or afternoon (下午) text.
                    if (mData.get(position).getHourlyType() == 1) {
                        taskHourlyType.setVisibility(View.GONE);
                        viewHourly.setVisibility(View.GONE);
                    } else {
                        taskHourlyType.setVisibility(View.VISIBLE);
                        viewHourly.setVisibility(View.VISIBLE);
                        if (mData.get(position).getHourlyType() == 2) {
                            taskHourlyType.setText("上午");
                        } else if (mData.get(position).getHourlyType() == 3) {
                            taskHourlyType.setText("下午");
                        }
                    }
                } else {
                    taskPrice.setText(mData.get(position).getSalary() + "元/天");
                    taskHourlyType.setVisibility(View.GONE);
                    viewHourly.setVisibility(View.GONE);
                }

                taskJiesuanType.setText(mData.get(position).getPartType().getName());

                tvWorkTime.setText(mData.get(position).getWorkDate());

                taskWorkAddress.setText(mData.get(position).getCompanyName());

                taskWorkDistance.setText(mData.get(position).getDistance());
                // The completion subsidy shows only for part types 2 or 4 with a non-null reward.
                // A reward of 20 reads "完工补贴：20元". Every other case hides the view so recycled
                // rows drop a stale subsidy.
                if (mData.get(position).getPartType().getValue() == 2 || mData.get(position).getPartType().getValue() == 4) {
                    if (mData.get(position).getReward() != null) {
                        tvWorkSubsidies.setVisibility(View.VISIBLE);
                        tvWorkSubsidies.setText("完工补贴：" + mData.get(position).getReward() + "元");
                    } else {
                        tvWorkSubsidies.setVisibility(View.GONE);
                    }
                } else {
                    tvWorkSubsidies.setVisibility(View.GONE);
                }
                // The click handler captures the final position and reads the item again when the
                // click happens, so it uses whatever list is in mData at that moment.
                rlClickDetail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, JZTaskDetailActivity.class);
                        // The detail screen reads the id under the key "taskId".
                        intent.putExtra("taskId", mData.get(position).getId());
                        mContext.startActivity(intent);
                    }
                });

                tvRobOrder.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the position bound here to the listener, which decides what
                        // grabbing the order does.
                        listener.OnRobOrderListener(position);
                    }
                });

                break;
            case 2:

                RelativeLayout rlClickQzDetail = (RelativeLayout) holder.getView(R.id.rl_click_qz_detail);
                ImageView ivQzPic = (ImageView) holder.getView(R.id.iv_qz_pic);
                TextView qzTaskName = (TextView) holder.getView(R.id.qz_task_name);
                TextView qzCompanyCertification = (TextView) holder.getView(R.id.qz_company_certification);
                TextView tvQzLocation = (TextView) holder.getView(R.id.tv_qz_location);
                RelativeLayout rlQzName = (RelativeLayout) holder.getView(R.id.rl_qz_name);
                TextView tvQzTreatment = (TextView) holder.getView(R.id.tv_qz_treatment);
                TextView qzTaskSalary = (TextView) holder.getView(R.id.qz_task_salary);
                TextView qzUnit = (TextView) holder.getView(R.id.qz_unit);
                TextView tvQzAward = (TextView) holder.getView(R.id.tv_qz_award);
                RelativeLayout rlQzSalary = (RelativeLayout) holder.getView(R.id.rl_qz_salary);
                View vQzLine = (View) holder.getView(R.id.v_qz_line);
                TextView qzReleaseTime = (TextView) holder.getView(R.id.qz_release_time);
                TextView tvReleaseName = (TextView) holder.getView(R.id.tv_release_name);
                TextView qzValidDays = (TextView) holder.getView(R.id.qz_valid_days);
                TextView qzSign = (TextView) holder.getView(R.id.qz_sign);
                // The button text is reset on every bind.
                qzSign.setText("查看详情");
                // A null cover hides the image. Otherwise GlideUtil loads it into the view for
                // this row.
                if (mData.get(position).getCoverImage() == null) {
                    ivQzPic.setVisibility(View.GONE);
                } else {
                    ivQzPic.setVisibility(View.VISIBLE);
                    glideUtil.attach(ivQzPic).loadRectangleWithNull(mData.get(position).getCoverImage(), mContext);
                }
                qzTaskName.setText(mData.get(position).getJobName());
                // Both certification icons are loaded each bind, and at most one is attached
                // below.
                Drawable drawableb=mContext.getResources().getDrawable(R.mipmap.icon_shiming_b);
                Drawable drawablew=mContext.getResources().getDrawable(R.mipmap.icon_yishiming);
                if (mData.get(position).getAuthType()==1){
                    // setCompoundDrawables draws using the drawable's own bounds, so bounds are
                    // set to its minimum size first; with empty bounds the icon would not appear.
                    drawableb.setBounds(0,0,drawableb.getMinimumWidth(),drawableb.getMinimumHeight());
                    qzCompanyCertification.setCompoundDrawables(drawableb,null,null,null);
                    qzCompanyCertification.setText("【企业未认证】");
                }else if (mData.get(position).getAuthType()==4){
                    drawablew.setBounds(0,0,drawablew.getMinimumWidth(),drawablew.getMinimumHeight());
                    qzCompanyCertification.setCompoundDrawables(drawablew,null,null,null);
                    qzCompanyCertification.setText("【企业已认证】");
                }
                tvQzLocation.setText(mData.get(position).getDistance());
                // Joins work years and education level into one line, two spaces apart, each
                // behind its own label.
                tvQzTreatment.setText("工作年限：" + mData.get(position).getWorkYear() + "  学历要求：" + mData.get(position).getEduLevel());
                qzTaskSalary.setText(mData.get(position).getSalary());
                qzReleaseTime.setText(mData.get(position).getCreateTime());
                qzValidDays.setText(mData.get(position).getEffectiveDay());
                tvReleaseName.setText(mData.get(position).getCompanyName());
                // Only the visibility of the award label depends on the reward; this code sets no
                // text on it.
                if (mData.get(position).getReward() == null) {
                    tvQzAward.setVisibility(View.GONE);
                } else {
                    tvQzAward.setVisibility(View.VISIBLE);
                }

                // The details button and the whole row both open the full-time detail screen with
                // the same task id.
                qzSign.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, QZTaskDetailActivity.class);
                        intent.putExtra("taskId", mData.get(position).getId());
                        mContext.startActivity(intent);
                    }
                });
                rlClickQzDetail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, QZTaskDetailActivity.class);
                        intent.putExtra("taskId", mData.get(position).getId());
                        mContext.startActivity(intent);
                    }
                });
                break;
        }

    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public void setOnRobOrderListener(OnClickRobOrderListener listener) {
        this.listener = listener;
    }

    public void setOnSignFullListener(OnClickSignFullListener fullListener) {
        this.fullListener = fullListener;
    }

    public class PartAndQZViewHolder extends RecyclerView.ViewHolder {
        /**
         * Caches views per id for this row. The first request goes to findViewById and stores the
         * result, and later requests return the stored view. The row view never changes for a
         * holder, so cached entries stay valid across rebinds.
         */
        private Map<Integer, View> mAllViews = new HashMap<>();

        public PartAndQZViewHolder(View itemView) {
            super(itemView);
        }

        public View getView(int viewId) {
            View view = null;
            if (mAllViews.containsKey(viewId)) {
                view = mAllViews.get(viewId);
            } else {
                view = itemView.findViewById(viewId);
                mAllViews.put(viewId, view);
            }
            return view;
        }
    }

    /**
     * Implemented by the screen hosting the list to act on a grab-order tap at a given position.
     */
    public interface OnClickRobOrderListener {
        void OnRobOrderListener(int position);
    }

    public interface OnClickSignFullListener {
        void OnSignFullListener(int position);
    }


}
