/*
 * Declares the callbacks for an employer releasing work: loading JZ classification and LW
 * configuration data, submitting a JZ release, uploading images and fetching a task's detail.
 * Data-bearing successes hand over a model bean, while the image upload reports only a message
 * string.
 */
package com.valtabex.qq.haolinghuowork.service.view;

import com.valtabex.qq.haolinghuowork.base.BaseView;
import com.valtabex.qq.haolinghuowork.service.model.EmployerTaskDetailBean;
import com.valtabex.qq.haolinghuowork.service.model.JZReleaseConfigBean;
import com.valtabex.qq.haolinghuowork.service.model.LaborConfigBean;
import com.valtabex.qq.haolinghuowork.service.model.ReleaseSuccessBean;

public interface EmployerReleaseView extends BaseView{

    void  getJZWorkClassifyDataSuccess(JZReleaseConfigBean semployerTaskBean);
    void  getJZWorkClassifyDataFailed(String msg);

    void  JZReleaseSuccess(ReleaseSuccessBean bean);
    void  JZReleaseFailed(String msg);

    void  getLWConfigDataSuccess(LaborConfigBean bean);
    void  getLWConfigDataFailed(String msg);

    void  updateImagesSuccess(String msg);
    void  updateImagesFailed(String msg);


    /**
     * This has the same signature as in EmployerTaskAndOrderView, so a class implementing both
     * views handles task detail with a single method.
     */
    void  getEmployerTaskDetailSuccess(EmployerTaskDetailBean bean);
    void  getEmployerTaskDetailFailed(String msg);

}
