/*
 * Builds, places and shows up to eight image decorations around an avatar, creating each one only
 * when it is first needed. The outer layout is inflated from decorationsVb on first use. Each
 * position's image view is then inflated from its own stub inside that layout, cached in a
 * matching field and given a default pixel size converted from dp. parseDecorations reads a
 * resource, size and offset for each position from a styled attribute array and passes them to
 * addDeco. addDeco fetches or creates the view, sets its image, rewrites its FrameLayout size and
 * margins through wrapLayoutParam, and makes it visible.
 */
package com.dallevex.huyaui.widget

import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.Point
import android.util.DisplayMetrics
import android.util.Size
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import com.dallevex.huyaui.databinding.LayoutHuyauiAvatarDecorationsBinding
import com.dallevex.huyaui.widget.HuyaAvatar.DecorationPosition

/**
 * container is read only for isInEditMode. decorationsVb must still be attached to its parent when
 * a decoration is first requested, because a ViewStub can inflate only once.
 */
class HuyaAvatarDecorationsHelper(
    @JvmField val container: ViewGroup,
    @JvmField val decorationsVb: ViewStub
) {
    /**
     * These are pixel sizes cached by the matching dpNN() helpers. A value of 0 means not computed
     * yet, so a non-zero value assigned from outside is returned as is.
     */
    @JvmField
    var dp60 = 0
    @JvmField
    var dp50 = 0
    @JvmField
    var dp40 = 0
    @JvmField
    var dp30 = 0
    @JvmField
    var dp15 = 0
    @JvmField
    var dp10 = 0
    /**
     * Binding of the inflated decorations layout. It stays null until decorationsContainer() first
     * inflates decorationsVb.
     */
    @JvmField
    var decorationsBinding: LayoutHuyauiAvatarDecorationsBinding? = null

    /**
     * There is one cached view per position, and each stays null until getDecoView first inflates
     * that position's stub. Later calls return the same instance.
     */
    @JvmField
    var ivTopDecoration: HuyaImageView? = null
    @JvmField
    var ivBottomDecoration: HuyaImageView? = null
    @JvmField
    var ivLeftDecoration: HuyaImageView? = null
    @JvmField
    var ivRightDecoration: HuyaImageView? = null
    @JvmField
    var ivTopLeftDecoration: HuyaImageView? = null
    @JvmField
    var ivTopRightDecoration: HuyaImageView? = null
    @JvmField
    var ivBottomLeftDecoration: HuyaImageView? = null
    @JvmField
    var ivBottomRightDecoration: HuyaImageView? = null

    /**
     * Writes into the layout params object that ViewStub.inflate already attached, changing it in
     * place without reassigning it.
     */
    private fun configLayoutParams(imageView: HuyaImageView, width: Int, height: Int) {
        imageView.layoutParams.width = width
        imageView.layoutParams.height = height
    }

    /**
     * ViewStub.inflate removes the stub from its parent, so a second call on the same stub would
     * fail. The binding is therefore kept and reused, and every position's stub is reached through
     * it.
     */
    private fun decorationsContainer(): LayoutHuyauiAvatarDecorationsBinding {
        return decorationsBinding ?: run {
            LayoutHuyauiAvatarDecorationsBinding.bind(decorationsVb.inflate()).also {
                decorationsBinding = it
            }
        }
    }

    /**
     * Maps each position to its own stub (Top uses avatarStub6, Bottom uses avatarStub1, and so
     * on) and inflates it on first request. Default sizes as width by height are: Top 50x30 dp,
     * Bottom 60x30, Left 10x60, Right 40x60, and 15x15 for the corners. addDeco replaces these
     * when the params are FrameLayout ones.
     */
    fun getDecoView(position: DecorationPosition): HuyaImageView {
        return when (position) {
            DecorationPosition.Top -> {
                ivTopDecoration ?: run {
                    val img = decorationsContainer().avatarStub6.inflate() as HuyaImageView
                    ivTopDecoration = img
                    configLayoutParams(img, dp50(), dp30())
                    img
                }
            }

            DecorationPosition.Bottom -> {
                ivBottomDecoration ?: run {
                    val img = decorationsContainer().avatarStub1.inflate() as HuyaImageView
                    ivBottomDecoration = img
                    configLayoutParams(img, dp60(), dp30())
                    img
                }
            }

            DecorationPosition.Left -> {
                ivLeftDecoration ?: run {
                    val img = decorationsContainer().avatarStub4.inflate() as HuyaImageView
                    ivLeftDecoration = img
                    configLayoutParams(img, dp10(), dp60())
                    img
                }
            }

            DecorationPosition.Right -> {
                ivRightDecoration ?: run {
                    val img = decorationsContainer().avatarStub5.inflate() as HuyaImageView
                    ivRightDecoration = img
                    configLayoutParams(img, dp40(), dp60())
                    img
                }
            }

            DecorationPosition.TopLeft -> {
                ivTopLeftDecoration ?: run {
                    val img = decorationsContainer().avatarStub7.inflate() as HuyaImageView
                    ivTopLeftDecoration = img
                    configLayoutParams(img, dp15(), dp15())
                    img
                }
            }

            DecorationPosition.TopRight -> {
                ivTopRightDecoration ?: run {
                    val img = decorationsContainer().avatarStub8.inflate() as HuyaImageView
                    ivTopRightDecoration = img
                    configLayoutParams(img, dp15(), dp15())
                    img
                }
            }

            DecorationPosition.BottomLeft -> {
                ivBottomLeftDecoration ?: run {
                    val img = decorationsContainer().avatarStub2.inflate() as HuyaImageView
                    ivBottomLeftDecoration = img
                    configLayoutParams(img, dp15(), dp15())
                    img
                }
            }

            else -> bottomRight()
        }
    }

    // Indices below refer to the HuyaAvatar styleable attributes (resource, width, height, offset x, offset y).
    fun parseDecorations(ta: TypedArray) {
        // A single Point is shared by every block below. Each block overwrites both coordinates
        // before calling addDeco, and wrapLayoutParam copies them into margins at once, so no
        // earlier value carries over.
        val offset = Point()

        // A position is added only when its resource attribute is present and resolves to a
        // non-zero id. Its size and offset attributes read as 0 px when absent, so a missing width
        // or height becomes a zero dimension in the layout params.
        if (ta.hasValue(42)) {
            val resId = ta.getResourceId(42, 0)
            val width = ta.getDimensionPixelOffset(43, 0)
            val height = ta.getDimensionPixelOffset(39, 0)
            offset.x = ta.getDimensionPixelOffset(40, 0)
            offset.y = ta.getDimensionPixelOffset(41, 0)
            if (resId != 0) {
                addDeco(DecorationPosition.Top, resId, Size(width, height), offset)
            }
        }

        if (ta.hasValue(12)) {
            val resId = ta.getResourceId(12, 0)
            val width = ta.getDimensionPixelOffset(13, 0)
            val height = ta.getDimensionPixelOffset(9, 0)
            offset.x = ta.getDimensionPixelOffset(10, 0)
            offset.y = ta.getDimensionPixelOffset(11, 0)
            if (resId != 0) {
                addDeco(DecorationPosition.Bottom, resId, Size(width, height), offset)
            }
        }

        if (ta.hasValue(27)) {
            val resId = ta.getResourceId(27, 0)
            val width = ta.getDimensionPixelOffset(28, 0)
            val height = ta.getDimensionPixelOffset(24, 0)
            offset.x = ta.getDimensionPixelOffset(25, 0)
            offset.y = ta.getDimensionPixelOffset(26, 0)
            if (resId != 0) {
                addDeco(DecorationPosition.Left, resId, Size(width, height), offset)
            }
        }

        if (ta.hasValue(37)) {
            val resId = ta.getResourceId(37, 0)
            val width = ta.getDimensionPixelOffset(38, 0)
            val height = ta.getDimensionPixelOffset(34, 0)
            offset.x = ta.getDimensionPixelOffset(35, 0)
            offset.y = ta.getDimensionPixelOffset(36, 0)
            if (resId != 0) {
                addDeco(DecorationPosition.Right, resId, Size(width, height), offset)
            }
        }

        if (ta.hasValue(47)) {
            val resId = ta.getResourceId(47, 0)
            val width = ta.getDimensionPixelOffset(48, 0)
            val height = ta.getDimensionPixelOffset(44, 0)
            offset.x = ta.getDimensionPixelOffset(45, 0)
            offset.y = ta.getDimensionPixelOffset(46, 0)
            if (resId != 0) {
                addDeco(DecorationPosition.TopLeft, resId, Size(width, height), offset)
            }
        }

        if (ta.hasValue(52)) {
            val resId = ta.getResourceId(52, 0)
            val width = ta.getDimensionPixelOffset(53, 0)
            val height = ta.getDimensionPixelOffset(49, 0)
            offset.x = ta.getDimensionPixelOffset(50, 0)
            offset.y = ta.getDimensionPixelOffset(51, 0)
            if (resId != 0) {
                addDeco(DecorationPosition.TopRight, resId, Size(width, height), offset)
            }
        }

        if (ta.hasValue(17)) {
            val resId = ta.getResourceId(17, 0)
            val width = ta.getDimensionPixelOffset(18, 0)
            val height = ta.getDimensionPixelOffset(14, 0)
            offset.x = ta.getDimensionPixelOffset(15, 0)
            offset.y = ta.getDimensionPixelOffset(16, 0)
            if (resId != 0) {
                addDeco(DecorationPosition.BottomLeft, resId, Size(width, height), offset)
            }
        }

        // BottomRight is served by the fallback branch of getDecoView, which calls bottomRight().
        if (ta.hasValue(22)) {
            val resId = ta.getResourceId(22, 0)
            val width = ta.getDimensionPixelOffset(23, 0)
            val height = ta.getDimensionPixelOffset(19, 0)
            offset.x = ta.getDimensionPixelOffset(20, 0)
            offset.y = ta.getDimensionPixelOffset(21, 0)
            if (resId != 0) {
                addDeco(DecorationPosition.BottomRight, resId, Size(width, height), offset)
            }
        }
    }

    /**
     * Converts using the system display density and truncates toward zero. For example, density
     * 2.75 gives 27.5, which becomes 27 px, and that result is cached in dp10.
     */
    private fun dp10(): Int {
        if (dp10 == 0) {
            val displayMetrics: DisplayMetrics = Resources.getSystem().displayMetrics
            dp10 = (10 * displayMetrics.density).toInt()
        }
        return dp10
    }

    /**
     * Used for all four corners. At density 2.75 this is 41.25, which becomes 41 px.
     */
    private fun dp15(): Int {
        if (dp15 == 0) {
            val displayMetrics: DisplayMetrics = Resources.getSystem().displayMetrics
            dp15 = (15 * displayMetrics.density).toInt()
        }
        return dp15
    }

    /**
     * Shared as the default height of Top and Bottom. At density 2.75 it is 82 px (from 82.5).
     */
    private fun dp30(): Int {
        if (dp30 == 0) {
            val displayMetrics: DisplayMetrics = Resources.getSystem().displayMetrics
            dp30 = (30 * displayMetrics.density).toInt()
        }
        return dp30
    }

    /**
     * Default width of the Right decoration only.
     */
    private fun dp40(): Int {
        if (dp40 == 0) {
            val displayMetrics: DisplayMetrics = Resources.getSystem().displayMetrics
            dp40 = (40 * displayMetrics.density).toInt()
        }
        return dp40
    }

    /**
     * Default width of the Top decoration only. At density 2.75 it is 137 px (from 137.5).
     */
    private fun dp50(): Int {
        if (dp50 == 0) {
            val displayMetrics: DisplayMetrics = Resources.getSystem().displayMetrics
            dp50 = (50 * displayMetrics.density).toInt()
        }
        return dp50
    }

    /**
     * Serves as the width of Bottom and the height of Left and Right.
     */
    private fun dp60(): Int {
        if (dp60 == 0) {
            val displayMetrics: DisplayMetrics = Resources.getSystem().displayMetrics
            dp60 = (60 * displayMetrics.density).toInt()
        }
        return dp60
    }

    /**
     * Inflates avatarStub3 for BottomRight. Any position not matched by an earlier branch of
     * getDecoView also lands here.
     */
    private fun bottomRight(): HuyaImageView {
        return ivBottomRightDecoration ?: run {
            val img = decorationsContainer().avatarStub3.inflate() as HuyaImageView
            ivBottomRightDecoration = img
            configLayoutParams(img, dp15(), dp15())
            img
        }
    }

    /**
     * Showing goes through getDecoView, so it inflates the view on first use. Hiding touches only
     * a view that already exists and uses GONE, so a hidden decoration takes no layout space and a
     * never-created one stays uninflated.
     */
    fun setImageDecoViewVisible(position: DecorationPosition, visible: Boolean) {
        if (visible) {
            getDecoView(position).visibility = View.VISIBLE
        } else {
            when (position) {
                DecorationPosition.Top -> {
                    ivTopDecoration?.visibility = View.GONE
                }

                DecorationPosition.Bottom -> {
                    ivBottomDecoration?.visibility = View.GONE
                }

                DecorationPosition.Left -> {
                    ivLeftDecoration?.visibility = View.GONE
                }

                DecorationPosition.Right -> {
                    ivRightDecoration?.visibility = View.GONE
                }

                DecorationPosition.TopLeft -> {
                    ivTopLeftDecoration?.visibility = View.GONE
                }

                DecorationPosition.TopRight -> {
                    ivTopRightDecoration?.visibility = View.GONE
                }

                DecorationPosition.BottomLeft -> {
                    ivBottomLeftDecoration?.visibility = View.GONE
                }

                DecorationPosition.BottomRight -> {
                    ivBottomRightDecoration?.visibility = View.GONE
                }

                else -> Unit
            }
        }
    }

    /**
     * Sets the size first, then turns the offset into margins. On each edge a position is anchored
     * to, a positive offset becomes a negative margin. For the four edge positions, the other
     * coordinate becomes a plain margin. For example, Top with offset (8, 5) gets topMargin -5 and
     * leftMargin 8. Margins on sides a position does not set keep whatever value the params
     * already had.
     */
    private fun wrapLayoutParam(
        position: DecorationPosition,
        lp: FrameLayout.LayoutParams,
        size: Size,
        offset: Point?
    ): FrameLayout.LayoutParams {
        lp.width = size.width
        lp.height = size.height
        // With no offset, only the width and height change.
        if (offset == null) {
            return lp
        }
        when (position) {
            DecorationPosition.Top -> {
                lp.topMargin = -offset.y
                lp.leftMargin = offset.x
            }

            DecorationPosition.Bottom -> {
                lp.bottomMargin = -offset.y
                lp.leftMargin = offset.x
            }

            DecorationPosition.Left -> {
                lp.leftMargin = -offset.x
                lp.topMargin = offset.y
            }

            DecorationPosition.Right -> {
                lp.rightMargin = -offset.x
                lp.topMargin = offset.y
            }

            DecorationPosition.TopLeft -> {
                lp.topMargin = -offset.y
                lp.leftMargin = -offset.x
            }

            DecorationPosition.TopRight -> {
                lp.topMargin = -offset.y
                lp.rightMargin = -offset.x
            }

            DecorationPosition.BottomLeft -> {
                lp.bottomMargin = -offset.y
                lp.leftMargin = -offset.x
            }

            DecorationPosition.BottomRight -> {
                lp.bottomMargin = -offset.y
                lp.rightMargin = -offset.x
            }

            else -> Unit
        }
        return lp
    }

    /**
     * Takes the image as a URI string. Size and offset are applied only when the view's params are
     * FrameLayout.LayoutParams; otherwise only the image and visibility change. The view always
     * ends up VISIBLE, even if setImageDecoViewVisible had hidden it.
     */
    fun addDeco(position: DecorationPosition, uriString: String, size: Size, offset: Point?) {
        val decoView = getDecoView(position)
        decoView.setImageURI(uriString)
        val lp = if (decoView.layoutParams is FrameLayout.LayoutParams) {
            decoView.layoutParams as FrameLayout.LayoutParams
        } else {
            null
        }
        if (lp != null) {
            // Assigning the params back, instead of only mutating them, makes the view request a
            // new layout.
            decoView.layoutParams = wrapLayoutParam(position, lp, size, offset)
        }
        decoView.visibility = View.VISIBLE
    }

    fun addDeco(
        position: DecorationPosition,
        res: Int,
        size: Size,
        offset: Point?
    ) {
        // Same flow as the URI overload, but with a drawable resource id.
        val decoView = getDecoView(position)
        // isInEditMode is true in the layout editor preview, where setImageResource is used. At
        // run time setActualImageResource is called instead.
        if (container.isInEditMode) {
            decoView.setImageResource(res)
        } else {
            decoView.setActualImageResource(res)
        }
        val lp = if (decoView.layoutParams is FrameLayout.LayoutParams) {
            decoView.layoutParams as FrameLayout.LayoutParams
        } else {
            null
        }
        // If the params are not FrameLayout.LayoutParams, the requested size and offset are
        // ignored and the defaults from getDecoView remain.
        if (lp != null) {
            decoView.layoutParams = wrapLayoutParam(position, lp, size, offset)
        }
        decoView.visibility = View.VISIBLE
    }
}
