/*
 * Builds a custom HuyaToast view from text, a top image and a start icon, then shows it either as
 * a system Toast or as a PopupWindow. Fluent with* setters only store values in public fields;
 * show and showPopWindow then run createView, fillView and one positioning step in that order.
 * Placement precedence is: an explicit location wins, else no anchor puts it near the bottom, else
 * it is centered on the anchor. The chosen gravity and offsets live in private fields that each
 * show call overwrites, and createView and fillView are open for subclasses.
 */
package com.dallevex.huyaui.helper

import android.content.Context
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.Size
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.Toast

import androidx.annotation.DrawableRes

import com.dallevex.huyaui.widget.HuyaToast

import com.facebook.drawee.span.DraweeSpanStringBuilder

import kotlin.jvm.JvmOverloads
import kotlin.math.max
import kotlin.math.min

open class HuyaToastBuilder {


    companion object {

        // 无anchor时，距屏幕底部的偏移占屏幕高度的比例
        const val FACTOR = 0.4

        /**
         * Looks up the platform "status_bar_height" dimen by name; returns 0 when the identifier
         * does not resolve.
         */
        fun getStatusBarHeight(context: Context): Int {
            var result = 0
            val resourceId: Int = context.getApplicationContext().getResources()
                .getIdentifier("status_bar_height", "dimen", "android")
            if (resourceId > 0) {
                result =
                    context.getApplicationContext().getResources().getDimensionPixelSize(resourceId)
            }
            return result
        }

    }


    /**
     * Used only when location is null; the toast is then centered over this view.
     */
    var anchor: View? = null
    var location: HuyaToastLocation? = null
    var duration: Int = Toast.LENGTH_SHORT
    var text: CharSequence? = null
    /**
     * For the top image fillView tries drawable, then drawableRes, then drawableUrl; 0, null or an
     * empty URL count as unset.
     */
    var drawableRes: Int = 0
    var drawable: Drawable? = null
    var drawableUrl: String? = null
    var iconRes: Int = 0
    var icon: Drawable? = null
    var iconUrl: String? = null
    var iconSize: Size? = null
    var drawableSize: Size? = null
    /**
     * Only withRichText sets these; withText leaves any earlier builders in place.
     */
    var draweeSpanBuilders: Array<out DraweeSpanStringBuilder> = emptyArray()
    /**
     * True allows up to 3 wrapped lines; false shows one line ending in an ellipsis.
     */
    var multiLine: Boolean = true

    /**
     * Recomputed by every show call; nothing reads them before positioning runs.
     */
    private var gravity = Gravity.CENTER
    private var offsetX = 0
    private var offsetY = 0

    open fun createView(context: Context): HuyaToast {
        return HuyaToast(context)
    }

    /**
     * Setting one image source never clears another, so a Drawable wins over a resource or URL
     * even if those were set later.
     */
    open fun fillView(view: HuyaToast) {
        view.messageView.setTextWithDrawee(text, *draweeSpanBuilders)
        view.messageView.visibility = View.VISIBLE
        if (drawable != null) {
            view.topImageView.setImageDrawable(drawable)
            view.topImageView.visibility = View.VISIBLE
        } else if (drawableRes != 0) {
            view.topImageView.setImageResource(drawableRes)
            view.topImageView.visibility = View.VISIBLE
        } else if (!drawableUrl.isNullOrEmpty()) {
            view.topImageView.setImageURI(drawableUrl)
            view.topImageView.visibility = View.VISIBLE
        } else {
            view.topImageView.visibility = View.GONE
        }
        // Without a size the image keeps the dimensions from the HuyaToast layout.
        drawableSize?.let { size ->
            view.topImageView.layoutParams = (view.topImageView.layoutParams as ViewGroup.LayoutParams).let {
                it.width = size.width
                it.height = size.height
                it
            }
        }
        if (icon != null) {
            view.startImageView.setImageDrawable(icon)
            view.startImageView.visibility = View.VISIBLE
        } else if (iconRes != 0) {
            view.startImageView.setImageResource(iconRes)
            view.startImageView.visibility = View.VISIBLE
        } else if (!iconUrl.isNullOrEmpty()) {
            view.startImageView.setImageURI(iconUrl)
            view.startImageView.visibility = View.VISIBLE
        } else {
            view.startImageView.visibility = View.GONE
        }
        iconSize?.let { size ->
            view.startImageView.layoutParams = (view.startImageView.layoutParams as ViewGroup.LayoutParams).let {
                it.width = size.width
                it.height = size.height
                it
            }
        }
        if (multiLine) {
            view.messageView.setSingleLine(false)
            view.messageView.setMaxLines(3)
        } else {
            view.messageView.setEllipsize(TextUtils.TruncateAt.END)// 超出部分的文字用...表示
            view.messageView.setMaxLines(1)// 最大显示为1行
        }
    }

    /**
     * 无anchor 显示在下面
     */
    fun locateNoAnchor(context: Context) {
        gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        offsetX = 0
        val outMetrics = DisplayMetrics()
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay.getMetrics(outMetrics)
        // Taking min/max gives the short and long screen sides whatever the reported metrics
        // orientation; portrait 1080x1920 gives offsetY = 1920*0.4 = 768 from the bottom,
        // landscape gives 1080*0.4 = 432.
        val min = min(outMetrics.widthPixels, outMetrics.heightPixels)
        val max = max(outMetrics.widthPixels, outMetrics.heightPixels)
        if (context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            offsetY = (max * FACTOR).toInt()
        } else {
            offsetY = (min * FACTOR).toInt()
        }
    }

    /**
     * anchor 显示在上面
     */
    fun locateWithAnchor(context: Context, anchor: View, target: HuyaToast) {
        // Example: anchor at screen (100, 500), 300x100, status bar 60, popup measured 200x80
        // gives offsetX = 100 + 50 = 150 and offsetY = 500 - 60 + 10 = 450.
        val locOnAnchor = IntArray(2)
        anchor.getLocationOnScreen(locOnAnchor)
        val locationX = locOnAnchor[0]
        val locationY = locOnAnchor[1]
        val sh = getStatusBarHeight(context)
        val w = anchor.width // 传承 anchor宽度
        val h = anchor.height // 传承 anchor高度
        // The view is not laid out yet, so its size comes only from this unconstrained measure; an
        // empty or unmeasured view would give 0 and shift the result.
        val measureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        target.measure(measureSpec, measureSpec)// 提前测量view
        val popupWidth = target.measuredWidth // 实际上popup的宽度
        val popupHeight = target.measuredHeight // 实际上popup的高度
        gravity = Gravity.START or Gravity.TOP
        offsetX = locationX + (w - popupWidth) / 2// 居中显示
        offsetY = locationY - sh + (h - popupHeight) / 2// 居中显示，同时扣除相对于窗口的划出部分
    }

    fun withText(charSequence: CharSequence): HuyaToastBuilder {
        this.text = charSequence
        return this
    }

    fun withRichText(
        text: CharSequence,
        vararg drawees: DraweeSpanStringBuilder
    ): HuyaToastBuilder {
        this.text = text
        this.draweeSpanBuilders = drawees
        return this
    }

    /**
     * The default keeps the size already set; JvmOverloads adds a one-argument version for Java
     * callers.
     */
    @JvmOverloads
    fun withDrawable(@DrawableRes res: Int, size: Size? = drawableSize): HuyaToastBuilder {
        this.drawableRes = res
        this.drawableSize = size
        return this
    }

    @JvmOverloads
    fun withDrawable(drawable: Drawable?, size: Size? = drawableSize): HuyaToastBuilder {
        this.drawable = drawable
        this.drawableSize = size
        return this
    }

    @JvmOverloads
    fun withDrawable(url: String?, size: Size? = drawableSize): HuyaToastBuilder {
        this.drawableUrl = url
        this.drawableSize = size
        return this
    }

    /**
     * Same pattern as withDrawable, but for the start icon and iconSize.
     */
    @JvmOverloads
    fun withIcon(drawable: Drawable?, size: Size? = iconSize): HuyaToastBuilder {
        this.icon = drawable
        this.iconSize = size
        return this
    }

    @JvmOverloads
    fun withIcon(@DrawableRes res: Int, size: Size? = iconSize): HuyaToastBuilder {
        this.iconRes = res
        this.iconSize = size
        return this
    }

    @JvmOverloads
    fun withIcon(url: String?, size: Size? = iconSize): HuyaToastBuilder {
        this.iconUrl = url
        this.iconSize = size
        return this
    }

    fun withDuration(duration: Int): HuyaToastBuilder {
        this.duration = duration
        return this
    }

    fun withAnchor(anchor: View?): HuyaToastBuilder {
        this.anchor = anchor
        return this
    }

    fun showLocation(location: HuyaToastLocation?): HuyaToastBuilder {
        this.location = location
        return this
    }

    fun multiLine(multiLine: Boolean): HuyaToastBuilder {
        this.multiLine = multiLine
        return this
    }

    /**
     * fillView must run before locateWithAnchor, because that step measures the filled view to
     * center it.
     */
    open fun show(context: Context): Toast {
        val target = this.createView(context)
        this.fillView(target)
        val anchor = this.anchor
        val location = this.location
        if (location != null) {
            gravity = location.gravity
            offsetX = location.offsetX
            offsetY = location.offsetY
        } else if (anchor == null) {
            this.locateNoAnchor(context)
        } else {
            this.locateWithAnchor(context, anchor, target)
        }
        // Builds a Toast around the custom view rather than a text toast, so gravity and offsets
        // come from the fields computed above.
        val toast = Toast(context)
        toast.view = target
        toast.duration = duration
        toast.setGravity(gravity, offsetX, offsetY)
        toast.show()
        return toast
    }

    /**
     * target is only the parent view passed to showAtLocation; placement uses the same precedence
     * as show.
     */
    open fun showPopWindow(context: Context, target: View): PopupWindow {
        val toast = this.createView(context)
        this.fillView(toast)
        val anchor = this.anchor
        val location = this.location
        if (location != null) {
            gravity = location.gravity
            offsetX = location.offsetX
            offsetY = location.offsetY
        } else if (anchor == null) {
            this.locateNoAnchor(context)
        } else {
            // After the status bar height is added back, offsetY equals the anchor's screen y plus
            // (h - popupHeight)/2.
            this.locateWithAnchor(context, anchor, toast)
            // 补回状态栏高度
            offsetY += getStatusBarHeight(context)
        }
        val popupWindow = PopupWindow(toast, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        popupWindow.isOutsideTouchable = false
        popupWindow.isTouchable = true
        // Focusable lets the popup take key events, while outside touches are not dispatched to
        // it.
        popupWindow.isFocusable = true
        popupWindow.showAtLocation(target, gravity, offsetX, offsetY)
        return popupWindow
    }
}
