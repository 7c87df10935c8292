/*
 * Receives ad business statistics, one EventMessage per onEvent call.
 */
package com.dallevex.adbusiness;

import app.core.EventMessage;

/**
 * Desc: 广告业务统计回调.
 */
public interface IHyAdMonitorDelegate {
    void onEvent(EventMessage eventMessage);
}
