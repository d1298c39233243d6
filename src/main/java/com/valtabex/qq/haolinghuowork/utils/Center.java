/*
 * Drives regular refreshes on the main thread: a repeating Runnable posted to a main-looper
 * Handler calls notifyAdapter every period milliseconds, which sends observers the first and last
 * visible positions of the bound RecyclerView. The tick stops itself once no observers remain, and
 * deleteObservers also stops it. Observers are kept both in the Observable and in a HashSet that
 * containHolder checks. Adding an observer does not restart a stopped countdown, so startCountdown
 * must be called again.
 */
package com.valtabex.qq.haolinghuowork.utils;

import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import java.util.HashSet;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;

/**
 * 倒计时中心：在主线程上每隔period毫秒通知一次观察者(列表的ViewHolder)，
 * 通知内容是绑定的RecyclerView当前可见的第一个和最后一个位置，只有可见的条目才刷新倒计时。
 * 没有观察者时停止计时。
 */
public class Center extends Observable implements ICountDownCenter {
    private final long period;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Set<Observer> holders = new HashSet<>();
    private RecyclerView recyclerView;
    private boolean isCounting = false;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Returning without posting again ends the loop, and resetting isCounting lets
            // startCountdown begin it once more.
            if (countObservers() == 0) {
                isCounting = false;
                return;
            }
            notifyAdapter();
            handler.postDelayed(this, period);
        }
    };

    /**
     * @param period    每次刷新的间隔(毫秒)
     * @param autoStart 是否创建后立即开始计时，否则等startCountdown
     */
    public Center(long period, boolean autoStart) {
        this.period = period;
        if (autoStart) {
            startCountdown();
        }
    }

    @Override
    public void bindRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public synchronized void addObserver(Observer holder) {
        super.addObserver(holder);
        holders.add(holder);
    }

    @Override
    public synchronized boolean containHolder(Observer holder) {
        return holders.contains(holder);
    }

    @Override
    public synchronized void deleteObserver(Observer holder) {
        super.deleteObserver(holder);
        holders.remove(holder);
    }

    @Override
    public synchronized void deleteObservers() {
        super.deleteObservers();
        holders.clear();
        stopCountdown();
    }

    @Override
    public void notifyAdapter() {
        int first = 0;
        // Without a LinearLayoutManager, the range 0 to Integer.MAX_VALUE covers every position. A
        // LinearLayoutManager with no visible items returns -1 for both ends.
        int last = Integer.MAX_VALUE;
        if (recyclerView != null && recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
            first = manager.findFirstVisibleItemPosition();
            last = manager.findLastVisibleItemPosition();
        }
        // Observable only notifies after setChanged, so without this call no observer would be
        // reached.
        setChanged();
        notifyObservers(new PositionFL(first, last));
    }

    @Override
    public void startCountdown() {
        if (!isCounting) {
            isCounting = true;
            // The first tick comes one period after the start; with a period of 1000, observers
            // hear every second.
            handler.postDelayed(tick, period);
        }
    }

    @Override
    public void stopCountdown() {
        isCounting = false;
        handler.removeCallbacks(tick);
    }

    /**
     * 可见范围：frist 第一个可见位置，last 最后一个可见位置
     */
    public static class PositionFL {
        public int frist;
        public int last;

        public PositionFL(int frist, int last) {
            this.frist = frist;
            this.last = last;
        }
    }
}
