/*
 * Declares the callback pair through which a view receives order counts and states as an
 * OrderNumBean, or else a failure message.
 */
package com.valtabex.qq.haolinghuowork.service.view;

import com.valtabex.qq.haolinghuowork.base.BaseView;
import com.valtabex.qq.haolinghuowork.service.model.OrderNumBean;

public interface JZOrderView extends BaseView {

    void  getOrderNumAndStateSuccess(OrderNumBean semployerTaskBean);
    void  getOrderNumAndStateFailed(String msg);

}
