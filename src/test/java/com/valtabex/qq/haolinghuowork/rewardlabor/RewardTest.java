/*
 * Robolectric tests that drive the reward screens against the in-memory backend store. Each test
 * seeds users, rewards and orders through the shared helpers and the order helper, signs in, opens
 * a screen, taps views, and then checks both the shown text and the records the app wrote. The
 * tests treat the maps returned by reward and order as the live records: they change a field such
 * as status after inserting it and expect the screens to see the change, and they read fields back
 * after the app has updated them. From these tests, reward status runs 1 unpaid, 2 paid, 3 taken,
 * 4 finished, and order status runs 3 waiting for sign-in, 4 signed in, 5 sign-in confirmed, 6
 * signed out, 7 settled.
 */
package com.valtabex.qq.haolinghuowork.rewardlabor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.valtabex.qq.haolinghuowork.MainActivity;
import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.ui.activities.LoginActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.MapPathDetailActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.MoreTeamIndustryActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.MyReceivedRewardActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.MyReleasedRewardActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.MyRewardRecordActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.RewardOrderDetailActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.RewardTaskDetailActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.PayCheckStandActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.PersonalCertificationActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.ReleaseRewardTaskActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.SelectLocationActivity;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.MultiPointItem;
import com.amap.api.maps.model.MultiPointOverlay;

import cn.qqtheme.framework.widget.WheelView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.Backend;
import backend.Store;

/** Reward tasks: the nearby map and list (R1), the special agents (R2). */
public class RewardTest extends RewardLaborTest {

    /**
     * Seeds five rewards and expects only the two that are paid, in Wuhan and still within their
     * lifetime to show, then checks category filtering and both sort orders.
     */
    @Test
    public void browseNearbyRewards() {
        Map<String, Object> owner = user("13700000001", "王先生", 2);
        // This reward is one minute older than 排队挂号 but nearer (0.001 against 0.02 degrees of
        // latitude), so newest-first puts it second and nearest-first puts it first; the two
        // orders therefore disagree and each sort is really tested.
        reward(owner, "代买药品", 1, LAT + 0.001, "武汉市").put("createTime", System.currentTimeMillis() - 60000);
        reward(owner, "排队挂号", 3, LAT + 0.02, "武汉市");
        // Its city differs from the device city set in placeDevice, so the city filter must drop
        // it.
        reward(owner, "北京的悬赏", 1, LAT, "北京市");
        // Status 1 means not yet paid, so this reward must stay hidden.
        reward(owner, "未支付的悬赏", 1, LAT, "武汉市").put("status", 1);
        // A lifetime of one minute that began two minutes ago ended a minute ago, so this reward
        // must be left out as expired.
        Map<String, Object> expired = reward(owner, "过期的悬赏", 1, LAT, "武汉市");
        expired.put("existMinute", 1);
        expired.put("paidTime", System.currentTimeMillis() - 120000);
        MainActivity main = start(MainActivity.class);
        click(main, R.id.rb_near_task);
        // The map tab shows the nearest reward as a card in a popup, so the test waits for that
        // popup to exist and show the title.
        waitUntil("the nearest reward's card", () -> shadowOf(app).getLatestPopupWindow() != null
                && find(popup(), "代买药品") != null);
        // The salary of 20.0 is shown as "20元".
        assertTrue(shownText(popup()).contains("20元"));

        // After this click the test reads the rows of rv_reward_order instead of the map card.
        click(main, R.id.tv_order_change);
        View list = main.findViewById(R.id.rv_reward_order);
        waitUntil("the list", () -> rows(list).contains("排队挂号"));
        assertTrue(rows(list).contains("代买药品"));
        assertFalse(rows(list).contains("北京的悬赏"));
        assertFalse(rows(list).contains("未支付的悬赏"));
        assertFalse(rows(list).contains("过期的悬赏"));

        // The category 排队代办 keeps only 排队挂号, the one reward seeded with category 3.
        tap(main.findViewById(R.id.rv_near_classify), "排队代办");
        waitUntil("the category's rewards", () -> rows(list).contains("排队挂号"));
        assertFalse(rows(list).contains("代买药品"));

        tap(main.findViewById(R.id.rv_near_classify), "全部");
        waitUntil("all rewards again", () -> rows(list).contains("代买药品"));
        click(main, R.id.rb_most_new);
        // Both indexes are found in freshly built row text; if the second title were missing its
        // index would be -1, the comparison would fail, and the wait would go on.
        waitUntil("the newest first", () -> rows(list).indexOf("排队挂号") >= 0 && rows(list).indexOf("排队挂号") < rows(list).indexOf("代买药品"));
        click(main, R.id.rb_recently);
        waitUntil("the nearest first", () -> rows(list).indexOf("代买药品") >= 0 && rows(list).indexOf("代买药品") < rows(list).indexOf("排队挂号"));
    }

    /**
     * The people tab must put nearby verified agents on the map as one multi-point overlay,
     * leaving out distant ones and the signed-in user.
     */
    @Test
    @SuppressWarnings("unchecked")
    public void seeNearbySpecialAgents() throws Exception {
        // Latitudes 0.01 and 0.2 degrees away are about 1.1 km and 22 km, one on each side of
        // whatever radius the map uses.
        user("13700000003", "我", 2).put("latitude", String.valueOf(LAT));
        user("13700000004", "近处特工", 2).put("latitude", String.valueOf(LAT + 0.01));
        user("13700000005", "远处特工", 2).put("latitude", String.valueOf(LAT + 0.2));
        // Every user gets the device longitude, so the agents differ only by latitude and their
        // distance is easy to read.
        for (Map<String, Object> u : Backend.store().table("users")) u.put("longitude", String.valueOf(LNG));
        signIn("13700000003", "123456");
        MainActivity main = start(MainActivity.class);
        click(main, R.id.rb_near_task);
        settle(); // the rewards (seeded ones too) reach the map before the next step
        click(main, R.id.rb_near_people);
        AMap map = ((MapView) main.findViewById(R.id.order_map)).getMap();
        // Reads the map's private layers field by reflection to reach the MultiPointOverlay
        // objects the screen added.
        Field field = AMap.class.getDeclaredField("layers");
        field.setAccessible(true);
        List<MultiPointOverlay> layers = (List<MultiPointOverlay>) field.get(map);
        List<Double> shown = new ArrayList<>();
        // Waits for exactly one overlay that already holds items, since it is filled after the tab
        // switch.
        waitUntil("the agents on the map", () -> layers.size() == 1 && !layers.get(0).getItems().isEmpty());
        for (MultiPointItem item : layers.get(0).getItems()) shown.add(item.getLatLng().latitude);
        assertTrue(shown.contains(LAT + 0.01));
        assertFalse(shown.contains(LAT + 0.2));
        // The signed-in user stands exactly at the device latitude, so the absence of LAT means
        // the user is not shown as an agent.
        assertFalse(shown.contains(LAT));
        // On the people tab the invite bar takes the place of the release bar.
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_invite_friend).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.ll_release).getVisibility());
    }

    /**
     * Walks the scheduled release form through every required choice and checks the cash desk
     * request and the unpaid record it leaves.
     */
    @Test
    public void publishScheduledReward() {
        Map<String, Object> me = user("13700000006", "赵女士", 2);
        signIn("13700000006", "123456");
        MainActivity main = start(MainActivity.class);
        click(main, R.id.rb_near_task);
        settle(); // the rewards (seeded ones too) reach the map before the next step
        click(main, R.id.btn_release);
        // Picks the scheduled option in the release popup, which opens the release form.
        popup().findViewById(R.id.btn_future_time_release).performClick();
        ReleaseRewardTaskActivity form = startNext(ReleaseRewardTaskActivity.class);
        type(form, R.id.edt_input_name, "代取快递");
        type(form, R.id.edt_input_money, "30");
        // The platform fee is 10% of the salary: 30 gives 3.0, and the pay sum checked later is
        // 33.0.
        assertEquals("3.0元", text(form, R.id.tv_platform_money));
        type(form, R.id.edt_input_work_content, "菜鸟驿站取两个快递");
        type(form, R.id.edt_input_contact_name, "赵女士");
        type(form, R.id.edt_input_contact_phone, "13700000006");
        click(form, R.id.tv_select_reward_classify);
        MoreTeamIndustryActivity kinds = startNext(MoreTeamIndustryActivity.class);
        // The category 帮我买 is stored as categoryId 1, as the later assertion shows.
        tap(root(kinds), "帮我买");
        back(form, kinds);
        click(form, R.id.tv_select_work_place);
        SelectLocationActivity place = startNext(SelectLocationActivity.class);
        // Confirms the location screen without typing, and back then hands its result to the form.
        click(place, R.id.btn_confirm);
        back(form, place);
        pickWeight(form);
        click(form, R.id.btn_release);
        // With everything else filled in, the missing work time is the check that fails.
        assertEquals("请选择用工时间！", toast());
        click(form, R.id.tv_select_user_time);
        // Confirms the time picker dialog through its view tagged "submit", taking the time it
        // offers by default.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.content).findViewWithTag("submit").performClick();
        click(form, R.id.tv_select_info_exist_time);
        EditText minutes = (EditText) popup().findViewById(R.id.edt_input_money);
        // 200 minutes is more than the three-hour cap of 180, so the popup shows the toast and
        // empties the field.
        minutes.setText("200");
        assertEquals("信息存在时间最长不能超过3小时，请重新输入！", toast());
        assertEquals("", minutes.getText().toString());
        minutes.setText("60");
        popup().findViewById(R.id.btn_confirm).performClick();
        assertEquals("60分钟", text(form, R.id.tv_select_info_exist_time));
        click(form, R.id.btn_release);
        // Releasing is asynchronous, so the test waits until a started activity is queued.
        waitUntil("the cash desk", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent pay = shadowOf(app).getNextStartedActivity();
        assertEquals(PayCheckStandActivity.class.getName(), pay.getComponent().getClassName());
        // placeDevice empties the rewards table, so the only record is the one this release wrote.
        Map<String, Object> r = Backend.store().table("rewards").get(0);
        assertEquals(r.get("id"), pay.getIntExtra("taskId", 0));
        assertEquals(33.0f, pay.getFloatExtra("payMoney", 0), 0.001);
        assertEquals(2, pay.getIntExtra("type", 0));
        assertEquals(me.get("id"), r.get("userId"));
        // The record stays at status 1 until it is paid; payment is tested separately.
        assertEquals(1, r.get("status"));
        assertEquals(1, r.get("type"));
        assertEquals(1, r.get("categoryId"));
        assertEquals(60, r.get("existMinute"));
        assertEquals("1-5公斤", r.get("weight"));
        assertEquals("武汉市", r.get("city"));
        // The stored work date must equal exactly what the form showed after the picker.
        assertEquals(text(form, R.id.tv_select_user_time), r.get("workDate"));
    }

    /**
     * Pays an unpaid reward from the balance and checks the result code, the new reward status,
     * the balance and the detail countdown.
     */
    @Test
    public void payForReleasedReward() {
        Map<String, Object> me = user("13700000023", "杨女士", 2);
        me.put("availableBalances", 50.0);
        Map<String, Object> r = reward(me, "代取快递", 1, LAT, "武汉市");
        r.put("status", 1);
        r.put("payPrice", 33.0);
        // A lifetime of 180 minutes is what releasing an immediate reward stores.
        r.put("existMinute", 180); // as releasing an immediate reward leaves it
        signIn("13700000023", "123456");
        PayCheckStandActivity pay = start(new Intent(app, PayCheckStandActivity.class).putExtra("taskId", (int) r.get("id"))
                .putExtra("payMoney", 33.0f).putExtra("type", 2));
        click(pay, R.id.rb_balance_pay);
        click(pay, R.id.btn_pay);
        waitUntil("paid", pay::isFinishing);
        // The cash desk finishes with result code 120 after a balance payment.
        assertEquals(120, shadowOf(pay).getResultCode());
        assertEquals(2, r.get("status"));
        // 50.0 minus the 33.0 paid leaves 17.0.
        assertEquals(17.0, me.get("availableBalances"));
        // the countdown runs down to the end of its information lifetime, three hours from payment
        RewardTaskDetailActivity detail = start(new Intent(app, RewardTaskDetailActivity.class).putExtra("id", (int) r.get("id")));
        // 180 minutes less the few seconds the test took shows as 2 hours and 59 minutes.
        waitUntil("the countdown", () -> "2时".equals(text(detail, R.id.tv_hour)));
        assertEquals("59分", text(detail, R.id.tv_minute));
    }

    /**
     * Submits the form after each fix and expects the checks in order: name, weight, delivery
     * places, then real-name state.
     */
    @Test
    public void publishChecksTheForm() {
        // authType 1 leaves this user unverified, so the final check stops the release.
        user("13700000007", "钱先生", 1);
        signIn("13700000007", "123456");
        ReleaseRewardTaskActivity form = start(new Intent(app, ReleaseRewardTaskActivity.class).putExtra("type", 2));
        click(form, R.id.btn_release);
        assertEquals("请输入悬赏名称！", toast());
        type(form, R.id.edt_input_name, "送文件");
        type(form, R.id.edt_input_money, "15");
        type(form, R.id.edt_input_work_content, "把合同送到汉口");
        type(form, R.id.edt_input_contact_name, "钱先生");
        type(form, R.id.edt_input_contact_phone, "13700000007");
        click(form, R.id.btn_release);
        assertEquals("请选择重量！", toast());
        pickWeight(form);
        click(form, R.id.tv_select_reward_classify);
        MoreTeamIndustryActivity kinds = startNext(MoreTeamIndustryActivity.class);
        // The 同城跑腿 category makes the form ask for pick-up and delivery places, and it is stored
        // as expressType 1.
        tap(root(kinds), "同城跑腿");
        back(form, kinds);
        click(form, R.id.btn_release);
        assertEquals("请选择送件地点！", toast());
        // Picks the delivery place first and the pick-up place second, typing a different address
        // into each so the two fields can be told apart later.
        for (int id : new int[]{R.id.tv_select_song_place, R.id.tv_select_get_place}) {
            click(form, id);
            SelectLocationActivity place = startNext(SelectLocationActivity.class);
            type(place, R.id.edt_address, id == R.id.tv_select_get_place ? "取件点1号" : "送件点2号");
            click(place, R.id.btn_confirm);
            back(form, place);
        }
        click(form, R.id.btn_release);
        assertEquals("请先去进行个人实名认证吧！", toast());
        PersonalCertificationActivity cert = startNext(PersonalCertificationActivity.class);
        // Finishing the certification screen with result 88 makes the form go on with the release,
        // so a reward record appears.
        cert.setResult(88);
        cert.finish();
        back(form, cert);
        waitUntil("the release after the certification", () -> !Backend.store().table("rewards").isEmpty());
        Map<String, Object> r = Backend.store().table("rewards").get(0);
        assertEquals(1, r.get("expressType"));
        // The work date is about 180 minutes from now, within a minute, which is the default
        // lifetime of an immediate reward.
        assertEquals(System.currentTimeMillis() + 180 * 60000L, ((Number) r.get("workDateStamp")).longValue(), 60000);
        assertEquals("取件点1号", r.get("detailAddress"));
        assertEquals("送件点2号", r.get("receiptAddress"));
        // The stored latitude is the device latitude, as the location screen was confirmed without
        // a change of place.
        assertEquals(String.valueOf(LAT), r.get("latitude"));
    }

    /**
     * Opens the weight wheel, chooses index 1 and confirms, which the form shows as "1-5公斤", the
     * value stored with the reward.
     */
    private void pickWeight(ReleaseRewardTaskActivity form) {
        click(form, R.id.tv_select_weight);
        ((WheelView) popup().findViewById(R.id.qz_wheelView)).setSelection(1);
        popup().findViewById(R.id.tv_done).performClick();
        assertEquals("1-5公斤", text(form, R.id.tv_select_weight));
    }

    /**
     * Opens a reward's detail as another verified user, checks the shown fields and takes it, then
     * checks the order, the reward and the notice to the owner.
     */
    @Test
    public void viewAndTakeReward() {
        Map<String, Object> owner = user("13700000011", "孙先生", 2);
        Map<String, Object> r = reward(owner, "代买药品", 1, LAT + 0.001, "武汉市");
        Map<String, Object> me = user("13700000012", "周师傅", 2);
        signIn("13700000012", "123456");
        RewardTaskDetailActivity detail = start(new Intent(app, RewardTaskDetailActivity.class).putExtra("id", (int) r.get("id")));
        waitUntil("the detail", () -> "代买药品".equals(text(detail, R.id.tv_task_title)));
        assertEquals("20元", text(detail, R.id.tv_reward_price));
        // The seeded browse count is 0, so this opening of the detail counts as the first view.
        assertEquals("浏览数  1人", text(detail, R.id.tv_look_peoples));
        // 0.001 degrees of latitude is about 111 m, which is shown rounded as "0.1km".
        assertEquals("0.1km", text(detail, R.id.tv_local_position));
        assertEquals("王先生  13700000000", text(detail, R.id.tv_release_people));
        click(detail, R.id.btn_receive_order);
        waitUntil("the reward taken", () -> "悬赏任务接单成功！".equals(toast()));
        // Taking the reward opens the list of rewards the user has taken.
        startNext(MyReceivedRewardActivity.class);
        Map<String, Object> o = Backend.store().table("rewardOrders").get(0);
        assertEquals(me.get("id"), o.get("userId"));
        assertEquals(3, o.get("status"));
        assertEquals(3, r.get("status"));
        // The owner gets a message of type 5 with pageType 3.
        Map<String, Object> note = Backend.store().first("messages", m -> owner.get("id").equals(m.get("userId")));
        assertEquals(5, note.get("type"));
        assertEquals(3, note.get("pageType"));
    }

    /**
     * Tries to take one reward four times and expects each gate in turn: not signed in, not
     * verified, own reward, already taken; no order may be written by any attempt.
     */
    @Test
    public void takeRewardGates() {
        Map<String, Object> owner = user("13700000013", "吴先生", 2);
        Map<String, Object> r = reward(owner, "排队取号", 3, LAT, "武汉市");
        Intent opener = new Intent(app, RewardTaskDetailActivity.class).putExtra("id", (int) r.get("id"));
        click(start(opener), R.id.btn_receive_order);
        assertEquals("请先去登录吧", toast());
        startNext(LoginActivity.class);

        user("13700000014", "未实名", 1);
        signIn("13700000014", "123456");
        click(start(opener), R.id.btn_receive_order);
        assertEquals("请先去进行个人实名认证吧！", toast());
        startNext(PersonalCertificationActivity.class);

        signIn("13700000013", "123456");
        click(start(opener), R.id.btn_receive_order);
        waitUntil("the refusal", () -> "不能接自己发布的悬赏".equals(toast()));

        user("13700000015", "郑师傅", 2);
        signIn("13700000015", "123456");
        // Status 3 marks the reward as already taken before the detail is opened again.
        r.put("status", 3);
        click(start(opener), R.id.btn_receive_order);
        waitUntil("the refusal", () -> "该悬赏任务已被接单".equals(toast()));
        assertTrue(Backend.store().table("rewardOrders").isEmpty());
    }

    /**
     * Takes an order in state 3 through the taker's buttons: sign in (to 4), the employer's
     * confirmation set directly (5), sign out (6), a reminder, and then the finished tab.
     */
    @Test
    public void signInAndOutOfTakenReward() {
        Map<String, Object> owner = user("13700000016", "冯先生", 2);
        Map<String, Object> me = user("13700000017", "陈师傅", 2);
        Map<String, Object> o = order(reward(owner, "搬两箱书", 4, LAT, "武汉市"), me, 3);
        signIn("13700000017", "123456");
        MainActivity main = start(MainActivity.class);
        click(main, R.id.rb_near_task);
        click(main, R.id.btn_jiedan);
        MyReceivedRewardActivity mine = startNext(MyReceivedRewardActivity.class);
        View list = mine.findViewById(R.id.rv_received_reward_view);
        waitUntil("the taken reward", () -> rows(list).contains("待签到"));
        assertTrue(rows(list).contains("冯先生"));
        // row builds and binds a fresh view from the adapter, so this click reaches the listener
        // the adapter attached.
        row(list, 0).findViewById(R.id.tv_sign_or_off).performClick();
        waitUntil("signed in", () -> "签到成功！".equals(toast()));
        assertEquals(4, o.get("status"));
        waitUntil("the new state", () -> rows(list).contains("待雇主确认签到"));
        // In state 4 the button only says that the employer has to confirm.
        row(list, 0).findViewById(R.id.tv_sign_or_off).performClick();
        assertEquals("等待雇主确认签到", toast());

        // The employer's confirmation is simulated in the store, so the list has to be reloaded to
        // show it.
        o.put("status", 5);
        reload(mine);
        waitUntil("the confirmed sign-in", () -> rows(list).contains("进行中"));
        row(list, 0).findViewById(R.id.tv_sign_or_off).performClick();
        waitUntil("signed out", () -> "签退成功！".equals(toast()));
        assertEquals(6, o.get("status"));
        waitUntil("the remind button", () -> rows(list).contains("提醒雇主"));
        // In state 6 the button reminds the employer, which writes a message titled 提醒结算 to the
        // owner.
        row(list, 0).findViewById(R.id.tv_sign_or_off).performClick();
        waitUntil("the reminder", () -> "提醒雇主成功！".equals(toast()));
        assertTrue(Backend.store().where("messages", m -> owner.get("id").equals(m.get("userId"))).stream()
                .anyMatch(m -> "提醒结算".equals(m.get("title"))));

        o.put("status", 7);
        click(mine, R.id.rb_reward_task_done);
        waitUntil("the finished reward", () -> rows(list).contains("搬两箱书的地址"));
    }

    /**
     * The publisher confirms the agent's sign-in (4 to 5) and then settles (6 to 7), which
     * finishes the reward and pays the agent.
     */
    @Test
    public void confirmAgentSignInAndSettle() {
        Map<String, Object> me = user("13700000018", "褚女士", 2);
        Map<String, Object> agent = user("13700000019", "卫师傅", 2);
        // A reward nobody has taken shares the list, so the rows are found by the agent's name and
        // not by position.
        reward(me, "无人接的悬赏", 1, LAT, "武汉市");
        Map<String, Object> r = reward(me, "打扫楼道", 4, LAT, "武汉市");
        Map<String, Object> o = order(r, agent, 4);
        signIn("13700000018", "123456");
        MyReleasedRewardActivity mine = start(MyReleasedRewardActivity.class);
        View list = mine.findViewById(R.id.rv_reward_view);
        waitUntil("my rewards", () -> rows(list).contains("待确认签到"));
        assertTrue(rows(list).contains("无人接的悬赏的内容"));
        assertTrue(rows(list).contains("卫师傅"));
        row(list, "卫师傅").findViewById(R.id.tv_confirm_sign_or_off).performClick();
        waitUntil("confirmed", () -> "确认签到成功！".equals(toast()));
        assertEquals(5, o.get("status"));
        waitUntil("the new state", () -> rows(list).contains("待特工签退"));
        row(list, "卫师傅").findViewById(R.id.tv_confirm_sign_or_off).performClick();
        // In state 5 the button only says that the agent has to sign out.
        assertEquals("等待特工签退", toast());

        o.put("status", 6);
        reload(mine);
        waitUntil("the signed-out agent", () -> rows(list).contains("待确认结算"));
        row(list, "卫师傅").findViewById(R.id.tv_confirm_sign_or_off).performClick();
        waitUntil("settled", () -> "确认结算成功！".equals(toast()));
        assertEquals(7, o.get("status"));
        assertEquals(4, r.get("status"));
        // The agent began without any balance set, so settling leaves exactly the salary of 20.0
        // and one money record.
        assertEquals(20.0, agent.get("availableBalances"));
        assertEquals(1, Backend.store().where("moneyRecords", m -> agent.get("id").equals(m.get("userId"))).size());
    }

    /**
     * Opens a taken reward's order detail and checks its fields, the phone call and the route to
     * the work place.
     */
    @Test
    public void viewRewardOrder() {
        Map<String, Object> owner = user("13700000020", "蒋先生", 2);
        Map<String, Object> me = user("13700000021", "沈师傅", 2);
        Map<String, Object> o = order(reward(owner, "代遛狗", 4, LAT, "武汉市"), me, 3);
        signIn("13700000021", "123456");
        MyReceivedRewardActivity mine = start(MyReceivedRewardActivity.class);
        View list = mine.findViewById(R.id.rv_received_reward_view);
        waitUntil("the taken reward", () -> rows(list).contains("代遛狗"));
        row(list, 0).findViewById(R.id.ll_reward_order).performClick();
        RewardOrderDetailActivity detail = startNext(RewardOrderDetailActivity.class);
        assertEquals("代遛狗", text(detail, R.id.tv_reward_name));
        assertEquals("待签到", text(detail, R.id.tv_reward_detail_status));
        assertEquals("20元", text(detail, R.id.tv_detail_work_money));
        // The order number is "XS" followed by the reward id, as the order helper stores it.
        assertEquals(o.get("orderNo"), text(detail, R.id.tv_detail_work_number));
        assertEquals("代遛狗的地址", text(detail, R.id.tv_detail_work_position));
        // With CALL_PHONE granted, tapping the number starts a direct call to the reward's contact
        // number.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        click(detail, R.id.tv_detail_work_contact_phone);
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13700000000", call.getDataString());
        click(detail, R.id.tv_detail_work_position);
        // The route screen gets the work place latitude as a string extra.
        assertEquals(String.valueOf(LAT), startNext(MapPathDetailActivity.class).getIntent().getStringExtra("lat"));
    }

    /**
     * Goes from the mine tab to the reward record hub, and from there opens the lists of taken and
     * released rewards.
     */
    @Test
    public void rewardRecordHub() {
        user("13700000022", "韩女士", 2);
        signIn("13700000022", "123456");
        MainActivity main = start(MainActivity.class);
        click(main, R.id.rb_mine);
        click(main, R.id.ll_reward);
        MyRewardRecordActivity hub = startNext(MyRewardRecordActivity.class);
        click(hub, R.id.tv_look_all_receive);
        startNext(MyReceivedRewardActivity.class);
        click(hub, R.id.tv_look_all_release);
        startNext(MyReleasedRewardActivity.class);
    }

    /** An order of this reward taken by the worker, in this state. */
    private static Map<String, Object> order(Map<String, Object> reward, Map<String, Object> taker, int status) {
        // A settled order (7) leaves the reward finished (4); any other order state leaves it
        // taken (3).
        reward.put("status", status == 7 ? 4 : 3);
        return Backend.store().insert("rewardOrders", Store.record("rewardId", reward.get("id"), "userId", taker.get("id"),
                "employerId", reward.get("userId"), "status", status, "createTime", System.currentTimeMillis(),
                "orderNo", "XS" + reward.get("id")));
    }

    /** Reloads a reward order list, as switching its tabs does. */
    private static void reload(Activity list) {
        // Switching to the done tab and back makes the list load again, which picks up statuses
        // changed directly in the store.
        click(list, R.id.rb_reward_task_done);
        settle();
        click(list, R.id.rb_reward_tasking);
    }
}
