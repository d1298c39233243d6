/*
 * Tests of the worker Mine tab, the employer home and its tabs, switching between the two sides,
 * and the employer Mine tab. Each test builds its account with account() and signs it in. It then
 * starts MainActivity or EmployerMainActivity, clicks through tabs and entries, and checks the
 * started activities' extras. Some tests change fields on the returned account record, such as
 * balance, scores and authType, and then check that the screens show those values. Which tab is
 * open is found with shown(), which looks at the fragments that are currently visible.
 */
package com.valtabex.qq.haolinghuowork.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.valtabex.qq.haolinghuowork.MainActivity;
import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.constants.ConstantInfo;
import com.valtabex.qq.haolinghuowork.employers.activities.EmployerMainActivity;
import com.valtabex.qq.haolinghuowork.employers.fragments.EmployerFullTaskFragment;
import com.valtabex.qq.haolinghuowork.employers.fragments.EmployerMineFragment;
import com.valtabex.qq.haolinghuowork.employers.fragments.EmployerReleaseFragment;
import com.valtabex.qq.haolinghuowork.employers.fragments.EmployerTaskFragment;
import com.valtabex.qq.haolinghuowork.ui.activities.CreditAndEvaluationActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.LoginActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.MyBalanceActivity;
import com.valtabex.qq.haolinghuowork.employers.activities.TaskReleaseActivity;

import org.junit.Test;

import java.util.Map;

/** S13 worker Mine tab, S14 employer home, S15 switching sides, S16 employer Mine tab. */
public class MineTest extends StartTest {

    /**
     * Returns the last visible fragment in the manager's list, or null when none is visible; the
     * tab checks rely on exactly one tab fragment being visible at a time.
     */
    private static Fragment shown(FragmentActivity activity) {
        Fragment visible = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) visible = f;
        }
        return visible;
    }

    /**
     * Builds a signed-in employer whose balance and credit score the employer Mine test expects
     * back verbatim, as 300.0元 and 98.
     */
    private Map<String, Object> employer(String mobile) {
        Map<String, Object> employer = account(mobile, "abc123", "123456");
        // authType 3 puts the user on the employer side: an advert skip by such a user lands on
        // EmployerMainActivity.
        employer.put("authType", 3);
        employer.put("availableBalances", 300.0);
        employer.put("employerCreditScore", 98);
        // Sign-in happens after the fields are set, so the session starts with the employer
        // values.
        signIn(mobile, "abc123");
        return employer;
    }

    @Test
    public void mineTabShowsMyProfileFromTheBackend() {
        Map<String, Object> me = account("13800000041", "abc123", "123456");
        signIn("13800000041", "abc123");
        // These are changed after sign-in, yet the tab shows them, so the Mine tab takes the
        // profile from the backend when opened.
        me.put("availableBalances", 25.5);
        me.put("creditScore", 95);
        MainActivity main = start(MainActivity.class);
        click(main, R.id.rb_mine);
        waitUntil("my balance", () -> text(main, R.id.tv_my_balance).equals("25.5元"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_have_login).getVisibility());
        // The expected name ends with the mobile's last four digits: 13800000041 gives 0041, and
        // 13800000045 gives 0045 further down.
        assertEquals("用户0041", text(main, R.id.tv_user_name));
        assertEquals("电话：13800000041", text(main, R.id.tv_user_phone));
        assertEquals("95", text(main, R.id.tv_my_credit_score));
        // No evaluation score is set for this account, so 5.0 is the value shown when none is set.
        assertEquals("5.0", text(main, R.id.tv_my_evaluation_score));
        click(main, R.id.ll_my_balance);
        // The worker side opens the balance page with type 1, while the employer side uses type 2.
        assertEquals(1, startNext(MyBalanceActivity.class).getIntent().getIntExtra("type", 0));
    }

    @Test
    public void mineTabSendsALoggedOutUserToLogin() {
        MainActivity main = start(MainActivity.class);
        click(main, R.id.rb_mine);
        // Without a session the Mine tab shows the ll_no_login block, and the balance entry only
        // toasts and then opens login.
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_no_login).getVisibility());
        click(main, R.id.ll_my_balance);
        assertEquals("请先登录吧", toast());
        startNext(LoginActivity.class);
    }

    @Test
    public void employerHomeOpensEachTab() {
        employer("13800000042");
        // platfomMoney is a static that outlives a test, so it is reset to make the wait observe
        // this start's own fetch, which sets it to 5.
        ConstantInfo.platfomMoney = 0;
        EmployerMainActivity home = start(EmployerMainActivity.class);
        assertTrue(shown(home) instanceof EmployerReleaseFragment);
        waitUntil("release fee", () -> ConstantInfo.platfomMoney == 5);
        click(home, R.id.ll_rijie);
        // The ll_rijie entry opens the release screen with releaseType 1.
        assertEquals(1, startNext(TaskReleaseActivity.class).getIntent().getIntExtra("releaseType", 0));
        // Each tab click swaps the visible fragment; the loop ends back on release to show that
        // the first tab can be returned to.
        click(home, R.id.rb_task);
        assertTrue(shown(home) instanceof EmployerTaskFragment);
        click(home, R.id.full_task);
        assertTrue(shown(home) instanceof EmployerFullTaskFragment);
        click(home, R.id.rb_mine);
        assertTrue(shown(home) instanceof EmployerMineFragment);
        click(home, R.id.rb_release);
        assertTrue(shown(home) instanceof EmployerReleaseFragment);
    }

    // The task lists come from areas employer and employerqz: verified after the merge.
    @Test
    public void employerTabsListTheEmployersTasks() {
        Map<String, Object> employer = employer("13800000043");
        // The part-time task is created with status 2 by partTask; the full-time one is created
        // with status 2 here.
        partTask(employer, "超市理货员", 1);
        fullTask(employer, "门店店长", 2);
        EmployerMainActivity home = start(EmployerMainActivity.class);
        click(home, R.id.rb_task);
        // Only the visible fragment's view is searched, so the task name must appear on the tab
        // that was just opened.
        waitUntil("part-time tasks", () -> shownText(shown(home).getView()).contains("超市理货员"));
        click(home, R.id.full_task);
        waitUntil("full-time tasks", () -> shownText(shown(home).getView()).contains("门店店长"));
    }

    @Test
    public void switchesBetweenEmployerAndWorkerSides() {
        employer("13800000044");
        EmployerMainActivity employerSide = start(EmployerMainActivity.class);
        click(employerSide, R.id.rb_mine);
        // tv_to_find_work finishes the employer home and starts MainActivity; tv_to_find_worker on
        // the worker side does the reverse.
        click(employerSide, R.id.tv_to_find_work);
        assertTrue(employerSide.isFinishing());
        MainActivity workerSide = startNext(MainActivity.class);
        click(workerSide, R.id.tv_to_find_worker);
        assertTrue(workerSide.isFinishing());
        startNext(EmployerMainActivity.class);
    }

    @Test
    public void employerMineShowsBalanceAndScoresAndOpensItsEntries() {
        employer("13800000045");
        EmployerMainActivity home = start(EmployerMainActivity.class);
        click(home, R.id.rb_mine);
        waitUntil("balance", () -> text(home, R.id.tv_my_balance).equals("300.0元"));
        assertEquals("用户0045", text(home, R.id.tv_user_name));
        assertEquals("98", text(home, R.id.tv_my_credit_score));
        click(home, R.id.ll_my_balance);
        assertEquals(2, startNext(MyBalanceActivity.class).getIntent().getIntExtra("type", 0));
        click(home, R.id.ll_employer_credit);
        CreditAndEvaluationActivity credit = startNext(CreditAndEvaluationActivity.class);
        // The employer credit entry opens CreditAndEvaluationActivity with userType 2 and type 1.
        assertEquals(2, credit.getIntent().getIntExtra("userType", 0));
        assertEquals(1, credit.getIntent().getIntExtra("type", 0));
    }
}
