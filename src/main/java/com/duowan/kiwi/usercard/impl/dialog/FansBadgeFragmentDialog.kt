/*
 * Shows a dialog with a fan badge and the presenter it belongs to, and lets the user jump to that
 * presenter. showFragment claims the shared isShowing flag, puts the BadgeInfo into the arguments,
 * then show commits the dialog through the FragmentManager. onViewCreated reads the badge, draws
 * the label and asks for the presenter's activity by the badge id. The reply is handled on the
 * main thread, where it fills in the avatar, name and live marker and sets a click handler that
 * navigates and closes. isShowing is cleared on every dismiss path so that a later showFragment
 * can open a new dialog.
 */
package com.duowan.kiwi.usercard.impl.dialog

import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import app.core.ImageConfigConstants
import app.core.ServiceCenter2
import com.duowan.HUYA.BadgeInfo
import com.duowan.HUYA.GameLiveInfo
import com.duowan.HUYA.PresenterActivityEx
import com.duowan.HUYA.PresenterActivityReq
import com.duowan.HUYA.PresenterActivityRsp
import com.duowan.ark.ArkUtils
import com.duowan.ark.ArkValue
import com.duowan.ark.ui.BaseDialogFragment
import com.duowan.ark.util.KLog
import com.duowan.biz.util.image.ImageLoader
import com.duowan.biz.wup.WupHelper
import com.duowan.biz.wup.huyauserui.KiwiUserUiWupFunction
import com.duowan.kiwi.R
import com.duowan.kiwi.badge.view.FansLabelView
import com.duowan.kiwi.common.helper.RouterHelper
import com.duowan.kiwi.liveinfo.api.LiveChannelEvent
import com.duowan.kiwi.springboard.api.ISpringBoard
import com.duowan.kiwi.ui.widget.CircleImageView
import com.duowan.kiwi.usercard.api.event.UserCardEvent
import com.dallevex.mtp.data.exception.DataException
import com.duowan.ark.util.thread.ThreadUtils
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode
import java.util.concurrent.atomic.AtomicBoolean

class FansBadgeFragmentDialog : BaseDialogFragment() {

    /**
     * Each view is looked up on first use, which here happens after onViewCreated; the lazy uses
     * no locking, so it assumes main-thread access.
     */
    private val mFansLabelView: FansLabelView by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<FansLabelView>(R.id.fans_label_view)
    }
    private val mAnchorAvatar: CircleImageView by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<CircleImageView>(R.id.iv_avatar)
    }
    private val mAnchorName: TextView by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<TextView>(R.id.tv_name)
    }
    private val mAnchorInfoContainer: LinearLayout by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<LinearLayout>(R.id.ll_info)
    }
    private val mAnchorNotLiving: ImageView by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<ImageView>(R.id.iv_not_living)
    }
    /**
     * Stays null when showFragment was given a null badge, and then neither the label nor the
     * presenter request is made.
     */
    private var mBadgeInfo: BadgeInfo? = null

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onEndLiveNotify(event: LiveChannelEvent.OnLiveEnd) {
        dismiss()
    }
    /**
     * Returns early on a null manager or an attached fragment; any fragment holding the same tag
     * is removed in the same transaction before this one is added.
     */
    private fun show(fragmentManager: FragmentManager?) {
        if (fragmentManager == null) return
        if (!isAdded) {
            val tag = fragmentTag
            val oldFragment = fragmentManager.findFragmentByTag(tag)
            val ft = fragmentManager.beginTransaction()
            if (oldFragment != null) {
                ft.remove(oldFragment)
            }
            try {
                // On a destroyed manager or a thrown exception, isShowing is reset, since
                // otherwise the flag would stay true and block every later showFragment.
                if (!fragmentManager.isDestroyed()) {
                    super.show(ft, tag)
                } else {
                    KLog.info(TAG, "===show, but manager is destroy====")
                    isShowing.set(false)
                }
            } catch (e: Exception) {
                isShowing.set(false)
                if (ArkValue.isTestEnv()) {
                    KLog.info(TAG, "===show Exception:%s====", e)
                }
            }
        }
    }

    /**
     * Certified presenters (iCertified not 0) open a live room; all others open the personal home
     * page for the uid, nick and avatar.
     */
    private fun startToLivingRoom(info: PresenterActivityEx) {
        val context = activity
        if (context == null) {
            KLog.info(TAG, "start living room condition failed")
            return
        }
        if (info.iCertified != 0) {
            if (info.bLive) {
                ServiceCenter2.getService(ISpringBoard::class.java).iStart(context,
                        ServiceCenter2.getService(ISpringBoard::class.java).parseGameLiveInfo(info.tLive, TAG))
            } else {
                // When not live, a minimal GameLiveInfo with only the uid and subchannel 0 is
                // passed to the same parse and start path.
                val gameLiveInfo = GameLiveInfo()
                gameLiveInfo.lUid = info.lUid
                gameLiveInfo.lSubchannel = 0L
                ServiceCenter2.getService(ISpringBoard::class.java).iStart(context,
                        ServiceCenter2.getService(ISpringBoard::class.java).parseGameLiveInfo(gameLiveInfo, TAG))
            }
        } else {
            RouterHelper.goPersonalHome(context, info.lUid, info.sNick, info.sAvatar)
        }
    }

    private fun updateBadgeView(badgeInfo: BadgeInfo) {
        mFansLabelView.setViews(badgeInfo, FansLabelView.FansLabelType.USER_DIALOG_TIP)
    }

    private fun updatePresenterInfo(info: PresenterActivityEx) {
        ImageLoader.getInstance().displayImage(info.sAvatar, mAnchorAvatar, ImageConfigConstants.DisplayConfigs.liveCardConfig, null)
        mAnchorName.setText(info.sNick)
        mAnchorNotLiving.setVisibility(if (info.bLive) View.VISIBLE else View.GONE)
        // The click starts navigation, posts CloseListFragment so user card lists close too, then
        // closes this dialog.
        mAnchorInfoContainer.setOnClickListener {
            startToLivingRoom(info)
            ArkUtils.send(UserCardEvent.CloseListFragment())
            dismiss()
        }
    }

    /**
     * Closes only when the activity is alive, the fragment is attached and the flag is set;
     * dismissAllowingStateLoss avoids the state-loss exception after onSaveInstanceState.
     */
    override fun dismiss() {
        val activity = activity
        if (activity != null && !activity.isFinishing() && isAdded && isShowing.get()) {
            dismissAllowingStateLoss()
            isShowing.set(false)
        }
    }

    /**
     * A rotation or other configuration change closes the dialog instead of laying it out again.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_fans_badge, container)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        isShowing.set(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener only logs, but setting one makes the layout clickable, so taps on it stop
        // there.
        findViewById<LinearLayout>(R.id.ll_gt_dialog_bottom).setOnClickListener {
            KLog.info(TAG, "on sub layout clicked")
        }
        findViewById<LinearLayout>(R.id.ll_noble_layout).setOnClickListener {
            KLog.info(TAG, "on noble layout clicked,dismiss dialog")
            dismiss()
        }
        mBadgeInfo = arguments?.getParcelable(BADGE_INFO)
        if (null != mBadgeInfo) {
            updateBadgeView(mBadgeInfo!!)
            queryPresenterInfo(mBadgeInfo!!.lBadgeId)
        }
    }

    /**
     * The badge id is sent as the presenter uid, with the current user's id as tId.
     */
    private fun queryPresenterInfo(uid: Long) {
        val req = PresenterActivityReq()
        req.lUid = uid
        req.tId = WupHelper.getUserId()
        object : KiwiUserUiWupFunction.getPresenterActivity(req) {
            override fun onError(error: DataException?, fromCache: Boolean) {
                super.onError(error, fromCache)
                KLog.error(TAG, "getPresenterActivity error: %s", error)
            }

            override fun onResponse(response: PresenterActivityRsp?, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                ThreadUtils.runOnMainThread(Runnable {
                    // The reply may come after the dialog closed, so views are touched only while
                    // it is attached and isShowing is still set.
                    if (isAdded && isShowing.get() && response != null && response.tAct != null) {
                        updatePresenterInfo(response.tAct!!)
                    }
                })
            }
        }.execute()
    }

    /**
     * Fixed tag, so show finds and replaces any earlier instance by this name.
     */
    private val fragmentTag: String
        get() = TAG

    companion object {

        const val TAG = "TreasureFansDialogFragment"
        const val BADGE_INFO = "badge_info"
        /**
         * Process-wide guard that only lets one instance be shown at a time. It is set in
         * showFragment and cleared in dismiss or onDismiss, or in show when showing fails.
         */
        val isShowing = AtomicBoolean()
        /**
         * compareAndSet lets only one caller through: of two quick calls, the first turns false
         * into true and shows, the second sees true and returns without doing anything.
         */
        fun showFragment(manager: FragmentManager, badgeInfo: BadgeInfo?) {
            if (isShowing.compareAndSet(false, true)) {
                val dialog = FansBadgeFragmentDialog()
                if (badgeInfo != null) {
                    val bundle = Bundle()
                    bundle.putParcelable(BADGE_INFO, badgeInfo)
                    dialog.arguments = bundle
                }
                dialog.show(manager)
            }
        }
    }
}
