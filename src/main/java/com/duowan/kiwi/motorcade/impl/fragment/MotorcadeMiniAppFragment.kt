/*
 * Hosts a mini app panel inside a slide-up fragment. The panel's id comes from the arguments or,
 * failing that, from dynamic config. When the view is created, a child mini app fragment is
 * attached or reused, padding is set for the current orientation, and the view is shown. Closing
 * happens through the close button or a matching page-state event, which runs the hide animation.
 * onFragmentHide then removes this fragment from its manager. mShowing tracks the show/hide
 * callbacks so the back key is handled only while the panel is shown.
 */
package com.duowan.kiwi.motorcade.impl.fragment

import android.animation.Animator
import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import app.core.LandscapeChecker
import app.core.MiniAppProvider
import app.core.OrientationUtil
import app.core.ScreenUtil3
import app.core.ServiceCenter2
import com.duowan.ark.ArkValue
import com.duowan.ark.util.KLog
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule
import com.duowan.kiwi.ui.channelpage.fragment.BaseSlideUpFragment
import com.duowan.kiwi.ui.channelpage.unity.NodeVisible
import com.dallevex.mtp.utils.FP
import com.dallevex.oak.miniapp.container.internal.IMiniAppContainerExtender
import com.dallevex.oak.miniapp.legacy.HyExtEvent
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode
import kotlin.LazyThreadSafetyMode
import kotlin.math.min

class MotorcadeMiniAppFragment : BaseSlideUpFragment() {
    /**
     * A null or empty argument falls through to the config lookup, so newInstance() with its
     * default "" also ends up there; the fallback id depends on ArkValue.isTestEnv().
     */
    private val mUuid by lazy(LazyThreadSafetyMode.NONE) {
        (arguments?.getString(KEY_EXT_UUID) ?: "").takeUnless { it.isEmpty() } ?: run {
            val uuid = if (ArkValue.isTestEnv()) MOTORCADE_GATHER_PANEL_UUID_TEST else MOTORCADE_GATHER_PANEL_UUID
            ServiceCenter2.getService(IDynamicConfigModule::class.java).getString(MOTORCADE_GATHER_PANEL_UUID_KEY, uuid)
        }
    }

    private val mHeightRatio by lazy(LazyThreadSafetyMode.NONE) { arguments?.getFloat(KEY_HEIGHT_RATIO) ?: 1f }

    /**
     * Worked example: on a 1080x2340 screen this is 1080 / 0.97 ≈ 1113.4, truncated to 1113 in
     * setPadding.
     */
    private val INTERACTION_PORTRAIT_PADDING_TOP = min(ScreenUtil3.getWidth(), ScreenUtil3.getHeight()).toFloat() / 0.97f
    private val SCREEN_WIDTH = min(ScreenUtil3.getWidth(), ScreenUtil3.getHeight())

    private var mShowing = false

    /**
     * Caches the real screen width for getScreenWidth; -1 means not yet read, or the read failed.
     */
    private var mRealScreenWidth: Int = -1

    companion object {
        const val TAG = "MotorcadeMiniAppFragment"
        const val TAG_MOTORCADE_MINI_APP = "MotorcadeMiniAppFragmentTag"
        const val KEY_EXT_UUID = "ext_uuid"
        const val KEY_HEIGHT_RATIO = "height_ratio"
        const val SCREEN_SIZE_INVALID = -1

        private const val MOTORCADE_GATHER_PANEL_UUID_KEY = "hyadr_motorcade_gather_panel_uuid"
        private const val MOTORCADE_GATHER_PANEL_UUID_TEST = "kifezyx7"
        private const val MOTORCADE_GATHER_PANEL_UUID = "gqtsidf1"

        /**
         * Both values land in arguments, so the lazy mUuid and mHeightRatio read them only after
         * construction.
         */
        fun newInstance(extUuid: String? = "", heightRatio: Float = 1f): MotorcadeMiniAppFragment {
            return MotorcadeMiniAppFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_EXT_UUID, extUuid)
                    putFloat(KEY_HEIGHT_RATIO, heightRatio)
                }
            }
        }


    }

    override fun getMessageLifeCycle(): Int = 5

    /**
     * In portrait, a hide returns null unless the view is visible, so no fade runs on a view that
     * is already gone. Landscape fades in and slides out horizontally.
     */
    override fun getAnimator(visible: Boolean): Animator? {
        return if (!OrientationUtil.isLandscape()) {
            if (visible) {
                NodeVisible.createSlideUpAnimator(view, true, mNodeVisibleListener)
            } else {
                view?.takeIf { it.visibility == View.VISIBLE }?.let {
                    NodeVisible.createVerticalFadeAnimator(view, false, mNodeVisibleListener)
                }
            }
        } else {
            if (visible) {
                NodeVisible.createShortHorizontalFadeAnimator(view, true, mNodeVisibleListener)
            } else {
                NodeVisible.createShortHorizontalSlideAnimator(view, false, mNodeVisibleListener)
            }
        }
    }

    /**
     * Resets translations after each visibility change so offsets left by the slide animators
     * don't persist into later layout.
     */
    private val mNodeVisibleListener = NodeVisible.OnVisibleChangedListener {
        KLog.info(TAG, "onVisibleChanged %b", it)
        view?.translationX = 0f
        view?.translationY = 0f
    }

    override fun onBackKeyPressed(): Boolean {
        // Short-circuit: when not showing, super is not consulted and the key is reported as
        // unhandled.
        return mShowing && super.onBackKeyPressed()
    }

    private fun getRNRootId() = R.id.miniapp_fragment

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.ui_miniapp_fragment, container, false)
    }

    override fun onFragmentHide(force: Boolean) {
        super.onFragmentHide(force)
        mShowing = false
        // Hiding removes this fragment outright rather than keeping it hidden in the manager.
        realHideFragment(activity)
    }

    override fun onFragmentShow() {
        super.onFragmentShow()
        mShowing = true
    }

    private fun createMiniAppFragment(): Fragment? {
        if (TextUtils.isEmpty(mUuid)) {
            return null
        }
        val miniAppInfo = MiniAppProvider.getMiniApp().globalMiniAppExtender.getMiniAppInfo("huyaext", mUuid)
        return MiniAppProvider.getMiniApp().miniAppUI.createMiniAppGlobal("huyaext", mUuid, miniAppInfo)
    }

    /**
     * A tagged child that implements IMiniAppContainerExtender is reused via
     * doCreateMiniAppFragment. A new one is created only when no tagged child exists. A tagged
     * child of another type is left untouched.
     */
    private fun initMiniAppFragment() {
        val fragmentManager = childFragmentManager ?: return
        val fragment = fragmentManager.findFragmentByTag(TAG_MOTORCADE_MINI_APP)
        if (fragment is IMiniAppContainerExtender) {
            fragment.doCreateMiniAppFragment()
            return
        }
        if (fragmentManager.findFragmentByTag(TAG_MOTORCADE_MINI_APP) == null) {
            createMiniAppFragment()?.also { internalFragment ->
                fragmentManager.beginTransaction().add(getRNRootId(), internalFragment, TAG_MOTORCADE_MINI_APP).commitAllowingStateLoss()
            } ?: run {
                KLog.error(TAG, "createMiniAppFragment null")
            }
        }
    }

    private fun realHideFragment(activity: Activity?) {
        try {
            // Uses this fragment's own manager, not childFragmentManager, so this removes the host
            // itself. commitAllowingStateLoss lets this run after state is saved.
            val transaction = fragmentManager?.beginTransaction()?.remove(this@MotorcadeMiniAppFragment)
            transaction?.commitAllowingStateLoss()
        } catch (e: Exception) {
            KLog.error(TAG, e.message)
        }
    }


    /**
     * With the default needAnim, both callers go through hideView; removal then follows via
     * onFragmentHide.
     */
    private fun hideFragment(activity: Activity?, needAnim: Boolean = true) {
        if (activity == null || activity.isFinishing) {
            KLog.error(TAG, "activity=%s", activity)
            return
        }

        if (needAnim) {
            hideView()
        } else {
            realHideFragment(activity)
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Padding is recomputed when the fragment becomes visible again, since orientation may
        // have changed while it was hidden.
        if (!hidden) {
            setPadding()
        }
    }

    /**
     * If the real width stays -1, the cache is not filled, so every later call retries the read
     * before falling back to SCREEN_WIDTH.
     */
    private fun getScreenWidth(): Int {
        if (mRealScreenWidth == SCREEN_SIZE_INVALID) {
            mRealScreenWidth = ScreenUtil3.getRealScreenWidth(activity)
        }
        if (mRealScreenWidth == SCREEN_SIZE_INVALID) {
            return SCREEN_WIDTH
        }
        return mRealScreenWidth
    }

    private fun setPadding() {
        val view = view ?: return
        if (OrientationUtil.isLandscape()) {
            val realScreenWidth = getScreenWidth()
            // Keep the content on the right-hand part of the screen once the view is laid out
            view.post {
                // The posted block may run after detach, so it checks isAdded and re-reads view
                // instead of using the captured one.
                if (isAdded) {
                    this@MotorcadeMiniAppFragment.view?.run {
                        // Worked example: view width 2400 and real screen width 1080 give a left
                        // padding of 1320. The current right padding is kept.
                        setPadding(width - realScreenWidth, 0, paddingRight, 0)
                    }
                }
            }

            // This right padding replaces the whole padding at once; the posted left padding
            // later sets the left side and keeps this right side, with top and bottom at 0.
            if (LandscapeChecker.getInstance().hasBands()) {
                val padding = LandscapeChecker.notchWidth
                view.setPadding(0, 0, padding, 0)
            }
        } else {
            // Portrait clears left, right and bottom padding and sets only the top.
            val paddingTop = INTERACTION_PORTRAIT_PADDING_TOP.toInt()
            view.setPadding(0, paddingTop, 0, 0)
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The child must be attached before showView so the animation reveals the mini app
        // container.
        initMiniAppFragment()
        (findViewById(R.id.fl_close) as FrameLayout?)?.setOnClickListener {
            hideFragment(activity)
        }
        (findViewById(getRNRootId()) as FrameLayout?)?.layoutParams
        setPadding()
        showView()
    }

    /**
     * Runs on the main thread, so hideFragment touches views and the fragment manager there.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onMiniAppPopupShowFlag(pageState: HyExtEvent.PageState?) {
        pageState?.run {
            val extUuid = pagePath
            val showFlag = pageIndex
            KLog.info(TAG, "onMiniAppPopupShowFlag extUuid=$extUuid,showFlag=$showFlag")
            // pagePath is compared against this panel's id, so events for other mini apps are
            // ignored; only pageIndex 0 closes the panel.
            if (showFlag == 0 && !FP.empty(mUuid) && mUuid == extUuid) {
                hideFragment(activity)
            }
        }
    }

}
