/*
 * Final view class adding nothing to HuyaNormalIndicator; @JvmOverloads emits the (Context),
 * (Context, AttributeSet) and three-argument constructors, the second being the one XML inflation
 * calls.
 */
package com.dallevex.kiwiui.tablayout.indicator

import android.content.Context
import android.util.AttributeSet

import com.dallevex.huyaui.tablayout.indicator.HuyaNormalIndicator

class KiwiNormalIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HuyaNormalIndicator(context, attrs, defStyleAttr)
