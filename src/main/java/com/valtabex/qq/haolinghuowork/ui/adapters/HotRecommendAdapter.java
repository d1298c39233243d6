/*
 * Shows job postings in a RecyclerView, one row per ListBean, and sends two kinds of tap out of
 * each row. onCreateViewHolder inflates item_hot_recommend, and the holder's constructor binds its
 * views through ButterKnife. onBindViewHolder fills text, colours and visibility from the bean at
 * that position. Tapping the row area opens JZTaskDetailActivity with the posting's id. Tapping
 * tvRobOrder passes the position to the listener registered with setOnRobOrderListener. setData
 * swaps the list and redraws every row.
 */
package com.valtabex.qq.haolinghuowork.ui.adapters;

import android.content.Context;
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

public class HotRecommendAdapter extends RecyclerView.Adapter<HotRecommendAdapter.HotViewHolder> {
    /**
     * The list is held by reference, not copied. A null list shows as zero rows through
     * getItemCount.
     */
    private List<JZListBean.DataBean.ListBean> mData;
    /**
     * Used to resolve colours and to start the detail activity.
     */
    private Context mContext;
    public HotRecommendAdapter(Context context, List<JZListBean.DataBean.ListBean> data) {
        mContext = context;
        mData = data;
    }
    public void setData(List<JZListBean.DataBean.ListBean> data){
        mData = data;
        // Rebinds every row, since the new list may differ in both length and content.
        notifyDataSetChanged();

    }

    @NonNull
    @Override
    public HotViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView adds the row itself. parent is still passed so
        // the root's layout params are resolved against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hot_recommend, parent, false);
        return new HotViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HotViewHolder holder, final int position) {
        // The settlement name is wrapped in full-width brackets, so a name "Online" displays as
        // 【Online】.
        holder.tvOnlineOff.setText("【"+mData.get(position).getSettlementType().getName()+"】");
        holder.taskTitleNumSex.setText(mData.get(position).getJobName());
        // Value 1 shows the text "the employer has paid all fees" in count_color. Any other value
        // shows "the employer has paid earnest money" in off_line. Both branches set text and
        // colour, so a recycled row never keeps the previous row's state.
        if(mData.get(position).getSettlementType().getValue()==1){
            holder.taskChengyijin.setText("雇主已支付全部费用");
            holder.tvOnlineOff.setTextColor(mContext.getResources().getColor(R.color.count_color));
        }else {
            holder.taskChengyijin.setText("雇主已支付诚意金");
            holder.tvOnlineOff.setTextColor(mContext.getResources().getColor(R.color.off_line));
        }
        // The unit depends on part type. A salary of 20 reads "20元/小时" (per hour) for value 3, and
        // "20元/天" (per day) for any other value.
        if(mData.get(position).getPartType().getValue()==3){//3:按小时计酬
            holder.taskPrice.setText(mData.get(position).getSalary()+"元/小时");
        }else {
            holder.taskPrice.setText(mData.get(position).getSalary()+"元/天");
        }

        holder.taskJiesuanType.setText(mData.get(position).getPartType().getName());
        holder.tvWorkTime.setText(mData.get(position).getWorkDate());
        holder.taskWorkAddress.setText(mData.get(position).getCompanyName());
        holder.taskWorkDistance.setText(mData.get(position).getDistance());
        // The completion-subsidy line appears only for part type 2 or 4 with a non-null reward; a
        // reward of 50 shows "完工补贴：50元". Every other case sets GONE explicitly, because the holder
        // may be reused from a row that showed it.
        if(mData.get(position).getPartType().getValue()==2||mData.get(position).getPartType().getValue()==4){
            if(mData.get(position).getReward()!=null){
                holder.tvWorkSubsidies.setVisibility(View.VISIBLE);
                holder.tvWorkSubsidies.setText("完工补贴："+mData.get(position).getReward()+"元");
            }else {
                holder.tvWorkSubsidies.setVisibility(View.GONE);
            }
        }else {
            holder.tvWorkSubsidies.setVisibility(View.GONE);
        }
        // The click handler captures the position it was bound with and reads the bean at that
        // index when tapped.
        holder.rlClickDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, JZTaskDetailActivity.class);
                // The detail screen receives the posting id under the key "taskId".
                intent.putExtra("taskId",mData.get(position).getId());
                mContext.startActivity(intent);
            }
        });
        holder.tvRobOrder.setOnClickListener((new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the index is passed out. The receiver must read the same list the adapter
                // shows to map it to a posting.
                listener.OnRobOrderListener(position);
            }
        }));
    }
    /**
     * onClick calls this directly, so it must be set through setOnRobOrderListener before a
     * rob-order tap.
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
        // A null list counts as zero rows, so the adapter can be attached before any data exists.
        return mData == null ? 0 : mData.size();
    }

    /**
     * Fields are package-private so the binding class in this package can assign them.
     */
    public class HotViewHolder extends RecyclerView.ViewHolder {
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
        @BindView(R.id.task_work_address)
        TextView taskWorkAddress;
        @BindView(R.id.task_work_distance)
        TextView taskWorkDistance;
        @BindView(R.id.rl_click_detail)
        RelativeLayout rlClickDetail;
        @BindView(R.id.tv_work_subsidies)
        TextView tvWorkSubsidies;

        public HotViewHolder(View view) {
            super(view);
            // Binding must finish here, before onBindViewHolder touches any field.
            ButterKnife.bind(this, view);
        }

    }

}
