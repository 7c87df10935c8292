/*
 * Shows one order notice with the boss avatar and nickname, the master nickname, the skill name
 * and icon, and a count. The layout is inflated lazily against the parent, and the slide-in and
 * fade-out animators come from FlowAnimHelper. Clicking the nickname or the avatar posts an event
 * that opens a user card for the boss, built with the current live room ids.
 */
package com.duowan.kiwi.channel.effect.impl.flowlight.order

import android.animation.Animator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.duowan.ark.ArkUtils
import com.duowan.biz.util.image.IImageLoaderStrategy
import com.duowan.biz.util.image.ImageLoader
import com.duowan.kiwi.channel.effect.api.effect.FlowOrderInfo
import com.duowan.kiwi.channel.effect.impl.R
import com.duowan.kiwi.channel.effect.impl.databinding.OrderFlowLayoutViewBinding
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule
import com.duowan.kiwi.ui.utils.onSingleClick
import kotlin.LazyThreadSafetyMode
import app.core.FlowAnimHelper
import app.core.FlowOrderClickReport
import app.core.ServiceCenter2
import app.core.ShowUserCardEvent

class FlowOrderView(
    private val context: Context,
    private val parent: ViewGroup
) : AbsFlowView<FlowOrderInfo>() {

    /**
     * NONE means no locking, so the view must first be read on one thread. attachToRoot is false,
     * so the parent only supplies layout params and adding the view is left to the caller.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        OrderFlowLayoutViewBinding.inflate(LayoutInflater.from(context), parent, false)
    }
    override fun getAnimatorIn(): Animator = FlowAnimHelper.createDelayedSlideIn(view)

    override fun getAnimatorOut(): Animator = FlowAnimHelper.createFadeOutSlide(view)

    override fun getView(): View = binding.root

    /**
     * Turns the duration from seconds into milliseconds, for example 5 becomes 5000.
     */
    override fun getDisplayDuration(item: FlowOrderInfo): Long = item.duration * 1000L

    override fun updateView(item: FlowOrderInfo) {
        ImageLoader.getInstance().displayImage(
            item.bossAvatar,
            binding.orderFlowBossAvatar,
            IImageLoaderStrategy.ImageDisplayConfigBuilder()
                .setPlaceholderResId(R.drawable.default_kiwi_icon)
                .build()
        )
        binding.orderFlowBossNick.text = item.bossNick
        binding.secondText.text = item.masterNick
        binding.thirdText.text = "下了 ${item.skillName}"
        ImageLoader.getInstance().displayImage(
            item.skillIcon,
            binding.iconView
        )
        binding.numberGroup.setDisplayNumber(item.num)
        // Rebuilt on each update so that it holds the current item. The room ids are read when the
        // click happens, not when the view is updated.
        val onClick: (View) -> Unit = {
            val sid = ServiceCenter2.getService(ILiveInfoModule::class.java).liveInfo.sid
            val subSid = ServiceCenter2.getService(ILiveInfoModule::class.java).liveInfo.subSid
            val presenterUid = ServiceCenter2.getService(ILiveInfoModule::class.java).liveInfo.presenterUid
            val bossUid = item.bossUid
            val bossAvatarUrl = item.bossAvatar
            val bossNick = item.bossNick
            val report = FlowOrderClickReport(
                sid,
                subSid,
                presenterUid,
                bossUid,
                bossAvatarUrl,
                bossNick,
                0,
                0,
                401
            )
            ArkUtils.send(ShowUserCardEvent(report))
        }
        // The nickname and the avatar share the same handler and open the same card.
        binding.orderFlowBossNick.onSingleClick(onClick)
        binding.orderFlowBossAvatar.onSingleClick(onClick)
    }

}
