/*
 * Fetches the flow-light animation resource URL from the backend and downloads that resource, with
 * an atomic flag so that only one check runs at a time. onStart registers this object as a
 * live-info dispatcher on a child thread and schedules a check 3 seconds later on the main thread.
 * Each dispatched living-info event also starts a check. A check sends a getAppNobleResourceList
 * request, keeps only the "gift_streamer" URL, hands it to FlowAnimResDownloadItem, and then
 * downloads the item if the resource module does not already have it. Every path that ends a check
 * clears the flag, so a later event can start a new one.
 */
package com.duowan.kiwi.channel.effect.impl.flowlight.utils

import android.text.TextUtils
import com.duowan.HUYA.GetAppNobleResourceItem
import com.duowan.HUYA.GetAppNobleResourceListReq
import com.duowan.HUYA.GetAppNobleResourceListRsp
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.biz.wup.WupHelper
import com.duowan.kiwi.base.resinfo.api.IResDownLoader.DownloadResListener
import com.duowan.kiwi.base.resinfo.api.IResDownLoader.Failure
import com.duowan.kiwi.base.resinfo.api.IResDownLoader.Success
import com.duowan.kiwi.base.resinfo.api.IResinfoModule
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule.ILiveInfoDispatcher
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule.ILiveInfoDispatcher.Priority
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule.ILiveInfoDispatcher.WorkThread
import com.duowan.kiwi.liveinfo.api.LiveChannelEvent.GetLivingInfoEvent
import com.duowan.kiwi.wupuifunction.WupFunction.WupUiFunction
import com.dallevex.mtp.data.exception.DataException
import app.core.ServiceCenter2
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 流光动画资源获取
 * 从后台同步资源地址、下载流光动画资源
 *
 */
class FlowAnimResManager : ILiveInfoDispatcher {

    companion object {
        const val TAG = "FlowAnimResManager"
    }

    /**
     * This stays true from the moment a check starts until the request fails, no URL is held, the
     * resource already exists, or the download queue finishes.
     */
    @JvmField
    val mResourceChecking = AtomicBoolean(false)

    private fun checkResource() {
        if (!mResourceChecking.compareAndSet(false, true)) {
            KLog.info(TAG, "flow resource checking")
            return
        }
        // The check and set are one atomic step, so of two threads arriving together only one
        // starts a request.
        val req = GetAppNobleResourceListReq()
        req.tId = WupHelper.getUserId()
        // If the request fails, onError clears the flag; otherwise later events would be dropped
        // forever.
        val function = object : WupUiFunction<GetAppNobleResourceListReq, GetAppNobleResourceListRsp>(req) {

            override fun onError(error: DataException?, fromCache: Boolean) {
                super.onError(error, fromCache)
                resetResourceChecking()
            }

            override fun getFuncName(): String {
                return "getAppNobleResourceList"
            }

            override fun getRspProxy(): GetAppNobleResourceListRsp {
                return GetAppNobleResourceListRsp()
            }

            override fun onResponse(response: GetAppNobleResourceListRsp?, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                response?.mResourceList?.let {
                    // Entries are keyed by resource key and only one key passes the filter, so the
                    // map holds at most one entry. For example, {gift_streamer: A, other: B}
                    // leaves only A.
                    val filterMap = mutableMapOf<String, GetAppNobleResourceItem>()
                    it.filter {
                        it.key == "gift_streamer" && !TextUtils.isEmpty(it.value.sFileURL)
                    }.forEach {
                        filterMap[it.key] = it.value
                    }
                    val resourceUrls = mutableListOf<String?>()
                    filterMap.forEach {
                        resourceUrls.add(it.value.sFileURL)
                    }
                    // Null URLs are dropped here. Since filterMap has at most one entry,
                    // setResourceUrl runs at most once per response.
                    resourceUrls.filterNotNull().forEach {
                        FlowAnimResDownloadItem.setResourceUrl(it)
                        KLog.info(TAG, "fetch resource url $it")
                    }
                }
                // This runs even when the response or its list is null, so whether a download
                // starts depends only on what hasResourceUrl reports.
                if (FlowAnimResDownloadItem.hasResourceUrl()) {
                    startDownload()
                } else {
                    resetResourceChecking()
                }
            }
        }
        function.execute()
        ServiceCenter2.getService(ILiveInfoModule::class.java).registerRequest(function)
    }

    private fun onAppLaunch() {
        KLog.info(TAG, "onAppLaunch download resource")
        // The first check runs 3000 ms after onStart, on the main thread. It is dropped if an
        // event-triggered check is already in flight.
        BaseApp.runOnMainThreadDelayed({ checkResource() }, 3000)
    }

    private fun resetResourceChecking() {
        mResourceChecking.set(false)
    }

    private fun startDownload() {
        val downloadItem = FlowAnimResDownloadItem()
        val resInfoModule = ServiceCenter2.getService(IResinfoModule::class.java)
        // If the resource module already holds the item, no download is made and the flag is
        // cleared at once.
        val resExist = resInfoModule.isResItemExist(downloadItem)
        KLog.info(TAG, "startDownload resExist=$resExist")
        if (!resExist) {
            resInfoModule.downloadResItem(
                    downloadItem,
                    object : DownloadResListener<FlowAnimResDownloadItem>() {


                        // Each item is logged for both outcomes. The flag is cleared after the
                        // whole queue, so one failed item still allows a retry on the next event.
                        override fun onQueueFinished(successList: MutableList<Success<FlowAnimResDownloadItem>>?, failureList: MutableList<Failure<FlowAnimResDownloadItem>>?) {
                            KLog.info("onQueueFinished thread=${Thread.currentThread()}")
                            successList?.let {
                                it.map {
                                    it.mItem
                                }.filterNotNull().forEach {
                                    KLog.info(TAG, "download  success item, id = ${it.id}  url = ${it.url}")
                                }
                            }
                            failureList?.let {
                                it.map {
                                    it.mItem
                                }.filterNotNull().forEach {
                                    KLog.info(TAG, "download  failure item, id = ${it.id}  url = ${it.url}")
                                }
                            }
                            resetResourceChecking()
                        }

                    }
            )
        } else {
            resetResourceChecking()
        }
    }

    override fun onLivingInfoDispatched(event: GetLivingInfoEvent, priority: Priority) {
        KLog.info(TAG, "onGetLivingInfo download resource , thread=${Thread.currentThread()}")
        // This runs on the child thread chosen at registration. Repeated events while a check is
        // busy are ignored by the flag.
        checkResource()
    }

    fun onStart() {
        // The priority given here must match the one passed in onStop for removal.
        ServiceCenter2.getService(ILiveInfoModule::class.java).addLiveInfoDispatcher(this, Priority.Normal, WorkThread.Child, "流光动画资源管理：FlowAnimResManager")
        onAppLaunch()
    }

    fun onStop() {
        ServiceCenter2.getService(ILiveInfoModule::class.java).removeLiveInfoDispatcher(this, Priority.Normal)
    }

}
