/*
 * Shows a row of classification names from a list of reward-config types and highlights one
 * selected entry. setData supplies the list, and setCheckPosition picks the highlighted index. On
 * every bind, the row compares its position with that index to choose its text colour and
 * background. Taps are not applied here; they are passed to the registered listener, so the
 * highlight moves only when a caller calls setCheckPosition.
 */
package com.valtabex.qq.haolinghuowork.ui.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.service.model.RewardConfigBean;

import java.util.List;

public class NearClassifyAdapter extends RecyclerView.Adapter<NearClassifyAdapter.NearViewHolder>{


    private Context mContext;
    private List<RewardConfigBean.DataBean.TypesBean> mData;
    /**
     * Index of the highlighted row. It starts at 0, so the first item is highlighted until
     * setCheckPosition is called, and it is not checked against the list size.
     */
    private int currentPosition = 0;
    private OnClickNearClassifyListener listener;
    public NearClassifyAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<RewardConfigBean.DataBean.TypesBean> list) {
        mData = list;
        notifyDataSetChanged();
    }


    //设置默认选择
    public void setCheckPosition(int n) {
        currentPosition = n;
        // A full refresh is used because both the old and the new highlighted rows must be
        // redrawn.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public NearViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_near_classify, parent,false);

        return new NearViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NearViewHolder holder, final int position) {
        if (currentPosition == position) {

            holder.tvClassifyName.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.tvClassifyName.setBackgroundResource(R.drawable.shape_near_classify_back_true);
        }else {
            holder.tvClassifyName.setTextColor(mContext.getResources().getColor(R.color.textColor));
            holder.tvClassifyName.setBackgroundResource(R.drawable.shape_near_classify_back_false);
        }

        holder.tvClassifyName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position captured when this row was bound. A listener must be
                // registered through setOnClassifyListener before any tap.
                listener.onClickNearListener(position);

            }
        });
        holder.tvClassifyName.setText(mData.get(position).getName());

    }


    public class NearViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_classify_name)
        TextView tvClassifyName;

        public NearViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    public interface OnClickNearClassifyListener{
        void onClickNearListener(int position);
    }

    public void setOnClassifyListener(OnClickNearClassifyListener onClassifyListener){
        listener=onClassifyListener;
    }

    @Override
    public int getItemCount() {
        // A null list, before setData is called, shows zero rows.
        return mData == null ? 0 : mData.size();
    }
}
