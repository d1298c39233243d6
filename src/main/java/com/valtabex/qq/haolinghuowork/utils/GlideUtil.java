/*
 * Fluent wrapper around GlideApp: attach stores the target ImageView and each load method returns
 * this, so calls chain as attach(view).injectImage(url). attach must come first, because every
 * load reads the stored view. The variants differ in memory caching, placeholder and corner
 * transform; all of them use the ALL disk strategy and center-crop.
 */
package com.valtabex.qq.haolinghuowork.utils;

import android.content.Context;
import android.widget.ImageView;

import com.valtabex.qq.haolinghuowork.R;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * @description: 封装的glide工具类
 */
public class GlideUtil {
    ImageView imageView;
    private DiskCacheStrategy diskCache = DiskCacheStrategy.ALL;
    ;// 磁盘缓存策略，这里设置为全部，多使用原图会增大内存消耗，一定情况下加快二次加载速度
    /**
     * Only injectImage reads this flag, so it alone bypasses the memory cache; the other loaders
     * pass false.
     */
    private boolean isSkipMemoryCache = true;// 内存缓存策略，false为采用内存缓冲
    //我们可以通过RequestOptions扩充功能
    RequestOptions requestOptions = new RequestOptions()
            .placeholder(R.mipmap.ic_launcher_round);

    RoundedCorners roundedCorners = new RoundedCorners(20);

    //通过RequestOptions扩展功能
    RequestOptions requestOptionsCircle;


    {
        RequestOptions requestOptions = new RequestOptions().placeholder(R.mipmap.ic_launcher_round);
        requestOptionsCircle = RequestOptions.bitmapTransform(roundedCorners);
    }


    public GlideUtil() {
    }

    public GlideUtil attach(ImageView imageView) {
        this.imageView = imageView;
        return this;
    }

    public GlideUtil injectImage(String url) {
        GlideApp.with(imageView.getContext()).load(url).centerCrop().diskCacheStrategy(diskCache).skipMemoryCache(isSkipMemoryCache).apply(requestOptions).into(imageView);
        return this;
    }

    public GlideUtil injectImageAsBitmap(String url) {
        // Identical to injectImageWithNull: memory cache on and the launcher round icon as
        // placeholder.
        GlideApp.with(imageView.getContext()).load(url).centerCrop().diskCacheStrategy(diskCache).skipMemoryCache(false).apply(requestOptions).into(imageView);
        return this;
    }

    public GlideUtil injectImageWithNull(String url) {
        GlideApp.with(imageView.getContext()).load(url).centerCrop().diskCacheStrategy(diskCache).skipMemoryCache(false).apply(requestOptions).into(imageView);
        return this;
    }

    //动态改变占位的图片
    public GlideUtil changePlaceHolder(String url, int paceHolder) {
        // paceHolder is a drawable resource id shown instead of the default launcher icon.
        GlideApp.with(imageView.getContext()).load(url).centerCrop().diskCacheStrategy(diskCache).skipMemoryCache(false).apply(new RequestOptions().placeholder(paceHolder)).into(imageView);
        return this;
    }


    //加载圆角图形
    public GlideUtil loadRectangleWithNull(String url, Context context) {
        // Ignores its context argument and the shared options, applying a fresh 20-pixel corner
        // transform with no placeholder.
        GlideApp.with(imageView.getContext()).load(url).centerCrop().apply(RequestOptions.bitmapTransform(new RoundedCorners(20))).diskCacheStrategy(diskCache).skipMemoryCache(false).into(imageView);
        return this;
    }



    //不以占位图的形式加载图片
    public GlideUtil injectImageWithNoZan(String url) {
        // Applies no options, so no placeholder is set while the image loads.
        GlideApp.with(imageView.getContext()).load(url).centerCrop().diskCacheStrategy(diskCache).skipMemoryCache(false).into(imageView);
        return this;
    }

}
