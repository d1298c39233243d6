/*
 * Drives the employer's appeal screens and weekly report under Robolectric against the in-memory
 * Backend store. Each test seeds records with the EmployerTest helpers and the local appeal
 * builder, then checks the screen texts and the store rows the app writes. The appeal tests file,
 * list, re-open and settle appeals. The report test seeds one task this week and one a week back,
 * then compares the day rows, the summary line and the week picker. Checks that read a store map
 * after an action rely on the app updating that same record.
 */
package com.valtabex.qq.haolinghuowork.employer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.employers.activities.EmployerAbnormalOrderApplyActivity;
import com.valtabex.qq.haolinghuowork.employers.activities.EmployerAbnormalRecordActivity;
import com.valtabex.qq.haolinghuowork.employers.activities.EmployerMainActivity;
import com.valtabex.qq.haolinghuowork.employers.activities.EmployerMyWeekReportActivity;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import backend.Backend;
import backend.Money;
import backend.Store;

/** P1-P3: appeals about abnormal orders, and the employer's weekly report. */
public class AppealAndWeeklyTest extends EmployerTest {

    /**
     * Inserts an appeal against the order's worker with the given platformStatus and
     * confirmStatus; only confirmStatus 2 gets an address and a system message, which the detail
     * popup later shows.
     */
    private Map<String, Object> appeal(Map<String, Object> boss, Map<String, Object> order, int status, int confirm) {
        return Backend.store().insert("appeals", Store.record("userId", boss.get("id"), "themeId", 1, "orderNo", order.get("orderNo"),
                "orderId", order.get("id"), "workerId", order.get("userId"), "appealContent", "提前两小时离开", "platformStatus", status,
                "confirmStatus", confirm, "replyContent", "", "address", confirm == 2 ? "武汉市洪山区珞喻路" : "",
                "systemMessage", confirm == 2 ? "工人定位：武汉市洪山区珞喻路" : "", "createTime", System.currentTimeMillis()));
    }

    /**
     * Opens the main screen on its mine tab; settle() lets the tab load before the caller clicks
     * its entries.
     */
    private EmployerMainActivity mine() {
        EmployerMainActivity main = start(EmployerMainActivity.class);
        click(main, R.id.rb_mine);
        settle();
        return main;
    }

    @Test
    public void fileAnAppealAboutAnOrder() {
        Map<String, Object> boss = employer();
        Map<String, Object> o = order(task(boss, 1, "超市理货员", 3), worker("13800000011", "张三"), 3, 3);
        EmployerMainActivity main = mine();
        click(main, R.id.tv_order_complain);
        EmployerAbnormalOrderApplyActivity apply = startNext(EmployerAbnormalOrderApplyActivity.class);
        // Each incomplete submit is stopped at the next missing field: first the order number,
        // then the theme once number and reason are typed.
        click(apply, R.id.btn_to_initiate);
        assertEquals("请输入订单号！", toast());
        type(apply, R.id.edt_input_order_number, (String) o.get("orderNo"));
        type(apply, R.id.edt_input_abnormal_reason, "提前两小时离开");
        click(apply, R.id.btn_to_initiate);
        assertEquals("请选择申诉主题！", toast());
        click(apply, R.id.tv_select_theme);
        ListView themes = (ListView) popup().findViewById(R.id.qz_wheelView);
        assertEquals(4, themes.getAdapter().getCount());
        choose(themes, 0);
        tap(popup(), R.id.tv_done);
        assertEquals("早退", text(apply, R.id.tv_select_theme));
        click(apply, R.id.btn_to_initiate);
        waitUntil("filed", () -> "发起申诉成功！".equals(toast()));
        // get(0) expects the app's appeal to be the first record of the table; a new appeal starts
        // at platformStatus 1 and sends the worker one message with messageStatus 4.
        Map<String, Object> a = Backend.store().table("appeals").get(0);
        assertEquals(1, num(a, "platformStatus"));
        assertEquals(o.get("id"), a.get("orderId"));
        assertEquals(1, count("messages", m -> m.get("userId").equals(o.get("userId")) && num(m, "messageStatus") == 4));
        EmployerAbnormalRecordActivity record = startNext(EmployerAbnormalRecordActivity.class);
        RecyclerView list = (RecyclerView) record.findViewById(R.id.rv_abnormal_record);
        waitUntil("my appeals", () -> list.getAdapter().getItemCount() == 1);
        assertEquals("申诉中", textOf(rows(list).get(0), R.id.tv_handle_status));

        // The form still holds the same order number, so a second submit is refused while that
        // appeal is open; an unknown number then gets the not-found toast.
        click(apply, R.id.btn_to_initiate);
        waitUntil("one appeal at a time", () -> "该订单正在申诉中".equals(toast()));
        type(apply, R.id.edt_input_order_number, "JZ000");
        click(apply, R.id.btn_to_initiate);
        waitUntil("unknown order", () -> "没有找到该订单，请核对订单号".equals(toast()));
    }

    @Test
    public void themeDoneWithoutScrollingTakesTheFirstTheme() {
        Map<String, Object> boss = employer();
        Map<String, Object> o = order(task(boss, 1, "超市理货员", 3), worker("13800000011", "张三"), 3, 3);
        EmployerAbnormalOrderApplyActivity apply = start(EmployerAbnormalOrderApplyActivity.class);
        type(apply, R.id.edt_input_order_number, (String) o.get("orderNo"));
        type(apply, R.id.edt_input_abnormal_reason, "提前两小时离开");
        click(apply, R.id.tv_select_theme);
        // Done is tapped with no row chosen, so the picker falls back to its first theme, stored
        // as themeId 1.
        tap(popup(), R.id.tv_done);
        assertEquals("早退", text(apply, R.id.tv_select_theme));
        click(apply, R.id.btn_to_initiate);
        waitUntil("filed", () -> "发起申诉成功！".equals(toast()));
        assertEquals(1, num(Backend.store().table("appeals").get(0), "themeId"));
    }

    @Test
    public void actOnAppealsInProgressAndSeeTheDoneOnes() {
        Map<String, Object> boss = employer();
        Map<String, Object> t = task(boss, 2, "展会促销", 3);
        Map<String, Object> early = order(t, worker("13800000011", "张三"), 3, 3);
        Map<String, Object> denied = order(t, worker("13800000012", "李四"), 3, 3);
        // Three appeals are seeded: one open (platformStatus 1), one the worker replied to (2,
        // confirmStatus 2) and one already ended (3). The ended one is on an order in status 4 and
        // signStatus 6. The in-progress tab lists only the first two.
        Map<String, Object> open = appeal(boss, early, 1, 0);
        Map<String, Object> replied = appeal(boss, denied, 2, 2);
        appeal(boss, order(t, worker("13800000013", "王五"), 4, 6), 3, 1);
        EmployerAbnormalRecordActivity record = start(EmployerAbnormalRecordActivity.class);
        RecyclerView list = (RecyclerView) record.findViewById(R.id.rv_abnormal_record);
        waitUntil("appeals in progress", () -> list.getAdapter().getItemCount() == 2);
        List<View> rows = rows(list);
        // Row 0 is the replied appeal; only it offers appealing again.
        assertEquals("工人已回复", textOf(rows.get(0), R.id.tv_handle_status));
        assertTrue(visible(rows.get(0), R.id.tv_again_complain));
        assertFalse(visible(rows.get(1), R.id.tv_again_complain));
        tap(rows.get(0), R.id.tv_look_detail);
        assertEquals("工人没有早退", textOf(popup(), R.id.tv_result));
        assertEquals("工人定位：武汉市洪山区珞喻路", textOf(popup(), R.id.tv_system_message));
        tap(popup(), R.id.btn_know);

        // Appealing again sets platformStatus back to 1 and messages the denied worker once.
        tap(rows.get(0), R.id.tv_again_complain);
        waitUntil("appealed again", () -> num(replied, "platformStatus") == 1);
        assertEquals(1, count("messages", m -> m.get("userId").equals(denied.get("userId"))));
        // Rows are read again after the list has changed; row 1 is the open appeal. Early
        // settlement ends it with platformStatus 3, moves its order to status 4 and signStatus 6,
        // and drops it from the list.
        tap(rows(list).get(1), R.id.tv_apply_off_settlement);
        waitUntil("early settlement", () -> num(open, "platformStatus") == 3);
        assertEquals(4, num(early, "status"));
        assertEquals(6, num(early, "signStatus"));
        waitUntil("the list without it", () -> list.getAdapter().getItemCount() == 1);

        // The done tab holds the seeded ended appeal plus the one just settled.
        click(record, R.id.rb_abnormal_done);
        waitUntil("done appeals", () -> list.getAdapter().getItemCount() == 2);
        assertEquals("已结束", textOf(rows(list).get(0), R.id.tv_handle_status));
        assertFalse(visible(rows(list).get(0), R.id.tv_look_detail));
    }

    @Test
    public void weeklyReportAndAPastWeek() {
        Map<String, Object> boss = employer();
        Map<String, Object> t = task(boss, 1, "超市理货员", 2);
        order(t, worker("13800000011", "张三"), 1, 1);
        // The 250 payment is today's spending. The old task's createTime is moved back seven days,
        // so it counts only in last week's report.
        Money.record((int) boss.get("id"), 2, "发布兼职任务支付", 250, 2, "pay");
        Map<String, Object> old = task(boss, 1, "上周的搬运", 4);
        old.put("createTime", System.currentTimeMillis() - 7 * DAY);
        EmployerMainActivity main = mine();
        click(main, R.id.ll_week_report);
        EmployerMyWeekReportActivity report = startNext(EmployerMyWeekReportActivity.class);
        RecyclerView days = (RecyclerView) report.findViewById(R.id.rv_week_report);
        waitUntil("this week", () -> days.getAdapter().getItemCount() == 7);
        Calendar now = Calendar.getInstance();
        now.setFirstDayOfWeek(Calendar.MONDAY);
        // Monday as the first day and at least four days in the first week give ISO-8601 week
        // numbers, matching the 第N周 label.
        now.setMinimalDaysInFirstWeek(4);
        assertEquals("第" + now.get(Calendar.WEEK_OF_YEAR) + "周", text(report, R.id.tv_number_week));
        // Turns Calendar's Sunday=1..Saturday=7 into a Monday-first row index: Monday (2) gives
        // (2+5)%7=0, Sunday (1) gives 6.
        int today = (now.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        View row = rows(days).get(today);
        assertEquals("1", textOf(row, R.id.tv_work_num));
        assertEquals("1", textOf(row, R.id.tv_get_money));
        assertEquals("250.00", textOf(row, R.id.tv_reward));
        assertEquals("本周您共发布1个任务，收到1人报名，支出250.00元。", text(report, R.id.tv_report_summary));

        click(report, R.id.tv_history_week_report);
        ListView weeks = (ListView) popup().findViewById(R.id.start_wheelView);
        // The picker lists eight weeks. Row 0 is last week, which counts the old task but none of
        // this week's sign-ups.
        assertEquals(8, weeks.getAdapter().getCount());
        choose(weeks, 0);
        tap(popup(), R.id.tv_done);
        Calendar last = Calendar.getInstance();
        last.setTimeInMillis(System.currentTimeMillis() - 7 * DAY);
        last.setFirstDayOfWeek(Calendar.MONDAY);
        last.setMinimalDaysInFirstWeek(4);
        waitUntil("last week", () -> text(report, R.id.tv_report_summary).startsWith("本周您共发布1个任务，收到0人报名"));
        assertEquals("第" + last.get(Calendar.WEEK_OF_YEAR) + "周", text(report, R.id.tv_number_week));
        // With Monday as the first day, setting DAY_OF_WEEK to MONDAY moves to that week's Monday,
        // which begins the range label in MM.dd.
        last.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        assertTrue(text(report, R.id.tv_week_date).startsWith(new SimpleDateFormat("MM.dd").format(last.getTime())));
    }
}
