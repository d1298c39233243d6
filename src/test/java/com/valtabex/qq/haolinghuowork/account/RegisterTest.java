/*
 * Covers sign-up and the reset of a forgotten login password: reaching each screen from the login
 * screen, requesting an SMS code, checking the input, then reading the stored account. The checks
 * run in a fixed order, so the *Checks tests fill one field at a time and expect one toast per
 * missing or wrong value. registerAnAccount sets OpenInstall.installData to a JSON userid to see
 * the inviter recorded. leaveBeforeTheRegistrationAnswer destroys the screen while registration is
 * in flight and asserts that no error reaches RxJava's global handler.
 */
package com.valtabex.qq.haolinghuowork.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.CheckBox;

import com.fm.openinstall.OpenInstall;
import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.constants.ConstantInfo;
import com.valtabex.qq.haolinghuowork.ui.activities.ForgetPasswordActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.LoginActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.PerfectInfoActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.RegisterActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.Backend;
import io.reactivex.plugins.RxJavaPlugins;

/** A5 registering an account and A13 resetting a forgotten login password. */
public class RegisterTest extends AccountTest {

    /**
     * Opens the register screen through the login screen's link and fills in the mobile, which
     * askCode needs before it clicks.
     */
    private RegisterActivity register(String mobile) {
        click(start(LoginActivity.class), R.id.tv_to_register);
        RegisterActivity register = startNext(RegisterActivity.class);
        type(register, R.id.edt_input_account, mobile);
        return register;
    }

    @Test
    public void registerAnAccount() {
        Map<String, Object> inviter = account("13912340010", "abc123", "123456");
        // JSON holding the inviter's id as a string, for example {"userid":"7"}; it must come back
        // as the new user's inviterId.
        OpenInstall.installData = "{\"userid\":\"" + inviter.get("id") + "\"}";
        RegisterActivity register = register("13912340011");
        type(register, R.id.edt_input_code, askCode(register, R.id.tv_get_code, "13912340011"));
        type(register, R.id.edt_input_password, "pass11");
        type(register, R.id.edt_again_confirm_pass, "pass11");
        type(register, R.id.edt_input_pay_password, "654321");
        ((CheckBox) register.findViewById(R.id.cb_agree)).setChecked(true);
        click(register, R.id.btn_go_to_register);
        // A user id that is no longer 0 marks a finished registration.
        waitUntil("registered", () -> ConstantInfo.userId != 0);
        assertEquals("注册成功！", toast());
        Map<String, Object> user = user("13912340011");
        assertEquals(user.get("id"), ConstantInfo.userId);
        assertEquals("pass11", user.get("password"));
        assertEquals("654321", user.get("prePassword"));
        assertEquals(inviter.get("id"), user.get("inviterId"));
        // Registration goes on to profile completion.
        startNext(PerfectInfoActivity.class);
    }

    @Test
    public void registerChecks() {
        account("13912340012", "abc123", "123456");
        RegisterActivity register = register("13912340012");
        click(register, R.id.tv_agree_user_agreement);
        // The agreement link opens a page whose rich extra is a URL on the backend.
        assertTrue(shadowOf(app).getNextStartedActivity().getStringExtra("rich").startsWith(Backend.baseUrl()));
        click(register, R.id.tv_get_code);
        // A number that is already registered gets a refusal, and no SMS record is made for it.
        waitUntil("refusal", () -> "该手机号已注册".equals(toast()));
        assertNull(sentCode("13912340012"));
        click(register, R.id.btn_go_to_register);
        // The agreement check comes before the code and password checks, since those fields are
        // still empty here.
        assertEquals("请先同意遵守用户协议", toast());
        ((CheckBox) register.findViewById(R.id.cb_agree)).setChecked(true);
        type(register, R.id.edt_input_account, "13912340013");
        String code = askCode(register, R.id.tv_get_code, "13912340013");
        // A code with an extra digit can never match the one sent.
        type(register, R.id.edt_input_code, code + "9");
        click(register, R.id.btn_go_to_register);
        assertEquals("验证码不正确！", toast());
        type(register, R.id.edt_input_code, code);
        click(register, R.id.btn_go_to_register);
        assertEquals("请输入密码！", toast());
        type(register, R.id.edt_input_password, "pass13");
        type(register, R.id.edt_again_confirm_pass, "pass14");
        type(register, R.id.edt_input_pay_password, "654321");
        click(register, R.id.btn_go_to_register);
        assertEquals("两次输入的密码不一致！", toast());
        type(register, R.id.edt_again_confirm_pass, "pass13");
        // A five-digit pay password breaks the six-digit rule.
        type(register, R.id.edt_input_pay_password, "65432");
        click(register, R.id.btn_go_to_register);
        assertEquals("支付密码必须为6位数字", toast());
        // None of the failed attempts created an account.
        assertNull(user("13912340013"));
    }

    @Test
    public void leaveBeforeTheRegistrationAnswer() {
        List<Throwable> errors = new ArrayList<>();
        // Collects errors that RxJava would otherwise pass to its default handler, so the test can
        // assert there were none.
        RxJavaPlugins.setErrorHandler(errors::add);
        try {
            // Built directly rather than through start, so the test keeps the controller and can
            // destroy the screen.
            ActivityController<RegisterActivity> controller = Robolectric.buildActivity(RegisterActivity.class).setup();
            RegisterActivity register = controller.get();
            type(register, R.id.edt_input_account, "13912340016");
            type(register, R.id.edt_input_code, askCode(register, R.id.tv_get_code, "13912340016"));
            type(register, R.id.edt_input_password, "pass16");
            type(register, R.id.edt_again_confirm_pass, "pass16");
            type(register, R.id.edt_input_pay_password, "654321");
            ((CheckBox) register.findViewById(R.id.cb_agree)).setChecked(true);
            // The click and the teardown run inside a block synchronized on the store, so backend
            // work that locks the same store waits until the screen is destroyed.
            synchronized (Backend.store()) {
                click(register, R.id.btn_go_to_register);
                controller.pause().stop().destroy();
            }
            // The backend still completes the registration after the screen has gone.
            waitUntil("registered", () -> user("13912340016") != null);
            settle();
            // An empty list means the late reply to the destroyed screen raised nothing.
            assertEquals(new ArrayList<>(), errors);
        } finally {
            // Restores RxJava's default error handling for the tests that follow.
            RxJavaPlugins.reset();
        }
    }

    @Test
    public void resetForgottenLoginPassword() {
        account("13912340014", "abc123", "123456");
        click(start(LoginActivity.class), R.id.tv_forget_password);
        ForgetPasswordActivity forget = startNext(ForgetPasswordActivity.class);
        type(forget, R.id.edt_input_account, "13912340014");
        type(forget, R.id.edt_input_code, askCode(forget, R.id.tv_get_code, "13912340014"));
        type(forget, R.id.edt_input_password, "new456");
        type(forget, R.id.edt_again_confirm_pass, "new456");
        click(forget, R.id.btn_confirm);
        waitUntil("reset", forget::isFinishing);
        assertEquals("密码重置成功，请重新登录", toast());
        assertEquals("new456", user("13912340014").get("password"));
        // Signing in with the new password proves the reset was stored.
        signIn("13912340014", "new456");
    }

    @Test
    public void resetPasswordChecks() {
        ForgetPasswordActivity forget = start(ForgetPasswordActivity.class);
        click(forget, R.id.tv_get_code);
        assertEquals("请先输入您的手机号！", toast());
        // a number without an account gets a code, but the server refuses the reset
        type(forget, R.id.edt_input_account, "13912340015");
        type(forget, R.id.edt_input_code, askCode(forget, R.id.tv_get_code, "13912340015"));
        type(forget, R.id.edt_input_password, "new456");
        click(forget, R.id.btn_confirm);
        // An empty confirmation field is caught before any request is sent.
        assertEquals("请再次确认密码！", toast());
        type(forget, R.id.edt_again_confirm_pass, "new456");
        click(forget, R.id.btn_confirm);
        waitUntil("refusal", () -> "该手机号尚未注册".equals(toast()));
        assertTrue(!forget.isFinishing());
    }
}
