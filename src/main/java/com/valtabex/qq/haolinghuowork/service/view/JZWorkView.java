/*
 * Declares the callbacks for a worker's JZ flow. Fetches cover listings, city areas,
 * classification data, task detail, the user's own orders and order detail. Actions cover
 * robOrder, collecting or cancelling a collection, cancelling an order, late or lack-of-work
 * applications, signing in or off, and commenting. Fetches return a bean, while actions report
 * only a message string.
 */
package com.valtabex.qq.haolinghuowork.service.view;

import com.valtabex.qq.haolinghuowork.base.BaseView;
import com.valtabex.qq.haolinghuowork.service.model.CityAreaBean;
import com.valtabex.qq.haolinghuowork.service.model.JZListBean;
import com.valtabex.qq.haolinghuowork.service.model.JZReleaseConfigBean;
import com.valtabex.qq.haolinghuowork.service.model.JZTaskDetailBean;
import com.valtabex.qq.haolinghuowork.service.model.OrderDetailBean;
import com.valtabex.qq.haolinghuowork.service.model.UserOrderBean;

public interface JZWorkView extends BaseView{

    void  getJZListDataSuccess(JZListBean bean);
    void  getJZListDataFailed(String msg);

    void  getCityAreaDataSuccess(CityAreaBean bean);
    void  getCityAreaDataFailed(String msg);

    /**
     * This has the same signature as in EmployerReleaseView, so a class implementing both views
     * shares one handler for classification data.
     */
    void  getJZWorkClassifyDataSuccess(JZReleaseConfigBean bean);
    void  getJZWorkClassifyDataFailed(String msg);

    void  getJZTaskDetailSuccess(JZTaskDetailBean bean);
    void  getJZTaskDetailFailed(String msg);

    void  getUserAllOrderListSuccess(UserOrderBean bean);
    void  getUserAllOrderListFailed(String msg);


    void  lookOrderDetailSuccess(OrderDetailBean bean);
    void  lookOrderDetailFailed(String msg);

    void  robOrderSuccess(String msg);
    void  robOrderFailed(String msg);

    /**
     * Collecting and cancelling share one pair and the callback does not say which happened, so
     * the implementer must remember what it requested.
     */
    void  collectOrCancelSuccess(String msg);
    void  collectOrCancelFailed(String msg);


    void  userCancelOrderSuccess(String msg);
    void  userCancelOrderFailed(String msg);

    void  userLateOrLackWorkApplySuccess(String msg);
    void  userLateOrLackWorkApplyFailed(String msg);



    /**
     * Sign-in and sign-off both report through this single pair, carrying only a message string.
     */
    void  userSignOrOffSuccess(String msg);
    void  userSignOrOffFailed(String msg);
    void  userCommentSuccess(String msg);
    void  userCommentFailed(String msg);

}
