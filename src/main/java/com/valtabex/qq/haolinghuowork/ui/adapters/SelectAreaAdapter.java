/*
 * Lists a city's areas as RecyclerView rows, highlights one checked position and reports taps
 * through OnClickCityArea. A tap passes only the row position to the listener; the adapter itself
 * never moves the highlight. The caller must call setOnCheckPosition to move it, and that call
 * rebinds every row.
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
import com.valtabex.qq.haolinghuowork.service.model.CityAreaBean;

import java.util.List;

public class SelectAreaAdapter extends RecyclerView.Adapter<SelectAreaAdapter.AreaViewHolder> {
    private Context mContext;
    private List<CityAreaBean.DataBean.ChildrenBeanX> mData;
    private SelectAreaAdapter.OnClickCityArea onClickCityAreaListener;
    /**
     * Index of the highlighted row, taken from the constructor's regionPosition. A value outside
     * the list highlights nothing.
     */
    private int checkedPosition = 0;



    public SelectAreaAdapter(Context context, List<CityAreaBean.DataBean.ChildrenBeanX> data,int regionPosition) {
        mContext = context;
        mData = data;
        checkedPosition=regionPosition;
    }
    /**
     * Every row is rebound because both the old and the new checked row change color.
     */
    public void setOnCheckPosition(int posiition) {
            this.checkedPosition = posiition;
            notifyDataSetChanged();
        }


    @NonNull
    @Override
    public SelectAreaAdapter.AreaViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_select_area, viewGroup, false);
        return new SelectAreaAdapter.AreaViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SelectAreaAdapter.AreaViewHolder areaViewHolder, final int i) {
        // For example, with checkedPosition 2, row 2 gets colorPrimaryDark and every other row
        // gets textColor. Both branches set a color because a recycled holder keeps its last one.
        if (checkedPosition == i) {
            areaViewHolder.tvCityName.setTextColor(mContext.getResources().getColor(R.color.colorPrimaryDark));
        } else {
            areaViewHolder.tvCityName.setTextColor(mContext.getResources().getColor(R.color.textColor));
        }
        areaViewHolder.tvCityName.setText(mData.get(i).getName());

        areaViewHolder.tvCityName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    // setOnClickCityAreaListener must be called before any row is tapped. The
                    // position i is the one captured at bind time.
                    onClickCityAreaListener.onCityAreaListener(i);

            }
        });

    }


    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public void setOnClickCityAreaListener(SelectAreaAdapter.OnClickCityArea listener) {
        this.onClickCityAreaListener = listener;
    }


    /**
     * The one callback, which receives the tapped row's position.
     */
    public interface OnClickCityArea {
        void onCityAreaListener(int i);
    }


    public class AreaViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_city_name)
        TextView tvCityName;

        public AreaViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
