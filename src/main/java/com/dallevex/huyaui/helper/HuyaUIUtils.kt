/*
 * Top-level helpers for the UI library: debug crash hooks, moving a block of list items,
 * bounds-checked lookups, argument checks, styling a TextView from a style resource, detecting the
 * navigation bar and dimming dialogs. The four debug helpers all forward to the shared,
 * reassignable throwInstance, so replacing it changes what every one of them does.
 * parseTextViewStyle reads a style into a TypedArray, applies each attribute that is present, then
 * applies the collected padding and recycles the array.
 */
package com.dallevex.huyaui.helper

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Typeface
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.IntRange
import androidx.annotation.StyleRes
import androidx.core.widget.TextViewCompat

/**
 * The default implementation throws on every call; assign another IThrowIfDebug to soften the
 * helpers below.
 */
var throwInstance: IThrowIfDebug = object : IThrowIfDebug {
    override fun throwIfDebug(tr: Throwable) {
        throw tr
    }

    override fun crashIfDebug(tag: String, tr: Throwable) {
        throw tr
    }

    override fun crashIfDebug(msg: String) {
        throw RuntimeException(msg)
    }

    override fun crashIfDebug(tag: String, msg: String) {
        // Joins tag and message with '#', so tag "Pager" and message "bad index" give "Pager#bad
        // index".
        throw RuntimeException("$tag#$msg")
    }

}

inline fun crashIfDebug(msg: String) {
    throwInstance.crashIfDebug(msg)
}

inline fun throwIfDebug(tr: Throwable) {
    throwInstance.throwIfDebug(tr)
}

inline fun crashIfDebug(tag: String, tr: Throwable) {
    throwInstance.crashIfDebug(tag, tr)
}

inline fun crashIfDebug(tag: String, msg: String) {
    throwInstance.crashIfDebug(tag, msg)
}

/**
 * Moves itemCount items starting at fromPosition so that they start at toPosition, counted in the
 * list after the block is removed. For [a,b,c,d,e] with from 1, to 3 and count 2, b and c are
 * removed to give [a,d,e], then reinserted at 3 to give [a,d,e,b,c]. toPosition must not exceed
 * size minus itemCount, or addAll throws.
 */
inline fun <E> MutableList<E>.dataRangeMove(
    fromPosition: Int,
    toPosition: Int,
    itemCount: Int,
    callback: IListDataRangeMoveCallback<E>? = null
) {
    if (fromPosition == toPosition) return
    val subList = subList(fromPosition, fromPosition + itemCount)
    // The copy is required because subList is a live view that the next line empties.
    val tempList = ArrayList<E>(subList)
    // Clearing the view removes the range from this list itself.
    subList.clear()
    addAll(toPosition, tempList)
    // The callback receives the moved items together with the original indices.
    callback?.afterMove(tempList, fromPosition, toPosition, itemCount)
}

/**
 * Returns null for any index outside the list, including negative ones.
 */
fun <E> getOrNull(c: List<E>, idx: Int): E? {
    return c.getOrNull(idx)
}

fun <E> getOrNull(a: Array<E>, idx: Int): E? {
    return a.getOrNull(idx)
}

/**
 * require throws IllegalArgumentException when the expression is false.
 */
fun checkArgument(expression: Boolean) {
    require(expression)
}

/**
 * Returns the value unchanged, so the check can wrap an argument inline.
 */
@IntRange(from = 0)
public inline fun checkArgumentNonnegative(value: Int, errorMessage: String): Int {
    if (value < 0) {
        throw IllegalArgumentException(errorMessage)
    }
    return value
}

fun parseTextViewStyle(context: Context, textView: TextView, @StyleRes styleRes: Int) {
    val array = context.obtainStyledAttributes(styleRes, intArrayOf(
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
        R.attr.lineHeight)
    )

    var paddingLeft = 0
    var paddingTop = 0
    var paddingRight = 0
    var paddingBottom = 0
    var paddingStart = 0
    var paddingEnd = 0

    // getIndex yields only attributes the style defines, and each number below is a position in
    // the attribute array above, for example 0 is textSize, 10 is layout_width and 19 is
    // lineHeight.
    for (i in 0 until array.indexCount) {
        when (val attr = array.getIndex(i)) {
            // layout_width is applied only when the view already has layout params.
            10 -> {
                val layout = array.getLayoutDimension(attr, 0)
                textView.layoutParams?.apply {
                    width = layout
                }
            }
            11 -> {
                val layout = array.getLayoutDimension(attr, 0)
                textView.layoutParams?.apply {
                    height = layout
                }
            }
            15 -> {
                val layout = array.getLayoutDimension(attr, 0)
                textView.width = layout
            }
            14 -> {
                val layout = array.getLayoutDimension(attr, 0)
                textView.height = layout
            }
            // A missing or zero background resource clears the background.
            5 -> {
                val res = array.getResourceId(attr, 0)
                if (res != 0) {
                    textView.setBackgroundResource(res)
                } else
                    textView.background = null
            }
            4 -> textView.gravity = array.getInt(attr, Gravity.CENTER)
            12 -> textView.minWidth = array.getDimension(attr, 0f)
                .toInt()
            6 -> paddingLeft = array.getDimension(attr, 0f)
                .toInt()
            7 -> paddingTop = array.getDimension(attr, 0f)
                .toInt()
            8 -> paddingRight = array.getDimension(attr, 0f)
                .toInt()
            9 -> paddingBottom = array.getDimension(attr, 0f)
                .toInt()
            17 -> paddingStart = array.getDimension(attr, 0f)
                .toInt()
            18 -> paddingEnd = array.getDimension(attr, 0f)
                .toInt()
            // When singleLine is true, maxLines becomes 1. Otherwise an explicit maxLines from the
            // style is used, and isSingleLine is always turned off first.
            16 -> {
                val singleLine = array.getBoolean(attr, true)
                textView.isSingleLine = false
                if (singleLine) textView.maxLines = 1
                else if (array.hasValue(13)) textView.maxLines = array.getInteger(13, 1)
            }
            13 -> textView.maxLines = array.getInteger(attr, 1)
            // A color state list is preferred, and the fallback -0x1 is opaque white.
            2 -> {
                val colorList = array.getColorStateList(attr)
                if (colorList == null) {
                    val color = array.getColor(attr, -0x1)
                    textView.setTextColor(color)
                } else
                    textView.setTextColor(colorList)
            }
            0 -> {
                // getDimension has already converted to pixels, so the size is set in PX units.
                val textSize = array.getDimension(attr, 36f)
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            }
            1 -> textView.setTypeface(null, array.getInt(attr, Typeface.BOLD))
            19 -> {
                val lineHeight =
                    array.getDimensionPixelSize(attr, -1)
                if (lineHeight != -1) TextViewCompat.setLineHeight(
                    textView,
                    lineHeight
                )
            }
            3 -> {
                val ellipsize = array.getInt(attr, 0)
                when (ellipsize) {
                    0 -> textView.ellipsize = null
                    1 -> textView.ellipsize = TextUtils.TruncateAt.START
                    2 -> textView.ellipsize = TextUtils.TruncateAt.MIDDLE
                    3 -> textView.ellipsize = TextUtils.TruncateAt.END
                    4 -> textView.ellipsize = TextUtils.TruncateAt.MARQUEE
                }
            }
        }
    }

    // Padding is set only if some value is non-zero, so a style with all-zero padding leaves the
    // existing padding in place.
    if (paddingLeft != 0 || paddingTop != 0 || paddingRight != 0 || paddingBottom != 0) {
        textView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
    }

    // Relative padding keeps the top and bottom padding applied by the step above.
    if (paddingStart != 0 || paddingEnd != 0) {
        textView.setPaddingRelative(paddingStart, textView.paddingTop, paddingEnd, textView.paddingBottom)
    }

    // The TypedArray is recycled only after every attribute has been read.
    array.recycle()
}

@SuppressLint("InternalInsetResource")
fun getNavigationBarHeight(): Int {    //获取NavigationBar的高度
    // Looks up the system dimension by name and returns 0 when it is not found.
    val res = HuyaUIConstant.app.resources
    val resourceId = res.getIdentifier("navigation_bar_height", "dimen", "android")
    return if (resourceId > 0) res.getDimensionPixelSize(resourceId) else 0
}

/**
 * Returns true when context is null or does not resolve to an Activity. Otherwise it returns true
 * only if a direct child of the decor view has an id named navigationBarBackground.
 */
fun hasNavigationBar(context: Context?): Boolean {
    if (context == null) return true

    var context1 = context

    // Unwraps wrappers until an Activity or the base context is reached.
    while (context1 is ContextWrapper && context1 !is Activity) {
        context1 = context1.baseContext
    }

    if (context1 !is Activity) return true

    val decorView = context1.window.decorView

    val viewGroup = decorView as? ViewGroup

    viewGroup?.apply {
        val childCount = viewGroup.childCount
        for (i in 0 until childCount) {
            viewGroup.getChildAt(i).context.packageName
            val id = viewGroup.getChildAt(i)
                .id
            if (id != View.NO_ID) {
                // The id name is resolved through the caller's original context resources.
                if ("navigationBarBackground" == context.resources.getResourceEntryName(id)) {
                    return true
                }
            }
        }
    }

    return false
}

/**
 * Sets the dialog's dim amount to 0.3. A null dialog or window is ignored, and any exception from
 * the window update is swallowed.
 */
fun dialogDimAmount(dialog: Dialog?) {
    if (dialog == null) {
        return
    }
    val window = dialog.window
    if (window == null) {
        return
    }
    try {
        val attributes = window.attributes
        attributes.dimAmount = 0.3f
        window.attributes = attributes
    } catch (ex: Throwable) {
    }
}
