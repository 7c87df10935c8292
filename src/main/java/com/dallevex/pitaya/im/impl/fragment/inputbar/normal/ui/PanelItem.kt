/*
 * Holds one more-panel entry: icon, title, a red-dot check read on demand, and a click handler
 * given the view and its position.
 */
package com.dallevex.pitaya.im.impl.fragment.inputbar.normal.ui

import android.view.View
import androidx.annotation.DrawableRes

data class PanelItem(
        @DrawableRes
        val icon: Int,
        val title: String?,
        val isShowRetDot: (() -> Boolean) = { false },
        val onClick: (View, Int) -> Unit
)
