/*
 * Bubble guide tips view: a HuyaTipsView with a factory that inflates the Kiwi tips layout and can
 * optionally apply a style.
 */
package com.dallevex.kiwiui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import com.dallevex.huyaui.widget.HuyaTipsView
import com.dallevex.kiwiui.R

/**
 * 气泡引导TipsView
 */
class KiwiTipsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : HuyaTipsView(context, attrs, defStyleAttr) {

    companion object{
        @JvmStatic
        fun buildView(context: Context, @StyleRes styleRes: Int = 0, parent: ViewGroup? = null): KiwiTipsView{
            return (LayoutInflater.from(context).inflate(R.layout.kiwi_layout_tips, parent, false) as KiwiTipsView).apply {
                if (styleRes != 0){
                    setStyle(styleRes)
                }
            }
        }
    }
}
