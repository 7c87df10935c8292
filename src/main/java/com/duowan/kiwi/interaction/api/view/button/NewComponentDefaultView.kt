/*
 * A FrameLayout implementing IComponentLayout that shows a component as an icon with a status
 * label. At construction it inflates its own layout and caches the root, icon and text views.
 * After that its setters forward straight to those views: image setters feed the icon, background
 * setters target the root, and text setters style the label. The label's visibility follows
 * whether the title is empty.
 */
package com.duowan.kiwi.interaction.api.view.button

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.biz.util.image.IImageLoaderStrategy
import com.duowan.kiwi.interaction.api.R
import com.facebook.drawee.view.SimpleDraweeView
import com.dallevex.kiwiui.widget.KiwiText
import com.dallevex.mtp.utils.FP
import app.core.ImageDisplayUtil
import app.core.ImageConfigConstants

class NewComponentDefaultView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes), IComponentLayout {
    /**
     * These lateinit views are assigned in initView, which runs from init, so every setter can use
     * them once construction finishes.
     */
    lateinit var mRootView: View
    lateinit var mTitleImg: SimpleDraweeView
    lateinit var mStatusTv: KiwiText

    constructor(context: Context) : this(context, null, 0)

    init {
        initView()
    }

    private fun initView() {
        inflate(context, R.layout.new_component_default_view, this)
        mTitleImg = findViewById(R.id.default_component_img_icon)
        mStatusTv = findViewById(R.id.tv_status_text)
        mRootView = findViewById(R.id.component_root_layout)
        // Lets children draw beyond this layout's bounds.
        clipChildren = false
    }

    override fun setComponentImage(imageUrl: String?) {
        // When FP.empty reports the URL empty, nothing is loaded and the icon keeps its previous
        // image.
        if (!FP.empty(imageUrl)) {
            KLog.info("NewComponentView", "setComponentImage $imageUrl")
            ImageDisplayUtil.displayImage4(imageUrl, mTitleImg, ImageConfigConstants.DisplayConfigs.roundedFourConfig)
        }
    }

    override fun setComponentImage(imgUrl: String?, options: IImageLoaderStrategy.ImageDisplayConfig?, listener: IImageLoaderStrategy.ImageLoadListener?) {
        // Unlike the single-argument overload, this has no empty check: the URL, config and
        // listener go straight to the loader.
        ImageDisplayUtil.displayImageWithListener(imgUrl, mTitleImg, options, 0, 0, listener)
    }

    override fun setComponentImage(@DrawableRes imageRes: Int) {
        mTitleImg.setImageResource(imageRes)
    }

    /**
     * Activated and selected states let a state-list drawable on the icon change its look.
     */
    fun setComponentImageActivated(activated: Boolean) {
        mTitleImg.isActivated = activated
    }

    fun setComponentImageSelected(selected: Boolean) {
        mTitleImg.isSelected = selected
    }

    fun setComponentImageSize(imageSize: Int) {
        // Size is in pixels, applied to both sides. Reassigning the mutated params makes the view
        // lay out again.
        mTitleImg.layoutParams.let {
            it.height = imageSize
            it.width = imageSize
            mTitleImg.layoutParams = it
        }
    }

    /**
     * These backgrounds go on the root layout, not on the icon itself.
     */
    fun setComponentImgBackgroundDrawable(drawable: Drawable?) {
        mRootView.background = drawable
    }

    fun setComponentImgBackgroundResId(@DrawableRes componentBgRes: Int) {
        mRootView.setBackgroundResource(componentBgRes)
    }

    fun setComponentTextBg(@DrawableRes bgResId: Int) {
        mStatusTv.setBackgroundResource(bgResId)
    }

    fun setComponentTextColor(@ColorRes colorResId: Int) {
        // The color is resolved through the application context's resources, not this view's
        // context.
        mStatusTv.setTextColor(BaseApp.gContext.resources.getColor(colorResId))
    }

    override fun setComponentTitle(title: String?) {
        mStatusTv.text = title
        KLog.info("NewComponentDefaultView", "setComponentTitle:$title")
        // A null or empty title hides the label with GONE, so it takes no space. Any other text
        // shows it.
        if (TextUtils.isEmpty(title)) {
            mStatusTv.visibility = View.GONE
        } else {
            mStatusTv.visibility = View.VISIBLE
        }
    }
}
