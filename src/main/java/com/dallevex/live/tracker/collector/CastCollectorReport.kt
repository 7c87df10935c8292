/*
 * Keeps one screen-cast collector registered with the report manager under a fixed key between
 * onCreate and onDestroy, and forwards reports to it with the current login uid.
 */
package com.dallevex.live.tracker.collector

import app.core.ReportManager
import core.ScreenCastCollector
import com.dallevex.component.login.api.LoginApi

object CastCollectorReport {
    var mScreenCastCollector: ScreenCastCollector? = null

    fun onCreate() {
        mScreenCastCollector = ScreenCastCollector()
        ReportManager.getInstance().register("screenCastCollector", mScreenCastCollector);
    }

    fun onDestroy() {
        ReportManager.getInstance().unregister("screenCastCollector");
        mScreenCastCollector = null;
    }

    /**
     * Does nothing before onCreate or after onDestroy.
     */
    fun reportScreenCast(retCode: Int, secondCode: Int, error: String?) {
        mScreenCastCollector?.apply {
            report(retCode, secondCode, error, LoginApi.getUid())
        }
    }
}
