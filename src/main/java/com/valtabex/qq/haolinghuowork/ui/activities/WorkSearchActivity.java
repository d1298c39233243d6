/*
 * Lets the user search job postings by keyword, show hot-search tags and a saved search history,
 * and grab a listed job. The search history is stored in shared preferences as one comma-joined
 * string under "recordStr". It is read into mTagRecordList in init and written back when the user
 * cancels or presses back. Each search sets searchName and calls smartLayout.autoRefresh(); the
 * refresh listener then asks firstPagePresenter for matches, and getPositionListFromNameSuccess
 * passes them to partAndQZWorkAdapter. Grabbing a job checks login and a balance of at least 10,
 * then either opens a top-up popup or hands the job id to PopupWindowUtils with jzWorkPresenter.
 */
package com.valtabex.qq.haolinghuowork.ui.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.base.BaseActivity;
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
import com.valtabex.qq.haolinghuowork.service.view.FirstPageView;
import com.valtabex.qq.haolinghuowork.service.view.JZWorkView;
import com.valtabex.qq.haolinghuowork.ui.adapters.HotRecommendAdapter;
import com.valtabex.qq.haolinghuowork.ui.adapters.PartAndQZWorkAdapter;
import com.valtabex.qq.haolinghuowork.ui.widgets.CommonDialog;
import com.valtabex.qq.haolinghuowork.ui.widgets.HotSearchTipsGroupView;
import com.valtabex.qq.haolinghuowork.utils.CustomDialog;
import com.valtabex.qq.haolinghuowork.utils.KeyboardUtils;
import com.valtabex.qq.haolinghuowork.utils.PopupWindowUtils;
import com.valtabex.qq.haolinghuowork.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Implements both presenter view interfaces so that firstPagePresenter (search, hot tags) and
 * jzWorkPresenter (grabbing a job) can report back to this screen. Callbacks from either interface
 * that this screen does not use are left empty.
 */
public class WorkSearchActivity extends BaseActivity implements FirstPageView, JZWorkView {

    @BindView(R.id.iv_delete_content)
    ImageView ivDeleteContent;
    @BindView(R.id.tv_cancel_search)
    TextView tvCancelSearch;
    @BindView(R.id.hot_search_label)
    HotSearchTipsGroupView hotSearchLabel;
    @BindView(R.id.hot_search_record)
    HotSearchTipsGroupView hotSearchRecord;
    @BindView(R.id.ll_hot_and_record)
    LinearLayout llHotAndRecord;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;
    @BindView(R.id.rv_jz_search_view)
    RecyclerView rvJzSearchView;
    @BindView(R.id.ll_work_search)
    LinearLayout llWorkSearch;
    @BindView(R.id.edt_input_content)
    EditText edtInputContent;
    private FirstPagePresenter firstPagePresenter;
    /**
     * Search category taken from the "type" intent extra, default 0. Judging by the hints, 0
     * covers both full- and part-time jobs, 1 part-time only and 2 full-time only. It is sent
     * unchanged with every search request.
     */
    private int type;
    /**
     * Comma-joined search history as read from or written to preferences. An empty string means
     * there is no history.
     */
    private String searchRecordStr = "";
    /**
     * Hot-search terms from the last getHotAndRecordSuccess. Tag click positions index into this
     * list.
     */
    private List<String> mTagList;
    /**
     * In-memory search history behind hotSearchRecord. Entries are appended in search order and
     * are not de-duplicated, so searching the same term twice shows it twice.
     */
    private List<String> mTagRecordList;
    private CustomDialog customDialog;
    /**
     * Current keyword sent by the refresh and load-more listeners. It is set by the search action,
     * by clicks on history or hot tags, and cleared by the delete icon.
     */
    private String searchName;
    /**
     * Page counter: reset to 1 on refresh and incremented before each load-more. Once it passes
     * totalPage, load-more only shows a toast.
     */
    private int pageNo = 1;
    /**
     * Total pages, updated only in getJZListDataSuccess. It starts at 1, so the first load-more
     * after a refresh goes to page 2, which is greater than 1, and only shows the "no more data"
     * toast unless totalPage has been raised.
     */
    private int totalPage = 1;
    /**
     * Accumulated list results. It is cleared on refresh and appended to by getJZListDataSuccess.
     */
    private List<JZListBean.DataBean.ListBean> mDataList;
    private HotRecommendAdapter hotRecommendAdapter;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    private JZWorkPresenter jzWorkPresenter;
    private PartAndQZWorkAdapter partAndQZWorkAdapter;
    private PopupWindow popBalance;
    /**
     * Adapter position of the job the user tried to grab. It is saved so the same job can be
     * offered again in onActivityResult after a top-up.
     */
    private int selectRobPosition;
    /**
     * Latest search result. The grab-job listener indexes its data with adapter positions, which
     * stay in step because the adapter was given this same list. It is null until the first
     * successful search.
     */
    private UserCollectNewTaskBean userCollectNewTaskBean ;

    @Override
    protected int getLayoutId() {
        return R.layout.search_work_activity;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Sets the input hint from the type extra. Any type other than 0, 1 or 2 keeps the
        // layout's default hint.
        if (getIntent() != null) {
            type = getIntent().getIntExtra("type", 0);
            if (type == 0) {
                edtInputContent.setHint("请输入您想找的全职或兼职职位");
            } else if (type == 1) {
                edtInputContent.setHint("请输入您想找的兼职职位 例:保安,服务员");
            } else if (type == 2) {
                edtInputContent.setHint("请输入您想找的全职职位 例:网络工程师");
            }
        }
        // Each presenter is created, started with onCreate, and only then given this activity as
        // its view, before any request is made below.
        firstPagePresenter = new FirstPagePresenter(this);
        firstPagePresenter.onCreate();
        firstPagePresenter.attachView(this);
        jzWorkPresenter = new JZWorkPresenter(this);
        jzWorkPresenter.onCreate();
        jzWorkPresenter.attachView(this);
        mDataList = new ArrayList<>();
        customDialog = new CustomDialog(this, R.style.CustomDialog);
        // Restores history by splitting the stored string on commas. A term that itself contained
        // a comma comes back as separate entries. The list is copied into an ArrayList because
        // Arrays.asList returns a fixed-size list, and add() is called on it later.
        searchRecordStr = MyApplication.getSharedreferences().getString("recordStr", "");
        if (!"".equals(searchRecordStr)) {
            List<String> mList = Arrays.asList(searchRecordStr.split(","));
            mTagRecordList = new ArrayList<String>(mList);
            hotSearchRecord.removeAllViews();
            // A history tag click loads its term into the input and puts the cursor at the end. It
            // then starts a refresh, which runs the search, and hides the hot/history panel.
            hotSearchRecord.initViews(mTagRecordList, new HotSearchTipsGroupView.OnItemClick() {
                @Override
                public void onClick(int position, View view) {
                    searchName = mTagRecordList.get(position);
                    edtInputContent.setText(searchName);
                    edtInputContent.setSelection(searchName.length());
                    smartLayout.autoRefresh();
                    llHotAndRecord.setVisibility(View.GONE);
                }
            });
        } else {
            // With no stored history the list starts empty, so later add() and size() calls do not
            // hit null.
            mTagRecordList = new ArrayList<>();
        }
        edtInputContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Shows the clear icon as soon as there is any text. Hiding it is left to
                // afterTextChanged.
                if(!"".equals(charSequence.toString())){
                    ivDeleteContent.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Once the field is emptied, by typing or by the clear icon, the clear icon is
                // hidden and the keyboard is closed.
                if("".equals(editable.toString())){
                    ivDeleteContent.setVisibility(View.GONE);
                    KeyboardUtils.hideKeyboard(edtInputContent);
                }
            }
        });
        edtInputContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles only the keyboard's search action. Returning true consumes it, and any
                // other action returns false so default handling continues. Text made only of
                // spaces is not "" and is searched as is.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardUtils.hideKeyboard(edtInputContent);
                    searchName = edtInputContent.getText().toString();
                    if ("".equals(searchName)) {
                        ToastUtil.showToast("请先输入您想搜索的职位！");
                    } else {
                        smartLayout.autoRefresh();
                        llHotAndRecord.setVisibility(View.GONE);
                        // The raw input is appended to history after the refresh is started.
                        // hotSearchRecord is then rebuilt from scratch so it matches the list.
                        mTagRecordList.add(edtInputContent.getText().toString());
                        hotSearchRecord.removeAllViews();
                        hotSearchRecord.initViews(mTagRecordList, new HotSearchTipsGroupView.OnItemClick() {
                            @Override
                            public void onClick(int position, View view) {
                                searchName = mTagRecordList.get(position);
                                edtInputContent.setText(searchName);
                                edtInputContent.setSelection(searchName.length());
                                smartLayout.autoRefresh();
                                llHotAndRecord.setVisibility(View.GONE);
                            }
                        });
                    }
                    return true;
                }
                return false;
            }
        });
        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts at page 1 and empties mDataList before the request, so
                // results are not appended to those of an earlier keyword. City and coordinates
                // come from the shared ConstantInfo values at call time.
                pageNo = 1;
                mDataList.clear();
                firstPagePresenter.getPositionListFromName(searchName, type, ConstantInfo.mCity, String.valueOf(ConstantInfo.lat), String.valueOf(ConstantInfo.lng));
            }
        });
        smartLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // pageNo is incremented before the check. With totalPage 3, loads ask for pages 2
                // and 3, and a fourth attempt makes pageNo 4, which only shows the toast and ends
                // the load-more animation.
                pageNo++;
                if (pageNo > totalPage) {
                    ToastUtil.showToast("没有更多数据了！");
                    if (smartLayout != null) {
                        smartLayout.finishLoadmore();
                    }
                } else {
                    firstPagePresenter.getPositionListFromName(searchName, type, ConstantInfo.mCity, String.valueOf(ConstantInfo.lat), String.valueOf(ConstantInfo.lng));
                }
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rvJzSearchView.setLayoutManager(manager);
        // The list starts with the search adapter. getJZListDataSuccess swaps in a
        // HotRecommendAdapter when it runs.
        partAndQZWorkAdapter = new PartAndQZWorkAdapter(this);
        rvJzSearchView.setAdapter(partAndQZWorkAdapter);
        //抢单
        partAndQZWorkAdapter.setOnRobOrderListener(new PartAndQZWorkAdapter.OnClickRobOrderListener() {
            @Override
            public void OnRobOrderListener(int position) {
                // A userId of 0 is treated as not logged in and sends the user to LoginActivity
                // instead of grabbing.
                if (ConstantInfo.userId == 0) {
                    ToastUtil.showToast("请先去登录吧");
                    Intent intent = new Intent(WorkSearchActivity.this, LoginActivity.class);
                    startActivity(intent);
                } else {
                    selectRobPosition = position;
                    // Float.parseFloat throws if the stored balance string is null or not a
                    // number. A balance below 10.0 opens the top-up popup. The tapped position is
                    // saved first so the grab can resume after a top-up.
                    if (Float.parseFloat(ConstantInfo.userAvailableBalances) < 10.0f) {
                        popJudgeBalance();
                    } else {
                        if(userCollectNewTaskBean !=null) {
                            // Passes the tapped job's id and settlement type value to the
                            // confirmation popup, anchored on the root layout. The popup is given
                            // jzWorkPresenter, and its outcome comes back through robOrderSuccess
                            // or robOrderFailed.
                            PopupWindowUtils.popwindowPrompt(WorkSearchActivity.this, llWorkSearch, jzWorkPresenter, userCollectNewTaskBean.getData().get(position).getId(), userCollectNewTaskBean.getData().get(position).getSettlementType().getValue());
                        }

                    }
                }

            }
        });

        //请求数据
        firstPagePresenter.getHotSearchAndRecordData();
    }
    /**
     * Builds a new balance popup on each call with cancel and top-up buttons. It dims the window
     * while shown, and the dismiss listener restores full opacity however the popup closes.
     */
    public void popJudgeBalance() {
        popBalance = new PopupWindow();
        View convertView = LayoutInflater.from(this).inflate(R.layout.pop_balance_window, null);
        TextView tvBalancePrompt = convertView.findViewById(R.id.tv_balance_prompt);
        Button btnTopUp = convertView.findViewById(R.id.btn_top_up);
        TextView tvCancel = convertView.findViewById(R.id.tv_cancel);
        //取消
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popBalance.dismiss();
            }
        });
        //去充值
        btnTopUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(WorkSearchActivity.this, TopUpActivity.class);
                // Request code 11 is the one onActivityResult checks to resume the grab after a
                // top-up. The popup is dismissed after the new activity is started.
                startActivityForResult(intent, 11);
                popBalance.dismiss();
            }
        });
        popBalance.setContentView(convertView);
        // Full screen width and 310 dp converted to pixels. The transparent background drawable,
        // together with outside-touch, lets a tap outside the popup dismiss it.
        popBalance.setWidth(MyApplication.screenWidth);
        popBalance.setHeight(MyApplication.getPxFromDp(310));
        popBalance.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popBalance.setTouchable(true); // 设置popupwindow可点击
        popBalance.setOutsideTouchable(true);
        popBalance.setAnimationStyle(R.style.style_down_to_up_animation);
        // Dims the whole activity window to 30% opacity. poponDismissListener sets it back to 1.
        backgroundAlpha(0.3f);
        // 设置可以获取焦点
        popBalance.setFocusable(true);
        popBalance.showAtLocation(findViewById(R.id.ll_work_search), Gravity.CENTER, 0, 0);
        popBalance.setOnDismissListener(new poponDismissListener());
    }
    /**
     * Sets the activity window's alpha, from 0 fully transparent to 1 opaque, through its layout
     * params. The attributes must be set again for the change to apply.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    @OnClick({R.id.iv_delete_content, R.id.tv_cancel_search, R.id.tv_clear_record,})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_delete_content:
                // Clearing the text also triggers afterTextChanged, which hides the icon and the
                // keyboard. Resetting searchName keeps a later refresh from reusing the old
                // keyword, and the hot/history panel is shown again.
                edtInputContent.setText("");
                searchName = "";
                llHotAndRecord.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_cancel_search:
                KeyboardUtils.hideKeyboard(tvCancelSearch);
                // Saves history before leaving, the same way onBackPressed does. commit() writes
                // synchronously, so the history is stored before finish().
                SharedPreferences.Editor editor = MyApplication.getSharedreferences().edit();
                if (mTagRecordList.size() != 0) {
                    StringBuilder strB = new StringBuilder();
                    for (int i = 0; i < mTagRecordList.size(); i++) {
                        strB.append(mTagRecordList.get(i)).append(",");
                    }
                    // Joins the terms with a trailing comma and then drops the last character. For
                    // example, ["a","b"] becomes "a,b," and then "a,b". The size check above keeps
                    // an empty list from reaching substring with -1.
                    searchRecordStr = strB.toString().substring(0, strB.toString().length() - 1);
                    editor.putString("recordStr", searchRecordStr);
                } else {
                    editor.putString("recordStr", "");
                }
                editor.commit();
                finish();
                break;
            case R.id.tv_clear_record:
                new CommonDialog.Builder(this)
                        .setCanceledOnTouchOutside(false)
                        .setTitle("友情提示")
                        .setMessage("您确定要清空所有的历史记录吗？")
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Clears history only in memory and on screen. The empty list is
                                // persisted as "" when the user next leaves through cancel or
                                // back.
                                hotSearchRecord.removeAllViews();
                                mTagRecordList.clear();
                            }
                        }).setNegativeButton("取消", null)
                        .show();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        KeyboardUtils.hideKeyboard(tvCancelSearch);
        SharedPreferences.Editor editor = MyApplication.getSharedreferences().edit();
        if (mTagRecordList.size() != 0) {
            StringBuilder strB = new StringBuilder();
            for (int i = 0; i < mTagRecordList.size(); i++) {
                strB.append(mTagRecordList.get(i)).append(",");
            }
            searchRecordStr = strB.toString().substring(0, strB.toString().length() - 1);
            editor.putString("recordStr", searchRecordStr);
        } else {
            editor.putString("recordStr", "");
        }
        editor.commit();
        super.onBackPressed();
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
    public void getJZListDataSuccess(JZListBean jzListBean) {
        // Stops the refresh indicator and appends this page to mDataList. It then records
        // totalPage, which limits load-more.
        if (smartLayout != null) {
            smartLayout.finishRefresh();
        }
        mDataList.addAll(jzListBean.getData().getList());
        totalPage = jzListBean.getData().getTotalPage();
        if (mDataList.size() == 0) {
            // If the no-data view is unbound, the method returns before the new adapter is set.
            if (llNoData == null)
                return;
            llNoData.setVisibility(View.VISIBLE);
        } else {
            if (llNoData == null)
                return;
            llNoData.setVisibility(View.GONE);
        }
        // Builds a new HotRecommendAdapter over the accumulated list and replaces the search
        // adapter on the RecyclerView.
        hotRecommendAdapter = new HotRecommendAdapter(this, mDataList);
        rvJzSearchView.setAdapter(hotRecommendAdapter);

    }

    @Override
    public void getJZListDataFailed(String msg) {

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

    @Override
    public void robOrderSuccess(String msg) {
        // After a successful grab, shows the server message and returns result code 100 to the
        // calling activity before closing.
        ToastUtil.showToast(msg);
        setResult(100);
        finish();
    }

    @Override
    public void robOrderFailed(String msg) {
        // Failures with an empty or null message are silent.
        if(!TextUtils.isEmpty(msg)) {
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
        // Kept so the grab-job listener and onActivityResult can look up job ids by adapter
        // position.
        userCollectNewTaskBean = collectNewTaskBean;
        if (smartLayout != null) {
            smartLayout.finishRefresh();
        }
        // Shows the no-data view for an empty result and hides it otherwise. If that view is
        // unbound, the method returns before the adapter gets the new data. Only refresh is
        // finished here, not load-more.
        if (collectNewTaskBean.getData().size() == 0) {
            if (llNoData == null)
                return;
            llNoData.setVisibility(View.VISIBLE);
        } else {
            if (llNoData == null)
                return;
            llNoData.setVisibility(View.GONE);
        }
        // Hands the result list to the adapter, so positions reported by its grab listener index
        // this same list.
        partAndQZWorkAdapter.setData(collectNewTaskBean.getData());
    }

    @Override
    public void getPositionListFromNameFailed(String msg) {
        // Ends both refresh and load-more animations so neither keeps spinning after an error.
        if (smartLayout != null) {
            smartLayout.finishRefresh();
            smartLayout.finishLoadmore();
        }
        if(!TextUtils.isEmpty(msg)){
            ToastUtil.showToast(msg);
        }
    }

    @Override
    public void getHotAndRecordSuccess(SearchHotAndRecordBean hotAndRecordBean) {
        mTagList = hotAndRecordBean.getData().getHotSearchs();
        hotSearchLabel.removeAllViews();
        // Converts the tag list to an array for initViews. Clicks are still resolved through
        // mTagList by the same position.
        String[] tagArray = new String[mTagList.size()];
        mTagList.toArray(tagArray);
        hotSearchLabel.initViews(tagArray, new HotSearchTipsGroupView.OnItemClick() {
            @Override
            public void onClick(int position, View view) {
                // A hot-tag click runs the same steps as a history-tag click, except that the term
                // is not added to history.
                searchName = mTagList.get(position);
                edtInputContent.setText(searchName);
                edtInputContent.setSelection(searchName.length());
                smartLayout.autoRefresh();
                llHotAndRecord.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void getHotAndRecordFailed(String msg) {
        if(!TextUtils.isEmpty(msg)){
            ToastUtil.showToast(msg);
        }
    }

    @Override
    public void updateUserPosition(UserInfoBean userInfoBean) {

    }

    @Override
    public void getVersionDataSuccess(VersionBean versionBean) {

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

    @Override
    public void signQzTaskFailed(String msg) {

    }

    @Override
    public void getFirstConfigSuccess(FirstConfigBean configBean) {

    }

    @Override
    public void getFirstConfigFailed(String msg) {

    }

    /**
     * Resumes a grab after TopUpActivity, but only for request code 11 with result code 13. The
     * balance is checked again, so if it is still below 10 the top-up popup simply opens again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //充值后返回抢单操作
        if (requestCode == 11 && resultCode == 13) {
            if (Float.parseFloat(ConstantInfo.userAvailableBalances) < 10.0f) {
                popJudgeBalance();
            } else {
                if(userCollectNewTaskBean !=null) {
                    // Uses selectRobPosition saved before the top-up, because no adapter position
                    // is available here.
                    PopupWindowUtils.popwindowPrompt(this, llWorkSearch, jzWorkPresenter, userCollectNewTaskBean.getData().get(selectRobPosition).getId(), userCollectNewTaskBean.getData().get(selectRobPosition).getSettlementType().getValue());
                }
            }
        }
    }
    //window消失监听事件
    class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            // Restores full window opacity after the dimming done in popJudgeBalance.
            backgroundAlpha(1f);
        }
    }


}
