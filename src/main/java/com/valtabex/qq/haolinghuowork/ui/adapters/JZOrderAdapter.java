/*
 * Shows a user's part-time work orders in a RecyclerView, with every row drawn from one layout
 * picked by the adapter's orderType (1 to 5). setData swaps in both the type and the list, and
 * onBindViewHolder fills the row fields and wires its buttons. Cancel taps go through
 * cancelDialog, sign-in and sign-out taps go through the presenter's location lookup, and
 * evaluation taps open a screen whose result comes back to the owning fragment. Whole-row clicks
 * go to an optional OnItemClickListener and depend on the RecyclerView captured when the adapter
 * is attached. A separate popup path dims the activity window and restores it when the popup is
 * dismissed.
 */
package com.valtabex.qq.haolinghuowork.ui.adapters;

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
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.constants.MyApplication;
import com.valtabex.qq.haolinghuowork.service.model.UserOrderBean;
import com.valtabex.qq.haolinghuowork.service.presenter.JZWorkPresenter;
import com.valtabex.qq.haolinghuowork.ui.activities.EvaluationActivity;
import com.valtabex.qq.haolinghuowork.ui.fragments.SingleOrderFragment;
import com.valtabex.qq.haolinghuowork.ui.widgets.CommonCancelDialog;
import com.valtabex.qq.haolinghuowork.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The adapter is its own click listener for whole rows. Each row view gets this same instance in
 * onCreateViewHolder, and onClick turns the tapped view back into an adapter position.
 */
public class JZOrderAdapter extends RecyclerView.Adapter<JZOrderAdapter.JZViewHolder> implements View.OnClickListener {
    /**
     * Holds one of 1 to 5 and applies to every row at once. getItemViewType returns it for any
     * position.
     */
    private int orderType = 0;
    /**
     * This must be an Activity, not just a Context, because popCancelOrders finds a view in its
     * layout and backgroundAlpha changes its window attributes.
     */
    private Activity mContext;
    private JZWorkPresenter jzWorkPresenter;
    private LayoutInflater inflate;
    /**
     * Stays null until setData is called. Until then getItemCount reports zero and nothing is
     * bound.
     */
    private List<UserOrderBean.DataBean.ListBean> mData;
    /**
     * Only popCancelOrders assigns this. It is kept in a field so the popup's cancel-button
     * listener can dismiss the popup it was built in.
     */
    private PopupWindow popCancel;
    private SingleOrderFragment singleOrderFragment;

    /**
     * The fragment is stored only so the evaluation screen can be started from it, which sends the
     * result to the fragment rather than to the activity.
     */
    public JZOrderAdapter(SingleOrderFragment singleOrderFragment, Activity mContext, int orderType, JZWorkPresenter jzWorkPresenter) {
        this.mContext = mContext;
        this.orderType = orderType;
        this.jzWorkPresenter = jzWorkPresenter;
        inflate = LayoutInflater.from(mContext);
        this.singleOrderFragment = singleOrderFragment;
    }

    /**
     * The type and the list are replaced together, so rows never mix layouts. Calling this is the
     * only way a new type reaches the view.
     */
    public void setData(int orderType, List<UserOrderBean.DataBean.ListBean> mData) {
        this.orderType = orderType;
        this.mData = mData;
        // A full refresh is used because a new orderType changes the layout of every row, not just
        // some of them.
        this.notifyDataSetChanged();
    }

    /**
     * The onClick method relies on this field. It is null until the adapter is attached, and a row
     * click can only happen after that.
     */
    private RecyclerView mRecycleView;
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecycleView = recyclerView;
    }
    /**
     * viewType is always the current orderType, for example 3 inflates item_order_going. Each view
     * type has its own layout, so each has its own set of view ids.
     */
    @Override
    @NonNull
    public JZOrderAdapter.JZViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = null;
        switch (viewType) {
            case 1://工作已接单
                itemView = inflate.inflate(R.layout.item_order_receive, parent, false);
                break;
            case 2://工作待确认
                itemView = inflate.inflate(R.layout.item_order_confirm, parent, false);
                break;
            case 3://工作进行中
                itemView = inflate.inflate(R.layout.item_order_going, parent, false);
                break;
            case 4://工作待结算
                itemView = inflate.inflate(R.layout.item_order_settlement, parent, false);
                break;
            case 5://工作已完成
                itemView = inflate.inflate(R.layout.item_order_done, parent, false);
                break;
        }
        JZViewHolder holder = new JZViewHolder(itemView);
        // The listener is set once per created view rather than on every bind, because the adapter
        // works out the position at click time.
        itemView.setOnClickListener(this);
        return holder;
    }

    /**
     * Returning the same type for every position means RecyclerView only reuses views among rows
     * of one layout, and setData with a new type triggers new inflation.
     */
    @Override
    public int getItemViewType(int position) {
        return orderType;
    }

    /**
     * Every listener below captures the position from bind time and reads mData at that index when
     * clicked. The row's order id and coordinates therefore come from the list as it is when the
     * tap happens.
     */
    @Override
    public void onBindViewHolder(@NonNull JZViewHolder holder, final int position) {
        switch (getItemViewType(position)) {
            case 1:
                //发布人名字
                TextView tv_release_person_name_receive = (TextView) holder.getView(R.id.tv_release_person_name_receive);
                TextView tvOrderStatusReceive = (TextView) holder.getView(R.id.tv_order_status_receive);
                TextView tv_work_time_receive = (TextView) holder.getView(R.id.tv_work_time_receive);
                TextView tv_work_address_receive = (TextView) holder.getView(R.id.tv_work_address_receive);
                TextView tv_work_content_receive = (TextView) holder.getView(R.id.tv_work_content_receive);
                TextView tv_work_money_receive = (TextView) holder.getView(R.id.tv_work_money_receive);
                // Each case fills the same fields from the item. The pay line is the salary plus
                // an hourly or daily suffix chosen by partType value 3, then the partType name,
                // for example salary 20 with value 3 gives "20/小时 | " and the name.
                tv_release_person_name_receive.setText(mData.get(position).getTitleName());
                tv_work_time_receive.setText(mData.get(position).getWorkDate());
                tv_work_address_receive.setText(mData.get(position).getAddress());
                tv_work_content_receive.setText(mData.get(position).getDescription());
                //分时
                if (mData.get(position).getPartType().getValue() == 3) {
                    tv_work_money_receive.setText(mData.get(position).getSalary() + "/小时" + " | " + mData.get(position).getPartType().getName());
                    //包天
                } else {
                    tv_work_money_receive.setText(mData.get(position).getSalary() + "/天" + " | " + mData.get(position).getPartType().getName());

                }
                TextView tvCancelOrderReceive = (TextView) holder.getView(R.id.tv_cancel_order_receive);
                // Type 1 in cancelDialog shows only the prompt text, so this cancellation sends an
                // empty reason.
                tvCancelOrderReceive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancelDialog(1, "您确定要取消订单吗？", mData.get(position).getId());

                    }
                });
                break;
            case 2:
                //发布人名字
                TextView tv_release_person_name_confirm = (TextView) holder.getView(R.id.tv_release_person_name_confirm);
                TextView tv_order_status_confirm = (TextView) holder.getView(R.id.tv_order_status_confirm);
                TextView tv_work_time_confirm = (TextView) holder.getView(R.id.tv_work_time_confirm);
                TextView tv_work_address_confirm = (TextView) holder.getView(R.id.tv_work_address_confirm);
                TextView tv_work_content_confirm = (TextView) holder.getView(R.id.tv_work_content_confirm);
                TextView tv_work_money_confirm = (TextView) holder.getView(R.id.tv_work_money_confirm);


                // Only the confirm, going and done layouts set the status label. The receive and
                // settlement cases look up their status view but never write to it.
                tv_order_status_confirm.setText(mData.get(position).getSignStatus().getName());

                tv_release_person_name_confirm.setText(mData.get(position).getTitleName());
                tv_work_time_confirm.setText(mData.get(position).getWorkDate());
                tv_work_address_confirm.setText(mData.get(position).getAddress());
                tv_work_content_confirm.setText(mData.get(position).getDescription());
                //分时
                if (mData.get(position).getPartType().getValue() == 3) {
                    tv_work_money_confirm.setText(mData.get(position).getSalary() + "/小时" + " | " + mData.get(position).getPartType().getName());
                    //包天
                } else {
                    tv_work_money_confirm.setText(mData.get(position).getSalary() + "/天" + " | " + mData.get(position).getPartType().getName());

                }
                TextView tvCancelOrderConfirm = (TextView) holder.getView(R.id.tv_cancel_order_confirm);
                TextView tvSignConfirm = (TextView) holder.getView(R.id.tv_sign_confirm);
                TextView tvLateConfirm = (TextView) holder.getView(R.id.tv_late_confirm);
                // The late-apply button appears only when isSignOver is exactly 1. Any other value
                // hides it.
                if (mData.get(position).getIsSignOver() == 1) {
                    tvLateConfirm.setVisibility(View.VISIBLE);
                } else {
                    tvLateConfirm.setVisibility(View.GONE);
                }
                tvCancelOrderConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Maps overTimeStatus to a dialog type: value 1 gives type 2, which shows
                        // a reason field, and values 2 or 3 give type 3, a prompt only. Any other
                        // value leaves 0, which no branch in cancelDialog's confirm handler acts
                        // on, so nothing is sent.
                        int type = 0;
                        if (mData.get(position).getOverTimeStatus().getValue() == 1) {
                            type = 2;
                        } else if (mData.get(position).getOverTimeStatus().getValue() == 2) {
                            type = 3;
                        } else if (mData.get(position).getOverTimeStatus().getValue() == 3) {
                            type = 3;
                        }
                        // The dialog text here comes from the overTimeStatus key, not from a fixed
                        // string as in the receive case.
                        cancelDialog(type, mData.get(position).getOverTimeStatus().getKey(), mData.get(position).getId());

                    }
                });
                tvSignConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Latitude and longitude are stored as strings and parsed with
                        // Double.valueOf before the call. The final argument 1 is the same value
                        // used for the status 1 sign tap in the going case.
                        jzWorkPresenter.firstGetLatlon(Double.valueOf(mData.get(position).getLatitude()), Double.valueOf(mData.get(position).getLongitude()), mData.get(position).getId(), 1);
                    }
                });
                tvLateConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The presenter is called with fixed values besides the order id: 0, 1 and
                        // an empty string. The going case's late button sends exactly the same
                        // call.
                        jzWorkPresenter.userLateApply(0, mData.get(position).getId(), 1, "");
                    }
                });
                break;
            case 3:
                //发布人名字
                TextView tv_release_person_name_going = (TextView) holder.getView(R.id.tv_release_person_name_going);
                TextView tv_order_status_going = (TextView) holder.getView(R.id.tv_order_status_going);
                TextView tv_work_time_going = (TextView) holder.getView(R.id.tv_work_time_going);
                TextView tv_work_address_going = (TextView) holder.getView(R.id.tv_work_address_going);
                TextView tv_work_content_going = (TextView) holder.getView(R.id.tv_work_content_going);
                TextView tv_work_money_going = (TextView) holder.getView(R.id.tv_work_money_going);
                // The day counter only makes sense for daily orders. It is hidden for partType
                // value 3 and shows the workDay number otherwise.
                TextView tv_work_day_num_going = (TextView) holder.getView(R.id.tv_work_day_num_going);
                tv_release_person_name_going.setText(mData.get(position).getTitleName());
                tv_work_time_going.setText(mData.get(position).getWorkDate());
                tv_work_address_going.setText(mData.get(position).getAddress());
                tv_work_content_going.setText(mData.get(position).getDescription());
                //分时
                if (mData.get(position).getPartType().getValue() == 3) {
                    tv_work_day_num_going.setVisibility(View.GONE);
                    tv_work_money_going.setText(mData.get(position).getSalary() + "/小时" + " | " + mData.get(position).getPartType().getName());
                    //包天
                } else {
                    tv_work_day_num_going.setVisibility(View.VISIBLE);
                    tv_work_day_num_going.setText("第" + mData.get(position).getWorkDay() + "天");
                    tv_work_money_going.setText(mData.get(position).getSalary() + "/天" + " | " + mData.get(position).getPartType().getName());

                }
                tv_order_status_going.setText(mData.get(position).getSignStatus().getName());
                TextView tv_sign_going = (TextView) holder.getView(R.id.tv_sign_going);
                TextView tv_late_going = (TextView) holder.getView(R.id.tv_late_going);
                // signStatus drives the sign button. Statuses 1 and 3 get the active background,
                // and 2, 4 and 5 get the gray one. Status 6 hides both buttons, and any unlisted
                // value leaves the recycled view's previous visibility and text in place.
                if (mData.get(position).getSignStatus().getValue() == 1) {//待签到
                    tv_sign_going.setText("签到");
                    tv_sign_going.setVisibility(View.VISIBLE);
                    //迟到显示
                    if (mData.get(position).getIsSignOver() == 1) {
                        tv_late_going.setVisibility(View.VISIBLE);
                    } else {
                        tv_late_going.setVisibility(View.GONE);
                    }
                    tv_sign_going.setBackgroundResource(R.drawable.shape_order_sign);
                } else if (mData.get(position).getSignStatus().getValue() == 2) {
                    tv_sign_going.setText("签退");
                    tv_sign_going.setVisibility(View.VISIBLE);
                    tv_sign_going.setBackgroundResource(R.drawable.shape_sign_gray);
                    tv_late_going.setVisibility(View.GONE);
                } else if (mData.get(position).getSignStatus().getValue() == 3) {
                    tv_sign_going.setText("签退");
                    tv_sign_going.setVisibility(View.VISIBLE);
                    tv_sign_going.setBackgroundResource(R.drawable.shape_order_sign);
                    tv_late_going.setVisibility(View.GONE);
                } else if (mData.get(position).getSignStatus().getValue() == 4) {
                    tv_sign_going.setText("签到");
                    tv_sign_going.setVisibility(View.VISIBLE);
                    tv_sign_going.setBackgroundResource(R.drawable.shape_sign_gray);
                    tv_late_going.setVisibility(View.GONE);
                } else if (mData.get(position).getSignStatus().getValue() == 5) {//待下一天签到
                    tv_sign_going.setText("签到");
                    tv_sign_going.setVisibility(View.VISIBLE);
                    tv_sign_going.setBackgroundResource(R.drawable.shape_sign_gray);
                    //迟到显示
                    if (mData.get(position).getIsSignOver() == 1) {
                        tv_late_going.setVisibility(View.VISIBLE);
                    } else {
                        tv_late_going.setVisibility(View.GONE);
                    }
                } else if (mData.get(position).getSignStatus().getValue() == 6) {
                    tv_sign_going.setVisibility(View.GONE);
                    tv_late_going.setVisibility(View.GONE);
                }
                // The click action is chosen again from signStatus at tap time, so it stays in
                // step with the label set above as long as the item has not changed since binding.
                tv_sign_going.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only statuses 1 and 3 reach the presenter. Statuses 2, 4 and 5 show a
                        // toast, and status 6 does nothing, since its button is hidden.
                        if (mData.get(position).getSignStatus().getValue() == 1) {
                            jzWorkPresenter.firstGetLatlon(Double.valueOf(mData.get(position).getLatitude()), Double.valueOf(mData.get(position).getLongitude()), mData.get(position).getId(), 1);
                        } else if (mData.get(position).getSignStatus().getValue() == 2) {
                            ToastUtil.showToast("请等待雇主确认签到！");
                        } else if (mData.get(position).getSignStatus().getValue() == 3) {
                            // This is the same location call as the status 1 tap, except the last
                            // argument is 2. It pairs the 签退 label with 2 and the 签到 label with 1.
                            jzWorkPresenter.firstGetLatlon(Double.valueOf(mData.get(position).getLatitude()), Double.valueOf(mData.get(position).getLongitude()), mData.get(position).getId(), 2);
                        } else if (mData.get(position).getSignStatus().getValue() == 4) {
                            ToastUtil.showToast("请等待雇主确认结算！");
                        } else if (mData.get(position).getSignStatus().getValue() == 5) {
                            ToastUtil.showToast("您到下一天才可以签到！");
                        }
                    }
                });

                // The late button is only visible under statuses 1 and 5 with isSignOver 1, but
                // its listener is attached for every status.
                tv_late_going.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        jzWorkPresenter.userLateApply(0, mData.get(position).getId(), 1, "");
                    }
                });
                break;
            case 4:
                //发布人名字
                TextView tv_release_person_name_settlement = (TextView) holder.getView(R.id.tv_release_person_name_settlement);
                TextView tvOrderStatusSettlement = (TextView) holder.getView(R.id.tv_order_status_settlement);
                TextView tv_work_time_settlement = (TextView) holder.getView(R.id.tv_work_time_settlement);
                TextView tv_work_address_settlement = (TextView) holder.getView(R.id.tv_work_address_settlement);
                TextView tv_work_content_settlement = (TextView) holder.getView(R.id.tv_work_content_settlement);
                TextView tv_work_money_settlement = (TextView) holder.getView(R.id.tv_work_money_settlement);
                tv_release_person_name_settlement.setText(mData.get(position).getTitleName());
                tv_work_time_settlement.setText(mData.get(position).getWorkDate());
                tv_work_address_settlement.setText(mData.get(position).getAddress());
                tv_work_content_settlement.setText(mData.get(position).getDescription());
                //分时
                if (mData.get(position).getPartType().getValue() == 3) {
                    tv_work_money_settlement.setText(mData.get(position).getSalary() + "/小时" + " | " + mData.get(position).getPartType().getName());
                    //包天
                } else {
                    tv_work_money_settlement.setText(mData.get(position).getSalary() + "/天" + " | " + mData.get(position).getPartType().getName());
                }
                TextView tvEvaluationOrderSettlement = (TextView) holder.getView(R.id.tv_evaluation_order_settlement);
                tvEvaluationOrderSettlement.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The extras say which evaluation to run: type 1 plus this row's order id.
                        Intent intent = new Intent(mContext, EvaluationActivity.class);
                        intent.putExtra("type", 1);
                        intent.putExtra("orderId", mData.get(position).getId());
                        // The call goes through the fragment so that request code 12 comes back to
                        // the fragment's onActivityResult.
                        singleOrderFragment.startActivityForResult(intent, 12);
                    }
                });
                break;
            case 5:
                //发布人名字
                TextView tv_release_person_name_done = (TextView) holder.getView(R.id.tv_release_person_name_done);
                TextView tv_order_status_done = (TextView) holder.getView(R.id.tv_order_status_done);
                TextView tv_work_time_done = (TextView) holder.getView(R.id.tv_work_time_done);
                TextView tv_work_address_done = (TextView) holder.getView(R.id.tv_work_address_done);
                TextView tv_work_content_done = (TextView) holder.getView(R.id.tv_work_content_done);
                TextView tv_work_money_done = (TextView) holder.getView(R.id.tv_work_money_done);
                tv_release_person_name_done.setText(mData.get(position).getTitleName());
                tv_work_time_done.setText(mData.get(position).getWorkDate());
                tv_work_address_done.setText(mData.get(position).getAddress());
                tv_work_content_done.setText(mData.get(position).getDescription());
                // Finished rows get a fixed status label instead of one from signStatus.
                tv_order_status_done.setText("工作已完成");
                //分时
                if (mData.get(position).getPartType().getValue() == 3) {
                    tv_work_money_done.setText(mData.get(position).getSalary() + "/小时" + " | " + mData.get(position).getPartType().getName());
                    //包天
                } else {
                    tv_work_money_done.setText(mData.get(position).getSalary() + "/天" + " | " + mData.get(position).getPartType().getName());

                }
                break;
        }
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so the view shows no rows before the first setData.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public void onClick(View v) {
        // getChildAdapterPosition returns RecyclerView.NO_POSITION (-1) for a view that is not a
        // bound child. That value is passed on to the listener unchanged.
        int childAdapterPosition = mRecycleView.getChildAdapterPosition(v);
        if (clickListener != null) {
            clickListener.setItemClickListener(childAdapterPosition);
            Log.i("TAG", "onClick: " + childAdapterPosition);
        }
    }

    /**
     * An inner class, so each holder keeps a reference to the adapter. Its cache lets the bind
     * code ask for the same ids on every rebind without repeating findViewById.
     */
    public class JZViewHolder extends RecyclerView.ViewHolder {

        /**
         * Maps a view id to the view found for it. Entries live as long as the holder, which is
         * fine because a holder always keeps the same item view.
         */
        private Map<Integer, View> mAllViews = new HashMap<>();

        public JZViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * The first lookup of an id searches the item view and stores the result. Later lookups
         * return the stored view, including a stored null when the id is not in this layout.
         */
        public View getView(int resId) {
            View view;
            if (mAllViews.containsKey(resId)) {
                view = mAllViews.get(resId);
            } else {
                view = itemView.findViewById(resId);
                mAllViews.put(resId, view);
            }
            return view;
        }
    }

    //当条目被点击的时候定义一个接口
    public interface OnItemClickListener {
        /**
         * Receives the adapter position computed in onClick, which may be -1.
         */
        void setItemClickListener(int position);
    }

    /**
     * Optional. When it is null, onClick does nothing, so row taps are ignored until
     * setClickListener is called.
     */
    private OnItemClickListener clickListener;

    public void setClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    //取消订单弹框提示
    public void cancelDialog(final int type, String content, final int id) {
        // The dialog is built with the activity, and tapping outside it does not dismiss it. Only
        // the two buttons close it.
        CommonCancelDialog.Builder builder = new CommonCancelDialog.Builder(mContext);
        builder.setCanceledOnTouchOutside(false)
                .setShowHide(type, content)
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The reason is read from the builder that showed this dialog. It is sent
                        // only for type 2.
                        String inputReason = builder.getInputReason();
                        // Every branch calls cancelOrder with the same order id and a fixed 1.
                        // Only type 2 sends the typed reason, and types 1 and 3 send an empty one.
                        if (type == 1) {
                            jzWorkPresenter.cancelOrder("", id, 1);
                        } else if (type == 2) {
                            jzWorkPresenter.cancelOrder(inputReason, id, 1);
                        } else if (type == 3) {
                            jzWorkPresenter.cancelOrder("", id, 1);
                        }
                    }
                }).setNegativeButton("取消", null).show();
    }

    //取消订单弹框提示
    public void popCancelOrders( int type, String content) {
        // A new PopupWindow is made on every call and replaces the field, so the cancel button
        // always dismisses the popup from the latest call.
        popCancel = new PopupWindow();
        View convertView = LayoutInflater.from(mContext).inflate(R.layout.pop_cancel_order, null);
        TextView tvFriendPrompt = (TextView) convertView.findViewById(R.id.tv_friend_prompt);
        TextView tvPromptContent = (TextView) convertView.findViewById(R.id.tv_prompt_content);
        EditText inputReason = (EditText) convertView.findViewById(R.id.edt_input_reason);
        Button btnConfirm = (Button) convertView.findViewById(R.id.btn_confirm);
        TextView tvCancel= (TextView) convertView.findViewById(R.id.tv_cancel);
        // The type picks which parts of the layout are shown. Type 1 puts the content in the title
        // view only, type 2 shows title, content and reason input, and type 3 shows title and
        // content without input. Other values keep the layout's default visibility.
        if (type==1){
            tvFriendPrompt.setVisibility(View.VISIBLE);
            tvPromptContent.setVisibility(View.GONE);
            inputReason.setVisibility(View.GONE);
            tvFriendPrompt.setText(content);
        }else if (type==2){
            tvFriendPrompt.setVisibility(View.VISIBLE);
            tvPromptContent.setVisibility(View.VISIBLE);
            inputReason.setVisibility(View.VISIBLE);
            tvFriendPrompt.setText("友情提示");
            tvPromptContent.setText(content);
        }else if (type==3){
            tvFriendPrompt.setVisibility(View.VISIBLE);
            tvPromptContent.setVisibility(View.VISIBLE);
            inputReason.setVisibility(View.GONE);
            tvFriendPrompt.setText("友情提示");
            tvPromptContent.setText(content);
        }
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popCancel.dismiss();
            }
        });
        //事件监听
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


            }
        });
        // The width is 310 passed through MyApplication.getPxFromDp, and the height follows the
        // content.
        popCancel.setContentView(convertView);
        popCancel.setWidth(MyApplication.getPxFromDp(310));
        popCancel.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent background drawable is set so that outside touches can dismiss the popup
        // on older platform levels, where PopupWindow needs a background for that.
        popCancel.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popCancel.setTouchable(true);
        popCancel.setOutsideTouchable(true); //设置点击其他区域取消pop
        popCancel.setAnimationStyle(R.style.style_down_to_up_animation);
        // The window is dimmed before the popup is shown. The dismiss listener set below is what
        // brings the alpha back to 1.
        backgroundAlpha(0.3f);
        popCancel.setFocusable(true);
        // The popup is centered on the activity view with id rl_order. The activity's current
        // layout must contain that id for the popup to be shown.
        popCancel.showAtLocation((View) mContext.findViewById(R.id.rl_order), Gravity.CENTER, 0, 0);
        // The listener is attached after showing, which still catches the dismiss because
        // dismissal can only happen on a later touch.
        popCancel.setOnDismissListener(new poponDismissListener());
    }

    /**
     * This fades the whole activity window, not just a view. FLAG_DIM_BEHIND is cleared first so
     * the system dim effect is not applied on top of the alpha.
     */
    public void backgroundAlpha(float bgAlpha) {
        mContext.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);//去除其它灰色的阴影
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        // Values run from 0 (fully transparent) to 1 (opaque). popCancelOrders passes 0.3 and the
        // dismiss listener passes 1.
        lp.alpha = bgAlpha; //0.0-1.0
        mContext.getWindow().setAttributes(lp);
    }

    /**
     * This is an inner class so it can call the adapter's backgroundAlpha for the activity that
     * showed the popup.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        //在dismiss中恢复透明度
        public void onDismiss() {
            // Resets to fully opaque whatever alpha was set, so every dismiss path, whether cancel
            // button or outside touch, undoes the dim.
            backgroundAlpha(1f);

        }
    }
}
