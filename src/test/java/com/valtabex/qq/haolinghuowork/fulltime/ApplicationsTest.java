/*
 * Drives the worker's side of full-time applications through the screens and checks each answer
 * against both the UI and the stored order and worker records. Every test builds its order
 * directly with application() in the status it needs, opens the matching screen, performs one
 * action and then asserts the new status, interview status or balances. All orders come from the
 * same worker and the two jobs created before each test.
 */
package com.valtabex.qq.haolinghuowork.fulltime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.ui.activities.EntryPositionRequireActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.InterViewPromptActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.QZSignDetailActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.QZSignListActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.QZSignRecordListActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.QZTaskDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Q4-Q11: the worker's full-time applications, from the list to the entry requirements. */
public class ApplicationsTest extends FullTimeTest {
    private Map<String, Object> pastry;
    private Map<String, Object> guard;

    /**
     * Gives each test a worker with a balance of 20.0 and two open jobs of the same employer, so a
     * test can hold two separate orders.
     */
    @Before
    public void worker() {
        signedInWorker(20.0);
        pastry = job("面点师", 1, "大专");
        guard = job("保安", 7, "不限");
    }

    @Test
    public void myCurrentAndPastApplications() {
        // Status 1 is an active application and status 9 a cancelled one; the current list must
        // show only the first and the history only the second.
        application(pastry, 1, 0);
        application(guard, 9, 0);
        QZSignListActivity list = start(QZSignListActivity.class);
        waitShown(list, "面点师");
        assertTrue(all(list).contains("投递成功"));
        assertFalse(all(list).contains("保安"));

        click(list, R.id.qz_sign_history_record);
        QZSignRecordListActivity history = startNext(QZSignRecordListActivity.class);
        waitShown(history, "保安");
        assertTrue(all(history).contains("已取消"));
        assertFalse(all(history).contains("面点师"));
    }

    @Test
    public void followOneApplication() {
        application(pastry, 1, 0);
        QZSignListActivity list = start(QZSignListActivity.class);
        waitShown(list, "面点师");
        tapRow(list.findViewById(R.id.rv_qz_sign), 0, R.id.ll_qz_sign);
        QZSignDetailActivity detail = startNext(QZSignDetailActivity.class);
        waitShown(detail, "投递成功");
        assertEquals("面点师", text(detail, R.id.tv_detail_job_name));
        // application() seeds exactly one progress entry, so the timeline has exactly one row.
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.rv_apply_progress)).getAdapter().getItemCount());
        assertTrue(visible(detail, R.id.btn_cancel_sign));

        click(detail, R.id.rl_click_qz_detail);
        // Opened from an application, the job screen keeps its bottom bar hidden; the title joins
        // the job name with its requireNum of 5.
        QZTaskDetailActivity job = startNext(QZTaskDetailActivity.class);
        waitShown(job, "面点师/5人");
        assertFalse(visible(job, R.id.rl_bottom));
    }

    @Test
    public void cancelAnApplication() {
        Map<String, Object> order = application(pastry, 1, 0);
        QZSignDetailActivity detail = detail(order);
        click(detail, R.id.btn_cancel_sign);
        confirmDialog();
        assertEquals("取消报名成功", toast());
        assertTrue(detail.isFinishing());
        // Cancelling returns the frozen deposit: 20.0 available plus 10.0 frozen gives 30.0
        // available and 0.0 frozen, and the order moves to status 9.
        assertEquals(9, num(order.get("status")));
        assertEquals(30.0, money(worker.get("availableBalances")), 0.001);
        assertEquals(0.0, money(worker.get("frozenMoney")), 0.001);
    }

    @Test
    public void acceptOrRefuseAnInterview() {
        // Orders in status 2 or above carry an interview notice, which is why the invitation block
        // is visible.
        Map<String, Object> accepted = application(pastry, 2, 0);
        QZSignDetailActivity detail = detail(accepted);
        assertTrue(visible(detail, R.id.ll_interview_invite));
        click(detail, R.id.btn_agree_interview);
        waitUntil("agreed", () -> visible(detail, R.id.ll_agree_interview));
        assertEquals("已同意面试", toast());
        // Agreeing moves the order from 2 to 3 and sets interviewStatus to 1.
        assertEquals(3, num(accepted.get("status")));
        assertEquals(1, num(accepted.get("interviewStatus")));

        Map<String, Object> refused = application(guard, 2, 0);
        QZSignDetailActivity other = detail(refused);
        click(other, R.id.btn_refuse_interview);
        waitShown(other, "已拒绝面试");
        // Refusing moves the order to 4 and releases the 10.0 deposit.
        assertEquals(4, num(refused.get("status")));
        assertEquals(0.0, money(worker.get("frozenMoney")), 0.001);
    }

    @Test
    public void acceptTheJobOffer() {
        Map<String, Object> order = application(pastry, 6, 3);
        QZSignDetailActivity detail = detail(order);
        click(detail, R.id.btn_agree_entry);
        waitUntil("agreed", () -> visible(detail, R.id.btn_look_entry_require));
        assertEquals("已同意入职", toast());
        // Agreeing to the offer moves the order from 6 to 7 and swaps the agree button for the
        // requirements button.
        assertEquals(7, num(order.get("status")));
        assertFalse(visible(detail, R.id.btn_agree_entry));
    }

    @Test
    public void checkInAtTheInterview() {
        Map<String, Object> order = application(pastry, 3, 1);
        QZSignDetailActivity detail = detail(order);
        click(detail, R.id.btn_interview_sign);
        waitUntil("signed in", () -> "等待雇主确认签到".equals(text(detail, R.id.btn_interview_sign)));
        assertEquals("签到成功，请等待雇主确认", toast());
        assertEquals(2, num(order.get("interviewStatus")));
        // The stored latitude is not the notice's 30.59, so it is the position the check-in sent.
        assertEquals("30.593099", order.get("signLatitude"));
    }

    @Test
    public void readTheInterviewAndOnboardingNotices() {
        // A status 3 order holds only the interview notice; the status 7 order below also holds
        // the entry notice, whose date and label replace the interview ones.
        QZSignDetailActivity detail = detail(application(pastry, 3, 1));
        click(detail, R.id.btn_look_interview_require);
        InterViewPromptActivity interview = startNext(InterViewPromptActivity.class);
        waitShown(interview, "2030-05-20 09:30");
        assertEquals("王经理", text(interview, R.id.interview_contact_people));
        assertEquals("身份证,简历", text(interview, R.id.tv_interview_require));

        QZSignDetailActivity hired = detail(application(guard, 7, 3));
        click(hired, R.id.btn_look_entry_require);
        InterViewPromptActivity entry = startNext(InterViewPromptActivity.class);
        waitShown(entry, "2030-06-01 08:00");
        assertEquals("入职提醒", text(entry, R.id.tv_title));
        assertEquals("体检报告", text(entry, R.id.tv_interview_require));
    }

    @Test
    public void readTheEntryRequirements() {
        Map<String, Object> order = application(pastry, 7, 3);
        // The screen puts the entry notice's content into a WebView that it adds as the first
        // child of the container.
        EntryPositionRequireActivity screen = start(new Intent(app, EntryPositionRequireActivity.class)
                .putExtra("signId", num(order.get("id"))));
        LinearLayout web = (LinearLayout) screen.findViewById(R.id.ll_add_web);
        waitUntil("requirements", () -> web.getChildCount() > 0);
        assertTrue(shadowOf((WebView) web.getChildAt(0)).getLastLoadDataWithBaseURL().data.contains("入职需体检合格"));
    }

    @Test
    public void applicationStepsFollowItsState() {
        Map<String, Object> order = application(pastry, 1, 0);
        QZSignDetailActivity detail = detail(order);
        // The status changes in the store after the screen has loaded, so the screen still offers
        // cancelling while the store refuses it and the status stays 2.
        order.put("status", 2);
        click(detail, R.id.btn_cancel_sign);
        confirmDialog();
        assertEquals("当前状态不能取消报名", toast());
        assertEquals(2, num(order.get("status")));

        // interviewStatus 2 means the worker has already checked in, so a second check-in is
        // refused.
        Map<String, Object> signed = application(guard, 3, 2);
        click(detail(signed), R.id.btn_interview_sign);
        assertEquals("您已签到，请等待雇主确认签到！", toast());

        // This order was stored in status 1, when application() adds neither notice, so asking for
        // one yields the no-notice toast.
        start(new Intent(app, InterViewPromptActivity.class).putExtra("signId", num(order.get("id"))).putExtra("type", 2));
        waitUntil("refusal", () -> "暂无通知".equals(toast()));
    }

    private QZSignDetailActivity detail(Map<String, Object> order) {
        QZSignDetailActivity detail = start(new Intent(app, QZSignDetailActivity.class).putExtra("signId", num(order.get("id"))));
        // A non-empty job name means the order's data has been bound.
        waitUntil("application", () -> text(detail, R.id.tv_detail_job_name).length() > 0);
        return detail;
    }

    /** Presses the positive button of the confirm dialog shown last and waits for the answer. */
    private void confirmDialog() {
        // Clearing earlier toasts makes the wait below end only on this dialog's answer.
        ShadowToast.reset();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_common_dialog_positive).performClick();
        waitUntil("answer", () -> toast() != null && !toast().isEmpty());
    }
}
