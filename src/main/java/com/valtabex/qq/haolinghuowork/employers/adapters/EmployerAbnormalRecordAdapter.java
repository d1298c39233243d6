/*
 * Shows an employer's appeal records in a RecyclerView and turns button taps into presenter calls.
 * setData replaces the list and redraws every row. onBindViewHolder chooses which action buttons a
 * row shows from the record's platform status value and wires each button to
 * EmployerMinePresenter.employerHandleStatus with a fixed action code. The detail button instead
 * opens a centered PopupWindow built by popCancelOrders, which dims the host activity through
 * backgroundAlpha and restores full opacity in poponDismissListener when the popup closes. The
 * host activity must contain a view with id ll_employer_abnormal to anchor that popup.
 */
package com.valtabex.qq.haolinghuowork.employers.adapters;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.constants.MyApplication;
import com.valtabex.qq.haolinghuowork.service.model.AppealListBean;
import com.valtabex.qq.haolinghuowork.service.presenter.EmployerMinePresenter;

import java.util.List;

public class EmployerAbnormalRecordAdapter extends RecyclerView.Adapter<EmployerAbnormalRecordAdapter.EmployerViewHolder> {

    /**
     * Null until setData is first called; getItemCount treats null as an empty list.
     */
    private List<AppealListBean.DataBean> mData;
    private Activity mContext;
    /**
     * Holds only the most recently opened detail popup, because each detail tap replaces it.
     */
    private PopupWindow popCancel;
    /**
     * Receives the record id and an action code from the row buttons.
     */
    private EmployerMinePresenter employerMinePresenter;

    public EmployerAbnormalRecordAdapter(Activity context, EmployerMinePresenter employerMinePresenter) {
        this.mContext = context;
        this.employerMinePresenter = employerMinePresenter;
    }

    /**
     * The caller's list reference is stored as it is, so later edits to that list only show after
     * another notify call.
     */
    public void setData(List<AppealListBean.DataBean> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public EmployerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_employer_abnormal_record, parent, false);
        return new EmployerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EmployerViewHolder holder, final int position) {
        // Status 1 shows settlement and cancel, status 2 shows re-appeal, close and detail, and
        // any other value hides every action and the divider. Each branch sets all six views
        // because holders are recycled and would otherwise keep the previous row's visibility.
        if (mData.get(position).getPlatformStatus().getValue() == 1) {
            holder.tvApplyOffSettlement.setVisibility(View.VISIBLE);
            holder.tvCancelComplain.setVisibility(View.VISIBLE);
            holder.tvAgainComplain.setVisibility(View.GONE);
            holder.tvCloseComplain.setVisibility(View.GONE);
            holder.tvLookDetail.setVisibility(View.GONE);
            holder.vLineAbnormal.setVisibility(View.VISIBLE);
        } else if (mData.get(position).getPlatformStatus().getValue() == 2) {
            holder.tvApplyOffSettlement.setVisibility(View.GONE);
            holder.tvCancelComplain.setVisibility(View.GONE);
            holder.tvAgainComplain.setVisibility(View.VISIBLE);
            holder.tvCloseComplain.setVisibility(View.VISIBLE);
            holder.tvLookDetail.setVisibility(View.VISIBLE);
            holder.vLineAbnormal.setVisibility(View.VISIBLE);
        } else {
            holder.tvApplyOffSettlement.setVisibility(View.GONE);
            holder.tvCancelComplain.setVisibility(View.GONE);
            holder.tvAgainComplain.setVisibility(View.GONE);
            holder.tvCloseComplain.setVisibility(View.GONE);
            holder.tvLookDetail.setVisibility(View.GONE);
            holder.vLineAbnormal.setVisibility(View.GONE);
        }
        holder.tvHandleStatus.setText(mData.get(position).getPlatformStatus().getName());//处理状态
        holder.tvOrderNumber.setText(mData.get(position).getOrderNo());//订单号
        holder.tvComplainReason.setText(mData.get(position).getAppealContent());//申诉原因
        holder.complainTime.setText(mData.get(position).getCreateTime());//申诉时间

        // Listeners are replaced on every bind, so a recycled holder acts on the record it
        // currently shows. The presenter gets the record id rather than the position, with action
        // code 1 here.
        holder.tvApplyOffSettlement.setOnClickListener(new View.OnClickListener() {//申请早退结算
            @Override
            public void onClick(View view) {
                employerMinePresenter.employerHandleStatus(mData.get(position).getId(), 1);
            }
        });
        holder.tvCancelComplain.setOnClickListener(new View.OnClickListener() {//撤销申诉
            @Override
            public void onClick(View view) {
                // Action code 2; re-appeal below sends 4 and close sends 3, so the codes do not
                // follow button order.
                employerMinePresenter.employerHandleStatus(mData.get(position).getId(), 2);
            }
        });
        holder.tvAgainComplain.setOnClickListener(new View.OnClickListener() {//重新申诉
            @Override
            public void onClick(View view) {
                employerMinePresenter.employerHandleStatus(mData.get(position).getId(), 4);
            }
        });
        holder.tvCloseComplain.setOnClickListener(new View.OnClickListener() {//关闭申诉
            @Override
            public void onClick(View view) {
                employerMinePresenter.employerHandleStatus(mData.get(position).getId(), 3);
            }
        });
        holder.tvLookDetail.setOnClickListener(new View.OnClickListener() {//查看详情
            @Override
            public void onClick(View view) {
                // confirmStatus becomes the popup's type; all three texts are passed even though
                // each type shows only some of them.
                popCancelOrders(mData.get(position).getConfirmStatus(),
                        mData.get(position).getAddress(),
                        mData.get(position).getReplyContent(),
                        mData.get(position).getSystemMessage());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so the RecyclerView draws nothing before setData.
        return mData == null ? 0 : mData.size();
    }

    /**
     * 弹出早退确认信息框
     */
    public void popCancelOrders(int type, String address, String replyContent, String systemMessage) {
        // A new window is built on every call and overwrites the field, so the close button below
        // dismisses whichever popup was opened last.
        popCancel = new PopupWindow();
        // Inflated with no parent because the PopupWindow supplies its own container.
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_appeal_platform_back, null);
        TextView tvResult = (TextView) contentView.findViewById(R.id.tv_result);
        TextView tvRea = (TextView) contentView.findViewById(R.id.tv_rea);
        TextView tvReasonContent = (TextView) contentView.findViewById(R.id.tv_reason_content);
        Button btnKnow = (Button) contentView.findViewById(R.id.btn_know);
        RelativeLayout rlNoEarly = (RelativeLayout) contentView.findViewById(R.id.rl_no_early);
        TextView tvCurrentPosition = (TextView) contentView.findViewById(R.id.tv_current_position);
        TextView tvSystemMessage = (TextView) contentView.findViewById(R.id.tv_system_message);

        // Type 1 shows the worker's reply text and hides the location block. Types 2 and 3 differ
        // only in the headline and show the address and system message. Any other value changes
        // none of these views, so they keep their layout defaults and the result text is not set.
        if (type == 1) {
            tvResult.setText("工人已承认早退");
            tvRea.setVisibility(View.VISIBLE);
            tvReasonContent.setVisibility(View.VISIBLE);
            rlNoEarly.setVisibility(View.GONE);
            tvReasonContent.setText(replyContent);
        } else if (type == 2) {
            tvResult.setText("工人没有早退");
            tvRea.setVisibility(View.GONE);
            tvReasonContent.setVisibility(View.GONE);
            rlNoEarly.setVisibility(View.VISIBLE);
            tvCurrentPosition.setText(address);
            tvSystemMessage.setText(systemMessage);
        } else if (type == 3) {
            tvResult.setText("系统判定早退");
            tvRea.setVisibility(View.GONE);
            tvReasonContent.setVisibility(View.GONE);
            rlNoEarly.setVisibility(View.VISIBLE);
            tvCurrentPosition.setText(address);
            tvSystemMessage.setText(systemMessage);
        }
        btnKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the field when tapped, so it closes the popup that is current at that
                // moment.
                popCancel.dismiss();
            }
        });
        popCancel.setContentView(contentView);
        // Width is 310 dp converted to pixels by MyApplication.getPxFromDp, and the height follows
        // the content.
        popCancel.setWidth((MyApplication.getPxFromDp(310)));
        popCancel.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        ColorDrawable dw = new ColorDrawable(0x00000000);    //透明背景

        popCancel.setBackgroundDrawable(dw);//点back键和其他地方使其消失,设置了这个才能触发OnDismisslistener ，设置其他点击位置消失
        popCancel.setTouchable(true);
        // Taps outside the popup close it, which also fires the dismiss listener.
        popCancel.setOutsideTouchable(true);
        popCancel.setAnimationStyle(R.style.style_down_to_up_animation);
        // Dims the whole activity window to 30% before showing; only the dismiss listener sets it
        // back to full opacity.
        backgroundAlpha(0.3f);
        //设置弹出位置触发popupwindow动画.
        popCancel.setFocusable(true);
        // With Gravity.CENTER and zero offsets the popup is centered in the window, and the anchor
        // view is only used to reach that window. A null lookup here fails when the popup is
        // shown.
        popCancel.showAtLocation((View) mContext.findViewById(R.id.ll_employer_abnormal), Gravity.CENTER, 0, 0);
        // Set after showing but still in place for the later dismissal, which calls
        // backgroundAlpha(1f).
        popCancel.setOnDismissListener(new poponDismissListener());
    }

    /**
     * Changes the alpha of the whole activity window, so everything behind the popup fades. It is
     * called with 0.3 when the popup opens and 1 when it closes.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        // The changed attributes take effect only when written back to the window.
        mContext.getWindow().setAttributes(lp);
    }

    class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }

    /**
     * The fields are filled in the constructor through
     * EmployerAbnormalRecordAdapter$EmployerViewHolder_ViewBinding, so they must keep package
     * visibility for that class to assign them.
     */
    public class EmployerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.v_line_abnormal)
        View vLineAbnormal;
        @BindView(R.id.tv_handle_status)
        TextView tvHandleStatus;
        @BindView(R.id.tv_look_detail)
        TextView tvLookDetail;
        @BindView(R.id.tv_order_number)
        TextView tvOrderNumber;
        @BindView(R.id.tv_complain_reason)
        TextView tvComplainReason;
        @BindView(R.id.complain_time)
        TextView complainTime;
        @BindView(R.id.tv_again_complain)
        TextView tvAgainComplain;
        @BindView(R.id.tv_close_complain)
        TextView tvCloseComplain;
        @BindView(R.id.tv_apply_off_settlement)
        TextView tvApplyOffSettlement;
        @BindView(R.id.tv_cancel_complain)
        TextView tvCancelComplain;

        public EmployerViewHolder(View itemView) {
            super(itemView);
            // The returned Unbinder is discarded, so the fields stay bound for the holder's whole
            // life.
            ButterKnife.bind(this, itemView);
        }
    }
}
