/*
 * Shows reward orders as RecyclerView rows and turns taps on a row into actions. setData stores
 * the list and a page-level status and asks for a full rebind. onBindViewHolder fills each row
 * from its list item: it shows or hides sections by that page status and by the item's
 * expressType, and it labels the action button by the item's status value. Tapping the button
 * either shows a waiting toast or asks the RewardPresenter to confirm sign-in or settlement.
 * Tapping the row opens RewardOrderDetailActivity with the item's fields as extras.
 */
package com.valtabex.qq.haolinghuowork.ui.adapters;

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

import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.service.model.RewardOrderBean;
import com.valtabex.qq.haolinghuowork.service.presenter.RewardPresenter;
import com.valtabex.qq.haolinghuowork.ui.activities.RewardOrderDetailActivity;
import com.valtabex.qq.haolinghuowork.utils.GlideUtil;
import com.valtabex.qq.haolinghuowork.utils.ToastUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class RewardReleasedAdapter extends RecyclerView.Adapter<RewardReleasedAdapter.ReleaseViewHolder> {
    /**
     * Used as the source Context for the detail-activity Intent and to start that activity.
     */
    private Context mContext;
    private List<RewardOrderBean.DataBean.ListBean> mData;
    private GlideUtil glideUtil;
    private RewardPresenter rewardPresenter;
    /**
     * Page-level mode set by setData. A value of 1 shows the vDone and rlDone section on every
     * row; any other value hides it and sets a default status label.
     */
    private int status;

    /**
     * mData stays null until setData is called, so getItemCount reports 0 and no row is bound
     * before then.
     */
    public RewardReleasedAdapter(Context context, RewardPresenter mpresent) {
        mContext = context;
        this.rewardPresenter = mpresent;
        glideUtil = new GlideUtil();

    }

    /**
     * Keeps the caller's list object itself, so later changes to that list show up on the next
     * bind or click. notifyDataSetChanged rebinds every visible row, because the new status can
     * change every row.
     */
    public void setData(List<RewardOrderBean.DataBean.ListBean> mDataList, int status) {
        mData = mDataList;
        this.status = status;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ReleaseViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_released_reward, viewGroup, false);
        return new RewardReleasedAdapter.ReleaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ReleaseViewHolder holder, final int i) {
        // For example, setData(list, 1) shows the done section on all rows, while setData(list, 0)
        // hides it on all rows and pre-fills the completed label.
        if (status == 1) {
            holder.vDone.setVisibility(View.VISIBLE);
            holder.rlDone.setVisibility(View.VISIBLE);
        } else {
            holder.vDone.setVisibility(View.GONE);
            holder.rlDone.setVisibility(View.GONE);
            // This label is only a default. For items whose status value is 3, 4, 5 or 6, the
            // status branch below overwrites it with the status's employer name.
            holder.tvOrderStatusReleasedReward.setText("已完成");

        }
        //显示用户头像和信息
        glideUtil.attach(holder.civUserIconReleasedReward).injectImageWithNull(mData.get(i).getHeadImage());
        holder.tvUserNameReleasedReward.setText(mData.get(i).getUserName());
        holder.tvTaskCodeReleasedReward.setText(mData.get(i).getOrderNo());
        // The salary's string form is followed by the yuan suffix.
        holder.tvWorkMoneyReleasedReward.setText(mData.get(i).getSalary() + "元");
        holder.tvWorkAddressReleasedReward.setText(mData.get(i).getDetailAddress());
        holder.tvWorkContentReleasedReward.setText(mData.get(i).getContent());
        // An expressType of 1 hides the single work row and shows the pickup and delivery rows.
        // Any other value shows the work row only.
        if (mData.get(i).getExpressType() == 1) {
            holder.rlWork.setVisibility(View.GONE);
            holder.rlQu.setVisibility(View.VISIBLE);
            holder.rlSong.setVisibility(View.VISIBLE);
        } else {
            holder.rlWork.setVisibility(View.VISIBLE);
            holder.rlQu.setVisibility(View.GONE);
            holder.rlSong.setVisibility(View.GONE);
        }
        // Both addresses are set whatever the type, so a hidden row still holds its text if it is
        // shown later.
        holder.tvWorkAddressQu.setText(mData.get(i).getReceiveAddress());//起始地址
        holder.tvWorkAddressSong.setText(mData.get(i).getReceiptAddress());//目的地址


        // Values 3 and 5 get the gray background and values 4 and 6 get shape_order_sign. Values 3
        // and 4 share the sign-in label, and 5 and 6 the settlement label. For any other value,
        // this bind leaves the label and button as they were.
        if (mData.get(i).getStatus().getValue() == 3) {
            holder.tvOrderStatusReleasedReward.setText(mData.get(i).getStatus().getEmployerName());
            holder.tvConfirmSignOrOff.setBackgroundResource(R.drawable.shape_sign_gray);
            holder.tvConfirmSignOrOff.setText("确认签到");
        } else if (mData.get(i).getStatus().getValue() == 4) {
            holder.tvOrderStatusReleasedReward.setText(mData.get(i).getStatus().getEmployerName());
            holder.tvConfirmSignOrOff.setBackgroundResource(R.drawable.shape_order_sign);
            holder.tvConfirmSignOrOff.setText("确认签到");
        } else if (mData.get(i).getStatus().getValue() == 5) {
            holder.tvOrderStatusReleasedReward.setText(mData.get(i).getStatus().getEmployerName());
            holder.tvConfirmSignOrOff.setBackgroundResource(R.drawable.shape_sign_gray);
            holder.tvConfirmSignOrOff.setText("确认结算");
        } else if (mData.get(i).getStatus().getValue() == 6) {
            holder.tvOrderStatusReleasedReward.setText(mData.get(i).getStatus().getEmployerName());
            holder.tvConfirmSignOrOff.setBackgroundResource(R.drawable.shape_order_sign);
            holder.tvConfirmSignOrOff.setText("确认结算");
        }


        // The listener reads mData again at click time, using the position i captured at bind
        // time. The gray states (3 and 5) only show a waiting toast. State 4 sends the order id
        // with 1 and state 6 with 2, matching the sign-in and settlement labels shown on the
        // button.
        holder.tvConfirmSignOrOff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mData.get(i).getStatus().getValue() == 3) {
                    ToastUtil.showToast("等待特工签到");
                } else if (mData.get(i).getStatus().getValue() == 4) {
                    rewardPresenter.rewardConfirmSignOrOff(mData.get(i).getId(), 1);

                } else if (mData.get(i).getStatus().getValue() == 5) {
                    ToastUtil.showToast("等待特工签退");
                } else if (mData.get(i).getStatus().getValue() == 6) {
                    rewardPresenter.rewardConfirmSignOrOff(mData.get(i).getId(), 2);

                }
            }
        });

        // A tap on the row builds the intent from the item at the bound position, read at tap
        // time.
        holder.llReleaseOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, RewardOrderDetailActivity.class);
                intent.putExtra("rewardName", mData.get(i).getTitle());
                intent.putExtra("rewardStatus", mData.get(i).getStatus().getEmployerName());
                intent.putExtra("rewardTime", mData.get(i).getWorkDate());
                intent.putExtra("rewardContent", mData.get(i).getContent());
                intent.putExtra("rewardAddress", mData.get(i).getDetailAddress());
                // The salary is passed as a String, while the other extras keep the types their
                // getters return.
                intent.putExtra("rewardMoney", String.valueOf(mData.get(i).getSalary()));
                intent.putExtra("rewardContact", mData.get(i).getContact());
                intent.putExtra("rewardContactPhone", mData.get(i).getMobile());
                intent.putExtra("rewardOrderNo", mData.get(i).getOrderNo());
                intent.putExtra("rewardCreateTime", mData.get(i).getCreateTime());
                intent.putExtra("lat", mData.get(i).getLatitude());
                intent.putExtra("lon", mData.get(i).getLongitude());
                // Besides the order type, the expressType is sent as classifyType. The pickup and
                // delivery coordinates and addresses are sent whatever that type is.
                intent.putExtra("type", mData.get(i).getType());
                intent.putExtra("classifyType", mData.get(i).getExpressType());
                intent.putExtra("quLat", mData.get(i).getReceiveLatitude());//代取纬度
                intent.putExtra("quLng", mData.get(i).getReceiveLongitude());//代取经度
                intent.putExtra("quDetail", mData.get(i).getReceiveAddress());//代取详细地址
                intent.putExtra("songLat", mData.get(i).getReceiptLatitude());//代送纬度
                intent.putExtra("songLng", mData.get(i).getReceiptLongitude());//代送经度
                intent.putExtra("songDetail", mData.get(i).getReceiptAddress());//代送详细地址
                mContext.startActivity(intent);

            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 when mData is null, so the adapter can be attached before setData is called.
        return mData == null ? 0 : mData.size();
    }


    /**
     * The fields are package-private so the binding class can assign them; ButterKnife.bind fills
     * them.
     */
    public class ReleaseViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.civ_user_icon_released_reward)
        CircleImageView civUserIconReleasedReward;
        @BindView(R.id.tv_user_name_released_reward)
        TextView tvUserNameReleasedReward;
        @BindView(R.id.tv_order_status_released_reward)
        TextView tvOrderStatusReleasedReward;
        @BindView(R.id.tv_task_code_released_reward)
        TextView tvTaskCodeReleasedReward;
        @BindView(R.id.tv_work_money_released_reward)
        TextView tvWorkMoneyReleasedReward;
        @BindView(R.id.tv_work_address_released_reward)
        TextView tvWorkAddressReleasedReward;
        @BindView(R.id.tv_work_content_released_reward)
        TextView tvWorkContentReleasedReward;
        @BindView(R.id.tv_confirm_sign_or_off)
        TextView tvConfirmSignOrOff;
        @BindView(R.id.ll_release_order)
        LinearLayout llReleaseOrder;
        @BindView(R.id.v_done)
        View vDone;
        @BindView(R.id.rl_done)
        RelativeLayout rlDone;
        @BindView(R.id.rl_work)
        RelativeLayout rlWork;
        @BindView(R.id.tv_work_address_qu)
        TextView tvWorkAddressQu;
        @BindView(R.id.rl_qu)
        RelativeLayout rlQu;
        @BindView(R.id.tv_work_address_song)
        TextView tvWorkAddressSong;
        @BindView(R.id.rl_song)
        RelativeLayout rlSong;

        public ReleaseViewHolder(View itemView) {
            super(itemView);
            // The binding runs in the constructor, so every field is set before onBindViewHolder
            // first uses this holder.
            ButterKnife.bind(this, itemView);
        }


    }
}
