// Stand-in for SmartRefreshLayout 1.x (not served by any registry): a FrameLayout around one content view that starts a refresh or load-more (from a pull past the content's ends or from autoRefresh()/autoLoadmore()) and calls its listeners.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Unlike the library, nothing is drawn for a pull here: no header or footer appears and the
 * content does not move with the finger.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final float pullDistance;
    private OnRefreshListener refreshListener;
    private OnLoadmoreListener loadmoreListener;
    private boolean enableLoadmore = true;
    private boolean pending;
    private boolean refreshing;
    private boolean loading;
    private boolean dragging;
    private float downY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        pullDistance = 80 * context.getResources().getDisplayMetrics().density;
    }

    /** Starts a refresh on the next pass of the main looper, as a pull down would. */
    @Override
    public boolean autoRefresh() {
        return start(true);
    }

    /** Starts a load-more on the next pass of the main looper, as a pull up would. */
    @Override
    public boolean autoLoadmore() {
        return enableLoadmore && start(false);
    }

    private boolean start(final boolean refresh) {
        if (pending || refreshing || loading) {
            return false;
        }
        pending = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                pending = false;
                if (refresh && refreshListener != null) {
                    refreshing = true;
                    refreshListener.onRefresh(SmartRefreshLayout.this);
                } else if (!refresh && loadmoreListener != null) {
                    loading = true;
                    loadmoreListener.onLoadmore(SmartRefreshLayout.this);
                }
            }
        });
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        refreshing = false;
        return this;
    }

    @Override
    public RefreshLayout finishLoadmore() {
        loading = false;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        loadmoreListener = listener;
        return this;
    }

    // A pull down while the content is at its top, or up while it is at its bottom, is taken
    // over from the content; releasing it far enough starts the refresh or the load-more.
    private boolean pulls(float dy) {
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        if (dy > 0) {
            return content == null || !content.canScrollVertically(-1);
        }
        return dy < 0 && enableLoadmore && (content == null || !content.canScrollVertically(1));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - downY;
            dragging = Math.abs(dy) > pullDistance / 4 && pulls(dy);
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                dragging = pulls(dy);
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging && dy > pullDistance) {
                    autoRefresh();
                } else if (dragging && dy < -pullDistance) {
                    autoLoadmore();
                }
                dragging = false;
                return true;
            default:
                dragging = false;
                return super.onTouchEvent(ev);
        }
    }
}
