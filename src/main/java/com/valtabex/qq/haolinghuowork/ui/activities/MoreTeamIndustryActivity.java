/*
 * Shows a grid of categories from one of several config beans passed in the Intent, chosen by the
 * "type" extra, and returns the tapped category to the caller. Each type reads its own bean and
 * list and copies the id and name into PartJobTypesBean objects, so one adapter can show them all.
 * A tap sets the adapter's check position and puts "classifyName" and "classifyId" into the result
 * Intent with result code 11. The activity then finishes.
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
import com.valtabex.qq.haolinghuowork.service.model.JZReleaseConfigBean;
import com.valtabex.qq.haolinghuowork.service.model.QZConfigBean;
import com.valtabex.qq.haolinghuowork.service.model.RewardConfigBean;
import com.valtabex.qq.haolinghuowork.service.model.TeamConfigBean;
import com.valtabex.qq.haolinghuowork.ui.adapters.TeamIndustryClassifyAdapter;

import java.util.ArrayList;
import java.util.List;

public class MoreTeamIndustryActivity extends BaseOneActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.gv_team_classify)
    GridView gvTeamClassify;

    private List<String> mClassifyList;

    private TeamIndustryClassifyAdapter industryClassifyAdapter;
    private List<JZReleaseConfigBean.DataBean.PartJobTypesBean> mDataList;
    private QZConfigBean qzConfigBean;
    private JZReleaseConfigBean releaseConfigBean;
    private TeamConfigBean teamConfigBean;
    private RewardConfigBean rewardConfigBean;
    /**
     * Holds the value of the "type" extra. It decides the title, which Intent key holds the bean,
     * and which of the bean's lists fills mDataList.
     */
    private String mType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_team_industry;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        mClassifyList = new ArrayList<>();
        mDataList = new ArrayList<>();

        if (getIntent() != null) {
            mType = getIntent().getStringExtra("type");
            // An unknown or missing type leaves the title as the layout sets it and mDataList
            // empty. No adapter is then attached, so the grid shows nothing.
            if ("localTeam".equals(mType)) {
                tvTitle.setText("行业分类");

                // Requires a TeamConfigBean under "teamConfigBean". This branch reads getTypes2(),
                // while "addLocalTeam" reads getTypes() from the same key.
                teamConfigBean = (TeamConfigBean) getIntent().getSerializableExtra("teamConfigBean");
                for (int i = 0; i < teamConfigBean.getData().getTypes2().size(); i++) {
                    // Each entry becomes a new PartJobTypesBean holding just its id and name, so
                    // the adapter sees one item type whatever the source bean.
                    JZReleaseConfigBean.DataBean.PartJobTypesBean partJobTypesBean = new JZReleaseConfigBean.DataBean.PartJobTypesBean();
                    partJobTypesBean.setId(teamConfigBean.getData().getTypes2().get(i).getId());
                    partJobTypesBean.setName(teamConfigBean.getData().getTypes2().get(i).getName());
                    mDataList.add(partJobTypesBean);
                }
            } else if ("rewardRelease".equals(mType)) {
                tvTitle.setText("悬赏分类");
                rewardConfigBean = (RewardConfigBean) getIntent().getSerializableExtra("rewardConfigBean");
                for (int i = 0; i < rewardConfigBean.getData().getTypes().size(); i++) {
                    JZReleaseConfigBean.DataBean.PartJobTypesBean partJobTypesBean = new JZReleaseConfigBean.DataBean.PartJobTypesBean();
                    partJobTypesBean.setId(rewardConfigBean.getData().getTypes().get(i).getId());
                    partJobTypesBean.setName(rewardConfigBean.getData().getTypes().get(i).getName());
                    mDataList.add(partJobTypesBean);
                }
            } else if ("jzRelease".equals(mType)) {
                tvTitle.setText("职业分类");
                releaseConfigBean = (JZReleaseConfigBean) getIntent().getSerializableExtra("configBean");
                // This config already holds PartJobTypesBean items, so they are added directly
                // without the id and name copying the other branches do.
                mDataList.addAll(releaseConfigBean.getData().getPartJobTypes());
            } else if ("addLocalTeam".equals(mType)) {
                tvTitle.setText("行业分类");
                teamConfigBean = (TeamConfigBean) getIntent().getSerializableExtra("teamConfigBean");
                for (int i = 0; i < teamConfigBean.getData().getTypes().size(); i++) {
                    JZReleaseConfigBean.DataBean.PartJobTypesBean partJobTypesBean = new JZReleaseConfigBean.DataBean.PartJobTypesBean();
                    partJobTypesBean.setId(teamConfigBean.getData().getTypes().get(i).getId());
                    partJobTypesBean.setName(teamConfigBean.getData().getTypes().get(i).getName());
                    mDataList.add(partJobTypesBean);
                }
            } else if ("QZTask".equals(mType)) {
                tvTitle.setText("行业分类");

                // The bean comes under the key "mQzConfigBean", and its getFullTypes() list
                // supplies the entries.
                qzConfigBean = (QZConfigBean) getIntent().getSerializableExtra("mQzConfigBean");
                for (int i = 0; i < qzConfigBean.getData().getFullTypes().size(); i++) {
                    JZReleaseConfigBean.DataBean.PartJobTypesBean partJobTypesBean = new JZReleaseConfigBean.DataBean.PartJobTypesBean();
                    partJobTypesBean.setId(qzConfigBean.getData().getFullTypes().get(i).getId());
                    partJobTypesBean.setName(qzConfigBean.getData().getFullTypes().get(i).getName());
                    mDataList.add(partJobTypesBean);
                }
            }
        }


        // The adapter and click listener are set up only when at least one entry was collected.
        if (mDataList != null && mDataList.size() > 0) {
            industryClassifyAdapter = new TeamIndustryClassifyAdapter(MoreTeamIndustryActivity.this, mDataList, -1);
            gvTeamClassify.setAdapter(industryClassifyAdapter);

            industryClassifyAdapter.setOnClickIndustryListener(new TeamIndustryClassifyAdapter.OnClickIndustryListener() {
                @Override
                public void onIndustryListener(int position) {
                    // position indexes mDataList, the same list the adapter was built from, so the
                    // returned name and id match the tapped cell.
                    industryClassifyAdapter.setCheckPosition(position);
                    Intent intent = new Intent();
                    intent.putExtra("classifyName", mDataList.get(position).getName());
                    intent.putExtra("classifyId", mDataList.get(position).getId());
                    // Sets result code 11 with the chosen name and id. Finishing right after hands
                    // them to the activity that started this one.
                    setResult(11, intent);
                    finish();
                }
            });
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        // Back closes without calling setResult, so no category extras are returned.
        finish();
    }
}
