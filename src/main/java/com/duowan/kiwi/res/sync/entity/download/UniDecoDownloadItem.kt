/*
 * Wraps a decoration item as a downloadable resource with id 0 and the item's URL. The create
 * factory picks a subclass from the item type. Only type 2 maps to Flow and any other type yields
 * null, so callers must handle null. Each item unzips into its own directory, and Flow loads its
 * two fixed webp images from it into a view.
 */
package com.duowan.kiwi.res.sync.entity.download

import com.duowan.HUYA.UniformDecorationItem
import com.duowan.biz.util.image.IImageLoaderStrategy
import com.duowan.kiwi.base.resinfo.ResType
import com.duowan.kiwi.base.resinfo.api.ResDownloadItem
import com.duowan.kiwi.res.sync.ResLoadUtils
import com.facebook.drawee.view.SimpleDraweeView

sealed class UniDecoDownloadItem(decoItem: UniformDecorationItem) : ResDownloadItem(
        0, decoItem.sUrl, ResDownloadItem.PropType.BASIC, UniDecoDownloadItem.getResourceDir()) {

    companion object {
        const val FLOW_BG = "flowbg.webp"
        const val MARQUEE_BG = "marquee.webp"

        const val DEBUG_RESOURCE_DIR = "/uniDeco"
        const val RELEASE_RESOURCE_DIR = "/.uniDeco"

        fun create(decoItem: UniformDecorationItem): UniDecoDownloadItem? {
            return when (decoItem.iType) {
                2 -> Flow(decoItem)
                else -> null
            }
        }

        fun getResourceDir() =
                if (ResDownloadItem.enableDebugDir()) DEBUG_RESOURCE_DIR else RELEASE_RESOURCE_DIR
    }

    val decoId = decoItem.lId

    /**
     * Type 2 and id 15 give the name 2_15, so items of different types that share an id do not
     * collide.
     */
    private val itemDir = "${decoItem.iType}_${decoItem.lId}"

    override fun getItemDirName() = itemDir

    override fun resType() = ResType.Default

    class Flow(decoItem: UniformDecorationItem) : UniDecoDownloadItem(decoItem) {

        fun displayFlowBg(view: SimpleDraweeView, listener: IImageLoaderStrategy.ImageLoadListener) {
            ResLoadUtils.displayFlowBgWebp(this, view, FLOW_BG, listener)
        }

        fun displayMarqueeBg(view: SimpleDraweeView, listener: IImageLoaderStrategy.ImageLoadListener) {
            ResLoadUtils.displayFlowBgWebp(this, view, MARQUEE_BG, listener)
        }
    }
}
