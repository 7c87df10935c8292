/*
 * HuyaViewPager subclass, left open for extension, that adds no members of its own.
 */
package com.dallevex.kiwiui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.AttrRes
import com.dallevex.huyaui.widget.HuyaViewPager

open class KiwiViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : HuyaViewPager(context, attrs){

}
