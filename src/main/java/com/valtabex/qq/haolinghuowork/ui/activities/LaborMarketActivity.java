/*
 * Drives the labor market screen. A radio group picks one of two paged lists, workers or labor
 * orders, and a banner and industry slots sit above it. LaborPresenter loads the city areas and
 * the market config. The config callback fills the first three industry slots and the skill list,
 * then starts the first refresh. Filter state lives in shared fields written by the skill and area
 * dropdowns and by a side filter pane; each refresh or load-more reads them to build the request
 * for whichever tab is checked. Grabbing an order checks login, labor settings and a balance of at
 * least 10, and results from the settings and top-up screens resume that grab.
 */
package com.valtabex.qq.haolinghuowork.ui.activities;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.base.BaseOneActivity;
import com.valtabex.qq.haolinghuowork.constants.ConstantInfo;
import com.valtabex.qq.haolinghuowork.constants.MyApplication;
import com.valtabex.qq.haolinghuowork.service.model.CityAreaBean;
import com.valtabex.qq.haolinghuowork.service.model.CreditDetailBean;
import com.valtabex.qq.haolinghuowork.service.model.JZListBean;
import com.valtabex.qq.haolinghuowork.service.model.JZReleaseConfigBean;
import com.valtabex.qq.haolinghuowork.service.model.JZTaskDetailBean;
import com.valtabex.qq.haolinghuowork.service.model.JZWorkClassifyBean;
import com.valtabex.qq.haolinghuowork.service.model.LaborConfigBean;
import com.valtabex.qq.haolinghuowork.service.model.LaborWorkerBean;
import com.valtabex.qq.haolinghuowork.service.model.LaborWorkerDetailBean;
import com.valtabex.qq.haolinghuowork.service.model.OrderDetailBean;
import com.valtabex.qq.haolinghuowork.service.model.UserOrderBean;
import com.valtabex.qq.haolinghuowork.service.presenter.JZWorkPresenter;
import com.valtabex.qq.haolinghuowork.service.presenter.LaborPresenter;
import com.valtabex.qq.haolinghuowork.service.view.JZWorkView;
import com.valtabex.qq.haolinghuowork.service.view.LaborView;
import com.valtabex.qq.haolinghuowork.ui.adapters.DistractSelectAdapter;
import com.valtabex.qq.haolinghuowork.ui.adapters.IndustryClassifyAdapter;
import com.valtabex.qq.haolinghuowork.ui.adapters.LaborOrderAdapter;
import com.valtabex.qq.haolinghuowork.ui.adapters.LaborPeopleAdapter;
import com.valtabex.qq.haolinghuowork.ui.adapters.SelectAreaAdapter;
import com.valtabex.qq.haolinghuowork.ui.adapters.SelectProfessionCategoryAdapter;
import com.valtabex.qq.haolinghuowork.ui.widgets.MyGridView;
import com.valtabex.qq.haolinghuowork.utils.CButtonUtils;
import com.valtabex.qq.haolinghuowork.utils.CustomDialog;
import com.valtabex.qq.haolinghuowork.utils.GlideImageLoader;
import com.valtabex.qq.haolinghuowork.utils.GlideUtil;
import com.valtabex.qq.haolinghuowork.utils.PopupWindowUtils;
import com.valtabex.qq.haolinghuowork.utils.RecycleViewDivider;
import com.valtabex.qq.haolinghuowork.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Both presenters report back to this one instance through the LaborView and JZWorkView methods
 * below; many of those methods have empty bodies.
 */
public class LaborMarketActivity extends BaseOneActivity implements LaborView, JZWorkView {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.gv_labor_classify)
    GridView gvLaborClassify;
    @BindView(R.id.rl_more)
    LinearLayout rlMore;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.cb_worker_type)
    CheckBox cbWorkerType;
    @BindView(R.id.cb_area_select)
    CheckBox cbAreaSelect;
    @BindView(R.id.ll_labor)
    LinearLayout llLabor;
    @BindView(R.id.rg_labor)
    RadioGroup rgLabor;
    @BindView(R.id.rb_labor_people)
    RadioButton rbLaborPeople;
    @BindView(R.id.rb_labor_order)
    RadioButton rbLaborOrder;
    private PopupWindow areaSelectPop;//选择地区弹框
    private PopupWindow classifyPop;//选择工种弹框
    private CustomDialog customDialog;
    /**
     * The industry slots shown in the grid: at most the first three config types, and slot 2 may
     * later be replaced by a type chosen on the full list screen.
     */
    private List<LaborConfigBean.DataBean.IndustryTypesBean> mDataList;
    private LaborConfigBean mLaborConfigBean;
    private IndustryClassifyAdapter industryClassifyAdapter;
    /**
     * Skill choices for the current industry. Each rebuild puts the "不限类别" item with id 0 first,
     * and the list is rebuilt whenever the industry changes.
     */
    private List<JZWorkClassifyBean> mWorkClassifyList;//工种分类信息
    private LaborPresenter laborPresenter;
    private JZWorkPresenter jzWorkPresenter;
    /**
     * Worker rows gathered across pages; the people-tab refresh clears them before page 1 is
     * requested.
     */
    private List<LaborWorkerBean.DataBean.ListBean> mWorkerList;
    /**
     * Order rows gathered across pages; the index a grab uses, selectRobPosition, points into this
     * list.
     */
    private List<JZListBean.DataBean.ListBean> mJZListData;
    /**
     * regionPosition is the region highlighted in the area dropdown, and streetPosition is the
     * street last picked; both index into the child lists of the city's area data.
     */
    private int regionPosition = 0;
    private int streetPosition = 0;
    /**
     * Age range text sent with worker requests; AgeAdapter writes it when it draws the checked
     * row.
     */
    private String age = "";
    /**
     * 0 means unlimited, 1 certified and 2 uncertified, as set by the filter pane radio buttons;
     * only worker requests send it.
     */
    private int authType = 0;
    private String city = "";
    /**
     * 1 means no limit and 2 means old masters only, as set in the filter pane; only worker
     * requests send it.
     */
    private int craftsmanType = 1;
    private int industryTypeId;//业务类别id
    private int industryTypeSkillId;//技能ID：工种ID
    /**
     * Current and total page of the worker list. pageTotal comes from each successful response and
     * caps load-more.
     */
    private int pageNo = 1;
    private String region = "";
    private int sex = 0;
    private String street = "";
    /**
     * 0 means all, 1 online instant and 2 offline settlement; only order requests send it.
     */
    private int settlementType = 0;
    private int pageTotal = 1;
    private GlideUtil glideUtil;
    private String richTitle;
    private String richContent;
    @BindView(R.id.rv_labor_people)
    RecyclerView rvLaborPeople;
    private LaborPeopleAdapter laborPeopleAdapter;
    /**
     * Passed unchanged as the first argument of every order list request.
     */
    private int type = 5;
    /**
     * Text form of the sex filter for order requests: empty for all, otherwise the male or female
     * label set in the filter pane.
     */
    private String mSex = "";
    /**
     * Page counters for the order list, kept apart from the worker counters so each tab pages on
     * its own.
     */
    private int pageNoOrder = 1;
    private int pageTotalOrder = 1;
    @BindView(R.id.rv_labor_order)
    RecyclerView rvLaborOrder;
    private LaborOrderAdapter laborOrderAdapter;
    private PopupWindow popfilterOrder;//筛选弹框
    private PopupWindow popBalance;//余额不足弹框
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;
    private CityAreaBean mCityAreaBean;
    @BindView(R.id.ll_click_dismiss)
    LinearLayout llClickDismiss;
    private int oneLevelPositionAfterTwoLevel = 0;//上次选中街道时所在的区域位置
    /**
     * Row of mJZListData tapped for a grab, kept so onActivityResult can resume the grab after the
     * top-up or settings screen returns.
     */
    private int selectRobPosition;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.ll_pop)
    RelativeLayout llPop;
    /**
     * The intent extra "type": 1 opens the screen on the order tab, and any other value (default
     * 0) opens it on the people tab.
     */
    private int mtype;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_labor_market;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with stopAutoPlay in onStop, so the banner cycles only while the screen is
        // started.
        banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        banner.stopAutoPlay();
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        // One progress dialog serves both presenters through showProgress and hideProgress.
        customDialog = new CustomDialog(this, R.style.CustomDialog);
        if (getIntent() != null) {
            mtype = getIntent().getIntExtra("type", 0);
            // The radio is checked before the group's listener is attached, so no refresh starts
            // here; the first load comes from the autoRefresh in getLaborConfigSuccess.
            if (mtype == 1){//劳务订单
                rbLaborOrder.setChecked(true);
            }else{//寻找劳务人员
                rbLaborPeople.setChecked(true);
            }
        }
        // city starts from the app-wide current city, which also labels the area toggle until a
        // street is picked.
        city = ConstantInfo.mCity;
        this.cbAreaSelect.setText(ConstantInfo.mCity);
        mWorkerList = new ArrayList<>();
        mJZListData = new ArrayList<>();
        glideUtil = new GlideUtil();
        jzWorkPresenter = new JZWorkPresenter(this);
        jzWorkPresenter.onCreate();
        jzWorkPresenter.attachView(this);
        laborPresenter = new LaborPresenter(this);
        laborPresenter.onCreate();
        laborPresenter.attachView(this);
        tvTitle.setText("劳务市场");
        mWorkClassifyList = new ArrayList<>();

        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvLaborPeople.setLayoutManager(manager);
        laborPeopleAdapter = new LaborPeopleAdapter(this);
        rvLaborPeople.setAdapter(laborPeopleAdapter);
        rvLaborPeople.addItemDecoration(new RecycleViewDivider(this, 0, 2, getResources().getColor(R.color.divide)));

        LinearLayoutManager manager1 = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvLaborOrder.setLayoutManager(manager1);
        laborOrderAdapter = new LaborOrderAdapter(this);
        rvLaborOrder.setAdapter(laborOrderAdapter);
        // Runs the grab checks in order: logged in (userId not 0), labor settings done
        // (laborMarketType 2), then a balance of at least 10. A failed check leads to login, the
        // settings screen or the top-up prompt.
        laborOrderAdapter.setOnRobOrderListener(new LaborOrderAdapter.OnClickRobOrderListener() {
            @Override
            public void OnRobOrderListener(int position) {
                if (ConstantInfo.userId == 0) {
                    ToastUtil.showToast("请先去登录吧");
                    Intent intent = new Intent(LaborMarketActivity.this, LoginActivity.class);
                    startActivity(intent);
                } else {
                    //抢单的前提
                    //1、已经设置好劳务信息
                    //2、账户要有余额
                    selectRobPosition = position;//记录当前点击位置
                    if (ConstantInfo.laborMarketType == 2) {
                        // The balance is held as a string and parsed here. A value of 9.99 shows
                        // the top-up prompt, while 10 or more goes on to the grab confirmation.
                        if (Float.parseFloat(ConstantInfo.userAvailableBalances) < 10) {
                            popJudgeBalance();
                        } else {
                            // The tapped row's id and settlement value are read from mJZListData
                            // at this position, so that list must still match the rows the adapter
                            // shows.
                            if (mJZListData != null) {
                                //如果余额足够10元，那么就可以抢单
                                PopupWindowUtils.popwindowPrompt(LaborMarketActivity.this, llLabor, jzWorkPresenter,
                                        mJZListData.get(position).getId(), mJZListData.get(position).getSettlementType().getValue());
                            }
                        }
                    } else {
                        ToastUtil.showToast("请先去设置您的劳务信息吧！");
                        Intent intent = new Intent(LaborMarketActivity.this, LaborSetActivity.class);
                        // Request code 119 makes onActivityResult retry this grab when the
                        // settings screen returns result 120.
                        startActivityForResult(intent, 119);//119是在劳务设置之后的抢单
                    }
                }
            }
        });

        // Switching tabs only swaps which list is visible and calls autoRefresh; onRefresh then
        // picks the request by checking rbLaborPeople.
        rgLabor.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rb_labor_people:
                        rvLaborPeople.setVisibility(View.VISIBLE);
                        rvLaborOrder.setVisibility(View.GONE);
                        smartLayout.autoRefresh();
                        break;

                    case R.id.rb_labor_order:
                        rvLaborPeople.setVisibility(View.GONE);
                        rvLaborOrder.setVisibility(View.VISIBLE);
                        smartLayout.autoRefresh();
                        break;
                }
            }
        });
        // The two dropdown toggles exclude each other. Checking one opens its popup and unchecks
        // the other, whose unchecked branch closes that popup and hides the overlay.
        cbWorkerType.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    popJobClassify();
                    cbAreaSelect.setChecked(false);
                } else {
                    // Also reached from the popups' dismiss listener. By then isShowing is false,
                    // so dismiss is not called a second time.
                    if (classifyPop != null && classifyPop.isShowing()) {
                        classifyPop.dismiss();
                    }
                    llClickDismiss.setVisibility(View.GONE);
                }
            }
        });
        cbAreaSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    popAreaSelect();
                    cbWorkerType.setChecked(false);
                } else {
                    if (areaSelectPop != null && areaSelectPop.isShowing()) {
                        areaSelectPop.dismiss();
                    }
                    llClickDismiss.setVisibility(View.GONE);
                }
            }
        });

        // The area data is only stored when it arrives. The config response is what triggers the
        // first list load.
        laborPresenter.getCityAreaData(city);
        laborPresenter.getLaborConfigData();

        // Pull-to-refresh always restarts the checked tab at page 1. Worker rows are cleared
        // before the request, while order rows stay until page 1 arrives.
        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                if (rbLaborPeople.isChecked()) {
                    mWorkerList.clear();
                    pageNo = 1;
                    laborPresenter.getOnLineLaborWorker(age, authType, city, craftsmanType,
                            industryTypeId, industryTypeSkillId, pageNo, region, sex);
                } else {
                    pageNoOrder = 1;
                    laborPresenter.getLaborOrderListData(type, industryTypeId, industryTypeSkillId, city, region, street, settlementType,
                            mSex, pageNoOrder);
                }
            }
        });
        // Load more advances the page first and stops once it passes the total. Example: with
        // pageTotal 3 and pageNo 3, a pull makes pageNo 4, which is over 3, so loading ends with a
        // toast and no request; the next refresh resets it to 1.
        smartLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                if (rbLaborPeople.isChecked()) {
                    pageNo++;
                    if (pageNo > pageTotal) {
                        if (smartLayout != null) {
                            smartLayout.finishLoadmore();
                        }
                        ToastUtil.showToast("没有更多劳务工人了！");
                    } else {
                        laborPresenter.getOnLineLaborWorker(age, authType, city, craftsmanType,
                                industryTypeId, industryTypeSkillId, pageNo, region, sex);
                    }
                } else {
                    pageNoOrder++;
                    if (pageNoOrder > pageTotalOrder) {
                        if (smartLayout != null) {
                            smartLayout.finishLoadmore();
                        }
                        ToastUtil.showToast("没有更多劳务订单了！");
                    } else {
                        laborPresenter.getLaborOrderListData(type, industryTypeId, industryTypeSkillId, city, region, street, settlementType,
                                mSex, pageNoOrder);
                    }
                }
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.rl_more, R.id.tv_look_web, R.id.tv_filter, R.id.ll_click_dismiss})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.rl_more://查看更多
                // Hands the full industry type list, not just the three slots, to the picker,
                // which answers with request 100 and result 101. This relies on mLaborConfigBean,
                // which getLaborConfigSuccess sets.
                Intent intent = new Intent(this, IndustryClassifyActivity.class);
                intent.putExtra("industryData", (Serializable) mLaborConfigBean.getData().getIndustryTypes());
                startActivityForResult(intent, 100);
                break;
            case R.id.tv_look_web://查看介绍
                //富文本
                Intent intentWeb = new Intent(this, CommonRichTextActivity.class);
                // richTitle and richContent come from the config's introduce block and stay null
                // until that response arrives.
                intentWeb.putExtra("type", 2);
                intentWeb.putExtra("title", richTitle);
                intentWeb.putExtra("rich", richContent);
                startActivity(intentWeb);
                break;
            case R.id.ll_click_dismiss://空白区域
                // Tapping the overlay closes whichever dropdown is open and unchecks both toggles,
                // so toggle state stays in step with the popups.
                if (classifyPop != null && classifyPop.isShowing()) {
                    classifyPop.dismiss();
                }
                if (areaSelectPop != null && areaSelectPop.isShowing()) {
                    areaSelectPop.dismiss();
                }
                llClickDismiss.setVisibility(View.GONE);
                if (cbAreaSelect.isChecked()) {
                    cbAreaSelect.setChecked(false);
                }
                if (cbWorkerType.isChecked()) {
                    cbWorkerType.setChecked(false);
                }
                break;
            case R.id.tv_filter:
                // isFastDoubleClick, keyed by this view's id, blocks rapid repeats; a blocked tap
                // only shows a toast.
                if (!CButtonUtils.isFastDoubleClick(R.id.tv_filter)) {
                    popDistanceUserOrder();
                    // Opening the filter pane also closes both dropdowns by unchecking their
                    // toggles.
                    if (cbAreaSelect.isChecked()) {
                        cbAreaSelect.setChecked(false);
                    }
                    if (cbWorkerType.isChecked()) {
                        cbWorkerType.setChecked(false);
                    }
                } else {
                    ToastUtil.showToast("请不要过快点击！");
                }
                break;
            default:
                break;
        }
    }

    /**
     * 抢单，判断余额
     */
    public void popJudgeBalance() {

        // A new popup is built on every call. Cancel just closes it, while Top up opens
        // TopUpActivity with request 11, so onActivityResult can retry the grab on result 13.
        popBalance = new PopupWindow();
        View convertView = LayoutInflater.from(this).inflate(R.layout.pop_balance_window, null);
        TextView tvBalancePrompt = convertView.findViewById(R.id.tv_balance_prompt);
        Button btnTopUp = convertView.findViewById(R.id.btn_top_up);
        TextView tvCancel = convertView.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popBalance.dismiss();
            }
        });
        btnTopUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LaborMarketActivity.this, TopUpActivity.class);
                startActivityForResult(intent, 11);
                popBalance.dismiss();
            }
        });
        popBalance.setContentView(convertView);
        // Fixed at 310 dp converted to pixels, and centred over the ll_labor root.
        popBalance.setWidth(MyApplication.getPxFromDp(310));
        popBalance.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置透明背景
        popBalance.setBackgroundDrawable(new ColorDrawable(0x00000000));
        //设置点击弹窗外隐藏自身
        popBalance.setTouchable(true);
        popBalance.setOutsideTouchable(true);
        popBalance.setAnimationStyle(R.style.style_down_to_up_animation);
        // Dims the window to 30%; the dismiss listener set below restores full alpha when this
        // prompt closes.
        backgroundAlpha(0.3f);
        popBalance.setFocusable(true);
        popBalance.showAtLocation(findViewById(R.id.ll_labor), Gravity.CENTER, 0, 0);
        popBalance.setOnDismissListener(new poponOneDismissListener());
    }

    /**
     * 选择业务分类(工种)
     */
    public void popJobClassify() {

        // Builds the skill dropdown from mWorkClassifyList and hands the adapter the current
        // industryTypeSkillId.
        classifyPop = new PopupWindow();
        View convertView = LayoutInflater.from(this).inflate(R.layout.pop_classify_layout, null);
        RecyclerView rvAreaSelect = (RecyclerView) convertView.findViewById(R.id.rv_area_select);
        LinearLayoutManager managerCourse = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvAreaSelect.setLayoutManager(managerCourse);
        SelectProfessionCategoryAdapter professionCategoryAdapter = new SelectProfessionCategoryAdapter(this, mWorkClassifyList, industryTypeSkillId);
        rvAreaSelect.setAdapter(professionCategoryAdapter);
        rvAreaSelect.addItemDecoration(new RecycleViewDivider(this, 0, 2, getResources().getColor(R.color.divide)));
        professionCategoryAdapter.setOnClickWorkListener(new SelectProfessionCategoryAdapter.OnClickWorkClassifyListener() {
            @Override
            public void onClickWorkClassify(int position) {
                // Picking a skill stores its id (0 for the "不限类别" entry), shows its name on the
                // toggle, closes the dropdown and reloads the current tab from page 1.
                industryTypeSkillId = mWorkClassifyList.get(position).getId();
                cbWorkerType.setText(mWorkClassifyList.get(position).getName());
                if (classifyPop != null) {
                    classifyPop.dismiss();
                }
                if (llClickDismiss != null) {
                    llClickDismiss.setVisibility(View.GONE);
                }
                if (cbWorkerType != null) {
                    cbWorkerType.setChecked(false);
                }
                smartLayout.autoRefresh();
            }
        });
        classifyPop.setContentView(convertView);
        // The blank overlay behind the dropdown becomes visible 100 ms after the popup is built,
        // through a Handler on the calling thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                llClickDismiss.setVisibility(View.VISIBLE);
            }
        }, 100);
        classifyPop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        classifyPop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置透明背景
        classifyPop.setBackgroundDrawable(new ColorDrawable(0x00000000));
        //设置点击弹窗外隐藏自身
        classifyPop.setTouchable(true);
        classifyPop.setOutsideTouchable(true);
        classifyPop.setFocusable(true);
        // Drops down from ll_pop, the bar that holds the toggles; its dismiss handler unchecks
        // both toggles.
        classifyPop.showAsDropDown(findViewById(R.id.ll_pop), 0, 0);
        classifyPop.setOnDismissListener(new poponDismissListener());
    }

    /**
     * 选择地区分类
     */
    public void popAreaSelect() {

        // The area data is read as one city at getData().get(0): its children are regions, and
        // each region's children are streets. With no area data yet, or an empty list, the popup
        // still opens, but with no adapters.
        areaSelectPop = new PopupWindow();
        View convertView = LayoutInflater.from(this).inflate(R.layout.pop_select_area_layout, null);

        RecyclerView rvAreaSelect = (RecyclerView) convertView.findViewById(R.id.rv_area_select);

        RecyclerView rvAreaStreetSelect = (RecyclerView) convertView.findViewById(R.id.rv_area_street_select);
        if (mCityAreaBean != null && mCityAreaBean.getData().size() > 0) {
            LinearLayoutManager managerCourse = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            rvAreaSelect.setLayoutManager(managerCourse);
            SelectAreaAdapter selectAreaAdapter = new SelectAreaAdapter(this, mCityAreaBean.getData().get(0).getChildren(), regionPosition);
            rvAreaSelect.setAdapter(selectAreaAdapter);
            rvAreaSelect.addItemDecoration(new RecycleViewDivider(this, 0, 2, getResources().getColor(R.color.divide)));

            LinearLayoutManager streetManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            rvAreaStreetSelect.setLayoutManager(streetManager);
            // The street list starts with the children of the region at regionPosition, matching
            // the highlighted region.
            DistractSelectAdapter distractSelectAdapter = new DistractSelectAdapter(this, mCityAreaBean.getData().get(0).getChildren().get(regionPosition).getChildren(),
                    regionPosition == oneLevelPositionAfterTwoLevel ? streetPosition : -1);
            rvAreaStreetSelect.setAdapter(distractSelectAdapter);
            rvAreaStreetSelect.addItemDecoration(new RecycleViewDivider(this, 0, 2, getResources().getColor(R.color.divide)));
            selectAreaAdapter.setOnClickCityAreaListener(new SelectAreaAdapter.OnClickCityArea() {
                @Override
                public void onCityAreaListener(int position) {
                    // Tapping a region only moves the highlight and swaps the street list; the
                    // list reloads only when a street is picked. region is still updated, so a
                    // later refresh uses it.
                    regionPosition = position;
                    // city takes the name of the first region entry, while region takes the tapped
                    // one.
                    city = mCityAreaBean.getData().get(0).getChildren().get(0).getName();
                    region = mCityAreaBean.getData().get(0).getChildren().get(position).getName();
                    selectAreaAdapter.setOnCheckPosition(position);
                    // Streets keep their highlight only under the region where the street was last
                    // picked. Example: street 4 was picked in region 2; tapping region 1 shows its
                    // streets with no highlight (-1), and tapping region 2 again restores row 4.
                    if (position == oneLevelPositionAfterTwoLevel) {
                        distractSelectAdapter.setData(mCityAreaBean.getData().get(0).getChildren().get(position).getChildren(), streetPosition);
                    } else {
                        distractSelectAdapter.setData(mCityAreaBean.getData().get(0).getChildren().get(position).getChildren(), -1);
                    }
                }
            });
            distractSelectAdapter.setOnClickStreetListener(new DistractSelectAdapter.OnClickStreetListener() {
                @Override
                public void onStreetListener(int position, String streetName) {
                    // A street pick commits the region above it as the one whose street highlight
                    // is remembered.
                    oneLevelPositionAfterTwoLevel = regionPosition;
                    streetPosition = position;
                    street = streetName;
                    region = mCityAreaBean.getData().get(0).getChildren().get(regionPosition).getName();
                    // For the "不限" row the toggle shows the region name and the street filter is
                    // cleared. If that region is the first entry, the region filter is cleared
                    // too, so only the city applies.
                    if ("不限".equals(streetName)) {
                        cbAreaSelect.setText(region);
                        street = "";
                        if (region.equals(mCityAreaBean.getData().get(0).getChildren().get(0).getName())) {
                            region = "";
                        }
                    } else {
                        cbAreaSelect.setText(streetName);
                    }
                    if (areaSelectPop != null) {
                        areaSelectPop.dismiss();
                    }
                    if (llClickDismiss != null) {
                        llClickDismiss.setVisibility(View.GONE);
                    }
                    if (cbAreaSelect != null) {
                        cbAreaSelect.setChecked(false);
                    }
                    // Reloads the checked tab with the new city, region and street.
                    smartLayout.autoRefresh();
                }
            });
        }
        areaSelectPop.setContentView(convertView);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                llClickDismiss.setVisibility(View.VISIBLE);
            }
        }, 100);
        areaSelectPop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        areaSelectPop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置透明背景
        areaSelectPop.setBackgroundDrawable(new ColorDrawable(0x00000000));
        //设置点击弹窗外隐藏自身
        areaSelectPop.setTouchable(true);
        areaSelectPop.setOutsideTouchable(true);
        areaSelectPop.setFocusable(true);
        areaSelectPop.showAsDropDown(findViewById(R.id.ll_pop), 0, 0);
        areaSelectPop.setOnDismissListener(new poponDismissListener());
    }

    /**
     * Shared dismiss handler for both dropdowns: hides the overlay and
     * unchecks both toggles so their state follows the popup.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            if (llClickDismiss != null) {
                llClickDismiss.setVisibility(View.GONE);
            }
            // Unchecking a toggle re-enters its change listener, which finds the popup already
            // closed and only hides the overlay.
            if (cbAreaSelect.isChecked()) {
                cbAreaSelect.setChecked(false);
            }
            if (cbWorkerType.isChecked()) {
                cbWorkerType.setChecked(false);
            }
        }
    }

    /**
     * 筛选
     */
    public void popDistanceUserOrder() {

        // Builds the side filter pane. Its sections follow the checked tab: settlement and sex for
        // orders; age, certification and old master for workers.
        popfilterOrder = new PopupWindow();
        View convertView = LayoutInflater.from(this).inflate(R.layout.pop_filter_order, null);
        TextView tvCloseFilter = convertView.findViewById(R.id.tv_close_filter);
        TextView tvJiesuan = convertView.findViewById(R.id.tv_jiesuan);
        RadioGroup rgJiesuan = convertView.findViewById(R.id.rg_jiesuan);
        RadioButton rbSettlementAll = convertView.findViewById(R.id.rb_settlement_all);//结算方式：全部
        RadioButton rbOnOff = convertView.findViewById(R.id.rb_on_off);//结算方式：下线结算
        RadioButton rbOnLine = convertView.findViewById(R.id.rb_on_line);//结算方式：线上即时
        TextView tvSex = convertView.findViewById(R.id.tv_sex);
        RadioGroup rgSex = convertView.findViewById(R.id.rg_sex);
        RadioButton rbSexAll = convertView.findViewById(R.id.rb_sex_all);//性别：全部
        RadioButton rbGirl = convertView.findViewById(R.id.rb_girl);//女
        RadioButton rbBoy = convertView.findViewById(R.id.rb_boy);//男
        TextView tvAge = convertView.findViewById(R.id.tv_age);
        MyGridView gvAge = convertView.findViewById(R.id.gv_age);
        TextView tvCertification = convertView.findViewById(R.id.tv_certification);
        RadioGroup rgCertification = convertView.findViewById(R.id.rg_certification);
        RadioButton rbUnlimited = convertView.findViewById(R.id.rb_unlimited);//认证状态：不限
        RadioButton rbHaveCertificated = convertView.findViewById(R.id.rb_have_certificated);//已认证
        RadioButton rbNoCertificate = convertView.findViewById(R.id.rb_no_certificate);//未认证
        TextView tvOldTeacher = convertView.findViewById(R.id.tv_old_teacher);
        RadioGroup rgOldTeacher = convertView.findViewById(R.id.rg_old_teacher);
        RadioButton rbUnlimitedOldTeacher = convertView.findViewById(R.id.rb_unlimited_old_teacher);//是否老师傅不限
        RadioButton rbHaveOldTeacher = convertView.findViewById(R.id.rb_have_old_teacher);//是老师傅
        Button btnConfirmFilter = convertView.findViewById(R.id.btn_confirm_filter);
        tvCloseFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popfilterOrder.dismiss();
            }
        });

        // The worker request sends age, authType, craftsmanType and sex, and the order request
        // sends settlementType and mSex, so only the sections that the checked tab's request reads
        // are shown.
        if (rbLaborPeople.isChecked()) {
            tvJiesuan.setVisibility(View.GONE);
            rgJiesuan.setVisibility(View.GONE);
            tvSex.setVisibility(View.GONE);
            rgSex.setVisibility(View.GONE);
            tvAge.setVisibility(View.VISIBLE);
            gvAge.setVisibility(View.VISIBLE);
            tvCertification.setVisibility(View.VISIBLE);
            rgCertification.setVisibility(View.VISIBLE);
            tvOldTeacher.setVisibility(View.VISIBLE);
            rgOldTeacher.setVisibility(View.VISIBLE);
        } else {
            tvJiesuan.setVisibility(View.VISIBLE);
            rgJiesuan.setVisibility(View.VISIBLE);
            tvSex.setVisibility(View.VISIBLE);
            rgSex.setVisibility(View.VISIBLE);
            tvAge.setVisibility(View.GONE);
            gvAge.setVisibility(View.GONE);
            tvCertification.setVisibility(View.GONE);
            rgCertification.setVisibility(View.GONE);
            tvOldTeacher.setVisibility(View.GONE);
            rgOldTeacher.setVisibility(View.GONE);
        }

        // The age grid gets an adapter only once the config has arrived; before that it stays
        // empty.
        if (mLaborConfigBean != null) {
            AgeAdapter adapter = new AgeAdapter(mLaborConfigBean.getData().getAges());
            gvAge.setAdapter(adapter);
            gvAge.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                    // Tapping only moves the highlight; age itself is written when the adapter
                    // redraws the checked row.
                    adapter.setCheckPosition(position);
                }
            });
        }

        // Each radio group is preset from its field before its listener is attached, so presetting
        // does not write back. A value outside the listed ones leaves the group with no checked
        // button.
        if (settlementType == 0) {
            rbSettlementAll.setChecked(true);
        } else if (settlementType == 1) {
            rbOnLine.setChecked(true);
        } else if (settlementType == 2) {
            rbOnOff.setChecked(true);
        }
        // Each listener writes its field as soon as a button is tapped, so choices persist even if
        // the pane is closed without confirming; Confirm only triggers the reload.
        rgJiesuan.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rb_on_line:
                        settlementType = 1;
                        break;
                    case R.id.rb_on_off:
                        settlementType = 2;
                        break;
                    case R.id.rb_settlement_all:
                        settlementType = 0;
                        break;
                    default:
                        break;
                }
            }
        });

        if (sex == 0) {
            rbSexAll.setChecked(true);
        } else if (sex == 1) {
            rbBoy.setChecked(true);
        } else if (sex == 2) {
            rbGirl.setChecked(true);
        }
        // sex feeds the worker request as a number and mSex feeds the order request as text; both
        // change together here.
        rgSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rb_boy:
                        sex = 1;
                        mSex = "男";
                        break;
                    case R.id.rb_girl:
                        sex = 2;
                        mSex = "女";
                        break;
                    case R.id.rb_sex_all:
                        sex = 0;
                        mSex = "";
                        break;
                    default:
                        break;
                }
            }
        });

        if (authType == 0) {
            rbUnlimited.setChecked(true);
        } else if (authType == 1) {
            rbHaveCertificated.setChecked(true);
        } else if (authType == 2) {
            rbNoCertificate.setChecked(true);
        }
        rgCertification.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rb_have_certificated:
                        authType = 1;
                        break;
                    case R.id.rb_no_certificate:
                        authType = 2;
                        break;
                    case R.id.rb_unlimited:
                        authType = 0;
                        break;
                    default:
                        break;
                }
            }
        });

        if (craftsmanType == 1) {
            rbUnlimitedOldTeacher.setChecked(true);
        } else if (craftsmanType == 2) {
            rbHaveOldTeacher.setChecked(true);
        }
        rgOldTeacher.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rb_have_old_teacher:
                        craftsmanType = 2;
                        break;
                    case R.id.rb_unlimited_old_teacher:
                        craftsmanType = 1;
                        break;
                    default:
                        break;
                }
            }
        });

        // autoRefresh runs before dismiss, and the dismiss handler then restores the window alpha.
        btnConfirmFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                smartLayout.autoRefresh();
                popfilterOrder.dismiss();
            }
        });

        popfilterOrder.setContentView(convertView);
        //允许弹框超出屏幕边界
        popfilterOrder.setClippingEnabled(false);
        // 290 dp wide and the full screen height, docked to the right side of ll_labor.
        popfilterOrder.setWidth(MyApplication.getPxFromDp(290));
        popfilterOrder.setHeight(MyApplication.screenHeight);
        //设置透明背景
        popfilterOrder.setBackgroundDrawable(new ColorDrawable(0x00000000));
        //设置点击弹窗外隐藏自身
        popfilterOrder.setTouchable(true);
        popfilterOrder.setOutsideTouchable(true);
        //设置动画
        popfilterOrder.setAnimationStyle(R.style.AnimationRightFade);
        // Same dimming as the balance prompt, undone by poponOneDismissListener when the pane
        // closes.
        backgroundAlpha(0.3f);
        popfilterOrder.setFocusable(true);
        popfilterOrder.showAtLocation(findViewById(R.id.ll_labor), Gravity.RIGHT, 0, 0);
        popfilterOrder.setOnDismissListener(new poponOneDismissListener());
    }

    /**
     * Dismiss handler for the two dimming popups, the balance prompt and the filter pane; it only
     * sets the window back to fully opaque.
     */
    class poponOneDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }

    /**
     * 设置屏幕透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of this activity's whole window through its layout params: 0.3 dims it
        // while a popup is up, and 1 restores it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * Grid adapter for the age ranges in the filter pane, tracking a single checked row.
     */
    private class AgeAdapter extends BaseAdapter {
        private List<String> mData;
        private int currentPosition;

        public AgeAdapter(List<String> mData) {
            this.mData = mData;
            // Starts on the row equal to the current age. With no match, currentPosition stays 0,
            // so row 0 is checked and drawing it sets age to that entry.
            for (int i = 0; i < mData.size(); i++) {
                if (age.equals(mData.get(i))) {
                    currentPosition = i;
                }
            }
        }

        /**
         * Records the tapped row and redraws the grid, which makes getView write the new age.
         */
        public void setCheckPosition(int currentPosition) {
            this.currentPosition = currentPosition;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mData == null ? 0 : mData.size();
        }

        @Override
        public Object getItem(int i) {
            return mData == null ? null : mData.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup viewGroup) {
            ViewHolder holder = null;
            // Row views are reused through the ViewHolder kept in the view's tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_age_class, viewGroup, false);
                holder = new ViewHolder();
                holder.tvAgeRange = convertView.findViewById(R.id.tv_age_range);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.tvAgeRange.setText(mData.get(position));
            if (position == currentPosition) {
                // The checked row writes the activity's age field each time it is drawn; this is
                // how a tap reaches the next worker request.
                age = mData.get(position);
                holder.tvAgeRange.setBackgroundResource(R.drawable.shape_stroke_5dp_true);
                holder.tvAgeRange.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
            } else {
                holder.tvAgeRange.setBackgroundResource(R.drawable.shape_stroke_5dp_false);
                holder.tvAgeRange.setTextColor(getResources().getColor(R.color.textColor));
            }
            return convertView;
        }

        class ViewHolder{
            TextView tvAgeRange;
        }
    }

    @Override
    public void showProgress() {
        customDialog.show();
    }

    @Override
    public void hideProgress() {
        customDialog.dismiss();
    }

    @Override
    public void getLaborConfigSuccess(LaborConfigBean laborConfigBean) {
        // Intro text is kept for the screen that tv_look_web opens.
        richTitle = laborConfigBean.getData().getIntroduce().getTitle();
        richContent = laborConfigBean.getData().getIntroduce().getContent();
        mLaborConfigBean = laborConfigBean;
        mDataList = new ArrayList<>();
        mDataList.addAll(laborConfigBean.getData().getIndustryTypes());
        // Only the first three types get slots; with more than three, the More entry shows so the
        // rest can be picked on the full list screen. Example: five types give slots 0 to 2 and a
        // visible More entry, while three types fill all slots and hide it.
        if (mDataList.size() > 3) {
            mDataList = mDataList.subList(0, 3);
            rlMore.setVisibility(View.VISIBLE);
        } else {
            rlMore.setVisibility(View.GONE);
        }
        // Defaults to the first industry type and its skills with entry 0 ("不限类别", id 0) selected,
        // so the first load sends skill id 0.
        if (laborConfigBean.getData().getIndustryTypes().size() != 0) {
            mWorkClassifyList.clear();
            mWorkClassifyList.add(new JZWorkClassifyBean(0, "不限类别"));
            if (laborConfigBean.getData() != null && laborConfigBean.getData().getIndustryTypes().size() > 0) {
                for (int i = 0; i < laborConfigBean.getData().getIndustryTypes().get(0).getList().size(); i++) {
                    mWorkClassifyList.add(new JZWorkClassifyBean(laborConfigBean.getData().getIndustryTypes().get(0).getList().get(i).getIndustryTypeSkillId(),
                            laborConfigBean.getData().getIndustryTypes().get(0).getList().get(i).getName()));
                }
            }
            industryTypeId = laborConfigBean.getData().getIndustryTypes().get(0).getId();
            industryTypeSkillId = mWorkClassifyList.get(0).getId();
            cbWorkerType.setText(mWorkClassifyList.get(0).getName());
        }
        // This is the screen's first list load; it runs whether or not any industry type came
        // back.
        smartLayout.autoRefresh();

        //图片数据
        List<String> images = new ArrayList<>();
        // Collects one image path per config image for the banner, which loads them through
        // GlideImageLoader.
        for (int i = 0; i < laborConfigBean.getData().getImages().size(); i++) {
            images.add(laborConfigBean.getData().getImages().get(i).getImage());
        }
        this.banner.setImages(images)
                .setImageLoader(new GlideImageLoader())
                .start();
        // The adapter starts with slot 0 checked, matching the industryTypeId chosen above.
        industryClassifyAdapter = new IndustryClassifyAdapter(this, mDataList, 0);
        gvLaborClassify.setAdapter(industryClassifyAdapter);
        industryClassifyAdapter.setOnClickIndustryListener(new IndustryClassifyAdapter.OnClickIndustryListener() {
            // Choosing another industry resets the skill filter to "no limit" (id 0) and reloads
            // the current tab from page 1. The shown slot's id is looked up in the full config
            // list to find that industry's config index.
            @Override
            public void onIndustryListener(int position) {
                industryClassifyAdapter.setCheckPosition(position);
                mWorkClassifyList.clear();
                mWorkClassifyList.add(new JZWorkClassifyBean(0, "不限类别"));
                int slotTypeId = mDataList.get(position).getId();
                // Falls back to the slot index if the slot's id is not found in the config list.
                int typeIndex = position;
                for (int i = 0; i < mLaborConfigBean.getData().getIndustryTypes().size(); i++) {
                    if (slotTypeId == mLaborConfigBean.getData().getIndustryTypes().get(i).getId()) {
                        typeIndex = i;
                        break;
                    }
                }
                for (int i = 0; i < mLaborConfigBean.getData().getIndustryTypes().get(typeIndex).getList().size(); i++) {
                    mWorkClassifyList.add(new JZWorkClassifyBean(mLaborConfigBean.getData().getIndustryTypes().get(typeIndex).getList().get(i).getIndustryTypeSkillId(),
                            mLaborConfigBean.getData().getIndustryTypes().get(typeIndex).getList().get(i).getName()));
                }
                industryTypeId = mLaborConfigBean.getData().getIndustryTypes().get(typeIndex).getId();
                industryTypeSkillId = mWorkClassifyList.get(0).getId();
                cbWorkerType.setText(mWorkClassifyList.get(0).getName());
                smartLayout.autoRefresh();
            }
        });
    }

    @Override
    public void getLaborConfigFailed(String msg) {

    }

    @Override
    public void getLaborWorkerSuccess(LaborWorkerBean laborWorkerBean) {
        // pageNo tells whether this answers a refresh or a load more, so the matching indicator is
        // stopped.
        if (smartLayout != null) {
            if (pageNo == 1) {
                smartLayout.finishRefresh();
            } else {
                smartLayout.finishLoadmore();
            }
        }
        // Rows are appended; for page 1 the refresh listener has already emptied the list.
        pageTotal = laborWorkerBean.getData().getTotalPage();
        mWorkerList.addAll(laborWorkerBean.getData().getList());
        if (mWorkerList.size() == 0) {
            // If llNoData is null, the method returns before the adapter receives the list.
            if (llNoData == null) {
                return;
            }
            llNoData.setVisibility(View.VISIBLE);
        }else{
            if (llNoData == null) {
                return;
            }
            llNoData.setVisibility(View.GONE);
        }
        laborPeopleAdapter.setData(mWorkerList);
    }

    @Override
    public void getLaborWorkerFailed(String msg) {
        // Stops the same indicator as on success; the message is shown only when it is not empty.
        if (smartLayout != null) {
            if (pageNo == 1) {
                smartLayout.finishRefresh();
            } else {
                smartLayout.finishLoadmore();
            }
        }
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(msg);
        }
    }

    @Override
    public void getLaborOrderDataSuccess(JZListBean jzListBean) {
        if (smartLayout != null) {
            if (pageNoOrder == 1) {
                smartLayout.finishRefresh();
            } else {
                smartLayout.finishLoadmore();
            }
        }
        pageTotalOrder = jzListBean.getData().getTotalPage();
        // The order list is emptied only when page 1 arrives, so the rows shown while a refresh
        // runs or after it fails still match the list that a grab reads.
        if (pageNoOrder == 1) {
            mJZListData.clear();
        }
        mJZListData.addAll(jzListBean.getData().getList());
        if (mJZListData.size() == 0) {
            llNoData.setVisibility(View.VISIBLE);
        }else{
            llNoData.setVisibility(View.GONE);
        }
        laborOrderAdapter.setData(mJZListData);
    }

    @Override
    public void getLaborOrderDataFailed(String msg) {
        if (smartLayout != null) {
            if (pageNoOrder == 1) {
                smartLayout.finishRefresh();
            } else {
                smartLayout.finishLoadmore();
            }
        }
        // Undoes the load-more increment, so the same page is requested next time. Example: at
        // page 2 of 3, load more raises pageNoOrder to 3, the request fails, it drops back to 2,
        // and the next pull asks for page 3 again.
        if (pageNoOrder > 1) {
            pageNoOrder--;
        }
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(msg);
        }
    }

    @Override
    public void getJZListDataSuccess(JZListBean jzListBean) {

    }

    @Override
    public void getJZListDataFailed(String msg) {

    }

    @Override
    public void getCityAreaDataSuccess(CityAreaBean cityAreaBean) {
        // Only stored; popAreaSelect reads it the next time the area dropdown opens.
        this.mCityAreaBean = cityAreaBean;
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

    @Override
    public void robOrderSuccess(String msg) {
        // A successful grab returns result 122 to the caller and closes the screen.
        ToastUtil.showToast(msg);
        setResult(122);
        finish();
    }

    @Override
    public void robOrderFailed(String msg) {
        if (!TextUtils.isEmpty(msg)) {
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
    public void getLaborWorkerDetailSuccess(LaborWorkerDetailBean workerDetailBean) {

    }

    @Override
    public void getLaborWorkerDetailFailed(String msg) {

    }

    @Override
    public void getCreditDetailSuccess(CreditDetailBean creditDetailBean) {

    }

    @Override
    public void getCreditDetailFailed(String msg) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back from IndustryClassifyActivity with the chosen type's id, name and icon; the id
        // defaults to 0 when absent.
        if (requestCode == 100 && resultCode == 101) {
            //1）判断当前集合是否包含这一变量id
            //2）获取item的position
            int position = 0;
            industryTypeId = data.getIntExtra("industryId", 0);
            String name = data.getStringExtra("name");
            String icon = data.getStringExtra("icon");
            boolean isContains = false;
            // Looks for the id among the shown slots; position stays 0 if none matches.
            for (int i = 0; i < mDataList.size(); i++) {
                if (mDataList.get(i).getId()==industryTypeId) {
                    isContains = true;
                    position = i;
                    break;
                }else{
                    isContains = false;
                }
            }
            if (isContains) {//如果包含就直接选中相应的位置
                industryClassifyAdapter.setCheckPosition(position);
            } else {
                //用选中的类别替换第三个位置的数据
                LaborConfigBean.DataBean.IndustryTypesBean industryTypesBean = new LaborConfigBean.DataBean.IndustryTypesBean();
                industryTypesBean.setName(name);
                industryTypesBean.setId(industryTypeId);
                industryTypesBean.setIcon(icon);
                // getLaborConfigSuccess makes the More entry visible only when the config has more
                // than three types, so mDataList then holds exactly three slots and index 2 is the
                // last one. The picked type takes its place and is checked.
                mDataList.remove(2);
                mDataList.add(industryTypesBean);
                industryClassifyAdapter.setDataCheckPosition(2, mDataList);
            }

            //更新工种信息
            int selectPosition = 0;
            // Finds the picked type in the full config list; selectPosition stays 0 if the id is
            // absent.
            for (int i = 0; i < mLaborConfigBean.getData().getIndustryTypes().size(); i++) {
                if (industryTypeId==mLaborConfigBean.getData().getIndustryTypes().get(i).getId()) {
                    selectPosition = i;
                    break;
                }
            }

            // Rebuilds the skill list for that type, then resets the skill filter to entry 0
            // before reloading.
            mWorkClassifyList.clear();
            mWorkClassifyList.add(new JZWorkClassifyBean(0, "不限类别"));
            for (int i = 0; i < mLaborConfigBean.getData().getIndustryTypes().get(selectPosition).getList().size(); i++) {
                mWorkClassifyList.add(new JZWorkClassifyBean(mLaborConfigBean.getData().getIndustryTypes().get(selectPosition).getList().get(i).getIndustryTypeSkillId(),
                        mLaborConfigBean.getData().getIndustryTypes().get(selectPosition).getList().get(i).getName()));
            }
            if (mWorkClassifyList.size()>0) {
                industryTypeSkillId = mWorkClassifyList.get(0).getId();
                cbWorkerType.setText(mWorkClassifyList.get(0).getName());
            }
            smartLayout.autoRefresh();
        }else if (requestCode == 11 && resultCode == 13){//充值表单返回,可以抢单
            if (Float.parseFloat(ConstantInfo.userAvailableBalances) < 10) {
                popJudgeBalance();
            } else {
                if (mJZListData != null) {
                    //如果余额足够10元，那么就可以抢单
                    PopupWindowUtils.popwindowPrompt(LaborMarketActivity.this, llLabor, jzWorkPresenter,
                            mJZListData.get(selectRobPosition).getId(), mJZListData.get(selectRobPosition).getSettlementType().getValue());
                }
            }
        }else if (requestCode == 119 && resultCode == 120){//119是在劳务设置之后的抢单
            if (Float.parseFloat(ConstantInfo.userAvailableBalances) < 10) {
                popJudgeBalance();
            } else {
                if (mJZListData != null) {
                    //如果余额足够10元，那么就可以抢单
                    PopupWindowUtils.popwindowPrompt(LaborMarketActivity.this, llLabor, jzWorkPresenter,
                            mJZListData.get(selectRobPosition).getId(), mJZListData.get(selectRobPosition).getSettlementType().getValue());
                }
            }
        }
    }
}
