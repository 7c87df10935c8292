/*
 * Renders a fans-enter flow item: a badge label, the nickname shortened by
 * TextSpanUtils.ellipsizeBeforeLast with a limit of 8, and a background image looked up by the
 * message's banner card id. Slide-in and fade-out animators come from FlowAnimHelper. Every item
 * gets the same 2500 ms display time.
 */
package com.duowan.kiwi.channel.effect.impl.flowlight.fansenter

import android.animation.Animator
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.duowan.ark.app.BaseApp
import com.duowan.biz.util.image.IImageLoaderStrategy
import com.duowan.kiwi.badge.view.FansLabelView
import com.duowan.kiwi.channel.effect.api.flow.FlowItem
import com.duowan.kiwi.channel.effect.impl.common.view.AbsSimpleView
import com.duowan.kiwi.channel.effect.impl.databinding.FmFansEnterCameraBinding
import com.duowan.kiwi.res.sync.IUniformResourceService
import com.duowan.kiwi.ui.utils.onSingleClick
import com.duowan.kiwi.usercard.api.IUserCardComponent
import app.core.FlowAnimHelper
import app.core.FmFanEnterEvent
import app.core.ServiceCenter2
import app.core.TextSpanUtils

class FlowFmFansEnterView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : AbsSimpleView<FlowItem>(context, attrs, defStyleAttr) {

    val binding = FmFansEnterCameraBinding.inflate(LayoutInflater.from(context), this, true)

    override fun getAnimatorIn(): Animator? {
        return FlowAnimHelper.createOvershootSlideIn(this)
    }

    override fun getAnimatorOut(): Animator? {
        return FlowAnimHelper.createFadeOutSlide(this)
    }

    override fun setupViewInfo(item: FlowItem) {
        // The event's msg supplies every field shown below, and badgeInfo() converts it into the
        // label's badge format.
        val msg = item.getItem<FmFanEnterEvent>().msg
        binding.fansLabel.setViews(msg.badgeInfo(), FansLabelView.FansLabelType.NORMAL)
        binding.tvFansName.text = TextSpanUtils.ellipsizeBeforeLast(msg.sNickName, 8)
        // Tapping the name opens the user card for msg.lUid on the activity currently at the top
        // of the app stack.
        binding.tvFansName.onSingleClick {
            ServiceCenter2.getService(IUserCardComponent::class.java)
                .userCardUI
                .showUserCard(BaseApp.gStack.currentActivity as Activity, msg.lUid, 112)
        }
        // The banner card id is widened to Long for the lookup, and the listener overrides
        // nothing, so load results are not acted on.
        ServiceCenter2.getService(IUniformResourceService::class.java)
            .uniDecoResourceManager
            .displayFlowBg(msg.iBannerCardId.toLong(), binding.ivFansBg, object : IImageLoaderStrategy.ImageLoadListener {})
    }

    override fun getDisplayDuration(item: FlowItem): Long  = 2500

    override fun onRepeat(item: FlowItem) = Unit
}
