package com.dallevex.kiwiui.widget

import android.content.Context
import android.util.AttributeSet

import com.dallevex.huyaui.widget.HuyaImageView

/**
 * KiwiUI ImageView 组件
 */
class KiwiImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                              defStyleAttr: Int = 0) : HuyaImageView(context, attrs, defStyleAttr)
