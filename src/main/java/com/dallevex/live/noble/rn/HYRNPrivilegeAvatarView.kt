/*
 * Draws an avatar inside a level-dependent background frame with a noble badge, built by inflating
 * noble_layout_avatar into itself. setImage first sets padding and badge size, then picks
 * background and badge by level, and last starts loading the avatar URL, so it can be called
 * repeatedly on the same view. getPointerEvents returns NONE, so React Native makes neither the
 * view nor its children touch targets.
 */
package com.dallevex.live.noble.rn

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.facebook.react.uimanager.PointerEvents
import com.facebook.react.uimanager.ReactPointerEventsView
import com.dallevex.live.noble.rn.utils.ViewExtension.dp
import app.core.ImageLoader2
import app.core.SafeArrays

/**
 * Description: 对应头像和贵族等级
 */
class HYRNPrivilegeAvatarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): ConstraintLayout(context, attrs, defStyleAttr), ReactPointerEventsView {

    companion object {
        /**
         * BACKGROUND_RES_ID and BADGE_RES_ID are indexed together by level - 1, so both must keep
         * the same length and order.
         */
        val BACKGROUND_RES_ID = intArrayOf(
            R.drawable.module_noble_avatar_bg_lv1,
            R.drawable.module_noble_avatar_bg_lv2,
            R.drawable.module_noble_avatar_bg_lv3,
            R.drawable.module_noble_avatar_bg_lv4,
            R.drawable.module_noble_avatar_bg_lv5,
            R.drawable.module_noble_avatar_bg_lv6
        )
        val BADGE_RES_ID = intArrayOf(
            R.drawable.module_noble_badge_lv1,
            R.drawable.module_noble_badge_lv2,
            R.drawable.module_noble_badge_lv3,
            R.drawable.module_noble_badge_lv4,
            R.drawable.module_noble_badge_lv5,
            R.drawable.module_noble_badge_lv6
        )
        val CHAO_SHEN_BG = R.drawable.module_noble_avatar_bg_cs
        val CHAO_SHEN_ICON = R.drawable.module_noble_badge_cs_noble
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.noble_layout_avatar, this, true)
    }


    override fun getPointerEvents(): PointerEvents {
        return PointerEvents.NONE
    }

    fun setImage(url: String, level: Int, levelAttrType: Int, iconSize: Int) {
        // The padding of 1.dp on each side insets the avatar picture, so a thin edge of the
        // background frame shows around it.
        findViewById<ImageView>(R.id.avatar_image).setPadding(1.dp, 1.dp, 1.dp, 1.dp)
        // Reassigning layoutParams, rather than only changing them in place, makes the view
        // request a new layout, and using iconSize for both width and height keeps the badge
        // square.
        findViewById<ImageView>(R.id.noble_icon).layoutParams = findViewById<ImageView>(R.id.noble_icon).layoutParams.apply {
            width = iconSize.dp
            height = iconSize.dp
        }
        // Out-of-range levels clear the background and badge, so a recycled view keeps no stale
        // images.
        if ((level - 1) in BACKGROUND_RES_ID.indices) {
            // Only level 6 with levelAttrType 0x42 takes the CHAO_SHEN pair, while the same type
            // at levels 1 to 5 still gets the normal lv images.
            if (level == 6 && levelAttrType == 0x42) {
                findViewById<ImageView>(R.id.avatar_image).setBackgroundResource(CHAO_SHEN_BG)
                findViewById<ImageView>(R.id.noble_icon).setImageResource(CHAO_SHEN_ICON)
            } else {
                findViewById<ImageView>(R.id.avatar_image).setBackgroundResource(SafeArrays.getInt(BACKGROUND_RES_ID, level - 1, 0))
                findViewById<ImageView>(R.id.noble_icon).setImageResource(SafeArrays.getInt(BADGE_RES_ID, level - 1, 0))
            }
        } else {
            findViewById<ImageView>(R.id.avatar_image).background = null
            findViewById<ImageView>(R.id.noble_icon).setImageDrawable(null)
        }
        ImageLoader2.displayImage(findViewById<ImageView>(R.id.avatar_image), url)
    }
}
