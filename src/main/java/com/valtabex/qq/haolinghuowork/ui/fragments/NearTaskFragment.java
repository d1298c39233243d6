/*
 * Shows reward tasks near the user on an AMap map and in a paged, category-filtered list, and can
 * switch the map to show nearby special workers instead. initView attaches this fragment to a
 * RewardPresenter as its RewardView, sets up both recycler views and the map, and then requests
 * the category config and the full task list. The config reply prepends an all-categories entry
 * and calls autoRefresh, which loads page 1 of the list. Each full-list or worker reply rebuilds
 * mMarkList and draws it as a multi-point overlay; in map mode (type 1), an order reply also opens
 * a detail popup for its first task. Click listeners and presenter callbacks share type, sort,
 * categoryId, pageNo, pageTotal, mMarkList, rewardListBean and multiPointOverlay, so each reply
 * acts on whatever those fields hold when it arrives. The map's location layer calls activate,
 * which starts a location client; its first successful fix is passed to the map and then stops
 * further updates.
 */
package com.valtabex.qq.haolinghuowork.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Interpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MultiPointItem;
import com.amap.api.maps.model.MultiPointOverlay;
import com.amap.api.maps.model.MultiPointOverlayOptions;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.TranslateAnimation;
import com.amap.api.services.core.LatLonPoint;
import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.base.BaseFragment;
import com.valtabex.qq.haolinghuowork.constants.ConstantInfo;
import com.valtabex.qq.haolinghuowork.constants.MyApplication;
import com.valtabex.qq.haolinghuowork.service.model.AllRewardBean;
import com.valtabex.qq.haolinghuowork.service.model.MarkPositionBean;
import com.valtabex.qq.haolinghuowork.service.model.RewardConfigBean;
import com.valtabex.qq.haolinghuowork.service.model.RewardDetailBean;
import com.valtabex.qq.haolinghuowork.service.model.RewardListBean;
import com.valtabex.qq.haolinghuowork.service.model.RewardOrderBean;
import com.valtabex.qq.haolinghuowork.service.model.RewardReleaseSuccessBean;
import com.valtabex.qq.haolinghuowork.service.model.SpecialWorkerBean;
import com.valtabex.qq.haolinghuowork.service.presenter.RewardPresenter;
import com.valtabex.qq.haolinghuowork.service.view.RewardView;
import com.valtabex.qq.haolinghuowork.ui.activities.LoginActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.MyReceivedRewardActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.MyReleasedRewardActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.ReleaseRewardTaskActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.RewardTaskDetailActivity;
import com.valtabex.qq.haolinghuowork.ui.adapters.NearClassifyAdapter;
import com.valtabex.qq.haolinghuowork.ui.adapters.NearRewardOrderAdapter;
import com.valtabex.qq.haolinghuowork.utils.Center;
import com.valtabex.qq.haolinghuowork.utils.CustomDialog;
import com.valtabex.qq.haolinghuowork.utils.ICountDownCenter;
import com.valtabex.qq.haolinghuowork.utils.PopupWindowUtils;
import com.valtabex.qq.haolinghuowork.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself with the map as the listener for markers, map load, map clicks, camera changes
 * and location. It receives every presenter result through the RewardView methods, many of which
 * are left empty here.
 */
public class NearTaskFragment extends BaseFragment implements AMap.OnMarkerClickListener,
        AMap.OnMapLoadedListener, AMap.OnMapClickListener, LocationSource,
        AMapLocationListener, AMap.OnCameraChangeListener, RewardView {
    @BindView(R.id.order_map)
    MapView orderMap;
    @BindView(R.id.rb_most_new)
    RadioButton rbMostNew;
    @BindView(R.id.rg_recently_new)
    RadioGroup rgRecentlyNew;
    @BindView(R.id.rl_reward)
    RelativeLayout rlReward;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;
    @BindView(R.id.rv_reward_order)
    RecyclerView rvRewardOrder;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.rb_near_order)
    RadioButton rbNearOrder;
    @BindView(R.id.rb_near_people)
    RadioButton rbNearPeople;
    @BindView(R.id.rg_near)
    RadioGroup rgNear;
    @BindView(R.id.tv_order_change)
    TextView tvOrderChange;
    @BindView(R.id.ll_order_list)
    LinearLayout llOrderList;
    @BindView(R.id.ll_invite_friend)
    LinearLayout llInviteFriend;
    @BindView(R.id.ll_release)
    LinearLayout llRelease;
    @BindView(R.id.rv_near_classify)
    RecyclerView rvNearClassify;
    @BindView(R.id.rb_recently)
    RadioButton rbRecently;
    private RewardPresenter mRewardPresenter;
    private AMap aOrderMap;
    private PopupWindow popReleaseType;
    private PopupWindow popUserOrder;
    private List<RewardListBean.DataBean.ListBean> mRewardList;
    private NearRewardOrderAdapter nearRewardOrderAdapter;
    private CustomDialog customDialog;
    /**
     * Shared with NearRewardOrderAdapter and bound to rvRewardOrder in initView. Its observers are
     * removed in onDestroyView.
     */
    private ICountDownCenter countDownCenter;
    /**
     * Display mode: 1 hides the order list and lets order popups open over the map, 2 shows the
     * list. tv_order_change toggles between the two, and the rb_near_order branch reads it to
     * decide whether llOrderList is shown.
     */
    private int type = 1;
    /**
     * Has the same value as the literal 119 that onActivityResult pairs with result code 120 to
     * refresh the list.
     */
    public static final int NEAR_REQUEST_CODE = 119;
    /**
     * Set by activate and cleared by deactivate. onLocationChanged passes a fix to the map only
     * while this is non-null.
     */
    private LocationSource.OnLocationChangedListener mListener;
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;

    private Marker mGPSMarker;// 定位雷达小图标
    private double mLon;
    private double mLat;
    private LatLonPoint searchLatlonPoint;
    private AMapLocation location;
    /**
     * Filled by initSetOrderMarker. Each marker's object tag is its loop index 0 to 2.
     */
    private ArrayList<Marker> listOrderMark = new ArrayList<>();
    private ArrayList<Marker> listPeopleMark = new ArrayList<>();
    /**
     * Page currently requested, starting at 1. The list callbacks compare it with 1 to decide
     * whether to end a refresh or a load-more.
     */
    private int pageNo = 1;
    /**
     * Copied from the totalPage of each list reply. The load-more listener stops requesting once
     * pageNo passes it.
     */
    private int pageTotal = 1;
    private String city = "";
    /**
     * 0 is the id of the all-categories entry that getRewardConfigSuccess puts first.
     */
    private int categoryId = 0;
    private String latitude = "";
    private String longitude = "";
    private List<RewardConfigBean.DataBean.TypesBean> mTypeList;
    private NearClassifyAdapter nearClassifyAdapter;
    /**
     * Positions for the overlay being drawn. It is cleared and refilled by each full-list or
     * worker reply, in the same order as that reply's data.
     */
    private List<MarkPositionBean> mMarkList;
    /**
     * 1 when rb_recently is checked and 2 when rb_most_new is checked. Every list and full-list
     * request passes it.
     */
    private int sort = 1;

    @Override
    public int initLayout() {
        return R.layout.fragment_near_task;
    }

    /**
     * On hide, dismisses the order popup so it does not stay over another screen. The map is made
     * invisible 100 ms later, but only when ConstantInfo.isOnlyNear is set. On show, the map is
     * always made visible again.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (ConstantInfo.isOnlyNear) {
                        orderMap.setVisibility(View.INVISIBLE);
                    }
                }
            }, 100);
            if (popUserOrder != null) {
                if (popUserOrder.isShowing()) {
                    popUserOrder.dismiss();
                }
            }
        } else {
            orderMap.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // Both lists are created before the presenter is attached, so any reply can add to them.
        mRewardList = new ArrayList<>();
        mMarkList = new ArrayList<>();
        customDialog = new CustomDialog(getActivity(), R.style.CustomDialog);
        // City and coordinates are taken once from ConstantInfo as strings and reused by every
        // list request. The worker request reads ConstantInfo again each time.
        city = ConstantInfo.mCity;
        latitude = String.valueOf(ConstantInfo.lat);
        longitude = String.valueOf(ConstantInfo.lng);
        // The presenter must be created and attached before the requests made at the end of this
        // method.
        mRewardPresenter = new RewardPresenter(getActivity());
        mRewardPresenter.onCreate();
        mRewardPresenter.attachView(this);
        if (orderMap != null) {
            orderMap.setVisibility(View.VISIBLE);
        }
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);

        rvNearClassify.setLayoutManager(manager);
        nearClassifyAdapter = new NearClassifyAdapter(getActivity());
        rvNearClassify.setAdapter(nearClassifyAdapter);
        // The tapped index selects both the highlighted chip and the entry of mTypeList at the
        // same position. For example, with ids [0, 5, 7], tapping position 2 sets categoryId 7.
        // autoRefresh then reloads page 1 through the refresh listener. If the config has not
        // arrived yet, categoryId keeps its value.
        nearClassifyAdapter.setOnClassifyListener(new NearClassifyAdapter.OnClickNearClassifyListener() {
            @Override
            public void onClickNearListener(int position) {
                nearClassifyAdapter.setCheckPosition(position);
                if (mTypeList != null)
                    categoryId = mTypeList.get(position).getId();
                smartLayout.autoRefresh();
            }
        });

        // One Center instance drives the adapter's rows and is bound to the same recycler view it
        // fills.
        countDownCenter = new Center(1000, false);
        LinearLayoutManager manager1 = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rvRewardOrder.setLayoutManager(manager1);
        nearRewardOrderAdapter = new NearRewardOrderAdapter(getActivity(), this, countDownCenter, smartLayout);
        rvRewardOrder.setAdapter(nearRewardOrderAdapter);
        countDownCenter.bindRecyclerView(rvRewardOrder);

        // MapView needs onCreate with the saved state before getMap. Its onResume, onPause and
        // onDestroy are forwarded from the matching fragment methods below.
        orderMap.onCreate(savedInstanceState);
        if (aOrderMap == null) {
            aOrderMap = orderMap.getMap();
        }
        // Map listeners and the near-tab switch are installed before any data request. The list
        // itself is first loaded when getRewardConfigSuccess calls autoRefresh, which reaches the
        // refresh listener set just below. getAllRewardList fills the map overlay.
        initMapLocation();
        changeMapOrderAndPeople();
        mRewardPresenter.getRewardConfigData();
        mRewardPresenter.getAllRewardList(city, latitude, longitude, sort);
        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh starts again from page 1 with an empty list, so the success callback
                // appends the first page onto nothing.
                pageNo = 1;
                mRewardList.clear();
                mRewardPresenter.getRewardListData(categoryId, city, latitude, longitude, pageNo, sort);
            }
        });
        smartLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // pageNo is raised before the check. For example, with pageTotal 3 and page 3
                // already loaded, pageNo becomes 4, so the spinner is ended with a toast and no
                // request is made.
                pageNo++;
                if (pageNo > pageTotal) {
                    if (smartLayout != null)
                        smartLayout.finishLoadmore();
                    ToastUtil.showToast("没有更多悬赏任务了！");
                } else {
                    mRewardPresenter.getRewardListData(categoryId, city, latitude, longitude, pageNo, sort);
                }
            }
        });
        rgRecentlyNew.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Changing the sort reloads from page 1 through autoRefresh.
                switch (i) {
                    case R.id.rb_most_new:
                        sort = 2;
                        smartLayout.autoRefresh();
                        break;
                    case R.id.rb_recently:
                        sort = 1;
                        smartLayout.autoRefresh();
                        break;
                }
            }
        });
    }

    /**
     * Zoom level 16 is set before the location layer is enabled. setMyLocationEnabled(true) makes
     * the map call activate with its listener.
     */
    private void initMapLocation() {
        aOrderMap.setOnMapLoadedListener(this);
        aOrderMap.setOnMarkerClickListener(this);
        aOrderMap.setOnMapClickListener(this);
        aOrderMap.setOnCameraChangeListener(this);
        aOrderMap.moveCamera(CameraUpdateFactory.zoomTo(16));
        aOrderMap.setLocationSource(this);// 设置定位监听
        aOrderMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
    }

    /**
     * Both tabs remove the current overlay before requesting new points, because each reply adds
     * another overlay and multiPointOverlay keeps only the latest one. The order tab restores the
     * toggle and release button and shows the list only in list mode (type 2). The people tab
     * closes the order popup, hides the order controls and shows the invite row.
     */
    private void changeMapOrderAndPeople() {
        rgNear.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rb_near_order:
                        if (multiPointOverlay != null) {
                            multiPointOverlay.remove();
                        }
                        mRewardPresenter.getAllRewardList(city, latitude, longitude, sort);
                        tvOrderChange.setVisibility(View.VISIBLE);
                        if (type == 2) {
                            llOrderList.setVisibility(View.VISIBLE);
                        } else if (type == 1) {
                            llOrderList.setVisibility(View.GONE);
                        }
                        llRelease.setVisibility(View.VISIBLE);
                        llInviteFriend.setVisibility(View.GONE);
                        break;
                    case R.id.rb_near_people:
                        if (popUserOrder != null) {
                            if (popUserOrder.isShowing()) {
                                popUserOrder.dismiss();
                            }
                        }
                        if (multiPointOverlay != null) {
                            multiPointOverlay.remove();
                        }
                        // Uses the current ConstantInfo coordinates rather than the latitude and
                        // longitude strings saved in initView.
                        mRewardPresenter.getNearSpecialWorker(String.valueOf(ConstantInfo.lat), String.valueOf(ConstantInfo.lng));
                        tvOrderChange.setVisibility(View.GONE);
                        llOrderList.setVisibility(View.GONE);
                        llRelease.setVisibility(View.GONE);
                        llInviteFriend.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
    }

    /**
     * Holds only the overlay added most recently. Earlier overlays can no longer be removed
     * through it once it is overwritten.
     */
    MultiPointOverlay multiPointOverlay;

    /**
     * Parses each mMarkList entry's lat and lng with Double.parseDouble, so a non-numeric value
     * throws NumberFormatException and a null one throws NullPointerException. The parameter type
     * shadows the field: it is 1 for task replies and 2 for worker replies, not the list or map
     * mode. The icon is centred on each point by the 0.5, 0.5 anchor.
     */
    private void setMutilOrderMarker(int biaozhu, int type) {
        MultiPointOverlayOptions overlayOptions = new MultiPointOverlayOptions();
        overlayOptions.icon(BitmapDescriptorFactory
                .fromBitmap(BitmapFactory.decodeResource(getResources(), biaozhu)));
        overlayOptions.anchor(0.5f, 0.5f);
        multiPointOverlay = aOrderMap.addMultiPointOverlay(overlayOptions);
        final List<MultiPointItem> list = new ArrayList<>();
        for (int i = 0; i < mMarkList.size(); i++) {
            MultiPointItem multiPointItem = new MultiPointItem(new LatLng(Double.parseDouble(mMarkList.get(i).getLat()), Double.parseDouble(mMarkList.get(i).getLng())));
            list.add(multiPointItem);
        }
        multiPointOverlay.setItems(list);
        AMap.OnMultiPointClickListener multiPointClickListener = new AMap.OnMultiPointClickListener() {
            @Override
            public boolean onPointClick(MultiPointItem pointItem) {
                // Finds the clicked item's index in list. Because mMarkList was built in
                // rewardListBean's order, that index picks the same task in the popup. Only task
                // overlays (type 1) open a popup; worker points do nothing.
                for (int i = 0; i < list.size(); i++) {
                    if (pointItem.getLatLng() == list.get(i).getLatLng()) {
                        if (type == 1) {
                            popDistanceUserOrder(rewardListBean, i);
                            break;
                        }
                    }
                }
                // Returning false leaves the click unconsumed.
                return false;
            }
        };
        aOrderMap.setOnMultiPointClickListener(multiPointClickListener);
    }

    /**
     * Adds three markers at fixed coordinates, each tagged with its index. It then replaces the
     * fragment's own marker click listener with one that toasts the index of each stored marker
     * whose tag equals its position in listOrderMark.
     */
    private void initSetOrderMarker(int biaozhu) {
        LatLng latLng1 = new LatLng(35.946625, 120.157679);
        LatLng latLng2 = new LatLng(35.924111, 120.397800);
        LatLng latLng3 = new LatLng(34.924311, 120.397900);
        for (int i = 0; i < 3; i++) {
            MarkerOptions markerOption = new MarkerOptions();
            if (i == 0) {
                markerOption.position(latLng1);
            } else if (i == 1) {
                markerOption.position(latLng2);
            } else if (i == 2) {
                markerOption.position(latLng3);
            }
            markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), biaozhu)));
            Marker marker = aOrderMap.addMarker(markerOption);
            marker.setObject(i);
            listOrderMark.add(marker);
        }
        aOrderMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                for (int i = 0; i < listOrderMark.size(); i++) {
                    if ((Integer) listOrderMark.get(i).getObject() == i) {
                        ToastUtil.showToast("我点击了地图上的标注！" + i);
                    }
                }
                return false;
            }
        });

    }

    /**
     * Forwards the fragment lifecycle to the MapView, as AMap requires for it to render and
     * release resources.
     */
    @Override
    public void onResume() {
        super.onResume();
        orderMap.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        orderMap.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (orderMap != null) {
            orderMap.onDestroy();
        }
    }

    /**
     * Only a fix with error code 0 reaches the map's location dot. After that fix, stopLocation
     * ends updates, so later moves are not tracked. A toast appears only when the listener or the
     * location is null; a non-zero error code with a live listener shows nothing.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        location = aMapLocation;
        if (mListener != null && location != null) {
            if (location != null && location.getErrorCode() == 0) {
                mListener.onLocationChanged(location);// 显示系统定位小点
                LatLng centerLatlng = new LatLng(
                        location.getLatitude(), location.getLongitude());
                mLocationClient.stopLocation();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                    }
                }, 2000);
            }
        } else {
            ToastUtil.showToast("定位失败！");
        }
    }

    /**
     * Runs when the map enables its location layer. The client is set to high accuracy, repeated
     * fixes every 20000 ms, address lookup, active Wi-Fi scanning and mock locations disabled.
     * Repetition ends at the first successful fix in onLocationChanged.
     */
    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        mListener = onLocationChangedListener;
        mLocationClient = new AMapLocationClient(getActivity());
        mLocationClient.setLocationListener(this);
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setNeedAddress(true);
        mLocationOption.setOnceLocation(false);
        mLocationOption.setWifiActiveScan(true);
        mLocationOption.setMockEnable(false);
        mLocationOption.setInterval(20000);
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();
    }

    /**
     * Stops and destroys the client and drops the map's listener, so any later fix is not
     * forwarded.
     */
    @Override
    public void deactivate() {
        mListener = null;
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    /**
     * Records where the camera came to rest in mLat, mLon and searchLatlonPoint, then bounces the
     * centre pin.
     */
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        mLat = cameraPosition.target.latitude;
        mLon = cameraPosition.target.longitude;
        searchLatlonPoint = new LatLonPoint(mLat, mLon);
        Log.i("经纬度", mLat + "---" + mLon);
        startJumpAnimation();
    }

    @Override
    public void onMapClick(LatLng latLng) {

    }

    /**
     * Places the centre pin only after the map has loaded, because addMarkerInScreenCenter
     * converts the camera target to screen pixels through the projection.
     */
    @Override
    public void onMapLoaded() {
        Log.i("MMM", "被调用了吗");
        addMarkerInScreenCenter(null);
    }

    /**
     * Toggles the info window of the tapped marker. Returning false leaves the event unconsumed.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        if (marker.isInfoWindowShown()) {
            marker.hideInfoWindow();
        } else {
            marker.showInfoWindow();
        }
        return false;
    }

    /**
     * The argument is not read. The pin is fixed at the pixel position of the camera target, so it
     * stays in one place on screen while the map pans, and z-index 1 draws it above other markers.
     */
    private void addMarkerInScreenCenter(LatLng locationLatLng) {
        LatLng latLng = aOrderMap.getCameraPosition().target;
        Point screenPosition = aOrderMap.getProjection().toScreenLocation(latLng);
        mGPSMarker = aOrderMap.addMarker(new MarkerOptions()
                .anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory
                        .fromResource(R.drawable.purple_pin)));
        //设置Marker在屏幕上,不跟随地图移动
        mGPSMarker.setPositionByPixels(screenPosition.x, screenPosition.y);
        mGPSMarker.setZIndex(1);
    }

    /**
     * Finds a point 125 dp above the pin in screen space, turns it back into a LatLng, and
     * animates the pin there over 600 ms. The interpolator goes up and then back down, so the pin
     * jumps and returns. For example, 0 gives 0, 0.25 gives 0.375, 0.5 gives the peak of 0.5, 0.75
     * gives about 0.067, and 1 gives 0.
     */
    public void startJumpAnimation() {
        if (mGPSMarker != null) {
            //根据屏幕距离计算需要移动的目标点
            final LatLng latLng = mGPSMarker.getPosition();
            Point point = aOrderMap.getProjection().toScreenLocation(latLng);
            point.y -= dip2px(getActivity(), 125);
            LatLng target = aOrderMap.getProjection()
                    .fromScreenLocation(point);
            //使用TranslateAnimation,填写一个需要移动的目标点
            Animation animation = new TranslateAnimation(target);
            animation.setInterpolator(new Interpolator() {
                @Override
                public float getInterpolation(float input) {
                    // 模拟重加速度的interpolator
                    if (input <= 0.5) {
                        return (float) (0.5f - 2 * (0.5 - input) * (0.5 - input));
                    } else {
                        return (float) (0.5f - Math.sqrt((input - 0.5f) * (1.5f - input)));
                    }
                }
            });
            //整个移动所需要的时间
            animation.setDuration(600);
            //设置动画
            mGPSMarker.setAnimation(animation);
            //开始动画
            mGPSMarker.startAnimation();
        } else {
            Log.e("ama", "screenMarker is null");
        }
    }

    /**
     * Adds 0.5 before truncating to round to the nearest pixel. For example, 125 dp at density 3
     * gives 375.5, which truncates to 375.
     */
    private static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * A userId of 0 is treated as logged out. Every button except the list and map toggle sends
     * that user to LoginActivity instead of acting.
     */
    @OnClick({R.id.btn_jiedan, R.id.btn_release, R.id.btn_fabu, R.id.tv_order_change, R.id.rl_invite_friend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_jiedan:
                if (ConstantInfo.userId == 0) {
                    ToastUtil.showToast("请先去登录吧");
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), MyReceivedRewardActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.btn_release:
                if (ConstantInfo.userId == 0) {
                    ToastUtil.showToast("请先去登录吧");
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    popSelectReleaseType();
                }
                break;
            case R.id.btn_fabu:
                if (ConstantInfo.userId == 0) {
                    ToastUtil.showToast("请先去登录吧");
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), MyReleasedRewardActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.tv_order_change:
                // Entering list mode shows the list, makes the near tabs fully opaque and closes
                // the order popup. Going back to the map hides the list and sets the tabs to 0.8
                // alpha.
                if (type == 1) {
                    tvOrderChange.setText("地图");
                    type = 2;
                    llOrderList.setVisibility(View.VISIBLE);
                    rgNear.setAlpha((float) 1.0);
                    if (popUserOrder != null) {
                        if (popUserOrder.isShowing()) {
                            popUserOrder.dismiss();
                        }
                    }
                } else if (type == 2) {
                    tvOrderChange.setText("列表");
                    type = 1;
                    llOrderList.setVisibility(View.GONE);
                    rgNear.setAlpha((float) 0.8);
                }
                break;
            case R.id.rl_invite_friend:
                if (ConstantInfo.userId == 0) {
                    ToastUtil.showToast("请先去登录吧");
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    // The shared link carries the current userId as a query parameter. Results
                    // come back to umShareListener.
                    PopupWindowUtils.showShareBoardFragment(getActivity(), rlReward, ConstantInfo.shareImg,
                            "好灵活(灵活用工平台)", "快来加入我们吧，各种好的职位在等着你！",
                            "http://share.example/web/index.html?userid=" + ConstantInfo.userId, umShareListener);
                }
                break;
        }
    }

    /**
     * Reports share results with toasts. onResult shows no toast when the platform's string form
     * is "WEIXIN". onError also logs the throwable's message when there is one.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        //分享开始的回调
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.d("plat", "platform" + platform);
            if (!"WEIXIN".equals("" + platform)) {
                ToastUtil.showToast(platform + " 分享成功啦");
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtil.showToast(platform + " 分享失败啦");
            if (t != null) {
                Log.d("throw", "throw:" + t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtil.showToast(platform + " 分享取消了");
        }
    };

    /**
     * position indexes rewardData.getData(); it must be in range. Type 2 rewards show their
     * creation time, other types show the work date. The popup is non-focusable and ignores
     * outside touches, so the map under it stays usable. Only the close button, accepting the
     * order, hiding the fragment or switching tabs dismisses it. Each call dismisses any earlier
     * popup still showing, then creates a new PopupWindow and stores it in popUserOrder.
     */
    public void popDistanceUserOrder(AllRewardBean rewardData, int position) {
        if (popUserOrder != null && popUserOrder.isShowing()) {
            popUserOrder.dismiss();
        }
        //通过 inflate 加载自定义布局
        popUserOrder = new PopupWindow();
        View convertView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_distance_order, null);
        TextView tvRewardTitle = (TextView) convertView.findViewById(R.id.tv_reward_title);
        TextView tvRewardOrderLocation = (TextView) convertView.findViewById(R.id.tv_reward_order_location);
        TextView tvRewardMoney = (TextView) convertView.findViewById(R.id.tv_reward_money);
        TextView tvRewardContent = (TextView) convertView.findViewById(R.id.tv_reward_content);
        TextView tvRewardPosition = (TextView) convertView.findViewById(R.id.tv_reward_position);
        TextView tvRewardWorkTime = (TextView) convertView.findViewById(R.id.tv_reward_work_time);
        TextView tvWorkTime = (TextView) convertView.findViewById(R.id.tv_work_time);
        Button btnReceiveOrder = (Button) convertView.findViewById(R.id.btn_receive_order);
        ImageView ivCloseReward = (ImageView) convertView.findViewById(R.id.iv_close_reward);
        tvRewardTitle.setText(rewardData.getData().get(position).getTitle());
        // The distance is shown exactly as the server sent it, while the salary gets a currency
        // suffix.
        tvRewardOrderLocation.setText(rewardData.getData().get(position).getDistance());
        tvRewardMoney.setText(rewardData.getData().get(position).getSalary() + "元");
        tvRewardContent.setText(rewardData.getData().get(position).getContent());
        tvRewardPosition.setText(rewardData.getData().get(position).getDetailAddress());
        if (rewardData.getData().get(position).getType() == 2) {
            tvWorkTime.setText("发布时间");
            tvRewardWorkTime.setText(rewardData.getData().get(position).getCreateTime());
        } else {
            tvWorkTime.setText("工作时间");
            tvRewardWorkTime.setText(rewardData.getData().get(position).getWorkDate());
        }
        ivCloseReward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popUserOrder.dismiss();
            }
        });
        btnReceiveOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popUserOrder.dismiss();
                Intent intent = new Intent(getActivity(), RewardTaskDetailActivity.class);
                intent.putExtra("id", rewardData.getData().get(position).getId());
                // Request code 121 pairs with result 120 in onActivityResult, which reloads the
                // task overlay.
                startActivityForResult(intent, 121);
            }
        });
        popUserOrder.setContentView(convertView);
        popUserOrder.setWidth(MyApplication.getPxFromDp(340));
        popUserOrder.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popUserOrder.setBackgroundDrawable(new ColorDrawable(000000));
        popUserOrder.setTouchable(true);
        popUserOrder.setOutsideTouchable(false);
        popUserOrder.setAnimationStyle(R.style.style_down_to_up_animation);
        popUserOrder.setFocusable(false);
        // The popup is centred on rl_reward, which is looked up through the activity's view tree.
        popUserOrder.showAtLocation((View) getActivity().findViewById(R.id.rl_reward), Gravity.CENTER, 0, 0);
        // The dismiss listener resets the window alpha to 1.
        popUserOrder.setOnDismissListener(new poponDismissListener());
    }

    /**
     * Each call builds a new chooser popup. btn_current_time_release opens
     * ReleaseRewardTaskActivity with type 2, and btn_future_time_release opens it with type 1.
     * Both use request code 33, which onActivityResult pairs with result 34. Unlike the order
     * popup, this one is focusable and closes on an outside touch.
     */
    public void popSelectReleaseType() {
        //通过 inflate 加载自定义布局
        popReleaseType = new PopupWindow();
        View convertView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_release_type, null);
        Button btnCurrentTimeRelease = (Button) convertView.findViewById(R.id.btn_current_time_release);
        Button btnFutureTimeRelease = (Button) convertView.findViewById(R.id.btn_future_time_release);
        btnCurrentTimeRelease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popReleaseType.dismiss();
                Intent intent = new Intent(getActivity(), ReleaseRewardTaskActivity.class);
                intent.putExtra("type", 2);
                startActivityForResult(intent, 33);
            }
        });
        btnFutureTimeRelease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popReleaseType.dismiss();
                Intent intent = new Intent(getActivity(), ReleaseRewardTaskActivity.class);
                intent.putExtra("type", 1);
                startActivityForResult(intent, 33);
            }
        });
        popReleaseType.setContentView(convertView);
        popReleaseType.setWidth(MyApplication.getPxFromDp(340));
        popReleaseType.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popReleaseType.setBackgroundDrawable(new ColorDrawable(000000));
        popReleaseType.setTouchable(true);
        popReleaseType.setOutsideTouchable(true);
        popReleaseType.setAnimationStyle(R.style.style_down_to_up_animation);
        popReleaseType.setFocusable(true);
        popReleaseType.showAtLocation((View) getActivity().findViewById(R.id.rl_reward), Gravity.CENTER, 0, 0);
        popReleaseType.setOnDismissListener(new poponDismissListener());
    }

    /**
     * Sets the alpha of the whole activity window. In this fragment it is only called by
     * poponDismissListener, with 1f.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * Show and hide the shared CustomDialog built in initView while the presenter is working.
     */
    @Override
    public void showProgress() {
        customDialog.show();
    }

    @Override
    public void hideProgress() {
        customDialog.dismiss();
    }

    @Override
    public void releaseRewardTaskSuccess(RewardReleaseSuccessBean rewardReleaseSuccessBean) {

    }

    @Override
    public void releaseRewardTaskFailed(String msg) {

    }

    /**
     * Puts an all-categories entry with id 0 at the front of the type list, so it is never empty
     * and categoryId starts at 0. For example, server types with ids 5 and 7 become [0, 5, 7].
     * autoRefresh then loads the first list page for that category.
     */
    @Override
    public void getRewardConfigSuccess(RewardConfigBean rewardConfigBean) {
        mRewardConfigBean = rewardConfigBean;
        mTypeList = new ArrayList<>();
        RewardConfigBean.DataBean.TypesBean typesBean = new RewardConfigBean.DataBean.TypesBean();
        typesBean.setId(0);
        typesBean.setName("全部");
        mTypeList.add(typesBean);
        mTypeList.addAll(rewardConfigBean.getData().getTypes());
        if (mTypeList.size() > 0)
            categoryId = mTypeList.get(0).getId();
        nearClassifyAdapter.setData(mTypeList);
        smartLayout.autoRefresh();
    }

    @Override
    public void getRewardConfigFailed(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(msg);
        }
    }

    /**
     * pageNo 1 means the reply answers a refresh; any other value means it answers a load-more, so
     * the matching spinner is ended. The page is appended to mRewardList. If llNoData is null, the
     * method returns before the adapter is given the new list.
     */
    @Override
    public void getRewardListDataSuccess(RewardListBean mRewardListBean) {
        if (smartLayout != null) {
            if (pageNo == 1) {
                smartLayout.finishRefresh();
            } else {
                smartLayout.finishLoadmore();
            }
        }
        pageTotal = mRewardListBean.getData().getTotalPage();
        mRewardList.addAll(mRewardListBean.getData().getList());
        if (mRewardList.size() == 0) {
            if (llNoData == null) {
                return;
            }
            llNoData.setVisibility(View.VISIBLE);
        } else {
            if (llNoData == null) {
                return;
            }
            llNoData.setVisibility(View.GONE);
        }
        nearRewardOrderAdapter.setData(mRewardList);
    }

    /**
     * Rolls pageNo back after a failed load-more so the next attempt asks for the same page. For
     * example, a failure on page 3 leaves pageNo at 2, and the next load-more requests 3 again.
     */
    @Override
    public void getRewardListDataFailed(String msg) {
        if (smartLayout != null) {
            if (pageNo == 1) {
                smartLayout.finishRefresh();
            } else {
                smartLayout.finishLoadmore();
            }
        }
        if (pageNo > 1) {
            pageNo--;
        }
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(msg);
        }
    }

    /**
     * The latest full task list. The overlay click listener reads it by index to fill the detail
     * popup.
     */
    private AllRewardBean rewardListBean;
    private RewardConfigBean mRewardConfigBean;

    /**
     * Each mark keeps its task id and coordinates in response order, so overlay index i and data
     * index i refer to the same task. In map mode, a non-empty reply opens the popup for the first
     * task straight away.
     */
    @Override
    public void getAllRewardListDataSuccess(AllRewardBean mRewardListBean) {
        rewardListBean = mRewardListBean;
        mMarkList.clear();
        for (int i = 0; i < mRewardListBean.getData().size(); i++) {
            mMarkList.add(new MarkPositionBean(mRewardListBean.getData().get(i).getId(),
                    mRewardListBean.getData().get(i).getLatitude(),
                    mRewardListBean.getData().get(i).getLongitude()));
        }
        setMutilOrderMarker(R.mipmap.dingdan, 1);
        if (mRewardListBean.getData().size() > 0) {
            if (type == 1) {
                popDistanceUserOrder(mRewardListBean, 0);
            }
        }
    }

    @Override
    public void getAllRewardListDataFailed(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(msg);
        }
    }

    @Override
    public void getRewardDetailSuccess(RewardDetailBean mRewardDetailBean) {

    }

    @Override
    public void getRewardDetailFailed(String msg) {

    }

    @Override
    public void rewardReceivedSuccess(String msg) {

    }

    @Override
    public void rewardReceivedFailed(String msg) {

    }

    @Override
    public void getReleasedRewardOrderSuccess(RewardOrderBean rewardOrderBean) {

    }

    @Override
    public void getReleasedRewardOrderFailed(String msg) {

    }

    @Override
    public void rewardConfirmSignOrOffSuccess(String msg) {

    }

    @Override
    public void rewardConfirmSignOrOffFailed(String msg) {

    }

    @Override
    public void rewardUserSignOrOffSuccess(String msg) {

    }

    @Override
    public void rewardUserSignOrOffFailed(String msg) {

    }

    @Override
    public void promptSuccess(String msg) {

    }

    @Override
    public void promptFailed(String msg) {

    }

    /**
     * Workers are marked with their loop index as id. They are drawn with type 2, so tapping them
     * opens nothing.
     */
    @Override
    public void getSpecialWorkersSuccess(SpecialWorkerBean mSpecialWorkerBean) {
        mMarkList.clear();
        for (int i = 0; i < mSpecialWorkerBean.getData().size(); i++) {
            mMarkList.add(new MarkPositionBean(i,
                    mSpecialWorkerBean.getData().get(i).getLatitude(),
                    mSpecialWorkerBean.getData().get(i).getLongitude()));
        }
        setMutilOrderMarker(R.mipmap.tegong, 2);
    }

    @Override
    public void getSpecialWorkersFailed(String msg) {

    }

    /**
     * 119 with result 120 reloads the paged list. 121 with 120 and 33 with 34 request the task
     * overlay again and remove the current one; the success callback then draws the new one. Every
     * result is also passed to UMShareAPI so share callbacks are delivered.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 119 && resultCode == 120) {
            smartLayout.autoRefresh();
        } else if (requestCode == 121 && resultCode == 120) {
            mRewardPresenter.getAllRewardList(city, latitude, longitude, sort);
            if (multiPointOverlay != null) {
                multiPointOverlay.remove();
            }
        } else if (requestCode == 33 && resultCode == 34) {
            mRewardPresenter.getAllRewardList(city, latitude, longitude, sort);
            if (multiPointOverlay != null) {
                multiPointOverlay.remove();
            }
        }
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Removes everything registered on countDownCenter once its recycler view has been torn down.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        countDownCenter.deleteObservers();
    }

    /**
     * Shared by both popups. It restores full window alpha whenever either one is dismissed.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }

    }
}
