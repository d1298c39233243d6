/*
 * Home-page fragment: it shows the current city, two image banners, a paged carousel of prefecture
 * entries and a job list that is loaded page by page and split into up to three stacked sections.
 * FirstPagePresenter handles location, home config, the job list and the version check, and
 * JZWorkPresenter handles grabbing an order; each reports back through the view callbacks
 * implemented here. The query fields, pageNo and totalPage are shared between the
 * refresh/load-more listeners and the list callbacks, and rvType/selectRobPosition carry the
 * tapped item across a trip to the top-up screen. EventBus messages and activity results trigger
 * reloads, and a chain of popups (agreement, then register prompt, plus a low-balance prompt) dims
 * the window while shown.
 */
package com.valtabex.qq.haolinghuowork.ui.fragments;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.base.BaseFragment;
import com.valtabex.qq.haolinghuowork.constants.ConstantInfo;
import com.valtabex.qq.haolinghuowork.constants.MyApplication;
import com.valtabex.qq.haolinghuowork.service.model.AdvertiseDetailBean;
import com.valtabex.qq.haolinghuowork.service.model.CityAreaBean;
import com.valtabex.qq.haolinghuowork.service.model.FirstConfigBean;
import com.valtabex.qq.haolinghuowork.service.model.JZListBean;
import com.valtabex.qq.haolinghuowork.service.model.JZReleaseConfigBean;
import com.valtabex.qq.haolinghuowork.service.model.JZTaskDetailBean;
import com.valtabex.qq.haolinghuowork.service.model.OrderDetailBean;
import com.valtabex.qq.haolinghuowork.service.model.SearchHotAndRecordBean;
import com.valtabex.qq.haolinghuowork.service.model.UserCollectNewTaskBean;
import com.valtabex.qq.haolinghuowork.service.model.UserInfoBean;
import com.valtabex.qq.haolinghuowork.service.model.UserOrderBean;
import com.valtabex.qq.haolinghuowork.service.model.VersionBean;
import com.valtabex.qq.haolinghuowork.service.presenter.FirstPagePresenter;
import com.valtabex.qq.haolinghuowork.service.presenter.JZWorkPresenter;
import com.valtabex.qq.haolinghuowork.service.update.UpdateManager;
import com.valtabex.qq.haolinghuowork.service.view.FirstPageView;
import com.valtabex.qq.haolinghuowork.service.view.JZWorkView;
import com.valtabex.qq.haolinghuowork.ui.activities.CitySelectActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.CommonRichTextActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.ConvenientServiceActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.JZTaskListActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.LaborMarketActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.LaborSetActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.LocalTeamActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.LoginActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.PaySocialSecurityActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.PopularizeActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.PurchaseVipActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.QZTaskListActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.RegisterActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.TopUpActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.UnionFundActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.WorkSearchActivity;
import com.valtabex.qq.haolinghuowork.ui.adapters.FirstPagePartJobAdapter;
import com.valtabex.qq.haolinghuowork.ui.adapters.HotRecommendAdapter;
import com.valtabex.qq.haolinghuowork.ui.adapters.PrefectureAdapter;
import com.valtabex.qq.haolinghuowork.ui.widgets.ObservableScrollView;
import com.valtabex.qq.haolinghuowork.utils.EventMessageOne;
import com.valtabex.qq.haolinghuowork.utils.GlideImageLoader;
import com.valtabex.qq.haolinghuowork.utils.LinePagerIndicatorDecoration;
import com.valtabex.qq.haolinghuowork.utils.PopupWindowUtils;
import com.valtabex.qq.haolinghuowork.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements both presenters' view interfaces so that one instance receives callbacks from both;
 * callbacks with empty bodies ignore those results.
 */
public class FirstPageFragment extends BaseFragment  implements FirstPageView,JZWorkView{


    /**
     * ButterKnife binds these fields to views in fragment_first_page. tvLocation and tvLocationTop
     * are both passed to startLocation and both set after a city is picked, so the two show the
     * same city.
     */
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.area_recycle)
    RecyclerView areaRecycle;
    @BindView(R.id.recycle_hot_one)
    RecyclerView recycleHotOne;
    @BindView(R.id.recycle_hot_three)
    RecyclerView recycleHotThree;
    /**
     * banner and bannerTwo always receive the same image list and click behaviour, first from
     * local resources in initView and later from the config response.
     */
    @BindView(R.id.banner_one)
    Banner banner;
    @BindView(R.id.recycle_jianzhi_area)
    RecyclerView recycleJianzhiArea;
    @BindView(R.id.recycle_hot_two)
    RecyclerView recycleHotTwo;
    /**
     * Wraps bannerTwo; shown only when the accumulated job list holds more than 10 items.
     */
    @BindView(R.id.card_banner_two)
    CardView cardBannerTwo;
    @BindView(R.id.banner_two)
    Banner bannerTwo;
    @BindView(R.id.iv_find_work_one)
    ImageView ivFindWorkOne;
    @BindView(R.id.iv_find_work_two)
    ImageView ivFindWorkTwo;
    /**
     * Root layout used as the anchor for the grab-order prompt shown through PopupWindowUtils.
     */
    @BindView(R.id.rl_first_page)
    RelativeLayout rlFirstPage;
    /**
     * Receives the message text from signQzTaskFailed.
     */
    @BindView(R.id.marquee_text)
    TextView marqueeText;
    /**
     * Its checked state selects settlementType (1 checked, 0 unchecked) for the next list query.
     */
    @BindView(R.id.cb_filter_platform)
    CheckBox cbFilterPlatform;
    /**
     * Compact search bar that onScrollChanged hides at scroll offset 0 and reveals once the page
     * scrolls past 100.
     */
    @BindView(R.id.ll_search_top)
    LinearLayout llSearchTop;
    @BindView(R.id.tv_location_top)
    TextView tvLocationTop;
    @BindView(R.id.first_page_scroll)
    ObservableScrollView firstPageScroll;
    /**
     * Its refresh listener reloads page 1 and its load-more listener requests the next page;
     * autoRefresh() is called from several places to start a reload.
     */
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;


    private PrefectureAdapter prefectureAdapter;
    private FirstPagePartJobAdapter firstPagePartJobAdapter;
    /**
     * Passed to requestPermissions in verifyStoragePermissions so a result handler can match the
     * request.
     */
    public static int WRITE_COARSE_LOCATION_REQUEST_CODE = 100;//权限请求码
    /**
     * Checked one entry at a time; if any entry is not granted, the whole array is requested again
     * in a single call.
     */
    private static String[] allpermissions = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_SECURE_SETTINGS,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.PROCESS_OUTGOING_CALLS
    };
    //定位参数
    private int type = 0;
    /**
     * Query parameters handed unchanged to the presenter. In this class only city, settlementType
     * and pageNo are reassigned; the others keep these starting values.
     */
    private int sort = 3;
    private String city = "";
    private String region = "";
    private String street = "";
    private String longitude = "";
    private String latitude = "";
    /**
     * Left at the int default of 0 and sent as-is with every list query.
     */
    private int partJobTypeId;
    /**
     * 0 or 1, set by cbFilterPlatform before an autoRefresh.
     */
    private int settlementType;
    private String sex = "";
    /**
     * 1-based page index: the refresh listener resets it to 1, load-more increments it, and a
     * failed load-more steps it back.
     */
    private int pageNo = 1;
    private String searchName = "";

    /**
     * Last config received; handed to prefectureAdapter.
     */
    private FirstConfigBean mConfigBean;

    /**
     * All items loaded so far across pages. Each list success redistributes it into the three
     * section lists below: indices 0–9, 10–19 and 20 onwards.
     */
    private List<JZListBean.DataBean.ListBean> mJzDataList;
    private List<JZListBean.DataBean.ListBean> mJZDataListOne;
    private List<JZListBean.DataBean.ListBean> mJZDataListTwo;
    private List<JZListBean.DataBean.ListBean> mJZDataListThree;

    /**
     * Each list success builds all three sections' adapters again, so every adapter always wraps
     * the current section list.
     */
    private HotRecommendAdapter hotRecommendAdapterOne;
    private HotRecommendAdapter hotRecommendAdapterTwo;
    private HotRecommendAdapter hotRecommendAdapterThree;

    private FirstPagePresenter firstPagePresenter;
    private JZWorkPresenter jzWorkPresenter;

    /**
     * Page count from the last list response. Starting at 1 means a load-more before any response
     * gives pageNo 2 > 1 and sends no request.
     */
    private int totalPage = 1;


    private PopupWindow popBalance;
    private PopupWindow popAgree;
    private PopupWindow popFirstEnter;
    private int rvType;  //点击抢单所在的列表区域（1-3）
    /**
     * Index inside the section list chosen by rvType. It is set before the balance check so that
     * onActivityResult can reopen the grab prompt for the same item after a top-up.
     */
    private int selectRobPosition;


    /**
     * Copy of the config's union-fund text, refreshed with each config response.
     */
    private String richText = "";

    /**
     * Lets the top-bar slide-in animation run once per departure from the top; it is reset when
     * the scroll returns to 0.
     */
    private boolean isFirst = true;




    /**
     * Layout that the base fragment inflates and binds the fields above against.
     */
    @Override
    public int initLayout() {
        return R.layout.fragment_first_page;
    }

    /**
     * Reloads the home config for ConstantInfo.mCity whenever the fragment resumes. The null check
     * covers calls made before initView has created the presenter.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (firstPagePresenter!=null){
            firstPagePresenter.getFirstMessage(ConstantInfo.mCity);
        }
    }



    /**
     * Banner auto-play runs only between onStart and onStop, so the banners do not keep cycling
     * while the fragment is not visible.
     */
    @Override
    public void onStart() {
        super.onStart();
        banner.startAutoPlay();
        bannerTwo.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        banner.stopAutoPlay();
        bannerTwo.stopAutoPlay();
    }

    /**
     * Switching fragments with hide/show does not call onResume, so the config is also reloaded
     * here each time the fragment becomes visible again.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden&&firstPagePresenter!=null) {
            firstPagePresenter.getFirstMessage(ConstantInfo.mCity);
        }
    }

    /**
     * The four lists are created before the presenters and listeners that fill and read them.
     * registerEvent comes early so that EventBus messages posted while loading are already
     * received.
     */
    @Override
    public void initView(View view, Bundle savedInstanceState) {
        mJZDataListOne = new ArrayList<>();
        mJZDataListTwo = new ArrayList<>();
        mJZDataListThree = new ArrayList<>();
        mJzDataList = new ArrayList<>();
        // Used only by the grab-order prompts, which receive it as an argument.
        jzWorkPresenter = new JZWorkPresenter(getActivity());
        jzWorkPresenter.onCreate();
        jzWorkPresenter.attachView(this);
        registerEvent();

        // Horizontal carousel with PagerSnapHelper, so each fling stops on one item;
        // LinePagerIndicatorDecoration draws the page indicator.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        areaRecycle.setLayoutManager(manager);
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(areaRecycle);
        areaRecycle.addItemDecoration(new LinePagerIndicatorDecoration());
        prefectureAdapter = new PrefectureAdapter(getActivity(), getActivity().getSupportFragmentManager());
        areaRecycle.setAdapter(prefectureAdapter);

        // Vertical scrolling is switched off so these lists lay out at full height and scroll with
        // the outer ObservableScrollView instead of on their own. The same applies to the next two
        // managers.
        LinearLayoutManager managerHotOne = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;//true 可以滑动
            }
        };
        recycleHotOne.setLayoutManager(managerHotOne);

        LinearLayoutManager managerHotTwo = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;//true 可以滑动
            }
        };
        recycleHotTwo.setLayoutManager(managerHotTwo);

        LinearLayoutManager managerHotThree = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;//true 可以滑动
            }
        };
        recycleHotThree.setLayoutManager(managerHotThree);


        LinearLayoutManager managerJianzhi = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        recycleJianzhiArea.setLayoutManager(managerJianzhi);
        firstPagePartJobAdapter = new FirstPagePartJobAdapter(getActivity());
        recycleJianzhiArea.setAdapter(firstPagePartJobAdapter);





        // Attach comes before the first requests so that callbacks have a view to reach.
        firstPagePresenter = new FirstPagePresenter(getActivity());
        firstPagePresenter.onCreate();
        firstPagePresenter.attachView(this);
        // Starts location with both location labels and the current query values; the third
        // argument 1 is passed as-is.
        firstPagePresenter.startLocation(tvLocation,tvLocationTop,1, type, sort, city, region, street, longitude, latitude, partJobTypeId, settlementType, sex, pageNo, searchName);
        firstPagePresenter.getFirstPageData();

        // The version result arrives in getVersionDataSuccess, which decides whether to start an
        // update.
        firstPagePresenter.updateApk();

        initScrollViewListener();



        //banner图
        List<Integer> images = new ArrayList<>();
        // Local placeholder images stay in place until getFirstConfigSuccess replaces them with
        // the server's list.
        images.add(R.mipmap.banner1);
        images.add(R.mipmap.banner2);
        banner.setImages(images).setImageLoader(new GlideImageLoader()).start();
        bannerTwo.setImages(images).setImageLoader(new GlideImageLoader()).start();



        //延时判断是否需要弹出隐私政策和用户协议
        final Handler handler = new Handler();
        // After 1000 ms the agreement popup opens unless the "isPrompt" preference is stored as
        // true (false is the default). The delay lets the layout's root view exist before it is
        // used as the popup anchor.
        final Runnable r = new Runnable() {
            public void run() {
                boolean isPrompt = MyApplication.getSharedreferences().getBoolean("isPrompt", false);
                if (!isPrompt) {
                    popAgreePolice();

                }
            }
        };
        handler.postDelayed(r, 1000);



        // A pull-to-refresh clears the accumulated list and asks for page 1. It uses
        // ConstantInfo.mCity and ConstantInfo.lng/lat rather than the city, longitude and latitude
        // fields.
        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mJzDataList.clear();
                pageNo = 1;
                firstPagePresenter.getJZListData(type, sort, ConstantInfo.mCity, region, street, String.valueOf(ConstantInfo.lng), String.valueOf(ConstantInfo.lat), partJobTypeId, settlementType, sex, pageNo, searchName);

            }
        });
        // pageNo is incremented before the check. Example: with totalPage 3 and pageNo 3, pageNo
        // becomes 4 > 3, so a toast appears and loading is finished without a request. With pageNo
        // 2 it becomes 3 and page 3 is requested.
        smartLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                   pageNo++;
                   if (pageNo > totalPage) {
                   ToastUtil.showToast("没有更多数据了");
                   if (smartLayout != null) {

                      smartLayout.finishLoadmore();

                  }
                 } else {
                    firstPagePresenter.getJZListData(type, sort, ConstantInfo.mCity, region, street, String.valueOf(ConstantInfo.lng), String.valueOf(ConstantInfo.lat), partJobTypeId, settlementType, sex, pageNo, searchName);

                 }

            }
        });
    }

    /**
     * On API 23 and above, runtime permissions are checked one by one and all of them are
     * requested if any is missing. Below 23 nothing is done, because permissions are granted at
     * install time there.
     */
    private void verifyStoragePermissions() {
        if (Build.VERSION.SDK_INT >= 23) {
            boolean flag = false;
            for (int i = 0; i < allpermissions.length; i++) {
                int checkPermission = ContextCompat.checkSelfPermission(
                        getActivity(), allpermissions[i]);
                if (checkPermission != PackageManager.PERMISSION_GRANTED) {
                    flag = true;
                }
            }

            if (flag) {
                //第一个参数是上下文，第二个参数是需要授权的权限名称，可以是多个
                ActivityCompat.requestPermissions(getActivity(), allpermissions, WRITE_COARSE_LOCATION_REQUEST_CODE);
            }
        }
    }

    /**
     * A single ButterKnife click handler for all listed view ids, dispatched on the id.
     */
    @OnClick({R.id.ll_jianzhi, R.id.ll_quanzhi, R.id.ll_dijietuandui, R.id.ll_huiyuan, R.id.ll_shebao, R.id.cv_notice, R.id.ll_tuiguang, R.id.tv_location, R.id.ll_gonghuijijin,
            R.id.tv_to_search, R.id.ll_laowu,R.id.tv_to_search_top,R.id.cb_filter_platform})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Request code 99 is paired with result code 100 in onActivityResult, which then posts
            // an "order" event.
            case R.id.ll_jianzhi:
                Intent intent1 = new Intent(getActivity(), JZTaskListActivity.class);
                intent1.putExtra("type",0);
                startActivityForResult(intent1, 99);
                break;

            case R.id.ll_quanzhi:
                Intent intent5 = new Intent(getActivity(), QZTaskListActivity.class);
                startActivity(intent5);
                break;
            case R.id.ll_dijietuandui:
                Intent intent3 = new Intent(getActivity(), LocalTeamActivity.class);
                startActivity(intent3);
                break;
            case R.id.ll_laowu:
                Intent intent2 = new Intent(getActivity(), LaborMarketActivity.class);
                startActivity(intent2);
                break;
            // A userId of 0 is treated as not logged in and opens LoginActivity instead; the
            // promotion entry below applies the same check.
            case R.id.ll_huiyuan:
                if (ConstantInfo.userId == 0) {
                    ToastUtil.showToast("请先去登录吧");
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);

                } else {
                    Intent intent6 = new Intent(getActivity(), PurchaseVipActivity.class);
                    startActivity(intent6);
                }
                break;
            case R.id.ll_tuiguang:
                if (ConstantInfo.userId == 0) {
                    ToastUtil.showToast("请先去登录吧");
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);

                } else {
                    Intent intent4 = new Intent(getActivity(), PopularizeActivity.class);
                    startActivity(intent4);
                }
                break;
            case R.id.ll_shebao:
                Intent intent7 = new Intent(getActivity(), PaySocialSecurityActivity.class);
                startActivity(intent7);

                break;
            case R.id.ll_gonghuijijin:
                Intent intent10 = new Intent(getActivity(), UnionFundActivity.class);
                startActivity(intent10);
                break;
            case R.id.cv_notice:
                Intent intentService = new Intent(getActivity(), ConvenientServiceActivity.class);
                startActivity(intentService);
                break;
            // Request code 220 with result 221 brings back "picked_city", which onActivityResult
            // applies.
            case R.id.tv_location:
                Intent intent = new Intent(getActivity(), CitySelectActivity.class);
                startActivityForResult(intent, 220);
                break;
            case R.id.tv_to_search:
                Intent intent8 = new Intent(getActivity(), WorkSearchActivity.class);
                startActivity(intent8);
                break;
            case R.id.tv_to_search_top:
                Intent intent9 = new Intent(getActivity(), WorkSearchActivity.class);
                startActivity(intent9);
                break;
            // Sets the filter value, then autoRefresh runs the refresh listener, which resets
            // pageNo to 1 and reloads with the new settlementType.
            case R.id.cb_filter_platform:
                if (cbFilterPlatform.isChecked()){
                    settlementType = 1;
                    smartLayout.autoRefresh();
                }else {
                    settlementType = 0;
                    smartLayout.autoRefresh();
                }
                break;

        }
    }


    //弹出余额不足充值提示

    public void popJudgeBalance() {
        // A new popup and view are built on every call. The cancel button only dismisses it; the
        // top-up button opens TopUpActivity and then dismisses.
        popBalance = new PopupWindow();
        View convertView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_balance_window, null);
        TextView tvBalancePrompt = (TextView) convertView.findViewById(R.id.tv_balance_prompt);
        Button btnTopUp = (Button) convertView.findViewById(R.id.btn_top_up);
        TextView tvCancel = (TextView) convertView.findViewById(R.id.tv_cancel);


        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popBalance.dismiss();

            }
        });


        btnTopUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), TopUpActivity.class);
                // Request code 11 is paired with result 13 in onActivityResult, which rechecks the
                // balance and resumes the pending grab.
                startActivityForResult(intent, 11);
                popBalance.dismiss();
            }
        });


        popBalance.setContentView(convertView);
        // The width is given in dp and converted to pixels; the height wraps the content.
        popBalance.setWidth(MyApplication.getPxFromDp(310));
        popBalance.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent background together with outside-touchable lets a tap outside the popup
        // dismiss it.
        popBalance.setBackgroundDrawable(new ColorDrawable(0));
        popBalance.setTouchable(true);
        popBalance.setOutsideTouchable(true);
        popBalance.setAnimationStyle(R.style.style_down_to_up_animation);
        // Dims the whole window to 0.3 alpha; poponDismissListener restores 1.0 when the popup
        // closes.
        backgroundAlpha(0.3f);
        popBalance.setFocusable(true);
        // Centered over the activity's rl_first_page view, which must exist when this is called.
        popBalance.showAtLocation((View) getActivity().findViewById(R.id.rl_first_page), Gravity.CENTER, 0, 0);
        popBalance.setOnDismissListener(new poponDismissListener());
    }



    /**
     * Example: scrolling to y=150 the first time shows and animates the bar and clears isFirst;
     * y=300 changes nothing; returning to y=0 hides it and re-arms the animation. Offsets from 1
     * to 100 leave the bar as it was.
     */
    private void initScrollViewListener(){
        firstPageScroll.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
                if (y == 0) {
                    llSearchTop.setVisibility(View.GONE);
                    isFirst = true;
                } else if (y > 100 && isFirst == true) {
                    llSearchTop.setVisibility(View.VISIBLE);
                    llSearchTop.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_top_one));
                    isFirst = false;
                }

            }
        });
    }



    /**
     * Handles three request/result pairs: a picked city (220/221), a change in the task list
     * (99/100) and a finished top-up (11/13). Any other combination is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 220 && resultCode == 221) {

            // Updates the global city first, so the config reload and the autoRefresh that follow
            // query the new city.
            ConstantInfo.mCity = data.getStringExtra("picked_city");
            tvLocation.setText(ConstantInfo.mCity);
            tvLocationTop.setText(ConstantInfo.mCity);
            city = ConstantInfo.mCity;
            firstPagePresenter.getFirstMessage(ConstantInfo.mCity);

            smartLayout.autoRefresh();
        }else if (requestCode == 99 && resultCode == 100) {
            EventBus.getDefault().post(new EventMessageOne("order"));

        }else if (requestCode == 11 && resultCode == 13){
            // userAvailableBalances is a string parsed as a float. Below 10.00 the low-balance
            // popup appears again; otherwise the grab prompt reopens for the item saved in rvType
            // and selectRobPosition.
            if (Float.parseFloat(ConstantInfo.userAvailableBalances) < 10.00f) {
                popJudgeBalance();
            } else {
                if (rvType == 1) {
                    if (mJZDataListOne != null) {
                        PopupWindowUtils.popwindowPrompt(getActivity(), rlFirstPage, jzWorkPresenter, mJZDataListOne.get(selectRobPosition).getId(),mJZDataListOne.get(selectRobPosition).getSettlementType().getValue());
                    }
                } else if (rvType == 2) {
                    if (mJZDataListTwo != null) {
                        PopupWindowUtils.popwindowPrompt(getActivity(), rlFirstPage, jzWorkPresenter, mJZDataListTwo.get(selectRobPosition).getId(),mJZDataListTwo.get(selectRobPosition).getSettlementType().getValue());
                    }
                } else if (rvType == 3) {
                    if (mJZDataListThree != null) {
                        PopupWindowUtils.popwindowPrompt(getActivity(), rlFirstPage, jzWorkPresenter, mJZDataListThree.get(selectRobPosition).getId(),mJZDataListThree.get(selectRobPosition).getSettlementType().getValue());
                    }
                }
            }
        }

    }


    /**
     * EventBus throws if the same subscriber registers twice, so registration is guarded by
     * isRegistered; initView can therefore run again safely.
     */
    protected void registerEvent() {
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    /**
     * Called from onDestroy so that the bus no longer holds a reference to the destroyed fragment.
     */
    protected void unRegisterEvent() {
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }


    /**
     * Delivered on the main thread, so the handler can touch views directly. "success" reloads
     * using the current pageNo rather than resetting it to 1; "7" reloads the home config.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessageOne message) {
        if ("location".equals(message.getMsg())) {
            firstPagePresenter.startLocation(tvLocation,tvLocationTop,1, type, sort, city, region, street, longitude, latitude, partJobTypeId, settlementType, sex, pageNo, searchName);
        } else if ("noNetWorker".equals(message.getMsg())) {
            ToastUtil.showToast("网络连接异常，请检查您的网络设置！");
        }else if ("success".equals(message.getMsg())){
            firstPagePresenter.getJZListData(type, sort, ConstantInfo.mCity, region, street, String.valueOf(ConstantInfo.lng), String.valueOf(ConstantInfo.lat), partJobTypeId, settlementType, sex, pageNo, searchName);
        }else if ("7".equals(message.getMsg())){
            firstPagePresenter.getFirstMessage(ConstantInfo.mCity);
        }
    }






    @Override
    public void onDestroy() {
        unRegisterEvent();
        super.onDestroy();
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    /**
     * Central list callback. Page 1 clears the accumulated list before appending, so a page-1
     * reload that does not go through the refresh listener still replaces the list instead of
     * duplicating it.
     */
    @Override
    public void getJZListDataSuccess(JZListBean jzListBean) {
        if (smartLayout != null) {
            if (pageNo == 1) {
                smartLayout.finishRefresh();
                mJzDataList.clear();

            } else {
                smartLayout.finishLoadmore();

            }
        }
        // Updated on every success, so later load-more checks compare against the latest count.
        totalPage  = jzListBean.getData().getTotalPage();


        mJzDataList.addAll(jzListBean.getData().getList());

        // The section lists are rebuilt from scratch each time. Their listeners read these same
        // fields, so a tapped position refers to the rebuilt contents.
        mJZDataListOne.clear();
        mJZDataListTwo.clear();
        mJZDataListThree.clear();

        // Starts from a layout with only section one visible; the blocks below switch the other
        // sections on when there are enough items.
        if (mJzDataList.size() > 0){
            recycleJianzhiArea.setVisibility(View.GONE);
            recycleHotOne.setVisibility(View.VISIBLE);
            recycleHotTwo.setVisibility(View.GONE);
            recycleHotThree.setVisibility(View.GONE);

            // Example: with 25 items, section one takes indices 0–9 and cardBannerTwo is shown;
            // with 8 items it takes all 8 and the card stays hidden.
            if (mJzDataList.size() > 10){
                cardBannerTwo.setVisibility(View.VISIBLE);
                for (int i = 0; i < 10; i++){
                    mJZDataListOne.add(mJzDataList.get(i));
                }
            }else {
                for (int i = 0; i < mJzDataList.size(); i++){
                    mJZDataListOne.add(mJzDataList.get(i));
                }
                cardBannerTwo.setVisibility(View.GONE);
            }
            hotRecommendAdapterOne = new HotRecommendAdapter(getActivity(),mJZDataListOne);
            recycleHotOne.setAdapter(hotRecommendAdapterOne);
            // Grab flow: a logged-out user goes to login. Items with part type 5 also need
            // laborMarketType 2, otherwise LaborSetActivity opens with request 119. Otherwise the
            // item is recorded, the balance is checked against 10.00, and the prompt receives the
            // item's id and settlement type.
            hotRecommendAdapterOne.setOnRobOrderListener(new HotRecommendAdapter.OnClickRobOrderListener() {
                @Override
                public void OnRobOrderListener(int position) {

                    if (ConstantInfo.userId == 0){
                        ToastUtil.showToast("请先去登录吧");
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        startActivity(intent);
                    }else {
                        if(mJZDataListOne.get(position).getPartType().getValue() == 5){
                            if (ConstantInfo.laborMarketType == 2){
                                rvType = 1;
                                selectRobPosition = position;
                                Log.i("rvOne", selectRobPosition+"");

                                // Same threshold as in onActivityResult; the recorded rvType and
                                // position let the top-up return resume this grab.
                                if (Float.parseFloat(ConstantInfo.userAvailableBalances) < 10.00f) {
                                    popJudgeBalance();
                                } else {
                                    if (mJZDataListOne != null) {
                                        PopupWindowUtils.popwindowPrompt(getActivity(), rlFirstPage, jzWorkPresenter, mJZDataListOne.get(position).getId(),mJZDataListOne.get(position).getSettlementType().getValue());

                                    }
                                }

                            }else {
                                ToastUtil.showToast("请先去设置您的劳务信息吧！");
                                Intent intent = new Intent(getActivity(),LaborSetActivity.class); ;
                                startActivityForResult(intent,119);
                            }

                        }else {
                            // Items with other part types skip the labor-info check but follow the
                            // same record, balance and prompt steps.
                            rvType = 1;
                            selectRobPosition = position;
                            Log.i("rvOne", selectRobPosition+"");

                            if (Float.parseFloat(ConstantInfo.userAvailableBalances) < 10.00f) {
                                popJudgeBalance();
                            } else {
                                if (mJZDataListOne != null) {
                                    PopupWindowUtils.popwindowPrompt(getActivity(), rlFirstPage, jzWorkPresenter, mJZDataListOne.get(position).getId(),mJZDataListOne.get(position).getSettlementType().getValue());

                                }
                            }
                        }

                    }


                }
            });
        }else {

            // With no items, an adapter over the empty section list replaces any earlier rows, and
            // every other section is hidden.
            hotRecommendAdapterOne = new HotRecommendAdapter(getActivity(),mJZDataListOne);
            recycleHotOne.setAdapter(hotRecommendAdapterOne);
            cardBannerTwo.setVisibility(View.GONE);
            recycleJianzhiArea.setVisibility(View.GONE);
            recycleHotTwo.setVisibility(View.GONE);
            recycleHotThree.setVisibility(View.GONE);
        }



        // Runs after the first block, so for more than 10 items it turns on the views that block
        // left hidden. Example: 15 items puts indices 10–14 in section two, and section three
        // stays hidden.
        if (10 < mJzDataList.size()){
            cardBannerTwo.setVisibility(View.VISIBLE);
            recycleJianzhiArea.setVisibility(View.VISIBLE);
            recycleHotTwo.setVisibility(View.VISIBLE);
            recycleHotThree.setVisibility(View.GONE);
            // The upper bound stops at index 19; anything beyond goes to section three.
            if (mJzDataList.size() > 20){
                for (int i = 10; i < 20; i++){
                    mJZDataListTwo.add(mJzDataList.get(i));
                }
            }else {
                for (int i = 10; i < mJzDataList.size(); i++){
                    mJZDataListTwo.add(mJzDataList.get(i));
                }
            }

            hotRecommendAdapterTwo = new HotRecommendAdapter(getActivity(),mJZDataListTwo);
            recycleHotTwo.setAdapter(hotRecommendAdapterTwo);
            // Same grab flow as section one, but it records rvType 2, so onActivityResult reads
            // mJZDataListTwo.
            hotRecommendAdapterTwo.setOnRobOrderListener(new HotRecommendAdapter.OnClickRobOrderListener() {
                @Override
                public void OnRobOrderListener(int position) {
                    if (ConstantInfo.userId == 0){
                        ToastUtil.showToast("请先去登录吧");
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        startActivity(intent);
                    }else {
                        if (mJZDataListTwo.get(position).getPartType().getValue() == 5){
                            if (ConstantInfo.laborMarketType == 2){
                                rvType = 2;
                                selectRobPosition = position;
                                Log.i("rvTwo", selectRobPosition+"");

                                if (Float.parseFloat(ConstantInfo.userAvailableBalances) < 10.00f) {
                                    popJudgeBalance();
                                } else {
                                    if (mJZDataListTwo != null) {
                                        PopupWindowUtils.popwindowPrompt(getActivity(), rlFirstPage, jzWorkPresenter, mJZDataListTwo.get(position).getId(),mJZDataListTwo.get(position).getSettlementType().getValue());

                                    }
                                }

                            }else {
                                ToastUtil.showToast("请先去设置您的劳务信息吧！");
                                Intent intent = new Intent(getActivity(),LaborSetActivity.class); ;
                                startActivityForResult(intent,119);
                            }

                        }else {
                            rvType = 2;
                            selectRobPosition = position;
                            Log.i("rvTwo", selectRobPosition+"");
                            if (Float.parseFloat(ConstantInfo.userAvailableBalances) < 10.00f) {
                                popJudgeBalance();
                            } else {
                                if (mJZDataListTwo != null) {
                                    PopupWindowUtils.popwindowPrompt(getActivity(), rlFirstPage, jzWorkPresenter, mJZDataListTwo.get(position).getId(),mJZDataListTwo.get(position).getSettlementType().getValue());

                                }
                            }
                        }
                    }

                }
            });
        }


        // Section three has no upper bound. Example: after four pages of 10 items, the 40
        // accumulated items leave indices 20–39 here.
        if (mJzDataList.size() > 20){
            cardBannerTwo.setVisibility(View.VISIBLE);
            recycleJianzhiArea.setVisibility(View.VISIBLE);
            recycleHotThree.setVisibility(View.VISIBLE);

            for (int i = 20; i < mJzDataList.size(); i++){
                mJZDataListThree.add(mJzDataList.get(i));
            }

            hotRecommendAdapterThree = new HotRecommendAdapter(getActivity(),mJZDataListThree);
            recycleHotThree.setAdapter(hotRecommendAdapterThree);
            // Same grab flow, recording rvType 3 so a top-up return resolves against
            // mJZDataListThree.
            hotRecommendAdapterThree.setOnRobOrderListener(new HotRecommendAdapter.OnClickRobOrderListener() {
                @Override
                public void OnRobOrderListener(int position) {

                    if (ConstantInfo.userId == 0){
                        ToastUtil.showToast("请先去登录吧");
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        startActivity(intent);
                    }else {
                        if (mJZDataListThree.get(position).getPartType().getValue() == 5){
                            if (ConstantInfo.laborMarketType == 2){
                                rvType = 3;
                                selectRobPosition = position;
                                Log.i("rvThree", selectRobPosition+"");


                                if (Float.parseFloat(ConstantInfo.userAvailableBalances) < 10.00f) {
                                    popJudgeBalance();
                                } else {
                                    if (mJZDataListThree != null) {
                                        PopupWindowUtils.popwindowPrompt(getActivity(), rlFirstPage, jzWorkPresenter, mJZDataListThree.get(position).getId(),mJZDataListThree.get(position).getSettlementType().getValue());

                                    }
                                }

                            }else {
                                ToastUtil.showToast("请先去设置您的劳务信息吧！");
                                Intent intent = new Intent(getActivity(),LaborSetActivity.class); ;
                                startActivityForResult(intent,119);
                            }

                        }else {
                            rvType = 3;
                            selectRobPosition = position;
                            Log.i("rvThree", selectRobPosition+"");
                            if (Float.parseFloat(ConstantInfo.userAvailableBalances) < 10.00f) {
                                popJudgeBalance();
                            } else {
                                if (mJZDataListThree != null) {
                                    PopupWindowUtils.popwindowPrompt(getActivity(), rlFirstPage, jzWorkPresenter, mJZDataListThree.get(position).getId(),mJZDataListThree.get(position).getSettlementType().getValue());

                                }
                            }
                        }
                    }

                }
            });
        }

    }

    /**
     * Stops whichever indicator matches the page that was requested.
     */
    @Override
    public void getJZListDataFailed(String msg) {
        if (smartLayout != null) {
            if (pageNo == 1) {
                smartLayout.finishRefresh();
            } else {
                smartLayout.finishLoadmore();
            }
        }
        // Undoes the load-more increment so the next load-more asks for the same page again.
        // Example: page 3 fails, pageNo goes back to 2, and the next pull requests 3. Page 1 is
        // never decremented.
        if (pageNo > 1) {
            pageNo--;
        }
        ToastUtil.showToast(msg);
    }

    @Override
    public void getCityAreaDataSuccess(CityAreaBean cityAreaBean) {

    }

    @Override
    public void getCityAreaDataFailed(String msg) {

    }

    @Override
    public void getJZWorkClassifyDataSuccess(JZReleaseConfigBean workClassifyBean) {

    }

    @Override
    public void getJZWorkClassifyDataFailed(String msg) {

    }

    @Override
    public void getJZTaskDetailSuccess(JZTaskDetailBean mJzTaskDetailBean) {

    }

    @Override
    public void getJZTaskDetailFailed(String message) {

    }

    @Override
    public void collectOrCancelSuccess(String msg) {

    }

    @Override
    public void collectOrCancelFailed(String msg) {

    }

    /**
     * Posts "order" so other subscribers can update, and autoRefresh reloads the list from page 1
     * so the grabbed item's new state appears.
     */
    @Override
    public void robOrderSuccess(String msg) {
        EventBus.getDefault().post(new EventMessageOne("order"));
        smartLayout.autoRefresh();
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(msg);
        }

    }

    /**
     * Shows the server message only when it is not empty.
     */
    @Override
    public void robOrderFailed(String msg) {
        if (!TextUtils.isEmpty(msg)){
            ToastUtil.showToast(msg);
        }

    }




    @Override
    public void getUserAllOrderListSuccess(UserOrderBean userOrderBean) {

    }

    @Override
    public void getUserAllOrderListFailed(String msg) {

    }

    @Override
    public void userCancelOrderSuccess(String msg) {

    }

    @Override
    public void userCancelOrderFailed(String message) {

    }

    @Override
    public void lookOrderDetailSuccess(OrderDetailBean mOrderDetailBean) {

    }

    @Override
    public void lookOrderDetailFailed(String msg) {

    }

    @Override
    public void userSignOrOffSuccess(String msg) {

    }

    @Override
    public void userSignOrOffFailed(String msg) {

    }

    @Override
    public void userLateOrLackWorkApplySuccess(String msg) {

    }

    @Override
    public void userLateOrLackWorkApplyFailed(String msg) {

    }

    @Override
    public void userCommentSuccess(String msg) {

    }

    @Override
    public void userCommentFailed(String msg) {

    }

    @Override
    public void getPositionListFromNameSuccess(UserCollectNewTaskBean collectNewTaskBean) {

    }

    @Override
    public void getPositionListFromNameFailed(String msg) {

    }

    @Override
    public void getHotAndRecordSuccess(SearchHotAndRecordBean hotAndRecordBean) {

    }

    @Override
    public void getHotAndRecordFailed(String msg) {

    }

    @Override
    public void updateUserPosition(UserInfoBean userInfoBean) {

    }

    /**
     * The server's code is parsed as a decimal number and compared with 1.06. Example: "1.07"
     * compares greater and starts UpdateManager with its notes, URL and name; "1.06" compares
     * equal and does nothing. A code that is not a number makes Double.valueOf throw
     * NumberFormatException.
     */
    @Override
    public void getVersionDataSuccess(VersionBean versionBean) {
        if (versionBean.getData() != null){
            Log.i("version", versionBean.getData().getCode()+"666");

            if (Double.valueOf(versionBean.getData().getCode()).compareTo(Double.valueOf("1.06")) > 0){
                String lastVersionName = versionBean.getData().getCode();
                String introduceDes = versionBean.getData().getIntroduce();
                String downloadUrl = versionBean.getData().getUrl();

                UpdateManager.getInstance().init(getActivity())
                        .updateContent(introduceDes)
                        .downloadUrl(downloadUrl)
                        .lastestVerName(lastVersionName)
                        .update();
            }
        }

    }

    @Override
    public void getVersionDataFailed(String msg) {

    }


    @Override
    public void getAdvertisePicSuccess(String image, int id) {

    }

    @Override
    public void getAdvertisePicFailed(String msg) {

    }

    @Override
    public void getAdvertiseDetailSuccess(AdvertiseDetailBean advertiseDetailBean) {

    }

    @Override
    public void getAdvertiseDetailFailed(String msg) {

    }

    @Override
    public void signQzTaskSuccess(String msg) {

    }

    /**
     * The failure message is displayed in the marquee text view rather than as a toast.
     */
    @Override
    public void signQzTaskFailed(String msg) {
        marqueeText.setText(msg);
    }

    /**
     * Stores the config, fills the prefecture carousel and copies phone numbers, rules, fees and
     * URLs into static ConstantInfo fields so other screens can read them. The agreement popup's
     * links use privacyUrl and useUrl from here.
     */
    @Override
    public void getFirstConfigSuccess(FirstConfigBean configBean) {
        mConfigBean = configBean;
        prefectureAdapter.setData(mConfigBean);

        ConstantInfo.servicePhone = configBean.getData().getServicePhone();
        ConstantInfo.reportPhone = configBean.getData().getReportPhone();
        ConstantInfo.cooperatePhone = configBean.getData().getCooperatePhone();
        ConstantInfo.rewardRule = configBean.getData().getRefundRule();
        ConstantInfo.privacyUrl = configBean.getData().getPrivacyUrl();
        ConstantInfo.useUrl = configBean.getData().getUseUrl();
        ConstantInfo.withdrawRule = configBean.getData().getWithdrawRule();
        ConstantInfo.unionFund = configBean.getData().getUnionFund();
        ConstantInfo.infoServiceRule = configBean.getData().getClauseRules();
        ConstantInfo.platfomMoney = configBean.getData().getPlatformFee();
        ConstantInfo.fullPlatformFee = configBean.getData().getFullPlatformFee();
        ConstantInfo.withdrawRatio = configBean.getData().getWithdrawRatio();
        Log.i("fee", ConstantInfo.fullPlatformFee+"");
        ConstantInfo.interviewPrice = configBean.getData().getInterviewPrice();
        richText = configBean.getData().getUnionFund();



        List<String> images = new ArrayList<>();
        // Each index image's getId() value becomes a banner image source, in list order, so banner
        // position i matches getIndexImages().get(i).
        for (int i = 0; i < configBean.getData().getIndexImages().size(); i++) {
            images.add(configBean.getData().getIndexImages().get(i).getId());
        }
        banner.setImages(images).setImageLoader(new GlideImageLoader()).start();
        bannerTwo.setImages(images).setImageLoader(new GlideImageLoader()).start();

        // Opens the rich-text screen with type 2 and the title and content of the tapped image. It
        // indexes the same configBean that built the images, so positions stay aligned.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                Intent intent = new Intent(getActivity(), CommonRichTextActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("title", configBean.getData().getIndexImages().get(position).getTitle());
                intent.putExtra("rich", configBean.getData().getIndexImages().get(position).getContent());
                startActivity(intent);
            }
        });

        // Mirrors the first banner's handler, since both banners show the same list.
        bannerTwo.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                Intent intent = new Intent(getActivity(), CommonRichTextActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("title", configBean.getData().getIndexImages().get(position).getTitle());
                intent.putExtra("rich", configBean.getData().getIndexImages().get(position).getContent());
                startActivity(intent);
            }
        });




    }

    @Override
    public void getFirstConfigFailed(String msg) {

    }



    //弹出隐私政策和用户协议

    public void popAgreePolice() {
        // Both the confirm and the refuse button only dismiss the popup. Any dismissal, including
        // a tap outside, goes through poponAgreeDismissListener, which restores the window and
        // then opens the register prompt.
        popAgree = new PopupWindow();
        View convertView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_agree_police, null);
        Button btnConfirm = (Button) convertView.findViewById(R.id.btn_confirm);
        TextView clickPolicy = (TextView) convertView.findViewById(R.id.click_policy);
        TextView clickAgreement = (TextView) convertView.findViewById(R.id.click_agreement);

        TextView refuseAgreement = (TextView) convertView.findViewById(R.id.refuse_agreement);


        //隐私政策
        clickPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 3 passes a URL from ConstantInfo in "rich", unlike the banners' type 2,
                // which pass content. The value is read when tapped, so it reflects the latest
                // config.
                Intent intent4 = new Intent(getActivity(), CommonRichTextActivity.class);
                intent4.putExtra("type", 3);
                intent4.putExtra("title", "隐私政策");
                intent4.putExtra("rich", ConstantInfo.privacyUrl);
                startActivity(intent4);
            }
        });


        //用户协议
        clickAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent3 = new Intent(getActivity(), CommonRichTextActivity.class);
                intent3.putExtra("type", 3);
                intent3.putExtra("title", "用户协议");
                intent3.putExtra("rich", ConstantInfo.useUrl);
                startActivity(intent3);
            }
        });
        //同意弹窗
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dismiss fires poponAgreeDismissListener, so the register prompt follows.
                popAgree.dismiss();
            }
        });

        //拒绝
        refuseAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Takes the same dismiss path as confirm, so the register prompt still appears.
                popAgree.dismiss();


            }
        });

        popAgree.setContentView(convertView);
        popAgree.setWidth(MyApplication.getPxFromDp(310));
        popAgree.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popAgree.setBackgroundDrawable(new ColorDrawable(0));
        popAgree.setTouchable(true);
        popAgree.setOutsideTouchable(true);
        popAgree.setAnimationStyle(R.style.style_down_to_up_animation);
        backgroundAlpha(0.3f);
        popAgree.setFocusable(true);
        popAgree.showAtLocation((View) getActivity().findViewById(R.id.rl_first_page), Gravity.CENTER, 0, 0);
        // Set after showAtLocation; this listener chains to popPromptToRegister rather than only
        // restoring alpha.
        popAgree.setOnDismissListener(new poponAgreeDismissListener());
    }

    /**
     * 弹出注册领取新人大礼
     *
     */
    public void popPromptToRegister() {
        // Same popup setup as the others, with the plain alpha-restoring dismiss listener, so
        // nothing chains after it.
        popFirstEnter = new PopupWindow();
        View convertView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_first_new_gift, null);
        ImageView ivToRegister = (ImageView) convertView.findViewById(R.id.iv_to_register);
        ImageView ivClose = (ImageView) convertView.findViewById(R.id.iv_close);

        //进入注册
        ivToRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing before starting RegisterActivity restores full window alpha first.
                popFirstEnter.dismiss();
                Intent intent = new Intent(getActivity(), RegisterActivity.class);
                startActivity(intent);
            }
        });

        //关闭弹窗
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popFirstEnter.dismiss();
            }
        });

        popFirstEnter.setContentView(convertView);
        popFirstEnter.setWidth(MyApplication.getPxFromDp(310));
        popFirstEnter.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popFirstEnter.setBackgroundDrawable(new ColorDrawable(0));
        popFirstEnter.setTouchable(true);
        popFirstEnter.setOutsideTouchable(true);
        popFirstEnter.setAnimationStyle(R.style.style_down_to_up_animation);
        backgroundAlpha(0.3f);
        popFirstEnter.setFocusable(true);
        popFirstEnter.showAtLocation((View) getActivity().findViewById(R.id.rl_first_page), Gravity.CENTER, 0, 0);
        popFirstEnter.setOnDismissListener(new poponDismissListener());

    }

    /**
     * Changes the alpha of the host activity's whole window, which dims everything behind the
     * popup. It needs an attached activity, because getActivity() is dereferenced.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }


    //弹窗取消时设置窗口为原来的透明度
    class poponDismissListener implements PopupWindow.OnDismissListener {

        /**
         * Restores full opacity after any popup that uses this listener closes.
         */
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);

        }
    }

    //协议弹窗关闭后恢复透明度并弹出注册提示
    class poponAgreeDismissListener implements PopupWindow.OnDismissListener {

        /**
         * Restores opacity, then opens the register prompt, which dims the window again with its
         * own 0.3 alpha.
         */
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
            popPromptToRegister();

        }
    }


}
