/*
 * Decodes a full-size bitmap from any Uri the ContentResolver can open.
 */
package com.valtabex.qq.haolinghuowork.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

/**
 * 图片工具：读取裁剪后保存在Uri中的图片
 */
public class ImageUtils {

    /**
     * 从Uri读取图片，读取失败返回null
     */
    public static Bitmap getBitmapFromUri(Uri uri, Context context) {
        try {
            InputStream input = context.getContentResolver().openInputStream(uri);
            // decodeStream returns null when the data is not a decodable image, so callers get
            // null for that case as well as for an I/O failure.
            Bitmap bitmap = BitmapFactory.decodeStream(input);
            input.close();
            return bitmap;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
