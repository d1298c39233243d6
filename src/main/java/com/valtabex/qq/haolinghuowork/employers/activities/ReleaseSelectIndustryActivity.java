/*
 * Shows a two-column picker: industries in a RecyclerView, and the job types of the checked
 * industry in a ListView. The "type" extra chooses the data source. Type 1 asks
 * EmployerReleasePresenter for the labor config, which arrives later in getLWConfigDataSuccess.
 * Types 2 and 3 read a QZConfigBean extra and copy its full-time types into the labor bean
 * structure, so the same two adapters serve both sources. Binding the checked industry row is what
 * puts that industry's job types into the ListView. Tapping a job type highlights it, then after
 * 200 ms returns its name and skill id with result code 11 and finishes.
 */
package com.valtabex.qq.haolinghuowork.employers.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.base.BaseOneActivity;
import com.valtabex.qq.haolinghuowork.service.model.EmployerTaskDetailBean;
import com.valtabex.qq.haolinghuowork.service.model.JZReleaseConfigBean;
import com.valtabex.qq.haolinghuowork.service.model.LaborConfigBean;
import com.valtabex.qq.haolinghuowork.service.model.QZConfigBean;
import com.valtabex.qq.haolinghuowork.service.model.ReleaseSuccessBean;
import com.valtabex.qq.haolinghuowork.service.presenter.EmployerReleasePresenter;
import com.valtabex.qq.haolinghuowork.service.view.EmployerReleaseView;
import com.valtabex.qq.haolinghuowork.utils.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

public class ReleaseSelectIndustryActivity extends BaseOneActivity implements EmployerReleaseView {
    /**
     * Job-type list for the checked industry; its adapter is replaced each time the checked
     * industry row is bound.
     */
    @BindView(R.id.gv_industry)
    ListView gvIndustry;
    public LaborIndustryAdapter laborIndustryAdapter;
    private List<String> industryList;
    private List<String> classifyList;
    private List<LaborConfigBean.DataBean.IndustryTypesBean> mDataLabor;
    /**
     * Taken from the "type" extra, defaulting to 0. Only 1, 2 and 3 load any data, so any other
     * value leaves both lists empty.
     */
    private int mType;
    private QZConfigBean mQzConfigBean;
    private EmployerReleasePresenter employerReleasePresenter;
    @BindView(R.id.rv_labor_industry)
    RecyclerView rvLaborIndustry;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_release_select_industry;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Default title, overwritten below when the type is 3.
        tvTitle.setText("行业类别和工种");
        mDataLabor = new ArrayList<>();
        if (getIntent() != null) {
            mType = getIntent().getIntExtra("type", 0);
            // Only these two types read "qzConfig"; type 1 gets its data from the presenter
            // instead.
            if (mType == 2 || mType == 3) {
                mQzConfigBean = (QZConfigBean) getIntent().getSerializableExtra("qzConfig");
            }
            if (mType == 3) {
                tvTitle.setText("选择期望职位");
            }
        }
        // The presenter must be created, started and attached before getLaborConfigData is called
        // below, because its results come back through this activity's EmployerReleaseView
        // callbacks.
        employerReleasePresenter = new EmployerReleasePresenter(this);
        employerReleasePresenter.onCreate();
        employerReleasePresenter.attachView(this);

        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvLaborIndustry.setLayoutManager(manager);
        laborIndustryAdapter = new LaborIndustryAdapter();
        rvLaborIndustry.setAdapter(laborIndustryAdapter);
        rvLaborIndustry.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.HORIZONTAL, 2, getResources().getColor(R.color.divide)));
        if (mType == 1) {
            // Asynchronous: the industry list shows zero rows until getLWConfigDataSuccess gives
            // the adapter its data.
            employerReleasePresenter.getLaborConfigData();
        } else if (mType == 2 || mType == 3) {
            // Convert the full-time config into the labor industry structure used by the adapters
            for (int i = 0; i < mQzConfigBean.getData().getFullTypes().size(); i++) {
                LaborConfigBean.DataBean.IndustryTypesBean industryTypesBean = new LaborConfigBean.DataBean.IndustryTypesBean();
                industryTypesBean.setId(mQzConfigBean.getData().getFullTypes().get(i).getId());
                industryTypesBean.setName(mQzConfigBean.getData().getFullTypes().get(i).getName());
                List<LaborConfigBean.DataBean.IndustryTypesBean.ListBean> mList = new ArrayList<>();
                for (int j = 0; j < mQzConfigBean.getData().getFullTypes().get(i).getList().size(); j++) {
                    LaborConfigBean.DataBean.IndustryTypesBean.ListBean listBean = new LaborConfigBean.DataBean.IndustryTypesBean.ListBean();
                    // The full-time skill id is stored in the labor field, so the result extra
                    // "industryTypeSkillId" carries a full-time skill id in types 2 and 3.
                    listBean.setIndustryTypeSkillId(mQzConfigBean.getData().getFullTypes().get(i).getList().get(j).getFullTypeSkillId());
                    listBean.setName(mQzConfigBean.getData().getFullTypes().get(i).getList().get(j).getName());
                    mList.add(listBean);
                }
                industryTypesBean.setList(mList);
                mDataLabor.add(industryTypesBean);
            }
            // The converted list is set at once, so the first industry is checked and its job
            // types are shown without a network call.
            laborIndustryAdapter.setData(mDataLabor);
        }
    }

    /**
     * Fills two string lists with fixed industry and job-type names; the adapters read from
     * mDataLabor and the config beans, not from these lists.
     */
    private void initData() {
        industryList = new ArrayList<>();
        classifyList = new ArrayList<>();
        industryList.add("建筑行业");
        industryList.add("装修行业");
        industryList.add("工厂行业");
        industryList.add("材料行业");

        classifyList.add("精细木工");
        classifyList.add("混凝土工");
        classifyList.add("架子工");
        classifyList.add("水表装修工");
        classifyList.add("沥青混凝土摊铺机操作工");
        classifyList.add("泵站操作工");
        classifyList.add("供水设备维修钳工");
        classifyList.add("污泥处理工");
        classifyList.add("安装起重工");

    }

    /**
     * Single-selection adapter for the industry column; the checked row is drawn in the
     * primary-dark colour and drives the job-type list.
     */
    private class LaborIndustryAdapter extends RecyclerView.Adapter<LaborIndustryAdapter.LIViewHolder> {
        /**
         * Index of the checked industry, starting at 0 so the first industry is selected as soon
         * as data arrives; setData does not reset it.
         */
        private int checkPosition = 0;
        private List<LaborConfigBean.DataBean.IndustryTypesBean> mData;

        /**
         * Rebinds every row, so the old highlight is cleared and the newly checked row's bind
         * installs its job types in gvIndustry.
         */
        public void setCheckPosition(int checkPosition) {
            this.checkPosition = checkPosition;
            notifyDataSetChanged();
        }

        public void setData(List<LaborConfigBean.DataBean.IndustryTypesBean> mData) {
            this.mData = mData;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public LaborIndustryAdapter.LIViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_labor_industry, parent, false);
            return new LIViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull LaborIndustryAdapter.LIViewHolder holder, final int position) {
            // Only the checked row's bind builds a new IndustryClassifyAdapter. For example,
            // tapping row 2 sets checkPosition to 2, the full refresh rebinds row 2, and the
            // ListView switches to row 2's job types.
            if (checkPosition == position) {
                holder.tvIndustry.setTextColor(getResources().getColor(R.color.white));
                holder.tvIndustry.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                IndustryClassifyAdapter adapter = new IndustryClassifyAdapter(mData.get(position).getList());
                gvIndustry.setAdapter(adapter);
            } else {
                holder.tvIndustry.setTextColor(getResources().getColor(R.color.textColor));
                holder.tvIndustry.setBackgroundColor(getResources().getColor(R.color.white));
            }
            holder.tvIndustry.setText(mData.get(position).getName());
            holder.tvIndustry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Uses the position captured when the row was bound; every change goes through
                    // notifyDataSetChanged, which rebinds all rows with fresh positions.
                    setCheckPosition(position);
                }
            });
        }

        @Override
        public int getItemCount() {
            // mData is null until setData is first called, which gives an empty list.
            return mData == null ? 0 : mData.size();
        }

        public class LIViewHolder extends RecyclerView.ViewHolder {
            TextView tvIndustry;

            public LIViewHolder(View itemView) {
                super(itemView);
                tvIndustry = itemView.findViewById(R.id.tv_industry);
            }
        }
    }

    /**
     * Adapter for the job-type column, wrapping one industry's ListBean list; a new one is built
     * for each bind of the checked industry row.
     */
    private class IndustryClassifyAdapter extends BaseAdapter {
        private List<LaborConfigBean.DataBean.IndustryTypesBean.ListBean> mData;

        public IndustryClassifyAdapter(List<LaborConfigBean.DataBean.IndustryTypesBean.ListBean> mData) {
            this.mData = mData;
        }

        @Override
        public int getCount() {
            return mData == null ? 0 : mData.size();
        }

        @Override
        public Object getItem(int i) {
            // Returns null instead of throwing when no list was given.
            return mData == null ? null : mData.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The row position doubles as the id.
            return i;
        }

        @Override
        public View getView(final int position, View view, final ViewGroup viewGroup) {
            final ClassifyViewHolder holder;
            // Reuses the recycled row view and the holder kept in its tag, so inflation and view
            // lookups run only for newly created rows.
            if (view == null) {
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_labor_classify, viewGroup, false);
                holder = new ClassifyViewHolder();
                holder.ivSelect = view.findViewById(R.id.iv_select);
                holder.tvClassifyName = view.findViewById(R.id.tv_classify_name);
                view.setTag(holder);
            } else {
                holder = (ClassifyViewHolder) view.getTag();
            }
            holder.tvClassifyName.setText(mData.get(position).getName());
            // The listener is set again on every call so that a recycled row's click refers to its
            // current position.
            holder.tvClassifyName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The highlight is applied straight to the row's views and not recorded in the
                    // adapter, since the activity finishes shortly afterwards.
                    holder.ivSelect.setVisibility(View.VISIBLE);
                    holder.tvClassifyName.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                    // Short delay so the selection highlight is visible before returning
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Intent intent = new Intent();
                            intent.putExtra("classify", mData.get(position).getName());
                            intent.putExtra("industryTypeSkillId", mData.get(position).getIndustryTypeSkillId());
                            // Result code 11 carries the "classify" name and "industryTypeSkillId"
                            // back to the starting activity's onActivityResult.
                            setResult(11, intent);
                            finish();
                        }
                    }, 200);
                }
            });
            return view;
        }

        public class ClassifyViewHolder {
            TextView tvClassifyName;
            ImageView ivSelect;
        }
    }

    /**
     * Closes without calling setResult, so the caller receives the default cancelled result and no
     * extras.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Of the view callbacks, only getLWConfigDataSuccess acts here; the others are left empty.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void JZReleaseSuccess(ReleaseSuccessBean releaseSuccessBean) {

    }

    @Override
    public void JZReleaseFailed(String msg) {

    }

    @Override
    public void getJZWorkClassifyDataSuccess(JZReleaseConfigBean mJzReleaseConfigBean) {

    }

    @Override
    public void getJZWorkClassifyDataFailed(String message) {

    }

    @Override
    public void getLWConfigDataSuccess(LaborConfigBean laborConfigBean) {
        // Hands the server's industry types to the adapter; with checkPosition at 0, the first
        // industry is highlighted and its job types are shown.
        laborIndustryAdapter.setData(laborConfigBean.getData().getIndustryTypes());
    }

    /**
     * On failure the industry list simply stays empty.
     */
    @Override
    public void getLWConfigDataFailed(String msg) {

    }

    @Override
    public void getEmployerTaskDetailSuccess(EmployerTaskDetailBean mEmployerTaskDetailBean) {

    }

    @Override
    public void getEmployerTaskDetailFailed(String msg) {

    }

    @Override
    public void updateImagesSuccess(String images) {

    }

    @Override
    public void updateImagesFailed(String msg) {

    }
}
