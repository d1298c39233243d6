/*
 * Callbacks an implementing screen receives for configuration data, listing and viewing resumes,
 * uploading images, creating resumes in two steps, editing and deleting. Every operation is a
 * success and failure pair, and every failure takes a message.
 */
package com.valtabex.qq.haolinghuowork.service.view;

import com.valtabex.qq.haolinghuowork.base.BaseView;
import com.valtabex.qq.haolinghuowork.service.model.FirstCreateResumeBean;
import com.valtabex.qq.haolinghuowork.service.model.QZConfigBean;
import com.valtabex.qq.haolinghuowork.service.model.ResumeDetailBean;
import com.valtabex.qq.haolinghuowork.service.model.ResumeListBean;

public interface ResumeView extends BaseView {
    /**
     * Same signature as in QZWorkView, so a class implementing both interfaces satisfies both with
     * one method.
     */
    void getQZConfigDataSuccess(QZConfigBean qzConfigBean);

    void getQZConfigDataFailed(String failedMsg);

    void getResumeListDataSuccess(ResumeListBean resumeListBean);

    void getResumeListDataFailed(String failedMsg);

    void getResumeDetailSuccess(ResumeDetailBean resumeDetailBean);

    void getResumeDetailFailed(String failedMsg);

    /**
     * Delivers a String named imageUrl, while updateSinglePicSuccess below delivers one named
     * headPortrait.
     */
    void updateImagesSuccess(String imageUrl);

    void updateImagesFailed(String failedMsg);

    void updateSinglePicSuccess(String headPortrait);

    void updateSinglePicFailed(String failedMsg);

    void firstCreateResumeSuccess(FirstCreateResumeBean firstCreateResumeBean);

    void firstCreateResumeFailed(String failedMsg);

    /**
     * Reuses FirstCreateResumeBean, so both creation steps hand the implementer the same result
     * type.
     */
    void secondCreateResumeSuccess(FirstCreateResumeBean firstCreateResumeBean);

    void secondCreateResumeFailed(String failedMsg);

    void editorResumeSuccess(String successMsg);

    void editorResumeFailed(String failedMsg);

    void deleteResumeSuccess(String successMsg);

    void deleteResumeFailed(String failedMsg);
}
