/*
 * Callback that dataRangeMove invokes with the moved items and the move's indices.
 */
package com.dallevex.huyaui.helper

fun interface IListDataRangeMoveCallback<E> {
    fun afterMove(
        list: List<E>,
        fromPosition: Int,
        toPosition: Int,
        itemCount: Int
    )
}
