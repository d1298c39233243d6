/*
 * Drives the employer's full-time job release form and its tag picker through Robolectric, then
 * reads the results back from the in-memory backend store. Each test sets up an employer with
 * employer() and opens a screen. It fills or taps views through the helpers inherited from
 * EmployerTest, then checks toasts, popups, result intents and the rows written to the store. The
 * publishing test needs the release config to load first, so it retries its first click until the
 * industry picker is requested. The tag tests size their waits from the seed's qzLabels count.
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
import com.valtabex.qq.haolinghuowork.employers.activities.EmployerMainActivity;
import com.valtabex.qq.haolinghuowork.employers.activities.QZSelectWorkTagActivity;
import com.valtabex.qq.haolinghuowork.employers.activities.QZTaskReleaseActivity;
import com.valtabex.qq.haolinghuowork.employers.activities.ReleaseSelectIndustryActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.PayCheckStandActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.SelectLocationActivity;

import org.junit.Test;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import backend.Backend;

/** E3 and E4: publishing a full-time job, and the employer's job tags. */
public class QzReleaseTest extends EmployerTest {
    /**
     * Expected toast texts, compared verbatim with toast(). The tag screen shows the first when it
     * is confirmed with nothing checked, and the second when the add-tag dialog is confirmed
     * empty.
     */
    private static final String PICK_A_TAG = "\u60a8\u8fd8\u6ca1\u6709\u9009\u62e9\u6807\u7b7e\uff01";
    private static final String TYPE_A_TAG = "\u8bf7\u5148\u8f93\u5165\u6807\u7b7e\uff01";

    /**
     * Opens a wheel popup through the given view and accepts it with the done button without
     * moving the wheel, so the form takes whatever row the wheel starts on.
     */
    private void wheel(Activity screen, int opener) {
        click(screen, opener);
        tap(popup(), R.id.tv_done);
    }

    /**
     * Returns the tag grid once its adapter holds exactly n cells. Callers pass the seed tag
     * count, or that count plus one after adding a tag, because the grid fills asynchronously and
     * an early read would see an old or missing adapter.
     */
    private GridView tags(QZSelectWorkTagActivity screen, int n) {
        GridView grid = (GridView) screen.findViewById(R.id.gv_qz_tag);
        waitUntil(n + " tags", () -> grid.getAdapter() != null && grid.getAdapter().getCount() == n);
        return grid;
    }

    /**
     * Walks the adapter positions and builds each cell afresh with a null convert view, matching
     * on the checkbox label. The returned view is that newly built cell, not a child on screen.
     * The test fails when no cell carries the name.
     */
    private View tag(GridView grid, String name) {
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            View cell = grid.getAdapter().getView(i, null, grid);
            if (name.equals(textOf(cell, R.id.cb_qz_tag))) return cell;
        }
        throw new AssertionError("no tag " + name);
    }

    /**
     * Counts the qzLabels array in the backend seed, or returns 0 when the seed has none; this is
     * how many tags the picker should list before the employer adds any.
     */
    private int seedTags() {
        return Backend.store().seed.has("qzLabels") ? Backend.store().seed.getAsJsonArray("qzLabels").size() : 0;
    }

    /** Needs api/fullTimeWork/config (area fulltime) for the pickers' lists. */
    @Test
    public void publishAFullTimeJobThenGoToTheCheckout() {
        Map<String, Object> boss = employer();
        EmployerMainActivity main = start(EmployerMainActivity.class);
        click(main, R.id.btn_quanzhi_release);
        QZTaskReleaseActivity screen = startNext(QZTaskReleaseActivity.class);
        // The click is retried until the screen has asked for the industry picker rather than done
        // once, because the release config arrives asynchronously.
        waitUntil("release config", () -> {
            click(screen, R.id.tv_select_work_type);
            return asked(screen, ReleaseSelectIndustryActivity.class);
        });
        pick(screen, ReleaseSelectIndustryActivity.class, picker -> {
            ListView skills = (ListView) picker.findViewById(R.id.gv_industry);
            waitUntil("the categories", () -> skills.getAdapter() != null && skills.getAdapter().getCount() > 0);
            // Takes the first category, then idles the main looper for 300 ms so the work queued
            // by the click runs before the picker is left.
            skills.getAdapter().getView(0, null, skills).findViewById(R.id.tv_classify_name).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        });
        type(screen, R.id.edt_input_work_name, "餐厅服务员");
        type(screen, R.id.edt_input_work_num, "3");
        type(screen, R.id.edt_input_company_name, "好零活餐饮");
        type(screen, R.id.edt_input_work_desc, "负责点餐传菜");
        type(screen, R.id.edt_input_detail_work_require, "身体健康，有餐饮服务经验者优先，能适应倒班");
        click(screen, R.id.tv_select_work_tag);
        pick(screen, QZSelectWorkTagActivity.class, picker -> {
            // Waits for every seed tag to be listed, then checks the first cell's box before
            // confirming, so one tag goes back to the form.
            GridView grid = tags(picker, seedTags());
            ((CheckBox) grid.getAdapter().getView(0, null, grid).findViewById(R.id.cb_qz_tag)).setChecked(true);
            click(picker, R.id.btn_confirm);
        });
        // Opening the experience wheel and cancelling it leaves experience unset, and the release
        // button then rejects the form with a toast. The wheels below accept their starting rows.
        click(screen, R.id.ll_work_experience);
        tap(popup(), R.id.tv_cancel);
        click(screen, R.id.btn_release);
        assertEquals("请选择经验要求！", toast());
        wheel(screen, R.id.ll_work_experience);
        wheel(screen, R.id.ll_education_background);
        wheel(screen, R.id.ll_work_salary_range);
        click(screen, R.id.tv_select_work_place);
        pick(screen, SelectLocationActivity.class, picker -> {
            // The address field is filled asynchronously, so the picker is confirmed only once it
            // holds text.
            waitUntil("the location", () -> text(picker, R.id.edt_address).length() > 0);
            click(picker, R.id.btn_confirm);
        });
        click(screen, R.id.tv_select_effective_time);
        // Picks the row at index 1 of the year column; the second pass below submits the same
        // picker without choosing.
        choose(column(popup(), "year"), 1);
        submitPicker();
        click(screen, R.id.tv_select_bonus);
        ((EditText) popup().findViewById(R.id.edt_input_many_day)).setText("30");
        ((EditText) popup().findViewById(R.id.edt_input_bonus_money)).setText("200");
        tap(popup(), R.id.tv_bonus_ok);
        assertEquals("入职满30天奖励200元", text(screen, R.id.tv_select_bonus));
        // The platform fee is read from the form rather than fixed, so the expected totals below
        // follow whatever the config sets.
        int fee = Integer.parseInt(text(screen, R.id.tv_platform_info_money));

        // The release goes through a chain of popups. The value typed into the reason field ends
        // up as the job's topDay of 2, and the confirm taps advance to the payment summary.
        click(screen, R.id.btn_release);
        tap(popup(), R.id.btn_confirm);
        ((EditText) popup().findViewById(R.id.edt_input_reason)).setText("2");
        tap(popup(), R.id.btn_confirm);
        tap(popup(), R.id.btn_confirm);
        View money = popup();
        // Expected total: the 2 typed above, plus the fee, plus 600, which equals the 3 positions
        // times the 200 bonus. With a fee of 10 the text would read 612.
        assertEquals("支付总费用：" + (2 + fee + 600) + "元", textOf(money, R.id.tv_task_pay_all_money));
        ((CheckBox) money.findViewById(R.id.cb_agree)).setChecked(true);
        tap(money, R.id.btn_pay);
        waitUntil("the checkout", () -> asked(screen, PayCheckStandActivity.class));
        // Tapping pay has already saved the job: one fullTasks row for this employer with status
        // 1, two top days, isTop set and a payPrice equal to the shown total.
        assertEquals(1, own("fullTasks", boss).size());
        Map<String, Object> job = own("fullTasks", boss).get(0);
        assertEquals("餐厅服务员", job.get("jobName"));
        assertEquals(1, num(job, "status"));
        assertEquals(2, num(job, "topDay"));
        assertEquals(1, num(job, "isTop"));
        assertEquals(2.0 + fee + 600, ((Number) job.get("payPrice")).doubleValue(), 0.001);
        // The checkout was started for a result, with type 3 and the new job's id.
        Intent pay = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(PayCheckStandActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(3, pay.getIntExtra("type", 0));
        assertEquals(job.get("id"), pay.getIntExtra("taskId", 0));

        // a validity of three days or less later charges no update days bought before
        click(screen, R.id.tv_select_effective_time);
        // Submitting the wheel without a choice gives the short validity. The flow then needs only
        // two confirms and no text entry, and the total drops the 2, leaving fee plus 600.
        submitPicker();
        click(screen, R.id.btn_release);
        tap(popup(), R.id.btn_confirm);
        tap(popup(), R.id.btn_confirm);
        assertEquals("支付总费用：" + (fee + 600) + "元", textOf(popup(), R.id.tv_task_pay_all_money));
    }

    @Test
    public void fullTimeFormChecks() {
        Map<String, Object> boss = employer();
        QZTaskReleaseActivity screen = start(QZTaskReleaseActivity.class);
        // An empty form is rejected on the job name first; once the name is typed, the work
        // category is the next check.
        click(screen, R.id.btn_release);
        assertEquals("请输入职位名称！", toast());
        type(screen, R.id.edt_input_work_name, "餐厅服务员");
        click(screen, R.id.btn_release);
        assertEquals("请选择职业类别！", toast());
        // A bonus with days but no amount is refused as soon as the bonus popup is confirmed,
        // before any release is tried.
        click(screen, R.id.tv_select_bonus);
        ((EditText) popup().findViewById(R.id.edt_input_many_day)).setText("30");
        tap(popup(), R.id.tv_bonus_ok);
        assertEquals("请输入奖励金额！", toast());
        // None of the rejected attempts stored a job for this employer.
        assertEquals(0, own("fullTasks", boss).size());
    }

    @Test
    public void tagChecksAndAddingATag() {
        Map<String, Object> boss = employer();
        QZSelectWorkTagActivity screen = start(QZSelectWorkTagActivity.class);
        // Confirming with no tag checked, and then confirming the add dialog with an empty field,
        // each only produce a toast.
        click(screen, R.id.btn_confirm);
        assertEquals(PICK_A_TAG, toast());
        click(screen, R.id.tv_add_tag);
        tap(popup(), R.id.btn_confirm);
        assertEquals(TYPE_A_TAG, toast());
        ((EditText) popup().findViewById(R.id.edt_input_tag)).setText("包接送");
        tap(popup(), R.id.btn_confirm);
        // Adding runs asynchronously, so the test waits for the success toast before reading
        // fullLabels, which must then hold one row with the typed name and this employer's id.
        waitUntil("added", () -> "添加标签成功！".equals(toast()));
        List<Map<String, Object>> labels = Backend.store().table("fullLabels");
        assertEquals(1, labels.size());
        assertEquals("包接送", labels.get(0).get("name"));
        assertEquals(boss.get("id"), labels.get(0).get("userId"));
    }

    /** Needs api/fullTimeWork/config (area fulltime), which lists the seed tags and the employer's own. */
    @Test
    public void pickAndDeleteOwnTags() {
        employer();
        QZSelectWorkTagActivity screen = start(QZSelectWorkTagActivity.class);
        // At first only the seed tags are listed. After the add, the grid is polled until it holds
        // one more cell.
        GridView grid = tags(screen, seedTags());
        click(screen, R.id.tv_add_tag);
        ((EditText) popup().findViewById(R.id.edt_input_tag)).setText("包接送");
        tap(popup(), R.id.btn_confirm);
        grid = tags(screen, seedTags() + 1);
        // Checking the employer's own tag shows its delete icon. Confirming then returns the
        // checked name in the tags extra with result code 33.
        View own = tag(grid, "包接送");
        ((CheckBox) own.findViewById(R.id.cb_qz_tag)).setChecked(true);
        assertTrue(visible(own, R.id.iv_delete_tag));
        click(screen, R.id.btn_confirm);
        assertEquals("包接送", shadowOf(screen).getResultIntent().getStringExtra("tags"));
        assertEquals(33, shadowOf(screen).getResultCode());

        // Deleting through the cell returned above and confirming the dialog empties fullLabels.
        // The grid goes back to the seed count, and a seed tag can then be picked and returned the
        // same way.
        tap(own, R.id.iv_delete_tag);
        tap(popup(), R.id.btn_confirm);
        waitUntil("deleted", () -> Backend.store().table("fullLabels").isEmpty());
        ((CheckBox) tag(tags(screen, seedTags()), "包吃").findViewById(R.id.cb_qz_tag)).setChecked(true);
        click(screen, R.id.btn_confirm);
        assertEquals("包吃", shadowOf(screen).getResultIntent().getStringExtra("tags"));
    }
}
