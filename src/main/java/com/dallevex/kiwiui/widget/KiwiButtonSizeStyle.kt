/*
 * Supplies four button sizes, each reading its height, minimum width, text size and padding from
 * the Button48, Button40, Button28 or Button20 dimension resources through the global resource
 * property. Nothing is cached: every call does a fresh getDimension on the current application
 * resources. Every size shares the bold default typeface.
 */
package com.dallevex.kiwiui.widget

import android.graphics.Typeface

import androidx.annotation.Px

import com.dallevex.kiwiui.R

/**
 * @description Button 内置大小样式尺寸
 */
@Deprecated("请直接调用setStyle")
enum class KiwiButtonSizeStyle {
    /**
     * LARGE reads the Button48 dimens, MEDIUM reads Button40, SMALL reads Button28 and MINI reads
     * Button20.
     */
    LARGE {
        override fun layoutHeight(): Float {
            // getDimension returns the value already scaled to pixels as a Float, so callers that
            // need an int must round or truncate it.
            return resource.getDimension(R.dimen.Button48Height)
        }

        override fun minWidth(): Float {
            return resource.getDimension(R.dimen.Button48MinWidth)
        }

        override fun textSize(): Float {
            return resource.getDimension(R.dimen.Button48TextSize)
        }

        override fun textPadding(): Float {
            return resource.getDimension(R.dimen.Button48Padding)
        }

    },
    MEDIUM {
        override fun layoutHeight(): Float {
            return resource.getDimension(R.dimen.Button40Height)
        }

        override fun minWidth(): Float {
            return resource.getDimension(R.dimen.Button40MinWidth)
        }

        override fun textSize(): Float {
            return resource.getDimension(R.dimen.Button40TextSize)
        }

        override fun textPadding(): Float {
            return resource.getDimension(R.dimen.Button40Padding)
        }

    },
    SMALL {
        override fun layoutHeight(): Float {
            return resource.getDimension(R.dimen.Button28Height)
        }

        override fun minWidth(): Float {
            return resource.getDimension(R.dimen.Button28MinWidth)
        }

        override fun textSize(): Float {
            return resource.getDimension(R.dimen.Button28TextSize)
        }

        override fun textPadding(): Float {
            return resource.getDimension(R.dimen.Button28Padding)
        }

    },
    MINI {
        override fun layoutHeight(): Float {
            return resource.getDimension(R.dimen.Button20Height)
        }

        override fun minWidth(): Float {
            return resource.getDimension(R.dimen.Button20MinWidth)
        }

        override fun textSize(): Float {
            return resource.getDimension(R.dimen.Button20TextSize)
        }

        override fun textPadding(): Float {
            return resource.getDimension(R.dimen.Button20Padding)
        }
    };

    @Px
    abstract fun layoutHeight(): Float

    @Px
    abstract fun minWidth(): Float

    @Px
    abstract fun textSize(): Float

    @Px
    abstract fun textPadding(): Float

    /**
     * This method is not abstract, so every size returns Typeface.DEFAULT_BOLD.
     */
    fun textStyle(): Typeface = Typeface.DEFAULT_BOLD
}
