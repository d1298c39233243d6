/*
 * Robolectric tests of a worker's orders: per-state counts and pages on the main screen's order
 * tab, an order's detail, sign-in and sign-off checked against the device location, lateness and
 * absence requests, cancelling, evaluations, and answers to early-leave claims. detail, orderPage
 * and ordersTab open the screens; each test seeds an employer, a worker, tasks and orders, acts
 * through views and popups, and waits for the toast or table change. The order maps are read back
 * after each action and hold the server's updates; some tests also put fields into them to set up
 * a state before reopening the detail. assertReadable and luminance check that action buttons meet
 * a contrast ratio.
 */
package com.valtabex.qq.haolinghuowork.parttime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.location.AMapLocationClient;
import com.valtabex.qq.haolinghuowork.MainActivity;
import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.ui.activities.AbnormalOrderHandleActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.EvaluationActivity;
import com.valtabex.qq.haolinghuowork.constants.ConstantInfo;
import com.valtabex.qq.haolinghuowork.ui.activities.MapPathDetailActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.OrderDetailActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.QZSignListActivity;
import com.valtabex.qq.haolinghuowork.ui.fragments.SingleOrderFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

import backend.Store;

/** J8 my orders by status, J9 an order's detail, J10 sign in/off, J11 late/absence, J12 cancel, J13 evaluate, J14 early-leave claims. */
public class MyOrdersTest extends PartTimeTest {

    /**
     * Opens the detail with orderType as the tab's state and the order's id under taskId, then
     * blocks until the order number is shown, so reading any field afterwards sees loaded data.
     */
    OrderDetailActivity detail(Map<String, Object> order, int tab) {
        // SingleOrderFragment opens it with the tab's state and the order's id
        OrderDetailActivity a = start(new Intent(app, OrderDetailActivity.class).putExtra("orderType", tab)
                .putExtra("taskId", num(order.get("id"))));
        waitUntil("the order's detail", () -> text(a, R.id.tv_detail_work_number).equals(order.get("orderNo")));
        return a;
    }

    /** The order tab of the main screen, with the page of one state. */
    RecyclerView orderPage(MainActivity main, int state) {
        // Goes through the fragments for the SingleOrderFragment whose orderState argument matches
        // and whose view exists; a page not yet created has no view and is skipped.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof SingleOrderFragment && f.getArguments().getInt("orderState") == state && f.getView() != null) {
                return f.getView().findViewById(R.id.recycle_order);
            }
        }
        // Reached when no such page is live, for example when its tab was never selected.
        throw new AssertionError("no page for state " + state);
    }

    /**
     * Starts the main screen and switches to its order tab, which loads the counts and the state
     * pages.
     */
    MainActivity ordersTab() {
        MainActivity main = start(MainActivity.class);
        click(main, R.id.rb_order);
        return main;
    }

    @Test
    public void myOrdersByStatusWithCounts() {
        Map<String, Object> e = employer("13700000001", "江汉餐饮");
        Map<String, Object> w = worker();
        // The third argument of order is the order's status: two orders at 2, one at 3, and one at
        // 2 that belongs to another account.
        order(w, task(e, 1, "早市帮厨"), 2, 1);
        order(w, task(e, 3, "展会发单"), 2, 1);
        order(w, task(e, 2, "周末促销员"), 3, 3);
        order(account("13900000002", "1", "1"), task(e, 1, "别人的活"), 2, 1);
        MainActivity main = ordersTab();
        // tv_num_two reads 2, not 3, because the other account's order must not be counted.
        waitUntil("the counts", () -> "2".equals(text(main, R.id.tv_num_two)));
        assertEquals("0", text(main, R.id.tv_num_one));
        assertEquals("1", text(main, R.id.tv_num_three));
        assertEquals("0", text(main, R.id.tv_num_five));
        TabLayout tabs = (TabLayout) main.findViewById(R.id.tab_layout);
        // Tab position 1 holds state 2; the order tab opens on it without a tab being chosen here.
        waitUntil("the tab the server picks", () -> tabs.getSelectedTabPosition() == 1);
        RecyclerView confirmed = orderPage(main, 2);
        waitUntil("the confirmed orders", () -> rows(confirmed) == 2);
        String shown = allText(confirmed);
        assertTrue(shown, shown.contains("展会发单") && shown.contains("早市帮厨") && shown.contains("江汉餐饮")
                && shown.contains("100/小时 | 小时工") && !shown.contains("别人的活"));

        // Position 2 holds state 3, the page of orders in progress.
        tabs.getTabAt(2).select();
        RecyclerView going = orderPage(main, 3);
        waitUntil("the orders in progress", () -> rows(going) == 1);
        assertTrue(allText(going).contains("工作中"));
        inRow(going, 0, R.id.tv_work_day_num_going);
        // Tapping the row opens the detail with orderType 3; partOrders index 2 is the third
        // seeded order, the one at status 3, and its id travels under taskId.
        going.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("orderType", 0));
        assertEquals(num(table("partOrders").get(2).get("id")), next.getIntExtra("taskId", 0));

        click(main, R.id.btn_signed);
        assertEquals(QZSignListActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // With userId reset to 0 the same button answers with the login toast instead of opening
        // the sign list.
        ConstantInfo.userId = 0;
        click(main, R.id.btn_signed);
        assertEquals("请先登录吧", toast());
    }

    @Test
    public void orderDetailAndCallEmployer() {
        Map<String, Object> w = worker();
        // Status 1 opens as waiting for the employer, with the phone masked and calls refused.
        Map<String, Object> o = order(w, task(employer("13700000001", "江汉餐饮"), 1, "早市帮厨", "welfare", "包午餐"), 1, 1);
        OrderDetailActivity a = detail(o, 1);
        assertEquals("早市帮厨", text(a, R.id.tv_order_name));
        assertEquals("等待雇主确认", text(a, R.id.tv_order_detail_status));
        assertEquals("江汉餐饮", text(a, R.id.tv_employers_name));
        assertEquals("平台结算", text(a, R.id.tv_settlement_way));
        assertEquals("日结", text(a, R.id.tv_settlement_type));
        assertEquals("100元/天", text(a, R.id.tv_detail_work_money));
        assertEquals("包午餐", text(a, R.id.tv_detail_work_fuli));
        assertEquals("137****1111", text(a, R.id.tv_detail_work_contact_phone));
        click(a, R.id.tv_detail_work_contact_phone);
        assertEquals("雇主还未确认，您现在不能联系雇主！", toast());

        // Putting status 2 and reopening shows the confirmed order: the full number, the map link,
        // and a call once CALL_PHONE is granted.
        o.put("status", 2);
        OrderDetailActivity confirmed = detail(o, 2);
        assertEquals("待签到", text(confirmed, R.id.tv_order_detail_status));
        assertEquals("13700001111", text(confirmed, R.id.tv_detail_work_contact_phone));
        click(confirmed, R.id.tv_detail_work_position);
        MapPathDetailActivity map = startNext(MapPathDetailActivity.class);
        assertEquals("武汉市江岸区沿江大道100号", text(map, R.id.tv_map_address));
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        click(confirmed, R.id.tv_detail_work_contact_phone);
        // The call goes straight to ACTION_CALL with a tel: URI of the employer's full number.
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13700001111", call.getDataString());
    }

    @Test
    public void signInAndOffAtTheWorkplace() {
        Map<String, Object> e = employer("13700000001", "江汉餐饮");
        Map<String, Object> w = worker();
        Map<String, Object> t = task(e, 1, "早市帮厨");
        Map<String, Object> o = order(w, t, 2, 1);
        OrderDetailActivity a = detail(o, 2);
        // A latitude away from the task's place; the sign-in is refused and signStatus stays 1.
        AMapLocationClient.latitude = 30.62;
        click(a, R.id.tv_sign);
        settle();
        assertEquals("你尚未到打卡区域内，不能打卡！", toast());
        assertEquals(1, num(o.get("signStatus")));

        // The task's own latitude: the sign-in succeeds, closes the screen, moves the order to
        // status 3 and signStatus 2, moves the task to status 3 and messages the employer.
        AMapLocationClient.latitude = 30.593099;
        click(a, R.id.tv_sign);
        waitUntil("the sign-in", () -> "签到成功".equals(toast()));
        assertTrue(a.isFinishing());
        assertEquals(3, num(o.get("status")));
        assertEquals(2, num(o.get("signStatus")));
        assertEquals(3, num(t.get("status")));
        assertEquals("工人已签到", table("messages").get(0).get("title"));

        o.put("signStatus", 3);  // the employer confirmed the sign-in
        OrderDetailActivity going = detail(o, 3);
        assertEquals("工作中", text(going, R.id.tv_order_detail_status));
        // The sign-off button must stay readable in this state before it is clicked; the click
        // moves signStatus to 4.
        assertReadable(going.findViewById(R.id.tv_sign_off));
        click(going, R.id.tv_sign_off);
        waitUntil("the sign-off", () -> "签退成功".equals(toast()));
        assertEquals(4, num(o.get("signStatus")));

        o.put("signStatus", 5);  // the day was settled; the next sign-in is tomorrow
        // A settle date of today holds the next sign-in back to tomorrow; a past date, set next,
        // shows 待签到 again.
        o.put("lastSettleDate", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        OrderDetailActivity waiting = detail(o, 3);
        assertEquals("待下一天签到", text(waiting, R.id.tv_order_detail_status));
        assertReadable(waiting.findViewById(R.id.tv_sign));
        click(waiting, R.id.tv_sign);
        assertEquals("您到下一天才可以签到！", toast());
        o.put("lastSettleDate", "2020-01-01");
        assertEquals("待签到", text(detail(o, 3), R.id.tv_order_detail_status));
    }

    /** The button's text stands out from its background as WCAG asks of text (contrast at least 4.5). */
    private static void assertReadable(View button) {
        // Only a GradientDrawable background is handled; the ratio divides the lighter (luminance
        // + 0.05) by the darker, so white text on black gives 1.05 / 0.05 = 21.
        int background = ((android.graphics.drawable.GradientDrawable) button.getBackground()).getColor().getDefaultColor();
        double text = luminance(((TextView) button).getCurrentTextColor()) + 0.05, back = luminance(background) + 0.05;
        assertTrue("contrast " + Math.max(text, back) / Math.min(text, back), Math.max(text, back) / Math.min(text, back) >= 4.5);
    }

    /**
     * Relative luminance of an ARGB int, alpha ignored.
     */
    private static double luminance(int color) {
        double[] weights = {0.2126, 0.7152, 0.0722};
        double l = 0;
        for (int i = 0; i < 3; i++) {
            // Shifts of 16, 8 and 0 pick red, green and blue; each channel is scaled to 0..1.
            double c = (color >> (16 - 8 * i) & 0xff) / 255.0;
            // Channels at or below 0.03928 are linearised by dividing by 12.92, brighter ones by
            // the 2.4 power curve; white gives 1.0 for each channel, so l = 0.2126 + 0.7152 +
            // 0.0722 = 1.0.
            l += weights[i] * (c <= 0.03928 ? c / 12.92 : Math.pow((c + 0.055) / 1.055, 2.4));
        }
        return l;
    }

    @Test
    public void actionsDoNothingWhenTheOrderDidNotLoad() {
        worker();
        // No order has id 99, so the load answers 记录不存在 and the screen holds no order.
        OrderDetailActivity a = start(new Intent(app, OrderDetailActivity.class).putExtra("orderType", 2).putExtra("taskId", 99));
        waitUntil("the refusal", () -> "记录不存在".equals(toast()));
        click(a, R.id.tv_sign);
        click(a, R.id.tv_cancel_order);
        OrderDetailActivity going = start(new Intent(app, OrderDetailActivity.class).putExtra("orderType", 3).putExtra("taskId", 99));
        click(going, R.id.tv_sign_off);
        click(going, R.id.tv_be_late);
        // The clicks on the empty screens must neither show a new toast nor close them, so the
        // last toast is still the refusal.
        settle();
        assertEquals("记录不存在", toast());
        assertFalse(a.isFinishing() || going.isFinishing());
    }

    @Test
    public void declareLatenessOrApplyForAbsence() {
        // The shift starts at midnight; in the first half hour after it nobody counts as late yet,
        // so the test is skipped then.
        assumeTrue("the shift starts at 00:00; before 00:31 nobody is late yet",
                Calendar.getInstance().get(Calendar.HOUR_OF_DAY) > 0 || Calendar.getInstance().get(Calendar.MINUTE) > 30);
        Map<String, Object> e = employer("13700000001", "江汉餐饮");
        Map<String, Object> w = worker();
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // The shift spans today, so the late button shows for a confirmed order.
        Map<String, Object> t = task(e, 4, "仓库搬运", "startDate", today + " 00:00", "endDate", today + " 23:59");
        Map<String, Object> o = order(w, t, 2, 1);
        OrderDetailActivity a = detail(o, 2);
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_be_late).getVisibility());
        click(a, R.id.tv_be_late);
        waitUntil("the late report", () -> "迟到申请已提交，等待雇主确认！".equals(toast()));
        // The late request marks the order with overTimeStatus 2 and lateApplyStatus 1 and sends
        // the employer a message of status 3 tied to the order.
        assertEquals(2, num(o.get("overTimeStatus")));
        assertEquals(1, num(o.get("lateApplyStatus")));
        Map<String, Object> m = table("messages").get(0);
        assertEquals(3, num(m.get("messageStatus")));
        assertEquals(o.get("id"), m.get("orderId"));

        o.put("status", 3);
        OrderDetailActivity going = detail(o, 3);
        click(going, R.id.tv_Lack_apply);
        // Typing 4 days passes the limit of 3: the toast shows and the field is cleared.
        typeInPopup(R.id.edt_input_lack_day, "4");
        assertEquals("缺工的天数不能超过3天,请重新输入！", toast());
        assertEquals("", this.<EditText>inPopup(R.id.edt_input_lack_day).getText().toString());
        typeInPopup(R.id.edt_input_lack_day, "2");
        // A day count without a reason is refused; the popup is then opened again and filled in
        // full.
        clickInPopup(R.id.btn_confirm);
        assertEquals("请先输入缺工理由！", toast());
        click(going, R.id.tv_Lack_apply);
        typeInPopup(R.id.edt_input_lack_day, "2");
        typeInPopup(R.id.edt_input_lack_reason, "家里有事");
        clickInPopup(R.id.btn_confirm);
        waitUntil("the absence request", () -> "缺工申请已提交，等待雇主确认！".equals(toast()));
        assertEquals(2, num(o.get("absenceStatus")));
        assertEquals(2, num(o.get("absenceDay")));
        assertEquals("家里有事", o.get("absenceReason"));
    }

    @Test
    public void cancelMyOrder() {
        Map<String, Object> e = employer("13700000001", "江汉餐饮");
        Map<String, Object> w = worker();
        // Status 1: the cancel needs no reason, and the credit score stays at 100.
        Map<String, Object> taken = order(w, task(e, 1, "早市帮厨"), 1, 1);
        OrderDetailActivity a = detail(taken, 1);
        click(a, R.id.tv_cancel_order);
        clickInPopup(R.id.btn_confirm);
        waitUntil("the cancel", () -> "取消订单成功！".equals(toast()));
        assertEquals(6, num(taken.get("status")));
        assertEquals(100, num(w.get("creditScore")));

        // Status 2: the cancel asks for a reason, stores it, and takes 5 points of credit, from
        // 100 to 95.
        Map<String, Object> confirmed = order(w, task(e, 1, "午市帮厨"), 2, 1);
        OrderDetailActivity b = detail(confirmed, 2);
        click(b, R.id.tv_cancel_order);
        clickInPopup(R.id.btn_confirm);
        assertEquals("请输入取消原因！", toast());
        typeInPopup(R.id.edt_input_reason, "临时要加班");
        clickInPopup(R.id.btn_confirm);
        waitUntil("the cancel", () -> "取消订单成功！".equals(toast()));
        assertEquals(6, num(confirmed.get("status")));
        assertEquals("临时要加班", confirmed.get("cancelReason"));
        assertEquals(95, num(w.get("creditScore")));
    }

    @Test
    public void cancelFromTheOrderList() {
        Map<String, Object> w = worker();
        Map<String, Object> o = order(w, task(employer("13700000001", "江汉餐饮"), 1, "早市帮厨"), 2, 1);
        MainActivity main = ordersTab();
        TabLayout tabs = (TabLayout) main.findViewById(R.id.tab_layout);
        waitUntil("the confirmed tab", () -> tabs.getSelectedTabPosition() == 1);
        RecyclerView confirmed = orderPage(main, 2);
        waitUntil("the order", () -> rows(confirmed) == 1);
        clickInRow(confirmed, 0, R.id.tv_cancel_order_confirm);
        // The list's cancel dialog is found directly, and its empty-content toast differs from the
        // detail screen's.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_confirm).performClick();
        assertEquals("内容不能为空！", toast());
        ((EditText) dialog.findViewById(R.id.edt_input_reason)).setText("临时要加班");
        dialog.findViewById(R.id.btn_confirm).performClick();
        waitUntil("the cancel", () -> num(o.get("status")) == 6);
        assertEquals("临时要加班", o.get("cancelReason"));
        // After the cancel the page reloads and the confirmed count drops from 1 to 0.
        waitUntil("the list again", () -> "0".equals(text(main, R.id.tv_num_two)));
    }

    @Test
    public void evaluateEmployerWorkerAndTeam() {
        Map<String, Object> e = employer("13700000001", "江汉餐饮");
        Map<String, Object> w = worker();
        // Status 4 with 6 as the last argument; the evaluation button on this detail opens the
        // employer form.
        Map<String, Object> o = order(w, task(e, 1, "早市帮厨"), 4, 6);
        OrderDetailActivity a = detail(o, 4);
        click(a, R.id.tv_to_evaluation);
        EvaluationActivity ev = startNext(EvaluationActivity.class);
        assertEquals("评价雇主", text(ev, R.id.tv_title));
        click(ev, R.id.btn_commit_evaluation);
        assertEquals("请输入评论内容！", toast());
        ((ViewGroup) ev.findViewById(R.id.star_view)).getChildAt(3).performClick();
        type(ev, R.id.edt_evaluation, "雇主人很好");
        click(ev, R.id.btn_commit_evaluation);
        waitUntil("the comment", () -> "评论成功！".equals(toast()));
        Map<String, Object> c = table("comments").get(0);
        assertEquals(4, num(c.get("star")));
        assertEquals(e.get("id"), c.get("targetUserId"));
        // The comment moves the order to status 5, and with this single comment the employer's
        // score is 4.0.
        assertEquals(5, num(o.get("status")));
        assertEquals(4.0, ((Number) e.get("employerCommentScore")).doubleValue(), 0.001);

        // A second evaluation of the same order is refused, and the form stays open.
        EvaluationActivity twice = start(new Intent(app, EvaluationActivity.class).putExtra("type", 1).putExtra("orderId", num(o.get("id"))));
        type(twice, R.id.edt_evaluation, "再评一次");
        click(twice, R.id.btn_commit_evaluation);
        waitUntil("the refusal", () -> "您已评价过该订单".equals(toast()));
        assertFalse(twice.isFinishing());

        // Signed in as the employer, type 2 rates the worker: child 2 gives 3 stars and a worker
        // score of 3.0.
        signIn("13700000001", "123456");
        EvaluationActivity ofWorker = start(new Intent(app, EvaluationActivity.class).putExtra("type", 2).putExtra("orderId", num(o.get("id"))));
        ((ViewGroup) ofWorker.findViewById(R.id.star_view)).getChildAt(2).performClick();
        type(ofWorker, R.id.edt_evaluation, "干活踏实");
        click(ofWorker, R.id.btn_commit_evaluation);
        waitUntil("the comment on the worker", () -> table("comments").size() == 2);
        assertEquals(3.0, ((Number) w.get("commentScore")).doubleValue(), 0.001);

        Map<String, Object> team = db().insert("teams", Store.record("userId", w.get("id"), "name", "张三装修队", "createTime", System.currentTimeMillis()));
        // For type 3 the orderId extra carries a team's id, and the stored comment has that id as
        // its teamId.
        EvaluationActivity ofTeam = start(new Intent(app, EvaluationActivity.class).putExtra("type", 3).putExtra("orderId", num(team.get("id"))));
        assertEquals("评价团队", text(ofTeam, R.id.tv_title));
        ((ViewGroup) ofTeam.findViewById(R.id.star_view)).getChildAt(4).performClick();
        type(ofTeam, R.id.edt_evaluation, "装修很细致");
        click(ofTeam, R.id.btn_commit_evaluation);
        waitUntil("the comment on the team", () -> table("comments").size() == 3);
        assertEquals(team.get("id"), table("comments").get(2).get("teamId"));
    }

    /** The claim's detail and the answer are the employer area's routes (api/appeal/detail, confirmOrRefuse). */
    @Test
    public void answerEarlyLeaveClaim() {
        Map<String, Object> e = employer("13700000001", "江汉餐饮");
        Map<String, Object> w = worker();
        Map<String, Object> o = order(w, task(e, 1, "早市帮厨"), 3, 3);
        // Each claim opens the answer screen with its own id under taskId and a messageId.
        Map<String, Object> admit = appeal(e, w, o);
        AbnormalOrderHandleActivity a = start(new Intent(app, AbnormalOrderHandleActivity.class)
                .putExtra("taskId", num(admit.get("id"))).putExtra("messageId", 1));
        waitUntil("the claim", () -> text(a, R.id.tv_abnormal_job_name).equals("早市帮厨"));
        assertEquals(o.get("orderNo"), text(a, R.id.tv_abnormal_order_number));
        // Admitting asks for a reason in a popup; the answer closes the screen, sets confirmStatus
        // 1 and stores the reason as replyContent.
        click(a, R.id.btn_confirm);
        typeInPopup(R.id.edt_input_early_reason, "家里临时有事");
        clickInPopup(R.id.btn_confirm);
        waitUntil("the answer", () -> a.isFinishing());
        assertEquals(1, num(admit.get("confirmStatus")));
        assertEquals("家里临时有事", admit.get("replyContent"));

        Map<String, Object> deny = appeal(e, w, o);
        AbnormalOrderHandleActivity b = start(new Intent(app, AbnormalOrderHandleActivity.class)
                .putExtra("taskId", num(deny.get("id"))).putExtra("messageId", 2));
        // Denying sets confirmStatus 2 and records the location client's address on the claim.
        click(b, R.id.btn_not_confirm);
        clickInPopup(R.id.btn_confirm);
        waitUntil("the answer", () -> b.isFinishing());
        assertEquals(2, num(deny.get("confirmStatus")));
        assertEquals(AMapLocationClient.address, deny.get("address"));
    }

    /** An early-leave claim of the employer on the order, as api/appeal/addAppeal records it (SCHEMA 1.21). */
    static Map<String, Object> appeal(Map<String, Object> e, Map<String, Object> w, Map<String, Object> o) {
        // Starts with confirmStatus 0 and empty reply and address, so each answer's writes can be
        // told apart from the seed.
        return db().insert("appeals", Store.record("userId", e.get("id"), "themeId", 1, "orderNo", o.get("orderNo"),
                "orderId", o.get("id"), "workerId", w.get("id"), "appealContent", "提前两小时离开", "platformStatus", 1,
                "confirmStatus", 0, "replyContent", "", "address", "", "systemMessage", "", "createTime", System.currentTimeMillis()));
    }
}
