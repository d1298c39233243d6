package com.valtabex.qq.haolinghuowork.employer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.valtabex.qq.haolinghuowork.AppTest;

import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import backend.Backend;
import backend.Store;

/** Set-up shared by the employer area's tests: accounts, tasks and orders in the store, popups and pickers. */
public abstract class EmployerTest extends AppTest {
    /**
     * One day in milliseconds, used for date offsets.
     */
    protected static final long DAY = 86400000L;

    /** A certified employer (雇主认证), signed in through the login screen. */
    protected Map<String, Object> employer() {
        // authType and employerAuthCheck 3 are set before signIn so they are in place when the
        // login runs. Setting them later needs a refresh, as chooseACertificationTypeThenPublish
        // does.
        Map<String, Object> boss = account("13900000001", "123456", "654321");
        boss.put("authType", 3);
        boss.put("employerAuthCheck", 3);
        boss.put("availableBalances", 5000.0);
        signIn("13900000001", "123456");
        return boss;
    }

    /**
     * A further account with the same passwords, which is never signed in.
     */
    protected static Map<String, Object> worker(String mobile, String name) {
        Map<String, Object> w = account(mobile, "123456", "654321");
        w.put("name", name);
        return w;
    }

    /** A paid part-time task of the employer, as publishing and paying leave it. */
    protected static Map<String, Object> task(Map<String, Object> boss, int partType, String jobName, int status) {
        // Work starts two days ahead at 08:00. startDateStamp below keeps the same two-day offset.
        String start = date(2 * DAY) + " 08:00";
        // From day D, partType 2 runs from D+2 08:00 to D+8 18:00, and the other types end on D+2
        // at 18:00.
        String end = date((partType == 2 ? 8 : 2) * DAY) + " 18:00";
        // partType 3 gets an empty endDate and workHour 4. Every task has requireNum 2, salary 120
        // and payPrice 250.
        return Backend.store().insert("partTasks", Store.record("userId", boss.get("id"), "partType", partType,
                "partJobTypeId", 1, "jobName", jobName, "jobSex", "不限", "salary", 120, "isAgeHeight", 0,
                "platformFee", 10, "userName", "王经理", "userPhone", "13900000001", "workAddress", "洪山区珞喻路 1号",
                "province", "湖北省", "city", "武汉市", "region", "洪山区", "street", "珞喻路", "latitude", "30.52",
                "longitude", "114.36", "welfare", "包午餐", "description", jobName + "，按时到岗", "companyName", "好零活商贸",
                "settlementType", 1, "startDate", start, "endDate", partType == 3 ? "" : end, "requireNum", 2,
                "workHour", partType == 3 ? 4 : 0, "carFee", 0, "reward", 0, "mortgageDay", 0, "images", "",
                "status", status, "payPrice", 250.0, "hourlyType", 1, "browseNum", 3, "createTime", System.currentTimeMillis(),
                "startDateStamp", System.currentTimeMillis() + 2 * DAY));
    }

    /** A worker's sign-up to the task (what grabSingle and the later steps leave). */
    protected static Map<String, Object> order(Map<String, Object> task, Map<String, Object> worker, int status, int signStatus) {
        // orderNo ends in the worker's id, so one worker signed up to two tasks gets the same
        // orderNo twice.
        return Backend.store().insert("partOrders", Store.record("userId", worker.get("id"), "taskId", task.get("id"),
                "employerId", task.get("userId"), "orderNo", "JZ20300101080000" + worker.get("id"), "status", status,
                "signStatus", signStatus, "overTimeStatus", 1, "isSignOver", 2, "workDay", 1, "workTotalDay", 1,
                "lastSettleDate", "", "absenceStatus", 1, "absenceDay", 0, "absenceReason", "", "lateApplyStatus", 0,
                "refuseReason", "", "cancelReason", "", "userEvaluated", 0, "employerEvaluated", 0, "paidSoFar", 0.0,
                "createTime", System.currentTimeMillis()));
    }

    protected static String date(long fromNow) {
        // Formatted in the default time zone, to the day only.
        return new SimpleDateFormat("yyyy-MM-dd").format(System.currentTimeMillis() + fromNow);
    }

    /** The window shown last (a popup or a dialog), as its root view. */
    @SuppressWarnings("unchecked")
    protected static View popup() {
        try {
            // WindowManagerGlobal keeps every attached window root in mViews, in the order the
            // windows were added. Reading the field needs reflection.
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            List<View> all = (List<View>) views.get(instance);
            // An empty list is passed as null, so the assertion fails with its message instead of
            // an index error.
            assertNotNull("no window is shown", all.isEmpty() ? null : all);
            return all.get(all.size() - 1);
        } catch (ReflectiveOperationException e) {
            // Any reflection failure becomes an unchecked error, so callers declare nothing.
            throw new IllegalStateException(e);
        }
    }

    protected static void tap(View root, int id) {
        View v = root.findViewById(id);
        // Names the missing id in the failure instead of throwing a bare NullPointerException.
        assertNotNull("no view " + root.getResources().getResourceEntryName(id), v);
        v.performClick();
        // Runs whatever the click posted to the main looper before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Chooses the row of a picker column (a WheelView or a picker dialog's list) and reports it. */
    protected static void choose(ListView list, int position) {
        // Builds a fresh row from the adapter and passes the position as the item id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static ListView column(View root, String tag) {
        // Returns null when no view carries the tag.
        return (ListView) root.findViewWithTag(tag);
    }

    /** Confirms the picker dialog shown last (the bigkoo stand-in's "submit"). */
    protected static void submitPicker() {
        popup().findViewWithTag("submit").performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Opens the screen the last click asked for with a result, lets the test act on it, and hands
     * the result it finished with back to the opener, as Android does.
     */
    protected <T extends Activity> void pick(Activity opener, Class<T> picker, Consumer<T> action) {
        assertTrue("the screen did not ask for " + picker.getSimpleName(), asked(opener, picker));
        // asked() left the matching request at the head of the queue, and this call takes it.
        ShadowActivity.IntentForResult asked = shadowOf(opener).getNextStartedActivityForResult();
        assertNotNull("no screen was started for a result", asked);
        assertEquals(picker.getName(), asked.intent.getComponent().getClassName());
        T screen = start(asked.intent);
        action.accept(screen);
        assertEquals("the picker did not finish", true, screen.isFinishing());
        // Delivers the picker's result code and intent to the opener, as Android does after a
        // finish.
        shadowOf(opener).receiveResult(asked.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        settle();
    }

    /** Whether the screen asked for the picker (screens started before it are passed over). */
    protected static boolean asked(Activity opener, Class<?> picker) {
        ShadowActivity.IntentForResult next;
        // Drops requests for other screens. A matching request is only peeked, so it stays for the
        // caller. Returns false once the queue is empty.
        while ((next = shadowOf(opener).peekNextStartedActivityForResult()) != null
                && !picker.getName().equals(next.intent.getComponent().getClassName())) {
            shadowOf(opener).getNextStartedActivityForResult();
        }
        return next != null;
    }

    /** The rows a RecyclerView shows, laid out as on a screen. */
    protected static List<View> rows(RecyclerView list) {
        // 1080 wide exactly and at most 10000 tall.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.AT_MOST));
        // At least 1920 tall, so the RecyclerView lays out rows even when it measures short. Only
        // rows that get laid out become children.
        list.layout(0, 0, 1080, Math.max(list.getMeasuredHeight(), 1920));
        List<View> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) out.add(list.getChildAt(i));
        return out;
    }

    protected static String textOf(View root, int id) {
        // Throws if the id is missing or is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Counts the records of every user, not only the signed-in one.
     */
    protected static int count(String table, java.util.function.Predicate<Map<String, Object>> test) {
        return Backend.store().where(table, test).size();
    }

    /** The user's own records of a table (the seed brings other users' records into the same tables). */
    protected static List<Map<String, Object>> own(String table, Map<String, Object> user) {
        return Backend.store().where(table, r -> user.get("id").equals(r.get("userId")));
    }

    /**
     * Fails on a missing key. Fractional values are truncated.
     */
    protected static int num(Map<String, Object> r, String key) {
        return ((Number) r.get(key)).intValue();
    }

    /**
     * INVISIBLE and GONE both count as not visible.
     */
    protected static boolean visible(View root, int id) {
        return root.findViewById(id).getVisibility() == View.VISIBLE;
    }

    protected static boolean visible(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }
}
