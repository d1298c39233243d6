/*
 * Declares the callbacks a view implements to learn the outcome of adding and fetching BM service
 * messages. It also receives an online count and an add-count result.
 */
package com.valtabex.qq.haolinghuowork.service.view;

import com.valtabex.qq.haolinghuowork.base.BaseView;
import com.valtabex.qq.haolinghuowork.service.model.BMMessageBean;

public interface BMServiceView extends BaseView{
    void  addBMServiceMessageSuccess();
    void  addBMServiceMessageFailed(String msg);

    void  getOnLineNumSuccess(int num);
    void  addCountSuccess();


    void  getBMServiceMessageSuccess(BMMessageBean bean);
    void  getBMServiceMessageFailed(String msg);

}
