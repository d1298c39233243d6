/*
 * RecyclerView adapter that lists reward orders the user has received and lets them sign in, sign
 * out or prompt settlement from each row. setData supplies the list together with a list-wide
 * status and redraws everything; until it is called, getItemCount returns 0 and no row is bound.
 * onBindViewHolder fills a row from one ListBean, picks which views to show from the list status,
 * the express type and the order's status value, and wires two click targets: the sign button
 * forwards to RewardPresenter according to the status value, and the row body opens
 * RewardOrderDetailActivity with the order's fields as extras.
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
import com.valtabex.qq.haolinghuowork.service.model.RewardOrderBean;
import com.valtabex.qq.haolinghuowork.service.presenter.RewardPresenter;
import com.valtabex.qq.haolinghuowork.ui.activities.RewardOrderDetailActivity;
import com.valtabex.qq.haolinghuowork.utils.GlideUtil;
import com.valtabex.qq.haolinghuowork.utils.ToastUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class RewardReceivedAdapter extends RecyclerView.Adapter<RewardReceivedAdapter.ReceivedViewHolder> {

    private Context mContext;
    /**
     * Held by reference as passed to setData; every bind and click handler reads items from it by
     * index.
     */
    private List<RewardOrderBean.DataBean.ListBean> mData;
    private RewardPresenter rewardPresenter;
    private GlideUtil glideUtil;
    /**
     * List-wide flag: 1 shows the done views in every row, any other value hides them and labels
     * rows as completed.
     */
    private int status;

    public RewardReceivedAdapter(Context context, RewardPresenter rewardPresenter) {
        this.mContext = context;
        this.rewardPresenter = rewardPresenter;
        // A single GlideUtil instance is reused for all rows' avatar loads.
        glideUtil = new GlideUtil();
    }

    public void setData(List<RewardOrderBean.DataBean.ListBean> data , int status) {
        this.mData = data;
        this.status = status;
        // Rebinds all rows, since both the list and the list-wide status may have changed.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ReceivedViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_received_reward, parent, false);
        return new ReceivedViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ReceivedViewHolder holder, final int position) {
        // Visibility is set in both branches because recycled holders keep whatever the previous
        // bind left.
        if (status == 1){
            holder.vDone.setVisibility(View.VISIBLE);
            holder.rlDone.setVisibility(View.VISIBLE);
        }else{
            holder.vDone.setVisibility(View.GONE);
            holder.rlDone.setVisibility(View.GONE);
            // The "已完成" (completed) label is overwritten below by the status name when the order's
            // status value is 3 to 6.
            holder.tvOrderStatusReceivedReward.setText("已完成");
        }
        //设置头像
        glideUtil.attach(holder.civReleaserIconReceivedReward).injectImageWithNull(mData.get(position).getHeadImage());
        //发布人名称
        holder.tvUserNameReceivedReward.setText(mData.get(position).getUserName());
        //任务代码
        holder.tvTaskCodeReceivedReward.setText(mData.get(position).getOrderNo());
        //设置工资
        holder.tvWorkMoneyReceivedReward.setText(mData.get(position).getSalary() + "元");
        //设置地址
        holder.tvWorkAddressReceivedReward.setText(mData.get(position).getDetailAddress());
        //设置内容
        holder.tvWorkContentReceivedReward.setText(mData.get(position).getContent());
        // Express type 1 shows the pickup and delivery address rows instead of the single work
        // row; every other value shows only the work row.
        if (mData.get(position).getExpressType() == 1){
            holder.rlWork.setVisibility(View.GONE);
            holder.rlQu.setVisibility(View.VISIBLE);
            holder.rlSong.setVisibility(View.VISIBLE);
        }else{
            holder.rlWork.setVisibility(View.VISIBLE);
            holder.rlQu.setVisibility(View.GONE);
            holder.rlSong.setVisibility(View.GONE);
        }
        // Both addresses are written even when their rows are hidden.
        holder.tvWorkAddressQu.setText(mData.get(position).getReceiveAddress());
        holder.tvWorkAddressSong.setText(mData.get(position).getReceiptAddress());
        //根据订单状态设置签到/签退按钮
        if (mData.get(position).getStatus().getValue() == 3){
            // Each value from 3 to 6 sets its own label, background and text on the sign button: 3
            // sign in, 4 gray sign out, 5 sign out, 6 remind employer; other values leave these
            // views unchanged here.
            holder.tvOrderStatusReceivedReward.setText(mData.get(position).getStatus().getName());
            holder.tvSignOrOff.setBackgroundResource(R.drawable.shape_order_sign);
            holder.tvSignOrOff.setText("签到");

        }else if (mData.get(position).getStatus().getValue() == 4){
            holder.tvOrderStatusReceivedReward.setText(mData.get(position).getStatus().getName());
            // Gray matches the click handler, which for value 4 only shows a waiting toast instead
            // of calling the presenter.
            holder.tvSignOrOff.setBackgroundResource(R.drawable.shape_sign_gray);
            holder.tvSignOrOff.setText("签退");
        }else if (mData.get(position).getStatus().getValue() == 5){
            holder.tvOrderStatusReceivedReward.setText(mData.get(position).getStatus().getName());
            holder.tvSignOrOff.setBackgroundResource(R.drawable.shape_order_sign);
            holder.tvSignOrOff.setText("签退");
        }else if (mData.get(position).getStatus().getValue() == 6){
            holder.tvOrderStatusReceivedReward.setText(mData.get(position).getStatus().getName());
            holder.tvSignOrOff.setBackgroundResource(R.drawable.shape_login);
            holder.tvSignOrOff.setText("提醒雇主");
        }
        // The status is read again at click time from the item at the captured position, so the
        // action follows the data present when tapped.
        holder.tvSignOrOff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mData.get(position).getStatus().getValue() == 3){
                    // Second argument 1 is used for the sign-in case (value 3) and 2 for the
                    // sign-out case (value 5).
                    rewardPresenter.rewardUserSignOrOff(mData.get(position).getId() , 1);
                }else if (mData.get(position).getStatus().getValue() == 4){
                    // Value 4 only informs the user: "等待雇主确认签到" (waiting for the employer to
                    // confirm sign-in).
                    ToastUtil.showToast("等待雇主确认签到");
                }else if (mData.get(position).getStatus().getValue() == 5){
                    rewardPresenter.rewardUserSignOrOff(mData.get(position).getId() , 2);
                }else if(mData.get(position).getStatus().getValue() == 6){
                    rewardPresenter.promptSettlement(mData.get(position).getId());
                }
            }
        });

        //设置点击事件,详情
        holder.llRewardOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every extra is read from the item at the captured position when the row is
                // tapped.
                Intent intent = new Intent(mContext ,RewardOrderDetailActivity.class);
                intent.putExtra("rewardName" , mData.get(position).getTitle());
                intent.putExtra("rewardStatus" , mData.get(position).getStatus().getName());
                intent.putExtra("rewardTime" , mData.get(position).getWorkDate());
                intent.putExtra("rewardContent" , mData.get(position).getContent());
                intent.putExtra("rewardAddress" , mData.get(position).getDetailAddress());
                // Salary is passed as a String; coordinates and types keep the types their getters
                // return.
                intent.putExtra("rewardMoney" , String.valueOf(mData.get(position).getSalary()));
                intent.putExtra("rewardContact" , mData.get(position).getContact());
                intent.putExtra("rewardContactPhone" , mData.get(position).getMobile());
                intent.putExtra("rewardOrderNo" , mData.get(position).getOrderNo());
                intent.putExtra("rewardCreateTime" , mData.get(position).getCreateTime());
                intent.putExtra("lat" , mData.get(position).getLatitude());
                intent.putExtra("lon" , mData.get(position).getLongitude());
                intent.putExtra("type" , mData.get(position).getType());
                // The "classifyType" key carries the express type that chose between the work row
                // and the pickup/delivery rows above.
                intent.putExtra("classifyType" , mData.get(position).getExpressType());
                intent.putExtra("quLat" , mData.get(position).getReceiveLatitude());
                intent.putExtra("quLng" , mData.get(position).getReceiveLongitude());
                intent.putExtra("quDetail" , mData.get(position).getReceiveAddress());
                intent.putExtra("songLat" , mData.get(position).getReceiptLatitude());
                intent.putExtra("songLng" , mData.get(position).getReceiptLongitude());
                intent.putExtra("songDetail" , mData.get(position).getReceiptAddress());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView can attach before setData runs.
        return mData == null ? 0 : mData.size();
    }

    /**
     * Inner class; its annotated fields are filled by the binding class found through
     * ButterKnife.bind.
     */
    public class ReceivedViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.civ_releaser_icon_received_reward)
        CircleImageView civReleaserIconReceivedReward;
        @BindView(R.id.ll_reward_order)
        LinearLayout llRewardOrder;
        @BindView(R.id.tv_user_name_received_reward)
        TextView tvUserNameReceivedReward;
        @BindView(R.id.tv_order_status_received_reward)
        TextView tvOrderStatusReceivedReward;
        @BindView(R.id.tv_task_code_received_reward)
        TextView tvTaskCodeReceivedReward;
        @BindView(R.id.tv_work_money_received_reward)
        TextView tvWorkMoneyReceivedReward;
        @BindView(R.id.tv_work_address_received_reward)
        TextView tvWorkAddressReceivedReward;
        @BindView(R.id.tv_work_content_received_reward)
        TextView tvWorkContentReceivedReward;
        @BindView(R.id.tv_prompt_employer)
        TextView tvPromptEmployer;
        @BindView(R.id.tv_sign_or_off)
        TextView tvSignOrOff;
        @BindView(R.id.v_done)
        View vDone;
        @BindView(R.id.rl_done)
        RelativeLayout rlDone;
        @BindView(R.id.rl_work)
        RelativeLayout rlWork;
        @BindView(R.id.tv_work_address_qu)
        TextView tvWorkAddressQu;
        @BindView(R.id.rl_qu)
        RelativeLayout rlQu;
        @BindView(R.id.tv_work_address_song)
        TextView tvWorkAddressSong;
        @BindView(R.id.rl_song)
        RelativeLayout rlSong;

        public ReceivedViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor ensures every view field is set before the first
            // onBindViewHolder call.
            ButterKnife.bind(this , itemView);
        }
    }
}
