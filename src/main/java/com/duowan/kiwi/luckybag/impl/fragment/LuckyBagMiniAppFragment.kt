/*
 * Hosts a lucky-bag mini-app inside a slide-up panel fragment. On view creation it either reuses a
 * tagged child container or creates one through MiniAppProvider and adds it to the rn_root
 * container, then pads the root for the current orientation and room type and animates in.
 * Background taps, configuration changes, a CloseFragment event, input-bar focus, and a page-state
 * event for this mini-app with index 0 all go through hideFragment. Removal always asks the
 * lucky-bag module to query its panel again. In game rooms a display-ratio observer re-applies
 * padding until onDestroy unsubscribes it.
 */
package com.duowan.kiwi.luckybag.impl.fragment

import android.animation.Animator
import android.app.Activity
import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.duowan.ark.ArkValue
import com.duowan.ark.bind.DependencyProperty
import com.duowan.ark.util.KLog
import com.duowan.kiwi.common.util.FoldedScreenHelper
import com.duowan.kiwi.inputbar.api.event.InputBarEvent
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule
import com.duowan.kiwi.liveinfo.api.LiveRoomType
import com.duowan.kiwi.luckybag.api.ILuckyBagComponent
import com.duowan.kiwi.luckybag.impl.R
import com.duowan.kiwi.luckybag.impl.event.CloseFragment
import com.duowan.kiwi.ui.channelpage.fragment.BaseSlideUpFragment
import com.duowan.kiwi.ui.channelpage.unity.NodeVisible
import com.dallevex.mtp.utils.FP
import com.dallevex.oak.miniapp.container.internal.IMiniAppContainerExtender
import com.dallevex.oak.miniapp.legacy.HyExtEvent
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode
import kotlin.LazyThreadSafetyMode
import app.core.DisplayRatioConfig
import app.core.LandscapeChecker
import app.core.MiniAppProvider
import app.core.OrientationUtil
import app.core.ScreenUtil3
import app.core.ServiceCenter2

class LuckyBagMiniAppFragment : BaseSlideUpFragment() {

    /**
     * True between onFragmentShow and onFragmentHide; while false the back key is not consumed.
     */
    private var mShowing = false

    /**
     * Re-applies padding on every display-ratio change; it is subscribed only for game rooms in
     * onViewCreated.
     */
    private val mRatioObserver = object : DependencyProperty.Observer<Float>() {
        override fun onPropChange(value: Float?) {
            setPadding()
        }

    }

    /**
     * The smaller of the two screen dimensions, so it does not depend on the current orientation;
     * used only when the real width cannot be read.
     */
    private val SCREEN_WIDTH = Math.min(ScreenUtil3.getScreenWidth(), ScreenUtil3.getScreenHeight())
    /**
     * Cached result of getRealScreenWidth; stays SCREEN_SIZE_INVALID until a read succeeds.
     */
    private var mRealScreenWidth = SCREEN_SIZE_INVALID
    /**
     * Resolved on first access: a missing or empty argument falls back to the
     * environment-dependent extUuid(). The lazy is unsynchronized, and every access shown runs on
     * the main thread.
     */
    private val mUuid: String by lazy(LazyThreadSafetyMode.NONE) {
        val uuid = arguments?.getString(KEY_EXT_UUID) ?: ""
        if (FP.empty(uuid)) {
            extUuid()
        } else {
            uuid
        }
    }

    /**
     * Returns null only when the uuid is empty; otherwise it looks up the mini-app info and builds
     * a global container fragment from it.
     */
    private fun createMiniAppFragment(): Fragment? {
        val uuid = mUuid
        if (TextUtils.isEmpty(uuid)) return null
        val info = MiniAppProvider.getMiniApp().getGlobalMiniAppExtender().getMiniAppInfo("huyaext", uuid)
        return MiniAppProvider.getMiniApp().getMiniAppUI().createMiniAppGlobal("huyaext", uuid, info)
    }

    /**
     * Retries the real width on each call until it is valid. If getRealScreenWidth returns -1,
     * this call returns SCREEN_WIDTH and the next call tries again.
     */
    private fun getScreenWidth(): Int {
        if (mRealScreenWidth == SCREEN_SIZE_INVALID) {
            mRealScreenWidth = ScreenUtil3.getRealScreenWidth(activity)
        }
        return if (mRealScreenWidth == SCREEN_SIZE_INVALID) SCREEN_WIDTH else mRealScreenWidth

    }

    /**
     * A null or finishing activity is logged and ignored. Every caller here uses the default
     * withAnimation, so hides run through the animated hideView path.
     */
    private fun hideFragment(activity: Activity?, withAnimation: Boolean = true) {
        if (null == activity || activity.isFinishing) {
            KLog.error(TAG, "activity=%s", activity)
            return
        }

        if (withAnimation) {
            //有淡出动画
            hideView()
        } else {
            //直接移除
            realHideFragment(activity)
        }
    }

    /**
     * An existing tagged child that implements IMiniAppContainerExtender is asked to recreate its
     * mini-app instead of a second child being added. A tagged child of any other type is left
     * alone. Only when no tagged child exists is a new one committed, and state loss is allowed.
     */
    private fun initMiniAppFragment() {
        val childFragmentManager = childFragmentManager ?: return
        val miniAppFragment = childFragmentManager.findFragmentByTag(TAG_LUCKY_BAG_MINI_APP)
        if (null != miniAppFragment && miniAppFragment is IMiniAppContainerExtender) {
            (miniAppFragment as IMiniAppContainerExtender).doCreateMiniAppFragment()
        } else if (null == childFragmentManager.findFragmentByTag(TAG_LUCKY_BAG_MINI_APP)) {
            val fragment: Fragment? = createMiniAppFragment()
            if (null != fragment) {
                childFragmentManager.beginTransaction().add(getRNRootId(), fragment, TAG_LUCKY_BAG_MINI_APP)
                    .commitAllowingStateLoss();
            } else {
                KLog.error(TAG, "createMiniAppFragment null");
            }
        }
    }

    override fun getMessageLifeCycle(): Int {

        return 5
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        return inflater.inflate(R.layout.luckybag_miniapp_fragment, container, false)
    }

    /**
     * The child container is added before padding and the show animation, so it lays out inside
     * the padded root.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initMiniAppFragment()

        val bgView = findViewById(com.duowan.kiwi.luckybag.impl.R.id.bg_view) as FrameLayout?
        bgView?.setOnClickListener {
            hideFragment(activity)
        }
        setPadding()
        showView()
        val roomType = LiveRoomType.getType(ServiceCenter2.getService(ILiveInfoModule::class.java).liveInfo)
        if (roomType == LiveRoomType.GAME_ROOM) {
            // The subscription happens only for game rooms, while onDestroy unsubscribes for every
            // room type.
            DisplayRatioConfig.getDisplayRatioDp().subscribe(mRatioObserver)
        }
    }

    /**
     * Removal errors are only logged, and queryLuckyBagPanel runs whether or not the removal
     * succeeded.
     */
    private fun realHideFragment(activity: Activity?) {
        try {
            if (null != fragmentManager) {
                fragmentManager?.beginTransaction()?.remove(this)?.commitAllowingStateLoss()
            }
        } catch (e: Exception) {
            KLog.error(TAG, e.message)
        }
        ServiceCenter2.getService(ILuckyBagComponent::class.java).getModule().queryLuckyBagPanel()
    }

    /**
     * In landscape it fades in and slides out horizontally. In portrait it slides up to show, and
     * it fades out only when the view is visible; otherwise it returns null and no hide animator
     * is built.
     */
    override fun getAnimator(visible: Boolean): Animator? {
        if (OrientationUtil.isLandscape()) {
            return if (visible) {
                NodeVisible.createShortHorizontalFadeAnimator(view, true, mNodeVisibleListener) //显示
            } else {
                NodeVisible.createShortHorizontalSlideAnimator(view, false, mNodeVisibleListener)  //关闭
            }
        } else {
            return if (visible) {
                NodeVisible.createSlideUpAnimator(view, true, mNodeVisibleListener) //显示
            } else {
                if (view?.visibility == View.VISIBLE) {
                    NodeVisible.createVerticalFadeAnimator(view, false, mNodeVisibleListener)
                } else {
                    null
                }
            }
        }
    }

    /**
     * In landscape the left padding is set after layout (posted) to the view width minus the
     * screen width. For example, a 2000 px root with screenWidth 1080 gets 920 px left padding, so
     * content sits at the right edge. The isAdded check skips the work if the fragment is detached
     * before the post runs. In portrait only the top padding is set, scaled by the display ratio
     * for game and immerse rooms.
     */
    private fun setPadding() {
        val root = view ?: return
        if (OrientationUtil.isLandscape()) {
            val screenWidth = getScreenWidth()
            root.post {
                if (isAdded) {
                    view?.let {
                        it.setPadding(it.width - screenWidth, 0, it.paddingRight, 0)
                    }
                }
            }
            if (LandscapeChecker.getInstance().hasRightInset()) {
                // Only set when there is a right inset. It runs before the posted block, which
                // later sets the left padding and keeps this right inset.
                root.setPadding(0, 0, LandscapeChecker.rightInset, 0)
            }
        } else {
            val roomType =
                    LiveRoomType.getType(ServiceCenter2.getService(ILiveInfoModule::class.java).liveInfo)
            if (roomType == LiveRoomType.GAME_ROOM || roomType == LiveRoomType.IMMERSE_ROOM) {
                val ratioDp = DisplayRatioConfig.getDisplayRatioDp().get().toFloat()
                root.setPadding(0, FoldedScreenHelper.getSpaceHeight(0, ratioDp), 0, 0)
            } else {
                root.setPadding(0, FoldedScreenHelper.getSpaceHeight(0), 0, 0)
            }
        }
    }



    /**
     * Clears the translations that the slide animators leave behind, so later layouts start from
     * the resting position.
     */
    private val mNodeVisibleListener: NodeVisible.OnVisibleChangedListener =
            NodeVisible.OnVisibleChangedListener { visible ->
                KLog.info(TAG, "onVisibleChanged %b", visible)
                view?.translationX = 0f
                view?.translationY = 0f
            }

    /**
     * Padding is re-applied on reshow because the orientation or ratio may have changed while
     * hidden.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            setPadding()
        }
    }

    /**
     * Any configuration change closes the panel with animation instead of re-laying it out.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val activity = activity ?: return
        if (activity.isFinishing) {
            return
        }
        hideFragment(activity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        DisplayRatioConfig.getDisplayRatioDp().unsubscribe(mRatioObserver)
    }

    /**
     * Defers to the base handling only while showing; otherwise it reports the key as not handled.
     */
    override fun onBackKeyPressed() = if (mShowing) super.onBackKeyPressed() else false

    override fun onFragmentShow() {
        super.onFragmentShow()
        mShowing = true
    }

    /**
     * A hide from the base class removes the fragment outright and triggers the panel query.
     */
    override fun onFragmentHide(force: Boolean) {
        super.onFragmentHide(force)
        mShowing = false
        realHideFragment(activity)
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onDismissFragment(event: CloseFragment) {
        KLog.info(TAG, "==onDismissFragment==")
        hideFragment(activity)
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onInputEditFocusedChanged(event: InputBarEvent.OnInputEditFocusedChanged) {
        KLog.info(TAG, "==onInputEditFocusedChanged:" + event.isFocused)
        if (event.isFocused) { //输入框获得焦点
            hideFragment(activity)
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onMiniAppPopupShowFlag(state: HyExtEvent.PageState?) {
        if (null != state) {
            val extUuid = state.pagePath
            val showFlag = state.pageIndex
            KLog.info(TAG, "onMiniAppPopupShowFlag extUuid=$extUuid,showFlag=$showFlag")
            if (showFlag == 0 && !FP.empty(mUuid) && mUuid == extUuid) {
                //隐藏
                hideFragment(activity)
            }
        }
    }


    private fun getRNRootId(): Int = R.id.rn_root

    companion object {

        const val TAG = "LuckyBagMiniAppFragment"

        const val KEY_EXT_UUID = "ext_uuid"

        const val TAG_LUCKY_BAG_MINI_APP = "LuckyBagMiniAppFragmentTag"

        const val SCREEN_SIZE_INVALID = -1

        //小程序全局唯一代码
        const val OPEN_FRAGMENT_EVENT = "lucky-bag-panel:open"

        /**
         * Picks the expected author app id for the test or production environment.
         */
        private fun appId(): String = if (ArkValue.isTestEnv()) "TEST_AUTHOR_APP_ID" else "AUTHOR_APP_ID"
        private fun extUuid(): String = if (ArkValue.isTestEnv()) "TEST_EXT_UUID" else "EXT_UUID"

        /**
         * 判断事件是否为打开福袋面板的小程序事件
         *
         * @return true：可以打开福袋小程序
         */
        fun canOpenLuckyBagFragment(event: HyExtEvent.MessageEvent): Boolean {
            // All three must match: the event title, the author app id, and the ext uuid. A null
            // mini-app info or null ids yield false.
            return (OPEN_FRAGMENT_EVENT == event.title
                && event.oMiniAppInfo != null
                && event.oMiniAppInfo?.authorAppId != null
                && event.oMiniAppInfo?.extUuid != null
                && event.oMiniAppInfo?.extUuid == extUuid()
                && event.oMiniAppInfo?.authorAppId == appId())
        }

        /**
         * The default empty uuid, or null, makes mUuid fall back to extUuid() on first access.
         */
        fun newInstance(extUuid: String? = ""): LuckyBagMiniAppFragment {
            val fragment = LuckyBagMiniAppFragment()
            val bundle = Bundle()
            bundle.putString(KEY_EXT_UUID, extUuid)
            fragment.arguments = bundle
            return fragment
        }
    }
}
