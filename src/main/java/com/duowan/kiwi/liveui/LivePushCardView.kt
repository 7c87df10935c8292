/*
 * Shows a push card overlay inside a RelativeLayout. The card layout is inflated once, attached by
 * addCard and detached by removeCard, and isPushing keeps each of those from running twice.
 * Callers pass in state through the setters: push type, screen type, show area, orientation, info
 * bar, ad card and data. setInfoBarVisible then weighs that state to hide, force-show or fade the
 * card. The first time a push becomes visible it sends a show report and starts a countdown that
 * removes it, and the close button, the countdown or a jump tap end the push and clear its data.
 */
package com.duowan.kiwi.liveui

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.cardview.widget.CardView
import app.core.KRouterCore
import app.core.MapUtils
import app.core.ServiceCenter2
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.ark.util.ref.RefManager
import com.duowan.base.report.generalinterface.INewReportModule
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule
import com.duowan.biz.util.image.ImageLoader
import com.duowan.kiwi.kotlinext.setDebounceClickListener
import com.duowan.kiwi.liveroom.data.LivePushCardData
import com.duowan.kiwi.ui.emoticonapi.IEmoticonModuleForUI
import com.duowan.kiwi.utils.KiwiTimer
import com.dallevex.kiwiui.widget.KiwiImageView
import com.dallevex.kiwiui.widget.KiwiText
import com.dallevex.mtp.utils.DensityUtil

/**
 * 直播推送卡片
 */
class LivePushCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Log tag shared by every log line and by the property getters below.
         */
        const val TAG = "LivePushCardView"
        // 埋点
        const val LOCATION_PUSH_CARD = "推送弹窗"
        /**
         * Event id for click reports; the button_name field says which button was tapped.
         */
        const val CLICK_LIVEROOM_PUSH = "click/liveroom_push"
        /**
         * Event id for the show report, sent once per push from handleCardFistShow.
         */
        const val SHOW_LIVEROOM_PUSH = "show/liveroom_push"
        /**
         * button_name value for a jump tap, sent before the jump.
         */
        const val GO = "go"
        /**
         * button_name value for closing, sent by the close button and by the dismiss timer (both
         * call removeCard(true)).
         */
        const val CLOSE = "close"
    }
    // 推送卡片整体布局
    private var livePushCard: View? = null
    // 最外层布局区域，用于设置卡片位置与边距
    private var topLayout: View? = null
    // 卡片内部区域，用于设置卡片本身大小
    private var cardArea: View? = null
    // 推送内容区域，用于设置卡片圆角
    private var displayArea: CardView? = null
    // 直播中图标，在直播推送卡片中展示
    private var livingTip: View? = null
    // 封面图片区域，展示直播卡片封面
    private var livingArea: ViewGroup? = null
    // 卡片标题
    private var cardTitle: KiwiText? = null
    // 查看直播或查看详情按钮，点击跳转详情页
    private var jumpButton: KiwiText? = null
    // 推送卡片关闭按钮
    private var closeButton: View? = null
    // 卡片渐变动画
    private var fadeAnim: ObjectAnimator? = null
    // 卡片退出计时器
    private var endPushingTimer: KiwiTimer? = null
    /**
     * True from addCard to removeCard, and read by both to ignore a repeated add or remove; as
     * with the other properties here, every read is logged.
     */
    var isPushing = false
        get() {
            KLog.info(TAG, "isPushing: $field.")
            return field
        }
    /**
     * Last corner passed to setPosition; only changed through setPosition or through
     * setShowArea(VIDEO_PLAYER).
     */
    var cardPosition = Position.LEFT_BOTTOM
        get() {
            KLog.info(TAG, "cardPosition: $field.")
            return field
        }
    /**
     * Holds a Configuration orientation constant, checked against curScreenType in
     * neverShowCardWhenMatchTheseCases.
     */
    var curOrientation = Configuration.ORIENTATION_PORTRAIT
        get() {
            KLog.info(TAG, "curOrientation: $field.")
            return field
        }
    /**
     * Which orientation the pushed card is meant for; ALL never blocks display.
     */
    var curScreenType = ScreenType.ALL
        get() {
            KLog.info(TAG, "curScreenType: $field.")
            return field
        }
    var curShowArea = ShowArea.VIDEO_PLAYER
        get() {
            KLog.info(TAG, "curShowArea: $field.")
            return field
        }
    /**
     * Only recorded here and by setInfoBarVisible; the visibility decision there uses the
     * argument, not this field.
     */
    var curInfoBarVisible = false
        get() {
            KLog.info(TAG, "curInfoBarVisible: $field.")
            return field
        }
    /**
     * When true and the area is VIDEO_PLAYER, setInfoBarVisible hides the card instead of showing
     * it.
     */
    var curAdCardShow = false
        get() {
            KLog.info(TAG, "curAdCardShow: $field.")
            return field
        }
    /**
     * Picks which report fields are sent: anchor and game for LIVING, activity id and url for
     * ACTIVITY.
     */
    var curPushType = PushType.LIVING
        get() {
            KLog.info(TAG, "curPushType: $field.")
            return field
        }
    /**
     * Source for report fields and the dismiss duration; removeCard sets it back to null, so
     * reports must be sent before that.
     */
    var curPushData: LivePushCardData? = null
        get() {
            KLog.info(TAG, "curPushData: $field.")
            return field
        }

    // 推送卡片类型，直播 或 活动
    enum class PushType(){
        LIVING,
        ACTIVITY
    }
    // 推送卡片显示位置，左上 右上 左下 右下
    enum class Position{
        LEFT_TOP,
        RIGHT_TOP,
        LEFT_BOTTOM,
        RIGHT_BOTTOM
    }

    /**
     * Integer codes from setScreenType(Int) map 1 to LANDSCAPE and 2 to PORTRAIT, which is not the
     * order declared here.
     */
    enum class ScreenType{
        ALL,
        PORTRAIT,
        LANDSCAPE
    }

    // 推送卡片展示区域，视频区 或 公屏区
    enum class ShowArea{
        VIDEO_PLAYER,
        MESSAGE_BOARD
    }

    /**
     * Makes the show report and dismiss timer run once per push; reset on add and remove, set on
     * the first visible change.
     */
    var cardHasBeenVisible = false
        get() {
            KLog.info(TAG, "cardHasBeenVisible: $field.")
            return field
        }

    init {
        KLog.info(TAG, "start init LivePushCardView.")
        // Inflated with attachToRoot false, so the card is not shown until addCard adds it to this
        // layout; the child views are looked up inside the inflated view.
        livePushCard = LayoutInflater.from(getContext()).inflate(R.layout.layout_live_push_card, this, false).apply {
            topLayout = findViewById(R.id.push_card_area)
            cardArea = findViewById(R.id.card_area)
            displayArea = findViewById(R.id.display_area)
            livingTip = findViewById(R.id.living_tips)
            livingArea = findViewById(R.id.living_area)
            cardTitle = findViewById(R.id.card_title)
            jumpButton = findViewById(R.id.jump_area)
            closeButton = findViewById<View>(R.id.close_btn)?.apply {
                // Closing by hand sends a CLOSE click report and ends the push.
                setDebounceClickListener{ removeCard(true) }
            }
        }
        // The defaults set here apply living text, the configured default corner and portrait
        // sizes before any caller state arrives.
        setPushType(PushType.LIVING)
        setShowArea(ShowArea.VIDEO_PLAYER)
        setOrientation(Configuration.ORIENTATION_PORTRAIT)
    }

    /**
     * 添加推送卡片
     */
    fun addCard(){
        if (isPushing) {
            KLog.error(TAG, "[addCard] card showing, return.")
            return
        }
        KLog.info(TAG, "[addCard] start add.")
        // Cleared so the next visible change counts as the first showing of this push.
        cardHasBeenVisible = false
        // WRAP_CONTENT keeps the card its own size, while the gravity set on this layout places it
        // in a corner or the vertical center.
        addView(livePushCard, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        isPushing = true
    }

    /**
     * 移除推送卡片
     */
    fun removeCard(needReport: Boolean = true){
        if (!isPushing) {
            KLog.error(TAG, "[removeCard] card not showing, return.")
            return
        }
        KLog.info(TAG, "[removeCard] start remove.")
        removeView(livePushCard)
        cardHasBeenVisible = false
        // The report runs before curPushData is cleared so it still carries this push's fields.
        if(needReport){
            // 点击埋点
            reportClickLiveRoomPush(CLOSE)
        }
        isPushing = false
        curPushData = null
        // Stops the countdown and drops it, so the next push builds a new timer with its own
        // duration.
        finishDismissTimer()
    }

    /**
     * 当导航条显示状态变化时，改变推送卡片可见性
     */
    fun setInfoBarVisible(isVisible: Boolean, needAnim: Boolean) {
        KLog.info(TAG, "[setInfoBarVisible] isVisible: $isVisible.")
        curInfoBarVisible = isVisible
        // 未显示卡片 直接略过
        if (!isPushing) return
        // The card is the opposite of the info bar: a visible bar hides the card unless a later
        // rule overrides it.
        var cardVisible = !isVisible
        var useAnim = needAnim
        // Hiding rules come first: a mismatched orientation or an ad over the video area leaves
        // the card GONE with no fade and no first-show handling.
        if (neverShowCardWhenMatchTheseCases()) {
            return
        }
        if (alwaysShowCardWhenMatchTheseCases()) {
            // On the message board the card stays shown even with the bar visible, and changes at
            // once without a fade.
            cardVisible = true
            useAnim = false
        }
        changeCardVisible(cardVisible, useAnim)
    }

    /**
     * 改变推送卡片可见性
     * @param isVisible 是否可见
     * @param needAnim 是否需要可见性变化时存在渐变动画
     */
    fun changeCardVisible(isVisible: Boolean, needAnim: Boolean){
        KLog.info(TAG, "[changeCardVisible] isVisible: $isVisible.")
        // Only the first visible change of a push reports the show and starts the countdown; later
        // toggles just fade.
        if (isVisible && !cardHasBeenVisible) {
            cardHasBeenVisible = true
            handleCardFistShow()
        }
        fadeIfNeedAnimation(isVisible, needAnim)
    }

    /**
     * 设置是否有广告弹窗
     */
    fun setPresenterAdVisible(isVisible: Boolean) {
        KLog.info(TAG, "[setPresenterAdVisible] isVisible: $isVisible.")
        curAdCardShow = isVisible
    }

    /**
     * 推出频道时，删除弹窗
     */
    fun onLeaveChannel(){
        KLog.info(TAG, "[onLeaveChannel] channelPage destroyed.")
        // false skips the close report when the page is left.
        removeCard(false)
    }

    /**
     * 设置推送卡片类型
     */
    fun setPushType(pushType: PushType) {
        KLog.info(TAG, "[setPushType] pushType: $pushType.")
        curPushType = pushType
        when (pushType) {
            PushType.ACTIVITY -> showActivityPushStyle()
            PushType.LIVING -> showLivingPushStyle()
        }
    }

    fun setPushType(pushType: Int) {
        KLog.info(TAG, "[setPushType] pushType: $pushType.")
        setPushType(when (pushType) {
            // Example: 2 gives ACTIVITY; 1, 0, 3 or any other value gives LIVING.
            1 -> PushType.LIVING
            2 -> PushType.ACTIVITY
            else -> PushType.LIVING
        })
    }

    /**
     * 设置推送卡片屏幕类型
     */
    fun setScreenType(screenType: ScreenType) {
        KLog.info(TAG, "[setScreenType] screenType: $screenType.")
        curScreenType = screenType
    }

    fun setScreenType(screenType: Int) {
        KLog.info(TAG, "[setScreenType] screenType: $screenType.")
        setScreenType(when (screenType) {
            // Example: 1 gives LANDSCAPE, 2 gives PORTRAIT; 0 and unknown values give ALL, which
            // never blocks display.
            0 -> ScreenType.ALL
            1 -> ScreenType.LANDSCAPE
            2 -> ScreenType.PORTRAIT
            else -> ScreenType.ALL
        })
    }

    /**
     * 设置推送卡片展示区域，横屏视频区 竖屏公屏区
     * 位置展示区域不同需要使用不同的ui位置布局方式
     */
    fun setShowArea(showArea: ShowArea) {
        KLog.info(TAG, "[setShowArea] showArea: $showArea.")
        curShowArea = showArea
        when(curShowArea){
            // Message board cards center vertically and ignore cardPosition.
            ShowArea.MESSAGE_BOARD -> setGravity(Gravity.CENTER_VERTICAL)
            // The video area always returns to the configured default corner, which replaces any
            // earlier setPosition call.
            ShowArea.VIDEO_PLAYER -> setPosition(getDefaultPosition())
        }
    }

    /**
     * 设置推送卡片图片
     */
    fun setImageUrl(imgUrl: String?) {
        KLog.info(TAG, "[setImageUrl] imgUrl: $imgUrl.")
        livingArea?.apply {
            // A null url keeps whatever image is already shown.
            imgUrl?.let {
                // Clears the old image and adds a fresh image view filling the cover area; the
                // last child is that new view, which the loader fills.
                this.removeAllViews()
                this.addView(KiwiImageView(this.context), RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT))
                ImageLoader.getInstance().displayImage(imgUrl, this.getChildAt(this.childCount - 1) as KiwiImageView)
            }
        }
    }

    /**
     * 设置推送卡片标题
     */
    fun setTitle(title: String?) {
        KLog.info(TAG, "[setTitle] title: $title.")
        // A null title keeps the old text; otherwise the text goes through the emoticon service
        // before display.
        title?.let {
            cardTitle?.text = ServiceCenter2.getService(IEmoticonModuleForUI::class.java).matchText(BaseApp.gContext, it)
        }
    }

    /**
     * 设置推送信息
     */
    fun setLivePushCardData(data: LivePushCardData?) {
        KLog.info(TAG, "[setLivePushCardData] data: ${data}.")
        curPushData = data
    }

    fun setPosition(position: Position) {
        KLog.info(TAG, "[setPosition] position: $position.")
        cardPosition = position
        // Sets the gravity of this layout, which moves the wrap-content card into that corner.
        when (position) {
            Position.LEFT_TOP -> setGravity(Gravity.TOP or Gravity.LEFT)
            Position.RIGHT_TOP -> setGravity(Gravity.RIGHT or Gravity.TOP)
            Position.LEFT_BOTTOM -> setGravity(Gravity.BOTTOM or Gravity.LEFT)
            Position.RIGHT_BOTTOM -> setGravity(Gravity.BOTTOM or Gravity.RIGHT)
        }
    }

    /**
     * 设置屏幕方向，并切换对应的卡片样式
     */
    fun setOrientation(orientation: Int) {
        KLog.info(TAG, "[setOrientation] orientation: $orientation.")
        curOrientation = orientation
        // Other orientation values are recorded but change no sizes, so the previous style stays.
        when (orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                changeOrientationStyle(false)
            }
            Configuration.ORIENTATION_LANDSCAPE -> {
                changeOrientationStyle(true)
            }
        }
    }

    fun setJumpUrl(jumpUrl: String?, context: Context?) {
        KLog.info(TAG, "[setJumpUrl] jumpUrl: $jumpUrl.")
        // A null url leaves any earlier click listeners in place; otherwise both the button and
        // the whole card area jump to the url.
        jumpUrl?.run {
            jumpButton?.setDebounceClickListener { onJumpAreaClick(jumpUrl, context) }
            cardArea?.setDebounceClickListener { onJumpAreaClick(jumpUrl, context) }
        }
    }

    private fun alwaysShowCardWhenMatchTheseCases(): Boolean {
        KLog.info(TAG, "[alwaysShowCardWhenMatchTheseCases] start match cases.")
        // 竖屏公屏卡片，在有导航条的情况下也总是显示
        if (curShowArea == ShowArea.MESSAGE_BOARD) {
            KLog.info(TAG, "[alwaysShowCardWhenMatchTheseCases] always show portrait card on pub.")
            // Sets VISIBLE directly, since the caller then runs a zero-length fade.
            livePushCard?.visibility = VISIBLE
            return true
        }
        return false
    }

    /**
     * 当以下情况出现时，隐藏卡片
     * 1. 横屏卡片在竖屏，竖屏卡片在横屏，记录下来，不展示
     * 2. 直播间有广告弹窗，记录下来，不展示
     */
    private fun neverShowCardWhenMatchTheseCases(): Boolean {
        KLog.info(TAG, "[neverShowCardWhenMatchTheseCases] start match cases.")
        // A PORTRAIT card is hidden while the screen is landscape, and LANDSCAPE while it is
        // portrait.
        if (curScreenType == ScreenType.PORTRAIT && curOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            KLog.error(TAG, "[neverShowCardWhenMatchTheseCases] cannot show landscape card.")
            livePushCard?.visibility = GONE
            return true
        }
        if (curScreenType == ScreenType.LANDSCAPE && curOrientation == Configuration.ORIENTATION_PORTRAIT) {
            KLog.error(TAG, "[neverShowCardWhenMatchTheseCases] cannot show portrait card.")
            livePushCard?.visibility = GONE
            return true
        }
        // The ad rule only covers the video area; message board cards still show with an ad.
        if (curAdCardShow && curShowArea == ShowArea.VIDEO_PLAYER) {
            KLog.error(TAG, "[neverShowCardWhenMatchTheseCases] cannot show card when ad show.")
            livePushCard?.visibility = GONE
            return true
        }
        return false
    }

    /**
     * 卡片渐变显示或隐藏，可选是否需要渐变过程
     */
    private fun fadeIfNeedAnimation(fadeIn: Boolean, needAnim: Boolean){
        KLog.info(TAG, "[fadeIfNeedAnimation] fadeIn: $fadeIn, needAnim: $needAnim.")
        // Example: fadeIn true with needAnim true animates alpha from 0 to 1 over 100 ms; needAnim
        // false uses 0 ms, so the end state applies right away.
        val end = if(fadeIn) 1F else 0F
        val start = if(fadeIn) 0F else 1F
        val animDuration = if(needAnim) 100L else 0L
        fadeAnim?.let {
            // A running fade is cancelled and dropped, so the new direction starts from its own
            // start alpha instead of the old animation's values.
            if (it.isRunning){
                it.cancel()
                it.removeAllListeners()
                fadeAnim = null
            }
        }
        if (fadeAnim == null) {
            fadeAnim = ObjectAnimator.ofFloat(livePushCard, "alpha", start, end)
        }
        fadeAnim?.apply {
            duration = animDuration
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator?) {
                    // Visible at the start of a fade-in so the alpha change can be seen.
                    if (fadeIn) {
                        livePushCard?.visibility = VISIBLE
                    }
                }
                override fun onAnimationEnd(animation: Animator?) {
                    // GONE only after a fade-out ends, so the card takes no space once it is
                    // hidden.
                    if (!fadeIn) {
                        livePushCard?.visibility = GONE
                    }
                    // Cleared so the next call builds an animator with fresh start and end values.
                    fadeAnim = null
                }
                override fun onAnimationCancel(animation: Animator?) {}
                override fun onAnimationRepeat(animation: Animator?) {}
            })
            start()
        }
    }

    private fun startDismissTimer(){
        KLog.info(TAG, "[startDismissTimer] endPushingTimer: ${endPushingTimer}.")
        if (endPushingTimer == null) {
            // The total time is getDismissSeconds() seconds with one-second steps, and finishing
            // removes the card with a close report.
            endPushingTimer = KiwiTimer(
                    getDismissSeconds() * 1000L,
                    1 * 1000L,
                    {
                        KLog.info(TAG, "[startDismissTimer] timer finished.")
                        removeCard(true)
                    },
                    { millisUntilFinished: Long ->
                        KLog.info(TAG, "[startDismissTimer] dismiss after ${millisUntilFinished / 1000 + 1}s.")
                    })
        }
        // If a timer already exists it is started again instead of being rebuilt.
        endPushingTimer?.start()
    }

    private fun getDismissSeconds(): Int {
        // No data or a null duration falls back to 10 seconds, i.e. a 10000 ms timer.
        return curPushData?.duration ?: 10
    }

    private fun finishDismissTimer(){
        KLog.info(TAG, "[finishDismissTimer] .")
        endPushingTimer?.cancel()
        endPushingTimer = null
    }

    private fun onJumpAreaClick(url: String, context: Context?){
        KLog.info(TAG, "[onJumpAreaClick] onClick url: $url.")
        // 点击埋点
        reportClickLiveRoomPush(GO)
        // A null context falls back to the app context.
        KRouterCore.builderFromString(url).start(context ?: BaseApp.gContext)
        // 跳转 清除卡片
        removeCard(false)
    }

    private fun changeOrientationStyle(isLandscape: Boolean){
        KLog.info(TAG, "[changeOrientationStyle] isLandscape: $isLandscape.")
        if(isLandscape){
            // Landscape margins are 40dp left and 20dp on the other sides, and the card area is
            // 248 × 177 dp, larger than the portrait 144 × 116.
            changePushCardMargin(
                    DensityUtil.dip2px(BaseApp.gContext, 40),
                    DensityUtil.dip2px(BaseApp.gContext, 20),
                    DensityUtil.dip2px(BaseApp.gContext, 20),
                    DensityUtil.dip2px(BaseApp.gContext, 20))
            changePushCardSize(DensityUtil.dip2px(BaseApp.gContext, 248), DensityUtil.dip2px(BaseApp.gContext, 177))
            changeDisplayAreaCorner(DensityUtil.dip2px(BaseApp.gContext, 4))
            changeLivingTipsMargin(DensityUtil.dip2px(BaseApp.gContext, 4))
            changeTitleMarginLeft(DensityUtil.dip2px(BaseApp.gContext, 8))
            changeTitleTextSize(12F)
            changeJumpBtnSize(DensityUtil.dip2px(BaseApp.gContext, 48), DensityUtil.dip2px(BaseApp.gContext, 20))
        } else {
            changePushCardMargin(
                    DensityUtil.dip2px(BaseApp.gContext, 10),
                    DensityUtil.dip2px(BaseApp.gContext, 10),
                    DensityUtil.dip2px(BaseApp.gContext, 10),
                    DensityUtil.dip2px(BaseApp.gContext, 10))
            changePushCardSize(DensityUtil.dip2px(BaseApp.gContext, 144), DensityUtil.dip2px(BaseApp.gContext, 116))
            changeDisplayAreaCorner(DensityUtil.dip2px(BaseApp.gContext, 2))
            changeLivingTipsMargin(DensityUtil.dip2px(BaseApp.gContext, 0))
            changeTitleMarginLeft(DensityUtil.dip2px(BaseApp.gContext, 4))
            changeTitleTextSize(10F)
            changeJumpBtnSize(DensityUtil.dip2px(BaseApp.gContext, 40), DensityUtil.dip2px(BaseApp.gContext, 20))
        }
    }

    private fun getDefaultPosition(): Position {
        // Example of the config value: 1 gives LEFT_TOP, 2 RIGHT_BOTTOM, 3 RIGHT_TOP; 0 or any
        // other value gives LEFT_BOTTOM.
        val positionInt = ServiceCenter2.getService(IDynamicConfigModule::class.java).getInt("key_live_push_card_default_position", 0)
        KLog.info(TAG, "[getDefaultPosition] positionInt: $positionInt.")
        return when(positionInt){
            0 -> Position.LEFT_BOTTOM
            1 -> Position.LEFT_TOP
            2 -> Position.RIGHT_BOTTOM
            3 -> Position.RIGHT_TOP
            else -> Position.LEFT_BOTTOM
        }
    }

    /**
     * 展示直播推送卡片样式
     */
    private fun showLivingPushStyle(){
        KLog.info(TAG, "[showLivingPushStyle] .")
        // The living badge is only shown for LIVING pushes.
        livingTip?.visibility = VISIBLE
        jumpButton?.text = (BaseApp.gContext.getString(R.string.live_push_card_jump_text_living))
    }
    /**
     * 展示活动推送卡片样式
     */
    private fun showActivityPushStyle(){
        KLog.info(TAG, "[showActivityPushStyle] .")
        livingTip?.visibility = GONE
        jumpButton?.text = (BaseApp.gContext.getString(R.string.live_push_card_jump_text_activity))
    }

    /**
     * 改变卡片最外层布局外边距 -> 卡片的小位置
     */
    private fun changePushCardMargin(left: Int, top: Int, right: Int, bottom: Int){
        KLog.info(TAG, "[changePushCardMargin] left: ${DensityUtil.px2dip(BaseApp.gContext, left.toFloat())}dp, top: " +
                "${DensityUtil.px2dip(BaseApp.gContext, top.toFloat())}dp, right: ${DensityUtil.px2dip(BaseApp.gContext, right.toFloat())}dp, " +
                "bottom: ${DensityUtil.px2dip(BaseApp.gContext, bottom.toFloat())}dp.")
        topLayout?.apply {
            val params = layoutParams
            (params as? MarginLayoutParams)?.setMargins(left, top, right, bottom)
            this.layoutParams = params
        }
    }

    /**
     * 改变卡片内部展示区域大小
     */
    private fun changePushCardSize(width: Int, height: Int){
        KLog.info(TAG, "[changePushCardSize] size: ${DensityUtil.px2dip(BaseApp.gContext, width.toFloat())}dp × " +
                "${DensityUtil.px2dip(BaseApp.gContext, height.toFloat())}dp.")
        cardArea?.apply {
            layoutParams.apply {
                this.width = width
                this.height = height
            }.also {
                this.layoutParams = it
            }
        }
    }

    /**
     * 修改卡片内部展示区域圆角值
     */
    private fun changeDisplayAreaCorner(radius: Int){
        KLog.info(TAG, "[changeDisplayAreaCorner] radius: ${DensityUtil.px2dip(BaseApp.gContext, radius.toFloat())}dp.")
        displayArea?.apply { this.radius = radius.toFloat() }
    }

    /**
     * 改变横屏“直播中”样式与外边距
     */
    private fun changeLivingTipsMargin(margin: Int){
        KLog.info(TAG, "[changeLivingTipsMargin] margin: ${DensityUtil.px2dip(BaseApp.gContext, margin.toFloat())}dp.")
        livingTip?.apply {
            val params = layoutParams
            (params as? MarginLayoutParams)?.setMargins(margin, margin, margin, margin)
            this.layoutParams = params
        }
    }

    /**
     * 改变卡片内部标题左边距
     */
    private fun changeTitleMarginLeft(marginLeft: Int){
        KLog.info(TAG, "[changeTitleMarginLeft] marginLeft: ${DensityUtil.px2dip(BaseApp.gContext, marginLeft.toFloat())}dp.")
        cardTitle?.let {
            // Uses left padding, not a margin, and keeps the other three paddings.
            it.setPadding(marginLeft, it.paddingTop, it.paddingRight, it.paddingBottom)
        }
    }

    /**
     * 改变卡片内部标题字号
     */
    private fun changeTitleTextSize(sizeSp: Float){
        KLog.info(TAG, "[changeTitleTextSize] sizeSp: ${sizeSp}sp.")
        cardTitle?.setTextSize(sizeSp)
    }

    /**
     * 改变看直播和查看详情按钮的大小
     */
    private fun changeJumpBtnSize(width: Int, height: Int){
        KLog.info(TAG, "[changeJumpBtnSize] size: ${DensityUtil.px2dip(BaseApp.gContext, width.toFloat())}dp × " +
                "${DensityUtil.px2dip(BaseApp.gContext, height.toFloat())}dp.")
        jumpButton?.apply {
            // Changes the existing params in place and then sets them again so the new size takes
            // effect.
            layoutParams.apply {
                this.width = width
                this.height = height
            }.also {
                this.layoutParams = it
            }
        }
    }

    /**
     * 首次显示卡片 ->
     * 开始计时
     * 埋点
     */
    private fun handleCardFistShow() {
        KLog.info(TAG, "[handleCardFistShow] .")
        // The show report runs before the countdown starts, while curPushData is still set.
        reportShowLiveRoomPush()
        startDismissTimer()
    }

    // 点击埋点
    private fun reportClickLiveRoomPush(buttonName: CharSequence) {
        KLog.info(TAG, "[reportClickLiveRoomPush] buttonName: $buttonName.")
        val ref = RefManager.getInstance().getUnBindViewRef(LOCATION_PUSH_CARD)
        val map = HashMap<String, String>()
        //（统一） 推送类型（直播，活动）
        MapUtils.put(map, "push_type", "${curPushData?.pushType}")
        //（统一） 主播uid
        val anchorUid = "${curPushData?.pid}"
        // Anchor and game ids are only sent for LIVING pushes.
        if (curPushType == PushType.LIVING) {
            MapUtils.put(map, "anchor_uid", anchorUid)
        }
        //（统一） 游戏id
        val gameId = "${curPushData?.gameId}"
        if (curPushType == PushType.LIVING) {
            MapUtils.put(map, "game_id", gameId)
        }
        //（统一） 活动id （活动推送）
        val activityId = "${curPushData?.actId}"
        // Activity id and url are only sent for ACTIVITY pushes.
        if (curPushType == PushType.ACTIVITY) {
            MapUtils.put(map, "activity_id", activityId)
        }
        //（统一） 推送活动的url
        val url = "${curPushData?.jumpUrl}"
        if (curPushType == PushType.ACTIVITY) {
            MapUtils.put(map, "url", url)
        }
        //（统一） 按钮名称 （面板推送弹窗）
        MapUtils.put(map, "button_name", "$buttonName")
        // The ref comes from the LOCATION_PUSH_CARD key, and the same key is used for the show
        // report.
        ServiceCenter2.getService(INewReportModule::class.java).eventWithRef(CLICK_LIVEROOM_PUSH, ref, map)
    }

    // 展示埋点
    private fun reportShowLiveRoomPush() {
        KLog.info(TAG, "[reportShowLiveRoomPush] .")
        val ref = RefManager.getInstance().getUnBindViewRef(LOCATION_PUSH_CARD)
        val map = HashMap<String, String>()
        //（统一） 推送类型（直播，活动）
        MapUtils.put(map, "push_type", "${curPushData?.pushType}")
        //（统一） 主播uid
        val anchorUid = "${curPushData?.pid}"
        if (curPushType == PushType.LIVING) {
            MapUtils.put(map, "anchor_uid", anchorUid)
        }
        //（统一） 游戏id
        val gameId = "${curPushData?.gameId}"
        if (curPushType == PushType.LIVING) {
            MapUtils.put(map, "game_id", gameId)
        }
        //（统一） 活动id （活动推送）
        val activityId = "${curPushData?.actId}"
        if (curPushType == PushType.ACTIVITY) {
            MapUtils.put(map, "activity_id", activityId)
        }
        //（统一） 推送活动的url
        val jumpUrl = "${curPushData?.jumpUrl}"
        if (curPushType == PushType.ACTIVITY) {
            MapUtils.put(map, "url", jumpUrl)
        }
        //（统一） 展示时长
        MapUtils.put(map, "duration", "${curPushData?.duration}")
        ServiceCenter2.getService(INewReportModule::class.java).eventWithRef(SHOW_LIVEROOM_PUSH, ref, map)
    }
}
