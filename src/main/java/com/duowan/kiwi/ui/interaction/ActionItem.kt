/*
 * One action entry: a fixed id plus an editable icon and label.
 */
package com.duowan.kiwi.ui.interaction

import androidx.annotation.DrawableRes

data class ActionItem(
    val id: Int,
    @DrawableRes var imageRes: Int,
    var name: String
)
