/*
 * Backs a BaseAdapter list of industry types; each row shows an icon loaded through GlideUtil and
 * a name, and one entry is highlighted. getView reuses rows through a holder kept in the view tag.
 * It colours the name at checkedPosition with colorPrimaryDark and every other name with
 * textColor, and it forwards taps on the row layout to the OnClickIndustryListener. Taps do not
 * move the highlight here; callers move it with setCheckPosition or setDataCheckPosition, each of
 * which redraws the list.
 */
package com.valtabex.qq.haolinghuowork.ui.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.service.model.LaborConfigBean;
import com.valtabex.qq.haolinghuowork.utils.GlideUtil;

import java.util.List;

public class IndustryClassifyAdapter extends BaseAdapter {
    List<LaborConfigBean.DataBean.IndustryTypesBean> mData;
    private Activity mContext;
    /**
     * Index of the highlighted entry. There is no range check, so a value outside the list, such
     * as -1, highlights nothing.
     */
    private int checkedPosition = 0;

    /**
     * A single helper per adapter, reused for every row's icon.
     */
    private GlideUtil glideUtil;

    public IndustryClassifyAdapter(Activity context, List<LaborConfigBean.DataBean.IndustryTypesBean> data, int position) {
        mContext = context;
        mData = data;
        checkedPosition = position;
        glideUtil = new GlideUtil();

    }

    public void setCheckPosition(int position){
        checkedPosition = position;
        notifyDataSetChanged();

    }

    public void setDataCheckPosition(int position,List<LaborConfigBean.DataBean.IndustryTypesBean> data) {
        checkedPosition = position;
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so getView is not called before data exists.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData == null ? null : mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay stable across a data swap.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        IndustryViewHolder holder;
        // The first use of a row inflates it and caches its three child views in a holder.
        // Recycled rows read the holder back from the tag and skip findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_industry_classify, parent, false);
            holder = new IndustryViewHolder();
            holder.ivIndustryIcon = convertView.findViewById(R.id.iv_industry_icon);
            holder.tvIndustryName = (TextView) convertView.findViewById(R.id.tv_industry_name);
            holder.llIndustry = convertView.findViewById(R.id.ll_industry);
            convertView.setTag(holder);
        } else {
            holder = (IndustryViewHolder) convertView.getTag();
        }
        // The icon is loaded on every call, so a recycled row does not keep the previous entry's
        // icon.
        glideUtil.attach(holder.ivIndustryIcon).injectImageWithNull(mData.get(position).getIcon());
        holder.tvIndustryName.setText(mData.get(position).getName());
        // Both branches set a colour, so a recycled row drops an earlier highlight.
        if (checkedPosition == position) {
            holder.tvIndustryName.setTextColor(mContext.getResources().getColor(R.color.colorPrimaryDark));
        } else {
            holder.tvIndustryName.setTextColor(mContext.getResources().getColor(R.color.textColor));
        }
        holder.llIndustry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the position is reported. The highlight changes only after the caller calls
                // setCheckPosition.
                listener.onIndustryListener(position);
            }
        });
        return convertView;
    }
/**
 * onClick calls this without a check, so it must be set before any row is tapped.
 */
private OnClickIndustryListener listener;

    public interface OnClickIndustryListener{

        void onIndustryListener(int position);
    }
    public void setOnClickIndustryListener(OnClickIndustryListener onClickIndustryListener){
        listener = onClickIndustryListener;

    }
    class IndustryViewHolder {
        ImageView ivIndustryIcon;
        TextView tvIndustryName;
        LinearLayout llIndustry;
    }
}
