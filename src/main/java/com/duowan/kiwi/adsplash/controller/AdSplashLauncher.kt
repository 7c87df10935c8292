/*
 * Holds back the splash ad page until two things have both happened: the app launch has reached
 * onAppLaunchDown, and the ad config request has ended in success or error or the timer started in
 * init has run out. The shared state is isLaunchDown and mRequestStatus. changeStatusAndCallPage
 * lets only the first of the timer, success or error leave REQUESTING. tryCallPage runs after
 * either event and tells listeners on the main thread. init should run first, since it sets the
 * timeout and the start time that SUCCESS measures from.
 */
package com.duowan.kiwi.adsplash.controller

import android.content.Context
import android.os.Looper
import com.duowan.ark.util.KLog
import com.duowan.ark.util.thread.ThreadUtils
import com.duowan.base.report.generalinterface.IReportModule
import ryxq.AdSplashConfig
import ryxq.AdSplashConfigRequester
import app.core.ServiceCenter2
import com.duowan.biz.util.ToastUtil
import java.util.ArrayList

object AdSplashLauncher {

    private const val TAG = "AdSplashLauncher"

    /**
     * enum Request status.
     */
    private enum class RequestStatus {
        REQUESTING, SUCCESS, ERROR, TIMEOUT;
    }

    /**
     * Set once by onAppLaunchDown and never cleared here, so a status that resolves later is
     * delivered at once.
     */
    private var isLaunchDown = false
    /**
     * Wall-clock millis taken in init; mCostTime is measured from it.
     */
    private var mInitTimeStamp: Long = 0
    /**
     * Written only on the SUCCESS path; it stays 0 after a timeout or error.
     */
    private var mCostTime: Long = 0
    /**
     * Written from the timer thread and the request callback and read from the launch path, hence
     * volatile. The REQUESTING check and the write in changeStatusAndCallPage are one atomic
     * step, as that method is synchronized.
     */
    @Volatile private var mRequestStatus = RequestStatus.REQUESTING
    /**
     * Plain ArrayList; tryCallPage iterates it on whichever thread resolves the status.
     */
    private val mListenerList: MutableList<AdSplashLaunchListener> = ArrayList()
    private var mTimeOut: Long = 800L

    fun getTimeOut(): Long {
        return mTimeOut
    }

    fun getConstTime(): Long {
        return mCostTime
    }

    /**
     * 初试化
     * 打开定时器，只有在服务器超时时间之前请求到配置，才启动广告页
     */
    fun init() {
        val configTimeOut = AdSplashConfig.timeOut.get()
        // Keeps the configured value only within 0..2000 ms: 3000 or -1 falls back to 800, 1500
        // stays 1500, and 0 stays 0, so the timer fires at once.
        mTimeOut = if (configTimeOut < 0L || configTimeOut > 2000L) {
            800L
        } else {
            configTimeOut
        }
        KLog.info(TAG, "max time out config:${configTimeOut},real time out:${mTimeOut}")
        //定时器设置，大于timeout时设置状态为TIMEOUT，可以直接启动
        mInitTimeStamp = System.currentTimeMillis()
        // The delayed task sets TIMEOUT only if the request has not already ended, because
        // changeStatusAndCallPage ignores later transitions.
        ThreadUtils.runAsync(object : Runnable {
            override fun run() {
                changeStatusAndCallPage(RequestStatus.TIMEOUT)
                dumStatus("AD_WAITE_TIME_OUT")
            }
        }, mTimeOut)
    }

    /**
     * Add listener.
     *
     * @param listener the listener
     */
    fun addListener(listener: AdSplashLaunchListener?) {
        if (listener != null) {
            mListenerList.add(listener)
        }
    }

    /**
     * Remove listener.
     *
     * @param listener the listener
     */
    fun onLaunchDestroy(listener: AdSplashLaunchListener) {
        mListenerList.remove(listener)
    }

    fun updateSplashConfig() {
        KLog.info(TAG, "updateSplashConfig")
        // The callback picks SUCCESS or ERROR; if the timer already won, the call changes nothing.
        AdSplashConfigRequester.request { success: Boolean ->
            if (success) {
                changeStatusAndCallPage(RequestStatus.SUCCESS)
            } else {
                changeStatusAndCallPage(RequestStatus.ERROR)
            }
            dumStatus("updateSplashConfig done")
        }
    }

    /**
     * On app launch arrive.
     *
     * @param context the context
     */
    fun onAppLaunchDown(context: Context) {
        KLog.info(TAG, "onAppLaunchDown")
        // Set before tryCallPage so a status that resolved earlier, while launch was not yet done,
        // is delivered now.
        isLaunchDown = true
        dumStatus("onAppLaunchDown")
        tryCallPage()
    }

    private fun tryCallPage() {
        KLog.debug(TAG, "tryCallPage,isLaunchDown:$isLaunchDown,request status:" + mRequestStatus.name)
        // Before launch, the resolved status is only stored; onAppLaunchDown delivers it later.
        if (!isLaunchDown) return
        when (mRequestStatus) {
            RequestStatus.SUCCESS -> {
                mCostTime = System.currentTimeMillis() - mInitTimeStamp
                // Remaining part of the wait budget passed to the page, clamped at 0: with a
                // timeout of 800 and a cost of 300 the page gets 500; with a cost of 900 the
                // result is -100, sent as 0.
                val l = mTimeOut - mCostTime
                for (temp in mListenerList) {
                    // Listeners are called directly on the main thread; otherwise the call is
                    // posted there with the same captured value.
                    if (Looper.getMainLooper() == Looper.myLooper()) {
                        temp.onCallPage(if (l > 0) l else 0)
                    } else {
                        ThreadUtils.runOnMainThread(object : Runnable {
                            override fun run() {
                                temp.onCallPage(if (l > 0) l else 0)
                            }
                        })
                    }
                }
                ServiceCenter2.getService(IReportModule::class.java).event("req/splashscreen", 1.toString())
                KLog.info(TAG, "tryCallPage request status to success cost:$mCostTime")
            }
            RequestStatus.TIMEOUT -> {
                for (temp in mListenerList) {
                    if (Looper.getMainLooper() == Looper.myLooper()) {
                        temp.onCallPage(0)
                    } else {
                        ThreadUtils.runOnMainThread(object : Runnable {
                            override fun run() {
                                temp.onCallPage(0)
                            }
                        })
                    }
                }
                // The report value is 1 only on success; timeout and error both report 0.
                ServiceCenter2.getService(IReportModule::class.java).event("req/splashscreen", 0.toString())
                ToastUtil.showToast("获取广告信息超时,配置超时为$mTimeOut")
                KLog.info(TAG, "tryCallPage request status to timeout")
            }
            RequestStatus.ERROR -> {
                for (temp in mListenerList) {
                    if (Looper.getMainLooper() == Looper.myLooper()) {
                        temp.onRequestError()
                    } else {
                        ThreadUtils.runOnMainThread(object : Runnable {
                            override fun run() {
                                temp.onRequestError()
                            }
                        })
                    }
                }
                ServiceCenter2.getService(IReportModule::class.java).event("req/splashscreen", 0.toString())
            }
            else -> KLog.info(TAG, "tryCallPage else,isLaunchDown:$isLaunchDown,requst status:${mRequestStatus.name}")
        }
    }

    @Synchronized
    private fun changeStatusAndCallPage(targetStatus: RequestStatus) {
        // Only the first transition out of REQUESTING counts; because the method is synchronized,
        // a racing timer and callback cannot both notify from here.
        if (mRequestStatus == RequestStatus.REQUESTING) {
            KLog.info(TAG, "changeStatusAndCallPage to ${targetStatus.name}")
            mRequestStatus = targetStatus
            tryCallPage()
        }
    }

    /**
     * Debug-only trace of both gating flags, prefixed with the caller's label.
     */
    private fun dumStatus(prefix: String) {
        KLog.debug(TAG, "$prefix,isLaunchDown:$isLaunchDown,current request status:" + mRequestStatus.name)
    }

}
