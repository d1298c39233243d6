/*
 * Robolectric tests of the part-time job screens: a job's detail, grabbing it past the login,
 * balance and labor-info gates, refusals from the server, collecting or reporting its employer,
 * sharing, the workplace map, and the list of collected employers. Each test seeds accounts, tasks
 * and rows, starts an activity with an Intent that carries ids, and polls with waitUntil until the
 * asynchronous load or answer shows. Assertions then check view text, toasts, the next started
 * activity and the backend tables. Before worker() is called, actions answer with the login toast;
 * after it, they go through, which is how the login gates are tested. Tests also write static
 * ConstantInfo fields and ShareAction.shareDone to steer the app.
 */
package com.valtabex.qq.haolinghuowork.parttime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.GridView;

import com.umeng.socialize.ShareAction;
import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.constants.ConstantInfo;
import com.valtabex.qq.haolinghuowork.ui.activities.JZTaskDetailActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.JZTaskListActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.LaborSetActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.LoginActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.MapPathDetailActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.MyCollectionEmployerActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.MyCollectionEmployerNewTaskActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.ReportEmployerActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.TopUpActivity;

import org.junit.Test;

import java.util.Map;

import backend.Backend;
import backend.Store;

/** J3 a job's detail, J4 grabbing, J5 collecting its employer, J6 report, J7 share, S12 its map, J15 collected employers. */
@SuppressWarnings("unchecked")
public class JobDetailTest extends PartTimeTest {

    /**
     * Starts a fresh detail screen with the task's numeric id as taskId and blocks until the name
     * view shows the task's jobName, so later assertions read loaded data and not the empty
     * layout. Because each call starts a new activity, calling it again is how a test sees state
     * that changed since the last open.
     */
    JZTaskDetailActivity detail(Map<String, Object> task) {
        JZTaskDetailActivity a = start(new Intent(app, JZTaskDetailActivity.class).putExtra("taskId", num(task.get("id"))));
        waitUntil("the job's detail", () -> text(a, R.id.tv_jz_task_name).equals(task.get("jobName")));
        return a;
    }

    @Test
    public void viewPartTimeJob() {
        Map<String, Object> e = employer("13700000001", "江汉餐饮");
        // The pairs after the name set extra task fields; the two image URLs, joined by a comma
        // under the backend's base URL, are why the picture grid counts 2 items.
        Map<String, Object> t = task(e, 2, "周末促销员", "reward", 50, "welfare", "包午餐", "jobSex", "女", "age", "18-30",
                "images", Backend.baseUrl() + "files/a.png," + Backend.baseUrl() + "files/b.png");
        // A second task of the same employer; it is the one row expected under the other-jobs
        // list, while the job being viewed does not appear there.
        task(e, 1, "早班保洁");
        Map<String, Object> other = account("13900000002", "123456", "123456");
        other.put("name", "李四");
        // A comment aimed at the employer, so the evaluation list on the detail screen has this
        // text to show.
        db().insert("comments", Store.record("userId", other.get("id"), "type", 1, "orderId", 0, "teamId", 0,
                "targetUserId", e.get("id"), "content", "雇主很守时", "star", 5, "createTime", System.currentTimeMillis()));
        JZTaskDetailActivity a = detail(t);
        assertEquals("100元/天", text(a, R.id.tv_jz_salary));
        assertEquals("工作7天", text(a, R.id.tv_work_detail_days));
        assertEquals("干满7天后奖励50元", text(a, R.id.tv_work_subsidies));
        assertEquals("女 | 18-30岁", text(a, R.id.tv_work_require));
        assertEquals("包午餐", text(a, R.id.tv_work_welfare));
        assertEquals("王经理  137****1111", text(a, R.id.tv_work_contact));
        assertEquals("江汉餐饮", text(a, R.id.tv_employers_name));
        assertEquals("信用分：100", text(a, R.id.tv_employer_credit));
        assertEquals("1人", text(a, R.id.tv_look_num));
        assertEquals("3人", text(a, R.id.tv_remaining_num));
        assertTrue(allText(list(a, R.id.rv_employers_evaluate)).contains("雇主很守时"));
        assertEquals(2, ((GridView) a.findViewById(R.id.gv_jz_picture)).getAdapter().getCount());
        RecyclerView more = list(a, R.id.rv_more_jz);
        assertEquals(1, rows(more));
        assertTrue(allText(more).contains("早班保洁"));
        // The task map, read back after a single open, holds browseNum 1, matching the 1人 shown
        // above, so opening the detail is what counts a view.
        assertEquals(1, num(t.get("browseNum")));

        // a job that has begun already stays open
        JZTaskDetailActivity begun = detail(task(e, 2, "已开工的促销员", "startDateStamp", System.currentTimeMillis() - DAY));
        settle();
        assertFalse(begun.isFinishing());
    }

    @Test
    public void grabOrderBehindLoginAndBalanceGates() {
        Map<String, Object> e = employer("13700000001", "江汉餐饮");
        Map<String, Object> t = task(e, 1, "早市帮厨");
        // Not logged in yet, so the grab button on the list must send the user to login before any
        // order exists.
        JZTaskListActivity list = start(new Intent(app, JZTaskListActivity.class).putExtra("type", 1));
        RecyclerView rv = list(list, R.id.rv_jz_view);
        waitUntil("the list", () -> rows(rv) == 2);
        clickInRow(rv, 0, R.id.tv_rob_order);
        assertEquals("请先去登录吧", toast());
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        Map<String, Object> w = worker();
        // The list is started again so that it loads with the worker now signed in.
        list = start(new Intent(app, JZTaskListActivity.class).putExtra("type", 1));
        RecyclerView rv2 = list(list, R.id.rv_jz_view);
        waitUntil("the list", () -> rows(rv2) == 2);
        clickInRow(rv2, 0, R.id.tv_rob_order);
        // The grab waits behind a confirmation popup; the order is only sent after btn_know.
        clickInPopup(R.id.btn_know);
        waitUntil("the grab", () -> "抢单成功！".equals(toast()));
        assertTrue(list.isFinishing());
        // partOrders was empty before, so index 0 is the order this grab made, tied to the worker
        // and the task, with status 1 and an order number that starts with JZ.
        Map<String, Object> o = table("partOrders").get(0);
        assertEquals(w.get("id"), o.get("userId"));
        assertEquals(t.get("id"), o.get("taskId"));
        assertEquals(1, num(o.get("status")));
        assertTrue(((String) o.get("orderNo")).startsWith("JZ"));
        // The grab also leaves the employer a message about the new sign-up.
        Map<String, Object> m = table("messages").get(0);
        assertEquals(e.get("id"), m.get("userId"));
        assertEquals("新的报名", m.get("title"));

        // the server refuses a second order of the same worker for the task
        JZTaskDetailActivity a = detail(t);
        click(a, R.id.btn_rob_order);
        clickInPopup(R.id.btn_know);
        waitUntil("the refusal", () -> "您已经接过这个任务了".equals(toast()));
        assertEquals(1, table("partOrders").size());

        // With this balance in ConstantInfo the grab popup offers btn_top_up, and pressing it
        // opens TopUpActivity.
        ConstantInfo.userAvailableBalances = "5.0";
        click(a, R.id.btn_rob_order);
        clickInPopup(R.id.btn_top_up);
        assertEquals(TopUpActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // A task made with 5 as its second argument asks for the worker's labor info first: the
        // toast and the LaborSetActivity start come without any popup.
        JZTaskDetailActivity labor = detail(task(e, 5, "瓦工贴砖"));
        click(labor, R.id.btn_rob_order);
        assertEquals("请先去设置您的劳务信息吧！", toast());
        assertEquals(LaborSetActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void grabRefusedByTheServer() {
        Map<String, Object> w = worker();
        // full allows one worker and already has an order from another account; started carries
        // status 3; own is posted by the worker itself.
        Map<String, Object> full = task(employer("13700000001", "江汉餐饮"), 1, "早市帮厨", "requireNum", 1);
        order(account("13900000002", "1", "1"), full, 2, 1);
        Map<String, Object> started = task(employer("13700000002", "汉口物流"), 1, "分拣员", "status", 3);
        Map<String, Object> own = task(w, 1, "我发布的活");
        // Index-aligned with tasks below, so refusals[i] is the toast expected for tasks[i].
        String[] refusals = {"该任务人数已满", "该任务已停止招募", "不能接自己发布的任务"};
        Map<?, ?>[] tasks = {full, started, own};
        for (int i = 0; i < tasks.length; i++) {
            JZTaskDetailActivity a = detail((Map<String, Object>) tasks[i]);
            click(a, R.id.btn_rob_order);
            clickInPopup(R.id.btn_know);
            // Copied into a local on each pass so the lambda captures a final value for this task.
            String refusal = refusals[i];
            waitUntil(refusal, () -> refusal.equals(toast()));
        }
        // Only the order seeded for the other account remains; none of the three grabs added a
        // row.
        assertEquals(1, table("partOrders").size());
    }

    @Test
    public void collectEmployerWithRemark() {
        Map<String, Object> e = employer("13700000001", "江汉餐饮");
        Map<String, Object> t = task(e, 1, "早市帮厨");
        JZTaskDetailActivity a = detail(t);
        click(a, R.id.cb_collect_employers);
        assertEquals("请先去登录吧", toast());
        // The refused click must not leave the box checked.
        assertTrue(!((CheckBox) a.findViewById(R.id.cb_collect_employers)).isChecked());

        Map<String, Object> w = worker();
        a = detail(t);
        click(a, R.id.cb_collect_employers);
        // Confirming with an empty remark is refused; the collect is only sent once the remark
        // field has text.
        clickInPopup(R.id.btn_confirm);
        assertEquals("请先输入对雇主的备注吧！", toast());
        typeInPopup(R.id.edt_input_remark, "工资结得快");
        clickInPopup(R.id.btn_confirm);
        waitUntil("the collect", () -> "收藏成功！".equals(toast()));
        // collections was empty, so index 0 is the new row linking the worker to the employer with
        // the typed remark.
        Map<String, Object> col = table("collections").get(0);
        assertEquals(w.get("id"), col.get("userId"));
        assertEquals(e.get("id"), col.get("targetUserId"));
        assertEquals("工资结得快", col.get("remark"));

        // Reopening reads the collect back as a checked box and the shown remark; clicking the
        // checked box uncollects without the remark popup and empties the table.
        JZTaskDetailActivity again = detail(t);
        assertTrue(((CheckBox) again.findViewById(R.id.cb_collect_employers)).isChecked());
        assertEquals("工资结得快", text(again, R.id.tv_remark));
        click(again, R.id.cb_collect_employers);
        waitUntil("the uncollect", () -> "取消收藏成功！".equals(toast()));
        assertTrue(table("collections").isEmpty());
    }

    /** The report screen's data and the report itself are the full-time area's routes (api/fullTimeWork/report, addReport). */
    @Test
    public void reportEmployer() {
        Map<String, Object> e = employer("13700000001", "江汉餐饮");
        Map<String, Object> t = task(e, 1, "早市帮厨");
        click(detail(t), R.id.tv_report_company);
        assertEquals("请先去登录吧", toast());
        worker();
        JZTaskDetailActivity a = detail(t);
        click(a, R.id.tv_report_company);
        ReportEmployerActivity report = startNext(ReportEmployerActivity.class);
        // This commit comes before anything is chosen or typed, so the screen's own check answers
        // with the toast.
        click(report, R.id.btn_commit_report);
        assertEquals("请至少选择一种举报标签，或是输入您要举报的内容！", toast());
        waitUntil("the report detail", () -> text(report, R.id.tv_job_name_report).equals("早市帮厨"));
        type(report, R.id.edt_input_report_reason, "到了现场说不招人了");
        click(report, R.id.btn_commit_report);
        waitUntil("the report", () -> !table("reports").isEmpty());
        assertEquals("到了现场说不招人了", table("reports").get(0).get("reason"));
    }

    @Test
    public void shareJobLink() {
        Map<String, Object> t = task(employer("13700000001", "江汉餐饮"), 1, "早市帮厨");
        JZTaskDetailActivity a = detail(t);
        click(a, R.id.btn_share);
        assertEquals("请先去登录吧", toast());

        worker();
        a = detail(t);
        click(a, R.id.btn_share);
        clickInPopup(R.id.wx);
        assertEquals("WEIXIN 分享取消了", toast());
        // Before shareDone is set the WeChat share reports cancellation; once it is set the next
        // share, through QQ, reports success, and each toast names its platform.
        ShareAction.shareDone = true;
        click(a, R.id.btn_share);
        clickInPopup(R.id.qq);
        assertEquals("QQ 分享成功啦", toast());
    }

    @Test
    public void mapOfTheWorkplace() {
        Map<String, Object> t = task(employer("13700000001", "江汉餐饮"), 1, "早市帮厨");
        ConstantInfo.lat = 30.593099;  // the login reports where the device is
        ConstantInfo.lng = 114.305393;
        worker();
        JZTaskDetailActivity a = detail(t);
        // Tapping the place opens the map screen showing the job name, the task's address and the
        // distance from the coordinates set above.
        click(a, R.id.tv_work_place);
        MapPathDetailActivity map = startNext(MapPathDetailActivity.class);
        assertEquals("早市帮厨", text(map, R.id.tv_title));
        assertEquals("武汉市江岸区沿江大道100号", text(map, R.id.tv_map_address));
        assertEquals("距离：0.1km", text(map, R.id.tv_map_distance));
        assertNotNull(map.findViewById(R.id.map_view));
    }

    @Test
    public void collectedEmployersAndTheirLatestTasks() {
        Map<String, Object> e = employer("13700000001", "江汉餐饮");
        task(e, 1, "早市帮厨");
        task(e, 3, "午市帮厨");
        // With the status 3 task left out, the employer has two open part-time tasks plus the
        // full-time one inserted next, so the row should read 3个.
        task(e, 1, "已招满的活", "status", 3);
        db().insert("fullTasks", Store.record("userId", e.get("id"), "jobName", "厨师长", "salary", "8000-12000", "city", "武汉市",
                "status", 2, "images", "", "workYear", "3-5年", "eduLevel", "不限", "effectiveDate", "2030-01-01",
                "settlementType", 1, "reward", 0, "createTime", System.currentTimeMillis()));
        Map<String, Object> w = worker();
        // The collection is inserted straight into the table with kind 1, not made through the
        // detail screen.
        db().insert("collections", Store.record("userId", w.get("id"), "targetUserId", e.get("id"), "kind", 1,
                "remark", "靠谱", "createTime", System.currentTimeMillis()));
        // MineFragment's 我的收藏 opens it with type 1
        MyCollectionEmployerActivity a = start(new Intent(app, MyCollectionEmployerActivity.class).putExtra("type", 1));
        RecyclerView rv = list(a, R.id.rv_collect_employer);
        waitUntil("the collected employers", () -> rows(rv) == 1);
        String row = allText(rv);
        assertTrue(row, row.contains("江汉餐饮") && row.contains("100分") && row.contains("3个"));

        // The row's button opens the employer's open-tasks screen, which lists part-time and
        // full-time tasks together.
        clickInRow(rv, 0, R.id.btn_look_new_task);
        MyCollectionEmployerNewTaskActivity tasks = startNext(MyCollectionEmployerNewTaskActivity.class);
        RecyclerView rv2 = list(tasks, R.id.rv_collect_employer_new_task);
        waitUntil("the employer's open tasks", () -> rows(rv2) == 3);
        String all = allText(rv2);
        assertTrue(all, all.contains("早市帮厨") && all.contains("午市帮厨") && all.contains("厨师长") && !all.contains("已招满的活"));

        // The uncollect is clicked in the collected list itself; once its only row is gone the
        // no-data view shows.
        clickInRow(rv, 0, R.id.cb_collect);
        waitUntil("the uncollect", () -> a.findViewById(R.id.ll_no_data).getVisibility() == android.view.View.VISIBLE);
        assertTrue(table("collections").isEmpty());
    }
}
