/*
 * Shows a share board as a dialog, with an optional ranking bar above it. Callers set the share
 * config and listener before calling show. onCreate chooses the dialog style from the screen
 * orientation and posts a rank request. initView then wires the share view and rank bar and pins
 * the window to the bottom in portrait. A rank result event fills the bar later, but only when its
 * pid matches the config uid. mShown blocks a second show, and tapping outside, choosing a target,
 * pausing or rotating all dismiss the dialog.
 */
package com.duowan.kiwi.base.share.impl2.fragment

import android.app.FragmentManager
import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.duowan.ark.ui.BaseActivity
import com.duowan.ark.ui.BaseDialogFragment
import com.duowan.ark.util.KLog
import com.duowan.kiwi.base.share.api2.config.ShareConfig2
import com.duowan.kiwi.base.share.api2.listener.OnShareBoardListener2
import com.duowan.kiwi.base.share.impl2.R
import com.duowan.kiwi.base.share.impl2.view.KiwiShareView
import com.duowan.kiwi.base.share.impl2.view.ShareRankBar
import com.duowan.kiwi.common.event.IShareRankEvents
import com.brisaria.share.HYShareHelper
import common.EventPoster
import common.Subscriber
import de.greenrobot.event.ThreadMode

class PitayaShareDialogFragment : BaseDialogFragment() {

    companion object {
        private var TAG = "KiwiShareDialogFragment"
    }

    private var mKiwiShareView: KiwiShareView? = null
    private var mIsLandscape: Boolean = false
    private var mShareConfig2: ShareConfig2? = null
    private var mOnShareBoardListener2: OnShareBoardListener2? = null
    private var mShareRankBar: ShareRankBar? = null

    private var mShown: Boolean = false

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // Style and gravity are chosen only once, in onCreate and initView, so the dialog is
        // closed on rotation rather than laid out again for the new orientation.
        dismissShareDialog()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val displayMetrics = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
        // A display wider than it is tall counts as landscape, for example 2340x1080 gives true
        // and 1080x2340 gives false.
        mIsLandscape = displayMetrics.widthPixels > displayMetrics.heightPixels
        KLog.debug(TAG, "ShareDialogFragment isLandscape:$mIsLandscape")
        if (!mIsLandscape) {
            setStyle(0, R.style.Pitaya_Widget_Share_Dialog)
        } else {
            setStyle(0, R.style.Pub_Widget_Share_Dialog_Landscape)
        }

        // This only posts a request when setShareConfig ran before onCreate, since mShareConfig2
        // is still null otherwise.
        requestRankData()
    }

    override fun onPause() {
        super.onPause()

        // dismiss goes through dismissAllowingStateLoss, so closing here does not fail when the
        // state has already been saved.
        if (!isHidden) dismiss()
    }

    override fun onStart() {
        super.onStart()
        // In immersion mode the window is stretched to the whole screen and the dim is set to 0.6,
        // so the content behind stays shaded.
        if (activity is BaseActivity && (activity as BaseActivity).useImmersionMode()) {
            val dialog = dialog ?: return
            val window = dialog.window ?: return
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            val lp = window.attributes
            lp.dimAmount = 0.6f
            window.attributes = lp
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.pitaya_dialog_fragment_share, container, false)
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        findView(R.id.view_outside)
                .setOnClickListener { dismissShareDialog() }
        mKiwiShareView = findView(R.id.kiwi_share_view) as KiwiShareView
        mKiwiShareView!!.setOnShareBoardListener(object : OnShareBoardListener2 {
            override fun onClick(type: HYShareHelper.Type) {
                KLog.info(TAG, "onClick, type=%s", type)
                // The caller's listener is told first, then the dialog closes, which also runs
                // onDismiss below.
                mOnShareBoardListener2?.onClick(type)
                dismissShareDialog()
            }


            override fun onDismiss() {
                mOnShareBoardListener2?.onDismiss()
            }
        } )
        mShareConfig2?.let {
            mKiwiShareView!!.setShareConfig(it, mIsLandscape)
        }
        mShareRankBar = findView(R.id.share_rank_bar) as ShareRankBar
        mShareConfig2?.let {
            // The bar is shown only when ranking is enabled and the uid is non-zero.
            // setWindowGravity still runs once on this early-return path.
            if (it.supportShareRank && it.uid != 0L) {
                mShareRankBar!!.visibility = View.VISIBLE
                mShareRankBar!!.setUid(it.uid)
                mShareRankBar!!.setSourceFrom(it.sourceFrom)
                setWindowGravity()
                return
            }
            // With a config that has no ranking the bar is hidden. With no config at all, the
            // layout's own visibility stays.
            mShareRankBar!!.visibility = View.GONE
        }

        setWindowGravity()
    }

    // In portrait the dialog is anchored to the bottom center of the screen
    private fun setWindowGravity() {
        val displayMetrics = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
        // Orientation is measured again here instead of reading mIsLandscape, and only portrait
        // changes the gravity.
        if (!(displayMetrics.widthPixels > displayMetrics.heightPixels)) {
            val window = dialog.window
            if (window != null) {
                window.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val dialog = dialog
        val window = dialog.window
        val wlp = window.attributes
        wlp.windowAnimations = R.style.KiwiShareDialogAnimation
    }

    override fun onDismiss(di: DialogInterface?) {
        super.onDismiss(di)
        // Clearing the flag lets show run again for the same instance.
        mShown = false
        KLog.info(TAG, "onDismiss")
        mOnShareBoardListener2?.onDismiss()
    }

    fun setShareConfig(shareConfig: ShareConfig2) {
        // The config is stored for initView, and it is pushed straight to the share view when the
        // view already exists.
        mShareConfig2 = shareConfig
        if (mKiwiShareView != null) {
            mKiwiShareView!!.setShareConfig(shareConfig, mIsLandscape)
        }
    }

    fun setShareBoardListener(onShareBoardListener2: OnShareBoardListener2) {
        mOnShareBoardListener2 = onShareBoardListener2
    }

    fun show(manager: FragmentManager) {
        try {
            // mShown is set before super.show because the fragment transaction is committed
            // asynchronously, so isAdded can still be false on a quick second call.
            if (isAdded || mShown) {
                KLog.debug(TAG, "show failed, cause: isAdded() || mShown")
            } else {
                mShown = true
                super.show(manager, TAG)
            }
        } catch (e: Exception) {
            // Failures from show are logged and not rethrown to the caller.
            KLog.warn(TAG, "show failed", e)
        }
    }

    override fun dismiss() {
        // State loss is allowed so that the dismiss paths from onPause and onConfigurationChanged
        // do not throw after the state has been saved.
        super.dismissAllowingStateLoss()
        mShown = false
    }

    fun dismissShareDialog() {
        // Only a dialog that is attached and visible is closed, so repeated calls do nothing.
        if (isAdded && !isHidden) {
            dismiss()
        }
    }

    private fun requestRankData() {
        mShareConfig2?.let {
            KLog.info(TAG, "requestRankData, uid:%s", it.uid)
            if (it.supportShareRank && it.uid != 0L) {
                EventPoster.post(IShareRankEvents.ShareRankRequestEvent(it.uid))
            }
        }
    }

    @Subscriber(threadMode = ThreadMode.MainThread)
    fun onPresenterShareRankCallback(data: IShareRankEvents.ShareRankResultEvent) {
        mShareConfig2?.let {
            KLog.info(TAG, "onPresenterShareRankCallback")
            if (!it.supportShareRank) {
                KLog.info(TAG, "onPresenterShareRankCallback return, cause: isSupportShareRank() == false")
                return
            }

            // Results for a different uid are ignored, for example a reply to a request made by
            // another dialog.
            if (data.pid != it.uid) {
                KLog.info(TAG, "onPresenterShareRankCallback return, cause: data.pid != mUid")
                return
            }

            // If the view has not been created yet, mShareRankBar is null and the result is
            // dropped.
            mShareRankBar?.let { it1 ->
                it1.setData(data.rankData)
                it1.visibility = View.VISIBLE
            }
        }
    }
}
