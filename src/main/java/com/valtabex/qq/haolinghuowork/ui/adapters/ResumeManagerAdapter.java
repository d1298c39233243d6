/*
 * Lists resumes in a RecyclerView, and a row tap either picks a resume or opens it, depending on
 * the type given to the constructor. Each bound row shows a title, salary, status name, creation
 * time and completion percentage, and animates its ProgressBar from 0 up to that percentage. With
 * type 1, tapping a row that is more than 30% complete returns its id to the calling activity and
 * closes it. Any other type opens ResumeDetailActivity for a result. Rows below 100% also show a
 * link to a resume-creation step.
 */
package com.valtabex.qq.haolinghuowork.ui.adapters;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.service.model.ResumeListBean;
import com.valtabex.qq.haolinghuowork.ui.activities.CreateResumeLateActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.CreateResumeSecondActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.ResumeDetailActivity;
import com.valtabex.qq.haolinghuowork.utils.ToastUtil;

import java.util.List;

public class ResumeManagerAdapter extends RecyclerView.Adapter<ResumeManagerAdapter.ResumeViewHolder>{
    /**
     * Null until setData is called. getItemCount treats null as an empty list.
     */
    private List<ResumeListBean.DataBean> mData;
    private Activity mContext;
    /**
     * Fixed at construction. A value of 1 makes a row tap return the chosen resume, and any other
     * value opens the detail screen.
     */
    private int whichType = 0;

    public ResumeManagerAdapter(Activity mContext,int type) {
        this.mContext = mContext;
        this.whichType = type;
    }

    public void setData(List<ResumeListBean.DataBean> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ResumeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_resume_manager, parent, false);
        return new ResumeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ResumeViewHolder holder, final int position) {
        if (mData.get(position).getPosition() != null){
            // For example, position "Java开发" with work year "3年" shows 期望职位：Java开发  (3年经验).
            // Without a position, only the work year is shown.
            holder.tvResumeTitle.setText("期望职位：" + mData.get(position).getPosition() + "  (" + mData.get(position).getWorkYear() + "经验)");
        }else {
            holder.tvResumeTitle.setText(mData.get(position).getWorkYear());
        }
        // A new 0-to-progress animation starts on every bind, so a row that scrolls back into view
        // replays it.
        setAnimation(holder.progress,mData.get(position).getProgress());
        if (mData.get(position).getSalary() != null){
            // A salary of "5000元" shows as 5000元/月. A null salary shows a fixed zero amount.
            holder.tvResumeSalary.setText(mData.get(position).getSalary() + "/月" );
        }else {
            holder.tvResumeSalary.setText("0元/月");
        }
        // When there is no status object, a fixed "未设置" label is shown in its place.
        if (mData.get(position).getStatus() != null){
            holder.tvLookSet.setText(mData.get(position).getStatus().getName());
        }else {
            holder.tvLookSet.setText("未设置");
        }
        // For example, progress 75 shows "75%".
        holder.doneRate.setText(mData.get(position).getProgress() + "%");
        holder.tvCreateTime.setText(mData.get(position).getCreateTime());
        holder.rlClickDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (whichType == 1){
                    // Selection mode: progress 40 passes this check, while 30 or less only shows a
                    // toast and keeps the list open.
                    if (mData.get(position).getProgress() > 30){
                        Intent intent = new Intent();
                        intent.putExtra("resumeId",mData.get(position).getId());
                        // Result code 12 goes back to the activity that started this one, carrying
                        // the id under "resumeId", and finish then closes the list.
                        mContext.setResult(12,intent);
                        mContext.finish();
                    }else {
                        ToastUtil.showToast("您的简历未完成，请先去完成简历！");
                    }
                }else {
                    //查看简历详情
                    Intent intent = new Intent(mContext, ResumeDetailActivity.class);
                    intent.putExtra("resumeId",mData.get(position).getId());
                    // Request code 105 lets the hosting activity recognise the detail screen's
                    // result in onActivityResult.
                    mContext.startActivityForResult(intent,105);
                }
            }
        });
        // A complete resume hides the completion link and vShow. Both branches set visibility
        // because rows are reused.
        if (mData.get(position).getProgress() == 100){
            holder.rlPerfectResume.setVisibility(View.GONE);
            holder.vShow.setVisibility(View.GONE);
        }else {
            holder.rlPerfectResume.setVisibility(View.VISIBLE);
            holder.vShow.setVisibility(View.VISIBLE);
        }
        //到相应的页面去继续完善
        holder.tvToPerfect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Progress 25 continues at CreateResumeSecondActivity with the id under "id".
                // Progress 50 or more opens CreateResumeLateActivity with "resumeId" and the
                // education type.
                if (mData.get(position).getProgress() == 25){
                    Intent intent = new Intent(mContext, CreateResumeSecondActivity.class);
                    intent.putExtra("id",mData.get(position).getId());
                    mContext.startActivity(intent);
                }else if (mData.get(position).getProgress() >= 50){
                    Intent intent = new Intent(mContext, CreateResumeLateActivity.class);
                    intent.putExtra("resumeId",mData.get(position).getId());
                    intent.putExtra("eduType",mData.get(position).getEduType());
                    mContext.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Zero until setData supplies a list.
        return mData == null ? 0 : mData.size();
    }

    private void setAnimation(final ProgressBar view, final int mProgressBar) {
        // Counts whole values from 0 to the given progress over 500 ms. For 80, the bar climbs
        // from 0 to 80 in half a second.
        ValueAnimator animator = ValueAnimator.ofInt(0, mProgressBar).setDuration(500);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // For an ofInt animator, getAnimatedValue returns an Integer, and the cast unboxes
                // it for setProgress.
                view.setProgress((int) valueAnimator.getAnimatedValue());
            }
        });
        animator.start();
    }

    /**
     * viewHolder
     */
    public class ResumeViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_click_detail)
        RelativeLayout rlClickDetail;
        @BindView(R.id.progress)
        ProgressBar progress;
        @BindView(R.id.tv_resume_title)
        TextView tvResumeTitle;
        @BindView(R.id.tv_look_set)
        TextView tvLookSet;
        @BindView(R.id.tv_resume_salary)
        TextView tvResumeSalary;
        @BindView(R.id.done_rate)
        TextView doneRate;
        @BindView(R.id.tv_create_time)
        TextView tvCreateTime;
        @BindView(R.id.v_show)
        View vShow;
        @BindView(R.id.ll_resume)
        LinearLayout llResume;
        @BindView(R.id.tv_to_perfect)
        TextView tvToPerfect;
        @BindView(R.id.rl_perfect_resume)
        RelativeLayout rlPerfectResume;

        public ResumeViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView through
            // ResumeManagerAdapter$ResumeViewHolder_ViewBinding. It throws here if an id is
            // missing from the row layout.
            ButterKnife.bind(this, itemView);
        }
    }
}
