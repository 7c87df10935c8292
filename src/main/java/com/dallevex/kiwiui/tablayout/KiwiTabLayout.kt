package com.dallevex.kiwiui.tablayout

import android.content.Context
import android.util.AttributeSet

import com.dallevex.huyaui.tablayout.HuyaTabLayout

/**
 * Thin wrapper over HuyaTabLayout; defStyleRes is ignored, only defStyleAttr reaches the
 * superclass.
 */
open class KiwiTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    // style resource id; not forwarded, the superclass uses its own default
    defStyleRes: Int = 2131886456
) : HuyaTabLayout(context, attrs, defStyleAttr)
