/*
 * Declares the callbacks for local teams: adding, listing, image upload, configuration, deletion
 * and detail. Writes report a message string on both outcomes, while fetches deliver a list,
 * configuration or detail bean on success.
 */
package com.valtabex.qq.haolinghuowork.service.view;

import com.valtabex.qq.haolinghuowork.base.BaseView;
import com.valtabex.qq.haolinghuowork.service.model.LocalTeamDetailBean;
import com.valtabex.qq.haolinghuowork.service.model.LocalTeamListBean;
import com.valtabex.qq.haolinghuowork.service.model.TeamConfigBean;

public interface LocalTeamView extends BaseView{


    void  addLocalTeamSuccess(String msg);
    void  addLocalTeamFailed(String msg);


    void  getLocalTeamListDataSuccess(LocalTeamListBean bean);
    void  getLocalTeamListDataFailed(String msg);


    /**
     * This has the same signature as in EmployerReleaseView, so a class implementing both views
     * gets a single image-upload handler.
     */
    void  updateImagesSuccess(String msg);
    void  updateImagesFailed(String msg);


    void  getLocalTeamConfigSuccess(TeamConfigBean bean);
    void  getLocalTeamConfigFailed(String msg);

    void  deleteLocalTeamSuccess(String msg);
    void  deleteLocalTeamFailed(String msg);


    void  getLocalTeamDetailSuccess(LocalTeamDetailBean bean);
    void  getLocalTeamDetailFailed(String msg);


}
