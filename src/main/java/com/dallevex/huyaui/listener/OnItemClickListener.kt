/*
 * Item click callback; item is nullable, so implementers must handle null.
 */
package com.dallevex.huyaui.listener

interface OnItemClickListener<T> {

    fun onItemClick(item: T?, position: Int)
}
