/*
 * Covers profile completion after sign-up and editing the worker and employer profiles, then reads
 * the stored account to check what was saved. Wheel popups are driven by choose; the birthday
 * dialog is driven by pickYear, which finds its year wheel and submit view by tag. Expected ages
 * are the current calendar year minus the birth year picked. Most tests start from signedIn, whose
 * profile (1990-01-01, 170 cm, 60 kg) is the baseline the edits change.
 */
package com.valtabex.qq.haolinghuowork.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.constants.ConstantInfo;
import com.valtabex.qq.haolinghuowork.employers.activities.EmployerPersonalInfoActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.PerfectInfoActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.PersonalInfoActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Calendar;
import java.util.Map;

import backend.Backend;
import cn.qqtheme.framework.widget.WheelView;

/** A6 completing the profile after sign-up, A7 editing the worker profile, A8 the employer profile. */
public class ProfileTest extends AccountTest {
    /**
     * Read once when the class loads; each expected age is YEAR minus the birth year picked.
     */
    private static final int YEAR = Calendar.getInstance().get(Calendar.YEAR);

    /** Turns the date picker's year wheel to the year and confirms. */
    private static void pickYear(int year) {
        // Takes the most recent dialog, so call it right after the click that opens the date
        // picker.
        Dialog picker = ShadowDialog.getLatestDialog();
        View root = picker.getWindow().getDecorView();
        ((WheelView) root.findViewWithTag("year")).setSelection(year - 1900);
        // The settle lets the picker's callback update the screen before the next step.
        root.findViewWithTag("submit").performClick();
        settle();
    }

    @Test
    public void completeProfileAfterSignUp() {
        account("13912340020", "abc123", "123456");
        signIn("13912340020", "abc123");
        PerfectInfoActivity perfect = start(PerfectInfoActivity.class);
        // Saving before anything is chosen must stop at the first validation toast.
        click(perfect, R.id.btn_save);
        assertEquals("\u8bf7\u9009\u62e9\u60a8\u7684\u6027\u522b\uff01", toast());
        // Runs the album, gallery and crop steps on the icon row; the helper writes the crop
        // output file before returning the crop result.
        pickHeadImage(perfect, R.id.rl_icon);
        click(perfect, R.id.tv_select_sex);
        // Index 1 is saved as sex 2 below, so wheel positions map to values starting at 1.
        choose(R.id.sex_wheelView, 1);
        click(perfect, R.id.rl_select_birth);
        pickYear(1995);
        click(perfect, R.id.tv_select_height);
        // Index 25 is saved as height 175, so the height wheel's first item is 150.
        choose(R.id.start_wheelView, 25);
        click(perfect, R.id.tv_select_weight);
        // Index 30 is saved as weight 65, so the weight wheel's first item is 35.
        choose(R.id.start_wheelView, 30);
        click(perfect, R.id.btn_save);
        waitUntil("saved", perfect::isFinishing);
        Map<String, Object> user = user("13912340020");
        assertEquals(2, user.get("sex"));
        // Age counts years only: YEAR - 1995.
        assertEquals(YEAR - 1995, user.get("age"));
        assertTrue(((String) user.get("birthday")).startsWith("1995-"));
        assertEquals(175, user.get("height"));
        assertEquals(65, user.get("weight"));
        String head = (String) user.get("headImage");
        // A URL under the backend's files/ path shows the cropped image was uploaded; the same URL
        // must also reach ConstantInfo.userHeadIcon.
        assertTrue(head, head.startsWith(Backend.baseUrl() + "files/"));
        assertEquals(head, ConstantInfo.userHeadIcon);
    }

    @Test
    public void editWorkerProfile() {
        signedIn("13912340021");
        PersonalInfoActivity info = start(PersonalInfoActivity.class);
        assertEquals("13912340021", text(info, R.id.tv_user_phone));
        assertEquals("未认证", text(info, R.id.tv_user_certification));
        type(info, R.id.edt_input_user_name, "王小明");
        click(info, R.id.tv_user_weight);
        // Index 40 on the weight wheel that starts at 35 gives 75.
        choose(R.id.start_wheelView, 40);
        click(info, R.id.tv_done);
        waitUntil("saved", info::isFinishing);
        assertEquals("个人信息保存成功", toast());
        Map<String, Object> user = user("13912340021");
        assertEquals("王小明", user.get("name"));
        assertEquals(75, user.get("weight"));
        // Height keeps signedIn's 170, so saving must send the fields that were left untouched.
        assertEquals(170, user.get("height"));
        assertEquals("王小明", ConstantInfo.userName);
    }

    @Test
    public void sexDoneWithoutScrollingTakesTheFirstItem() {
        // Clears the sex to 0 and signs in again, so the screen loads a profile with no sex
        // chosen.
        signedIn("13912340025").put("sex", 0);
        signIn("13912340025", "abc123");
        PersonalInfoActivity info = start(PersonalInfoActivity.class);
        click(info, R.id.tv_user_sex);
        // Confirming without moving the wheel takes item 0, shown as the first label and saved as
        // 1.
        click(popup(), R.id.tv_done);
        assertEquals("男", text(info, R.id.tv_user_sex));
        click(info, R.id.tv_done);
        waitUntil("saved", info::isFinishing);
        assertEquals(1, user("13912340025").get("sex"));
    }

    @Test
    public void cancelledCropSavesWithoutUpload() {
        signedIn("13912340026");
        PersonalInfoActivity info = start(PersonalInfoActivity.class);
        click(info, R.id.rl_set_head_icon);
        click(popup(), R.id.tv_select_album);
        // Repeats pickHeadImage's first steps by hand, because this test must cancel the crop
        // instead of finishing it.
        ShadowActivity.IntentForResult gallery = shadowOf(info).getNextStartedActivityForResult();
        File picked = png(new File(app.getCacheDir(), "gallery.png"));
        shadowOf(info).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        ShadowActivity.IntentForResult crop = shadowOf(info).getNextStartedActivityForResult();
        // A cancelled result with no data, and no crop file is written.
        shadowOf(info).receiveResult(crop.intent, Activity.RESULT_CANCELED, null);
        settle();
        // Counts the stored files after the cancel, so the check below shows that saving added
        // none.
        int files = Backend.store().files.size();
        click(info, R.id.tv_done);
        waitUntil("saved", info::isFinishing);
        assertEquals("个人信息保存成功", toast());
        assertEquals(files, Backend.store().files.size());
    }

    @Test
    public void workerProfileChecks() {
        signedIn("13912340022");
        PersonalInfoActivity info = start(PersonalInfoActivity.class);
        click(info, R.id.tv_user_birthday);
        // A birthday only ten years back is rejected, and the field keeps 1990-01-01.
        pickYear(YEAR - 10);
        assertEquals("请认真填写您的生日！", toast());
        assertEquals("1990-01-01", text(info, R.id.tv_user_birthday));
        // An empty name blocks saving and the screen stays open.
        type(info, R.id.edt_input_user_name, "");
        click(info, R.id.tv_done);
        assertEquals("请输入用户名！", toast());
        assertFalse(info.isFinishing());
    }

    @Test
    public void editEmployerProfile() {
        signedIn("13912340023");
        EmployerPersonalInfoActivity info = start(EmployerPersonalInfoActivity.class);
        // The certification states load after the screen opens, so they are waited for; a fresh
        // account shows both as not certified.
        waitUntil("certification states", () -> "未认证".equals(text(info, R.id.tv_company_certification)));
        assertEquals("未认证", text(info, R.id.tv_employer_certification));
        type(info, R.id.edt_input_user_name, "李老板");
        click(info, R.id.tv_user_sex);
        choose(R.id.sex_wheelView, 1);
        click(info, R.id.tv_user_birthday);
        // Sex index 1 and year 1980 are expected back as sex 2 and age YEAR - 1980.
        pickYear(1980);
        click(info, R.id.tv_done);
        waitUntil("saved", info::isFinishing);
        Map<String, Object> user = user("13912340023");
        assertEquals("李老板", user.get("name"));
        assertEquals(2, user.get("sex"));
        assertEquals(YEAR - 1980, user.get("age"));
    }

    @Test
    public void employerCertificationGates() {
        Map<String, Object> user = signedIn("13912340024");
        // employerAuthCheck 2 and companyAuthCheck 4 are shown as the in-review and failed labels
        // asserted next.
        user.put("employerAuthCheck", 2);
        user.put("companyAuthCheck", 4);
        EmployerPersonalInfoActivity info = start(EmployerPersonalInfoActivity.class);
        waitUntil("certification states", () -> "审核中,请耐心等待".equals(text(info, R.id.tv_employer_certification)));
        assertEquals("审核失败,请重新认证", text(info, R.id.tv_company_certification));
        // While the employer check is under review, clicking its row gives a toast.
        click(info, R.id.tv_employer_certification);
        assertEquals("雇主认证审核中，请勿操作", toast());
        type(info, R.id.edt_input_user_name, "");
        click(info, R.id.tv_done);
        assertEquals("请输入用户名！", toast());
    }
}
