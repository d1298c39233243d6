/*
 * Shows the teams of one city, filtered by category and by a team-name search, in a
 * pull-to-refresh list that pages on load-more. The presenter first fetches the category config,
 * which fills a grid of at most eight cells. Every list fetch goes through the refresh layout's
 * refresh or load-more listener, and each reads the shared fields city, typeId, pageNo and
 * searchName. The result callbacks use pageNo to decide which spinner to stop. Choices made on the
 * category screen and the city picker come back through onActivityResult, update those fields and
 * start a new refresh.
 */
package com.valtabex.qq.haolinghuowork.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.base.BaseOneActivity;
import com.valtabex.qq.haolinghuowork.constants.ConstantInfo;
import com.valtabex.qq.haolinghuowork.service.model.JZReleaseConfigBean;
import com.valtabex.qq.haolinghuowork.service.model.LocalTeamDetailBean;
import com.valtabex.qq.haolinghuowork.service.model.LocalTeamListBean;
import com.valtabex.qq.haolinghuowork.service.model.TeamConfigBean;
import com.valtabex.qq.haolinghuowork.service.presenter.LocalTeamPresenter;
import com.valtabex.qq.haolinghuowork.service.view.LocalTeamView;
import com.valtabex.qq.haolinghuowork.ui.adapters.LocalTeamAdapter;
import com.valtabex.qq.haolinghuowork.ui.adapters.TeamIndustryClassifyAdapter;
import com.valtabex.qq.haolinghuowork.utils.KeyboardUtils;
import com.valtabex.qq.haolinghuowork.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view, so it implements every LocalTeamView callback, but only the config
 * and list callbacks do any work here.
 */
public class LocalTeamActivity extends BaseOneActivity implements LocalTeamView {


    @BindView(R.id.tv_location_team)
    TextView tvLocationTeam;
    @BindView(R.id.tv_to_search)
    EditText tvToSearch;
    @BindView(R.id.iv_delete_content)
    ImageView ivDeleteContent;//清空输入框按钮
    @BindView(R.id.gv_team_classify)
    GridView gvTeamClassify;//分类
    @BindView(R.id.rv_local_team)
    RecyclerView rvLocalTeam;//本地团队列表
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;//无数据提示
    @BindView(R.id.ll_local)
    LinearLayout llLocal;

    private LocalTeamPresenter localTeamPresenter;

    /**
     * Starts at 1. A refresh resets it, load-more increments it before the request, and a failed
     * load-more decrements it back.
     */
    private int pageNo = 1;
    private String city = "";//搜索城市
    /**
     * Zero means all categories. It also decides whether init starts the first load itself or
     * leaves it to the config callback.
     */
    private int typeId=0;//分类id
    private String searchName = "";//搜索团队名称
    private List<LocalTeamListBean.DataBean.ListBean> mTeamListData;//本地团队列表数据
    private TeamConfigBean mTeamConfigBean;//团队的分类
    private List<JZReleaseConfigBean.DataBean.PartJobTypesBean> mConfigData;//团队的分类数据
    private TeamIndustryClassifyAdapter industryClassifyAdapter;//行业分类适配器
    private LocalTeamAdapter localTeamAdapter;//本地团队适配器

    private String classifyName="";//分类名称
    /**
     * Taken from the last successful list response. Starting at 1 makes any load-more before the
     * first response stop with the no-more toast.
     */
    private int pageTotal=1;//总页数

    @Override
    protected int getLayoutId() {
        return R.layout.activity_local_team;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        if (getIntent() != null) {
            // Without the extra this is null, so a later name match in changeClassifyPosition only
            // succeeds for a real name.
            classifyName = getIntent().getStringExtra("classifyName");
            typeId = getIntent().getIntExtra("classifyId",0);
        }

        mTeamListData = new ArrayList<>();

        tvLocationTeam.setText(ConstantInfo.mCity);
        city = ConstantInfo.mCity;

        //本地团队网络请求
        localTeamPresenter = new LocalTeamPresenter(this);
        // The presenter is created and attached before the first request, so its callbacks have a
        // view to reach.
        localTeamPresenter.onCreate();
        localTeamPresenter.attachView(this);
        //获取团队的分类
        localTeamPresenter.getTeamConfigData();

        //本地团队列表
        LinearLayoutManager manager=new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        rvLocalTeam.setLayoutManager(manager);
        localTeamAdapter = new LocalTeamAdapter(this,llLocal);
        rvLocalTeam.setAdapter(localTeamAdapter);

        //刷新 加载更多
        if (typeId == 0){//默认全部
            smartLayout.autoRefresh();
        }
        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clearing is required because the success callback appends pages with addAll;
                // without it a refresh would duplicate rows.
                pageNo = 1;
                mTeamListData.clear();
                localTeamPresenter.getLocalTeamDataList(city, typeId, pageNo, searchName);
            }
        });
        smartLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                pageNo++;
                // Example: with pageTotal 3 and pageNo 3, pageNo becomes 4 and 4 > 3, so no
                // request is sent. The spinner must be stopped here because no callback will
                // arrive to stop it.
                if (pageNo > pageTotal) {
                    if (smartLayout != null) {
                        smartLayout.finishLoadmore();
                    }
                    ToastUtil.showToast("没有更多团队了！");
                } else {
                    localTeamPresenter.getLocalTeamDataList(city, typeId, pageNo, searchName);
                }
            }
        });

        //搜索
        tvToSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button appears as soon as the text is non-empty; afterTextChanged
                // hides it again once the text is cleared.
                if (!("").equals(s.toString())) {
                    ivDeleteContent.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

                if (("").equals(s.toString())) {
                    ivDeleteContent.setVisibility(View.GONE);
                    KeyboardUtils.hideKeyboard(tvToSearch);
                }

            }
        });
        //点击键盘右下角搜索按钮
        tvToSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // 3 is EditorInfo.IME_ACTION_SEARCH. Returning true consumes the search key;
                // returning false lets other actions fall through to the default handling.
                if (actionId == 3) {
                    KeyboardUtils.hideKeyboard(tvToSearch);
                    //搜索
                    searchName = tvToSearch.getText().toString();
                    // An empty query shows a hint and sends no request, but searchName is already
                    // "", so the next refresh is unfiltered.
                    if (("").equals(searchName)) {
                        ToastUtil.showToast("请先输入您想搜索的团队名！");
                    } else {
                        smartLayout.autoRefresh();
                    }
                    handled = true;
                }
                return handled;
            }
        });

    }


    @OnClick({R.id.iv_back, R.id.tv_join_team, R.id.iv_delete_content, R.id.tv_location_team})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_delete_content:
                // Setting empty text fires afterTextChanged, which hides this button and the
                // keyboard. The search filter is then dropped and the list reloaded.
                tvToSearch.setText("");
                searchName="";
                smartLayout.autoRefresh();
                break;
            case R.id.tv_join_team://加入团队
                Intent intent = new Intent(this,TeamJoinActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_location_team:
                Intent cityIntent = new Intent(this,CitySelectActivity.class);
                // Request code 220 pairs with the branch in onActivityResult that expects result
                // code 221 and a picked_city extra.
                startActivityForResult(cityIntent,220);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //跳转更多行业分类返回的数据
        if (requestCode == 10 && resultCode == 11){
            classifyName = data.getStringExtra("classifyName");
            typeId = data.getIntExtra("classifyId",0);
            changeClassifyPosition();
        }else if (requestCode == 220 && resultCode == 221){//城市选择
            city = data.getStringExtra("picked_city");
            tvLocationTeam.setText(city);
            smartLayout.autoRefresh();
        }
    }

    /**
     * Searches mConfigData for the first entry whose name equals classifyName and marks it
     * checked, then reloads the list with the current typeId. It needs mConfigData and
     * industryClassifyAdapter, so it may only run after getLocalTeamConfigSuccess. Example for a
     * short grid: with five entries, slot = min(6, 5) = 5; 5 < 5 is false, so the category is
     * appended at index 5 and that index is checked.
     */
    public void changeClassifyPosition() {
        boolean isContains = false;
        int position=0;
        // The loop breaks on the first match, so with duplicate names the earliest index wins.
        for (int i = 0; i < mConfigData.size(); i++) {
            if (mConfigData.get(i).getName().equals(classifyName)) {
                position = i;
                isContains = true;
                break;
            } else {
                isContains = false;
            }
        }
        if (isContains) {
            industryClassifyAdapter.setCheckPosition(position);
        } else {
            JZReleaseConfigBean.DataBean.PartJobTypesBean partJobTypesBean = new JZReleaseConfigBean.DataBean.PartJobTypesBean();
            partJobTypesBean.setName(classifyName);
            partJobTypesBean.setId(typeId);
            // A category not among the visible ones replaces slot 6, the last real slot before
            // "更多分类", so the grid stays eight cells wide and the chosen item appears checked.
            // When the grid has fewer entries, the category is appended.
            int slot = Math.min(6, mConfigData.size());
            if (slot < mConfigData.size()) {
                mConfigData.set(slot, partJobTypesBean);
            } else {
                mConfigData.add(partJobTypesBean);
            }
            industryClassifyAdapter.setCheckPosition(slot);
        }
        smartLayout.autoRefresh();
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void getLocalTeamConfigSuccess(TeamConfigBean teamConfigBean) {
        // The whole bean is kept so the "more" cell can hand every category to the next screen.
        mTeamConfigBean = teamConfigBean;
        //团队的分类
        mConfigData = new ArrayList<>();
        List<JZReleaseConfigBean.DataBean.PartJobTypesBean> mDataConfig=new ArrayList<>();
        // Each types2 entry is copied into the item type that the grid adapter takes, keeping only
        // its id and name.
        for (int i = 0; i < teamConfigBean.getData().getTypes2().size(); i++) {
            JZReleaseConfigBean.DataBean.PartJobTypesBean partJobTypesBean=new JZReleaseConfigBean.DataBean.PartJobTypesBean();
            partJobTypesBean.setId(teamConfigBean.getData().getTypes2().get(i).getId());
            partJobTypesBean.setName(teamConfigBean.getData().getTypes2().get(i).getName());
            mDataConfig.add(partJobTypesBean);
        }
        // Example: ten types give the first seven plus a "more categories" cell at index 7, eight
        // cells in all. Seven or fewer are all shown with no "more" cell. subList is a view, so
        // the add inserts into mDataConfig right after index 6.
        if (mDataConfig.size() > 7) {
            mConfigData = mDataConfig.subList(0, 7);
            JZReleaseConfigBean.DataBean.PartJobTypesBean partJobTypesBean = new JZReleaseConfigBean.DataBean.PartJobTypesBean();
            partJobTypesBean.setId(-1);
            partJobTypesBean.setName("更多分类");
            mConfigData.add(partJobTypesBean);
        } else {
            mConfigData = mDataConfig;
        }
        // The grid starts with index 0 checked, which matches the default typeId of 0 only if the
        // first type is the all-categories entry.
        industryClassifyAdapter = new TeamIndustryClassifyAdapter(this, mConfigData,0);
        gvTeamClassify.setAdapter(industryClassifyAdapter);
        industryClassifyAdapter.setOnClickIndustryListener(new TeamIndustryClassifyAdapter.OnClickIndustryListener() {
            @Override
            public void onIndustryListener(int position) {
                industryClassifyAdapter.setCheckPosition(position);
                // Index 7 exists only when the "more" cell was appended. That cell's id of -1 is
                // never used as typeId; its click opens the full category screen instead.
                if (position == 7) {
                    Intent intent = new Intent(LocalTeamActivity.this, MoreTeamIndustryActivity.class);
                    intent.putExtra("type", "localTeam");
                    intent.putExtra("teamConfigBean", mTeamConfigBean);
                    startActivityForResult(intent,10);
                } else {
                    typeId = mConfigData.get(position).getId();
                    smartLayout.autoRefresh();
                }
            }
        });
        // Deferred first load for a category passed in through the Intent. changeClassifyPosition
        // marks it in the grid and then refreshes.
        if (typeId != 0) {
            changeClassifyPosition();
        }
    }

    @Override
    public void getLocalTeamConfigFailed(String msg) {

    }


    @Override
    public void getLocalTeamListDataSuccess(LocalTeamListBean mLocalTeamListBean) {
        if (smartLayout != null) {
            // This relies on pageNo still holding the page that was requested, so page 1 ends the
            // refresh and any later page ends the load-more.
            if (pageNo == 1) {
                smartLayout.finishRefresh();
            } else {
                smartLayout.finishLoadmore();
            }
        }
        pageTotal = mLocalTeamListBean.getData().getTotalPage();
        // Pages accumulate here; only onRefresh empties the list.
        mTeamListData.addAll(mLocalTeamListBean.getData().getList());
        if (mTeamListData.size() == 0){
            // A null view means the binding is gone, so the method returns before touching the
            // adapter.
            if (llNoData == null) {
                return;
            }
            llNoData.setVisibility(View.VISIBLE);
        }else {
            if (llNoData == null) {
                return;
            }
            llNoData.setVisibility(View.GONE);
        }
        localTeamAdapter.setData(mTeamListData);

    }

    @Override
    public void getLocalTeamListDataFailed(String msg) {
        if (smartLayout != null) {
            if (pageNo == 1) {
                smartLayout.finishRefresh();
            } else {
                smartLayout.finishLoadmore();
            }
        }
        // Rolling back makes the next load-more request the same failed page again instead of
        // skipping it.
        if (pageNo > 1) {
            pageNo--;
        }
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(msg);
        }
    }

    @Override
    public void getLocalTeamDetailSuccess(LocalTeamDetailBean mLocalTeamDetailBean) {

    }

    @Override
    public void getLocalTeamDetailFailed(String msg) {

    }

    @Override
    public void addLocalTeamSuccess(String msg) {

    }

    @Override
    public void addLocalTeamFailed(String msg) {

    }

    @Override
    public void updateImagesSuccess(String images) {

    }

    @Override
    public void updateImagesFailed(String msg) {

    }

    @Override
    public void deleteLocalTeamSuccess(String msg) {

    }

    @Override
    public void deleteLocalTeamFailed(String msg) {

    }


    @Override
    protected void onDestroy() {
        // The presenter is stopped before the superclass tears the activity down, so no request
        // outlives the screen's views.
        localTeamPresenter.onStop();
        super.onDestroy();
    }
}
