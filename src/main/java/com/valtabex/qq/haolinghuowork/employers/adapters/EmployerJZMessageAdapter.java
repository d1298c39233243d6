/*
 * RecyclerView adapter that shows a list of message entries, with the way each row is filled
 * chosen by the messageType given at construction. setData replaces the list and redraws it.
 * onBindViewHolder fills the row's text, toggles the state and late-apply sections, and attaches
 * two click handlers. One handler passes the entry's order id to the listener set through
 * setOnClickWaitDisposeListener; the other opens a screen chosen from the entry's type and page
 * type. Both handlers read the list by position when tapped, not when bound.
 */
package com.valtabex.qq.haolinghuowork.employers.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valtabex.qq.haolinghuowork.MainActivity;
import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.employers.activities.EmployerReleaseQzActivity;
import com.valtabex.qq.haolinghuowork.employers.activities.HaveSignUserOrderActivity;
import com.valtabex.qq.haolinghuowork.service.model.MessageBean;
import com.valtabex.qq.haolinghuowork.ui.activities.CommonRichTextActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.MyReceivedRewardActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.MyReleasedRewardActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.QZSignListActivity;

import java.util.List;

public class EmployerJZMessageAdapter extends RecyclerView.Adapter<EmployerJZMessageAdapter.JZMessageViewHolder> {

    private Context mContext;
    /**
     * Current rows; null until setData is called, which getItemCount treats as empty. The caller's
     * list is kept by reference, so changes made to it later show up on the next bind.
     */
    private List<MessageBean.DataBean.ListBean> mData;
    /**
     * Picks the row layout in onBindViewHolder: 2 shows description, order status and one of two
     * state sections; 1 shows the entry's content; any other value shows the entry's text field
     * instead.
     */
    private int messageType;
    /**
     * Called when a row's wait button is tapped; it is used without a null check, so it has to be
     * set before any such tap.
     */
    private OnClickWaitDisposeListener listener;

    public EmployerJZMessageAdapter(Context context, int messageType) {
        this.mContext = context;
        this.messageType = messageType;
    }

    /**
     * Replaces the whole list and asks RecyclerView to rebind every row; passing null makes the
     * list empty.
     */
    public void setData(List<MessageBean.DataBean.ListBean> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public JZMessageViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_message_jz, viewGroup, false);
        return new JZMessageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull JZMessageViewHolder viewHolder, final int position) {

        if (messageType == 2) {
            viewHolder.tvMessageContent.setVisibility(View.GONE);
            viewHolder.tvMessageJzDesc.setText(mData.get(position).getContent());
            viewHolder.tvMessageJzState.setText(mData.get(position).getOrderStatusStr());
            // Message status 1 shows rlMessageState and hides the late-apply section, and any
            // other status does the reverse; both are set every time because recycled holders keep
            // the visibility of the row they showed before.
            if (mData.get(position).getMessageStatus().getValue() == 1) {
                viewHolder.rlMessageState.setVisibility(View.VISIBLE);
                viewHolder.rlLateApply.setVisibility(View.GONE);
            } else {
                viewHolder.rlMessageState.setVisibility(View.GONE);
                viewHolder.rlLateApply.setVisibility(View.VISIBLE);
            }
        } else {
            // Non-2 types hide both state sections explicitly, so a holder reused from a type 2
            // row does not keep showing them.
            viewHolder.tvMessageContent.setVisibility(View.VISIBLE);
            viewHolder.rlMessageState.setVisibility(View.GONE);
            viewHolder.rlLateApply.setVisibility(View.GONE);
            // For example, messageType 1 fills the content view from getContent, while 3 fills it
            // from getText.
            if (messageType == 1) {
                viewHolder.tvMessageContent.setText(mData.get(position).getContent());
            } else {
                viewHolder.tvMessageContent.setText(mData.get(position).getText());
            }

        }

        viewHolder.tvMessageTitle.setText(mData.get(position).getTitle());
        viewHolder.tvMessageTime.setText(mData.get(position).getCreateTime());

        // position is captured as final, and the tap reads mData at that index, so the order id
        // sent is that of whatever entry sits there at click time.
        viewHolder.tvMessageWaitDispose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onClickWait(mData.get(position).getOrderId());
            }
        });

        // Routes by entry type, then by page type. Type 2 with page type 2 opens the main screen
        // on its message page with the order status. Type 2 with page type 3 opens the signed-user
        // order screen with the order id and status. Types 1 and 5 open list screens with no
        // extras. Type 3 opens the rich-text screen with the entry content. Any other combination
        // does nothing.
        viewHolder.llClickMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mData.get(position).getType().getValue() == 2) {//零工
                    if (mData.get(position).getPageType() == 2) {//接单人
                        Intent intent = new Intent(mContext, MainActivity.class);
                        intent.putExtra("whichPage", "message");
                        intent.putExtra("orderState", mData.get(position).getOrderStatus());
                        mContext.startActivity(intent);
                    } else if (mData.get(position).getPageType() == 3) {//雇主
                        Intent intent = new Intent(mContext, HaveSignUserOrderActivity.class);
                        intent.putExtra("taskId", mData.get(position).getOrderId());
                        intent.putExtra("orderState", mData.get(position).getOrderStatus());
                        mContext.startActivity(intent);
                    }
                } else if (mData.get(position).getType().getValue() == 1) {//抢职
                    if (mData.get(position).getPageType() == 2) {//接单人
                        Intent intent = new Intent(mContext, QZSignListActivity.class);
                        mContext.startActivity(intent);
                    } else if (mData.get(position).getPageType() == 3) {//雇主
                        Intent intent = new Intent(mContext, EmployerReleaseQzActivity.class);
                        mContext.startActivity(intent);
                    }
                } else if (mData.get(position).getType().getValue() == 5) {//赏金
                    if (mData.get(position).getPageType() == 2) {//接单人
                        Intent intent = new Intent(mContext, MyReceivedRewardActivity.class);
                        mContext.startActivity(intent);
                    } else if (mData.get(position).getPageType() == 3) {//雇主
                        Intent intent = new Intent(mContext, MyReleasedRewardActivity.class);
                        mContext.startActivity(intent);
                    }
                } else if (mData.get(position).getType().getValue() == 3) {//系统消息
                    Intent intent = new Intent(mContext, CommonRichTextActivity.class);
                    intent.putExtra("type", 2);
                    intent.putExtra("title", "系统消息");
                    intent.putExtra("rich", mData.get(position).getContent());
                    mContext.startActivity(intent);
                }
            }
        });
    }

    public void setOnClickWaitDisposeListener(OnClickWaitDisposeListener listener) {
        this.listener = listener;
    }


    @Override
    public int getItemCount() {
        // Zero before any setData call or after setData(null).
        return mData == null ? 0 : mData.size();
    }

    /**
     * Holds the nine views of one row; ButterKnife.bind in the constructor fills the annotated
     * fields from itemView.
     */
    public class JZMessageViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_message_title)
        TextView tvMessageTitle;
        @BindView(R.id.tv_message_time)
        TextView tvMessageTime;
        @BindView(R.id.tv_message_content)
        TextView tvMessageContent;
        @BindView(R.id.tv_message_jz_desc)
        TextView tvMessageJzDesc;
        @BindView(R.id.tv_message_jz_state)
        TextView tvMessageJzState;
        @BindView(R.id.rl_message_state)
        RelativeLayout rlMessageState;
        @BindView(R.id.tv_message_wait_dispose)
        TextView tvMessageWaitDispose;
        @BindView(R.id.rl_late_apply)
        RelativeLayout rlLateApply;
        @BindView(R.id.ll_click_message)
        LinearLayout llClickMessage;

        public JZMessageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the order id of the row whose wait button was tapped.
     */
    public interface OnClickWaitDisposeListener {
        void onClickWait(int orderId);
    }

}
