/*
 * Shows a quick-send button for one configured gift as a small icon, and animates it into a wider
 * button with a description, a send count or the presenter avatar when guide actions arrive.
 * Assigning directGift looks up the prop, sets visibility through isShow and loads the icon.
 * dispatchAction picks animExpand or animShrink. A click opens the property page, shows a confirm
 * dialog or sends the gift. Both animations share the animator field, so a new one cancels a
 * running one, and the layout listener resizes the width container only while no animation runs.
 */
package com.duowan.kiwi.inputbar.api.giftquick

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.duowan.ark.ArkUtils
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.ark.util.ref.RefManager
import com.duowan.ark.util.ref.anno.RefTag
import com.duowan.base.report.generalinterface.INewReportModule
import com.duowan.biz.util.FontUtil
import com.duowan.biz.util.image.IImageLoaderStrategy
import com.duowan.biz.util.image.ImageLoader
import com.duowan.kiwi.inputbar.api.IInputBarComponent
import com.duowan.kiwi.inputbar.api.R
import com.duowan.kiwi.inputbar.api.databinding.ViewQuickSendGiftBinding
import com.duowan.kiwi.kotlinext.AnimatorListenerWrapper
import com.duowan.kiwi.kotlinext.setDebounceClickListener
import com.duowan.kiwi.kotlinext.vibrate
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule
import com.duowan.kiwi.props.api.bean.PropItem
import com.duowan.kiwi.props.api.bean.PropOpenParams
import com.duowan.kiwi.props.api.bean.PropsSendFrom
import com.duowan.kiwi.props.api.component.IPropsComponent
import com.duowan.kiwi.props.api.events.PropsEvents
import com.dallevex.huyaui.animation.HuyaAnimationHelper
import com.dallevex.huyaui.animation.IHuyaAnimation
import com.dallevex.mtp.utils.DensityUtil
import java.lang.ref.WeakReference
import kotlin.properties.Delegates
import app.core.ImageOptions2
import app.core.ServiceCenter2
import app.core.ViewHelper2

/**
 * isEntryView is fixed at construction; when true, dispatchAction returns at once so guide actions
 * never expand or shrink the view, and init gives the shrunk icon and its background 6dp start and
 * end margins.
 */
class GiftDirectView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyle: Int = 0,
    val isEntryView: Boolean = false
) : FrameLayout(context, attr, defStyle) {

    companion object {
        const val TAG = "GiftDirectView"
    }

    /**
     * Pairs of background drawables for the shrunk and expanded states, applied only through the
     * colorStyle setter; none of the three objects overrides expandBg, so all share the same
     * expanded background.
     */
    interface ColorStyle {
        @get:DrawableRes
        val shrinkBg: Int
        @get:DrawableRes
        val expandBg: Int
            get() = R.drawable.sc_light_9

        object Game: ColorStyle {
            override val shrinkBg: Int
                get() = R.drawable.shape_stroke_bg
        }

        object Fm: ColorStyle {
            override val shrinkBg: Int = R.drawable.shape_stroke_bg_audio_fm
        }

        /**
         * A resource id of 0 makes setBackgroundResource clear the background, so the landscape
         * shrunk state has no frame.
         */
        object Landscape: ColorStyle {
            override val shrinkBg: Int
                get() = 0
        }
    }

    /**
     * onExpandStart fires when animExpand's set starts and onShrinkEnd when animShrink's set ends;
     * there are no callbacks for expand end or shrink start.
     */
    interface IAnimListener {
        fun onExpandStart(): Unit
        fun onShrinkEnd(): Unit
    }

    /**
     * Set to true only in the prefetch-complete callback, and replayed to each listener when it
     * registers.
     */
    private var isGiftIconLoaded = false
    private val binding: ViewQuickSendGiftBinding =
        ViewQuickSendGiftBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The binding root, tagged so that report() can get a view reference for it from RefManager.
     */
    @RefTag(name = "快捷送礼入口", type = 1)
    private val reportView: View = binding.root

    /**
     * Assigned in the last init block from a dimension; it is the start width for expand and the
     * end width for shrink.
     */
    private val shrinkWidth: Int
    /**
     * Holds the most recent expand or shrink set; the next animation cancels it if still running,
     * and the layout listener skips resizing while it runs.
     */
    var animator: Animator? = null
    private var onGiftIconLoadedListener: OnGiftIconLoadedListener? = null
    var animListener: IAnimListener? = null
    var sendClickListener: (() -> Unit)? = null
    /**
     * The observable runs on every assignment, even with an unchanged value, so each directGift
     * assignment that resolves a gift calls show() again and sends another show report unless
     * preventShow is set.
     */
    private var isShow: Boolean by Delegates.observable(false) { _, _, new -> if (new) show() else hide()}
    /**
     * The initial None does not fire this callback. On each assignment an unknown id gives a null
     * gift, which hides the view and leaves the previous icon in place. A known id shows the view
     * and starts the icon load.
     */
    var directGift: IDirectGiftEntrance by Delegates.observable(IDirectGiftEntrance.None) { _, _, newValue ->
        val gift: PropItem? = ServiceCenter2.getService(IPropsComponent::class.java).getPropsModule().getProp(newValue.id)
        KLog.info(logTag, "update quick gift: (${newValue.id}, ${gift?.name})x${newValue.count}")
        isShow = gift != null
        updateGift(gift)
    }
    /**
     * Filled from the directGiftSource XML attribute or setSource, and used only to build logTag.
     */
    private var source: String = ""
    /**
     * Checked only inside show(), so setting it does not hide a view that is already visible.
     */
    var preventShow = false

    // Log tag that includes where this entrance is placed
    private val logTag: String
        get() = "GiftDirectView#$source"

    /**
     * The default Game is assigned without running this setter, so backgrounds come from the
     * layout until colorStyle is first assigned.
     */
    var colorStyle: ColorStyle = ColorStyle.Game
        set(value) {
            field = value
            binding.expandBg.setBackgroundResource(value.expandBg)
            binding.shrinkBg.setBackgroundResource(value.shrinkBg)
        }

    /**
     * Registers the view with RefManager, which report() later queries through getViewRef.
     */
    init {
        RefManager.getInstance().addSelfToRef(this)
        FontUtil.setTextCommonBoldTypeface(binding.tvGiftSendPersons)
    }

    init {
        // Reads the optional source attribute; a missing attribute gives an empty source. The
        // TypedArray must be recycled after reading.
        context.obtainStyledAttributes(
            attr,
            intArrayOf(R.attr.directGiftSource),
            defStyle,
            0
        ).apply {
            source = getString(0) ?: ""
            recycle()
        }

        // The shrunk icon and the expanded container share one send path, each debounced at 100
        // ms.
        binding.ivGiftIconShrink.setDebounceClickListener(100L) {
            onSendClick()
        }

        binding.expandAnimWidthContainer.setDebounceClickListener(100L) {
            onSendClick()
        }

        // Keep the expanded button's width in sync with its content while no animation runs
        binding.expandContainer.addOnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            if ((animator == null || animator?.isRunning == false) && binding.expandAnimWidthContainer.isVisible) {
                // Posting moves the params change out of the layout pass. For example, if the
                // content grows from 120 to 150 px while idle, the width container becomes 150 px
                // on the next frame.
                post {
                    binding.expandAnimWidthContainer.updateLayoutParams<ViewGroup.LayoutParams> {
                        width = right - left
                    }
                }
            }
        }

        if (isEntryView) {
            limitGiftDirectIconMargin(binding.shrinkBg)
            limitGiftDirectIconMargin(binding.ivGiftIconShrink)
        }
    }

    /**
     * In the layout editor a placeholder icon is shown. Otherwise the view calls hide() directly,
     * leaving isShow false until directGift resolves a gift.
     */
    init {
        if (isInEditMode) {
            show()
            binding.ivGiftIconShrink.setImageResource(com.duowan.kiwi.commoncomponent.R.drawable.icon_category_android_guild)
        } else {
            hide()
        }
        shrinkWidth = context.getResources().getDimensionPixelOffset(R.dimen.direct_gift_popup_shrink_width)
    }

    /**
     * Also stops the heartbeat started after an expand, so a hidden view keeps no running
     * animation.
     */
    private fun hide() {
        HuyaAnimationHelper.stopAllHuyaAnimation(this)
        isVisible = false
    }

    /**
     * When preventShow is set, the visibility change and the show report are both skipped.
     */
    private fun show() {
        if (preventShow) {
            return
        }
        isVisible = true
        report("show/fast_gift_entrance")
    }

    /**
     * A null prop returns without touching the icons; the caller has already hidden the view in
     * that case.
     */
    private fun updateGift(propItem: PropItem?) {
        if (propItem == null) {
            return
        }
        val iconUrl = ServiceCenter2.getService(IPropsComponent::class.java).getPropsModule().getPropIconUri(propItem.id).toString()

        loadGiftIcon(iconUrl)
    }

    /**
     * The label caps at "999+", but the pop check compares the old text with the raw number. For
     * example, old "4" and num 5 sets "5", scales it to 1.4 and shrinks it back; old "5" and num 5
     * does nothing. The pop only runs while the label is shown.
     */
    private fun animSendCount(num: Int) {
        val oldCount: CharSequence = binding.tvGiftSendPersons.getText()
        val newCount: CharSequence = if (num > 999) "999+" else num.toString()
        binding.tvGiftSendPersons.setText(newCount)

        if (binding.tvGiftSendPersons.isShown()) {
            if (TextUtils.equals(oldCount, num.toString())) {
                return
            }
            binding.tvGiftSendPersons.setScaleX(1.4f)
            binding.tvGiftSendPersons.setScaleY(1.4f)
            animeScaleDown()
        }
    }

    /**
     * Returns the count label to normal size over 200 ms after animSendCount enlarges it.
     */
    private fun animeScaleDown() {
        binding.tvGiftSendPersons.animate().scaleY(1f)
            .scaleX(1f).setDuration(200).start()
    }

    /**
     * Reassigning the same layoutParams makes the view request a new layout, so the changed
     * margins take effect.
     */
    private fun limitGiftDirectIconMargin(view: View?) {
        view?.apply {
            (this.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                it.marginStart = DensityUtil.dip2px(BaseApp.gContext, 6f)
                it.marginEnd = DensityUtil.dip2px(BaseApp.gContext, 6f)
            }
            this.layoutParams = this.layoutParams
        }
    }

    /**
     * The bitmap is prefetched first and shown in both the shrunk and expanded icons only on a
     * prefetch completion. Cancelled, failed and started callbacks are ignored, so the loaded
     * listener hears nothing on failure.
     */
    private fun loadGiftIcon(url: String) {
        ImageLoader.getInstance().prefetchBitmap(url, ImageOptions2.progressiveConfig, binding.ivGiftIconShrink, object: IImageLoaderStrategy.ImageLoadListener {
            override fun onLoadingCancelled(sourceUri: String?, view: WeakReference<View?>?) {
            }

            override fun onLoadingComplete(sourceUri: String?, view: WeakReference<View?>?, isPrefetch: Boolean) {
                KLog.info(logTag, "onLoadingComplete, sourceUri=$sourceUri, isPrefetch=$isPrefetch")
                if (isPrefetch) {
                    isGiftIconLoaded = true
                    ImageLoader.getInstance().displayImage(sourceUri, binding.ivGiftIconShrink)
                    ImageLoader.getInstance().displayImage(sourceUri, binding.ivGiftIconExpand)
                    onGiftIconLoadedListener?.onGiftIconLoaded(isGiftIconLoaded)
                }
            }

            override fun onLoadingFailed(
                sourceUri: String?,
                view: WeakReference<View?>?,
                cause: Throwable?,
                isPrefetch: Boolean
            ) {

            }

            override fun onLoadingStarted(sourceUri: String?, view: WeakReference<View?>?, isPrefetch: Boolean) {

            }

        })

    }

    /**
     * Always clears the current guide with a None action first. A non-normal gift opens the
     * property page with match style 3. A normal gift either opens the module's confirm dialog or
     * sends directGift.count at once and vibrates. The click report and sendClickListener fire
     * even when the gift id does not resolve.
     */
    private fun onSendClick() {
        val gift: PropItem? = ServiceCenter2.getService(IPropsComponent::class.java).getPropsModule().getProp(directGift.id)
        KLog.info(logTag, "onSendClick, gift=(${gift?.name}x${directGift.count})")
        ServiceCenter2.getService(IInputBarComponent::class.java).giftDirectModule.doGuideAction(IDirectGiftAction.None)

        gift?.apply {
            if (!gift.isNormalType) {
                PropOpenParams.Builder()
                    .propId(id)
                    .matchStyle(3)
                    .build()?.apply {
                        ArkUtils.send(PropsEvents.OpenPropertyPage(false, this))
                    }
            } else {
                if (ServiceCenter2.getService(
                        IInputBarComponent::class.java
                    ).getGiftDirectModule().isShowConfirmDialog) {
                    ServiceCenter2.getService(
                        IInputBarComponent::class.java
                    ).getGiftDirectModule().showConfirmDialog(context, directGift)
                } else {
                    ArkUtils.send(PropsEvents.SendPropsPage(id, directGift.count, 16, PropsSendFrom.QUICK_SEND.source))
                    vibrate(context)
                }
            }
        }
        report("click/fast_gift_entrance")
        sendClickListener?.invoke()
    }

    /**
     * Each event carries the current directGift id and trigger mode along with the reportView
     * reference.
     */
    private fun report(event: String) {
        ServiceCenter2.getService(INewReportModule::class.java).eventWithRef(event, RefManager.getInstance().getViewRef(reportView), mapOf("gift_id" to directGift.id.toString(), "trigger_mode" to directGift.triggerMode.toString()))
    }

    /**
     * The description shows for any guide action, the count only for OtherSend, and the avatar for
     * NoGiftSend, SubscribeStay and LinkMicStay. Guide actions not matched below keep whatever
     * description text was set before.
     */
    private fun <T: IDirectGiftAction> updateView(action: T) {
        binding.tvQuickSendDesc.isVisible = action is IDirectGiftAction.IGuideAction
        binding.tvGiftSendPersons.isVisible = action is IDirectGiftAction.OtherSend
        binding.ivAvatar.isVisible = action is IDirectGiftAction.NoGiftSend || action is IDirectGiftAction.SubscribeStay || action is IDirectGiftAction.LinkMicStay
        if(action is IDirectGiftAction.PkScoreLose) {
            binding.tvQuickSendDesc.setText(com.duowan.kiwi.inputbar.api.R.string.gift_panel_quick_send_pk_lose)
        } else if ((action is IDirectGiftAction.NoGiftSend || action is IDirectGiftAction.SubscribeStay || action is IDirectGiftAction.LinkMicStay)) {
            binding.tvQuickSendDesc.setText(com.duowan.kiwi.inputbar.api.R.string.gift_panel_quick_send_desc)
            ImageLoader.getInstance().displayImage(ServiceCenter2.getService(ILiveInfoModule::class.java).getLiveInfo().getPresenterAvatar(), binding.ivAvatar, ImageOptions2.progressiveConfig)
        } else if(action is IDirectGiftAction.OtherSend) {
            binding.tvQuickSendDesc.setText(com.duowan.kiwi.inputbar.api.R.string.gift_panel_quick_send_other_send_desc)
            animSendCount(action.num)
        }
    }

    /**
     * Resets the expanded layers to transparent and the width to shrinkWidth before starting, so
     * each expand begins from the collapsed look. Alpha and width run together for 200 ms. For
     * example, with a shrinkWidth of 40 and a measured content width of 160, the width goes 40 to
     * 160 while the background fades in. At the start the width container is shown and the shrunk
     * icon hidden; at the end the shrunk background is hidden and expandAction runs.
     */
    fun animExpand(expandAction: (()-> Unit)? = null) {
        HuyaAnimationHelper.stopAllHuyaAnimation(this)
        binding.expandBg.alpha = 0f
        binding.expandAnimAlphaContainer.alpha = 0f
        binding.expandAnimWidthContainer.updateLayoutParams<ViewGroup.LayoutParams> {
            width = shrinkWidth
        }

        if (animator?.isRunning == true) {
            animator?.cancel()
        }
        val animSet = AnimatorSet()

        val animBg: Animator = ObjectAnimator.ofFloat(binding.expandBg, ALPHA, 0f, 1f)
        val animAlpha: Animator = ObjectAnimator.ofFloat(binding.expandAnimAlphaContainer, ALPHA, 0f, 1f)
        // The content width is measured here so the width animation has a target even though the
        // container is still clipped to shrinkWidth.
        ViewHelper2.measureView(binding.expandContainer)
        val expandWidth = binding.expandContainer.measuredWidth
        val animSize = ValueAnimator.ofInt(shrinkWidth, expandWidth).apply {
            addUpdateListener {
                binding.expandAnimWidthContainer.updateLayoutParams<ViewGroup.LayoutParams> {
                    width = it.animatedValue as Int
                }
            }
        }

        animSet.playTogether(animBg, animAlpha, animSize)

        AnimatorListenerWrapper().apply {
            onStart {
                binding.expandAnimWidthContainer.isVisible = true
                binding.ivGiftIconShrink.isVisible = false
                animListener?.onExpandStart()
            }
            onEnd {
                binding.shrinkBg.isVisible = false
                expandAction?.invoke()
            }
        }.toListener().also {
            animSet.addListener(it)
        }
        animSet.duration = 200

        animator = animSet
        animSet.start()
    }

    /**
     * Mirrors animExpand but takes its start width from the laid-out width of expandContainer
     * rather than a fresh measurement. At the start the shrunk icon and background are shown under
     * the fading layer; at the end the width container is hidden and the listener is told.
     */
    fun animShrink() {
        HuyaAnimationHelper.stopAllHuyaAnimation(this)
        binding.expandBg.alpha = 1f
        binding.expandAnimAlphaContainer.alpha = 1f
        binding.expandAnimWidthContainer.updateLayoutParams<ViewGroup.LayoutParams> {
            width = binding.expandContainer.width
        }

        if (animator?.isRunning == true) {
            animator?.cancel()
        }

        val animSet = AnimatorSet()
        val animBg = ObjectAnimator.ofFloat(binding.expandBg, ALPHA, 1f, 0f)
        val animAlpha = ObjectAnimator.ofFloat(binding.expandAnimAlphaContainer, ALPHA, 1f, 0f)

        val expandWidth = binding.expandContainer.width
        val animSize = ValueAnimator.ofInt(expandWidth, shrinkWidth).apply {
            addUpdateListener {
                binding.expandAnimWidthContainer.updateLayoutParams<ViewGroup.LayoutParams> {
                    width = it.animatedValue as Int
                }
            }
        }

        animSet.playTogether(animBg, animAlpha, animSize)

        AnimatorListenerWrapper().apply {
            onStart {
                binding.expandAnimWidthContainer.isVisible = true
                binding.ivGiftIconShrink.isVisible = true
                binding.shrinkBg.isVisible = true
            }
            onEnd {
                binding.expandAnimWidthContainer.isVisible = false
                animListener?.onShrinkEnd()
            }
        }.toListener().also {
            animSet.addListener(it)
        }
        animSet.duration = 200

        animator = animSet
        animSet.start()
    }

    /**
     * None shrinks only when the view is shown and currently expanded, which is detected by the
     * hidden shrunk icon. A guide action always updates the content but expands only when the view
     * is shown and not already expanded. After expanding, it starts the heartbeat unless the
     * action is OtherSend. Any other action is ignored.
     */
    fun dispatchAction(action: IDirectGiftAction) {
        KLog.info(logTag, "dispatchAction: $action, isEntryView: $isEntryView")
        if(isEntryView) return
        if(action is IDirectGiftAction.None) {
            if(isShow && !binding.ivGiftIconShrink.isVisible) {
                animShrink()
            }
            return
        }
        if(action is IDirectGiftAction.IGuideAction) {
            updateView(action)
            if(isShow && !binding.expandAnimWidthContainer.isVisible) {
                animExpand {
                    if(action !is IDirectGiftAction.OtherSend) {
                        HuyaAnimationHelper.setHuyaAnimationType(this, IHuyaAnimation.AnimationType.HEARTBEAT)
                    }
                }
            }
        }
    }

    /**
     * True while the expanded button is visible: from the start of an expand until the end of the
     * next shrink.
     */
    fun isExpandBtnVisible() = binding.expandAnimWidthContainer.isVisible
    /**
     * Stops the heartbeat so that no looping animation keeps running after detach.
     */
    override fun onDetachedFromWindow() {
        HuyaAnimationHelper.stopAllHuyaAnimation(this)
        super.onDetachedFromWindow()

    }

    /**
     * Replays the current loaded state at once, so a listener registered after the icon loaded
     * still receives true; passing null clears the listener.
     */
    fun setOnGiftIconLoadedListener(listener: OnGiftIconLoadedListener?) {
        KLog.info("GiftDirectView", "setOnGiftIconLoadedListener: $listener")
        this.onGiftIconLoadedListener = listener
        listener?.onGiftIconLoaded(isGiftIconLoaded)
    }

    /**
     * Adapts a lambda to the listener interface, with the same replay on registration.
     */
    fun setOnGiftIconLoadedListener(block: (Boolean) -> Unit) {
        setOnGiftIconLoadedListener(object: OnGiftIconLoadedListener {
            override fun onGiftIconLoaded(loaded: Boolean) {
                block(loaded)
            }
        })
    }

    /**
     * Overrides the colorStyle shrunk background until colorStyle is next assigned.
     */
    fun setShrinkBg(drawable: Drawable?) {
        binding.shrinkBg.background = drawable
    }

    /**
     * Changes only the tag used in this view's log messages.
     */
    fun setSource(source: String = "") {
        this.source = source
    }

    /**
     * Receives true after a prefetch completes, and the current state immediately on registration.
     */
    interface OnGiftIconLoadedListener {
        fun onGiftIconLoaded(loaded: Boolean)
    }
}
