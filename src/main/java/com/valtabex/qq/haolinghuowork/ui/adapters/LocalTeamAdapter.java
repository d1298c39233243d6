/*
 * Lists local labor teams in a RecyclerView, one item_local_team row per entry, once setData has
 * supplied the list. onBindViewHolder fills a recycled row from the team at its position. It
 * rebuilds the label tags, sets the name, credit score line, real-name state, industry, address,
 * introduction, service area and head image, and attaches two click handlers. Tapping the row
 * opens LocalTeamDetailActivity with the team id under "id" and a fixed "type" of 2. The negotiate
 * button passes the team's phone number to PopupWindowUtils.requestPermission. The inner
 * TeamTagAdapter renders a list of tag strings into item_team_tag cells.
 */
package com.valtabex.qq.haolinghuowork.ui.adapters;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.service.model.LocalTeamListBean;
import com.valtabex.qq.haolinghuowork.ui.activities.LocalTeamDetailActivity;
import com.valtabex.qq.haolinghuowork.ui.widgets.MyGridView;
import com.valtabex.qq.haolinghuowork.ui.widgets.QualificationTagGroupView;
import com.valtabex.qq.haolinghuowork.utils.GlideUtil;
import com.valtabex.qq.haolinghuowork.utils.PopupWindowUtils;

import java.util.List;

/**
 *  本地劳务团队
 */
public class LocalTeamAdapter extends RecyclerView.Adapter<LocalTeamAdapter.LocalViewHolder> {

    /**
     * Current teams, held by reference as passed to setData; null until then.
     */
    private List<LocalTeamListBean.DataBean.ListBean> mData;
    /**
     * Host for starting the detail screen, the phone popup and image loading.
     */
    private Activity mContext;
    private LinearLayout llLocal;
    private GlideUtil glideUtil;

    public LocalTeamAdapter(Activity context, LinearLayout ll) {
        mContext = context;
        llLocal = ll;
        glideUtil = new GlideUtil();
    }

    /**
     * Replaces the list and rebinds every row; null empties the list, because getItemCount treats
     * it as 0.
     */
    public void setData(List<LocalTeamListBean.DataBean.ListBean> mTeamListData) {
        this.mData = mTeamListData;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public LocalViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_local_team, parent, false);
        return new LocalViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LocalViewHolder holder, final int position) {
        // Set on every bind so a recycled row opens the team it currently shows; position is
        // captured at bind time.
        holder.llTeamClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, LocalTeamDetailActivity.class);
                intent.putExtra("id", mData.get(position).getId());
                intent.putExtra("type",2);
                mContext.startActivity(intent);
            }
        });
        // Clears tags from any team this recycled row showed before; without it, old tags would
        // stay next to, or instead of, the new ones.
        holder.teamZizhiThreeTag.removeAllViews();

        // Label is a comma-separated string, so "a,b,c" becomes three tags; with no label the
        // group stays empty after the clearing above.
        if (mData.get(position).getLabel() != null) {
           // The tag click callback is empty; its position parameter hides the outer row position
           // inside the callback.
           holder. teamZizhiThreeTag.initViews(1, mData.get(position).getLabel().split(","), new QualificationTagGroupView.OnItemClick() {
               @Override
               public void onClick(int position, View v) {

               }
           });
        }

        //设置团队名字
        holder.tvCompanyName.setText(mData.get(position).getName());
        //设置信用分
        holder.tvTeamScore.setText("信用分：" + mData.get(position).getCreditScore() + "    I   " + "企业已缴纳诚信金");

        //是否实名
        if (mData.get(position).getIsAuthType() == 1) {
            // Only the value 1 gives the verified text; 0 or any other value falls through to the
            // unverified text.
            holder.tvCertification.setText("已实名");
        } else {
            holder.tvCertification.setText("未实名");
        }
        //所属行业
        if (mData.get(position).getTeamType() != null) {
            // Surrounding whitespace is trimmed; a null type writes an empty string so a recycled
            // row does not keep the previous team's industry.
            holder.tvProfession.setText(mData.get(position).getTeamType().trim());
        } else {
            holder.tvProfession.setText("");
        }

        //所在地区
        holder.tvAddress.setText(mData.get(position).getProvince() + mData.get(position).getCity() + mData.get(position).getRegion() + mData.get(position).getDetailAddress());

        //团队简介
        holder.tvCompanyDesc.setText(mData.get(position).getIntroduce());
        //意向联系
        holder.btnNegotiationTeamwork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The phone belongs to the team at the captured position; the Activity is the
                // popup's host.
                PopupWindowUtils.requestPermission(mData.get(position).getPhone(), mContext);
            }
        });

        // Service area is written as given, with no null handling here.
        holder.tvServiceArea.setText(mData.get(position).getServiceArea());

        // Head image loads into the row's picture through the shared GlideUtil.
        glideUtil.attach(holder.ivLocalPic).loadRectangleWithNull(mData.get(position).getHeadImage(), mContext);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the list can be shown before data arrives.
        return mData == null ? 0 : mData.size();
    }

    /**
     * 本地劳务团队 技能标签框
     */
    private class TeamTagAdapter extends BaseAdapter {
        /**
         * Tag strings to show, one cell each.
         */
        private List<String> mTagStr;

        public TeamTagAdapter(List<String> data) {
            this.mTagStr = data;
        }

        @Override
        public int getCount() {
            // size() is called directly, so this adapter requires a non-null list, unlike the
            // outer adapters.
            return mTagStr.size();
        }

        @Override
        public Object getItem(int position) {
            return mTagStr.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TagViewHolder holder;
            // Inflates a cell and keeps its holder in the tag only when nothing is recycled;
            // otherwise reuses the stored holder.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_team_tag, parent, false);
                holder = new TagViewHolder();
                holder.tvTagName = convertView.findViewById(R.id.tv_tag_name);
                convertView.setTag(holder);
            } else {
                holder = (TagViewHolder) convertView.getTag();
            }
            holder.tvTagName.setText(mTagStr.get(position));
            return convertView;
        }

        class TagViewHolder {
            TextView tvTagName;
        }
    }

    /**
     * Fields are package-private so LocalTeamAdapter$LocalViewHolder_ViewBinding can assign them.
     */
    public class LocalViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_company_name)
        TextView tvCompanyName;
        @BindView(R.id.tv_certification)
        TextView tvCertification;
        @BindView(R.id.my_tag_view)
        MyGridView myTagView;
        @BindView(R.id.tv_team_score)
        TextView tvTeamScore;
        @BindView(R.id.tv_profession)
        TextView tvProfession;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.tv_company_desc)
        TextView tvCompanyDesc;
        @BindView(R.id.ll_team_click)
        RelativeLayout llTeamClick;
        @BindView(R.id.btn_negotiation_teamwork)
        Button btnNegotiationTeamwork;
        @BindView(R.id.team_zizhi_three_tag)
        QualificationTagGroupView teamZizhiThreeTag;
        @BindView(R.id.tv_service_area)
        TextView tvServiceArea;
        @BindView(R.id.iv_local_pic)
        ImageView ivLocalPic;

        public LocalViewHolder(View itemView) {
            super(itemView);
            // Binds the annotated fields; a missing or mistyped id fails here when the row is
            // created.
            ButterKnife.bind(this, itemView);
        }
    }
}
