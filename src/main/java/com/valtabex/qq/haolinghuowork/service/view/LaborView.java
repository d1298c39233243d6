/*
 * Declares the callbacks for the labor section: city areas, worker lists and details, labor
 * configuration, labor orders and credit detail. Each request has a Success/Failed pair, where
 * successes carry model beans and failures carry a message string.
 */
package com.valtabex.qq.haolinghuowork.service.view;

import com.valtabex.qq.haolinghuowork.base.BaseView;
import com.valtabex.qq.haolinghuowork.service.model.CityAreaBean;
import com.valtabex.qq.haolinghuowork.service.model.CreditDetailBean;
import com.valtabex.qq.haolinghuowork.service.model.JZListBean;
import com.valtabex.qq.haolinghuowork.service.model.LaborConfigBean;
import com.valtabex.qq.haolinghuowork.service.model.LaborWorkerBean;
import com.valtabex.qq.haolinghuowork.service.model.LaborWorkerDetailBean;

public interface LaborView extends BaseView{

    void  getCityAreaDataSuccess(CityAreaBean bean);
    void  getCityAreaDataFailed(String msg);

    void  getLaborWorkerSuccess(LaborWorkerBean bean);
    void  getLaborWorkerFailed(String msg);


    void  getLaborWorkerDetailSuccess(LaborWorkerDetailBean bean);
    void  getLaborWorkerDetailFailed(String msg);

    void  getLaborConfigSuccess(LaborConfigBean bean);
    void  getLaborConfigFailed(String msg);

    /**
     * Labor orders arrive as a JZListBean, the same type JZWorkView and FirstPageView use for
     * their listings, so list-handling code can be shared.
     */
    void  getLaborOrderDataSuccess(JZListBean bean);
    void  getLaborOrderDataFailed(String msg);

    void  getCreditDetailSuccess(CreditDetailBean bean);
    void  getCreditDetailFailed(String msg);

}
