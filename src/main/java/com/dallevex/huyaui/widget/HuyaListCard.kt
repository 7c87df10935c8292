/*
 * A card view that inflates a shared list-card layout into itself and exposes its cover, title and
 * containers through the generated binding. The avatar, name, more icon and title-right image come
 * from ViewStubs. Each stub is inflated on first need and cached in a nullable field, so later
 * calls reuse the same view. Badge and bottom-info calls are passed to HuyaListCardHelper, which
 * wraps the same binding. Cover ratio and corner radii are observable properties that update
 * layout params or outline clipping on each assignment.
 */
package com.dallevex.huyaui.widget

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.util.Size
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.dallevex.huyaui.R
import com.dallevex.huyaui.databinding.LayoutHuyauiListCardBinding
import com.dallevex.huyaui.helper.RoundOutLineProvider
import com.draviria.xml.annotation.KXml
import app.core.ViewInflater2
import app.core.XmlLayoutInflater
import kotlin.properties.Delegates

/**
 *  列表卡片共用控件
 */
@KXml("layout_huyaui_list_card", "vb_listcard_bottom_info_container")
open class HuyaListCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /** 角标显示的位置 */
    enum class BadgePosition {
        /**
         * Positions passed to HuyaListCardHelper to pick which badge to read, configure or toggle.
         */
        TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT, ABOVE_BOTTOM_LEFT, BOTTOM
    }

    /** 角标的view外观配置：图标尺寸、文字大小 */
    data class BadgeViewConfig(var iconSize: Size?, var textSize: Pair<Int, Int>?)

    /**
     * Inflates the layout into this view on first access. LazyThreadSafetyMode.NONE takes no lock,
     * so that first access must happen on a single thread. The init block touches it, so inflation
     * happens during construction.
     */
    private val binding: LayoutHuyauiListCardBinding by lazy(LazyThreadSafetyMode.NONE) {
        LayoutHuyauiListCardBinding.bind(
            ViewInflater2.inflate(
                context,
                R.layout.layout_huyaui_list_card,
                this
            )
        )
    }
    /**
     * These open getters are lazy pass-throughs to binding views, and subclasses may override
     * them.
     */
    open val topContainer: ConstraintLayout by lazy(LazyThreadSafetyMode.NONE) {
        binding.huyauiListCardTopContainer
    }
    open val cover: HuyaImageView by lazy(LazyThreadSafetyMode.NONE) {
        binding.huyauiListCardCover
    }
    open val previewContainer: FrameLayout by lazy(LazyThreadSafetyMode.NONE) {
        binding.huyauiListCardPreviewContainer
    }
    open val coverShadow: View by lazy(LazyThreadSafetyMode.NONE) {
        binding.huyauiListCardCoverShadow
    }
    open val title: HuyaText by lazy(LazyThreadSafetyMode.NONE) {
        binding.huyauiListCardTitle
    }

    // 头像在首次使用时才从 ViewStub 中加载
    private var avatarView: HuyaAvatar? = null

    /**
     * Reading this inflates the stub once and caches the view in avatarView. setAvatarVisible
     * checks the same field, so the stub is never inflated a second time, which would fail once
     * the stub has replaced itself.
     */
    val avatar: HuyaAvatar
        get() {
            var avatar = avatarView
            if (avatar == null) {
                avatar = binding.avatarStub.inflate() as HuyaAvatar
                avatarView = avatar
            }
            return avatar
        }

    private var ivTitleRight: HuyaImageView? = null // 标题右侧图片

    private var tvName: HuyaText? = null

    /**
     * Same once-only stub pattern as avatar, shared with setNameVisible through tvName.
     */
    val name: HuyaText
        get() {
            var name = tvName
            if (name == null) {
                name = binding.nameStub.inflate() as HuyaText
                tvName = name
            }
            return name
        }

    private val listCardHelper: HuyaListCardHelper

    init {
        if (isInEditMode) {
            inflate(context, R.layout.layout_huyaui_list_card, this)
        }
        listCardHelper = HuyaListCardHelper(binding)
        // Gives cardStub7 its own layout inflater, so whatever that stub inflates later goes
        // through XmlLayoutInflater.
        binding.cardStub7.layoutInflater = XmlLayoutInflater.create(context)
    }

    /**
     * The observable callback runs only on assignment, not for the initial "16:9". Assigning "4:3"
     * writes that ratio into topContainer's ConstraintLayout params. The params are then
     * reassigned so the view requests a new layout. The cast throws if topContainer's params are
     * of another type.
     */
    var coverRatio: String by Delegates.observable(
        "16:9"
    ) { _, _, to ->
        val lp = topContainer.layoutParams as LayoutParams
        lp.dimensionRatio = to
        topContainer.layoutParams = lp
    }

    fun badgeVisible(position: BadgePosition): Boolean {
        return listCardHelper.badgeVisible(position)
    }

    fun configBadgeView(position: BadgePosition, viewConfig: BadgeViewConfig) {
        listCardHelper.configBadge(position, viewConfig)
    }

    fun getBadgeView(position: BadgePosition): HuyaBadge {
        return listCardHelper.getBadgeView(position)
    }

    fun getInfoBottomContainer(): ConstraintLayout {
        return listCardHelper.getInfoBottomContainer()
    }

    fun getInfoBottomText(): HuyaText {
        return listCardHelper.getInfoBottomText()
    }

    /**
     * A radius above 0, e.g. 8f, clips topContainer to a RoundOutLineProvider of 8. A radius of 0
     * or below turns clipping off and falls back to the background outline. The initial 0 triggers
     * nothing.
     */
    open var coverRadius: Float by Delegates.observable(0f) { _, _, to ->
        val radius = to
        if (radius > 0) {
            topContainer.setClipToOutline(true)
            topContainer.setOutlineProvider(RoundOutLineProvider(radius))
        } else {
            topContainer.setClipToOutline(false)
            topContainer.setOutlineProvider(ViewOutlineProvider.BACKGROUND)
        }
    }

    /**
     * Same rule as coverRadius, applied to the whole card instead of the top container.
     */
    var radius: Float by Delegates.observable(0f) { _, _, to ->
        val radius = to
        if (radius > 0) {
            setClipToOutline(true)
            outlineProvider = RoundOutLineProvider(radius)
        } else {
            setClipToOutline(false)
            outlineProvider = ViewOutlineProvider.BACKGROUND
        }
    }

    private var moreIconView: HuyaImageView? = null

    /**
     * Reading this inflates the more-icon stub if needed, so the result is the inflated view.
     */
    val moreIcon: HuyaImageView?
        get() {
            checkMoreIcon()
            return moreIconView
        }

    /**
     * Only read when the more icon is first inflated. Changing it afterwards does not update an
     * existing icon.
     */
    @DrawableRes
    var moreIconRes = 0

    private fun checkMoreIcon() {
        if (moreIconView == null) {
            val icon = binding.moreIconStub.inflate() as HuyaImageView
            // Converts 10 dp with the system density rather than the context's resources. For
            // example, a density of 3.0 gives 30 px on every side.
            val padding =
                (10 * Resources.getSystem().displayMetrics.density).toInt()
            icon.setPadding(padding, padding, padding, padding)
            if (moreIconRes != 0) {
                icon.setActualImageResource(moreIconRes)
            }
            moreIconView = icon
        }
    }

    private fun checkTitleRightImage() {
        if (ivTitleRight == null) {
            ivTitleRight = binding.titleRightImageStub.inflate() as HuyaImageView
        }
    }

    fun setAvatarVisible(visible: Boolean) {
        if (visible && avatarView == null) {
            avatarView = binding.avatarStub.inflate() as HuyaAvatar
        }
        avatarView?.setVisibility(if (visible) VISIBLE else GONE)
    }

    fun setBadgeVisible(position: BadgePosition, visible: Boolean) {
        listCardHelper.setBadgeVisible(position, visible)
    }

    fun setInfoBottomContainerVisible(visible: Boolean) {
        listCardHelper.setInfoBottomContainerVisible(visible)
    }

    fun setInfoBottomTextColor(color: Int) {
        listCardHelper.setInfoBottomTextColor(color)
    }

    fun getInfoBottomTextVisible(): Boolean {
        return listCardHelper.getInfoBottomTextVisible()
    }

    fun setInfoBottomTextVisible(visible: Boolean) {
        listCardHelper.setInfoBottomTextVisible(visible)
    }

    /**
     * A null listener does not inflate the icon; it only clears an icon that already exists.
     */
    fun setMoreIconClickListener(l: OnClickListener?) {
        if (l != null) {
            checkMoreIcon()
        }
        moreIconView?.setOnClickListener(l)
    }

    /**
     * Hiding also drops the click listener, so a caller who shows the icon again must set the
     * listener again. When the icon was never inflated, hiding does nothing.
     */
    fun setMoreIconVisible(visible: Boolean) {
        if (visible) {
            checkMoreIcon()
        } else {
            moreIconView?.setOnClickListener(null)
        }
        moreIconView?.visibility = if (visible) VISIBLE else GONE
    }

    fun setNameVisible(visible: Boolean) {
        if (visible && tvName == null) {
            tvName = binding.nameStub.inflate() as HuyaText
        }
        tvName?.visibility = if (visible) VISIBLE else GONE
    }

    fun setTitleRightImageClickListener(l: OnClickListener?) {
        if (l != null) {
            checkTitleRightImage()
        }
        ivTitleRight?.setOnClickListener(l)
    }

    /**
     * Inflates the image if needed, shows it, loads the resource, and always hides the more icon.
     */
    fun setTitleRightImageSrc(@DrawableRes resId: Int) {
        checkTitleRightImage()
        ivTitleRight!!.visibility = VISIBLE
        ivTitleRight!!.setActualImageResource(resId)
        setMoreIconVisible(false)
    }

    fun setTitleRightImageSrc(url: String) {
        checkTitleRightImage()
        ivTitleRight!!.visibility = VISIBLE
        ivTitleRight!!.setImageURI(url)
        setMoreIconVisible(false)
    }

    /**
     * Showing the image hides the more icon. Hiding the image does not bring the more icon back.
     */
    fun setTitleRightImageVisible(visible: Boolean) {
        if (visible) {
            checkTitleRightImage()
            setMoreIconVisible(false)
        }
        ivTitleRight?.visibility = if (visible) VISIBLE else GONE
    }
}
