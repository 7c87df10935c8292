/*
 * Base model for one cell of the My tab grid. It holds a title, a remote icon address and an
 * optional local drawable, and each subtype handles its own click.
 */
package com.dallevex.pitaya.my.my.model

import android.view.View
import androidx.annotation.DrawableRes

/**
 * 这个应该说gridlayout的数据model
 */
sealed class MyGridEntry(val title: String?, @DrawableRes val icon: String?) {

    /**
     * 本地图标，非 0 时代替 [icon] 的图片地址
     */
    @DrawableRes
    var iconRes: Int = 0
        private set

    /**
     * This is the only way iconRes gets set. The primary constructor leaves it at 0, so the icon
     * address is used.
     */
    constructor(title: String?, @DrawableRes iconRes: Int, icon: String?) : this(title, icon) {
        this.iconRes = iconRes
    }

    /**
     * 每种item自己处理点击事件
     */
    abstract fun onClick(view: View)
}
