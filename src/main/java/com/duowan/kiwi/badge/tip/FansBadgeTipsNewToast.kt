/*
 * Shows a dialog announcing a fan badge level change, built from a BadgeScoreChanged that travels
 * in the fragment arguments. showFansBadgeNewTip checks the activity and shows a new instance, and
 * init reads the argument back into a field. When the view is created, any current toast is
 * cancelled, a tap dismiss is wired up, and a pop-window image starts loading. Once that image
 * finishes loading, the badge label is filled in and a number view animates from the old level to
 * the new one. A main-thread timer dismisses the dialog after iPopTime seconds.
 */
package com.duowan.kiwi.badge.tip

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.core.MathUtils2
import com.duowan.HUYA.BadgeScoreChanged
import com.duowan.ark.util.KLog
import com.duowan.ark.util.thread.ThreadUtils
import com.duowan.biz.util.ToastUtil
import com.duowan.biz.util.image.IImageLoaderStrategy
import com.duowan.biz.util.image.ImageLoader
import com.duowan.kiwi.badge.superfans.BadgeNoDimAmountDialogFragment
import com.duowan.kiwi.badge.view.FansLabelView
import com.duowan.kiwi.ui.utils.onSingleClick
import com.facebook.drawee.view.SimpleDraweeView
import java.lang.ref.WeakReference

class FansBadgeTipsNewToast : BadgeNoDimAmountDialogFragment() {
    companion object {
        const val TAG = "FansBadgeTipsNewToast"
        const val KEY_BADGE_SCORE_CHANGE = "badgeScoreChange"
        @JvmStatic
        fun showFansBadgeNewTip(activity: Activity?, change: BadgeScoreChanged) {
            // Only a FragmentActivity that is neither destroyed nor finishing can host the dialog,
            // because it needs a support fragment manager; any other case is logged and dropped.
            if (activity !is FragmentActivity || activity.isDestroyed || activity.isFinishing) {
                KLog.info(TAG, "activity is invalid")
                return
            }
            newInstance(change).show(activity.supportFragmentManager)
        }

        /**
         * The change goes into the arguments Bundle rather than a constructor, so it is still
         * there when the system recreates the fragment.
         */
        private fun newInstance(badgeScoreChanged: BadgeScoreChanged): FansBadgeTipsNewToast {
            return FansBadgeTipsNewToast().apply {
                arguments = Bundle().apply {
                    putParcelable(KEY_BADGE_SCORE_CHANGE, badgeScoreChanged)
                }
            }
        }
    }

    private var mBadgeScoreChanged: BadgeScoreChanged? = null

    override
    fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        // The result is assigned even when it is null, so a missing argument leaves
        // mBadgeScoreChanged null and every later read falls back to its default.
        arguments?.getParcelable<BadgeScoreChanged>(KEY_BADGE_SCORE_CHANGE).let { mBadgeScoreChanged = it }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fan_new_badge_toast, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ToastUtil.cancelToast()
        initViews(view)
    }

    private fun initViews(root: View) {
        val imageView = root.findViewById<SimpleDraweeView>(R.id.animation)
        val badgeView = root.findViewById<FansLabelView>(R.id.fans_badge)
        val speedLevelView = root.findViewById<NumberTextView>(R.id.number_text)

        onSingleClick(root) {
            dismissSafely()
        }

        val popWindowUrl = getPopWindowUrl(mBadgeScoreChanged?.sPopWindowRsourUrl)
        KLog.info(TAG, "start displayImage popWindowUrl=$popWindowUrl")
        ImageLoader.getInstance().displayImage(popWindowUrl, imageView, object : IImageLoaderStrategy.ImageLoadListener {
            override fun onLoadingStarted(sourceUri: String?, reference: WeakReference<View>?, isPrefetch: Boolean) {

            }

            override fun onLoadingFailed(sourceUri: String?, reference: WeakReference<View>?, throwable: Throwable?, isPrefetch: Boolean) {
                KLog.error(TAG, "onLoadingFailed url: $sourceUri, error: $throwable")
            }

            // Badge, colour and level animation are set up only on a successful load; on failure
            // or cancel the dialog shows no level text until the timer closes it.
            override fun onLoadingComplete(sourceUri: String?, reference: WeakReference<View>?, isPrefetch: Boolean) {
                KLog.info(TAG, "onLoadingComplete sourceUri=$sourceUri")
                mBadgeScoreChanged?.tBadgeInfo?.let {
                    badgeView?.setViews(it, FansLabelView.FansLabelType.NORMAL)
                }
                val sPopWindowRsourUrl = mBadgeScoreChanged?.sPopWindowRsourUrl
                // The colour is chosen by whether the resource URL contains "fan_upgrade1"; a null
                // URL takes the second colour.
                if (sPopWindowRsourUrl != null && sPopWindowRsourUrl.contains("fan_upgrade1")) {
                    speedLevelView?.setTextColor(Color.parseColor("#FF6380"))
                } else {
                    speedLevelView?.setTextColor(Color.parseColor("#CA7E0E"))
                }
                val iBadgeOldLevel = mBadgeScoreChanged?.iBadgeOldLevel?:0
                val iBadgeNewLevel = mBadgeScoreChanged?.tBadgeInfo?.iBadgeLevel?:0
                // The per-step duration is integer division of 1000 by the level gain, which is
                // floored at 1: going from level 3 to 8 gives 1000 / 5 = 200, and an equal or
                // lower new level gives 1000.
                val speedOfChange = 1000 / MathUtils2.max(iBadgeNewLevel - iBadgeOldLevel, 1)
                speedLevelView?.setDuration(speedOfChange)
                speedLevelView?.apply {
                    setNumberValueSymbol("LV")
                    setNumberValue(iBadgeOldLevel.toString(), iBadgeNewLevel.toString())
                    startAnim(0)
                }
            }

            override fun onLoadingCancelled(sourceUri: String?, reference: WeakReference<View>?) {
                KLog.error(TAG, "lonLoadingFailed url: $sourceUri")
            }
        })

        // dismiss automatically after iPopTime seconds, 3 seconds when no data
        val duration = (mBadgeScoreChanged?.iPopTime?:3) * 1000
        ThreadUtils.runOnMainThread(Runnable {
            dismissSafely()
        }, duration.toLong())

    }

    /**
     * The timer and the tap can both call this, and the timer may fire after the fragment is gone.
     * The isAdded check and the catch let a late or repeated call pass without effect.
     */
    private fun dismissSafely() {
        try {
            if (isAdded) dismissAllowingStateLoss()
        } catch (e: Throwable) {
            KLog.warn(TAG, e)
        }
    }

    private fun getPopWindowUrl(originUrl: String?) : String {
        // The "<ua>" placeholder is replaced with "8"; a null URL becomes an empty string.
        var url :String? = originUrl?.replace("<ua>", "8")
        return url?:""
    }

}
