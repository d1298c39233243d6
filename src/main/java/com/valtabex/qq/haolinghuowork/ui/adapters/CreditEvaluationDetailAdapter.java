/*
 * Shows one of two kinds of record list, credit-score details or evaluation details, chosen once
 * by the type given to the constructor. Each row shows an icon, the entry name, the creation time
 * and the integral value. A sign prefix in front of the value depends on that type. setData swaps
 * in a new list and refreshes every row, and with no list there are zero rows.
 */
package com.valtabex.qq.haolinghuowork.ui.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.service.model.CreditDetailBean;

import java.util.List;

public class CreditEvaluationDetailAdapter extends RecyclerView.Adapter<CreditEvaluationDetailAdapter.CreditEvaluationViewHolder> {
    private Context mContext;
    private List<CreditDetailBean.DataBean> mData;
    /**
     * A value of 1 selects credit-score detail rows, and any other value selects evaluation rows.
     * It is fixed for the adapter's lifetime, since nothing else assigns it.
     */
    private int type;

    public CreditEvaluationDetailAdapter(Context mContext,int type){
        this.mContext=mContext;
        this.type=type;
    }

    public void setData(List<CreditDetailBean.DataBean> data){
        this.mData=data;
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CreditEvaluationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_credit_and_evaluation,parent,false);
        return new CreditEvaluationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CreditEvaluationViewHolder holder, int position) {
        // Example: integral 5 shows as "-5" with the credit icon when type is 1, and as "+5" with
        // the evaluation icon otherwise.
        if (type==1){//信用分详情 item
            holder.creditIcon.setImageResource(R.mipmap.credit_detail_icon);
            holder.tvCreditScore.setText("-"+mData.get(position).getIntegral());
        }else{//评语详情 item
            holder.creditIcon.setImageResource(R.mipmap.evaluation_icon);
            holder.tvCreditScore.setText("+"+mData.get(position).getIntegral());
        }
        // Name and time are filled the same way for both types.
        holder.tvCreditIntro.setText(mData.get(position).getName());
        holder.tvCreditTime.setText(mData.get(position).getCreateTime());
    }

    @Override
    public int getItemCount() {
        // Null guard: zero rows until setData supplies a list.
        return mData==null?0:mData.size();
    }

    public class CreditEvaluationViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.credit_icon)
        ImageView creditIcon;
        @BindView(R.id.tv_credit_intro)
        TextView tvCreditIntro;
        @BindView(R.id.tv_credit_time)
        TextView tvCreditTime;
        @BindView(R.id.tv_credit_score)
        TextView tvCreditScore;
        public CreditEvaluationViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
