/*
 * Exercises the worker's way to a full-time job: the list with its industry chips and its
 * education and area filters, an industry without skills, the detail screen with its extra pages,
 * applying with a resume, and collecting or reporting the publisher. Tests that need no worker
 * create the employer account directly, while the applying tests sign a worker in first. The list
 * tests set ConstantInfo.mCity to the jobs' city before opening the list, and each assertion reads
 * either the laid-out rows or the records the backend stores.
 */
package com.valtabex.qq.haolinghuowork.fulltime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonArray;
import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.constants.ConstantInfo;
import com.valtabex.qq.haolinghuowork.ui.activities.LoginActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.QZSignListActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.ResumeManagerActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.CommonRichTextActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.LookMoreQzInfoActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.MapPathDetailActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.MoreTeamIndustryActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.QZTaskDetailActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.QZTaskListActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.ReportEmployerActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import backend.Backend;

/** Q1-Q3: finding, reading and applying for full-time jobs. */
public class FullTimeJobsTest extends FullTimeTest {

    @Test
    public void browseAndFilterJobs() {
        // Five jobs spread over skills 1, 3 and 7; the last one is moved to another region and
        // street so the area filter can single it out.
        employer = account("13900000002", "123456", "654321");
        job("川菜厨师", 1, "本科");
        job("湘菜厨师", 1, "大专");
        job("销售经理", 3, "本科");
        job("仓库普工", 7, "本科");
        job("汉正街普工", 7, "本科").putAll(Map.of("region", "江汉区", "street", "民族街道"));
        // Matches the city that every job() stores, and is set before the list is opened.
        ConstantInfo.mCity = "武汉市";
        QZTaskListActivity list = start(QZTaskListActivity.class);
        // The list opens on an industry that holds skill 1: both cooks show and the skill-3 job
        // does not.
        waitUntil("jobs", () -> rows(list, R.id.rv_qz_view).contains("川菜厨师"));
        assertTrue("the third industry keeps its chip", rows(list, R.id.gv_team_classify).contains("物流"));
        assertTrue(rows(list, R.id.rv_qz_view).contains("湘菜厨师"));
        assertFalse(rows(list, R.id.rv_qz_view).contains("销售经理"));

        click(list, R.id.tv_filter);
        View filter = popup();
        // After the education choice at index 5, the 大专 job drops out while the 本科 one stays.
        tapItem(filter.findViewById(R.id.gv_education), 5);
        layout(filter);
        clickIn(filter, R.id.btn_confirm_filter);
        waitUntil("filtered list", () -> !rows(list, R.id.rv_qz_view).contains("湘菜厨师"));
        assertTrue(rows(list, R.id.rv_qz_view).contains("川菜厨师"));
        // The second of two quick taps on the filter is answered with the too-fast toast.
        click(list, R.id.tv_filter);
        click(list, R.id.tv_filter);
        assertEquals("请不要过快点击！", toast());

        // Choosing the chip at index 1 switches the list to skill 3, bringing in the sales job and
        // dropping the cooks.
        tapIn(list.findViewById(R.id.gv_team_classify), 1, R.id.tv_industry_name);
        waitUntil("other trade", () -> rows(list, R.id.rv_qz_view).contains("销售经理"));
        assertFalse(rows(list, R.id.rv_qz_view).contains("川菜厨师"));

        click(list, R.id.iv_select_more_industry);
        MoreTeamIndustryActivity more = startNext(MoreTeamIndustryActivity.class);
        // The industry picked from the full list comes back as a result; it shows the skill-7 job
        // and adds its chip to the row.
        tapIn(more.findViewById(R.id.gv_team_classify), 3, R.id.tv_industry_name);
        returnResult(more, list);
        waitUntil("an industry from more", () -> rows(list, R.id.rv_qz_view).contains("仓库普工"));
        assertTrue(rows(list, R.id.gv_team_classify).contains("普工"));

        click(list, R.id.cb_area_select);
        View area = popup();
        // City row 1 and street row 0 narrow the list to the job whose street was changed, and the
        // area label takes the street's name.
        tapRow(area.findViewById(R.id.rv_area_select), 1, R.id.tv_city_name);
        tapRow(area.findViewById(R.id.rv_area_street_select), 0, R.id.rl_street);
        assertEquals("民族街道", text(list, R.id.cb_area_select));
        waitUntil("the street's job only", () -> rows(list, R.id.rv_qz_view).contains("汉正街普工")
                && !rows(list, R.id.rv_qz_view).contains("仓库普工"));
    }

    @Test
    public void openAnIndustryWithoutSkills() {
        employer = account("13900000002", "123456", "654321");
        job("川菜厨师", 1, "本科");
        // Empties the skill list of the third industry in the seed, the one opened below by id 3.
        Backend.store().seed.getAsJsonArray("fullTypes").get(2).getAsJsonObject().add("list", new JsonArray());
        ConstantInfo.mCity = "武汉市";
        QZTaskListActivity list = start(new Intent(app, QZTaskListActivity.class)
                .putExtra("classifyName", "物流").putExtra("classifyId", 3));
        // With no skills the industry shows the empty view, and jobs of other industries do not
        // leak in.
        waitUntil("the industry's empty list", () -> visible(list, R.id.ll_no_data));
        assertFalse(rows(list, R.id.rv_qz_view).contains("川菜厨师"));
    }

    @Test
    public void applyWithAResume() {
        signedInWorker(20.0);
        Map<String, Object> job = job("面点师", 1, "大专");
        Map<String, Object> resume = resume("厨师", 1, 2, 3, 4);
        QZTaskDetailActivity detail = detail(job);
        // Applying succeeds with the balance of 20.0 and leads on to the applications list.
        pickResumeAndApply(detail);
        assertEquals("职位报名成功！", toast());
        startNext(QZSignListActivity.class);
        Map<String, Object> order = Backend.store().first("fullOrders", o -> job.get("id").equals(o.get("taskId")));
        // The new order is active (status 1) with the picked resume; 10.0 of the 20.0 moves from
        // available to frozen, the resume's deliverNum goes from 0 to 1, and the employer gets one
        // message.
        assertEquals(1, num(order.get("status")));
        assertEquals(resume.get("id"), order.get("resumeId"));
        assertEquals(10.0, money(worker.get("availableBalances")), 0.001);
        assertEquals(10.0, money(worker.get("frozenMoney")), 0.001);
        assertEquals(1, num(resume.get("deliverNum")));
        assertEquals(1, Backend.store().where("messages", m -> employer.get("id").equals(m.get("userId"))).size());
    }

    @Test
    public void applyingNeedsLoginDepositAndOneApplicationPerJob() {
        employer = account("13900000002", "123456", "654321");
        Map<String, Object> job = job("面点师", 1, "大专");
        // Without a session, the sign-up is refused with a login prompt and the login screen
        // opens.
        click(detail(job), R.id.ll_qz_sign);
        assertEquals("请先去登录吧", toast());
        startNext(LoginActivity.class);

        signedInWorker(5.0);
        resume("厨师", 1, 2, 3, 4);
        QZTaskDetailActivity detail = detail(job);
        click(detail, R.id.ll_qz_sign);
        // With only 5.0 available, the sign-up opens a popup about the 10 yuan deposit.
        assertTrue(shownText(popup()).contains("10元押金"));

        // Raises the balance the app keeps in ConstantInfo while the stored account still has 5.0,
        // so the refusal asserted next comes from the stored balance.
        ConstantInfo.userAvailableBalances = "20";
        pickResumeAndApply(detail);
        assertEquals("余额不足", toast());
        // With 20.0 stored, the same sign-up succeeds, and a third attempt is refused as a
        // duplicate, leaving one order in the table.
        worker.put("availableBalances", 20.0);
        pickResumeAndApply(detail);
        assertEquals("职位报名成功！", toast());
        pickResumeAndApply(detail);
        assertEquals("您已报名该职位", toast());
        assertEquals(1, Backend.store().table("fullOrders").size());
    }

    private QZTaskDetailActivity detail(Map<String, Object> job) {
        QZTaskDetailActivity detail = start(new Intent(app, QZTaskDetailActivity.class).putExtra("taskId", num(job.get("id"))));
        waitShown(detail, String.valueOf(job.get("jobName")));
        return detail;
    }

    /** Sign up, pick the first resume in the picker and hand it back to the job's screen. */
    private void pickResumeAndApply(QZTaskDetailActivity detail) {
        // Dropping queued activities makes startNext find the picker this click opens, and the
        // toast reset makes the final wait end only on this sign-up's answer.
        shadowOf(app).clearNextStartedActivities();
        ShadowToast.reset();
        click(detail, R.id.ll_qz_sign);
        ResumeManagerActivity picker = startNext(ResumeManagerActivity.class);
        waitShown(picker, "期望职位：");
        tapRow(picker.findViewById(R.id.rv_resume_manager), 0, R.id.rl_click_detail);
        // Tapping a resume row finishes the picker with its result, which the job screen receives
        // below.
        assertTrue(picker.isFinishing());
        returnResult(picker, detail);
        waitUntil("answer", () -> toast() != null);
    }

    @Test
    public void viewJobWithMoreInfoAndBonusRules() {
        employer = account("13900000002", "123456", "654321");
        Map<String, Object> job = job("面点师", 1, "大专");
        QZTaskDetailActivity detail = start(new Intent(app, QZTaskDetailActivity.class).putExtra("taskId", num(job.get("id"))));
        // The header joins the name with requireNum 5; opening the screen raises browseNum from 0
        // to 1, and the reward of 500 shows as 500元.
        waitShown(detail, "面点师/5人");
        assertEquals("5000-8000元/月", text(detail, R.id.qz_salary_range));
        assertEquals("大专", text(detail, R.id.tv_education_require));
        assertEquals("500元", text(detail, R.id.tv_qz_reward));
        assertEquals(1, num(job.get("browseNum")));

        click(detail, R.id.look_more_qz_info);
        LookMoreQzInfoActivity more = startNext(LookMoreQzInfoActivity.class);
        assertTrue(all(more).contains("4天"));
        assertTrue(all(more).contains("劳动合同"));

        click(detail, R.id.tv_reward_rule);
        startNext(CommonRichTextActivity.class);
        click(detail, R.id.rl_click_work_place);
        MapPathDetailActivity map = startNext(MapPathDetailActivity.class);
        // The map screen gets the job's workAddress as its address extra.
        assertEquals("武汉市江岸区沿江大道88号", map.getIntent().getStringExtra("address"));

        // opened from search (lookType 1), 电话 dials the publisher
        shadowOf(app).grantPermissions(android.Manifest.permission.CALL_PHONE);
        QZTaskDetailActivity searched = start(new Intent(app, QZTaskDetailActivity.class)
                .putExtra("taskId", num(job.get("id"))).putExtra("lookType", 1));
        waitShown(searched, "面点师/5人");
        assertEquals("用户0002 13900000002", text(searched, R.id.tv_qz_work_release));
        click(searched, R.id.tv_qz_work_release);
        // Tapping the publisher starts a dial intent whose data is tel: followed by the employer's
        // number.
        assertEquals("tel:13900000002", shadowOf(app).getNextStartedActivity().getDataString());
    }

    /** The full-time side of J5/J6, whose paths are this area's: collect the publisher, report the job. */
    @Test
    public void collectThePublisherAndReportTheJob() {
        signedInWorker(20.0);
        QZTaskDetailActivity detail = detail(job("面点师", 1, "大专"));
        // Cancelling the first confirmation stores nothing; confirming the second stores a
        // collection whose target is the employer.
        click(detail, R.id.cb_collect_employers);
        clickIn(popup(), R.id.tv_cancel);
        click(detail, R.id.cb_collect_employers);
        clickIn(popup(), R.id.btn_confirm);
        waitUntil("collected", () -> "收藏成功！".equals(toast()));
        assertEquals(employer.get("id"), Backend.store().first("collections", r -> worker.get("id").equals(r.get("userId"))).get("targetUserId"));
        // A third tap on the collected publisher removes the collection, emptying the table.
        click(detail, R.id.cb_collect_employers);
        waitUntil("uncollected", () -> !"收藏成功！".equals(toast()));
        assertTrue(Backend.store().table("collections").isEmpty());

        click(detail, R.id.tv_report_company);
        ReportEmployerActivity report = startNext(ReportEmployerActivity.class);
        waitShown(report, "面点师");
        type(report, R.id.edt_input_report_reason, "到岗后工资与描述不符");
        click(report, R.id.btn_commit_report);
        waitUntil("reported", report::isFinishing);
        // The report is stored with type 1 and carries the employer's phone, not the reporting
        // worker's.
        Map<String, Object> saved = Backend.store().first("reports", r -> true);
        assertEquals(1, num(saved.get("type")));
        assertEquals("13900000002", saved.get("phone"));
    }
}
