/*
 * Displays two avatars with their names, a looping image and a minutes:seconds countdown in one
 * layout. Avatar and effect sizes are read once from XML attributes in init and applied before any
 * image loads; callers then supply data through setAvatars, setAvatarNames and countDown, each of
 * which only updates views.
 */
package com.duowan.kiwi.heartroom.impl.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.duowan.biz.util.FontUtil
import com.duowan.biz.util.image.ImageLoader
import com.duowan.kiwi.heartroom.impl.R
import com.duowan.kiwi.heartroom.impl.databinding.ViewHeartAvatarToAvatarBinding
import com.duowan.kiwi.kotlinext.so
import app.core.ImageOptions2

class HeartRoomOneToOneView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ViewHeartAvatarToAvatarBinding.inflate(LayoutInflater.from(context), this)

    private var avatarWidth = 0
    private var avatarHeight = 0
    private var webpWidth = 0
    private var webpHeight = 0

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.HeartRoomOneToOneView)
        // Styleable entries are read by position: 1 and 0 give the avatar width and height, 3 and
        // 2 the effect size, so these indices must follow the order of
        // R.styleable.HeartRoomOneToOneView; missing values default to 0.
        avatarWidth = ta.getDimensionPixelOffset(1, 0)
        avatarHeight = ta.getDimensionPixelOffset(0, 0)
        webpWidth = ta.getDimensionPixelOffset(3, 0)
        webpHeight = ta.getDimensionPixelOffset(2, 0)
        binding.selfAvatar.setAvatarSize(avatarWidth, avatarHeight)
        binding.targetAvatar.setAvatarSize(avatarWidth, avatarHeight)
        // Runs after the webp sizes are read, since it copies them into starView's layout params.
        setLoveEffect()
        ta.recycle()
        FontUtil.setTextCommonBoldTypeface(binding.tvPrimary)
    }

    private fun setLoveEffect() {
        binding.starView.layoutParams = binding.starView.layoutParams.apply {
            width = webpWidth
            height = webpHeight
        }
        ImageLoader.getInstance().displayImage(
            "res:///" + R.drawable.heart_room_1to1_loop,
            binding.starView
        )
    }

    /**
     * 以 分:秒 显示剩余时间，时间用完时隐藏
     */
    fun countDown(millis: Long) {
        val infoContainer = binding.textContainer
        (millis > 0).so {
            infoContainer.visibility = VISIBLE
            infoContainer
        } ?: run {
            infoContainer.visibility = GONE
        }
        // The text is formatted even when the container is hidden; e.g. 125000 ms gives 125 s, min
        // 2, second 5, shown as "02:05", and minutes wrap at 60, so 3660000 ms shows "01:00".
        val leftSeconds = millis / 1000
        val min = leftSeconds / 60 % 60
        val second = leftSeconds % 60
        binding.tvPrimary.text = COUNT_FORMAT.format(min, second)
    }

    fun setAvatarNames(nameLeft: String, nameRight: String) {
        binding.tvSecondary.isVisible = true
        binding.tvTertiaryLabel.isVisible = true
        // Names longer than 8 characters are cut to 8 plus "...", e.g. "ABCDEFGHIJ" becomes
        // "ABCDEFGH...".
        binding.tvSecondary.text =
            if (nameLeft.length > 8) nameLeft.take(8) + "..." else nameLeft
        binding.tvTertiaryLabel.text =
            if (nameRight.length > 8) nameRight.take(8) + "..." else nameRight
    }

    /**
     * Null URLs are passed straight to ImageLoader, and both avatars use the progressive config.
     */
    fun setAvatars(avatarLeft: String?, avatarRight: String?) {
        ImageLoader.getInstance()
            .displayImage(
                avatarLeft,
                binding.selfAvatar.getAvatarImageView(),
                ImageOptions2.progressiveConfig
            )
        ImageLoader.getInstance()
            .displayImage(
                avatarRight,
                binding.targetAvatar.getAvatarImageView(),
                ImageOptions2.progressiveConfig
            )
    }

    companion object {
        private const val TAG = "HeartRoomOneToOne"

        private const val COUNT_FORMAT = "%02d:%02d"
    }
}
