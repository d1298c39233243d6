/*
 * Declares the callbacks for an employer's own area: weekly and historical reports, appeal themes,
 * starting, listing and handling appeals, and refuse-or-agree decisions on lateness. Fetches hand
 * over a model bean on success, while actions pass back only a message string on both outcomes.
 */
package com.valtabex.qq.haolinghuowork.service.view;

import com.valtabex.qq.haolinghuowork.base.BaseView;
import com.valtabex.qq.haolinghuowork.service.model.AppealListBean;
import com.valtabex.qq.haolinghuowork.service.model.HistoryReportBean;
import com.valtabex.qq.haolinghuowork.service.model.ThemeBean;
import com.valtabex.qq.haolinghuowork.service.model.UserWeekReportBean;

public interface EmployerMineView extends BaseView {


    void  getMineWeekReportSuccess(UserWeekReportBean bean);
    void  getMineWeekReportFailed(String msg);

    void  getAppealThemeDataSuccess(ThemeBean bean);
    void  getAppealThemeDataFailed(String msg);

    void  initiateAppealOrderSuccess(String msg);
    void  initiateAppealOrderFailed(String msg);

    void  getAppealListSuccess(AppealListBean bean);
    void  getAppealListFailed(String msg);


    /**
     * One callback pair covers both refusing and agreeing, and only a string is passed back, so
     * the implementer does not learn from the call which decision was made.
     */
    void  employerRefuseOrAgreeLateSuccess(String msg);
    void  employerRefuseOrAgreeLateFailed(String msg);


    void  getHistoryWeekDataSuccess(HistoryReportBean bean);
    void  getHistoryWeekDataFailed(String msg);

    void  appealHandleSuccess(String msg);
    void  appealHandleFailed(String msg);

}
