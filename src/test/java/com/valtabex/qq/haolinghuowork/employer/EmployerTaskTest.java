package com.valtabex.qq.haolinghuowork.employer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.employers.activities.EmployerMainActivity;
import com.valtabex.qq.haolinghuowork.employers.activities.HaveSignUserOrderActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.PayCheckStandActivity;

import org.junit.Test;

import java.util.List;
import java.util.Map;

/** M1-M4: the employer's published part-time and labor tasks. */
public class EmployerTaskTest extends EmployerTest {

    @Test
    public void myTasksShowTheirStateAndLeadToPayAndApplicants() {
        Map<String, Object> boss = employer();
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
        assertEquals("2人", textOf(rows.get(1), R.id.tv_remain_num));
        assertTrue("the countdown to the start runs", visible(rows.get(1), R.id.tv_count_down_time));

        tap(rows.get(0), R.id.btn_to_pay);
        Intent pay = org.robolectric.Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(PayCheckStandActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(unpaid.get("id"), pay.getIntExtra("taskId", 0));
        assertEquals(1, pay.getIntExtra("type", 0));
        assertEquals(250f, pay.getFloatExtra("payMoney", 0), 0.01);

        tap(rows.get(1), R.id.tv_have_sign_num);
        HaveSignUserOrderActivity applicants = startNext(HaveSignUserOrderActivity.class);
        assertEquals(paid.get("id"), applicants.getIntent().getIntExtra("taskId", 0));
    }
}
