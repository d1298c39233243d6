package com.valtabex.qq.haolinghuowork.walletmsg;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import com.valtabex.qq.haolinghuowork.AppTest;
import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.constants.ConstantInfo;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import backend.Backend;
import backend.Money;
import backend.Store;

/** Set-up shared by the wallet and message tests: a signed-in user, money, popups and the pay-password sheet. */
public abstract class WalletMsgTest extends AppTest {

    /** A user with this balance, signed in through the login screen (pay password 123456). */
    protected Map<String, Object> signedIn(String mobile, double balance) {
        // The map is the stored user record itself, so the tests read later balance changes
        // straight from it.
        Map<String, Object> user = account(mobile, "abc123", "123456");
        user.put("availableBalances", balance);
        ConstantInfo.userId = 0;
        signIn(mobile, "abc123");
        return user;
    }

    /**
     * Read through Number because a stored value may be an Integer or a Double.
     */
    protected static int id(Map<String, Object> record) {
        return ((Number) record.get("id")).intValue();
    }

    protected static double balance(Map<String, Object> user) {
        return ((Number) user.get("availableBalances")).doubleValue();
    }

    protected static Map<String, Object> moneyRecord(Map<String, Object> user, int userType, String name, double price, int status, String kind) {
        return Money.record(id(user), userType, name, price, status, kind);
    }

    protected static List<Map<String, Object>> table(String name) {
        return Backend.store().table(name);
    }

    protected static Map<String, Object> insert(String table, Object... keysAndValues) {
        Map<String, Object> r = Store.record(keysAndValues);
        // createTime is filled in only when the caller gave none, so a test can still set its own.
        if (!r.containsKey("createTime")) r.put("createTime", System.currentTimeMillis());
        return Backend.store().insert(table, r);
    }

    /** The content of the popup window shown last. */
    protected static View popup() {
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no popup shown", window);
        return window.getContentView();
    }

    /** Waits for a popup other than the previous one that holds a view with this id, and gives its content. */
    protected static View awaitPopup(View previous, int withId) {
        waitUntil("popup", () -> {
            PopupWindow w = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            // Compared by identity, so the same popup shown again does not count; a null previous
            // accepts any popup holding the view.
            return w != null && w.getContentView() != previous && w.getContentView().findViewById(withId) != null;
        });
        return popup();
    }

    protected static void clickIn(View root, int id) {
        View view = root.findViewById(id);
        assertNotNull("no view " + root.getResources().getResourceEntryName(id), view);
        view.performClick();
        // Runs the work the click posted to the main looper before the test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types the six digits on the pay-password sheet that is showing. */
    protected static void enterPayPassword(String digits) {
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertNotNull("no pay password sheet", sheet);
        int[] keys = {R.id.tv_pay_key_0, R.id.tv_pay_key_1, R.id.tv_pay_key_2, R.id.tv_pay_key_3, R.id.tv_pay_key_4,
                R.id.tv_pay_key_5, R.id.tv_pay_key_6, R.id.tv_pay_key_7, R.id.tv_pay_key_8, R.id.tv_pay_key_9};
        // Each character must be a digit: '7' - '0' is 7, which picks tv_pay_key_7. Any other
        // character falls outside the key table.
        for (char d : digits.toCharArray()) sheet.findViewById(keys[d - '0']).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
