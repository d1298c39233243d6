/*
 * Draws five tappable stars in a row and keeps a mark from 0 to 5; it starts at 0 with every star
 * grey. Tapping the star at index i sets the mark to i + 1, repaints all stars and tells the
 * change listener, even when the mark has not changed. Each star image is a new ShapeDrawable
 * built from the same star outline.
 */
package com.valtabex.qq.haolinghuowork.ui.widgets;

import android.content.Context;
import android.graphics.Path;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * 五角星评分控件：点击第几颗星就是几分(1-5)，点亮的星为橙色，未点亮的为灰色，
 * 分数变化时回调OnStarChangeListener
 */
public class Star extends LinearLayout {
    private static final int STAR_COUNT = 5;
    private static final int COLOR_ON = 0xFFFFA200;
    private static final int COLOR_OFF = 0xFFDDDDDD;
    private ImageView[] stars = new ImageView[STAR_COUNT];
    private int mark = 0;
    private OnStarChangeListener onStarChangeListener;

    public Star(Context context) {
        this(context, null);
    }

    public Star(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // Each star is 28 dp square with a 6 dp right margin; at density 3 that is 84 and 18
        // pixels.
        int size = (int) (28 * getResources().getDisplayMetrics().density);
        int margin = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < STAR_COUNT; i++) {
            final int index = i;
            ImageView star = new ImageView(context);
            LayoutParams lp = new LayoutParams(size, size);
            lp.rightMargin = margin;
            star.setLayoutParams(lp);
            star.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setMark(index + 1);
                }
            });
            stars[i] = star;
            addView(star);
        }
        showStars();
    }

    private void setMark(int mark) {
        this.mark = mark;
        showStars();
        if (onStarChangeListener != null) {
            onStarChangeListener.onStarChange(mark);
        }
    }

    private void showStars() {
        for (int i = 0; i < STAR_COUNT; i++) {
            ShapeDrawable drawable = new ShapeDrawable(new PathShape(starPath(), 100, 100));
            // Stars below the mark are lit, so a mark of 2 colours the first two.
            drawable.getPaint().setColor(i < mark ? COLOR_ON : COLOR_OFF);
            stars[i].setImageDrawable(drawable);
        }
    }

    /**
     * 100x100坐标内的五角星
     */
    private static Path starPath() {
        Path path = new Path();
        // Ten points alternate between outer radius 50 and inner radius 20, 36 degrees apart,
        // starting at the top, so the first point is (50, 2). The centre is at y 52 rather than
        // 50.
        for (int i = 0; i < 10; i++) {
            double radius = i % 2 == 0 ? 50 : 20;
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float x = (float) (50 + radius * Math.cos(angle));
            float y = (float) (52 + radius * Math.sin(angle));
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
        return path;
    }

    public void setStarChangeLister(OnStarChangeListener onStarChangeListener) {
        this.onStarChangeListener = onStarChangeListener;
    }

    public interface OnStarChangeListener {
        void onStarChange(int mark);
    }
}
