package com.dallevex.kiwiui.widget

import android.content.Context
import android.util.AttributeSet

import com.dallevex.huyaui.widget.HuyaAvatar

/**
 * KiwiUI Avatar 组件
 */
class KiwiAvatar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    HuyaAvatar(context, attrs, defStyleAttr)
