/*
 * Binds a picture moment card as either one sized image or a grid of up to nine images. The holder
 * builds the grid once, with nine center-cropped ImageViews and 2dp gaps. Each bind chooses a
 * layout from the attachment count, and pictureUrlAt picks each position's URL, preferring a
 * failed upload's own media over the attachment's cover or URL. Clicks report the picture index to
 * the picture listener. onCreateMultiView must run before binding, because the views are lateinit.
 */
package com.dallevex.pitaya.moment.multi.viewbinder

import android.content.res.Resources
import android.graphics.Bitmap
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.core.ImageOptions2
import com.duowan.HUYA.MomentUrl
import com.duowan.HUYA.MomentInfo
import com.duowan.biz.util.image.IImageLoaderStrategy
import com.duowan.kiwi.base.moment.api.pitaya.viewbinder.OnPictureMomentOperationListener
import com.duowan.kiwi.base.moment.data.ErrorMomentInfo
import com.duowan.kiwi.base.moment.data.UploadItem
import com.dallevex.kiwiui.widget.KiwiImageView
import com.dallevex.pitaya.moment.multi.util.getWidthAndRatio
import com.dallevex.pitaya.moment.widget.NineImageLayout
import java.io.File

open class MomentPictureViewBinder(private val pictureListener: OnPictureMomentOperationListener): MomentViewBinder<MomentPictureViewBinder.PictureViewHolder>(pictureListener) {
    open class PictureViewHolder: MomentViewBinder.MultiViewHolder {

        lateinit var imageView: KiwiImageView

        lateinit var gridLayout: NineImageLayout

        lateinit var imageViewArray: Array<ImageView>

        override fun onCreateMultiView(parent: ViewGroup) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.module_moment_multi_type_card_picture, parent)

            imageView = view.findViewById(R.id.moment_single_picture)
            gridLayout = view.findViewById(R.id.moment_multi_picture)

            //九宫格间隔
            gridLayout.horizontalSpace = (2F * Resources.getSystem().displayMetrics.density).toInt()
            gridLayout.verticalSpace = (2F * Resources.getSystem().displayMetrics.density).toInt()

            // Exactly nine views are created once here and reused by every bind, which shows or
            // hides them by index; attachments beyond the ninth have no view.
            imageViewArray = Array(9) {
                ImageView(parent.context).apply {
                    scaleType = ImageView.ScaleType.CENTER_CROP
                    gridLayout.addView(this)
                }
            }
        }
    }

    override fun onCreateMultipleViewHolder(): PictureViewHolder {
        return PictureViewHolder()
    }

    /**
     * 后台和本地图片都在，优先取后台图片；后台图片是完整路径，加载时不用加file://
     */
    private fun UploadItem.tryGetUrl(): String? {
        if (!compressedNetUrl.isNullOrBlank()) {
            return compressedNetUrl
        }
        if (!netUrl.isNullOrBlank()) {
            return netUrl
        }
        // Local paths count only if the file still exists on disk, and they are turned into file
        // URLs; if nothing is usable the result is null.
        if (!localCompressedUrl.isNullOrBlank() && File(localCompressedUrl).exists()) {
            return localCompressedUrl?.convertFileUrl()
        }
        if (!localUrl.isNullOrBlank() && File(localUrl).exists()) {
            return localUrl?.convertFileUrl()
        }
        return null
    }

    private fun String.convertFileUrl(): String {
        val protocol = Uri.parse(this).scheme
        if (!protocol.isNullOrBlank()) {
            return this
        }
        return "file://" + this
    }

    private fun MomentInfo.pictureUrlAt(
        vMomentAttachments: ArrayList<MomentUrl>,
        position: Int,
    ): String? {
        // Only an ErrorMomentInfo carries upload medias; any other moment goes straight to the
        // attachment list.
        val failedMoment = if (this is ErrorMomentInfo) this else null
        // 优先获取发送失败的moment对应的图片地址， 然后是后台url
        val tryUrl = failedMoment?.medias?.getOrNull(position)?.tryGetUrl()
        if (!tryUrl.isNullOrBlank()) {
            return tryUrl
        }
        // An index past the end gives null; otherwise the cover is preferred and the plain URL is
        // the fallback.
        val momentUrl = vMomentAttachments.getOrNull(position)
        return momentUrl?.sCover ?: momentUrl?.sUrl
    }

    override fun onBindMultipleView(holder: PictureViewHolder, item: MomentInfo) {

        // The picture list is read from the first attachment; if it is missing, the bind returns
        // without touching any view.
        val vMomentAttachments = item.vMomentAttachment?.firstOrNull()?.sUrl ?: return
        val size = vMomentAttachments.size

        when {
            size == 0 -> {
                holder.gridLayout.setVisibility(View.GONE)
                holder.imageView.setVisibility(View.GONE)
            }

            size == 1 -> {
                holder.gridLayout.setVisibility(View.GONE)
                holder.imageView.setVisibility(View.VISIBLE)
                val url = vMomentAttachments.first()
                val (width, ratio) = getWidthAndRatio(url)

                holder.imageView.layoutParams = holder.imageView.layoutParams.apply {
                    this.width = width
                    // Height comes from width and ratio, e.g. a width of 600 and a ratio of 1.5
                    // give 400, truncated to an Int.
                    this.height = (width / ratio).toInt()
                }

                com.duowan.biz.util.image.ImageLoader.getInstance().displayImage(item.pictureUrlAt(vMomentAttachments, 0), holder.imageView)

                holder.imageView.setOnClickListener {
                    pictureListener.onClickPicture(it, 0, item)
                }
            }

            else -> {
                holder.imageView.setVisibility(View.GONE)
                holder.gridLayout.setVisibility(View.VISIBLE)

                // 二、四张图展示两排，其他的展示三排
                holder.gridLayout.spanSize = if (size == 2 || size == 4) 2 else 3

                // With five pictures, views 0 to 4 load and show while 5 to 8 are hidden;
                // visibility is set on every view at each bind.
                holder.imageViewArray.forEachIndexed { index, view ->
                    if (index > vMomentAttachments.size - 1) {
                        view.setVisibility(View.GONE)
                    } else {
                        com.duowan.biz.util.image.ImageLoader.getInstance().loaderImage(view, item.pictureUrlAt(vMomentAttachments, index), null, object : IImageLoaderStrategy.BitmapLoadListener {
                            override fun onLoadingComplete(bitmap: Bitmap?) {
                                view.setImageBitmap(bitmap)
                            }

                            // On failure the view shows the shared placeholder resource instead of
                            // a loaded bitmap.
                            override fun onLoadingFail(msg: String?) {
                                view.setImageResource(ImageOptions2.placeholderRes)
                            }

                        })
                        view.setVisibility(View.VISIBLE)

                        view.setOnClickListener {
                            // The index passed is the grid position, the same index used to pick
                            // the URL.
                            pictureListener.onClickPicture(it, index, item)
                        }
                    }
                }

            }
        }
    }
}
