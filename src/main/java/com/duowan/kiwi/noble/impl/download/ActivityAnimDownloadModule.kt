/*
 * Queries the server for activity special-effect resources and caches the last non-empty response
 * in a JcePreference. It keeps the status-1 items in memory and downloads, through IResinfoModule,
 * those that have a zip URL and are not already present. onStart posts the first query 2.5 s later
 * on a handler thread and registers the module as a live-info dispatcher. Each living-info event
 * then retries a failed query and re-downloads earlier failures. mQueryFailed, mRetryQueryCount
 * and mFailureDownloadItem are the state shared by the query callbacks, the download listener and
 * that dispatcher callback.
 */
package com.duowan.kiwi.noble.impl.download

import com.duowan.HUYA.ActivitySpecialResource
import com.duowan.HUYA.ActivitySpecialResourceRsp
import com.duowan.ark.ArkValue
import com.duowan.ark.util.KLog
import com.duowan.ark.util.thread.KHandlerThread
import com.duowan.biz.wup.JcePreference
import com.duowan.kiwi.base.resinfo.api.IResDownLoader
import com.duowan.kiwi.base.resinfo.api.IResinfoModule
import com.duowan.kiwi.common.cache.IKiwiDiskCacheService
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule
import com.duowan.kiwi.liveinfo.api.LiveChannelEvent
import com.duowan.kiwi.noble.api.IActivityEffectDownloadModule
import com.duowan.kiwi.noble.api.entity.ActivityEffectItem
import com.duowan.kiwi.noble.impl.download.item.ActivityAnimDownloadItem
import com.duowan.kiwi.noble.impl.wupfunction.WupFunction.WupUIFunction.GetActivitySpecialResource
import com.dallevex.mtp.data.exception.DataException
import com.dallevex.mtp.utils.FP
import app.core.NobleActivityEffectHelper
import app.core.ListUtils
import app.core.SafeQueueOps
import app.core.ServiceCenter2
import java.util.ArrayList
import java.util.LinkedList
import java.util.Queue

class ActivityAnimDownloadModule : IActivityEffectDownloadModule, ILiveInfoModule.ILiveInfoDispatcher {
    
    /**
     * Query retries left. It is decremented only while mQueryFailed is true, and the
     * post-decrement passes at 3, 2 and 1, so at most three retries happen.
     */
    var mRetryQueryCount = 3

    companion object {
        const val ACTIVITY_EFFECT = "video.mp4"
        const val KEY_ACTIVITY_EFFECT_RESOURCE = "ActivitySpecialResourceRsp"
        const val TAG = "ActivityEffectDownloadModule"
    }

    /**
     * Filled by the download listener with items that failed, and drained on the next living-info
     * event.
     */
    internal var mFailureDownloadItem = LinkedList<ActivityAnimDownloadItem>()
    /**
     * Stays null until a query response arrives, so lookups by id return null before then.
     */
    var mActivityEffectList: MutableList<ActivityEffectItem>? = null

    /**
     * Set only by onError and cleared each time a query is issued; it gates the retry in
     * onLivingInfoDispatched.
     */
    var mQueryFailed: Boolean = false

    private fun checkActivityEffectUpdate() {
        // The stored response's sMd5 is sent with the request. If the server returns no resources,
        // onResponse falls back to this stored copy; otherwise the new response replaces it.
        val preference = JcePreference(ActivitySpecialResourceRsp(), KEY_ACTIVITY_EFFECT_RESOURCE)
        val rsp = preference.get() as ActivitySpecialResourceRsp
        val wup = object : GetActivitySpecialResource(rsp.sMd5) {
            override fun onError(error: DataException?, fromCache: Boolean) {
                super.onError(error, fromCache)
                KLog.error(TAG, "query failed")
                mQueryFailed = true
            }

            override fun onResponse(response: ActivitySpecialResourceRsp?, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                val finalResponse = if (FP.empty(response?.vResource)) {
                    preference.get()
                } else {
                    preference.set(response)
                    response
                }
                KLog.info(TAG, "query success size = ${FP.size(finalResponse?.vResource)}")
                val findActivityEffectList = parseActivityEffectItem(finalResponse?.vResource)
                // The list is replaced on every response, whether it came from the server or from
                // the cached fallback.
                mActivityEffectList = findActivityEffectList
                handleQueryResponse(findActivityEffectList)
            }
        }
        wup.execute()
        ServiceCenter2.getService(ILiveInfoModule::class.java).registerRequest(wup)
        mQueryFailed = false
    }

    private fun checkAndStartDownload(resourceList: List<ActivityEffectItem>) {
        val downloadItems = LinkedList<ActivityAnimDownloadItem>()
        filterDownloadItems(resourceList, downloadItems)
        KLog.info(TAG, "download start ${FP.size(downloadItems)}")
        startActivityEffectsDownload(downloadItems)
    }

    /**
     * Runs in three passes: it drops items with an empty zipUrl, wraps the rest, and queues only
     * those IResinfoModule reports as absent. For example, five resources, one without a URL and
     * two already on disk, queue two. The log reports the input size, not the queued count.
     */
    private fun filterDownloadItems(resourceList: List<ActivityEffectItem>, downloadItems: Queue<ActivityAnimDownloadItem>) {
        val effectList = ArrayList<ActivityEffectItem>()

        resourceList.forEach { item ->
            if (!FP.empty(item.zipUrl)) {
                effectList.add(item)
            }
        }
        val downloadItemList = ArrayList<ActivityAnimDownloadItem>(effectList.size)

        effectList.forEach { item ->
            downloadItemList.add(ActivityAnimDownloadItem(item))
        }
        for (downloadItem in downloadItemList) {
            if (!ServiceCenter2.getService(IResinfoModule::class.java).isResItemExist(downloadItem)) {
                SafeQueueOps.offer(downloadItems, downloadItem)
            }
        }
        KLog.info(TAG, "filterDownloadItems size:" + FP.size(resourceList))
    }

    internal fun handleQueryResponse(resourceList: List<ActivityEffectItem>?) {
        // A null or empty list stops here, so no download starts and activate is not reached.
        if (resourceList == null || FP.empty(resourceList)) {
            KLog.error(TAG, "handleQueryResponse resourceList is empty")
            return
        }
        checkAndStartDownload(resourceList)
    }

    /**
     * Maps each server resource to an ActivityEffectItem, turning a null name or URL into an empty
     * string. Statuses [1, 0, 1] yield two items. A null input gives an empty list, not null.
     */
    internal fun parseActivityEffectItem(resourceList: List<ActivitySpecialResource>?): MutableList<ActivityEffectItem> {
        val results = mutableListOf<ActivityEffectItem>()
        if (resourceList != null) {
            val activityEffectList = ArrayList<ActivityEffectItem>(resourceList.size)
            for (i in resourceList) {
                val activityEffect = ActivityEffectItem(
                    resourceId = i.iResourceId,
                    name = i.sName ?: "",
                    zipUrl = i.sAppZipUrl ?: "",
                    status = i.iStatus,
                    priority = i.iPriority,
                    updateTime = i.lUpdateTime
                )
                activityEffectList.add(activityEffect)
            }
            val coreActivityEffectList = ArrayList<ActivityEffectItem>()
            for (i in activityEffectList) {
                // only items with status 1 are kept
                if (i.status == 1) {
                    coreActivityEffectList.add(i)
                }
            }
            for (i in coreActivityEffectList) {
                ListUtils.add(results, i)
            }
        }
        return results
    }

    /**
     * An empty queue returns before the downloader is called, so the listener never runs.
     */
    private fun startActivityEffectsDownload(downloadItems: Queue<ActivityAnimDownloadItem>) {
        if (FP.empty(downloadItems)) {
            KLog.info(TAG, "[startActivityEffectsDownload] downloadItems is empty")
            return
        }
        ServiceCenter2.getService(IResinfoModule::class.java).downloadResItem(downloadItems, object : IResDownLoader.DownloadResListener<ActivityAnimDownloadItem>() {
            // Successful items are only logged. Failed items are appended to mFailureDownloadItem
            // for the next retry.
            override fun onQueueFinished(successList: MutableList<IResDownLoader.Success<ActivityAnimDownloadItem>>?, failureList: MutableList<IResDownLoader.Failure<ActivityAnimDownloadItem>>?) {
                if (successList != null) {
                    val resultDownloadItems = ArrayList<ActivityAnimDownloadItem>()

                    successList.forEach {
                        it.mItem?.let { rItem ->
                            resultDownloadItems.add(rItem)
                        }
                    }
                    resultDownloadItems.forEach {
                        KLog.info(TAG, "download  success item, id = ${it.id}  url = ${it.url}")
                    }
                }
                //save the failure item
                if (failureList != null) {
                    val failureItemList = ArrayList<ActivityAnimDownloadItem>()

                    failureList.forEach {
                        it.mItem?.let {rItem ->
                            failureItemList.add(rItem)

                        }
                    }
                    failureItemList.forEach {
                        KLog.info(TAG, "add failure download item, url = %s", it.url)
                        ListUtils.add(mFailureDownloadItem, it)
                    }
                }
                // Activation depends only on the failure list being empty, whatever the success
                // list holds.
                if (FP.empty(failureList)) {
                    // download all anim successfully
                    NobleActivityEffectHelper.activate()
                }
            }
        })
    }

    /**
     * A linear scan that returns the first item with a matching id.
     */
    override fun getActivityEffectById(resourceId: Int): ActivityEffectItem? {
        return mActivityEffectList?.firstOrNull {  it.resourceId == resourceId}
    }

    /**
     * Rebuilds a download item from the cached entry so IResinfoModule can find its unzip
     * directory, then looks there for the video.mp4 child. A missing entry or file yields null.
     */
    override fun getActivityEffectPath(resourceId: Int): String? {
        val resourceItem = getActivityEffectById(resourceId)

        if (resourceItem == null) {
            return null
        }
        val activityAnimDownloadItem = ActivityAnimDownloadItem(resourceItem)
        val resFile = ServiceCenter2.getService(IResinfoModule::class.java).getResItemUnzipFileChildAndCheckExist(activityAnimDownloadItem, ACTIVITY_EFFECT)
        resFile?.let {
            // On a hit, the containing directory's cache record is updated through
            // IKiwiDiskCacheService before the path is returned.
            it.parentFile?.let { parent ->
                ServiceCenter2.getService(IKiwiDiskCacheService::class.java).updateCacheItemModified(parent)
            }
            return it.absolutePath
        }
        return null
    }

    /**
     * Called on the Child work thread chosen at registration in onStart.
     */
    override fun onLivingInfoDispatched(event: LiveChannelEvent.GetLivingInfoEvent, priority: ILiveInfoModule.ILiveInfoDispatcher.Priority) {
        if (mQueryFailed && mRetryQueryCount-- > 0) {
            KLog.info(TAG, "[onGetLivingInfo] retry query resource")
            checkActivityEffectUpdate()
        }
        if (!FP.empty(mFailureDownloadItem)) {
            KLog.info(TAG, "[onGetLivingInfo] retry download : $mFailureDownloadItem")
            // The queue is handed to the downloader and then emptied. Failures from this attempt
            // are appended to it again by the listener.
            startActivityEffectsDownload(mFailureDownloadItem)
            ListUtils.clear(mFailureDownloadItem)
        } else {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "[onGetLivingInfo] no failure downloadItems")
            }
        }
    }

    /**
     * Each start creates a new KHandlerThread named TAG for the delayed first query. It also
     * registers with Middle priority, which onStop must match when it unregisters.
     */
    override fun onStart() {
        // asynchronise
        KHandlerThread(TAG).postDelayed({ checkActivityEffectUpdate() }, 2500)
        ServiceCenter2.getService(ILiveInfoModule::class.java).addLiveInfoDispatcher(this, ILiveInfoModule.ILiveInfoDispatcher.Priority.Middle, ILiveInfoModule.ILiveInfoDispatcher.WorkThread.Child,  "活动资源：ActivityAnimDownloadModule")
    }

    override fun onStop() {
        // Uses the same Middle priority given at registration.
        ServiceCenter2.getService(ILiveInfoModule::class.java).removeLiveInfoDispatcher(this, ILiveInfoModule.ILiveInfoDispatcher.Priority.Middle)
    }
}
