/*
 * Displays a webp file, unpacked from a downloaded resource archive, in a drawee view through the
 * app's image loader.
 */
package com.duowan.kiwi.res.sync

import app.core.ServiceCenter2
import com.duowan.ark.util.KLog
import com.duowan.biz.util.image.IImageLoaderStrategy
import com.duowan.biz.util.image.ImageLoader
import com.duowan.kiwi.base.resinfo.api.IResinfoModule
import com.duowan.kiwi.base.resinfo.api.ResDownloadItem
import com.facebook.drawee.view.SimpleDraweeView

object ResLoadUtils {
    private const val TAG = "ResLoadUtils"
    /**
     * 加载流动文字气泡
     */
    fun displayFlowBgWebp(
        item: ResDownloadItem, view: SimpleDraweeView, fileName: String, callback: IImageLoaderStrategy.ImageLoadListener
    ) {
        // Resolves fileName among the item's unzipped files; that path is then turned into a file
        // URI for ImageLoader.
        val file =
            ServiceCenter2.getService(IResinfoModule::class.java).getResItemUnzipFileChild(item, fileName)
        ImageLoader.getInstance().displayImage("file:///${file.path}", view, callback)
        KLog.info(TAG, "[displayFlowBgWebp] display webp file path:${file.path}")
    }

}
