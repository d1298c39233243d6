/*
 * Declares the callbacks for managing QZ sign-ups from the employer side. These cover listing
 * sign-up users and their details, inviting to interview with payment, refusing, entry decisions
 * and preparing interview material. They also cover listing, detailing, closing, reopening and
 * cancelling released QZ positions. Every request has a Success/Failed pair whose failure carries
 * a message string.
 */
package com.valtabex.qq.haolinghuowork.service.view;

import com.valtabex.qq.haolinghuowork.base.BaseView;
import com.valtabex.qq.haolinghuowork.service.model.EmployerQZSignUserBean;
import com.valtabex.qq.haolinghuowork.service.model.EmployerQZSignUserDetailBean;
import com.valtabex.qq.haolinghuowork.service.model.EmployerReleasedQZDetailBean;
import com.valtabex.qq.haolinghuowork.service.model.EmployerReleasedQZListBean;
import com.valtabex.qq.haolinghuowork.service.model.InterViewPayDoneBean;

public interface EmployerQZSignView extends BaseView{

    void  getQzSignUserListSuccess(EmployerQZSignUserBean bean);
    void  getQzSignUserListFailed(String msg);

    void  getQzSignUserDetailSuccess(EmployerQZSignUserDetailBean bean);
    void  getQzSignUserDetailFailed(String msg);

    /**
     * Closing and reopening share one pair and the callback does not say which was requested, so
     * the implementer has to keep track of that itself.
     */
    void  closeOrOpenPositionSuccess(String msg);
    void  closeOrOpenPositionFailed(String msg);

    /**
     * Both this success and entryOrRefuseSuccess deliver an InterViewPayDoneBean, so one routine
     * that handles that bean can serve either result.
     */
    void  inviteInterviewPaySuccess(InterViewPayDoneBean bean);
    void  inviteInterviewPayFailed(String msg);

    void  employerRefuseInterViewSuccess(String msg);
    void  employerRefuseInterViewFailed(String msg);

    void  entryOrRefuseSuccess(InterViewPayDoneBean bean);
    void  entryOrRefuseFailed(String msg);

    void  getReleasedQzTaskSuccess(EmployerReleasedQZListBean bean);
    void  getReleasedQzTaskFailed(String msg);

    void  prepareInterviewMaterialSuccess(String msg);
    void  prepareInterviewMaterialFailed(String msg);

    void  confirmEntrySuccess(String msg);
    void  confirmEntryFailed(String msg);

    void  getReleasedQzTaskDetailSuccess(EmployerReleasedQZDetailBean bean);
    void  getReleasedQzTaskDetailFailed(String msg);


    void  cancelPositionSuccess(String msg);
    void  cancelPositionFailed(String msg);

}
