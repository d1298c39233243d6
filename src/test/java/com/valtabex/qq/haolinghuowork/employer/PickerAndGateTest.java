/*
 * Checks the pickers for trade and job type, industry and qualifications. Each picker is started
 * with an intent carrying its data and is judged by the result code and extras it sets. Picker
 * data comes from lenient Gson JSON written in the test or from the backend replacement's seed.
 * The gate tests sign in a fresh account and show an uncertified employer being sent to a
 * certification-type chooser. They then set the certification fields on the backend record by hand
 * and feed results back to the chooser.
 */
package com.valtabex.qq.haolinghuowork.employer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.constants.ConstantInfo;
import com.valtabex.qq.haolinghuowork.employers.activities.CompanyCertificationActivity;
import com.valtabex.qq.haolinghuowork.employers.activities.EmployerMainActivity;
import com.valtabex.qq.haolinghuowork.employers.activities.ReleaseSelectIndustryActivity;
import com.valtabex.qq.haolinghuowork.employers.activities.SelectCertificationTypeActivity;
import com.valtabex.qq.haolinghuowork.service.model.LaborConfigBean;
import com.valtabex.qq.haolinghuowork.service.model.QZConfigBean;
import com.valtabex.qq.haolinghuowork.service.model.TeamConfigBean;
import com.valtabex.qq.haolinghuowork.ui.activities.ConditionMultiSelectActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.IndustryClassifyActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.PersonalCertificationActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Map;

import backend.Backend;

/** E6: the shared pickers of trade, category and qualifications; A12: choosing a certification type. */
public class PickerAndGateTest extends EmployerTest {
    /**
     * Lenient JSON, with unquoted names and single quotes: two trades with their job types. Index
     * 1 is 销售, which has one type, id 21.
     */
    private static final String TYPES = "[{id:1,name:'餐饮',list:[{fullTypeSkillId:11,name:'厨师'},{fullTypeSkillId:12,name:'服务员'}]},"
            + "{id:2,name:'销售',list:[{fullTypeSkillId:21,name:'销售代表'}]}]";

    /**
     * Clicks the trade row at position industry, then the job type at position skill in the list
     * that trade fills. For example, (1, 0) over TYPES waits for at least two trade rows, clicks
     * 销售, then its first type, 销售代表 with id 21. The final idleFor advances the main looper by 300
     * ms, so any work posted with a delay up to then runs.
     */
    private void pickSkill(ReleaseSelectIndustryActivity picker, int industry, int skill) {
        RecyclerView industries = (RecyclerView) picker.findViewById(R.id.rv_labor_industry);
        // The trades may come from the backend, so the test waits until the row at index industry
        // exists.
        waitUntil("the trades", () -> industries.getAdapter().getItemCount() > industry);
        rows(industries).get(industry).findViewById(R.id.tv_industry).performClick();
        rows(industries);
        ListView skills = (ListView) picker.findViewById(R.id.gv_industry);
        // getView builds a fresh row from the adapter rather than taking one on screen; clicking
        // its name drives the picker's choice.
        skills.getAdapter().getView(skill, null, skills).findViewById(R.id.tv_classify_name).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    @Test
    public void fullTimeCategoryPicker() {
        QZConfigBean config = new Gson().fromJson("{data:{fullTypes:" + TYPES + "}}", QZConfigBean.class);
        ReleaseSelectIndustryActivity picker = start(new Intent(app, ReleaseSelectIndustryActivity.class)
                .putExtra("type", 2).putExtra("qzConfig", config));
        assertEquals("行业类别和工种", text(picker, R.id.tv_title));
        pickSkill(picker, 1, 0);
        assertTrue(picker.isFinishing());
        // The caller reads back result code 11, the chosen name and the skill id.
        assertEquals(11, shadowOf(picker).getResultCode());
        assertEquals("销售代表", shadowOf(picker).getResultIntent().getStringExtra("classify"));
        assertEquals(21, shadowOf(picker).getResultIntent().getIntExtra("industryTypeSkillId", 0));
    }

    /** Needs api/laborMarket/config (area rewardlabor) for the trades. */
    @Test
    public void laborTradePickerListsTheServersTrades() {
        // With type 1 and no config, the trades come from the backend, so the expected values are
        // read from the seed's first industry and that industry's first job type.
        employer();
        ReleaseSelectIndustryActivity picker = start(new Intent(app, ReleaseSelectIndustryActivity.class).putExtra("type", 1));
        pickSkill(picker, 0, 0);
        Map<?, ?> first = new Gson().fromJson(Backend.store().seed.getAsJsonArray("industries").get(0)
                .getAsJsonObject().getAsJsonArray("list").get(0), Map.class);
        assertEquals(first.get("name"), shadowOf(picker).getResultIntent().getStringExtra("classify"));
        assertEquals(((Number) first.get("industryTypeSkillId")).intValue(),
                shadowOf(picker).getResultIntent().getIntExtra("industryTypeSkillId", 0));
    }

    @Test
    public void industryPicker() {
        ArrayList<LaborConfigBean.DataBean.IndustryTypesBean> industries = new Gson().fromJson(
                "[{id:3,name:'建筑装修',icon:'',list:[]},{id:4,name:'搬运',icon:'',list:[]}]",
                new TypeToken<ArrayList<LaborConfigBean.DataBean.IndustryTypesBean>>() { }.getType());
        // The grid shows the passed industries in order, so position 1 is 搬运 with id 4.
        IndustryClassifyActivity picker = start(new Intent(app, IndustryClassifyActivity.class).putExtra("industryData", industries));
        GridView grid = (GridView) picker.findViewById(R.id.gv_industry);
        assertEquals("搬运", textOf(grid.getAdapter().getView(1, null, grid), R.id.tv_industry_name));
        grid.getAdapter().getView(1, null, grid).findViewById(R.id.ll_industry).performClick();
        // Clicking the row sets result 101, with the industry's id and name as extras.
        assertEquals(101, shadowOf(picker).getResultCode());
        assertEquals(4, shadowOf(picker).getResultIntent().getIntExtra("industryId", 0));
        assertEquals("搬运", shadowOf(picker).getResultIntent().getStringExtra("name"));
    }

    @Test
    public void qualificationsNeedAtLeastOne() {
        TeamConfigBean config = new Gson().fromJson("{data:{labels:[{name:'电工证'},{name:'焊工证'},{name:'高空作业证'}]}}", TeamConfigBean.class);
        ConditionMultiSelectActivity picker = start(new Intent(app, ConditionMultiSelectActivity.class).putExtra("teamConfigBean", config));
        // Confirming with nothing checked shows the toast.
        click(picker, R.id.btn_confirm);
        assertEquals("请选择您的资质证书！", toast());
        // Positions 0 and 2 are checked on fresh rows, and the result joins their names with a
        // comma in list order.
        ListView list = (ListView) picker.findViewById(R.id.gv_multi_classify);
        ((CheckBox) list.getAdapter().getView(0, null, list).findViewById(R.id.tv_select_name)).setChecked(true);
        ((CheckBox) list.getAdapter().getView(2, null, list).findViewById(R.id.tv_select_name)).setChecked(true);
        click(picker, R.id.btn_confirm);
        assertEquals(31, shadowOf(picker).getResultCode());
        assertEquals("电工证,高空作业证", shadowOf(picker).getResultIntent().getStringExtra("select"));
    }

    @Test
    public void chooseACertificationTypeThenPublish() {
        // The fresh account is uncertified, so clicking ll_rijie shows the gate toast and starts
        // the chooser.
        Map<String, Object> boss = account("13900000001", "123456", "654321");
        signIn("13900000001", "123456");
        EmployerMainActivity main = start(EmployerMainActivity.class);
        click(main, R.id.ll_rijie);
        waitUntil("the gate", () -> "请先去认证吧！".equals(toast()));
        SelectCertificationTypeActivity choose = startNext(SelectCertificationTypeActivity.class);
        click(choose, R.id.tv_company_certification);
        assertTrue(asked(choose, CompanyCertificationActivity.class));
        // Taking the company request off the queue leaves the personal form's request as the next
        // one read.
        shadowOf(choose).getNextStartedActivityForResult();
        click(choose, R.id.tv_employer_certification);
        assertTrue(asked(choose, PersonalCertificationActivity.class));
        Intent personal = shadowOf(choose).getNextStartedActivityForResult().intent;
        // The chooser opens the personal form in employer mode, type 2, as in
        // employerCertification.
        assertEquals(2, personal.getIntExtra("type", 0));

        // what the employer certification (account area) leaves behind
        boss.put("authType", 3);
        boss.put("employerAuthCheck", 3);
        // After RESULT_OK the chooser reads the certification state again, isAuthType becomes 3
        // and the chooser finishes.
        shadowOf(choose).receiveResult(personal, RESULT_OK, null);
        waitUntil("the refreshed certification", () -> ConstantInfo.isAuthType == 3);
        assertTrue(choose.isFinishing());
        // With the certification now set, the same click starts TaskReleaseActivity instead of the
        // gate.
        click(main, R.id.ll_rijie);
        startNext(com.valtabex.qq.haolinghuowork.employers.activities.TaskReleaseActivity.class);
    }

    @Test
    public void skipCertificationForNow() {
        account("13900000001", "123456", "654321");
        signIn("13900000001", "123456");
        SelectCertificationTypeActivity choose = start(SelectCertificationTypeActivity.class);
        // Skipping goes on to the employer main screen and leaves isAuthType at 1.
        click(choose, R.id.skip);
        startNext(EmployerMainActivity.class);
        assertTrue(choose.isFinishing());
        assertEquals(1, ConstantInfo.isAuthType);
    }

    private static final int RESULT_OK = android.app.Activity.RESULT_OK;

    @Test
    public void leaveBeforeTheCertificationAnswer() {
        Map<String, Object> boss = account("13900000001", "123456", "654321");
        signIn("13900000001", "123456");
        boss.put("authType", 3);
        ActivityController<EmployerMainActivity> main = Robolectric.buildActivity(EmployerMainActivity.class).setup();
        settle();
        // The click happens while the backend holds back its answers, and the screen is destroyed
        // before they come. The errors RxJava reported afterwards must be none, which prints as
        // [].
        assertEquals("[]", leaveBeforeTheAnswers(() -> {
            click(main.get(), R.id.ll_rijie);
            return main;
        }).toString());
    }
}
