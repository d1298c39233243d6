package com.valtabex.qq.haolinghuowork.fulltime;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import com.valtabex.qq.haolinghuowork.AppTest;
import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.constants.ConstantInfo;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Map;

import backend.Backend;
import backend.Store;

/** Set-up shared by the full-time and resume tests: a signed-in worker, a publisher, jobs, resumes, applications. */
public abstract class FullTimeTest extends AppTest {
    protected Map<String, Object> worker;
    protected Map<String, Object> employer;

    /** A worker signed in through the login screen with this balance, and an employer who publishes. */
    protected void signedInWorker(double balance) {
        // An employer made earlier by the test is kept, so jobs it already seeded stay owned by
        // the same account.
        if (employer == null) employer = account("13900000002", "123456", "654321");
        worker = account("13900000001", "123456", "654321");
        // The balance is set before signing in, so login copies it into
        // ConstantInfo.userAvailableBalances.
        worker.put("availableBalances", balance);
        signIn("13900000001", "123456");
        assertNotNull(ConstantInfo.userAvailableBalances);
    }

    /** An open full-time job of the employer (SCHEMA 1.5, status 2 招聘中). */
    protected Map<String, Object> job(String jobName, int skillId, String eduLevel) {
        // Tests read these values back: 5000-8000 shows as "5000-8000元/月", requireNum 5 as "/5人",
        // reward 500 as "500元", and browseNum starts at 0.
        return Backend.store().insert("fullTasks", Store.record("userId", employer.get("id"), "companyName", "武汉好工作公司",
                "jobName", jobName, "fullTypeSkillId", skillId, "salary", "5000-8000", "requireNum", 5, "eduLevel", eduLevel,
                "workYear", "1-3年", "label", "包吃,双休", "province", "湖北省", "city", "武汉市", "region", "江岸区",
                "street", "沿江大道", "workAddress", "武汉市江岸区沿江大道88号", "latitude", "30.59", "longitude", "114.30",
                "description", jobName + "的工作内容", "requireCondition", "吃苦耐劳", "effectiveDate", "30天", "reward", 500,
                "rewardDay", 30, "settlementType", 1, "images", "", "restDay", "4天", "contract", "劳动合同",
                "status", 2, "browseNum", 0, "isTop", 0, "createTime", System.currentTimeMillis()));
    }

    /** A resume of the worker with these wizard steps done (SCHEMA 1.8). */
    protected Map<String, Object> resume(String position, Integer... steps) {
        // A null position leaves status null, marking the resume unfinished. Each step in the set
        // counts a quarter: one step shows 25% and four show 100%. Repeated steps count once.
        return Backend.store().insert("resumes", Store.record("userId", worker.get("id"), "headImage", "", "name", "李明",
                "sex", 1, "phone", "13900000001", "weChat", "liming88", "birthday", "1995-06-01", "eduLevel", "大专",
                "workYear", "1-3年", "position", position, "salary", "5000-8000", "area", "湖北省武汉市江岸区", "status", position == null ? null : 1,
                "workExperience", "在酒店后厨工作三年", "comment", "踏实肯干", "images", "", "school", "武汉职业学院",
                "mbti", "烹饪", "entranceTime", "2013-09-01", "graduationTime", "2016-06-30", "certificate", "",
                "steps", new LinkedHashSet<>(Arrays.asList(steps)), "deliverNum", 0, "lockNum", 0, "deleted", 0,
                "createTime", System.currentTimeMillis()));
    }

    /** The worker's application to the job in this state, its deposit frozen (SCHEMA 1.6, 2.5). */
    protected Map<String, Object> application(Map<String, Object> job, int status, int interviewStatus) {
        // Only frozenMoney is set, and availableBalances keeps what signedInWorker() gave.
        worker.put("frozenMoney", 10.0);
        Map<String, Object> notice = Store.record("interviewContent", "带身份证和毕业证", "interviewDate", "2030-05-20 09:30",
                "interviewLabel", "身份证,简历", "interviewLatitude", "30.59", "interviewLongitude", "114.30",
                "interviewUserName", "王经理", "interviewUserPhone", "13900000002", "interviewWorkAddress", "江岸区沿江大道88号");
        // The entry copy keeps the interview's contact and place and overrides only content, date
        // and label.
        Map<String, Object> entry = new java.util.LinkedHashMap<>(notice);
        entry.putAll(Store.record("interviewContent", "入职需体检合格", "interviewDate", "2030-06-01 08:00", "interviewLabel", "体检报告"));
        ArrayList<Object> progresses = new ArrayList<>();
        progresses.add(Store.record("number", 1, "name", "投递成功", "createTime", System.currentTimeMillis()));
        // Orders below status 2 have no interview notice and orders below 6 have no entry notice.
        // resumeId is always 1.
        return Backend.store().insert("fullOrders", Store.record("userId", worker.get("id"), "taskId", job.get("id"),
                "employerId", employer.get("id"), "resumeId", 1, "status", status, "interviewStatus", interviewStatus,
                "rewardStatus", 1, "rewardDecided", 0, "deposit", 10.0, "interview", status >= 2 ? notice : null,
                "entry", status >= 6 ? entry : null, "progresses", progresses, "createTime", System.currentTimeMillis()));
    }

    /** The content of the popup window the screen opened last. */
    protected static View popup() {
        // Runs main-looper work for up to 300 ms so a popup shown after a delay is already up.
        ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS);
        PopupWindow window = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no popup", window);
        return window.getContentView();
    }

    protected static void clickIn(View parent, int id) {
        View view = parent.findViewById(id);
        // A failure names the missing view by its resource entry name.
        assertNotNull("no view " + parent.getResources().getResourceEntryName(id), view);
        view.performClick();
        // Idling runs what the click posted, so the asserts after it see the outcome.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Confirms the picker dialog shown last (the stand-ins tag their confirm button "submit"). */
    protected static void confirmPicker() {
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewWithTag("submit").performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Taps the item at position of a grid or list. */
    protected static void tapItem(View list, int position) {
        ((AdapterView<?>) list).performItemClick(null, position, position);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Taps the view with this id in the item the adapter view shows at position. */
    protected static void tapIn(View list, int position, int id) {
        AdapterView<?> view = (AdapterView<?>) list;
        // A null convertView makes the adapter build a fresh row with its listeners attached.
        clickIn(view.getAdapter().getView(position, null, view), id);
    }

    /** Lays a view out on a phone-sized screen, as drawing it would (adapters bind their rows). */
    protected static void layout(View view) {
        // Exactly 1080 wide, at most 10000 tall, so a long list lays out every row and rows() can
        // read them all.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
    }

    /** Taps the view with this id inside the row at position of a list. */
    protected static void tapRow(View list, int position, int id) {
        layout(list);
        // findViewByPosition returns null for rows not laid out, hence the layout call first.
        View row = ((RecyclerView) list).getLayoutManager().findViewByPosition(position);
        assertNotNull("no row " + position, row);
        clickIn(row, id);
    }

    /** Hands the result the finished screen set back to the screen that started it. */
    protected static void returnResult(Activity from, Activity to) {
        // The finished screen's own intent is passed as the request that was answered.
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        settle();
    }

    /** Waits for the answer that opens the next screen, then starts it. */
    protected <T extends Activity> T next(Class<T> expected) {
        // The failure message includes the last toast, which usually says why no screen opened.
        waitUntil(expected.getSimpleName() + " (last toast: " + toast() + ")",
                () -> shadowOf(app).peekNextStartedActivity() != null);
        return startNext(expected);
    }

    protected static int num(Object value) {
        // This throws on null or a non-number and accepts any numeric type the store holds.
        return ((Number) value).intValue();
    }

    protected static double money(Object value) {
        return ((Number) value).doubleValue();
    }

    protected static String all(Activity a) {
        return shownText(a.getWindow().getDecorView());
    }

    /** The texts of every row of a list, laid out tall enough to hold them all. */
    protected static String rows(Activity a, int id) {
        View list = a.findViewById(id);
        layout(list);
        return shownText(list);
    }

    protected static void waitShown(Activity a, String text) {
        waitUntil(text, () -> all(a).contains(text));
    }

    protected static boolean visible(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }
}
