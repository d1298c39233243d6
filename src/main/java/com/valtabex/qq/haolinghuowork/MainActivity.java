/*
 * Hosts the worker side's four bottom tabs in one container. Each fragment is created on its first
 * selection and afterwards only hidden and shown, so it keeps its state across switches. A tab
 * change can come from the RadioGroup listener, from an intent whose whichPage is "message", or
 * from the EventBus messages "order" and "reward". An order state carried by such an intent is
 * held until onResume and then posted for the order page. A connectivity receiver is registered in
 * init and removed in onDestroy, and it posts a lost or restored event over EventBus.
 */
package com.valtabex.qq.haolinghuowork;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtabex.qq.haolinghuowork.base.BaseActivity;
import com.valtabex.qq.haolinghuowork.constants.ConstantInfo;
import com.valtabex.qq.haolinghuowork.constants.MyApplication;
import com.valtabex.qq.haolinghuowork.employers.activities.EmployerMainActivity;
import com.valtabex.qq.haolinghuowork.ui.fragments.FirstPageFragment;
import com.valtabex.qq.haolinghuowork.ui.fragments.MineFragment;
import com.valtabex.qq.haolinghuowork.ui.fragments.NearTaskFragment;
import com.valtabex.qq.haolinghuowork.ui.fragments.OrderFragment;
import com.valtabex.qq.haolinghuowork.utils.EventMessage;
import com.valtabex.qq.haolinghuowork.utils.EventMessageOne;
import com.valtabex.qq.haolinghuowork.utils.NetWorkerUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 用户端主页面：首页、附近(悬赏)、订单、我的四个tab，用show/hide切换fragment
 */
public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.myFragment)
    FrameLayout myFragment;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.rb_first_page)
    RadioButton rbFirstPage;
    @BindView(R.id.rb_near_task)
    RadioButton rbNearTask;
    @BindView(R.id.rb_order)
    RadioButton rbOrder;
    @BindView(R.id.rb_mine)
    RadioButton rbMine;
    @BindView(R.id.bottom_tab)
    RadioGroup bottomTab;

    /**
     * Each stays null until its tab is first chosen; hideFragments and onCheckedChanged treat null
     * as not yet added.
     */
    private FirstPageFragment firstPageFragment;
    private NearTaskFragment nearTaskFragment;
    private OrderFragment orderFragment;
    private MineFragment mineFragment;

    private FragmentManager fm;//用于管理fragment
    /**
     * Set anew on every tab change, and only onCheckedChanged reads it.
     */
    private FragmentTransaction transaction;
    //消息页带来的订单状态，等订单页显示出来后再通知它切换到该状态
    private int pendingOrderState = 0;
    /**
     * Makes the restore event fire once per outage: connected broadcasts with no earlier loss post
     * nothing.
     */
    private boolean isNetLost = false;

    //网络断开时通知首页提示，恢复后让首页重新定位加载
    private BroadcastReceiver netReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The connectivity broadcast is sticky, so registering delivers the last one at once;
            // skipping it keeps startup from posting a lost or restored event.
            if (isInitialStickyBroadcast()) {
                return;
            }
            if (!NetWorkerUtil.isNetworkConnected(context)) {
                isNetLost = true;
                EventBus.getDefault().post(new EventMessageOne("noNetWorker"));
            } else if (isNetLost) {
                isNetLost = false;
                EventBus.getDefault().post(new EventMessageOne("location"));
            }
        }
    };

    @Override
    protected int getLayoutId() {
        // BaseActivity calls this before setContentView, so on API 21 and later the layout is
        // drawn under a transparent status bar.
        if (Build.VERSION.SDK_INT >= 21) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        return R.layout.activity_main;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Registered before any tab is selected, so events posted while the first fragment is
        // created can already reach onMessageEvent.
        registerEvent();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Overwrites the sizes MyApplication took at startup with this window's display metrics.
        MyApplication.screenWidth = displayMetrics.widthPixels;
        MyApplication.screenHeight = displayMetrics.heightPixels;
        fm = getSupportFragmentManager();
        // The listener must be set before handleWhichPage or setChecked, or the first checked tab
        // would add no fragment.
        bottomTab.setOnCheckedChangeListener(this);
        //默认显示首页，消息页进来的显示订单页
        if (!handleWhichPage(getIntent())) {
            rbFirstPage.setChecked(true);
        }
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        // On API 33 and later the not-exported flag keeps other apps from sending to this
        // receiver, while system connectivity broadcasts still arrive.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(netReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(netReceiver, filter);
        }
    }

    /**
     * 所有fragment都保存在字段里，不让系统保存，避免重建后重复添加
     */
    @SuppressLint("MissingSuperCall")
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // The result is ignored here: when the intent is not from the message page, the current
        // tab simply stays.
        handleWhichPage(intent);
    }

    /**
     * whichPage为"message"时（零工消息）切到订单页，orderState是要显示的订单状态
     */
    private boolean handleWhichPage(Intent intent) {
        // Example: whichPage "message" with orderState 3 stores 3 and checks the order tab, which
        // runs onCheckedChanged and commits the add. executePendingTransactions then makes the
        // order page exist at once, and onResume later posts state 3. A missing orderState stores
        // 0, which onResume ignores.
        if (intent != null && "message".equals(intent.getStringExtra("whichPage"))) {
            pendingOrderState = intent.getIntExtra("orderState", 0);
            rbOrder.setChecked(true);
            fm.executePendingTransactions();
            return true;
        }
        return false;
    }

    @Override
    protected void onResume() {
        // Runs after onCreate and after onNewIntent, so the order tab is already shown when the
        // state is posted. isFirst is set false before posting, and the reset to 0 keeps a later
        // resume without a new intent from posting again.
        super.onResume();
        //订单页的tab只有1-5五个状态
        if (pendingOrderState >= 1 && pendingOrderState <= 5) {
            ConstantInfo.isFirst = false;
            EventBus.getDefault().post(new EventMessage(pendingOrderState));
        }
        pendingOrderState = 0;
    }

    /**
     * Only fragments that were already added are hidden.
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (firstPageFragment != null) {
            transaction.hide(firstPageFragment);
        }
        if (nearTaskFragment != null) {
            transaction.hide(nearTaskFragment);
        }
        if (orderFragment != null) {
            transaction.hide(orderFragment);
        }
        if (mineFragment != null) {
            transaction.hide(mineFragment);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Every change first hides all added tabs, then adds the chosen fragment on its first
        // visit or shows it; the single commit applies both steps together.
        transaction = fm.beginTransaction();
        hideFragments(transaction);
        switch (i) {
            case R.id.rb_first_page:
                // setSystemUiVisibility replaces all flags. These three tabs therefore drop the
                // fullscreen layout flags set in getLayoutId and use dark status bar icons, while
                // the mine tab sets the fullscreen layout flags again.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                if (firstPageFragment == null) {
                    firstPageFragment = new FirstPageFragment();
                    transaction.add(R.id.myFragment, firstPageFragment);
                } else {
                    transaction.show(firstPageFragment);
                }
                break;
            case R.id.rb_near_task:
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                if (nearTaskFragment == null) {
                    nearTaskFragment = new NearTaskFragment();
                    transaction.add(R.id.myFragment, nearTaskFragment);
                } else {
                    transaction.show(nearTaskFragment);
                }
                break;
            case R.id.rb_order:
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                if (orderFragment == null) {
                    orderFragment = new OrderFragment();
                    transaction.add(R.id.myFragment, orderFragment);
                } else {
                    transaction.show(orderFragment);
                }
                break;
            case R.id.rb_mine:
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                if (mineFragment == null) {
                    mineFragment = new MineFragment();
                    transaction.add(R.id.myFragment, mineFragment);
                } else {
                    transaction.show(mineFragment);
                }
                break;
            default:
                break;
        }
        // The commit runs asynchronously; handleWhichPage calls executePendingTransactions when it
        // needs the result at once.
        transaction.commit();
    }

    //切换到雇主端，和雇主端“我的”页的tv_to_find_work相对
    @OnClick(R.id.tv_to_find_worker)
    public void onViewClicked(View view) {
        // finish does not stop this method, so the employer screen is still started from this
        // activity.
        finish();
        startActivity(new Intent(this, EmployerMainActivity.class));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessageOne event) {
        // Runs on the main thread because it changes views. Checking a tab that is already checked
        // fires no listener, so nothing changes then.
        if ("order".equals(event.getMsg())) {//抢单成功，切到订单页
            rbOrder.setChecked(true);
        } else if ("reward".equals(event.getMsg())) {//悬赏专区，切到附近(悬赏)页
            rbNearTask.setChecked(true);
        }
    }

    protected void registerEvent() {
        // EventBus throws when the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    protected void unRegisterEvent() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in init, and EventBus is released too, so no broadcast or
        // event reaches a destroyed activity.
        unregisterReceiver(netReceiver);
        unRegisterEvent();
    }
}
