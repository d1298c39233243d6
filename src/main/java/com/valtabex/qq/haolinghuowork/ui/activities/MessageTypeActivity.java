/*
 * Shows one category of message as a paged, pull-to-refresh list, with a swipe action to delete
 * one message, a button to delete every message of the category, and an invitation popup raised
 * from list rows. The activity is the MessageView of a MessagePresenter: the refresh and load-more
 * listeners ask the presenter for pages, and its callbacks append results to mDataMessage and hand
 * the list to the adapter. pageNo, totalPage and mDataMessage are shared by these listeners and
 * callbacks. Successful deletes and one specific activity result start a fresh refresh from page
 * one.
 */
package com.valtabex.qq.haolinghuowork.ui.activities;

import android.content.Intent;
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
import com.valtabex.qq.haolinghuowork.service.model.AbnormalDetailBean;
import com.valtabex.qq.haolinghuowork.service.model.MessageBean;
import com.valtabex.qq.haolinghuowork.service.presenter.MessagePresenter;
import com.valtabex.qq.haolinghuowork.service.view.MessageView;
import com.valtabex.qq.haolinghuowork.ui.adapters.MessageTypeAdapter;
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

public class MessageTypeActivity extends BaseOneActivity implements MessageView{
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_message_clear)
    TextView tvMessageClear;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;
    @BindView(R.id.rv_message_view)
    SwipeMenuRecyclerView rvMessageView;

    /**
     * Category read from the "messageType" extra. The values 1, 2 and 3 choose the title and the
     * empty-list prompt in init. The same value is sent with every list request and with the
     * delete-all request. Any other value, including the default 0, leaves the title text
     * unchanged but is still sent.
     */
    private int messageType;

    private int userType = 1;//这个接口需要传递用户类型

    /**
     * 1-based page that the next list request asks for. It is reset to 1 on refresh, raised by
     * load-more, and lowered again when a later page fails.
     */
    private int  pageNo = 1;//分页，当前页
    /**
     * Page count from the last successful response; load-more stops once pageNo passes it. It
     * starts at 1, so a load-more before any response stops at once, since pageNo becomes 2.
     */
    private int totalPage = 1;
    private MessagePresenter messagePresenter;
    private MessageTypeAdapter messageTypeAdapter;

    /**
     * All rows loaded so far across pages, in the order received. The swipe handler indexes it by
     * adapter position, so it must stay in step with what the adapter shows.
     */
    private List<MessageBean.DataBean.ListBean> mDataMessage;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.tv_prompt_title)
    TextView tvPromptTitle;

    private CustomDialog customDialog;
    /**
     * Holds the latest invitation popup so its button listeners can dismiss it; each call to
     * popInviteReceiveOrders replaces it.
     */
    private PopupWindow popInviteReceive;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_type;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        /**
         * 消息列表界面，可能会展示的消息有系统消息，全职消息，兼职消息------一次只展示一种消息
         * 1表示全职消息，2表示兼职消息，3表示系统消息
         */
        mDataMessage = new ArrayList<>();
        customDialog =  new CustomDialog(this, R.style.CustomDialog);
        if(getIntent() != null){
            messageType = getIntent().getIntExtra("messageType", 0);
            if(messageType == 1){
                tvTitle.setText("全职消息");
                tvPromptTitle.setText("您还没有全职消息");
            }
            else  if(messageType == 2){
                tvTitle.setText("兼职消息");
                tvPromptTitle.setText("您还没有兼职消息");
            }
            else  if(messageType == 3){
                tvTitle.setText("系统消息");
                tvPromptTitle.setText("暂无系统消息");
            }
        }

        messagePresenter = new MessagePresenter(this);
        messagePresenter.onCreate();
        messagePresenter.attachView(this);

        SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
                SwipeMenuItem swipeMenuItem = new SwipeMenuItem(MessageTypeActivity.this);
                swipeMenuItem.setImage(R.mipmap.icon_delete);
                swipeMenuItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                swipeMenuItem.setWidth(200);
                rightMenu.addMenuItem(swipeMenuItem); // 添加一个按钮到右侧。
            }
        };

        // The bounds check skips taps whose adapter position has no backing row, e.g. position 5
        // when only 5 rows (indices 0-4) are loaded. The delete uses the row's own id, and the
        // list reloads only through deleteOrRefuseSuccess.
        rvMessageView.setSwipeMenuItemClickListener(new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge) {
                int adapterPosition = menuBridge.getAdapterPosition();
                if (adapterPosition < mDataMessage.size()) {
                    messagePresenter.deleteOrRefuseReceive(mDataMessage.get(adapterPosition).getId());
                }
            }
        });

        rvMessageView.setSwipeMenuCreator(mSwipeMenuCreator);

        //线性的，不加分割线
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayout.VERTICAL, false);
        rvMessageView.setLayoutManager(manager);

        // The adapter receives messageType so rows can vary by category. Its receive-order
        // callback passes the order and message ids on to the invitation popup.
        messageTypeAdapter = new MessageTypeAdapter(MessageTypeActivity.this, messageType);
        rvMessageView.setAdapter(messageTypeAdapter);

        messageTypeAdapter.setOnClickReceiveOrder(new MessageTypeAdapter.ReceiveOrderInterface() {
            @Override
            public void getOrderId(int orderId, int messageId) {
                popInviteReceiveOrders(orderId, messageId);
            }
        });
        smartLayout.autoRefresh();
        // 刷新
        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clearing before the request keeps the first page from being added to stale rows,
                // because getMessageListSuccess always appends.
                mDataMessage.clear();
                pageNo = 1;
                messagePresenter.getMessageListData(messageType, pageNo, userType);
            }
        });

        //加载
        smartLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is raised before the check. With totalPage 3 and pageNo 3, pageNo
                // becomes 4, which exceeds 3, so the spinner is closed and no request is sent.
                pageNo ++;
                if(pageNo > totalPage){
                    if(smartLayout != null) {
                        smartLayout.finishLoadmore();
                    }
                    ToastUtil.showToast("没有更多消息了！");
                }
                else {
                    messagePresenter.getMessageListData(messageType,pageNo, userType);
                }
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_message_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_message_clear:
                deleteConfirmPop();
                break;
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
    public void getMessageListSuccess(MessageBean messageBean) {
        if(smartLayout != null) {
            // pageNo 1 means this answers a refresh, otherwise a load-more, so the matching
            // indicator is closed.
            if(pageNo==1){
                smartLayout.finishRefresh();
            } else {
                smartLayout.finishLoadmore();
            }
        }
        totalPage = messageBean.getData().getTotalPage();
        // Pages are appended, so rows build up until the next refresh clears the list.
        mDataMessage.addAll(messageBean.getData().getList());
        // The empty-state panel shows only when no rows are loaded at all, not when a later page
        // comes back empty.
        if(mDataMessage.size() == 0){
            if(llNoData == null){
                return;
            }
            llNoData.setVisibility(View.VISIBLE);
        }else {
            if(llNoData == null){
                return;
            }
            llNoData.setVisibility(View.GONE);
        }
        messageTypeAdapter.setData(mDataMessage);
    }

    @Override
    public void getMessageListFailed(String errorStr) {
        if(smartLayout != null) {
            if(pageNo==1){
                smartLayout.finishRefresh();
            } else {
                smartLayout.finishLoadmore();
            }
        }
        // Rolling the page back lets the next load-more retry the same page. For example, a failed
        // page 2 returns pageNo to 1, and the next load-more asks for page 2 again.
        if(pageNo > 1){
            pageNo--;
        }
        if(!TextUtils.isEmpty(errorStr)) {
            ToastUtil.showToast(errorStr);
        }
    }

    @Override
    public void deleteOrRefuseSuccess(String msg) {
        // The list reloads only when the response carries a non-empty message.
        if(!TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(msg);
            smartLayout.autoRefresh();
        }
    }

    @Override
    public void deleteOrRefuseFailed(String errorStr) {
        if(!TextUtils.isEmpty(errorStr)) {
            ToastUtil.showToast(errorStr);
        }
    }

    @Override
    public void employerRefuseOrAgreeLateSuccess(String msg) {

    }

    @Override
    public void employerRefuseOrAgreeLateFailed(String errorStr) {

    }

    @Override
    public void userConfirmOrNotEarlyBackSuccess(String msg) {

    }

    @Override
    public void userConfirmOrNotEarlyBackFailed(String errorStr) {

    }

    @Override
    public void deleteAllMessageSuccess(String msg) {
        // As with single deletes, the reload depends on a non-empty message.
        if(!TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(msg);
            smartLayout.autoRefresh();
        }
    }

    @Override
    public void deleteAllMessageFailed(String errorStr) {
        if(!TextUtils.isEmpty(errorStr)) {
            ToastUtil.showToast(errorStr);
        }
    }

    @Override
    public void getMessageNumSuccess(int fullCount, int partCount, int systemCount) {

    }

    @Override
    public void getMessageNumFailed(String errorStr) {

    }

    @Override
    public void getAbnormalDetailSuccess(AbnormalDetailBean mAbnormalDetailBean) {

    }

    @Override
    public void getAbnormalDetailFailed(String errorStr) {

    }


    // =====================设置弹出背景半透明====================================
    public void popInviteReceiveOrders(final int orderId, final int messageId){
        // Builds a new popup on each call, reusing the cancel-order layout with invitation texts.
        // Refusing sends messageId to deleteOrRefuseReceive. Viewing opens JZTaskDetailActivity
        // with orderId under "taskId".
        popInviteReceive = new PopupWindow();
        View convertView = LayoutInflater.from(this).inflate(R.layout.pop_employer_cancel_order, null);
        ImageView ivEmployerCancel = (ImageView) convertView.findViewById(R.id.iv_employer_cancel);
        // This local variable shadows the bound tvPromptTitle field, so only the popup's title
        // changes, not the empty-list prompt.
        TextView tvPromptTitle = (TextView)convertView.findViewById(R.id.tv_prompt_title);
        TextView tvPromptContent = (TextView)convertView.findViewById(R.id.tv_prompt_content);
        Button btnConfirm = (Button)convertView.findViewById(R.id.btn_confirm);
        TextView tvCancel = (TextView)convertView.findViewById(R.id.tv_cancel);
        tvPromptTitle.setText("新订单提示");
        tvPromptContent.setText("有雇主邀请您接单，你可以根据您的时间确定要不要接单。");
        btnConfirm.setText("查看任务");
        tvCancel.setText("有事接不了");
        tvCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                //有事接不了，请求取消接单
                popInviteReceive.dismiss();
                messagePresenter.deleteOrRefuseReceive(messageId);
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                popInviteReceive.dismiss();
                Intent intent = new Intent(MessageTypeActivity.this, JZTaskDetailActivity.class);
                intent.putExtra("taskId", orderId);
                startActivity(intent);
            }
        });
        popInviteReceive.setContentView(convertView);
        // The width is 310 dp converted to pixels by MyApplication; the height follows the
        // content.
        popInviteReceive.setWidth(MyApplication.getPxFromDp(310));
        popInviteReceive.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The transparent background, together with setOutsideTouchable, lets a tap outside close
        // the popup.
        popInviteReceive.setBackgroundDrawable(new ColorDrawable(0));
        popInviteReceive.setTouchable(true);
        popInviteReceive.setOutsideTouchable(true);
        popInviteReceive.setAnimationStyle(R.style.style_down_to_up_animation);
        // The window is dimmed to 0.3 before showing. The dismiss listener set below restores full
        // opacity however the popup closes.
        backgroundAlpha(0.3f);
        popInviteReceive.setFocusable(true);
        // Both popups are centred over the view with id ll_message, which must exist in the
        // activity's layout.
        popInviteReceive.showAtLocation(findViewById(R.id.ll_message), Gravity.CENTER, 0, 0);
        popInviteReceive.setOnDismissListener(new poponDismissListener());
    }

    public void deleteConfirmPop() {
        // Declared final so the button listeners can dismiss it.
        final PopupWindow popCall = new PopupWindow();

        View convertView = LayoutInflater.from(this).inflate(R.layout.pop_call_phone, null);
        TextView tvTitle = (TextView)convertView.findViewById(R.id.tv_title);
        TextView tvCancel = (TextView)convertView.findViewById(R.id.tv_cancel);
        Button btnCallPhone = (Button)convertView.findViewById(R.id.btn_call_phone);
        tvTitle.setText("您确定要删除所有消息吗？");
        btnCallPhone.setText("确定");
        //设置监听
        tvCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
               popCall.dismiss();
            }
        });
        btnCallPhone.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Deletes every message of the current category; the list reloads from
                // deleteAllMessageSuccess.
                messagePresenter.deleteAllMessage(messageType, 1);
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
        backgroundAlpha(0.3f);
        popCall.setFocusable(true);
        popCall.showAtLocation(findViewById(R.id.ll_message), Gravity.CENTER, 0, 0);

        popCall.setOnDismissListener(new poponDismissListener());
    }

    /**
     * Changes the alpha of the whole activity window, not of a separate scrim; 1f is fully opaque.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * Shared by both popups, so any dismissal undoes the 0.3 dimming.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request and result code pair triggers a reload; other results are ignored.
        if(requestCode == 99 && resultCode == 100){
            smartLayout.autoRefresh();
        }
    }
}
