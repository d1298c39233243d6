/*
 * Declares the callbacks for a message centre: listing and counting messages, abnormal detail, the
 * employer's decision on lateness, deleting or refusing, confirming an early return, and clearing
 * all messages. Each request has a Success/Failed pair.
 */
package com.valtabex.qq.haolinghuowork.service.view;

import com.valtabex.qq.haolinghuowork.base.BaseView;
import com.valtabex.qq.haolinghuowork.service.model.AbnormalDetailBean;
import com.valtabex.qq.haolinghuowork.service.model.MessageBean;

public interface MessageView extends BaseView{

    void  getMessageListSuccess(MessageBean bean);
    void  getMessageListFailed(String msg);

    /**
     * Success delivers three int values, messageNum, total and no, instead of a bean, and the
     * declaration does not fix how they relate.
     */
    void  getMessageNumSuccess(int messageNum,int total,int  no);
    void  getMessageNumFailed(String msg);


    void  getAbnormalDetailSuccess(AbnormalDetailBean bean);
    void  getAbnormalDetailFailed(String msg);


    void  employerRefuseOrAgreeLateSuccess(String msg);
    void  employerRefuseOrAgreeLateFailed(String msg);


    void  deleteOrRefuseSuccess(String msg);
    void  deleteOrRefuseFailed(String msg);


    void  userConfirmOrNotEarlyBackSuccess(String msg);
    void  userConfirmOrNotEarlyBackFailed(String msg);


    void  deleteAllMessageSuccess(String msg);
    void  deleteAllMessageFailed(String msg);

}
