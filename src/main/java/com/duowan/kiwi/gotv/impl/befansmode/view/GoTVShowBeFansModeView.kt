/*
 * A FrameLayout panel for the on-TV fans mode that shows the award, the fan badge, the first gift
 * package with a send button, and a countdown. It creates its own timer and fans-mode presenters.
 * It binds them when attached to a window and unbinds them when detached, so data flows only while
 * the view is on screen. The presenters call back into the IGoTVShowBeFansModeView and
 * IGoTVShowTimerView methods. updateGiftItems stores the first package, and realSendGift reads it
 * when the button is tapped. Tapping the right side of the title calls setOnTVStatus2(true).
 */
package com.duowan.kiwi.gotv.impl.befansmode.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.core.KRouterCore
import app.core.ListUtils
import app.core.ServiceCenter2
import com.duowan.HUYA.BadgeItemRsp
import com.duowan.HUYA.OnTVAwardItem
import com.duowan.HUYA.OnTVItemPackage
import com.duowan.ark.ArkUtils
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.biz.ui.safe.SafeSimpleDraweeView
import com.duowan.biz.util.ToastUtil
import com.duowan.biz.util.image.ImageLoader
import com.duowan.kiwi.badge.view.FansLabelView
import com.duowan.kiwi.gotv.api.GoTVShowTimerPresenter
import com.duowan.kiwi.gotv.api.IGoTVComponent
import com.duowan.kiwi.gotv.api.view.GoTVShowLabelView
import com.duowan.kiwi.gotv.api.view.IGoTVShowTimerView
import com.duowan.kiwi.gotv.impl.befansmode.presenter.GoTVShowBeFansModePresenter
import com.duowan.kiwi.gotv.impl.common.utils.GoTVStateChecker
import com.duowan.kiwi.props.api.bean.PropsSendFrom
import com.duowan.kiwi.props.api.component.IPropsComponent
import com.duowan.kiwi.props.api.events.PropsEvents
import facebook.drawee.span.SimpleDraweeSpanTextView
import facebook.drawee.span.createSpan

class GoTVShowBeFansModeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IGoTVShowBeFansModeView, IGoTVShowTimerView {

    /**
     * LazyThreadSafetyMode.NONE skips synchronization, so these views must only be touched from
     * one thread, and only after init has inflated the layout.
     */
    private val mAwardName by lazy(LazyThreadSafetyMode.NONE) { findViewById<TextView>(R.id.award_name) }
    private val mFansLabelView by lazy(LazyThreadSafetyMode.NONE) { findViewById<FansLabelView>(R.id.fans_label_view) }
    private val mSendGiftButton by lazy(LazyThreadSafetyMode.NONE) { findViewById<SimpleDraweeSpanTextView>(R.id.send_gift_button) }
    private val mGoTVShowLabelView by lazy(LazyThreadSafetyMode.NONE) { findViewById<GoTVShowLabelView>(R.id.go_tv_show_label_view) }
    private val mAutomaticTimer by lazy(LazyThreadSafetyMode.NONE) { findViewById<TextView>(R.id.automatic_timer) }
    private val mAutomaticTimerTip by lazy(LazyThreadSafetyMode.NONE) { findViewById<TextView>(R.id.automatic_timer_tip) }
    private val mQuestionMark by lazy(LazyThreadSafetyMode.NONE) { findViewById<ImageView>(R.id.question_mark) }
    private val mTitlelayoutright by lazy(LazyThreadSafetyMode.NONE) { findViewById<View>(R.id.titlelayoutright) }
    private val mProtraitGiftImg by lazy(LazyThreadSafetyMode.NONE) { findViewById<SafeSimpleDraweeView>(R.id.sav_img_gift) }

    private val TAG = GoTVShowBeFansModeView::class.java.simpleName

    /**
     * Both presenters only hold a reference to this view when they are created here. No binding
     * happens until onAttachedToWindow.
     */
    private val mGoTVShowTimerPresenter = GoTVShowTimerPresenter(this)
    private val mGoTVShowBeFansModePresenter = GoTVShowBeFansModePresenter(this)

    /**
     * Only updateGiftItems sets this, using the first package of a non-empty list. A later null or
     * empty list leaves the previous selection in place.
     */
    private var mOnTVItemPackageSelected: OnTVItemPackage? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_just_show_befans_go_tv, this)

        mSendGiftButton.setOnClickListener {
            realSendGift()
        }

        mQuestionMark.setOnClickListener { view ->
            KRouterCore.builderFromString("https://blog.example/product/433").start(view.context)
        }

        mTitlelayoutright.setOnClickListener {
            ServiceCenter2.getService(IGoTVComponent::class.java).module.setOnTVStatus2(true)
        }
    }

    private fun bindValue() {
        mGoTVShowTimerPresenter.bindValue()
        mGoTVShowBeFansModePresenter.onResume()
    }

    /**
     * 实际的送礼入口
     */
    private fun realSendGift() {
        if (mOnTVItemPackageSelected == null) {
            KLog.info(TAG, "gift package is null")
            return
        }

        // Even with a package selected, the send is refused with a toast when the high-guard
        // participation check fails.
        if (!GoTVStateChecker.instance.isHighGuardCanParticipate()) {
            ToastUtil.showToastResId(R.string.gotv_high_guard_can_participate_tip)
            return
        }
        // Sends a SendPropsPage event carrying the selected item id and count, the constant 3, and
        // the ON_TV_LOVE_FANS source.
        mOnTVItemPackageSelected?.let {
            val event = PropsEvents.SendPropsPage(
                it.iItemId, it.iItemNum, 3, PropsSendFrom.ON_TV_LOVE_FANS.source
            )
            ArkUtils.send(event)
        }
    }

    private fun unbindValue() {
        mGoTVShowTimerPresenter.unbindValue()
        mGoTVShowBeFansModePresenter.onPause()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        bindValue()
    }

    /**
     * Unbinding runs before super.onDetachedFromWindow, so no presenter callback is still
     * registered while the view tears down.
     */
    override fun onDetachedFromWindow() {
        unbindValue()
        super.onDetachedFromWindow()
    }

    /**
     * Uses GONE rather than INVISIBLE, so a hidden panel takes no layout space.
     */
    fun setVisible(visible: Boolean) {
        visibility = if (visible) VISIBLE else GONE
    }

    fun onVisibleToUser() {

    }

    /**
     * A null badge returns early, which leaves whatever label was shown before.
     */
    override fun updateBadgeInfo(badgeInfo: BadgeItemRsp?) {
        if (badgeInfo == null) {
            return
        }
        mFansLabelView.setText(
            0,
            0,
            0,
            badgeInfo.lBadgeId,
            badgeInfo.iBadgeType,
            badgeInfo.sBadgeName ?: "",
            1,
            FansLabelView.FansLabelType.NORMAL,
            badgeInfo.tExternal
        )
    }

    override fun anchorMode() = Unit

    /**
     * With a non-null award, the string resource takes the award name and count. For example, name
     * "Card" and iAwardNum 2 are formatted into that template. A null award blanks the text.
     */
    override fun updateGiftInfo(tAward: OnTVAwardItem?) {
        val giftInfo = if (tAward == null) {
            ""
        } else {
            BaseApp.gContext.resources.getString(
                R.string.gotv_gift_award_num_tip,
                tAward.sAwardName,
                tAward.iAwardNum
            )
        }
        mAwardName.text = giftInfo
        // The icon is loaded only when present, so a null award or icon leaves the previous image
        // in mProtraitGiftImg.
        val giftPic = tAward?.sAwardIcon
        if (giftPic != null) {
            ImageLoader.getInstance().displayImage(giftPic, mProtraitGiftImg)
        }
    }

    /**
     * Avatar updates from the presenter are accepted but not shown by this panel.
     */
    override fun showAvatarView(avatarUrl: String?) {

    }

    /**
     * A null or empty list only logs, so the button text, the label and the selected package all
     * keep their earlier values.
     */
    override fun updateGiftItems(giftItems: List<OnTVItemPackage>?) {
        if (giftItems.isNullOrEmpty()) {
            KLog.info(TAG, "giftItems is empty")
        } else {
            // Placeholder %1$s in the template takes the prop icon span, sized to
            // go_tv_drawable_size in both dimensions. Placeholder %2$s takes the item count, so
            // iItemNum 10 puts "10" there.
            ListUtils.get(giftItems, 0, null)?.let { gift ->
                mOnTVItemPackageSelected = gift
                // 只取第一个礼物包
                mSendGiftButton.setRichText(
                    "送 %1\$sx%2\$s ,立即参与",
                    createSpan(context, 
                        ServiceCenter2.getService(IPropsComponent::class.java).propsModule.getPropIconUri(gift.iItemId),
                        BaseApp.gContext.resources.getDimensionPixelSize(R.dimen.go_tv_drawable_size),
                        BaseApp.gContext.resources.getDimensionPixelSize(R.dimen.go_tv_drawable_size)
                    ),
                    gift.iItemNum.toString()
                )
                mGoTVShowLabelView.setText(gift.iTVColor, gift.sContent)
            }
        }
    }

    /**
     * Status 0 shows the preparing tip and hides the countdown. Any other status shows leftTime,
     * even when it is null, along with the gift timer tip.
     */
    override fun updateTimer(timerStatus: Int, leftTime: String?) {
        if (timerStatus == 0) {
            mAutomaticTimerTip.text = BaseApp.gContext.resources.getString(R.string.gotv_prepare_tip)
            mAutomaticTimer.visibility = GONE
        } else {
            mAutomaticTimer.text = leftTime
            mAutomaticTimerTip.text = BaseApp.gContext.resources.getString(R.string.gotv_gift_timer_tip)
            mAutomaticTimer.visibility = VISIBLE
        }
    }

}
