/*
 * Callbacks for submitting a report and fetching a user's report details, each a success and
 * failure pair.
 */
package com.valtabex.qq.haolinghuowork.service.view;

import com.valtabex.qq.haolinghuowork.base.BaseView;
import com.valtabex.qq.haolinghuowork.service.model.ReportDetailBean;

public interface ReportView extends BaseView {
    void addReportSuccess(String successMsg);

    void addReportFailed(String failedMsg);

    void getUserReportDetailSuccess(ReportDetailBean reportDetailBean);

    void getUserReportDetailFailed(String failedMsg);
}
