package com.dallevex.pitaya.my.my.model

import android.view.View
import androidx.annotation.DrawableRes

/**
 * 这个应该说gridlayout的数据model
 */
sealed class MyGridEntry(val title: String?, @DrawableRes val icon: String?) {
    /**
     * 每种item自己处理点击事件
     */
    abstract fun onClick(view: View)
}
