/*
 * Holds one item value and the points added to it, in order. prePoint copies the most recently
 * added point, so a plotter can stamp just that one.
 */
package com.duowan.kiwi.props.impl.view.handdrawn

import android.graphics.PointF

import app.core.ListUtils

class SingleItemRecord<R>(val icon: R) : AbsRecord<R>() {

    private val list = mutableListOf<PointF>()

    val prePoint = PointF()

    fun add(t: PointF) {
        ListUtils.add(list, t)
        prePoint.set(t)
    }

    override fun forEach(block: (PointF, R) -> Unit) {
        list.forEach {
            block(it, icon)
        }
    }

    override val item: R
        get() = icon

    override fun size(): Int {
        return list.size
    }

}
