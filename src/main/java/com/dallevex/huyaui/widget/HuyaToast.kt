/*
 * A toast container view that inflates its layout into itself on construction, applies the toast
 * background, and exposes the status image, loading image and message text as child views.
 */
package com.dallevex.huyaui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.dallevex.huyaui.R
import com.draviria.xml.annotation.KXml

@KXml("layout_huyaui_toast")
open class HuyaToast @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    open val layoutId: Int = R.layout.layout_huyaui_toast

    init {
        inflate(context, layoutId, this)
        setBackgroundResource(R.drawable.huyaui_toast_bg)
    }

    /**
     * Each lookup runs once on first access and is then cached; it relies on the inflate in init
     * having added these ids, and NONE mode does no locking.
     */
    open val topImageView: HuyaImageView by lazy(LazyThreadSafetyMode.NONE) { findViewById<HuyaImageView>(R.id.huyaui_img_toast_status) }
    open val startImageView: HuyaImageView by lazy(LazyThreadSafetyMode.NONE) { findViewById<HuyaImageView>(R.id.huyaui_img_toast_loading) }
    open val messageView: HuyaText by lazy(LazyThreadSafetyMode.NONE) { findViewById<HuyaText>(R.id.huyaui_tv_toast_message) }
}
