/*
 * Builds one marquee row for treasure-hunt announcements. setupData stores the item list and
 * renders its key/value pairs into one colored text, then loads a background described by a JSON
 * string. The text is set synchronously, but the background is applied only from the image
 * loader's callback, so the row can show before its background changes. onSetupData writes into
 * mTvDesc, which stays null until initViews has looked it up; while it is null the text step does
 * nothing.
 */
package com.duowan.kiwi.treasuremapv2.impl.effect

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView

import com.duowan.ark.ArkUtils
import com.duowan.ark.util.KLog
import com.duowan.biz.util.image.IImageLoaderStrategy
import com.duowan.biz.util.image.ImageLoader
import com.duowan.kiwi.channel.effect.api.marquee.IMarqueeItemView
import com.duowan.kiwi.channel.effect.api.marquee.NormalMarqueeItem
import com.duowan.kiwi.treasuremapv2.impl.R

import app.core.ItemList
import app.core.RouterTools
import app.core.ListUtils
import app.core.ViewInflater

import ua.anatolii.graphics.ninepatch.NinePatchGenerator

/**
 * Desc: 寻宝公告
 */
class TreasureMapMarqueeView : NormalMarqueeItem<ItemList?>, IMarqueeItemView {

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Null until initViews finds the description view, and onSetupData skips the text update while
     * it is null.
     */
    @JvmField
    var mTvDesc: TextView? = null

    override fun getLayoutRes(): Int = R.layout.treasure_map_marquee_item_layout

    override fun getViewHeight(context: Context?): Int = 72

    override fun initViews(context: Context) {
        ViewInflater.inflate(context, layoutRes, this)
        mTvDesc = findViewById(R.id.marquee_desc)
        // Padding is asymmetric, 100 on the left and 40 on the right, in pixels as setPadding
        // takes them.
        setPadding(100, 0, 40, 0)
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }

    /**
     * mData is stored before rendering, and the background is requested last; returning this lets
     * callers chain the call.
     */
    fun setupData(marque: ItemList, bgUrl: String): TreasureMapMarqueeView {
        mData = marque
        onSetupData(marque)
        updateBackground(bgUrl)
        return this
    }

    override fun onSetupData(data: ItemList?) {
        if (data == null) {
            return
        }
        val notificationPerDetailInfos = data.items
        val appendDescription = SpannableStringBuilder()
        // w is the start offset of the next appended key; keys "Won " and "Gold" get spans [0,4)
        // and [4,8).
        var w = 0
        for (index in notificationPerDetailInfos.indices) {
            // Null entries are skipped without advancing w, which is correct because nothing was
            // appended for them.
            val txt = ListUtils.get(notificationPerDetailInfos, index, null)
            txt?.let {
                appendDescription.append(it.key)
                try {
                    // A value that Color.parseColor rejects throws; the key stays in the text
                    // uncolored, and the error is logged and passed to crashIfDebug.
                    // INCLUSIVE_EXCLUSIVE extends the color to text inserted at the span's start
                    // but not at its end.
                    appendDescription.setSpan(ForegroundColorSpan(Color.parseColor(it.value)), w, w + it.key.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                } catch (e: Exception) {
                    KLog.error(TAG, "[onSetupData] parse color error, color = %s", txt.value)
                    ArkUtils.crashIfDebug(e.toString())
                }
                // w advances even when coloring failed, which keeps later spans aligned with their
                // own keys.
                w += it.key.length
            }
        }

        mTvDesc?.text = appendDescription
    }

    private fun updateBackground(bgUrl: String) {
        // bgUrl is JSON, not a URL; if parsing yields null the current background is left
        // unchanged, and only app_lamp is used here.
        val bg = RouterTools.parseObjectByJson(bgUrl, TreasureMapAwardMarqueeBg::class.java) ?: return
        val url = bg.appLamp
        ImageLoader.getInstance().loaderImage(this, url, IImageLoaderStrategy.ImageDisplayConfigBuilder().build(),
            object : IImageLoaderStrategy.BitmapLoadListener {
                override fun onLoadingComplete(bitmap: Bitmap?) {
                    if (bitmap == null) { return }
                    // These are nine-patch cap insets: a 400x80 bitmap stretches only x 100..300
                    // and y 20..62, so the corners keep their size.
                    val padding = Rect(100, 20, bitmap.width - 100, bitmap.height - 18)
                    val normal = NinePatchGenerator.resizableImageWithCapInsets(bitmap, padding)
                    this@TreasureMapMarqueeView.background = normal
                }

                // Failure only logs, and the previous background stays in place.
                override fun onLoadingFail(reason: String?) {
                    KLog.error(TAG, "loadbackground error, url:", url)
                }
            })
    }
}
