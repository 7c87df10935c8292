/*
 * Pairs each built-in button look with a background drawable and a text colour resource, returned
 * through the two abstract methods that every constant overrides. The values are resource ids
 * only, so callers must resolve them against a Context.
 */
package com.dallevex.kiwiui.widget

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

import com.dallevex.kiwiui.R

/**
 * @description Button 内置颜色样式
 */
@Deprecated("请直接调用setStyle")
enum class KiwiButtonColorStyle {
    /**
     * Filled styles map FILLED_0N to the background kiwiui_selector_btn_style_filled0N and the
     * text colour kiwiui_selector_btn_text_style_N, with N from 1 to 4.
     */
    FILLED_01 {
        override fun background(): Int {
            return R.drawable.kiwiui_selector_btn_style_filled01
        }

        override fun textColor(): Int {
            return R.color.kiwiui_selector_btn_text_style_1
        }
    },
    FILLED_02 {
        override fun background(): Int {
            return R.drawable.kiwiui_selector_btn_style_filled02
        }

        override fun textColor(): Int {
            return R.color.kiwiui_selector_btn_text_style_2
        }
    },
    FILLED_03 {
        override fun background(): Int {
            return R.drawable.kiwiui_selector_btn_style_filled03
        }

        override fun textColor(): Int {
            return R.color.kiwiui_selector_btn_text_style_3
        }
    },
    FILLED_04 {
        override fun background(): Int {
            return R.drawable.kiwiui_selector_btn_style_filled04
        }

        override fun textColor(): Int {
            return R.color.kiwiui_selector_btn_text_style_4
        }
    },
    /**
     * Lined styles take text colours numbered four above their own number, so LINED_03 returns
     * kiwiui_btn_text_style_7, and those colour names carry no selector_ part.
     */
    LINED_01 {
        override fun background(): Int {
            return R.drawable.kiwiui_selector_btn_style_lined01
        }

        override fun textColor(): Int {
            return R.color.kiwiui_btn_text_style_5
        }
    },
    LINED_02 {
        override fun background(): Int {
            return R.drawable.kiwiui_selector_btn_style_lined02
        }

        override fun textColor(): Int {
            return R.color.kiwiui_btn_text_style_6
        }
    },
    LINED_03 {
        override fun background(): Int {
            return R.drawable.kiwiui_selector_btn_style_lined03
        }

        override fun textColor(): Int {
            return R.color.kiwiui_btn_text_style_7
        }
    },
    LINED_04 {
        override fun background(): Int {
            return R.drawable.kiwiui_selector_btn_style_lined04
        }

        override fun textColor(): Int {
            return R.color.kiwiui_btn_text_style_8
        }
    };

    @DrawableRes
    abstract fun background(): Int

    @ColorRes
    abstract fun textColor(): Int
}
