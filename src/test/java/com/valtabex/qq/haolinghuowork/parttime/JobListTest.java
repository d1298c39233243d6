/*
 * Checks the part-time job lists, keyword search and the home page's shortcut entries under
 * Robolectric, against records seeded through PartTimeTest's employer and task helpers and the
 * backend's seed data. List cases start JZTaskListActivity with a type extra and wait for the
 * adapter's row count. They then drive sort tabs, filter popups and row taps, reading rows through
 * inRow and rowText. Shortcut cases click on MainActivity and check each started intent with
 * assertOpened, which takes Robolectric's started activities off their queue in order. The static
 * ConstantInfo fields set here are put back by the base class before each test.
 */
package com.valtabex.qq.haolinghuowork.parttime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.valtabex.qq.haolinghuowork.MainActivity;
import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.constants.ConstantInfo;
import com.valtabex.qq.haolinghuowork.constants.MyApplication;
import com.valtabex.qq.haolinghuowork.ui.activities.JZTaskDetailActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.JZTaskListActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.LaborMarketActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.LocalTeamActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.QZTaskListActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.WorkSearchActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.plugins.RxJavaPlugins;

/** J1 browse and filter part-time jobs, J2 search by keyword, S8 the home page's prefecture shortcuts. */
public class JobListTest extends PartTimeTest {

    /**
     * Goes through inRow, so the list is laid out and the row found before its text is read; the
     * view must be a TextView or the cast fails.
     */
    static String rowText(RecyclerView rv, int position, int id) {
        return ((TextView) inRow(rv, position, id)).getText().toString();
    }

    @Test
    public void browseAndFilterPartTimeJobs() {
        Map<String, Object> e = employer("13700000001", "江汉餐饮");
        task(e, 1, "早市帮厨", "jobSex", "男");
        task(e, 1, "夜市帮厨", "jobSex", "女", "latitude", "30.6500", "longitude", "114.2000");
        task(e, 3, "展会发单", "workHour", 5);
        // Places the device about 116 m from the tasks' default coordinates (30.5940, 114.3060),
        // which the first row shows as 0.1km.
        ConstantInfo.lat = 30.593099;
        ConstantInfo.lng = 114.305393;
        // PrefectureAdapter's 日结 entry opens the list with type 1; "最近" is the default sort
        JZTaskListActivity a = start(new Intent(app, JZTaskListActivity.class).putExtra("type", 1));
        RecyclerView rv = list(a, R.id.rv_jz_view);
        // The rows arrive after the screen starts, so the count is waited for rather than read
        // once.
        waitUntil("the day jobs", () -> rows(rv) == 3);
        assertEquals("早市帮厨", rowText(rv, 0, R.id.task_title_num_sex));
        assertEquals("0.1km", rowText(rv, 0, R.id.task_work_distance));
        // The default salary of 100 on a partType 1 job is shown per day.
        assertEquals("100元/天", rowText(rv, 0, R.id.task_price));

        click(a, R.id.rb_most_new);
        // Newest first must put 夜市帮厨, inserted after 早市帮厨, on top.
        waitUntil("newest first", () -> rows(rv) == 3 && "夜市帮厨".equals(rowText(rv, 0, R.id.task_title_num_sex)));

        click(a, R.id.tv_filter);
        click(a, R.id.tv_filter);
        // The second tap comes too soon after the first and only toasts.
        assertEquals("请不要过快点击！", toast());
        // The filter popup opens after a pause, so delayed main-looper work runs before its
        // buttons are looked up.
        later(200);
        clickInPopup(R.id.rb_girl);
        clickInPopup(R.id.btn_confirm_filter);
        // Choosing 女 drops 早市帮厨, whose jobSex is 男.
        waitUntil("only jobs open to women", () -> rows(rv) == 2);
        assertEquals("夜市帮厨", rowText(rv, 0, R.id.task_title_num_sex));

        click(a, R.id.rb_jz_hour);
        // The hourly tab lists the partType 3 job: its salary shows per hour and its workHour of 5
        // ends the time line as " 5小时".
        waitUntil("the hourly jobs", () -> rows(rv) == 2 && "展会发单".equals(rowText(rv, 0, R.id.task_title_num_sex)));
        assertEquals("100元/小时", rowText(rv, 0, R.id.task_price));
        assertTrue(rowText(rv, 0, R.id.tv_work_time).endsWith(" 5小时"));

        clickInRow(rv, 0, R.id.rl_click_detail);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(JZTaskDetailActivity.class.getName(), next.getComponent().getClassName());
        // 展会发单 was inserted last, so the last partTasks record's id must be the taskId the detail
        // intent carries.
        assertEquals(num(table("partTasks").get(table("partTasks").size() - 1).get("id")), next.getIntExtra("taskId", 0));
    }

    /** The trade list comes from api/partTimeWork/config (the employer area's route). */
    @Test
    public void filterByTrade() {
        Map<String, Object> e = employer("13700000001", "江汉餐饮");
        task(e, 2, "周末促销员", "partJobTypeId", 2);
        task(e, 2, "周末服务员", "partJobTypeId", 1);
        JZTaskListActivity a = start(new Intent(app, JZTaskListActivity.class).putExtra("type", 2));
        RecyclerView rv = list(a, R.id.rv_jz_view);
        waitUntil("the week jobs", () -> rows(rv) == 3);
        click(a, R.id.cb_worker_type);
        RecyclerView trades = inPopup(R.id.rv_area_select);
        int promo = -1;
        // Finds the row reading 促销; promo stays -1 when none does, and the check below also fails
        // when it is row 0.
        for (int i = 0; i < rows(trades); i++) {
            if ("促销".equals(((TextView) inRow(trades, i, R.id.tv_category_name)).getText().toString())) promo = i;
        }
        assertTrue("no 促销 in the trade list", promo > 0);
        clickInRow(trades, promo, R.id.rl_click_category);
        // 周末促销员 carries partJobTypeId 2, which the test expects to be the 促销 trade.
        waitUntil("only sales jobs", () -> rows(rv) == 2 && "周末促销员".equals(rowText(rv, 0, R.id.task_title_num_sex)));
        // The trade box takes the chosen trade's name as its label.
        assertEquals("促销", text(a, R.id.cb_worker_type));
    }

    /** The districts come from api/area/getCity and its seed "cities" (SCHEMA 7; area A's route). */
    @Test
    public void filterByArea() {
        JsonArray regions = null;
        // If no seed city is named 武汉市, regions stays null and the next line throws.
        for (JsonElement c : db().seed.getAsJsonArray("cities")) {
            if ("武汉市".equals(c.getAsJsonObject().get("name").getAsString())) regions = c.getAsJsonObject().getAsJsonArray("children");
        }
        // The last district and its last street are used, and the same indexes pick their rows in
        // the popups, so the popups must list them in the seed's order.
        int r = regions.size() - 1;
        JsonArray streets = regions.get(r).getAsJsonObject().getAsJsonArray("children");
        String region = regions.get(r).getAsJsonObject().get("name").getAsString();
        String street = streets.get(streets.size() - 1).getAsJsonObject().get("name").getAsString();
        Map<String, Object> e = employer("13700000001", "江汉餐饮");
        task(e, 1, "街道里的活", "region", region, "street", street);
        task(e, 1, "别处的活", "region", "别的区", "street", "别的街道");
        // Set before the screen starts; the base class resets it to empty for every test.
        ConstantInfo.mCity = "武汉市";
        JZTaskListActivity a = start(new Intent(app, JZTaskListActivity.class).putExtra("type", 1));
        RecyclerView rv = list(a, R.id.rv_jz_view);
        waitUntil("the day jobs of the city", () -> rows(rv) == 3);
        click(a, R.id.cb_area_select);
        RecyclerView districts = inPopup(R.id.rv_area_select);
        clickInRow(districts, r, R.id.tv_city_name);
        RecyclerView streetList = inPopup(R.id.rv_area_street_select);
        clickInRow(streetList, streets.size() - 1, R.id.rl_street);
        // The expected count comes from the table itself, so day jobs already in that street count
        // too, not just the one added here.
        long there = table("partTasks").stream().filter(t -> num(t.get("partType")) == 1 && region.equals(t.get("region"))
                && street.equals(t.get("street"))).count();
        waitUntil("the jobs in the street", () -> rows(rv) == there && "街道里的活".equals(rowText(rv, 0, R.id.task_title_num_sex)));
        assertEquals(street, text(a, R.id.cb_area_select));
    }

    @Test
    public void searchJobsByKeyword() {
        Map<String, Object> e = employer("13700000001", "江汉餐饮");
        task(e, 1, "酒楼传菜员");
        task(e, 4, "会展搬运工");
        // Inserted straight into fullTasks so 酒楼 also has a full-time match next to 酒楼传菜员.
        db().insert("fullTasks", backend.Store.record("userId", e.get("id"), "jobName", "酒楼大厨", "salary", "8000-12000",
                "city", "武汉市", "status", 2, "images", "", "workYear", "3-5年", "eduLevel", "不限", "effectiveDate", "2030-01-01",
                "settlementType", 1, "reward", 0, "createTime", System.currentTimeMillis()));
        // Seeds the search history kept in shared preferences under recordStr, which the screen
        // lists in its record area.
        MyApplication.getSharedreferences().edit().putString("recordStr", "保安").commit();
        // FirstPageFragment's search box opens it with no type: part-time and full-time together
        WorkSearchActivity a = start(WorkSearchActivity.class);
        View hot = a.findViewById(R.id.hot_search_label);
        waitUntil("the hot words", () -> shownText(hot).contains("传单派发"));
        assertTrue(shownText(a.findViewById(R.id.hot_search_record)).contains("保安"));

        EditText box = (EditText) a.findViewById(R.id.edt_input_content);
        // Searching from the keyboard with an empty box only toasts.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请先输入您想搜索的职位！", toast());

        box.setText("酒楼");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView rv = list(a, R.id.rv_jz_search_view);
        waitUntil("the matches", () -> rows(rv) == 2);
        String found = allText(rv);
        // The message shows the list's text if the mix of matches is wrong; 会展搬运工 must not match
        // 酒楼.
        assertTrue(found, found.contains("酒楼传菜员") && found.contains("酒楼大厨") && !found.contains("会展搬运工"));

        // Tapping a hot word searches with it.
        clickText(hot, "搬运");
        waitUntil("the hot word's matches", () -> rows(rv) == 2 && allText(rv).contains("会展搬运工"));

        click(a, R.id.tv_clear_record);
        // Clearing history asks first; only the dialog's positive button empties the record area.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_common_dialog_positive).performClick();
        assertEquals("", shownText(a.findViewById(R.id.hot_search_record)));
        box.setText("传菜");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        click(a, R.id.tv_cancel_search);
        // After the clear, only the next search is stored, and cancelling finishes the screen.
        assertEquals("传菜", MyApplication.getSharedreferences().getString("recordStr", ""));
        assertTrue(a.isFinishing());
    }

    @Test
    public void searchWithoutHotWords() {
        List<Throwable> errors = new ArrayList<>();
        // Errors RxJava cannot deliver go to this list instead of the default handler, so the test
        // can require that none occur; the finally block restores the default for other tests.
        RxJavaPlugins.setErrorHandler(errors::add);
        try {
            task(employer("13700000001", "江汉餐饮"), 1, "酒楼传菜员");
            // Replaces the seed's hot words with an empty array before the screen asks for them.
            db().seed.getAsJsonObject("partTime").add("hotWords", new JsonArray());
            WorkSearchActivity a = start(WorkSearchActivity.class);
            EditText box = (EditText) a.findViewById(R.id.edt_input_content);
            box.setText("传菜");
            box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            RecyclerView rv = list(a, R.id.rv_jz_search_view);
            waitUntil("the match", () -> rows(rv) == 1 && allText(rv).contains("酒楼传菜员"));
            assertEquals("", shownText(a.findViewById(R.id.hot_search_label)));
            // An empty hot-word list must not raise any undeliverable Rx error.
            assertEquals(new ArrayList<>(), errors);
        } finally {
            RxJavaPlugins.reset();
        }
    }

    @Test
    public void prefectureShortcutsOpenTheirLists() {
        MainActivity main = start(MainActivity.class);
        RecyclerView cards = list(main, R.id.recycle_jianzhi_area);
        // The four prefecture cards open the list with types 1 to 4, in card order.
        for (int i = 0; i < 4; i++) {
            clickInRow(cards, i, R.id.ll_part_back);
            // Each check takes the intent started by the click just before it, so clicks and
            // checks must alternate.
            assertOpened(JZTaskListActivity.class, "type", i + 1);
        }
        RecyclerView areas = list(main, R.id.area_recycle);
        // Row 1 of the area list holds four entries that map to the same types 1 to 4.
        int[] entries = {R.id.ll_rijie, R.id.ll_zhoujie, R.id.ll_xiaoshigong, R.id.ll_zidingyi};
        for (int i = 0; i < entries.length; i++) {
            clickInRow(areas, 1, entries[i]);
            assertOpened(JZTaskListActivity.class, "type", i + 1);
        }
        clickInRow(areas, 4, R.id.rl_labor_order);
        assertOpened(LaborMarketActivity.class, "type", 1);
        clickInRow(areas, 4, R.id.rl_labor_people);
        assertOpened(LaborMarketActivity.class, "type", 2);
        click(main, R.id.ll_jianzhi);
        // The 兼职 entry opens the list with type 0.
        assertOpened(JZTaskListActivity.class, "type", 0);

        // The reward entry switches MainActivity to its near-task tab instead of starting a
        // screen, and must leave isOnlyNear false.
        clickInRow(areas, 3, R.id.rl_reward);
        waitUntil("the reward tab", () -> ((android.widget.RadioButton) main.findViewById(R.id.rb_near_task)).isChecked());
        assertFalse(ConstantInfo.isOnlyNear);
    }

    /** The full-time categories and team types come from api/config/index (the start area's route and seed). */
    @Test
    public void prefectureCategoriesFromHomeConfig() {
        MainActivity main = start(MainActivity.class);
        RecyclerView areas = list(main, R.id.area_recycle);
        // The grid fills only once the home config arrives, so the row is looked up again on every
        // check.
        waitUntil("the home config", () -> {
            android.widget.GridView grid = (android.widget.GridView) inRow(areas, 0, R.id.gv_qz_list);
            return grid.getAdapter() != null && grid.getAdapter().getCount() > 0;
        });
        android.widget.GridView grid = (android.widget.GridView) inRow(areas, 0, R.id.gv_qz_list);
        // Asks the adapter for position 1's view and clicks it directly, without needing the grid
        // to be laid out.
        grid.getAdapter().getView(1, null, grid).findViewById(R.id.ll_qz_classify).performClick();
        JsonElement fullType = db().seed.getAsJsonArray("fullTypes").get(1);
        // Position 1 must carry the id of the second entry in the seed's fullTypes.
        assertOpened(QZTaskListActivity.class, "classifyId", fullType.getAsJsonObject().get("id").getAsInt());
        clickInRow(areas, 2, R.id.rl_team_two);
        JsonElement teamType = db().seed.getAsJsonArray("teamTypes").get(1);
        // Likewise the second team entry maps to the second seed team type.
        assertOpened(LocalTeamActivity.class, "classifyId", teamType.getAsJsonObject().get("id").getAsInt());
    }

    /**
     * Takes the next started activity off the queue and checks its class and int extra; a missing
     * extra reads as -1, and if nothing was started next is null and the test throws.
     */
    void assertOpened(Class<?> screen, String extra, int value) {
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        assertEquals(value, next.getIntExtra(extra, -1));
    }

    /**
     * Fails with "no " plus the text when no view shows it; the main looper is idled after the
     * click so work the click posts runs before the test goes on.
     */
    static void clickText(View root, String text) {
        View v = find(root, text);
        assertTrue("no " + text, v != null);
        v.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first from root, returns the first TextView whose text equals the given text;
     * contentEquals compares characters, so styled text still matches, and null means no match.
     */
    static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }
}
