/*
 * Drives the local team screens under Robolectric against the in-memory backend store. The team
 * helper inserts a team row and writes its id into the owner's teamId, which is what signIn and
 * the mine tab go by. Browsing tests tap grid cells through tapGrid and check the list rows. Form
 * tests fill TeamJoinActivity through fill and pickAddress, which open the industry, location and
 * qualification pickers and come back to the form. The tests then check the toasts, result codes
 * and the teams table.
 */
package com.valtabex.qq.haolinghuowork.rewardlabor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.valtabex.qq.haolinghuowork.MainActivity;
import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.constants.ConstantInfo;
import com.valtabex.qq.haolinghuowork.ui.activities.CitySelectActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.ConditionMultiSelectActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.LocalTeamActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.LocalTeamDetailActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.MoreTeamIndustryActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.SelectLocationActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.TeamJoinActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Map;

import backend.Backend;
import backend.Store;

/** Local teams: browse and search (T1), a team's detail (T2), create (T3), edit (T4), delete (T5); the city picker (S7). */
public class TeamTest extends RewardLaborTest {

    @Test
    public void browseAndSearchTeams() {
        Map<String, Object> owner = user("13500000001", "林队长", 2);
        // Each team gets a type id string. The expectations tie id 2 to the movers' grid cell, and
        // id 8 to a kind offered only on the more-categories screen.
        team(owner, "江城装修队", "1", "武汉市");
        team(owner, "快捷搬家", "2", "武汉市");
        team(owner, "北京装修队", "1", "北京市");
        team(owner, "维修达人", "8", "武汉市");
        LocalTeamActivity teams = start(LocalTeamActivity.class);
        View list = teams.findViewById(R.id.rv_local_team);
        waitUntil("the city's teams", () -> rows(list).contains("江城装修队") && rows(list).contains("快捷搬家"));
        assertFalse(rows(list).contains("北京装修队"));
        assertTrue(rows(list).contains("已实名"));

        // Tapping a named cell should narrow the list to that type.
        tapGrid(teams, "搬家队");
        waitUntil("the movers", () -> rows(list).contains("快捷搬家") && !rows(list).contains("江城装修队"));
        // The more-categories cell opens a separate screen. Going back from it hands the chosen
        // kind to the team list.
        tapGrid(teams, "更多分类");
        MoreTeamIndustryActivity kinds = startNext(MoreTeamIndustryActivity.class);
        tap(root(kinds), "维修队");
        back(teams, kinds);
        waitUntil("the repairers", () -> rows(list).contains("维修达人") && !rows(list).contains("快捷搬家"));

        tapGrid(teams, "全部");
        waitUntil("all teams again", () -> rows(list).contains("江城装修队") && rows(list).contains("维修达人"));
        EditText search = (EditText) teams.findViewById(R.id.tv_to_search);
        // Editor action 3 with an empty box should raise the empty-name toast. After text is set,
        // the same action should filter by team name.
        search.onEditorAction(3);
        assertEquals("请先输入您想搜索的团队名！", toast());
        search.setText("江城");
        search.onEditorAction(3);
        waitUntil("the search", () -> rows(list).contains("江城装修队") && !rows(list).contains("维修达人"));
    }

    @Test
    public void openATypeWhenTheConfigHasFewTypes() {
        // The seeded type list is cut to its first four by removing the fifth entry until four
        // remain. This happens before the activity starts, so the grid is built from the shortened
        // list.
        JsonArray types = Backend.store().seed.getAsJsonArray("teamTypes");
        while (types.size() > 4) types.remove(4);
        Map<String, Object> owner = user("13500000011", "程队长", 2);
        team(owner, "快捷搬家", "2", "武汉市");
        team(owner, "施工一队", "4", "武汉市");
        LocalTeamActivity teams = start(new Intent(app, LocalTeamActivity.class)
                .putExtra("classifyName", "搬家队").putExtra("classifyId", 2));
        View list = teams.findViewById(R.id.rv_local_team);
        waitUntil("the movers", () -> rows(list).contains("快捷搬家") && !rows(list).contains("施工一队"));
        tapGrid(teams, "施工队");
        waitUntil("the builders", () -> rows(list).contains("施工一队") && !rows(list).contains("快捷搬家"));
    }

    @Test
    public void viewTeamAndCall() {
        Map<String, Object> owner = user("13500000002", "黄队长", 2);
        // vip 2 on the owner should show as the level text on the detail page.
        owner.put("vip", 2);
        // Types "1,4" should show as two names joined by a space. The helper's teamNum of 12 and
        // its address parts should appear joined on the detail page.
        Map<String, Object> t = team(owner, "江城装修队", "1,4", "武汉市");
        Map<String, Object> client = user("13500000003", "顾客甲", 1);
        // This type 3 comment is tied to the team by teamId, so it should appear in the team's
        // evaluation list.
        Backend.store().insert("comments", Store.record("userId", client.get("id"), "type", 3, "teamId", t.get("id"),
                "content", "装修很仔细", "star", 5, "createTime", System.currentTimeMillis()));
        LocalTeamActivity teams = start(LocalTeamActivity.class);
        View list = teams.findViewById(R.id.rv_local_team);
        waitUntil("the teams", () -> rows(list).contains("江城装修队"));
        row(list, "江城装修队").findViewById(R.id.ll_team_click).performClick();
        LocalTeamDetailActivity detail = startNext(LocalTeamDetailActivity.class);
        waitUntil("the team", () -> "江城装修队".equals(text(detail, R.id.tv_team_name)));
        assertEquals("装修队 施工队", text(detail, R.id.tv_team_business_classify));
        assertEquals("12人", text(detail, R.id.tv_team_people_num));
        assertEquals("黄队长", text(detail, R.id.tv_team_personal_name));
        assertEquals("vip2", text(detail, R.id.tv_vip_level));
        assertEquals("湖北省武汉市江岸区沿江大道1号", text(detail, R.id.tv_detail_address));
        // No one is signed in here, so the edit button is expected to be hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.tv_editor).getVisibility());
        assertTrue(rows(detail.findViewById(R.id.rv_team_evaluation)).contains("装修很仔细"));
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        click(detail, R.id.tv_team_phone);
        assertEquals("tel:13500000002", shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void createMyTeam() {
        // No team exists yet, so the mine tab's team entry should open the join form. The name is
        // checked before the industry.
        Map<String, Object> me = user("13500000004", "何队长", 2);
        signIn("13500000004", "123456");
        MainActivity main = start(MainActivity.class);
        click(main, R.id.rb_mine);
        click(main, R.id.tv_mine_team);
        TeamJoinActivity form = startNext(TeamJoinActivity.class);
        click(form, R.id.btn_join);
        assertEquals("请输入团队名称！", toast());
        type(form, R.id.edt_input_team_name, "何氏保洁");
        click(form, R.id.btn_join);
        assertEquals("请选择行业分类！", toast());
        fill(form, "保洁队");
        click(form, R.id.btn_join);
        waitUntil("joined", () -> "团队入驻成功，等待后台审核！".equals(toast()));
        // The industry picked by name is stored as id "3". The label is the first qualification
        // choice, which fill checks. The city comes from the confirmed default location.
        Map<String, Object> t = Backend.store().table("teams").get(0);
        assertEquals("何氏保洁", t.get("name"));
        assertEquals("3", t.get("teamTypeIds"));
        assertEquals("营业执照", t.get("label"));
        assertEquals(8, t.get("teamNum"));
        assertEquals("武汉市", t.get("city"));
        assertEquals(t.get("id"), me.get("teamId"));

        // A second join by the same user should be refused and leave one team.
        TeamJoinActivity second = start(TeamJoinActivity.class);
        type(second, R.id.edt_input_team_name, "第二个团队");
        fill(second, "搬家队");
        click(second, R.id.btn_join);
        waitUntil("the refusal", () -> "您已经入驻过团队了".equals(toast()));
        assertEquals(1, Backend.store().table("teams").size());
    }

    @Test
    public void refuseAnOverlongTeamSize() {
        user("13500000010", "钱队长", 2);
        signIn("13500000010", "123456");
        TeamJoinActivity form = start(TeamJoinActivity.class);
        type(form, R.id.edt_input_team_name, "钱氏保洁");
        fill(form, "保洁队");
        // 80000000000 exceeds the int maximum of 2147483647. The form must answer with the size
        // toast and save nothing.
        type(form, R.id.edt_team_num, "80000000000");
        click(form, R.id.btn_join);
        assertEquals("请输入正确的团队人数！", toast());
        assertTrue(Backend.store().table("teams").isEmpty());
    }

    @Test
    public void joinWithoutSigningIn() {
        // Nobody is signed in, so the filled form should be refused by the backend.
        TeamJoinActivity form = start(TeamJoinActivity.class);
        type(form, R.id.edt_input_team_name, "无名团队");
        fill(form, "装修队");
        click(form, R.id.btn_join);
        waitUntil("the refusal", () -> "请先登录".equals(toast()));
        assertTrue(Backend.store().table("teams").isEmpty());
    }

    @Test
    public void editMyTeam() {
        Map<String, Object> me = user("13500000005", "吕队长", 2);
        Map<String, Object> t = team(me, "吕氏搬家", "2", "武汉市");
        signIn("13500000005", "123456");
        // The helper stored the team id on the user before sign-in, and sign-in is expected to
        // copy it into the static ConstantInfo.teamId. With a team on record, the mine tab's entry
        // should open the detail page instead of the form.
        assertEquals(t.get("id"), ConstantInfo.teamId);
        MainActivity main = start(MainActivity.class);
        click(main, R.id.rb_mine);
        click(main, R.id.tv_mine_team);
        LocalTeamDetailActivity detail = startNext(LocalTeamDetailActivity.class);
        waitUntil("my team", () -> "吕氏搬家".equals(text(detail, R.id.tv_team_name)));
        click(detail, R.id.tv_editor);
        // The editor popup's modify item should open the form in edit mode, loaded with the team.
        popup().findViewById(R.id.tv_modify_resume).performClick();
        TeamJoinActivity form = startNext(TeamJoinActivity.class);
        waitUntil("the team in the form", () -> "吕氏搬家".equals(text(form, R.id.edt_input_team_name)));
        assertEquals("团队修改", text(form, R.id.tv_title));
        type(form, R.id.edt_input_team_name, "吕氏搬家公司");
        type(form, R.id.edt_team_num, "20");
        click(form, R.id.btn_join); // the loaded address stands
        waitUntil("saved", form::isFinishing);
        assertEquals("吕氏搬家公司", t.get("name"));
        assertEquals(20, t.get("teamNum"));
        assertEquals("武汉市", t.get("city"));
        // The finished form sets result code 106. Going back delivers it to the detail page, which
        // should then show the new name.
        assertEquals(106, shadowOf(form).getResultCode());
        back(detail, form);
        waitUntil("the new name", () -> "吕氏搬家公司".equals(text(detail, R.id.tv_team_name)));
        assertEquals(1, Backend.store().table("teams").size());

        Map<String, Object> other = team(user("13500000006", "别人", 2), "别人的团队", "1", "武汉市");
        // The form is opened in edit mode on another user's team through the type and teamId
        // extras. The save should be refused by the owner check.
        TeamJoinActivity foreign = start(new Intent(app, TeamJoinActivity.class).putExtra("type", 1)
                .putExtra("teamId", (int) other.get("id")));
        waitUntil("the other team", () -> "别人的团队".equals(text(foreign, R.id.edt_input_team_name)));
        pickAddress(foreign);
        click(foreign, R.id.btn_join);
        waitUntil("the refusal", () -> "这不是您的团队".equals(toast()));
    }

    @Test
    public void deleteMyTeam() {
        Map<String, Object> me = user("13500000007", "施队长", 2);
        Map<String, Object> t = team(me, "施工一队", "4", "武汉市");
        signIn("13500000007", "123456");
        LocalTeamDetailActivity detail = start(new Intent(app, LocalTeamDetailActivity.class)
                .putExtra("id", (int) t.get("id")).putExtra("type", 1));
        waitUntil("my team", () -> "施工一队".equals(text(detail, R.id.tv_team_name)));
        // The delete path goes editor popup, delete item, a confirm prompt and then confirm.
        // Afterwards the record is gone and both the user's teamId and the static teamId are 0.
        click(detail, R.id.tv_editor);
        popup().findViewById(R.id.tv_delete_resume).performClick();
        assertEquals("您确定删除团队吗？", ((android.widget.TextView) popup().findViewById(R.id.tv_prompt_title)).getText().toString());
        popup().findViewById(R.id.btn_confirm).performClick();
        waitUntil("deleted", () -> "删除团队成功！".equals(toast()));
        assertTrue(detail.isFinishing());
        assertTrue(Backend.store().table("teams").isEmpty());
        assertEquals(0, me.get("teamId"));
        assertEquals(0, ConstantInfo.teamId);
    }

    @Test
    public void chooseCity() {
        team(user("13500000008", "许队长", 2), "羊城装修队", "1", "广州市");
        team(user("13500000009", "陶队长", 2), "江城装修队", "1", "武汉市");
        LocalTeamActivity teams = start(LocalTeamActivity.class);
        View list = teams.findViewById(R.id.rv_local_team);
        waitUntil("Wuhan's teams", () -> rows(list).contains("江城装修队"));
        click(teams, R.id.tv_location_team);
        CitySelectActivity cities = startNext(CitySelectActivity.class);
        // The picker should show the current city as the one the list opened with.
        assertEquals("武汉市", text(cities, R.id.tv_current_city));
        ListView all = (ListView) cities.findViewById(R.id.lv_city);
        // The city list is scanned and its matching entry clicked, with the position passed as the
        // id as well.
        for (int i = 0; i < all.getCount(); i++) {
            if ("广州市".equals(all.getItemAtPosition(i))) all.performItemClick(null, i, i);
        }
        // Choosing a city sets result code 221. Going back delivers it to the list, which should
        // reload for the new city.
        assertEquals(221, shadowOf(cities).getResultCode());
        back(teams, cities);
        assertEquals("广州市", text(teams, R.id.tv_location_team));
        waitUntil("Guangzhou's teams", () -> rows(list).contains("羊城装修队") && !rows(list).contains("江城装修队"));
    }

    /** Fills the rest of the team form: industry, phone, size, introduction, address, qualification and texts. */
    private void fill(TeamJoinActivity form, String industry) {
        click(form, R.id.tv_select_classify);
        MoreTeamIndustryActivity kinds = startNext(MoreTeamIndustryActivity.class);
        tap(root(kinds), industry);
        // Going back from the kinds screen hands the chosen industry to the form.
        back(form, kinds);
        type(form, R.id.edt_team_phone, "13500000004");
        type(form, R.id.edt_team_num, "8");
        type(form, R.id.edt_business_introduce, "家庭保洁和开荒保洁");
        pickAddress(form);
        click(form, R.id.tv_labor_qualification);
        ConditionMultiSelectActivity labels = startNext(ConditionMultiSelectActivity.class);
        // The first qualification cell is built from the adapter with no convertView. Checking its
        // box counts only through a listener set in getView.
        ListView choices = (ListView) labels.findViewById(R.id.gv_multi_classify);
        ((CheckBox) choices.getAdapter().getView(0, null, choices).findViewById(R.id.tv_select_name)).setChecked(true);
        click(labels, R.id.btn_confirm);
        back(form, labels);
        type(form, R.id.edt_business_range, "保洁");
        type(form, R.id.edt_business_advantage, "开荒保洁");
        type(form, R.id.edt_ability, "每天十户");
        type(form, R.id.edt_serve_area, "武汉市");
    }

    /**
     * Opens the location picker, confirms its default place and returns to the form. Saving after
     * this should record that place's city.
     */
    private void pickAddress(TeamJoinActivity form) {
        click(form, R.id.tv_select_address);
        SelectLocationActivity place = startNext(SelectLocationActivity.class);
        click(place, R.id.btn_confirm);
        back(form, place);
    }

    /**
     * Builds every cell from the adapter and taps the name in each cell that contains it. If no
     * cell matches, nothing is tapped.
     */
    private static void tapGrid(LocalTeamActivity teams, String name) {
        GridView grid = (GridView) teams.findViewById(R.id.gv_team_classify);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            View cell = grid.getAdapter().getView(i, null, grid);
            if (find(cell, name) != null) tap(cell, name);
        }
    }

    /** A team of this owner, as team set-up leaves it. */
    private static Map<String, Object> team(Map<String, Object> owner, String name, String types, String city) {
        Map<String, Object> t = Backend.store().insert("teams", Store.record("userId", owner.get("id"), "name", name,
                "teamTypeIds", types, "phone", owner.get("mobile"), "teamNum", 12, "province", "湖北省", "city", city,
                "region", "江岸区", "detailAddress", "沿江大道1号", "latitude", String.valueOf(LAT), "longitude", String.valueOf(LNG),
                "label", "营业执照", "introduce", name + "的介绍", "serviceArea", city, "workRange", "家装", "workAdept", "水电",
                "ability", "五个工地", "images", "", "createTime", System.currentTimeMillis()));
        // Linking the owner's teamId lets sign-in and the mine tab treat the owner as already
        // having a team.
        owner.put("teamId", t.get("id"));
        return t;
    }

    @Test
    public void leaveTheTeamsBeforeTheyLoad() {
        team(user("13500000001", "林队长", 2), "江城装修队", "1", "武汉市");
        // The activity is built and set up inside leaveBeforeTheAnswers, and its result is
        // expected to print as [].
        assertEquals("[]", leaveBeforeTheAnswers(() -> Robolectric.buildActivity(LocalTeamActivity.class).setup()).toString());
    }
}
