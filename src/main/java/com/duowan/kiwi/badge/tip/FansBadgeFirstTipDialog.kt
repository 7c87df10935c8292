/*
 * Shows a short-lived dialog announcing a newly gained fans badge, with an animation and the
 * presenter nickname taken from that badge. The badge travels in the fragment arguments, is read
 * back in init and is applied once onViewCreated finds the views. The dialog closes itself after
 * three seconds, on pause, on a configuration change, or on any tap, and its link also sends an
 * event to open the fans badge page.
 */
package com.duowan.kiwi.badge.tip

import android.app.Activity
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.duowan.HUYA.BadgeInfo
import com.duowan.ark.ArkUtils
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.kiwi.badge.superfans.BadgeNoDimAmountDialogFragment
import com.duowan.kiwi.common.event.BadgeEvent

/**
 * 显示获得徽章的弹窗
 */
class FansBadgeFirstTipDialog : BadgeNoDimAmountDialogFragment() {
    private var mBadgeInfo: BadgeInfo? = null
    private var mTextView: TextView? = null
    private var mFansTipAnimationView: FansTipAnimationView? = null

    companion object {
        private const val TAG = "FansBadgeTipToast"
        /**
         * This is the arguments key under which newInstance stores the badge and init reads it
         * back.
         */
        private const val KEY_BADGE_INFO = "badgeInfo"

        private fun newInstance(badgeInfo: BadgeInfo): FansBadgeFirstTipDialog {
            return FansBadgeFirstTipDialog().apply {
                arguments = Bundle()
                    .also { b ->
                        b.putParcelable(KEY_BADGE_INFO, badgeInfo)
                    }
            }
        }
        /**
         * 显示弹窗
         */
        @JvmStatic
        fun showFansBadgeTip(activity: Activity?, badgeInfo: BadgeInfo, isAcquire: Boolean) {
            // Calls with a destroyed or finishing activity are logged and dropped, and a
            // non-fragment activity is dropped below without a log.
            if (activity == null || activity.isDestroyed || activity.isFinishing) {
                KLog.info(TAG, "activity is invalid")
                return
            }
            if (activity is FragmentActivity) {
                newInstance(badgeInfo).show(activity.supportFragmentManager)
            }
        }

    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // 横竖屏切换，取消自动消失，直接退出弹窗
        dismissSafely()
    }

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        // Reading from arguments means the fragment manager supplies the badge again on
        // re-creation; a missing key leaves it null.
        mBadgeInfo = arguments?.getParcelable(KEY_BADGE_INFO)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.layout_fans_badge_first_tip, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        initUI()
        // Clearing any pending dismiss before posting keeps a single 3000 ms timer even if the
        // view is created again.
        BaseApp.gMainHandler.removeCallbacks(mDismissRunnable)
        BaseApp.gMainHandler.postDelayed(mDismissRunnable, 3000)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing the pending timer stops it from calling dismiss after the fragment is
        // destroyed.
        BaseApp.gMainHandler.removeCallbacks(mDismissRunnable)
    }

    private fun initUI() {
        // Without a badge, neither the animation nor the tip text is set.
        mBadgeInfo?.let { badgeInfo ->
            mFansTipAnimationView?.setViews(badgeInfo)
            mTextView?.text = BaseApp.gContext.getString(R.string.fans_badge_first_tip, badgeInfo.sPresenterNickName)
        }
    }

    private fun initView(view: View?) {
        mTextView = view?.findViewById(R.id.fans_badge_level_change_tip)
        mFansTipAnimationView = view?.findViewById(R.id.first_animation_view)
        // 跳转勋章页
        view?.findViewById<TextView>(R.id.tv_to)?.setOnClickListener {
            ArkUtils.send(BadgeEvent.OpenFansBadgeFragment(BadgeEvent.OpenFansBadgeFragment.PageSelected.ANCHOR_FANS))
            dismissSafely()
        }
        //点击任意区域关闭
        view?.findViewById<FrameLayout>(R.id.root_view)?.setOnClickListener { dismissSafely() }
    }

    override fun onPause() {
        super.onPause()
        dismissSafely()
    }

    /**
     * Property initializers run at construction, so this runnable exists before onViewCreated
     * posts it, even though it is declared later.
     */
    private val mDismissRunnable = Runnable {
        dismissSafely()
    }

    private fun dismissSafely() {
        try {
            // Allowing state loss lets the dialog close after the activity has saved its state, as
            // from onPause; any throwable is only logged.
            dismissAllowingStateLoss()
        } catch (e: Throwable) {
            KLog.warn(TAG, e)
        }
    }
}
