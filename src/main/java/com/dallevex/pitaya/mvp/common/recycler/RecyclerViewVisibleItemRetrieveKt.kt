/*
 * Narrows a start..end position range to the items whose views lie on screen. The private
 * isVisible checks one position's global visible rect against the screen size.
 */
@file:JvmName("RecyclerViewVisibleItemRetrieveKt")

package com.dallevex.pitaya.mvp.common.recycler

import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView
import com.duowan.ark.ArkValue
import kotlin.ranges.IntRange

/**
 * The trim runs only when the list's top plus measured height, or left plus measured width,
 * exceeds the screen size; otherwise start..end comes back unchanged. Both ends are shrunk inward:
 * 5..12 with 5, 6 and 12 off screen gives 7..11. If no position passes, the result is
 * IntRange.EMPTY.
 */
internal fun checkRealVisible(
        recyclerView: RecyclerView,
        layoutManager: RecyclerView.LayoutManager,
        completelyVisible: Boolean,
        start: Int,
        end: Int
): IntRange {
    if (recyclerView.top + recyclerView.measuredHeight > ArkValue.gScreenHeight
            || recyclerView.left + recyclerView.measuredWidth > ArkValue.gScreenWidth) {
        // 有部分视图是需要判断一下的
        val rect = Rect()
        var tempFrom = start
        var tempTo = end

        while (tempFrom <= tempTo && !isVisible(layoutManager, rect, completelyVisible, tempFrom)) {
            tempFrom++
        }

        while (tempTo >= tempFrom && !isVisible(layoutManager, rect, completelyVisible, tempTo)) {
            tempTo--
        }

        return if (tempFrom <= tempTo) {
            IntRange(tempFrom, tempTo)
        } else {
            IntRange.EMPTY
        }
    } else {
        return IntRange(start, end)

    }
}

private fun isVisible(manager: RecyclerView.LayoutManager,
                      rect: Rect,                      onlyCompletelyVisible: Boolean,
                      it: Int): Boolean {
    // The rect is shared between calls and only updated when a view is found, so a missing view is
    // judged by the previous rect. Partial mode needs one horizontal and one vertical edge on
    // screen, while complete mode needs all four. A rect from top -20 to bottom 300 therefore
    // passes only the partial check.
    manager.findViewByPosition(it)?.getGlobalVisibleRect(rect)
    return if (!onlyCompletelyVisible) {
        (rect.left in 0..ArkValue.gScreenWidth
                || rect.right in 0..ArkValue.gScreenWidth) && (rect.top in 0..ArkValue.gScreenHeight
                || rect.bottom in 0..ArkValue.gScreenHeight)
    } else {
        rect.left in 0..ArkValue.gScreenWidth
                && rect.right in 0..ArkValue.gScreenWidth
                && rect.top in 0..ArkValue.gScreenHeight
                && rect.bottom in 0..ArkValue.gScreenHeight
    }
}
