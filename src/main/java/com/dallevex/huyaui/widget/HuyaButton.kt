/*
 * A text view button that can show a left and a right icon as relative compound drawables, shifted
 * so they sit beside the measured text rather than at the padded edges, and that can paint a
 * sweep-light effect over its normal drawing. Construction reads the icon and padding attributes,
 * installs the drawables, then checks the single-line and animation attributes. Whenever the size,
 * the text or an icon changes, updateIconPosition recomputes the horizontal offsets from the text
 * width and calls updateIcon, which sets the icons' bounds and reinstalls them. The sweep-light
 * helper is created lazily by the animation-type or color setters and is released when the view
 * leaves the window.
 */
package com.dallevex.huyaui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.annotation.Px
import androidx.annotation.StyleRes
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat
import androidx.core.widget.TextViewCompat
import com.dallevex.huyaui.R
import com.dallevex.huyaui.animation.HuyaAnimationHelper
import com.dallevex.huyaui.animation.IHuyaAnimation
import com.dallevex.huyaui.animation.ISweepLightView
import com.dallevex.huyaui.helper.DrawableHelper
import com.dallevex.huyaui.helper.HYUIMeasureHelper
import com.dallevex.huyaui.helper.parseTextViewStyle
import facebook.drawee.span.SimpleDraweeSpanTextView
import app.core.SweepLightHelper

@SuppressLint("AppCompatCustomView")
open class HuyaButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : SimpleDraweeSpanTextView(context, attrs, defStyleAttr), ISweepLightView {

    companion object {
        const val TAG = "HuyaButton"

        /**
         * Four density-independent pixels converted with the system density, e.g. 4 × 3.0 = 12 px
         * on a density-3 screen; used as the default gap between each icon and the text.
         */
        @JvmField
        val sDefaultIconPadding = Resources.getSystem().displayMetrics.density * 4
        const val sDefaultIconBoundsTop = 0
    }

    private lateinit var measureHelper: HYUIMeasureHelper

    private var iconDrawableLeft: Drawable? = null   //左侧图标

    private var iconDrawableRight: Drawable? = null  //右侧图标

    /**
     * Created on the first call to setHuyaAnimationType or setSweepLightColor; while it is null,
     * start, stop and draw do nothing for the sweep effect.
     */
    private var sweepLightHelper: SweepLightHelper? = null


    /**
     * Horizontal shift in pixels applied to the left icon's bounds; it stays 0 until
     * updateIconPosition runs with a text layout available.
     */
    private var iconDrawableLeftBoundsLeft: Float = 0f

    /**
     * Shift for the right icon, stored as a positive value and applied negated by updateIcon.
     */
    private var iconDrawableRightBoundsLeft: Float = 0f

    @Px
    private var iconDrawableLeftPadding: Float = sDefaultIconPadding

    /**
     * Takes the left padding's initial value, so both paddings start at 4dp unless the attributes
     * override them.
     */
    @Px
    private var iconDrawableRightPadding: Float = iconDrawableLeftPadding

    init {
        init(context, attrs, defStyleAttr)
    }

    /**
     * The helper is made only once, on the first call; later calls only change the animation type.
     */
    override fun setHuyaAnimationType(type: IHuyaAnimation.AnimationType) {
        if (sweepLightHelper == null) {
            sweepLightHelper = HuyaAnimationHelper.initSweepHelperIfNeed(this, type)
        }
        HuyaAnimationHelper.setHuyaAnimationType(this, type)
    }


    override fun startSweepLight() {
        sweepLightHelper?.start()
    }


    override fun stopSweepLight() {
        sweepLightHelper?.stop()
    }

    /**
     * Unlike setHuyaAnimationType, this builds the helper directly, so a color can be given before
     * any animation type is set.
     */
    override fun setSweepLightColor(color: IHuyaAnimation.SweepLightColor) {
        if (sweepLightHelper == null) {
            sweepLightHelper = SweepLightHelper(this)
        }
        sweepLightHelper?.setColor(color.color())
    }

    /**
     * Both setSingleLine overloads route through changeSingleLine instead of the superclass's
     * single-line mode.
     */
    override fun setSingleLine() {
        changeSingleLine(true)
    }


    override fun setSingleLine(isSingleLine: Boolean) {
        changeSingleLine(isSingleLine)
    }

    private fun init(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        measureHelper = HYUIMeasureHelper(context)
        val typedArray = context.obtainStyledAttributes(attrs, intArrayOf(
            R.attr.hyuiBtnIconLeft,
            R.attr.hyuiBtnIconLeftPadding,
            R.attr.hyuiBtnIconRight,
            R.attr.hyuiBtnIconRightPadding,
        ), defStyleAttr, 0)
        // The indices follow the attribute array above: 0 left icon, 1 left padding, 2 right icon,
        // 3 right padding.
        iconDrawableLeft = typedArray.getDrawable(0)
        iconDrawableRight = typedArray.getDrawable(2)
        iconDrawableLeftPadding = typedArray.getDimension(1, iconDrawableLeftPadding)
        iconDrawableRightPadding = typedArray.getDimension(3, iconDrawableRightPadding)
        typedArray.recycle()

        // A reset is forced when either icon exists, so the drawables are installed even though no
        // offsets are known yet.
        updateIcon(iconDrawableLeft != null || iconDrawableRight != null, iconDrawableLeft != null, iconDrawableRight != null)

        checkSingleLine(context, attrs)

        HuyaAnimationHelper.checkHuyaAnimationType(this, context, attrs)

    }

    @Suppress("SameParameterValue")
    private fun updateIcon(needsIconReset: Boolean, updateLeftIcon: Boolean = false, updateRightIcon: Boolean = false) {
        if (updateLeftIcon) {
            iconDrawableLeft?.let { drawable ->
                iconDrawableLeft = DrawableCompat.wrap(drawable).mutate()
                val width = drawable.intrinsicWidth
                val height = drawable.intrinsicHeight
                // With an offset of 32 and a 20 × 20 icon, the bounds become (32, 0, 52, 20).
                drawable.setBounds(iconDrawableLeftBoundsLeft.toInt(), sDefaultIconBoundsTop, iconDrawableLeftBoundsLeft.toInt() + width, height + sDefaultIconBoundsTop)
            }
        }
        if (updateRightIcon) {
            iconDrawableRight?.let { drawable ->
                iconDrawableRight = DrawableCompat.wrap(drawable).mutate()
                val width = drawable.intrinsicWidth
                val height = drawable.intrinsicHeight
                drawable.setBounds(-iconDrawableRightBoundsLeft.toInt(), sDefaultIconBoundsTop, -iconDrawableRightBoundsLeft.toInt() + width, height + sDefaultIconBoundsTop)
            }
        }
        if (needsIconReset) {
            TextViewCompat.setCompoundDrawablesRelative(
                this,
                iconDrawableLeft,
                null,
                iconDrawableRight,
                null
            )
        } else {
            // Without a forced reset, the drawables are reinstalled only if the view's current
            // start or end drawable differs by reference from the fields.
            val rDrawable = TextViewCompat.getCompoundDrawablesRelative(this)
            if (rDrawable[0] != iconDrawableLeft || rDrawable[2] != iconDrawableRight) {
                TextViewCompat.setCompoundDrawablesRelative(
                    this,
                    iconDrawableLeft,
                    null,
                    iconDrawableRight,
                    null
                )
            }
        }
    }

    private fun changeSingleLine(isSingleLine: Boolean) {
        // A single-line request is turned into maxLines = 1, with the superclass's single-line
        // mode switched off first.
        super.setSingleLine(false)
        if (isSingleLine) {
            this.maxLines = 1
        }
    }

    @SuppressLint("CustomViewStyleable")
    private fun checkSingleLine(context: Context, attrs: AttributeSet?) {
        val array = context.obtainStyledAttributes(
            attrs, intArrayOf(
                android.R.attr.textSize,
                android.R.attr.textStyle,
                android.R.attr.textColor,
                android.R.attr.ellipsize,
                android.R.attr.gravity,
                android.R.attr.background,
                android.R.attr.paddingLeft,
                android.R.attr.paddingTop,
                android.R.attr.paddingRight,
                android.R.attr.paddingBottom,
                android.R.attr.layout_width,
                android.R.attr.layout_height,
                android.R.attr.minWidth,
                android.R.attr.maxLines,
                android.R.attr.height,
                android.R.attr.width,
                android.R.attr.singleLine,
                android.R.attr.paddingStart,
                android.R.attr.paddingEnd,
                R.attr.hyuiAnimationType
            )
        )
        // Of the attributes obtained, only index 16, android:singleLine, is read; hasValue keeps
        // an absent attribute from taking effect through the true default.
        if (array.hasValue(16) && array.getBoolean(16, true)) {
            changeSingleLine(true)
        }
        array.recycle()
    }

    fun setBackgroundShapeDrawable(
        @Px cornerRadius: Int,
        @ColorInt solidColor: Int,
        @Px strokeWidth: Int = 0,
        @ColorInt strokeColor: Int = 0
    ) {
        this.background = DrawableHelper.createShapeDrawable(cornerRadius.toFloat(), solidColor, strokeWidth, strokeColor)
    }

    fun setBackgroundShapeDrawable(
        @Px cornerRadius: Int,
        @ColorInt colors: IntArray,
        orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.TOP_BOTTOM,
        @Px strokeWidth: Int = 0,
        @ColorInt strokeColor: Int = 0
    ) {
        this.background = DrawableHelper.createShapeDrawable(cornerRadius.toFloat(), colors, orientation, strokeWidth, strokeColor)
    }

    fun setStyle(@StyleRes style: Int) {
        parseTextViewStyle(context, this, style)
    }

    override fun draw(canvas: Canvas?) {
        // The sweep light is painted after the normal drawing, so it appears on top of the
        // background, the text and the icons.
        super.draw(canvas)
        sweepLightHelper?.draw(canvas)
    }

    override fun callSuperDraw(canvas: Canvas) {
        // Draws the view without the sweep-light overlay that draw adds.
        super.draw(canvas)
    }

    override fun onDetachedFromWindow() {
        // The helper is released and the animation type is reset to NONE before the superclass
        // handles the detach.
        sweepLightHelper?.release()
        HuyaAnimationHelper.setHuyaAnimationType(this, IHuyaAnimation.AnimationType.NONE)
        super.onDetachedFromWindow()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateIconPosition(w, h)
    }

    private fun updateIconPosition(w: Int, h: Int) {
        // getTextWidth reads layout.ellipsizedWidth, so nothing is computed before the text has a
        // layout.
        layout ?: return
        val iconWidthLeft = iconDrawableLeft?.intrinsicWidth ?: 0
        val iconWidthRight = iconDrawableRight?.intrinsicWidth ?: 0
        val iconPaddingLeft = if (iconDrawableLeft == null) 0f else iconDrawableLeftPadding
        // For w = 200, a text width of 80, start and end padding of 10 each, a 20 px left icon and
        // 12 px icon padding, the offset is (200 − 80 − 10 − 10 − 20) / 2 − 12 = 28.
        val newLeftRight = if (iconDrawableLeft == null) 0f else (w - getTextWidth() - ViewCompat.getPaddingEnd(this) - ViewCompat.getPaddingStart(this) - iconWidthLeft) / 2f - iconPaddingLeft
        // The right icon's offset is computed from both icon widths and the right icon padding. It
        // is negated in updateIcon, so a positive value pulls the right icon toward the text.
        val newRightLeft = if (iconDrawableRight == null) 0f else (w - getTextWidth() - ViewCompat.getPaddingEnd(this) - ViewCompat.getPaddingStart(this) - iconWidthLeft - iconWidthRight) / 2f - iconDrawableRightPadding
        // Icons are rebounded only when an offset actually changes, so repeated size or text
        // events with the same result reinstall nothing.
        if (newLeftRight != iconDrawableLeftBoundsLeft) {
            iconDrawableLeftBoundsLeft = newLeftRight
            updateIcon(false, true, false)
        }
        if (newRightLeft != iconDrawableRightBoundsLeft) {
            iconDrawableRightBoundsLeft = newRightLeft
            updateIcon(false, false, true)
        }
    }

    private fun getTextWidth(): Int {
        val textWidth: Int
        val text = this.text.toString()
        // The transformation method is applied first, so the measured string matches what is
        // displayed when it rewrites the characters.
        val content = if (transformationMethod != null) transformationMethod.getTransformation(text, this).toString() else text
        textWidth = paint.measureText(content).toInt()
        // Capped at the layout's ellipsized width, so text longer than the available space counts
        // only as the width it can occupy.
        return textWidth.coerceAtMost(layout.ellipsizedWidth)
    }

    @Suppress("unused")
    private fun getTextHeight(): Int {
        val textHeight: Int
        val text = this.text.toString()
        val content = if (transformationMethod != null) transformationMethod.getTransformation(text, this).toString() else text
        val rect = Rect()
        paint.getTextBounds(content, 0, content.length, rect)
        textHeight = rect.height()
        return textHeight.coerceAtMost(layout.height)
    }

    override fun onTextChanged(text: CharSequence, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        // The text width feeds the icon offsets, so each text change repositions the icons using
        // the last measured size.
        updateIconPosition(this.measuredWidth, this.measuredHeight)
    }

    /**
     * Set the left icon.
     */
    fun setLeftIcon(drawable: Drawable?) {
        // The comparison is by reference, so setting the same drawable object again does nothing.
        if (drawable != iconDrawableLeft) {
            iconDrawableLeft = drawable
            updateIcon(false, true, false)
            updateIconPosition(this.measuredWidth, this.measuredHeight)
        }
    }

    /**
     * Set the right icon.
     */
    fun setRightIcon(drawable: Drawable?) {
        if (drawable != iconDrawableRight) {
            iconDrawableRight = drawable
            updateIcon(false, false, true)
            updateIconPosition(this.measuredWidth, this.measuredHeight)
        }
    }

}
