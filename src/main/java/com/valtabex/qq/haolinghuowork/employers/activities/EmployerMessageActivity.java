/*
 * Shows one category of employer messages in a paged, pull-to-refresh list whose rows can be
 * swiped to reveal a delete action. The category comes from the launching intent and, with the
 * fixed user type 2, goes with every list request sent through MessagePresenter; results come back
 * through the MessageView callbacks, which append to mDataList and push it to the adapter. pageNo
 * and totalPage are shared by the refresh and load-more listeners and the list callbacks: refresh
 * resets to page 1 and clears the list, load-more advances, and a failed load-more steps back.
 * Delete, clear-all and late-application answers also go through the presenter, and their success
 * callbacks reload the list with autoRefresh. Each popup dims the window to alpha 0.3, and its
 * dismiss listener restores full opacity.
 */
package com.valtabex.qq.haolinghuowork.employers.activities;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.base.BaseOneActivity;
import com.valtabex.qq.haolinghuowork.constants.MyApplication;
import com.valtabex.qq.haolinghuowork.employers.adapters.EmployerJZMessageAdapter;
import com.valtabex.qq.haolinghuowork.service.model.AbnormalDetailBean;
import com.valtabex.qq.haolinghuowork.service.model.MessageBean;
import com.valtabex.qq.haolinghuowork.service.presenter.MessagePresenter;
import com.valtabex.qq.haolinghuowork.service.view.MessageView;
import com.valtabex.qq.haolinghuowork.utils.CustomDialog;
import com.valtabex.qq.haolinghuowork.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 雇主版消息界面
 */
public class EmployerMessageActivity extends BaseOneActivity implements MessageView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycle_employer_message)
    SwipeMenuRecyclerView recycleEmployerMessage;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;
    @BindView(R.id.ll_prompt)
    LinearLayout llPrompt;
    private CustomDialog customDialog;
    private MessagePresenter messagePresenter;
    /**
     * Rows gathered across all loaded pages; only a refresh clears it. The swipe-delete handler
     * looks up ids here by adapter position, so it must stay in step with what the adapter shows.
     */
    private List<MessageBean.DataBean.ListBean> mDataList;
    /**
     * Page most recently requested. The list callbacks read it to decide whether to end a refresh
     * (page 1) or a load-more (any later page).
     */
    private int pageNo=1;
    /**
     * Page count from the last successful response; load-more stops once pageNo goes past it.
     */
    private int totalPage=1;
    private EmployerJZMessageAdapter employerJZMessageAdapter;
    private PopupWindow popLateApply;
    // 1全职消息；2兼职消息；3系统消息
    private int messageType=0;
    // 类型：1用户；2雇主
    private int userType=2;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_employer;
    }

    /**
     * Sets the title from the intent, creates the presenter and attaches this view before any
     * request, wires the swipe menu, the list adapter and the refresh listeners, then starts the
     * first load.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        tvTitle.setText("兼职消息");
        // The title defaults to part-time. A missing extra leaves messageType at 0, and 0 or any
        // value outside 1 to 3 keeps that default title while still being sent as the message
        // type.
        if (getIntent()!=null){
            messageType=getIntent().getIntExtra("messageType",0);
            if (messageType==1){
                tvTitle.setText("全职消息");
            }else if (messageType==2){
                tvTitle.setText("兼职消息");
            }else if (messageType==3){
                tvTitle.setText("系统消息");
            }
        }
        customDialog = new CustomDialog(this, R.style.CustomDialog);
        messagePresenter=new MessagePresenter(this);
        messagePresenter.onCreate();
        messagePresenter.attachView(this);
        mDataList=new ArrayList<>();
        // Every row gets one right-side delete item, 200 px wide and as tall as the row.
        SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
                SwipeMenuItem swipeMenuItem = new SwipeMenuItem(EmployerMessageActivity.this);
                swipeMenuItem.setImage(R.mipmap.icon_delete);
                swipeMenuItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                swipeMenuItem.setWidth(200);
                rightMenu.addMenuItem(swipeMenuItem);
            }
        };
        recycleEmployerMessage.setSwipeMenuItemClickListener(new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge) {
                int position = menuBridge.getAdapterPosition();
                // Positions at or past the end of mDataList are ignored, so a stale position
                // cannot throw; a valid one sends that row's id to be deleted.
                if (mDataList!=null&&position<mDataList.size()) {
                    messagePresenter.deleteOrRefuseReceive(mDataList.get(position).getId());
                }
            }
        });
        recycleEmployerMessage.setSwipeMenuCreator(mSwipeMenuCreator);
        LinearLayoutManager manager=new LinearLayoutManager(this);
        recycleEmployerMessage.setLayoutManager(manager);
        // The adapter also receives messageType, so it can lay out rows for the current category.
        employerJZMessageAdapter=new EmployerJZMessageAdapter(this,messageType);
        recycleEmployerMessage.setAdapter(employerJZMessageAdapter);
        smartLayout.autoRefresh();
        // A refresh always asks for page 1, and the list is cleared before the request so that the
        // success callback's addAll rebuilds it from scratch.
        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNo=1;
                mDataList.clear();
                messagePresenter.getMessageListData(messageType, pageNo,userType);
            }
        });
        smartLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // pageNo is advanced before the check. For example, with totalPage 3 and pageNo 3,
                // pageNo becomes 4, which is past 3, so the spinner stops and a "no more messages"
                // toast appears without any request.
                pageNo++;
                if(pageNo>totalPage){
                    if (smartLayout!=null){
                        smartLayout.finishLoadmore();
                    }
                    ToastUtil.showToast("没有更多消息了");
                }else{
                    messagePresenter.getMessageListData(messageType, pageNo,userType);
                }
            }
        });
        // The adapter reports a click on a row waiting for the employer's decision, passing its
        // order id to the late-application popup.
        employerJZMessageAdapter.setOnClickWaitDisposeListener(new EmployerJZMessageAdapter.OnClickWaitDisposeListener() {
            @Override
            public void onClickWait(int orderId) {
                popLateApplyOrders(orderId);
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_message_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_message_clear://清空信息
                deleteConfirmPop();
                break;
        }
    }

    /**
     * 迟到申请方式处理
     * @param orderId
     */
    public void popLateApplyOrders(int orderId) {
        // A new PopupWindow is built on every call, and its handlers capture this call's orderId.
        popLateApply=new PopupWindow();
        View convertView = LayoutInflater.from(this).inflate(R.layout.pop_employer_late_apply, null);
        ImageView ivCancel=convertView.findViewById(R.id.iv_employer_cancel);
        TextView tvPromptTitle=convertView.findViewById(R.id.tv_prompt_title);
        TextView tvPromptContent=convertView.findViewById(R.id.tv_prompt_content);
        tvPromptContent.setText("工人由于迟到没办法正常签到，特发出迟到申请，需要您的同意。" +
                "1.如果同意，工人就正常签到，不扣工人工资。\n" +
                "2.不同意的话就算工人违约，会扣除工人押金，\n" +
                "扣信用分，就相当于和工人解除了用工关系。");
        Button btnConfirm=convertView.findViewById(R.id.btn_confirm);
        TextView tvCancel=convertView.findViewById(R.id.tv_cancel);
        // Both buttons dismiss first, which restores the window alpha through the dismiss
        // listener. Cancel then answers the late application with 2 and confirm answers it with 1.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popLateApply.dismiss();
                messagePresenter.employerRefuseOrAgreeLateApply(orderId,2);
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popLateApply.dismiss();
                messagePresenter.employerRefuseOrAgreeLateApply(orderId,1);
            }
        });
        popLateApply.setContentView(convertView);
        popLateApply.setWidth(MyApplication.getPxFromDp(310));
        popLateApply.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent background drawable together with outside-touchable lets a tap outside the
        // popup dismiss it.
        popLateApply.setBackgroundDrawable(new ColorDrawable(0));
        popLateApply.setTouchable(true);
        popLateApply.setOutsideTouchable(true);
        popLateApply.setAnimationStyle(R.style.style_down_to_up_animation);
        backgroundAlpha(0.3f);//设置屏幕透明度
        popLateApply.setFocusable(true);
        popLateApply.showAtLocation(findViewById(R.id.ll_employer_message), Gravity.CENTER, 0, 0);//设置pop在屏幕中的显示位置
        // The listener is attached after showing, but it still runs on any later dismiss, so the
        // dimming is always undone.
        popLateApply.setOnDismissListener(new poponDismissListener());
    }
    /**
     * Reuses the call-phone popup layout, relabelled as a confirmation to clear all messages of
     * the current category.
     */
    public void deleteConfirmPop() {
        PopupWindow popCall=new PopupWindow();
        View convertView = LayoutInflater.from(this).inflate(R.layout.pop_call_phone, null);
        TextView tvTitle=convertView.findViewById(R.id.tv_title);
        TextView tvCancel=convertView.findViewById(R.id.tv_cancel);
        Button btnCallPhone=convertView.findViewById(R.id.btn_call_phone);
        tvTitle.setText("您确定要删除所有消息吗？");
        btnCallPhone.setText("确定");
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popCall.dismiss();
            }
        });
        btnCallPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletes all messages of this messageType for user type 2, which matches
                // userType; the result arrives in deleteAllMessageSuccess or
                // deleteAllMessageFailed.
                messagePresenter.deleteAllMessage(messageType,2);
                popCall.dismiss();
            }
        });
        popCall.setContentView(convertView);
        popCall.setWidth(MyApplication.screenWidth);
        popCall.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popCall.setBackgroundDrawable(new ColorDrawable(0));
        popCall.setTouchable(true);
        popCall.setOutsideTouchable(true);
        popCall.setAnimationStyle(R.style.style_down_to_up_animation);
        backgroundAlpha(0.3f);//设置屏幕透明度
        popCall.setFocusable(true);
        popCall.showAtLocation(findViewById(R.id.ll_employer_message), Gravity.CENTER, 0, 0);//设置pop在屏幕中的显示位置
        popCall.setOnDismissListener(new poponDismissListener());
    }

    /**
     * 在pop中设置屏幕的透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changing the window's alpha dims or restores the whole activity: 0.3 while a popup is
        // open, 1 after it closes.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        getWindow().setAttributes(lp);
    }

    class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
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

    /**
     * pageNo tells which spinner to stop. If llPrompt is already unbound, the method returns
     * before setData, so the adapter is not updated.
     */
    @Override
    public void getMessageListSuccess(MessageBean messageBean) {
        if (smartLayout!=null){
            if (pageNo==1){
                smartLayout.finishRefresh();
            }else{
                smartLayout.finishLoadmore();
            }
        }
        // The new page is appended to the rows already loaded; the empty prompt shows only when
        // the combined list is empty.
        totalPage = messageBean.getData().getTotalPage();
        mDataList.addAll(messageBean.getData().getList());
        if (mDataList.size()==0){
            if (llPrompt==null){
                return;
            }
            llPrompt.setVisibility(View.VISIBLE);
        }else{
            if (llPrompt==null){
                return;
            }
            llPrompt.setVisibility(View.GONE);
        }
        employerJZMessageAdapter.setData(mDataList);
    }

    /**
     * A failed load-more steps the page back. For example, if page 3 fails, pageNo returns to 2,
     * so the next load-more asks for page 3 again. A failed first page keeps pageNo at 1.
     */
    @Override
    public void getMessageListFailed(String msg) {
        if (smartLayout!=null){
            if (pageNo==1){
                smartLayout.finishRefresh();
            }else{
                smartLayout.finishLoadmore();
            }
        }
        if (pageNo>1){
            pageNo--;
        }
        if (!TextUtils.isEmpty(msg)){
            ToastUtil.showToast(msg);
        }
    }

    /**
     * The list reloads only when the server message is non-empty, because the refresh sits inside
     * the same check as the toast.
     */
    @Override
    public void deleteOrRefuseSuccess(String msg) {
        if (!TextUtils.isEmpty(msg)){
            ToastUtil.showToast(msg);
            smartLayout.autoRefresh();
        }
    }

    @Override
    public void deleteOrRefuseFailed(String msg) {
        if (!TextUtils.isEmpty(msg)){
            ToastUtil.showToast(msg);
        }
    }

    /**
     * Unlike the other success callbacks, this one shows the toast and reloads the list without
     * checking for an empty message.
     */
    @Override
    public void employerRefuseOrAgreeLateSuccess(String msg) {
        ToastUtil.showToast(msg);
        smartLayout.autoRefresh();
    }

    @Override
    public void employerRefuseOrAgreeLateFailed(String msg) {
        if (!TextUtils.isEmpty(msg)){
            ToastUtil.showToast(msg);
        }
    }

    /**
     * These MessageView callbacks and the four after them have empty bodies, so such results are
     * ignored on this screen.
     */
    @Override
    public void userConfirmOrNotEarlyBackSuccess(String msg) {
    }

    @Override
    public void userConfirmOrNotEarlyBackFailed(String msg) {

    }

    @Override
    public void deleteAllMessageSuccess(String msg) {
        if (!TextUtils.isEmpty(msg)){
            ToastUtil.showToast(msg);
            smartLayout.autoRefresh();
        }
    }

    @Override
    public void deleteAllMessageFailed(String msg) {
        if (!TextUtils.isEmpty(msg)){
            ToastUtil.showToast(msg);
        }
    }

    @Override
    public void getMessageNumSuccess(int fullCount, int partCount, int systemCount) {

    }

    @Override
    public void getMessageNumFailed(String msg) {

    }

    @Override
    public void getAbnormalDetailSuccess(AbnormalDetailBean mAbnormalDetailBean) {

    }

    @Override
    public void getAbnormalDetailFailed(String msg) {

    }

    /**
     * The presenter is stopped before the activity is torn down.
     */
    @Override
    protected void onDestroy() {
        messagePresenter.onStop();
        super.onDestroy();
    }
}
