/*
 * Single-method callback that passes an item's top position to onDrag.
 */
package com.duowan.kiwi.immersepage.api.view

interface OnItemDragListener {
    fun onDrag(itemTop: Int)

}
