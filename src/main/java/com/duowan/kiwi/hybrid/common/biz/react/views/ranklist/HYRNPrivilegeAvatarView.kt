/*
 * Builds a privilege avatar from three images in one inflated layout: the user's picture in
 * im_icon, a noble badge in noble_icon and a pendant frame in user_deco. Each setImage call fills
 * all three, sizing the badge from dp and the frame from the avatar's size after a post. Every
 * requestLayout is followed by a posted manual measure and layout pass, and onLayout turns off the
 * parent's clipping so the enlarged frame can draw past this view's bounds. Touches pass through
 * the whole view.
 */
package com.duowan.kiwi.hybrid.common.biz.react.views.ranklist

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.IdRes
import app.core.ImageDisplayUtil
import app.core.ServiceCenter2
import com.duowan.biz.util.image.ImageLoader
import com.duowan.kiwi.res.sync.IAvatarPendantManager
import com.duowan.kiwi.ui.utils.NobleAvatarResources
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.react.uimanager.PointerEvents
import com.facebook.react.uimanager.ReactPointerEventsView
import com.dallevex.kiwiui.widget.KiwiImageView

class HYRNPrivilegeAvatarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr), ReactPointerEventsView {
    init {
        LayoutInflater.from(context).inflate(R.layout.hybrid_item_avatar_privilege, this, true)
    }

    // Re-runs measure and layout with the view's current bounds
    val measureAndLayout = Runnable {
        measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
        layout(left, top, right, bottom)
    }

    override fun getPointerEvents(): PointerEvents {
        return PointerEvents.NONE
    }

    private fun displayImage(view: SimpleDraweeView, avatarPendantUrl: String?) {
        // A null, empty or blank pendant URL skips loading and leaves whatever the frame view
        // already shows, such as the placeholder set just before.
        if (!avatarPendantUrl.isNullOrBlank()) {
            ImageLoader.getInstance().displayImage(avatarPendantUrl, view)
        }
    }

    private fun placeHolder(view: SimpleDraweeView, @IdRes placeholderResId: Int): Int?
    {
        // Returns the id it applied, or null when the id is 0 or negative, in which case the
        // placeholder is left unchanged.
        return (placeholderResId.takeIf { it > 0 })?.apply {
            view.hierarchy?.setPlaceholderImage(this)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        try {
            (parent as? ViewGroup)?.clipChildren = false
        } catch (_: Throwable) {}
    }

    override fun requestLayout() {
        super.requestLayout()
        // The posted runnable re-measures and lays out with the current bounds on a later
        // main-loop turn, after the normal layout request.
        post(measureAndLayout)
    }

    fun setImage(url: String, level: Int, levelAttrType: Int, iconSize: Int, decoId: Int, showPos: Int) {
        // The badge drawable is looked up from the level and attribute type through
        // NobleAvatarResources.
        findViewById<KiwiImageView>(R.id.noble_icon).setImageResource(NobleAvatarResources.getNobleBadgeResource(level, levelAttrType))

        val avatarLayoutParams = findViewById<KiwiImageView>(R.id.noble_icon).layoutParams
        // System display metrics convert dp to pixels. For example, iconSize 16 at density 3.0
        // gives a width and height of 48 px.
        val size = Resources.getSystem().displayMetrics
        avatarLayoutParams.width = (iconSize.toFloat() * size.density).toInt()
        avatarLayoutParams.height = (iconSize.toFloat() * size.density).toInt()
        findViewById<KiwiImageView>(R.id.noble_icon).layoutParams = avatarLayoutParams

        // The border drawable for this level becomes the frame's placeholder and shows until a
        // pendant image loads, or permanently if there is none.
        placeHolder(findViewById<KiwiImageView>(R.id.user_deco), NobleAvatarResources.getNobleBoarderResource(level, levelAttrType))
        displayImage(findViewById<KiwiImageView>(R.id.user_deco), ServiceCenter2.getService(IAvatarPendantManager::class.java).url(decoId.toLong(), showPos))
        // Size the decoration to 1.5x the avatar once the avatar has been laid out
        post {
            val layoutParams = findViewById<KiwiImageView>(R.id.user_deco).layoutParams
            layoutParams.width = (findViewById<KiwiImageView>(R.id.im_icon).width  * 1.5).toInt()
            layoutParams.height = (findViewById<KiwiImageView>(R.id.im_icon).height * 1.5).toInt()
            findViewById<KiwiImageView>(R.id.user_deco).layoutParams  = layoutParams
        }
        // The avatar picture loads last with the default display options, and the uri is passed on
        // exactly as received.
        ImageDisplayUtil.displayImageDefault(url, findViewById<KiwiImageView>(R.id.im_icon))
    }
}
