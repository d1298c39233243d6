/*
 * Callbacks an implementing screen receives for reward tasks: special workers, prompts,
 * configuration, releasing, released orders, details, sign-up and sign-off, list fetches and
 * receipt. Every operation is a success and failure pair, successes carrying a bean or message and
 * failures a single string.
 */
package com.valtabex.qq.haolinghuowork.service.view;

import com.valtabex.qq.haolinghuowork.base.BaseView;
import com.valtabex.qq.haolinghuowork.service.model.AllRewardBean;
import com.valtabex.qq.haolinghuowork.service.model.RewardConfigBean;
import com.valtabex.qq.haolinghuowork.service.model.RewardDetailBean;
import com.valtabex.qq.haolinghuowork.service.model.RewardListBean;
import com.valtabex.qq.haolinghuowork.service.model.RewardOrderBean;
import com.valtabex.qq.haolinghuowork.service.model.RewardReleaseSuccessBean;
import com.valtabex.qq.haolinghuowork.service.model.SpecialWorkerBean;

public interface RewardView extends BaseView {
    void getSpecialWorkersSuccess(SpecialWorkerBean specialWorkerBean);

    void getSpecialWorkersFailed(String failedMsg);

    void promptSuccess(String successMsg);

    void promptFailed(String failedMsg);

    void getRewardConfigSuccess(RewardConfigBean rewardConfigBean);

    void getRewardConfigFailed(String failedMsg);

    /**
     * Release success returns a RewardReleaseSuccessBean rather than a message.
     */
    void releaseRewardTaskSuccess(RewardReleaseSuccessBean rewardReleaseSuccessBean);

    void releaseRewardTaskFailed(String failedMsg);

    void getReleasedRewardOrderSuccess(RewardOrderBean rewardOrderBean);

    void getReleasedRewardOrderFailed(String message);

    void getRewardDetailSuccess(RewardDetailBean rewardDetailBean);

    void getRewardDetailFailed(String failedMsg);

    /**
     * One pair covers both signing up and signing off, and success passes only a message, not
     * which action it was.
     */
    void rewardUserSignOrOffSuccess(String successMsg);

    void rewardUserSignOrOffFailed(String failedMsg);

    /**
     * Delivers a RewardListBean, a different type from the AllRewardBean given to
     * getAllRewardListDataSuccess.
     */
    void getRewardListDataSuccess(RewardListBean rewardListBean);

    void getRewardListDataFailed(String failedMsg);

    void getAllRewardListDataSuccess(AllRewardBean allRewardBean);

    void getAllRewardListDataFailed(String failedMsg);

    /**
     * Like rewardUserSignOrOff, one pair for both confirm actions.
     */
    void rewardConfirmSignOrOffSuccess(String successMsg);

    void rewardConfirmSignOrOffFailed(String failedMsg);

    void rewardReceivedSuccess(String successMsg);

    void rewardReceivedFailed(String failedMsg);
}
