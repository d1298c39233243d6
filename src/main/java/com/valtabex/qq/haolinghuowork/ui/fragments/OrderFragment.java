/*
 * Shows the user's orders as five tabs, one per order state, each page a SingleOrderFragment whose
 * orderState argument is its tab index plus one. A JZOrderPresenter fetches per-state counts; the
 * success callback fills the five count labels, picks a tab from the server's selectType only when
 * ConstantInfo.isFirst is true, and posts the current tab's count on EventBus as an
 * EventMessageOne. isFirst is set true when the fragment is shown again and false when the user
 * swipes pages, so only the former can move the selection. EventBus messages can also select a tab
 * directly or ask for a refresh.
 */
package com.valtabex.qq.haolinghuowork.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.base.BaseFragment;
import com.valtabex.qq.haolinghuowork.constants.ConstantInfo;
import com.valtabex.qq.haolinghuowork.service.model.OrderNumBean;
import com.valtabex.qq.haolinghuowork.service.presenter.JZOrderPresenter;
import com.valtabex.qq.haolinghuowork.service.view.JZOrderView;
import com.valtabex.qq.haolinghuowork.ui.activities.LoginActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.QZSignListActivity;
import com.valtabex.qq.haolinghuowork.ui.widgets.MyViewPager;
import com.valtabex.qq.haolinghuowork.utils.EventMessage;
import com.valtabex.qq.haolinghuowork.utils.EventMessageOne;
import com.valtabex.qq.haolinghuowork.utils.ProxyDrawable;
import com.valtabex.qq.haolinghuowork.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderFragment extends BaseFragment implements JZOrderView {
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    MyViewPager viewPager;
    public MyFragPagerAdapter mFragPagerAdapter;
    private List<String> mTitles;
    private List<Fragment> mFragments;
    private FragmentManager mFragmentManager;  //Fragment管理器（管理多个Fragment）
    @BindView(R.id.tv_num_one)
    TextView tvNumOne;
    @BindView(R.id.tv_num_two)
    TextView tvNumTwo;
    @BindView(R.id.tv_num_three)
    TextView tvNumThree;
    @BindView(R.id.tv_num_four)
    TextView tvNumFour;
    @BindView(R.id.tv_num_five)
    TextView tvNumFive;
    private JZOrderPresenter jzOrderPresenter;
    /**
     * Zero-based tab index last chosen from an event or the server response.
     */
    private int positionTab = 0;
    /**
     * Zero-based page the user is on; decides which count is posted after each refresh.
     */
    private int currentPosition = 0;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Refetch when the fragment becomes visible; isFirst true lets the response choose the tab
        // again.
        if (!hidden) {
            if (jzOrderPresenter != null) {
                ConstantInfo.isFirst = true;
                jzOrderPresenter.getOrderNumAndState();
            }
        }
    }

    @Override
    public int initLayout() {
        return R.layout.fragment_my_order;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // Registered first so selection and refresh events are received from the start.
        registerEvent();
        mTitles = new ArrayList<>();
        mFragments = new ArrayList<>();
        mFragmentManager = getActivity().getSupportFragmentManager();
        mFragPagerAdapter = new OrderFragment.MyFragPagerAdapter(mFragmentManager);
        // The presenter is created and this fragment attached before the first request is made.
        jzOrderPresenter = new JZOrderPresenter(getActivity());
        jzOrderPresenter.onCreate();
        jzOrderPresenter.attachView(this);
        jzOrderPresenter.getOrderNumAndState();
        // Title order fixes the state mapping: title index i becomes orderState i + 1, so 已接单 is
        // state 1 and 已完成 state 5.
        mTitles.add("已接单");
        mTitles.add("已确认");
        mTitles.add("进行中");
        mTitles.add("已结算");
        mTitles.add("已完成");
        // Must run after the titles are added, since the page count is taken from mTitles.
        addAllViews();
    }

    @OnClick({R.id.btn_signed})
    public void onViewClicked() {
        // A userId of 0 is treated as not logged in, so the login screen opens instead of the sign
        // list.
        if (ConstantInfo.userId == 0) {
            ToastUtil.showToast("请先登录吧");
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            startActivity(intent);
        } else {
            Intent intent3 = new Intent(getActivity(), QZSignListActivity.class);
            startActivity(intent3);
        }
    }

    private void addAllViews() {
        mFragments.clear();// 清空
        for (int i = 0; i < mTitles.size(); i++) {
            Bundle bundle = new Bundle();
            // Tab 0 gets orderState 1, tab 4 gets orderState 5.
            bundle.putInt("orderState", i + 1);
            SingleOrderFragment myFragment = new SingleOrderFragment();
            myFragment.setArguments(bundle);
            mFragments.add(myFragment);
        }
        // The adapter reads mFragments, so the list is filled before it is attached.
        viewPager.setAdapter(mFragPagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // Tab texts are set by hand because the adapter supplies no page titles to
        // setupWithViewPager.
        for (int i = 0; i < mFragments.size(); i++) {
            tabLayout.getTabAt(i).setText(mTitles.get(i));
        }
        View view = tabLayout.getChildAt(0);
        ProxyDrawable proxy = new ProxyDrawable(view);
        view.setBackgroundDrawable(proxy);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // isFirst false means this refresh only updates counts and the posted number,
                // without jumping back to the server-selected tab.
                currentPosition = i;
                Log.i("posiViewPager", currentPosition + ",");
                if (jzOrderPresenter != null) {
                    ConstantInfo.isFirst = false;
                    jzOrderPresenter.getOrderNumAndState();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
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

        /**
         * POSITION_NONE makes the pager treat every page as changed on a data-set change, so pages
         * are rebuilt rather than reused.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            return fragment;
        }
    }

    /**
     * The isRegistered check keeps a repeated initView from registering twice, which EventBus
     * would reject.
     */
    protected void registerEvent() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    protected void unRegisterEvent() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage event) {
        // Index is a one-based order state, so it must be 1 to 5 for a tab to exist: index 3
        // selects tab 2, 进行中.
        int state = event.getIndex();
        positionTab = state - 1;
        Log.i("posi", positionTab + "");
        if (tabLayout != null) {
            tabLayout.getTabAt(positionTab).select();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessageOne event) {
        // Only the message text "update" triggers a refetch; other EventMessageOne texts,
        // including this fragment's own count posts, are ignored here.
        if ("update".equals(event.getMsg())) {
            jzOrderPresenter.getOrderNumAndState();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering lets the bus drop its reference to this fragment.
        unRegisterEvent();
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void getOrderNumAndStateSuccess(OrderNumBean orderNumBean) {
        // Only when the fetch came from a show or first load: selectType 4 gives positionTab 3 and
        // selects 已结算.
        if (ConstantInfo.isFirst) {
            positionTab = orderNumBean.getData().getSelectType() - 1;
            Log.i("posi", positionTab + "");
            if (tabLayout != null) {
                tabLayout.getTabAt(positionTab).select();
            }
        }
        // Labels are skipped while the views are not bound; the selection and count post below
        // still run.
        if (tvNumOne != null) {
            tvNumOne.setText("" + orderNumBean.getData().getTypeOneCount());
            tvNumTwo.setText("" + orderNumBean.getData().getTypeTwoCount());
            tvNumThree.setText("" + orderNumBean.getData().getTypeThreeCount());
            tvNumFour.setText("" + orderNumBean.getData().getTypeFourCount());
            tvNumFive.setText("" + orderNumBean.getData().getTypeFiveCount());
        }
        // Current page picks its state's count; a position outside 0 to 4 leaves 0.
        int orderNum = 0;
        if (currentPosition == 0) {
            orderNum = orderNumBean.getData().getTypeOneCount();
        } else if (currentPosition == 1) {
            orderNum = orderNumBean.getData().getTypeTwoCount();
        } else if (currentPosition == 2) {
            orderNum = orderNumBean.getData().getTypeThreeCount();
        } else if (currentPosition == 3) {
            orderNum = orderNumBean.getData().getTypeFourCount();
        } else if (currentPosition == 4) {
            orderNum = orderNumBean.getData().getTypeFiveCount();
        }
        // Count is sent as text with a trailing dollar sign, for example 7 becomes "7$".
        EventBus.getDefault().post(new EventMessageOne(orderNum + "" + "$"));
    }

    /**
     * A failed fetch leaves the labels and tab selection unchanged.
     */
    @Override
    public void getOrderNumAndStateFailed(String msg) {

    }
}
