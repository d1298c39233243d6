package com.valtabex.qq.haolinghuowork.account;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.PopupWindow;

import com.fm.openinstall.OpenInstall;
import com.umeng.socialize.UMShareAPI;
import com.valtabex.qq.haolinghuowork.AppTest;

import org.junit.After;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;

import backend.Accounts;
import backend.Backend;
import cn.qqtheme.framework.widget.WheelView;

/** Steps of the account screens: SMS codes, the image chooser and the wheels of the pickers. */
abstract class AccountTest extends AppTest {

    /**
     * These static fake sign-in values would otherwise carry over into the next test.
     */
    @After
    public void forgetSignInApps() {
        UMShareAPI.signInOpenId = null;
        UMShareAPI.signInUnionId = null;
        OpenInstall.installData = "";
    }

    /** The live account of a phone number in the backend replacement. */
    static Map<String, Object> user(String mobile) {
        return Accounts.byMobile(mobile);
    }

    /** An account signed in through the login screen, with a profile already filled in. */
    Map<String, Object> signedIn(String mobile) {
        // The password must match the one signIn types below.
        Map<String, Object> user = account(mobile, "abc123", "123456");
        // These are the values the profile screens start with; ProfileTest reads the 170 height
        // and the 1990-01-01 birthday back.
        user.put("sex", 1);
        user.put("birthday", "1990-01-01");
        user.put("age", 30);
        user.put("height", 170);
        user.put("weight", 60);
        signIn(mobile, "abc123");
        return user;
    }

    /** Clicks the get-code view and waits until the code the backend sent has reached the screen. */
    static String askCode(Activity activity, int getCode, String mobile) {
        click(activity, getCode);
        // The store record proves the code was sent; settle then lets the screen handle the answer
        // before the code is typed.
        waitUntil("an SMS code for " + mobile, () -> sentCode(mobile) != null);
        settle();
        return sentCode(mobile);
    }

    static String sentCode(String mobile) {
        Map<String, Object> sms = Backend.store().first("smsCodes", r -> mobile.equals(r.get("mobile")));
        // This is null until the backend has stored a code for the number.
        return sms == null ? null : (String) sms.get("code");
    }

    /** Clicks a view that opens the image chooser and picks one new PNG file in it. */
    void pickImage(Activity activity, int id) {
        // The permissions are granted before the click, so the screen goes straight to the
        // chooser.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // Counting the files first lets the wait below tell that a new upload has arrived.
        int files = Backend.store().files.size();
        click(activity, id);
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull("no image chooser", chooser);
        // nanoTime gives every pick its own file, so two picks in one test never share one.
        File png = png(new File(app.getCacheDir(), "pick" + System.nanoTime() + ".png"));
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        waitUntil("the upload", () -> Backend.store().files.size() > files);
        settle();
    }

    /** The head-image steps: the photo popup's album entry, the gallery, then the crop screen. */
    void pickHeadImage(Activity activity, int id) {
        click(activity, id);
        click(popup(), com.valtabex.qq.haolinghuowork.R.id.tv_select_album);
        ShadowActivity.IntentForResult gallery = shadowOf(activity).getNextStartedActivityForResult();
        File picked = png(new File(app.getCacheDir(), "gallery.png"));
        shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        // The crop screen writes to its EXTRA_OUTPUT; the test writes a PNG there itself and
        // returns RESULT_OK with no data.
        Uri output = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        png(new File(output.getPath()));
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, null);
        settle();
    }

    static File png(File file) {
        file.getParentFile().mkdirs();
        // An 8 by 8 opaque bitmap is enough for a valid, small PNG.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return file;
    }

    static View popup() {
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no popup", window);
        return window.getContentView();
    }

    static void click(View root, int id) {
        // This has no null check, unlike AppTest.click: a missing id throws a
        // NullPointerException; it settles instead of doing a single idle.
        root.findViewById(id).performClick();
        settle();
    }

    /** Turns a popup's wheel to an item and confirms it with the popup's done view. */
    static void choose(int wheel, int index) {
        View popup = popup();
        ((WheelView) popup.findViewById(wheel)).setSelection(index);
        click(popup, com.valtabex.qq.haolinghuowork.R.id.tv_done);
    }
}
