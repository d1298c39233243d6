/*
 * Shows in a grid the industry list handed in by the caller and returns the tapped entry. The list
 * comes in the serializable extra "industryData". A tap marks the cell, puts that entry's id, name
 * and icon into a result intent with result code 101, and closes the screen. The back arrow closes
 * without calling setResult, so the caller gets Android's canceled result instead of 101.
 */
package com.valtabex.qq.haolinghuowork.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.base.BaseOneActivity;
import com.valtabex.qq.haolinghuowork.service.model.LaborConfigBean;
import com.valtabex.qq.haolinghuowork.ui.adapters.IndustryClassifyAdapter;

import java.util.List;

public class IndustryClassifyActivity extends BaseOneActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.gv_industry)
    GridView gvIndustry;
    private List<LaborConfigBean.DataBean.IndustryTypesBean> industryTypesBeans;
    private IndustryClassifyAdapter industryClassifyAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_industry_classify;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        if (getIntent() != null) {
            // This cast is unchecked. If the extra is missing, the list stays null and the adapter
            // is built with null.
            industryTypesBeans = (List<LaborConfigBean.DataBean.IndustryTypesBean>) getIntent().getSerializableExtra("industryData");
        }
        tvTitle.setText("行业类别");
        industryClassifyAdapter = new IndustryClassifyAdapter(this, industryTypesBeans, -1);
        gvIndustry.setAdapter(industryClassifyAdapter);

        industryClassifyAdapter.setOnClickIndustryListener(new IndustryClassifyAdapter.OnClickIndustryListener() {
            @Override
            public void onIndustryListener(int position) {
                industryClassifyAdapter.setCheckPosition(position);
                // With a null list a tap only moves the check mark, and no result is returned.
                if (industryTypesBeans != null) {
                    Intent intent = new Intent();
                    intent.putExtra("industryId",industryTypesBeans.get(position).getId());
                    intent.putExtra("name", industryTypesBeans.get(position).getName());
                    intent.putExtra("icon", industryTypesBeans.get(position).getIcon());
                    // The caller has to test for result code 101 and read the extras "industryId",
                    // "name" and "icon".
                    setResult(101, intent);
                    finish();
                }
            }
        });

    }



    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
