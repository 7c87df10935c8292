/*
 * Reports an app-open event with a device identifier and the IMEI, on an RxJava IO thread. When
 * DeviceHelper.is7xAndroid() is false, it first registers a listener that posts OaidReceivedEvent.
 * It then initializes the device ID manager and the device id, and reads deviceId. Otherwise, or
 * when that id is null, an empty string is sent.
 */
package com.dallevex.pitaya.launch

import android.content.Context
import app.core.BaseRunnable
import app.core.DeviceHelper
import app.core.DeviceIdManager
import app.core.OaidReceivedEvent
import app.core.ServiceCenter2
import com.duowan.ark.ArkUtils
import com.duowan.ark.util.KLog
import com.duowan.base.report.livestatistic.IHuyaReportModule
import com.dallevex.mtp.api.impl.DefaultMtpInitializer
import com.dallevex.mtp.utils.DeviceUtils
import io.reactivex.schedulers.Schedulers

class ReportAdrOpenAction(context: Context) : BaseRunnable(context) {

    companion object {
        const val TAG = "ReportAdrOpenAction"
    }

    override fun run() {
        // The work runs off the caller's thread, so run returns right away.
        Schedulers.io().scheduleDirect { appOpenReport(mContext) }
    }

    private fun appOpenReport(context: Context) {
        var oaid: String? = null
        if (!DeviceHelper.is7xAndroid()) {
            // The listener fires whenever an id arrives, which can be after the synchronous read
            // below.
            DeviceIdManager.getInstance().addClient { oaid ->
                KLog.info(TAG, "onOaidReceived, oaid=$oaid")
                ArkUtils.send(OaidReceivedEvent())
            }
            DeviceIdManager.getInstance().init(context)
            DefaultMtpInitializer.initDid(context)
            oaid = DeviceIdManager.getInstance().deviceId
        }
        // Ensures the report call never receives null.
        if (oaid == null) {
            oaid = ""
        }
        ServiceCenter2.getService(IHuyaReportModule::class.java).reportAdrOpen(oaid, DeviceUtils.getImei(context), "")
    }

}
