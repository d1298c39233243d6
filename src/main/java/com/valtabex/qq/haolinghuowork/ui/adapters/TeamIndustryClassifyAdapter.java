/*
 * Backs a list of industry names in which one position is drawn as checked, with white text on the
 * "true" background, and all others as unchecked. The checked index comes from the constructor and
 * changes only through setCheckPosition, which redraws every item. A tap on a name is only
 * reported to the registered listener with its position. The adapter never moves the highlight by
 * itself, so the caller must call setCheckPosition to do that.
 */
package com.valtabex.qq.haolinghuowork.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.service.model.JZReleaseConfigBean;

import java.util.List;

public class TeamIndustryClassifyAdapter extends BaseAdapter {
    private Context mContext;
    private List<JZReleaseConfigBean.DataBean.PartJobTypesBean> mData;
    /**
     * Index of the highlighted item; a value outside 0..count-1 leaves every item unhighlighted.
     */
    private int checkedPosition = 0;

    public TeamIndustryClassifyAdapter(Context context, List<JZReleaseConfigBean.DataBean.PartJobTypesBean> data,
                                       int currentIndustry) {
        mContext = context;
        mData = data;
        checkedPosition = currentIndustry;
    }

    public void setCheckPosition(int position) {
        checkedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int i) {
        // Gives no item object, so callers must read names from their own list by position.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        final TeamIndustryViewHolder holder;
        // Inflates a view and caches its text view in a tag only when no view is offered for
        // reuse; recycled views take the holder back from their tag.
        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_team_industry,
                                                                       viewGroup, false);
            holder = new TeamIndustryViewHolder();
            holder.tvIndustryName = view.findViewById(R.id.tv_industry_name);
            view.setTag(holder);
        } else {
            holder = (TeamIndustryViewHolder) view.getTag();
        }
        // Both branches set color and background, because a recycled view may still show the
        // checked style from another position.
        if (checkedPosition == position) {
            holder.tvIndustryName.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.tvIndustryName.setBackgroundResource(R.drawable.shape_near_classify_back_true);
        } else {
            holder.tvIndustryName.setTextColor(mContext.getResources().getColor(R.color.textColor));
            holder.tvIndustryName.setBackgroundResource(R.drawable.shape_near_classify_back_false);
        }

        holder.tvIndustryName.setText(mData.get(position).getName());

        // A fresh click listener is attached on every bind, so the captured position always
        // matches the row now shown. The industry listener must be registered before the first
        // tap, since it is called directly.
        holder.tvIndustryName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onIndustryListener(position);
            }
        });
        return view;
    }

    class TeamIndustryViewHolder {
        TextView tvIndustryName;
    }

    private OnClickIndustryListener listener;

    public void setOnClickIndustryListener(OnClickIndustryListener onClickIndustryListener) {
        listener = onClickIndustryListener;
    }

    public interface OnClickIndustryListener {
        void onIndustryListener(int position);
    }
}
