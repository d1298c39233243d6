/*
 * Lists an employer's past tasks in a RecyclerView and starts other activities from each row.
 * setData swaps in a new list and redraws every row. onBindViewHolder formats salary, headcounts
 * and an optional requirement row, then wires three taps: republish, which opens one of two
 * release screens chosen by the task's part type, the sign-up list, and the task detail screen.
 * Each tap uses startActivityForResult on the host Activity, so results return there with request
 * code 209 or 110.
 */
package com.valtabex.qq.haolinghuowork.employers.adapters;

import android.app.Activity;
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
import com.valtabex.qq.haolinghuowork.employers.activities.EmployerTaskDetailActivity;
import com.valtabex.qq.haolinghuowork.employers.activities.HaveSignUserOrderActivity;
import com.valtabex.qq.haolinghuowork.employers.activities.LaborTaskReleaseActivity;
import com.valtabex.qq.haolinghuowork.employers.activities.TaskReleaseActivity;
import com.valtabex.qq.haolinghuowork.service.model.EmployerTaskBean;

import java.util.List;

public class EmployerHistoryTaskAdapter extends RecyclerView.Adapter<EmployerHistoryTaskAdapter.HTaskViewHolder> {

    private Activity mContext;
    /**
     * Null until setData; getItemCount reports zero rows in that case.
     */
    private List<EmployerTaskBean.DataBean.ListBean> mData;

    public EmployerHistoryTaskAdapter(Activity context) {
        this.mContext = context;
    }

    /**
     * Keeps the caller's list reference and redraws all rows rather than diffing.
     */
    public void setData(List<EmployerTaskBean.DataBean.ListBean> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public HTaskViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_history_task, parent, false);
        return new HTaskViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HTaskViewHolder holder, final int position) {
        // Listeners are rebuilt on each bind, so a recycled holder always refers to the task it
        // currently shows.
        holder.tvAgainRelease.setOnClickListener(new View.OnClickListener() {//重新发布
            @Override
            public void onClick(View view) {
                Intent intent= new Intent();
                // Part type value 5 opens LaborTaskReleaseActivity and every other value opens
                // TaskReleaseActivity.
                if (mData.get(position).getPartType().getValue()==5){
                    intent.setClass(mContext, LaborTaskReleaseActivity.class);//工人劳务
                }else {
                    intent.setClass(mContext, TaskReleaseActivity.class);
                }
                // The extras tell the release screen to prefill from this task: a "type" of
                // "again", the task id, and the part type value.
                intent.putExtra("type","again");
                intent.putExtra("id",mData.get(position).getId());
                intent.putExtra("releaseType",mData.get(position).getPartType().getValue());
                // Result comes back to the host activity with request code 209.
                mContext.startActivityForResult(intent, 209);
            }
        });
        holder.tvTaskClassify.setText(mData.get(position).getPartType().getName()); //任务分类名
        holder.tvWorkName.setText(mData.get(position).getJobName()); //职位名称
        if (mData.get(position).getPartType().getValue()==3){ //小时工，需要在后面加上小时
            // Hourly tasks (part type 3) get an hourly unit and all others a daily one; salary 20
            // with settlement name X shows "20元/小时 (X)".
            holder.itemWorkDaySalary.setText(mData.get(position).getSalary() + "元/小时" + " ("+mData.get(position).getSettlementType().getName()+")");
        }else {
            holder.itemWorkDaySalary.setText(mData.get(position).getSalary() + "元/天" + " ("+mData.get(position).getSettlementType().getName()+")");
        }

        //工作要求
        if (mData.get(position).getRequire()==null){
            // A null requirement hides the whole requirement row, and the else branch must make it
            // visible again because the holder may come from a hidden row.
            holder.rlWorkRequire.setVisibility(View.GONE);
        }else {
            holder.rlWorkRequire.setVisibility(View.VISIBLE);
            // String.valueOf turns any non-null requirement object into its text.
            holder.tvWorkRequire.setText(String.valueOf(mData.get(position).getRequire()));
        }
        holder.tvWorkPlace.setText(String.valueOf(mData.get(position).getAddress())); //地址
        // Numbers are joined to the unit by string concatenation, so a value of 3 shows "3人".
        holder.useWorkerNum.setText(mData.get(position).getRequireNum() + "人"); //所需工人人数
        holder.tvRemainNum.setText(mData.get(position).getSurplusNum() + "人"); //剩余人数
        holder.tvHaveSignNum.setText("已报名"+mData.get(position).getEnrollNum()+"人"); //已报名人数
        // Opens the sign-up list for this task's id, using request code 110.
        holder.tvHaveSignNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, HaveSignUserOrderActivity.class);
                intent.putExtra("taskId", mData.get(position).getId());
                mContext.startActivityForResult(intent, 110);
            }
        });
        holder.llClickDetail.setOnClickListener(new View.OnClickListener() {//去具体的任务详情界面
            @Override
            public void onClick(View view) {
                // type 2 is passed to EmployerTaskDetailActivity along with the task id, and the
                // result comes back with request code 110, the same as the sign-up list.
                Intent intent =new Intent(mContext, EmployerTaskDetailActivity.class);
                intent.putExtra("taskId",mData.get(position).getId());
                intent.putExtra("type",2);
                mContext.startActivityForResult(intent, 110);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }


    /**
     * The fields are assigned by EmployerHistoryTaskAdapter$HTaskViewHolder_ViewBinding and need
     * package visibility for that.
     */
    public class HTaskViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_click_detail)
        LinearLayout llClickDetail;
        @BindView(R.id.tv_task_classify)
        TextView tvTaskClassify;
        @BindView(R.id.tv_again_release)
        TextView tvAgainRelease;
        @BindView(R.id.tv_work_name)
        TextView tvWorkName;
        @BindView(R.id.item_work_day_salary)
        TextView itemWorkDaySalary;
        @BindView(R.id.tv_work_require)
        TextView tvWorkRequire;
        @BindView(R.id.rl_work_require)
        RelativeLayout rlWorkRequire;
        @BindView(R.id.tv_work_place)
        TextView tvWorkPlace;
        @BindView(R.id.use_worker_num)
        TextView useWorkerNum;
        @BindView(R.id.tv_remain_num)
        TextView tvRemainNum;
        @BindView(R.id.tv_have_sign_num)
        TextView tvHaveSignNum;

        public HTaskViewHolder(View itemView) {
            super(itemView);
            // The returned Unbinder is not kept, so the views stay bound while the holder lives.
            ButterKnife.bind(this, itemView);
        }
    }
}
