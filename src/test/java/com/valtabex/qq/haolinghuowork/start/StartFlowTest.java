/*
 * Tests of the launch path: the guide pages, the splash advert, the advert's detail page and the
 * update check. The guide is started from the package's launch intent and hands the advert picture
 * URL and id on to AdvertisingActivity. advert() starts that screen with the same extras. Later
 * tests edit backend records or seed JSON to steer a branch, such as authType, balance, task
 * status or the served version, and then check where the app goes next.
 */
package com.valtabex.qq.haolinghuowork.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.valtabex.qq.haolinghuowork.MainActivity;
import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.employers.activities.EmployerMainActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.AdvertisingActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.AdvertisingPageDetailActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.LoginActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.ResumeManagerActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.WelcomePageActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.Map;

import backend.Backend;

/** S1 guide, S2 splash advert, S3 advert detail, S5 update check. */
public class StartFlowTest extends StartTest {

    /**
     * Starts the advert with the same image URL and id 1 that the guide passes on, as if it had
     * come from the guide.
     */
    private AdvertisingActivity advert() {
        return start(new Intent(app, AdvertisingActivity.class)
                .putExtra("image", Backend.baseUrl() + "files/seed_advert.png").putExtra("id", 1));
    }

    @Test
    public void launchShowsTheGuideAsksPermissionsAndOpensTheAdvert() throws Exception {
        // The launcher intent resolves to WelcomePageActivity, and the cast fails if it does not.
        WelcomePageActivity guide = start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // The guide must ask for coarse location; the last request is the one checked.
        assertTrue(Arrays.asList(shadowOf(guide).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.ACCESS_COARSE_LOCATION));
        ViewPager pager = (ViewPager) guide.findViewById(R.id.in_viewpager);
        assertEquals(3, pager.getAdapter().getCount());
        // mImage is private, so it is read by reflection; once it is non-null, the advert picture
        // the guide forwards has arrived.
        java.lang.reflect.Field image = WelcomePageActivity.class.getDeclaredField("mImage");
        image.setAccessible(true);
        waitUntil("advert picture", () -> readField(image, guide) != null);

        // The enter button is only on the last of the three pages; settle lets the pager lay that
        // page out.
        pager.setCurrentItem(2);
        settle();
        ((View) withText(pager, "点击进入").getParent()).performClick();
        // peek leaves the intent queued, so startNext can still take and start it.
        Intent next = shadowOf(app).peekNextStartedActivity();
        assertEquals(Backend.baseUrl() + "files/seed_advert.png", next.getStringExtra("image"));
        assertEquals(1, next.getIntExtra("id", 0));
        startNext(AdvertisingActivity.class);
        assertTrue(guide.isFinishing());
    }

    /**
     * Wraps the checked IllegalAccessException in an unchecked one so the read can sit inside the
     * waitUntil condition.
     */
    private static Object readField(java.lang.reflect.Field field, Object owner) {
        try {
            return field.get(owner);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void advertCountsDownThenGoesToTheHomeOfTheUsersSide() {
        AdvertisingActivity ad = advert();
        // The countdown starts at 5 seconds; tapping it skips straight to the home.
        assertEquals("跳过(5s)", text(ad, R.id.tv_count_down));
        click(ad, R.id.tv_count_down);
        startNext(MainActivity.class);

        advert();
        // Without a tap, 6000 ms passes the 5-second countdown and the advert opens the home by
        // itself.
        later(6000);
        startNext(MainActivity.class);

        Map<String, Object> employer = account("13800000021", "abc123", "123456");
        employer.put("authType", 3);
        signIn("13800000021", "abc123");
        // A signed-in user with authType 3 is sent to the employer home instead of MainActivity.
        click(advert(), R.id.tv_count_down);
        startNext(EmployerMainActivity.class);
    }

    @Test
    public void advertDetailShowsItsTextAndTheOpenPositions() {
        Map<String, Object> company = account("13800000022", "abc123", "123456");
        // authType 4 marks the poster as a company, which the list shows as 【企业已认证】.
        company.put("authType", 4);
        Backend.store().table("fullTasks").clear();
        fullTask(company, "厨师", 2);
        fullTask(company, "收银员", 2);
        // Two tasks have status 2 and one has status 1; only the two status 2 tasks may be listed.
        fullTask(company, "未支付职位", 1);

        click(advert(), R.id.iv_advertising);
        AdvertisingPageDetailActivity detail = startNext(AdvertisingPageDetailActivity.class);
        RecyclerView list = (RecyclerView) detail.findViewById(R.id.rv_advertising);
        // Two rows means the status 1 task was left out.
        waitUntil("positions", () -> list.getAdapter().getItemCount() == 2);
        assertTrue(webPage((LinearLayout) detail.findViewById(R.id.ll_add_web)).contains("名企招聘季"));
        settle();
        String shown = shownText(list);
        assertTrue(shown, shown.contains("收银员") && shown.contains("厨师") && shown.contains("【企业已认证】"));
        // The reward of 200 comes from the fullTask helper's reward field.
        assertTrue(shown, shown.contains("入职奖励:200") && !shown.contains("未支付职位"));
    }

    @Test
    public void advertSignUpNeedsLoginAndTenYuanBalance() {
        Backend.store().table("fullTasks").clear();
        fullTask(account("13800000023", "abc123", "123456"), "厨师", 2);
        Intent open = new Intent(app, AdvertisingPageDetailActivity.class).putExtra("id", 1);
        AdvertisingPageDetailActivity detail = start(open);
        waitUntil("positions", () -> ((RecyclerView) detail.findViewById(R.id.rv_advertising)).getAdapter().getItemCount() == 1);
        // Signing up without a session toasts and opens login.
        click(detail, R.id.qz_sign);
        assertEquals("请先去登录吧", toast());
        startNext(LoginActivity.class);

        Map<String, Object> worker = account("13800000024", "abc123", "123456");
        signIn("13800000024", "abc123");
        AdvertisingPageDetailActivity poor = start(open);
        waitUntil("positions", () -> ((RecyclerView) poor.findViewById(R.id.rv_advertising)).getAdapter().getItemCount() == 1);
        click(poor, R.id.qz_sign);
        // A new account has too little balance, so sign-up shows the low-balance popup instead of
        // continuing.
        assertTrue(shownText(popup().getContentView()).contains("余额已不足10元"));

        worker.put("availableBalances", 20.0);
        // Signing in again picks up the new balance of 20 for the next screen.
        signIn("13800000024", "abc123");
        AdvertisingPageDetailActivity rich = start(open);
        waitUntil("positions", () -> ((RecyclerView) rich.findViewById(R.id.rv_advertising)).getAdapter().getItemCount() == 1);
        click(rich, R.id.qz_sign);
        // With enough balance, sign-up opens the resume manager with whichType 1.
        assertEquals(1, startNext(ResumeManagerActivity.class).getIntent().getIntExtra("whichType", 0));
    }

    @Test
    public void updateCheckOffersOnlyANewerVersion() {
        home();
        settle();
        // With the seeded version no update dialog appears.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // The served version is raised to 1.10, which the app must treat as newer than its own.
        Backend.store().seed.getAsJsonObject("version").addProperty("code", "1.10");
        home();
        waitUntil("update dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发现新版本 V1.10", shadowOf(dialog).getTitle().toString());
        assertEquals("修复已知问题", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        // The positive button opens the APK address with a plain ACTION_VIEW intent.
        Intent download = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(Backend.baseUrl() + "api/doc/apk", download.getDataString());
    }
}
