/*
 * Implements IPushReportHelper as a mock service registered through @Service. Every method only
 * logs its name and arguments through KLog and does no reporting.
 */
package com.duowan.kiwi.push.mock

import android.app.Activity
import com.duowan.ark.util.KLog
import com.duowan.kiwi.push.IPushReportHelper
import com.duowan.kiwi.push.bean.PushReportBean
import com.dallevex.oak.componentkit.service.AbsMockXService
import com.dallevex.oak.service.annotation.Service

@Service
class PushReportMockHelper : AbsMockXService(), IPushReportHelper {

    override fun setFlag(bean: PushReportBean?) {
        KLog.info("setFlag , bean:$bean")
    }

    override fun getPushStartId(): Long {
        KLog.info("getPushStartId")
        // Always returns 0 because no state is kept, so earlier markPushClickStart calls have no
        // effect on the result.
        return 0L
    }

    override fun markPushClickStart(pushID: Long) {
        KLog.info("markPushClickStart , pushID:$pushID")
    }

    override fun onStart(activity: Activity?) {
        KLog.info("onStart , activity:$activity")
    }

    override fun onPause(activity: Activity?) {
        KLog.info("onPause , activity:$activity")
    }

    override fun onDestroy(activity: Activity?) {
        KLog.info("onDestroy , activity:$activity")
    }

    /**
     * Has no override modifier, so it is reachable only through this class type and not through
     * the interface.
     */
    fun reportStartApp() {
        KLog.info("reportStartApp")
    }
}
