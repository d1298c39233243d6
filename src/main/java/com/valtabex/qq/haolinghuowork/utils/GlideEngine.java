package com.valtabex.qq.haolinghuowork.utils;

import com.zhihu.matisse.engine.ImageEngine;

/**
 * Matisse选图使用的图片加载引擎，交给Matisse.imageEngine使用
 * (本项目的Matisse替身用系统选图界面，缩略图由系统显示，引擎上没有需要实现的方法)
 */
public class GlideEngine implements ImageEngine {
}
