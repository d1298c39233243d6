/*
 * Feeds a fixed list of image addresses to a BaseAdapter-backed grid or list, one
 * item_labor_work_pic cell per address. getView reuses convertView with a holder kept in the
 * view's tag, loads the picture through GlideUtil and sets a tap handler. A tap opens ImagePreview
 * over the whole list, starting at the tapped index. The list is set only in the constructor.
 */
package com.valtabex.qq.haolinghuowork.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cc.shinichi.library.ImagePreview;

import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.utils.GlideUtil;

import java.util.List;

/**
 *找劳务人员
 *  劳务信息在岗图片显示
 */
public class LaborWorkPicAdapter extends BaseAdapter {

    /**
     * Image addresses, used both for the cells and as the full list given to ImagePreview.
     */
    private List<String> mData;
    private Context mContext;
    private GlideUtil glideUtil;

    public LaborWorkPicAdapter(Context context, List<String> data) {
        this.mContext = context;
        this.mData = data;
        glideUtil = new GlideUtil();
    }

    @Override
    public int getCount() {
        // A null list gives zero cells instead of failing.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int position) {
        // Items are not exposed here; every position returns null.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LaborWorkPicHolder holder;
        // A new cell is inflated and its holder stored in the tag only when there is no recycled
        // view; otherwise the stored holder is read back.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_labor_work_pic, parent, false);
            holder = new LaborWorkPicHolder();
            holder.ivWorkPic = convertView.findViewById(R.id.iv_work_pic);
            convertView.setTag(holder);
        } else {
            holder = (LaborWorkPicHolder) convertView.getTag();
        }

        glideUtil.attach(holder.ivWorkPic).loadRectangleWithNull(mData.get(position), mContext);
        // Set on every call so the captured position matches the cell's current picture; tapping
        // the third cell starts the preview at index 2.
        holder.ivWorkPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any exception from the preview is printed and dropped, so a failed tap simply
                // does nothing.
                try {
                    ImagePreview.getInstance()
                        .setContext(mContext)
                        // 设置从第几张开始看（索引从0开始）
                        .setIndex(position)
                        .setImageList(mData)
                        // 开启预览
                        .start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        return convertView;
    }

    class LaborWorkPicHolder {
        ImageView ivWorkPic;
    }
}
