/*
 * Serves as the background of the given tab strip view. On each draw it walks the strip's
 * children, takes the first selected tab and fills a rounded bar lineHeight tall at the strip's
 * bottom, centred under that tab and widthRatio of its width. It reads positions from the strip
 * itself instead of its own bounds, so it draws whatever selection the tabs hold when the strip
 * draws. Subclasses choose the ratio through the protected constructor.
 */
package com.valtabex.qq.haolinghuowork.utils;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;

import com.valtabex.qq.haolinghuowork.R;

/**
 * TabLayout指示器：作为TabLayout第一个子view(tab条)的背景，在选中的tab底部居中画一条短的圆角线，
 * 线宽是tab宽度的widthRatio(订单页五个tab)
 */
public class ProxyDrawable extends android.graphics.drawable.Drawable {
    private View view;
    private Paint paint;
    private float widthRatio;
    private float lineHeight;
    private RectF rect = new RectF();

    public ProxyDrawable(View view) {
        this(view, 0.4f);
    }

    protected ProxyDrawable(View view, float widthRatio) {
        this.view = view;
        this.widthRatio = widthRatio;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(ContextCompat.getColor(view.getContext(), R.color.colorPrimaryDark));
        // 3dp converted with the view's density, for example 9px at density 3.
        lineHeight = 3 * view.getResources().getDisplayMetrics().density;
    }

    @Override
    public void draw(Canvas canvas) {
        // Draws nothing unless the view is a ViewGroup, because the tabs are read as its children.
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup tabStrip = (ViewGroup) view;
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            View tab = tabStrip.getChildAt(i);
            if (tab.isSelected()) {
                float lineWidth = tab.getWidth() * widthRatio;
                // Example: a tab at left 200, 150px wide, with ratio 0.4 gives a 60px bar starting
                // at 200 + 45 = 245.
                float left = tab.getLeft() + (tab.getWidth() - lineWidth) / 2;
                float bottom = view.getHeight();
                rect.set(left, bottom - lineHeight, left + lineWidth, bottom);
                // A corner radius of half the height gives fully rounded ends.
                canvas.drawRoundRect(rect, lineHeight / 2, lineHeight / 2, paint);
                break;
            }
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // TRANSLUCENT because only the small bar is painted and the rest stays transparent.
        return PixelFormat.TRANSLUCENT;
    }
}
