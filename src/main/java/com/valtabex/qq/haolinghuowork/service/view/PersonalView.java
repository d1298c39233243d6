/*
 * Callbacks an implementing screen receives for editing personal data, uploading images and
 * fetching or submitting labor information. Each operation has a success method, carrying a
 * message, a URL string or a bean, and a failure method carrying a message.
 */
package com.valtabex.qq.haolinghuowork.service.view;

import com.valtabex.qq.haolinghuowork.base.BaseView;
import com.valtabex.qq.haolinghuowork.service.model.LaborConfigBean;
import com.valtabex.qq.haolinghuowork.service.model.LaborHaveSetInfoBean;

public interface PersonalView extends BaseView {
    void modifyPersonalSuccess(String successMsg);

    void modifyPersonalFailed(String failedMsg);

    void updateImagesSuccess(String url);

    void updateImagesFailed(String failedMsg);

    void getLaborConfigSuccess(LaborConfigBean laborConfigBean);

    void getLaborConfigFailed(String failedMsg);

    void addLaborInfoSuccess(String successMsg);

    void addLaborInfoFailed(String failedMsg);

    void updateSinglePicSuccess(String url);

    void updateSinglePicFailed(String failedMsg);

    /**
     * Delivers a LaborHaveSetInfoBean, a different type from the LaborConfigBean that
     * getLaborConfigSuccess receives.
     */
    void getHaveSetLaborInfoSuccess(LaborHaveSetInfoBean workInfoBean);

    void getHaveSetLaborInfoFailed(String failedMsg);
}
