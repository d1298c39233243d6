package com.valtabex.qq.haolinghuowork.rewardlabor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.valtabex.qq.haolinghuowork.MainActivity;
import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.ui.activities.MoreTeamIndustryActivity;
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

/** Reward tasks: the nearby map and list (R1), the special agents (R2). */
public class RewardTest extends RewardLaborTest {

    @Test
    public void browseNearbyRewards() {
        Map<String, Object> owner = user("13700000001", "王先生", 2);
        reward(owner, "代买药品", 1, LAT + 0.001, "武汉市").put("createTime", System.currentTimeMillis() - 60000);
        reward(owner, "排队挂号", 3, LAT + 0.02, "武汉市");
        reward(owner, "北京的悬赏", 1, LAT, "北京市");
        reward(owner, "未支付的悬赏", 1, LAT, "武汉市").put("status", 1);
        MainActivity main = start(MainActivity.class);
        click(main, R.id.rb_near_task);
        waitUntil("the nearest reward's card", () -> find(popup(), "代买药品") != null);
        assertTrue(shownText(popup()).contains("20元"));

        click(main, R.id.tv_order_change);
        View list = main.findViewById(R.id.rv_reward_order);
        waitUntil("the list", () -> rows(list).contains("排队挂号"));
        assertTrue(rows(list).contains("代买药品"));
        assertFalse(rows(list).contains("北京的悬赏"));
        assertFalse(rows(list).contains("未支付的悬赏"));

        tap(main.findViewById(R.id.rv_near_classify), "排队代办");
        waitUntil("the category's rewards", () -> rows(list).contains("排队挂号"));
        assertFalse(rows(list).contains("代买药品"));

        tap(main.findViewById(R.id.rv_near_classify), "全部");
        waitUntil("all rewards again", () -> rows(list).contains("代买药品"));
        click(main, R.id.rb_most_new);
        waitUntil("the newest first", () -> rows(list).indexOf("排队挂号") >= 0 && rows(list).indexOf("排队挂号") < rows(list).indexOf("代买药品"));
        click(main, R.id.rb_recently);
        waitUntil("the nearest first", () -> rows(list).indexOf("代买药品") >= 0 && rows(list).indexOf("代买药品") < rows(list).indexOf("排队挂号"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void seeNearbySpecialAgents() throws Exception {
        user("13700000003", "我", 2).put("latitude", String.valueOf(LAT));
        user("13700000004", "近处特工", 2).put("latitude", String.valueOf(LAT + 0.01));
        user("13700000005", "远处特工", 2).put("latitude", String.valueOf(LAT + 0.2));
        for (Map<String, Object> u : Backend.store().table("users")) u.put("longitude", String.valueOf(LNG));
        signIn("13700000003", "123456");
        MainActivity main = start(MainActivity.class);
        click(main, R.id.rb_near_task);
        click(main, R.id.rb_near_people);
        AMap map = ((MapView) main.findViewById(R.id.order_map)).getMap();
        Field field = AMap.class.getDeclaredField("layers");
        field.setAccessible(true);
        List<MultiPointOverlay> layers = (List<MultiPointOverlay>) field.get(map);
        List<Double> shown = new ArrayList<>();
        waitUntil("the agents on the map", () -> layers.size() == 1 && !layers.get(0).getItems().isEmpty());
        for (MultiPointItem item : layers.get(0).getItems()) shown.add(item.getLatLng().latitude);
        assertTrue(shown.contains(LAT + 0.01));
        assertFalse(shown.contains(LAT + 0.2));
        assertFalse(shown.contains(LAT));
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_invite_friend).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.ll_release).getVisibility());
    }

    @Test
    public void publishScheduledReward() {
        Map<String, Object> me = user("13700000006", "赵女士", 2);
        signIn("13700000006", "123456");
        MainActivity main = start(MainActivity.class);
        click(main, R.id.rb_near_task);
        click(main, R.id.btn_release);
        popup().findViewById(R.id.btn_future_time_release).performClick();
        ReleaseRewardTaskActivity form = startNext(ReleaseRewardTaskActivity.class);
        type(form, R.id.edt_input_name, "代取快递");
        type(form, R.id.edt_input_money, "30");
        assertEquals("3.0元", text(form, R.id.tv_platform_money));
        type(form, R.id.edt_input_work_content, "菜鸟驿站取两个快递");
        type(form, R.id.edt_input_contact_name, "赵女士");
        type(form, R.id.edt_input_contact_phone, "13700000006");
        click(form, R.id.tv_select_reward_classify);
        MoreTeamIndustryActivity kinds = startNext(MoreTeamIndustryActivity.class);
        tap(root(kinds), "帮我买");
        back(form, kinds);
        click(form, R.id.tv_select_work_place);
        SelectLocationActivity place = startNext(SelectLocationActivity.class);
        click(place, R.id.btn_confirm);
        back(form, place);
        pickWeight(form);
        click(form, R.id.tv_select_user_time);
        ShadowDialog.getLatestDialog().findViewById(android.R.id.content).findViewWithTag("submit").performClick();
        click(form, R.id.tv_select_info_exist_time);
        ((EditText) popup().findViewById(R.id.edt_input_money)).setText("60");
        popup().findViewById(R.id.btn_confirm).performClick();
        assertEquals("60分钟", text(form, R.id.tv_select_info_exist_time));
        click(form, R.id.btn_release);
        waitUntil("the cash desk", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent pay = shadowOf(app).getNextStartedActivity();
        assertEquals(PayCheckStandActivity.class.getName(), pay.getComponent().getClassName());
        Map<String, Object> r = Backend.store().table("rewards").get(0);
        assertEquals(r.get("id"), pay.getIntExtra("taskId", 0));
        assertEquals(33.0f, pay.getFloatExtra("payMoney", 0), 0.001);
        assertEquals(2, pay.getIntExtra("type", 0));
        assertEquals(me.get("id"), r.get("userId"));
        assertEquals(1, r.get("status"));
        assertEquals(1, r.get("type"));
        assertEquals(1, r.get("categoryId"));
        assertEquals(60, r.get("existMinute"));
        assertEquals("1-5公斤", r.get("weight"));
        assertEquals("武汉市", r.get("city"));
        assertEquals(text(form, R.id.tv_select_user_time), r.get("workDate"));
    }

    @Test
    public void publishChecksTheForm() {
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
        tap(root(kinds), "同城跑腿");
        back(form, kinds);
        click(form, R.id.btn_release);
        assertEquals("请选择送件地点！", toast());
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
        cert.setResult(88);
        cert.finish();
        back(form, cert);
        waitUntil("the release after the certification", () -> !Backend.store().table("rewards").isEmpty());
        Map<String, Object> r = Backend.store().table("rewards").get(0);
        assertEquals(1, r.get("expressType"));
        assertEquals("取件点1号", r.get("detailAddress"));
        assertEquals("送件点2号", r.get("receiptAddress"));
        assertEquals(String.valueOf(LAT), r.get("latitude"));
    }

    private void pickWeight(ReleaseRewardTaskActivity form) {
        click(form, R.id.tv_select_weight);
        ((WheelView) popup().findViewById(R.id.qz_wheelView)).setSelection(1);
        popup().findViewById(R.id.tv_done).performClick();
        assertEquals("1-5公斤", text(form, R.id.tv_select_weight));
    }
}
