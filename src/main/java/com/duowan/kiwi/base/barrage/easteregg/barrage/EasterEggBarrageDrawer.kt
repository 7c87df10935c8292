/*
 * Turns an easter-egg barrage event into a GL drawing cache. createDrawingCache filters events by
 * type, and realCreateDrawingCache renders the event through one shared view item into a bitmap,
 * then wraps that bitmap. Any other event, or a failed render, yields null.
 */
package com.duowan.kiwi.base.barrage.easteregg.barrage

import android.graphics.Bitmap
import com.duowan.ark.app.BaseApp
import com.duowan.kiwi.barrage.api.drawer.AbsBarrageDrawer
import com.duowan.kiwi.barrage.newcache.AbsDrawingCache
import com.duowan.kiwi.base.barrage.event.EasterEggEvent
import java.nio.ByteBuffer

/**
 * 彩蛋弹幕渲染器
 */
class EasterEggBarrageDrawer : AbsBarrageDrawer<ByteBuffer>() {

    /**
     * Built once on first use with the application context and reused for every render;
     * LazyThreadSafetyMode.NONE takes no lock on that first access.
     */
    private val mEasterEggBarrageViewItem by lazy(LazyThreadSafetyMode.NONE) {
        EasterEggBarrageViewItem(BaseApp.gContext)
    }

    private fun realCreateDrawingCache(easterEgg: EasterEggEvent.EasterEggBarrage): AbsDrawingCache<ByteBuffer>? {
        val bitmap: Bitmap = mEasterEggBarrageViewItem.getEasterEggBarrageBitmap(easterEgg)
                ?: return null

        val drawingCache: AbsDrawingCache<ByteBuffer> = AbsDrawingCache.GLDrawingCache(bitmap)
        return drawingCache
    }

    override fun createDrawingCache(event: Any?): AbsDrawingCache<ByteBuffer>? {
        return when (event) {
            is EasterEggEvent.EasterEggBarrage -> realCreateDrawingCache((event))
            else -> null
        }
    }

}
