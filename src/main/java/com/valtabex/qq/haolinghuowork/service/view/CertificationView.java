/*
 * Declares the callbacks a certification screen implements. Most requests report through a
 * Success/Failed pair, where failures carry a message string and data-bearing successes carry a
 * model bean.
 */
package com.valtabex.qq.haolinghuowork.service.view;

import com.valtabex.qq.haolinghuowork.base.BaseView;
import com.valtabex.qq.haolinghuowork.service.model.AllCertificationData;
import com.valtabex.qq.haolinghuowork.service.model.CCUserIdInfoBean;

public interface CertificationView extends BaseView{

    void  certificationSuccess(String msg);
    void  certificationFailed(String msg);


    /**
     * Unlike the paired callbacks, this one takes no argument and has no Failed counterpart, so
     * any value it checks is not passed in through this call.
     */
    void  checkVerificationCode();

    void  getVerificationCodeSuccess(String msg);
    void  getVerificationCodeFailed(String msg);

    void  getAllCertificationSuccess(AllCertificationData bean);
    void  getAllCertificationFailed(String msg);


    void  getUserPersonalInfoSuccess(CCUserIdInfoBean bean);
    void  getUserPersonalInfoFailed(String msg);


    /**
     * A single-picture upload reports only a message string on either outcome, with no bean
     * describing the stored picture.
     */
    void  updateSinglePicSuccess(String msg);
    void  updateSinglePicFailed(String msg);


    void  saveCompanyUserInfoSuccess(String msg);
    void  saveCompanyUserInfoFailed(String msg);

}
