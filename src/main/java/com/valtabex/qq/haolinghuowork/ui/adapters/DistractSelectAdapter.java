/*
 * A single-choice list of street names in which only the row at streetPosition is highlighted,
 * with the dark primary text color and a visible check icon. Every other row gets the normal text
 * color and a hidden icon. Tapping a row reports its index and name to the registered
 * OnClickStreetListener. The adapter never moves the highlight itself, so the caller changes it
 * through setCheckPosition or setData. Views are found with findViewById in the holder rather than
 * by annotation binding.
 */
package com.valtabex.qq.haolinghuowork.ui.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.service.model.CityAreaBean;

import java.util.List;

public class DistractSelectAdapter extends RecyclerView.Adapter<DistractSelectAdapter.DistractViewHolder> {
    /**
     * Must be set through setOnClickStreetListener before any row is tapped, because the click
     * handler calls it directly.
     */
    private OnClickStreetListener listener;
    private Context mContext;
    /**
     * Index of the highlighted row. A value outside 0..size-1, such as -1, matches no row, so
     * nothing is highlighted.
     */
    private int streetPosition=0;
    private List<CityAreaBean.DataBean.ChildrenBeanX.ChildrenBean> mData;
    /**
     * Stores the initial list and selected index without issuing a refresh.
     */
    public DistractSelectAdapter(Context context,List<CityAreaBean.DataBean.ChildrenBeanX.ChildrenBean> data,int position){
        this.mContext=context;
        this.mData=data;
        this.streetPosition=position;
    }

    public void setData(List<CityAreaBean.DataBean.ChildrenBeanX.ChildrenBean> data,int position){
        this.mData=data;
        this.streetPosition=position;
        this.notifyDataSetChanged();
    }

    /**
     * Rebinds every row in one pass, so the old highlight is cleared and the new one drawn.
     */
    public void setCheckPosition(int position){
        streetPosition=position;
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public DistractViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_area_distract,parent,false);
        return new DistractViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DistractViewHolder holder, final int position) {
        // Both branches set the color and the icon visibility because recycled holders keep state
        // from the row they last showed. For example, a holder that showed selected row 2 and is
        // reused for row 5 must hide its check icon again.
        if (position==streetPosition){
            holder.tvStreetName.setTextColor(mContext.getResources().getColor(R.color.colorPrimaryDark));
            holder.ivSelected.setVisibility(View.VISIBLE);
        }else{
            holder.tvStreetName.setTextColor(mContext.getResources().getColor(R.color.textColor));
            holder.ivSelected.setVisibility(View.GONE);
        }
        holder.tvStreetName.setText(mData.get(position).getName());
        holder.rlStreet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The name is read from the current list at click time, using the position
                // captured at bind.
                listener.onStreetListener(position, mData.get(position).getName());
            }
        });
    }

    public void setOnClickStreetListener(OnClickStreetListener onClickStreetListener){
        this.listener=onClickStreetListener;
    }

    @Override
    public int getItemCount() {
        // Null guard: a null list shows zero rows.
        return mData==null?0:mData.size();
    }

    /**
     * Public fields are filled in the constructor. A cast throws ClassCastException if the layout
     * uses another widget type, and findViewById gives null if an id is absent.
     */
    public class DistractViewHolder extends RecyclerView.ViewHolder{
        public TextView tvStreetName;
        public RelativeLayout rlStreet;
        public ImageView ivSelected;
        public DistractViewHolder(View itemView) {
            super(itemView);
            tvStreetName=(TextView)itemView.findViewById(R.id.tv_street_name);
            rlStreet=(RelativeLayout)itemView.findViewById(R.id.rl_street);
            ivSelected=(ImageView) itemView.findViewById(R.id.iv_selected);
        }
    }

    /**
     * Receives the tapped row's index and street name.
     */
    public interface OnClickStreetListener{
        void onStreetListener(int position, String name);
    }
}
