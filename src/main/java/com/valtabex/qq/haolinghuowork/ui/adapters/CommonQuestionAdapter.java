/*
 * Shows a list of common-question entries as one clickable title per row. Tapping a title opens
 * CommonRichTextActivity with that entry's title and content. Callers hand a list to setData,
 * which replaces the reference and redraws every row. Until then the list is null and getItemCount
 * reports zero rows. Each holder gets its title view bound through ButterKnife in its constructor.
 */
package com.valtabex.qq.haolinghuowork.ui.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.service.model.CommonQuestionBean;
import com.valtabex.qq.haolinghuowork.ui.activities.CommonRichTextActivity;

import java.util.List;

/**
 *@desc 常见问题适配器
 */
public class CommonQuestionAdapter extends RecyclerView.Adapter<CommonQuestionAdapter.CommonViewHolder>{
    /**
     * Context the detail screen is started from when a title is tapped.
     */
    private Context mContext;
    private List<CommonQuestionBean.DataBean>mData;

    public CommonQuestionAdapter(Context mContext){
        this.mContext=mContext;
    }

    /**
     * The list is stored by reference, not copied, so later changes the caller makes to it show
     * only after another notify.
     */
    public void setData(List<CommonQuestionBean.DataBean> data){
        this.mData=data;
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CommonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_common_question,parent,false);
        return new CommonViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CommonViewHolder holder, final int position) {
        //显示常见问题
        holder.tvQuestion.setText(mData.get(position).getTitle());
        //点击详情
        holder.tvQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(mContext, CommonRichTextActivity.class);
                // The click handler reads the entry at click time, using the position captured
                // when the row was bound. It sends a fixed type of 2 along with the title and
                // content.
                intent.putExtra("type",2);
                intent.putExtra("title",mData.get(position).getTitle());
                intent.putExtra("rich",mData.get(position).getContent());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Null guard: before setData is called, or after setData(null), the list shows zero rows
        // instead of throwing.
        return mData==null?0:mData.size();
    }

    public class CommonViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_question)
        TextView tvQuestion;
        public CommonViewHolder(View itemView) {
            super(itemView);
            // Fills tvQuestion from the item view, which must happen before onBindViewHolder
            // touches the field.
            ButterKnife.bind(this,itemView);
        }
    }
}
