/*
 * Covers the employer's side of a full-time application on the applicant detail screen. Each test
 * seeds a task and an applicant order with a given status and interview status, and opens the
 * resume with resumeOf. It presses one of the screen's buttons, then checks the order's status,
 * the users' balances, the toasts and which parts of the screen are shown. The assertions trace
 * the statuses: 1 goes to 2 on invitation or to 5 on refusal, 3 goes to 6 on hiring, and 7 goes to
 * 8 on entry. sendNotice fills the preparation screen that follows both an invitation and a hire.
 */
package com.valtabex.qq.haolinghuowork.employerqz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.employers.activities.EmployerQzInterviewPrepareActivity;
import com.valtabex.qq.haolinghuowork.employers.activities.EmployerQzSignUserActivity;
import com.valtabex.qq.haolinghuowork.employers.activities.EmployerSignUserDetailActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.SelectLocationActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.TopUpActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import backend.Backend;

/** F6-F12: an applicant's resume, the interview invitation, refusal, check-in, hiring, entry and bonus. */
public class ApplicantsTest extends EmployerQzBase {

    private Map<String, Object> worker(Map<String, Object> order) {
        // Loads the applicant's user record, so the tests can read the worker's balances.
        return Backend.store().get("users", num(order, "userId"));
    }

    private int shown(EmployerSignUserDetailActivity detail, int id) {
        // Returns a View visibility constant such as View.GONE.
        return detail.findViewById(id).getVisibility();
    }

    /** Fills the interview or entry notice as the employer does: a material, the time, the place, what to bring. */
    private void sendNotice(EmployerQzInterviewPrepareActivity prepare, String address) {
        GridView labels = (GridView) prepare.findViewById(R.id.gv_material_label);
        // Clicks the first material label, which the invitation test finds stored as 身份证.
        labels.getChildAt(0).findViewById(R.id.cb_label).performClick();
        click(prepare, R.id.tv_select_interview_time);
        Dialog picker = ShadowDialog.getLatestDialog();
        // Submits the time picker with whatever time it opened on; the format is checked later
        // only as a pattern.
        picker.getWindow().getDecorView().findViewWithTag("submit").performClick();
        click(prepare, R.id.tv_select_interview_place);
        SelectLocationActivity place = startNext(SelectLocationActivity.class);
        type(place, R.id.edt_address, address);
        click(place, R.id.btn_confirm);
        // The location result is handed back by hand with request code 22, using the picker's own
        // result intent, so the prepare screen receives the typed address.
        shadowOf(prepare).receiveResult(new Intent(prepare, SelectLocationActivity.class), 22,
                shadowOf(place).getResultIntent());
        type(prepare, R.id.edt_input_content, "带身份证和健康证");
        click(prepare, R.id.btn_notice_interview);
        // Sending the notice closes the screen with result 102.
        waitUntil("notice sent", prepare::isFinishing);
        assertEquals(102, shadowOf(prepare).getResultCode());
    }

    private void waitForScreen(Class<?> next) {
        // peekNextStartedActivity does not take the intent off the queue, so startNext can still
        // open that screen afterwards.
        waitUntil(next.getSimpleName(), () -> shadowOf(app).peekNextStartedActivity() != null);
    }

    @Test
    public void f6_reviewAnApplicantsResumeAndCall() {
        signInEmployer(0);
        Map<String, Object> task = task("服务员", 2, 0);
        // An applicant at status 2 has already been invited, so the phone number and WeChat id are
        // shown unmasked.
        Map<String, Object> order = applicant(task, "王芳", "13700000002", 2, 0);
        EmployerQzSignUserActivity users = start(new Intent(app, EmployerQzSignUserActivity.class).putExtra("id", (int) task.get("id")));
        click(users, R.id.rb_interview);
        RecyclerView list = (RecyclerView) users.findViewById(R.id.rv_employer_sign_user);
        waitUntil("applicant", () -> list.getChildCount() == 1);
        list.getChildAt(0).findViewById(R.id.rl_click_sign_detail).performClick();
        EmployerSignUserDetailActivity detail = startNext(EmployerSignUserDetailActivity.class);
        waitUntil("resume", () -> text(detail, R.id.tv_user_name).equals("姓名：王芳"));
        assertTrue(text(detail, R.id.tv_user_sex_age).startsWith("性别：女"));
        assertEquals("已邀约面试", text(detail, R.id.tv_sign_status));
        assertEquals("厨师", text(detail, R.id.tv_hope_work));
        assertEquals("北京烹饪学校", text(detail, R.id.tv_education_experience));
        assertEquals("本科  |  3-5年  |  13700000002", text(detail, R.id.tv_user_edu_year_phone));
        assertEquals("微信号 wx13700000002", text(detail, R.id.tv_wechat_number));
        assertEquals("被查看：1", text(detail, R.id.tv_look_num));
        // With CALL_PHONE granted, tapping the phone starts an ACTION_CALL intent to the number
        // instead of asking for the permission.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        click(detail, R.id.ll_detail_worker_contact_phone);
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13700000002", call.getDataString());
    }

    @Test
    public void f6_newApplicantsContactIsMaskedAndViewsCountOnce() {
        signInEmployer(0);
        Map<String, Object> order = applicant(task("服务员", 2, 0), "李娜", "13700000001", 1, 0);
        // Opening the resume twice still shows 被查看：1, so a repeat view does not raise the count.
        resumeOf(order);
        EmployerSignUserDetailActivity detail = resumeOf(order);
        // A new applicant's phone keeps only its first three and last four digits, and the call
        // row is hidden.
        assertEquals("本科  |  3-5年  |  137****0001", text(detail, R.id.tv_user_edu_year_phone));
        assertEquals("微信号 ********", text(detail, R.id.tv_wechat_number));
        assertEquals(View.GONE, shown(detail, R.id.ll_detail_worker_contact_phone));
        assertEquals(View.VISIBLE, shown(detail, R.id.ll_interview));
        assertEquals("被查看：1", text(detail, R.id.tv_look_num));
    }

    @Test
    public void f7_payTheInterviewFeeThenSendTheNotice() {
        signInEmployer(50);
        Map<String, Object> order = applicant(task("服务员", 2, 0), "李娜", "13700000001", 1, 0);
        EmployerSignUserDetailActivity detail = resumeOf(order);
        click(detail, R.id.btn_agree_interview);
        popup().findViewById(R.id.btn_confirm).performClick();
        waitForScreen(EmployerQzInterviewPrepareActivity.class);
        // The employer started with 50 and pays 10 for the invitation, which leaves 40.
        assertEquals(40.0, money(employer, "availableBalances"), 0.001);
        EmployerQzInterviewPrepareActivity prepare = startNext(EmployerQzInterviewPrepareActivity.class);
        assertEquals("王经理", text(prepare, R.id.et_interview_contact));
        assertEquals("13900000002", text(prepare, R.id.et_interview_contact_phone));
        sendNotice(prepare, "三里屯SOHO");
        assertEquals(2, num(order, "status"));
        @SuppressWarnings("unchecked")
        Map<String, Object> interview = (Map<String, Object>) order.get("interview");
        assertEquals("身份证", interview.get("interviewLabel"));
        assertEquals("王经理", interview.get("interviewUserName"));
        assertTrue(String.valueOf(interview.get("interviewWorkAddress")).endsWith("三里屯SOHO"));
        assertTrue(String.valueOf(interview.get("interviewDate")).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
        assertNotNull(Backend.store().first("messages", m -> m.get("userId").equals(order.get("userId"))));
    }

    @Test
    public void f7_lowBalanceLeadsToTopUpAndTheNoticeNeedsATime() {
        signInEmployer(5);
        Map<String, Object> order = applicant(task("服务员", 2, 0), "李娜", "13700000001", 1, 0);
        EmployerSignUserDetailActivity detail = resumeOf(order);
        click(detail, R.id.btn_agree_interview);
        popup().findViewById(R.id.btn_confirm).performClick();
        // A balance of 5 is below the fee, so the confirm popup offers a top-up instead.
        popup().findViewById(R.id.btn_top_up).performClick();
        startNext(TopUpActivity.class);
        // Opens the preparation screen directly with the extras it would get, so that sending with
        // no time chosen can be tried.
        EmployerQzInterviewPrepareActivity prepare = start(new Intent(app, EmployerQzInterviewPrepareActivity.class)
                .putExtra("id", (int) order.get("id")).putExtra("type", 1).putExtra("contactName", "王经理")
                .putExtra("contactPhone", "13900000002").putExtra("labels", "身份证"));
        click(prepare, R.id.btn_notice_interview);
        assertEquals("请选择面试时间！", toast());
        assertEquals(1, num(order, "status"));
    }

    @Test
    public void f8_refuseAnApplicant() {
        signInEmployer(0);
        Map<String, Object> order = applicant(task("服务员", 2, 0), "李娜", "13700000001", 1, 0);
        EmployerSignUserDetailActivity detail = resumeOf(order);
        click(detail, R.id.btn_refuse_interview);
        waitUntil("refused", () -> "不合适".equals(text(detail, R.id.tv_sign_status)));
        assertEquals(5, num(order, "status"));
        assertEquals(View.GONE, shown(detail, R.id.ll_interview));
        // After the refusal the worker has 10 available and nothing frozen.
        assertEquals(10.0, money(worker(order), "availableBalances"), 0.001);
        assertEquals(0.0, money(worker(order), "frozenMoney"), 0.001);
    }

    @Test
    public void actionsOutOfTurnAreRefused() {
        signInEmployer(50);
        Map<String, Object> order = applicant(task("服务员", 2, 0), "李娜", "13700000001", 1, 0);
        EmployerSignUserDetailActivity detail = resumeOf(order);
        // Forcing status 9 makes each action out of turn, so each is refused with its own toast
        // and no fee is taken.
        order.put("status", 9);
        click(detail, R.id.btn_refuse_interview);
        waitUntil("refusal", () -> "只能拒绝新投递的用户".equals(toast()));
        click(detail, R.id.btn_agree_interview);
        popup().findViewById(R.id.btn_confirm).performClick();
        waitUntil("refusal", () -> "该用户不在待邀约状态".equals(toast()));
        assertEquals(50.0, money(employer, "availableBalances"), 0.001);
        click(detail, R.id.btn_send_reward);
        waitUntil("refusal", () -> "该订单没有待发放的入职奖励".equals(toast()));
    }

    @Test
    public void f9_confirmTheApplicantsInterviewCheckIn() {
        signInEmployer(0);
        Map<String, Object> order = applicant(task("服务员", 2, 0), "李娜", "13700000001", 3, 2);
        EmployerSignUserDetailActivity detail = resumeOf(order);
        click(detail, R.id.btn_confirm_sign);
        // Confirming the check-in moves interviewStatus from 2 to 3, hides the button and shows
        // the hire choices.
        waitUntil("entry choice", () -> shown(detail, R.id.ll_entry_position) == View.VISIBLE);
        assertEquals(3, num(order, "interviewStatus"));
        assertEquals(View.GONE, shown(detail, R.id.btn_confirm_sign));
    }

    @Test
    public void f9_checkInCanOnlyBeConfirmedAfterTheApplicantChecksIn() {
        signInEmployer(0);
        Map<String, Object> order = applicant(task("服务员", 2, 0), "李娜", "13700000001", 3, 1);
        EmployerSignUserDetailActivity detail = resumeOf(order);
        click(detail, R.id.btn_confirm_sign);
        assertEquals("请先等用户签到！", toast());
        // At interviewStatus 1 the applicant has not checked in, so nothing changes.
        assertEquals(1, num(order, "interviewStatus"));
    }

    @Test
    public void f10_hireThenSendTheOnboardingNotice() {
        signInEmployer(0);
        Map<String, Object> order = applicant(task("服务员", 2, 0), "李娜", "13700000001", 3, 3);
        EmployerSignUserDetailActivity detail = resumeOf(order);
        click(detail, R.id.btn_agree_entry);
        waitForScreen(EmployerQzInterviewPrepareActivity.class);
        assertEquals("已成功录取用户，快去通知求职者准备入职吧！", toast());
        assertEquals(6, num(order, "status"));
        EmployerQzInterviewPrepareActivity prepare = startNext(EmployerQzInterviewPrepareActivity.class);
        // The same preparation screen is reused for entry, with its title changed, and the notice
        // is stored under entry instead of interview.
        assertEquals("入职准备", text(prepare, R.id.tv_title));
        sendNotice(prepare, "好运餐饮总店");
        @SuppressWarnings("unchecked")
        Map<String, Object> entry = (Map<String, Object>) order.get("entry");
        assertTrue(String.valueOf(entry.get("interviewWorkAddress")).endsWith("好运餐饮总店"));
        assertEquals(6, num(order, "status"));
        waitUntil("hired", () -> "已录用".equals(text(detail, R.id.tv_sign_status)));
    }

    @Test
    public void f10_rejectAfterTheInterview() {
        signInEmployer(0);
        Map<String, Object> order = applicant(task("服务员", 2, 0), "李娜", "13700000001", 3, 3);
        EmployerSignUserDetailActivity detail = resumeOf(order);
        click(detail, R.id.btn_refuse_entry);
        waitUntil("rejected", () -> "不合适".equals(text(detail, R.id.tv_sign_status)));
        assertEquals("拒绝用户成功！", toast());
        // Rejecting after the interview also leaves the worker with 10 available.
        assertEquals(10.0, money(worker(order), "availableBalances"), 0.001);
    }

    @Test
    public void f11_confirmTheHireReportedForDuty() {
        signInEmployer(0);
        Map<String, Object> order = applicant(task("服务员", 2, 200), "李娜", "13700000001", 7, 3);
        EmployerSignUserDetailActivity detail = resumeOf(order);
        click(detail, R.id.btn_confirm_entry);
        waitUntil("entered", () -> "已入职".equals(text(detail, R.id.tv_sign_status)));
        assertEquals(8, num(order, "status"));
        // The popup's rule text is built from the task's bonus of 200 and a 30-day wait.
        assertEquals("入职满30天后可发放奖励200元", ((TextView) popup().findViewById(R.id.tv_rule)).getText().toString());
    }

    @Test
    public void f12_grantOrDenyTheEntryBonus() {
        signInEmployer(0);
        Map<String, Object> task = task("服务员", 2, 200);
        Map<String, Object> granted = applicant(task, "李娜", "13700000001", 8, 3);
        Map<String, Object> denied = applicant(task, "王芳", "13700000002", 8, 3);
        EmployerSignUserDetailActivity detail = resumeOf(granted);
        assertEquals("奖励金：未发放", text(detail, R.id.tv_reward_send_status));
        click(detail, R.id.btn_send_reward);
        waitUntil("granted", () -> "奖励金：已发放".equals(text(detail, R.id.tv_reward_send_status)));
        assertEquals(View.GONE, shown(detail, R.id.ll_reward_send_position));
        // Granting pays the whole 200 bonus into the worker's available balance.
        assertEquals(200.0, money(worker(granted), "availableBalances"), 0.001);
        EmployerSignUserDetailActivity other = resumeOf(denied);
        click(other, R.id.btn_no_send_reward);
        waitUntil("denied", () -> shown(other, R.id.ll_reward_send_position) == View.GONE);
        // Denying records the decision in rewardDecided and pays the worker nothing.
        assertEquals(1, num(denied, "rewardDecided"));
        assertEquals(0.0, money(worker(denied), "availableBalances"), 0.001);
    }
}
