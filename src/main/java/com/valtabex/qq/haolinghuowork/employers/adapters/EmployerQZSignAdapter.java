/*
 * RecyclerView adapter that lists users who signed up, filled from a list passed to setData. Each
 * bind loads the head image through a shared GlideUtil. It then fills in the name, the status
 * text, a combined education and work-year line and the phone number, and picks a status badge
 * from the user status value. For statuses 1, 4 and 5 it then replaces the phone text with a
 * masked form. Tapping a row opens the sign-up user detail screen with that entry's id.
 */
package com.valtabex.qq.haolinghuowork.employers.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.employers.activities.EmployerSignUserDetailActivity;
import com.valtabex.qq.haolinghuowork.service.model.EmployerQZSignUserBean;
import com.valtabex.qq.haolinghuowork.utils.GlideUtil;

import java.util.List;

public class EmployerQZSignAdapter extends RecyclerView.Adapter<EmployerQZSignAdapter.SignViewHolder> {

    private Context mContext;
    /**
     * Rows shown; null until setData is called, which getItemCount reports as zero. The list is
     * held by reference, not copied.
     */
    private List<EmployerQZSignUserBean.DataBean> mData;

    /**
     * One GlideUtil for the whole adapter, created in the constructor and attached to each row's
     * icon view before loading.
     */
    private GlideUtil glideUtil;


    public EmployerQZSignAdapter(Context mContext) {
        this.mContext = mContext;
        glideUtil = new GlideUtil();
    }

    /**
     * Replaces the list and rebinds every row.
     */
    public void setData(List<EmployerQZSignUserBean.DataBean> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SignViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_employer_qz_sign, parent, false);
        return new SignViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull SignViewHolder holder, final int position) {

        // The tap reads the entry at the captured position when clicked and sends its id as the
        // "id" extra.
        holder.rlClickSignDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, EmployerSignUserDetailActivity.class);
                intent.putExtra("id", mData.get(position).getId());
                mContext.startActivity(intent);
            }
        });

        glideUtil.attach(holder.ivUserIcon).loadRectangleWithNull(mData.get(position).getHeadImage(), mContext);
        holder.tvUserName.setText(mData.get(position).getName());
        holder.tvSignState.setText(mData.get(position).getUserStatus().getEmployerName());

        // With both values present they are joined by " | "; with only one present, that one is
        // shown alone. When both are null the text is cleared.
        if (mData.get(position).getEduLevel() != null && mData.get(position).getWorkYear() != null) {
            holder.tvYearEducation.setText(mData.get(position).getEduLevel() + " | " + mData.get(position).getWorkYear());
        } else if (mData.get(position).getEduLevel() == null && mData.get(position).getWorkYear() != null) {
            holder.tvYearEducation.setText(mData.get(position).getWorkYear());
        } else if (mData.get(position).getEduLevel() != null && mData.get(position).getWorkYear() == null) {
            holder.tvYearEducation.setText(mData.get(position).getEduLevel());
        } else {
            holder.tvYearEducation.setText("");
        }

        // Sets the unmasked number first; statuses 1, 4 and 5 overwrite it below. A null phone is
        // joined as the text "null" after the prefix.
        holder.tvPhoneNumber.setText("手机号 " + mData.get(position).getPhone());

        //userStatus
        //1.回收站 2.邀约面试 3.拒绝职位 4.我拉黑的 5.已拒绝 6.成功投递 7.拉黑榜 8.职位已入职

        if (mData.get(position).getUserStatus().getValue() == 1) {//回收站
            // Statuses 1 and 6 share one badge, 2 and 3 share another, and 4 and 5 share a third.
            // No branch handles 7 or any other value, so those rows keep whatever badge the
            // recycled holder showed before.
            holder.ivSignIcon.setImageResource(R.mipmap.image_chenggongtoudi);
        } else if (mData.get(position).getUserStatus().getValue() == 2) {//等待面试
            holder.ivSignIcon.setImageResource(R.mipmap.image_yaoyuemianshi);
        } else if (mData.get(position).getUserStatus().getValue() == 3) {//拒绝职位:邀约面试
            holder.ivSignIcon.setImageResource(R.mipmap.image_yaoyuemianshi);
        } else if (mData.get(position).getUserStatus().getValue() == 4) {//我拉黑的:已拒绝
            holder.ivSignIcon.setImageResource(R.mipmap.yijujue);
        } else if (mData.get(position).getUserStatus().getValue() == 5) {//已拒绝
            holder.ivSignIcon.setImageResource(R.mipmap.yijujue);
        } else if (mData.get(position).getUserStatus().getValue() == 6) {//成功投递
            holder.ivSignIcon.setImageResource(R.mipmap.image_chenggongtoudi);
        } else if (mData.get(position).getUserStatus().getValue() == 8) {//职位已入职
            holder.ivSignIcon.setImageResource(R.mipmap.image_yiruzhi);
        }

        if (mData.get(position).getUserStatus().getValue() == 1) {//回收站
            // Only an 11-character phone is masked. For example, 12345678901 matches as 123, 4567
            // and 8901 and becomes 123****8901. An 11-character value that is not all digits does
            // not match and stays unchanged. Any other length or null leaves phone empty, so only
            // the prefix is shown.
            String phone = "";
            if (mData.get(position).getPhone() != null && mData.get(position).getPhone().length() == 11) {
                phone = mData.get(position).getPhone().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            }
            holder.tvPhoneNumber.setText("手机号 " + phone);
        } else if (mData.get(position).getUserStatus().getValue() == 4) {//我拉黑的:已拒绝
            // Status 4, and status 5 below, repeat the same masking as status 1.
            String phone = "";
            if (mData.get(position).getPhone() != null && mData.get(position).getPhone().length() == 11) {
                phone = mData.get(position).getPhone().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            }
            holder.tvPhoneNumber.setText("手机号 " + phone);
        } else if (mData.get(position).getUserStatus().getValue() == 5) {//已拒绝
            String phone = "";
            if (mData.get(position).getPhone() != null && mData.get(position).getPhone().length() == 11) {
                phone = mData.get(position).getPhone().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            }
            holder.tvPhoneNumber.setText("手机号 " + phone);
        }


    }

    @Override
    public int getItemCount() {
        // Zero before setData is called or after setData(null).
        return mData == null ? 0 : mData.size();
    }

    /**
     * Holds the eight views of one row, filled by ButterKnife.bind in the constructor.
     */
    public class SignViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_user_icon)
        ImageView ivUserIcon;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.tv_sign_state)
        TextView tvSignState;
        @BindView(R.id.rl_user_name)
        RelativeLayout rlUserName;
        @BindView(R.id.tv_year_education)
        TextView tvYearEducation;
        @BindView(R.id.tv_phone_number)
        TextView tvPhoneNumber;
        @BindView(R.id.rl_click_sign_detail)
        RelativeLayout rlClickSignDetail;
        @BindView(R.id.iv_sign_icon)
        ImageView ivSignIcon;

        public SignViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
