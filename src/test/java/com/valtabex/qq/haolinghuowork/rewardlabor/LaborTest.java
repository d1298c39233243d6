/*
 * Drives the labor market screens under Robolectric against an in-memory backend. Each test seeds
 * store rows through laborer, laborTask or the inherited user helper, starts an activity and waits
 * for the list to fill. It then works filters, detail pages and the profile form, and checks
 * toasts, shown text and the stored records. The filter helper taps the given panel choices,
 * confirms and moves the clock two seconds. ConstantInfo fields are static, so a value set in one
 * step is still there for the later steps of the same test.
 */
package com.valtabex.qq.haolinghuowork.rewardlabor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;

import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.constants.ConstantInfo;
import com.valtabex.qq.haolinghuowork.ui.activities.LaborMarketActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.LaborPersonInfoDetailActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.LaborSetActivity;

import org.junit.Test;

import java.util.Map;

import backend.Backend;
import backend.Store;

/** Labor market: the online laborers (L1), labor orders (L2), a laborer's detail (L3), my labor profile (L4). */
public class LaborTest extends RewardLaborTest {

    @Test
    public void findLaborersOnline() {
        // The arguments after the name are sex, age, authType, skill ids, area and the isCraftsman
        // flag. The opening list should hold only the first two laborers. The third has skill id
        // 21, which shows only after the second trade is picked below. The fourth is in another
        // city.
        laborer("13600000001", "张木工", 1, 30, 2, "11", "武汉市江岸区", 1);
        laborer("13600000002", "王瓦工", 2, 50, 1, "12", "武汉市江汉区", 0);
        laborer("13600000003", "李搬运", 1, 28, 2, "21", "武汉市江岸区", 0);
        laborer("13600000004", "北京木工", 1, 40, 2, "11", "北京市朝阳区", 1);
        LaborMarketActivity market = start(LaborMarketActivity.class);
        View list = market.findViewById(R.id.rv_labor_people);
        waitUntil("the laborers", () -> rows(list).contains("张木工") && rows(list).contains("王瓦工"));
        assertFalse(rows(list).contains("李搬运"));
        assertFalse(rows(list).contains("北京木工"));
        assertTrue(rows(list).contains("男 丨 30岁"));
        // Settling first lets every pending load finish, so a list filled twice would count more
        // than two items here.
        settle();
        assertEquals("each laborer once", 2, ((RecyclerView) list).getAdapter().getItemCount());

        filter(market, R.id.rb_no_certificate);
        waitUntil("the uncertified only", () -> !rows(list).contains("张木工") && rows(list).contains("王瓦工"));
        // This holder now carries the uncertified laborer's row, the only one left after the
        // filter. It is bound again after the list changes to the certified master.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = ((RecyclerView) list).getAdapter();
        RecyclerView.ViewHolder reused = adapter.createViewHolder((RecyclerView) list, 0);
        adapter.bindViewHolder(reused, 0);
        // One panel pass sets the certificate choice back to unlimited and turns the master choice
        // on. Only the laborer seeded with isCraftsman 1 in this city should remain.
        filter(market, R.id.rb_unlimited, R.id.rb_have_old_teacher);
        waitUntil("the masters only", () -> rows(list).contains("张木工") && !rows(list).contains("王瓦工"));
        // reused for the certified master, the uncertified tiler's row shows the label again
        adapter.bindViewHolder(reused, 0);
        assertTrue(shownText(reused.itemView).contains("张木工"));
        assertEquals(View.VISIBLE, reused.itemView.findViewById(R.id.tv_people_certification).getVisibility());
        filter(market, R.id.rb_unlimited_old_teacher);

        ((android.widget.CheckBox) market.findViewById(R.id.cb_worker_type)).setChecked(true);
        View skills = popup().findViewById(R.id.rv_area_select);
        row(skills, "瓦工").findViewById(R.id.rl_click_category).performClick();
        waitUntil("the tilers only", () -> !rows(list).contains("张木工") && rows(list).contains("王瓦工"));

        // The trade cell is built straight from the adapter with no convertView, so the click
        // works only through a listener set in getView. The second trade should bring in the
        // skill-21 laborer and drop the tiler.
        GridView trades = (GridView) market.findViewById(R.id.gv_labor_classify);
        trades.getAdapter().getView(1, null, trades).findViewById(R.id.ll_industry).performClick();
        waitUntil("the movers", () -> rows(list).contains("李搬运") && !rows(list).contains("王瓦工"));

        // There is no clock advance between these two taps, so the second one is expected to raise
        // the quick-tap toast.
        click(market, R.id.tv_filter);
        click(market, R.id.tv_filter);
        assertEquals("请不要过快点击！", toast());
    }

    @Test
    public void browseLaborOrders() {
        // Only the first task has partType 5 and the current city, so it alone should be listed.
        // The worker's balance of 5.0 is the state in which a later grab offers a top-up.
        Map<String, Object> boss = user("13600000010", "赵老板", 3);
        laborTask(boss, "工地木工", 5, "武汉市");
        laborTask(boss, "商场促销", 1, "武汉市");
        laborTask(boss, "北京木工活", 5, "北京市");
        user("13600000011", "钱师傅", 2).put("availableBalances", 5.0);
        signIn("13600000011", "123456");
        LaborMarketActivity market = start(new Intent(app, LaborMarketActivity.class).putExtra("type", 1));
        View list = market.findViewById(R.id.rv_labor_order);
        waitUntil("the labor orders", () -> rows(list).contains("工地木工"));
        assertFalse(rows(list).contains("商场促销"));
        assertFalse(rows(list).contains("北京木工活"));
        settle();
        // This counts how often the title occurs. Splitting with limit -1 keeps trailing empty
        // pieces, so the number of pieces minus one is the count. For example, text ending in the
        // title splits into two pieces, which gives 1.
        assertEquals("each order once", 1, rows(list).split("工地木工", -1).length - 1);

        // The signed-in worker has no labor profile yet. The first grab should therefore be
        // refused and the set-up screen should open.
        row(list, "工地木工").findViewById(R.id.tv_rob_order).performClick();
        assertEquals("请先去设置您的劳务信息吧！", toast());
        startNext(LaborSetActivity.class);
        // The value 2 is what a saved set-up leaves, as setUpMyLaborProfile checks, so the second
        // grab gets past the profile check.
        ConstantInfo.laborMarketType = 2;
        row(list, "工地木工").findViewById(R.id.tv_rob_order).performClick();
        assertTrue(find(popup(), "去充值") != null || popup().findViewById(R.id.btn_top_up) != null);
    }

    @Test
    public void viewLaborer() {
        Map<String, Object> worker = laborer("13600000020", "孙电工", 1, 35, 2, "11,13", "武汉市江岸区", 1);
        // Index 0 is this laborer's profile because it is the only one seeded. Its two
        // comma-separated image entries should become two picture cells.
        Map<String, Object> p = Backend.store().table("laborProfiles").get(0);
        p.put("images", "http://127.0.0.1:18765/files/a.png,http://127.0.0.1:18765/files/b.png");
        p.put("certificate", "电工证");
        Map<String, Object> boss = user("13600000021", "周老板", 3);
        // This type 2 comment is aimed at the worker, so it should appear in the evaluation list.
        Backend.store().insert("comments", Store.record("userId", boss.get("id"), "type", 2, "targetUserId", worker.get("id"),
                "orderId", 1, "content", "干活利索", "star", 5, "createTime", System.currentTimeMillis()));
        // This single partOrders row with status 5 is where the order count of 1 is expected to
        // come from.
        Backend.store().insert("partOrders", Store.record("userId", worker.get("id"), "status", 5));
        LaborMarketActivity market = start(LaborMarketActivity.class);
        View list = market.findViewById(R.id.rv_labor_people);
        waitUntil("the laborers", () -> rows(list).contains("孙电工"));
        row(list, "孙电工").findViewById(R.id.rl_labor_worker).performClick();
        LaborPersonInfoDetailActivity detail = startNext(LaborPersonInfoDetailActivity.class);
        waitUntil("the laborer", () -> "姓名：孙电工".equals(text(detail, R.id.tv_worker_name)));
        assertEquals("工种：木工 水电工", text(detail, R.id.tv_worker_tag));
        assertEquals("已实名认证", text(detail, R.id.tv_real_name));
        assertEquals("年龄：35岁", text(detail, R.id.tv_worker_sex_age));
        assertEquals("1", text(detail, R.id.tv_order_num));
        assertEquals("电工证", text(detail, R.id.tv_skills_books));
        assertEquals(2, ((GridView) detail.findViewById(R.id.mgv_labor_people_pic)).getAdapter().getCount());
        assertTrue(rows(detail.findViewById(R.id.rv_labor_people_evaluation)).contains("干活利索"));
        // The permission is granted before the call button is pressed, so the started intent
        // carries a tel: URI built from the worker's mobile.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        click(detail, R.id.tv_call_labor);
        assertEquals("tel:13600000020", shadowOf(app).getNextStartedActivity().getDataString());
        // The market row is still behind the detail page, and its own phone button should start an
        // ACTION_CALL intent.
        row(list, "孙电工").findViewById(R.id.ll_call_phone).performClick();
        assertEquals(Intent.ACTION_CALL, shadowOf(app).getNextStartedActivity().getAction());
    }

    @Test
    public void setUpMyLaborProfile() {
        Map<String, Object> me = user("13600000030", "吴师傅", 2);
        signIn("13600000030", "123456");
        LaborSetActivity form = start(LaborSetActivity.class);
        // A save is tried after each field is filled, which shows the checks run in order: skills,
        // then service area, then introduction.
        click(form, R.id.tv_save);
        assertEquals("请选择技能标签！", toast());
        tap(form.findViewById(R.id.labels_skill), "木工");
        tap(form.findViewById(R.id.labels_certificate), "电工证");
        click(form, R.id.tv_save);
        assertEquals("请输入您的服务区域！", toast());
        type(form, R.id.edt_input_service_area, "武汉市江岸区");
        click(form, R.id.tv_save);
        assertEquals("请输入您的自我介绍！", toast());
        type(form, R.id.edt_input_self_comment, "十年木工");
        click(form, R.id.tv_save);
        waitUntil("saved", () -> "劳务信息设置成功".equals(toast()));
        // A successful save sets result code 120 and writes laborMarketType both to ConstantInfo
        // and to the user record. The skill picked by its name is stored as id 11.
        assertEquals(120, shadowOf(form).getResultCode());
        assertEquals(2, ConstantInfo.laborMarketType);
        assertEquals(2, me.get("laborMarketType"));
        Map<String, Object> p = Backend.store().table("laborProfiles").get(0);
        assertEquals("11", p.get("industryTypeSkillIds"));
        assertEquals("电工证", p.get("certificate"));

        // A second form should load the saved profile. Saving it again must keep the skill ids,
        // even though no skill was tapped, and must add no second row.
        LaborSetActivity again = start(LaborSetActivity.class);
        waitUntil("my profile", () -> "武汉市江岸区".equals(text(again, R.id.edt_input_service_area)));
        assertEquals("十年木工", text(again, R.id.edt_input_self_comment));
        type(again, R.id.edt_input_self_comment, "十五年木工");
        click(again, R.id.tv_save);
        // The wait reads the map taken from the table earlier, so it passes only if the save
        // changes that record in place.
        waitUntil("saved again", () -> "十五年木工".equals(p.get("introduce")));
        assertEquals("11", p.get("industryTypeSkillIds"));
        assertEquals(1, Backend.store().table("laborProfiles").size());
    }

    /** Checks these choices in the filter panel and confirms it. */
    private void filter(LaborMarketActivity market, int... choices) {
        click(market, R.id.tv_filter);
        View panel = popup();
        for (int id : choices) panel.findViewById(id).performClick();
        panel.findViewById(R.id.btn_confirm_filter).performClick();
        // Settling lets the filtered load finish. The two-second clock advance keeps the next tap
        // on the filter button clear of the quick-tap refusal.
        settle();
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(2));
    }

    /** A user with a labor profile, as labor set-up leaves them. */
    private static Map<String, Object> laborer(String mobile, String name, int sex, int age, int authType, String skills,
                                               String area, int master) {
        Map<String, Object> u = user(mobile, name, authType);
        u.put("sex", sex);
        u.put("age", age);
        // laborMarketType 2 on the user is the mark that a saved set-up leaves.
        u.put("laborMarketType", 2);
        Backend.store().insert("laborProfiles", Store.record("userId", u.get("id"), "industryTypeSkillIds", skills,
                "serviceArea", area, "introduce", name + "的介绍", "certificate", "", "images", "", "isCraftsman", master,
                "createTime", System.currentTimeMillis()));
        return u;
    }

    /** A paid task of this employer (partType 5 = labor), as task release and payment leave it. */
    private static void laborTask(Map<String, Object> boss, String job, int partType, String city) {
        // Only partType and city vary between callers, and the order list is expected to filter on
        // both.
        long now = System.currentTimeMillis();
        Backend.store().insert("partTasks", Store.record("userId", boss.get("id"), "companyName", "赵氏建筑", "images", "",
                "partType", partType, "partJobTypeId", 1, "industryTypeSkillId", 11, "jobName", job, "jobSex", "不限",
                "salary", 300, "isAgeHeight", 0, "height", "", "age", "", "platformFee", 5.0, "userName", "赵老板",
                "userPhone", "13600000010", "workAddress", "江岸区工地", "province", "湖北省", "city", city,
                "region", "江岸区", "street", "沿江大道", "latitude", String.valueOf(LAT), "longitude", String.valueOf(LNG),
                "welfare", "包午餐", "description", job + "的说明", "mortgageDay", 0, "settlementType", 1,
                "startDate", "2030-01-01", "endDate", "2030-01-03", "requireNum", 3, "earnestMoney", 0.0, "carFee", 0,
                "reward", 0, "status", 2, "payPrice", 2705.0, "hourlyType", 1, "browseNum", 0,
                "startDateStamp", 1893456000000L, "createTime", now));
    }
}
