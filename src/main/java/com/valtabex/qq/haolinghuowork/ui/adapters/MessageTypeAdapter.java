/*
 * Renders message records in a RecyclerView, with messageType chosen at construction picking one
 * of three row styles. Type 2 shows order content in a normal or not-normal block picked by
 * message status, type 1 shows the content text, and any other value shows the text field. setData
 * swaps in a list and redraws, and each bound row gets click handlers that read the record at its
 * position. Tapping the row opens a screen chosen by the record's type and page type. Tapping the
 * abnormal action starts AbnormalOrderHandleActivity for a result with request code 99. Tapping
 * the wait-to-receive action hands the order and message ids to the ReceiveOrderInterface given
 * through setOnClickReceiveOrder.
 */
package com.valtabex.qq.haolinghuowork.ui.adapters;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.valtabex.qq.haolinghuowork.ui.activities.AbnormalOrderHandleActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.CommonRichTextActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.MyReceivedRewardActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.MyReleasedRewardActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.QZSignListActivity;

import java.util.List;

public class MessageTypeAdapter extends RecyclerView.Adapter<MessageTypeAdapter.MPartViewHolder> {


    /**
     * Held as an Activity rather than a Context because startActivityForResult is needed for the
     * abnormal-order screen. The result comes back to this Activity with request code 99.
     */
    private Activity mContext;
    private List<MessageBean.DataBean.ListBean> mData;
    /**
     * Null until setOnClickReceiveOrder is called. It must be set before a wait-to-receive action
     * is tapped.
     */
    private ReceiveOrderInterface receiveOrderInterface;
    /**
     * Fixed for the adapter's lifetime, so every row takes the same branch in onBindViewHolder.
     */
    private int messageType;


    public MessageTypeAdapter(Activity mContext, int messageType) {
        this.mContext = mContext;
        this.messageType = messageType;
    }

    public void setData(List<MessageBean.DataBean.ListBean> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MPartViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_type, parent, false);
        return new MPartViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MPartViewHolder holder, final int position) {
        // For order messages the single content line is hidden and the order block takes its
        // place.
        if (messageType==2){
            holder.tvMessageContent.setVisibility(View.GONE);
            holder.tvPartContent.setText(mData.get(position).getContent());
            holder.tvMessageStatus.setText(mData.get(position).getOrderStatusStr());
            holder.tvPartOtherContent.setText(mData.get(position).getContent());
            // Status 1 shows the normal block. Any other status shows the not-normal block, and
            // the values 2 and 4 then choose which controls appear inside it.
            if (mData.get(position).getMessageStatus().getValue()==1) {
                holder.rlPartNormal.setVisibility(View.VISIBLE);
                holder.rlPartNotNormal.setVisibility(View.GONE);
            }else {
                holder.rlPartNormal.setVisibility(View.GONE);
                holder.rlPartNotNormal.setVisibility(View.VISIBLE);
                // Status 2 shows only the wait-to-receive action. Status 4 shows the abnormal icon
                // and the operation action instead.
                if (mData.get(position).getMessageStatus().getValue()==2){
                    holder.ivAbnormalIcon.setVisibility(View.GONE);
                    holder.tvPartAbnormalOperation.setVisibility(View.GONE);
                    holder.tvPartWaitReceiveOrder.setVisibility(View.VISIBLE);
                }else if (mData.get(position).getMessageStatus().getValue()==4){
                    holder.ivAbnormalIcon.setVisibility(View.VISIBLE);
                    holder.tvPartAbnormalOperation.setVisibility(View.VISIBLE);
                    holder.tvPartWaitReceiveOrder.setVisibility(View.GONE);
                }
            }
        }else {
            // Non-order messages hide both order blocks and show one content line.
            holder.tvMessageContent.setVisibility(View.VISIBLE);
            holder.rlPartNormal.setVisibility(View.GONE);
            holder.rlPartNotNormal.setVisibility(View.GONE);
            // Type 1 rows read getContent, and every other non-order type reads getText.
            if (messageType==1){
                holder.tvMessageContent.setText(mData.get(position).getContent());
            }else {
                holder.tvMessageContent.setText(mData.get(position).getText());
            }
        }
        holder.tvMessageTitle.setText(mData.get(position).getTitle());
        holder.tvMessageTime.setText(mData.get(position).getCreateTime());
        // Listeners are set again on every bind, replacing those from the holder's previous
        // position, and each one captures position at bind time.
        holder.tvPartWaitReceiveOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            // Order id comes first and message id second, matching getOrderId(taskId, messageId).
            receiveOrderInterface.getOrderId(mData.get(position).getOrderId(),mData.get(position).getId());
            }
        });
        holder.tvPartAbnormalOperation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the message id and order id so the handling screen knows which message
                // and order to act on.
                Intent intent = new Intent(mContext, AbnormalOrderHandleActivity.class);
                intent.putExtra("messageId", mData.get(position).getId());
                intent.putExtra("taskId", mData.get(position).getOrderId());
                mContext.startActivityForResult(intent,99);
            }
        });

        holder.llClickMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation depends on the record's type value, then its page type. Type 2 opens
                // MainActivity for page 2 or HaveSignUserOrderActivity for page 3. Type 1 opens
                // QZSignListActivity or EmployerReleaseQzActivity. Type 5 opens
                // MyReceivedRewardActivity or MyReleasedRewardActivity. Type 3 opens
                // CommonRichTextActivity whatever the page type, and other combinations do
                // nothing.
                if (mData.get(position).getType().getValue()==2){
                    if (mData.get(position).getPageType()==2){
                        // Sends whichPage "message" and the record's order status as extras.
                        Intent intent = new Intent(mContext, MainActivity.class);
                        intent.putExtra("whichPage","message");
                        intent.putExtra("orderState",mData.get(position).getOrderStatus());
                        mContext.startActivity(intent);
                    }else if (mData.get(position).getPageType()==3){
                        Intent intent = new Intent(mContext, HaveSignUserOrderActivity.class);
                        intent.putExtra("taskId", mData.get(position).getOrderId());
                        intent.putExtra("orderState",mData.get(position).getOrderStatus());
                        mContext.startActivity(intent);
                    }

                }else if (mData.get(position).getType().getValue()==1){
                    if (mData.get(position).getPageType()==2){
                        Intent intent = new Intent(mContext, QZSignListActivity.class);
                        mContext.startActivity(intent);
                    }else if (mData.get(position).getPageType()==3){
                        Intent intent = new Intent(mContext, EmployerReleaseQzActivity.class);
                        mContext.startActivity(intent);
                    }

                }else if (mData.get(position).getType().getValue()==5){
                    if (mData.get(position).getPageType()==2){
                        Intent intent = new Intent(mContext, MyReceivedRewardActivity.class);
                        mContext.startActivity(intent);
                    }else if (mData.get(position).getPageType()==3){
                        Intent intent = new Intent(mContext, MyReleasedRewardActivity.class);
                        mContext.startActivity(intent);
                    }

                }else if (mData.get(position).getType().getValue()==3){
                    // Shows the record's content as rich text under the title 系统消息, with a fixed
                    // type extra of 2.
                    Intent intent = new Intent(mContext, CommonRichTextActivity.class);
                    intent.putExtra("type", 2);
                    intent.putExtra("title","系统消息");
                    intent.putExtra("rich", mData.get(position).getContent());
                    mContext.startActivity(intent);
                }

            }
        });

    }

    /**
     * Only one listener is kept, so a later call replaces the earlier one.
     */
    public void setOnClickReceiveOrder(ReceiveOrderInterface listener) {
        receiveOrderInterface = listener;
    }

    public interface ReceiveOrderInterface {
        /**
         * Receives the record's order id and message id when its wait-to-receive action is tapped.
         */
        void getOrderId(int taskId, int messageId);
    }

    @Override
    public int getItemCount() {
        // A null list counts as no rows.
        return mData == null ? 0 : mData.size();
    }

    public class MPartViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_click_message)
        LinearLayout llClickMessage;
        @BindView(R.id.tv_message_title)
        TextView tvMessageTitle;
        @BindView(R.id.tv_message_time)
        TextView tvMessageTime;
        @BindView(R.id.tv_message_content)
        TextView tvMessageContent;
        @BindView(R.id.tv_part_content)
        TextView tvPartContent;
        @BindView(R.id.tv_message_status)
        TextView tvMessageStatus;
        @BindView(R.id.rl_part_normal)
        RelativeLayout rlPartNormal;
        @BindView(R.id.iv_abnormal_icon)
        ImageView ivAbnormalIcon;
        @BindView(R.id.tv_part_other_content)
        TextView tvPartOtherContent;
        @BindView(R.id.tv_part_abnormal_operation)
        TextView tvPartAbnormalOperation;
        @BindView(R.id.tv_part_wait_receive_order)
        TextView tvPartWaitReceiveOrder;
        @BindView(R.id.rl_part_not_normal)
        RelativeLayout rlPartNotNormal;

        public MPartViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through MessageTypeAdapter$MPartViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }
}
