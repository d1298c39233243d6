package com.valtabex.qq.haolinghuowork.employers.adapters;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.constants.MyApplication;
import com.valtabex.qq.haolinghuowork.employers.activities.HaveSignUserPersonalInfoActivity;
import com.valtabex.qq.haolinghuowork.employers.fragments.EmployerSingleOrderFragment;
import com.valtabex.qq.haolinghuowork.service.model.EmployerUserOrderBean;
import com.valtabex.qq.haolinghuowork.service.presenter.EmployerTaskAndOrderPresenter;
import com.valtabex.qq.haolinghuowork.ui.activities.EvaluationActivity;
import com.valtabex.qq.haolinghuowork.ui.widgets.CommonDialog;
import com.valtabex.qq.haolinghuowork.utils.GlideUtil;
import com.valtabex.qq.haolinghuowork.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EmployerHaveSignUserAdapter extends RecyclerView.Adapter<EmployerHaveSignUserAdapter.HaveSignViewHolder> implements View.OnClickListener {
    private List<EmployerUserOrderBean.DataBean.ListBean> mData;
    private Activity mContext;
    private LayoutInflater inflate;
    private RecyclerView mRecycleView;
    private OnItemClickListener clickListener;
    private int orderType;
    private GlideUtil glideUtil;
    private EmployerTaskAndOrderPresenter employerTaskAndOrderPresenter;
    private PopupWindow popLack;
    private PopupWindow popRefuse;
    private EmployerSingleOrderFragment employerSingleOrderFragment;

    public EmployerHaveSignUserAdapter(Activity context, int type, EmployerTaskAndOrderPresenter employerTaskAndOrderPresenter, EmployerSingleOrderFragment employerSingleOrderFragment) {
        mContext = context;
        orderType = type;
        this.employerTaskAndOrderPresenter = employerTaskAndOrderPresenter;
        this.employerSingleOrderFragment = employerSingleOrderFragment;
        inflate = LayoutInflater.from(context);
        glideUtil = new GlideUtil();
    }

    /**
     * The list is kept by reference and every row is rebound. Passing null leaves an empty list,
     * because getItemCount treats null as zero items.
     */
    public void setData(List<EmployerUserOrderBean.DataBean.ListBean> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecycleView = recyclerView;
    }

    @NonNull
    @Override
    public HaveSignViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;
        // The type must be 1 to 4. Any other value inflates no layout and leaves view null before
        // the click listener is set.
        switch (viewType) {
            case 1:
                view = inflate.inflate(R.layout.employer_item_order_confirm, parent, false);
                break;
            case 2:
                view = inflate.inflate(R.layout.employer_item_order_going, parent, false);
                break;
            case 3:
                view = inflate.inflate(R.layout.employer_item_order_evaluation, parent, false);
                break;
            case 4:
                view = inflate.inflate(R.layout.employer_item_order_done, parent, false);
                break;
        }
        HaveSignViewHolder haveSignViewHolder = new HaveSignViewHolder(view);
        // The item root reports clicks to this adapter's onClick. Inner views that get their own
        // listeners in onBindViewHolder handle their own taps instead.
        view.setOnClickListener(this);
        return haveSignViewHolder;
    }

    /**
     * Every row reports the same type, the orderType given to the constructor, so the whole list
     * shares one of the four layouts. Switching order type means a new adapter, not a mix of rows.
     */
    @Override
    public int getItemViewType(int position) {
        return orderType;
    }

    @Override
    public void onBindViewHolder(@NonNull HaveSignViewHolder holder, final int position) {
        switch (getItemViewType(position)) {
            case 1:
                ImageView civUserIconConfirm = (ImageView) holder.getView(R.id.civ_user_icon_confirm);
                final TextView tvUserNameConfirm = (TextView) holder.getView(R.id.tv_user_name_confirm);
                TextView tvTaskCodeConfirm = (TextView) holder.getView(R.id.tv_task_code_confirm);
                TextView tvStartTimeConfirm = (TextView) holder.getView(R.id.tv_start_time_confirm);
                TextView tvEndTimeConfirm = (TextView) holder.getView(R.id.tv_end_time_confirm);
                TextView tvWorkAddressConfirm = (TextView) holder.getView(R.id.tv_work_address_confirm);
                TextView tvWorkContentConfirm = (TextView) holder.getView(R.id.tv_work_content_confirm);
                TextView tvWorkMoneyConfirm = (TextView) holder.getView(R.id.tv_work_money_confirm);
                LinearLayout rlClickUserConfirm = (LinearLayout) holder.getView(R.id.ll_click_user_confirm);
                tvUserNameConfirm.setText(mData.get(position).getTitleName());
                tvTaskCodeConfirm.setText(mData.get(position).getOrderNo());
                tvWorkAddressConfirm.setText(mData.get(position).getAddress());
                tvWorkContentConfirm.setText(mData.get(position).getDescription());
                // Part type 3 is labelled per hour ("/时") and every other type per day ("/天"). For
                // example, a salary of 150 with part-type name N shows "150/天 | N". The same rule
                // is repeated in each of the four layouts.
                if (3 == mData.get(position).getPartType().getValue()) {
                    tvWorkMoneyConfirm.setText(mData.get(position).getSalary() + "/时 | " + mData.get(position).getPartType().getName());
                } else {
                    tvWorkMoneyConfirm.setText(mData.get(position).getSalary() + "/天 | " + mData.get(position).getPartType().getName());
                }
               glideUtil.attach(civUserIconConfirm).loadRectangleWithNull(mData.get(position).getHeadImage(),mContext);
                TextView tvRefuseConfirm = (TextView) holder.getView(R.id.tv_refuse_confirm);
                TextView tvConfirmUser = (TextView) holder.getView(R.id.tv_confirm_user);
                rlClickUserConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, HaveSignUserPersonalInfoActivity.class);
                        // The order id is passed under the key "id". The same extra is used from
                        // all four layouts.
                        intent.putExtra("id", mData.get(position).getId());
                        mContext.startActivity(intent);
                    }
                });
                tvConfirmUser.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new CommonDialog.Builder(mContext).setCanceledOnTouchOutside(false)
                                .setTitle("友情提示").setMessage("请您先确认用户是否符合您的用工要求，一旦确认以后就不能再拒绝用户！")
                                .setPositiveButton("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                       // Action 1 confirms the user, with an empty reason. The
                                       // dialog exists because, as its text says, a confirmed user
                                       // can no longer be refused.
                                       employerTaskAndOrderPresenter.employerConfirmOrRefuseUser(mData.get(position).getId(),1,"");
                                    }
                                }).setNegativeButton("取消", null).show();

                    }
                });

                tvRefuseConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Refusing goes through the reason popup with action 3, the same presenter
                        // call that confirmation uses with 1.
                        popRefuseOrders(mData.get(position).getId(),3);
                    }
                });
                break;
            case 2:
                ImageView civUserIconGoing = (ImageView) holder.getView(R.id.civ_user_icon_going);
                TextView tvUserNameGoing = (TextView) holder.getView(R.id.tv_user_name_going);
                TextView tvOrderStatusGoing = (TextView) holder.getView(R.id.tv_order_status_going);
                TextView tvTaskCodeGoing = (TextView) holder.getView(R.id.tv_task_code_going);
                TextView tvStartTimeGoing = (TextView) holder.getView(R.id.tv_start_time_going);
                TextView tvEndTimeGoing = (TextView) holder.getView(R.id.tv_end_time_going);
                TextView tvWorkDayNumGoing = (TextView) holder.getView(R.id.tv_work_day_num_going);
                TextView tvWorkAddressGoing = (TextView) holder.getView(R.id.tv_work_address_going);
                TextView tvWorkContentGoing = (TextView) holder.getView(R.id.tv_work_content_going);
                TextView tvWorkMoneyGoing = (TextView) holder.getView(R.id.tv_work_money_going);
                LinearLayout rlClickUserGoing = (LinearLayout) holder.getView(R.id.ll_click_user_going);
                tvUserNameGoing.setText(mData.get(position).getTitleName());
                tvTaskCodeGoing.setText(mData.get(position).getOrderNo());
                tvWorkAddressGoing.setText(mData.get(position).getAddress());
                tvWorkContentGoing.setText(mData.get(position).getDescription());
                tvOrderStatusGoing.setText(mData.get(position).getSignStatus().getEmployerName());
                // The day counter shows only for non-hourly work. A workDay of 3 shows "第3天".
                // Hourly rows hide it.
                if (3 == mData.get(position).getPartType().getValue()) {
                    tvWorkDayNumGoing.setVisibility(View.GONE);
                    tvWorkMoneyGoing.setText(mData.get(position).getSalary() + "/时 | " + mData.get(position).getPartType().getName());
                } else {
                    tvWorkDayNumGoing.setVisibility(View.VISIBLE);
                    tvWorkDayNumGoing.setText("第" + mData.get(position).getWorkDay() + "天");
                    tvWorkMoneyGoing.setText(mData.get(position).getSalary() + "/天 | " + mData.get(position).getPartType().getName());
                }
                glideUtil.attach(civUserIconGoing).loadRectangleWithNull(mData.get(position).getHeadImage(),mContext);
                rlClickUserGoing.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, HaveSignUserPersonalInfoActivity.class);
                        intent.putExtra("id", mData.get(position).getId());
                        mContext.startActivity(intent);
                    }
                });

                TextView tvLackOfWorkGoing = (TextView) holder.getView(R.id.tv_lack_of_work_going);
                TextView tvGoingConfirmSign = (TextView) holder.getView(R.id.tv_going_confirm_sign);
                // Sign status picks the button text and background. Statuses 1, 3 and 5 get the
                // gray shape and only show a toast when tapped. Statuses 2 and 4 get the active
                // shape and call the presenter. Status 6 hides both buttons.
                if (mData.get(position).getSignStatus().getValue() == 1) {
                    tvGoingConfirmSign.setText("确认签到");
                    tvGoingConfirmSign.setVisibility(View.VISIBLE);
                    tvGoingConfirmSign.setBackgroundResource(R.drawable.shape_sign_gray);
                }else if (mData.get(position).getSignStatus().getValue() == 2){
                    tvGoingConfirmSign.setText("确认签到");
                    tvGoingConfirmSign.setVisibility(View.VISIBLE);
                    tvGoingConfirmSign.setBackgroundResource(R.drawable.shape_order_sign);
                }else if (mData.get(position).getSignStatus().getValue() == 3){
                    tvGoingConfirmSign.setText("确认结算");
                    tvGoingConfirmSign.setVisibility(View.VISIBLE);
                    tvGoingConfirmSign.setBackgroundResource(R.drawable.shape_sign_gray);
                }else if (mData.get(position).getSignStatus().getValue() == 4){
                    tvGoingConfirmSign.setText("确认结算");
                    tvGoingConfirmSign.setVisibility(View.VISIBLE);
                    tvGoingConfirmSign.setBackgroundResource(R.drawable.shape_order_sign);
                }else if (mData.get(position).getSignStatus().getValue() == 5){
                    tvGoingConfirmSign.setText("确认签到");
                    tvGoingConfirmSign.setVisibility(View.VISIBLE);
                    tvGoingConfirmSign.setBackgroundResource(R.drawable.shape_sign_gray);
                }else if (mData.get(position).getSignStatus().getValue() == 6){
                    tvGoingConfirmSign.setVisibility(View.GONE);
                    tvLackOfWorkGoing.setVisibility(View.GONE);
                }
                tvGoingConfirmSign.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This click branching must stay in step with the display branches above.
                        // Status 2 sends action 1 and status 4 sends action 3. Status 6, or any
                        // other value, does nothing.
                        if (mData.get(position).getSignStatus().getValue() == 1){
                            ToastUtil.showToast("等待用户签到！");
                        } else if (mData.get(position).getSignStatus().getValue() == 2){
                            employerTaskAndOrderPresenter.employerConfirmSignOrSettlement(mData.get(position).getId(),1);
                        } else if (mData.get(position).getSignStatus().getValue() == 3){
                            ToastUtil.showToast("等待用户签退！");
                        } else if (mData.get(position).getSignStatus().getValue() == 4){
                            employerTaskAndOrderPresenter.employerConfirmSignOrSettlement(mData.get(position).getId(),3);
                        } else if (mData.get(position).getSignStatus().getValue() == 5){
                            ToastUtil.showToast("等待用户下一天签到！");
                        }
                    }
                });

                // This check runs after the sign-status block, so it sets the absence button's
                // visibility for every status, including 6. The button shows only when the absence
                // status is 2.
                if (mData.get(position).getAbsenceStatus().getValue() == 2) {
                    tvLackOfWorkGoing.setVisibility(View.VISIBLE);
                } else {
                    tvLackOfWorkGoing.setVisibility(View.GONE);
                }
                tvLackOfWorkGoing.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popLackOfWork(mData.get(position).getId(), mData.get(position).getTitleName(), mData.get(position).getAbsenceDay(), mData.get(position).getAbsenceReason());
                    }
                });
                break;
            case 3:
                ImageView civUserIconEvaluation = (ImageView) holder.getView(R.id.civ_user_icon_evaluation);
                TextView tvUserNameEvaluation = (TextView) holder.getView(R.id.tv_user_name_evaluation);
                TextView tvOrderStatusEvaluation = (TextView) holder.getView(R.id.tv_order_status_evaluation);
                TextView tvTaskCodeEvaluation = (TextView) holder.getView(R.id.tv_task_code_evaluation);
                TextView tvStartTimeEvaluation = (TextView) holder.getView(R.id.tv_start_time_evaluation);
                TextView tvEndTimeEvaluation = (TextView) holder.getView(R.id.tv_end_time_evaluation);
                TextView tvWorkAddressEvaluation = (TextView) holder.getView(R.id.tv_work_address_evaluation);
                TextView tvWorkContentEvaluation = (TextView) holder.getView(R.id.tv_work_content_evaluation);
                TextView tvWorkMoneyEvaluation = (TextView) holder.getView(R.id.tv_work_money_evaluation);
                LinearLayout rlClickUserEvaluation = (LinearLayout) holder.getView(R.id.ll_click_user_evaluation);
                tvUserNameEvaluation.setText(mData.get(position).getTitleName());
                tvTaskCodeEvaluation.setText(mData.get(position).getOrderNo());
                tvWorkAddressEvaluation.setText(mData.get(position).getAddress());
                tvWorkContentEvaluation.setText(mData.get(position).getDescription());
                if (3 == mData.get(position).getPartType().getValue()) {
                    tvWorkMoneyEvaluation.setText(mData.get(position).getSalary() + "/时 | " + mData.get(position).getPartType().getName());
                } else {
                    tvWorkMoneyEvaluation.setText(mData.get(position).getSalary() + "/天 | " + mData.get(position).getPartType().getName());
                }
                glideUtil.attach(civUserIconEvaluation).loadRectangleWithNull(mData.get(position).getHeadImage(),mContext);
                TextView tvGoToEvaluation = (TextView) holder.getView(R.id.tv_go_to_evaluation);
                tvGoToEvaluation.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, EvaluationActivity.class);
                        intent.putExtra("type", 2);
                        intent.putExtra("orderId", mData.get(position).getId());
                       // The activity is started from the fragment, not mContext, so the result
                       // for request code 14 arrives at the fragment's onActivityResult. Type 2 is
                       // passed to the evaluation screen together with the order id.
                       employerSingleOrderFragment.startActivityForResult(intent, 14);
                    }
                });
                rlClickUserEvaluation.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, HaveSignUserPersonalInfoActivity.class);
                        intent.putExtra("id", mData.get(position).getId());
                        mContext.startActivity(intent);
                    }
                });
                break;
            case 4:
                ImageView civUserIconDone = (ImageView) holder.getView(R.id.civ_user_icon_done);
                TextView tvUserNameDone = (TextView) holder.getView(R.id.tv_user_name_done);
                TextView tvOrderStatusDone = (TextView) holder.getView(R.id.tv_order_status_done);
                TextView tvTaskCodeDone = (TextView) holder.getView(R.id.tv_task_code_done);
                TextView tvStartTimeDone = (TextView) holder.getView(R.id.tv_start_time_done);
                TextView tvEndTimeDone = (TextView) holder.getView(R.id.tv_end_time_done);
                TextView tvWorkAddressDone = (TextView) holder.getView(R.id.tv_work_address_done);
                TextView tvWorkContentDone = (TextView) holder.getView(R.id.tv_work_content_done);
                TextView tvWorkMoneyDone = (TextView) holder.getView(R.id.tv_work_money_done);
                LinearLayout rlClickUserDone = (LinearLayout) holder.getView(R.id.ll_click_user_done);
                rlClickUserDone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, HaveSignUserPersonalInfoActivity.class);
                        intent.putExtra("id", mData.get(position).getId());
                        mContext.startActivity(intent);
                    }
                });
                tvUserNameDone.setText(mData.get(position).getTitleName());
                tvTaskCodeDone.setText(mData.get(position).getOrderNo());
                tvWorkAddressDone.setText(mData.get(position).getAddress());
                tvWorkContentDone.setText(mData.get(position).getDescription());
                if (3 == mData.get(position).getPartType().getValue()) {
                    tvWorkMoneyDone.setText(mData.get(position).getSalary() + "/时 | " + mData.get(position).getPartType().getName());
                } else {
                    tvWorkMoneyDone.setText(mData.get(position).getSalary() + "/天 | " + mData.get(position).getPartType().getName());
                }
                glideUtil.attach(civUserIconDone).loadRectangleWithNull(mData.get(position).getHeadImage(),mContext);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // The null check makes the adapter usable before setData has been called.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public void onClick(View v) {
        // This relies on mRecycleView, which is set only in onAttachedToRecyclerView. If the view
        // is no longer laid out in the list, RecyclerView returns NO_POSITION (-1), and that value
        // is passed on unchanged.
        int childAdapterPosition = mRecycleView.getChildAdapterPosition(v);
        if (null != clickListener) {
            clickListener.setItemClickListener(childAdapterPosition);
            Log.i("TAG", "onClick: " + childAdapterPosition);
        }

    }

    public void setClickListener(OnItemClickListener listener) {
        this.clickListener = listener;
    }


    /**
     * Caches findViewById results per holder, so a recycled row looks up each id only once.
     */
    public class HaveSignViewHolder extends RecyclerView.ViewHolder {
        private Map<Integer, View> mAllViews = new HashMap<>();

        public HaveSignViewHolder(View itemView) {
            super(itemView);
        }

        public View getView(int viewId) {
            View view = null;
            // containsKey is used rather than a null check, so an id missing from the layout is
            // cached as null and not searched for again.
            if (mAllViews.containsKey(viewId)) {
                view = mAllViews.get(viewId);
            } else {
                view = itemView.findViewById(viewId);
                mAllViews.put(viewId, view);
            }
            return view;
        }
    }

    public interface OnItemClickListener {
        void setItemClickListener(int position);
    }

    /**
     * Each call builds a new popup and replaces popLack. The button handlers dismiss whatever
     * popLack holds at the time they are clicked.
     */
    public void popLackOfWork(final int orderId, String absenceName, int absenceDay, String absenceReason) {
        popLack = new PopupWindow();
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_lack_of_work, null);

        Button btnNeed = (Button) view.findViewById(R.id.btn_need);
        TextView tvNotNeed = (TextView) view.findViewById(R.id.tv_not_need);
        TextView tvPromptContent = (TextView) view.findViewById(R.id.tv_prompt_content);

        TextView tvLackWorkReason = (TextView) view.findViewById(R.id.tv_lack_work_reason);
        TextView tvLackWorkDay = (TextView) view.findViewById(R.id.tv_lack_work_day);
        TextView tvLackWorkName = (TextView) view.findViewById(R.id.tv_lack_work_name);
        tvLackWorkName.setText(absenceName);
        // absenceDay is shown with a day suffix, so 2 shows "2天".
        tvLackWorkDay.setText(absenceDay + "天");
        tvLackWorkReason.setText(absenceReason);

        // "Not needed" sends 1 and "need" sends 2 for the same order. Both close the popup, and
        // the dismiss listener then restores the window brightness.
        tvNotNeed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                employerTaskAndOrderPresenter.employerLackWorkConfirm(orderId, 1);
                popLack.dismiss();
            }
        });

        btnNeed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                employerTaskAndOrderPresenter.employerLackWorkConfirm(orderId, 2);
                popLack.dismiss();
            }
        });


        popLack.setContentView(view);
        popLack.setWidth(MyApplication.getPxFromDp(310));
        popLack.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A non-null background, together with the focusable and outside-touchable settings, lets
        // a tap outside or the back key dismiss the popup. This is how the platform handles
        // PopupWindow dismissal.
        popLack.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popLack.setTouchable(true);
        popLack.setOutsideTouchable(true);
        popLack.setAnimationStyle(R.style.style_down_to_up_animation);
        // The whole activity window is dimmed to 30% opacity while the popup is open. Every way of
        // dismissing it, including outside taps, goes through poponDismissListener, which sets the
        // opacity back to 1.
        backgroundAlpha(0.3f);
        popLack.setFocusable(true);
        // The anchor view rl_employer_order must exist in the layout of the activity passed to the
        // constructor. The popup is centred on the screen with no offset.
        popLack.showAtLocation((View) mContext.findViewById(R.id.rl_employer_order), Gravity.CENTER, 0, 0);
        // The listener is registered after the popup is shown. That is in time, because nothing
        // can dismiss the popup before this line runs.
        popLack.setOnDismissListener(new poponDismissListener());
    }

    /**
     * type is the action code forwarded to employerConfirmOrRefuseUser, and the only caller passes
     * 3. The popup is built the same way as popLackOfWork and uses the same dimming.
     */
    public void popRefuseOrders(final int id, final int type) {
        popRefuse = new PopupWindow();
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_employer_refuse_order, null);

        final EditText inputReason = (EditText) view.findViewById(R.id.edt_input_reason);
        Button btnConfirm = (Button) view.findViewById(R.id.btn_confirm);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popRefuse.dismiss();
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String reason = inputReason.getText().toString();
                // Only an exactly empty string is rejected. Text that is only spaces is sent as
                // the reason.
                if ("".equals(reason)) {
                    ToastUtil.showToast("请先输入拒绝原因");
                } else {
                    employerTaskAndOrderPresenter.employerConfirmOrRefuseUser(id, type, reason);
                    // The popup is dismissed only after the request has been handed to the
                    // presenter. An empty reason keeps it open.
                    popRefuse.dismiss();
                }
            }
        });
        popRefuse.setContentView(view);
        popRefuse.setWidth(MyApplication.getPxFromDp(310));
        popRefuse.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popRefuse.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popRefuse.setTouchable(true);
        popRefuse.setOutsideTouchable(true);
        popRefuse.setAnimationStyle(R.style.style_down_to_up_animation);
        backgroundAlpha(0.3f);
        popRefuse.setFocusable(true);
        popRefuse.showAtLocation((View) mContext.findViewById(R.id.rl_employer_order), Gravity.CENTER, 0, 0);
        popRefuse.setOnDismissListener(new poponDismissListener());
    }

    /**
     * This changes the alpha of the activity's own window, so it dims everything behind the popup,
     * not just this list.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        mContext.getWindow().setAttributes(lp);
    }

    /**
     * Shared by both popups to undo the 0.3 dimming whenever either one closes.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }
}
