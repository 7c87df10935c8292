/*
 * Abstract base for a record that pairs one shared item with a sequence of points.
 */
package com.duowan.kiwi.props.impl.view.handdrawn

import android.graphics.PointF

/**
 * 记录基类
 */
abstract class AbsRecord<T> {

    abstract fun forEach(block: (PointF, T) -> Unit)

    abstract fun size(): Int

    abstract val item: T

}
