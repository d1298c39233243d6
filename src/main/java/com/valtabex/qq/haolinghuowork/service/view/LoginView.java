/*
 * Declares the callbacks for login: requesting a verification code, logging in, third-party login
 * and binding, and a position update. Both third-party results arrive as a ThreeLoginBean, so one
 * handler can process either.
 */
package com.valtabex.qq.haolinghuowork.service.view;

import com.valtabex.qq.haolinghuowork.base.BaseView;
import com.valtabex.qq.haolinghuowork.service.model.LoginBean;
import com.valtabex.qq.haolinghuowork.service.model.ThreeLoginBean;

public interface LoginView extends BaseView{

    void  getVerificationCodeSuccess(String msg);
    void  getVerificationCodeFailed(String msg);

    void  loginAppSuccess(LoginBean bean);
    void  loginAppFailed(String msg);


    /**
     * This has the same bare signature as in CertificationView, with no argument and no failure
     * counterpart.
     */
    void  checkVerificationCode();

    void  threePartLoginSuccess(ThreeLoginBean bean);
    void  threePartLoginFailed(String msg);


    void  threeLoginBindSuccess(ThreeLoginBean bean);
    void  threeLoginBindFailed(String msg);

    /**
     * This takes a String, unlike FirstPageView's UserInfoBean version, and it has no paired
     * failure callback.
     */
    void  updateUserPosition(String str);


}
