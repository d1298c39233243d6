// Stand-in for the JPush SDK (not served by any registry): push is not connected; setting the alias and tags is kept in lastAlias/lastTags and answered with success (code 0) on the main looper.
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Set;

public class JPushInterface {

    /** The alias last set, for a test to read. */
    public static volatile String lastAlias;
    /** The tags last set, for a test to read. */
    public static volatile Set<String> lastTags;

    public static void setAliasAndTags(Context context, final String alias, final Set<String> tags, final TagAliasCallback callback) {
        lastAlias = alias;
        lastTags = tags;
        // Always answers code 0 without contacting a server, whereas the real SDK reports the
        // server's outcome.
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.gotResult(0, alias, tags);
                }
            });
        }
    }
}
