/*
 * Shows the full-time application history with the same paging as QZSignListActivity, but it
 * requests list type 2 and offers only a back button. A refresh resets pageNo and clears
 * mQZListData, and a load-more advances pageNo until it passes pageTotal. Each response is
 * appended and the whole list is passed to the adapter, with an empty-state view when nothing is
 * held. Unlike the main list it has no onResume check of ConstantInfo.refreshApplyList, so it
 * reloads only when the user refreshes.
 */
package com.valtabex.qq.haolinghuowork.ui.activities;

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

public class QZSignRecordListActivity extends BaseOneActivity implements QZSignView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_qz_sign_record)
    RecyclerView rvQzSignRecord;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    private QZSignAdapter qzSignAdapter;

    private QZSignPresenter qzSignPresenter;
    private int pageNo = 1;
    /**
     * List type sent with every request; QZSignListActivity sends 1 for the same presenter call.
     */
    private int type = 2;
    /**
     * Total pages reported by the last response, 1 until the first answer arrives.
     */
    private int pageTotal = 1;
    /**
     * Rows gathered over all pages loaded since the last refresh.
     */
    private List<QZSignListBean.DataBean.ListBean> mQZListData;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qz_sign_record;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tvTitle.setText("全职报名记录");
        mQZListData = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvQzSignRecord.setLayoutManager(manager);
        qzSignAdapter = new QZSignAdapter(this);
        rvQzSignRecord.setAdapter(qzSignAdapter);
        qzSignPresenter = new QZSignPresenter(this);
        qzSignPresenter.onCreate();
        qzSignPresenter.attachView(this);
        smartLayout.autoRefresh();
        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNo = 1;
                // Cleared first so that page 1 replaces the list rather than extending it.
                mQZListData.clear();
                //请求数据
                qzSignPresenter.getFullTimeSignList(pageNo, type);
            }
        });
        smartLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Example: with pageTotal 1, the first load-more makes pageNo 2, which is past the
                // total, so the spinner stops and a toast appears without any request. pageNo
                // stays raised until a refresh sets it back to 1.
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

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void getQZSignListSuccess(QZSignListBean qzSignListBean) {
        // pageNo 1 means this answer ends a refresh; a higher value means it ends a load-more.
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
        // The empty-state view depends on all rows held, not on this page; if that view is gone
        // the adapter is not updated.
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
        // The adapter gets the whole gathered list each time.
        qzSignAdapter.setData(mQZListData);
    }

    @Override
    public void getQZSignListFailed(String msg) {
        // The spinner is stopped on failure too. A failed load-more steps the page number back,
        // so the same page is asked again.
        if (null != smartLayout) {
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
     * Only the list callbacks act here; the detail and action callbacks do nothing.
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
