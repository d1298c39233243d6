/*
 * Exercises the employer's list of workers signed up to a part-time task, its state tabs, and the
 * worker profile and order detail screens reached from it, against the in-memory backend. Tests
 * seed a task and orders with helpers inherited from EmployerTest, then open the sign-up list with
 * the task id. They select a tab and wait for that tab's fragment list to reach an expected size,
 * then tap row buttons and popups. Outcomes are checked by polling the record maps the helpers
 * returned, which change as the app calls the backend.
 */
package com.valtabex.qq.haolinghuowork.employer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.employers.activities.HaveSignUserOrderActivity;
import com.valtabex.qq.haolinghuowork.employers.activities.HaveSignUserOrderDetailActivity;
import com.valtabex.qq.haolinghuowork.employers.activities.HaveSignUserPersonalInfoActivity;
import com.valtabex.qq.haolinghuowork.employers.fragments.EmployerSingleOrderFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;
import java.util.Map;

import backend.Backend;
import backend.Store;

/** M5-M7, M9, M10: the sign-ups of a published task, by state, and what the employer does with them. */
public class SignUpsTest extends EmployerTest {

    /**
     * Opens the sign-up list for one task, passing the record's id as an int extra named taskId.
     */
    private HaveSignUserOrderActivity applicants(Map<String, Object> task) {
        return start(new Intent(app, HaveSignUserOrderActivity.class).putExtra("taskId", (int) task.get("id")));
    }

    /** The list of one tab (1 待确认, 2 进行中, 3 待评价, 4 已完成), once it shows n rows. */
    private RecyclerView tab(HaveSignUserOrderActivity screen, int tab, int n) {
        ((TabLayout) screen.findViewById(R.id.tab_layout)).getTabAt(tab - 1).select();
        // Lets the tab switch run before the list is searched for.
        settle();
        // A one-element array lets the lambda below keep the list it finds, because a lambda
        // cannot assign a local variable.
        RecyclerView[] list = new RecyclerView[1];
        waitUntil("tab " + tab + " with " + n + " rows", () -> {
            // Fragments are searched on every poll because the tab's fragment may not exist or
            // have a view yet. The list used comes from the EmployerSingleOrderFragment whose
            // orderState argument equals the tab number; if several match, the last one wins.
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                if (f instanceof EmployerSingleOrderFragment && f.getArguments().getInt("orderState") == tab && f.getView() != null) {
                    list[0] = (RecyclerView) f.getView().findViewById(R.id.rv_sign_user_order);
                }
            }
            // The wait ends only when that list reports exactly n rows, so a count left over from
            // before a change keeps it polling.
            return list[0] != null && list[0].getAdapter().getItemCount() == n;
        });
        return list[0];
    }

    @Test
    public void confirmOrRefuseWorkersWhoSignedUp() {
        Map<String, Object> boss = employer();
        // The two orders created with 1 as their third argument show in the waiting tab. The one
        // created with 2 shows in the in-progress tab.
        Map<String, Object> t = task(boss, 1, "超市理货员", 2);
        Map<String, Object> zhang = order(t, worker("13800000011", "张三"), 1, 1);
        Map<String, Object> li = order(t, worker("13800000012", "李四"), 1, 1);
        order(t, worker("13800000013", "王五"), 2, 1);
        HaveSignUserOrderActivity screen = applicants(t);
        RecyclerView waiting = tab(screen, 1, 2);
        // The most recently created order is listed first, so row 0 is the li order.
        View liRow = rows(waiting).get(0);
        assertEquals("李四", textOf(liRow, R.id.tv_user_name_confirm));
        assertEquals(li.get("orderNo"), textOf(liRow, R.id.tv_task_code_confirm));
        assertEquals("120/天 | 日结", textOf(liRow, R.id.tv_work_money_confirm));

        // Refusing needs a reason. Confirming the dialog empty only shows a toast; with text, the
        // order moves to status 7 and the text is stored as refuseReason.
        tap(liRow, R.id.tv_refuse_confirm);
        tap(popup(), R.id.btn_confirm);
        assertEquals("请先输入拒绝原因", toast());
        ((EditText) popup().findViewById(R.id.edt_input_reason)).setText("身高不符合要求");
        tap(popup(), R.id.btn_confirm);
        waitUntil("refused", () -> num(li, "status") == 7);
        assertEquals("身高不符合要求", li.get("refuseReason"));

        // With li refused, the waiting tab shrinks to the zhang row. The dialog's positive button
        // confirms it, moving it to status 2.
        waiting = tab(screen, 1, 1);
        tap(rows(waiting).get(0), R.id.tv_confirm_user);
        tap(popup(), R.id.tv_common_dialog_positive);
        waitUntil("confirmed", () -> num(zhang, "status") == 2);
        waitUntil("the list without him", () -> "确认成功".equals(toast()));
        // Two messages in all went to the two workers acted on.
        assertEquals(2, count("messages", m -> m.get("userId").equals(zhang.get("userId")) || m.get("userId").equals(li.get("userId"))));
        // The in-progress tab now holds the newly confirmed zhang order plus the order that was
        // created in state 2.
        tab(screen, 2, 2);
    }

    @Test
    public void noMoreConfirmationsThanTheTaskNeeds() {
        Map<String, Object> boss = employer();
        // The task is made with 2 as its last argument, and two orders already sit past the
        // waiting state. Confirming the third is therefore refused with a toast, and its status
        // stays 1.
        Map<String, Object> t = task(boss, 1, "超市理货员", 2);
        order(t, worker("13800000011", "张三"), 2, 1);
        order(t, worker("13800000012", "李四"), 3, 3);
        Map<String, Object> late = order(t, worker("13800000013", "王五"), 1, 1);
        HaveSignUserOrderActivity screen = applicants(t);
        tap(rows(tab(screen, 1, 1)).get(0), R.id.tv_confirm_user);
        tap(popup(), R.id.tv_common_dialog_positive);
        waitUntil("refusal", () -> "招募人数已满，不能再确认".equals(toast()));
        assertEquals(1, num(late, "status"));
    }

    @Test
    public void confirmSignInAndSettleTheDay() {
        Map<String, Object> boss = employer();
        Map<String, Object> t = task(boss, 1, "超市理货员", 2);
        // The zhang order is created with 2, 2 and the li order with 3, 4. Both are listed in the
        // in-progress tab, with li first.
        Map<String, Object> zhangUser = worker("13800000011", "张三");
        Map<String, Object> zhang = order(t, zhangUser, 2, 2);
        Map<String, Object> liUser = worker("13800000012", "李四");
        Map<String, Object> li = order(t, liUser, 3, 4);
        HaveSignUserOrderActivity screen = applicants(t);
        List<View> going = rows(tab(screen, 2, 2));
        assertEquals("待确认结算", textOf(going.get(0), R.id.tv_order_status_going));
        assertEquals("第1天", textOf(going.get(0), R.id.tv_work_day_num_going));
        // On the li row the button settles the day: the order goes to status 4 and signStatus 6,
        // the worker's available balance becomes 120, and one money record with that name is
        // written for them.
        tap(going.get(0), R.id.tv_going_confirm_sign);
        waitUntil("settled", () -> num(li, "status") == 4);
        assertEquals(6, num(li, "signStatus"));
        assertEquals(120.0, ((Number) liUser.get("availableBalances")).doubleValue(), 0.001);
        assertEquals(1, count("moneyRecords", r -> r.get("userId").equals(liUser.get("id")) && "兼职工资".equals(r.get("name"))));

        // The settled order leaves the tab, so only zhang remains. On that row the same button
        // confirms the sign-in instead: signStatus becomes 3 and the balance stays 0.
        going = rows(tab(screen, 2, 1));
        assertEquals("待确认签到", textOf(going.get(0), R.id.tv_order_status_going));
        tap(going.get(0), R.id.tv_going_confirm_sign);
        waitUntil("signed in", () -> num(zhang, "signStatus") == 3);
        assertEquals(0.0, ((Number) zhangUser.get("availableBalances")).doubleValue(), 0.001);
    }

    @Test
    public void signInStatesTheEmployerWaitsOn() {
        Map<String, Object> boss = employer();
        // The week order is given 7 total days, so settling one day does not finish it.
        Map<String, Object> t = task(boss, 2, "展会促销", 2);
        Map<String, Object> week = order(t, worker("13800000011", "张三"), 3, 4);
        week.put("workTotalDay", 7);
        order(t, worker("13800000012", "李四"), 2, 1);
        HaveSignUserOrderActivity screen = applicants(t);
        List<View> going = rows(tab(screen, 2, 2));
        // Row 0 is the order created with 2, 1, which is still waiting on the worker, so the
        // button only shows a toast.
        tap(going.get(0), R.id.tv_going_confirm_sign);
        assertEquals("等待用户签到！", toast());
        // Settling day one of the 7-day order sets signStatus 5, advances workDay to 2 and keeps
        // status 3.
        tap(going.get(1), R.id.tv_going_confirm_sign);
        waitUntil("first day settled", () -> num(week, "signStatus") == 5);
        assertEquals(2, num(week, "workDay"));
        assertEquals(3, num(week, "status"));
        // The tab is re-read until the row shows day 2. The same button then only reports that the
        // worker's next sign-in is awaited.
        waitUntil("the next day", () -> "第2天".equals(textOf(rows(tab(screen, 2, 2)).get(1), R.id.tv_work_day_num_going)));
        tap(rows(tab(screen, 2, 2)).get(1), R.id.tv_going_confirm_sign);
        assertEquals("等待用户下一天签到！", toast());
    }

    @Test
    public void answerAWorkersAbsence() {
        Map<String, Object> boss = employer();
        Map<String, Object> t = task(boss, 2, "展会促销", 2);
        Map<String, Object> need = order(t, worker("13800000011", "张三"), 3, 3);
        Map<String, Object> notNeed = order(t, worker("13800000012", "李四"), 3, 3);
        // Both orders get a pending two-day absence with a reason on a 7-day task; the Map array
        // only serves to loop over the pair.
        for (Map<String, Object> o : new Map[]{need, notNeed}) {
            o.put("workTotalDay", 7);
            o.put("absenceStatus", 2);
            o.put("absenceDay", 2);
            o.put("absenceReason", "家里有事");
        }
        HaveSignUserOrderActivity screen = applicants(t);
        List<View> going = rows(tab(screen, 2, 2));
        // Row 1 is the need order, which was created first. Granting the absence sets
        // absenceStatus 3 and extends workTotalDay by the absent days, 7 + 2 = 9, while status
        // stays 3.
        tap(going.get(1), R.id.tv_lack_of_work_going);
        View pop = popup();
        assertEquals("张三", textOf(pop, R.id.tv_lack_work_name));
        assertEquals("2天", textOf(pop, R.id.tv_lack_work_day));
        assertEquals("家里有事", textOf(pop, R.id.tv_lack_work_reason));
        tap(pop, R.id.btn_need);
        waitUntil("absence granted", () -> num(need, "absenceStatus") == 3);
        assertEquals(9, num(need, "workTotalDay"));
        assertEquals(3, num(need, "status"));

        // Declining the absence on notNeed ends that order early with status 4 and signStatus 6,
        // so it leaves the in-progress tab.
        tap(rows(tab(screen, 2, 2)).get(0), R.id.tv_lack_of_work_going);
        tap(popup(), R.id.tv_not_need);
        waitUntil("order ended early", () -> num(notNeed, "status") == 4);
        assertEquals(6, num(notNeed, "signStatus"));
        // The remaining row, whose absence was already granted, must no longer show the absence
        // button.
        RecyclerView left = tab(screen, 2, 1);
        waitUntil("the row without the button", () -> left.getAdapter().getItemCount() == 1
                && !visible(rows(left).get(0), R.id.tv_lack_of_work_going));
    }

    @Test
    public void workerProfileCollectAndCall() {
        Map<String, Object> boss = employer();
        Map<String, Object> t = task(boss, 1, "超市理货员", 2);
        Map<String, Object> zhang = worker("13800000011", "张三");
        // Sex and age feed the combined sex-and-age line; authType 2 gives the verified text.
        zhang.put("sex", 1);
        zhang.put("age", 24);
        zhang.put("authType", 2);
        order(t, zhang, 1, 1);
        // An order in state 5 under another user's task, with one 4-star comment on this worker,
        // supplies the profile's score and its single history entry.
        Map<String, Object> done = order(task(worker("13800000019", "老雇主"), 1, "以前的活", 4), zhang, 5, 6);
        Backend.store().insert("comments", Store.record("userId", done.get("employerId"), "type", 2, "orderId", done.get("id"),
                "targetUserId", zhang.get("id"), "content", "干活利索", "star", 4, "createTime", System.currentTimeMillis()));
        HaveSignUserOrderActivity screen = applicants(t);
        tap(rows(tab(screen, 1, 1)).get(0), R.id.ll_click_user_confirm);
        HaveSignUserPersonalInfoActivity info = startNext(HaveSignUserPersonalInfoActivity.class);
        waitUntil("the profile", () -> "张三".equals(text(info, R.id.tv_user_name)));
        assertEquals("13800000011", text(info, R.id.tv_user_phone));
        assertEquals("性别：男     年龄：24", text(info, R.id.tv_age_sex));
        assertEquals("1", text(info, R.id.tv_order_num));
        assertEquals("4", text(info, R.id.tv_evaluation_score));
        assertEquals("已实名认证", text(info, R.id.tv_real_name));
        assertEquals(1, ((RecyclerView) info.findViewById(R.id.rv_history_evaluation)).getAdapter().getItemCount());

        ((CheckBox) info.findViewById(R.id.cb_collect_user)).setChecked(true);
        waitUntil("collected", () -> "收藏成功！".equals(toast()));
        assertEquals(1, count("collections", c -> c.get("targetUserId").equals(zhang.get("id")) && num(c, "kind") == 2));
        ((CheckBox) info.findViewById(R.id.cb_collect_user)).setChecked(false);
        waitUntil("uncollected", () -> "取消收藏成功！".equals(toast()));
        assertEquals(0, count("collections", c -> true));

        // With CALL_PHONE granted, the bottom bar starts an ACTION_CALL intent on the worker's
        // tel: number.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        click(info, R.id.ll_bottom_labor);
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13800000011", call.getDataString());
    }

    @Test
    public void collectedWorkerProfileClosesWhenUncollected() {
        Map<String, Object> boss = employer();
        Map<String, Object> zhang = worker("13800000011", "张三");
        // The collection row inserted here makes the profile, opened with type 2, load with the
        // box already checked. Unchecking the box then finishes the screen with result 101 and
        // deletes the row.
        Backend.store().insert("collections", Store.record("userId", boss.get("id"), "targetUserId", zhang.get("id"),
                "kind", 2, "remark", "", "createTime", System.currentTimeMillis()));
        HaveSignUserPersonalInfoActivity info = start(new Intent(app, HaveSignUserPersonalInfoActivity.class)
                .putExtra("id", (int) zhang.get("id")).putExtra("type", 2));
        waitUntil("the profile", () -> ((CheckBox) info.findViewById(R.id.cb_collect_user)).isChecked());
        // No authType is set for this worker here, so the profile shows the unverified text.
        assertEquals("未实名认证", text(info, R.id.tv_real_name));
        ((CheckBox) info.findViewById(R.id.cb_collect_user)).setChecked(false);
        waitUntil("closed", info::isFinishing);
        assertEquals(101, shadowOf(info).getResultCode());
        assertEquals(0, count("collections", c -> true));
    }

    @Test
    public void anOrderThatIsGoneShowsTheRefusal() {
        employer();
        // No order has id 999, so the screen shows the not-found toast and leaves the order name
        // empty.
        HaveSignUserOrderDetailActivity detail = start(new Intent(app, HaveSignUserOrderDetailActivity.class)
                .putExtra("orderId", 999).putExtra("orderType", 2));
        waitUntil("the refusal", () -> "记录不存在".equals(toast()));
        assertEquals("", text(detail, R.id.tv_order_name));
    }

    /** Needs api/partTimeWork/my/orderDetail (area parttime). */
    @Test
    public void oneWorkersOrderSeenByTheEmployer() {
        Map<String, Object> boss = employer();
        Map<String, Object> t = task(boss, 1, "超市理货员", 2);
        Map<String, Object> zhang = order(t, worker("13800000011", "张三"), 2, 2);
        HaveSignUserOrderActivity screen = applicants(t);
        // Clicking the in-progress row opens that order's detail. The detail shows the order
        // number, daily pay and the worker's contact, and its sign-in button sets signStatus 3 and
        // closes the screen.
        rows(tab(screen, 2, 1)).get(0).performClick();
        HaveSignUserOrderDetailActivity detail = startNext(HaveSignUserOrderDetailActivity.class);
        waitUntil("the order", () -> "超市理货员".equals(text(detail, R.id.tv_order_name)));
        assertEquals(zhang.get("orderNo"), text(detail, R.id.tv_detail_work_number));
        assertEquals("120元/天", text(detail, R.id.tv_detail_work_money));
        assertEquals("张三", text(detail, R.id.tv_detail_worker_contact_name));
        assertEquals("13800000011", text(detail, R.id.tv_detail_worker_contact_phone));
        assertTrue(visible(detail, R.id.tv_confirm_sign));
        click(detail, R.id.tv_confirm_sign);
        waitUntil("signed in", detail::isFinishing);
        assertEquals(3, num(zhang, "signStatus"));
    }

    @Test
    public void leaveTheOrderBeforeItLoads() {
        Map<String, Object> boss = employer();
        Map<String, Object> zhang = order(task(boss, 1, "超市理货员", 2), worker("13800000011", "张三"), 2, 2);
        // Builds and sets up the detail screen inside leaveBeforeTheAnswers and expects the
        // helper's result, as text, to be an empty list.
        assertEquals("[]", leaveBeforeTheAnswers(() -> Robolectric.buildActivity(HaveSignUserOrderDetailActivity.class,
                new Intent(app, HaveSignUserOrderDetailActivity.class).putExtra("orderId", num(zhang, "id")).putExtra("orderType", 2)).setup()).toString());
    }
}
