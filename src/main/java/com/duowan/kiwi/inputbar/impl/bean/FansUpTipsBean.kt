package com.duowan.kiwi.inputbar.impl.bean

import android.view.View

/**
 * @param iconResId 图标 id
 * @param content 展示内容
 * @param btnText 按钮文案
 * @param btnAction 按钮点击事件
 */
data class FansUpTipsBean constructor(
    val iconResId: Int,
    val content : String,
    val btnText: String,
    val btnAction: View.OnClickListener
)
