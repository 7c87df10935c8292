/*
 * A FrameLayout avatar that binds an inflated layout holding the main image and view stubs for an
 * overlay badge, a custom border image and decorations. In the constructor, styled attributes set
 * the image, placeholder, border mode and size, then the same array goes to the decorations helper
 * before it is recycled. Border width, outer or inner mode and custom-border mode live in fields.
 * setBorder, setCustomBorder and setAvatarSize(width, height) each finish by recomputing view
 * sizes from them. Stubs are inflated on first use and cached, and hiding never forces an inflate.
 */
package com.dallevex.huyaui.widget

import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.util.Size
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import com.facebook.drawee.generic.RoundingParams
import com.dallevex.huyaui.R
import com.dallevex.huyaui.databinding.LayoutHuyauiAvatarBinding
import com.draviria.xml.annotation.KXml
import app.core.XmlLayoutInflater
import app.core.ViewInflater2

/**
 * 头像控件
 */
@KXml("layout_huyaui_avatar_decorations", "layout_huyaui_avatar")
open class HuyaAvatar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    FrameLayout(context, attrs, defStyle) {

    /**
     * Placement slots handed unchanged to the decorations helper by addDeco, getDecorationView and
     * setDecorationViewVisible.
     */
    enum class DecorationPosition{
        Top,
        Bottom,
        Left,
        Right,
        TopLeft,
        TopRight,
        BottomLeft,
        BottomRight,
    }

    companion object {
        /**
         * Values of the border style attribute; parseStyle compares only against BORDER_OUTER, so
         * BORDER_INNER or any other value gives an inner border.
         */
        const val BORDER_NONE = 0
        const val BORDER_INNER = 1
        const val BORDER_OUTER = 2

    }

    /**
     * Binding lazily lets init reach the stubs; NONE skips locking, so it must be touched from the
     * UI thread only.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        LayoutHuyauiAvatarBinding.bind(
            ViewInflater2.inflate(context, R.layout.layout_huyaui_avatar, this)
        )
    }
    private val decorationsHelper: HuyaAvatarDecorationsHelper
    private var avatarOverlay: HuyaImageView? = null
    /**
     * Created by the first addCustomDeco call and reused afterwards, so all custom decorations
     * share one full-size layer.
     */
    private var customDecorationsContainer: ViewGroup? = null
    /**
     * When true, setAvatarSize sizes the separate border view instead of the image, and parseStyle
     * skips the color border.
     */
    private var isCustomBorder = false
    private var avatarCustomBorder: HuyaImageView? = null
    /**
     * Zero means unset; setAvatarSize changes nothing until both width and height are nonzero.
     */
    private var avatarWidth = 0
    private var avatarHeight = 0
    /**
     * Added on each side of the avatar, so a 40 px width with a 2f border gives a 44 px outer
     * width.
     */
    private var borderWidth = 0f
    private var borderColor = 0
    private var isOuterBorder = false

    init {
        clipChildren = false
        clipToPadding = false
        // Both stubs get their inflater before anything can inflate them, including the helper
        // created next and setBorderRes reached from parseStyle.
        binding.badgeStub.layoutInflater = XmlLayoutInflater.create(context)
        binding.huyauiAvatarDecorationsStub.layoutInflater = XmlLayoutInflater.create(context)
        decorationsHelper = HuyaAvatarDecorationsHelper(this, binding.huyauiAvatarDecorationsStub)
        // Must come after decorationsHelper is assigned, because parseStyle ends by calling
        // parseDecorations.
        parseStyle(attrs, defStyle)
    }

    /**
     * A ViewStub can be inflated only once, so the inflated view is cached and returned on later
     * calls.
     */
    private fun checkAndGetOverlayView(): HuyaImageView {
        if (avatarOverlay == null) {
            avatarOverlay = binding.badgeStub.inflate() as HuyaImageView
        }
        return avatarOverlay!!
    }

    private fun getCustomBorder(): HuyaImageView {
        if (avatarCustomBorder == null) {
            avatarCustomBorder = binding.firstStub.inflate() as HuyaImageView
        }
        return avatarCustomBorder!!
    }

    private fun parseStyle(attrs: AttributeSet?, defStyle: Int) {
        // Values missing from attrs and defStyle fall back to R.style.HuyaAvatar_Default.
        val array = context.obtainStyledAttributes(
            attrs,
            intArrayOf(
                2130969486, 2130969487, 2130969488, 2130969489, 2130969490, 2130969491, 2130969492,
                2130969493, 2130969494, 2130969500, 2130969501, 2130969502, 2130969503, 2130969504, 2130969505,
                2130969506, 2130969507, 2130969508, 2130969509, 2130969510, 2130969511, 2130969512, 2130969513,
                2130969514, 2130969537, 2130969538, 2130969539, 2130969540, 2130969541, 2130969542, 2130969543,
                2130969544, 2130969545, 2130969546, 2130969553, 2130969554, 2130969555, 2130969556, 2130969557,
                2130969577, 2130969578, 2130969579, 2130969580, 2130969581, 2130969582, 2130969583, 2130969584,
                2130969585, 2130969586, 2130969587, 2130969588, 2130969589, 2130969590, 2130969591
            ),
            defStyle,
            R.style.HuyaAvatar_Default
        )
        // 8: width, 4: height (defaults to width)
        avatarWidth = array.getDimensionPixelOffset(
            8,
            avatarWidth
        )
        // Falls back to the width just read, so a square avatar needs only index 8; both stay 0
        // when absent.
        avatarHeight = array.getDimensionPixelOffset(
            4,
            avatarWidth
        )

        // 6: default image resource
        if (array.hasValue(6)) {
            val res = array.getResourceId(6, 0)
            if (res != 0) {
                // Preview rendering uses setImageResource, while runtime uses
                // setActualImageResource.
                if (isInEditMode) {
                    binding.huyauiAvatarImage.setImageResource(res)
                } else {
                    binding.huyauiAvatarImage.setActualImageResource(res)
                }
            }
        }
        // 7: image uri
        if (array.hasValue(7)) {
            val url = array.getString(7)
            if (url != null) {
                binding.huyauiAvatarImage.setImageURI(url)
            }
        }
        // 5: placeholder resource
        if (array.hasValue(5)) {
            val res = array.getResourceId(5, 0)
            if (res != 0) {
                binding.huyauiAvatarImage.hierarchy.setPlaceholderImage(res)
            }
        }

        // 0: border style
        val borderStyle =
            array.getInt(0, BORDER_NONE)
        // Only BORDER_OUTER switches to outer mode; every other value keeps the border inside the
        // avatar size.
        isOuterBorder = borderStyle == BORDER_OUTER

        // 3: border width
        if (array.hasValue(3)) {
            borderWidth = array.getDimension(3, 0f)
        }
        // 2: custom border resource
        if (array.hasValue(2)) {
            // The custom border is read before the color, so isCustomBorder is already true and
            // the color block below is skipped.
            val id = array.getResourceId(2, 0)
            if (id != 0) {
                setBorderRes(id)
            }
        }
        // 1: border color
        if (!isCustomBorder && array.hasValue(1)) {
            val color = array.getColor(1, 0)
            // Existing rounding params are reused so that rounding set by the style survives
            // adding the border.
            val params = binding.huyauiAvatarImage.hierarchy.roundingParams
                ?: RoundingParams()
            params.setBorder(color, borderWidth)
            params.setScaleDownInsideBorders(isOuterBorder)
            binding.huyauiAvatarImage.hierarchy.roundingParams = params
        }
        // Runs only after width, border width and both border modes are known, since sizing
        // depends on all of them.
        setAvatarSize()

        // The helper reads its own indices from the same array, so this call must come before
        // recycle.
        decorationsHelper.parseDecorations(array)

        array.recycle()
    }

    /**
     * With a custom border, the image keeps the avatar size and the border view grows by twice the
     * border width. With a plain outer border, the image itself grows. With an inner border, it
     * stays at avatar size. Example: 48x48 with a 3f outer border gives a 54x54 image.
     */
    private fun setAvatarSize() {
        if (avatarWidth != 0 && avatarHeight != 0) {
            if (isCustomBorder) {
                val params = binding.huyauiAvatarImage.layoutParams as? LayoutParams
                params?.apply {
                    width = avatarWidth
                    height = avatarHeight
                    binding.huyauiAvatarImage.layoutParams = this
                }
                val borderParams = getCustomBorder().layoutParams as? LayoutParams
                borderParams?.apply {
                    // toInt truncates, so a 40 px side with a 1.5f border becomes 43, not 43.0
                    // rounded up.
                    height = (avatarHeight + 2 * borderWidth).toInt()
                    width = (avatarWidth + 2 * borderWidth).toInt()
                    getCustomBorder().layoutParams = this
                }
                setCustomBorderVisible(true)
            } else {
                if (isOuterBorder) {
                    (binding.huyauiAvatarImage.layoutParams as? LayoutParams)?.apply {
                        width = (avatarWidth + 2 * borderWidth).toInt()
                        height = (avatarHeight + 2 * borderWidth).toInt()
                        binding.huyauiAvatarImage.layoutParams = this
                    }
                } else {
                    (binding.huyauiAvatarImage.layoutParams as? LayoutParams)?.apply {
                        width = avatarWidth
                        height = avatarHeight
                        binding.huyauiAvatarImage.layoutParams = this
                    }
                }
                // Hides the border view only if it was inflated before; a never-used stub stays
                // uninflated.
                setCustomBorderVisible(false)
            }

            // The frame itself keeps the avatar size even when children grow, so larger borders
            // draw outside it, and clipChildren is false for that. Skipped while the view has no
            // layout params yet.
            layoutParams?.apply {
                width = avatarWidth
                height = avatarHeight
            }
        }
    }

    /**
     * The first call adds the shared layer on top of the views already present; later views stack
     * inside that layer in call order.
     */
    fun addCustomDeco(view: View, lp: LayoutParams) {
        var container: ViewGroup? = customDecorationsContainer
        if (container == null) {
            container = FrameLayout(context)
            container.layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
            addView(container)
            customDecorationsContainer = container
        }
        container.addView(view, lp)
    }

    fun getAvatarImageView() = binding.huyauiAvatarImage

    fun addDeco(position: DecorationPosition,res: Int, size: Size,offset: Point?){
        decorationsHelper.addDeco(position,res,size,offset)
    }

    fun addDeco(position: DecorationPosition,uriString: String, size: Size,offset: Point?){
        decorationsHelper.addDeco(position,uriString,size,offset)
    }

    fun getDecorationView(position: DecorationPosition) = decorationsHelper.getDecoView(position)

    fun setDecorationViewVisible(position: DecorationPosition,visible: Boolean) {
        decorationsHelper.setImageDecoViewVisible(position,visible)
    }

    /**
     * @param imageUri	图片URI. 注意区分Res资源.
     * @param size		图片的尺寸. 图片将按照尺寸压缩/拉伸
     * @param offset	图片的位移. 相对坐标系
     */
    fun addOverlay(imageUri: String, size: Size, offset: Point = Point(0, 0)){
        // Offsets become left and top margins inside this frame. If the stub's params are not
        // FrameLayout params, only the URI and visibility change.
        checkAndGetOverlayView().let {
            it.setImageURI(imageUri)
            (it.layoutParams as? LayoutParams)?.apply {
                width = size.width
                height = size.height
                leftMargin = offset.x
                topMargin = offset.y
                it.layoutParams = this
            }
            it.visibility = VISIBLE
        }
    }

    fun getOverlayView() = checkAndGetOverlayView()

    fun setAvatarSize(width: Int, height: Int) {
        // Passing 0 for either side leaves the current layout untouched, because setAvatarSize
        // needs both values nonzero.
        this@HuyaAvatar.avatarWidth = width
        this@HuyaAvatar.avatarHeight = height
        setAvatarSize()
    }

    /**
     * @param width 外边边框宽度
     * @param color 边框颜色
     * @param scale 图片是否缩放至内径. true-缩放(outer)，false-不缩放(inner)
     */
    fun setBorder(width: Float, @ColorInt color: Int, scale: Boolean) {
        // Leaving custom-border mode lets setAvatarSize hide the border view, but only once a size
        // is known.
        isOuterBorder = scale
        borderWidth = width
        isCustomBorder = false
        val params = binding.huyauiAvatarImage.hierarchy.roundingParams
            ?: RoundingParams()
        params.setBorder(color, width)
        params.setScaleDownInsideBorders(scale)
        binding.huyauiAvatarImage.hierarchy.roundingParams = params
        setAvatarSize()
    }

    /**
     *
     * @param borderWidth 外边边框宽度
     * @param uri 定制边框
     */
    fun setCustomBorder(borderWidth: Float, uri: String) {
        this@HuyaAvatar.borderWidth = borderWidth
        isCustomBorder = true
        val params = binding.huyauiAvatarImage.hierarchy.roundingParams
            ?: RoundingParams()
        // The drawee border is zeroed so only the custom image frames the avatar; borderWidth then
        // only enlarges the border view.
        params.setBorderWidth(0f)
        binding.huyauiAvatarImage.hierarchy.roundingParams = params
        getCustomBorder().setImageURI(uri)
        setAvatarSize()
    }

    /**
     * 设置静态资源的自定义边框
     * @param customBorderRes 定制边框
     */
    fun setBorderRes(customBorderRes: Int) {
        // Sizes are not recomputed here, so at runtime setAvatarSize must follow; parseStyle
        // already calls it later.
        isCustomBorder = true
        if (isInEditMode) {
            getCustomBorder().setImageResource(customBorderRes)
        } else {
            getCustomBorder().setActualImageResource(customBorderRes)
        }
    }

    fun setCustomBorderVisible(visible: Boolean) {
        if (visible) {
            getCustomBorder().visibility = VISIBLE
        } else {
            avatarCustomBorder?.visibility = GONE
        }
    }

    fun setOverlayViewVisible(visible: Boolean) {
        if (visible) {
            getOverlayView().visibility = VISIBLE
        } else {
            avatarOverlay?.visibility = GONE
        }
    }

    /**
     * 设置占位图，或占位颜色
     */
    fun setPlaceHolder(placeHolder: Int) {
        // The int goes straight to the hierarchy's setPlaceholderImage as a resource id.
        binding.huyauiAvatarImage.hierarchy.setPlaceholderImage(placeHolder)
    }

    fun setAvatar(url: String) {
        binding.huyauiAvatarImage.setImageURI(url)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        (parent as? ViewGroup)?.apply {
            // Lets borders, overlays and decorations that extend past this view draw over the
            // parent too, matching the clipping turned off in init.
            clipChildren = false
        }
    }
}
