/*
 * Runs a city's service message board. Messages are loaded page by page through BMServicePresenter
 * into a RecyclerView, and the online-user count is polled every ten seconds. Logged-in users can
 * post, or share to earn extra posts. The presenter replies through the BMServiceView callbacks,
 * which share pageNo, totalPage, mListData and count with the refresh listeners, the event
 * subscriber and the login result. Every full reload sets pageNo to 1 and clears mListData before
 * asking for data. Pulling down instead fetches the next page and prepends it.
 */
package com.valtabex.qq.haolinghuowork.ui.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.base.BaseOneActivity;
import com.valtabex.qq.haolinghuowork.constants.ConstantInfo;
import com.valtabex.qq.haolinghuowork.service.model.BMMessageBean;
import com.valtabex.qq.haolinghuowork.service.presenter.BMServicePresenter;
import com.valtabex.qq.haolinghuowork.service.view.BMServiceView;
import com.valtabex.qq.haolinghuowork.ui.adapters.ConvenientAdapter;
import com.valtabex.qq.haolinghuowork.utils.CustomDialog;
import com.valtabex.qq.haolinghuowork.utils.EventMessageOne;
import com.valtabex.qq.haolinghuowork.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//便民服务
public class ConvenientServiceActivity extends BaseOneActivity implements BMServiceView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_online_people)
    TextView tvOnlinePeople;
    @BindView(R.id.rv_bm_service)
    RecyclerView rvBmService;  //便民服务列表
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.edt_input_release_content)
    EditText edtInputReleaseContent;
    @BindView(R.id.tv_release_count)
    TextView tvReleaseCount;

    private CustomDialog customDialog;   //加载框
    private BMServicePresenter bmServicePresenter;   //  便民服务接口P层
    private ConvenientAdapter convenientAdapter;     //  便民服务列表adapter
    /**
     * A daemon timer that stays alive across start/stop cycles. Only its tasks are replaced, and
     * the timer is cancelled for good in onDestroy.
     */
    private Timer timer = new Timer(true);
    private List<BMMessageBean.DataBean.ListBean> mListData;    //  便民服务消息列表
    /**
     * The highest page requested so far. Page 1 is the newest.
     */
    private int pageNo = 1;    //  分页页数
    /**
     * Comes from the last successful response. It stays 1 until one arrives.
     */
    private int totalPage = 1;    //  分页总页数
    private MyTimerTask myTimerTask;
    /**
     * Set from the server's release number on each list load and raised by addCountSuccess.
     * Posting is allowed only while it is above zero.
     */
    private int count = 0;   //发布次数

    @Override
    protected int getLayoutId() {
        return R.layout.activity_convenient_service;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        registerEvent();  //注册事件

        tvTitle.setText("便民服务");

        mListData = new ArrayList<>();
        customDialog = new CustomDialog(this, R.style.CustomDialog);

        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvBmService.setLayoutManager(manager);

        convenientAdapter = new ConvenientAdapter(this);
        rvBmService.setAdapter(convenientAdapter);

        // The presenter is created and the view attached before the first requests below, so their
        // callbacks have a view to reach.
        bmServicePresenter = new BMServicePresenter(this);
        bmServicePresenter.onCreate();
        bmServicePresenter.attachView(this);

        //获取在线人数
        bmServicePresenter.getOnLinePeopleNum();

        //获取消息列表
        bmServicePresenter.getBMMessageList(ConstantInfo.mCity,pageNo);

        //smartLayout下拉刷新
        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pulling down asks for the next, older page. For example, with totalPage 3 and
                // pageNo 2, this becomes 3 and is fetched. From 3 it becomes 4, and only a toast
                // is shown.
                pageNo++;
                if (pageNo > totalPage) {
                    smartLayout.finishRefresh();
                    ToastUtil.showToast("没有更多历史消息了！");
                } else {
                    bmServicePresenter.getBMMessageList(ConstantInfo.mCity, pageNo);
                }
            }
        });

        //smartLayout上拉加载
        smartLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Loading more reloads from page 1 with an emptied list, so it shows the newest
                // messages rather than appending.
                pageNo = 1;
                mListData.clear();
                bmServicePresenter.getBMMessageList(ConstantInfo.mCity, pageNo);
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();

        // A fresh task is made on every start because a cancelled TimerTask cannot be scheduled
        // again.
        myTimerTask = new MyTimerTask();
        // A delay of 0 fetches the count at once, then again every 10,000 ms until onStop cancels
        // the task.
        timer.schedule(myTimerTask,0,10000);
    }

    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    bmServicePresenter.getOnLinePeopleNum();
                    break;
                default:
                    break;
            }
        }
    };

    //定时器
    class MyTimerTask extends TimerTask {
        @Override
        public void run() {
            Message msg = new Message();
            msg.what = 1;
            // what = 1 is the only code handleMessage acts on.
            mHandler.sendMessage(msg);
        }
    }

    @OnClick({R.id.iv_back, R.id.ll_share_circle, R.id.ll_release_circle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_share_circle:  //分享朋友圈
                // A userId of 0 is treated as not logged in. Request code 18 is matched in
                // onActivityResult to reload after login.
                if (ConstantInfo.userId == 0) {
                    ToastUtil.showToast("请先登录吧");
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivityForResult(intent, 18);
                    return;
                }
                // The shared link carries the current user id as a query parameter.
                shareToFriendCircle(ConstantInfo.shareImg, "好灵活便民服务", "快来下载好灵活App，体验我们的便民服务吧！", "http://api.app.example/web/index.html?userid=" + ConstantInfo.userId);

                break;
            case R.id.ll_release_circle:   //发布
                String content = edtInputReleaseContent.getText().toString();
                if (ConstantInfo.userId == 0) {
                    ToastUtil.showToast("请先登录吧");
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivityForResult(intent, 18);
                } else {
                    // Both checks must pass: a release count above zero and non-empty text.
                    // Whitespace-only text is still sent.
                    if (count > 0) {
                        if(!"".equals(content)){
                            bmServicePresenter.sendBMMessage(content,ConstantInfo.mCity);
                        }else{
                            ToastUtil.showToast("请输入发布内容！");

                        }
                    } else {
                        ToastUtil.showToast("您已经没有发布次数了，快去分享朋友圈增加发布次数吧！");
                    }
                }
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
    public void addCountSuccess() {
        // Raises the local count after the server grants an extra post. The next list load
        // replaces it with the server's number.
        count++;
        tvReleaseCount.setText("(剩余" + count + "次)");
    }

    //发布消息成功
    @Override
    public void addBMServiceMessageSuccess() {
        ToastUtil.showToast("发布成功！");
        edtInputReleaseContent.setText("");

        // Reloads from page 1 so the new post appears among the latest messages.
        pageNo = 1;
        mListData.clear();
        bmServicePresenter.getBMMessageList(ConstantInfo.mCity, pageNo);
    }

    //发布消息失败
    @Override
    public void addBMServiceMessageFailed(String msg) {
        ToastUtil.showToast(msg);
    }

    //获取消息列表成功
    @Override
    public void getBMServiceMessageSuccess(BMMessageBean bmMessageBean) {

        // A null check guards against the views being gone when a late response arrives.
        if (smartLayout != null) {
            // Page 1 comes from load-more, the first load or a reload, so the load-more spinner is
            // closed. Other pages come from pull-down.
            if (pageNo == 1) {
                smartLayout.finishLoadmore();
            } else {
                smartLayout.finishRefresh();
            }
        }

        // The server's release number overwrites any count raised locally since the last load.
        count = bmMessageBean.getData().getReleaseNum();
        tvReleaseCount.setText("(每天" + count + "次)");

        totalPage = bmMessageBean.getData().getTotalPage();
        // Each newly fetched, older page is inserted at the top, keeping the oldest messages
        // first.
        mListData.addAll(0, bmMessageBean.getData().getList());

        if (pageNo == 1) {
            // On page 1 the list jumps to the newest message at the bottom. For example, with 20
            // items it goes to position 19.
            rvBmService.scrollToPosition(mListData.size() - 1);
        } else {
            // After a prepended page of 20, position 19 is its last item, just above the messages
            // that were already shown.
            rvBmService.scrollToPosition(bmMessageBean.getData().getList().size() - 1);
        }

        if (mListData.size() == 0) {
            llNoData.setVisibility(View.VISIBLE);
        } else {
            llNoData.setVisibility(View.GONE);
        }
        convenientAdapter.setData(mListData);

    }

    @Override
    public void getBMServiceMessageFailed(String msg) {
        if (smartLayout != null) {
            if (pageNo == 1) {
                smartLayout.finishLoadmore();
            } else {
                smartLayout.finishRefresh();
            }
        }
        // The spinner is closed using the page that failed, then the pull-down increment is undone
        // so the next pull asks again. For example, a failure on page 3 leaves pageNo at 2.
        if (pageNo > 1) {
            pageNo--;
        }
        ToastUtil.showToast(msg);
    }

    @Override
    public void getOnLineNumSuccess(int num) {
        if(tvOnlinePeople != null){
            // The view may already be unbound when a poll answer arrives, so the update is skipped
            // then.
            tvOnlinePeople.setText(num + "");
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Only the task is cancelled here. The timer itself keeps running until onDestroy.
        if (myTimerTask != null) {
            myTimerTask.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unRegisterEvent();
        // Ends the timer thread. onStart never runs again after this.
        timer.cancel();
    }

    //分享朋友圈
    public void shareToFriendCircle(String shareImg, String shareTitle, String shareIntroduce, String androidShareUrl) {
        // Builds a web card with thumbnail, title and description and shares it to the
        // WEIXIN_CIRCLE platform. The result goes to umShareListener.
        UMImage thumb = new UMImage(this, shareImg);
        UMWeb web = new UMWeb(androidShareUrl);
        web.setTitle(shareTitle);//标题
        web.setThumb(thumb);  //缩略图
        web.setDescription(shareIntroduce);//描述
        new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                .withMedia(web)
                .setCallback(umShareListener).share();
    }

    // 友盟分享回调
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.d("plat", "platform" + platform);
            // Compares the platform's string form with "WEIXIN". Any other platform, including
            // WEIXIN_CIRCLE used above, counts as a successful share and asks the presenter to add
            // a release.
            if (!"WEIXIN".equals("" + platform)) {
                ToastUtil.showToast("分享朋友圈成功啦，发布次数 + 1");
                if(bmServicePresenter != null){
                    bmServicePresenter.addReleaseCount();
                }
            }

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

            ToastUtil.showToast("朋友圈分享失败啦");
            if (t != null) {
                Log.d("throw", "throw:" + t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

            ToastUtil.showToast("朋友圈分享取消了");
        }
    };

    //注册事件
    protected void registerEvent() {
        // Checking first avoids EventBus rejecting a second registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    //解注册事件
    protected void unRegisterEvent() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    //订阅的事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessageOne message) {
        // Only the message "7" triggers a reload from page 1. Other messages are ignored.
        if ("7".equals(message.getMsg())) {
            pageNo = 1;
            mListData.clear();
            bmServicePresenter.getBMMessageList(ConstantInfo.mCity, pageNo);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the login screen started with code 18 returns result code 19. The
        // release count shown then comes from the reloaded data.
        if(requestCode == 18 && resultCode == 19){
            pageNo = 1;
            mListData.clear();
            bmServicePresenter.getBMMessageList(ConstantInfo.mCity, pageNo);
        }
    }


}
