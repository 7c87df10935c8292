/*
 * HuyaListCard variant that changes only the "more" icon, swapping in a Kiwi arrow drawable.
 */
package com.dallevex.kiwiui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.AttrRes
import com.dallevex.huyaui.widget.HuyaListCard
import com.dallevex.kiwiui.R

open class KiwiListCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : HuyaListCard(context, attrs, defStyleAttr) {

    init {
        // This is assigned after the base constructor finishes, so it overrides any icon the base
        // class set there.
        moreIconRes = R.drawable.kiwi_icon_arrow_24
    }
}
