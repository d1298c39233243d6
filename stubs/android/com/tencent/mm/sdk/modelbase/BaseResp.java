// Stand-in for the WeChat SDK (not served by any registry): an answer from WeChat; errCode 0 is success, -1 failure, -2 cancelled by the user.
package com.tencent.mm.sdk.modelbase;

public class BaseResp {
    public int errCode;
}
