/*
 * Checks the screens where an employer manages published full-time jobs: the home and mine lists,
 * the job detail and its more-info page, closing, reopening and cancelling, and the applicant list
 * by stage. Each test signs in through signInEmployer from EmployerQzBase and seeds jobs with
 * task, whose second argument is the job's status, and with applicant. It then reads both the
 * views and the store records those helpers returned. The listed and detailOf helpers wait for
 * asynchronous loads before anything is asserted.
 */
package com.valtabex.qq.haolinghuowork.employerqz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.employers.activities.EmployerMainActivity;
import com.valtabex.qq.haolinghuowork.employers.activities.EmployerQzSignUserActivity;
import com.valtabex.qq.haolinghuowork.employers.activities.EmployerReleaseQzActivity;
import com.valtabex.qq.haolinghuowork.employers.activities.EmployerReleaseQzDetailActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.LookMoreQzInfoActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.PayCheckStandActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Map;

import backend.Backend;

/** F1-F5: the employer's published full-time jobs, their detail, closing, cancelling and applicants by stage. */
public class FullTimeJobsTest extends EmployerQzBase {

    /**
     * Waits until the list holds exactly the given number of rows, then settles so the rows are
     * laid out before callers read children or text.
     */
    private RecyclerView listed(android.app.Activity screen, int id, int rows) {
        RecyclerView list = (RecyclerView) screen.findViewById(id);
        waitUntil(rows + " rows", () -> list.getAdapter().getItemCount() == rows);
        settle();
        return list;
    }

    /**
     * Opens a job's detail by id and returns once the job name is filled, which shows the detail
     * request has answered.
     */
    private EmployerReleaseQzDetailActivity detailOf(Map<String, Object> task) {
        EmployerReleaseQzDetailActivity detail = start(new Intent(app, EmployerReleaseQzDetailActivity.class)
                .putExtra("id", (int) task.get("id")));
        waitUntil("detail", () -> text(detail, R.id.tv_qz_job_name_detail).length() > 0);
        return detail;
    }

    @Test
    public void f1_myPublishedJobsOnTheHomeTabAndFromMine() {
        signInEmployer(0);
        // The status 1 job is listed as awaiting payment with a pay link. The status 2 job with
        // reward 200 is listed as recruiting, with its one applicant counted.
        task("厨师", 1, 0);
        applicant(task("服务员", 2, 200), "李娜", "13700000001", 1, 0);
        EmployerMainActivity main = start(EmployerMainActivity.class);
        click(main, R.id.full_task);
        assertTrue(shownText(listed(main, R.id.rv_full_task, 2)).contains("服务员"));
        // Clears the recorded activity starts so that startNext finds the record screen opened
        // from the mine tab.
        shadowOf(app).clearNextStartedActivities();
        click(main, R.id.rb_mine);
        click(main, R.id.ll_qz_record);
        EmployerReleaseQzActivity mine = startNext(EmployerReleaseQzActivity.class);
        String shown = shownText(listed(mine, R.id.rv_employer_release, 2));
        assertTrue(shown, shown.contains("服务员\n招聘中") && shown.contains("6000元/月") && shown.contains("已报名 1人")
                && shown.contains("厨师\n待支付") && shown.contains("去支付"));
    }

    @Test
    public void f1_listPagesByTen() {
        signInEmployer(0);
        // Eleven jobs split into a first page of ten, newest first, so the first row is the last
        // one created. One load-more fetches the eleventh job, and another finds nothing and shows
        // the toast.
        for (int i = 1; i <= 11; i++) task("岗位" + i, 2, 0);
        EmployerReleaseQzActivity mine = start(EmployerReleaseQzActivity.class);
        RecyclerView list = listed(mine, R.id.rv_employer_release, 10);
        assertTrue(shownText(list).startsWith("岗位11"));
        SmartRefreshLayout more = (SmartRefreshLayout) mine.findViewById(R.id.smartLayout);
        more.autoLoadmore();
        listed(mine, R.id.rv_employer_release, 11);
        more.autoLoadmore();
        settle();
        assertEquals("没有更多全职任务了！", toast());
    }

    @Test
    public void f2_viewAPublishedJobAndItsMoreInfo() {
        signInEmployer(0);
        task("服务员", 2, 200);
        EmployerReleaseQzActivity mine = start(EmployerReleaseQzActivity.class);
        // Row 0's detail link opens the job. At status 2 the detail offers closing and hides the
        // pay button.
        listed(mine, R.id.rv_employer_release, 1).getChildAt(0).findViewById(R.id.ll_look_detail).performClick();
        EmployerReleaseQzDetailActivity detail = startNext(EmployerReleaseQzDetailActivity.class);
        waitUntil("detail", () -> "服务员".equals(text(detail, R.id.tv_qz_job_name_detail)));
        assertEquals("6000元/月", text(detail, R.id.tv_salary_detail));
        assertEquals("200元", text(detail, R.id.tv_entry_money));
        assertEquals("王经理 13900000002", text(detail, R.id.tv_qz_work_release));
        assertEquals("公司规模：100-499人", text(detail, R.id.tv_company_size));
        assertEquals("关闭职位", text(detail, R.id.btn_opera_position));
        assertEquals(View.GONE, detail.findViewById(R.id.btn_to_pay).getVisibility());
        click(detail, R.id.look_more_qz_info);
        LookMoreQzInfoActivity more = startNext(LookMoreQzInfoActivity.class);
        assertEquals("3000元", text(more, R.id.tv_lower_money));
        assertEquals("劳动合同", text(more, R.id.tv_contract));
    }

    @Test
    public void f2_detailFollowsTheJobsStateAndOwner() {
        signInEmployer(0);
        // An unpaid job hides the reward row and the close button. Its pay button opens the
        // checkout with type 3 and payMoney 20.
        EmployerReleaseQzDetailActivity unpaid = detailOf(task("厨师", 1, 0));
        assertEquals(View.GONE, unpaid.findViewById(R.id.rl_reward).getVisibility());
        assertEquals(View.GONE, unpaid.findViewById(R.id.btn_opera_position).getVisibility());
        click(unpaid, R.id.btn_to_pay);
        Intent pay = shadowOf(app).getNextStartedActivity();
        assertEquals(PayCheckStandActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(3, pay.getIntExtra("type", 0));
        assertEquals(20f, pay.getFloatExtra("payMoney", 0), 0.01);
        // A cancelled job, status 4, hides the cancel button.
        EmployerReleaseQzDetailActivity cancelled = detailOf(task("保洁", 4, 0));
        assertEquals(View.GONE, cancelled.findViewById(R.id.btn_cancel_position).getVisibility());
        Map<String, Object> other = account("13900000009", "123456", "");
        // A job moved to another account is refused with the not-found toast. The detail is
        // started directly because detailOf would wait for a job name.
        Map<String, Object> foreign = task("司机", 2, 0);
        foreign.put("userId", other.get("id"));
        start(new Intent(app, EmployerReleaseQzDetailActivity.class).putExtra("id", (int) foreign.get("id")));
        assertEquals("记录不存在", toast());
    }

    @Test
    public void f3_closeAndReopenAPosition() {
        signInEmployer(0);
        Map<String, Object> task = task("服务员", 2, 0);
        EmployerReleaseQzDetailActivity detail = detailOf(task);
        // The one button toggles. Closing sets status 3 and relabels the button; reopening sets
        // status 2 and shows a toast.
        click(detail, R.id.btn_opera_position);
        waitUntil("closed", () -> "开放职位".equals(text(detail, R.id.btn_opera_position)));
        assertEquals(3, num(task, "status"));
        click(detail, R.id.btn_opera_position);
        waitUntil("reopened", () -> "关闭职位".equals(text(detail, R.id.btn_opera_position)));
        assertEquals(2, num(task, "status"));
        assertEquals("职位已开放", toast());
    }

    @Test
    public void f4_cancelAJobFreesDepositsAndRefundsUnusedRewards() {
        signInEmployer(0);
        Map<String, Object> task = task("服务员", 2, 200);
        Map<String, Object> order = applicant(task, "李娜", "13700000001", 1, 0);
        EmployerReleaseQzDetailActivity detail = detailOf(task);
        // Cancelling closes the detail with result 120, sets the job to status 4 and the
        // applicant's order to 5. The worker's frozen money drops to 0, and the balances end at 10
        // for the worker and 400 for the employer.
        click(detail, R.id.btn_cancel_position);
        waitUntil("cancelled", detail::isFinishing);
        assertEquals(120, shadowOf(detail).getResultCode());
        assertEquals(4, num(task, "status"));
        assertEquals(5, num(order, "status"));
        Map<String, Object> worker = Backend.store().get("users", num(order, "userId"));
        assertEquals(0.0, money(worker, "frozenMoney"), 0.001);
        assertEquals(10.0, money(worker, "availableBalances"), 0.001);
        assertEquals(400.0, money(employer, "availableBalances"), 0.001);
    }

    @Test
    public void f5_applicantsByStage() {
        signInEmployer(0);
        Map<String, Object> task = task("服务员", 2, 0);
        // Applicants at stages 1, 2, 6 and 5 each appear under one tab: new, interview, hired and
        // more.
        applicant(task, "李娜", "13700000001", 1, 0);
        applicant(task, "王芳", "13700000002", 2, 0);
        applicant(task, "赵敏", "13700000003", 6, 0);
        applicant(task, "周婷", "13700000004", 5, 0);
        EmployerReleaseQzDetailActivity detail = detailOf(task);
        assertEquals("已报名 4人", text(detail, R.id.detail_qz_sign_nums));
        click(detail, R.id.detail_qz_sign_nums);
        EmployerQzSignUserActivity users = startNext(EmployerQzSignUserActivity.class);
        // The new-stage row shows the phone masked down to its first three and last four digits.
        assertEquals("李娜\n新投递\n本科 | 3-5年\n手机号 137****0001\n", shownText(listed(users, R.id.rv_employer_sign_user, 1)));
        click(users, R.id.rb_interview);
        waitUntil("interview stage", () -> shownText(users.findViewById(R.id.rv_employer_sign_user)).contains("王芳\n已邀约面试"));
        click(users, R.id.rb_have_enroll);
        waitUntil("hired stage", () -> shownText(users.findViewById(R.id.rv_employer_sign_user)).contains("赵敏\n已录用"));
        click(users, R.id.rb_more);
        waitUntil("more stage", () -> shownText(users.findViewById(R.id.rv_employer_sign_user)).contains("周婷\n不合适"));
    }

    @Test
    public void leaveTheDetailBeforeItLoads() {
        signInEmployer(0);
        Map<String, Object> task = task("厨师", 2, 0);
        // Builds and sets up the detail screen inside leaveBeforeTheAnswers and expects the
        // helper's result, as text, to be an empty list.
        assertEquals("[]", leaveBeforeTheAnswers(() -> Robolectric.buildActivity(EmployerReleaseQzDetailActivity.class,
                new Intent(app, EmployerReleaseQzDetailActivity.class).putExtra("id", (int) task.get("id"))).setup()).toString());
    }
}
