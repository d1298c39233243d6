/*
 * Callbacks for the user's own area: weekly and historical reports, collections, newly collected
 * tasks, balance details and feedback. Every operation is a success and failure pair, and every
 * failure takes only a message string.
 */
package com.valtabex.qq.haolinghuowork.service.view;

import com.valtabex.qq.haolinghuowork.base.BaseView;
import com.valtabex.qq.haolinghuowork.service.model.BalanceGetDetailBean;
import com.valtabex.qq.haolinghuowork.service.model.CollectionBean;
import com.valtabex.qq.haolinghuowork.service.model.HistoryReportBean;
import com.valtabex.qq.haolinghuowork.service.model.UserCollectNewTaskBean;
import com.valtabex.qq.haolinghuowork.service.model.UserWeekReportBean;

public interface UserMineView extends BaseView {
    void getMineWeekReportSuccess(UserWeekReportBean userWeekReportBean);

    void getMineWeekReportFailed(String failedMsg);

    void getHistoryWeekDataSuccess(HistoryReportBean historyReportBean);

    void getHistoryWeekDataFailed(String failedMsg);

    void getCollectionDataSuccess(CollectionBean collectionBean);

    void getCollectionDataFailed(String failedMsg);

    /**
     * Same signatures as in QZWorkView, so one method satisfies both interfaces in a shared
     * implementer.
     */
    void collectOrCancelSuccess(String result);

    void collectOrCancelFailed(String failedMsg);

    void getUserCollectNewTaskSuccess(UserCollectNewTaskBean userCollectNewTaskBean);

    void getUserCollectNewTaskFailed(String failedMsg);

    /**
     * Same signatures as in PayView, so one method satisfies both interfaces in a shared
     * implementer.
     */
    void getBalanceDetailSuccess(BalanceGetDetailBean dataBean);

    void getBalanceDetailFailed(String msg);

    /**
     * Also declared identically in UserMineOtherView.
     */
    void feedbackCommitSuccess(String successMsg);

    void feedbackCommitFailed(String failedMsg);
}
