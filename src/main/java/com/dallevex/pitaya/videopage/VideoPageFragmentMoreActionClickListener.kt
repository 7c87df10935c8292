package com.dallevex.pitaya.videopage

import android.content.Context
import android.graphics.Bitmap
import app.core.WebImageSaveHandler
import com.duowan.biz.util.image.IImageLoaderStrategy
import com.duowan.biz.util.image.ImageLoader
import com.duowan.kiwi.base.moment.fragment.ReportOptionDialogFragment
import com.dallevex.pitaya.videopage.domain.VideoPageContentInfo
import com.dallevex.pitaya.videopage.widget.VideoPageMoreActionWindow

/**
 * 视频页"更多"菜单：保存当前显示的图片，或举报当前动态
 */
class VideoPageFragmentMoreActionClickListener(
    private val imagePath: String?,
    private val context: Context,
    private val info: VideoPageContentInfo,
    private val fragment: VideoPageFragment
) : (VideoPageMoreActionWindow.ActionItem) -> Unit {

    override fun invoke(item: VideoPageMoreActionWindow.ActionItem) {
        when (item) {
            VideoPageMoreActionWindow.ActionItem.DOWNLOAD -> ImageLoader.getInstance().loaderImage(imagePath,
                IImageLoaderStrategy.ImageDisplayConfigBuilder().build(),
                object : IImageLoaderStrategy.BitmapLoadListener {
                    override fun onLoadingComplete(bitmap: Bitmap) {
                        WebImageSaveHandler.getInstance().saveImage(context, bitmap)
                    }

                    override fun onLoadingFail(reason: String) {
                        WebImageSaveHandler.reportLoadFailure(WebImageSaveHandler.getInstance(), reason)
                    }
                })
            VideoPageMoreActionWindow.ActionItem.REPORT -> fragment.activity?.let {
                ReportOptionDialogFragment.show(it, info.momId)
            }
        }
    }
}
