package com.valtabex.qq.haolinghuowork.fulltime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.ui.activities.CommonRichTextActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.LookMoreQzInfoActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.QZTaskDetailActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.QZTaskListActivity;

import org.junit.Test;

import java.util.Map;

/** Q1-Q3: finding, reading and applying for full-time jobs. */
public class FullTimeJobsTest extends FullTimeTest {

    @Test
    public void browseAndFilterJobs() {
        employer = account("13900000002", "123456", "654321");
        job("川菜厨师", 101, "本科");
        job("湘菜厨师", 101, "大专");
        job("销售经理", 201, "本科");
        QZTaskListActivity list = start(QZTaskListActivity.class);
        waitShown(list, "川菜厨师");
        String shown = all(list);
        assertTrue(shown.contains("湘菜厨师"));
        assertFalse(shown.contains("销售经理"));

        click(list, R.id.tv_filter);
        View filter = popup();
        tapItem(filter.findViewById(R.id.gv_education), 5);
        layout(filter);
        clickIn(filter, R.id.btn_confirm_filter);
        waitUntil("filtered list", () -> !all(list).contains("湘菜厨师"));
        assertTrue(all(list).contains("川菜厨师"));
        click(list, R.id.tv_filter);
        click(list, R.id.tv_filter);
        assertEquals("请不要过快点击！", toast());

        tapIn(list.findViewById(R.id.gv_team_classify), 1, R.id.tv_industry_name);
        waitShown(list, "销售经理");
        assertFalse(all(list).contains("川菜厨师"));
    }

    @Test
    public void viewJobWithMoreInfoAndBonusRules() {
        employer = account("13900000002", "123456", "654321");
        Map<String, Object> job = job("面点师", 101, "大专");
        QZTaskDetailActivity detail = start(new Intent(app, QZTaskDetailActivity.class).putExtra("taskId", num(job.get("id"))));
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
    }
}
