/*
 * Drives the three certification forms as a user would: sign in, fill the identity fields and ID
 * photos, ask for a verification code and type it, then submit. Each test checks the toasts the
 * screens show and the records the backend replacement keeps, which it reads straight from the
 * store. The company flow spans two screens: the principal's identity screen is started from the
 * company form's request, and its result is handed back to the company form before that form is
 * submitted. The captured log is also searched to check that the ID number is absent from it.
 */
package com.valtabex.qq.haolinghuowork.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.constants.ConstantInfo;
import com.valtabex.qq.haolinghuowork.employers.activities.CompanyCertificationActivity;
import com.valtabex.qq.haolinghuowork.employers.activities.CompanyCertificationPersonalInfoActivity;
import com.valtabex.qq.haolinghuowork.employers.activities.EmployerPersonalInfoActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.PersonalCertificationActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.PersonalInfoActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.Map;

import backend.Backend;
import backend.Store;

/** A9 personal real-name, A10 employer and A11 company certification. */
public class CertificationTest extends AccountTest {

    /**
     * Finds one user's certification record of one kind; the tests use kind 1 for the personal
     * form, 2 for the employer form and 3 for the company form. The stored type is compared with
     * equals, so the int is boxed to match it. companyFormReadsSavedPrincipal expects null when
     * nothing matches.
     */
    private static Map<String, Object> cert(Map<String, Object> user, int type) {
        return Backend.store().first("certifications",
                c -> user.get("id").equals(c.get("userId")) && Integer.valueOf(type).equals(c.get("type")));
    }

    /**
     * True if any message Robolectric has captured from android.util.Log so far contains the text.
     */
    private static boolean logged(String text) {
        return ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains(text));
    }

    /** Name, ID number and both ID photos, as the personal and the employer form ask them. */
    private void fillIdentity(Activity form) {
        type(form, R.id.edt_input_user_real_name, "王小明");
        type(form, R.id.edt_input_id_number, "110101199001011234");
        // Both photos are needed: personalCertificationChecks shows that without them the submit
        // stops at the front-photo toast.
        pickImage(form, R.id.iv_id_pic_positive);
        pickImage(form, R.id.iv_id_pic_reverse);
    }

    @Test
    public void personalCertification() {
        // The returned map is read again after submitting, so it is the backend's live record of
        // the account.
        Map<String, Object> user = signedIn("13912340030");
        click(start(PersonalInfoActivity.class), R.id.tv_user_certification);
        PersonalCertificationActivity form = startNext(PersonalCertificationActivity.class);
        assertEquals("实名认证", text(form, R.id.tv_title));
        fillIdentity(form);
        type(form, R.id.edt_input_code, askCode(form, R.id.tv_get_code, "13912340030"));
        click(form, R.id.btn_id_certification);
        // The form finishes only after the backend answers, so the test waits on isFinishing
        // instead of checking right after the click.
        waitUntil("certified", form::isFinishing);
        assertEquals("认证成功", toast());
        // The success result code, asserted as it stands.
        assertEquals(88, shadowOf(form).getResultCode());
        assertFalse(logged("110101199001011234"));
        // authType goes from 1, as personalCertificationChecks shows, to 2, both on the backend
        // record and in ConstantInfo.isAuthType in memory.
        assertEquals(2, user.get("authType"));
        assertEquals(2, ConstantInfo.isAuthType);
        Map<String, Object> cert = cert(user, 1);
        assertEquals("110101199001011234", cert.get("idCardNo"));
        assertTrue(((String) cert.get("idCardFront")).startsWith(Backend.baseUrl() + "files/"));
        // the form shows the kept application when opened again
        PersonalCertificationActivity again = start(new Intent(app, PersonalCertificationActivity.class).putExtra("type", 1));
        waitUntil("kept application", () -> "王小明".equals(text(again, R.id.edt_input_user_real_name)));
    }

    @Test
    public void personalCertificationChecks() {
        signedIn("13912340031");
        PersonalCertificationActivity form = start(new Intent(app, PersonalCertificationActivity.class).putExtra("type", 1));
        // Each click is made with one more field filled than before and shows the next
        // missing-field toast. These checks answer without a request, so toast() can be read right
        // after the click.
        click(form, R.id.btn_id_certification);
        assertEquals("请输入您的真实姓名！", toast());
        type(form, R.id.edt_input_user_real_name, "王小明");
        type(form, R.id.edt_input_id_number, "110101199001011234");
        click(form, R.id.btn_id_certification);
        assertEquals("请输入身份证正面照！", toast());
        pickImage(form, R.id.iv_id_pic_positive);
        pickImage(form, R.id.iv_id_pic_reverse);
        click(form, R.id.btn_id_certification);
        assertEquals("请输入验证码！", toast());
        String code = askCode(form, R.id.tv_get_code, "13912340031");
        // Appending a digit makes the code wrong; the rejection leaves authType at 1 on the
        // record.
        type(form, R.id.edt_input_code, code + "1");
        click(form, R.id.btn_id_certification);
        assertEquals("验证码不正确！", toast());
        assertEquals(1, user("13912340031").get("authType"));
    }

    @Test
    public void employerCertification() {
        Map<String, Object> user = signedIn("13912340032");
        EmployerPersonalInfoActivity info = start(EmployerPersonalInfoActivity.class);
        // The label is set from the backend's answer, so the test waits for it before clicking.
        waitUntil("certification states", () -> "未认证".equals(text(info, R.id.tv_employer_certification)));
        click(info, R.id.tv_employer_certification);
        PersonalCertificationActivity form = startNext(PersonalCertificationActivity.class);
        // The same form class serves employers, with its own title; the employer name is checked
        // only after the identity fields and the code pass.
        assertEquals("雇主认证", text(form, R.id.tv_title));
        fillIdentity(form);
        type(form, R.id.edt_input_code, askCode(form, R.id.tv_get_code, "13912340032"));
        click(form, R.id.btn_id_certification);
        assertEquals("请输入雇主名称！", toast());
        type(form, R.id.edt_input_employer_name, "王记搬家");
        type(form, R.id.edt_input_employer_introduce, "承接同城搬家");
        click(form, R.id.btn_id_certification);
        waitUntil("certified", form::isFinishing);
        assertEquals("提交成功，等待后台审核！", toast());
        // Employer certification goes under review: authType 3 and employerAuthCheck 3 on the
        // record.
        assertEquals(3, user.get("authType"));
        assertEquals(3, user.get("employerAuthCheck"));
        assertEquals("王记搬家", cert(user, 2).get("employerName"));
        EmployerPersonalInfoActivity after = start(EmployerPersonalInfoActivity.class);
        waitUntil("certified label", () -> "已认证".equals(text(after, R.id.tv_employer_certification)));
    }

    @Test
    public void companyCertification() {
        Map<String, Object> user = signedIn("13912340033");
        CompanyCertificationActivity company = start(CompanyCertificationActivity.class);
        type(company, R.id.edt_input_company_name, "好帮手保洁有限公司");
        type(company, R.id.edt_input_company_introduce, "专业保洁");
        // Submitting before the principal's identity is complete stops here, before the size or
        // the images are checked.
        click(company, R.id.btn_commit_certification);
        assertEquals("个人信息未完善，请先去完善个人信息！", toast());
        // the principal's identity, on its own screen
        click(company, R.id.tv_company_personal_info);
        // The company form starts the principal screen for a result. The request is taken from the
        // form's shadow, and the app-wide queue is cleared so that later startNext calls don't see
        // it.
        Intent opened = shadowOf(company).getNextStartedActivityForResult().intent;
        shadowOf(app).clearNextStartedActivities();
        CompanyCertificationPersonalInfoActivity principal = start(opened);
        type(principal, R.id.edt_input_user_real_name, "赵经理");
        type(principal, R.id.edt_input_id_number, "110101198001011234");
        type(principal, R.id.tv_input_phone, "13912340034");
        type(principal, R.id.edt_input_company_position, "总经理");
        click(principal, R.id.btn_id_certification);
        assertEquals("请上传身份证正面照！", toast());
        pickImage(principal, R.id.iv_id_pic_positive);
        pickImage(principal, R.id.iv_id_pic_reverse);
        String code = askCode(principal, R.id.tv_get_code, "13912340034");
        // The code field is still empty at this submit, and this screen answers with the
        // wrong-code toast.
        click(principal, R.id.btn_id_certification);
        assertEquals("验证码不正确！", toast());
        type(principal, R.id.edt_input_code, code);
        click(principal, R.id.btn_id_certification);
        waitUntil("principal saved", principal::isFinishing);
        assertFalse(logged("110101198001011234"));
        // The result is handed over by hand, then the looper runs so that the company form can
        // update its label.
        shadowOf(company).receiveResult(opened, shadowOf(principal).getResultCode(), shadowOf(principal).getResultIntent());
        settle();
        assertEquals("已完善", text(company, R.id.tv_company_personal_info));
        // size, logo and licence
        click(company, R.id.btn_commit_certification);
        assertEquals("请选择企业规模！", toast());
        click(company, R.id.tv_select_company_size);
        // Wheel index 2 stores the scale 20-50人 on the certification record.
        choose(R.id.qz_wheelView, 2);
        pickImage(company, R.id.rl_company_logo);
        pickImage(company, R.id.iv_business_license);
        click(company, R.id.btn_commit_certification);
        waitUntil("certified", company::isFinishing);
        assertEquals("认证信息提交成功，等待后台审核！", toast());
        // Company certification sets authType 4 and companyAuthCheck 3. The record keeps the
        // scale, the principal's name and phone, and a licence URL under the backend's files path.
        assertEquals(4, user.get("authType"));
        assertEquals(3, user.get("companyAuthCheck"));
        Map<String, Object> cert = cert(user, 3);
        assertEquals("20-50人", cert.get("scale"));
        assertEquals("赵经理", cert.get("truename"));
        assertEquals("13912340034", cert.get("phone"));
        assertTrue(((String) cert.get("businessLicense")).startsWith(Backend.baseUrl() + "files/"));
    }

    @Test
    public void companyFormReadsSavedPrincipal() {
        Map<String, Object> user = signedIn("13912340035");
        // The principal record is inserted directly into the store, with both photo fields empty.
        Map<String, Object> saved = Backend.store().insert("companyPersonalInfo", Store.record("userId", user.get("id"),
                "truename", "赵经理", "idCardNo", "110101198001011234", "idCardFront", "", "idCardBack", "",
                "phone", "13912340035", "position", "总经理"));
        // without ID photos the principal's identity is not complete yet
        assertEquals("未完善", text(start(CompanyCertificationActivity.class), R.id.tv_company_personal_info));
        // The map is the stored record, so filling the back photo in place changes what the next
        // form reads; with the front photo still empty, the form already shows the identity as
        // complete.
        saved.put("idCardBack", Backend.baseUrl() + "files/back.png");
        assertEquals("已完善", text(start(CompanyCertificationActivity.class), R.id.tv_company_personal_info));
        // Reading the principal's record creates no company certification.
        assertNull(cert(user, 3));
    }
}
