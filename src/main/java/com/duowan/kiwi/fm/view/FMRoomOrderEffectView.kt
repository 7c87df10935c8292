/*
 * Plays a two-sided entrance effect for a master user and a boss user. The layout is inflated once
 * in init; then doAnimation fills each side's avatar, nickname and gender-based styling, and
 * slides each side in from its own edge while fading it in. Child views are looked up by id on
 * each access, so they resolve only after inflation. When the boss side's animation ends, its
 * callback reveals the left line image and sets both line drawables, and hiding this view with
 * GONE hides the left line again.
 */
package com.duowan.kiwi.fm.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.duowan.HUYA.UserBase
import com.duowan.kiwi.ui.widget.CircleImageView

class FMRoomOrderEffectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * These getters call findViewById on every access instead of caching, so they depend on
     * initView having already attached the inflated layout to this view.
     */
    private val effect_master_view: CircleImageView get() = findViewById(R.id.effect_master_view)
    private val effect_master_name: TextView get() = findViewById(R.id.effect_master_name)
    private val fm_room_order_effect_left: ImageView get() = findViewById(R.id.fm_room_order_effect_left)
    private val effect_boss_view: CircleImageView get() = findViewById(R.id.effect_boss_view)
    private val effect_boss_name: TextView get() = findViewById(R.id.effect_boss_name)
    private val fm_room_order_effect_right: ImageView get() = findViewById(R.id.fm_room_order_effect_right)
    private val cl_master_root: View get() = findViewById(R.id.cl_master_root)
    private val cl_boss_root: View get() = findViewById(R.id.cl_boss_root)
    private val vb_line_left: ImageView get() = findViewById(R.id.vb_line_left)
    private val vb_line_right: ImageView get() = findViewById(R.id.vb_line_right)

    init {
        initView()
    }

    private fun initView() {
        // attachToRoot is true, so the inflated views become children of this ConstraintLayout and
        // the getters above can find them.
        LayoutInflater.from(context).inflate(R.layout.view_order_mode_effect, this, true)
    }

    /**
     * Builds a 500 ms set that fades from transparent to opaque while moving horizontally from one
     * full width away to the laid-out position. The left side starts to the left and the right
     * side starts to the right; for width 300 on the left, x runs from -300 to 0.
     */
    private fun createAnimation(left: Boolean, width: Float): AnimationSet {
        val animationSet = AnimationSet(true)
        animationSet.addAnimation(AlphaAnimation(0f, 1f))
        val translateAnimation = TranslateAnimation(if (left) -width else +width, 0f, 0f, 0f)
        animationSet.addAnimation(translateAnimation)
        animationSet.duration = 500
        return animationSet;
    }

    private fun setupAvatar(
        userBase: UserBase,
        btnAvatar: CircleImageView,
        tvNick: TextView,
        vbIcon: ImageView,
        left: Boolean
    ) {
        // Only iGender 1 gets the male icon, blue border and male background; every other value
        // falls through to the female styling.
        if (userBase.iGender == 1) {
            // 男
            vbIcon.setImageResource(R.drawable.ic_cp_boss_icon_male)
            btnAvatar.setBorderColor(Color.parseColor("#31B9FF"))
            tvNick.setBackgroundResource(R.drawable.cp_avatarbg_male_small)
        } else {
            // 女
            vbIcon.setImageResource(R.drawable.ic_cp_boss_icon_female)
            btnAvatar.setBorderColor(Color.parseColor("#FF8FF8"))
            tvNick.setBackgroundResource(R.drawable.cp_avatarbg_female_small)
        }
        // The right side's icon is mirrored horizontally; the left side's scale is not touched
        // here.
        if (!left) {
            vbIcon.scaleX = -1f
        }
    }

    fun doAnimation(
        master: UserBase,
        boss: UserBase,
        animationListener: Animation.AnimationListener? = null
    ) {
        setupAvatar(master, effect_master_view, effect_master_name, fm_room_order_effect_left, true)
        effect_master_view.setImageURI(master.sAvatarUrl)
        effect_master_name.text = master.sNickName

        setupAvatar(boss, effect_boss_view, effect_boss_name, fm_room_order_effect_right, false)
        effect_boss_view.setImageURI(boss.sAvatarUrl)
        effect_boss_name.text = boss.sNickName

        // 主时代入画
        val masterTimeIn = createAnimation(true, cl_master_root.width.toFloat())
        // The caller's listener follows only the master slide, though both sides last 500 ms and
        // start together. Widths are read at call time, so if layout has not run yet they are 0
        // and the sides only fade.
        masterTimeIn.setAnimationListener(animationListener)
        cl_master_root.startAnimation(masterTimeIn)

        // 老板代入画
        val bossTimeIn = createAnimation(false, cl_boss_root.width.toFloat())
        // This internal listener drives the line images after the boss slide finishes and is
        // separate from the caller's listener.
        bossTimeIn.setAnimationListener(object : Animation.AnimationListener{
            override fun onAnimationRepeat(animation: Animation?) {

            }

            override fun onAnimationEnd(animation: Animation?) {
                vb_line_left.setVisibility(VISIBLE)
                vb_line_left.setImageResource(R.drawable.ic_cp_bookleft)
                vb_line_right.setImageResource(R.drawable.ic_cp_bookright)
            }

            override fun onAnimationStart(animation: Animation?) {

            }

        })
        cl_boss_root.startAnimation(bossTimeIn)



    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        // Only GONE hides the left line; the left line becomes visible again only at the end of
        // the next boss animation.
        if (visibility == View.GONE) {
            vb_line_left.setVisibility(GONE)
        }
    }
}
