package com.valtabex.qq.haolinghuowork;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RadioButton;

import com.valtabex.qq.haolinghuowork.constants.ConstantInfo;
import com.valtabex.qq.haolinghuowork.employers.activities.EmployerMainActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.AdvertisingActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.LoginActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.WelcomePageActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

import backend.Accounts;
import backend.Backend;

/**
 * The program's start under its host (README "Start"): the backend replacement runs, Robolectric
 * creates MyApplication and launches the manifest's LAUNCHER activity; the guide leads through the
 * splash advert to MainActivity. Each screen's visible texts are printed and a PNG of it is saved to
 * target/appstart/: the guide, the advert, the four MainActivity tabs (signed out, then signed in as
 * the demo worker) and, signed in as an employer, EmployerMainActivity's four tabs.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart extends AppTest {
    private final File dir = new File("target/appstart");
    private int shots;

    @Test
    public void start() throws Exception {
        dir.mkdirs();
        // Makes sure the worker (authType 1) and employer (authType 4) logins exist before the
        // launch.
        demo("13800000001", 1);
        demo("13800000002", 4);

        // Launch as the home screen does, through the guide and the splash advert.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        WelcomePageActivity guide = start(launcher);
        // mImage is private, so it is read by reflection. The test waits until the guide has
        // stored the advert.
        Field advert = WelcomePageActivity.class.getDeclaredField("mImage");
        advert.setAccessible(true);
        waitUntil("the splash advert", () -> read(advert, guide) != null);
        ViewPager pager = (ViewPager) guide.findViewById(R.id.in_viewpager);
        for (int page = 0; page < 3; page++) {
            // Changing pages without animation puts the page in place once settle returns.
            pager.setCurrentItem(page, false);
            settle();
            show("guide-" + (page + 1), "引导页 " + (page + 1) + "/3 (WelcomePageActivity)", shown(pager));
        }
        // Clicking the last guide page opens the advert. Clicking its countdown below skips ahead.
        shown(pager).performClick();
        AdvertisingActivity ad = startNext(AdvertisingActivity.class);
        pause();
        show("advert", "开屏广告", ad);
        click(ad, R.id.tv_count_down);

        MainActivity main = startNext(MainActivity.class);
        workerTabs(main, "signed-out", "未登录");
        // The first-run popups of the home page.
        click(main, R.id.rb_first_page);
        // Advances the main looper one second so the delayed first-run popup has been shown.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        PopupWindow agreement = shadowOf(app).getLatestPopupWindow();
        show("agreement", "首次打开：用户协议与隐私政策", agreement.getContentView());
        // After the agreement is confirmed, the latest popup is the gift.
        agreement.getContentView().findViewById(R.id.btn_confirm).performClick();
        settle();
        PopupWindow gift = shadowOf(app).getLatestPopupWindow();
        show("gift", "新人大礼", gift.getContentView());
        gift.getContentView().findViewById(R.id.iv_close).performClick();

        // Sign in as the demo worker from the Mine tab, then open the app's home again.
        click(main, R.id.rb_mine);
        click(main, R.id.ll_no_login);
        LoginActivity login = startNext(LoginActivity.class);
        type(login, R.id.edt_input_account, "13800000001");
        type(login, R.id.edt_input_password, "123456");
        show("login", "登录", login);
        click(login, R.id.btn_login);
        // Login finishes asynchronously. A non-zero userId marks it done.
        waitUntil("the worker's login", () -> ConstantInfo.userId != 0);
        // Clears the activities queued during login so they are not taken for later screens.
        shadowOf(app).clearNextStartedActivities();
        workerTabs(start(MainActivity.class), "worker", "工人");

        // The employer who published the seed's first part-time task (else the demo employer): the
        // start leads a certified employer past the advert to the employer home.
        Map<String, Object> task = Backend.store().first("partTasks", t -> true);
        // The publisher is looked up by the task's userId. With no tasks in the store, the demo
        // employer is used.
        Map<String, Object> boss = task == null ? Accounts.byMobile("13800000002")
                : Backend.store().find("users", ((Number) task.get("userId")).intValue());
        signIn((String) boss.get("mobile"), (String) boss.get("password"));
        WelcomePageActivity again = start(launcher);
        waitUntil("the splash advert", () -> read(advert, again) != null);
        ViewPager pages = (ViewPager) again.findViewById(R.id.in_viewpager);
        // Jumps straight to the last guide page, whose click leads on.
        pages.setCurrentItem(2, false);
        settle();
        shown(pages).performClick();
        click(startNext(AdvertisingActivity.class), R.id.tv_count_down);
        // An employer may land on MainActivity first. tv_to_find_worker then moves on to the
        // employer home.
        if (shadowOf(app).peekNextStartedActivity().getComponent().getClassName().equals(MainActivity.class.getName())) {
            click(startNext(MainActivity.class), R.id.tv_to_find_worker);
        }
        EmployerMainActivity employer = startNext(EmployerMainActivity.class);
        int[] tabs = {R.id.rb_release, R.id.rb_task, R.id.full_task, R.id.rb_mine};
        String[] names = {"release", "tasks", "full-time", "mine"};
        for (int i = 0; i < tabs.length; i++) {
            click(employer, tabs[i]);
            pause();
            show("employer-" + names[i], "雇主端 " + ((RadioButton) employer.findViewById(tabs[i])).getText(), employer);
        }
        System.out.println("PNG files: " + dir.getAbsolutePath());
    }

    /** The seed's demo account when there is one, else one made here with the same login. */
    private static void demo(String mobile, int authType) {
        // An existing seed account is kept as it is. Otherwise one is made with password 123456
        // and a balance of 100.
        if (Accounts.byMobile(mobile) == null) {
            Map<String, Object> user = account(mobile, "123456", "123456");
            user.put("authType", authType);
            user.put("availableBalances", 100.0);
        }
    }

    private void workerTabs(MainActivity main, String slug, String who) throws Exception {
        int[] tabs = {R.id.rb_first_page, R.id.rb_near_task, R.id.rb_order, R.id.rb_mine};
        String[] names = {"home", "near", "orders", "mine"};
        for (int i = 0; i < tabs.length; i++) {
            click(main, tabs[i]);
            pause();
            show(slug + "-" + names[i], who + " " + ((RadioButton) main.findViewById(tabs[i])).getText(), main);
        }
    }

    /** The guide page in view. */
    private static View shown(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The page in view is the child whose left edge equals the pager's scroll offset.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) return pager.getChildAt(i);
        }
        throw new AssertionError("no guide page in view");
    }

    /** Gives the screen's requests and pictures time to arrive. */
    private static void pause() {
        for (int i = 0; i < 4; i++) settle();
    }

    private void show(String slug, String title, Activity activity) throws Exception {
        show(slug, title + " (" + activity.getClass().getSimpleName() + ")", activity.getWindow().getDecorView());
    }

    /** Prints the texts the view shows and saves a PNG of it. */
    private void show(String slug, String title, View view) throws Exception {
        System.out.println();
        System.out.println("=== " + title + " ===");
        for (String line : shownText(view).split("\n")) {
            if (!line.trim().isEmpty()) System.out.println("  " + line.trim());
        }
        // Popup content may never have been laid out. It is measured at most screen width, with
        // unbounded height.
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(app.getResources().getDisplayMetrics().widthPixels, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // White fill, so transparent areas do not come out transparent in the PNG.
        bitmap.eraseColor(Color.WHITE);
        view.draw(new Canvas(bitmap));
        // The counter prefix keeps files in capture order, e.g. 01-guide-1.png.
        File file = new File(dir, String.format("%02d-%s.png", ++shots, slug));
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static Object read(Field field, Object owner) {
        try {
            return field.get(owner);
        } catch (IllegalAccessException e) {
            // Rethrown unchecked so read can be used inside waitUntil lambdas.
            throw new IllegalStateException(e);
        }
    }
}
