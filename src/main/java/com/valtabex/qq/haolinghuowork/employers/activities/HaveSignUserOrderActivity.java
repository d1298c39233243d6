/*
 * Lists the users who signed up for one task in four tabs (待确认, 进行中, 待评价, 已完成), each holding an
 * EmployerSingleOrderFragment. init reads taskId and an optional orderState from the intent and
 * fills the titles. addAllViews then creates one fragment per title with arguments orderState 1 to
 * 4 and the taskId, and wires the pager, the tab layout and the starting tab. MyFragPagerAdapter
 * serves its pages from the shared mFragments list.
 */
package com.valtabex.qq.haolinghuowork.employers.activities;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.base.BaseOneActivity;
import com.valtabex.qq.haolinghuowork.employers.fragments.EmployerSingleOrderFragment;
import com.valtabex.qq.haolinghuowork.ui.widgets.MyViewPager;
import com.valtabex.qq.haolinghuowork.utils.ProxyDrawableFour;

import java.util.ArrayList;
import java.util.List;

/**
 * 有报名的状态 分为4种，待确认，进行中，待评价，已完成
 */
public class HaveSignUserOrderActivity extends BaseOneActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    MyViewPager viewPager;


    public MyFragPagerAdapter mFragPagerAdapter;
    private FragmentManager mFragmentManager;
    private List<String> mTitles;
    private List<Fragment> mFragments;
    private int positionTab = 0;
    private int taskId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_have_sign_user_order;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tvTitle.setText("已报名用户");
        if (getIntent() != null) {
            taskId = getIntent().getIntExtra("taskId", 0);
            // Maps the caller's orderState to a starting tab: 1→0, 3→1, 4→2, 5→3; 0, 2 or any
            // other value keeps tab 0.
            int orderState = getIntent().getIntExtra("orderState", 0);
            if (orderState == 1) { //待确认
                positionTab = 0;
            } else if (orderState == 3) {//进行中
                positionTab = 1;
            } else if (orderState == 4) { //待评价
                positionTab = 2;
            } else if (orderState == 5) {//已完成
                positionTab = 3;
            }
        }

        mTitles = new ArrayList<>();
        mFragments = new ArrayList<>();
        mFragmentManager = getSupportFragmentManager();
        mFragPagerAdapter = new MyFragPagerAdapter(mFragmentManager);

        mTitles.add("待确认");
        mTitles.add("进行中");
        mTitles.add("待评价");
        mTitles.add("已完成");

        // The titles must be filled before this call, because addAllViews makes one fragment per
        // title.
        addAllViews();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    //添加所有的切换页面
    private void addAllViews() {
        mFragments.clear();
        for (int i = 0; i < mTitles.size(); i++) {
            Bundle bundle = new Bundle();
            // Arguments use i + 1, so the tabs carry orderState 1, 2, 3 and 4 in title order.
            bundle.putInt("orderState", (i + 1));
            bundle.putInt("taskId", taskId);
            EmployerSingleOrderFragment fragment = new EmployerSingleOrderFragment();
            fragment.setArguments(bundle);
            mFragments.add(fragment);
        }
        viewPager.setAdapter(mFragPagerAdapter);
        //将viewPager和tabLayout对应起来，tabLayout就可以显示viewPager的标题栏了
        tabLayout.setupWithViewPager(viewPager);
        // Tab texts are set after setupWithViewPager, which rebuilds the tabs from page titles
        // that this adapter does not supply.
        for (int i = 0; i < mFragments.size(); i++) {
            tabLayout.getTabAt(i).setText(mTitles.get(i));
        }
        // The tab layout's first child is the strip holding the tabs; it gets a ProxyDrawableFour
        // background built around itself.
        View tabView = tabLayout.getChildAt(0);
        tabView.setBackgroundDrawable(new ProxyDrawableFour(tabView));
        // Selecting positionTab also moves the pager to the tab chosen in init.
        tabLayout.getTabAt(positionTab).select();
    }

    private class MyFragPagerAdapter extends FragmentStatePagerAdapter {

        public MyFragPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager treat every page as changed whenever the adapter is
            // notified, so all pages are recreated from mFragments.
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            return fragment;
        }

    }
}
