/*
 * Turns incoming uniform decoration items into download items, records the flow-background ones by
 * decoration id, and asks the resource module to download whichever are not yet present. The map
 * flowBgItems is the state shared by every method here. onUniformDecorationItems fills it, while
 * the two display methods and isFlowExist only read it. A lookup therefore succeeds only when the
 * id was seen in an earlier batch and the resource module also reports its resource present.
 * Otherwise the display methods report failure to the listener instead of drawing.
 */
package com.duowan.kiwi.res.sync

import app.core.MapUtils
import app.core.ServiceCenter2.getService
import com.duowan.HUYA.UniformDecorationItem
import com.duowan.ark.util.KLog
import com.duowan.biz.util.image.IImageLoaderStrategy
import com.duowan.kiwi.base.resinfo.api.IResDownLoader
import com.duowan.kiwi.base.resinfo.api.IResinfoModule
import com.duowan.kiwi.res.sync.entity.download.UniDecoDownloadItem
import com.facebook.drawee.view.SimpleDraweeView

class UniDecoResourceManager : IUniDecoResourceManager {

    @JvmField
    val flowBgItems = hashMapOf<Long, UniDecoDownloadItem.Flow>()

    override fun onUniformDecorationItems(items: List<UniformDecorationItem>?) {
        // A null batch is ignored, leaving earlier registrations untouched.
        items ?: return
        downloadUniDecoItems(items)
    }

    /**
     * Items that UniDecoDownloadItem.create maps to null are dropped. Flow items are registered
     * before the existence filter, so a flow already downloaded is still looked up later.
     */
    private fun downloadUniDecoItems(items: List<UniformDecorationItem>) {
        val resinfoModule = getService(IResinfoModule::class.java)
        items.asSequence()
            .map { UniDecoDownloadItem.create(it) }
            .filterNotNull()
            .onEach { item ->
                if (item is UniDecoDownloadItem.Flow) {
                    MapUtils.put(flowBgItems, item.decoId, item)
                }
            }
            .filter { resinfoModule.isResItemExist(it).not() }
            .toList()
            .let {
                // The listener only logs ids of successes and ids with urls of failures. Neither
                // outcome changes flowBgItems, so availability is re-checked through
                // isResItemExist at display time.
                resinfoModule.downloadResItem(it, object : IResDownLoader.DownloadResListener<UniDecoDownloadItem>() {
                    override fun onQueueFinished(
                        successList: MutableList<IResDownLoader.Success<UniDecoDownloadItem>>?,
                        failureList: MutableList<IResDownLoader.Failure<UniDecoDownloadItem>>?
                    ) {
                        KLog.info(
                            "UniDecoResourceManager",
                            "downloadUniDecoItems, success=${successList?.joinToString { it.mItem?.decoId?.toString() ?: "" }}"
                        )
                        KLog.info(
                            "UniDecoResourceManager",
                            "downloadUniDecoItems fail=${failureList?.joinToString { "id:${it.mItem?.decoId}, url:${it.mItem?.url}" }}"
                        )
                    }
                })
            }
    }

    override fun displayFlowBg(
        id: Long,
        view: SimpleDraweeView,
        listener: IImageLoaderStrategy.ImageLoadListener
    ) {
        // Example: id 7 was registered but its download has not finished, so takeIf yields null
        // and the listener gets onLoadingFailed with a Throwable naming id 7. An id never
        // registered takes the same path.
        MapUtils.get(flowBgItems, id, null)?.takeIf { getService(IResinfoModule::class.java).isResItemExist(it) }?.let { flowBg ->
            flowBg.displayFlowBg(view, listener)
        } ?: let {
            listener.onLoadingFailed(
                null, null,
                Throwable("flowBgItems id:$id is null or is not exist resItem"),
                false
            )
        }
    }

    override fun displayMarqueeBg(
        id: Long,
        view: SimpleDraweeView,
        listener: IImageLoaderStrategy.ImageLoadListener
    ) {
        // Same lookup and existence check as displayFlowBg; only the drawing call on the found
        // item differs.
        MapUtils.get(flowBgItems, id, null)?.takeIf { getService(IResinfoModule::class.java).isResItemExist(it) }?.let { flowBg ->
            flowBg.displayMarqueeBg(view, listener)
        } ?: let {
            listener.onLoadingFailed(
                null, null,
                Throwable("flowBgItems id:$id is null or is not exist resItem"),
                false
            )
        }
    }

    override fun isFlowExist(id: Long): Boolean {
        // True only when the id is registered and its resource is reported present, matching the
        // condition the display methods draw under.
        return MapUtils.get(flowBgItems, id, null)?.takeIf { getService(IResinfoModule::class.java).isResItemExist(it) } != null
    }

    companion object {
        const val TAG = "UniDecoResourceManager"
    }
}
