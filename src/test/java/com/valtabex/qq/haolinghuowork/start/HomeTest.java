/*
 * Robolectric tests of the worker home in MainActivity, run against the in-process Backend store.
 * Each test opens the home through the shared home() step. That step returns only after the config
 * request has filled ConstantInfo. The tests then read views, click, and check which activity was
 * started and with which extras. Rows are seeded straight into Backend.store() tables, and the app
 * only sees them on its next load. The first-run popups appear after a delay, so the tests run the
 * clock on with later() and then read the app's latest PopupWindow.
 */
package com.valtabex.qq.haolinghuowork.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valtabex.qq.haolinghuowork.MainActivity;
import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.ui.activities.CommonRichTextActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.PaySocialSecurityActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.RegisterActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.UnionFundActivity;

import org.junit.Test;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import backend.Backend;
import backend.Store;

/** S4 worker home, S6 first-run popups, S9 rich-text pages, S10 union fund, S11 social security. */
public class HomeTest extends StartTest {

    @Test
    public void homeShowsCityBannersPrefecturesAndTheCitysNotice() {
        // home() returns only once ConstantInfo.servicePhone is non-empty, so the config has
        // arrived before any view is read.
        MainActivity main = home();
        // The marquee is filled by a later request, so the test polls for the text instead of
        // asserting it at once.
        waitUntil("notice", () -> text(main, R.id.marquee_text).equals("欢迎使用好零活，便民信息栏每天更新"));
        assertEquals("武汉市", text(main, R.id.tv_location));
        // Two child views in banner_one means two banner entries were served.
        assertEquals(2, ((ViewGroup) main.findViewById(R.id.banner_one)).getChildCount());
        // The collected text is passed as the assertion message, so a failure shows what the list
        // actually held.
        String prefectures = shownText(main.findViewById(R.id.area_recycle));
        assertTrue(prefectures, prefectures.contains("餐饮") && prefectures.contains("物流"));

        // The notice is inserted after the home has loaded, so the marquee still shows the old
        // text until the home reloads.
        Backend.store().insert("bmMessages", Store.record("userId", 0, "city", "武汉市",
                "content", "江滩周末招聘会", "createTime", System.currentTimeMillis()));
        // Leaving for the Mine tab and coming back to the first page makes the home fetch its
        // notice again, which now returns the inserted row.
        click(main, R.id.rb_mine);
        click(main, R.id.rb_first_page);
        waitUntil("new notice", () -> text(main, R.id.marquee_text).equals("江滩周末招聘会"));
    }

    // Lists come from api/partTimeWork/list (area parttime): verified after the merge.
    @Test
    public void hotListsPageByTenAndFilterPlatformSettled() {
        Map<String, Object> employer = account("13800000031", "abc123", "123456");
        // Clearing partTasks first keeps the page counts below exact.
        Backend.store().table("partTasks").clear();
        // Fifteen tasks are created: numbers 1 to 8 have settlementType 1 and 9 to 15 have 2. That
        // makes ten on page one, five on page two, and eight once the platform filter is on.
        for (int i = 1; i <= 15; i++) partTask(employer, "理货员" + i, i <= 8 ? 1 : 2);
        // Moving these three to another city means the 10/5 counts hold only if the list is
        // limited to the located city.
        for (int i = 1; i <= 3; i++) partTask(employer, "长沙理货员" + i, 1).put("city", "长沙市"); // not the located city
        MainActivity main = home();
        RecyclerView one = (RecyclerView) main.findViewById(R.id.recycle_hot_one);
        RecyclerView two = (RecyclerView) main.findViewById(R.id.recycle_hot_two);
        waitUntil("first page", () -> one.getAdapter() != null && one.getAdapter().getItemCount() == 10);
        // The second list stays hidden until a load-more brings a second page.
        assertEquals(View.GONE, two.getVisibility());

        ((SmartRefreshLayout) main.findViewById(R.id.smartLayout)).autoLoadmore();
        // Load-more reveals the second list holding the remaining five tasks.
        waitUntil("second page", () -> two.getVisibility() == View.VISIBLE && two.getAdapter().getItemCount() == 5);

        click(main, R.id.cb_filter_platform);
        // Ticking the filter reloads from page one: the second list is hidden again and the first
        // keeps only the eight settlementType 1 tasks.
        waitUntil("platform-settled only", () -> two.getVisibility() == View.GONE && one.getAdapter().getItemCount() == 8);
        // settle lets the rows bind before their text is read, so the negative check on the 线下结算
        // label is meaningful.
        settle();
        assertFalse(shownText(one).contains("线下结算"));
    }

    @Test
    public void firstStartShowsTheAgreementThenTheNewUserGift() {
        MainActivity main = home();
        // The agreement popup is shown only after a delay, so the clock is run on a second first.
        later(1000);
        PopupWindow agreement = popup();
        assertTrue(agreement.isShowing());
        agreement.getContentView().findViewById(R.id.click_agreement).performClick();
        // getNextStartedActivity takes the intent off the queue, so later checks see only
        // activities started after it.
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(CommonRichTextActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(3, page.getIntExtra("type", 0));
        assertEquals(Backend.baseUrl() + "api/doc/use", page.getStringExtra("rich"));

        // Confirming the agreement replaces it with a second, different popup, the new-user gift.
        agreement.getContentView().findViewById(R.id.btn_confirm).performClick();
        settle();
        PopupWindow gift = popup();
        assertTrue(gift != agreement && gift.isShowing() && !agreement.isShowing());
        gift.getContentView().findViewById(R.id.iv_to_register).performClick();
        // The register image must both start RegisterActivity and dismiss the gift.
        startNext(RegisterActivity.class);
        assertFalse(gift.isShowing());
    }

    @Test
    public void signedInUserSeesNoAgreementPopup() {
        account("13800000032", "abc123", "123456");
        signIn("13800000032", "abc123");
        home();
        later(1000);
        // A null latest popup means no popup was ever shown to a signed-in user, even after the
        // same one-second delay.
        assertNull(popup());
    }

    @Test
    public void richTextPagesShowTheBannerHtmlAndTheServedPolicy() throws Exception {
        MainActivity main = home();
        ((ViewGroup) main.findViewById(R.id.banner_one)).getChildAt(1).performClick();
        // The second banner (index 1) opens the rich-text page with that banner's own title and
        // HTML.
        CommonRichTextActivity banner = startNext(CommonRichTextActivity.class);
        later(100);
        assertEquals("安心结算", text(banner, R.id.tv_title));
        // webPage returns the HTML when the page was loaded as data, so this checks the banner's
        // body text.
        assertTrue(webPage((ViewGroup) banner.findViewById(R.id.ll_add_web)).contains("平台担保，工资按时到账"));

        // This is the same first-run agreement popup; its privacy link opens a second rich-text
        // page.
        later(1000);
        popup().getContentView().findViewById(R.id.click_policy).performClick();
        CommonRichTextActivity policy = startNext(CommonRichTextActivity.class);
        assertEquals("隐私政策", text(policy, R.id.tv_title));
        String url = webPage((ViewGroup) policy.findViewById(R.id.ll_add_web));
        // This page is given a URL rather than data, so webPage returns the backend's privacy
        // document address.
        assertEquals(Backend.baseUrl() + "api/doc/privacy", url);
        // The URL is fetched for real from the test backend to check the text it serves.
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("好零活用户协议与隐私政策"));
        }
    }

    @Test
    public void unionFundPageShowsTheFundText() {
        MainActivity main = home();
        click(main, R.id.ll_gonghuijijin);
        UnionFundActivity fund = startNext(UnionFundActivity.class);
        // The fund text is loaded into the WebView placed under ll_union_web.
        assertTrue(webPage((ViewGroup) fund.findViewById(R.id.ll_union_web)).contains("工会基金用于帮助遇到困难的会员"));
    }

    @Test
    public void socialSecurityPageOpensFromHomeAndGoesBack() {
        MainActivity main = home();
        click(main, R.id.ll_shebao);
        PaySocialSecurityActivity page = startNext(PaySocialSecurityActivity.class);
        // The whole window's text is searched, because the title is the only check that the right
        // page is shown.
        assertTrue(shownText(page.getWindow().getDecorView()).contains("缴纳社保"));
        click(page, R.id.iv_back);
        // The back arrow finishes the page rather than starting another.
        assertTrue(page.isFinishing());
    }
}
