/*
 * Hosts the employer's main screen, where a bottom RadioGroup picks which of four fragments fills
 * the myFragment container. Each fragment is created on first selection and afterwards only hidden
 * and shown, so it keeps its state while another tab is visible. Every switch runs the same steps:
 * begin a transaction, hide all existing fragments, add or show the chosen one, then commit,
 * setting that tab's status-bar flags along the way. An EventBus subscription, registered in init
 * and removed in onDestroy, lets a "release" message jump to the task tab through the same steps.
 */
package com.valtabex.qq.haolinghuowork.employers.activities;

import android.annotation.SuppressLint;
import android.graphics.Color;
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

import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.base.BaseActivity;
import com.valtabex.qq.haolinghuowork.constants.MyApplication;
import com.valtabex.qq.haolinghuowork.employers.fragments.EmployerFullTaskFragment;
import com.valtabex.qq.haolinghuowork.employers.fragments.EmployerMineFragment;
import com.valtabex.qq.haolinghuowork.employers.fragments.EmployerReleaseFragment;
import com.valtabex.qq.haolinghuowork.employers.fragments.EmployerTaskFragment;
import com.valtabex.qq.haolinghuowork.utils.EventMessageOne;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @ClassName EmployerMainActivity
 * @Description 雇主端主页面
 */
public class EmployerMainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.myFragment)
    FrameLayout myFragment;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.rb_release)
    RadioButton rbRelease;
    @BindView(R.id.rb_task)
    RadioButton rbTask;
    @BindView(R.id.rb_mine)
    RadioButton rbMine;
    @BindView(R.id.bottom_tab)
    RadioGroup bottomTab;


    /**
     * Each stays null until its tab is first chosen; hideFragments and the tab switch treat null
     * as never added.
     */
    private EmployerReleaseFragment employerReleaseFragment;
    private EmployerTaskFragment employerTaskFragment;
    private EmployerMineFragment employerMineFragment;
    private EmployerFullTaskFragment employerFullTaskFragment;


    /**
     * Both are reassigned at the start of every switch, because a FragmentTransaction can be
     * committed only once.
     */
    private FragmentManager fm;//用于管理fragment
    private FragmentTransaction transaction;
    private long lastBackPressedTime = 0;

    @Override
    protected int getLayoutId() {
        // setStatusBarColor exists only from API 21, hence the guard; the flags let the layout
        // draw under the transparent status bar.
        if (Build.VERSION.SDK_INT >= 21) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        return R.layout.activity_employer_main;
    }

    /**
     * Writes nothing to outState and skips the superclass call, so no view or fragment state is
     * saved here for recreation.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        registerEvent();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Screen size in pixels goes into static fields of MyApplication rather than onto this
        // activity.
        MyApplication.screenWidth = displayMetrics.widthPixels;
        MyApplication.screenHeight = displayMetrics.heightPixels;
        bottomTab.setOnCheckedChangeListener(this);
        setDefaultFragment();
    }

    private void setDefaultFragment() {
        // Release is the default tab: it is marked checked and its fragment is added in a fresh
        // transaction with a light status bar.
        rbRelease.setChecked(true);
        // 通过activity下的方法获取fragment管理对象
        fm = getSupportFragmentManager();
        // fragment管理对象通过事务开启来进行fragment的操作
        transaction = fm.beginTransaction();
        // On a fresh start every fragment field is null and this hides nothing; it only has an
        // effect if a fragment field is already set.
        hideFragments(transaction);
        employerReleaseFragment = new EmployerReleaseFragment();
        transaction.add(R.id.myFragment, employerReleaseFragment);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        transaction.commit();
    }

    /**
     * Only fragments that exist are hidden; null fields are skipped because nothing was added for
     * them.
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (employerReleaseFragment != null) {
            transaction.hide(employerReleaseFragment);
        }
        if (employerTaskFragment != null) {
            transaction.hide(employerTaskFragment);
        }
        if (employerMineFragment != null) {
            transaction.hide(employerMineFragment);
        }
        if (employerFullTaskFragment != null){
            transaction.hide(employerFullTaskFragment);
        }

    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        fm = getSupportFragmentManager();
        transaction = fm.beginTransaction();
        hideFragments(transaction);
        // Example: picking rb_mine the first time hides the release fragment, adds a new
        // EmployerMineFragment and sets fullscreen layout flags. Picking it again later just shows
        // the same instance. The other cases set only SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, which
        // replaces those flags. R.id.full_task is handled like the other tabs. An id not listed
        // still commits, leaving every fragment hidden.
        switch (i){
            case R.id.rb_release:
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                if (employerReleaseFragment == null) {
                    employerReleaseFragment = new EmployerReleaseFragment();
                    transaction.add(R.id.myFragment, employerReleaseFragment);
                } else {
                    transaction.show(employerReleaseFragment);
                }
                break;
            case R.id.rb_task:
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                if (employerTaskFragment == null){
                    employerTaskFragment = new EmployerTaskFragment();
                    transaction.add(R.id.myFragment,employerTaskFragment);
                } else {
                    transaction.show(employerTaskFragment);
                }
                break;
            case R.id.rb_mine:
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                if (employerMineFragment == null){
                    employerMineFragment = new EmployerMineFragment();
                    transaction.add(R.id.myFragment,employerMineFragment);
                } else {
                    transaction.show(employerMineFragment);
                }
                break;
            case R.id.full_task:
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                if (employerFullTaskFragment == null){
                    employerFullTaskFragment = new EmployerFullTaskFragment();
                    transaction.add(R.id.myFragment,employerFullTaskFragment);
                } else {
                    transaction.show(employerFullTaskFragment);
                }
                break;
            default:
                break;
        }
        transaction.commit();
    }

    /**
     * Delivered on the main thread, which fragment transactions and view changes require.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessageOne event) {
        if ("release".equals(event.getMsg())) {
            // Checking rbTask may itself run onCheckedChanged; the null check below then finds the
            // task fragment already created and only shows it, so one instance is kept either way.
            rbTask.setChecked(true);
            fm = getSupportFragmentManager();
            transaction = fm.beginTransaction();
            hideFragments(transaction);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            if (employerTaskFragment == null){
                employerTaskFragment = new EmployerTaskFragment();
                transaction.add(R.id.myFragment,employerTaskFragment);
            } else {
                transaction.show(employerTaskFragment);
            }
            transaction.commit();
        }
    }

    protected void registerEvent() {
        // EventBus throws when the same subscriber registers twice, so the check makes repeated
        // calls harmless.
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
        // Unregistering here stops events from reaching this activity once it is destroyed.
        unRegisterEvent();
    }
}
