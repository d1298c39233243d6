/*
 * Shows a paged, filterable list of part-time tasks, requesting pages through JZWorkPresenter and
 * receiving the results through the JZWorkView callbacks it implements. The filters live in fields
 * (type, sort, city, region, street, partJobTypeId, settlementType, sex) that are changed by two
 * radio groups, two checkbox-driven dropdown popups and a side filter popup. Each change ends in
 * smartLayout.autoRefresh, whose refresh listener resets to page 1 and re-requests with every
 * field, while load-more walks pageNo up to pageTotal. Grabbing a task first checks login and an
 * available balance of at least 10, possibly via a top-up screen whose result comes back through
 * onActivityResult. The centred and side popups dim the window through backgroundAlpha, and a
 * shared dismiss listener restores it.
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
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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
import com.valtabex.qq.haolinghuowork.service.model.JZListBean;
import com.valtabex.qq.haolinghuowork.service.model.JZReleaseConfigBean;
import com.valtabex.qq.haolinghuowork.service.model.JZTaskDetailBean;
import com.valtabex.qq.haolinghuowork.service.model.JZWorkClassifyBean;
import com.valtabex.qq.haolinghuowork.service.model.OrderDetailBean;
import com.valtabex.qq.haolinghuowork.service.model.UserOrderBean;
import com.valtabex.qq.haolinghuowork.service.presenter.JZWorkPresenter;
import com.valtabex.qq.haolinghuowork.service.view.JZWorkView;
import com.valtabex.qq.haolinghuowork.ui.adapters.DistractSelectAdapter;
import com.valtabex.qq.haolinghuowork.ui.adapters.PartWorkAdapter;
import com.valtabex.qq.haolinghuowork.ui.adapters.SelectAreaAdapter;
import com.valtabex.qq.haolinghuowork.ui.adapters.SelectProfessionCategoryAdapter;
import com.valtabex.qq.haolinghuowork.utils.CButtonUtils;
import com.valtabex.qq.haolinghuowork.utils.PopupWindowUtils;
import com.valtabex.qq.haolinghuowork.utils.RecycleViewDivider;
import com.valtabex.qq.haolinghuowork.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 兼职任务列表
 */
public class JZTaskListActivity extends BaseOneActivity implements JZWorkView {
    @BindView(R.id.rb_jz_all)
    RadioButton rbJzAll;
    @BindView(R.id.rb_jz_day)
    RadioButton rbJzDay;
    @BindView(R.id.rb_jz_week)
    RadioButton rbJzWeek;
    @BindView(R.id.rb_jz_hour)
    RadioButton rbJzHour;
    @BindView(R.id.rb_jz_diy)
    RadioButton rbJzDiy;
    @BindView(R.id.rg_jz)
    RadioGroup rgJz;
    @BindView(R.id.rb_most_new)
    RadioButton rbMostNew;
    @BindView(R.id.rb_recently)
    RadioButton rbRecently;
    @BindView(R.id.rg_new_recommend)
    RadioGroup rgNewRecommend;
    @BindView(R.id.cb_area_select)
    CheckBox cbAreaSelect;
    @BindView(R.id.cb_worker_type)
    CheckBox cbWorkerType;
    @BindView(R.id.rv_jz_view)
    RecyclerView rvJzView;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.jz_task)
    RelativeLayout jzTask;
    @BindView(R.id.ll_click_dismiss)
    LinearLayout llClickDismiss;

    /**
     * Defaults to 1, but init overwrites it from the intent extra with a fallback of 0, so an
     * intent without "type" shows all tasks.
     */
    private int type = 1;//兼职工作类型   0全部 ，1当天，2一周，3一小时，4自定义
    private int sort = 1;//排序 1最近 2最新
    private String city = "";//城市
    private String region = "";//地区
    private String street = "";//街道
    private String longitude = "";//经度
    private String latitude = "";//纬度
    /**
     * Zero means no category filter; it matches the id of the "不限类别" entry that
     * getJZWorkClassifyDataSuccess puts at index 0.
     */
    private int partJobTypeId;//兼职类型id
    /**
     * Only 0, 1 and 2 are ever assigned, by the settlement radio group in the filter popup.
     */
    private int settlementType;//结算类型  0不限
    /**
     * Empty means either sex; otherwise holds the literal label from the filter popup.
     */
    private String sex = "";//性别
    /**
     * Page currently requested; reset to 1 by refresh, incremented by load-more and stepped back
     * by the failure callback.
     */
    private int pageNo = 1;
    private String searchName = "";//兼职名称
    private JZWorkPresenter jzWorkPresenter;
    /**
     * Null until the category data arrives, so popJobClassify leaves the list empty before that.
     */
    private List<JZWorkClassifyBean> mWorkClassifyList;
    private PopupWindow popfilterOrder;
    private PartWorkAdapter partWorkAdapter;
    /**
     * Null until getCityAreaDataSuccess, so the area popup opens empty before the city data
     * arrives.
     */
    private CityAreaBean mCityAreaBean;
    private PopupWindow areaSelectPop;
    /**
     * Rows from every page loaded since the last refresh, in order; positions from the adapter's
     * grab callback index into it.
     */
    private List<JZListBean.DataBean.ListBean> mJZListData;
    private int selectRobPosition;//抢单的 selectPosition
    private PopupWindow popBalance;
    private int regionPosition = 0;//选中的区域位置
    private int streetPosition = 0;//选中的街道位置
    private int oneLevelPositionAfterTwoLevel = 0;//选中街道时所在的区域位置
    private PopupWindow classifyPop;
    /**
     * Taken from each successful response and compared with pageNo before a load-more request is
     * sent.
     */
    private int pageTotal = 1;//总共多少页

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jz_task_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        if (getIntent() != null) {
            // The matching button is checked here, before initRadioGroupListener attaches the
            // change listener, so this does not trigger a refresh of its own; the first load comes
            // from autoRefresh below.
            type = getIntent().getIntExtra("type", 0);
            if (type == 0) {
                rbJzAll.setChecked(true);
            } else if (type == 1) {
                rbJzDay.setChecked(true);
            } else if (type == 2) {
                rbJzWeek.setChecked(true);
            } else if (type == 3) {
                rbJzHour.setChecked(true);
            } else if (type == 4) {
                rbJzDiy.setChecked(true);
            }
        }
        // The city name and coordinates are read once from ConstantInfo and sent with every list
        // request.
        city = ConstantInfo.mCity;
        cbAreaSelect.setText(ConstantInfo.mCity);
        longitude = String.valueOf(ConstantInfo.lng);
        latitude = String.valueOf(ConstantInfo.lat);
        mJZListData = new ArrayList<>();
        // The presenter is created, started and given this activity as its view before any request
        // is made through it.
        jzWorkPresenter = new JZWorkPresenter(this);
        jzWorkPresenter.onCreate();
        jzWorkPresenter.attachView(this);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvJzView.setLayoutManager(manager);
        partWorkAdapter = new PartWorkAdapter(this);
        rvJzView.setAdapter(partWorkAdapter);
        partWorkAdapter.setOnRobOrderListener(new PartWorkAdapter.OnClickRobOrderListener() {
            @Override
            public void OnRobOrderListener(int position) {
                // A userId of 0 counts as logged out, so the user is sent to LoginActivity and
                // nothing else happens.
                if (ConstantInfo.userId == 0) {
                    ToastUtil.showToast("请先去登录吧");
                    Intent intent = new Intent(JZTaskListActivity.this, LoginActivity.class);
                    startActivity(intent);
                } else {
                    // Remembered so the same row can be offered again when the top-up screen
                    // returns to onActivityResult.
                    selectRobPosition = position;
                    // The balance string is parsed on each tap; for example "9.5" is below 10, so
                    // the top-up prompt opens instead of the grab prompt.
                    if (Float.parseFloat(ConstantInfo.userAvailableBalances) < 10) {
                        popJudgeBalance();
                    } else {
                        //抢单
                        if (mJZListData != null) {
                            // Hands the row's id and settlement type value, together with the
                            // presenter, to the shared prompt helper, which is anchored on the
                            // root layout.
                            PopupWindowUtils.popwindowPrompt(JZTaskListActivity.this, jzTask, jzWorkPresenter, mJZListData.get(position).getId(), mJZListData.get(position).getSettlementType().getValue());
                        }
                    }
                }
            }
        });
        initRadioGroupListener();
        // Starts the first load; the refresh listener set just below is what sends the list
        // request for page 1.
        smartLayout.autoRefresh();
        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh restarts from page 1. getJZListDataSuccess empties the accumulated
                // list when page 1 arrives, so old rows do not stay in front of the new ones.
                pageNo = 1;
                jzWorkPresenter.getJZListData(type, sort, city, region, street, longitude, latitude, partJobTypeId, settlementType, sex, pageNo, searchName);
            }
        });
        smartLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page number is raised before the check, so with pageTotal 3 and pageNo 3 it
                // becomes 4, no request is sent and the spinner is closed with a toast.
                pageNo++;
                if (pageNo > pageTotal) {
                    if (smartLayout != null) {
                        smartLayout.finishLoadmore();
                    }
                    ToastUtil.showToast("没有更多兼职任务了！");
                } else {
                    jzWorkPresenter.getJZListData(type, sort, city, region, street, longitude, latitude, partJobTypeId, settlementType, sex, pageNo, searchName);
                }
            }
        });
        //获取行政区域数据
        jzWorkPresenter.getCityAreaData(ConstantInfo.mCity);
        jzWorkPresenter.getJZConfigData();
    }

    /**
     * Wires every filter control; the radio groups change a field and refresh, while the two
     * checkboxes open and close their dropdown popups.
     */
    private void initRadioGroupListener() {
        rgJz.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Unchecking a checkbox runs its own listener, which dismisses its popup and hides
                // the overlay, so any open dropdown closes before the list reloads.
                if (cbAreaSelect.isChecked()) {
                    cbAreaSelect.setChecked(false);
                }
                if (cbWorkerType.isChecked()) {
                    cbWorkerType.setChecked(false);
                }
                switch (i) {
                    case R.id.rb_jz_all:
                        type = 0;
                        smartLayout.autoRefresh();
                        break;
                    case R.id.rb_jz_day:
                        type = 1;
                        smartLayout.autoRefresh();
                        break;
                    case R.id.rb_jz_week:
                        type = 2;
                        smartLayout.autoRefresh();
                        break;
                    case R.id.rb_jz_hour:
                        type = 3;
                        smartLayout.autoRefresh();
                        break;
                    case R.id.rb_jz_diy:
                        type = 4;
                        smartLayout.autoRefresh();
                        break;
                }
            }
        });
        rgNewRecommend.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rb_most_new:
                        if (cbAreaSelect.isChecked()) {
                            cbAreaSelect.setChecked(false);
                        }
                        if (cbWorkerType.isChecked()) {
                            cbWorkerType.setChecked(false);
                        }
                        // Most-new maps to sort 2 and recent to sort 1, following the field's own
                        // legend.
                        sort = 2;
                        smartLayout.autoRefresh();
                        break;
                    case R.id.rb_recently:
                        if (cbAreaSelect.isChecked()) {
                            cbAreaSelect.setChecked(false);
                        }
                        if (cbWorkerType.isChecked()) {
                            cbWorkerType.setChecked(false);
                        }
                        sort = 1;
                        smartLayout.autoRefresh();
                        break;
                }
            }
        });
        cbAreaSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    //行政区域选择
                    popAreaSelect();
                    cbWorkerType.setChecked(false);
                } else {
                    // Reached when the box is unchecked by a tap, by the overlay, by a selection
                    // inside the popup or by another filter control.
                    if (areaSelectPop != null && areaSelectPop.isShowing()) {
                        areaSelectPop.dismiss();
                    }
                    llClickDismiss.setVisibility(View.GONE);
                }
            }
        });
        cbWorkerType.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    //兼职类型选择
                    popJobClassify();
                    cbAreaSelect.setChecked(false);
                } else {
                    if (classifyPop != null && classifyPop.isShowing()) {
                        classifyPop.dismiss();
                    }
                    llClickDismiss.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    /**
     * Whether this answers a refresh or a load-more is read from pageNo, which the listeners set
     * before sending the request.
     */
    @Override
    public void getJZListDataSuccess(JZListBean jzListBean) {
        if (smartLayout != null) {
            if (pageNo == 1) {
                smartLayout.finishRefresh();
            } else {
                smartLayout.finishLoadmore();
            }
        }
        pageTotal = jzListBean.getData().getTotalPage();
        // Page 1 replaces the accumulated rows; any later page is appended, e.g. 10 rows then 10
        // more give the adapter 20.
        if (pageNo == 1) {
            mJZListData.clear();
        }
        mJZListData.addAll(jzListBean.getData().getList());
        partWorkAdapter.setData(mJZListData);
        // Visibility follows the size of the page just received, not the size of the accumulated
        // list.
        if (jzListBean.getData().getList().size() == 0) {
            if (llNoData != null) {
                llNoData.setVisibility(View.VISIBLE);
            }
        } else {
            if (llNoData != null) {
                llNoData.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void getJZListDataFailed(String msg) {
        // Stepping back lets the next load-more ask for the same page again, e.g. a failure on
        // page 3 leaves pageNo at 2 so the retry requests 3.
        if (pageNo > 1) {
            pageNo--;
            if (smartLayout != null) {
                smartLayout.finishLoadmore();
            }
        } else if (smartLayout != null) {
            smartLayout.finishRefresh();
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_to_search, R.id.tv_filter, R.id.ll_click_dismiss})
    public void onViewClicked(View view) {
        // Each branch first unchecks both dropdown boxes so their popups and the overlay are gone
        // before leaving or opening something else.
        switch (view.getId()) {
            case R.id.iv_back:
                if (cbAreaSelect.isChecked()) {
                    cbAreaSelect.setChecked(false);
                }
                if (cbWorkerType.isChecked()) {
                    cbWorkerType.setChecked(false);
                }
                finish();
                break;
            case R.id.iv_to_search:
                if (cbAreaSelect.isChecked()) {
                    cbAreaSelect.setChecked(false);
                }
                if (cbWorkerType.isChecked()) {
                    cbWorkerType.setChecked(false);
                }
                Intent intent = new Intent(JZTaskListActivity.this, WorkSearchActivity.class);
                // Opens the search screen with type 1.
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case R.id.tv_filter:
                // Repeated taps within the helper's interval get a toast instead of a second
                // filter popup.
                if (!CButtonUtils.isFastDoubleClick(R.id.tv_filter)) {
                    if (cbAreaSelect.isChecked()) {
                        cbAreaSelect.setChecked(false);
                    }
                    if (cbWorkerType.isChecked()) {
                        cbWorkerType.setChecked(false);
                    }
                    int time = 150;//延迟时间
                    // A Handler created here posts to the main thread, so the filter popup opens
                    // 150 ms after the dropdowns were asked to close.
                    Handler mHandler = new Handler();
                    mHandler.postDelayed(new Runnable() {
                        public void run() {
                            popDistanceUserOrder();
                        }
                    }, time);
                } else {
                    ToastUtil.showToast("请不要过快点击！");
                }
                break;
            // llClickDismiss is the overlay the dropdowns show below themselves; because they are
            // not focusable and ignore outside touches, a tap on it is what closes them.
            case R.id.ll_click_dismiss:
                if (cbAreaSelect.isChecked()) {
                    cbAreaSelect.setChecked(false);
                }
                if (cbWorkerType.isChecked()) {
                    cbWorkerType.setChecked(false);
                }
                break;
        }
    }

    @Override
    public void getCityAreaDataSuccess(CityAreaBean cityAreaBean) {
        // Only stored; the area popup reads it the next time it is opened.
        mCityAreaBean = cityAreaBean;
    }

    @Override
    public void getCityAreaDataFailed(String msg) {

    }

    @Override
    public void getJZTaskDetailSuccess(JZTaskDetailBean mJzTaskDetailBean) {

    }

    @Override
    public void getJZTaskDetailFailed(String msg) {

    }

    @Override
    public void collectOrCancelSuccess(String msg) {

    }

    @Override
    public void collectOrCancelFailed(String msg) {

    }

    /**
     * Result code 100 tells the activity that started this list that a task was taken, and the
     * list is closed.
     */
    @Override
    public void robOrderSuccess(String msg) {
        ToastUtil.showToast(msg);
        setResult(100);
        finish();
    }

    @Override
    public void robOrderFailed(String msg) {
        // Empty failure messages are dropped without a toast.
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
    public void userCancelOrderFailed(String msg) {

    }

    //获取订单详情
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

    //获取兼职工作分类成功
    @Override
    public void getJZWorkClassifyDataSuccess(JZReleaseConfigBean workClassifyBean) {
        // The list is rebuilt on each call with the "不限类别" placeholder (id 0) first, then each
        // configured category in server order.
        mWorkClassifyList = new ArrayList<>();
        mWorkClassifyList.add(new JZWorkClassifyBean(0, "不限类别"));
        // If either level of the response is null, only the placeholder remains.
        if (workClassifyBean.getData() != null && workClassifyBean.getData().getPartJobTypes() != null) {
            for (int i = 0; i < workClassifyBean.getData().getPartJobTypes().size(); i++) {
                mWorkClassifyList.add(new JZWorkClassifyBean(workClassifyBean.getData().getPartJobTypes().get(i).getId(),
                        workClassifyBean.getData().getPartJobTypes().get(i).getName()));
            }
        }
    }

    //获取兼职工作分类失败
    @Override
    public void getJZWorkClassifyDataFailed(String msg) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 100 under request 99 is forwarded with the same code and closes this list; result
        // 101 under 99 reloads it instead.
        if (requestCode == 99 && resultCode == 100) {
            setResult(100);
            finish();
        } else if (requestCode == 11 && resultCode == 13) {
            if (Float.parseFloat(ConstantInfo.userAvailableBalances) < 10) {
                popJudgeBalance();
            } else {
                if (mJZListData != null) {
                    PopupWindowUtils.popwindowPrompt(this, jzTask, jzWorkPresenter, mJZListData.get(selectRobPosition).getId(), mJZListData.get(selectRobPosition).getSettlementType().getValue());
                }
            }
        } else if (requestCode == 99 && resultCode == 101) {
            smartLayout.autoRefresh();
        }
    }

    //判断余额是否充足
    public void popJudgeBalance() {
        // A new popup is built on every call and stored in the field so the button listeners can
        // dismiss it.
        popBalance = new PopupWindow();
        View convertView = LayoutInflater.from(this).inflate(R.layout.pop_balance_window, null);
        TextView tvBalancePrompt = convertView.findViewById(R.id.tv_balance_prompt);
        Button btnTopUp = (Button) convertView.findViewById(R.id.btn_top_up);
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
                //跳转到充值界面
                Intent intent = new Intent(JZTaskListActivity.this, TopUpActivity.class);
                // Opened with request code 11 so onActivityResult can resume the grab once the
                // top-up returns.
                startActivityForResult(intent, 11);
                popBalance.dismiss();
            }
        });
        popBalance.setContentView(convertView);
        popBalance.setWidth(MyApplication.getPxFromDp(310));
        popBalance.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popBalance.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popBalance.setTouchable(true);
        popBalance.setOutsideTouchable(true);
        popBalance.setAnimationStyle(R.style.style_down_to_up_animation);
        // The window is dimmed to 0.3 before showing; the dismiss listener set below restores full
        // opacity however the popup closes.
        backgroundAlpha(0.3f);
        popBalance.setFocusable(true);
        popBalance.showAtLocation(findViewById(R.id.jz_task), Gravity.CENTER, 0, 0);
        popBalance.setOnDismissListener(new poponDismissListener());
    }

    //兼职类型选择
    public void popJobClassify() {
        // Dropdown of job categories below ll_pop; picking one sets partJobTypeId, closes the
        // dropdown and refreshes the list.
        classifyPop = new PopupWindow();
        View convertView = LayoutInflater.from(this).inflate(R.layout.pop_classify_layout, null);
        RecyclerView rvWorkSelect = convertView.findViewById(R.id.rv_area_select);
        LinearLayoutManager managerCourse = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvWorkSelect.setLayoutManager(managerCourse);
        if (mWorkClassifyList != null) {
            // The current partJobTypeId is passed in so the adapter can mark the active category.
            SelectProfessionCategoryAdapter professionCategoryAdapter = new SelectProfessionCategoryAdapter(this, mWorkClassifyList, partJobTypeId);
            rvWorkSelect.setAdapter(professionCategoryAdapter);
            rvWorkSelect.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 2, getResources().getColor(R.color.divide)));
            professionCategoryAdapter.setOnClickWorkListener(new SelectProfessionCategoryAdapter.OnClickWorkClassifyListener() {
                @Override
                public void onClickWorkClassify(int position) {
                    // The id is looked up in mWorkClassifyList, so position 0 yields id 0 and
                    // clears the filter.
                    partJobTypeId = mWorkClassifyList.get(position).getId();
                    cbWorkerType.setText(mWorkClassifyList.get(position).getName());
                    if (classifyPop != null) {
                        classifyPop.dismiss();
                    }
                    if (llClickDismiss != null) {
                        llClickDismiss.setVisibility(View.GONE);
                    }
                    // Unchecking runs the checkbox listener too, which finds the popup already
                    // dismissed and hides the overlay again.
                    if (cbWorkerType != null) {
                        cbWorkerType.setChecked(false);
                    }
                    smartLayout.autoRefresh();
                }
            });
        }
        classifyPop.setContentView(convertView);
        int time = 100;//延迟时间
        Handler mHandler = new Handler();
        // The overlay appears 100 ms after the call rather than at once.
        mHandler.postDelayed(new Runnable() {
            public void run() {
                llClickDismiss.setVisibility(View.VISIBLE);
            }
        }, time);
        classifyPop.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        classifyPop.setHeight(MyApplication.getPxFromDp(200));
        classifyPop.setBackgroundDrawable(new ColorDrawable(0x00000000));
        classifyPop.setTouchable(true);
        // With outside touches ignored and no focus, taps outside land on the activity, where the
        // overlay catches them.
        classifyPop.setOutsideTouchable(false);
        classifyPop.setFocusable(false);
        classifyPop.showAsDropDown(findViewById(R.id.ll_pop), 0, 0);
        classifyPop.setOnDismissListener(new poponDismissListener());
    }


    //行政区域
    public void popAreaSelect() {
        // Two-level area picker: the left list shows the regions under the first city entry and
        // the right list the streets of the selected region.
        areaSelectPop = new PopupWindow();
        View convertView = LayoutInflater.from(this).inflate(R.layout.pop_select_area_layout, null);
        RecyclerView rvAreaSelect = convertView.findViewById(R.id.rv_area_select);
        RecyclerView rvAreaStreetSelect = convertView.findViewById(R.id.rv_area_street_select);
        // Without city data, or with an empty data list, the popup still opens but both lists stay
        // empty.
        if (mCityAreaBean != null) {
            if (mCityAreaBean.getData().size() > 0) {
                LinearLayoutManager managerCourse = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
                rvAreaSelect.setLayoutManager(managerCourse);
                // regionPosition and streetPosition survive between openings, so the picker
                // reopens on the last selection.
                SelectAreaAdapter selectAreaAdapter = new SelectAreaAdapter(this, mCityAreaBean.getData().get(0).getChildren(), regionPosition);
                rvAreaSelect.setAdapter(selectAreaAdapter);
                rvAreaSelect.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 2, getResources().getColor(R.color.divide)));
                LinearLayoutManager streetManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
                rvAreaStreetSelect.setLayoutManager(streetManager);
                DistractSelectAdapter distractSelectAdapter = new DistractSelectAdapter(this, mCityAreaBean.getData().get(0).getChildren().get(regionPosition).getChildren(), streetPosition);
                rvAreaStreetSelect.setAdapter(distractSelectAdapter);
                rvAreaStreetSelect.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 2, getResources().getColor(R.color.divide)));
                selectAreaAdapter.setOnClickCityAreaListener(new SelectAreaAdapter.OnClickCityArea() {
                    @Override
                    public void onCityAreaListener(int position) {
                        // Choosing a region only moves the highlight and swaps the street list;
                        // the list does not reload until a street is picked.
                        regionPosition = position;
                        city = mCityAreaBean.getData().get(0).getChildren().get(0).getName();
                        region = mCityAreaBean.getData().get(0).getChildren().get(position).getName();
                        selectAreaAdapter.setOnCheckPosition(position);
                        // The street highlight is kept only for the region where a street was last
                        // chosen; in any other region -1 is passed so no street is marked.
                        if (position == oneLevelPositionAfterTwoLevel) {
                            distractSelectAdapter.setData(mCityAreaBean.getData().get(0).getChildren().get(position).getChildren(), streetPosition);
                        } else {
                            distractSelectAdapter.setData(mCityAreaBean.getData().get(0).getChildren().get(position).getChildren(), -1);
                        }
                    }
                });
                distractSelectAdapter.setOnClickStreetListener(new DistractSelectAdapter.OnClickStreetListener() {
                    @Override
                    public void onStreetListener(int position, String street) {
                        // Records which region the picked street belongs to, so switching regions
                        // and back restores its highlight.
                        oneLevelPositionAfterTwoLevel = regionPosition;
                        streetPosition = position;
                        JZTaskListActivity.this.street = street;
                        region = mCityAreaBean.getData().get(0).getChildren().get(regionPosition).getName();
                        // Picking "不限" means the whole region, so the street filter is cleared and
                        // the checkbox shows the region name.
                        if ("不限".equals(street)) {
                            cbAreaSelect.setText(region);
                            JZTaskListActivity.this.street = "";
                            // When the chosen region is the first entry in the list, region is
                            // cleared as well, so the request carries only the city while the
                            // label still shows that first entry's name.
                            if (region.equals(mCityAreaBean.getData().get(0).getChildren().get(0).getName())) {
                                region = "";
                            } else {
                                cbAreaSelect.setText(mCityAreaBean.getData().get(0).getChildren().get(regionPosition).getName());
                            }
                        } else {
                            // Otherwise both region and street are sent and the checkbox shows the
                            // street name.
                            cbAreaSelect.setText(street);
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
                        smartLayout.autoRefresh();
                    }
                });
            }
        }
        // The popup opens whether or not the lists were filled above.
        areaSelectPop.setContentView(convertView);
        int time = 100;//延迟时间
        Handler mHandler = new Handler();
        mHandler.postDelayed(new Runnable() {
            public void run() {
                llClickDismiss.setVisibility(View.VISIBLE);
            }
        }, time);
        areaSelectPop.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        areaSelectPop.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        areaSelectPop.setBackgroundDrawable(new ColorDrawable(0x00000000));
        areaSelectPop.setTouchable(true);
        areaSelectPop.setOutsideTouchable(false);
        areaSelectPop.setFocusable(false);
        areaSelectPop.showAsDropDown(findViewById(R.id.ll_pop), 0, 0);
        areaSelectPop.setOnDismissListener(new poponDismissListener());
    }

    public void popDistanceUserOrder() {
        // Side panel for settlement type and sex; it opens at the right edge at full screen
        // height.
        popfilterOrder = new PopupWindow();
        View convertView = LayoutInflater.from(this).inflate(R.layout.pop_filter_order, null);
        TextView tvCloseFilter = convertView.findViewById(R.id.tv_close_filter);
        RadioGroup rgJiesuan = convertView.findViewById(R.id.rg_jiesuan);
        RadioButton rbSettlementAll = convertView.findViewById(R.id.rb_settlement_all);
        RadioButton rbOnOff = convertView.findViewById(R.id.rb_on_off);
        RadioButton rbOnLine = convertView.findViewById(R.id.rb_on_line);
        RadioGroup rgSex = convertView.findViewById(R.id.rg_sex);
        RadioButton rbSexAll = convertView.findViewById(R.id.rb_sex_all);
        RadioButton rbGirl = convertView.findViewById(R.id.rb_girl);
        RadioButton rbBoy = convertView.findViewById(R.id.rb_boy);
        Button btnConfirmFilter = convertView.findViewById(R.id.btn_confirm_filter);
        // Buttons are checked from the current fields before the listeners are attached below, so
        // restoring the state does not count as a change.
        if (settlementType == 0) {
            rbSettlementAll.setChecked(true);
        } else if (settlementType == 2) {
            // Settlement radio 2 belongs to rb_on_off and 1 to rb_on_line, matching the mapping in
            // the listener below.
            rbOnOff.setChecked(true);
        } else if (settlementType == 1) {
            rbOnLine.setChecked(true);
        }
        if ("".equals(sex)) {
            rbSexAll.setChecked(true);
        } else if ("女".equals(sex)) {
            rbGirl.setChecked(true);
        } else if ("男".equals(sex)) {
            rbBoy.setChecked(true);
        }
        // Each choice is written to the field at once, so closing the panel without confirming
        // still leaves it in place for the next refresh.
        rgJiesuan.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rb_settlement_all:
                        settlementType = 0;
                        break;
                    case R.id.rb_on_off:
                        settlementType = 2;
                        break;
                    case R.id.rb_on_line:
                        settlementType = 1;
                        break;
                }
            }
        });
        rgSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rb_sex_all:
                        sex = "";
                        break;
                    case R.id.rb_girl:
                        sex = "女";
                        break;
                    case R.id.rb_boy:
                        sex = "男";
                        break;
                }
            }
        });
        tvCloseFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popfilterOrder.dismiss();
            }
        });
        // Confirming only triggers the refresh; the refresh listener sends the settlementType and
        // sex already set by the radio groups.
        btnConfirmFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //刷新列表
                smartLayout.autoRefresh();
                popfilterOrder.dismiss();

            }
        });
        popfilterOrder.setContentView(convertView);
        // With clipping disabled the panel may extend past the screen bounds, which lets its
        // screenHeight height reach the very top.
        popfilterOrder.setClippingEnabled(false);
        popfilterOrder.setWidth(MyApplication.getPxFromDp(300));
        popfilterOrder.setHeight(MyApplication.screenHeight);
        popfilterOrder.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popfilterOrder.setTouchable(true);
        popfilterOrder.setOutsideTouchable(true);
        popfilterOrder.setAnimationStyle(R.style.AnimationRightFade);
        backgroundAlpha(0.3f);
        popfilterOrder.setFocusable(true);
        popfilterOrder.showAtLocation(findViewById(R.id.jz_task), Gravity.RIGHT, 0, 0);
        popfilterOrder.setOnDismissListener(new poponDismissListener());
    }

    /**
     * Sets the whole activity window's alpha: 0.3 dims it while a popup is shown and 1 restores
     * it.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * One instance of this listener is attached to each popup built here, including the two
     * dropdowns that never dim the window, where restoring full alpha has no visible effect.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {
        //在dismiss中恢复透明度
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }
}
