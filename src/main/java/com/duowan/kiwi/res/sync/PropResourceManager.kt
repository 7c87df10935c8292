/*
 * Keeps local copies of on-wall prop resources ready and hands them out by resource id. Once
 * started, every list that the uniform resource service emits through propOnWallItems is recorded
 * in onWallInfoItems. Each entry is then either found on disk or downloaded, and lands in
 * onWallDownloadItems. findOnWallItems answers from onWallDownloadItems first; otherwise it uses
 * the recorded info to start a download on demand. Lookups therefore only find ids that appeared
 * in some emission after the service started.
 */
package com.duowan.kiwi.res.sync

import androidx.lifecycle.Observer
import app.core.MapUtils
import app.core.ServiceCenter2
import com.duowan.ark.util.KLog
import com.duowan.kiwi.base.resinfo.api.IResDownLoader
import com.duowan.kiwi.base.resinfo.api.IResinfoModule
import com.duowan.kiwi.res.sync.entity.download.PropOnWallDownloadItem
import com.duowan.kiwi.res.sync.entity.download.PropOnWallItem
import com.dallevex.oak.componentkit.service.AbsXService
import com.dallevex.oak.service.annotation.Service

@Service
class PropResourceManager : AbsXService(), IPropResourceManager {

    /**
     * Latest info per resId; a later item with the same resId replaces the earlier one.
     */
    private val onWallInfoItems = HashMap<String, PropOnWallItem>()
    /**
     * Download items whose files are known to be on disk, keyed by resId and filled by
     * downloadOnWallItems.
     */
    private val onWallDownloadItems = HashMap<String, PropOnWallDownloadItem>()

    /**
     * Null emissions are ignored; any non-null list, even an empty one, goes to
     * downloadOnWallItems.
     */
    private val dataObserver = Observer<List<PropOnWallItem>?> { items ->
        items?.let { downloadOnWallItems(it) }
    }

    private val propOnWallItems
        get() = ServiceCenter2.getService(IUniformResourceService::class.java).propOnWallItems

    /**
     * observeForever keeps this observer active without a lifecycle owner, so it stays registered
     * until onStop removes it.
     */
    override fun onStart() {
        propOnWallItems.observeForever(dataObserver)
    }

    override fun onStop() {
        propOnWallItems.removeObserver(dataObserver)
        // Once the cached download items are dropped, later lookups take the on-demand download
        // path in findOnWallItems.
        MapUtils.clear(onWallDownloadItems)
    }

    private fun downloadOnWallItems(items: List<PropOnWallItem>) {
        items.forEach { item ->
            MapUtils.put(onWallInfoItems, item.resId, item)
            PropOnWallDownloadItem(item).let { resItem ->

                ServiceCenter2.getService(IResinfoModule::class.java).run {
                    // Already on disk, so it is cached at once without a download.
                    if (isResItemExist(resItem)) {
                        MapUtils.put(onWallDownloadItems, item.resId, resItem)
                    } else {
                        downloadResItem(
                            resItem,
                            object : IResDownLoader.DownloadResListener<PropOnWallDownloadItem>() {
                                override fun onQueueFinished(
                                    successList: MutableList<IResDownLoader.Success<PropOnWallDownloadItem>>?,
                                    failureList: MutableList<IResDownLoader.Failure<PropOnWallDownloadItem>>?
                                ) {
                                    // For each non-null success entry, the locally built resItem
                                    // is cached under the item's resId; failures are only logged.
                                    successList?.mapNotNull { it.mItem }?.forEach {
                                        KLog.info(TAG, "download  success item, resId = ${item.resId}  url = ${it.getUrl()}")
                                        MapUtils.put(onWallDownloadItems, item.resId, resItem)
                                    }
                                    failureList?.mapNotNull { it.mItem }?.forEach {
                                        KLog.info(TAG, "download  failure item, id = ${item.resId}  url = ${it.getUrl()}")
                                    }
                                }

                            })
                    }
                }
            }
        }
    }

    override fun findOnWallItems(resId: String, callback: (PropOnWallDownloadItem?) -> Unit) {
        val downloadItem = MapUtils.get(onWallDownloadItems, resId, null)
        // Cache hit: the callback runs synchronously on the caller's thread.
        if (downloadItem != null) {
            KLog.info(TAG, "on wall resId=$resId downloaded")
            callback(downloadItem)
        } else {
            // Not downloaded yet, so the recorded info is used to fetch the resource now.
            val item = MapUtils.get(onWallInfoItems, resId, null)
            item?.let {
                ServiceCenter2.getService(IResinfoModule::class.java).downloadResItem(PropOnWallDownloadItem(it).apply {
                    priority = 259
                }, object : IResDownLoader.DownloadResListener<PropOnWallDownloadItem>() {
                    override fun onQueueFinished(
                        successList: MutableList<IResDownLoader.Success<PropOnWallDownloadItem>>?,
                        failureList: MutableList<IResDownLoader.Failure<PropOnWallDownloadItem>>?
                    ) {
                        successList?.mapNotNull { success -> success.mItem }?.forEach { item ->
                            KLog.info(
                                TAG,
                                "download  success item, resId = ${it.resId}  url = ${item.getUrl()}"
                            )
                            // The callback fires once for each success entry, and once with null
                            // for each failure entry. It may therefore run several times or not at
                            // all. Results here are passed only to the callback and are not added
                            // to onWallDownloadItems.
                            callback(item)
                        }
                        failureList?.mapNotNull { failure -> failure.mItem }?.forEach { item ->
                            KLog.info(
                                TAG,
                                "download  failure item, id = ${it.resId}  url = ${item.getUrl()}"
                            )
                            callback(null)
                        }
                    }

                })
            } ?: Unit.also {
                // No info is recorded for this resId, so the callback gets null immediately.
                KLog.info(TAG, "no found resId=$resId")
                callback(null)
            }
        }
    }

    companion object {
        private const val TAG = "PropResMgr"
    }
}
