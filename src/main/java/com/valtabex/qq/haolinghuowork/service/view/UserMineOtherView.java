/*
 * Callbacks for account settings: common questions, password and phone changes, verification
 * codes, recharge orders, account cancellation, about text, feedback and recharge or withdrawal
 * records. Most operations are success and failure pairs.
 */
package com.valtabex.qq.haolinghuowork.service.view;

import com.valtabex.qq.haolinghuowork.base.BaseView;
import com.valtabex.qq.haolinghuowork.service.model.CommonQuestionBean;
import com.valtabex.qq.haolinghuowork.service.model.TopupBean;
import com.valtabex.qq.haolinghuowork.service.model.TopupWithdrawBean;

public interface UserMineOtherView extends BaseView {
    void getCommonQuestionSuccess(CommonQuestionBean commonQuestionBean);

    void getCommonQuestionFailed(String failedMsg);


    void modifyPasswordSuccess(String successMsg);

    void modifyPasswordFailed(String failedMsg);

    void modifyPhoneNumberSuccess(String successMsg);

    void modifyPhoneNumberFailed(String failedMsg);

    void getVerificationCodeSuccess(String successMsg);

    void getVerificationCodeFailed(String failedMsg);

    /**
     * Recharge success delivers a TopupBean.
     */
    void createRechargeOrderSuccess(TopupBean topupBean);

    void createRechargeOrderFailed(String failedMsg);


    void cancellationUserAccountSuccess(String successMsg);

    void cancellationUserAccountFailed(String failedMsg);


    /**
     * This method, judgePhoneExist and passwordJudge share signatures with RegisterView, so a
     * class implementing both interfaces needs only one implementation of each. None has a failure
     * counterpart.
     */
    void checkVerificationCode();


    void judgePhoneExist(String successMsg);

    void passwordJudge(String successMsg);



    /**
     * Single callback carrying a string, with no failure method.
     */
    void getAboutUsIntroduce(String s);


    /**
     * Same signatures as in UserMineView, so a class implementing both shares these
     * implementations.
     */
    void feedbackCommitSuccess(String successMsg);

    void feedbackCommitFailed(String failedMsg);


    void getRechargeAndWithdrawRecordSuccess(TopupWithdrawBean topupWithdrawBean);

    void getRechargeAndWithdrawRecordFailed(String failedMsg);
}
