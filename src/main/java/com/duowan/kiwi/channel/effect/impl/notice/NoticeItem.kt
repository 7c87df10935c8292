package com.duowan.kiwi.channel.effect.impl.notice

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.duowan.kiwi.channel.effect.api.notice.INoticeItem
import com.duowan.kiwi.channel.effect.api.notice.NoticeItemBuilder
import com.duowan.kiwi.channel.effect.impl.databinding.LayoutDefaultMediaBizItemViewBinding

/**
 * 默认样式的业务通知条: background, optional icon, left/right text and an optional button, all
 * taken from a NoticeItemBuilder.
 */
class NoticeItem private constructor(private val builder: NoticeItemBuilder) : INoticeItem {

    override val itemDuration: Long = DEFAULT_DURATION

    override fun createView(context: Context, parent: FrameLayout): View? {
        val binding = LayoutDefaultMediaBizItemViewBinding.inflate(LayoutInflater.from(context), parent, false)
        val root = binding.root
        // 背景
        when {
            builder.backgroundDrawable != null -> root.background = builder.backgroundDrawable
            builder.backgroundBitmap != null -> root.background = BitmapDrawable(context.resources, builder.backgroundBitmap)
            builder.backgroundRes != 0 -> root.setBackgroundResource(builder.backgroundRes)
        }
        if (!builder.backgroundUrl.isNullOrEmpty()) {
            binding.secondImage.visibility = View.VISIBLE
            binding.secondImage.setImageURI(builder.backgroundUrl)
        } else {
            binding.secondImage.visibility = View.GONE
        }
        if (builder.onlyShowBackground) {
            binding.titleText.visibility = View.GONE
            binding.secondText.visibility = View.GONE
            binding.frameLayout.visibility = View.GONE
            binding.thirdImage.visibility = View.GONE
            binding.fourthImage.visibility = View.GONE
        } else {
            // 图标
            if (builder.needIcon && !builder.icon.isNullOrEmpty()) {
                binding.thirdImage.visibility = View.VISIBLE
                binding.thirdImage.setImageURI(builder.icon)
            } else {
                binding.thirdImage.visibility = View.GONE
            }
            if (!builder.iconCenter.isNullOrEmpty()) {
                binding.fourthImage.visibility = View.VISIBLE
                binding.fourthImage.setImageURI(builder.iconCenter)
            } else {
                binding.fourthImage.visibility = View.GONE
            }
            // 文字
            binding.titleText.text = builder.contentLeft ?: ""
            binding.secondText.text = builder.contentRight ?: ""
            binding.secondText.visibility = if (builder.contentRight.isNullOrEmpty()) View.GONE else View.VISIBLE
            // 按钮
            if (builder.needBtn) {
                binding.frameLayout.visibility = View.VISIBLE
                builder.btnPadding?.let { binding.frameLayout.setPadding(it.left, it.top, it.right, it.bottom) }
                when {
                    builder.btnBgDrawable != null -> binding.frameLayout.background = builder.btnBgDrawable
                    builder.btnBgRes != 0 -> binding.frameLayout.setBackgroundResource(builder.btnBgRes)
                }
                if (!builder.btnImg.isNullOrEmpty()) {
                    binding.firstImage.visibility = View.VISIBLE
                    binding.firstImage.setImageURI(builder.btnImg)
                } else {
                    binding.firstImage.visibility = View.GONE
                }
                binding.firstText.text = builder.btnContent ?: ""
                builder.actionBtnClick?.let { action -> binding.frameLayout.setOnClickListener { action(it) } }
            } else {
                binding.frameLayout.visibility = View.GONE
            }
        }
        builder.actionOnClick?.let { action -> root.setOnClickListener { action(it) } }
        builder.actionOnBindView?.invoke(root)
        return root
    }

    override fun onShow(view: View) {
        builder.actionOnShow?.invoke(view)
    }

    override fun createLayoutParam(view: View): FrameLayout.LayoutParams {
        return FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL)
    }

    companion object {
        /** 从屏幕右侧移到左侧的时长 */
        const val DEFAULT_DURATION = 8000L

        @JvmStatic
        fun fromBuilder(builder: NoticeItemBuilder): NoticeItem = NoticeItem(builder)
    }
}
