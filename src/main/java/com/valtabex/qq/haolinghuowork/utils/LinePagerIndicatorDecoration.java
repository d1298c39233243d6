/*
 * Reserves a 16dp strip below every item and draws, over the list, one short faint line per
 * adapter item, centred horizontally in that strip. A darker line is then drawn on top, placed
 * between two slots by how far the first visible item has scrolled off the left edge. All sizes
 * come from the system display density, not the list's own context.
 */
package com.valtabex.qq.haolinghuowork.utils;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 横向翻页列表底部的线形页码指示器：每页一条短线，当前页的线高亮，滑动时高亮线随滑动进度移动
 */
public class LinePagerIndicatorDecoration extends RecyclerView.ItemDecoration {
    /**
     * System density converts the dp sizes below to pixels: at density 2, 16dp is 32px.
     */
    private final float dp = Resources.getSystem().getDisplayMetrics().density;
    private final int indicatorHeight = (int) (dp * 16);
    private final float strokeWidth = dp * 2;
    private final float itemLength = dp * 12;
    private final float itemPadding = dp * 4;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private static final int COLOR_ACTIVE = 0xFF333333;
    private static final int COLOR_INACTIVE = 0x66999999;

    public LinePagerIndicatorDecoration() {
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Every item gets this bottom offset, which keeps the bottom 16dp of the list free for the
        // lines drawn in onDrawOver when items fill the list's height.
        outRect.bottom = indicatorHeight;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        if (parent.getAdapter() == null || !(parent.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        int itemCount = parent.getAdapter().getItemCount();
        // An empty adapter or a single page draws no indicator.
        if (itemCount <= 1) {
            return;
        }
        // Example at density 2 with 3 items: slots are 24px and gaps 8px, so the total is 3*24 +
        // 2*8 = 88px, and on a 720px wide list the row starts at x = 316.
        float totalLength = itemLength * itemCount + itemPadding * (itemCount - 1);
        float indicatorStartX = (parent.getWidth() - totalLength) / 2f;
        // Vertical centre of the reserved strip, measured from the list's bottom edge.
        float indicatorPosY = parent.getHeight() - indicatorHeight / 2f;

        paint.setColor(COLOR_INACTIVE);
        float start = indicatorStartX;
        for (int i = 0; i < itemCount; i++) {
            c.drawLine(start, indicatorPosY, start + itemLength, indicatorPosY, paint);
            start += itemLength + itemPadding;
        }

        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        int activePosition = layoutManager.findFirstVisibleItemPosition();
        if (activePosition == RecyclerView.NO_POSITION) {
            return;
        }
        View activeChild = layoutManager.findViewByPosition(activePosition);
        float progress = 0f;
        if (activeChild != null && activeChild.getWidth() > 0) {
            // Fraction of the first visible item scrolled past the left edge, clamped to 0..1. An
            // item 720px wide with left -180 gives 0.25.
            progress = Math.min(1f, Math.max(0f, -activeChild.getLeft() / (float) activeChild.getWidth()));
        }
        paint.setColor(COLOR_ACTIVE);
        // Continuing the example, position 1 with progress 0.25 gives 316 + 32*1.25 = 356, a
        // quarter of the way from slot 1 to slot 2.
        float highlightStart = indicatorStartX + (itemLength + itemPadding) * (activePosition + progress);
        c.drawLine(highlightStart, indicatorPosY, highlightStart + itemLength, indicatorPosY, paint);
    }
}
