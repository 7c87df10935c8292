/*
 * Keeps the barrage size templates for the current presenter and asks the server to authorize a
 * chosen template. Registering in init as a live-info dispatcher makes each matching living-info
 * event call queryBarrageSize, which suspends on a network request and then, on the main
 * dispatcher, publishes the template list to _sizeList and hands the whole response to
 * IPubTextModule. authBarrageSize sends a similar request and gives the caller's callback the
 * response, or null on error. onCleared cancels viewModelScope and removes the dispatcher that
 * init added.
 */
package com.duowan.kiwi.inputbar.impl.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.core.ServiceCenter2
import com.duowan.HUYA.AuthUserMessageSizeTemplateReq
import com.duowan.HUYA.AuthUserMessageSizeTemplateRsp
import com.duowan.HUYA.GetUserMessageSizeTemplateListReq
import com.duowan.HUYA.GetUserMessageSizeTemplateListRsp
import com.duowan.HUYA.MessageSizeTemplateBaseInfo
import com.duowan.ark.ArkUtils
import com.duowan.ark.http.v2.CacheType
import com.duowan.ark.util.KLog
import com.duowan.biz.wup.KiwiWupFunction
import com.duowan.biz.wup.WupHelper
import com.duowan.kiwi.base.barrage.IPubTextModule
import com.duowan.kiwi.common.base.mainDispatcher
import com.duowan.kiwi.common.base.viewmodel.BaseViewModel
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule
import com.duowan.kiwi.liveinfo.api.LiveChannelEvent
import com.duowan.taf.jce.JceStruct
import com.dallevex.mtp.data.exception.DataException
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume

class BarrageSizeViewModel : BaseViewModel(), ILiveInfoModule.ILiveInfoDispatcher {

    companion object {
        const val TAG = "BarrageSizeViewModel"
    }

    /**
     * Written only inside queryBarrageSize on the main dispatcher, and set to null when that
     * request fails, because rsp is then null.
     */
    @JvmField
    val _sizeList = MutableLiveData<List<MessageSizeTemplateBaseInfo>>()
    /**
     * Read-only view of _sizeList, so observers cannot write the list.
     */
    val sizeList: LiveData<List<MessageSizeTemplateBaseInfo>>
        get() = _sizeList

    /**
     * The Middle priority given here must match the one passed to removeLiveInfoDispatcher in
     * onCleared, or the removal there would name a different registration.
     */
    init {
        ServiceCenter2.getService(ILiveInfoModule::class.java).addLiveInfoDispatcher(
            this,
            ILiveInfoModule.ILiveInfoDispatcher.Priority.Middle,
            ILiveInfoModule.ILiveInfoDispatcher.WorkThread.Child,
            "弹幕鉴权：BarrageSizeViewModel"
        )
    }

    /**
     * A pid of 0 or a templateId of 0 or below returns at once and never invokes callBack.
     * Otherwise callBack runs on the main dispatcher with the server response, or with null when
     * the request reports an error.
     */
    fun authBarrageSize(pid: Long, templateId: Long, autoAuth: Boolean = false, callBack: ((rsp: AuthUserMessageSizeTemplateRsp?) -> Unit)? = null) {
        if (pid == 0L) {
            return
        }
        if (templateId <= 0) {
            return
        }

        launchOnMain({

            val req = AuthUserMessageSizeTemplateReq().apply {
                tId = WupHelper.getUserId()
                lPid = pid
                lSizeTemplateId = templateId
            }
            // Suspends until the request answers; errors resume with null
            val rsp = suspendCancellableCoroutine<JceStruct?> { continuation ->
                val function = object : KiwiWupFunction<JceStruct, JceStruct>(req) {
                    override fun getFuncName(): String {
                        return "authUserMessageSizeTemplate"
                    }

                    override fun getServantName(): String {
                        return "wupui"
                    }

                    override fun getMaxRetryTimes(): Int {
                        return 1
                    }

                    override fun getTimeout(): Int {
                        return 30000
                    }

                    override fun getRspProxy(): JceStruct {
                        return AuthUserMessageSizeTemplateRsp()
                    }

                    override fun onError(error: DataException?, fromCache: Boolean) {
                        super.onError(error, fromCache)
                        KLog.error("authUserMessageSizeTemplate", "sendRequestSuspend onError=$error")
                        // This check keeps a later error or response from resuming a continuation
                        // that is already resumed or cancelled, since resuming twice is not
                        // allowed.
                        if (continuation.isActive) {
                            continuation.resume(null)
                        }
                    }

                    override fun onResponse(response: JceStruct, fromCache: Boolean) {
                        super.onResponse(response, fromCache)
                        if (continuation.isActive) {
                            continuation.resume(response)
                        }
                    }

                }
                // The request starts before the cancellation handler is registered. If the
                // coroutine is already cancelled, invokeOnCancellation runs the handler at once,
                // so function.cancel() is still called.
                function.execute(CacheType.NetOnly)
                continuation.invokeOnCancellation { function.cancel() }
            } as AuthUserMessageSizeTemplateRsp?

            withContext(mainDispatcher) {
                // Skips the callback when the coroutine was cancelled while it waited, for example
                // after onCleared.
                if (isActive) {
                    callBack?.invoke(rsp)
                }
            }
        }, {
            // Any exception thrown in the block reaches here, including a ClassCastException if
            // the response is not the expected type.
            ArkUtils.crashIfDebug(TAG, it)
        })
    }

    /**
     * Cancelling viewModelScope cancels coroutines still running in that scope, whose cancellation
     * handlers then cancel their requests. The dispatcher is removed last, so no new query is
     * started through it.
     */
    override fun onCleared() {
        super.onCleared()
        viewModelScope.cancel()
        ServiceCenter2.getService(ILiveInfoModule::class.java).removeLiveInfoDispatcher(
            this,
            ILiveInfoModule.ILiveInfoDispatcher.Priority.Middle
        )
    }

    override fun onLivingInfoDispatched(
        event: LiveChannelEvent.GetLivingInfoEvent,
        priority: ILiveInfoModule.ILiveInfoDispatcher.Priority
    ) {
        KLog.info(TAG, "onGetLivingInfo")
        val liveInfo = event.liveInfo
        // Drops events for a presenter other than the one the module currently holds. For example,
        // an event for presenter 100 that arrives after the module switched to 200 returns here
        // without querying.
        if (liveInfo.presenterUid != ServiceCenter2.getService(ILiveInfoModule::class.java).liveInfo.presenterUid) {
            KLog.info(TAG, "anchor is invalid")
            return
        }
        queryBarrageSize(liveInfo.presenterUid)
    }

    /**
     * A pid of 0 returns without touching _sizeList, so the previous list stays published.
     */
    fun queryBarrageSize(pid: Long) {
        if (pid == 0L) {
            return
        }

        launchOnMain({
            val req = GetUserMessageSizeTemplateListReq().apply {
                tId = WupHelper.getUserId()
                lPid = pid
            }
            // Suspends until the request answers; errors resume with null
            val rsp = suspendCancellableCoroutine<JceStruct?> { continuation ->
                val function = object : KiwiWupFunction<JceStruct, JceStruct>(req) {
                    override fun getFuncName(): String {
                        return "getUserMessagerSizeTemplateList"
                    }

                    override fun getServantName(): String {
                        return "wupui"
                    }

                    override fun getMaxRetryTimes(): Int {
                        return 1
                    }

                    override fun getTimeout(): Int {
                        return 30000
                    }

                    override fun getRspProxy(): JceStruct {
                        return GetUserMessageSizeTemplateListRsp()
                    }

                    override fun onError(error: DataException?, fromCache: Boolean) {
                        super.onError(error, fromCache)
                        KLog.error("getUserMessagerSizeTemplateList", "sendRequestSuspend onError=$error")
                        if (continuation.isActive) {
                            continuation.resume(null)
                        }
                    }

                    override fun onResponse(response: JceStruct, fromCache: Boolean) {
                        super.onResponse(response, fromCache)
                        if (continuation.isActive) {
                            continuation.resume(response)
                        }
                    }

                }
                function.execute(CacheType.NetOnly)
                continuation.invokeOnCancellation { function.cancel() }
            } as GetUserMessageSizeTemplateListRsp?

            withContext(mainDispatcher) {
                if (isActive) {
                    // When the request failed, rsp is null, so the list becomes null and
                    // setBarrageScaleMap also receives null.
                    _sizeList.value = rsp?.tSizeTemplate
                    ServiceCenter2.getService(IPubTextModule::class.java).setBarrageScaleMap(rsp)
                }
            }
        }, {
            ArkUtils.crashIfDebug(TAG, it)
        })
    }
}
