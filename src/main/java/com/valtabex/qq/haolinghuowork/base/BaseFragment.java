/*
 * Base fragment that inflates the subclass layout, binds its views and then hands the view to
 * initView; the views are unbound again when the fragment's view is destroyed.
 */
package com.valtabex.qq.haolinghuowork.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment基类：用initLayout的布局创建视图，绑定ButterKnife后调用initView
 */
public abstract class BaseFragment extends Fragment {
    protected Context mContext;
    private Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for subclasses and not cleared on detach.
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(initLayout(), container, false);
        unbinder = ButterKnife.bind(this, view);
        initView(view, savedInstanceState);
        return view;
    }

    public abstract int initLayout();

    public abstract void initView(View view, Bundle savedInstanceState);

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            // Unbinding nulls the bound view fields, so subclass callbacks arriving later must
            // check them for null.
            unbinder.unbind();
        }
    }
}
