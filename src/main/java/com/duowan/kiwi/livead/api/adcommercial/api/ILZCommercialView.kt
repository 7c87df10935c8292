/*
 * Declares popup control keyed by an identity string: placing a popup at x and y, reading its
 * origin and size for a given orientation, and showing, hiding or dismissing it.
 */
package com.duowan.kiwi.livead.api.adcommercial.api

import android.graphics.Point
import android.util.Size

interface ILZCommercialView {
    fun setPopWithId(
        identity: String,
        x: Int,
        y: Int,
        isLandscape: Boolean
    )

    fun originWithId(identity: String, isLandscape: Boolean): Point
    fun sizeWithId(identity: String, isLandscape: Boolean): Size
    fun showPopWithId(identity: String)
    fun hidePopWithId(identity: String)
    fun dismissPopWithId(identity: String, extraData: String?)
}
