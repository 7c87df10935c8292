/*
 * Holds the positive and negative button views of an alert dialog and applies text, style, color
 * and background to them. configButton stores both views and then pushes the HuyaDialog's style
 * and color values through the setters. Until it runs, both fields are null and every button
 * setter does nothing. The close-button helpers read icon, tint and background values from the
 * same HuyaDialog, and the inside variant can reuse the outside look.
 */
package com.dallevex.huyaui.dialog.component

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import com.dallevex.huyaui.dialog.HuyaDialog
import com.dallevex.huyaui.helper.DrawableHelper
import com.dallevex.huyaui.helper.parseTextViewStyle
import com.dallevex.huyaui.widget.HuyaButton

abstract class AbsAlertDialogComponent(@JvmField val context: Context?) : IAlertDialogComponent {
    @JvmField
    var positiveBtn: TextView? = null
    @JvmField
    var negativeBtn: TextView? = null
    /**
     * A HuyaButton formats the text with args through setRichText, while a plain TextView takes
     * the text as is and ignores args.
     */
    override fun setPositiveBtnText(text: CharSequence, vararg args: Any) {
        positiveBtn?.run {
            if (this is HuyaButton) {
                setRichText(text, *args)
            } else {
                this.text = text
            }
        }
    }

    override fun setNegativeBtnText(text: CharSequence, vararg args: Any) {
        negativeBtn?.run {
            if (this is HuyaButton) {
                setRichText(text, *args)
            } else {
                this.text = text
            }
        }
    }

    /**
     * A style of 0 skips style parsing, but the width is still set to 0, so the button must
     * already have layout params.
     */
    override fun setPositiveBtnStyle(btnStyle: Int) {
        positiveBtn?.run {
            if (btnStyle != 0) {
                context?.let { parseTextViewStyle(it, this, btnStyle) }
            }
            layoutParams = (layoutParams as ViewGroup.LayoutParams).also { it.width = 0 }
        }
    }

    override fun setNegativeBtnStyle(btnStyle: Int) {
        negativeBtn?.run {
            if (btnStyle != 0) {
                context?.let { parseTextViewStyle(it, this, btnStyle) }
            }
            layoutParams = (layoutParams as ViewGroup.LayoutParams).also { it.width = 0 }
        }
    }

    /**
     * A color of 0 counts as unset and keeps the current text color.
     */
    override fun setPositiveBtnTextColor(@ColorInt btnColor: Int) {
        positiveBtn?.run {
            if (btnColor != 0) {
                setTextColor(btnColor)
            }
        }
    }

    override fun setNegativeBtnTextColor(@ColorInt btnColor: Int) {
        negativeBtn?.run {
            if (btnColor != 0) {
                setTextColor(btnColor)
            }
        }
    }

    override fun setPositiveBtnBackground(background: Drawable) {
        positiveBtn?.background = background
    }

    override fun setNegativeBtnBackground(background: Drawable) {
        negativeBtn?.background = background
    }


    /**
     * The fields are assigned before the setters run, since each setter acts only on the stored
     * views.
     */
    fun configButton(positiveBtn: TextView, negativeBtn: TextView, builder: HuyaDialog) {
        this.positiveBtn = positiveBtn
        this.negativeBtn = negativeBtn
        setPositiveBtnStyle(builder.positiveBtnStyleRes)
        setPositiveBtnTextColor(builder.positiveBtnTextColor)
        setNegativeBtnStyle(builder.negativeBtnStyleRes)
        setNegativeBtnTextColor(builder.negativeBtnTextColor)
    }


    fun configInsideCloseBtn(builder: HuyaDialog, imageView: ImageView, useOutsideStyle: Boolean) {
        if (useOutsideStyle) {
            configOutsideCloseBtn(builder, imageView)
            // This is 4 dp in pixels, e.g. density 2.75 gives 11.
            val padding = (4 * Resources.getSystem().displayMetrics.density).toInt()
            imageView.setPadding(padding, padding, padding, padding)
        } else {
            // A closeRes of 0 keeps the view's current image, and tinting happens only with a
            // non-zero tint color.
            if (builder.closeRes != 0) {
                if (builder.closeResTintColor != 0) {
                    imageView.setImageDrawable(DrawableHelper.tint(builder.closeRes, builder.closeResTintColor))
                } else {
                    imageView.setImageResource(builder.closeRes)
                }
            }
            // Padding is only applied when the dialog has no custom area
            val padding = if (builder.customArea == HuyaDialog.CustomAreaStyle.NONE) (4 * Resources.getSystem().displayMetrics.density).toInt() else 0
            imageView.setPadding(padding, padding, padding, padding)
        }
    }


    fun configOutsideCloseBtn(builder: HuyaDialog, imageView: ImageView) {
        if (builder.outSideCloseRes != 0) {
            imageView.setImageResource(builder.outSideCloseRes)
        }
        if (builder.outSideCloseBgColor != 0) {
            // The first argument is 24 dp converted to pixels with the system density.
            imageView.background = DrawableHelper.createShapeDrawable(24 * Resources.getSystem().displayMetrics.density,
                    builder.outSideCloseBgColor)
        }
    }

    /**
     * Returns null if no button was configured or if it is a plain TextView.
     */
    internal fun getPositiveHuyaButton(): HuyaButton? {
        return positiveBtn as? HuyaButton
    }

    internal fun getNegativeHuyaButton(): HuyaButton? {
        return negativeBtn as? HuyaButton
    }
}
