/*
 * Adapts Glide to the youth banner library's ImageLoader, so each banner slide loads through
 * GlideApp with rounded corners.
 */
package com.valtabex.qq.haolinghuowork.utils;

import android.content.Context;
import android.widget.ImageView;

import com.valtabex.qq.haolinghuowork.R;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {
    private DiskCacheStrategy diskCache = DiskCacheStrategy.ALL;

    /**
     * The corner radius is in pixels, as RoundedCorners takes it.
     */
    RoundedCorners roundedCorners = new RoundedCorners(31);

    //通过RequestOptions扩展功能
    RequestOptions requestOptionsCircle;

    {
        RequestOptions requestOptions = new RequestOptions().placeholder(R.mipmap.ic_launcher_round);
        requestOptionsCircle = RequestOptions.bitmapTransform(roundedCorners);
    }

    /**
     * Caches every variant on disk and keeps memory caching on; path is passed through as given,
     * so any model Glide accepts can be loaded.
     */
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {

        //Glide 加载图片详细用法
        GlideApp.with(imageView.getContext()).load(path).apply(requestOptionsCircle).diskCacheStrategy(diskCache).skipMemoryCache(false).into(imageView);
    }
}
