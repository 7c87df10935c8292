/*
 * Two callbacks report an unsubscription's success or failure, each passing the related
 * ReportItem.
 */
package com.dallevex.hysignal.wrapper.listener;

import app.core.ReportItem;

public interface UnRegisterPushMsgListener {


    /**
     * 结果成功的回调
     */
    void onUnregisterSuccess(ReportItem reportItem);

    /**
     * 结果失败的回调
     */
    void onUnregisterFailure(ReportItem reportItem);
}
