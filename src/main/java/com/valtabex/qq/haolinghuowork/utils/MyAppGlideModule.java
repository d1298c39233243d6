/*
 * Returning false from isManifestParsingEnabled stops Glide from also looking for GlideModule
 * entries in the manifest.
 */
package com.valtabex.qq.haolinghuowork.utils;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * 让glide生成GlideApp
 */
@GlideModule
public final class MyAppGlideModule extends AppGlideModule {
    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
