/*
 * Builds barrage items for big emoticons, choosing between a static emoticon bitmap and an
 * animated WebP element. In a mobile live room, or when animation is disabled, the static bitmap
 * becomes the item's icon; otherwise the icon is a blank or framed placeholder and the animation
 * is attached as a powder element. Messages sent by the current user get a 48 dp rounded frame,
 * cached with the raw bitmap it was built from so repeated calls with the same source reuse it.
 */
package com.duowan.kiwi.noble.impl.barrage

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import com.duowan.kiwi.base.emoticon.api.IEmoticonComponent
import com.duowan.kiwi.close.CloseableCleaner
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule
import app.core.BarrageConfig
import app.core.BarrageItem
import app.core.DanmakuInfo
import app.core.ServiceCenter2

class BigEmoticonBarrageViewItem {
    private val borderBitmapPaint = Paint()

    private val borderBitmapPaint2 = Paint().apply {
        style = Paint.Style.STROKE
        color = BarrageConfig.BORDER_COLOR
        isAntiAlias = true
        strokeWidth = borderStrokeWidth.toFloat()
    }

    private var cacheBitmap: Bitmap? = null
        get() = if (field?.isRecycled == true) {
            null
        } else {
            field
        }

    private var cacheRawBitmap: Bitmap? = null

    /**
     * 根据isOwn 来返回自己发出的表情边框背景
     */
    private fun addBorderIfNeed(rawBitmap: Bitmap?, isOwn: Boolean) : Bitmap {
        //如果是自己的，做个高亮的背景
        if (isOwn) {
            // The cached border bitmap is reused only when the same rawBitmap is passed again;
            // otherwise a new one is built with this rawBitmap drawn into it.
            val newBitmap = cacheBitmap?.takeIf { cacheRawBitmap === rawBitmap } ?: run {
                // The frame is 48 dp and the emoticon is drawn inset by 2 dp on each side; at
                // density 2 this is a 96 px bitmap with the emoticon in 4..92 px, i.e. 88 px,
                // matching bigEmoticonWidth.
                Bitmap.createBitmap(borderWidth, borderHeight, Bitmap.Config.ARGB_8888).also {
                    it.eraseColor(Color.TRANSPARENT)
                    val canvas = Canvas(it)
                    canvas.drawRoundRect(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat(), borderRadius.toFloat(), borderRadius.toFloat(), borderBitmapPaint2)
                    if (rawBitmap != null) {
                        canvas.drawBitmap(rawBitmap, Rect(0, 0, rawBitmap.width, rawBitmap.height), Rect(borderPadding, borderPadding, canvas.width - borderPadding, canvas.height - borderPadding), borderBitmapPaint)
                    }
                }
            }
            cacheBitmap = newBitmap
            cacheRawBitmap = rawBitmap
            return newBitmap
        }
        // Other users' messages get no frame: the raw bitmap as is, or a blank 44 dp bitmap when
        // none was found.
        return rawBitmap ?: Bitmap.createBitmap(bigEmoticonWidth, bigEmoticonHeight, Bitmap.Config.ARGB_8888)
    }

    fun handleBigEmoticonBarrage(style: Int, pubText: DanmakuInfo, closeableCleaner: CloseableCleaner): BarrageItem {
        if (ServiceCenter2.getService(ILiveInfoModule::class.java).liveInfo.isMobileLiveRoom
                || ServiceCenter2.getService(IEmoticonComponent::class.java).module.isAnimatableDisable) {
            val isOwn = isOwnBarrage(pubText)
            val bitmap = ServiceCenter2.getService(IEmoticonComponent::class.java).module.getEmoticonBitmapWithKey(pubText.text)
            val drawBitmap = addBorderIfNeed(bitmap, isOwn)
            return gunPowder(pubText, style, drawBitmap)
        }
        val isOwn = isOwnBarrage(pubText)
        // On this path rawBitmap is always null, so consecutive own messages here share one empty
        // frame from the cache.
        val drawBitmap = addBorderIfNeed(null, isOwn)
        // The animation is shifted by the frame padding so it sits inside the outline drawn into
        // the icon.
        val offsetX = if (isOwn) borderPadding else 0
        val offsetY = if (isOwn) borderPadding else 0

        val bitmap = ServiceCenter2.getService(IEmoticonComponent::class.java).module.getEmoticonBitmapWithKey(pubText.text)
        val webpPowderElement = webpPowderElement(pubText, "BigEmoticonBarrageHelper", offsetX, offsetY, bigEmoticonWidth, bigEmoticonHeight, bitmap, closeableCleaner)
        return gunPowder(pubText, style, drawBitmap, arrayListOf(webpPowderElement))
    }

    companion object {
        /**
         * Pixel sizes are computed once from the system display density and truncated to Int; at
         * density 2.75 the emoticon is 121 px while the frame is 132 px with padding 5, leaving
         * 122 px inside.
         */
        val bigEmoticonWidth = (44 * Resources.getSystem().displayMetrics.density).toInt()
        val bigEmoticonHeight = (44 * Resources.getSystem().displayMetrics.density).toInt()
        val borderWidth = (48 * Resources.getSystem().displayMetrics.density).toInt()
        val borderHeight = (48 * Resources.getSystem().displayMetrics.density).toInt()
        val borderRadius = (4 * Resources.getSystem().displayMetrics.density).toInt()
        val borderPadding = (2 * Resources.getSystem().displayMetrics.density).toInt()
        val borderStrokeWidth = (1 * Resources.getSystem().displayMetrics.density).toInt()
    }
}
