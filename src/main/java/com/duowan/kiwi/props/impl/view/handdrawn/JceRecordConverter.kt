/*
 * Converts ItemRoute lists to and from point records. fromRecord flattens each SingleItemRecord
 * point into a density-independent route. toRecord groups consecutive routes of the same type into
 * one record and scales them back to pixels. halfItemSize shifts points between cell centre and
 * corner in both directions.
 */
package com.duowan.kiwi.props.impl.view.handdrawn

import android.content.res.Resources
import android.graphics.PointF
import com.duowan.HUYA.ItemRoute
import app.core.MathUtils2
import app.core.ListUtils

/**
 * [ItemRoute]的转换器
 */
internal class JceRecordConverter : IRecordConverter<ItemRoute, Int> {

    /**
     * This value is read on every conversion, so set it before calling either method.
     */
    var halfItemSize: Float = DEFAULT_ITEM_SIZE / 2

    override fun fromRecord(r: Collection<AbsRecord<Int>>): Collection<ItemRoute> {
        val routList = mutableListOf<ItemRoute>()
        r.forEach {
            // Records that are not SingleItemRecord are skipped.
            when (it) {
                is SingleItemRecord -> {
                    it.forEach { point, itemType ->
                        val route = ItemRoute()
                        route.iItemType = itemType
                        // 像素坐标转换为与屏幕密度无关的坐标
                        route.iXPos = ((point.x - halfItemSize).toInt() / MathUtils2.safeDivisor(Resources.getSystem().displayMetrics.density, 1.0f)).toInt()
                        route.iYPos = ((point.y - halfItemSize).toInt() / MathUtils2.safeDivisor(Resources.getSystem().displayMetrics.density, 1.0f)).toInt()
                        ListUtils.add(routList, route)
                    }
                }
            }
        }
        return routList
    }

    override fun toRecord(t: Collection<ItemRoute>): Collection<AbsRecord<Int>> {
        val recordList = mutableListOf<AbsRecord<Int>>()
        var currentRecord: SingleItemRecord<Int>? = null
        // Starting at -1 forces a new record for the first route. If that route's type is -1, no
        // record is made, currentRecord stays null, and its point is dropped.
        var i = -1
        t.forEach {
            // 类型变化时开启新的记录
            if (it.iItemType != i) {
                currentRecord = SingleItemRecord(it.iItemType)
                ListUtils.add(recordList, currentRecord!!)
                i = it.iItemType
            }
            // This is the inverse of fromRecord: 55 at density 2 with halfItemSize 20 gives 130.
            currentRecord?.add(PointF(it.iXPos * Resources.getSystem().displayMetrics.density + halfItemSize, it.iYPos * Resources.getSystem().displayMetrics.density + halfItemSize))
        }
        return recordList
    }

}
