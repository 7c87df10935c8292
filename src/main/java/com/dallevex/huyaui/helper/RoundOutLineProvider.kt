package com.dallevex.huyaui.helper

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/**
 * 圆角轮廓: 配合 clipToOutline 把 View 裁成四角半径为 [radius] (px) 的圆角矩形.
 */
class RoundOutLineProvider(private val radius: Float) : ViewOutlineProvider() {

    override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(0, 0, view.width, view.height, radius)
    }
}
