/*
 * Connects the fragment's three view fields to views in the inflated layout, and clears them again
 * later. The constructor looks up each view by id in source and requires it to be present with the
 * expected type. unbind nulls the fields and drops the target, so a second call throws
 * IllegalStateException.
 */
package com.valtabex.qq.haolinghuowork.employers.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtabex.qq.haolinghuowork.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EmployerFullTaskFragment_ViewBinding implements Unbinder {
  private EmployerFullTaskFragment target;

  @UiThread
  public EmployerFullTaskFragment_ViewBinding(EmployerFullTaskFragment target, View source) {
    this.target = target;

    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.rvFullTask = Utils.findRequiredViewAsType(source, R.id.rv_full_task, "field 'rvFullTask'", RecyclerView.class);
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'smartLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmployerFullTaskFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call fail at the check above.
    this.target = null;

    target.llNoData = null;
    target.rvFullTask = null;
    target.smartLayout = null;
  }
}
