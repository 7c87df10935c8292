/*
 * Mutable list of page items, backed by the given list, with main-thread helpers that swap items
 * by equality or expand a placeholder into loaded entries.
 */
package com.dallevex.pitaya.videopage.domain

import androidx.annotation.MainThread

class VideoPageContentList(private val impl: MutableList<Any> = mutableListOf()) : MutableList<Any> by impl {

    @MainThread
    fun replaceItem(oldItem: Any, newItem: Any) {
        val iterator = listIterator()
        while (iterator.hasNext()) {
            // Every equal element is replaced, not just the first.
            if (iterator.next() == oldItem) {
                iterator.set(newItem)
            }
        }
    }

    @MainThread
    fun replaceItemList(placeholder: VideoPagePlaceHolder, list: List<VideoPageContentInfo>) {
        var index = 0
        val iterator = iterator()
        var removeSuccess = false
        while (iterator.hasNext()) {
            val next = iterator.next()

            if (next == placeholder) {
                iterator.remove()
                removeSuccess = true
                break
            }

            index++
        }

        if (removeSuccess) {
            // The index counts the items before the placeholder, so [a, P, c] becomes [a, x, y,
            // c]; with no match, nothing changes.
            addAll(index, list)
        }
    }
}
