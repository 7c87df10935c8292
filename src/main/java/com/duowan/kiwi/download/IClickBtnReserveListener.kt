/*
 * Callback that lets a reservation caller redraw its views for the reserved or unreserved state.
 */
package com.duowan.kiwi.download

interface IClickBtnReserveListener {
    fun refreshViews(isReserve: Boolean)
}
