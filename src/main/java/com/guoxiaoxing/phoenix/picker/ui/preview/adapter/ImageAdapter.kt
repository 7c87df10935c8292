/*
 * Supplies ViewPager pages for a list of image URLs. For still images, instantiateItem builds a
 * DraggableImageView, which can open with an entry animation sized from a matching
 * ThumbnailEntity. For GIFs and animated URLs, it inflates a layout whose KiwiImageView is loaded
 * through ImageLoader. Each created page is stored in itemList under its position and removed
 * again in destroyItem. The drag and save listeners are handed to a draggable page only when it is
 * built, while the item click listener is read at tap time.
 */
package com.guoxiaoxing.phoenix.picker.ui.preview.adapter

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.viewpager.widget.PagerAdapter
import app.core.AvatarLoader
import app.core.ImageConfigConstants
import app.core.MapUtils
import app.core.ListUtils
import com.duowan.ark.ArkUtils
import com.duowan.ark.app.BaseApp
import com.duowan.biz.util.image.IImageLoaderStrategy
import com.duowan.biz.util.image.ImageLoader
import com.duowan.system.AppConstant
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.imagepipeline.common.ImageDecodeOptions
import com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder
import com.guoxiaoxing.phoenix.picker.listener.OnDragActionListener
import com.guoxiaoxing.phoenix.picker.listener.OnItemClickListener
import com.guoxiaoxing.phoenix.picker.listener.OnSavePicListener
import com.guoxiaoxing.phoenix.picker.model.ThumbnailEntity
import com.guoxiaoxing.phoenix.picker.util.UrlCompat
import com.guoxiaoxing.phoenix.picker.widget.draggable.core.DraggableImageView
import com.guoxiaoxing.phoenix.picker.widget.draggable.extension.Utils
import com.dallevex.kiwiui.widget.KiwiImageView
import java.lang.ref.WeakReference
import java.net.URL

class ImageAdapter(private val huyaMedias: List<String>, private val previewGifEnable: Boolean, private val thumbnailEntityList: ArrayList<ThumbnailEntity>?,
                   private val defaultPos: Int) : PagerAdapter() {

    /**
     * Maps each live page position to its view. The init block replaces the map with one sized to
     * the URL count.
     */
    var itemList = HashMap<Int, Any>()
    /**
     * Cleared after the first still-image page is built, so at most one page animates.
     */
    private var mShowWithAnimator = true

    var mOnSavePicListener: OnSavePicListener? = null

    var mOnDragActionListener: OnDragActionListener? = null

    var mOnItemClickListener: OnItemClickListener? = null


    init {
        itemList = HashMap(huyaMedias.size)
    }

    override fun getCount(): Int {
        return huyaMedias.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // instantiateItem returns the page view itself as the key object, so an identity check is
        // enough.
        return view === `object`
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        when (`object`) {
            is View -> {
                // Clearing the listener drops the closure that holds this adapter and the
                // position.
                `object`.setOnClickListener(null)
                container.removeView(`object`)
            }
        }
        MapUtils.remove(itemList, position)
    }

    fun getImageUrl(pos: Int): String? {
        // Out-of-range positions give null here, before ListUtils is asked.
        return if (pos in 0 until huyaMedias.size) {
            ListUtils.get(huyaMedias, pos, null as String?)
        } else {
            null
        }
    }

    @SuppressLint("DynamicRule")
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view: View
        val isGifImage = isGif(position)
        // A missing entry falls back to an empty string before the URL is fixed.
        val fixedUrl = UrlCompat.getFixedUrl(ListUtils.get(huyaMedias, position, ""))

        // GIFs are detected only when previewGifEnable is set. URLs that AvatarLoader reports as
        // animated take the non-draggable path either way.
        if (!isGifImage && !AvatarLoader.isAnimatedUrl(fixedUrl)) {
            // The animation is used only if the defaultPos page is the first still page built.
            // With defaultPos 2 and pages 1, 2, 3 built in that order, page 1 clears the flag, so
            // page 2 shows without animation.
            mShowWithAnimator = mShowWithAnimator && defaultPos == position

            // A thumbnail is used only when the list has an entry at this position. Otherwise null
            // goes into the params.
            val thumbnailEntity = if (thumbnailEntityList != null && thumbnailEntityList.size > 0 && position < thumbnailEntityList.size) {
                thumbnailEntityList[position]
            } else {
                null
            }

            val draggableImageView = DraggableImageView(container.context)
            draggableImageView.setOnDragActionListener(mOnDragActionListener)
            draggableImageView.setOnSavePicListener(mOnSavePicListener)
            val params = Utils.createImageDraggableParamsWithWHRadio(thumbnailEntity, fixedUrl)
            if (mShowWithAnimator) {
                draggableImageView.showImageWithAnimator(params)
            } else {
                draggableImageView.showImage(params)
            }
            view = draggableImageView
            mShowWithAnimator = false
        } else {
            view = LayoutInflater.from(container.context).inflate(R.layout.huya_phoenix_image_item, container, false)
            view.setBackgroundColor(BaseApp.gContext.resources.getColor(R.color.color_212121))
            val photoView: KiwiImageView = view.findViewById(R.id.photo_view)

            // Taps on the page or on the image both report the image view and position. The
            // listener is read at tap time, so a later assignment still takes effect.
            view.setOnClickListener { mOnItemClickListener?.onItemClick(photoView, position) }
            photoView.setOnClickListener { mOnItemClickListener?.onItemClick(photoView, position) }

            // The same resource serves as both placeholder and error image.
            val placeHolderResId = if (AppConstant.pitaya) {
                R.drawable.ic_home_open_icon_video_play
            } else {
                ImageConfigConstants.defaultPlaceholder
            }
            photoView.hierarchy.actualImageScaleType = ScalingUtils.ScaleType.FIT_CENTER
            val builder = IImageLoaderStrategy.ImageDisplayConfigBuilder()
            builder.setPlaceholderResId(placeHolderResId)
            builder.setErrorResId(placeHolderResId)
            // RGB_565 decoding uses two bytes per pixel instead of four and drops the alpha
            // channel.
            builder.setDecodeOptions(ImageDecodeOptions(ImageDecodeOptionsBuilder<ImageDecodeOptionsBuilder<*>>().setBitmapConfig(Bitmap.Config.RGB_565)))
            val config = builder.build()
            ImageLoader.getInstance().displayImage(fixedUrl, photoView, config, object : IImageLoaderStrategy.ImageLoadListener {
                override fun onLoadingStarted(sourceUri: String?, targetReference: WeakReference<View>?, isPrefetch: Boolean) {

                }

                override fun onLoadingFailed(sourceUri: String?, targetReference: WeakReference<View>?, throwable: Throwable?, isPrefetch: Boolean) {
                    // The progress bar is hidden on failure, completion and cancellation alike.
                    // Nothing changes it when loading starts.
                    val progressBar = view.findViewById<ProgressBar>(R.id.progress)
                    progressBar.visibility = View.GONE
                }

                override fun onLoadingComplete(sourceUri: String?, targetReference: WeakReference<View>?, isPrefetch: Boolean) {
                    val progressBar = view.findViewById<ProgressBar>(R.id.progress)
                    progressBar.visibility = View.GONE
                }

                override fun onLoadingCancelled(sourceUri: String?, reference: WeakReference<View>?) {
                    val progressBar = view.findViewById<ProgressBar>(R.id.progress)
                    progressBar.visibility = View.GONE
                }

            })

        }
        // -1 is MATCH_PARENT in both dimensions, so each page fills the pager.
        container.addView(view, FrameLayout.LayoutParams(-1, -1))
        MapUtils.put(itemList, position, view)

        return view
    }

    /**
     * 判断文件是否为GIF
     * @param position 页面位置
     */
    fun isGif(position: Int): Boolean {
        // With GIF preview off, every page is treated as non-GIF.
        if (!previewGifEnable) {
            return false
        }
        val url = getImageUrl(position)
        if (url != null) {
            // A plain suffix check comes first. Like the path check below, it is case-sensitive.
            if (url.endsWith(".gif")) {
                return true
            }

            // The URL path check catches URLs with a query string: a path ending in /a.gif
            // followed by ?w=1 fails the suffix test, but its path ends with .gif. A string
            // without a scheme throws, goes to ArkUtils.crashIfDebug, and then false is returned.
            try {
                val uri = URL(url)
                if (uri.path != null) {
                    val path = uri.path
                    if (path.endsWith(".gif")) {
                        return true
                    }
                }
            } catch (e: Exception) {
                ArkUtils.crashIfDebug("isGif url exception", e)
            }
        }
        return false
    }
}
