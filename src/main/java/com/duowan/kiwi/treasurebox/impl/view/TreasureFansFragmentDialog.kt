/*
 * Shows a full-screen, undimmed dialog that asks the viewer to join the streamer's fans group by
 * sending a gift before a treasure box is handled. showFragment claims the shared isShowing flag,
 * stores the box id and callback, then calls show, which commits the fragment; onDismiss releases
 * the flag. onViewCreated fills the fans label and the send button, then binds to badge item
 * responses, which may replace the default gift type, count and name through updateGiftInfo. The
 * buttons report the user's choice through the callback with the stored box id, and onDestroyView
 * drops the badge binding.
 */
package com.duowan.kiwi.treasurebox.impl.view

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.duowan.HUYA.BadgeItemRsp
import com.duowan.ark.ArkUtils
import com.duowan.ark.app.BaseApp
import com.duowan.ark.bind.ViewBinder
import com.duowan.ark.ui.BaseDialogFragment
import com.duowan.ark.util.KLog
import com.duowan.kiwi.badge.IBadgeComponent
import com.duowan.kiwi.badge.view.FansLabelView
import com.duowan.kiwi.badge.view.IGetBadgeGiftView
import com.duowan.kiwi.common.event.BadgeEvent
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule
import com.duowan.kiwi.props.api.bean.PropsSendFrom
import com.duowan.kiwi.props.api.component.IPropsComponent
import com.duowan.kiwi.props.api.events.PropsEvents
import com.duowan.kiwi.userinfo.base.api.userinfo.IBadgePropertiesModule
import app.core.ServiceCenter2
import com.duowan.kiwi.treasurebox.impl.report.TreasureStatistic
import facebook.drawee.span.createSpan
import java.util.concurrent.atomic.AtomicBoolean

class TreasureFansFragmentDialog : BaseDialogFragment() {

    companion object {
        /**
         * Lives in the companion, so one flag is shared by every instance, and at most one of
         * these dialogs is claimed at a time.
         */
        @JvmField
        val isShowing = AtomicBoolean(false)

        fun showFragment(manager: FragmentManager, boxId: Int, callback: TreasureFansFragmentDialogCallback) {
            // The flag is claimed atomically before any fragment is created, so a second call made
            // while a dialog is up does nothing. It is cleared in onDismiss, or in show when the
            // manager is already destroyed or show throws.
            if (isShowing.compareAndSet(false, true)) {
                val dialog = TreasureFansFragmentDialog()
                dialog.setBoxId(boxId)
                dialog.setCallback(callback)
                dialog.show(manager)
            }
        }
    }

    private val TAG = "TreasureFansDialogFragment"
    /**
     * Default gift values hold until updateGiftInfo accepts a badge response for the current
     * presenter.
     */
    private var mGiftType = 20206 //默认礼物ID
    private var mGiftCount: Int = 10 //默认送出数量
    private var mGiftName: String = IGetBadgeGiftView.GET_BADGE_GIFT_TEXT
    /**
     * Left null unless set through showFragment, in which case no onSelect call is made.
     */
    private var mBoxId: Int? = null
    private var mCallback : TreasureFansFragmentDialogCallback? = null

    interface TreasureFansFragmentDialogCallback {

        fun onSendGiftItem()

        fun onSelect(boxId: Int, clickedPositiveBtn: Boolean)
    }

    fun getFragmentTag(): String {
        return TAG
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Dismissing here runs onDismiss, which releases isShowing, so a later showFragment can
        // open a fresh dialog.
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.xk_dialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_fragment_treasure, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Undoes the bindBadgeItem made in onViewCreated, so the binder stops calling
        // updateGiftInfo on a fragment whose views are gone.
        ServiceCenter2.getService(IBadgeComponent::class.java).getBadgeModule().unbindBadgeItem(this)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        isShowing.set(false)
    }

    override fun onStart() {
        super.onStart()
        // Dialog or window may be absent, in which case the default layout is kept.
        val dialog = dialog ?: return
        val window = dialog.window ?: return
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val dialogWindowAttr = window.attributes
        dialogWindowAttr.dimAmount = 0.0f
        window.attributes = dialogWindowAttr
    }

    /**
     * The first access happens in onViewCreated, after the layout is inflated; the lazy views are
     * looked up once and cached, and NONE skips locking.
     */
    private val mTvLearn : TextView by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<TextView>(R.id.tv_treasure_learn)
    }

    private val mBtnLeft : TextView by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<TextView>(R.id.btn_treasure_left)
    }

    private val mBtnRight : TextView by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<TextView>(R.id.btn_treasure_right)
    }

    private val fansLabelView: FansLabelView by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<FansLabelView>(R.id.fans_label)
    }

    private val mContainer : FrameLayout by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<FrameLayout>(R.id.fl_container)
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mTvLearn.setOnClickListener {
            ArkUtils.send(BadgeEvent.OpenFansBadgeFragment(BadgeEvent.OpenFansBadgeFragment.PageSelected.ANCHOR_FANS))
            TreasureStatistic.clickFansUpgrade("skip")
            dismiss()
        }
        // Cancelling reports onSelect with false, so the caller can still act on the box without
        // the gift.
        mBtnLeft.setOnClickListener {
            TreasureStatistic.clickFansUpgrade("cancel")
            dismiss()
            if (mBoxId != null) {
                mCallback?.onSelect(mBoxId!!, false)
            }
        }
        // Order here is post the send-gift event, notify onSendGiftItem, report onSelect with
        // true, then close.
        mBtnRight.setOnClickListener {
            TreasureStatistic.clickFansUpgrade("sendgift")
            sendBadgeGift()
            mCallback?.onSendGiftItem()
            if (mBoxId != null) {
                mCallback?.onSelect(mBoxId!!, true)
            }
            dismiss()
        }

        // Tapping the outer container counts as a cancel for statistics, but unlike the left
        // button it makes no onSelect call.
        mContainer.setOnClickListener {
            TreasureStatistic.clickFansUpgrade("cancel")
            dismiss()
        }
        // If no badge info is loaded, the label keeps its layout default.
        val badgeInfo = ServiceCenter2.getService(IBadgePropertiesModule::class.java).getBadgeInfo().get()
        if (badgeInfo != null) {
            fansLabelView.setText(0, 0, badgeInfo.iExtinguished,
                    badgeInfo.lBadgeId, badgeInfo.iBadgeType, badgeInfo.sBadgeName ?: "",
                    1, true, FansLabelView.FansLabelType.NORMAL,
                    badgeInfo.iCustomBadgeFlag, badgeInfo.tExternal
            )
        }
        // Drawn first with the defaults (type 20206, count 10); the binder below redraws it if a
        // matching badge response arrives.
        updateButtonRight()
        ServiceCenter2.getService(IBadgeComponent::class.java).getBadgeModule().bindBadgeItem(this, object :
                ViewBinder<TreasureFansFragmentDialog, BadgeItemRsp?>() {
            override fun bindView(viewHolder: TreasureFansFragmentDialog?, newValue: BadgeItemRsp?): Boolean {
                // Null responses are skipped and leave the current gift values unchanged.
                newValue ?: return false
                updateGiftInfo(newValue)
                return false
            }
        })
    }

    fun show(manager: FragmentManager?) {
        KLog.info(TAG, "dialogFragment show")
        manager ?: return
        // Runs only when not already added; any fragment with the same tag is removed in the same
        // transaction that adds this one.
        if (!isAdded) {
            val fragmentTag = getFragmentTag()
            val fragment = manager.findFragmentByTag(fragmentTag)
            val ft = manager.beginTransaction()
            fragment?.let { ft.remove(it) }
            try {
                // Both this early return and the catch below release isShowing, since onDismiss
                // will never run for a dialog that was not shown.
                if (manager.isDestroyed) {
                    KLog.info(TAG, "===show, but manager is destroy====")
                    isShowing.set(false)
                    return
                }
                super.show(ft, fragmentTag)
            } catch (e: Exception) {
                isShowing.set(false)
                KLog.info(TAG, "===show Exception:%s====", e)
            }
        }
    }
    /**
     * 发送荣誉礼物
     */
    private fun sendBadgeGift() {
        KLog.info(TAG, "sendBadgeGift")
        // The event carries the current gift type and count, which are either the defaults or the
        // values taken from the last accepted badge response.
        ArkUtils.send(PropsEvents.SendPropsPage(mGiftType, mGiftCount, 2, PropsSendFrom.FANS_BOX.source))
    }

    private fun setBoxId(boxId: Int) {
        mBoxId = boxId
    }

    private fun setCallback(callback: TreasureFansFragmentDialogCallback) {
        mCallback = callback
    }

    /**
     * 更新右侧按钮PropIcon图标
     */
    @SuppressLint("SetTextI18n")
    private fun updateButtonRight() {
        // requireContext throws when the fragment is not attached; both callers run while the view
        // exists.
        val context = requireContext()
        val iconUri = ServiceCenter2.getService(IPropsComponent::class.java)
                .getPropsModule().getSmallPropIconUri(mGiftType)
        val mIconSpan = createSpan(context, iconUri,
                BaseApp.gContext.resources.getDimensionPixelSize(R.dimen.dimen_16dp),
                BaseApp.gContext.resources.getDimensionPixelSize(R.dimen.dimen_16dp))

        // With the default count of 10, the text reads "送出", then the 16dp prop icon, then
        // "x10,立即加入".
        val ssb = SpannableStringBuilder()
                .append("送出").append(mIconSpan)
                .append("x$mGiftCount,立即加入")
        mBtnRight.text = ssb
    }

    private fun updateGiftInfo(badgeItemRsp: BadgeItemRsp) {
        //荣誉礼物设置 begin
        val liveInfo = ServiceCenter2.getService(ILiveInfoModule::class.java).liveInfo
        val pid = liveInfo.presenterUid
        val itemType = badgeItemRsp.iItemType
        val propItem = ServiceCenter2.getService(IPropsComponent::class.java).propsModule.getProp(itemType)
        // The response is accepted only if the prop is known locally and its pid equals a positive
        // presenter uid, e.g. a presenter uid of 0 keeps the defaults.
        if (propItem != null && pid > 0 && pid == badgeItemRsp.lPid) {
            mGiftType = itemType
            mGiftCount = badgeItemRsp.iItemCount
            mGiftName = propItem.name
        }
        //荣誉礼物设置 end

        updateButtonRight()
    }
}
