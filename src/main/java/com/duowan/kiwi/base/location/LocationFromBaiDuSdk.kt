/*
 * Wraps a Baidu location client in an RxJava Flowable that starts the client on subscription and
 * stops it on disposal. Each callback either emits a result, reusing the last stored fix when
 * allowed, or signals an error, and the outcome is also reported to AppLocationManager. The last
 * accepted fix lives in a companion AtomicReference shared by all instances, so one stream's
 * failure can be answered with a fix that another stream obtained. The companion also builds the
 * default client option from a scan span.
 */
package com.duowan.kiwi.base.location

import com.baidu.location.BDLocation
import com.baidu.location.LocationClientOption
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.kiwi.base.location.api.AppLocationResult
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import ryxq.BaiduLocationClient
import ryxq.BaiduLocationListener
import ryxq.LocationDisposable
import java.util.concurrent.atomic.AtomicReference

/**
 * 获取定位信息服务
 *
 * @param useLastLocationIfFail 定位失败时，使用上次定位成功的结果
 */
class LocationFromBaiDuSdk(
        val useLastLocationIfFail: Boolean = true,
        val option: LocationClientOption = defaultOption(0)
) {
    /**
     * Builds a fresh client for each subscription, wired to the given listener and this instance's
     * option; nothing is started here.
     */
    private fun createClient(listener: BaiduLocationListener): BaiduLocationClient {
        return BaiduLocationClient(BaseApp.gContext).also { client ->
            client.setListener(listener)
            client.setOption(option)
        }
    }

    /**
     * The stream is cold: each subscriber gets its own client, and creation is subscribed on the
     * Android main thread. LATEST backpressure means a slow consumer sees only the newest result.
     * Errors go through tryOnError, so a failure that arrives after disposal is dropped rather
     * than sent to the global error handler.
     */
    fun requestLocation(): Flowable<AppLocationResult> {
        return Flowable.create<AppLocationResult>({ emitter ->
            val client = createClient(object : BaiduLocationListener() {
                private fun fail(location: BDLocation?) {
                    // A null location yields -1 as the code passed to both the manager and the
                    // error.
                    val errCode = location?.k() ?: -1
                    AppLocationManager.getInstance().onLocationFail(errCode)
                    KLog.error("location Fail! code = $errCode")
                    emitter.tryOnError(RuntimeException("location Fail! code = $errCode"))
                }

                private fun success(location: BDLocation) {
                    // 3: network location, 1: any other successful location
                    val locType = if (location.k() == BDLocation.TypeNetWorkLocation) {
                        3
                    } else {
                        1
                    }
                    AppLocationManager.getInstance().onLocationSuccess(location)
                    // Emits without completing, so the stream stays open for further callbacks
                    // until it is disposed.
                    emitter.onNext(
                            AppLocationResult(
                            locType,
                            location.q(),
                            location.e(),
                            location.f(),
                            location.j(),
                            location.n(),
                            location.r()
                            )
                    )
                }

                override fun onReceiveLocation(location: BDLocation?) {
                    // Only fixes whose k() equals the GPS or network type are cached and emitted.
                    // Otherwise, if useLastLocationIfFail is true and a cached fix exists, that
                    // fix is emitted again and reported to the manager as a success. Example: a
                    // null callback with the flag on and a cached fix re-emits the cached fix,
                    // while the same callback with no cached fix fails.
                    val lastLocation = lastLocation.get()
                    if (location != null && (location.k() == BDLocation.TypeGpsLocation || location.k() == BDLocation.TypeNetWorkLocation)) {
                        LocationFromBaiDuSdk.lastLocation.set(location)
                        success(location)
                    } else {
                        if (useLastLocationIfFail && lastLocation != null) {
                            success(lastLocation)
                        } else {
                            fail(location)
                        }
                    }
                }
            })

            // Disposing the stream stops the client, but only if it has been started.
            emitter.setDisposable(object : LocationDisposable() {
                override fun onDispose() {
                    if (client.isStarted) {
                        client.stop()
                    }
                }
            })
            // The client is started only after the disposable is set, so a disposal at any point
            // afterwards stops it.
            client.start()
        }, BackpressureStrategy.LATEST).subscribeOn(AndroidSchedulers.mainThread())
    }

    companion object {
        /**
         * Shared by every instance and every stream; holds the most recent GPS or network fix and
         * stays null until one arrives.
         */
        val lastLocation = AtomicReference<BDLocation>()

        /**
         * scanSpan is passed to v() and also decides the value given to s(), which is true only
         * when scanSpan > 0; the constructor's default uses 0.
         */
        fun defaultOption(scanSpan: Int): LocationClientOption {
            return LocationClientOption().apply {
                //可选，设置定位模式，默认高精度
                //LocationMode.Hight_Accuracy：高精度；
                //LocationMode. Battery_Saving：低功耗；
                //LocationMode. Device_Sensors：仅使用设备；
                    r (LocationClientOption.LocationMode .Hight_Accuracy)
    
                //可选，设置返回经纬度坐标类型，默认gcj02
                //gcj02：国测局坐标；
                //bd09ll：百度经纬度坐标；
                //bd09：百度墨卡托坐标；
                //海外地区定位，无需设置坐标类型，统一返回wgs84类型坐标
                k ("gcj02")
    
                //可选，设置发起定位请求的间隔，int类型，单位ms
                //如果设置为0，则代表单次定位，即仅定位一次，默认为0
                //如果设置非0，需设置1000ms以上才有效
                v (scanSpan)
                
                n (false)
    
                p (false)
    
                t (false)
    
                s (scanSpan > 0)
    
                m (false)
    
                p (false)
    
                q (false)
    
                a (false)
    
                u(true)
        
                o (false)
            }
        }
    }
}
