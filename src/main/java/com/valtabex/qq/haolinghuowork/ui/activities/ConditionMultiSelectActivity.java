/*
 * Lets the user tick several qualification labels taken from the TeamConfigBean in the
 * "teamConfigBean" extra, and returns them as one comma-separated string. The adapter draws one
 * CheckBox per label and records checked names in mLabelData, in the order they were ticked. The
 * confirm button joins that list and hands it back under "select" with result code 31.
 */
package com.valtabex.qq.haolinghuowork.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.base.BaseOneActivity;
import com.valtabex.qq.haolinghuowork.service.model.TeamConfigBean;
import com.valtabex.qq.haolinghuowork.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择当前的资质证书
 */
public class ConditionMultiSelectActivity extends BaseOneActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.gv_multi_classify)
    ListView gvMultiClassify;
    private TeamConfigBean mTeamConfigBean;
    /**
     * Names of the checked labels, shared by the adapter's listeners and the confirm handler; each
     * row's checked state is rebuilt from this list.
     */
    private List<String> mLabelData;
    private MultiSelectAdapter multiSelectAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_multi_select_condition;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tvTitle.setText("选择资质");
        mLabelData = new ArrayList<>();
        if (getIntent() != null) {
            mTeamConfigBean = (TeamConfigBean) getIntent().getSerializableExtra("teamConfigBean");
        }

        // Without the extra no adapter is set, so the list stays empty and confirm can only show
        // the prompt.
        if (mTeamConfigBean != null) {
            multiSelectAdapter = new MultiSelectAdapter(mTeamConfigBean.getData().getLabels());
            gvMultiClassify.setAdapter(multiSelectAdapter);
        }
    }

    @OnClick({R.id.iv_back, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_confirm:
                // Returning here also keeps the trailing-comma trim below from running on an empty
                // builder, where the length would be 0.
                if (mLabelData.size() == 0) {
                    ToastUtil.showToast("请选择您的资质证书！");
                    return;
                }
                StringBuilder builderStr = new StringBuilder();
                for (int i = 0; i < mLabelData.size(); i++) {
                    builderStr.append(mLabelData.get(i)).append(",");
                }
                // Every name is followed by a comma, so the last character is cut: names A and B
                // give "A,B," and then "A,B".
                String selectStr = builderStr.toString().substring(0, builderStr.toString().length() - 1);
                Intent intent = new Intent();
                intent.putExtra("select", selectStr);
                setResult(31, intent);
                finish();
                break;
        }
    }

    private class MultiSelectAdapter extends BaseAdapter {

        private List<TeamConfigBean.DataBean.LabelsBean> mData;

        public MultiSelectAdapter(List<TeamConfigBean.DataBean.LabelsBean> mData) {
            this.mData = mData;
        }

        @Override
        public int getCount() {
            // A null label list shows as an empty list, and getItem then returns null.
            return mData == null ? 0 : mData.size();
        }

        @Override
        public Object getItem(int position) {
            return mData == null ? null : mData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            MultiSelectViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_multi_select, parent, false);
                holder = new MultiSelectViewHolder();
                holder.tvSelectName = (CheckBox) convertView.findViewById(R.id.tv_select_name);
                convertView.setTag(holder);
            } else {
                holder = (MultiSelectViewHolder) convertView.getTag();
            }

            holder.tvSelectName.setText(mData.get(position).getName());
            // Rows are recycled, so the listener left from an earlier row is removed before
            // setChecked; otherwise restoring the state would fire it and add or remove that
            // earlier row's name.
            holder.tvSelectName.setOnCheckedChangeListener(null);
            // The checked state comes only from mLabelData, never from the recycled view, so ticks
            // survive scrolling.
            holder.tvSelectName.setChecked(mLabelData.contains(mData.get(position).getName()));
            //选中时记录资质名称，取消选中时移除
            holder.tvSelectName.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    if (isChecked) {
                        mLabelData.add(mData.get(position).getName());
                    } else {
                        for (int i = 0; i < mLabelData.size(); i++) {
                            if (mData.get(position).getName().equals(mLabelData.get(i))) {
                                mLabelData.remove(i);
                            }
                        }
                    }
                }
            });
            return convertView;
        }

        /**
         * Caches the row's CheckBox so recycled rows skip findViewById.
         */
        class MultiSelectViewHolder {
            CheckBox tvSelectName;
        }
    }
}
