package com.dallevex.kiwiui.widget

import android.content.Context
import android.util.AttributeSet

import com.dallevex.huyaui.widget.HuyaBadge

/**
 * KiwiUI Badge 组件
 */
class KiwiBadge @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    HuyaBadge(context, attrs, defStyleAttr)
