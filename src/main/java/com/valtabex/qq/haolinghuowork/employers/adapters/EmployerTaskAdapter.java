/*
 * Shows an employer's published tasks as RecyclerView rows, each with status, pay, head counts,
 * action buttons and a countdown to the task's start. setData stores the tasks and builds a
 * parallel list of TimeBean countdowns, one per task, which onBindViewHolder hands to each holder
 * along with its position. Holders register as observers of the shared ICountDownCenter. When it
 * notifies them with a Center.PositionFL range, the holders bound inside that range redraw their
 * countdown through bindCountView, which asks the static SmartRefreshLayout to refresh when the
 * remaining time is in (-2, 0]. Cancel buttons open a popup whose confirm button calls the
 * presenter's cancelTask.
 */
package com.valtabex.qq.haolinghuowork.employers.adapters;

import android.app.Activity;
import android.content.Intent;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.constants.MyApplication;
import com.valtabex.qq.haolinghuowork.employers.activities.EmployerTaskDetailActivity;
import com.valtabex.qq.haolinghuowork.employers.activities.HaveSignUserOrderActivity;
import com.valtabex.qq.haolinghuowork.employers.fragments.EmployerTaskFragment;
import com.valtabex.qq.haolinghuowork.service.model.EmployerTaskBean;
import com.valtabex.qq.haolinghuowork.service.model.TimeBean;
import com.valtabex.qq.haolinghuowork.service.presenter.EmployerTaskAndOrderPresenter;
import com.valtabex.qq.haolinghuowork.ui.activities.PayCheckStandActivity;
import com.valtabex.qq.haolinghuowork.utils.Center;
import com.valtabex.qq.haolinghuowork.utils.ICountDownCenter;
import com.valtabex.qq.haolinghuowork.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class EmployerTaskAdapter extends RecyclerView.Adapter<EmployerTaskAdapter.EmployerViewHolder> {
    private EmployerTaskAndOrderPresenter taskAndOrderPresenter;
    private Activity mContext;
    private PopupWindow popCancel;
    private EmployerTaskFragment employerTaskFragment;
    /**
     * Static, so it is shared by every adapter instance and replaced by each constructor call. The
     * static bindCountView reads it to trigger a list refresh.
     */
    private static SmartRefreshLayout smartLayout;
    private ICountDownCenter countDownCenter;
    private List<EmployerTaskBean.DataBean.ListBean> mData;
    /**
     * One countdown per task, index-aligned with mData. onBindViewHolder reads it by adapter
     * position, so it must hold at least as many entries as mData.
     */
    private ArrayList<TimeBean> list=new ArrayList<>();
    public EmployerTaskAdapter(Activity activity, EmployerTaskAndOrderPresenter presenter, ICountDownCenter countDownCenter, SmartRefreshLayout smartLayout, EmployerTaskFragment fragment) {
        this.mContext = activity;
        this.taskAndOrderPresenter = presenter;
        this.countDownCenter = countDownCenter;
        EmployerTaskAdapter.smartLayout = smartLayout;
        this.employerTaskFragment = fragment;
    }
    /**
     * Rebuilds the countdowns from scratch. Each TimeBean gets the task's start stamp minus
     * System.currentTimeMillis(), in milliseconds, so a task starting 90 seconds from now gives
     * 90000. A null datas throws NullPointerException at size().
     */
    public void setData(List<EmployerTaskBean.DataBean.ListBean> datas) {
        this.mData = datas;
        list.clear();
        for(int i=0;i<datas.size();i++){
            list.add(new TimeBean(datas.get(i).getStartDateStamp()-System.currentTimeMillis()));
        }
        notifyDataSetChanged();
    }

    /**
     * Drops the first i countdowns from list, then tells the countdown center and the RecyclerView
     * to refresh. If i exceeds the size of list, remove(0) throws IndexOutOfBoundsException part
     * way through.
     */
    public void removeFloor(int i) {
        for (int j = 0; j < i; j++) {
            list.remove(0);
        }
        countDownCenter.notifyAdapter();
        notifyDataSetChanged();
    }
    /**
     * Returns the item count as the view type, so all rows of one data set share a single type.
     * onCreateViewHolder does not read viewType.
     */
    @Override
    public int getItemViewType(int position) {
        return mData.size();
    }


    /**
     * Inflates a row, registers the new holder with the countdown center and calls startCountdown
     * for each holder created. Registration happens before any bind, while lastBindPosition is
     * still -1.
     */
    @NonNull
    @Override
    public EmployerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_employer_task, parent, false);
        EmployerViewHolder viewHolder = new EmployerViewHolder(view);
        countDownCenter.addObserver(viewHolder);
        countDownCenter.startCountdown();
        return viewHolder;
    }

    /**
     * Fills the row at position from mData, wires its click handlers and attaches the countdown.
     * Every listener captures the position given at bind time.
     */
    @Override
    public void onBindViewHolder(@NonNull final EmployerViewHolder holder, final int position) {
        holder.tvTaskStatus.setText(mData.get(position).getOrderStatusStr());
        holder.tvSettlementType.setText(mData.get(position).getSettlementType().getName());
        // A part type value of 3 labels the salary per hour; any other value labels it per day.
        if (mData.get(position).getPartType().getValue() == 3) {
            holder.tvTaskSalary.setText(mData.get(position).getSalary() + "/小时");
        } else {
            holder.tvTaskSalary.setText(mData.get(position).getSalary() + "/天");
        }

        holder.tvJobName.setText(mData.get(position).getJobName());
        holder.tvWorkerNum.setText(mData.get(position).getRequireNum() + "人");
        holder.tvWorkAddress.setText(mData.get(position).getAddress().toString());
        // Both branches keep the requirement row visible. A null requirement shows placeholder
        // text instead of the value.
        if (mData.get(position).getRequire() == null) {
            holder.rlWorkRequire.setVisibility(View.VISIBLE);
            holder.tvWorkRequire.setText("暂无");
        } else {
            holder.rlWorkRequire.setVisibility(View.VISIBLE);
            holder.tvWorkRequire.setText(String.valueOf(mData.get(position).getRequire()));
        }
        holder.useWorkerNum.setText(mData.get(position).getBrowseNum() + "人");
        holder.tvRemainNum.setText(mData.get(position).getHourNum() + "人");
        holder.tvHaveSignNum.setText("已报名" + mData.get(position).getEnrollNum() + "人");
        holder.llClickDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, EmployerTaskDetailActivity.class);
                // The detail and sign-up screens both start for result through the fragment with
                // request code 110, so the fragment receives their results.
                intent.putExtra("taskId", mData.get(position).getId());
                employerTaskFragment.startActivityForResult(intent, 110);
            }
        });
        holder.tvHaveSignNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, HaveSignUserOrderActivity.class);
                intent.putExtra("taskId", mData.get(position).getId());
                employerTaskFragment.startActivityForResult(intent, 110);

            }
        });
        if (mData.get(position).getCancelType() == 4) {//任务取消了
            holder.btnCancelTask.setVisibility(View.GONE);
            holder.rlPay.setVisibility(View.GONE);
            holder.tvDown.setVisibility(View.GONE);
            holder.tvCountDownTime.setVisibility(View.GONE);
        } else {
            if (mData.get(position).getOrderStatus().getValue() == 1) {//待支付
                holder.btnCancelTask.setVisibility(View.GONE);
                holder.rlPay.setVisibility(View.VISIBLE);
                holder.rlPeopleNum.setVisibility(View.GONE);
                holder.tvDown.setVisibility(View.GONE);
                holder.tvCountDownTime.setVisibility(View.GONE);
            } else {

                holder.rlPay.setVisibility(View.GONE);
                holder.btnCancelTask.setVisibility(View.VISIBLE);
                holder.rlPeopleNum.setVisibility(View.VISIBLE);
                holder.tvDown.setVisibility(View.VISIBLE);
                holder.tvCountDownTime.setVisibility(View.VISIBLE);
            }

        }

        // Overrides the countdown visibility set above: both views stay visible only when the
        // start time is still ahead and the order status is not 1. For example, a task that
        // started a minute ago (l = -60000) hides both, whatever its status.
        long l = mData.get(position).getStartDateStamp() - System.currentTimeMillis();
        if (l > 0) {
            holder.tvDown.setVisibility(View.VISIBLE);
            holder.tvCountDownTime.setVisibility(View.VISIBLE);
            if(mData.get(position).getOrderStatus().getValue() == 1){
                holder.tvDown.setVisibility(View.GONE);
                holder.tvCountDownTime.setVisibility(View.GONE);
            }
        } else {
            holder.tvDown.setVisibility(View.GONE);
            holder.tvCountDownTime.setVisibility(View.GONE);
        }

        holder.btnCancelTask.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The cancel type picks the popup variant. Types 1 and 2 pass no message, type 3
                // passes a warning text shown in the popup, and any other type does nothing.
                if (mData.get(position).getCancelType() == 1) {
                    popCancelOrders(1, "", mData.get(position).getId());
                } else if (mData.get(position).getCancelType() == 2) {
                    popCancelOrders(2, "", mData.get(position).getId());
                } else if (mData.get(position).getCancelType() == 3) {
                    String str = "因为您已经确认了用户的报名，您现在取消，平台会扣除全部的管理费用。并且扣除一定比例的信用值，请谨慎取消。";
                    popCancelOrders(3, str, mData.get(position).getId());
                }

            }
        });
        // Cancelling from the payment row always uses popup type 1.
        holder.btnPayCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popCancelOrders(1,"", mData.get(position).getId());

            }
        });
        holder.btnToPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the checkout screen with the task id, the pay amount and type 1, again
                // with request code 110.
                Intent intent = new Intent(mContext, PayCheckStandActivity.class);
                intent.putExtra("taskId", mData.get(position).getId());
                intent.putExtra("payMoney", mData.get(position).getPayPrice());
                intent.putExtra("type", 1);
                employerTaskFragment.startActivityForResult(intent, 110);

            }
        });
        // Records the bound position and countdown so that later update calls from the center can
        // tell whether this holder is in range and what to draw. A recycled holder gets both
        // overwritten here.
        holder.lastBindPosition = position;
        holder.timeBean = list.get(position);
        //这里直接传入倒计时类，方便后面扫描开启关闭
        if (mData.get(position).getCancelType() != 4) {
            bindCountView(holder.tvCountDownTime, holder.timeBean);
            // containHolder keeps a holder from being registered twice, since onCreateViewHolder
            // already added it.
            if(!countDownCenter.containHolder(holder)){
                countDownCenter.addObserver(holder);
            }
        }

    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Treats getRainTime as whole seconds: 3725 gives hour 1, min 2, second 5, shown as "1时 : 2分 :
     * 5秒". A null timeBean leaves the text unchanged.
     */
    private static void bindCountView(TextView tv, TimeBean timeBean) {
        if (timeBean != null) {
            // When the remaining time is in (-2, 0], the shared layout refreshes and the text
            // keeps its previous value. Values of -2 or less fall through to the formatting
            // branch.
            if (timeBean.getRainTime() <= 0 && timeBean.getRainTime() >-2) {
                Log.i("time",timeBean.getRainTime()+"");
                smartLayout.autoRefresh();//倒计时结束时刷新列表
            } else {
                long hour = timeBean.getRainTime() / 3600;
                long min = (timeBean.getRainTime() - hour * 3600) / 60;
                long second = timeBean.getRainTime() - hour * 3600 - min * 60;
                tv.setText(hour + "时 : " + min + "分 : " + second + "秒");
            }
        }

    }

    /**
     * 取消订单 type==1是刚开始发布的，type==2是已经完成了保证金支付的，即已经报名了，
     * type==3是确认了人之后的
     */

    public void popCancelOrders(final int type, String content, final int taskId) {
        // Builds a new popup on every call and stores it in popCancel, which the listeners below
        // use to dismiss it. An earlier popup is no longer reachable through this field.
        popCancel = new PopupWindow();
        View convertView = LayoutInflater.from(mContext).inflate(R.layout.pop_employer_cancel_order, null);
        ImageView ivEmployerCancel = (ImageView) convertView.findViewById(R.id.iv_employer_cancel);
        TextView tvPromptTitle = (TextView) convertView.findViewById(R.id.tv_prompt_title);
        TextView tvPromptContent = (TextView) convertView.findViewById(R.id.tv_prompt_content);
        final EditText inputReason = (EditText) convertView.findViewById(R.id.edt_input_reason);
        Button btnConfirm = (Button) convertView.findViewById(R.id.btn_confirm);
        TextView tvCancel = (TextView) convertView.findViewById(R.id.tv_cancel);
        // Type 1 shows only a title and type 2 adds a reason input. Type 3 shows the icon and the
        // content text and does not change the title's visibility or text.
        if (type == 1) {//未报名
            tvPromptTitle.setVisibility(View.VISIBLE);
            ivEmployerCancel.setVisibility(View.GONE);
            tvPromptContent.setVisibility(View.GONE);
            inputReason.setVisibility(View.GONE);
            tvPromptTitle.setText("您是否确认取消该任务？");
        } else if (type == 2) {//已经报名
            tvPromptTitle.setVisibility(View.VISIBLE);
            tvPromptContent.setVisibility(View.GONE);
            inputReason.setVisibility(View.VISIBLE);
            ivEmployerCancel.setVisibility(View.GONE);
            tvPromptTitle.setText("友情提示");
        } else if (type == 3) {//确认人之后
            ivEmployerCancel.setVisibility(View.VISIBLE);
            tvPromptContent.setVisibility(View.VISIBLE);
            inputReason.setVisibility(View.GONE);
            tvPromptContent.setText(content);
        }
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popCancel.dismiss();
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before validating. With type 2 and an empty reason, the popup closes,
                // a toast asks for a reason and no cancel request is sent.
                popCancel.dismiss();
                if (type == 1) {
                    // Every type passes 2 as the last argument to cancelTask, and only type 2
                    // sends a reason.
                    taskAndOrderPresenter.cancelTask("", taskId,2);
                } else if (type == 2) {
                    String str = inputReason.getText().toString();
                    if ("".equals(str)) {
                        ToastUtil.showToast("请输入您的取消原因！");
                    } else {
                        taskAndOrderPresenter.cancelTask(str, taskId,2);
                    }

                } else if (type == 3) {
                    taskAndOrderPresenter.cancelTask("", taskId,2);
                }
            }
        });
        popCancel.setContentView(convertView);
        popCancel.setWidth(MyApplication.getPxFromDp(310f));
        popCancel.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // With a background drawable set, setOutsideTouchable lets a touch outside the popup close
        // it.
        popCancel.setBackgroundDrawable(new ColorDrawable(0));
        popCancel.setTouchable(true);
        popCancel.setOutsideTouchable(true);
        popCancel.setAnimationStyle(R.style.style_down_to_up_animation);
        // Dims the activity window before the popup shows. The dismiss listener set below restores
        // full opacity, so every way of closing the popup undoes the dimming.
        backgroundAlpha(0.3f);
        popCancel.setFocusable(true);
        // Anchors on the view found in the activity by R.id.ll_employer_task, so the host
        // activity's layout must contain that id.
        popCancel.showAtLocation((View) mContext.findViewById(R.id.ll_employer_task), Gravity.CENTER, 0, 0);
        popCancel.setOnDismissListener(new poponDismissListener());
    }

    /**
     * Sets the alpha of the whole activity window: 0.3 while a popup is open and 1 once it closes.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        mContext.getWindow().setAttributes(lp);
    }

    //弹窗关闭时将背景透明度改回来
    class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }

    /**
     * Row holder that is also a java.util.Observer of the countdown center. It keeps its last
     * bound position and countdown so that update can redraw without a rebind.
     */
    public class EmployerViewHolder extends RecyclerView.ViewHolder implements Observer {
        @BindView(R.id.tv_worker_num)
        TextView tvWorkerNum;
        @BindView(R.id.tv_work_address)
        TextView tvWorkAddress;
        @BindView(R.id.tv_down)
        TextView tvDown;
        @BindView(R.id.ll_click_detail)
        LinearLayout llClickDetail;
        @BindView(R.id.tv_task_status)
        TextView tvTaskStatus;
        @BindView(R.id.tv_settlement_type)
        TextView tvSettlementType;
        @BindView(R.id.tv_task_salary)
        TextView tvTaskSalary;
        @BindView(R.id.tv_work_require)
        TextView tvWorkRequire;
        @BindView(R.id.rl_work_require)
        RelativeLayout rlWorkRequire;
        @BindView(R.id.use_worker_num)
        TextView useWorkerNum;
        @BindView(R.id.tv_remain_num)
        TextView tvRemainNum;
        @BindView(R.id.tv_have_sign_num)
        TextView tvHaveSignNum;
        @BindView(R.id.btn_cancel_task)
        Button btnCancelTask;
        @BindView(R.id.btn_pay_cancel)
        Button btnPayCancel;
        @BindView(R.id.btn_to_pay)
        Button btnToPay;
        @BindView(R.id.rl_pay)
        RelativeLayout rlPay;
        @BindView(R.id.rl_people_num)
        RelativeLayout rlPeopleNum;
        @BindView(R.id.tv_job_name)
        TextView tvJobName;
        @BindView(R.id.tv_count_down_time)
        TextView tvCountDownTime;
        TimeBean timeBean;
        /**
         * Stays -1 until the holder's first bind.
         */
        int lastBindPosition = -1;

        public EmployerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Ignores any argument that is not a Center.PositionFL. Otherwise it redraws the countdown
         * only if lastBindPosition lies in the inclusive range frist to last; for example, range
         * 3..7 updates the holder at position 5 and skips the one at position 8.
         */
        @Override
        public void update(Observable o, Object arg) {
            if (arg != null && arg instanceof Center.PositionFL) {
                Center.PositionFL position = (Center.PositionFL) arg;
                if (lastBindPosition >= position.frist && lastBindPosition <= position.last) {
                    //需要更新
                    Log.e("lmtlmtupdate", "update" + lastBindPosition);
                    bindCountView(tvCountDownTime, timeBean);
                }
            }
        }

        /**
         * Logs the last bound position when the garbage collector finalizes the holder.
         */
        @Override
        protected void finalize() throws Throwable {
            super.finalize();
            Log.e("lmtlmt", "finalize" + lastBindPosition);
        }
    }

}
