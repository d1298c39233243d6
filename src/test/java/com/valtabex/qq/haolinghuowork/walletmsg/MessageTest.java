/*
 * Tests of the message centre's unread counts, a category's list and where each row leads, paging,
 * deleting, and accepting or declining an invitation. Messages are written straight into the
 * backend through message(). category() opens one category's list and waits until it has rows or
 * shows its empty view. next() takes the latest started intent off the queue. Deletes are checked
 * both on screen and by the size of the backend messages table.
 */
package com.valtabex.qq.haolinghuowork.walletmsg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.valtabex.qq.haolinghuowork.MainActivity;
import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.employers.activities.EmployerMessageActivity;
import com.valtabex.qq.haolinghuowork.employers.activities.HaveSignUserOrderActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.CommonRichTextActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.JZTaskDetailActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.MessageTypeActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.MyMessageActivity;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuLayout;

import org.junit.Test;

import java.util.Map;

import backend.Messages;

/** X1-X4: the message centre, a category's list and its targets, deleting, and an invitation. */
public class MessageTest extends WalletMsgTest {

    /**
     * The content is always the title plus 的内容. An orderStatus of 0 leaves the status text null;
     * any other value n gives 状态n. For example, orderStatus 3 shows as 状态3.
     */
    private static Map<String, Object> message(Map<String, Object> to, int userType, int category, int type, String title,
                                               int orderId, int orderStatus, int pageType, int messageStatus) {
        return Messages.send(id(to), userType, category, type, title, title + "的内容", orderId, orderStatus,
                orderStatus == 0 ? null : "状态" + orderStatus, pageType, messageStatus);
    }

    private static RecyclerView list(MessageTypeActivity screen) {
        return (RecyclerView) screen.findViewById(R.id.rv_message_view);
    }

    private static int rows(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    private Intent next() {
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Waits for rows or the no-data view, so an empty category does not stall the wait.
     */
    private MessageTypeActivity category(int messageType) {
        MessageTypeActivity screen = start(new Intent(app, MessageTypeActivity.class).putExtra("messageType", messageType));
        waitUntil("messages", () -> rows(list(screen)) > 0 || screen.findViewById(R.id.ll_no_data).getVisibility() == View.VISIBLE);
        return screen;
    }

    // X1
    @Test
    public void messageCentreCountsUnreadMessagesOfMySide() {
        Map<String, Object> me = signedIn("13900000201", 0);
        // Two part-work (category 2) messages, one system message and one already-read category 1
        // message go to the worker side (userType 1). One message goes to the employer side
        // (userType 2), so the worker counts are 2 and 1.
        message(me, 1, 2, 2, "新的订单", 1, 2, 2, 1);
        message(me, 1, 2, 2, "雇主已确认", 1, 2, 2, 1);
        message(me, 1, 3, 3, "系统通知", 0, 0, 0, 1);
        // Marking it read leaves category 1 with no unread message, so the tv_all_work_number
        // counter is expected to be hidden.
        message(me, 1, 1, 1, "投递成功", 0, 0, 2, 1).put("read", 1);
        message(me, 2, 2, 2, "新的报名", 3, 1, 3, 1);
        MyMessageActivity centre = start(new Intent(app, MyMessageActivity.class).putExtra("userType", 1));
        waitUntil("counts", () -> text(centre, R.id.tv_part_work_number).equals("2"));
        assertEquals("1", text(centre, R.id.tv_system_number));
        assertEquals(View.GONE, centre.findViewById(R.id.tv_all_work_number).getVisibility());
        click(centre, R.id.tv_part_work_message);
        MessageTypeActivity part = startNext(MessageTypeActivity.class);
        // Opening the list marks its messages read, so a fresh centre then hides the part-work
        // counter.
        waitUntil("read", () -> rows(list(part)) == 2);
        MyMessageActivity again = start(new Intent(app, MyMessageActivity.class).putExtra("userType", 1));
        waitUntil("read count", () -> again.findViewById(R.id.tv_part_work_number).getVisibility() == View.GONE);

        MyMessageActivity employer = start(new Intent(app, MyMessageActivity.class).putExtra("userType", 2));
        // The employer centre counts only the userType 2 message, so its part-work count is 1.
        waitUntil("employer counts", () -> text(employer, R.id.tv_part_work_number).equals("1"));
        click(employer, R.id.tv_part_work_message);
        assertEquals(2, startNext(EmployerMessageActivity.class).getIntent().getIntExtra("messageType", 0));
    }

    // X2
    @Test
    public void aMessageOpensItsTarget() {
        Map<String, Object> me = signedIn("13900000202", 0);
        // Order 4 with status 3 shows 状态3, and opening it starts MainActivity on the message page
        // with orderState 3.
        message(me, 1, 2, 2, "雇主已确认", 4, 3, 2, 1);
        message(me, 1, 3, 3, "平台公告", 0, 0, 0, 1);
        // On the employer side the orderId, 7, is what reaches HaveSignUserOrderActivity as
        // taskId.
        message(me, 2, 2, 2, "新的报名", 7, 1, 3, 1);
        MessageTypeActivity part = category(2);
        String shown = shownText(list(part));
        assertTrue(shown, shown.contains("雇主已确认的内容") && shown.contains("状态3"));
        list(part).getChildAt(0).findViewById(R.id.ll_click_message).performClick();
        Intent order = next();
        assertEquals(MainActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("message", order.getStringExtra("whichPage"));
        assertEquals(3, order.getIntExtra("orderState", 0));

        MessageTypeActivity system = category(3);
        assertEquals("系统消息", text(system, R.id.tv_title));
        list(system).getChildAt(0).findViewById(R.id.ll_click_message).performClick();
        CommonRichTextActivity rich = startNext(CommonRichTextActivity.class);
        // A system message opens the rich-text page with its own content as the rich extra.
        assertEquals("平台公告的内容", rich.getIntent().getStringExtra("rich"));

        EmployerMessageActivity employer = start(new Intent(app, EmployerMessageActivity.class).putExtra("messageType", 2));
        RecyclerView employerList = (RecyclerView) employer.findViewById(R.id.recycle_employer_message);
        // The list's child count counts only the rows that have been laid out, so the row can be
        // clicked once this reaches 1.
        waitUntil("employer messages", () -> employerList.getChildCount() == 1);
        employerList.getChildAt(0).findViewById(R.id.ll_click_message).performClick();
        Intent signUps = next();
        assertEquals(HaveSignUserOrderActivity.class.getName(), signUps.getComponent().getClassName());
        assertEquals(7, signUps.getIntExtra("taskId", 0));
    }

    // X2 rule: ten messages a page, then no more
    @Test
    public void messagesComeTenAPage() {
        Map<String, Object> me = signedIn("13900000203", 0);
        // Twelve system messages give a page of ten, then two, and a third load-more finds nothing
        // and toasts.
        for (int i = 0; i < 12; i++) message(me, 1, 3, 3, "通知" + i, 0, 0, 0, 1);
        MessageTypeActivity system = category(3);
        assertEquals(10, rows(list(system)));
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) system.findViewById(R.id.smartLayout)).autoLoadmore();
        waitUntil("second page", () -> rows(list(system)) == 12);
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) system.findViewById(R.id.smartLayout)).autoLoadmore();
        waitUntil("no more", () -> "没有更多消息了！".equals(toast()));
    }

    // X3
    @Test
    public void deleteOneMessageThenClearTheCategory() {
        Map<String, Object> me = signedIn("13900000204", 0);
        // This message is a minute older, so it is listed second; deleting row 0 removes the newer
        // one and leaves this one.
        message(me, 1, 3, 3, "旧通知", 0, 0, 0, 1).put("createTime", System.currentTimeMillis() - 60000);
        message(me, 1, 3, 3, "新通知", 0, 0, 0, 1);
        // The part-work and employer-side messages sit outside this list, so the table holds 3
        // after the single delete and 2 after the clear.
        message(me, 1, 2, 2, "兼职消息", 1, 2, 2, 1);
        message(me, 2, 3, 3, "雇主的通知", 0, 0, 0, 1);
        MessageTypeActivity system = category(3);
        assertEquals(2, rows(list(system)));
        SwipeMenuLayout row = (SwipeMenuLayout) list(system).getChildAt(0);
        // computeScroll runs the opening swipe at once so the right menu can be clicked; its first
        // child is the delete action.
        row.smoothOpenRightMenu(0);
        row.computeScroll();
        ViewGroup menu = (ViewGroup) row.findViewById(com.yanzhenjie.recyclerview.swipe.R.id.swipe_right);
        menu.getChildAt(0).performClick();
        waitUntil("deleted", () -> "删除成功".equals(toast()) && rows(list(system)) == 1);
        assertEquals(3, table("messages").size());
        waitUntil("older one shown", () -> shownText(list(system)).contains("旧通知"));

        click(system, R.id.tv_message_clear);
        View confirm = popup();
        assertEquals("您确定要删除所有消息吗？", ((android.widget.TextView) confirm.findViewById(R.id.tv_title)).getText());
        // Cancelling the confirm popup must leave all three rows in the table.
        clickIn(confirm, R.id.tv_cancel);
        settle();
        assertEquals(3, table("messages").size());
        click(system, R.id.tv_message_clear);
        // btn_call_phone is the confirm button of the clear popup.
        clickIn(popup(), R.id.btn_call_phone);
        waitUntil("cleared", () -> "清空成功".equals(toast()));
        // The clear removes only the remaining system message of the worker side, leaving 2 rows.
        assertEquals(2, table("messages").size());
        waitUntil("empty", () -> system.findViewById(R.id.ll_no_data).getVisibility() == View.VISIBLE);
    }

    // X4
    @Test
    public void anInvitationOpensTheTaskOrIsDeclined() {
        Map<String, Object> me = signedIn("13900000205", 0);
        // An invitation has orderStatus 0 and messageStatus 2; that is what shows the accept
        // button, and orderId 5 becomes the task's taskId.
        message(me, 1, 2, 2, "雇主邀请您接单", 5, 0, 2, 2);
        MessageTypeActivity part = category(2);
        View invite = list(part).getChildAt(0).findViewById(R.id.tv_part_wait_receive_order);
        assertEquals(View.VISIBLE, invite.getVisibility());
        invite.performClick();
        View pop = popup();
        assertEquals("新订单提示", ((android.widget.TextView) pop.findViewById(R.id.tv_prompt_title)).getText());
        clickIn(pop, R.id.btn_confirm);
        Intent task = next();
        assertEquals(JZTaskDetailActivity.class.getName(), task.getComponent().getClassName());
        assertEquals(5, task.getIntExtra("taskId", 0));

        // The same invitation is opened again, and this time cancel declines it, which deletes the
        // message.
        list(part).getChildAt(0).findViewById(R.id.tv_part_wait_receive_order).performClick();
        clickIn(popup(), R.id.tv_cancel);
        waitUntil("declined", () -> "删除成功".equals(toast()));
        assertTrue(table("messages").isEmpty());
        // Either no rows or the empty view counts as an empty list.
        waitUntil("list empty", () -> rows(list(part)) == 0 || part.findViewById(R.id.ll_no_data).getVisibility() == View.VISIBLE);
    }
}
