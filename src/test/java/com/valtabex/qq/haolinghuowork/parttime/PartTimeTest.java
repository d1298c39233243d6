package com.valtabex.qq.haolinghuowork.parttime;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.amap.api.location.AMapLocationClient;
import com.umeng.socialize.ShareAction;
import com.valtabex.qq.haolinghuowork.AppTest;
import com.valtabex.qq.haolinghuowork.constants.ConstantInfo;

import org.junit.Before;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.List;
import java.util.Map;

import backend.Backend;
import backend.Store;

/** Set-up shared by the part-time tests: workers, employers, tasks and orders in the backend's tables. */
public abstract class PartTimeTest extends AppTest {
    /**
     * Milliseconds in a day: 24 × 3600 × 1000 = 86,400,000.
     */
    static final long DAY = 24L * 3600 * 1000;

    /**
     * ConstantInfo and the location and share stubs are static and outlive a test. Resetting them
     * here gives each test the same city, position and flags. The default position lies inside
     * task()'s sign-in area.
     */
    @Before
    public void resetDevice() {
        ConstantInfo.mCity = "";
        ConstantInfo.lat = 0;
        ConstantInfo.lng = 0;
        ConstantInfo.isFirst = true;
        AMapLocationClient.latitude = 30.593099;
        AMapLocationClient.longitude = 114.305393;
        AMapLocationClient.errorCode = 0;
        ShareAction.shareDone = false;
    }

    static Store db() {
        return Backend.store();
    }

    /** A worker signed in through the login screen, with the balance the grab gate asks for. */
    Map<String, Object> worker() {
        Map<String, Object> u = account("13900000001", "123456", "123456");
        u.put("name", "张三");
        u.put("availableBalances", 50.0);
        signIn("13900000001", "123456");
        // the login screen then reports the device's position; let it land before the test goes on
        waitUntil("the position report", () -> u.containsKey("latitude"));
        return u;
    }

    /** A certified employer (SCHEMA 2.7, authType 3 with its employer certification). */
    static Map<String, Object> employer(String mobile, String name) {
        Map<String, Object> u = account(mobile, "123456", "123456");
        u.put("authType", 3);
        u.put("availableBalances", 500.0);
        db().insert("certifications", Store.record("userId", u.get("id"), "type", 2, "truename", "王五",
                "employerName", name, "introduce", name + "：诚信用工"));
        return u;
    }

    /** A paid part-time task (status 2) as the employer's release leaves it (SCHEMA 1.3), starting tomorrow. */
    static Map<String, Object> task(Map<String, Object> employer, int partType, String jobName, Object... more) {
        // Tomorrow's date, so a task from here has not begun yet. Callers pass startDate and
        // endDate to move it.
        String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + DAY));
        Map<String, Object> t = Store.record("userId", employer.get("id"), "companyName", "测试公司", "images", "",
                "partType", partType, "partJobTypeId", 1, "jobName", jobName, "jobSex", "不限", "salary", 100,
                "isAgeHeight", 0, "height", "", "age", "", "platformFee", 5, "userName", "王经理", "userPhone", "13700001111",
                "workAddress", "武汉市江岸区沿江大道100号", "province", "湖北省", "city", "武汉市", "region", "江岸区",
                "street", "沿江大道", "latitude", "30.5940", "longitude", "114.3060", "welfare", "", "description", jobName + "的工作内容",
                "mortgageDay", 0, "settlementType", 1, "startDate", day + " 09:00", "endDate", day + " 18:00", "workHour", 4,
                "requireNum", 3, "carFee", 0, "reward", 0, "status", 2, "payPrice", 305.0, "hourlyType", 1, "browseNum", 0,
                "createTime", System.currentTimeMillis());
        // more holds key/value pairs that are applied over the defaults before the insert. An odd
        // length throws ArrayIndexOutOfBoundsException, and a non-String key throws
        // ClassCastException.
        for (int i = 0; i < more.length; i += 2) t.put((String) more[i], more[i + 1]);
        return db().insert("partTasks", t);
    }

    /** An order of the worker for the task, in the given state (SCHEMA 1.4, 2.2, 2.3). */
    static Map<String, Object> order(Map<String, Object> worker, Map<String, Object> task, int status, int signStatus) {
        Map<String, Object> o = db().insert("partOrders", Store.record("userId", worker.get("id"), "taskId", task.get("id"),
                "employerId", task.get("userId"), "status", status, "signStatus", signStatus, "overTimeStatus", 1,
                "workDay", 1, "workTotalDay", 1, "lastSettleDate", "", "absenceStatus", 1, "absenceDay", 0,
                "absenceReason", "", "lateApplyStatus", 0, "refuseReason", "", "cancelReason", "", "userEvaluated", 0,
                "employerEvaluated", 0, "paidSoFar", 0.0, "createTime", System.currentTimeMillis()));
        // The order number ends in the row's id, so it is unique and only known after the insert.
        // The map is the stored row, so this put reaches the store.
        o.put("orderNo", "JZ20250101080000" + o.get("id"));
        return o;
    }

    static int num(Object o) {
        // Throws on null or a non-Number. A fraction is truncated, so 4.9 gives 4.
        return ((Number) o).intValue();
    }

    static List<Map<String, Object>> table(String name) {
        return db().table(name);
    }

    /** The popup window shown last, and a view in it. */
    PopupWindow popup() {
        // Only the latest popup is reachable. Once a second popup opens, these helpers no longer
        // see the first.
        PopupWindow p = shadowOf(app).getLatestPopupWindow();
        assertNotNull("no popup", p);
        return p;
    }

    <T extends View> T inPopup(int id) {
        T v = popup().getContentView().findViewById(id);
        assertNotNull("no view in popup", v);
        return v;
    }

    void typeInPopup(int id, String text) {
        this.<EditText>inPopup(id).setText(text);
    }

    void clickInPopup(int id) {
        // Idling the main looper runs what the click posted, such as dismissals and toasts, before
        // the caller asserts.
        inPopup(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets delayed main-looper work (a popup opened after a pause) run. */
    static void later(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static RecyclerView list(Activity activity, int id) {
        return activity.findViewById(id);
    }

    static int rows(RecyclerView rv) {
        // Returns 0 while no adapter is set, so waitUntil can poll a list that is not filled yet.
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** A view inside the row at position, laying the list out first so the row exists. */
    static View inRow(RecyclerView rv, int position, int id) {
        // Scrolling first, then measuring and laying out at 1080×4000 px, binds the row without
        // waiting for a frame, so its view holder exists.
        rv.scrollToPosition(position);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        View v = holder.itemView.findViewById(id);
        assertNotNull("no view in row " + position, v);
        return v;
    }

    /** Every text the list shows, once all its rows are laid out. */
    static String allText(RecyclerView rv) {
        // Uses 8000 px, taller than inRow, so more rows are bound. Rows that do not fit in that
        // height stay unbound and their text is not read.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 8000);
        return shownText(rv);
    }

    static void clickInRow(RecyclerView rv, int position, int id) {
        inRow(rv, position, id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
