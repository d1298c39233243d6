/*
 * Walks the settings and account-and-security screens: logout, account cancellation, phone and
 * password changes, pay-password reset, score history, feedback and the about page. Assertions
 * read the map that signedIn or account returned; it is the stored record, so backend changes show
 * up in it. assertStarted takes the next intent from the application's queue, so successive calls
 * check navigation in click order. Score rows are seeded with Scores.add before
 * CreditAndEvaluationActivity is opened with its type and userType extras.
 */
package com.valtabex.qq.haolinghuowork.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.valtabex.qq.haolinghuowork.MainActivity;
import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.constants.ConstantInfo;
import com.valtabex.qq.haolinghuowork.constants.MyApplication;
import com.valtabex.qq.haolinghuowork.ui.activities.AccountAndHealthActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.ChangePhoneActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.CommonRichTextActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.CreditAndEvaluationActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.FeedbackActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.ForgetPayPassActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.LoginActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.ModifyPasswordActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.ModifyPayPasswordActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.SystemSetActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Map;

import backend.Backend;
import backend.Scores;
import backend.Store;

/** X9 settings, A14-A19 account and security, A20 score history, X6 feedback and X10 about us. */
public class SettingsTest extends AccountTest {

    private void assertStarted(Class<? extends Activity> type) {
        // Takes, and so removes, the next intent started from the application.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
    }

    @Test
    public void logOutFromSettings() {
        signedIn("13912340050");
        SystemSetActivity settings = start(SystemSetActivity.class);
        assertEquals("设置", text(settings, R.id.tv_title));
        click(settings, R.id.btn_login_out);
        // Logout clears the user id and removes the token key, not just its value.
        assertEquals(0, ConstantInfo.userId);
        assertFalse(MyApplication.getSharedreferences().contains("token"));
        assertStarted(MainActivity.class);
    }

    @Test
    public void accountAndSecurityMenu() {
        signedIn("13912340051");
        click(start(SystemSetActivity.class), R.id.tv_account_safe);
        AccountAndHealthActivity menu = startNext(AccountAndHealthActivity.class);
        assertEquals("账号与安全", text(menu, R.id.tv_title));
        // Each click queues one intent, which the assertStarted call after it takes.
        click(menu, R.id.tv_change_phone);
        assertStarted(ChangePhoneActivity.class);
        click(menu, R.id.tv_modify_pass);
        assertStarted(ModifyPasswordActivity.class);
        click(menu, R.id.tv_modify_pay_pass);
        assertStarted(ModifyPayPasswordActivity.class);
    }

    @Test
    public void changePhoneNumber() {
        Map<String, Object> user = signedIn("13912340052");
        ChangePhoneActivity change = start(ChangePhoneActivity.class);
        assertEquals("当前手机号：13912340052", text(change, R.id.tv_current_phone));
        type(change, R.id.edt_input_phone, "13912340053");
        type(change, R.id.edt_input_code, askCode(change, R.id.tv_get_code, "13912340053"));
        click(change, R.id.btn_confirm_modify);
        waitUntil("changed", change::isFinishing);
        assertEquals("手机号更换成功", toast());
        // The mobile changed in the record itself; signing in with the new number and the old
        // password confirms it.
        assertEquals("13912340053", user.get("mobile"));
        signIn("13912340053", "abc123");
    }

    @Test
    public void changePhoneChecks() {
        signedIn("13912340054");
        account("13912340055", "abc123", "123456");
        ChangePhoneActivity change = start(ChangePhoneActivity.class);
        click(change, R.id.tv_get_code);
        assertEquals("请先输入您的手机号！", toast());
        type(change, R.id.edt_input_phone, "13912340055");
        click(change, R.id.tv_get_code);
        // A number that already has an account is refused by the server.
        waitUntil("refusal", () -> "该手机号已注册".equals(toast()));
        type(change, R.id.edt_input_phone, "13912340056");
        String code = askCode(change, R.id.tv_get_code, "13912340056");
        // An extra digit makes the code wrong, and the stored mobile must stay the old one.
        type(change, R.id.edt_input_code, code + "0");
        click(change, R.id.btn_confirm_modify);
        assertEquals("验证码不正确！", toast());
        assertEquals("13912340054", user("13912340054").get("mobile"));
    }

    @Test
    public void changeLoginPasswordThenLogInAgain() {
        Map<String, Object> user = signedIn("13912340057");
        ModifyPasswordActivity modify = start(ModifyPasswordActivity.class);
        type(modify, R.id.edt_input_old_password, "abc123");
        type(modify, R.id.edt_input_password, "new789");
        type(modify, R.id.edt_again_confirm_pass, "new789");
        click(modify, R.id.btn_confirm);
        // A changed login password logs the user out, so the test waits for the user id to drop to
        // 0.
        waitUntil("logged out", () -> ConstantInfo.userId == 0);
        assertEquals("密码修改成功", toast());
        assertStarted(MainActivity.class);
        assertEquals("new789", user.get("password"));
        signIn("13912340057", "new789");
    }

    @Test
    public void loginPasswordChecks() {
        signedIn("13912340058");
        ModifyPasswordActivity modify = start(ModifyPasswordActivity.class);
        click(modify, R.id.btn_confirm);
        assertEquals("请输入旧密码！", toast());
        // The wrong old password passes the screen's checks and is only refused by the server,
        // once the two new passwords match.
        type(modify, R.id.edt_input_old_password, "abc999");
        type(modify, R.id.edt_input_password, "new789");
        type(modify, R.id.edt_again_confirm_pass, "new788");
        click(modify, R.id.btn_confirm);
        assertEquals("两次输入的密码不一致！", toast());
        type(modify, R.id.edt_again_confirm_pass, "new789");
        click(modify, R.id.btn_confirm);
        waitUntil("refusal", () -> "原密码错误".equals(toast()));
        assertTrue(ConstantInfo.userId != 0);
    }

    @Test
    public void changePayPassword() {
        Map<String, Object> user = signedIn("13912340059");
        ModifyPayPasswordActivity modify = start(ModifyPayPasswordActivity.class);
        type(modify, R.id.edt_input_old_password, "123456");
        type(modify, R.id.edt_input_password, "65432");
        type(modify, R.id.edt_again_confirm_pass, "65432");
        click(modify, R.id.btn_confirm);
        // Five digits fail the six-digit rule before any request.
        assertEquals("支付密码必须为6位！", toast());
        type(modify, R.id.edt_input_password, "654321");
        type(modify, R.id.edt_again_confirm_pass, "654321");
        click(modify, R.id.btn_confirm);
        waitUntil("changed", modify::isFinishing);
        assertEquals("654321", user.get("prePassword"));
        // Changing the pay password leaves the login password as it was.
        assertEquals("abc123", user.get("password"));
        // the old pay password no longer opens it
        modify = start(ModifyPayPasswordActivity.class);
        type(modify, R.id.edt_input_old_password, "123456");
        type(modify, R.id.edt_input_password, "111111");
        type(modify, R.id.edt_again_confirm_pass, "111111");
        click(modify, R.id.btn_confirm);
        // The old pay password no longer passes the server check.
        waitUntil("refusal", () -> "原密码错误".equals(toast()));
    }

    @Test
    public void resetForgottenPayPassword() {
        Map<String, Object> user = signedIn("13912340060");
        // A certification record (type 1) holding the real name and id number that the reset is
        // checked against.
        Backend.store().insert("certifications", Store.record("userId", user.get("id"), "type", 1,
                "truename", "王小明", "idCardNo", "11010119900101123X"));
        ForgetPayPassActivity forget = start(ForgetPayPassActivity.class);
        assertEquals("13912340060", text(forget, R.id.user_phone_number));
        click(forget, R.id.btn_confirm);
        assertEquals("请输入您的真实姓名！", toast());
        type(forget, R.id.edt_input_real_name, "王小红");
        // A lowercase x against the stored X; once only the name is fixed the reset succeeds, so
        // this difference is accepted.
        type(forget, R.id.edt_input_real_id_number, "11010119900101123x");
        type(forget, R.id.edt_input_code, askCode(forget, R.id.tv_get_code, "13912340060"));
        type(forget, R.id.edt_input_pay_password, "24680");
        type(forget, R.id.edt_confirm_pay_password, "24680");
        click(forget, R.id.btn_confirm);
        assertEquals("支付密码必须为6位数字", toast());
        type(forget, R.id.edt_input_pay_password, "246800");
        type(forget, R.id.edt_confirm_pay_password, "246800");
        click(forget, R.id.btn_confirm);
        waitUntil("refusal", () -> "姓名或身份证号与实名认证信息不符".equals(toast()));
        type(forget, R.id.edt_input_real_name, "王小明");
        click(forget, R.id.btn_confirm);
        waitUntil("reset", forget::isFinishing);
        assertEquals("支付密码重置成功", toast());
        assertEquals("246800", user.get("prePassword"));
    }

    @Test
    public void cancelAccountFromSettings() {
        Map<String, Object> user = signedIn("13912340061");
        click(start(SystemSetActivity.class), R.id.tv_cancel_account);
        // Confirms the dialog through its positive button.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_common_dialog_positive).performClick();
        waitUntil("cancelled", () -> ConstantInfo.userId == 0);
        assertEquals("账号已注销", toast());
        // Cancelling flags the account with cancelled = 1 and does not delete it.
        assertEquals(1, user.get("cancelled"));
        assertStarted(MainActivity.class);
        // the account can no longer log in
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.edt_input_account, "13912340061");
        type(login, R.id.edt_input_password, "abc123");
        click(login, R.id.btn_login);
        // A cancelled account gets the same refusal as a wrong password.
        waitUntil("refusal", () -> "用户名或密码错误".equals(toast()));
    }

    /**
     * Opens the history page; type 1 is credit and 2 evaluation, userType 1 is worker and 2
     * employer.
     */
    private RecyclerView scores(int type, int userType) {
        CreditAndEvaluationActivity page = start(new Intent(app, CreditAndEvaluationActivity.class)
                .putExtra("type", type).putExtra("userType", userType));
        return (RecyclerView) page.findViewById(R.id.rv_credit_evaluation_detail);
    }

    @Test
    public void creditAndEvaluationHistory() {
        Map<String, Object> user = signedIn("13912340062");
        int id = (int) user.get("id");
        // The seeded rows show the argument order (user id, userType, type, points, reason): this
        // row is worker credit.
        Scores.add(id, 1, 1, -5, "迟到取消订单");
        Scores.add(id, 1, 2, 4, "获得评价");
        Scores.add(id, 2, 1, -5, "取消已确认的任务");
        RecyclerView credit = scores(1, 1);
        // Exactly one row, so the worker-evaluation and employer rows are filtered out.
        waitUntil("worker credit rows", () -> credit.getAdapter().getItemCount() == 1);
        String shown = shownText(credit);
        assertTrue(shown, shown.contains("-5") && shown.contains("迟到取消订单"));
        RecyclerView evaluation = scores(2, 1);
        // Positive points are shown with a plus sign.
        waitUntil("worker evaluation rows", () -> shownText(evaluation).contains("+4"));
        RecyclerView employerCredit = scores(1, 2);
        waitUntil("employer credit rows", () -> shownText(employerCredit).contains("取消已确认的任务"));
        // no evaluations of the employer yet: the empty page
        CreditAndEvaluationActivity none = start(new Intent(app, CreditAndEvaluationActivity.class)
                .putExtra("type", 2).putExtra("userType", 2));
        // With no rows for this type and role, the empty view is shown.
        waitUntil("empty page", () -> none.findViewById(R.id.ll_no_data).isShown());
        assertEquals("评价分详情", text(none, R.id.tv_title));
    }

    @Test
    public void sendFeedback() {
        Map<String, Object> user = signedIn("13912340063");
        click(start(SystemSetActivity.class), R.id.tv_feedback);
        FeedbackActivity feedback = startNext(FeedbackActivity.class);
        click(feedback, R.id.btn_commit);
        assertEquals("请输入内容！", toast());
        type(feedback, R.id.edt_input_content, "希望增加夜班兼职");
        click(feedback, R.id.btn_commit);
        waitUntil("sent", feedback::isFinishing);
        Map<String, Object> row = Backend.store().first("feedbacks", r -> user.get("id").equals(r.get("userId")));
        assertEquals("希望增加夜班兼职", row.get("content"));
        // Feedback sent from settings is stored with type 2.
        assertEquals(2, row.get("type"));
    }

    @Test
    public void aboutUs() {
        click(start(SystemSetActivity.class), R.id.tv_about_us);
        CommonRichTextActivity page = startNext(CommonRichTextActivity.class);
        assertEquals("关于我们", text(page, R.id.tv_title));
        ViewGroup about = (ViewGroup) page.findViewById(R.id.ll_about_us);
        waitUntil("the introduction", () -> {
            // Advances the main looper by 150 ms on each poll, so delayed posts run until the
            // WebView has been added as the last child.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
            return about.getChildCount() > 0 && about.getChildAt(about.getChildCount() - 1) instanceof WebView;
        });
        WebView web = (WebView) about.getChildAt(about.getChildCount() - 1);
        // The introduction is loaded as data into the WebView, and the check looks for its
        // platform text.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("灵活用工平台"));
    }
}
