/*
 * Drives the VIP, promotion and invitee screens against the in-memory backend. The commission and
 * invitee helpers insert rows whose createTime is set back by a number of milliseconds, so tests
 * can place records today, a day ago or two weeks ago. DAY is 86,400,000 ms. Each test signs in
 * through signedIn with a starting balance, starts a screen, waits for the loaded text and checks
 * shown values, started intents, toasts and the balance. ShareAction.shareDone is static and
 * decides whether a share reports success. It is reset after every test.
 */
package com.valtabex.qq.haolinghuowork.walletmsg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.umeng.socialize.ShareAction;
import com.valtabex.qq.haolinghuowork.MainActivity;
import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.ui.activities.CommonRichTextActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.LowerLevelUserActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.LowerLevelUserDetailListActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.PayCheckStandActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.PopularizeActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.PurchaseVipActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.VIPLevelActivity;

import org.junit.After;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import java.util.Map;

import backend.Backend;

/** W6-W10: VIP levels and ranking, buying a level, promotion, invitees and their commissions. */
public class VipPopularizeTest extends WalletMsgTest {
    private static final long DAY = 24L * 3600 * 1000;

    @After
    public void sharesCancelAgain() {
        // Without this reset, a test that sets shares to succeed would make a later test's share
        // succeed instead of cancel.
        ShareAction.shareDone = false;
    }

    private static Map<String, Object> commission(Map<String, Object> inviter, Map<String, Object> lower, double money, long ago) {
        // The platformFee is ten times the money. For example, a commission of 3 gets a fee of 30,
        // which is the amount the detail list test looks for.
        return insert("commissions", "userId", id(inviter), "lowerLevelUserId", id(lower), "name", "发布兼职任务",
                "money", money, "platformFee", money * 10, "createTime", System.currentTimeMillis() - ago);
    }

    private static Map<String, Object> invitee(Map<String, Object> inviter, String mobile, int authType, long ago) {
        Map<String, Object> u = account(mobile, "abc123", "123456");
        // The inviter id is stored as a String, and the user's createTime is set back by ago.
        u.put("inviterId", String.valueOf(id(inviter)));
        u.put("authType", authType);
        u.put("createTime", System.currentTimeMillis() - ago);
        return u;
    }

    // W6
    @Test
    public void vipPageShowsMyLevelAndThisWeeksCommissionRanking() {
        Map<String, Object> me = signedIn("13900000101", 66);
        Map<String, Object> first = account("13900000102", "abc123", "1");
        Map<String, Object> second = account("13900000103", "abc123", "1");
        Map<String, Object> old = account("13900000104", "abc123", "1");
        // The signed-in user is the lower level here, so the three accounts earn from them. The
        // 100 from fifteen days ago is outside this week, which makes 30 the top entry and keeps
        // the old account off the ranking.
        commission(first, me, 30, 0);
        commission(second, me, 12, 0);
        commission(old, me, 100, 15 * DAY);
        PurchaseVipActivity vip = start(PurchaseVipActivity.class);
        waitUntil("ranking", () -> text(vip, R.id.tv_first_name).equals(first.get("name")));
        assertEquals("好灵活普通用户", text(vip, R.id.tv_user_id));
        assertEquals(View.GONE, vip.findViewById(R.id.tv_date).getVisibility());
        assertEquals("￥66.0", text(vip, R.id.tv_my_balance));
        assertEquals("总佣金：30.0元", text(vip, R.id.tv_first_money));
        String ranking = shownText(vip.findViewById(R.id.rv_commission_rank));
        assertTrue(ranking, ranking.contains((String) second.get("name")) && !ranking.contains((String) old.get("name")));
        click(vip, R.id.iv_vip_level_two);
        VIPLevelActivity level = startNext(VIPLevelActivity.class);
        // The icon for level two should open the level page with vipId 3.
        assertEquals(3, level.getIntent().getIntExtra("vipId", 0));
    }

    // W7
    @Test
    public void buyingALevelWithTheBalanceMakesMeThatVip() {
        Map<String, Object> me = signedIn("13900000105", 500);
        // One other account already at vip 2 should make the member count on the page read 1.
        account("13900000106", "abc123", "1").put("vip", 2);
        VIPLevelActivity level = start(new Intent(app, VIPLevelActivity.class).putExtra("vipId", 3));
        waitUntil("level", () -> text(level, R.id.tv_title).equals("VIP等级二"));
        assertEquals("1", text(level, R.id.tv_vip_num));
        assertEquals("立即购买（199.0元)", text(level, R.id.btn_purchase_vip));
        click(level, R.id.btn_purchase_vip);
        PayCheckStandActivity pay = startNext(PayCheckStandActivity.class);
        // Buying from the level page should open checkout with type 4.
        assertEquals(4, pay.getIntent().getIntExtra("type", 0));
        click(pay, R.id.rb_balance_pay);
        click(pay, R.id.btn_pay);
        waitUntil("paid", () -> "支付成功".equals(toast()));
        // Paying 199.0 from the balance leaves 500 − 199 = 301.0, raises vip to 2 and adds a money
        // record named for the purchase.
        assertEquals(2, me.get("vip"));
        assertEquals(301.0, balance(me), 0.001);
        assertEquals("购买VIP2会员", table("moneyRecords").get(0).get("name"));

        PurchaseVipActivity vip = start(PurchaseVipActivity.class);
        waitUntil("vip shown", () -> text(vip, R.id.tv_user_id).equals("VIP2"));
        // The VIP page should now show the level and the end date stored on the user.
        assertEquals("有效期截止到：" + me.get("vipEndDate"), text(vip, R.id.tv_date));
    }

    // W7 rule: a level not above mine is refused
    @Test
    public void aLevelNotAboveMineIsRefused() {
        Map<String, Object> me = signedIn("13900000107", 500);
        me.put("vip", 3);
        // Checkout is opened straight with type 4, and the user is already vip 3. The payment
        // should be refused and the balance should stay at 500.
        PayCheckStandActivity pay = start(new Intent(app, PayCheckStandActivity.class)
                .putExtra("taskId", 2).putExtra("payMoney", 99f).putExtra("type", 4));
        click(pay, R.id.rb_balance_pay);
        click(pay, R.id.btn_pay);
        waitUntil("refused", () -> "您已是该等级或更高等级的会员".equals(toast()));
        assertEquals(500.0, balance(me), 0.001);
    }

    // W8
    @Test
    public void promotionPageShowsCommissionsQrCodeRulesAndShares() {
        Map<String, Object> me = signedIn("13900000108", 20);
        // The worker joins today and the company a day ago, so one friend counts as invited today.
        // Their commissions, 5 today and 7 a day ago, total 12.0, with 7.0 as yesterday's and each
        // split by invitee kind.
        Map<String, Object> worker = invitee(me, "13900000109", 1, 0);
        Map<String, Object> company = invitee(me, "13900000110", 4, DAY);
        commission(me, worker, 5, 0);
        commission(me, company, 7, DAY);
        PopularizeActivity page = start(PopularizeActivity.class);
        waitUntil("page", () -> text(page, R.id.tv_total_commission).equals("12.0元"));
        assertEquals("7.0元", text(page, R.id.tv_yesterday_commission));
        assertEquals("5.0元", text(page, R.id.tv_my_user_money));
        assertEquals("7.0元", text(page, R.id.tv_my_company_money));
        assertEquals("您今天邀请了1个好友", text(page, R.id.tv_invite_num));
        assertEquals("电话：13900000108", text(page, R.id.tv_user_phone));

        click(page, R.id.iv_erwei_code);
        Intent qr = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, qr.getAction());
        // The QR code opens an ACTION_VIEW intent, and the last path segment of its URI must be a
        // file held by the store.
        String file = qr.getData().getLastPathSegment();
        assertTrue(Backend.store().files.containsKey(file));
        click(page, R.id.rl_look_at);
        CommonRichTextActivity rules = startNext(CommonRichTextActivity.class);
        assertTrue(rules.getIntent().getStringExtra("rich").contains("推广佣金"));

        // shareDone is still false, so the first share should report a cancel. Setting it to true
        // makes the next share report success.
        click(page, R.id.ll_wechat_share);
        waitUntil("share answered", () -> "WEIXIN 分享取消了".equals(toast()));
        ShareAction.shareDone = true;
        click(page, R.id.ll_qq_share);
        waitUntil("share done", () -> "QQ 分享成功啦".equals(toast()));
        click(page, R.id.tv_look_all_company);
        assertEquals(2, startNext(LowerLevelUserActivity.class).getIntent().getIntExtra("type", 0));
    }

    // W8, from the nearby tab's invite button: the share board
    @Test
    public void inviteFriendsFromTheNearbyTab() {
        signedIn("13900000118", 0);
        MainActivity main = start(MainActivity.class);
        click(main, R.id.rb_near_task);
        // the map pops the nearest seeded reward's card when the rewards arrive: let that happen first
        settle();
        click(main, R.id.rl_invite_friend);
        // shareDone is set before the platform is picked, so this share should report success.
        ShareAction.shareDone = true;
        clickIn(popup(), R.id.wx_circle);
        waitUntil("shared", () -> "WEIXIN_CIRCLE 分享成功啦".equals(toast()));
    }

    // W9
    @Test
    public void myInvitedUsersAndCompaniesAreListedApart() {
        Map<String, Object> me = signedIn("13900000111", 20);
        // authType 2 is listed under users and authType 3 under companies, and an uninvited
        // account appears in neither list. The user row joins the name and mobile with two spaces
        // and shows the 4.5 total.
        Map<String, Object> worker = invitee(me, "13900000112", 2, 0);
        Map<String, Object> company = invitee(me, "13900000113", 3, 0);
        account("13900000114", "abc123", "1");
        commission(me, worker, 4.5, 0);
        LowerLevelUserActivity users = start(new Intent(app, LowerLevelUserActivity.class).putExtra("type", 1));
        ViewGroup list = (ViewGroup) users.findViewById(R.id.rv_lower_user);
        waitUntil("users", () -> list.getChildCount() == 1);
        assertEquals("我推广的用户", text(users, R.id.tv_title));
        String rows = shownText(list);
        assertTrue(rows, rows.contains(worker.get("name") + "  13900000112") && rows.contains("累计总收益：4.5元"));
        assertFalse(rows.contains("13900000113"));
        list.getChildAt(0).findViewById(R.id.rl_click_detail).performClick();
        LowerLevelUserDetailListActivity detail = startNext(LowerLevelUserDetailListActivity.class);
        assertEquals(id(worker), detail.getIntent().getIntExtra("id", 0));

        LowerLevelUserActivity companies = start(new Intent(app, LowerLevelUserActivity.class).putExtra("type", 2));
        waitUntil("companies", () -> shownText(companies.findViewById(R.id.rv_lower_user)).contains("13900000113"));
        assertEquals("我推广的企业", text(companies, R.id.tv_title));
    }

    // W10
    @Test
    public void oneInviteesCommissionDetailIsListed() {
        Map<String, Object> me = signedIn("13900000115", 20);
        Map<String, Object> worker = invitee(me, "13900000116", 1, 0);
        Map<String, Object> other = invitee(me, "13900000117", 1, 0);
        commission(me, worker, 2, 0);
        commission(me, worker, 3, DAY);
        commission(me, other, 9, 0);
        LowerLevelUserDetailListActivity detail = start(new Intent(app, LowerLevelUserDetailListActivity.class)
                .putExtra("type", 1).putExtra("id", id(worker)));
        ViewGroup list = (ViewGroup) detail.findViewById(R.id.rv_lower_user_detail_list);
        waitUntil("details", () -> list.getChildCount() == 2);
        assertEquals("工人明细", text(detail, R.id.tv_title));
        String rows = shownText(list);
        // Only the worker's two commissions are listed. "30.00元" can only be the fee of the 3
        // commission (3 × 10). "9.00元" would be the other invitee's money.
        assertTrue(rows, rows.contains("2.00元") && rows.contains("30.00元") && !rows.contains("9.00元"));
        assertEquals(View.GONE, detail.findViewById(R.id.ll_no_data).getVisibility());

        // This account was not invited by the signed-in user, so its detail list should be
        // refused.
        LowerLevelUserDetailListActivity stranger = start(new Intent(app, LowerLevelUserDetailListActivity.class)
                .putExtra("type", 1).putExtra("id", id(account("13900000118", "abc123", "1"))));
        waitUntil("the refusal", () -> "该用户不是您推广的用户".equals(toast()));
        // autoRefresh on SmartRefreshLayout starts a refresh only from the idle state and reports
        // whether it did. Getting true shows that the refused load left the layout idle.
        assertTrue("the refresh ended", ((SmartRefreshLayout) stranger.findViewById(R.id.smartLayout)).autoRefresh());
    }
}
