/*
 * Callbacks for VIP and promotion screens: VIP main page and detail, promotion page, a user's own
 * users or companies, and lower users' commission details. Each is a success and failure pair,
 * successes carrying a bean.
 */
package com.valtabex.qq.haolinghuowork.service.view;

import com.valtabex.qq.haolinghuowork.base.BaseView;
import com.valtabex.qq.haolinghuowork.service.model.CommissionDetailBean;
import com.valtabex.qq.haolinghuowork.service.model.MyUserOrCompanyBean;
import com.valtabex.qq.haolinghuowork.service.model.PopularizePageBean;
import com.valtabex.qq.haolinghuowork.service.model.VipDetailBean;
import com.valtabex.qq.haolinghuowork.service.model.VipMainPageBean;

public interface VipAndPopularizeView extends BaseView {
    void getVipMainPageDataSuccess(VipMainPageBean vipMainPageBean);

    void getVipMainPageDataFailed(String failedMsg);


    void getVipDetailSuccess(VipDetailBean vipDetailBean);

    void getVipDetailFailed(String failedMsg);



    void getPopularizePageSuccess(PopularizePageBean popularizePageBean);

    void getPopularizePageFailed(String failedMsg);

    /**
     * One pair serves both users and companies, delivered together in a single
     * MyUserOrCompanyBean.
     */
    void getMyUserAndCompanySuccess(MyUserOrCompanyBean dataBean);

    void getMyUserAndCompanyFailed(String failedMsg);

    /**
     * Commission details for lower users arrive as a CommissionDetailBean.
     */
    void getLowerUserDetailCommissionSuccess(CommissionDetailBean dataBean);

    void getLowerUserDetailCommissionFailed(String failedMsg);

}
