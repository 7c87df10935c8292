/*
 * Shows a gift effect or a virtual-room-open effect as a small overlay that plays an alpha video
 * on a texture view, with an entrance slide and fade, a gift-count badge and a clickable area.
 * startAnim records the effect, hides the view, builds the entrance AnimatorSet and calls
 * startAnimInner, which wires the texture view's listener and resource provider and starts
 * playback. The entrance set runs only once the texture view reports onAnimationStart, and its end
 * reveals the count badge for gift effects. The resource provider answers the video's "nick" and
 * "event" slots with text or text bitmaps taken from the current effect. cancel tears the
 * animations down, updateStyle re-lays the view for landscape or portrait, and show and click
 * events are reported with this view's ref.
 */
package com.duowan.kiwi.channel.effect.impl.gift.widget

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Point
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.duowan.ark.util.KLog
import com.duowan.ark.util.ref.RefManager
import com.duowan.ark.util.ref.anno.RefDynamicName
import com.duowan.ark.util.ref.anno.RefTag
import com.duowan.base.report.generalinterface.INewReportModule
import com.duowan.kiwi.alphavideo.vap.inter.IFetchResource
import com.duowan.kiwi.alphavideo.vap.mix.Resource
import com.duowan.kiwi.alphavideo.vap.mix.Src
import com.duowan.kiwi.alphavideo.vap.mix.SrcExt
import com.duowan.kiwi.channel.effect.api.effect.EffectInfo
import com.duowan.kiwi.channel.effect.api.effect.GiftItem
import com.duowan.kiwi.channel.effect.impl.R
import com.duowan.kiwi.channel.effect.impl.databinding.LayoutVirtualRoomGiftEffectBinding
import com.duowan.kiwi.kotlinext.generateBitmap
import com.duowan.kiwi.ui.utils.onSingleClick
import com.duowan.kiwi.ui.widget.webp.IWebpView

import app.core.FlowAnimHelper
import app.core.KRouterCore
import app.core.ServiceCenter2

import kotlin.properties.Delegates

@RefTag(
    dynamicMethod = "getRefLocation",
    isDynamicName = true, type = 1
)
class VirtualRoomGiftContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Lazy, so forceVolumeEnable and cancel can test isInitialized without inflating; passing this
     * as parent attaches the inflated layout to this view.
     */
    private val bindingDelegate = lazy {
        LayoutVirtualRoomGiftEffectBinding.inflate(LayoutInflater.from(context), this)
    }

    private val binding: LayoutVirtualRoomGiftEffectBinding by bindingDelegate

    /**
     * Entrance set built by startAnim and started from the texture view's onAnimationStart; set to
     * null when it ends or is cancelled.
     */
    private var animator: Animator? = null

    private var isLandscape = false

    /**
     * Forwarded to the texture view only if the binding is already inflated.
     */
    var forceVolumeEnable: Boolean by Delegates.observable(false) {
        _, _, newValue ->
        if(bindingDelegate.isInitialized()) {
            binding.textureView.setForceVolumeEnable(newValue)
        }
    }

    /**
     * Slide distance of the entrance: the start margin animates from -dp36 to 0.
     */
    private val dp36 = context.resources.getDimensionPixelOffset(com.duowan.kiwi.ui.R.dimen.dimens_36_dp)

    /**
     * Size and text size values passed to generateBitmap for the nick and event slot images.
     */
    private val textSizeName: Int = 38
    private val textSizeEvent: Int = 42
    private val nickSize: Point = Point(340, 46)
    private val eventSize: Point = Point(340, 48)
    private var currentEffectInfo: EffectInfo? = null
    /**
     * Loaded once and replayed on the count badge after the entrance and on every updateNum.
     */
    private val countAnim by lazy { AnimationUtils.loadAnimation(context, R.anim.anim_virtual_room_num_container) }

    /**
     * A null info gives false, so a missing effect counts as a gift effect.
     */
    private fun isVirtualRoomOpen(info: EffectInfo?): Boolean {
        return info?.type == EffectInfo.Type.VIRTUAL_ROOM_OPEN
    }

    /**
     * Room-open effects send no parameters; gift effects send the item type as text ("null" when
     * the item is not a GiftItem) and the orientation last stored by updateStyle.
     */
    private fun reportClick() {
        val report = if (isVirtualRoomOpen(currentEffectInfo))"click/virtual_live_tips" else "click/virtual_gifts_tips"
        val refInfo = RefManager.getInstance().getViewRef(this)
        with(ServiceCenter2.getService(INewReportModule::class.java)) {
            eventWithRef(report, refInfo,
                if (isVirtualRoomOpen(currentEffectInfo)) emptyMap() else (
                        mapOf("gift_id" to ((currentEffectInfo?.item as? GiftItem)?.itemType)
                            .toString(),
                            "screen" to if (isLandscape) "horizontal" else "vertical"
                        )
                        )
            )
        }
    }

    /**
     * Uses the same event naming and parameter rules as reportClick, with the show prefix.
     */
    private fun reportShow() {
        val report = if (isVirtualRoomOpen(currentEffectInfo))"show/virtual_live_tips"
            else "show/virtual_gifts_tips"
        val refInfo = RefManager.getInstance().getViewRef(this)
        with(ServiceCenter2.getService(INewReportModule::class.java)) {
            eventWithRef(report, refInfo,
                if (isVirtualRoomOpen(currentEffectInfo)) emptyMap() else (
                        mapOf("gift_id" to ((currentEffectInfo?.item as? GiftItem)?.itemType)
                            .toString(),
                            "screen" to if (isLandscape) "horizontal" else "vertical"
                        )
                        )
            )
        }
    }

    private fun startAnimInner(effectInfo: EffectInfo, listener: IWebpView.WebpAnimListener<EffectInfo>) {
        val item = effectInfo.item as? GiftItem
        val effect = item?.vrEffect
        // For gift effects this sets the badge visible and fills in the counts; the next line
        // hides the badge again so it stays out of sight until the entrance set ends.
        updateNumInner(effectInfo, isVirtualRoomOpen(effectInfo))

        binding.ngVrGiftNum.visibility = View.GONE
        binding.textureView.setWebpAnimListener(object : IWebpView.WebpAnimListener<EffectInfo> {
            override fun onAnimationFrame(frameNumber: Int, totalFrame: Int) {
                listener.onAnimationFrame(frameNumber, totalFrame)
            }

            override fun onAnimationCancel(element: EffectInfo?) {
                KLog.info(TAG, "mTextureView.onAnimationCancel")
                listener.onAnimationCancel(element)
            }

            override fun onAnimationEnd(element: EffectInfo?) {
                listener.onAnimationEnd(element)
            }

            override fun onAnimationError(element: EffectInfo?, reason: String?) {
                KLog.error(TAG, "mTextureView.onAnimationError = $reason")
                listener.onAnimationError(element, reason)
            }

            override fun onAnimationReady(element: EffectInfo?) {
                KLog.info(TAG, "mTextureView.onAnimationReady")
                listener.onAnimationReady(element)
            }

            // Starting the entrance set here ties the slide and fade to the first video frame; if
            // cancel already cleared animator, only the outer listener is told.
            override fun onAnimationStart(element: EffectInfo?) {
                KLog.info(TAG, "mTextureView.onAnimationStart")
                animator?.start()
                listener.onAnimationStart(element)
            }
        })

        // The video asks for its dynamic slots by tag, and each answer depends on whether this is
        // a room-open effect.
        binding.textureView.setVapResource(object : IFetchResource {

            // Tags other than the two known ones get no callback from this method.
            override fun fetchImage(resource: Resource, result: (Bitmap?) -> Unit) {
                when {
                    TextUtils.equals(resource.tag, TAG_VR_GIFT_NAME) -> {
                        val nick = when {
                            isVirtualRoomOpen(effectInfo) -> {
                                context.getString(R.string.virtual_room_start_name)
                            }
                            else -> item?.senderNick ?: ""
                        }
                        // A missing sender nick becomes an empty string, so a bitmap is still
                        // produced.
                        result.invoke(nick.generateBitmap(nickSize, textSizeName, Color.WHITE))
                    }
                    TextUtils.equals(resource.tag, TAG_VR_GIFT_MSG) -> {
                        val msg = when {
                            isVirtualRoomOpen(effectInfo) -> {
                                context.getString(R.string.virtual_room_start_event)
                            }
                            else -> effect?.sEffectMsg ?: ""
                        }
                        result.invoke(msg.generateBitmap(eventSize,
                            textSizeEvent, Color.WHITE, true))
                    }
                }
            }

            // Unlike fetchImage, a missing nick or message is passed on as null, and unknown tags
            // receive an empty string with left alignment.
            override fun fetchText(resource: Resource, result: (String?, SrcExt?) -> Unit) {
                when {
                    TextUtils.equals(resource.tag, TAG_VR_GIFT_NAME) -> {
                        val nick = when {
                            isVirtualRoomOpen(effectInfo) -> {
                                context.getString(R.string.virtual_room_start_name)
                            }
                            else -> item?.senderNick
                        }

                        val textExt = SrcExt(SrcExt.TxtAlign.LEFT, true)
                        result.invoke(nick, textExt)
                    }
                    TextUtils.equals(resource.tag, TAG_VR_GIFT_MSG) -> {
                        val msg = when {
                            isVirtualRoomOpen(effectInfo) -> {
                                context.getString(R.string.virtual_room_start_event)
                            }
                            else -> effect?.sEffectMsg
                        }
                        result.invoke(msg, SrcExt(SrcExt.TxtAlign.LEFT, true))
                    }
                    else -> result.invoke("", SrcExt(SrcExt.TxtAlign.LEFT, true))
                }
            }

            // Image resources are recycled only when loaded locally; every non-image resource with
            // a bitmap is recycled. The isRecycled check makes repeated release calls harmless.
            override fun releaseResource(body: List<Resource>) {
                for (res in body) {
                    if (res.type == Src.SrcType.IMG) {
                        if (res.loadType == Src.LoadType.LOCAL) {
                            res.bitmap?.let {
                                if (!it.isRecycled) {
                                    it.recycle()
                                }
                            }
                        }
                    } else {
                        res.bitmap?.run {
                            if (!isRecycled) {
                                this.recycle()
                            }
                        }
                    }
                }
            }
        })

        // Playback starts before the click handler is bound; a click opens the virtual lab route
        // and then reports the click.
        binding.textureView.start(effectInfo)
        binding.goVrClickArea.onSingleClick {
            KRouterCore.builderFromString("https://m.dallevex.com?hyaction=openvirtuallab").start(it.context)
            reportClick()
        }
    }

    /**
     * Room-open effects hide both the badge and the group count. For gifts the badge shows
     * itemGroup, and the group count shows only above one: a count of 5 shows, while 1 hides it.
     * With no GiftItem the badge is made visible but its number is left unchanged.
     */
    private fun updateNumInner(effectInfo: EffectInfo, roomOpen: Boolean = false) {
        val item = effectInfo.item as? GiftItem
        if (!roomOpen) {
            binding.ngVrGiftNum.visibility = View.VISIBLE
            item?.let {
                binding.ngVrGiftNum.setDisplayNumber(item.itemGroup)
                FlowAnimHelper.showSmallNumber(binding.llNumGroup, item.itemCountByGroup)
                binding.llNumGroup.visibility =
                    if (item.itemCountByGroup > 1) View.VISIBLE else View.GONE
            }
        } else {
            binding.ngVrGiftNum.visibility = View.GONE
            binding.llNumGroup.visibility = View.GONE
        }
    }

    fun cancel() {
        // Listeners are removed first because an AnimatorSet fires onAnimationEnd on cancel, which
        // would otherwise reveal the badge after teardown.
        animator?.removeAllListeners()
        animator?.cancel()
        animator = null
        if (bindingDelegate.isInitialized()) {
            binding.textureView.cancel()
        }
        binding.llNumGroup.visibility = View.GONE
        binding.ngVrGiftNum.visibility = View.GONE
    }

    /**
     * Named by the class's RefTag as the dynamic ref location; it returns one of two fixed labels
     * chosen by the current effect type, and the gift label before any startAnim.
     */
    @RefDynamicName
    fun getRefLocation(): String {
        return if (isVirtualRoomOpen(currentEffectInfo)) {
            "虚拟开播提示"
        } else {
            "虚拟付费提示"
        }
    }

    fun startAnim(effectInfo: EffectInfo, listener: IWebpView.WebpAnimListener<EffectInfo>) {
        // Stored first so getRefLocation and both report methods see the new effect.
        currentEffectInfo = effectInfo
        val interpolator = DecelerateInterpolator()
        // Slide in from the start edge while fading in.
        (layoutParams as ViewGroup.MarginLayoutParams).run {
            marginStart = -dp36
            layoutParams = this
        }
        alpha = 0f
        // Reassigning layoutParams on each frame triggers a relayout. For example, with dp36 at
        // 108 px the margin eases from -108 to 0 over 200 ms.
        val a1 = ValueAnimator.ofInt(-dp36, 0).apply {
            duration = 200
            addUpdateListener {
                val x = it.animatedValue as Int
                (layoutParams as ViewGroup.MarginLayoutParams).run {
                    marginStart = x
                    layoutParams = this
                }
            }
            setInterpolator(interpolator)
        }
        // Runs alongside the slide with the same duration and the same decelerate interpolator, so
        // both finish together.
        val a2 = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 200
            addUpdateListener {
                alpha = (it.animatedValue as Float)
            }
            setInterpolator(interpolator)
        }

        animator = AnimatorSet().apply {
            playTogether(a2, a1)
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                // Badge reveal and pop animation happen only for gift effects; clearing animator
                // keeps a later cancel from touching a finished set.
                override fun onAnimationEnd(animation: Animator) {
                    if (!isVirtualRoomOpen(effectInfo)) {
                        binding.ngVrGiftNum.visibility = View.VISIBLE
                        binding.ngVrGiftNum.startAnimation(countAnim)
                    }
                    animator = null
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
        }
        // Playback is wired before the show is reported.
        startAnimInner(effectInfo, listener)
        reportShow()
    }

    /**
     * Refreshes counts for a running effect and replays the pop animation, even when roomOpen has
     * just hidden the badge.
     */
    fun updateNum(effectInfo: EffectInfo, roomOpen: Boolean = false) {
        updateNumInner(effectInfo, roomOpen)
        binding.ngVrGiftNum.startAnimation(countAnim)
    }

    /**
     * The orientation is stored for reports. Landscape changes only gravity and bottom margin, so
     * sizes and child margins keep whatever portrait set last. Both branches require
     * FrameLayout.LayoutParams on this view.
     */
    fun updateStyle(isLandscape: Boolean) {
        this.isLandscape = isLandscape
        if (isLandscape) {
            val params = layoutParams as FrameLayout.LayoutParams
            params.gravity = Gravity.START or Gravity.BOTTOM
            params.bottomMargin = (context.resources.getDimensionPixelOffset(R.dimen.dp_247))
            layoutParams = params
        } else {
            val width = context.resources.getDimensionPixelOffset(R.dimen.dp_210)
            val height = context.resources.getDimensionPixelOffset(R.dimen.dimens_147_dp)
            (parent as? View)?.run {
                val params = layoutParams as FrameLayout.LayoutParams
                params.gravity = Gravity.TOP
                params.topMargin = 0
                layoutParams = params
            }
            // Portrait uses a fixed width and height anchored at bottom-start.
            val params = layoutParams as FrameLayout.LayoutParams
            params.width = width
            params.height = height
            params.gravity = Gravity.START or Gravity.BOTTOM
            params.bottomMargin = context.resources.getDimensionPixelOffset(R.dimen.dimens_12_dp)
            layoutParams = params
            binding.goVrClickArea.run {
                val params =
                    layoutParams as LayoutParams
                params.marginEnd = (this@VirtualRoomGiftContainer.context.resources.getDimensionPixelOffset(R.dimen.dimens_55_dp))
                params.bottomMargin = 0
                layoutParams = params
            }
            val marginStart = context.resources.getDimensionPixelOffset(R.dimen.dimens_pixel_34_dp)
            val marginBottom = context.resources.getDimensionPixelOffset(R.dimen.dimen_8dp)
            binding.ngVrGiftNum.run {
                val params =
                    layoutParams as LayoutParams
                // goneStartMargin applies only while the badge's start constraint target is gone,
                // whereas the group count gets a plain start margin.
                params.goneStartMargin = marginStart
                params.bottomMargin = marginBottom
                layoutParams = params
            }
            binding.llNumGroup.run {
                val params =
                    layoutParams as LayoutParams
                params.marginStart = marginStart
                params.bottomMargin = marginBottom
                layoutParams = params
            }
        }
    }

    /**
     * TAG_VR_GIFT_MSG and TAG_VR_GIFT_NAME are compared with Resource.tag in fetchImage and
     * fetchText to pick the slot.
     */
    companion object {
        const val TAG = "VirtualRoomGiftContainer"
        const val TAG_VR_GIFT_MSG = "event"
        const val TAG_VR_GIFT_NAME = "nick"
    }

}
