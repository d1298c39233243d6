/*
 * Callbacks an implementing screen receives for configuration data, image upload, releasing and
 * signing tasks, list and detail fetches, collecting, labels and city areas. Every operation is a
 * success and failure pair, and every failure method takes a single message string.
 */
package com.valtabex.qq.haolinghuowork.service.view;

import com.valtabex.qq.haolinghuowork.base.BaseView;
import com.valtabex.qq.haolinghuowork.service.model.CityAreaBean;
import com.valtabex.qq.haolinghuowork.service.model.QZConfigBean;
import com.valtabex.qq.haolinghuowork.service.model.QZDetailBean;
import com.valtabex.qq.haolinghuowork.service.model.QZListBean;
import com.valtabex.qq.haolinghuowork.service.model.ReleaseSuccessBean;

public interface QZWorkView extends BaseView {
    void getQZConfigDataSuccess(QZConfigBean qzConfigBean);

    void getQZConfigDataFailed(String failedMsg);


    void updateImagesSuccess(String result);

    void updateImagesFailed(String failedMsg);

    /**
     * Release success delivers a ReleaseSuccessBean rather than a message.
     */
    void releaseQzTaskSuccess(ReleaseSuccessBean releaseSuccessBean);

    void releaseQzTaskFailed(String failedMsg);

    void getQZListDataSuccess(QZListBean qzListBean);

    void getQZListDataFailed(String failedMsg);

    void getFullWorkDetailSuccess(QZDetailBean qzDetailBean);

    void getFullWorkDetailFailed(String failedMsg);

    /**
     * One pair covers both collecting and cancelling, so the result string is the only thing the
     * implementer gets back.
     */
    void collectOrCancelSuccess(String result);

    void collectOrCancelFailed(String failedMsg);

    void addLabelSuccess(String successMsg);

    void addLabelFailed(String failedMsg);

    /**
     * City area data arrives as a CityAreaBean.
     */
    void getCityAreaDataSuccess(CityAreaBean cityAreaBean);

    void getCityAreaDataFailed(String failedMsg);

    void deleteLabelSuccess(String successMsg);

    void deleteLabelFailed(String failedMsg);

    void signQzTaskSuccess(String successMsg);

    void signQzTaskFailed(String failedMsg);
}
