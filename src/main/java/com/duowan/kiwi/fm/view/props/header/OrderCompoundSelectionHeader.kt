/*
 * Provides the header used in room modes 1 and 2: a 50dp strip inflated from a layout around an
 * AnchorSelectionView that holds the selected recipient. Most FmSelectionHeader calls are passed
 * straight to that view. Its anchor-change events fan out to the callbacks registered here, send a
 * gift-receiver-change event and toggle the personal-page and chat entries. The two entry buttons
 * open the personal page or a chat for the selected anchor's uid after a login check, and
 * getCurAnchorInfo turns the selected anchor into PropAnchors according to its type.
 */
package com.duowan.kiwi.fm.view.props.header

import android.animation.LayoutTransition
import android.annotation.SuppressLint
import android.app.Activity
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.core.HeaderActionHelper
import app.core.KRouterCore
import app.core.ServiceCenter2
import com.duowan.ark.ArkUtils
import com.duowan.ark.util.KLog
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.base.login.ui.ILoginUI
import com.duowan.kiwi.fm.view.props.AnchorSelectionView
import com.duowan.kiwi.fm.view.props.bean.Presenter
import com.duowan.kiwi.props.api.bean.PropAnchors
import com.duowan.kiwi.props.api.events.PropsEvents
import com.duowan.kiwi.props.api.fragment.api.FmSelectionHeader
import com.duowan.kiwi.props.api.fragment.api.IAnchorInfo
import com.duowan.kiwi.props.api.fragment.api.OnSelectionCallback
import com.duowan.kiwi.springboard.api.ISPringBoardHelper
import com.duowan.kiwi.ui.utils.onSingleClick
import com.dallevex.kiwiui.widget.KiwiText
import com.noober.background.view.BLTextView
import com.noober.background.view.BLView
import app.core.BundleKeys
import app.core.OnMicAnchorInfo
import app.core.OnMicUser
import app.core.PersonalPageParams
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 房间模式 1、2 下使用的顶部 header
 */
@SuppressLint("All")
class OrderCompoundSelectionHeader(val activity: Activity) : ConstraintLayout(activity), FmSelectionHeader {

    /**
     * Listeners registered through the interface; they are notified only from the selection-view
     * callback set up in init.
     */
    private val callbacks = CopyOnWriteArrayList<OnSelectionCallback>()

    init {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_new_order_mode_receiver_header, this)
        // Lets this layout animate its children as they appear and disappear.
        layoutTransition = LayoutTransition()
        setBackgroundColor(context.resources.getColor(R.color.color_292D35))
        findViewById<AnchorSelectionView>(R.id.anchor_selection_view).addCallback(object : OnSelectionCallback {
            override fun onAnchorChanged(oldAnchor: IAnchorInfo?, newAnchor: IAnchorInfo?) {
                // Listeners hear every change, including a switch to no anchor, before the null
                // check returns; a null anchor sends no event and leaves the entry views as they
                // were.
                callbacks.forEach { it.onAnchorChanged(oldAnchor, newAnchor) }

                if (newAnchor == null) {
                    return
                }
                // 通知送礼对象已变化
                ArkUtils.send(PropsEvents.FmGiftReceiverChangeEvent())
                // 如果是全麦用户，隐藏个人页和私信入口
                if (newAnchor is OnMicAnchorInfo) {
                    // An OnMicAnchorInfo hides all three views, and any other anchor type shows
                    // them again, so switching back restores the entries.
                    findViewById<KiwiText>(R.id.tv_user_page).isVisible = false
                    findViewById<BLView>(R.id.order_header_chat).isVisible = false
                    findViewById<BLTextView>(R.id.order_header_personal).isVisible = false
                } else {
                    findViewById<KiwiText>(R.id.tv_user_page).isVisible = true
                    findViewById<BLView>(R.id.order_header_chat).isVisible = true
                    findViewById<BLTextView>(R.id.order_header_personal).isVisible = true
                }
            }
        })
        findViewById<BLTextView>(R.id.order_header_personal).onSingleClick {
            // Does nothing when no anchor is selected; the page opens only when loginAlert returns
            // true.
            val curAnchorInfo = findViewById<AnchorSelectionView>(R.id.anchor_selection_view).getCurAnchorInfo() ?: return@onSingleClick
            if (ServiceCenter2.getService(ILoginUI::class.java).loginAlert(activity, R.string.login_hint_after_login)) {
                KRouterCore.builderFromString("personalpage/personalPage")
                    .withLong(PersonalPageParams.uid, curAnchorInfo.uid)
                    .withString(BundleKeys.extraFlag, "1")
                    .withInt(PersonalPageParams.srcType, 309)
                    .navigate(context)
            }
        }
        findViewById<BLView>(R.id.order_header_chat).onSingleClick {
            val curAnchorInfo = findViewById<AnchorSelectionView>(R.id.anchor_selection_view).getCurAnchorInfo() ?: return@onSingleClick
            if (ServiceCenter2.getService(ILoginUI::class.java).loginAlert(activity, R.string.login_hint_after_login)) {
                // The chat is opened between the logged-in user's uid and the selected anchor's
                // uid, again only after loginAlert returns true.
                val uid = ServiceCenter2.getService(ILoginComponent::class.java).loginModule.getUid()
                ServiceCenter2.getService(ISPringBoardHelper::class.java).toChatForce(
                    it.context,
                    uid,
                    curAnchorInfo.uid,
                    "live",
                    309,
                    -1
                )
            }
        }
    }

    override fun addOnSelectionCallback(callback: OnSelectionCallback?) {
        callback?.let {
            callbacks.addIfAbsent(it)
        }
    }

    override fun addToParent(parent: ViewGroup) {
        val oldParent = getParent()
        // Adding to the current parent again returns early, so repeated calls do not remove and
        // re-add the view.
        if (oldParent == parent) {
            return
        }
        // A view can have only one parent, so it is detached from any other parent before addView.
        if (oldParent is ViewGroup) {
            oldParent.removeView(this)
        }
        // The parent is made visible so the header shows even if its container was hidden.
        parent.isVisible = true
        try {
            // Width fills the parent and height is 50 dp, converted with the system display
            // density; for example, density 3.0 gives 150 px. Any exception from addView is
            // logged, and the header then stays unattached.
            parent.addView(
                this,
                ViewGroup.LayoutParams.MATCH_PARENT,
                (50f * Resources.getSystem().displayMetrics.density).toInt()
            )
        } catch (e: Exception) {
            KLog.error("OrderCompoundSelectionHeader", e.message)
        }
    }

    override fun removeFromParent() {
        HeaderActionHelper.removeFromParent(this)
    }

    override fun clearOnSelectionCallback() {
        callbacks.clear()
    }

    /**
     * Returns the raw selected anchor, while getCurAnchorInfo converts it.
     */
    override fun getAnchorInfo(): IAnchorInfo? {
        return findViewById<AnchorSelectionView>(R.id.anchor_selection_view).getCurAnchorInfo()
    }

    override fun getCurAnchorInfo(): PropAnchors? {
        val curAnchor = findViewById<AnchorSelectionView>(R.id.anchor_selection_view).getCurAnchorInfo()
        // Maps by type in this order: an OnMicAnchorInfo becomes all its uids with 2 and false, an
        // OnMicUser its single uid with 1 and false, and a Presenter its single uid with 0 and
        // true. The first matching check wins.
        return if (curAnchor is OnMicAnchorInfo) {
            PropAnchors(curAnchor.getAllUids(), 2, false)
        } else if (curAnchor is OnMicUser) {
            PropAnchors(longArrayOf(curAnchor.uid), 1, false)
        } else if (curAnchor is Presenter) {
            PropAnchors(longArrayOf(curAnchor.uid), 0, true)
        } else {
            // 其它情况都返回 null
            null
        }
    }

    override fun onAttach(targetUid: Long) {
        // Only the selection view is attached; the callback list here is left as it is.
        findViewById<AnchorSelectionView>(R.id.anchor_selection_view).onAttach(targetUid)
    }

    override fun onDetach() {
        findViewById<AnchorSelectionView>(R.id.anchor_selection_view).onDetach()
    }

    override fun onPositionChange() {
        // A position change is passed to the selection view as an anchor change.
        findViewById<AnchorSelectionView>(R.id.anchor_selection_view).onAnchorChanged()
    }

    override fun onViewHidden() {
        findViewById<AnchorSelectionView>(R.id.anchor_selection_view).onViewHidden()
    }

    override fun onViewVisible() {
        findViewById<AnchorSelectionView>(R.id.anchor_selection_view).onViewVisible()
    }

    override fun removeOnSelectionCallback(callback: OnSelectionCallback?) {
        callback?.let {
            callbacks.remove(it)
        }
    }

    override fun setExcludeAllMicUsers(exclude: Boolean) {
        findViewById<AnchorSelectionView>(R.id.anchor_selection_view).setExcludeAllOnMicUser(exclude)
    }

    override fun setTargetUid(targetUid: Long) {
        // Sets the selection view's target mic uid, while onAttach passes its uid through the
        // view's onAttach.
        findViewById<AnchorSelectionView>(R.id.anchor_selection_view).setTargetMicUid(targetUid)
    }
}
