/*
 * Reads every activity declared in the app's manifest and starts each with an intent naming it.
 * Any throwable is collected instead of stopping at the first, so one run reports all failing
 * screens. Only one activity gets extras, the values its opener passes. The final assertion fails
 * with the count of failures and, for each screen, its class name followed by the first 12 lines
 * of its stack trace.
 */
package com.valtabex.qq.haolinghuowork;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

/** Every Activity of the manifest starts with the extras its opener sends, its layout binding. */
@RunWith(RobolectricTestRunner.class)
public class AllScreensTest {

    @Test
    public void everyScreenStarts() throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        // GET_ACTIVITIES fills activities from the manifest that Robolectric loaded for this
        // package.
        ActivityInfo[] activities = pm.getPackageInfo("com.valtabex.qq.haolinghuowork", PackageManager.GET_ACTIVITIES).activities;
        List<String> failures = new ArrayList<>();
        for (ActivityInfo info : activities) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(info.name);
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
            if (info.name.endsWith("EmployerQzInterviewPrepareActivity")) {
                // as EmployerSignUserDetailActivity opens it after the interview fee is paid
                intent.putExtra("id", 1).putExtra("type", 1).putExtra("contactName", "王经理")
                        .putExtra("contactPhone", "13800000001").putExtra("labels", "身份证,简历");
            }
            try {
                // setup() drives create, start, post-create, resume and visible, so layout
                // inflation and view binding in onCreate run for each screen.
                Robolectric.buildActivity(type, intent).setup().get();
            } catch (Throwable t) {
                StringWriter w = new StringWriter();
                t.printStackTrace(new PrintWriter(w));
                String[] lines = w.toString().split("\n");
                StringBuilder b = new StringBuilder(info.name);
                // At most 12 trace lines per screen keep the combined failure message readable.
                for (int i = 0; i < Math.min(lines.length, 12); i++) b.append("\n    ").append(lines[i]);
                failures.add(b.toString());
            }
        }
        // The message is built in advance but shown only when the list is non-empty.
        assertTrue(failures.size() + " screens fail:\n" + String.join("\n", failures), failures.isEmpty());
    }
}
