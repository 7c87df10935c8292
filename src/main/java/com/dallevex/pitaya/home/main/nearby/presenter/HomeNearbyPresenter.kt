package com.dallevex.pitaya.home.main.nearby.presenter

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.net.Uri
import android.provider.Settings
import androidx.core.content.ContextCompat
import com.duowan.HUYA.GetNearbyMasterReq
import com.duowan.HUYA.GetNearbyMasterRsp
import com.duowan.HUYA.UserLocation
import com.duowan.ark.util.KLog
import com.duowan.biz.wup.WupHelper
import com.duowan.biz.wup.sendRequest
import com.duowan.kiwi.base.location.api.ILocationModule
import com.dallevex.pitaya.home.main.nearby.HomeNearby
import com.dallevex.pitaya.home.main.nearby.model.NearbyMaster
import com.dallevex.pitaya.home.main.nearby.model.NearbyNoGpsException
import com.dallevex.pitaya.home.main.nearby.model.NearbyNotGrantException
import com.dallevex.pitaya.mvp.presenter.MvpPresenterEvent
import com.dallevex.pitaya.mvp.presenter.RxMvpPresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import app.core.ServiceCenter2

/**
 * 附近大神：定位后按 sContext 游标分页拉取附近的大神；没有定位权限或没开 GPS 时把对应的异常交给页面
 */
class HomeNearbyPresenter : RxMvpPresenter<HomeNearby.Ui>(), HomeNearby.Presenter {

    companion object {
        const val TAG = "HomeNearbyPresenter"
    }

    // 下一页的游标，刷新时清空
    private var nextContext = ""

    private var voicePlayer: MediaPlayer? = null

    override fun updateData(refresh: Boolean, onFinish: ((Boolean) -> Unit)?) {
        val context = view?.context()
        if (context == null) {
            onFinish?.invoke(false)
            return
        }
        val locationModule = ServiceCenter2.getService(ILocationModule::class.java)
        if (!locationModule.hasGPSAndGrantPermission(context)) {
            val granted = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ==
                    PackageManager.PERMISSION_GRANTED
            view?.updateUi(refresh, emptyList(), if (granted) NearbyNoGpsException() else NearbyNotGrantException())
            onFinish?.invoke(false)
            return
        }
        if (refresh) {
            nextContext = ""
        }
        locationModule.requestLocation(0)
            .firstOrError()
            .flatMap { location ->
                sendRequest("pitaya_ui", "getNearbyMaster", GetNearbyMasterReq().apply {
                    tId = WupHelper.getUserId()
                    tLoc = UserLocation().apply {
                        dLon = location.mLongitude
                        dLat = location.mLatitude
                        sLocation = location.mCityName
                    }
                    sContext = nextContext
                }, GetNearbyMasterRsp())
            }
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindUntilEvent(MvpPresenterEvent.DESTROY_VIEW))
            .subscribe({ rsp ->
                nextContext = rsp.sContext ?: ""
                view?.updateUi(refresh, rsp.vMasters?.map { NearbyMaster.fromJce(it) }.orEmpty(), null)
                onFinish?.invoke(true)
            }, {
                KLog.error(TAG, it)
                view?.updateUi(refresh, emptyList(), it)
                onFinish?.invoke(false)
            })
    }

    /**
     * 申请定位权限，拿到后重新加载；被拒时打开应用设置，没开 GPS 时打开定位设置
     */
    override fun checkLocationPermission() {
        val fragment = view?.asFragment() ?: return
        val context = fragment.context ?: return
        ServiceCenter2.getService(ILocationModule::class.java).checkOrRequestPermission(fragment, {
            updateData(true)
        }, {
            startSettings(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                .setData(Uri.fromParts("package", context.packageName, null)))
        }, {
            startSettings(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        })
    }

    private fun startSettings(intent: Intent) {
        val context = view?.context() ?: return
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    /**
     * 同一时间只播一条语音，新的会停掉旧的；播完回调 onPlayEnd
     */
    override fun playVoice(voiceUrl: String, onPlayEnd: () -> Unit) {
        stopVoice()
        voicePlayer = MediaPlayer().apply {
            setOnPreparedListener { it.start() }
            setOnCompletionListener {
                stopVoice()
                onPlayEnd()
            }
            setOnErrorListener { _, what, extra ->
                KLog.error(TAG, "playVoice error, what=$what, extra=$extra")
                stopVoice()
                onPlayEnd()
                true
            }
            setDataSource(voiceUrl)
            prepareAsync()
        }
    }

    override fun stopVoice() {
        voicePlayer?.release()
        voicePlayer = null
    }

    override fun onDestroy() {
        stopVoice()
        super.onDestroy()
    }
}
