/*
 * Builds the stored data that the employer-side full-time tests start from. signInEmployer must
 * run first: it creates the employer account, its company certification row and the session, and
 * fills the employer field whose id task and applicant copy into every job, order and resume they
 * insert. applicant makes a separate worker account, that worker's resume and an order tying
 * worker, task and employer together. resumeOf opens an applicant's resume screen by order id, and
 * popup reports the popup currently showing, if any.
 */
package com.valtabex.qq.haolinghuowork.employerqz;

import static backend.Store.record;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.valtabex.qq.haolinghuowork.AppTest;
import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.employers.activities.EmployerSignUserDetailActivity;


import java.util.ArrayList;
import java.util.Map;

import backend.Backend;

/** An employer signed in with full-time jobs (fullTasks) and applicants (fullOrders) as SCHEMA 1.5-1.8 keep them. */
abstract class EmployerQzBase extends AppTest {
    /**
     * Null until signInEmployer runs; task and applicant dereference it, so calling either of them
     * earlier throws a NullPointerException.
     */
    Map<String, Object> employer;

    Map<String, Object> signInEmployer(double balance) {
        employer = account("13900000002", "123456", "654321");
        employer.put("name", "王经理");
        employer.put("authType", 4);
        employer.put("companyAuthCheck", 3);
        employer.put("availableBalances", balance);
        // The certification row is inserted before signIn, so it is already in the store when the
        // session starts.
        Backend.store().insert("certifications", record("userId", employer.get("id"), "type", 3,
                "employerName", "好运餐饮有限公司", "introduce", "连锁餐饮企业", "scale", "100-499人", "logo", ""));
        signIn("13900000002", "123456");
        return employer;
    }

    /** A full-time job of the signed-in employer, as api/fullTimeWork/add stores it, in the given status. */
    Map<String, Object> task(String jobName, int status, int reward) {
        // payPrice follows the reward: a reward of 500 gives 20.0 + 500 * 2 = 1020.0.
        return Backend.store().insert("fullTasks", record("userId", employer.get("id"), "companyName", "好运餐饮",
                "jobName", jobName, "salary", "6000", "eduLevel", "大专", "workYear", "1-3年", "effectiveDate", "2030-12-31",
                "requireCondition", "有健康证", "requireNum", 2, "reward", reward, "rewardDay", 30, "label", "身份证,健康证",
                "workAddress", "北京市朝阳区三里屯路1号", "province", "北京市", "city", "北京市", "region", "朝阳区",
                "street", "三里屯街道", "latitude", "39.93", "longitude", "116.45", "description", "负责后厨",
                "images", "", "fullTypeSkillId", 1, "fullTypeId", 1, "platformFee", 20, "settlementType", 1,
                "topDay", 0, "isTop", 0, "bottomSalary", "3000", "countSalary", "", "totalSalary", "6000",
                "regionRequire", "", "nationRequire", "汉族", "restDay", "4", "overTime", "", "overTimeSalary", "",
                "sendSalaryDate", "15", "trainDate", "3", "trainSalary", "100", "internship", "", "contract", "劳动合同",
                "insurance", "五险一金", "classSystem", "白班", "age", "18-45", "companyWelfare", "包吃住",
                "status", status, "payPrice", 20.0 + reward * 2, "browseNum", 7, "createTime", System.currentTimeMillis()));
    }

    /** A worker who applied to the task with a resume (10 yuan deposit frozen), the order in the given status. */
    Map<String, Object> applicant(Map<String, Object> task, String name, String mobile, int status, int interviewStatus) {
        Map<String, Object> worker = account(mobile, "123456", "654321");
        // Matches the 10.0 deposit that the order inserted below records.
        worker.put("frozenMoney", 10.0);
        Map<String, Object> resume = Backend.store().insert("resumes", record("userId", worker.get("id"),
                "headImage", "", "name", name, "sex", 2, "phone", mobile, "weChat", "wx" + mobile, "birthday", "1995-06-01",
                "eduLevel", "本科", "workYear", "3-5年", "position", "厨师", "salary", "5000-8000", "status", 1,
                "area", "北京市朝阳区", "workExperience", "五年川菜馆经验", "comment", "能吃苦", "images", "",
                "school", "北京烹饪学校", "certificate", "", "deliverNum", 1, "lockNum", 0, "createTime", System.currentTimeMillis()));
        // rewardStatus is 2 only for an order in status 8 and 1 for every other status;
        // rewardDecided starts at 0 and the progress list starts empty.
        return Backend.store().insert("fullOrders", record("userId", worker.get("id"), "taskId", task.get("id"),
                "employerId", employer.get("id"), "resumeId", resume.get("id"), "status", status,
                "interviewStatus", interviewStatus, "rewardStatus", status == 8 ? 2 : 1, "rewardDecided", 0,
                "deposit", 10.0, "progresses", new ArrayList<>(), "createTime", System.currentTimeMillis()));
    }

    /** The applicant's resume screen, as a row of the applicant list opens it. */
    EmployerSignUserDetailActivity resumeOf(Map<String, Object> order) {
        // The cast unboxes the id as an Integer, so an id stored as another Number type would
        // throw ClassCastException.
        EmployerSignUserDetailActivity detail = start(new Intent(app, EmployerSignUserDetailActivity.class)
                .putExtra("id", (int) order.get("id")));
        // The name label gaining its prefix shows that the resume has been bound, not just that
        // the layout was inflated.
        waitUntil("resume", () -> text(detail, R.id.tv_user_name).startsWith("姓名："));
        return detail;
    }

    static int num(Map<String, Object> r, String key) {
        // Throws NullPointerException when the key is absent, and ClassCastException when the
        // value is not a Number.
        return ((Number) r.get(key)).intValue();
    }

    static double money(Map<String, Object> user, String key) {
        return ((Number) user.get(key)).doubleValue();
    }

    View popup() {
        PopupWindow window = shadowOf(app).getLatestPopupWindow();
        // Returns null both when no popup was ever opened and when the latest one has been
        // dismissed, so a test can check that a popup closed.
        return window == null || !window.isShowing() ? null : window.getContentView();
    }
}
