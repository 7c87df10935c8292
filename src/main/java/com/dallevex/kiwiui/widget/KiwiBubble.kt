package com.dallevex.kiwiui.widget

import android.content.Context
import android.util.AttributeSet

import com.dallevex.huyaui.widget.HuyaBubble

/**
 * KiwiUI Bubble 组件
 */
class KiwiBubble @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    HuyaBubble(context, attrs, defStyleAttr)
