/*
 * Shows a paged, filterable list of full-time job postings and lets a logged-in user apply to one.
 * On start it reads an optional industry name and id from the launching intent, takes city and
 * coordinates from ConstantInfo, and asks QZWorkPresenter for the city's area tree and the filter
 * config. The config callback builds the industry slots, picks a type and skill, and triggers the
 * first load. Every list request sends the same filter fields kept on the activity; the sort radio
 * group, two dropdown popups and a side filter panel change them and then call autoRefresh.
 * Applying passes through login, a balance check, top-up and a resume picker, joined by request
 * codes in onActivityResult.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.base.BaseOneActivity;
import com.valtabex.qq.haolinghuowork.constants.ConstantInfo;
import com.valtabex.qq.haolinghuowork.constants.MyApplication;
import com.valtabex.qq.haolinghuowork.service.model.CityAreaBean;
import com.valtabex.qq.haolinghuowork.service.model.JZReleaseConfigBean;
import com.valtabex.qq.haolinghuowork.service.model.JZWorkClassifyBean;
import com.valtabex.qq.haolinghuowork.service.model.QZConfigBean;
import com.valtabex.qq.haolinghuowork.service.model.QZDetailBean;
import com.valtabex.qq.haolinghuowork.service.model.QZListBean;
import com.valtabex.qq.haolinghuowork.service.model.ReleaseSuccessBean;
import com.valtabex.qq.haolinghuowork.service.presenter.QZWorkPresenter;
import com.valtabex.qq.haolinghuowork.service.view.QZWorkView;
import com.valtabex.qq.haolinghuowork.ui.adapters.DistractSelectAdapter;
import com.valtabex.qq.haolinghuowork.ui.adapters.QZTaskListAdapter;
import com.valtabex.qq.haolinghuowork.ui.adapters.SelectAreaAdapter;
import com.valtabex.qq.haolinghuowork.ui.adapters.SelectProfessionCategoryAdapter;
import com.valtabex.qq.haolinghuowork.ui.adapters.TeamIndustryClassifyAdapter;
import com.valtabex.qq.haolinghuowork.ui.widgets.MyGridView;
import com.valtabex.qq.haolinghuowork.utils.CButtonUtils;
import com.valtabex.qq.haolinghuowork.utils.CustomDialog;
import com.valtabex.qq.haolinghuowork.utils.RecycleViewDivider;
import com.valtabex.qq.haolinghuowork.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 全职 - 任务
 */
public class QZTaskListActivity extends BaseOneActivity implements QZWorkView {
    @BindView(R.id.rb_recently)
    RadioButton rbRecently;
    @BindView(R.id.rb_most_new)
    RadioButton rbMostNew;
    @BindView(R.id.cb_area_select)
    CheckBox cbAreaSelect;
    @BindView(R.id.cb_worker_type)
    CheckBox cbWorkerType;
    @BindView(R.id.rg_new_recommend)
    RadioGroup rgNewRecommend;
    @BindView(R.id.gv_team_classify)
    GridView gvTeamClassify;
    @BindView(R.id.rv_qz_view)
    RecyclerView rvQzView;
    @BindView(R.id.iv_select_more_industry)
    ImageView ivSelectMoreIndustry;
    /**
     * Overlay shown 100 ms after either dropdown opens; tapping it unchecks both checkboxes, and
     * their listeners then dismiss the open dropdown and hide the overlay again.
     */
    @BindView(R.id.ll_click_dismiss)
    LinearLayout llClickDismiss;
    /**
     * Anchor for both dropdowns, which are shown with showAsDropDown directly below it.
     */
    @BindView(R.id.ll_pop)
    LinearLayout llPop;
    /**
     * Made visible when the accumulated row list is empty after a response, and hidden otherwise.
     */
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;

    public static final int QZ_REQUEST_CODE = 199;
    private QZWorkPresenter qzWorkPresenter;
    /**
     * regionPosition is the district row last tapped in the area popup and streetPosition the
     * street row last picked. oneLevelPositionAfterTwoLevel is the district in which that street
     * was picked, so the street check is restored only when that district is shown again.
     */
    private int regionPosition = 0, streetPosition = 0, oneLevelPositionAfterTwoLevel = 0;
    /**
     * Sent as the first request argument: 1 when rb_recently is checked, 2 when rb_most_new is
     * checked.
     */
    private int sort = 1;
    /**
     * city starts as the global city name; companySize and eduLevel stay empty until the filter
     * panel renders a checked cell and writes that cell's text into them.
     */
    private String city = "", companySize = "", eduLevel = "";
    /**
     * Industry id and skill id sent with each request; 0 means nothing chosen yet, and
     * getQZConfigDataSuccess, an industry tap or selectChangeClassify fill them in.
     */
    private int fullTypeId = 0, fullTypeSkillId = 0;
    /**
     * latitude and longitude hold ConstantInfo.lat and lng converted to text in init; jobName is
     * sent with every request as it stands.
     */
    private String jobName = "", label = "", latitude = "", longitude = "";
    /**
     * Set to 1 by each refresh and raised by load-more; the list callbacks compare it with 1 to
     * decide whether to finish a refresh or a load-more.
     */
    private int pageNo = 0;
    /**
     * Empty region and street mean no area filter; the street picker sets both. salary and
     * workYear are written by the filter panel's adapters as they render their checked cells.
     */
    private String region = "", street = "", salary = "", workYear = "";
    private PopupWindow classifyPop;
    /**
     * Skills of the industry in use, which the skill dropdown lists. The same list object is
     * cleared and refilled on every industry change, so the next dropdown built from it shows the
     * new skills.
     */
    private List<JZWorkClassifyBean> mWorkClassifyList;
    private PopupWindow areaSelectPop;
    /**
     * Area tree from the presenter: data.get(0) is the city, its children are districts and their
     * children are streets. It is null until getCityAreaDataSuccess runs.
     */
    private CityAreaBean mCityAreaBean;
    /**
     * Filter config from the presenter; it feeds the industry slots, the skill lists and the
     * filter panel grids, and it is passed to MoreTeamIndustryActivity.
     */
    private QZConfigBean mQzConfigBean;
    /*平台行业的数据*/
    private List<JZReleaseConfigBean.DataBean.PartJobTypesBean> mDataList;
    /**
     * Name of the industry to select. It is null when the screen was opened without one, and then
     * the first config type is used.
     */
    private String classifyName;
    private TeamIndustryClassifyAdapter industryClassifyAdapter;
    /**
     * Rows from every page loaded since the last refresh; the whole list is handed to the adapter
     * after each successful response.
     */
    private List<QZListBean.DataBean.ListBean> mQZData;
    private QZTaskListAdapter qzTaskListAdapter;
    private CustomDialog customDialog;
    /**
     * Total page count from the latest response. It starts at 1, so the first load-more can still
     * request page 1. Example: with pageTotal 3 and pageNo 3, the next load-more makes pageNo 4,
     * which is above 3, so it shows a toast and sends no request.
     */
    private int pageTotal = 1;
    private PopupWindow popfilterOrder, popBalance;
    /**
     * Options for the salary grid: a "不限" entry at index 0 followed by the config salaries. The
     * list is cleared and rebuilt each time the panel opens.
     */
    private List<String> mSalaryLists = new ArrayList<>();
    /**
     * Task the user tapped to apply for. It is kept across the login, top-up and resume screens
     * and is used once the resume picker returns a resume id.
     */
    private int mTaskId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qz_task_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Loading dialog that the presenter opens and closes through showProgress and
        // hideProgress.
        customDialog = new CustomDialog(this, R.style.CustomDialog);
        //拿到传过来的一级分类名称和其ID
        if (getIntent() != null) {
            classifyName = getIntent().getStringExtra("classifyName");
            // A missing classifyId gives 0, which getQZConfigDataSuccess treats as no industry
            // passed in, so the first config type is chosen.
            fullTypeId = getIntent().getIntExtra("classifyId", 0);
        }
        // The area checkbox label starts as the city name; coordinates are converted to text
        // because the list request takes them as strings.
        city = ConstantInfo.mCity;
        cbAreaSelect.setText(ConstantInfo.mCity);
        latitude = String.valueOf(ConstantInfo.lat);
        longitude = String.valueOf(ConstantInfo.lng);
        mQZData = new ArrayList<>();
        mWorkClassifyList = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvQzView.setLayoutManager(manager);
        qzTaskListAdapter = new QZTaskListAdapter(this);
        rvQzView.setAdapter(qzTaskListAdapter);
        // Apply flow: a userId of 0 means not logged in, so the login screen opens. A logged-in
        // user with less than 10 balance gets the top-up prompt. Anyone else goes to the resume
        // picker in mode 1. Both screens are started with request code 11, and onActivityResult
        // finishes the application when the picker returns result code 12.
        qzTaskListAdapter.setOnClickListener(new QZTaskListAdapter.OnClickSignListener() {
            @Override
            public void onClickSign(int taskId) {
                mTaskId = taskId;
                if (ConstantInfo.userId == 0) {
                    ToastUtil.showToast("请先去登录吧");
                    Intent intent = new Intent(QZTaskListActivity.this, LoginActivity.class);
                    startActivityForResult(intent, 11);
                } else {
                    // The balance is kept as text and parsed on each tap. Example: "9.5" parses to
                    // 9.5, which is below 10, so the prompt opens and the resume picker does not.
                    if (Float.parseFloat(ConstantInfo.userAvailableBalances) < 10) {
                        popJudgeBalance();
                        return;
                    }
                    Intent intent = new Intent(QZTaskListActivity.this, ResumeManagerActivity.class);
                    intent.putExtra("whichType", 1);
                    startActivityForResult(intent, 11);
                }
            }
        });
        // The view is attached before the two requests so their callbacks can reach this activity.
        // Area data and config are requested together, and their callbacks may run in either
        // order.
        qzWorkPresenter = new QZWorkPresenter(this);
        qzWorkPresenter.onCreate();
        qzWorkPresenter.attachView(this);
        qzWorkPresenter.getCityAreaData(ConstantInfo.mCity);
        qzWorkPresenter.getQZConfigData(2);
        // Refresh restarts at page 1 and clears the rows first; without the clear, the new page 1
        // would be appended after the old rows.
        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                //刷新代码
                pageNo = 1;
                mQZData.clear();
                qzWorkPresenter.getFullTimeTaskList(sort, city, companySize, eduLevel, fullTypeId, fullTypeSkillId,
                        jobName, latitude, longitude, pageNo, region, street, salary, workYear);
            }
        });
        // Load-more raises pageNo before checking it against pageTotal. A failed request lowers it
        // again in getQZListDataFailed, so the same page is retried next time.
        smartLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                //加载代码
                pageNo = pageNo + 1;
                if (pageNo > pageTotal) {
                    ToastUtil.showToast("没有更多全职了！");
                    if (smartLayout != null) {
                        smartLayout.finishLoadmore();
                    }
                } else {
                    qzWorkPresenter.getFullTimeTaskList(sort, city, companySize, eduLevel, fullTypeId, fullTypeSkillId,
                            jobName, latitude, longitude, pageNo, region, street, salary, workYear);
                }
            }
        });
        initListener();
    }

    /**
     * Wires the sort group and the two dropdown checkboxes. A checkbox's checked state is what
     * decides whether its popup is shown.
     */
    private void initListener() {
        // A sort change first closes any open dropdown, then sets sort and refreshes, so the new
        // order applies from page 1.
        rgNewRecommend.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rb_recently:
                        // Unchecking runs that checkbox's own listener, which dismisses its popup
                        // and hides the overlay.
                        if (cbAreaSelect.isChecked()) {
                            cbAreaSelect.setChecked(false);
                        }
                        if (cbWorkerType.isChecked()) {
                            cbWorkerType.setChecked(false);
                        }
                        sort = 1;
                        smartLayout.autoRefresh();
                        break;
                    case R.id.rb_most_new:
                        if (cbAreaSelect.isChecked()) {
                            cbAreaSelect.setChecked(false);
                        }
                        if (cbWorkerType.isChecked()) {
                            cbWorkerType.setChecked(false);
                        }
                        sort = 2;
                        smartLayout.autoRefresh();
                        break;
                }
            }
        });
        // Checking builds and shows the area popup and unchecks the skill checkbox, whose listener
        // closes the skill popup, so only one dropdown is open at a time. Unchecking dismisses the
        // popup if it is showing.
        cbAreaSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    popAreaSelect();
                    //关闭其他的弹窗
                    cbWorkerType.setChecked(false);
                } else {
                    if (areaSelectPop != null && areaSelectPop.isShowing()) {
                        areaSelectPop.dismiss();
                    }
                    llClickDismiss.setVisibility(View.GONE);
                }
            }
        });
        // Mirror of the area checkbox: checking opens the skill popup and unchecks the area
        // checkbox, and unchecking closes the skill popup.
        cbWorkerType.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    popJobClassify();
                    //关闭其他的弹窗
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

    /**
     * Every action except opening the full industry list first unchecks both dropdown checkboxes,
     * which closes any open dropdown.
     */
    @OnClick({R.id.iv_back, R.id.iv_to_search, R.id.ll_click_dismiss, R.id.iv_select_more_industry, R.id.tv_filter})
    public void onViewClicked(View view) {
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
                Intent intent = new Intent(this, WorkSearchActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
                break;
            case R.id.ll_click_dismiss:
                if (cbAreaSelect.isChecked()) {
                    cbAreaSelect.setChecked(false);
                }
                if (cbWorkerType.isChecked()) {
                    cbWorkerType.setChecked(false);
                }
                break;
            // Opens the full industry list with the config attached. A pick there comes back as
            // request 10, result 11 in onActivityResult.
            case R.id.iv_select_more_industry:
                Intent intentTeam = new Intent(this, MoreTeamIndustryActivity.class);
                intentTeam.putExtra("type", "QZTask");
                intentTeam.putExtra("mQzConfigBean", mQzConfigBean);
                startActivityForResult(intentTeam, 10);
                break;
            case R.id.tv_filter:
                // Taps that come too fast are turned away with a toast. Otherwise the dropdowns
                // are closed and the side panel opens 150 ms later.
                if (!CButtonUtils.isFastDoubleClick(R.id.tv_filter)) {
                    if (cbAreaSelect.isChecked()) {
                        cbAreaSelect.setChecked(false);
                    }
                    if (cbWorkerType.isChecked()) {
                        cbWorkerType.setChecked(false);
                    }

                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            popDistanceUserOrder();
                        }
                    }, 150);
                } else {
                    ToastUtil.showToast("请不要过快点击！");
                }
                break;
            default:
                break;
        }
    }

    /**
     * 弹出职业分类
     */
    public void popJobClassify() {
        // A new popup and adapter are built on every open from mWorkClassifyList, with
        // fullTypeSkillId marking the checked skill. Choosing a skill stores its id, shows its
        // name on the checkbox, closes the popup and refreshes.
        classifyPop = new PopupWindow();
        View convertView = LayoutInflater.from(this).inflate(R.layout.pop_classify_layout, null);
        RecyclerView rvWorkSelect = convertView.findViewById(R.id.rv_area_select);
        LinearLayoutManager managerCourse = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvWorkSelect.setLayoutManager(managerCourse);
        if (mWorkClassifyList != null) {
            SelectProfessionCategoryAdapter professionCategoryAdapter = new SelectProfessionCategoryAdapter(this, mWorkClassifyList, fullTypeSkillId);
            rvWorkSelect.setAdapter(professionCategoryAdapter);
            // Divider 2 units thick in the divide colour between skill rows.
            rvWorkSelect.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 2, getResources().getColor(R.color.divide)));
            professionCategoryAdapter.setOnClickWorkListener(new SelectProfessionCategoryAdapter.OnClickWorkClassifyListener() {
                @Override
                public void onClickWorkClassify(int position) {
                    // The position indexes mWorkClassifyList, the same list the adapter was built
                    // from.
                    fullTypeSkillId = mWorkClassifyList.get(position).getId();
                    cbWorkerType.setText(mWorkClassifyList.get(position).getName());
                    if (classifyPop != null) {
                        classifyPop.dismiss();
                    }
                    if (llClickDismiss != null) {
                        llClickDismiss.setVisibility(View.GONE);
                    }
                    if (cbWorkerType != null) {
                        // Unchecking here runs the checkbox listener, which finds the popup
                        // already dismissed and only hides the overlay again.
                        cbWorkerType.setChecked(false);
                    }
                    smartLayout.autoRefresh();
                }
            });
        }
        classifyPop.setContentView(convertView);
        // The overlay appears 100 ms after the popup is set up, on the main thread.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                llClickDismiss.setVisibility(View.VISIBLE);
            }
        }, 100);

        classifyPop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Height is fixed at 300 dp converted to pixels, so a long skill list scrolls inside the
        // popup.
        classifyPop.setHeight(MyApplication.getPxFromDp(300));
        classifyPop.setBackgroundDrawable(new ColorDrawable(0));
        classifyPop.setTouchable(true);
        // Outside touches do not dismiss the popup; it closes through its checkbox, the overlay or
        // a pick.
        classifyPop.setOutsideTouchable(false);
        classifyPop.setFocusable(false);
        classifyPop.showAsDropDown(findViewById(R.id.ll_pop), 0, 0);
        // The dismiss listener resets the window alpha to 1.
        classifyPop.setOnDismissListener(new poponDismissListener());
    }

    /**
     * 弹出选择地区
     */
    public void popAreaSelect() {
        // Two-column picker: districts of the city on the left and the streets of the district at
        // regionPosition on the right. Only a street pick commits the filter and refreshes; a
        // district tap only changes which streets are listed.
        areaSelectPop = new PopupWindow();
        View convertView = LayoutInflater.from(this).inflate(R.layout.pop_select_area_layout, null);
        RecyclerView rvAreaSelect = convertView.findViewById(R.id.rv_area_select);
        RecyclerView rvAreaStreetSelect = convertView.findViewById(R.id.rv_area_street_select);
        // Without area data, or with an empty tree, the popup still opens but has no rows and no
        // listeners.
        if (mCityAreaBean != null && mCityAreaBean.getData().size() > 0) {
            LinearLayoutManager managerCourse = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            rvAreaSelect.setLayoutManager(managerCourse);
            SelectAreaAdapter selectAreaAdapter = new SelectAreaAdapter(this,
                    mCityAreaBean.getData().get(0).getChildren(), regionPosition);
            rvAreaSelect.setAdapter(selectAreaAdapter);
            rvAreaSelect.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 2,
                    getResources().getColor(R.color.divide)));

            LinearLayoutManager streetManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            rvAreaStreetSelect.setLayoutManager(streetManager);
            DistractSelectAdapter distractSelectAdapter = new DistractSelectAdapter(this,
                    mCityAreaBean.getData().get(0).getChildren().get(regionPosition).getChildren(), streetPosition);
            rvAreaStreetSelect.setAdapter(distractSelectAdapter);
            rvAreaStreetSelect.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 2,
                    getResources().getColor(R.color.divide)));

            selectAreaAdapter.setOnClickCityAreaListener(new SelectAreaAdapter.OnClickCityArea() {
                @Override
                public void onCityAreaListener(int position) {
                    regionPosition = position;
                    city = mCityAreaBean.getData().get(0).getChildren().get(0).getName();
                    region = mCityAreaBean.getData().get(0).getChildren().get(position).getName();
                    selectAreaAdapter.setOnCheckPosition(position);
                    if (position == oneLevelPositionAfterTwoLevel) {
                        distractSelectAdapter.setData(mCityAreaBean.getData().get(0).getChildren().get(position).getChildren(),
                                streetPosition);
                    } else {
                        distractSelectAdapter.setData(mCityAreaBean.getData().get(0).getChildren().get(position).getChildren(), -1);
                    }
                }
            });

            distractSelectAdapter.setOnClickStreetListener(new DistractSelectAdapter.OnClickStreetListener() {
                @Override
                public void onStreetListener(int position, String streetName) {
                    oneLevelPositionAfterTwoLevel = regionPosition;
                    streetPosition = position;
                    street = streetName;
                    region = mCityAreaBean.getData().get(0).getChildren().get(regionPosition).getName();
                    // The "不限" row stands for the whole district: street is cleared and the label
                    // shows the district. If that district is the first child in the list, region
                    // is cleared too, so the request carries no area filter.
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
                    smartLayout.autoRefresh();
                }
            });
        }
        // Same popup setup as the skill dropdown, except the height wraps its content.
        areaSelectPop.setContentView(convertView);
        new Handler().postDelayed(new Runnable() {
            public void run() {
                llClickDismiss.setVisibility(View.VISIBLE);
            }
        }, 100);

        areaSelectPop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        areaSelectPop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        areaSelectPop.setBackgroundDrawable(new ColorDrawable(0));
        areaSelectPop.setTouchable(true);
        areaSelectPop.setOutsideTouchable(false);
        areaSelectPop.setFocusable(false);
        areaSelectPop.showAsDropDown(findViewById(R.id.ll_pop), 0, 0);
        areaSelectPop.setOnDismissListener(new poponDismissListener());
    }

    /**
     * 全职筛选View
     */
    public void popDistanceUserOrder() {
        // Side panel with four single-choice grids: education, salary, experience and company
        // size. Each grid adapter writes its checked cell's text into the matching activity field
        // while rendering, so the fields follow the checks and the confirm button only has to
        // refresh.
        popfilterOrder = new PopupWindow();
        View convertView = LayoutInflater.from(this).inflate(R.layout.pop_filter_qz_task, null);

        MyGridView gvEducation = convertView.findViewById(R.id.gv_education);
        MyGridView gvSalary = convertView.findViewById(R.id.gv_salary);
        MyGridView gvExperience = convertView.findViewById(R.id.gv_experience);
        MyGridView gvCompanySize = convertView.findViewById(R.id.gv_company_size);
        Button btnConfirmFilter = convertView.findViewById(R.id.btn_confirm_filter);

        // Without config, the grids stay empty and confirm refreshes with the current field
        // values.
        if (mQzConfigBean != null && mQzConfigBean.getData() != null) {

            final EducationAdapter adapterEdu = new EducationAdapter(mQzConfigBean.getData().getEduLevels());
            gvEducation.setAdapter(adapterEdu);
            gvEducation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    adapterEdu.setCheckPosition(position);
                }
            });


            // Example: on first open salary is empty and matches no option, so the check stays at
            // index 0 and rendering sets salary to "不限". The other grids likewise fall back to
            // their first option.
            mSalaryLists.clear();
            mSalaryLists.add("不限");
            for (int i = 0; i < mQzConfigBean.getData().getSalarys().size(); i++) {
                mSalaryLists.add(mQzConfigBean.getData().getSalarys().get(i));
            }
            final SalaryRangeAdapter rangeAdapter = new SalaryRangeAdapter(mSalaryLists);
            gvSalary.setAdapter(rangeAdapter);
            gvSalary.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    rangeAdapter.setCheckPosition(position);
                }
            });

            final ExperienceRequireAdapter requireAdapter = new ExperienceRequireAdapter(mQzConfigBean.getData().getWorkYears());
            gvExperience.setAdapter(requireAdapter);
            gvExperience.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    requireAdapter.setCheckPosition(position);
                }
            });

            final CompanyScaleAdapter scaleAdapter = new CompanyScaleAdapter(mQzConfigBean.getData().getCompanySize());
            gvCompanySize.setAdapter(scaleAdapter);
            gvCompanySize.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    scaleAdapter.setCheckPosition(position);
                }
            });
        }
        // The refresh reads the fields already written by the grids, so no values are collected
        // here.
        btnConfirmFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                smartLayout.autoRefresh();
                popfilterOrder.dismiss();
            }
        });

        popfilterOrder.setContentView(convertView);
        // With clipping off and the height equal to the screen height, the panel covers the full
        // height along the right edge of ll_labor.
        popfilterOrder.setClippingEnabled(false);
        popfilterOrder.setWidth(MyApplication.getPxFromDp(290));
        popfilterOrder.setHeight(MyApplication.screenHeight);
        popfilterOrder.setBackgroundDrawable(new ColorDrawable(0));
        popfilterOrder.setTouchable(true);
        popfilterOrder.setOutsideTouchable(true);
        popfilterOrder.setAnimationStyle(R.style.AnimationRightFade);
        // The window is dimmed to 0.3 while the panel is open; poponOneDismissListener sets it
        // back to 1.
        backgroundAlpha(0.3f);
        // Focusable together with outside-touchable means a tap outside the panel or the back key
        // dismisses it.
        popfilterOrder.setFocusable(true);
        popfilterOrder.showAtLocation(findViewById(R.id.ll_labor), Gravity.RIGHT, 0, 0);
        popfilterOrder.setOnDismissListener(new poponOneDismissListener());
    }

    /**
     * Sets the alpha of the whole activity window; the popups pass 0.3 to dim it and their dismiss
     * listeners pass 1 to restore it.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * 弹出审核是否需要充值弹窗
     */
    public void popJudgeBalance() {
        // Shown when an applicant's balance is below 10. Top-up opens TopUpActivity with request
        // 12, and result 13 rechecks the balance in onActivityResult.
        popBalance = new PopupWindow();
        //获取到弹窗的view
        View convertView = LayoutInflater.from(QZTaskListActivity.this).inflate(R.layout.pop_balance_window, null);
        TextView tvBalancePrompt = convertView.findViewById(R.id.tv_balance_prompt);
        Button btnTopUp = convertView.findViewById(R.id.btn_top_up);
        TextView tvCancel = convertView.findViewById(R.id.tv_cancel);
        tvBalancePrompt.setText("\u7acb\u5373\u62a5\u540d\u8981\u4ea410\u5143\u62bc\u91d1\uff0c\u5982\u679c\u4f01\u4e1a\u9080\u8bf7\u60a8\u9762\u8bd5\u60a8\u4e0d\u53bb\uff0c\u62bc\u91d1\u4e0d\u9000\uff0c\u5176\u4f59\u7684\u60c5\u51b5\u90fd\u4f1a\u9000\u8fd8\u62bc\u91d1\u3002\u60a8\u73b0\u5728\u4f59\u989d\u5df2\u4e0d\u8db310\u5143\uff0c\u5982\u679c\u60f3\u7ee7\u7eed\u62a5\u540d\uff0c\u60a8\u9700\u8981\u53d6\u6d88\u5f53\u524d\u5df2\u62a5\u540d\u7684\u804c\u4f4d\u6216\u662f\u53bb\u5145\u503c\u4f59\u989d\u3002\u662f\u5426\u786e\u5b9a\u53bb\u5145\u503c\u4f59\u989d\uff1f");
        btnTopUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(QZTaskListActivity.this, TopUpActivity.class);
                startActivityForResult(intent, 12);
                popBalance.dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popBalance.dismiss();
            }
        });

        popBalance.setContentView(convertView);
        // The popup is 310 dp wide and wraps its height, centred over ll_labor with the window
        // dimmed.
        popBalance.setWidth(MyApplication.getPxFromDp(310));
        popBalance.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popBalance.setBackgroundDrawable(new ColorDrawable(0));
        popBalance.setTouchable(true);
        popBalance.setOutsideTouchable(true);
        popBalance.setAnimationStyle(R.style.style_down_to_up_animation);
        backgroundAlpha(0.3f);
        popBalance.setFocusable(true);
        popBalance.showAtLocation(findViewById(R.id.ll_labor), Gravity.CENTER, 0, 0);
        popBalance.setOnDismissListener(new poponDismissListener());
    }

    /**
     * Called by the presenter around its requests.
     */
    @Override
    public void showProgress() {
        customDialog.show();
    }

    @Override
    public void hideProgress() {
        customDialog.dismiss();
    }

    /**
     * Turns the config into industry slots and skill lists and starts the first load. It copies
     * every type into mDataList and resolves fullTypeId and fullTypeSkillId. It then keeps three
     * slots, fills the skills of the first type and wires the industry taps. Example: with type
     * ids [5, 8, 9] and fullTypeId 8, the loop finds index 1 and fullTypeSkillId becomes the first
     * skill of type 8.
     */
    @Override
    public void getQZConfigDataSuccess(final QZConfigBean qzConfigBean) {
        mQzConfigBean = qzConfigBean;
        mDataList = new ArrayList<>();
        // Each type is copied into a PartJobTypesBean with only its id and name, the form
        // TeamIndustryClassifyAdapter takes.
        for (int i = 0; i < qzConfigBean.getData().getFullTypes().size(); i++) {
            JZReleaseConfigBean.DataBean.PartJobTypesBean partJobTypesBean = new JZReleaseConfigBean.DataBean.PartJobTypesBean();
            partJobTypesBean.setName(qzConfigBean.getData().getFullTypes().get(i).getName());
            partJobTypesBean.setId(qzConfigBean.getData().getFullTypes().get(i).getId());
            mDataList.add(partJobTypesBean);
        }
        if (qzConfigBean.getData().getFullTypes().size() > 0) {
            // When the passed id matches no type, pos stays 0 and the first type's skill is used,
            // while fullTypeId keeps the passed value.
            if (fullTypeId != 0) {
                int pos = 0;
                for (int i = 0; i < qzConfigBean.getData().getFullTypes().size(); i++) {
                    if (fullTypeId == qzConfigBean.getData().getFullTypes().get(i).getId()) {
                        pos = i;
                        break;
                    }
                }
                // As in the branch below, the skill is taken only when the matched type has one.
                if (qzConfigBean.getData().getFullTypes().get(pos).getList().size() > 0) {
                    fullTypeSkillId = qzConfigBean.getData().getFullTypes().get(pos).getList().get(0).getFullTypeSkillId();
                }
            } else {
                // With no industry passed in, the first type and its first skill, if any, become
                // the filter.
                fullTypeId = qzConfigBean.getData().getFullTypes().get(0).getId();
                if (qzConfigBean.getData().getFullTypes().get(0).getList().size() > 0) {
                    fullTypeSkillId = qzConfigBean.getData().getFullTypes().get(0).getList().get(0).getFullTypeSkillId();
                }
            }
        }
        // Only the first three types get slots. Example: with 5 types, slots 0 to 2 are shown and
        // the more-industry arrow appears so the rest can be reached.
        if (mDataList.size() > 3) {
            mDataList = mDataList.subList(0, 3);
            ivSelectMoreIndustry.setVisibility(View.VISIBLE);
        } else {
            ivSelectMoreIndustry.setVisibility(View.GONE);
        }

        // Slot 0 starts checked; selectChangeClassify moves the check when an industry was passed
        // in.
        industryClassifyAdapter = new TeamIndustryClassifyAdapter(this, mDataList, 0);
        gvTeamClassify.setAdapter(industryClassifyAdapter);
        // The skill list is filled from the first type; selectChangeClassify rebuilds it for a
        // passed-in industry before the first load.
        mWorkClassifyList.clear();
        if (qzConfigBean.getData() != null && qzConfigBean.getData().getFullTypes().size() > 0) {
            for (int i = 0; i < qzConfigBean.getData().getFullTypes().get(0).getList().size(); i++) {
                mWorkClassifyList.add(new JZWorkClassifyBean(qzConfigBean.getData().getFullTypes()
                        .get(0).getList().get(i).getFullTypeSkillId(), qzConfigBean.getData().getFullTypes()
                        .get(0).getList().get(i).getName()));
            }
        }
        // Tapping an industry closes open popups, reloads that industry's skills, defaults to the
        // first skill, and refreshes. The shown slot's id is looked up in the full config list to
        // find that industry's config index.
        industryClassifyAdapter.setOnClickIndustryListener(new TeamIndustryClassifyAdapter.OnClickIndustryListener() {
            @Override
            public void onIndustryListener(int position) {
                if (cbAreaSelect.isChecked()) {
                    cbAreaSelect.setChecked(false);
                }
                if (cbWorkerType.isChecked()) {
                    cbWorkerType.setChecked(false);
                }
                mWorkClassifyList.clear();
                int slotTypeId = mDataList.get(position).getId();
                // If the slot's id is not found in the config, the slot position itself is used as
                // the config index. Example: a third slot holding type 12, found at config index
                // 7, loads the skills of index 7.
                int typeIndex = position;
                for (int i = 0; i < qzConfigBean.getData().getFullTypes().size(); i++) {
                    if (slotTypeId == qzConfigBean.getData().getFullTypes().get(i).getId()) {
                        typeIndex = i;
                        break;
                    }
                }
                for (int i = 0; i < qzConfigBean.getData().getFullTypes().get(typeIndex).getList().size(); i++) {
                    mWorkClassifyList.add(new JZWorkClassifyBean(qzConfigBean.getData().getFullTypes()
                            .get(typeIndex).getList().get(i).getFullTypeSkillId(), qzConfigBean.getData().getFullTypes()
                            .get(typeIndex).getList().get(i).getName()));
                }
                industryClassifyAdapter.setCheckPosition(position);
                // An industry with no skills leaves fullTypeSkillId and the checkbox label
                // unchanged.
                if (mWorkClassifyList.size() > 0) {
                    fullTypeSkillId = mWorkClassifyList.get(0).getId();
                    cbWorkerType.setText(mWorkClassifyList.get(0).getName());
                }
                fullTypeId = qzConfigBean.getData().getFullTypes().get(typeIndex).getId();
                smartLayout.autoRefresh();
            }
        });
        // With no industry passed in, the first type set above stays checked and the list loads;
        // a passed-in industry goes to selectChangeClassify. With no types at all, no list request
        // is made.
        if (qzConfigBean.getData().getFullTypes().size() > 0) {
            if (classifyName == null) {
                smartLayout.autoRefresh();
            } else {
                selectChangeClassify();
            }
        }
    }

    /**
     * A config failure leaves mQzConfigBean null, so no initial load is triggered and the filter
     * panel opens without options.
     */
    @Override
    public void getQZConfigDataFailed(String msg) {
    }

    @Override
    public void getCityAreaDataSuccess(CityAreaBean cityAreaBean) {
        // Stored only; the area popup reads it the next time it opens.
        mCityAreaBean = cityAreaBean;
    }

    @Override
    public void getCityAreaDataFailed(String msg) {
    }

    /**
     * Ends whichever gesture is running, stores the new page total and appends the page's rows. If
     * the no-data view is gone it returns before the adapter is updated.
     */
    @Override
    public void getQZListDataSuccess(QZListBean mQzListBean) {
        if (smartLayout != null) {
            if (pageNo == 1) {
                smartLayout.finishRefresh();
            } else {
                smartLayout.finishLoadmore();
            }
        }
        // Example: page 1 of 3 arrives, so pageTotal becomes 3 and load-more can fetch pages 2 and
        // 3.
        pageTotal = mQzListBean.getData().getTotalPage();
        mQZData.addAll(mQzListBean.getData().getList());
        if (mQZData.size() == 0) {
            if (llNoData == null) {
                return;
            } else {
                llNoData.setVisibility(View.VISIBLE);
            }
        } else {
            if (llNoData != null) {
                llNoData.setVisibility(View.GONE);
            }
        }
        qzTaskListAdapter.setData(mQZData);
    }

    @Override
    public void getQZListDataFailed(String message) {
        if (smartLayout != null) {
            if (pageNo == 1) {
                smartLayout.finishRefresh();
            } else {
                smartLayout.finishLoadmore();
            }
        }
        if (pageNo > 1) {
            pageNo = pageNo - 1;
        }
    }

    @Override
    public void getFullWorkDetailSuccess(QZDetailBean mQzDetailBean) {

    }

    @Override
    public void getFullWorkDetailFailed(String msg) {

    }

    @Override
    public void updateImagesSuccess(String images) {

    }

    @Override
    public void updateImagesFailed(String msg) {

    }

    @Override
    public void releaseQzTaskSuccess(ReleaseSuccessBean mReleaseSuccessBean) {

    }

    @Override
    public void releaseQzTaskFailed(String message) {

    }

    @Override
    public void addLabelSuccess(String msg) {

    }

    @Override
    public void addLabelFailed(String msg) {

    }

    @Override
    public void deleteLabelSuccess(String msg) {

    }

    @Override
    public void deleteLabelFailed(String msg) {

    }

    /**
     * After a successful application the message is shown and the list of the user's applications
     * opens.
     */
    @Override
    public void signQzTaskSuccess(String msg) {
        ToastUtil.showToast(msg);
        Intent intent = new Intent(this, QZSignListActivity.class);
        startActivity(intent);
    }

    @Override
    public void signQzTaskFailed(String msg) {
        // An empty failure message shows no toast.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(msg);
        }
    }

    @Override
    public void collectOrCancelSuccess(String msg) {

    }

    @Override
    public void collectOrCancelFailed(String msg) {

    }

    /**
     * Three results are handled: an industry picked in the full list, a finished top-up and a
     * chosen resume. Any other combination of request and result code is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picked industry's name and id replace the current ones, and selectChangeClassify
        // updates the slots, skills and list.
        if (requestCode == 10 && resultCode == 11) {
            if (cbAreaSelect.isChecked()) {
                cbAreaSelect.setChecked(false);
            }
            if (cbWorkerType.isChecked()) {
                cbWorkerType.setChecked(false);
            }
            classifyName = data.getStringExtra("classifyName");
            fullTypeId = data.getIntExtra("classifyId", 0);
            selectChangeClassify();
        } else if (requestCode == 12 && resultCode == 13) {
            //判断当前 userBalances 是否不足 10
            if (Float.parseFloat(ConstantInfo.userAvailableBalances) < 10) {
                // After the top-up screen the balance is checked again: if it is still below 10
                // the prompt reopens, otherwise the apply flow goes on to the resume picker.
                popJudgeBalance();
            } else {
                Intent intent = new Intent(QZTaskListActivity.this, ResumeManagerActivity.class);
                intent.putExtra("whichType", 1);
                startActivityForResult(intent, 11);
            }
        } else if (requestCode == 11 && resultCode == 12) {
            // Applies to the task stored in mTaskId with the returned resume id; a missing extra
            // gives 0.
            int resumeId = data.getIntExtra("resumeId", 0);
            qzWorkPresenter.gotoSignQzTask(mTaskId, resumeId);
        }
    }

    /**
     * 选择需要的行业分类
     */
    public void selectChangeClassify() {
        // Selects the industry in classifyName and reloads. When the name matches a slot, that
        // slot is checked. Otherwise the third slot is replaced by the new industry and checked.
        // Example: slots A, B, C and a pick of E with id 14 give slots A, B, E with E checked. It
        // then finds fullTypeId in the config and rebuilds the skill list.
        boolean isContains = false;
        int position = 0;
        for (int i = 0; i < mDataList.size(); i++) {
            if (mDataList.get(i).getName().equals(classifyName)) {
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
            partJobTypesBean.setId(fullTypeId);
            mDataList.remove(2);
            mDataList.add(partJobTypesBean);
            industryClassifyAdapter.setCheckPosition(2);
        }

        // If fullTypeId matches no config type, index 0 is used and the first type's skills are
        // listed.
        int selectPosition = 0;
        for (int i = 0; i < mQzConfigBean.getData().getFullTypes().size(); i++) {
            if (fullTypeId == mQzConfigBean.getData().getFullTypes().get(i).getId()) {
                selectPosition = i;
                break;
            }
        }
        mWorkClassifyList.clear();
        for (int i = 0; i < mQzConfigBean.getData().getFullTypes().get(selectPosition).getList().size(); i++) {
            mWorkClassifyList.add(new JZWorkClassifyBean(mQzConfigBean.getData().getFullTypes()
                    .get(selectPosition).getList().get(i).getFullTypeSkillId(),
                    mQzConfigBean.getData().getFullTypes().get(selectPosition)
                            .getList().get(i).getName()));
        }
        // The first skill becomes the filter and the checkbox label; with no skills, the previous
        // skill id stays.
        if (mWorkClassifyList.size() > 0) {
            fullTypeSkillId = mWorkClassifyList.get(0).getId();
            cbWorkerType.setText(mWorkClassifyList.get(0).getName());
        }
        smartLayout.autoRefresh();
    }

    /**
     * 公司规模Adapter
     */
    private class CompanyScaleAdapter extends BaseAdapter {

        /**
         * Single-choice grid of company sizes. The constructor checks the last entry equal to
         * companySize, or index 0 when none match. getView writes the checked entry back into
         * companySize, which the next request sends.
         */
        private List<String> mData;
        private int currentPosition;

        public CompanyScaleAdapter(List<String> mData) {
            this.mData = mData;
            for (int i = 0; i < mData.size(); i++) {
                if (companySize.equals(mData.get(i))) {
                    currentPosition = i;
                }
            }
        }

        /**
         * Moves the check and redraws; the redraw writes the new entry into companySize.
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
        public Object getItem(int position) {
            return mData == null ? null : mData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_age_class, parent, false);
                holder = new ViewHolder();
                holder.tvAgeRange = convertView.findViewById(R.id.tv_age_range);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.tvAgeRange.setText(mData.get(position));
            // Example: after setCheckPosition(2), rendering row 2 sets companySize to the third
            // entry and gives it the checked outline.
            if (position == currentPosition) {
                companySize = mData.get(position);
                holder.tvAgeRange.setBackgroundResource(R.drawable.shape_stroke_5dp_true);
                holder.tvAgeRange.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
            } else {
                holder.tvAgeRange.setBackgroundResource(R.drawable.shape_stroke_5dp_false);
                holder.tvAgeRange.setTextColor(getResources().getColor(R.color.textColor));
            }
            return convertView;
        }

        class ViewHolder {
            TextView tvAgeRange;
        }
    }

    /**
     * 工作经验
     */
    private class ExperienceRequireAdapter extends BaseAdapter {

        /**
         * Same single-choice grid for experience, tied to workYear: the constructor checks the
         * entry matching workYear, and rendering writes the checked entry back.
         */
        private List<String> mData;
        private int currentPosition;

        public ExperienceRequireAdapter(List<String> mData) {
            this.mData = mData;
            for (int i = 0; i < mData.size(); i++) {
                if (workYear.equals(mData.get(i))) {
                    currentPosition = i;
                }
            }
        }

        /**
         * Moves the check and redraws; the redraw updates workYear.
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
        public Object getItem(int position) {
            return mData == null ? null : mData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_age_class, parent, false);
                holder = new ViewHolder();
                holder.tvAgeRange = convertView.findViewById(R.id.tv_age_range);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.tvAgeRange.setText(mData.get(position));
            if (position == currentPosition) {
                // The checked row's text becomes the workYear filter at render time.
                workYear = mData.get(position);
                holder.tvAgeRange.setBackgroundResource(R.drawable.shape_stroke_5dp_true);
                holder.tvAgeRange.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
            } else {
                holder.tvAgeRange.setBackgroundResource(R.drawable.shape_stroke_5dp_false);
                holder.tvAgeRange.setTextColor(getResources().getColor(R.color.textColor));
            }
            return convertView;
        }

        class ViewHolder {
            TextView tvAgeRange;
        }
    }

    /**
     * 薪资范围Adapter
     */
    private class SalaryRangeAdapter extends BaseAdapter {

        /**
         * Salary grid over mSalaryLists, tied to salary. Index 0 is "不限", which is checked when
         * salary matches nothing.
         */
        private List<String> mData;
        private int currentPosition;

        public SalaryRangeAdapter(List<String> mData) {
            this.mData = mData;
            for (int i = 0; i < mData.size(); i++) {
                if (salary.equals(mData.get(i))) {
                    currentPosition = i;
                }
            }
        }

        /**
         * Moves the check and redraws; the redraw updates salary.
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
        public Object getItem(int position) {
            return mData == null ? null : mData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_age_class, parent, false);
                holder = new ViewHolder();
                holder.tvAgeRange = convertView.findViewById(R.id.tv_age_range);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.tvAgeRange.setText(mData.get(position));
            if (position == currentPosition) {
                // The checked row's text becomes the salary filter at render time, including "不限"
                // itself.
                salary = mData.get(position);
                holder.tvAgeRange.setBackgroundResource(R.drawable.shape_stroke_5dp_true);
                holder.tvAgeRange.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
            } else {
                holder.tvAgeRange.setBackgroundResource(R.drawable.shape_stroke_5dp_false);
                holder.tvAgeRange.setTextColor(getResources().getColor(R.color.textColor));
            }
            return convertView;
        }

        class ViewHolder {
            TextView tvAgeRange;
        }
    }

    /**
     * 选择学历 Adapter
     */
    private class EducationAdapter extends BaseAdapter {

        /**
         * Education grid tied to eduLevel: the constructor checks the entry matching eduLevel, or
         * index 0 when none match, and rendering writes the checked entry back.
         */
        private List<String> mData;
        private int currentPosition;

        public EducationAdapter(List<String> mData) {
            this.mData = mData;
            for (int i = 0; i < mData.size(); i++) {
                if (eduLevel.equals(mData.get(i))) {
                    currentPosition = i;
                }
            }
        }

        /**
         * Moves the check and redraws; the redraw updates eduLevel.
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
        public Object getItem(int position) {
            return mData == null ? null : mData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_age_class, parent, false);
                holder = new ViewHolder();
                holder.tvAgeRange = convertView.findViewById(R.id.tv_age_range);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.tvAgeRange.setText(mData.get(position));
            if (position == currentPosition) {
                // The checked row's text becomes the eduLevel filter at render time.
                eduLevel = mData.get(position);
                holder.tvAgeRange.setBackgroundResource(R.drawable.shape_stroke_5dp_true);
                holder.tvAgeRange.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
            } else {
                holder.tvAgeRange.setBackgroundResource(R.drawable.shape_stroke_5dp_false);
                holder.tvAgeRange.setTextColor(getResources().getColor(R.color.textColor));
            }
            return convertView;
        }

        class ViewHolder {
            TextView tvAgeRange;
        }
    }

    //  为弹出窗口popupWindow添加消失监听
    class poponDismissListener implements PopupWindow.OnDismissListener {
        /**
         * Used by the two dropdowns and the balance prompt; sets the window alpha back to full on
         * dismiss.
         */
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }

    //  为弹出窗口popupWindow添加消失监听
    class poponOneDismissListener implements PopupWindow.OnDismissListener {
        /**
         * Used by the side filter panel; sets the window alpha back to full on dismiss, undoing
         * the 0.3 dimming.
         */
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }
}
