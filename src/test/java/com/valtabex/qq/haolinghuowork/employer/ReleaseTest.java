/*
 * Publishes part-time, hourly, custom and labor tasks through the release forms, and checks the
 * certification gate in front of them. Each test fills the form with the private helpers (jobType,
 * fill, sex, place, time), releases it with confirm and passes the fee popups with payPopup. It
 * then compares the toast, the newest row in partTasks and the intent sent to
 * PayCheckStandActivity. jobType has to come first, because releasing without a job type stops at
 * that check. A start time must be chosen before an end time. All dates fall in NEXT_YEAR so they
 * lie in the future.
 */
package com.valtabex.qq.haolinghuowork.employer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.constants.ConstantInfo;
import com.valtabex.qq.haolinghuowork.employers.activities.EmployerMainActivity;
import com.valtabex.qq.haolinghuowork.employers.activities.HistoryTaskActivity;
import com.valtabex.qq.haolinghuowork.employers.activities.LaborTaskReleaseActivity;
import com.valtabex.qq.haolinghuowork.employers.activities.ReleaseSelectIndustryActivity;
import com.valtabex.qq.haolinghuowork.employers.activities.SelectCertificationTypeActivity;
import com.valtabex.qq.haolinghuowork.employers.activities.TaskReleaseActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.MoreTeamIndustryActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.PayCheckStandActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.SelectLocationActivity;

import org.junit.Test;

import java.time.Duration;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import backend.Backend;

/** E1, E2, E5 and the certification gate (A12's openers): publishing part-time and labor tasks. */
public class ReleaseTest extends EmployerTest {
    /**
     * Computed once per class load; the time helper picks it as the year column's entry at index
     * 1.
     */
    private static final String NEXT_YEAR = String.valueOf(Calendar.getInstance().get(Calendar.YEAR) + 1);

    /**
     * Opens the release screen directly with a releaseType extra; the tests use 1, 3 and 4.
     */
    private TaskReleaseActivity release(int releaseType) {
        return start(new Intent(app, TaskReleaseActivity.class).putExtra("releaseType", releaseType));
    }

    /** Waits for the part-time config (the job-type picker opens only with it) and picks the first job type. */
    private void jobType(TaskReleaseActivity screen) {
        // The click is repeated on every poll, because until the config arrives a click opens
        // nothing and asked stays false.
        waitUntil("release config", () -> {
            click(screen, R.id.tv_select_work_type);
            return asked(screen, MoreTeamIndustryActivity.class);
        });
        // Builds the first grid cell through the adapter and clicks its name label, which picks
        // the first job type.
        pick(screen, MoreTeamIndustryActivity.class, picker -> {
            GridView grid = (GridView) picker.findViewById(R.id.gv_team_classify);
            assertEquals("服务员", textOf(grid.getAdapter().getView(0, null, grid), R.id.tv_industry_name));
            grid.getAdapter().getView(0, null, grid).findViewById(R.id.tv_industry_name).performClick();
        });
        assertEquals("服务员", text(screen, R.id.tv_select_work_type));
    }

    private void place(Activity screen) {
        click(screen, R.id.tv_select_work_place);
        pick(screen, SelectLocationActivity.class, picker -> {
            // The address field fills in asynchronously, so confirming before it is non-empty
            // would send an empty place.
            waitUntil("the location", () -> text(picker, R.id.edt_address).length() > 0);
            click(picker, R.id.btn_confirm);
        });
        assertEquals("江岸区沿江大道 188号", text(screen, R.id.tv_select_work_place));
    }

    /**
     * Picks in the date-time picker: next year, the given month and day (from 1), hour and minute.
     * A picker of hours and minutes only starts at the present time of today, so it is given 23:59.
     */
    private void time(Activity screen, int id, int month, int day, int hour, int minute) {
        click(screen, id);
        View d = popup();
        // Only a picker with dates has a year column; month and day are turned from 1-based into
        // indexes. For example, month 1 and day 1 choose indexes 0 and 0, which gives
        // NEXT_YEAR-01-01.
        if (column(d, "year") != null) {
            choose(column(d, "year"), 1);
            choose(column(d, "month"), month - 1);
            choose(column(d, "day"), day - 1);
        }
        // Hour and minute indexes equal their values, so 23 and 59 give 23:59.
        choose(column(d, "hour"), hour);
        choose(column(d, "minute"), minute);
        submitPicker();
    }

    private void sex(Activity screen, int index) {
        click(screen, R.id.tv_select_work_sex);
        // Index 2 is stored as 女 in the daily test, and the first item shows 不限.
        choose((ListView) popup().findViewById(R.id.sex_wheelView), index);
        tap(popup(), R.id.tv_done);
    }

    /**
     * Contact, description and company are always the same; an empty num is used for the hourly
     * form, which takes counts per shift.
     */
    private void fill(Activity screen, String jobName, String num, String salary) {
        type(screen, R.id.edt_input_work_name, jobName);
        type(screen, R.id.edt_input_work_num, num);
        type(screen, R.id.edt_input_personal_money, salary);
        type(screen, R.id.edt_input_contact_name, "王经理");
        type(screen, R.id.edt_input_contact_phone, "13900000001");
        type(screen, R.id.edt_input_work_desc, "负责商品上架和整理");
        type(screen, R.id.edt_input_company_name, "好零活商贸");
    }

    /** Releases the form and chooses the settlement (1 platform, 2 offline). */
    private void confirm(Activity screen, int settlement) {
        click(screen, R.id.btn_release);
        // Platform settlement is preselected, so only offline settlement needs a tap before
        // confirming.
        if (settlement == 2) tap(popup(), R.id.rl_onOff_settlement);
        tap(popup(), R.id.btn_confirm);
    }

    /** Passes the notice and pays in the fee popup (terms agreed or not); returns the total it shows. */
    private String payPopup(boolean agree) {
        // The first popup is a notice; the fee popup that follows is read before paying, because
        // paying replaces it.
        tap(popup(), R.id.btn_confirm);
        View money = popup();
        String total = textOf(money, R.id.tv_task_pay_all_money);
        ((CheckBox) money.findViewById(R.id.cb_agree)).setChecked(agree);
        tap(money, R.id.btn_pay);
        return total;
    }

    /**
     * The last row is the newest, so this relies on the store keeping insertion order.
     */
    private Map<String, Object> lastTask() {
        List<Map<String, Object>> all = Backend.store().table("partTasks");
        return all.get(all.size() - 1);
    }

    @Test
    public void publishADailyTaskThenGoToTheCheckout() {
        employer();
        EmployerMainActivity main = start(EmployerMainActivity.class);
        click(main, R.id.ll_rijie);
        TaskReleaseActivity screen = startNext(TaskReleaseActivity.class);
        jobType(screen);
        fill(screen, "超市理货员", "2", "150");
        assertEquals("10", text(screen, R.id.tv_platform_info_money));
        sex(screen, 2);
        place(screen);
        time(screen, R.id.tv_select_start_time, 1, 1, 8, 0);
        // The end picker shows hours and minutes only, and the end takes the start's date, as the
        // next assertion shows.
        time(screen, R.id.tv_select_end_time, 0, 0, 23, 59);
        assertEquals(NEXT_YEAR + "-01-01 23:59", text(screen, R.id.tv_select_end_time));
        // Ending at 23:59 brings up the car subsidy row that the next line fills.
        assertTrue("late work shows the car subsidy", visible(screen, R.id.rl_car_subsidies));
        type(screen, R.id.edt_input_car_money, "10");
        confirm(screen, 1);
        assertEquals("支付总费用：330元", payPopup(true));
        waitUntil("the checkout", () -> asked(screen, PayCheckStandActivity.class));

        Map<String, Object> t = lastTask();
        assertEquals("超市理货员", t.get("jobName"));
        assertEquals(1, num(t, "partType"));
        assertEquals(1, num(t, "status"));
        assertEquals("女", t.get("jobSex"));
        assertEquals(NEXT_YEAR + "-01-01 08:00", t.get("startDate"));
        assertEquals(10, num(t, "carFee"));
        assertEquals("武汉市", t.get("city"));
        assertEquals(330.0, ((Number) t.get("payPrice")).doubleValue(), 0.001);
        // The checkout is started for a result, and it receives the task id, the stored total and
        // type 1.
        Intent pay = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(PayCheckStandActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(t.get("id"), pay.getIntExtra("taskId", 0));
        assertEquals(330f, pay.getFloatExtra("payMoney", 0), 0.01);
        assertEquals(1, pay.getIntExtra("type", 0));
        // Sending result code 120 back from the checkout closes the release screen with result
        // 210.
        shadowOf(screen).receiveResult(pay, 120, null);
        assertTrue("paid: the release screen closes", screen.isFinishing());
        assertEquals(210, shadowOf(screen).getResultCode());
    }

    @Test
    public void hourlyShiftsPublishAMorningAndAnAfternoonTask() {
        Map<String, Object> boss = employer();
        TaskReleaseActivity screen = release(3);
        jobType(screen);
        fill(screen, "快递分拣", "", "20");
        sex(screen, 0);
        place(screen);
        // Splits the day into a morning and an afternoon shift, each with its own time, hours and
        // worker count.
        click(screen, R.id.rb_different);
        time(screen, R.id.tv_select_hour_am_start_time, 1, 2, 8, 0);
        type(screen, R.id.edt_input_am_work_time, "4");
        type(screen, R.id.edt_input_am_worker_num, "2");
        time(screen, R.id.tv_select_hour_pm_start_time, 1, 2, 14, 0);
        type(screen, R.id.edt_input_pm_work_time, "3");
        type(screen, R.id.edt_input_pm_worker_num, "3");
        assertEquals("25", text(screen, R.id.tv_platform_info_money));
        confirm(screen, 1);
        // 365 is the morning's 2 × 4 h × 20 plus the afternoon's 3 × 3 h × 20, which is 340, plus
        // the 25 shown as platform money.
        assertEquals("支付总费用：365元", payPopup(true));
        waitUntil("the checkout", () -> asked(screen, PayCheckStandActivity.class));
        List<Map<String, Object>> shifts = own("partTasks", boss);
        assertEquals(2, shifts.size());
        assertEquals(2, num(shifts.get(0), "hourlyType"));
        assertEquals(NEXT_YEAR + "-01-02 08:00", shifts.get(0).get("startDate"));
        assertEquals(2, num(shifts.get(0), "requireNum"));
        assertEquals(3, num(shifts.get(1), "hourlyType"));
        assertEquals(3, num(shifts.get(1), "workHour"));
        // The two shifts are stored as separate tasks with hourlyType 2 and 3, and the afternoon
        // one points back to the morning one through pairId. The checkout is then given the
        // morning task's id.
        assertEquals(shifts.get(0).get("id"), shifts.get(1).get("pairId"));
        Intent pay = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(shifts.get(0).get("id"), pay.getIntExtra("taskId", 0));
        assertEquals(365f, pay.getFloatExtra("payMoney", 0), 0.01);
    }

    @Test
    public void customTaskSettledOfflineWithholdsFewerDaysThanItLasts() {
        employer();
        TaskReleaseActivity screen = release(4);
        jobType(screen);
        fill(screen, "展会布置", "3", "200");
        sex(screen, 1);
        place(screen);
        time(screen, R.id.tv_select_start_time, 1, 1, 8, 0);
        time(screen, R.id.tv_select_end_time, 1, 4, 18, 0);
        // 1 January to 4 January counts as 4 working days, both ends included.
        assertEquals("4天", text(screen, R.id.tv_diy_work_days));
        type(screen, R.id.edt_input_done_subsidies, "50");
        confirm(screen, 2);
        View days = popup();
        assertEquals("当前工作天数：4天", textOf(days, R.id.tv_info_validity_date));
        ((EditText) days.findViewById(R.id.edt_input_days)).setText("4");
        // The toast appears as soon as the field is set to 4, with no tap needed, because the
        // withheld days must be fewer than the working days.
        assertEquals("压工资的天数必须小于用工天数，请重新输入！", toast());
        ((EditText) days.findViewById(R.id.edt_input_days)).setText("2");
        tap(days, R.id.btn_confirm);
        assertEquals("支付总费用：15元", payPopup(true));
        waitUntil("the checkout", () -> asked(screen, PayCheckStandActivity.class));
        Map<String, Object> t = lastTask();
        assertEquals(2, num(t, "mortgageDay"));
        assertEquals(2, num(t, "settlementType"));
        assertEquals(50, num(t, "reward"));
        assertEquals(15.0, ((Number) t.get("payPrice")).doubleValue(), 0.001);
    }

    @Test
    public void customTaskSwitchedFromADailyOneRefusesHeldBackDays() {
        employer();
        TaskReleaseActivity screen = release(1);
        jobType(screen);
        fill(screen, "展会布置", "3", "200");
        sex(screen, 1);
        place(screen);
        time(screen, R.id.tv_select_start_time, 1, 1, 8, 0);
        // With the end only on the start day's clock, switching to custom leaves 0 working days,
        // so any number of withheld days is refused.
        time(screen, R.id.tv_select_end_time, 0, 0, 18, 0);
        click(screen, R.id.rb_jz_release_diy);
        confirm(screen, 2);
        View days = popup();
        assertEquals("当前工作天数：0天", textOf(days, R.id.tv_info_validity_date));
        ((EditText) days.findViewById(R.id.edt_input_days)).setText("1");
        assertEquals("压工资的天数必须小于用工天数，请重新输入！", toast());
        // The refused value is cleared from the field.
        assertEquals("", textOf(days, R.id.edt_input_days));
    }

    @Test
    public void genderWheelDoneWithoutScrollingTakesTheFirstItem() {
        employer();
        TaskReleaseActivity screen = release(1);
        jobType(screen);
        fill(screen, "超市理货员", "2", "150");
        click(screen, R.id.tv_select_work_sex);
        // Pressing done without scrolling the wheel takes its first item, and the next lines check
        // that both the form and the stored task get it.
        tap(popup(), R.id.tv_done);
        assertEquals("不限", text(screen, R.id.tv_select_work_sex));
        place(screen);
        time(screen, R.id.tv_select_start_time, 1, 1, 8, 0);
        time(screen, R.id.tv_select_end_time, 0, 0, 18, 0);
        confirm(screen, 1);
        payPopup(true);
        waitUntil("the checkout", () -> asked(screen, PayCheckStandActivity.class));
        assertEquals("不限", lastTask().get("jobSex"));
    }

    @Test
    public void releaseFormChecks() {
        Map<String, Object> boss = employer();
        TaskReleaseActivity screen = release(1);
        click(screen, R.id.btn_release);
        assertEquals("请选择职业分类！", toast());
        jobType(screen);
        fill(screen, "超市理货员", "0", "150");
        click(screen, R.id.btn_release);
        assertEquals("请选择职位性别！", toast());
        sex(screen, 0);
        place(screen);
        click(screen, R.id.tv_select_end_time);
        assertEquals("请先选择任务开始时间", toast());
        time(screen, R.id.tv_select_start_time, 1, 1, 8, 0);
        time(screen, R.id.tv_select_end_time, 0, 0, 23, 59);
        click(screen, R.id.btn_release);
        assertEquals("职位人数不能为0！", toast());
        type(screen, R.id.edt_input_work_num, "2");
        click(screen, R.id.rb_have_require);
        click(screen, R.id.btn_release);
        assertEquals("请先选择身高范围！", toast());
        click(screen, R.id.rb_no_require);
        confirm(screen, 1);
        payPopup(false);
        assertEquals("请先同意遵守信息服务条款！", toast());
        assertEquals(0, own("partTasks", boss).size());
    }

    @Test
    public void uncertifiedEmployersAreSentToCertification() {
        // An account made this way, not through employer(), has no employer certification, so the
        // daily entry shows the gate toast and opens certification.
        Map<String, Object> boss = account("13900000001", "123456", "654321");
        signIn("13900000001", "123456");
        EmployerMainActivity main = start(EmployerMainActivity.class);
        click(main, R.id.ll_zhoujie);
        waitUntil("the gate", () -> "请先去认证吧！".equals(toast()));
        startNext(SelectCertificationTypeActivity.class);

        // With employerAuthCheck set to 2, the labor entry answers that the certification is under
        // review instead.
        boss.put("employerAuthCheck", 2);
        click(main, R.id.btn_labor_release);
        waitUntil("under review", () -> "您提交的雇主认证正在审核中，请耐心等待审核结果！".equals(toast()));

        // Even with this static flag set, the release button still sends the employer to
        // certification.
        ConstantInfo.isAuthType = 1;
        TaskReleaseActivity screen = release(1);
        click(screen, R.id.btn_release);
        assertEquals("请先去认证吧！", toast());
        startNext(SelectCertificationTypeActivity.class);
    }

    @Test
    public void publishALaborTask() {
        employer();
        EmployerMainActivity main = start(EmployerMainActivity.class);
        click(main, R.id.btn_labor_release);
        LaborTaskReleaseActivity screen = startNext(LaborTaskReleaseActivity.class);
        click(screen, R.id.tv_select_work_type);
        assertTrue(asked(screen, ReleaseSelectIndustryActivity.class));
        // The trade picker is asked with type 1; its answer is injected with result code 11, a
        // classify name and a skill id of 101, which the stored task keeps.
        Intent trade = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(1, trade.getIntExtra("type", 0));
        // the trade picker's answer (E6 picks it through the screen)
        shadowOf(screen).receiveResult(trade, 11, new Intent().putExtra("classify", "木工").putExtra("industryTypeSkillId", 101));
        fill(screen, "木工装修", "2", "300");
        sex(screen, 1);
        place(screen);
        // The worker count is retyped on each poll, because the platform money is worked out on a
        // count change and needs the config to have loaded.
        waitUntil("release config", () -> {
            type(screen, R.id.edt_input_work_num, "2");
            return "10".equals(text(screen, R.id.tv_platform_info_money));
        });
        type(screen, R.id.edt_input_sincerity_gold, "100");
        time(screen, R.id.tv_select_start_time, 1, 1, 8, 0);
        time(screen, R.id.tv_select_end_time, 1, 3, 18, 0);
        // An end before the start is refused with a toast and the earlier end of 3 January stays.
        time(screen, R.id.tv_select_end_time, 1, 1, 7, 0);
        assertEquals("结束时间一定要大于开始时间", toast());
        confirm(screen, 1);
        // 1910 matches 3 days × 2 workers × 300, plus the 100 deposit and the 10 of platform
        // money. This popup's text has no 元 suffix.
        assertEquals("支付总费用：1910", payPopup(true));
        waitUntil("the checkout", () -> asked(screen, PayCheckStandActivity.class));
        Map<String, Object> t = lastTask();
        assertEquals(5, num(t, "partType"));
        assertEquals(101, num(t, "industryTypeSkillId"));
        assertEquals(100, num(t, "earnestMoney"));
        assertEquals(1910.0, ((Number) t.get("payPrice")).doubleValue(), 0.001);
        Intent pay = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(PayCheckStandActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(1910f, pay.getFloatExtra("payMoney", 0), 0.01);
    }

    @Test
    public void republishAPastTaskPrefilled() {
        Map<String, Object> boss = employer();
        Map<String, Object> old = task(boss, 2, "展会促销", 4);
        old.put("jobSex", "男");
        old.put("reward", 30);
        EmployerMainActivity main = start(EmployerMainActivity.class);
        click(main, R.id.rb_task);
        settle();
        click(main, R.id.tv_history_task);
        HistoryTaskActivity history = startNext(HistoryTaskActivity.class);
        RecyclerView list = (RecyclerView) history.findViewById(R.id.rv_history_list);
        // The history list shows the one past task made above.
        waitUntil("history", () -> list.getAdapter().getItemCount() == 1);
        tap(rows(list).get(0), R.id.tv_again_release);
        assertTrue(asked(history, TaskReleaseActivity.class));
        Intent again = shadowOf(history).getNextStartedActivityForResult().intent;
        TaskReleaseActivity screen = start(again);
        // Job name, gender, count, pay, phone and place are copied from the old task, but the
        // start time is not.
        waitUntil("prefilled", () -> "展会促销".equals(text(screen, R.id.edt_input_work_name)));
        // Lets the screen's delayed work finish before the platform money and job type are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("10", text(screen, R.id.tv_platform_info_money));
        assertEquals("服务员", text(screen, R.id.tv_select_work_type));
        assertEquals("男", text(screen, R.id.tv_select_work_sex));
        assertEquals("2", text(screen, R.id.edt_input_work_num));
        assertEquals("120", text(screen, R.id.edt_input_personal_money));
        assertEquals("13900000001", text(screen, R.id.edt_input_contact_phone));
        assertEquals("洪山区珞喻路 1号", text(screen, R.id.tv_select_work_place));
        assertEquals("请选择任务开始时间", text(screen, R.id.tv_select_start_time));
        time(screen, R.id.tv_select_start_time, 1, 5, 9, 0);
        time(screen, R.id.tv_select_end_time, 0, 0, 23, 59);
        assertEquals(NEXT_YEAR + "-01-11 23:59", text(screen, R.id.tv_select_end_time));
        type(screen, R.id.edt_input_done_subsidies, "30");
        confirm(screen, 1);
        assertEquals("支付总费用：1750元", payPopup(true));
        waitUntil("the checkout", () -> asked(screen, PayCheckStandActivity.class));
        // The republished task is added next to the old one, so the boss now has two.
        assertEquals(2, own("partTasks", boss).size());
        Map<String, Object> t = lastTask();
        assertEquals("展会促销", t.get("jobName"));
        assertEquals(2, num(t, "partType"));
        assertEquals("洪山区珞喻路 1号", t.get("workAddress"));
        assertEquals("武汉市", t.get("city"));
        Intent pay = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(pay, 120, null);
        // The release screen's result is passed on to the history screen, which then closes.
        shadowOf(history).receiveResult(again, shadowOf(screen).getResultCode(), null);
        assertTrue(history.isFinishing());
    }
}
