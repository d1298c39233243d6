/*
 * Lists the user's full-time applications page by page, with pull-to-refresh and load-more,
 * requesting list type 1 from the presenter. A refresh resets pageNo to 1 and clears mQZListData;
 * a load-more advances pageNo and stops once it passes pageTotal from the last response. Each
 * response is appended to mQZListData and the whole list is handed to the adapter, with an
 * empty-state view when nothing is held. onResume refreshes again when another screen has set
 * ConstantInfo.refreshApplyList, and a link opens QZSignRecordListActivity.
 */
package com.valtabex.qq.haolinghuowork.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.base.BaseOneActivity;
import com.valtabex.qq.haolinghuowork.constants.ConstantInfo;
import com.valtabex.qq.haolinghuowork.service.model.InterviewRequireBean;
import com.valtabex.qq.haolinghuowork.service.model.QZSignDetailBean;
import com.valtabex.qq.haolinghuowork.service.model.QZSignListBean;
import com.valtabex.qq.haolinghuowork.service.presenter.QZSignPresenter;
import com.valtabex.qq.haolinghuowork.service.view.QZSignView;
import com.valtabex.qq.haolinghuowork.ui.adapters.QZSignAdapter;
import com.valtabex.qq.haolinghuowork.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class QZSignListActivity extends BaseOneActivity implements QZSignView {

    @BindView(R.id.rv_qz_sign)
    RecyclerView rvQzSign;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.qz_sign_history_record)
    TextView qzSignHistoryRecord;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;
    private QZSignAdapter qzSignAdapter;

    private QZSignPresenter qzSignPresenter;
    /**
     * Page last requested, starting at 1; the callbacks use it to tell the end of a refresh (1)
     * from the end of a load-more (above 1).
     */
    private int pageNo = 1;
    /**
     * List type sent with every request: 1 here, while QZSignRecordListActivity sends 2.
     */
    private int type = 1;
    /**
     * Total pages from the last response; it is 1 until the first answer, so an early load-more
     * makes pageNo 2 and stops at once.
     */
    private int pageTotal = 1;
    /**
     * Rows gathered over all pages loaded since the last refresh.
     */
    private List<QZSignListBean.DataBean.ListBean> mQZListData;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qz_sign_list;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared once used, so a later resume with no new change does not reload.
        if (ConstantInfo.refreshApplyList) {
            smartLayout.autoRefresh();
            ConstantInfo.refreshApplyList = false;
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mQZListData = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvQzSign.setLayoutManager(manager);
        qzSignAdapter = new QZSignAdapter(this);
        rvQzSign.setAdapter(qzSignAdapter);
        qzSignPresenter = new QZSignPresenter(this);
        qzSignPresenter.onCreate();
        qzSignPresenter.attachView(this);
        smartLayout.autoRefresh();
        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNo = 1;
                // Cleared before the request so that page 1 replaces the list rather than
                // extending it.
                mQZListData.clear();
                //请求数据
                qzSignPresenter.getFullTimeSignList(pageNo, type);
            }
        });
        smartLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Example: with pageTotal 3 and page 3 loaded, pageNo becomes 4, the spinner
                // closes and a toast appears with no request. pageNo is not stepped back here, so
                // the next load-more tries 5 and is refused too, until a refresh resets it.
                pageNo++;
                if (pageNo > pageTotal) {
                    if (null != smartLayout) {
                        smartLayout.finishLoadmore();
                    }
                    ToastUtil.showToast("没有更多全职申请记录了！");
                } else {
                    qzSignPresenter.getFullTimeSignList(pageNo, type);
                }
            }
        });
    }

    @OnClick({R.id.qz_sign_history_record, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.qz_sign_history_record:
                Intent intent = new Intent(this, QZSignRecordListActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void getQZSignListSuccess(QZSignListBean qzSignListBean) {
        // pageNo still holds the page requested, so 1 means this answer ends a refresh and
        // anything higher ends a load-more.
        if (null != smartLayout) {//判断当前页面还在的时候
            //关闭刷新
            if (pageNo == 1) {
                smartLayout.finishRefresh();
            } else {
                smartLayout.finishLoadmore();
            }
        }
        pageTotal = qzSignListBean.getData().getTotalPage();
        mQZListData.addAll(qzSignListBean.getData().getList());
        // The empty-state view follows the total held, not this page alone; if that view is gone
        // the method returns before the adapter is updated.
        if (mQZListData.size() == 0) {
            if (null == llNoData) {
                return;
            }
            llNoData.setVisibility(View.VISIBLE);
        } else {
            if (null == llNoData) {
                return;
            }
            llNoData.setVisibility(View.GONE);
        }
        // The adapter always receives the whole gathered list, not just the new page.
        qzSignAdapter.setData(mQZListData);
    }

    @Override
    public void getQZSignListFailed(String msg) {
        if (null != smartLayout) {
            if (pageNo == 1) {
                smartLayout.finishRefresh();
            } else {
                smartLayout.finishLoadmore();
            }
        }
        // A failed load-more steps pageNo back so the next pull asks for the same page; a failed
        // refresh leaves pageNo at 1 with the list already cleared.
        if (pageNo > 1) {
            pageNo--;
        }
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(msg);
        }
    }

    /**
     * Only the list callbacks act on this screen; the detail and action callbacks do nothing.
     */
    @Override
    public void getQZSignDetailSuccess(QZSignDetailBean mQzSignDetailBean) {
    }

    @Override
    public void getQZSignDetailFailed(String msg) {

    }

    @Override
    public void userRefuseOrAgreeSuccess(String msg) {

    }

    @Override
    public void userRefuseOrAgreeFailed(String msg) {

    }

    @Override
    public void agreeEntrySuccess(String msg) {

    }

    @Override
    public void agreeEntryFailed(String msg) {

    }

    @Override
    public void lookInterviewRequireSuccess(InterviewRequireBean mInterviewRequireBean) {

    }

    @Override
    public void lookInterviewRequireFailed(String message) {

    }

    @Override
    public void lookPositionRequireSuccess(String content) {

    }

    @Override
    public void lookPositionRequireFailed(String message) {

    }

    @Override
    public void cancelSignSuccess(String msg) {

    }

    @Override
    public void cancelSignFailed(String msg) {

    }
}
