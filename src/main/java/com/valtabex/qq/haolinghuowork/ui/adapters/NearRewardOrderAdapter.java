/*
 * Lists nearby reward orders, each row showing title, distance, pay, content, address, contact and
 * a live countdown. setData builds one TimeBean per order. Each bound holder keeps the TimeBean
 * for its position and registers as an Observer with the ICountDownCenter. When the center
 * notifies with a Center.PositionFL range, holders whose last bound position falls inside it
 * redraw their countdown through bindCountView. A countdown at 0 or -1 triggers autoRefresh on the
 * static SmartRefreshLayout shared by all instances.
 */
package com.valtabex.qq.haolinghuowork.ui.adapters;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.service.model.RewardListBean;
import com.valtabex.qq.haolinghuowork.service.model.TimeBean;
import com.valtabex.qq.haolinghuowork.ui.activities.RewardTaskDetailActivity;
import com.valtabex.qq.haolinghuowork.ui.fragments.NearTaskFragment;
import com.valtabex.qq.haolinghuowork.utils.Center;
import com.valtabex.qq.haolinghuowork.utils.ICountDownCenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class NearRewardOrderAdapter extends RecyclerView.Adapter<NearRewardOrderAdapter.RewardViewHolder>  {


    private Activity mContext;
    private List<RewardListBean.DataBean.ListBean> mData;
    private NearTaskFragment nearTaskFragment;
    private ICountDownCenter countDownCenter;
    /**
     * This is static so that bindCountView can reach it; each new adapter replaces the layout for
     * all instances.
     */
    public static SmartRefreshLayout smartLayout;
    /**
     * Countdown state, index-aligned with mData by setData.
     */
    private ArrayList<TimeBean> list = new ArrayList<>();
    public NearRewardOrderAdapter(Activity context, NearTaskFragment nearTaskFragment,ICountDownCenter iCountDownCenter,SmartRefreshLayout smarlayout) {
        mContext = context;
        this.nearTaskFragment = nearTaskFragment;
        this.countDownCenter=iCountDownCenter;
        smartLayout=smarlayout;

    }

    public void setData(List<RewardListBean.DataBean.ListBean> list) {
        mData = list;
        this.list.clear();
        for(int i=0;i<mData.size();i++){
            // Each entry gets the order's work time stamp minus the current clock, taken once
            // here. The order list must be non-null or this loop throws.
            this.list.add(new TimeBean (list.get(i).getWorkDateStamp() - System.currentTimeMillis()));

        }

        notifyDataSetChanged();
    }
    public void removeFloor(int n){
        for(int i=0;i<n;i++){
            // Drops n entries from the front, so the entry at index n becomes index 0. An n larger
            // than the list size throws IndexOutOfBoundsException, and mData is left unchanged.
            list.remove(0);
        }
        countDownCenter.notifyAdapter();
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return mData.size();

    }

    @NonNull
    @Override
    public RewardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reward_order, parent,false);
        RewardViewHolder   rewardViewHolder=new RewardViewHolder(view);
        // Each new holder is registered with the countdown center as soon as it is created, before
        // it is bound, and the countdown is started.
        countDownCenter.addObserver(rewardViewHolder);
        countDownCenter.startCountdown();
        return rewardViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RewardViewHolder holder, final int position) {
        holder.llRewardItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext, RewardTaskDetailActivity.class);
                intent.putExtra("id",mData.get(position).getId());
                // Starting through the fragment sends the result with request code 119 to that
                // fragment's onActivityResult rather than the activity's.
                nearTaskFragment.startActivityForResult(intent,119);
            }
        });


        holder.tvRewardTitle.setText(mData.get(position).getTitle());
        holder.tvOrderLocation.setText(mData.get(position).getDistance());
        holder.tvXuanshangMoney.setText(mData.get(position).getSalary()+"元");
        holder.tvXuanshangContent.setText(mData.get(position).getContent());
        holder.tvXuanshangPosition.setText(mData.get(position).getDetailAddress());
        holder.tvReleasePeople.setText(mData.get(position).getContact()+"："+mData.get(position).getMobile());
        // The holder remembers its position and TimeBean so that update can redraw it later
        // without going through the adapter.
        holder.lastBindPosition = position;
        holder.timeBean = list.get(position);
        Log.i("bean",""+list.get(0).hashCode());
        bindCountView(holder.tvCountDown, holder.timeBean);
        // Guards against registering a recycled holder twice, since onCreateViewHolder has already
        // added it.
        if (!countDownCenter.containHolder(holder)) {
            countDownCenter.addObserver(holder);
        }
    }



    public class RewardViewHolder extends RecyclerView.ViewHolder implements Observer {
        @BindView(R.id.ll_reward_item)
        LinearLayout llRewardItem;
        @BindView(R.id.tv_jiesuan)
        TextView tvJiesuan;
        @BindView(R.id.tv_reward_title)
        TextView tvRewardTitle;
        @BindView(R.id.tv_order_location)
        TextView tvOrderLocation;
        @BindView(R.id.tv_xuanshang_money)
        TextView tvXuanshangMoney;
        @BindView(R.id.tv_xuanshang_content)
        TextView tvXuanshangContent;
        @BindView(R.id.tv_xuanshang_position)
        TextView tvXuanshangPosition;
        @BindView(R.id.tv_release_people)
        TextView tvReleasePeople;
        @BindView(R.id.tv_count_down)
        TextView tvCountDown;
        int lastBindPosition = -1;
        TimeBean timeBean;
        public RewardViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
        @Override
        public void update(Observable o, Object arg) {
            // Only Center.PositionFL arguments are handled. For example, with frist 2 and last 6,
            // holders last bound at positions 2 through 6 redraw and the rest ignore the notice.
            if (arg != null && arg instanceof Center.PositionFL) {

                Center.PositionFL data = (Center.PositionFL) arg;
                if (lastBindPosition>=data.frist&&lastBindPosition<=data.last) {
                    Log.e("lmtlmtupdate", "update"+lastBindPosition);
                    bindCountView(tvCountDown, timeBean);
                }
            }
        }

        @Override
        protected void finalize() throws Throwable {
            super.finalize();
            Log.e("lmtlmt", "finalize"+lastBindPosition);
        }
    }

    private static void bindCountView(TextView text_kan_jia_item_countDown,
                                      TimeBean countDownItem) {
        if (countDownItem != null) {
            // getRainTime is read as seconds. A value of 0 or -1 refreshes the list instead of
            // drawing. A value of 3725 gives 1 hour, 2 minutes and 5 seconds, shown as 1时 : 2分 :
            // 5秒.
            if (countDownItem.getRainTime() <= 0 && countDownItem.getRainTime() > -2) {
                smartLayout.autoRefresh();
            } else {
                long hour = countDownItem.getRainTime() / 3600;
                long minute = (countDownItem.getRainTime() - hour * 3600) / 60;
                long second = (countDownItem.getRainTime() - hour * 3600 - minute * 60);
                text_kan_jia_item_countDown.setText(hour + "时 : " + minute + "分" + " : " + second + "秒");
            }

        }
    }


    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

}
