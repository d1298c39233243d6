/*
 * Shows part-time tasks in a RecyclerView with a single row layout for every item. setData swaps
 * in the list and refreshes. onCreateViewHolder inflates item_part_work, and the holder's
 * ButterKnife.bind fills its view fields. onBindViewHolder then sets text, colors and visibility
 * from the item at that position. Tapping a row starts the detail screen for a result on the
 * Activity given to the constructor. The grab-order button calls the listener set through
 * setOnRobOrderListener.
 */
package com.valtabex.qq.haolinghuowork.ui.adapters;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.service.model.JZListBean;
import com.valtabex.qq.haolinghuowork.ui.activities.JZTaskDetailActivity;

import java.util.List;

public class PartWorkAdapter extends RecyclerView.Adapter<PartWorkAdapter.PartViewHolder> {

    private List<JZListBean.DataBean.ListBean> mData;
    /**
     * An Activity rather than a plain Context because the row click uses startActivityForResult.
     */
    private Activity mContext;
    private OnClickRobOrderListener listener;

    public PartWorkAdapter(Activity context) {
        mContext = context;
    }

    /**
     * Keeps the caller's list by reference and rebinds every row. Null means zero rows.
     */
    public void setData(List<JZListBean.DataBean.ListBean> list) {
        mData = list;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public PartViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_part_work, parent, false);
        PartViewHolder holder = new PartViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull PartViewHolder holder, final int position) {

        holder.tvOnlineOff.setText("【" + mData.get(position).getSettlementType().getName() + "】");
        holder.taskTitleNumSex.setText(mData.get(position).getJobName());
        // Settlement value 1 shows the fully-paid text in count_color, and any other value shows
        // the earnest-money text in off_line. Both branches set text and color so recycled rows
        // are fully overwritten.
        if (mData.get(position).getSettlementType().getValue() == 1) {
            holder.taskChengyijin.setText("雇主已支付全部费用");
            holder.tvOnlineOff.setTextColor(mContext.getResources().getColor(R.color.count_color));
        } else {
            holder.taskChengyijin.setText("雇主已支付诚意金");
            holder.tvOnlineOff.setTextColor(mContext.getResources().getColor(R.color.off_line));

        }
        // Part type 3 shows a per-hour price, for example salary 30 as "30元/小时", and hourly types
        // 2 and 3 add a morning or afternoon label. Other part types show a day rate with the
        // label hidden.
        if (mData.get(position).getPartType().getValue() == 3) {
            holder.taskPrice.setText(mData.get(position).getSalary() + "元/小时");
            if(mData.get(position).getHourlyType()==1){
                holder.taskHourlyType.setVisibility(View.GONE);
                holder.viewHourly.setVisibility(View.GONE);
            }else{
                holder.taskHourlyType.setVisibility(View.VISIBLE);
                holder.viewHourly.setVisibility(View.VISIBLE);
                if(mData.get(position).getHourlyType()==2){
                    holder.taskHourlyType.setText("上午");
                }else if(mData.get(position).getHourlyType()==3){
                    holder.taskHourlyType.setText("下午");
                }
            }
        } else {
            holder.taskPrice.setText(mData.get(position).getSalary() + "元/天");
            holder.taskHourlyType.setVisibility(View.GONE);
            holder.viewHourly.setVisibility(View.GONE);
        }

        holder.taskJiesuanType.setText(mData.get(position).getPartType().getName());

        holder.tvWorkTime.setText(mData.get(position).getWorkDate());

        holder.taskWorkAddress.setText(mData.get(position).getCompanyName());

        holder.taskWorkDistance.setText(mData.get(position).getDistance());
        // The subsidy line shows only for part types 2 and 4 with a non-null reward, for example
        // reward 15 as "完工补贴：15元". Otherwise it is hidden.
        if(mData.get(position).getPartType().getValue()==2||mData.get(position).getPartType().getValue()==4){
            if(mData.get(position).getReward()!=null){
                holder.tvWorkSubsidies.setVisibility(View.VISIBLE);
                holder.tvWorkSubsidies.setText("完工补贴："+mData.get(position).getReward()+"元");
            }else{
                holder.tvWorkSubsidies.setVisibility(View.GONE);
            }
        }else{
            holder.tvWorkSubsidies.setVisibility(View.GONE);
        }


        holder.rlClickDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到兼职任务详情
                Intent intent = new Intent(mContext, JZTaskDetailActivity.class);
                // The detail screen reads the id under the key "taskId".
                intent.putExtra("taskId", mData.get(position).getId());
                // Request code 99 lets the hosting Activity's onActivityResult tell this launch
                // apart from its others.
                mContext.startActivityForResult(intent,99);
            }
        });

        holder.tvRobOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Passes the bound position on to the listener set by the host.
               listener.OnRobOrderListener(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }


    /**
     * The fields are package-private, with no private modifier, so
     * PartWorkAdapter$PartViewHolder_ViewBinding can assign them directly.
     */
    public class PartViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_click_detail)
        RelativeLayout rlClickDetail;
        @BindView(R.id.tv_online_off)
        TextView tvOnlineOff;
        @BindView(R.id.task_title_num_sex)
        TextView taskTitleNumSex;
        @BindView(R.id.task_chengyijin)
        TextView taskChengyijin;
        @BindView(R.id.task_price)
        TextView taskPrice;
        @BindView(R.id.task_view)
        TextView taskView;
        @BindView(R.id.task_jiesuan_type)
        TextView taskJiesuanType;
        @BindView(R.id.tv_work_time)
        TextView tvWorkTime;
        @BindView(R.id.tv_rob_order)
        TextView tvRobOrder;
        @BindView(R.id.v_line)
        View vLine;
        @BindView(R.id.task_work_address)
        TextView taskWorkAddress;
        @BindView(R.id.task_work_distance)
        TextView taskWorkDistance;
        @BindView(R.id.tv_work_subsidies)
        TextView tvWorkSubsidies;
        @BindView(R.id.task_hourly_type)
        TextView taskHourlyType;
        @BindView(R.id.view_hourly)
        TextView viewHourly;

        public PartViewHolder(View itemView) {
            super(itemView);
            // Fills every @BindView field from this row before onBindViewHolder reads them.
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnRobOrderListener(OnClickRobOrderListener listener){
        this.listener=listener;
    }

    /**
     * Implemented by the host screen to act on a grab-order tap at the given position.
     */
    public interface OnClickRobOrderListener{
        void OnRobOrderListener(int postion);
    }
}
