/*
 * Callbacks an implementing screen receives for sign-up records: listing them, reading details and
 * requirements, accepting or refusing, cancelling and agreeing to entry. Every operation is a
 * success and failure pair, and every failure carries only a message.
 */
package com.valtabex.qq.haolinghuowork.service.view;

import com.valtabex.qq.haolinghuowork.base.BaseView;
import com.valtabex.qq.haolinghuowork.service.model.InterviewRequireBean;
import com.valtabex.qq.haolinghuowork.service.model.QZSignDetailBean;
import com.valtabex.qq.haolinghuowork.service.model.QZSignListBean;

public interface QZSignView extends BaseView {
    void getQZSignListSuccess(QZSignListBean qzSignListBean);

    void getQZSignListFailed(String failedMsg);

    void lookInterviewRequireSuccess(InterviewRequireBean interviewRequireBean);

    void lookInterviewRequireFailed(String failedMsg);

    /**
     * One pair serves both refusing and agreeing, and the success call carries only a message,
     * with no flag saying which action it was.
     */
    void userRefuseOrAgreeSuccess(String successMsg);

    void userRefuseOrAgreeFailed(String failedMsg);

    /**
     * Receives a plain String, whereas lookInterviewRequireSuccess receives a parsed bean.
     */
    void lookPositionRequireSuccess(String result);

    void lookPositionRequireFailed(String failedMsg);

    void getQZSignDetailSuccess(QZSignDetailBean qzSignDetailBean);

    void getQZSignDetailFailed(String failedMsg);

    void cancelSignSuccess(String successMsg);

    void cancelSignFailed(String failedMsg);

    void agreeEntrySuccess(String successMsg);

    void agreeEntryFailed(String failedMsg);
}
