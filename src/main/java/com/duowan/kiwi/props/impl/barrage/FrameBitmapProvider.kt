/*
 * Animates a barrage element by cycling through a shade item's frame bitmaps. The resource
 * module's callback stores the frames, rotated 90 degrees for draw direction 1 or 3. Until then,
 * createKey returns 0 and getBitmap looks up an absent list.
 */
package com.duowan.kiwi.props.impl.barrage

import android.graphics.Bitmap
import com.duowan.kiwi.barrage.PowderElement
import com.duowan.kiwi.base.resinfo.api.IResinfoModule
import com.duowan.kiwi.res.sync.entity.ShadeItem
import app.core.BitmapUtils2
import app.core.MathUtils2
import app.core.ListUtils
import app.core.ServiceCenter2

class FrameBitmapProvider(shadeItem: ShadeItem, drawDirection: Int) :
    PowderElement.BitmapProvider<Int> {
    private var bitmap: List<Bitmap>? = null
    private var index: Int = 0
    private var timemillis: Long = 0

    init {
        ServiceCenter2.getService(IResinfoModule::class.java).getDensityBitmapList(shadeItem.shadeFrames, 0
        ) { bitmaps ->
            val list = arrayListOf<Bitmap>()
            bitmaps.forEach {
                var frame = it
                // 方向为 1 或 3 时帧图旋转 90 度
                if (drawDirection == 1
                    || drawDirection == 3) {
                    frame = BitmapUtils2.rotateBitmap(frame, 90)
                }
                ListUtils.add(list, frame)
            }
            bitmap = list
        }
    }

    /**
     * Steps to the next frame at most once per 100 ms and wraps around. With 3 frames at index 2,
     * the next step gives 0. Because timemillis starts at 0, the first call moves to index 1.
     */
    override fun createKey(): Int {
        val bitmap = bitmap
        if (bitmap.isNullOrEmpty()) {
            return 0
        }
        val now = System.currentTimeMillis()
        if (now - timemillis < 100) {
            return index
        }
        timemillis = now
        index = (index + 1) % MathUtils2.max(bitmap.size, 1)
        return index
    }

    override fun getBitmap(key: Int): Bitmap? {
        return bitmap?.let { ListUtils.get(it, key, null) }
    }
}
