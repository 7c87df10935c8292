/*
 * Reports the drag guide as visible on every call, regardless of any state.
 */
package com.duowan.kiwi.heartroom.impl.fragment

internal object DragGuideVisibleProvider : () -> Boolean {
    override fun invoke(): Boolean {
        return true
    }
}
