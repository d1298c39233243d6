/*
 * Lists convenience-service posts, each showing the poster's avatar, name, content and creation
 * time. Tapping the avatar hands the poster's phone number to PopupWindowUtils.requestPermission.
 * Data arrives through setData, which replaces the list and redraws every row, and a null list
 * yields zero rows. One GlideUtil instance, created in the constructor, loads every avatar. The
 * Activity passed in goes to both the image loader and the permission helper.
 */
package com.valtabex.qq.haolinghuowork.ui.adapters;

import android.app.Activity;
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
import com.valtabex.qq.haolinghuowork.service.model.BMMessageBean;
import com.valtabex.qq.haolinghuowork.utils.GlideUtil;
import com.valtabex.qq.haolinghuowork.utils.PopupWindowUtils;

import java.util.List;

/**
 *@desc 便民服务适配器
 */
public class ConvenientAdapter extends RecyclerView.Adapter<ConvenientAdapter.ConvenientViewHolder> {
    private Activity mContext;
    /**
     * Reused across rows: attach is called with each row's icon before every load.
     */
    private GlideUtil glideUtil;
    private List<BMMessageBean.DataBean.ListBean>mData;
    public ConvenientAdapter(Activity mContext){
        this.mContext=mContext;
        glideUtil=new GlideUtil();
    }

    public void setData(List<BMMessageBean.DataBean.ListBean> data){
        this.mData=data;
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ConvenientViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_convenient_service,parent,false);
        return new ConvenientViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ConvenientViewHolder holder, final int position) {
        // Loads the entry's head-image value into this row's icon through the shared loader and
        // passes the Activity along.
        glideUtil.attach(holder.bmUserIcon).loadRectangleWithNull(mData.get(position).getHeadImage(),mContext);
        holder.tvUserTitle.setText(mData.get(position).getName());
        holder.tvUserContent.setText(mData.get(position).getContent());
        holder.tvReleaseTime.setText(mData.get(position).getCreateTime());
        // Only the avatar reacts to taps. The handler reads the phone number at click time, using
        // the position captured when the row was bound.
        holder.bmUserIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PopupWindowUtils.requestPermission(mData.get(position).getPhone(),mContext);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Null guard: zero rows until setData supplies a list.
        return mData==null?0:mData.size();
    }

    public class ConvenientViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.bm_user_icon)
        ImageView bmUserIcon;
        @BindView(R.id.tv_user_title)
        TextView tvUserTitle;
        @BindView(R.id.tv_user_content)
        TextView tvUserContent;
        @BindView(R.id.tv_release_time)
        TextView tvReleaseTime;
        public ConvenientViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
