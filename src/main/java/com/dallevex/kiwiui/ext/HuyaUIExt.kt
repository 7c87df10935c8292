/*
 * Extension helpers for the Huya widgets: placing a red dot at the top-end corner of an icon or
 * text view, deprecated button styling, and badge text sizing. The red dot helpers dispatch on the
 * target's parent, handling only ConstraintLayout and RelativeLayout. Both layouts use the same
 * offsets, so a dot lands in the same spot either way.
 */
package com.dallevex.kiwiui.ext

import com.dallevex.huyaui.ext.dpToPx
import android.util.TypedValue
import android.view.View
import android.widget.RelativeLayout
import android.widget.Space
import androidx.constraintlayout.widget.ConstraintLayout
import com.dallevex.huyaui.log.HuyaUILogger
import com.dallevex.huyaui.widget.HuyaBadge
import com.dallevex.huyaui.widget.HuyaButton
import com.dallevex.huyaui.widget.HuyaRedDot
import com.dallevex.kiwiui.R
import com.dallevex.kiwiui.widget.KiwiButtonColorStyle
import com.dallevex.kiwiui.widget.KiwiButtonSizeStyle

/**
 * Any other parent type only logs an error and adds nothing.
 */
fun HuyaRedDot.addForIcon(target: View) {
    when (val parent = target.parent) {
        is ConstraintLayout -> addRedDotInConstraintLayout(this, parent, target, true)
        is RelativeLayout -> addRedDotInRelativeLayout(this, parent, target, true)
        else -> HuyaUILogger.e("KIWIUI", "cannot add red dot")
    }
}

fun HuyaRedDot.addForText(target: View) {
    when (val parent = target.parent) {
        is ConstraintLayout -> addRedDotInConstraintLayout(this, parent, target, false)
        is RelativeLayout -> addRedDotInRelativeLayout(this, parent, target, false)
        else -> HuyaUILogger.e("KIWIUI", "cannot add red dot")
    }
}

/**
 * Anchors a zero-size Space to the target's top and end, shifted up by bottomMargin and left by
 * marginEnd. The dot then hangs from the Space's bottom-end corner, so its top-left sits at those
 * offsets from the target's top-end corner.
 */
fun addRedDotInConstraintLayout(
        redDot: HuyaRedDot,
        viewGroup: ConstraintLayout,
        target: View,
        isIcon: Boolean
) {
    if (target.id == View.NO_ID) return
    if (viewGroup.indexOfChild(redDot) != -1) return
    // Only one divider id may exist per parent, so a second red dot in the same ConstraintLayout
    // is skipped.
    if (viewGroup.findViewById<View>(R.id.red_dot_divider_view) != null) return

    val dividerView = Space(target.context).apply {
        id = R.id.red_dot_divider_view
    }

    val isPointShape = redDot.shape == HuyaRedDot.Shape.Point

    val spaceParams = ConstraintLayout.LayoutParams(0, 0).apply {
        bottomToTop = target.id
        endToEnd = target.id
        // Point dots sit on the target's top edge and icons lift the dot 4dp. Text lifts it by
        // half the dot height: for example, a 16px tall dot rises 8px, so its middle lies on the
        // top edge.
        bottomMargin =
                if (isPointShape) 0 else if (isIcon) 4.dpToPx.toInt() else redDot.layoutSize.height shr 1

        // A point dot on an icon moves back by half its width, centring it on the target's end
        // edge.
        marginEnd = if (isPointShape && isIcon) {
            redDot.layoutSize.width shr 1
        } else if (isIcon) {
            8.dpToPx.toInt()
        } else {
            4.dpToPx.toInt()
        }
    }
    viewGroup.addView(dividerView, spaceParams)

    val redDotParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
    ).apply {
        startToEnd = R.id.red_dot_divider_view
        topToBottom = R.id.red_dot_divider_view
    }
    viewGroup.addView(redDot, redDotParams)
}

fun addRedDotInRelativeLayout(
        redDot: HuyaRedDot,
        viewGroup: RelativeLayout,
        target: View,
        isIcon: Boolean
) {
    if (target.id == View.NO_ID) return
    if (viewGroup.indexOfChild(redDot) != -1) return
    val isPointShape = redDot.shape == HuyaRedDot.Shape.Point
    val redDotParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
    ).apply {
        addRule(RelativeLayout.ALIGN_TOP, target.id)
        addRule(RelativeLayout.END_OF, target.id)

        // Negative margins against ALIGN_TOP and END_OF reproduce the ConstraintLayout offsets
        // without an extra Space.
        topMargin = -(if (isPointShape) 0 else if (isIcon) 4.dpToPx.toInt() else redDot.layoutSize.height shr 1)
        marginStart = -if (isPointShape && isIcon) {
            redDot.layoutSize.width shr 1
        } else if (isIcon) {
            8.dpToPx.toInt()
        } else {
            4.dpToPx.toInt()
        }
    }
    viewGroup.addView(redDot, redDotParams)
}

@Deprecated("请直接调用setStyle")
fun HuyaButton.setColorStyle(colorStyle: KiwiButtonColorStyle) {
    this.setBackgroundResource(colorStyle.background())
    this.setTextColor(this.resources.getColor(colorStyle.textColor()))
}

@Deprecated("请直接调用setStyle")
fun HuyaButton.setSizeStyle(sizeStyle: KiwiButtonSizeStyle) {
    // The height changes only if the view already has layout params.
    layoutParams?.also {
        it.height = sizeStyle.layoutHeight().toInt()
    }
    minWidth = sizeStyle.minWidth().toInt()
    minimumWidth = sizeStyle.minWidth().toInt()
    val padding = sizeStyle.textPadding().toInt()
    setPadding(padding, 0, padding, 0)
    this.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeStyle.textSize())
    this.setTypeface(sizeStyle.textStyle())
}

fun HuyaBadge.setTextSizeDp(size: Int) {
    texView.setCustomSizeDp(size, true)
}
