package com.valtabex.qq.haolinghuowork.start;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valtabex.qq.haolinghuowork.AppTest;
import com.valtabex.qq.haolinghuowork.MainActivity;
import com.valtabex.qq.haolinghuowork.constants.ConstantInfo;

import org.junit.Before;

import java.time.Duration;
import java.util.Map;

import backend.Backend;
import backend.Store;

/** Shared steps of the start area's tests: the worker home, popups, web pages and task records. */
abstract class StartTest extends AppTest {

    @Before
    public void forgetConfig() {
        // ConstantInfo outlives a test: start each one without the config of the one before.
        ConstantInfo.servicePhone = "";
        ConstantInfo.unionFund = "";
        ConstantInfo.mCity = "";
    }

    /** The worker home as the app opens it, once its config has arrived. */
    protected MainActivity home() {
        MainActivity main = start(MainActivity.class);
        // Waits on servicePhone because forgetConfig empties it, so the wait cannot pass on a
        // value left by an earlier test.
        waitUntil("home config", () -> !ConstantInfo.servicePhone.isEmpty());
        return main;
    }

    /** Lets the app's clock run on by ms (timers, delayed posts). */
    protected static void later(long ms) {
        // Runs every main-looper task due within the next ms, so timers and delayed posts fire
        // without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * The popup the app showed most recently; tests read it straight after the click that opens
     * it.
     */
    protected PopupWindow popup() {
        return shadowOf(app).getLatestPopupWindow();
    }

    /** The view showing exactly this text under root. */
    protected static TextView withText(View root, String text) {
        TextView found = find(root, text);
        assertNotNull("no view shows " + text, found);
        return found;
    }

    /**
     * Depth-first in child order, so the first exact match wins. Partial text never matches.
     */
    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The page a WebView under parent was given: its HTML data, or else its URL. */
    protected static String webPage(ViewGroup parent) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            // Only direct children are searched: a WebView nested deeper is not found, and the
            // result is null.
            if (parent.getChildAt(i) instanceof WebView) {
                WebView web = (WebView) parent.getChildAt(i);
                // Data loaded with a base URL takes precedence, since a page given as HTML has no
                // meaningful URL.
                return shadowOf(web).getLastLoadDataWithBaseURL() != null
                        ? shadowOf(web).getLastLoadDataWithBaseURL().data : shadowOf(web).getLastLoadedUrl();
            }
        }
        return null;
    }

    /** A paid, recruiting part-time task (SCHEMA 1.3) of the employer in the home city. */
    protected static Map<String, Object> partTask(Map<String, Object> employer, String jobName, int settlementType) {
        // payPrice 755.0 matches salary 150 × requireNum 5 plus platformFee 5.0. The city fields
        // match the home city the start tests use.
        return Backend.store().insert("partTasks", Store.record("userId", employer.get("id"), "status", 2,
                "partType", 1, "jobName", jobName, "companyName", "", "salary", 150, "settlementType", settlementType,
                "startDate", "2030-01-01 08:00", "endDate", "2030-01-01 18:00", "requireNum", 5, "jobSex", "不限",
                "isAgeHeight", 0, "age", "", "height", "", "userName", "王经理", "userPhone", "13900000000",
                "workAddress", "江岸区沿江大道100号", "province", "湖北省", "city", "武汉市", "region", "江岸区",
                "street", "沿江大道", "latitude", "30.59", "longitude", "114.30", "welfare", "包午餐",
                "description", "整理货架", "mortgageDay", 0, "platformFee", 5.0, "reward", 0, "carFee", 0,
                "payPrice", 755.0, "browseNum", 0, "startDateStamp", 1893456000000L,
                "createTime", System.currentTimeMillis()));
    }

    /** A full-time task (SCHEMA 1.5) of the employer in the given state. */
    protected static Map<String, Object> fullTask(Map<String, Object> employer, String jobName, int status) {
        // payPrice 620.0 matches reward 200 × requireNum 3 plus platformFee 20.0.
        return Backend.store().insert("fullTasks", Store.record("userId", employer.get("id"), "status", status,
                "jobName", jobName, "companyName", "", "salary", "5000-8000", "requireNum", 3, "reward", 200,
                "rewardDay", 30, "images", "", "workAddress", "江岸区沿江大道100号", "province", "湖北省",
                "city", "武汉市", "region", "江岸区", "street", "沿江大道", "latitude", "30.59", "longitude", "114.30",
                "requireCondition", "吃苦耐劳", "effectiveDate", "30天", "workYear", "不限", "eduLevel", "高中",
                "fullTypeId", 1, "fullTypeSkillId", 1, "label", "包吃", "isTop", 0, "topDay", 0,
                "platformFee", 20.0, "payPrice", 620.0, "browseNum", 0, "createTime", System.currentTimeMillis()));
    }
}
