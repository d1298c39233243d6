/*
 * Performs the same steps as BaseActivity. onCreate registers the activity in AllActivitiesHolder,
 * sets the layout from getLayoutId, binds views and calls init, and onDestroy undoes the binding
 * and the registration.
 */
package com.valtabex.qq.haolinghuowork.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.valtabex.qq.haolinghuowork.constants.AllActivitiesHolder;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Activity基类：先取布局（子类可在getLayoutId里设置状态栏），设置布局后绑定ButterKnife，再调用init
 */
public abstract class BaseOneActivity extends AppCompatActivity {
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Added first, so finishAllAct can close this activity together with the others.
        AllActivitiesHolder.addAct(this);
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        init(savedInstanceState);
    }

    /**
     * 返回View（不是泛型），showAtLocation(findViewById(..), ..)在View和IBinder两个重载之间才不会有歧义
     */
    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    protected abstract int getLayoutId();

    protected abstract void init(Bundle savedInstanceState);

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Once removed, a later finishAllAct no longer reaches this activity.
        AllActivitiesHolder.removeAct(this);
    }
}
