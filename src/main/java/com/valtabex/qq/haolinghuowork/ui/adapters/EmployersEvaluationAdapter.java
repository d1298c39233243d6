/*
 * Shows a list of comments, each row with an avatar, a name, a time, a five-star text rating and
 * the comment text. The owner calls setData with the comment list, which replaces the list and
 * redraws every row; until then the count is zero. Rows are inflated from one layout, the holder
 * binds its views through ButterKnife, and avatars go through the GlideUtil instance created with
 * the adapter.
 */
package com.valtabex.qq.haolinghuowork.ui.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.service.model.LaborWorkerDetailBean;
import com.valtabex.qq.haolinghuowork.utils.GlideUtil;

import java.util.List;

/**
 * 评价列表：头像、名字、时间、星级和评价内容（任务详情、劳务人员、团队、报名用户的评价共用）
 */
public class EmployersEvaluationAdapter extends RecyclerView.Adapter<EmployersEvaluationAdapter.EvaluationViewHolder> {
    private Context mContext;
    private List<LaborWorkerDetailBean.DataBean.CommentsBean> mData;
    /**
     * One helper is shared by all rows; each bind attaches it to that row's image view before
     * loading.
     */
    private GlideUtil glideUtil;

    public EmployersEvaluationAdapter(Context context) {
        this.mContext = context;
        glideUtil = new GlideUtil();
    }

    public void setData(List<LaborWorkerDetailBean.DataBean.CommentsBean> data) {
        // The list is kept by reference, not copied, so later changes the caller makes to it show
        // only after another notify.
        this.mData = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public EvaluationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_employers_evaluation, parent, false);
        return new EvaluationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EvaluationViewHolder holder, int position) {
        LaborWorkerDetailBean.DataBean.CommentsBean bean = mData.get(position);
        glideUtil.attach(holder.civEvaluationHead).loadRectangleWithNull(bean.getHeadImage(), mContext);
        holder.tvEvaluationName.setText(bean.getName());
        holder.tvEvaluationTime.setText(bean.getCreateTime());
        //星级用实心和空心星表示，满分5星
        StringBuilder star = new StringBuilder();
        // Always fills exactly five characters: positions below the star value are solid and the
        // rest are hollow. A value of 3 gives three solid then two hollow; 0 or less gives all
        // hollow, and 5 or more gives all solid.
        for (int i = 0; i < 5; i++) {
            star.append(i < bean.getStar() ? "★" : "☆");
        }
        holder.tvEvaluationStar.setText(star.toString());
        holder.tvEvaluationContent.setText(bean.getContent());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound before setData is called.
        return mData == null ? 0 : mData.size();
    }

    public class EvaluationViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.civ_evaluation_head)
        ImageView civEvaluationHead;
        @BindView(R.id.tv_evaluation_name)
        TextView tvEvaluationName;
        @BindView(R.id.tv_evaluation_time)
        TextView tvEvaluationTime;
        @BindView(R.id.tv_evaluation_star)
        TextView tvEvaluationStar;
        @BindView(R.id.tv_evaluation_content)
        TextView tvEvaluationContent;

        public EvaluationViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
