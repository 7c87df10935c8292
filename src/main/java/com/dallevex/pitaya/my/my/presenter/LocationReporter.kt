/*
 * Reports the signed-in user's coarse location to the server once per instance. It reports only
 * after login and only if the server lists the user as a master. tryReport chains WaitForLogin,
 * ifIsMaster, a GPS check, a runtime permission request, a single location fix and
 * sendAcUserLocation. When GPS is off or the permission is denied, a dialog offers the matching
 * settings screen. Once the user cancels that dialog, the alreadyRejectPermission flag in
 * LocalStore suppresses it on every later call.
 */
package com.dallevex.pitaya.my.my.presenter

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.location.LocationManager
import android.net.Uri
import android.provider.Settings
import androidx.fragment.app.Fragment
import com.duowan.HUYA.GetACMasterUidReq
import com.duowan.HUYA.GetACMasterUidRsp
import com.duowan.HUYA.SetACUserLocationReq
import com.duowan.HUYA.SetACUserLocationRsp
import com.duowan.HUYA.UserLocation
import com.duowan.ark.ArkUtils
import com.duowan.ark.data.transporter.Transporter
import com.duowan.ark.util.KLog
import com.duowan.biz.wup.WupHelper
import com.duowan.biz.wup.accompany.AccompanyWupFunction
import com.duowan.biz.wup.sendRequest
import com.duowan.kiwi.base.location.api.ILocationModule
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.ui.widget.KiwiAlert
import com.dallevex.mtp.data.exception.DataException
import com.dallevex.pitaya.mvp.common.LocalStore
import app.core.LoginResult
import app.core.PermissionFacade
import app.core.PermissionHelper
import app.core.ServiceCenter2
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode
import io.reactivex.Single

@SuppressLint("AvoidJavaCollection")
internal class LocationReporter {

    /**
     * Looked up from ServiceCenter2 on every access rather than cached.
     */
    internal val locationService: ILocationModule
        get() = ServiceCenter2.getService(ILocationModule::class.java)

    /**
     * Held through LocalStore under the key shown and false until first set. Only
     * tryShowDialogToStartActivity sets it, and only when the user leaves the dialog by any button
     * other than the positive one.
     */
    private var alreadyRejectPermission: Boolean
            by LocalStore(key = "LocationReporterReject", defaultValue = false)

    /**
     * 向服务端询问当前用户是不是master
     */
    private fun ifIsMaster(iAmMaster: () -> Unit) {
        val myUid: Long = ServiceCenter2.getService(ILoginComponent::class.java).loginModule.uid
        // Asks about a one-element uid list. On error the callback only logs, so iAmMaster is
        // never run.
        object : AccompanyWupFunction.GetACMasterUid(GetACMasterUidReq().apply {
            vUid = arrayListOf(myUid)
        }) {
            override fun onError(error: DataException, wup: Transporter<*, *>?) {
                super.onError(error, wup)
                KLog.error(TAG, error)
            }

            override fun onResponse(response: GetACMasterUidRsp, cache: Boolean) {
                super.onResponse(response, cache)
                // A null vUid counts as not master because null == true is false.
                if (response.vUid?.contains(myUid) == true) {
                    iAmMaster.invoke()
                } else {
                    KLog.error(TAG, "i am not master")
                }
            }
        }.execute()

    }

    /**
     * Only builds the Single, so nothing is sent until the caller subscribes to it.
     */
    internal fun sendAcUserLocation(location: UserLocation): Single<SetACUserLocationRsp> {
        val req = SetACUserLocationReq().apply {
            this.tId = WupHelper.getUserId()
            this.tLocation = location
        }
        return sendRequest(
            "pitaya_ui",
            "setACUserLocation", req, SetACUserLocationRsp()
        )
    }

    /**
     * Checks in order. First an earlier cancel blocks the dialog for good. Next, an intent no
     * activity can handle is only logged. Otherwise the dialog is shown.
     */
    internal fun tryShowDialogToStartActivity(context: Context, intent: Intent) {
        if (alreadyRejectPermission) {
            KLog.error(TAG, "can not request permission any more!")
        } else if (intent.resolveActivity(context.packageManager) == null) {
            KLog.error(TAG, "No such activity found: $intent")
        } else {
            KiwiAlert.Builder(context).apply {
                setMessage("开启定位功能，可以让老板更快得发现你哟~")
                setPositiveButton("去开启")
                setNegativeButton("取消")
                // The positive button launches the intent. Any other dismissal button marks the
                // prompt as rejected.
                setOnClickListener { _, which ->
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        context.startActivity(intent)
                    } else {
                        alreadyRejectPermission = true
                    }
                }
            }.create().show()
        }

    }

    /**
     * The Disposable from subscribe is dropped, so the upload is never cancelled.
     */
    @SuppressLint("CheckResult")
    fun tryReport(fragment: Fragment) {
        // The flag is set before any async step runs, so a second call on this instance returns
        // even if the first report failed.
        if (onlyOnceWhenHomepageCreated) return
        onlyOnceWhenHomepageCreated = true
        val activity = fragment.requireActivity()
        /**
         * 先等待登录，确认是master后再检查定位与权限并上报位置
         */
        WaitForLogin {
            ifIsMaster {
                val locationManager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                // 无权查询时按已开启处理
                val gpsEnabled = try {
                    locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                } catch (e: SecurityException) {
                    true
                }
                if (gpsEnabled) {
                    // Each branch below pairs this call with releasePermission on the same
                    // activity and permission.
                    PermissionHelper.requestPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION)
                    val request = PermissionFacade.with(activity).runtime().request(Manifest.permission.ACCESS_COARSE_LOCATION)
                    request.onGranted {
                        KLog.info(TAG, "permission grant")
                        PermissionHelper.releasePermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION)
                        // firstOrError keeps only the first location emitted, then flatMaps it
                        // into the upload. An empty source becomes an error that the subscribe
                        // error handler logs.
                        locationService.requestLocation(0).firstOrError().flatMap {
                            KLog.info(TAG, "location = $it")
                            val userLocation = UserLocation().apply {
                                dLon = it.mLongitude
                                dLat = it.mLatitude
                                sLocation = it.mCityName
                            }
                            sendAcUserLocation(userLocation)
                        }.subscribe({
                            KLog.info(TAG, "setLocation rsp message = ${it.sMessage}")
                        }, {
                            KLog.error(TAG, it)
                        })
                    }.onDenied {
                        PermissionHelper.releasePermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION)
                        KLog.error(TAG, "No Grant permission")
                        // Opens this app's own details settings page, built from a package URI of
                        // activity.packageName, as a new task.
                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        intent.data = Uri.fromParts("package", activity.packageName, null)
                        tryShowDialogToStartActivity(activity, intent)
                    }.start()
                } else {
                    KLog.error(TAG, "No GPS")
                    // GPS is off, so this sends the user to the system location source settings
                    // instead of asking for the permission.
                    tryShowDialogToStartActivity(activity, Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                }
            }
        }
    }

    companion object {
        const val TAG = "LocationReporter"
    }

    /**
     * 每个实例只上报一次
     */
    private var onlyOnceWhenHomepageCreated = false

    /**
     * Runs action once, right away if already logged in. Otherwise it registers on ArkUtils and
     * waits for a LoginResult event, and in that case action runs on the event bus background
     * thread.
     */
    class WaitForLogin(val action: () -> Unit) {
        /**
         * 用这个来保证收到通知后消息只响应一次
         */
        var justOnce = false

        init {
            val loginComponent = ServiceCenter2.getService(ILoginComponent::class.java)
            if (loginComponent.loginModule.isLogin) {
                action()
            } else {
                ArkUtils.register(this)
            }
            // Set after the branch, so the first login event that arrives runs action.
            justOnce = true
        }

        @Subscribe(threadMode = ThreadMode.BackgroundThread)
        fun onLoginSuccess(loginSuccess: LoginResult) {
           // Clears the flag before running action, so a repeated event cannot run it again.
           if (justOnce) {
               justOnce = false
               action()
           }
            // Unregisters after every event, whether or not action ran.
            ArkUtils.unregister(this)
        }

    }
}
