/*
 * Lists collected users in a RecyclerView, with a mode chosen at construction; type 1 and type 2
 * change which parts of each row show and what its clicks do. setData supplies the list and
 * refreshes every row. onBindViewHolder fills in the name, credit score and release count, and
 * attaches fresh click listeners. These listeners send collect toggles to the shared
 * UserMinePresenter or start other activities from the Activity passed in, which also receives the
 * result of the personal info screen.
 */
package com.valtabex.qq.haolinghuowork.ui.adapters;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.employers.activities.HaveSignUserPersonalInfoActivity;
import com.valtabex.qq.haolinghuowork.service.model.CollectionBean;
import com.valtabex.qq.haolinghuowork.service.presenter.UserMinePresenter;
import com.valtabex.qq.haolinghuowork.ui.activities.MyCollectionEmployerNewTaskActivity;

import java.util.List;

public class CollectEmployerAdapter extends RecyclerView.Adapter<CollectEmployerAdapter.CollectViewHolder> {

    /**
     * This is an Activity rather than a Context because startActivityForResult is needed, so the
     * personal info screen's result comes back to this activity with request code 100.
     */
    private Activity mContext;
    private List<CollectionBean.DataBean.ListBean> mData;
    private UserMinePresenter userMinePresenter;
    /**
     * 1 and 2 are the only values the code reacts to. Any other value hides the look area and
     * makes the collect and row clicks do nothing.
     */
    private int type = 0;

    public CollectEmployerAdapter(Activity context, UserMinePresenter userMinePresenter, int type) {
        this.mContext = context;
        this.userMinePresenter = userMinePresenter;
        this.type = type;
    }

    public void setData(List<CollectionBean.DataBean.ListBean> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CollectViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collect_employer, parent, false);
        return new CollectViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CollectViewHolder holder, final int position) {
        // Visibility is set in both branches because rows are recycled and would otherwise keep
        // the previous row's state.
        if (type == 1) {
            holder.rlLook.setVisibility(View.VISIBLE);
            holder.vLook.setVisibility(View.VISIBLE);
        } else {
            holder.rlLook.setVisibility(View.GONE);
            holder.vLook.setVisibility(View.GONE);
        }
        holder.tvCollectionName.setText(mData.get(position).getName());
        holder.tvLowerUserCreditScore.setText(mData.get(position).getCreditScore() + "分");
        holder.tvLowerUserReleaseNum.setText(mData.get(position).getReleaseNum() + "个");
        // Listeners are replaced on every bind, so a recycled holder never keeps a listener for
        // its earlier entry. Each one reads the entry's user id from mData at click time, using
        // the position captured here.
        holder.btnLookNewTask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MyCollectionEmployerNewTaskActivity.class);
                intent.putExtra("employerId", mData.get(position).getUserId());
                mContext.startActivity(intent);
            }
        });
        holder.cbCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 1 toggles the collected state through collectOrCancelEmployer, while type 2
                // uses collectOrCancelWorker with 2 as its second argument. The checkbox only
                // forwards the click; the list changes only when setData is called again.
                if(type==1){
                    userMinePresenter.collectOrCancelEmployer(mData.get(position).getUserId());
                }else if(type==2){
                    userMinePresenter.collectOrCancelWorker(mData.get(position).getUserId(),2);
                }
            }
        });
        holder.llEmployerClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only type 2 rows open the personal info screen, passing the user id under "id"
                // and 2 under "type".
                if (type == 2) {
                    Intent intent = new Intent(mContext, HaveSignUserPersonalInfoActivity.class);
                    intent.putExtra("id", mData.get(position).getUserId());
                    intent.putExtra("type", 2);
                    mContext.startActivityForResult(intent,100);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public class CollectViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_collection_name)
        TextView tvCollectionName;
        @BindView(R.id.cb_collect)
        CheckBox cbCollect;
        @BindView(R.id.tv_lower_user_credit_score)
        TextView tvLowerUserCreditScore;
        @BindView(R.id.tv_lower_user_release_num)
        TextView tvLowerUserReleaseNum;
        @BindView(R.id.btn_look_new_task)
        Button btnLookNewTask;
        @BindView(R.id.rl_look)
        RelativeLayout rlLook;
        @BindView(R.id.v_look)
        View vLook;
        @BindView(R.id.ll_employer_click)
        LinearLayout llEmployerClick;

        public CollectViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
