/*
 * Declares the callbacks for an employer's tasks and the orders of users who signed up. These
 * cover listing and detailing tasks, confirming sign-in or settlement, confirming or refusing, and
 * collecting a signed user. They also cover viewing order and user detail, lackConfirm and
 * cancelling a task. Fetches return beans, while actions return only a message string on either
 * outcome.
 */
package com.valtabex.qq.haolinghuowork.service.view;

import com.valtabex.qq.haolinghuowork.base.BaseView;
import com.valtabex.qq.haolinghuowork.service.model.EmployerTaskBean;
import com.valtabex.qq.haolinghuowork.service.model.EmployerTaskDetailBean;
import com.valtabex.qq.haolinghuowork.service.model.EmployerUserOrderBean;
import com.valtabex.qq.haolinghuowork.service.model.HaveUserInfoBean;
import com.valtabex.qq.haolinghuowork.service.model.OrderDetailBean;

public interface EmployerTaskAndOrderView extends BaseView{

    void  getEmployerTaskListSuccess(EmployerTaskBean bean);
    void  getEmployerTaskListFailed(String msg);


    void  getEmployerTaskDetailSuccess(EmployerTaskDetailBean bean);
    void  getEmployerTaskDetailFailed(String msg);


    /**
     * Sign-in and settlement confirmations share this pair, so the message string is the only
     * result the implementer gets for either one.
     */
    void  employerConfirmSignOrSettlementSuccess(String msg);
    void  employerConfirmSignOrSettlementFailed(String msg);


    void  getHaveSignUserOrderSuccess(EmployerUserOrderBean bean);
    void  getHaveSignUserOrderFailed(String msg);


    void  employerConfirmOrRefuseSuccess(String msg);
    void  employerConfirmOrRefuseFailed(String msg);


    void  collectionHaveSignUserSuccess(String msg);
    void  collectionHaveSignUserFailed(String msg);


    /**
     * This shares its signature with JZWorkView, so a class implementing both views handles order
     * detail in one method.
     */
    void  lookOrderDetailSuccess(OrderDetailBean bean);
    void  lookOrderDetailFailed(String msg);


    void lackConfirmSuccess(String msg);
    void lackConfirmFailed(String msg);


    void getHaveSignUserInfoSuccess(HaveUserInfoBean bean);
    void getHaveSignUserInfoFailed(String msg);

    void  employerCancelTaskSuccess(String msg);
    void  employerCancelTaskFailed(String msg);

}
