/*
 * Declares the callbacks for the first page: configuration, version data, search hot terms and
 * records, JZ listings, positions looked up by name, QZ sign-up, advertisement picture and detail,
 * and a user-position update. Most operations come as a Success/Failed pair, with failures
 * carrying a message string.
 */
package com.valtabex.qq.haolinghuowork.service.view;

import com.valtabex.qq.haolinghuowork.base.BaseView;
import com.valtabex.qq.haolinghuowork.service.model.AdvertiseDetailBean;
import com.valtabex.qq.haolinghuowork.service.model.FirstConfigBean;
import com.valtabex.qq.haolinghuowork.service.model.JZListBean;
import com.valtabex.qq.haolinghuowork.service.model.SearchHotAndRecordBean;
import com.valtabex.qq.haolinghuowork.service.model.UserCollectNewTaskBean;
import com.valtabex.qq.haolinghuowork.service.model.UserInfoBean;
import com.valtabex.qq.haolinghuowork.service.model.VersionBean;

public interface FirstPageView extends BaseView {

    void  getFirstConfigSuccess(FirstConfigBean semployerTaskBean);
    void  getFirstConfigFailed(String msg);

    void  getVersionDataSuccess(VersionBean bean);
    void  getVersionDataFailed(String wrong);

    void  getHotAndRecordSuccess(SearchHotAndRecordBean bean);
    void  getHotAndRecordFailed(String msg);

    void  getJZListDataSuccess(JZListBean bean);
    void  getJZListDataFailed(String msg);

    void  getPositionListFromNameSuccess(UserCollectNewTaskBean bean);
    void  getPositionListFromNameFailed(String msg);


    void  signQzTaskSuccess(String msg);
    void  signQzTaskFailed(String msg);

    void  getAdvertisePicFailed(String msg);
    /**
     * Success here passes a file path string plus an int rather than a model bean, and this pair
     * is declared with the failure first.
     */
    void  getAdvertisePicSuccess(String filePath,int path);

    void  getAdvertiseDetailFailed(String msg);
    void  getAdvertiseDetailSuccess(AdvertiseDetailBean bean);

    /**
     * This has no Failed counterpart and takes a UserInfoBean, whereas LoginView's method of the
     * same name takes a String. A class implementing both views therefore needs two overloads.
     */
    void updateUserPosition(UserInfoBean bean);

}
