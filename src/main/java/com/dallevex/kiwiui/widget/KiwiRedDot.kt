/*
 * HuyaRedDot variant whose stroke is Kiwi base white, supplied both as a resource id and as an
 * already resolved color.
 */
package com.dallevex.kiwiui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.AttrRes
import androidx.core.content.res.ResourcesCompat
import com.dallevex.huyaui.widget.HuyaRedDot
import com.dallevex.kiwiui.R

class KiwiRedDot @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : HuyaRedDot(context, attrs, defStyleAttr) {

    override val strokeColorRes: Int = R.color.kiwi_base_white

    /**
     * Resolved once at construction against the context's theme, so a later theme change does not
     * update it.
     */
    override val strokeColor: Int = ResourcesCompat.getColor(context.resources, R.color.kiwi_base_white, context.theme)
}
