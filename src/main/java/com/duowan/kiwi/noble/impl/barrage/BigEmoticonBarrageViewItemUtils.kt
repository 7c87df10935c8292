/*
 * Shared helpers for big-emoticon barrage items: looking up the emoticon bitmap and animation path
 * by the message text through the emoticon service, deciding whether the current user sent a
 * message, assembling a BarrageItem, and small Canvas drawing shortcuts. The JvmName keeps the
 * Java facade class named BigEmoticonBarrageViewItemKt.
 */
@file:JvmName("BigEmoticonBarrageViewItemKt")

package com.duowan.kiwi.noble.impl.barrage

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import com.duowan.ark.app.BaseApp
import com.duowan.biz.wup.WupHelper
import com.duowan.kiwi.barrage.PowderElement
import com.duowan.kiwi.base.emoticon.api.IEmoticonComponent
import com.duowan.kiwi.base.emoticon.barrage.WebpBitmapProvider
import com.duowan.kiwi.base.emoticon.barrage.WebpPowderElement
import com.duowan.kiwi.close.CloseableCleaner
import com.facebook.drawee.generic.RoundingParams
import com.dallevex.mtp.utils.DensityUtil
import app.core.BarrageItem
import app.core.DanmakuInfo
import app.core.ServiceCenter2
import app.core.TimeRange

internal fun webpPowderElement(
        gb: DanmakuInfo,
        tag: String = "BigEmoticonBarrageHelper",
        offsetX: Int = 0,
        offsetY: Int = 0,
        bigEmoticonWidth: Int = 0,
        bigEmoticonHeight: Int = 0,
        bitmap: Bitmap? = null,
        closeableCleaner: CloseableCleaner? = null): WebpPowderElement = WebpPowderElement(tag, offsetX, offsetY, bigEmoticonWidth, bigEmoticonHeight,
        getAnimatablePath(gb) ,
        WebpBitmapProvider(tag, bitmap), closeableCleaner)
        .also {
            //需要设置圆角
            val RADIUS = DensityUtil.dip2px(BaseApp.gContext,4f)

            // The element is started right after construction, with corners rounded by 4 dp
            // converted to pixels, so callers receive it already started.
            it.start(RoundingParams().setCornersRadius(RADIUS.toFloat()))
        }

/**
 * Ownership depends only on the logged-in uid being equal to the message's userId.
 */
internal fun isOwnBarrage(gb: DanmakuInfo): Boolean = WupHelper.getUid() == gb.userId

internal fun getEmoticonBitmapWithKey(gb: DanmakuInfo): Bitmap? = ServiceCenter2.getService(IEmoticonComponent::class.java).module.getEmoticonBitmapWithKey(gb.text)

internal fun getAnimatablePath(gb: DanmakuInfo): String = ServiceCenter2.getService(IEmoticonComponent::class.java).module.getAnimatablePath(gb.text)

/**
 * Every item built here has type 4, urgent set, color 0, text size 0 and top margin 3; the
 * remaining settings come from the message and the arguments.
 */
internal fun gunPowder(gb: DanmakuInfo, style: Int, bitmap: Bitmap? = null, elements: List<PowderElement>? = null): BarrageItem = BarrageItem.BarrageItemBuilder()
    .setElements(elements)
    .setStyle(style)
    .setTimeout(gb.userId)
    .setTag(gb.nickname)
    .setType(4)
    .setColor(0)
    .setTextSize(0F)
    .setUrgent(true)
    .setMarginTop(3)
    .setIcon(bitmap)
    .setRenderer(TimeRange(gb.timestamp, gb.priority.toLong()))
    .build()


/**
 * 画bitmap
 */
internal fun drawBitmap(canvas: Canvas, bitmap: Bitmap, paint: Paint, margin: Int = 0) {
    // The whole source bitmap is scaled into the canvas inset by margin on each side; on a 96 px
    // canvas with margin 4 it fills 4..92.
    canvas.drawBitmap(bitmap,
            Rect(0, 0, bitmap.width, bitmap.height),
            Rect(margin, margin, canvas.width - margin, canvas.height - margin),
            paint
    )
}

/**
 * 简便函数
 */
internal fun drawRoundRectInt(canvas: Canvas, left: Int, top: Int, right: Int, bottom: Int, rx: Int, ry: Int, paint: Paint) = canvas.drawRoundRect(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat(), rx.toFloat(), ry.toFloat(), paint)
