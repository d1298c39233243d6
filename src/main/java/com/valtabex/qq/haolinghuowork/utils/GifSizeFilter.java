/*
 * A Filter subclass that only keeps three limits given at construction: minimum width and height
 * in pixels and maximum size in bytes.
 */
package com.valtabex.qq.haolinghuowork.utils;

import com.zhihu.matisse.filter.Filter;

/**
 * 选图时对gif图的限制：最小宽高(px)和最大文件大小(字节)，交给Matisse.addFilter使用
 * (本项目的Matisse替身用系统选图界面，不调用过滤器，这里只记下限制)
 */
public class GifSizeFilter extends Filter {
    private int mMinWidth;
    private int mMinHeight;
    private int mMaxSize;

    public GifSizeFilter(int minWidth, int minHeight, int maxSizeInBytes) {
        mMinWidth = minWidth;
        mMinHeight = minHeight;
        mMaxSize = maxSizeInBytes;
    }
}
