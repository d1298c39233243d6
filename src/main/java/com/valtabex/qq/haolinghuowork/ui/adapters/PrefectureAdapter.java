/*
 * Builds a fixed five-row page in a RecyclerView, where each row has its own layout and its own
 * tap targets that open list screens or post an event. Row position doubles as view type, so
 * onCreateViewHolder picks the layout for a position and onBindViewHolder wires the views of that
 * same position. The config passed to setData feeds two rows: the category grid in row 0, through
 * the inner QZFirstAdapter, and the four team titles in row 2. The other rows wire the same taps
 * whether or not a config is set. Views are found by id through PrefectureViewHolder, which caches
 * each lookup.
 */
package com.valtabex.qq.haolinghuowork.ui.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.constants.ConstantInfo;
import com.valtabex.qq.haolinghuowork.service.model.FirstConfigBean;
import com.valtabex.qq.haolinghuowork.ui.activities.JZTaskListActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.LaborMarketActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.LocalTeamActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.QZTaskListActivity;
import com.valtabex.qq.haolinghuowork.ui.widgets.MyGridView;
import com.valtabex.qq.haolinghuowork.utils.EventMessageOne;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PrefectureAdapter extends RecyclerView.Adapter<PrefectureAdapter.PrefectureViewHolder> {
    /**
     * Config supplied by setData and null until then. Without it, row 0's grid gets no adapter and
     * row 2 falls back to a single tap target.
     */
    private FirstConfigBean mConfigBean;
    /**
     * Serves as the Intent source and starts every screen the rows open. Click listeners read it
     * at tap time, not at bind time.
     */
    private Activity mContext;
    private FragmentManager fm;
    private LayoutInflater inflate;
    /**
     * Set in onAttachedToRecyclerView to the RecyclerView that shows this adapter.
     */
    private RecyclerView mRecycleView;
    /**
     * Holds the grid adapter from the latest bind of row 0. Each bind with a config replaces it.
     */
    private QZFirstAdapter qzFirstAdapter;

    public PrefectureAdapter(Activity context, FragmentManager fm) {
        this.mContext = context;
        this.fm = fm;
        inflate = LayoutInflater.from(context);
    }

    /**
     * Replaces the config and rebinds all five rows, so row 0 builds a new grid adapter and row 2
     * rereads the team names. Passing null puts those rows back in their no-config state.
     */
    public void setData(FirstConfigBean configBean) {
        mConfigBean = configBean;
        notifyDataSetChanged();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.mRecycleView = recyclerView;
    }

    @NonNull
    @Override
    public PrefectureViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;
        // viewType equals the position (see getItemViewType) and getItemCount is 5, so only 0 to 4
        // reach this switch. Case 0 inflates the "two" layout and case 1 the "one" layout, so row
        // numbers and layout names differ for the first two rows.
        switch (viewType) {
            case 0:
                view = inflate.inflate(R.layout.item_first_page_area_two, parent, false);
                break;
            case 1:
                view = inflate.inflate(R.layout.item_first_page_area_one, parent, false);
                break;
            case 2:
                view = inflate.inflate(R.layout.item_first_page_area_three, parent, false);
                break;
            case 3:
                view = inflate.inflate(R.layout.item_first_page_area_four, parent, false);
                break;
            case 4:
                view = inflate.inflate(R.layout.item_first_page_area_five, parent, false);
                break;
        }
        PrefectureViewHolder holder = new PrefectureViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull PrefectureViewHolder holder, int position) {
        // Switches on the same value as onCreateViewHolder, so each case can cast the ids it looks
        // up to the view classes of the layout that was inflated for that position.
        switch (getItemViewType(position)) {
            case 0:
                MyGridView gvQzList = (MyGridView) holder.getView(R.id.gv_qz_list);
                // Without a config the grid keeps whatever adapter it had. With one, every bind
                // builds a new QZFirstAdapter over the full type list.
                if (mConfigBean != null) {
                    qzFirstAdapter = new QZFirstAdapter(mConfigBean.getData().getFullTypes());
                    gvQzList.setAdapter(qzFirstAdapter);
                }
                break;
            case 1:
                // All four choices open the same task list screen and differ only in the "type"
                // extra: 1 for ll_rijie, 2 for ll_zhoujie, 3 for ll_xiaoshigong and 4 for
                // ll_zidingyi.
                LinearLayout llRijie = (LinearLayout) holder.getView(R.id.ll_rijie);
                LinearLayout llZhoujie = (LinearLayout) holder.getView(R.id.ll_zhoujie);
                LinearLayout llXiaoshigong = (LinearLayout) holder.getView(R.id.ll_xiaoshigong);
                LinearLayout llZidingyi = (LinearLayout) holder.getView(R.id.ll_zidingyi);
                llRijie.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext, JZTaskListActivity.class);
                        intent.putExtra("type", 1);
                        mContext.startActivity(intent);
                    }
                });
                llZhoujie.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext, JZTaskListActivity.class);
                        intent.putExtra("type", 2);
                        mContext.startActivity(intent);
                    }
                });
                llXiaoshigong.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext, JZTaskListActivity.class);
                        intent.putExtra("type", 3);
                        mContext.startActivity(intent);
                    }
                });
                llZidingyi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext, JZTaskListActivity.class);
                        intent.putExtra("type", 4);
                        mContext.startActivity(intent);
                    }
                });
                break;
            case 2:
                RelativeLayout rlTeamOne = (RelativeLayout) holder.getView(R.id.rl_team_one);
                RelativeLayout rlTeamTwo = (RelativeLayout) holder.getView(R.id.rl_team_two);
                RelativeLayout rlTeamThree = (RelativeLayout) holder.getView(R.id.rl_team_three);
                RelativeLayout rlTeamFour = (RelativeLayout) holder.getView(R.id.rl_team_four);
                TextView teamTitleChineseOne = (TextView) holder.getView(R.id.team_title_chinese_one);
                TextView teamTitleChineseTwo = (TextView) holder.getView(R.id.team_title_chinese_two);
                TextView teamTitleChineseThree = (TextView) holder.getView(R.id.team_title_chinese_three);
                TextView teamTitleChineseFour = (TextView) holder.getView(R.id.team_title_chinese_four);
                // The four team cells are filled only when the config holds exactly four team
                // types, which keeps indexes 0 to 3 below in range. With three or five types, or
                // with no config, none of the four cells gets a title or a listener, and only
                // rl_click_to_team reacts to taps.
                if (mConfigBean != null && mConfigBean.getData().getTeamTypes().size() == 4) {
                    teamTitleChineseOne.setText(mConfigBean.getData().getTeamTypes().get(0).getName());
                    teamTitleChineseTwo.setText(mConfigBean.getData().getTeamTypes().get(1).getName());
                    teamTitleChineseThree.setText(mConfigBean.getData().getTeamTypes().get(2).getName());
                    teamTitleChineseFour.setText(mConfigBean.getData().getTeamTypes().get(3).getName());
                    //跳转到班组列表
                    rlTeamOne.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(mContext, LocalTeamActivity.class);
                            // Name and id are read from mConfigBean when the cell is tapped, so a
                            // setData call between bind and tap sends the newer config's first
                            // team type.
                            intent.putExtra("classifyName", mConfigBean.getData().getTeamTypes().get(0).getName());
                            intent.putExtra("classifyId", mConfigBean.getData().getTeamTypes().get(0).getId());
                            mContext.startActivity(intent);
                        }
                    });

                    rlTeamTwo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(mContext, LocalTeamActivity.class);
                            intent.putExtra("classifyName", mConfigBean.getData().getTeamTypes().get(1).getName());
                            intent.putExtra("classifyId", mConfigBean.getData().getTeamTypes().get(1).getId());
                            mContext.startActivity(intent);
                        }
                    });

                    rlTeamThree.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(mContext, LocalTeamActivity.class);
                            intent.putExtra("classifyName", mConfigBean.getData().getTeamTypes().get(2).getName());
                            intent.putExtra("classifyId", mConfigBean.getData().getTeamTypes().get(2).getId());
                            mContext.startActivity(intent);
                        }
                    });

                    rlTeamFour.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(mContext, LocalTeamActivity.class);
                            intent.putExtra("classifyName", mConfigBean.getData().getTeamTypes().get(3).getName());
                            intent.putExtra("classifyId", mConfigBean.getData().getTeamTypes().get(3).getId());
                            mContext.startActivity(intent);
                        }
                    });
                } else {
                    // Fallback target, which opens the team screen without classifyName or
                    // classifyId extras.
                    RelativeLayout rlClickToTeam = (RelativeLayout) holder.getView(R.id.rl_click_to_team);
                    rlClickToTeam.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(mContext, LocalTeamActivity.class);
                            mContext.startActivity(intent);
                        }
                    });
                }
                break;
            case 3:
                RelativeLayout rlReward = (RelativeLayout) holder.getView(R.id.rl_reward);
                rlReward.setOnClickListener(new View.OnClickListener() {
                    @SuppressLint("ResourceType")
                    @Override
                    public void onClick(View view) {
                        // No screen opens here. The flag is cleared first, so it is already false
                        // when an EventMessageOne tagged "reward" is posted to the default
                        // EventBus for its subscribers.
                        ConstantInfo.isOnlyNear = false;
                        EventBus.getDefault().post(new EventMessageOne("reward"));
                    }
                });
                break;
            case 4:
                RelativeLayout rlLaborOrder = (RelativeLayout) holder.getView(R.id.rl_labor_order);
                RelativeLayout rlLaborPeople = (RelativeLayout) holder.getView(R.id.rl_labor_people);
                // Both cells open LaborMarketActivity, with type 1 for the order cell and type 2
                // for the people cell.
                rlLaborOrder.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent1 = new Intent(mContext, LaborMarketActivity.class);
                        intent1.putExtra("type", 1);
                        mContext.startActivity(intent1);
                    }
                });
                rlLaborPeople.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent2 = new Intent(mContext, LaborMarketActivity.class);
                        intent2.putExtra("type", 2);
                        mContext.startActivity(intent2);
                    }
                });
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so RecyclerView never reuses one row's holder, and
        // therefore its layout, for a different row.
        return position;
    }

    @Override
    public int getItemCount() {
        // The row count is fixed whatever the config holds. Rows 0 and 2 simply show less when
        // mConfigBean is null.
        return 5;
    }

    /**
     * BaseAdapter for the grid in row 0, with one cell per full type. Cells reuse convertView
     * through a tagged ViewHolder, so findViewById runs only when a cell view is first inflated.
     */
    private class QZFirstAdapter extends BaseAdapter {
        private List<FirstConfigBean.DataBean.FullTypesBean> mData;

        public QZFirstAdapter(List<FirstConfigBean.DataBean.FullTypesBean> data) {
            mData = data;
        }

        @Override
        public int getCount() {
            // A null list gives an empty grid instead of failing.
            return mData == null ? 0 : mData.size();
        }

        @Override
        public Object getItem(int position) {
            return mData == null ? null : mData.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position itself serves as the item id.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // On first use a cell is inflated and tagged with its looked-up views. A recycled cell
            // gets them back from its tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_qz_first, parent, false);
                holder = new ViewHolder();
                holder.tvQzClassifyName = (TextView) convertView.findViewById(R.id.tv_qz_classify_name);
                holder.ivQzIcon = (ImageView) convertView.findViewById(R.id.iv_qz_icon);
                holder.llQzClassify = (LinearLayout) convertView.findViewById(R.id.ll_qz_classify);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Icons depend on the position, not on the type data. Positions 0 to 5 each get a
            // fixed mipmap, so a reordered list from the config changes the names shown but not
            // the icons.
            if (position == 0) {
                holder.ivQzIcon.setImageResource(R.mipmap.icon_mingqi);
            } else if (position == 1) {
                holder.ivQzIcon.setImageResource(R.mipmap.icon_zhuanqianduo);
            } else if (position == 2) {
                holder.ivQzIcon.setImageResource(R.mipmap.icon_baochibaozhu);
            } else if (position == 3) {
                holder.ivQzIcon.setImageResource(R.mipmap.icon_wuxujingyan);
            } else if (position == 4) {
                holder.ivQzIcon.setImageResource(R.mipmap.icon_buxxianxueli);
            } else if (position == 5) {
                holder.ivQzIcon.setImageResource(R.mipmap.icon_kuaisuruzhi);
            }
            holder.tvQzClassifyName.setText(mData.get(position).getName());
            // The listener is set again on every getView call and replaces the one from the cell's
            // previous position. The final position it captures decides which type's name and id
            // are sent to QZTaskListActivity.
            holder.llQzClassify.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, QZTaskListActivity.class);
                    intent.putExtra("classifyName", mData.get(position).getName());
                    intent.putExtra("classifyId", mData.get(position).getId());
                    mContext.startActivity(intent);
                }
            });
            return convertView;
        }

        class ViewHolder {
            TextView tvQzClassifyName;
            ImageView ivQzIcon;
            LinearLayout llQzClassify;
        }
    }

    /**
     * Holder shared by all five row layouts. It fetches views by id on demand instead of keeping
     * them in fields.
     */
    public class PrefectureViewHolder extends RecyclerView.ViewHolder {
        /**
         * Maps view id to view for this holder's itemView. A holder keeps one layout because view
         * type equals position, so cached entries stay valid.
         */
        private Map<Integer, View> mAllViews = new HashMap<>();

        public PrefectureViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * The first call for an id runs findViewById and stores the result, even a null one. Later
         * calls return the stored view. For example, binding row 1 twice looks up R.id.ll_rijie
         * only once and then reads it from the map.
         */
        public View getView(int viewId) {
            View v;
            if (mAllViews.containsKey(viewId)) {
                v = mAllViews.get(viewId);
            } else {
                v = itemView.findViewById(viewId);
                mAllViews.put(viewId, v);
            }
            return v;
        }
    }
}
