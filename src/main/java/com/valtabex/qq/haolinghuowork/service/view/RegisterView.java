/*
 * Callbacks for requesting verification codes, registering, resetting login or payment passwords
 * and checking phone and password input.
 */
package com.valtabex.qq.haolinghuowork.service.view;

import com.valtabex.qq.haolinghuowork.base.BaseView;
import com.valtabex.qq.haolinghuowork.service.model.RegisterBean;

public interface RegisterView extends BaseView {
    void getVerificationCodeSuccess(String successMsg);

    void getVerificationCodeFailed(String failedMsg);

    /**
     * Takes no arguments and, like judgePhoneExist and passwordJudge, has no failure counterpart.
     */
    void checkVerificationCode();

    void registerSuccess(RegisterBean registerBean);

    void registerFailed(String failedMsg);

    void forgetPassSuccess(String successMsg);

    void forgetPassFailed(String successMsg);

    void judgePhoneExist(String successMsg);

    void passwordJudge(String successMsg);

    void forgetPayPassSuccess(String successMsg);

    void forgetPayPassFailed(String failedMsg);
}
