/*
 * Drives the employer's message list and collected-workers screens against the backend store. Each
 * test seeds users, tasks and orders directly, opens the screen and taps its rows. It then checks
 * what the screen shows and how the same store maps changed. lateOrder builds the state a worker's
 * late request leaves behind, and the first test approves one request and refuses another.
 */
package com.valtabex.qq.haolinghuowork.employer;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.employers.activities.EmployerMainActivity;
import com.valtabex.qq.haolinghuowork.employers.activities.EmployerMessageActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.MyCollectionEmployerActivity;

import org.junit.Test;

import java.util.List;
import java.util.Map;

import backend.Backend;
import backend.Messages;
import backend.Store;

/** M8 and M11: answering a worker's late request from the messages, and the collected workers. */
public class LateAndCollectedTest extends EmployerTest {

    /**
     * Returns the order map itself, so the tests can later read the statuses the screen writes
     * into it.
     */
    private Map<String, Object> lateOrder(Map<String, Object> task, Map<String, Object> worker) {
        Map<String, Object> o = order(task, worker, 2, 1);
        // Marks the order as having a pending late request; approval moves this field from 1 to 2.
        o.put("lateApplyStatus", 1);
        o.put("overTimeStatus", 2);
        // what the worker's late request (area parttime) sends the employer
        Messages.send((int) task.get("userId"), 2, 2, 2, "迟到申请", worker.get("name") + "申请迟到签到",
                (int) o.get("id"), 2, "进行中", 3, 3);
        return o;
    }

    /** Needs api/message/list (area walletmsg). */
    @Test
    public void approveOrRejectALateRequest() {
        Map<String, Object> boss = employer();
        Map<String, Object> t = task(boss, 1, "超市理货员", 2);
        Map<String, Object> zhangUser = worker("13800000011", "张三");
        Map<String, Object> zhang = lateOrder(t, zhangUser);
        Map<String, Object> liUser = worker("13800000012", "李四");
        Map<String, Object> li = lateOrder(t, liUser);
        // Opens the message screen directly with messageType 2, not through the main screen.
        EmployerMessageActivity screen = start(new Intent(app, EmployerMessageActivity.class).putExtra("messageType", 2));
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.recycle_employer_message);
        // The adapter is checked for null first because it is only set once the list has loaded.
        waitUntil("the late requests", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        List<View> rows = rows(list);
        // Row 0 is Li's request, the one sent second, so row 1 is Zhang's.
        assertEquals("李四申请迟到签到", textOf(rows.get(0), R.id.tv_message_jz_desc));
        tap(rows.get(1), R.id.tv_message_wait_dispose);
        // Confirming in the popup approves Zhang's request.
        tap(popup(), R.id.btn_confirm);
        waitUntil("agreed", () -> "已同意迟到申请".equals(toast()));
        assertEquals(2, num(zhang, "lateApplyStatus"));
        assertEquals(2, num(zhang, "status"));
        // The rows are fetched again below because the list reloads after each answer.
        waitUntil("the messages again", () -> list.getAdapter().getItemCount() == 2);

        tap(rows(list).get(0), R.id.tv_message_wait_dispose);
        // Cancelling in the popup refuses Li's request.
        tap(popup(), R.id.tv_cancel);
        waitUntil("refused", () -> num(li, "status") == 6);
        // Zhang was made by the same helper and keeps 100, so the refusal cost Li 5 credit points.
        assertEquals(95, num(liUser, "creditScore"));
        assertEquals(100, num(zhangUser, "creditScore"));
    }

    /** Needs api/user/collect/list (area parttime). */
    @Test
    public void collectedWorkersAndUncollectingOne() {
        Map<String, Object> boss = employer();
        Map<String, Object> zhang = worker("13800000011", "张三");
        // Gives the boss a past order with Zhang.
        order(task(boss, 1, "以前的活", 4), zhang, 5, 6);
        // Stores the collection straight into the store rather than collecting through the app.
        Backend.store().insert("collections", Store.record("userId", boss.get("id"), "targetUserId", zhang.get("id"),
                "kind", 2, "remark", "", "createTime", System.currentTimeMillis()));
        EmployerMainActivity main = start(EmployerMainActivity.class);
        click(main, R.id.rb_mine);
        // Lets the switch to the mine tab finish before its collection entry is clicked.
        settle();
        click(main, R.id.ll_collection);
        MyCollectionEmployerActivity screen = startNext(MyCollectionEmployerActivity.class);
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.rv_collect_employer);
        waitUntil("collected workers", () -> list.getAdapter().getItemCount() == 1);
        View row = rows(list).get(0);
        assertEquals("张三", textOf(row, R.id.tv_collection_name));
        assertEquals("100分", textOf(row, R.id.tv_lower_user_credit_score));
        tap(row, R.id.cb_collect);
        // Unticking the checkbox deletes the record; the predicate accepts every row, so this
        // waits for the table to be empty.
        waitUntil("uncollected", () -> count("collections", c -> true) == 0);
        waitUntil("the empty list", () -> list.getAdapter().getItemCount() == 0);
    }
}
