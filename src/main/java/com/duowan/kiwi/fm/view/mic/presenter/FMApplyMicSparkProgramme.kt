/*
 * Checks location access for a mic-seat application and reports the user's position to the server.
 * A callback bound in register receives a message and runs a permission and GPS check; when access
 * is denied or GPS is off, a dialog with that message links to the matching system settings page.
 * getLastLocationAndTryReportRecentLocation builds the request's extra info from the cached
 * location and may fetch and upload a fresh fix. unRegister clears pending requests, bindings and
 * the stored callbacks.
 */
package com.duowan.kiwi.fm.view.mic.presenter

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import io.reactivex.disposables.CompositeDisposable
import app.core.ServiceCenter2
import com.duowan.HUYA.LocationPos
import com.duowan.HUYA.MeetingExtraInfo
import com.duowan.HUYA.SetMFUserLocationReq
import com.duowan.HUYA.SetMFUserLocationRsp
import com.duowan.ark.ArkUtils
import com.duowan.ark.bind.ViewBinder
import com.duowan.ark.util.KLog
import com.duowan.base.report.generalinterface.IReportModule
import com.duowan.biz.util.PermissionUtils
import com.duowan.biz.util.ToastUtil
import com.duowan.biz.wup.sendRequest
import com.duowan.biz.wup.WupHelper
import com.duowan.kiwi.base.location.api.ILocationModule
import com.duowan.kiwi.meeting.api.IMeetingComponent
import com.duowan.kiwi.ui.widget.KiwiAlert
import de.greenrobot.event.Subscribe
import java.lang.ref.WeakReference

/**
 * 火花报名定位校验
 * 有定位权限且GPS开启时带上定位信息；无权限或未开启GPS时弹窗引导用户去设置页开启
 */
class FMApplyMicSparkProgramme(activity: Activity) {
    // Grant
    private var onGrant: Runnable? = null
    // Location permission denied
    private var onNotGrant: Runnable? = null
    // GPS not enabled
    private var onNoGPS: Runnable? = null
    /**
     * Held weakly so this helper does not keep the activity alive; the dialog path and the GPS
     * check skip their work once it is gone.
     */
    private val activityReference = WeakReference(activity)

    private val disposables: CompositeDisposable = CompositeDisposable()

    private fun reportLocation(location: LocationPos) {
        val req = SetMFUserLocationReq().also {
            it.tId = WupHelper.getUserId()
            it.tPos = location
        }
        // The response is only logged, and a failure is logged as an error without a retry.
        disposables.add(sendRequest("mfui", "setMFUserLocation", req, SetMFUserLocationRsp())
            .subscribe({
            KLog.info(TAG, "reportLocation $it")
            }, {
            KLog.error(TAG, it)
            }))
    }

    private fun showGPSDialog(message: String) {
        KLog.info(TAG, "showGPSDialog $message")
        if (activityReference.get() == null) {
            KLog.info(TAG, "showGPSDialog activity is null")
            return
        }
        val activity = activityReference.get() ?: return
        // The callbacks are kept in fields so unRegister can drop them. onGrant only logs, while
        // the other two show a settings dialog for the activity captured here.
        onGrant = Runnable {
            KLog.info(TAG, "Grant")
        }
        onNotGrant = Runnable {
            KLog.error(TAG, "No Grant permission")
            // Targets this app's own details page in system settings, where the permission can be
            // granted.
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).also {
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                it.data = Uri.fromParts("package", activity.packageName, null)
            }
            tryShowDialogToStartActivity(activity, message, intent)
        }
        onNoGPS = Runnable {
            KLog.error(TAG, "No GPS")
            val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            tryShowDialogToStartActivity(activity, message, intent)
        }
        ServiceCenter2.getService(ILocationModule::class.java).checkOrRequestPermission(activity, onGrant, onNotGrant, onNoGPS)
    }

    private fun tryShowDialogToStartActivity(context: Context, message: String, intent: Intent) {
        // When nothing can handle the settings intent, the message is shown as a toast instead of
        // a dialog.
        if (intent.resolveActivity(context.packageManager) == null) {
            KLog.error(TAG, "No such activity found: $intent")
            ToastUtil.showToast(message)
            return
        }
        KiwiAlert.Builder(context).apply {
            setMessage(message)
            setPositiveButton("去设置")
            setNegativeButton("取消")
            setOnClickListener(DialogInterface.OnClickListener { _, which ->
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    context.startActivity(intent)
                }
            })
        }.create().show()
    }

    /**
     * 获取最近的定位信息，没有可用定位时请求一次定位并上报
     */
    fun getLastLocationAndTryReportRecentLocation(): MeetingExtraInfo {
        val info = MeetingExtraInfo()

        val lastLocation = ServiceCenter2.getService(ILocationModule::class.java).lastLocation
        // A cached fix counts only if its type is 1 and both coordinates are above zero, so a
        // latitude of 0.0 or any negative longitude counts as no location.
        val hasLocation = lastLocation.mLocationType == 1 && lastLocation.mLatitude > 0 && lastLocation.mLongitude > 0

        if (hasLocation) {
            info.tPos = LocationPos().also { loc ->
                loc.lat = lastLocation.mLatitude
                loc.lng = lastLocation.mLongitude
            }
        }

        // iLocationState becomes 1 only when the location module reports GPS and permission for a
        // live activity, and 0 otherwise.
        val hasGps = if (activityReference.get() != null)
            ServiceCenter2.getService(ILocationModule::class.java).hasGPSAndGrantPermission(activityReference.get())
        else
            false
        info.iLocationState = if (hasGps) 1 else 0
        // This request does not change the returned info. The first emission of requestLocation(0)
        // goes to the server through reportLocation, and an error is only reported as a
        // SparkProgrammeResult event carrying its text.
        if (hasGps && !hasLocation) {
            disposables.add(ServiceCenter2.getService(ILocationModule::class.java).requestLocation(0)
                .firstOrError()
                .subscribe { result, error ->
                    error?.let {
                        val props: Map<String, String> = mapOf("errorReason" to it.toString())
                        ServiceCenter2.getService(IReportModule::class.java).eventWithProps("SparkProgrammeResult", props)
                    }

                    result?.let {
                        val location = LocationPos()
                        location.lat = it.mLatitude
                        location.lng = it.mLongitude
                        reportLocation(location)
                    }
                })
        }
        return info
    }

    @Suppress("unused")
    fun register() {
        ServiceCenter2.getService(IMeetingComponent::class.java).meetingModule.bindApplyMicNeedGPS(
            this,
            object : ViewBinder<FMApplyMicSparkProgramme, String>() {
                override fun bindView(view: FMApplyMicSparkProgramme, gpsMsg: String?): Boolean {
                    // A null message is ignored.
                    gpsMsg?.let {
                        showGPSDialog(it)
                    }
                    return true
                }
            }
        )
        // Subscribes the listener below so that permission results posted on the event bus reach
        // the location module.
        ArkUtils.register(permissionResultListener)
    }

    @Suppress("unused")
    fun unRegister() {
        ArkUtils.unregister(permissionResultListener)
        // clear disposes pending requests but leaves the container usable, so register can be
        // called again.
        disposables.clear()
        ServiceCenter2.getService(IMeetingComponent::class.java).meetingModule.unBindApplyMicNeedGPS(this)
        onGrant = null
        onNotGrant = null
        onNoGPS = null
    }

    private val permissionResultListener = object {
        @Suppress("unused")
        @Subscribe
        fun onPermissionResult(event: PermissionUtils.PermissionResult) {
            ServiceCenter2.getService(ILocationModule::class.java).onRequestPermissionsResult(event.requestCode, event.permissions, event.grantResults)
        }
    }

    companion object {
        private const val TAG = "FMApplyMicGPSChecker"
    }
}
