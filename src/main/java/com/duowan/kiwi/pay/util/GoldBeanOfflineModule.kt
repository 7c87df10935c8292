/*
 * Holds the gold-bean switch state response in a LiveData seeded from a persisted Jce preference,
 * and refreshes it with a WUP request each time the service starts. The offline flag, offline time
 * and ticket name are all derived from the current LiveData value. A debuggable build can override
 * the offline flag and time with local preferences. Requests run in a main-dispatcher scope that
 * is cancelled in onStop. The callback-based WUP function is bridged into a suspending call. Each
 * non-null response is posted to the LiveData and then written back to the preference on the IO
 * dispatcher.
 */
package com.duowan.kiwi.pay.util

import android.preference.PreferenceManager
import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.core.ServiceCenter2
import com.duowan.HUYA.GetGoldBeanSwitchStateReq
import com.duowan.HUYA.GetGoldBeanSwitchStateRsp
import com.duowan.ark.ArkValue
import com.duowan.ark.app.BaseApp
import com.duowan.ark.http.v2.CacheType
import com.duowan.ark.util.KLog
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule
import com.duowan.biz.wup.JcePreference
import com.duowan.biz.wup.KiwiWupFunction
import com.duowan.biz.wup.WupHelper
import com.duowan.extension.isSwitchOn
import com.duowan.kiwi.common.base.launchWithCatch
import com.duowan.kiwi.common.base.mainDispatcher
import com.duowan.kiwi.pay.api.FirstRechargeStyle
import com.duowan.kiwi.pay.api.IGoldBeanOfflineModule
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModule
import com.dallevex.mtp.data.exception.DataException
import com.dallevex.oak.componentkit.service.AbsXService
import com.dallevex.oak.service.annotation.Service
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 金豆下线模块
 * @see IGoldBeanOfflineModule
 */
@Service
class GoldBeanOfflineModule : AbsXService(), IGoldBeanOfflineModule {

    companion object {
        const val TAG = "GoldBeanOfflineModule"
        /** 线上缓存key */
        const val REL_CACHE_KEY = "getGoldBeanSwitchState_Cache"
        /** 线下缓存key */
        const val DEBUG_CACHE_KEY = "getGoldBeanSwitchState_Cache_Debug"
    }

    /**
     * Test and live environments use separate keys, so their stored responses never mix; an empty
     * response is the default value.
     */
    val goldBeanSwitchStateCache = JcePreference(
        GetGoldBeanSwitchStateRsp(),
        if (ArkValue.isTestEnv()) DEBUG_CACHE_KEY else REL_CACHE_KEY
    )

    /**
     * Seeding from the cache lets the getters answer before the first network response arrives.
     */
    val _goldBeanSwitchStateLiveData = MutableLiveData<GetGoldBeanSwitchStateRsp>(goldBeanSwitchStateCache.get())
    /**
     * The SupervisorJob keeps one failed request from cancelling the scope for later ones; the
     * handler only logs uncaught exceptions.
     */
    val wupRequestScope = CoroutineScope(mainDispatcher + SupervisorJob() +
            CoroutineExceptionHandler { _, exception ->
                KLog.error(TAG, exception)
            }
    )

    /**
     * The local preference is read only when useLocalOfflineSwitch holds, defaulting to false;
     * otherwise the result comes from isSwitchOn on the current value, which may be null.
     */
    override val isGoldBeanOffline: Boolean get() {
        return if (useLocalOfflineSwitch()) {
            PreferenceManager.getDefaultSharedPreferences(BaseApp.gContext).getBoolean(
                "gold_bean_offline_switch_on",
                false
            )
        } else _goldBeanSwitchStateLiveData.value.isSwitchOn()
    }

    /**
     * Both conditions must hold, so a non-debuggable build ignores the force preference.
     */
    private fun useLocalOfflineSwitch(): Boolean {
        return ArkValue.debuggable() && PreferenceManager.getDefaultSharedPreferences(BaseApp.gContext).getBoolean(
            "force_use_local_offline_switch",
            false
        )
    }

    /**
     * The user's gold beans are checked only while gold beans are still online.
     */
    override fun enableForceShowHyCoin(): Boolean {
        return if (isGoldBeanOffline) {
            // 金豆下线了，强制显示虎牙币。
            true
        } else {
            // 金豆没下线时，没有金豆的用户强制显示虎牙币。
            !ServiceCenter2.getService(IUserInfoModule::class.java).hasGoldBean()
        }
    }

    override fun observerSwitchInfo(owner: LifecycleOwner, observer: Observer<GetGoldBeanSwitchStateRsp?>) {
        _goldBeanSwitchStateLiveData.observe(owner, observer)
    }

    /**
     * The scene is used only in the log line.
     */
    override fun requestGoldBeanSwitchState(scene: String) {
        KLog.info(TAG, "requestGoldBeanSwitchState scene=[$scene]")
        wupRequestScope.launchWithCatch {
            val req = GetGoldBeanSwitchStateReq()
            req.tId = WupHelper.getUserId()

            // A failed request resumes with null, so errors and empty results take the same path
            // below.
            val rsp = suspendCancellableCoroutine<GetGoldBeanSwitchStateRsp?> { continuation ->
                val function = object :
                    KiwiWupFunction<GetGoldBeanSwitchStateReq, GetGoldBeanSwitchStateRsp>(req) {
                    override fun getCacheKey() = super.getCacheKey()

                    override fun getCacheDir() = super.getCacheDir()

                    override fun onError(error: DataException?, fromCache: Boolean) {
                        super.onError(error, fromCache)
                        KLog.error("getGoldBeanSwitchState", "sendRequestSuspend onError=$error")
                        // The isActive guard stops a second resume or a resume after cancellation,
                        // which would throw IllegalStateException.
                        if (continuation.isActive) {
                            continuation.resume(null)
                        }
                    }

                    override fun onResponse(response: GetGoldBeanSwitchStateRsp, fromCache: Boolean) {
                        super.onResponse(response, fromCache)
                        if (continuation.isActive) {
                            continuation.resume(response)
                        }
                    }

                    override fun getTimeout() = 30000

                    override fun getMaxRetryTimes(): Int {
                        return 1
                    }

                    override fun getServantName(): String {
                        return "wupui"
                    }

                    override fun getFuncName(): String {
                        return "getGoldBeanSwitchState"
                    }

                    override fun getRspProxy(): GetGoldBeanSwitchStateRsp {
                        // The response object is built through its no-arg constructor by
                        // reflection, with access forced even if the constructor is not public.
                        return GetGoldBeanSwitchStateRsp::class.java.getDeclaredConstructor().let {
                            it.isAccessible = true
                            it.newInstance()
                        }
                    }
                }
                function.execute(CacheType.NetOnly)
                // Cancelling the coroutine, for example from onStop, also cancels the pending WUP
                // call.
                continuation.invokeOnCancellation {
                    function.cancel()
                }
            }

            KLog.info(TAG, "requestGoldBeanSwitchState response=$rsp")
            // On error the LiveData and the cache keep the last known state.
            if (rsp != null) {
                // postValue delivers asynchronously, so a getter called right after may still see
                // the old value.
                _goldBeanSwitchStateLiveData.postValue(rsp)
                // This child coroutine writes the preference off the main thread.
                launch(Dispatchers.IO) {
                    goldBeanSwitchStateCache.set(rsp)
                }
            }
        }.catch {
            KLog.error(TAG, "requestGoldBeanSwitchState error = $it")
        }
    }

    override val goldBeanSwitchStateRsp: GetGoldBeanSwitchStateRsp get() {
        return _goldBeanSwitchStateLiveData.value ?: GetGoldBeanSwitchStateRsp()
    }

    /**
     * lOnlineTime is converted from seconds to milliseconds: 1,000 becomes 1,000,000. A missing
     * value gives 0. The debug override returns the current time.
     */
    override val goldBeanOfflineTime: Long get() {
        return if (useLocalOfflineSwitch()) System.currentTimeMillis() else (_goldBeanSwitchStateLiveData.value?.lOnlineTime
            ?: 0L) * 1000
    }

    override val ticketsName: String get() {
        // A null or empty name falls back to the built-in label.
        val ticketName = _goldBeanSwitchStateLiveData.value?.sTicketName ?: ""
        return if (TextUtils.isEmpty(ticketName)) "礼物券" else ticketName
    }

    override fun getFirstRechargeStyle(): FirstRechargeStyle {
        // A true flag means the close path and selects OLD; with the default false the result is
        // NEW.
        val close =
            ServiceCenter2.getService(IDynamicConfigModule::class.java).getBoolean("FirstChargeABKey", false)
        return if (!close) FirstRechargeStyle.NEW else FirstRechargeStyle.OLD
    }

    override fun onStart() {
        super.onStart()
        requestGoldBeanSwitchState("onAppStart")
    }

    /**
     * Cancelling the scope stops any request still in flight.
     */
    override fun onStop() {
        super.onStop()
        wupRequestScope.cancel()
    }
}
