/*
 * Drives the customer-service, convenience-board, weekly-report and phone-call screens under
 * Robolectric. Each test signs a user in, starts an activity and waits with waitUntil for
 * asynchronous loads before reading views. It then checks toasts, started intents and the rows
 * left in the backend store. The city and the share flag are static fields that the app code also
 * reads, so they are set before every test and reset after it, which keeps one test's board or
 * share result out of the next.
 */
package com.valtabex.qq.haolinghuowork.walletmsg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.umeng.socialize.ShareAction;
import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.constants.ConstantInfo;
import com.valtabex.qq.haolinghuowork.ui.activities.CommonRichTextActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.ConvenientServiceActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.CustomerServiceSupportActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.LoginActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.MyWeekReportActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Map;

/** X5, X7, X8, X11: customer service, the convenience board, the weekly report and phone calls. */
public class ServiceTest extends WalletMsgTest {
    /**
     * Milliseconds in one day; used to date a money record exactly seven days back, in the
     * previous week.
     */
    private static final long DAY = 24L * 3600 * 1000;

    @Before
    public void inWuhan() {
        // The board filters posts by this static city, so every test runs as a Wuhan user and the
        // Beijing post inserted later is expected to stay hidden.
        ConstantInfo.mCity = "武汉市";
    }

    @After
    public void sharesCancelAgain() {
        // While the share flag is false a Moments share reports cancellation; a test that sets it
        // true would otherwise leak a successful share into the next test.
        ShareAction.shareDone = false;
        ConstantInfo.mCity = "";
    }

    /**
     * Called inside waitUntil lambdas, so the list is looked up on every poll.
     */
    private static RecyclerView board(ConvenientServiceActivity screen) {
        return (RecyclerView) screen.findViewById(R.id.rv_bm_service);
    }

    // X5
    @Test
    public void customerServiceListsQuestionsAndTakesMine() {
        Map<String, Object> me = signedIn("13900000301", 0);
        CustomerServiceSupportActivity service = start(CustomerServiceSupportActivity.class);
        RecyclerView questions = (RecyclerView) service.findViewById(R.id.rv_question);
        // The question list loads asynchronously; reading child views before the adapter holds its
        // three items would find nothing.
        waitUntil("questions", () -> questions.getAdapter().getItemCount() == 3);
        TextView first = (TextView) questions.getChildAt(0).findViewById(R.id.tv_question);
        assertEquals("如何充值余额？", first.getText().toString());
        // Tapping a question opens the rich-text screen, whose rich extra carries the answer text
        // checked next.
        first.performClick();
        CommonRichTextActivity answer = startNext(CommonRichTextActivity.class);
        assertTrue(answer.getIntent().getStringExtra("rich").contains("支付密码"));

        click(service, R.id.question_feedback);
        assertEquals(View.VISIBLE, service.findViewById(R.id.ll_feedback).getVisibility());
        // Committing with an empty box must only toast and leave the screen open; only the later
        // success finishes it.
        click(service, R.id.btn_confirm_commit);
        assertEquals("请输入你要反馈的问题", toast());
        type(service, R.id.edt_input_content, "提现什么时候到账？");
        click(service, R.id.btn_confirm_commit);
        // Success is both the toast and the screen finishing; the stored row must then carry the
        // typed text, type 1 and the signed-in user's id.
        waitUntil("sent", () -> "提交成功，我们会尽快处理您的问题！".equals(toast()));
        assertTrue(service.isFinishing());
        Map<String, Object> feedback = table("feedbacks").get(0);
        assertEquals("提现什么时候到账？", feedback.get("content"));
        assertEquals(1, feedback.get("type"));
        assertEquals(id(me), feedback.get("userId"));
    }

    // X7
    @Test
    public void boardShowsTheCitysPostsAndTakesMine() {
        Map<String, Object> me = signedIn("13900000302", 0);
        // A post for another city; with the city set to Wuhan it must not appear, so the board
        // count stays at 2.
        insert("bmMessages", "userId", 0, "city", "北京市", "name", "赵先生", "content", "北京的通知");
        ConvenientServiceActivity screen = start(ConvenientServiceActivity.class);
        waitUntil("posts", () -> board(screen).getAdapter().getItemCount() == 2);
        waitUntil("online", () -> text(screen, R.id.tv_online_people).equals("121"));
        // The label starts at three posts a day; posting once below drops both the label and the
        // user's bmReleaseNum to 2.
        assertEquals("(每天3次)", text(screen, R.id.tv_release_count));
        String shown = shownText(board(screen));
        assertTrue(shown, shown.contains("张师傅") && shown.contains("出租光谷附近单间") && !shown.contains("北京的通知"));
        type(screen, R.id.edt_input_release_content, "周末招搬家师傅三名");
        click(screen, R.id.ll_release_circle);
        waitUntil("posted", () -> "发布成功！".equals(toast()) && board(screen).getAdapter().getItemCount() == 3);
        assertEquals("(每天2次)", text(screen, R.id.tv_release_count));
        assertEquals(2, me.get("bmReleaseNum"));
        // The new post is the fourth row of the table, after the rows already present and the
        // Beijing one, and it takes the current city.
        assertEquals("武汉市", table("bmMessages").get(3).get("city"));
    }

    // X7 rules: sign-in first, an empty post, no posts left, and a share to Moments that adds one
    @Test
    public void boardChecksSignInContentAndPostsLeft() {
        // A user id of 0 counts as signed out, so posting must toast and send the user to the
        // login screen.
        ConstantInfo.userId = 0;
        ConvenientServiceActivity anonymous = start(ConvenientServiceActivity.class);
        click(anonymous, R.id.ll_release_circle);
        assertEquals("请先登录吧", toast());
        startNext(LoginActivity.class);

        Map<String, Object> me = signedIn("13900000303", 0);
        // With no posts left, posting is refused even though content was typed, so the post-count
        // check comes before the content check.
        me.put("bmReleaseNum", 0);
        ConvenientServiceActivity screen = start(ConvenientServiceActivity.class);
        waitUntil("posts", () -> text(screen, R.id.tv_release_count).equals("(每天0次)"));
        type(screen, R.id.edt_input_release_content, "招工");
        click(screen, R.id.ll_release_circle);
        assertEquals("您已经没有发布次数了，快去分享朋友圈增加发布次数吧！", toast());
        click(screen, R.id.ll_share_circle);
        waitUntil("share cancelled", () -> "朋友圈分享取消了".equals(toast()));
        // Once the share succeeds the count goes from 0 to 1, both in the label, which switches to
        // its remaining-posts wording, and in bmReleaseNum.
        ShareAction.shareDone = true;
        click(screen, R.id.ll_share_circle);
        waitUntil("one more post", () -> text(screen, R.id.tv_release_count).equals("(剩余1次)"));
        assertEquals(1, me.get("bmReleaseNum"));
        // With one post left, the empty box is now what stops the post.
        type(screen, R.id.edt_input_release_content, "");
        click(screen, R.id.ll_release_circle);
        assertEquals("请输入发布内容！", toast());
    }

    // X8
    @Test
    public void weeklyReportShowsThisWeeksOrdersIncomeAndRanking() {
        Map<String, Object> me = signedIn("13900000304", 0);
        // Two orders and two incomes for this user this week, plus a larger income for a second
        // account, so the summary must read 2 orders and 100 + 50 = 150.00, and the ranking lists
        // both accounts.
        Map<String, Object> top = account("13900000305", "abc123", "1");
        insert("partOrders", "userId", id(me), "taskId", 1, "status", 1);
        insert("partOrders", "userId", id(me), "taskId", 2, "status", 4);
        moneyRecord(me, 1, "兼职工资", 100, 1, "income");
        moneyRecord(me, 1, "兼职工资", 50, 1, "income");
        moneyRecord(top, 1, "兼职工资", 300, 1, "income");
        MyWeekReportActivity report = start(MyWeekReportActivity.class);
        waitUntil("report", () -> text(report, R.id.tv_report_summary).contains("收入150.00元"));
        Calendar c = Calendar.getInstance();
        // Monday-first weeks with at least four days in the first week: the ISO 8601 week number
        // the title is expected to show.
        c.setFirstDayOfWeek(Calendar.MONDAY);
        c.setMinimalDaysInFirstWeek(4);
        assertEquals("第" + c.get(Calendar.WEEK_OF_YEAR) + "周", text(report, R.id.tv_number_week));
        assertTrue(text(report, R.id.tv_report_summary).contains("接单2单"));
        // Steps back day by day from today to this week's Monday; the shown range runs from that
        // Monday to the Sunday six days later, both as MM.dd.
        Calendar monday = Calendar.getInstance();
        while (monday.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY) monday.add(Calendar.DAY_OF_MONTH, -1);
        SimpleDateFormat md = new SimpleDateFormat("MM.dd");
        String from = md.format(monday.getTime());
        monday.add(Calendar.DAY_OF_MONTH, 6);
        assertEquals(from + "-" + md.format(monday.getTime()), text(report, R.id.tv_week_date));
        RecyclerView days = (RecyclerView) report.findViewById(R.id.rv_week_report);
        assertEquals(7, days.getAdapter().getItemCount());
        RecyclerView ranking = (RecyclerView) report.findViewById(R.id.rv_week_get_rank);
        assertEquals(2, ranking.getAdapter().getItemCount());
        // The second account earned 300, more than this user's 150, so it is expected first in the
        // ranking.
        assertTrue(shownText(ranking.getChildAt(0)).contains((String) top.get("name")));
    }

    // X8: a past week picked from the history (the list of weeks is area M's api/user/employer/historyWeekly)
    @Test
    public void aPastWeekIsPickedFromTheHistory() {
        Map<String, Object> me = signedIn("13900000306", 0);
        // The only income is dated exactly seven days ago, so this week shows 0.00 and the
        // previous week 80.00.
        moneyRecord(me, 1, "兼职工资", 80, 1, "income").put("createTime", System.currentTimeMillis() - 7 * DAY);
        MyWeekReportActivity report = start(MyWeekReportActivity.class);
        waitUntil("this week", () -> text(report, R.id.tv_report_summary).contains("收入0.00元"));
        click(report, R.id.tv_history_week_report);
        ListView weeks = (ListView) popup().findViewById(R.id.start_wheelView);
        Calendar monday = Calendar.getInstance();
        // Finds last week's Monday the same way, stepping back from a day seven days ago; the
        // history entries are expected to begin with that MM.dd.
        monday.setTimeInMillis(System.currentTimeMillis() - 7 * DAY);
        while (monday.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY) monday.add(Calendar.DAY_OF_MONTH, -1);
        String lastWeek = new SimpleDateFormat("MM.dd").format(monday.getTime());
        int index = -1;
        // Keeps the last entry that starts with that Monday; -1 means the week was not offered.
        for (int i = 0; i < weeks.getAdapter().getCount(); i++) {
            if (String.valueOf(weeks.getAdapter().getItem(i)).startsWith(lastWeek)) index = i;
        }
        assertTrue("last week listed", index >= 0);
        // Selecting the entry and tapping done reloads the report for that week.
        weeks.setSelection(index);
        clickIn(popup(), R.id.tv_done);
        waitUntil("last week", () -> text(report, R.id.tv_report_summary).contains("收入80.00元"));
        assertTrue(text(report, R.id.tv_week_date).startsWith(lastWeek));
    }

    // X11
    @Test
    public void callsNeedThePhonePermission() {
        signedIn("13900000307", 0);
        ConstantInfo.servicePhone = "4008001234";
        CustomerServiceSupportActivity service = start(CustomerServiceSupportActivity.class);
        click(service, R.id.iv_service);
        View ask = popup();
        assertEquals("您确定要拨打客服电话吗？", ((TextView) ask.findViewById(R.id.tv_title)).getText());
        // Without the CALL_PHONE grant the confirm button requests the permission instead of
        // calling, which Robolectric records along with a started permission-request activity.
        clickIn(ask, R.id.btn_call_phone);
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(service).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(app).getNextStartedActivity().getAction());

        // After the grant, the same two taps start ACTION_CALL with a tel: URI built from the
        // service number set above.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        click(service, R.id.iv_service);
        clickIn(popup(), R.id.btn_call_phone);
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4008001234", call.getDataString());

        // On the board, tapping a poster's icon dials that poster's number, using the permission
        // granted above.
        ConvenientServiceActivity screen = start(ConvenientServiceActivity.class);
        waitUntil("posts", () -> board(screen).getChildCount() == 2);
        board(screen).getChildAt(0).findViewById(R.id.bm_user_icon).performClick();
        assertEquals("tel:13800000011", shadowOf(app).getNextStartedActivity().getDataString());
    }
}
