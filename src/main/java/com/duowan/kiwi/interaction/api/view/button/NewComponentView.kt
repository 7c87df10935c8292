/*
 * Renders an interaction component button from an interactiveComInfo. It builds a
 * NewComponentDefaultView as the inner layout and adds a small text badge. setComponentInfo stores
 * the info and the landscape and black-background flags, then calls updateView, which picks the
 * icon, backgrounds, text style and title and refreshes the badge. Countdown events later rewrite
 * the title: ordinary components take generic countdown events, while TREASURE_BOX components take
 * their own main-thread event, which also records whether that countdown is running. Most
 * rendering methods return early while mComponentLayout is null, so nothing is drawn until
 * createBtnComponentLayout has set it.
 */
package com.duowan.kiwi.interaction.api.view.button

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.core.ColorUtils3
import app.core.ServiceCenter2
import com.duowan.HUYA.interactiveComInfo
import com.duowan.ark.util.KLog
import com.duowan.kiwi.interaction.api.IComponentModule
import com.duowan.kiwi.interaction.api.constants.IInteractionConstants
import com.duowan.kiwi.interaction.api.data.InteractionComponentType
import com.duowan.kiwi.interaction.api.events.InteractionEvents
import com.duowan.kiwi.liveroom.style.ILiveRoomStyleModule
import com.dallevex.mtp.utils.FP
import com.dallevex.mtp.utils.TimeUtil
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode

class NewComponentView : ComponentView {

    private val TAG = "NewComponentView"

    /**
     * When set, this type replaces the inherited one in getComponentType; null falls back to the
     * superclass value.
     */
    private var mComponentType: InteractionComponentType? = null
    /**
     * True only while the latest treasure-box event carried a positive time; updateView reads it
     * to decide whether to reset the title.
     */
    private var mTreasureCountDownStart = false

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        // Lets the badge, which can have a negative top margin, draw outside this view's bounds.
        clipChildren = false
        // The badge is a square of this size on both sides; createRedPointTipView reads it.
        mTipSize = resources.getDimensionPixelSize(R.dimen.interaction_component_default_icon_width)
    }

    override fun createBtnComponentLayout(context: Context) {
        NewComponentDefaultView(context).let {
            mComponentLayout = it
            // The inner layout has a fixed default size and is pinned to the right edge of this
            // frame.
            this.addView(it, FrameLayout.LayoutParams(IInteractionConstants.DEFAULT_BUTTON_WIDTH, IInteractionConstants.DEFAULT_BUTTON_HEIGHT).apply { gravity = Gravity.RIGHT })
            it.setComponentImage(mImageRes)
            // With live-room style enabled the image background is a drawable; otherwise it is the
            // mBackground resource id.
            if (ServiceCenter2.getService(ILiveRoomStyleModule::class.java).isLiveRoomStyleEnabled()) {
                (mComponentLayout as NewComponentDefaultView).setComponentImgBackgroundDrawable(liveRoomStyleBg)
            } else {
                (mComponentLayout as NewComponentDefaultView).setComponentImgBackgroundResId(mBackground)
            }
        }
    }

    override fun createRedPointTipView(context: Context?) {
        mComponentTipView = TextView(context).apply {
            setTextColor(ColorUtils3.getColor(R.color.interaction_component_pager_tip_text_color))
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 8f)
            setBackgroundResource(R.drawable.interaction_component_tip_bg)
            gravity = Gravity.CENTER
            includeFontPadding = false
            val param = FrameLayout.LayoutParams(mTipSize, mTipSize).apply {
                gravity = Gravity.TOP or Gravity.RIGHT

                // The negative margin lifts the badge above the top edge, and pager title buttons
                // replace both margins with their own dimensions.
                topMargin = -resources.getDimensionPixelSize(R.dimen.interaction_component_tip_offset)
                rightMargin = resources.getDimensionPixelSize(R.dimen.interaction_component_tip_right_margin)

                if (mStyleType === IComponentLayout.StyleType.PAGER_TITLE_BUTTON) {
                    topMargin = resources.getDimensionPixelSize(R.dimen.interaction_component_top_margin)
                    rightMargin = resources.getDimensionPixelSize(R.dimen.interaction_component_tip_right_margin_big)
                }
            }
            // The badge stays hidden until setComponentTip receives non-empty text.
            visibility = View.GONE
            addView(this, param)
        }
    }


    fun setComponentType(componentType: InteractionComponentType?) {
        this.mComponentType = componentType
    }

    override fun getComponentType(): InteractionComponentType {
        return mComponentType ?: super.getComponentType()
    }

    override fun onComponentCountdown(onInteractionCountdownEvent: InteractionEvents.OnInteractionCountdownEvent?) {
        mComponentLayout ?: return
        // Treasure boxes ignore generic countdowns, because onTreasureBoxCountDown drives their
        // title.
        if (componentType == InteractionComponentType.TREASURE_BOX) return
        // Only events whose id matches this component's static id update the title; a missing
        // event time counts as 0.
        if (mComponentInfo.tStaticInfo?.iComID == onInteractionCountdownEvent?.mComponentId) {
            KLog.info(TAG, "onComponentCountdownNew: comId ${onInteractionCountdownEvent?.mComponentId} time: ${onInteractionCountdownEvent?.mTime}")
            updateComponentTitle(onInteractionCountdownEvent?.mTime ?: 0L)
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onTreasureBoxCountDown(notify: InteractionEvents.OnInteractionTreasureBoxCountDown) {
        KLog.info(TAG, "onTreasureBoxCountDown")
        if (componentType != InteractionComponentType.TREASURE_BOX) return
        // A zero or negative time marks the treasure countdown as stopped, which lets updateView
        // reset the title.
        mTreasureCountDownStart = notify.time.toLong() > 0
        val info = mComponentInfo
        val tReminderInfo = info.tReminderInfo
        KLog.info(TAG, "onTreasureBoxCountDown info: $info")
        updateComponentTitle(notify.time.toLong())
    }

    override fun setComponentInfo(componentInfo: interactiveComInfo?, isLandscape: Boolean, isBackColorBlack: Boolean) {
        KLog.info(TAG, "setComponentInfo success")
        this.mComponentInfo = componentInfo
        this.mIsLandscape = isLandscape
        this.mIsBackColorBlack = isBackColorBlack
        // The title text is set before updateView, and updateView may then overwrite it with the
        // countdown title.
        updateTitleText(componentInfo)
        updateView()
    }

    /**
     * 设置按钮提示
     *
     * @param tip
     */
    override fun setComponentTip(componentTipType: ComponentTipType?, tip: String?) {
        mComponentTipView.text = tip
        // The text is always assigned, but an empty tip hides the badge.
        if (FP.empty(tip)) {
            mComponentTipView.visibility = View.GONE
        } else {
            mComponentTipView.visibility = View.VISIBLE
        }
    }

    override fun setComponentTitle(str: String?) {
        (mComponentLayout as? NewComponentDefaultView)?.apply {
            setComponentTitle(str)
        }
    }

    /**
     * countDownTime is in milliseconds. State 1 and any state outside 1 to Int.MAX_VALUE,
     * including a missing reminder (0), show sButton. If sButton is empty and time remains, they
     * show the TimeUtil.getMSFormatTime text instead. State 2 shows whole seconds with a suffix,
     * so 65400 gives "65s结束" and 0 or less gives "0s结束". States 3 and above always show sButton,
     * even when it is empty.
     */
    private fun updateComponentTitle(countDownTime: Long) {
        val tReminderInfo = mComponentInfo.tReminderInfo
        val sButton = tReminderInfo?.sButton
        when (tReminderInfo?.iState ?: 0) {
            1 -> {
                if (sButton.isNullOrEmpty() && countDownTime > 0) {
                    setComponentTitle(TimeUtil.getMSFormatTime(countDownTime))
                } else {
                    setComponentTitle(sButton)
                }
            }
            2 -> {
                if (countDownTime > 0) {
                    setComponentTitle("${countDownTime / 1000}s结束")
                } else {
                    setComponentTitle("0s结束")
                }
            }
            in 3..Int.MAX_VALUE -> setComponentTitle(sButton)
            else -> {
                if (sButton.isNullOrEmpty() && countDownTime > 0) {
                    setComponentTitle(TimeUtil.getMSFormatTime(countDownTime))
                } else {
                    setComponentTitle(sButton)
                }
            }
        }
    }

    override fun updateComponentTip() {
        mComponentLayout ?: return
        val reminderInfo = mComponentInfo.tReminderInfo
        // The red notice text is shown as the dot tip, and a null or empty notice hides it.
        setComponentTip(ComponentTipType.DotTip, reminderInfo?.sRedNotice)
    }

    override fun updateView() {
        mComponentLayout ?: return
        val info = mComponentInfo
        if (info == null) {
            KLog.warn(TAG, "mComponentInfo is null")
            return
        }
        val tReminderInfo = info.tReminderInfo
        val tStaticInfo = info.tStaticInfo

        val iconUrl1 = tStaticInfo?.sIconUrl1
        val iconUrl2 = tStaticInfo?.sIcomUrl2

        // Landscape uses the second static icon URL and portrait the first, but a non-empty
        // reminder icon overrides both.
        var url: String? = if (mIsLandscape) iconUrl2 else iconUrl1
        if (!tReminderInfo?.sIcon.isNullOrEmpty()) {
            url = tReminderInfo?.sIcon
        }
        KLog.info(TAG, "imgUrl: $url")

        setComponentImage(url)

        // Pager title buttons keep only the icon and tip; background, text style and title are
        // skipped for them.
        if (mStyleType !== IComponentLayout.StyleType.PAGER_TITLE_BUTTON) {
            (mComponentLayout as? NewComponentDefaultView)?.apply {
                // A missing static info or id gives 0.
                val componentId = mComponentInfo.tStaticInfo?.iComID ?: 0

                if (mIsLandscape) {
                    this.setComponentImgBackgroundResId(R.drawable.interaction_component_hori_top_button_selector_buble_bg)
                } else {
                    if (ServiceCenter2.getService(ILiveRoomStyleModule::class.java).isLiveRoomStyleEnabled()) {
                        this.setComponentImgBackgroundDrawable(liveRoomStyleBg)
                    } else {
                        this.setComponentImgBackgroundResId(R.drawable.interaction_component_top_button_selector_buble_bg)
                    }
                }
                // Only button style 1 gets the alternate text background and white text.
                if (tReminderInfo != null && tReminderInfo.iButtonStyle == 1) {
                    this.setComponentTextBg(R.drawable.interaction_component_btn_text_selector_bg_1)
                    this.setComponentTextColor(R.color.text_color_white)
                } else {
                    this.setComponentTextBg(R.drawable.interaction_component_btn_text_selector_bg)
                    this.setComponentTextColor(R.color.yule_ui_interaction_component_btn_text_color)
                }

                val mState = tReminderInfo?.iState ?: 0
                val start = ServiceCenter2.getService(IComponentModule::class.java).getComponentCountDownStartTime(componentId)
                // Elapsed milliseconds since the module recorded the countdown start, or 0 if no
                // start time is recorded.
                val delta = if (start > 0) System.currentTimeMillis() - start else 0L

                // Whole elapsed seconds are subtracted from the server countdown. For example, 60
                // s with 12500 ms elapsed gives 48, and the title then receives 48000 ms. A
                // missing countdown gives 0, and a large delta can make the result negative, which
                // the title logic treats like zero.
                val leftTime = mComponentInfo.tReminderInfo?.lCountdownSecond?.minus(delta / 1000) ?: 0L
                // The treasure box title is driven by its own countdown event
                if (mComponentType === InteractionComponentType.TREASURE_BOX) {
                    // While a treasure countdown is running in any state but 3, the title is left
                    // as the event set it.
                    if (mState == 3 || !mTreasureCountDownStart) {
                        updateComponentTitle(0)
                    }
                } else {
                    updateComponentTitle(leftTime * 1000)
                }
                KLog.info(TAG, "updateView success state: $mState comId: $componentId leftTime: $leftTime")
            }

        }
        // The tip refreshes for every style, including pager title buttons.
        updateComponentTip()
    }
}
