package com.valtabex.qq.haolinghuowork.rewardlabor;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valtabex.qq.haolinghuowork.AppTest;
import com.valtabex.qq.haolinghuowork.constants.ConstantInfo;

import org.junit.Before;

import java.util.Map;

import backend.Backend;
import backend.Store;

/** Shared set-up of the reward, labor and team tests: the device in Wuhan, no sample records. */
public abstract class RewardLaborTest extends AppTest {
    /**
     * Every seeded reward and user shares longitude LNG, so distances differ only by latitude. One
     * thousandth of a degree of latitude is about 0.1 km.
     */
    static final double LAT = 30.593099, LNG = 114.305393;

    @Before
    public void placeDevice() {
        ConstantInfo.mCity = "武汉市";
        ConstantInfo.lat = LAT;
        ConstantInfo.lng = LNG;
        // Only these four tables are cleared before each test, so lists show just what the test
        // seeds. Other tables, such as users and messages, are not cleared here.
        for (String t : new String[]{"rewards", "rewardOrders", "teams", "laborProfiles"}) Backend.store().table(t).clear();
    }

    /** An account with this real-name state (authType 1 none, 2 verified). */
    static Map<String, Object> user(String mobile, String name, int authType) {
        // Every test account signs in with "123456".
        Map<String, Object> u = account(mobile, "123456", "123456");
        u.put("name", name);
        u.put("authType", authType);
        return u;
    }

    /** A paid reward of this publisher, as reward/add and the payment leave it. */
    static Map<String, Object> reward(Map<String, Object> owner, String title, int category, double lat, String city) {
        long now = System.currentTimeMillis();
        // The price is salary plus fee, 20 + 2 = 22. Coordinates are stored as strings, and status
        // 2 is the paid state that the lists show.
        Map<String, Object> r = Store.record("userId", owner.get("id"), "type", 2, "categoryId", category, "title", title,
                "salary", 20.0, "platformFee", 2.0, "payPrice", 22.0, "content", title + "的内容", "contact", "王先生",
                "mobile", "13700000000", "province", "湖北省", "city", city, "region", "江岸区", "street", "沿江大道",
                "detailAddress", title + "的地址", "latitude", String.valueOf(lat), "longitude", String.valueOf(LNG),
                "weight", "1公斤以内", "workDate", "", "existMinute", 0, "expressType", 0, "status", 2, "browseNum", 0,
                "createTime", now, "workDateStamp", now, "orderNo", "XS" + now);
        return Backend.store().insert("rewards", r);
    }

    /** The content of the popup window shown last. */
    protected View popup() {
        PopupWindow window = shadowOf(app).getLatestPopupWindow();
        assertNotNull("no popup", window);
        return window.getContentView();
    }

    /** Taps what shows this text: the nearest view up from it that reacts to clicks. */
    protected static void tap(View root, String text) {
        View view = find(root, text);
        assertNotNull("nothing shows " + text, view);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View find(View view, String text) {
        // Hidden subtrees are skipped, so text in a GONE or INVISIBLE view is never found. The
        // first exact match wins, depth first.
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Each row of a list as its adapter shows it (also the rows scrolled out of sight). */
    @SuppressWarnings("unchecked")
    protected static View row(View list, int position) {
        RecyclerView rv = (RecyclerView) list;
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = rv.getAdapter();
        // Each call makes a fresh holder bound by the adapter, so rows outside the visible range
        // are covered too. The view is detached and does not follow later data changes, so call
        // again after a reload.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(rv, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** The row of a list that shows this text. */
    protected static View row(View list, String text) {
        for (int i = 0; i < ((RecyclerView) list).getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            if (shownText(row).contains(text)) return row;
        }
        throw new AssertionError("no row shows " + text);
    }

    /** The texts of all rows of a list. */
    protected static String rows(View list) {
        StringBuilder b = new StringBuilder();
        RecyclerView.Adapter<?> adapter = ((RecyclerView) list).getAdapter();
        // Rows are joined with '|'. The result is empty while the list has no adapter, so waits
        // keep polling.
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) b.append(shownText(row(list, i))).append('|');
        return b.toString();
    }

    static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** Hands the result the opened screen finished with to the screen that opened it. */
    protected static void back(Activity asker, Activity opened) {
        // Robolectric finds the request code from the opened screen's intent. Idling then runs
        // what the result handler posts.
        shadowOf(asker).receiveResult(opened.getIntent(), shadowOf(opened).getResultCode(), shadowOf(opened).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
