/*
 * Checks the employer's task screens under Robolectric: the current task list, the history list
 * and its type filter, the task detail, and task cancellation. Each test seeds tasks and sign-up
 * orders through the EmployerTest helpers, then drives the screens. It checks row texts, the
 * intents started for payment or the applicant list, and the task and order statuses the app
 * writes back into the same store records.
 */
package com.valtabex.qq.haolinghuowork.employer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.employers.activities.EmployerMainActivity;
import com.valtabex.qq.haolinghuowork.employers.activities.EmployerTaskDetailActivity;
import com.valtabex.qq.haolinghuowork.employers.activities.HaveSignUserOrderActivity;
import com.valtabex.qq.haolinghuowork.employers.activities.HistoryTaskActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.PayCheckStandActivity;

import org.junit.Test;

import java.time.Duration;
import java.util.List;
import java.util.Map;

/** M1-M4: the employer's published part-time and labor tasks. */
public class EmployerTaskTest extends EmployerTest {

    @Test
    public void myTasksShowTheirStateAndLeadToPayAndApplicants() {
        Map<String, Object> boss = employer();
        // Tasks in statuses 2 (with one status-1 sign-up), 1 (unpaid) and 4 are seeded. The
        // current list shows only the first two, unpaid first.
        Map<String, Object> paid = task(boss, 1, "超市理货员", 2);
        order(paid, worker("13800000011", "张三"), 1, 1);
        Map<String, Object> unpaid = task(boss, 2, "展会促销", 1);
        task(boss, 1, "上月的搬运", 4);
        EmployerMainActivity main = start(EmployerMainActivity.class);
        click(main, R.id.rb_task);
        RecyclerView list = (RecyclerView) main.findViewById(R.id.rv_employer_task);
        waitUntil("my current tasks", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        List<View> rows = rows(list);
        assertEquals("展会促销", textOf(rows.get(0), R.id.tv_job_name));
        assertEquals("待支付", textOf(rows.get(0), R.id.tv_task_status));
        assertTrue(visible(rows.get(0), R.id.rl_pay));
        assertEquals("超市理货员", textOf(rows.get(1), R.id.tv_job_name));
        assertEquals("招募中", textOf(rows.get(1), R.id.tv_task_status));
        assertEquals("已报名1人", textOf(rows.get(1), R.id.tv_have_sign_num));
        // Remaining shows 2人, the fixture's requireNum, even though 已报名1人 counts the one sign-up.
        assertEquals("2人", textOf(rows.get(1), R.id.tv_remain_num));
        assertTrue("the countdown to the start runs", visible(rows.get(1), R.id.tv_count_down_time));

        tap(rows.get(0), R.id.btn_to_pay);
        // The pay button starts the checkout through a plain startActivity, read from the
        // application's shadow. It carries the task id, type 1 and the fixture payPrice of 250.
        Intent pay = org.robolectric.Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(PayCheckStandActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(unpaid.get("id"), pay.getIntExtra("taskId", 0));
        assertEquals(1, pay.getIntExtra("type", 0));
        assertEquals(250f, pay.getFloatExtra("payMoney", 0), 0.01);

        tap(rows.get(1), R.id.tv_have_sign_num);
        HaveSignUserOrderActivity applicants = startNext(HaveSignUserOrderActivity.class);
        assertEquals(paid.get("id"), applicants.getIntent().getIntExtra("taskId", 0));
    }

    @Test
    public void historyTasksFilterByType() {
        Map<String, Object> boss = employer();
        // Part types 1, 2 and 5 in end states 4 and 5 go to history, and the status-2 task does
        // not. That gives three rows, with the part-type-5 task first, labelled 零工.
        task(boss, 1, "已完成的日结", 4);
        task(boss, 2, "已取消的周结", 5);
        task(boss, 5, "已完成的零工", 4);
        task(boss, 1, "还在招募", 2);
        EmployerMainActivity main = start(EmployerMainActivity.class);
        click(main, R.id.rb_task);
        settle();
        click(main, R.id.tv_history_task);
        HistoryTaskActivity history = startNext(HistoryTaskActivity.class);
        RecyclerView list = (RecyclerView) history.findViewById(R.id.rv_history_list);
        waitUntil("history", () -> list.getAdapter().getItemCount() == 3);
        assertEquals("已完成的零工", textOf(rows(list).get(0), R.id.tv_work_name));
        assertEquals("零工", textOf(rows(list).get(0), R.id.tv_task_classify));

        click(history, R.id.iv_task_filter);
        List<View> kinds = rows((RecyclerView) popup().findViewById(R.id.rv_area_select));
        // Filter row 2 is 周结, which keeps only the partType 2 task.
        assertEquals("周结", textOf(kinds.get(2), R.id.tv_classify_name));
        tap(kinds.get(2), R.id.rl_click_list);
        // Advances the main looper's clock by 300 ms so that work posted with a delay after the
        // tap runs before the list is polled.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        waitUntil("weekly tasks only", () -> list.getAdapter().getItemCount() == 1);
        View row = rows(list).get(0);
        assertEquals("已取消的周结", textOf(row, R.id.tv_work_name));
        // settlementType 1 shows as 平台结算 after the daily salary.
        assertEquals("120元/天 (平台结算)", textOf(row, R.id.item_work_day_salary));
    }

    @Test
    public void taskDetailShowsThePublishedTask() {
        Map<String, Object> boss = employer();
        Map<String, Object> t = task(boss, 1, "超市理货员", 2);
        // The record is edited in place after insert, and the detail is expected to show the edit:
        // isAgeHeight 1 makes the age range the 18-30岁 requirement.
        t.put("isAgeHeight", 1);
        t.put("age", "18-30");
        // With sign-ups in statuses 2 and 7, the detail counts one as signed and one place
        // remaining out of requireNum 2.
        order(t, worker("13800000011", "张三"), 2, 1);
        order(t, worker("13800000012", "李四"), 7, 1);
        EmployerMainActivity main = start(EmployerMainActivity.class);
        click(main, R.id.rb_task);
        RecyclerView list = (RecyclerView) main.findViewById(R.id.rv_employer_task);
        waitUntil("my tasks", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        tap(rows(list).get(0), R.id.ll_click_detail);
        EmployerTaskDetailActivity detail = startNext(EmployerTaskDetailActivity.class);
        // 3人 is the fixture's browseNum; waiting on it makes sure the detail has loaded before the
        // other fields are read.
        waitUntil("the task", () -> text(detail, R.id.tv_look_num).equals("3人"));
        // jobName, requireNum and jobSex are joined by spaces.
        assertEquals("超市理货员 2人 不限", text(detail, R.id.tv_work_and_num_sex));
        assertEquals("120元/天", text(detail, R.id.tv_salary_detail));
        assertEquals("已报名1人", text(detail, R.id.tv_have_sign_num));
        assertEquals("1人", text(detail, R.id.tv_remain_num));
        assertEquals(t.get("startDate") + " 至 " + t.get("endDate"), text(detail, R.id.tv_work_time));
        assertEquals("18-30岁", text(detail, R.id.tv_work_require));
        assertEquals("平台结算", text(detail, R.id.tv_settlement_type));
        assertTrue(visible(detail, R.id.btn_cancel_task));
        assertTrue(visible(detail, R.id.rl_count_down));
        click(detail, R.id.tv_have_sign_num);
        assertEquals(t.get("id"), startNext(HaveSignUserOrderActivity.class).getIntent().getIntExtra("taskId", 0));
    }

    @Test
    public void unpaidTaskDetailOffersPaymentAndOthersTasksAreRefused() {
        Map<String, Object> boss = employer();
        // partType 3 is hourly, with an empty endDate and workHour 4. The work time shows as the
        // start date plus 4小时, and the salary is per hour.
        Map<String, Object> unpaid = task(boss, 3, "小时工分拣", 1);
        // This task belongs to a different account, so opening it as the signed-in employer must
        // end in the 记录不存在 toast.
        Map<String, Object> other = task(worker("13800000013", "别的雇主"), 1, "别人的任务", 2);
        EmployerTaskDetailActivity detail = start(new Intent(app, EmployerTaskDetailActivity.class).putExtra("taskId", (int) unpaid.get("id")));
        waitUntil("the task", () -> text(detail, R.id.tv_salary_detail).equals("120元/小时"));
        assertEquals(unpaid.get("startDate") + " 4小时  (4小时)", text(detail, R.id.tv_work_time));
        // An unpaid task (status 1) shows the pay area and hides the cancel button.
        assertTrue(visible(detail, R.id.ll_pay));
        assertTrue(!visible(detail, R.id.btn_cancel_task));
        click(detail, R.id.btn_to_pay);
        Intent pay = startNext(PayCheckStandActivity.class).getIntent();
        assertEquals(unpaid.get("id"), pay.getIntExtra("taskId", 0));

        start(new Intent(app, EmployerTaskDetailActivity.class).putExtra("taskId", (int) other.get("id")));
        waitUntil("refusal", () -> "记录不存在".equals(toast()));
    }

    @Test
    public void cancellingATaskWithSignUpsNeedsAReason() {
        Map<String, Object> boss = employer();
        Map<String, Object> t = task(boss, 1, "超市理货员", 2);
        order(t, worker("13800000011", "张三"), 1, 1);
        EmployerMainActivity main = start(EmployerMainActivity.class);
        click(main, R.id.rb_task);
        RecyclerView list = (RecyclerView) main.findViewById(R.id.rv_employer_task);
        waitUntil("my tasks", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        tap(rows(list).get(0), R.id.btn_cancel_task);
        View pop = popup();
        assertTrue(visible(pop, R.id.edt_input_reason));
        // Confirming with an empty reason is refused with a toast, and the task stays in status 2.
        tap(pop, R.id.btn_confirm);
        assertEquals("请输入您的取消原因！", toast());
        assertEquals(2, num(t, "status"));
    }

    /** Needs api/partTimeWork/my/cancelOrder (area parttime). */
    @Test
    public void cancelATaskFromItsDetail() {
        Map<String, Object> boss = employer();
        Map<String, Object> t = task(boss, 1, "超市理货员", 2);
        Map<String, Object> o = order(t, worker("13800000011", "张三"), 1, 1);
        EmployerTaskDetailActivity detail = start(new Intent(app, EmployerTaskDetailActivity.class).putExtra("taskId", (int) t.get("id")));
        waitUntil("the task", () -> text(detail, R.id.tv_have_sign_num).equals("已报名1人"));
        click(detail, R.id.btn_cancel_task);
        ((android.widget.EditText) popup().findViewById(R.id.edt_input_reason)).setText("活动取消");
        // With a reason given, cancelling sets the task to status 5 and its order to 6. The detail
        // then finishes with result code 120 and shows the success toast.
        tap(popup(), R.id.btn_confirm);
        waitUntil("cancelled", () -> num(t, "status") == 5);
        assertEquals(6, num(o, "status"));
        waitUntil("the detail closing", detail::isFinishing);
        assertEquals("取消任务成功！", toast());
        assertEquals(120, org.robolectric.Shadows.shadowOf(detail).getResultCode());
    }
}
