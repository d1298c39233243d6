/*
 * Shows an employer's released postings in a RecyclerView, one row per ListBean. setData stores
 * the list and triggers a full refresh. Until setData is called the list is null, getItemCount
 * reports zero, and onBindViewHolder never runs on a null list. Each bind colors the row by its
 * employer status, switches between the pay button and the counts row, fills the text views, and
 * wires three click handlers that open the sign-up list, the detail screen or the pay screen. The
 * detail and pay screens are started for a result with request code 110, launched from the
 * activity or from the fragment depending on mType.
 */
package com.valtabex.qq.haolinghuowork.employers.adapters;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.employers.activities.EmployerQzSignUserActivity;
import com.valtabex.qq.haolinghuowork.employers.activities.EmployerReleaseQzDetailActivity;
import com.valtabex.qq.haolinghuowork.employers.fragments.EmployerFullTaskFragment;
import com.valtabex.qq.haolinghuowork.service.model.EmployerReleasedQZListBean;
import com.valtabex.qq.haolinghuowork.ui.activities.PayCheckStandActivity;

import java.util.List;

public class EmployerQzAdapter extends RecyclerView.Adapter<EmployerQzAdapter.EmployerViewHolder> {


    private Activity mContext;
    private List<EmployerReleasedQZListBean.DataBean.ListBean> mData;
    /**
     * Chooses who starts result screens. A value of 2 means mContext; any other value means
     * fullTaskFragment, which then receives the result.
     */
    private int mType;
    private EmployerFullTaskFragment fullTaskFragment;

    /**
     * fullTaskFragment is only used when mType is not 2, so callers passing 2 never reach it.
     */
    public EmployerQzAdapter(Activity mContext,int mType, EmployerFullTaskFragment mFullTaskFragment) {
        this.mContext = mContext;
        this.mType=mType;
        this.fullTaskFragment=mFullTaskFragment;
    }

    /**
     * The list is kept by reference and every row is rebound. Later bind and click calls read this
     * same list directly.
     */
    public void setData(List<EmployerReleasedQZListBean.DataBean.ListBean> data) {
        this.mData = data;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public EmployerQzAdapter.EmployerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets the RecyclerView add the row itself while the row
        // still gets layout params from parent.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_employer_qz_release, parent, false);
        return new EmployerQzAdapter.EmployerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EmployerQzAdapter.EmployerViewHolder holder, int position) {

        // Statuses 3 and 4 get the gray background and every other value gets white. Both branches
        // set it because a recycled holder keeps the background from its previous row.
        if(mData.get(position).getEmployerStatus().getValue()==3||mData.get(position).getEmployerStatus().getValue()==4){
            holder.llLookDetail.setBackgroundResource(R.drawable.shape_rectangle_10dp_gray);
        }else{
            holder.llLookDetail.setBackgroundResource(R.drawable.shape_rectangle_10dp_white);
        }

      //状态为1时显示付款按钮
        if(mData.get(position).getEmployerStatus().getValue()==1 ){
            holder.btnToPay.setVisibility(View.VISIBLE);
            holder.rlNumber.setVisibility(View.GONE);
        }else{
            holder.btnToPay.setVisibility(View.GONE);
            holder.rlNumber.setVisibility(View.VISIBLE);
        }
        // Each listener reads mData at the position passed to this bind, looked up at the moment
        // of the click.
        holder.tvLookQzSignNums.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, EmployerQzSignUserActivity.class);
                intent.putExtra("id",mData.get(position).getId());
                // The sign-up screen is started plainly with no result expected, unlike the detail
                // and pay screens.
                mContext.startActivity(intent);
            }
        });

        holder.llLookDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, EmployerReleaseQzDetailActivity.class);
                intent.putExtra("id",mData.get(position).getId());
                // Launching through the fragment routes the 110 result to the fragment's
                // onActivityResult instead of the activity's.
                if(mType==2) {
                    mContext.startActivityForResult(intent,110);
                }else{
                    fullTaskFragment.startActivityForResult(intent,110);
                }
            }
        });
        // Counts get the 人 suffix: a browse count of 12 shows as "12人".
        holder.useBrowserNum.setText(mData.get(position).getBrowseNum()+"人");
        holder.tvNewNum.setText(mData.get(position).getHourNum()+"人");
        holder.tvValidityDate.setText(mData.get(position).getEffectiveDate());
        holder.tvSetTopTime.setText(mData.get(position).getTopStatus());
        holder.tvStatus.setText(mData.get(position).getEmployerStatus().getName());
        holder.tvQzReleaseTime.setText(mData.get(position).getCreateTime());
        holder.tvQzJobName.setText(mData.get(position).getJobName());
        // A salary of 3000 shows as "3000元/月".
        holder.tvSalary.setText(mData.get(position).getSalary()+"元/月");
        holder.tvPeopleNum.setText( "人数："+mData.get(position).getRequireNum() );
        // An education level X is shown as "学历要求:X及以上".
        holder.tvEducationRequire.setText("学历要求:"+mData.get(position).getEduLevel()+"及以上");
        holder.tvLookQzSignNums.setText("已报名 "+mData.get(position).getEnrollNum()+"人");

        holder.btnToPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PayCheckStandActivity.class);
                // The pay screen gets the posting id as taskId, the bean's pay price as payMoney,
                // and a type of 3. It uses the same mType routing and request code 110 as the
                // detail click.
                intent.putExtra("taskId", mData.get(position).getId());
                intent.putExtra("payMoney",mData.get(position).getPayPrice());
                intent.putExtra("type", 3);
                if(mType==2) {
                    mContext.startActivityForResult(intent,110);
                }else{
                    fullTaskFragment.startActivityForResult(intent,110);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * The fields are package-private so the view binding class can assign them when
     * ButterKnife.bind runs.
     */
    public class EmployerViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.ll_look_detail)
        LinearLayout llLookDetail;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_qz_release_time)
        TextView tvQzReleaseTime;
        @BindView(R.id.tv_salary)
        TextView tvSalary;
        @BindView(R.id.tv_people_num)
        TextView tvPeopleNum;
        @BindView(R.id.tv_qz_job_name)
        TextView tvQzJobName;
        @BindView(R.id.tv_education_require)
        TextView tvEducationRequire;
        @BindView(R.id.tv_look_qz_sign_nums)
        TextView tvLookQzSignNums;
        @BindView(R.id.btn_to_pay)
        Button btnToPay;
        @BindView(R.id.use_browser_num)
        TextView   useBrowserNum;
        @BindView(R.id.tv_new_num)
        TextView   tvNewNum;
        @BindView(R.id.tv_validity_date)
        TextView   tvValidityDate;
        @BindView(R.id.tv_set_top_time)
        TextView   tvSetTopTime;
        @BindView(R.id.rl_number)
        RelativeLayout rlNumber;

        public EmployerViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor ensures every field is set before onBindViewHolder first
            // uses the holder. A missing view id throws here, at row creation.
            ButterKnife.bind(this, itemView);
        }

    }
}
