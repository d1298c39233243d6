/*
 * Runs the login screen through password, SMS-code, WeChat and QQ sign-in against the backend
 * replacement, checking the global user id, the saved token and which screen opens next. Each test
 * seeds an account with account(mobile, login password, pay password), drives views by id with
 * type and click, then waits on ConstantInfo.userId or a toast, because the reply only lands after
 * the click has returned. Social sign-in is simulated by setting UMShareAPI.signInOpenId before
 * the click, and the base class's @After clears it again. An openid with no account leads to
 * BindPhoneActivity, whose result is handed back to the login screen so it can go on to profile
 * completion.
 */
package com.valtabex.qq.haolinghuowork.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.umeng.socialize.UMShareAPI;
import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.constants.ConstantInfo;
import com.valtabex.qq.haolinghuowork.constants.MyApplication;
import com.valtabex.qq.haolinghuowork.ui.activities.BindPhoneActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.LoginActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.PerfectInfoActivity;

import org.junit.Test;

import java.util.Map;

/** A1-A4: the three ways to log in and binding a phone to a WeChat or QQ account. */
public class LoginTest extends AccountTest {

    @Test
    public void logInWithPassword() {
        // The third argument is the pay password; the other tests in this package show it stored
        // as prePassword.
        Map<String, Object> user = account("13912340001", "abc123", "123456");
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.edt_input_account, "13912340001");
        type(login, R.id.edt_input_password, "abc123");
        click(login, R.id.btn_login);
        // The cast unboxes the stored id, so == compares int values and not Integer objects.
        waitUntil("login", () -> ConstantInfo.userId == (int) user.get("id"));
        assertEquals(user.get("token"), MyApplication.getSharedreferences().getString("token", ""));
        // The expected default name ends in the mobile's last four digits: 13912340001 gives 0001.
        assertEquals("用户0001", ConstantInfo.userName);
        // A successful login closes the login screen.
        assertTrue(login.isFinishing());
    }

    @Test
    public void passwordLoginChecks() {
        account("13912340001", "abc123", "123456");
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.btn_login);
        // Empty fields are checked in a fixed order, account before password, and each check shows
        // its own toast.
        assertEquals("请输入用户名！", toast());
        type(login, R.id.edt_input_account, "13912340001");
        click(login, R.id.btn_login);
        assertEquals("请输入登录密码！", toast());
        type(login, R.id.edt_input_password, "wrong1");
        click(login, R.id.btn_login);
        // Only the backend can reject a wrong password, so this refusal is waited for and not
        // asserted at once.
        waitUntil("refusal", () -> "用户名或密码错误".equals(toast()));
        assertEquals(0, ConstantInfo.userId);
    }

    @Test
    public void logInWithSmsCode() {
        Map<String, Object> user = account("13912340002", "abc123", "123456");
        LoginActivity login = start(LoginActivity.class);
        // Switches the screen to SMS-code mode, which uses the code field and the get-code view
        // instead of the password.
        click(login, R.id.tv_change_phone_code);
        type(login, R.id.edt_input_account, "13912340002");
        String code = askCode(login, R.id.tv_get_code, "13912340002");
        type(login, R.id.edt_input_code, code);
        click(login, R.id.btn_login);
        waitUntil("login", () -> ConstantInfo.userId == (int) user.get("id"));
        assertEquals(user.get("token"), MyApplication.getSharedreferences().getString("token", ""));
    }

    @Test
    public void smsLoginChecks() {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.tv_change_phone_code);
        click(login, R.id.tv_get_code);
        assertEquals("请先输入您的手机号！", toast());
        // A number beginning with 12 fails the format check, so no code is requested.
        type(login, R.id.edt_input_account, "12912340002");
        click(login, R.id.tv_get_code);
        assertEquals("手机号输入不合法！", toast());
        // a number that has no account: the code comes, the server refuses the login
        type(login, R.id.edt_input_account, "13912340003");
        String code = askCode(login, R.id.tv_get_code, "13912340003");
        click(login, R.id.btn_login);
        assertEquals("请输入验证码！", toast());
        // Picks a code that cannot match the one sent: 111111 if the real code is 000000,
        // otherwise 000000.
        type(login, R.id.edt_input_code, code.equals("000000") ? "111111" : "000000");
        click(login, R.id.btn_login);
        // The extra settle gives any reply time to arrive; the user id must still be 0 afterwards.
        settle();
        assertEquals(0, ConstantInfo.userId);
        type(login, R.id.edt_input_code, code);
        click(login, R.id.btn_login);
        // With the correct code the request reaches the server, which refuses because the number
        // has no account.
        waitUntil("refusal", () -> "该手机号尚未注册".equals(toast()));
    }

    @Test
    public void logInWithWeChatOrQq() {
        Map<String, Object> user = account("13912340004", "abc123", "123456");
        // Stores the WeChat openid on the account so that the WeChat click finds it.
        user.put("wxOpenid", "wx-openid-4");
        UMShareAPI.signInOpenId = "wx-openid-4";
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.ll_wechat);
        waitUntil("login", () -> ConstantInfo.userId == (int) user.get("id"));
        assertEquals(user.get("token"), MyApplication.getSharedreferences().getString("token", ""));
        // The read defaults to -1, so 0 shows the app saved a value meaning no team.
        assertEquals(0, MyApplication.getSharedreferences().getInt("teamId", -1)); // no team
        // QQ keeps its own id: the same openid from QQ is not bound yet
        login = start(LoginActivity.class);
        click(login, R.id.ll_qq);
        settle();
        // The QQ click starts BindPhoneActivity for a result, with type 2 marking the QQ path.
        Intent bind = shadowOf(login).getNextStartedActivityForResult().intent;
        assertEquals(BindPhoneActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals(2, bind.getIntExtra("type", 0));
        // with no app installed
        UMShareAPI.signInOpenId = null;
        click(login, R.id.ll_wechat);
        // With signInOpenId null, the WeChat click shows the not-installed toast instead of
        // signing in.
        assertEquals("您还没有安装微信!", toast());
    }

    @Test
    public void bindPhoneToQqAccount() {
        // This openid belongs to no account, so the QQ click must open the bind screen.
        UMShareAPI.signInOpenId = "qq-openid-5";
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.ll_qq);
        settle();
        Intent opened = shadowOf(login).getNextStartedActivityForResult().intent;
        // Starts the bind screen from the very intent the login screen sent, so it sees the same
        // extras.
        BindPhoneActivity bind = start(opened);
        click(bind, R.id.btn_bind_account);
        assertEquals("请输入手机号！", toast());
        type(bind, R.id.edt_input_account, "13912340005");
        String code = askCode(bind, R.id.tv_get_code, "13912340005");
        type(bind, R.id.edt_input_code, code);
        click(bind, R.id.btn_bind_account);
        waitUntil("bound", bind::isFinishing);
        assertEquals("绑定手机号成功！", toast());
        // Binding created a new account for the number and stored the QQ openid on it.
        Map<String, Object> user = user("13912340005");
        assertEquals("qq-openid-5", user.get("qqOpenid"));
        assertEquals(user.get("id"), ConstantInfo.userId);
        // the login screen goes on to completing the new profile
        shadowOf(app).clearNextStartedActivities();
        // Hands the bind screen's result code and data to the login screen by hand.
        shadowOf(login).receiveResult(opened, shadowOf(bind).getResultCode(), shadowOf(bind).getResultIntent());
        startNext(PerfectInfoActivity.class);
        // the next QQ login finds the bound account
        ConstantInfo.userId = 0;
        click(start(LoginActivity.class), R.id.ll_qq);
        waitUntil("login", () -> ConstantInfo.userId == (int) user.get("id"));
    }
}
