/*
 * Lists labor-order postings in a RecyclerView using the item_part_work row layout. The list
 * arrives only through setData; until then getItemCount reports zero rows. onBindViewHolder hides
 * five row views on every bind, then fills settlement, title, price, date, company and distance.
 * The row area opens JZTaskDetailActivity marked as a labor task. tvRobOrder reports the position
 * to the listener set with setOnRobOrderListener.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.service.model.JZListBean;
import com.valtabex.qq.haolinghuowork.ui.activities.JZTaskDetailActivity;

import java.util.List;

public class LaborOrderAdapter extends RecyclerView.Adapter<LaborOrderAdapter.OrderViewHolder> {
    private List<JZListBean.DataBean.ListBean> mData;
    private Context mContext;
    /**
     * Only the context is taken, so the adapter starts with no list.
     */
    public LaborOrderAdapter(Context context) {
        mContext = context;
    }
    public void setData(List<JZListBean.DataBean.ListBean> data){
        mData = data;
        // Rebinds every row because the replacement list may differ in size and content.
        notifyDataSetChanged();

    }

    @NonNull
    @Override
    public OrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches rows itself; parent is passed
        // only for layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_part_work, parent, false);
        return new OrderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderViewHolder holder, final int position) {
        // These five views are hidden on every bind rather than once, so none of them shows in any
        // row, reused or new.
        holder.tvWorkSubsidies.setVisibility(View.GONE);
        holder.taskJiesuanType.setVisibility(View.GONE);
        holder.viewHourly.setVisibility(View.GONE);
        holder.taskHourlyType.setVisibility(View.GONE);
        holder.taskView.setVisibility(View.GONE);
        holder.rlClickDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, JZTaskDetailActivity.class);
                // The detail screen receives "PartOrLabor" set to "labor" together with the
                // posting id under "taskId".
                intent.putExtra("PartOrLabor","labor");
                intent.putExtra("taskId",mData.get(position).getId());
                mContext.startActivity(intent);
            }
        });
        holder.tvOnlineOff.setText("【"+mData.get(position).getSettlementType().getName()+"】");
        holder.taskTitleNumSex.setText(mData.get(position).getJobName());
        // Value 1 shows "the employer has paid all fees", and any other value shows "the employer
        // has paid earnest money". No colour is set here, so tvOnlineOff keeps the layout's
        // colour.
        if(mData.get(position).getSettlementType().getValue()==1){
            holder.taskChengyijin.setText("雇主已支付全部费用");
        }else {
            holder.taskChengyijin.setText("雇主已支付诚意金");
        }
        // A salary of 30 reads "30元/小时" for part type 3 and "30元/天" for any other type.
        if(mData.get(position).getPartType().getValue()==3){//3:按小时计酬
            holder.taskPrice.setText(mData.get(position).getSalary()+"元/小时");
        }else {
            holder.taskPrice.setText(mData.get(position).getSalary()+"元/天");
        }

        holder.taskJiesuanType.setText(mData.get(position).getPartType().getName());
        holder.tvWorkTime.setText(mData.get(position).getWorkDate());
        holder.taskWorkAddress.setText(mData.get(position).getCompanyName());
        holder.taskWorkDistance.setText(mData.get(position).getDistance());
        holder.tvRobOrder.setOnClickListener((new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the bound position is passed out, so the receiver must map it against the
                // same list given to setData.
                listener.OnRobOrderListener(position);
            }
        }));
    }
    /**
     * Must be set through setOnRobOrderListener before a rob-order tap, since onClick calls it
     * directly.
     */
    private OnClickRobOrderListener listener;
    public interface OnClickRobOrderListener{
        void OnRobOrderListener(int position);
    }

    public void setOnRobOrderListener(OnClickRobOrderListener onRobOrderListener){
        listener=onRobOrderListener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, which covers the time before setData.
        return mData == null ? 0 : mData.size();
    }

    /**
     * Fields are package-private so the binding class in this package can assign them.
     */
    public class OrderViewHolder extends RecyclerView.ViewHolder {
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
        @BindView(R.id.ll_task)
        LinearLayout llTask;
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
        @BindView(R.id.rl_click_detail)
        RelativeLayout rlClickDetail;
        @BindView(R.id.tv_work_subsidies)
        TextView tvWorkSubsidies;
        @BindView(R.id.view_hourly)
        TextView viewHourly;
        @BindView(R.id.task_hourly_type)
        TextView taskHourlyType;

        public OrderViewHolder(View view) {
            super(view);
            // Views must be bound here, before onBindViewHolder reads any field.
            ButterKnife.bind(this, view);
        }

    }
}
