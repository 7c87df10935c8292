/*
 * HuyaToast variant that differs only in its background drawable.
 */
package com.dallevex.kiwiui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.AttrRes
import com.dallevex.huyaui.widget.HuyaToast
import com.dallevex.kiwiui.R

class KiwiToast @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : HuyaToast(context, attrs, defStyleAttr) {

    init {
        // Set after the base constructor runs, so it replaces any background the base class
        // applied there.
        setBackgroundResource(R.drawable.kiwi_bg_tips)
    }
}
