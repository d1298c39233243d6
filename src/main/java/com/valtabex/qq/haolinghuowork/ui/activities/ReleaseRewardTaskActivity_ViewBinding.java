/*
 * Binds ReleaseRewardTaskActivity to its layout in ButterKnife style: the constructor looks up
 * views by id under a root view, stores them in the activity's fields and attaches debounced click
 * listeners that all forward to target.onViewClicked. For each clickable view it also keeps its
 * own reference so unbind can detach the listener later. unbind clears the activity fields,
 * removes every listener and drops those references; it may run only once, since the cleared
 * target field marks the binding as released.
 */
package com.valtabex.qq.haolinghuowork.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.haolinghuowork.R;

public class ReleaseRewardTaskActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind treats null as "already cleared".
     */
    private ReleaseRewardTaskActivity target;
    /**
     * These nine references exist only so unbind can remove the click listeners; iv_back and
     * btn_release have no matching field on the activity.
     */
    private View tvSelectWorkPlaceView;
    private View tvSelectUserTimeView;
    private View tvSelectInfoExistTimeView;
    private View tvSelectRewardClassifyView;
    private View tvSelectGetPlaceView;
    private View tvSelectSongPlaceView;
    private View tvSelectWeightView;
    private View ivBackView;
    private View btnReleaseView;

    @UiThread
    public ReleaseRewardTaskActivity_ViewBinding(ReleaseRewardTaskActivity target) {
        // Searches the window's decor view, so it must run after the activity's content view has
        // been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReleaseRewardTaskActivity_ViewBinding(final ReleaseRewardTaskActivity target, View source) {
        this.target = target;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.edtInputName = Utils.findRequiredViewAsType(source, R.id.edt_input_name, "field 'edtInputName'", EditText.class);
        target.edtInputMoney = Utils.findRequiredViewAsType(source, R.id.edt_input_money, "field 'edtInputMoney'", EditText.class);
        target.tvPlatformMoney = Utils.findRequiredViewAsType(source, R.id.tv_platform_money, "field 'tvPlatformMoney'", TextView.class);
        // The view is fetched untyped first because the same object is assigned to the field,
        // stored for unbind and given a listener; castView then checks it is a TextView.
        View view = Utils.findRequiredView(source, R.id.tv_select_work_place, "field 'tvSelectWorkPlace' and method 'onViewClicked'");
        target.tvSelectWorkPlace = Utils.castView(view, R.id.tv_select_work_place, "field 'tvSelectWorkPlace'", TextView.class);
        this.tvSelectWorkPlaceView = view;
        // ButterKnife's debouncing listener ignores further clicks until the main thread
        // re-enables clicks, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on, so onViewClicked tells the buttons apart by id.
                target.onViewClicked(p0);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.tv_select_user_time, "field 'tvSelectUserTime' and method 'onViewClicked'");
        target.tvSelectUserTime = Utils.castView(view2, R.id.tv_select_user_time, "field 'tvSelectUserTime'", TextView.class);
        this.tvSelectUserTimeView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.tv_select_info_exist_time, "field 'tvSelectInfoExistTime' and method 'onViewClicked'");
        target.tvSelectInfoExistTime = Utils.castView(view3, R.id.tv_select_info_exist_time, "field 'tvSelectInfoExistTime'", TextView.class);
        this.tvSelectInfoExistTimeView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Input fields that take no clicks are bound by type alone and keep no separate reference.
        target.edtInputWorkContent = Utils.findRequiredViewAsType(source, R.id.edt_input_work_content, "field 'edtInputWorkContent'", EditText.class);
        View view4 = Utils.findRequiredView(source, R.id.tv_select_reward_classify, "field 'tvSelectRewardClassify' and method 'onViewClicked'");
        target.tvSelectRewardClassify = Utils.castView(view4, R.id.tv_select_reward_classify, "field 'tvSelectRewardClassify'", TextView.class);
        this.tvSelectRewardClassifyView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.edtInputContactPhone = Utils.findRequiredViewAsType(source, R.id.edt_input_contact_phone, "field 'edtInputContactPhone'", EditText.class);
        target.edtInputContactName = Utils.findRequiredViewAsType(source, R.id.edt_input_contact_name, "field 'edtInputContactName'", EditText.class);
        View view5 = Utils.findRequiredView(source, R.id.tv_select_get_place, "field 'tvSelectGetPlace' and method 'onViewClicked'");
        target.tvSelectGetPlace = Utils.castView(view5, R.id.tv_select_get_place, "field 'tvSelectGetPlace'", TextView.class);
        this.tvSelectGetPlaceView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view6 = Utils.findRequiredView(source, R.id.tv_select_song_place, "field 'tvSelectSongPlace' and method 'onViewClicked'");
        target.tvSelectSongPlace = Utils.castView(view6, R.id.tv_select_song_place, "field 'tvSelectSongPlace'", TextView.class);
        this.tvSelectSongPlaceView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Container layouts are bound only as fields, typed as LinearLayout; no listener is
        // attached.
        target.llPaotuiShow = Utils.findRequiredViewAsType(source, R.id.ll_paotui_show, "field 'llPaotuiShow'", LinearLayout.class);
        target.llAppointRelease = Utils.findRequiredViewAsType(source, R.id.ll_appoint_release, "field 'llAppointRelease'", LinearLayout.class);
        View view7 = Utils.findRequiredView(source, R.id.tv_select_weight, "field 'tvSelectWeight' and method 'onViewClicked'");
        target.tvSelectWeight = Utils.castView(view7, R.id.tv_select_weight, "field 'tvSelectWeight'", TextView.class);
        this.tvSelectWeightView = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlWorkPosition = Utils.findRequiredViewAsType(source, R.id.rl_work_position, "field 'rlWorkPosition'", RelativeLayout.class);
        // Bound as a plain View, so no type cast is checked.
        target.vWorkPosition = Utils.findRequiredView(source, R.id.v_work_position, "field 'vWorkPosition'");
        // This view and btn_release only get a click listener; their descriptions mention the
        // method because no field is bound.
        View view8 = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        this.ivBackView = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view9 = Utils.findRequiredView(source, R.id.btn_release, "method 'onViewClicked'");
        this.btnReleaseView = view9;
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Reverses the constructor: activity fields first, then each click listener and stored view
     * reference.
     */
    @Override
    @CallSuper
    public void unbind() {
        ReleaseRewardTaskActivity target = this.target;
        // A second unbind, or one after the binding was cleared, throws instead of failing on null
        // fields below.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields so this binding no longer counts as active.
        this.target = null;
        target.tvTitle = null;
        target.edtInputName = null;
        target.edtInputMoney = null;
        target.tvPlatformMoney = null;
        target.tvSelectWorkPlace = null;
        target.tvSelectUserTime = null;
        target.tvSelectInfoExistTime = null;
        target.edtInputWorkContent = null;
        target.tvSelectRewardClassify = null;
        target.edtInputContactPhone = null;
        target.edtInputContactName = null;
        target.tvSelectGetPlace = null;
        target.tvSelectSongPlace = null;
        target.llPaotuiShow = null;
        target.llAppointRelease = null;
        target.tvSelectWeight = null;
        target.rlWorkPosition = null;
        target.vWorkPosition = null;
        // Removing the listener drops the anonymous class that captured the activity, so the view
        // no longer holds a path back to it.
        this.tvSelectWorkPlaceView.setOnClickListener(null);
        this.tvSelectWorkPlaceView = null;
        this.tvSelectUserTimeView.setOnClickListener(null);
        this.tvSelectUserTimeView = null;
        this.tvSelectInfoExistTimeView.setOnClickListener(null);
        this.tvSelectInfoExistTimeView = null;
        this.tvSelectRewardClassifyView.setOnClickListener(null);
        this.tvSelectRewardClassifyView = null;
        this.tvSelectGetPlaceView.setOnClickListener(null);
        this.tvSelectGetPlaceView = null;
        this.tvSelectSongPlaceView.setOnClickListener(null);
        this.tvSelectSongPlaceView = null;
        this.tvSelectWeightView.setOnClickListener(null);
        this.tvSelectWeightView = null;
        this.ivBackView.setOnClickListener(null);
        this.ivBackView = null;
        this.btnReleaseView.setOnClickListener(null);
        this.btnReleaseView = null;
    }
}
