/*
 * Drives the worker's resume screens end to end under Robolectric and checks both what they show
 * and what lands in the backend's "resumes" records. Each case seeds resumes through the inherited
 * resume helper, starts a screen and follows it with startNext or next. Results are fed back with
 * returnResult. The maps the helper returns are read after the screens act, so saves, refusals and
 * deletions show up in them. The private helpers open a resume's detail and editor screens and
 * answer the wheel and date pickers the forms pop up.
 */
package com.valtabex.qq.haolinghuowork.fulltime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.employers.activities.ReleaseSelectIndustryActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.AddEducationActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.CreateResumeFirstActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.CreateResumeLateActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.CreateResumeSecondActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.ModifyResumeActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.QZTaskListActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.ResumeDetailActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.ResumeManagerActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import backend.Backend;

/** Q12-Q16: the worker's resumes, listed, created step by step, viewed, edited and deleted. */
public class ResumesTest extends FullTimeTest {

    /**
     * Runs before every case, so each starts from the state signedInWorker(20.0) leaves, including
     * the worker map the creation case matches resumes against.
     */
    @Before
    public void worker() {
        signedInWorker(20.0);
    }

    @Test
    public void listMyResumes() {
        // Kept so its id can be compared with what the second step receives; the resume with step
        // 1 only is expected to show 25%, the one with steps 1 to 4 100%.
        Map<String, Object> unfinished = resume(null, 1);
        resume("厨师", 1, 2, 3, 4);
        ResumeManagerActivity manager = start(ResumeManagerActivity.class);
        waitShown(manager, "期望职位：厨师  (1-3年经验)");
        assertTrue(all(manager).contains("25%"));
        assertTrue(all(manager).contains("100%"));

        // Row 0 is the resume created first, the unfinished one, so 去完善 on it must reopen the
        // second creation step carrying that resume's id.
        tapRow(manager.findViewById(R.id.rv_resume_manager), 0, R.id.tv_to_perfect);
        CreateResumeSecondActivity second = next(CreateResumeSecondActivity.class);
        assertEquals(num(unfinished.get("id")), second.getIntent().getIntExtra("id", 0));
    }

    @Test
    public void anUnfinishedResumeCannotBePicked() {
        resume(null, 1);
        // whichType 1 opens the manager as a picker; in that mode tapping an unfinished row must
        // only toast.
        ResumeManagerActivity picker = start(new Intent(app, ResumeManagerActivity.class).putExtra("whichType", 1));
        waitShown(picker, "25%");
        tapRow(picker.findViewById(R.id.rv_resume_manager), 0, R.id.rl_click_detail);
        assertEquals("您的简历未完成，请先去完成简历！", toast());
        // The refused pick must not close the picker.
        assertFalse(picker.isFinishing());
    }

    @Test
    public void createAResumeStepByStep() {
        ResumeManagerActivity manager = start(ResumeManagerActivity.class);
        click(manager, R.id.create_resume);
        CreateResumeFirstActivity first = startNext(CreateResumeFirstActivity.class);
        type(first, R.id.edt_input_name, "张伟");
        click(first, R.id.rb_boy);
        type(first, R.id.edt_input_phone, "13900000001");
        type(first, R.id.edt_input_wechat_number, "zhangwei");
        click(first, R.id.ll_born_date);
        // pickDate moves only the year wheel, so the stored birthday is later checked by its
        // "1996-" prefix alone.
        pickDate(1996);
        click(first, R.id.ll_education_background);
        // Position 3 of the education wheel and position 1 of the work-years wheel come out as 大专
        // and 1-3年 on the next screen's summary line.
        choose(3);
        click(first, R.id.ll_work_years);
        choose(1);
        click(first, R.id.btn_next_step);

        CreateResumeSecondActivity second = next(CreateResumeSecondActivity.class);
        waitShown(second, "张伟");
        assertTrue(all(second).contains("大专  |  1-3年  |  13900000001"));
        click(second, R.id.rl_hope_work);
        ReleaseSelectIndustryActivity industry = startNext(ReleaseSelectIndustryActivity.class);
        tapIn(industry.findViewById(R.id.gv_industry), 0, R.id.tv_classify_name);
        // Lets 300 ms of delayed main-looper work run; only then is the industry screen finishing,
        // and position 0 gives 厨师 as the hoped-for position.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertTrue(industry.isFinishing());
        returnResult(industry, second);
        click(second, R.id.rl_hope_salary);
        // Position 2 of the salary wheel is stored as 5000-8000.
        choose(2);
        // The click sits inside the condition, so it is repeated on every check until a dialog is
        // showing; clicks made before the cities are read show nothing.
        waitUntil("cities read", () -> {
            click(second, R.id.rl_hope_area);
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        });
        confirmPicker();
        click(second, R.id.rl_privacy);
        choose(0);
        click(second, R.id.btn_create_second);

        CreateResumeLateActivity late = next(CreateResumeLateActivity.class);
        click(late, R.id.tv_to_perfect);
        AddEducationActivity education = startNext(AddEducationActivity.class);
        type(education, R.id.edt_input_school, "武汉大学");
        type(education, R.id.edt_input_profession, "市场营销");
        click(education, R.id.tv_enter_school_time);
        pickDate(2014);
        click(education, R.id.tv_exit_school_time);
        pickDate(2018);
        click(education, R.id.btn_save);
        // The editor finishes some time after the save click, not on it; 已完善 appears on the late
        // step only once returnResult hands the editor's result back.
        waitUntil("education saved", education::isFinishing);
        returnResult(education, late);
        assertEquals("已完善", text(late, R.id.tv_to_perfect));
        type(late, R.id.edt_input_work_experience, "做过两年餐厅服务员");
        type(late, R.id.edt_input_personal_comment, "热情开朗");
        click(late, R.id.btn_done);
        waitUntil("resume done", late::isFinishing);
        assertEquals("完善简历成功！", toast());

        // Picks the worker's resume by userId; its set of finished steps must hold four entries
        // once the last step is done.
        Map<String, Object> resume = Backend.store().first("resumes", r -> worker.get("id").equals(r.get("userId")));
        assertEquals(4, ((Set<?>) resume.get("steps")).size());
        assertEquals("大专", resume.get("eduLevel"));
        assertEquals("厨师", resume.get("position"));
        assertEquals("5000-8000", resume.get("salary"));
        assertEquals(1, num(resume.get("status")));
        assertEquals("武汉大学", resume.get("school"));
        assertEquals("热情开朗", resume.get("comment"));
        assertTrue(String.valueOf(resume.get("birthday")).startsWith("1996-"));
    }

    @Test
    public void resumeFormsRefuseMissingFields() {
        CreateResumeFirstActivity first = start(CreateResumeFirstActivity.class);
        type(first, R.id.edt_input_phone, "13900000001");
        click(first, R.id.btn_next_step);
        // With only the phone typed, the missing name is what refuses the first step.
        assertEquals("请输入您的姓名！", toast());

        Map<String, Object> resume = resume("厨师", 1, 2, 3, 4);
        // Even for a complete resume passed by id, the second step refuses to go on until a
        // position is chosen on the screen itself.
        CreateResumeSecondActivity second = start(new Intent(app, CreateResumeSecondActivity.class).putExtra("id", num(resume.get("id"))));
        click(second, R.id.btn_create_second);
        assertEquals("请选择您的期望职位！", toast());

        CreateResumeLateActivity late = start(new Intent(app, CreateResumeLateActivity.class).putExtra("resumeId", num(resume.get("id"))));
        type(late, R.id.edt_input_work_experience, "做过两年餐厅服务员");
        click(late, R.id.btn_done);
        // Work experience alone is not enough; the late step needs an education entry.
        assertEquals("请完善您的教育经历！", toast());

        ModifyResumeActivity modify = modify(detail(resume));
        type(modify, R.id.edt_input_personal_comment, "");
        click(modify, R.id.btn_save);
        assertEquals("请填写您的个人评价！", toast());
        // The refused save leaves the record's comment as the helper seeded it.
        assertEquals("踏实肯干", resume.get("comment"));
    }

    @Test
    public void viewAResume() {
        Map<String, Object> resume = resume("厨师", 1, 2, 3, 4);
        // Written straight into the record; the detail screen must show it as 主动投递：2.
        resume.put("deliverNum", 2);
        ResumeManagerActivity manager = start(ResumeManagerActivity.class);
        waitShown(manager, "100%");
        tapRow(manager.findViewById(R.id.rv_resume_manager), 0, R.id.rl_click_detail);
        ResumeDetailActivity detail = startNext(ResumeDetailActivity.class);
        // 李明 and the other shown values come from the resume helper's seed; checks start only once
        // the name line is drawn.
        waitShown(detail, "姓名：李明");
        assertTrue(text(detail, R.id.tv_user_sex_age).startsWith("性别：男"));
        assertEquals("公开简历", text(detail, R.id.tv_resume_type));
        assertEquals("厨师", text(detail, R.id.tv_hope_work));
        assertEquals("主动投递：2", text(detail, R.id.tv_positive_send));
        assertEquals("武汉职业学院", text(detail, R.id.tv_education_experience));
        assertEquals("踏实肯干", text(detail, R.id.tv_personal_comment));

        click(detail, R.id.btn_go_to_find_job);
        startNext(QZTaskListActivity.class);
    }

    @Test
    public void editAResume() {
        Map<String, Object> resume = resume("厨师", 1, 2, 3, 4);
        ResumeDetailActivity detail = detail(resume);
        ModifyResumeActivity modify = modify(detail);
        type(modify, R.id.edt_input_name, "李华");
        type(modify, R.id.edt_input_work_experience, "酒店后厨五年");
        click(modify, R.id.tv_privacy);
        // Opening the privacy popup and cancelling must leave the status at 1 after the save.
        clickIn(popup(), R.id.tv_cancel);
        click(modify, R.id.btn_save);
        waitUntil("saved", modify::isFinishing);
        assertEquals("修改简历成功", toast());
        assertEquals("李华", resume.get("name"));
        assertEquals(1, num(resume.get("status")));
        assertEquals("酒店后厨五年", resume.get("workExperience"));
        // An untouched field is saved back unchanged.
        assertEquals("武汉职业学院", resume.get("eduExperience"));
        returnResult(modify, detail);
        // The detail shows the new name only after the editor's result reaches it.
        waitShown(detail, "姓名：李华");
    }

    @Test
    public void deleteAResume() {
        Map<String, Object> resume = resume("厨师", 1, 2, 3, 4);
        ResumeManagerActivity manager = start(ResumeManagerActivity.class);
        waitShown(manager, "100%");
        tapRow(manager.findViewById(R.id.rv_resume_manager), 0, R.id.rl_click_detail);
        ResumeDetailActivity detail = startNext(ResumeDetailActivity.class);
        waitShown(detail, "姓名：李明");
        click(detail, R.id.tv_editor);
        // Deleting takes two popups: the edit menu's 删除简历, then a confirmation.
        clickIn(popup(), R.id.tv_delete_resume);
        clickIn(popup(), R.id.btn_confirm);
        waitUntil("deleted", detail::isFinishing);
        assertEquals("删除简历成功", toast());
        // The record stays in the store with its deleted flag set to 1.
        assertEquals(1, num(resume.get("deleted")));
        returnResult(detail, manager);
        // After the detail's result is handed back, the manager must show its no-data view, since
        // the worker's only resume is gone.
        waitUntil("empty list", () -> visible(manager, R.id.ll_no_data));
    }

    /**
     * Opens the detail screen straight from the resume's id, skipping the manager, and returns
     * once the 姓名： line shows that its data has loaded.
     */
    private ResumeDetailActivity detail(Map<String, Object> resume) {
        ResumeDetailActivity detail = start(new Intent(app, ResumeDetailActivity.class).putExtra("resumeId", num(resume.get("id"))));
        waitShown(detail, "姓名：");
        return detail;
    }

    /** Opens the editor from the resume's screen (edit menu, then 修改简历) with its fields filled in. */
    private ModifyResumeActivity modify(ResumeDetailActivity detail) {
        click(detail, R.id.tv_editor);
        clickIn(popup(), R.id.tv_modify_resume);
        ModifyResumeActivity modify = startNext(ModifyResumeActivity.class);
        waitUntil("resume filled in", () -> text(modify, R.id.edt_input_name).length() > 0);
        return modify;
    }

    /** Picks the item at position in the wheel of the popup shown last, then 确定. */
    private static void choose(int position) {
        View content = popup();
        tapItem(content.findViewById(R.id.qz_wheelView), position);
        clickIn(content, R.id.tv_done);
    }

    /** Picks the year (keeping month and day) in the date picker shown last, then confirms. */
    private static void pickDate(int year) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The year wheel is addressed by index year - 1900, so 1996 is index 96 and 2014 index
        // 114, which relies on the wheel starting at 1900.
        tapItem(dialog.getWindow().getDecorView().findViewWithTag("year"), year - 1900);
        confirmPicker();
    }
}
