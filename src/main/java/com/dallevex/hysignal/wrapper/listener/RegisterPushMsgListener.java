/*
 * Two callbacks report a subscription's success or failure, each passing the related ReportItem.
 */
package com.dallevex.hysignal.wrapper.listener;

import app.core.ReportItem;

public interface RegisterPushMsgListener {

    /**
     * 订阅成功的回调
     */
    void onRegisterSuccess(ReportItem reportItem);

    /**
     * 结果失败的回调
     */
    void onRegisterFailure(ReportItem reportItem);
}
