// Stand-in for the Umeng social SDK (not served by any registry): the platforms callers share to or sign in with.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    QQ,
    QZONE
}
