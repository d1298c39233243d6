/*
 * Adds nothing of its own: the constructor passes the context and the picture strings to
 * LaborWorkPicAdapter.
 */
package com.valtabex.qq.haolinghuowork.ui.adapters;

import android.content.Context;

import java.util.List;

/**
 * 兼职详情的工作图片九宫格，和劳务信息的在岗图片是同一种显示（点击大图预览）
 */
public class WorkDescPicAdapter extends LaborWorkPicAdapter {

    public WorkDescPicAdapter(Context context, List<String> data) {
        super(context, data);
    }
}
