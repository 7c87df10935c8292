package com.dallevex.kiwiui.tablayout

import android.content.Context
import android.util.AttributeSet

/**
 * Alias of KiwiTabLayout; defStyleRes is accepted but never passed on.
 */
class KiwiNavBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    // style resource id; not forwarded, the superclass uses its own default
    defStyleRes: Int = 2131886456
) : KiwiTabLayout(context, attrs, defStyleAttr)
