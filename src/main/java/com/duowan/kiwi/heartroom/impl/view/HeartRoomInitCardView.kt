/*
 * Shows one timbre card (name, cover, discount, voice duration) and mirrors audio playback on it
 * with a Lottie animation and an avatar image. Callers assign card, then forward player events to
 * onAudioPlay, onAudioPause, onAudioResume and resetAudioView, which keep playStatus in step.
 * Inner button and area clicks are re-emitted through the two listener properties with this card
 * as the argument. The pivot is kept at bottom-centre so scaling is anchored there.
 */
package com.duowan.kiwi.heartroom.impl.view

import android.content.Context
import android.content.res.Resources
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import com.duowan.PrivateCall.TimbreCard
import com.duowan.biz.util.image.IImageLoaderStrategy
import com.duowan.biz.util.image.ImageLoader
import com.duowan.kiwi.heartroom.impl.R
import com.duowan.kiwi.heartroom.impl.databinding.ViewCardHeartRoomInitBinding
import com.dallevex.huyaui.helper.RoundOutLineProvider

class HeartRoomInitCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Init blocks and property initializers run in declaration order, so this runs before binding
     * exists and touches only the outline, a 16dp radius from system density.
     */
    init {
        clipToOutline = true
        outlineProvider = RoundOutLineProvider(
            16 * Resources.getSystem().displayMetrics.density
        )
    }

    /**
     * -1 after reset, 0 when paused, 1 when playing, as set by the methods below.
     */
    var playStatus = -1

    /**
     * Every assignment, including null, rebinds the views.
     */
    var card: TimbreCard? = null
        set(value) {
            field = value
            setTimbreCard(value)
        }

    private fun setTimbreCard(timbreCard: TimbreCard?) {
        binding.tvSecondary.text = timbreCard?.sName
        ImageLoader.getInstance()
            .displayImage(
                timbreCard?.sCoverUrl,
                binding.imgIcon,
                coverDisplayConfig
            )
        // A missing discount leaves whatever the button showed before.
        timbreCard?.tDiscount?.let {
            binding.btnOpera.setOrderDiscount(it)
        }
        // A duration of 15 shows 15"; a null card or duration shows only ".
        binding.tvPrimary.text = "${timbreCard?.lVoiceDuration ?: ""}\""
    }

    var audioClickListener: ((HeartRoomInitCardView) -> Unit)? = null

    var btnClickListener: ((HeartRoomInitCardView) -> Unit)? = null

    /**
     * Inflated here, before the second init block, which needs it.
     */
    val binding: ViewCardHeartRoomInitBinding = ViewCardHeartRoomInitBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    init {
        binding.btnOpera.btnClickListener = {
            btnClickListener?.invoke(this)
        }
        binding.llMatching.setOnClickListener {
            audioClickListener?.invoke(this)
        }
        resetAudioView()

        // During construction the view is usually not yet attached, so the pivot is set once on
        // first attach and the listener removes itself; width may still be 0 then, and
        // onSizeChanged corrects it.
        if (ViewCompat.isAttachedToWindow(this)) {
            pivotX = width / 2f
            pivotY = height.toFloat()
        } else {
            addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    v.removeOnAttachStateChangeListener(this)
                    v.apply {
                        pivotX = width / 2f
                        pivotY = height.toFloat()
                    }
                }

                override fun onViewDetachedFromWindow(v: View) = Unit
            })
        }

    }

    fun animeButton(play: Boolean) {
        binding.btnOpera.animeButton(play)
    }

    fun onAudioPause() {
        playStatus = 0
        binding.lottieView.pauseAnimation()
        binding.imgAvatar.setImageResource(R.drawable.ic_daolive_male)
    }

    fun onAudioPlay(source: String?, length: Int) {
        // Events for other URLs are ignored; a length of 15500 displays 15".
        if (TextUtils.equals(source, card?.sVoiceUrl)) {
            playStatus = 1
            binding.lottieView.playAnimation()
            binding.imgAvatar.setImageResource(R.drawable.ic_daolive_female)
            binding.tvPrimary.text = "${length / 1000}\""
        }
    }

    /**
     * Unlike onAudioPlay, this does not check the source or update the duration.
     */
    fun onAudioResume() {
        playStatus = 1
        binding.lottieView.playAnimation()
        binding.imgAvatar.setImageResource(R.drawable.ic_daolive_female)
    }

    public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // For a 200x100 view the pivot becomes (100, 100), the bottom-centre.
        pivotX = w / 2f
        pivotY = h.toFloat()
    }

    fun resetAudioView() {
        playStatus = -1
        binding.lottieView.pauseAnimation()
        // Rewinds the animation to its first frame so it restarts from the beginning.
        binding.lottieView.frame = 0
        binding.imgAvatar.setImageResource(R.drawable.ic_daolive_male)
    }

    fun setAudioTag(tag: String) {
        binding.tvSecondary.text = tag
    }

    fun showMask(show: Boolean) {
        binding.divider.isVisible = show
    }

    companion object {
        /**
         * One shared config for all cards, using the same placeholder while loading and on error.
         */
        @JvmField
        val coverDisplayConfig = IImageLoaderStrategy.ImageDisplayConfigBuilder().apply {
            setPlaceholderResId(R.drawable.ic_micro_cover_default)
            setErrorResId(R.drawable.ic_micro_cover_default)
        }.build()
    }
}
