// Stand-in for the Umeng social SDK (not served by any registry): third-party sign-in that answers, on the main looper, with the account a test sets (signInOpenId/signInUnionId); with none set the platform counts as not installed.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {

    private static final int ACTION_GET_PROFILE = 2;

    /** Set by a test: the openid a sign-in answers with; null, the default, means not installed. */
    public static String signInOpenId;
    /** Set by a test: the unionid a sign-in answers with. */
    public static String signInUnionId;

    private UMShareAPI() {
    }

    public static UMShareAPI get(Context context) {
        return new UMShareAPI();
    }

    /**
     * Every platform answers alike from signInOpenId, where Umeng checks whether that platform's
     * own app is installed.
     */
    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return signInOpenId != null;
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        final String openId = signInOpenId;
        final String unionId = signInUnionId;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                if (openId == null) {
                    listener.onCancel(platform, ACTION_GET_PROFILE);
                    return;
                }
                Map<String, String> data = new HashMap<>();
                data.put("uid", openId);
                data.put("openid", openId);
                data.put("unionid", unionId);
                listener.onComplete(platform, ACTION_GET_PROFILE, data);
            }
        });
    }

    /** Results of a platform's own screens; this stand-in opens none. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
