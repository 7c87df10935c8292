/*
 * Shows a floating tip for a newly gained fans badge. Its animation is built from the badge, but
 * its message names the presenter taken from the live info service rather than from the badge. The
 * badge arrives through the fragment arguments and is read in init before the views are set up.
 * There is no timer: the tip closes on pause, on a configuration change, on the close icon, on a
 * tap on the root, or after the confirm button sends the event that opens the fans badge page.
 */
package com.duowan.kiwi.badge.tip

import android.app.Activity
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.core.ServiceCenter2
import com.duowan.HUYA.BadgeInfo
import com.duowan.ark.ArkUtils
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.kiwi.badge.superfans.BadgeNoDimAmountDialogFragment
import com.duowan.kiwi.common.event.BadgeEvent
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule

/**
 * 显示新徽章的浮窗
 */
class FansBadgeTip : BadgeNoDimAmountDialogFragment() {
    private var mBadgeInfo: BadgeInfo? = null
    private var mFansBadgeLevelChangTip : TextView? = null
    private var mFansTipAnimationView:FansTipAnimationView? = null

    companion object {
        private const val TAG = "FansBadgeTip"
        private const val KEY_BADGE_INFO = "badgeInfo"

        private fun newInstance(badgeInfo: BadgeInfo):FansBadgeTip {
            return FansBadgeTip().apply {
                arguments = Bundle()
                    .also { b->
                        b.putParcelable(KEY_BADGE_INFO,badgeInfo)
                    }
            }
        }
        /**
         * 显示浮窗
         */
        @JvmStatic
        fun showFansBadgeTip(activity: Activity?, badgeInfo: BadgeInfo) {
            // The is-check smart-casts activity, so one condition rejects non-fragment, destroyed
            // and finishing activities, each with a log.
            if(activity !is FragmentActivity || activity.isDestroyed || activity.isFinishing){
                KLog.info(TAG, "activity is invalid")
                return
            }
            newInstance(badgeInfo).show(activity.supportFragmentManager)
        }

    }
    private fun dismissSafely() {
        try {
            // Allowing state loss lets the tip close after state is saved, as from onPause; any
            // throwable is only logged.
            dismissAllowingStateLoss()
        } catch (e: Throwable) {
            KLog.warn(TAG, e)
        }
    }
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // 横竖屏切换，取消自动消失，直接退出弹窗
        dismissSafely()
    }

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        // Missing arguments leave the badge null, and initUI then skips the animation but still
        // fills in the text.
        mBadgeInfo = arguments?.getParcelable(KEY_BADGE_INFO)
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.layout_fans_badge_tip,container,false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        initUI()
    }

    private fun initUI() {
        mBadgeInfo?.let { badgeInfo ->
            mFansTipAnimationView?.setViews(badgeInfo)
        }
        // The nickname is read from the current live info each time the view is built, not from
        // the badge.
        val presenterNick = ServiceCenter2
            .getService(ILiveInfoModule::class.java)
            .getLiveInfo()
            .presenterName
        mFansBadgeLevelChangTip?.text = BaseApp.gContext.getString(R.string.fans_badge_first_tip, presenterNick)
    }

    private fun initView(view: View?) {
        view?.findViewById<TextView>(R.id.btn_know)?.setOnClickListener {
            ArkUtils.send(BadgeEvent.OpenFansBadgeFragment(BadgeEvent.OpenFansBadgeFragment.PageSelected.ANCHOR_FANS))
            dismissSafely()
        }
        view?.findViewById<ImageView>(R.id.iv_close)?.setOnClickListener {
            dismissSafely()
        }
        //点击任意区域关闭
        view?.findViewById<FrameLayout>(R.id.root_view)?.setOnClickListener{dismissSafely()}
        // The text and animation views are cached here for initUI, which therefore has to run
        // after initView.
        mFansBadgeLevelChangTip = view?.findViewById(R.id.fans_badge_level_change_tip)
        mFansTipAnimationView = view?.findViewById(R.id.animation_view)
    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen always closes the tip.
        dismissSafely()
    }
}
