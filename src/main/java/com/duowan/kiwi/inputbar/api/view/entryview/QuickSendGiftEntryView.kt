/*
 * Wraps a GiftDirectView as the QuickGift entry. The view is created lazily, added to this layout
 * in init, and returned from get(). The layout overrides make the entry wrap its content with no
 * horizontal margin. Whether the gift icon loads decides if the QuickGift entry is shown, through
 * IInputBarComponent. updateBg picks the shrink background: a remote live-room image in portrait
 * live-room style, and a local drawable otherwise.
 */
package com.duowan.kiwi.inputbar.api.view.entryview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.biz.util.image.IImageLoaderStrategy
import com.duowan.biz.util.image.ImageLoader
import com.duowan.kiwi.inputbar.api.IInputBarComponent
import com.duowan.kiwi.inputbar.api.R
import com.duowan.kiwi.inputbar.api.giftquick.GiftDirectView
import com.duowan.kiwi.inputbar.api.view.BaseInputEntryView
import com.duowan.kiwi.inputbar.api.view.InputEntryType
import com.duowan.kiwi.liveroom.style.ILiveRoomStyleModule
import com.duowan.kiwi.liveroom.style.LiveRoomStyleImageType
import app.core.ServiceCenter2

@SuppressLint("ViewConstructor")
class QuickSendGiftEntryView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, isLandscape: Boolean = false) : BaseInputEntryView(context, attrs, defStyleAttr, isLandscape) {
    override var type: Int = InputEntryType.QuickGift.type

    /**
     * This is first accessed from init below, so it is effectively built during construction.
     */
    private val giftDirectView: GiftDirectView by lazy {
        // Always built as an entry view; only the source tag below reflects the orientation.
        GiftDirectView(context, isEntryView = true).apply {
            setSource(if (isLandscape) "land" else "input")
            // Passes the load result straight through as the visibility flag for the QuickGift
            // entry, so visibility follows whether the icon loaded.
            setOnGiftIconLoadedListener { isSuccess ->
                ServiceCenter2.getService(IInputBarComponent::class.java).module
                        .updateInputEntryVisible(InputEntryType.QuickGift.type, isSuccess)
            }
        }
    }


    init {
        // The getter creates a new MarginLayoutParams on each read, so this instance belongs to
        // giftDirectView alone.
        addView(giftDirectView, entryViewLayoutParams)
    }

    /**
     * The entry sizes to the gift view rather than to a fixed square.
     */
    override val defaultEntrySize: Int
        get() = ViewGroup.LayoutParams.WRAP_CONTENT

    override val horizontalMargin: Int
        get() = 0

    override val entryViewLayoutParams: ViewGroup.MarginLayoutParams
        get() = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)



    override fun updateBg(isLiveRoomStyle: Boolean) {
        // Only portrait live-room style loads a remote image. Landscape and plain portrait both
        // take the local branch.
        if (!isLandscape && isLiveRoomStyle) {// 竖屏且是直播间样式
            val url: String? = ServiceCenter2.getService(ILiveRoomStyleModule::class.java)
                    .getImageUrl(LiveRoomStyleImageType.BOTTOM_ENTRANCE)
            // If the URL is null or empty, nothing is set and the previous shrink background
            // stays.
            if (!TextUtils.isEmpty(url)) {
                ImageLoader.getInstance().loaderImage(this@QuickSendGiftEntryView, url, IImageLoaderStrategy.ImageDisplayConfigBuilder().build(), object : IImageLoaderStrategy.BitmapLoadListener {
                    override fun onLoadingComplete(bitmap: Bitmap?) {
                        // A null bitmap is ignored, which also leaves the current background in
                        // place.
                        bitmap?.let {
                            giftDirectView.setShrinkBg(BitmapDrawable(resources, it))
                        }
                    }

                    override fun onLoadingFail(reason: String?) {
                        KLog.info(TAG, "updateBg, onLoadingFail, reason: $reason.")
                    }
                })
            }
        } else {// 竖屏非直播间样式，横屏
            // takeIf yields the shrink drawable only in landscape. In portrait it yields null and
            // falls back to ic_gift, as does a landscape lookup that returns null.
            giftDirectView.setShrinkBg(ContextCompat.getDrawable(BaseApp.gContext, R.drawable.ic_chatboard_give_gift_shrink).takeIf { isLandscape }
                    ?: ContextCompat.getDrawable(BaseApp.gContext, R.drawable.ic_gift))
        }
    }

    /**
     * Returns the inner gift view, not this container.
     */
    override fun get(): GiftDirectView {
        return giftDirectView
    }

    override fun needBackground(): Boolean = false
}
