/*
 * Binds a TeamJoinActivity's views to its fields with Butter Knife and sends clicks on five views
 * to its one onViewClicked handler, then undoes all of it in unbind. The two-argument constructor
 * finds each view by id under the source view, casts it to the field's type and stores it on the
 * target. For each clickable view it also keeps the View in a field of this binder, so unbind can
 * detach the listener later. The one-argument constructor searches the activity's whole window.
 * unbind works once; a second call throws.
 */
package com.valtabex.qq.haolinghuowork.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.ui.widgets.MyGridView;

/**
 * Holds the activity between construction and unbind; a null target means the bindings have
 * already been cleared.
 */
public class TeamJoinActivity_ViewBinding implements Unbinder {
  private TeamJoinActivity target;

  /**
   * Kept only so unbind can remove this view's click listener, because the matching field on the
   * target is nulled separately.
   */
  private View tvSelectClassifyView;

  private View tvSelectAddressView;

  private View tvLaborQualificationView;

  private View btnJoinView;

  /**
   * The back icon has no field on the target, so this reference is the only handle through which
   * its listener can be removed.
   */
  private View ivBackView;

  @UiThread
  public TeamJoinActivity_ViewBinding(TeamJoinActivity target) {
    // The decor view is the root of the activity window, so every view in the content layout can
    // be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamJoinActivity_ViewBinding(final TeamJoinActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not a TextView; the quoted
    // text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.edtInputTeamName = Utils.findRequiredViewAsType(source, R.id.edt_input_team_name, "field 'edtInputTeamName'", EditText.class);
    // A clickable view is found once as a plain View and then cast, so the same instance is stored
    // on the target and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_select_classify, "field 'tvSelectClassify' and method 'onViewClicked'");
    target.tvSelectClassify = Utils.castView(view, R.id.tv_select_classify, "field 'tvSelectClassify'", TextView.class);
    tvSelectClassifyView = view;
    // All five listeners call the same handler with the clicked view, so onViewClicked has to tell
    // the sources apart by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtTeamNum = Utils.findRequiredViewAsType(source, R.id.edt_team_num, "field 'edtTeamNum'", EditText.class);
    target.edtTeamPhone = Utils.findRequiredViewAsType(source, R.id.edt_team_phone, "field 'edtTeamPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_select_address, "field 'tvSelectAddress' and method 'onViewClicked'");
    target.tvSelectAddress = Utils.castView(view, R.id.tv_select_address, "field 'tvSelectAddress'", TextView.class);
    tvSelectAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtTeamDetailAddress = Utils.findRequiredViewAsType(source, R.id.edt_team_detail_address, "field 'edtTeamDetailAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_labor_qualification, "field 'tvLaborQualification' and method 'onViewClicked'");
    target.tvLaborQualification = Utils.castView(view, R.id.tv_labor_qualification, "field 'tvLaborQualification'", TextView.class);
    tvLaborQualificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtBusinessIntroduce = Utils.findRequiredViewAsType(source, R.id.edt_business_introduce, "field 'edtBusinessIntroduce'", EditText.class);
    target.edtBusinessRange = Utils.findRequiredViewAsType(source, R.id.edt_business_range, "field 'edtBusinessRange'", EditText.class);
    target.edtBusinessAdvantage = Utils.findRequiredViewAsType(source, R.id.edt_business_advantage, "field 'edtBusinessAdvantage'", EditText.class);
    target.edtServeArea = Utils.findRequiredViewAsType(source, R.id.edt_serve_area, "field 'edtServeArea'", EditText.class);
    target.edtAbility = Utils.findRequiredViewAsType(source, R.id.edt_ability, "field 'edtAbility'", EditText.class);
    target.gvTeamPic = Utils.findRequiredViewAsType(source, R.id.gv_team_pic, "field 'gvTeamPic'", MyGridView.class);
    view = Utils.findRequiredView(source, R.id.btn_join, "field 'btnJoin' and method 'onViewClicked'");
    target.btnJoin = Utils.castView(view, R.id.btn_join, "field 'btnJoin'", Button.class);
    btnJoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUpdateNum = Utils.findRequiredViewAsType(source, R.id.tv_update_num, "field 'tvUpdateNum'", TextView.class);
    // Only the click method is named here, so the view is looked up but never cast or stored on
    // the target.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied and nulled before anything else, so a repeated unbind finds null and
    // throws instead of clearing twice.
    TeamJoinActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.edtInputTeamName = null;
    target.tvSelectClassify = null;
    target.edtTeamNum = null;
    target.edtTeamPhone = null;
    target.tvSelectAddress = null;
    target.edtTeamDetailAddress = null;
    target.tvLaborQualification = null;
    target.edtBusinessIntroduce = null;
    target.edtBusinessRange = null;
    target.edtBusinessAdvantage = null;
    target.edtServeArea = null;
    target.edtAbility = null;
    target.gvTeamPic = null;
    target.btnJoin = null;
    target.tvUpdateNum = null;

    // The anonymous listeners capture the final target; removing them stops the views from keeping
    // the activity reachable after unbind.
    tvSelectClassifyView.setOnClickListener(null);
    tvSelectClassifyView = null;
    tvSelectAddressView.setOnClickListener(null);
    tvSelectAddressView = null;
    tvLaborQualificationView.setOnClickListener(null);
    tvLaborQualificationView = null;
    btnJoinView.setOnClickListener(null);
    btnJoinView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
