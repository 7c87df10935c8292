/*
 * Defines the contract between a container view that hosts plugin and sticker overlays and a
 * presenter that creates, tracks, draws and repositions them. The presenter keeps three
 * registries: plugin views, sticker views and canvas-drawn sticker items. Reading, drawing and
 * rescaling work only on what those lists hold, so a child added to the container by other means
 * is neither drawn nor saved. getPluginBitmap draws the registered children onto one bitmap in the
 * container's child order. updatePluginPosition rescales stored coordinates from a remembered
 * reference size to a new size, then saves the reference and both info lists under
 * LoginApi.getUid() through StickerConfigStore and PluginSaveHelper.
 */
package com.dallevex.live.textwidget.view.plugin

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.duowan.auk.util.L
import com.dallevex.component.login.api.LoginApi
import com.dallevex.live.bean.PluginInfo
import com.dallevex.live.conventional.view.NoticeStickerView
import com.dallevex.live.conventional.view.PluginStickerView
import com.dallevex.live.conventional.view.StickerView
import com.dallevex.live.conventional.view.canvasdrawer.sticker.IStickerItem
import com.dallevex.live.giftcount.view.GiftCountStickerView
import com.dallevex.live.textwidget.bean.PluginStickerInfo
import com.dallevex.live.textwidget.utils.helper.PluginSaveHelper

import app.core.AiMatchManager
import app.core.DensityUtil5
import app.core.StickerConfigStore

interface PluginLayoutContract {
    /**
     * Abstraction of the hosting container; the presenter reads its children and measured size and
     * asks it to add, remove and redraw overlay views.
     */
    interface IView {
        fun getChildCount(): Int
        fun getChildAt(index: Int): View
        fun getMeasuredWidth(): Int
        fun getMeasuredHeight(): Int

        fun addView(view: View)
        fun removeView(view: View)
        fun invalidateView()
        /**
         * Mode that decides how updatePluginPosition picks its reference size: 1 follows the game
         * screen orientation, 0 follows a saved screen size, and other values keep the current
         * reference and store no config.
         */
        fun viewTypeManager():Int
        fun getAllStickerSize():Int
    }

    interface IPresenter {
        fun getPluginStickerList(): MutableList<PluginStickerInfo>?
        fun getPluginList(): MutableList<PluginInfo>?
        fun getPluginBitmap(targetBitmap: Bitmap?, isEdit: Boolean, width: Int, height: Int): Bitmap?
        fun initPlugin(context: Context, info: PluginInfo, pluginEvent: PluginView.PluginEvent): PluginView
        fun initPluginSticker(context: Context, info: PluginStickerInfo, pluginEvent: PluginView.PluginEvent): StickerView
        fun removeAllSticker()
        fun updatePluginPosition(w: Float, h: Float)
        fun findGiftCountStickerView():GiftCountStickerView?
    }

    class PluginLayoutPresenter(var iView: IView) : IPresenter {
        /**
         * Plugin views made by initPlugin; their infos feed getPluginList, and only PluginView
         * children found here are drawn into the bitmap.
         */
        val plginLists: MutableList<PluginView> = mutableListOf()
        /**
         * Canvas-drawn sticker entries; those with stickerType 0 are reported as plugins, all
         * others as plugin stickers, and removeAllSticker releases them.
         */
        val stickerItems: MutableList<IStickerItem> = mutableListOf()
        /**
         * Sticker views made by initPluginSticker, gift count stickers included.
         */
        val plginStickerLists: MutableList<StickerView> = mutableListOf()
        /**
         * Reference size that stored coordinates are relative to; updatePluginPosition scales from
         * it to the new size and then overwrites it, and both at 0 means mode 0 has not loaded one
         * yet.
         */
        var mLastHeight: Float = 0f
        var mLastWidth: Float = 0f
        /**
         * Read only when a type 4 sticker is created, so changing it later does not affect gift
         * count stickers that already exist.
         */
        var mIsShowGiftCount: Boolean = true

        companion object {
            const val TAG = "PluginLayoutPresenter"
        }

        /**
         * Returns the first registered gift count sticker, or null if none was created.
         */
        override fun findGiftCountStickerView():GiftCountStickerView?{
            return plginStickerLists.find{it is GiftCountStickerView} as? GiftCountStickerView
        }

        /**
         * Builds a new list with the info of every sticker view first, then of each sticker item
         * whose stickerType is not 0; the result is never null despite the nullable type.
         */
        override fun getPluginStickerList(): MutableList<PluginStickerInfo>? {
            var list: MutableList<PluginStickerInfo> = mutableListOf()
            for (view: StickerView in plginStickerLists) {
                val pluginStickerInfo: PluginStickerInfo = view.pluginStickerInfo
                list.add(pluginStickerInfo)
            }
            for (stickerItem: IStickerItem in stickerItems) {
                if (stickerItem.stickerType != 0) {
                    list.add(stickerItem.info as PluginStickerInfo)
                }
            }

            return list
        }

        /**
         * Counterpart of getPluginStickerList: infos of all plugin views, then of sticker items
         * with stickerType 0, so the two lists split the items without overlap.
         */
        override fun getPluginList(): MutableList<PluginInfo>? {
            var listPluginInfo: MutableList<PluginInfo> = mutableListOf()
            for (pluginView: PluginView in plginLists) {
                listPluginInfo?.add(pluginView.pluginInfo)
            }

            for (stickerItem: IStickerItem in stickerItems) {
                if (stickerItem.stickerType == 0) {
                    listPluginInfo?.add(stickerItem.info)
                }
            }
            return listPluginInfo
        }

        /**
         * 获取插件bitmap
         * @param isEdit 为true时不绘制礼物计数贴纸
         */
        override fun getPluginBitmap(targetBitmap: Bitmap?, isEdit: Boolean, width: Int, height: Int): Bitmap? {
            // A zero or negative width or height skips all drawing, and the method returns null.
            val boos = width > 0 && height > 0
            var bmp: Bitmap? = null
            var canvas: Canvas? = null
            var paint: Paint? = null
            if (boos) {
                // The caller's bitmap is reused only when it is not recycled and has exactly the
                // requested size; otherwise a new one is allocated below.
                if (null != targetBitmap
                        && !targetBitmap.isRecycled
                        && targetBitmap.height == height
                        && targetBitmap.width == width) {
                    bmp = targetBitmap
                    canvas = Canvas(bmp)
                    // CLEAR mode wipes every pixel to transparent so the previous frame does not
                    // show through the new drawing.
                    paint = Paint()
                    //清屏
                    paint!!.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
                    canvas.drawPaint(paint)
                    paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC)
                }
                if (bmp == null) {
                    // One retry after requesting garbage collection; a second OutOfMemoryError is
                    // not caught and reaches the caller.
                    try {
                        bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                    } catch (ex: OutOfMemoryError) {
                        System.gc()
                        bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                    }

                }
                // Only true when a new bitmap was allocated, since the reuse path already made its
                // canvas.
                if (canvas == null && bmp != null) {
                    canvas = Canvas(bmp)
                }
                // Children are drawn in container order, so later children paint over earlier ones
                // as on screen.
                for (index: Int in 0 until iView.getChildCount()) {
                    var view: View = iView.getChildAt(index)
                    if (view is PluginView) {
                        if (view in plginLists) {
                            // Each child draws in its own coordinates, so the canvas is shifted to
                            // the child's left and top and shifted back afterwards, keeping
                            // offsets from piling up across children.
                            canvas?.translate(view.left.toFloat(), view.top.toFloat())
                            view.drawSticker(canvas)
                            canvas?.translate(-view.left.toFloat(), -view.top.toFloat())
                        }
                    } else if (view is StickerView) {
                        if (view in plginStickerLists) {
                            if (view is GiftCountStickerView) {
                                //编辑时不绘制礼物计数贴纸
                                if(isEdit){
                                    continue
                                }
                            }
                            canvas?.translate(view.left.toFloat(), view.top.toFloat())
                            view.drawSticker(canvas)
                            canvas?.translate(-view.left.toFloat(), -view.top.toFloat())
                        }
                    }
                }
            }
            return bmp
        }

        /**
         * Gives the new plugin view the container's current measured size, registers it so it is
         * drawn and saved, then adds it to the container.
         */
        override fun initPlugin(context: Context, info: PluginInfo, pluginEvent: PluginView.PluginEvent): PluginView {
            val pluginView = PluginView(context, info, pluginEvent, iView.getMeasuredWidth(), iView.getMeasuredHeight())
            val layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            pluginView.layoutParams = layoutParams
            pluginView.pluginInfo = info
            plginLists.add(pluginView)
            iView.addView(pluginView)
            return pluginView
        }

        /**
         * 初始化插件贴纸
         */
        override fun initPluginSticker(context: Context, info: PluginStickerInfo, pluginEvent: PluginView.PluginEvent): StickerView {
            // The view class depends on info.type: 2 gives a notice sticker, 4 a gift count
            // sticker, and any other value a plain plugin sticker.
            val stickerView: StickerView = when (info.type) {
                2 -> {
                    NoticeStickerView(context, info, pluginEvent, iView.getMeasuredWidth(), iView.getMeasuredHeight())
                }
                4 -> {
                    //初始化礼物计数贴纸
                    var giftCountStickerView = GiftCountStickerView(context, info, pluginEvent, iView.getMeasuredWidth(), iView.getMeasuredHeight())
                    // A hidden gift count sticker is still registered, so findGiftCountStickerView
                    // still returns it and its info is still saved.
                    if (mIsShowGiftCount.not()) {
                        giftCountStickerView.visibility = View.GONE
                    }
                    giftCountStickerView
                }
                else -> {
                    PluginStickerView(context, info, pluginEvent, iView.getMeasuredWidth(), iView.getMeasuredHeight())
                }
            }
            val layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )

            // Every new sticker gets a 20dp top margin, converted to pixels by DensityUtil5.dp.
            layoutParams.topMargin = DensityUtil5.dp(20f)

            stickerView.setViewLayoutParams(layoutParams)
            plginStickerLists.add(stickerView)
            iView.addView(stickerView.view)
            stickerView.pluginStickerInfo = info
            stickerView.view.requestLayout()

            return stickerView
        }

        /**
         * Detaches all views, releases the sticker items, then empties all three lists; mLastWidth
         * and mLastHeight are kept.
         */
        override fun removeAllSticker() {
            for (view: PluginView in plginLists) {
                iView.removeView(view)
            }
            for (view: StickerView in plginStickerLists) {
                iView.removeView(view.view)
            }
            for (view: IStickerItem in stickerItems) {
                view.release()
            }
            plginStickerLists.clear()
            plginLists.clear()
            stickerItems.clear()
            iView.invalidateView()
        }

        /**
         * Rescales every registered item from the reference size to w by h. For example in mode 1,
         * with the saved orientation landscape and now portrait at w=1080 and h=1920, the
         * reference becomes 1920 by 1080, so a plugin at x=960 moves to 960/1920*1080=540.
         */
        override fun updatePluginPosition(w: Float, h: Float) {
            L.info("PluginLayoutPresenter", "updatePluginPosition w:%f,h:%f", w, h)
            //当前是否是竖屏 如果是竖屏 且 恢复 游戏横盘竖屏之前保存的插件大小
            var lastGameScreenIsLand = StickerConfigStore.getGameScreenOrientation(LoginApi.getUid())
            var isLandscape: Boolean = AiMatchManager.isLandscape()
            var nowGameScreenIsLand: String = isLandscape.toString()

            if (iView.viewTypeManager() == 1) {
                //恢复游戏横盘竖屏
                if (TextUtils.isEmpty(lastGameScreenIsLand)) {
                    mLastWidth = w
                    mLastHeight = h
                    L.info(TAG, "TextUtils.isEmpty(lastGameScreenIsLand)")
                } else {
                    // Same orientation as last time: nothing is rescaled or saved.
                    if (nowGameScreenIsLand == lastGameScreenIsLand) {
                        L.info(TAG, "else")
                        return
                    } else {
                        // Orientation flipped: the previous size is taken to be the current one
                        // rotated, so width and height swap.
                        mLastWidth = h
                        mLastHeight = w
                        L.info(TAG, "nowGameScreenIsLand.equals(lastGameScreenIsLand)")
                    }
                }
            } else if (iView.viewTypeManager() == 0) {
                // Both zero means there is no reference in memory yet, so it is loaded from the
                // saved "width-height" string.
                if (mLastHeight == 0f && mLastWidth == 0f) {
                    val screenStickerSize = StickerConfigStore.getScreenStickerSize(LoginApi.getUid())
                    // Nothing saved: the current size becomes the reference, and the method
                    // returns without moving anything or writing config.
                    if(TextUtils.isEmpty(screenStickerSize)){
                        mLastWidth = w
                        mLastHeight = h
                        L.info(TAG, "updatePluginPosition width and height from current screen")
                        return
                    }
                    // Index 0 is the width and index 1 the height; toFloat throws
                    // NumberFormatException on a part that is not a number.
                    var sizeArray = screenStickerSize.split("-")
                    mLastWidth = sizeArray[0].toFloat()
                    mLastHeight = sizeArray[1].toFloat()
                    L.info(TAG, "updatePluginPosition width and height from config last")
                }

                // An unchanged size means positions already match, so nothing is rescaled or
                // saved.
                if ((mLastHeight == h && mLastWidth == w)) {
                    return
                }
            }
            L.info(TAG, "updatePluginPosition mLastHeight:%f,mLastWidth:%f", mLastHeight, mLastWidth)
            var isSave = false
            //动态调整控件位置
            for (view: PluginView in plginLists) {
                val info = view.pluginInfo
                // Plugins scale their top-left corner, so x=200 with reference width 1000 and
                // w=2000 becomes 400; the adjust offsets are then reset.
                info.x = Math.round(info.x / mLastWidth * w)
                info.y = Math.round(info.y / mLastHeight * h)
                info.adjustY = 0
                info.adjustX = 0
                view.pluginInfo = info
                isSave = true
            }
            for (view: StickerView in plginStickerLists) {
                val info = view.pluginStickerInfo
                view.updateMaxSize(w.toInt(), h.toInt())
                // Sticker views scale their center, not their corner: x=100 with width 200,
                // reference 1000 and w=2000 has center 200, which becomes 400, so x becomes 300. A
                // zero coordinate always stays 0.
                if (info.x == 0) {
                    //如果是第一次调整
                    info.x = Math.round(info.x / mLastWidth * w)
                } else {
                    //调整为相对位置
                    info.x = (Math.round((info.x + info.width / 2f) / mLastWidth * w) - info.width / 2f).toInt()
                }
                if (info.y == 0) {
                    //如果是第一次调整
                    info.y = Math.round(info.y / mLastHeight * h)
                } else {
                    //调整为相对位置
                    info.y = (Math.round((info.y + info.height / 2f) / mLastHeight * h) - info.height / 2f).toInt()
                }
                info.adjustY = 0
                info.adjustX = 0
                view.pluginStickerInfo = info
                isSave = true
            }
            //动态调整控件位置
            for (stickerItem: IStickerItem in stickerItems) {
                // Sticker items use half of their rect size as the center offset, and they take
                // their source position from lastInfo rather than from info.
                val entryWidth: Float = (stickerItem.mItemRect.right - stickerItem.mItemRect.left) / 2f
                val entryHeight: Float = (stickerItem.mItemRect.bottom - stickerItem.mItemRect.top) / 2f

                val lastPointF: PointF = stickerItem.lastInfo

                val info = stickerItem.info

                stickerItem.updateWindowSize(w.toInt(), h.toInt())
                if (lastPointF.x == 0f) {
                    info.x = Math.round(lastPointF.x / mLastWidth * w)
                } else {
                    info.x = (Math.round((lastPointF.x + entryWidth) / mLastWidth * w) - entryWidth).toInt()
                }

                if (lastPointF.y == 0f) {
                    info.y = Math.round(lastPointF.y / mLastHeight * h)
                } else {
                    info.y = (Math.round((lastPointF.y + entryHeight) / mLastHeight * h) - entryHeight).toInt()
                }

                info.adjustY = 0
                info.adjustX = 0
                stickerItem.info = info

                isSave = true
            }

            // The new size becomes the reference for the next call.
            mLastWidth = w
            mLastHeight = h

            // Mode 1 stores only the orientation and mode 0 only the size, both keyed by the
            // user's uid.
            if (iView.viewTypeManager() == 1) {
                L.info(TAG, "1-nowGameScreenIsLand:$nowGameScreenIsLand")
                StickerConfigStore.setGameScreenOrientation(LoginApi.getUid(), nowGameScreenIsLand)
            }else if (iView.viewTypeManager() == 0) {
                StickerConfigStore.setScreenStickerSize(LoginApi.getUid(), mLastWidth, mLastHeight)
            }
            // The lists are saved only if at least one plugin, sticker or sticker item was moved.
            if (isSave) {
                PluginSaveHelper.savePluginList(LoginApi.getUid(), getPluginList())
                PluginSaveHelper.saveStickerPluginList(LoginApi.getUid(), getPluginStickerList())
            }
        }
    }
}
