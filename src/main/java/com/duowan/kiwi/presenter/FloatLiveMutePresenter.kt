/*
 * Mutes the sound of a floating live video window while a page marked with MuteFloatLive is in
 * view, and restores it when that page leaves. Each public lifecycle entry point ignores null and
 * sends the page object into either the mute check or the restore path. Annotated pages register
 * an observer in onCreate, so the window showing or hiding reruns those same checks. Before
 * muting, the window's current mute flag is saved in mLastMuteMap and later restored from there;
 * onDestroy clears the page's entries. Pages whose annotation sets isWeb are muted only after
 * their web fragment reports video playback, as recorded in isWebVideoPlaying.
 */
package com.duowan.kiwi.presenter

import android.app.Activity
import android.graphics.Rect
import androidx.fragment.app.Fragment
import app.core.MapUtils
import app.core.ServiceCenter2
import com.duowan.ark.app.BaseApp
import com.duowan.ark.ui.BaseFragment
import com.duowan.ark.util.KLog
import com.duowan.ark.util.system.SystemUI
import com.duowan.ark.util.thread.ThreadUtils
import com.duowan.kiwi.annotation.MuteFloatLive
import com.duowan.kiwi.listframe.BaseListFragment
import com.duowan.kiwi.livefloatingvideo.api.IFloatingPermissionVideo
import com.duowan.kiwi.livefloatingvideo.callback.FloatLiveLifeCycleObserver
import com.dallevex.hybrid.webview.fragment.HYWebFragment

object FloatLiveMutePresenter {
    /**
     * Keyed by page object and set to true on the first playback report from that page's web
     * fragment; onDestroy removes the entry, so a later playback on a new page instance counts
     * again.
     */
    @JvmField
    val isWebVideoPlaying: MutableMap<Any, Boolean> = mutableMapOf()
    /**
     * Shared by every annotated page; onShow attaches the web video listener before the mute check
     * because setWebVideoPlayListener does nothing while the window is hidden, so pages started
     * earlier get their listener here.
     */
    private val mFloatLifeCycleObserver =
            object : FloatLiveLifeCycleObserver {
                override fun onShow(obj: Any?) {
                    printLog(obj, "floating onShow, obj: $obj.")
                    if (obj == null) {
                        return
                    }
                    setWebVideoPlayListener(obj)
                    muteFloatLiveIfShown(obj)
                }

                override fun onHide(obj: Any?) {
                    printLog(obj, "floating onHide, obj: $obj.")
                    if (obj == null) {
                        return
                    }
                    unMuteFloatLiveIfShown(obj)
                }
            }
    @JvmStatic
    fun onFragmentVisible(obj: Any?) {
        printLog(obj, "onFragmentVisible, obj: $obj.")
        if (obj == null) {
            return
        }
        // The check runs 200 ms later on the main thread, so the fragment's view rectangle and
        // visibility flags are read as they stand after that delay, not at the moment of the
        // callback.
        BaseApp.runOnMainThreadDelayed({ muteFloatLiveIfShown(obj) }, 200.toLong())
    }

    @JvmStatic
    fun onFragmentInvisible(obj: Any?) {
        printLog(obj, "onFragmentInvisible, obj: $obj.")
        if (obj == null) {
            return
        }

        unMuteFloatLiveIfShown(obj)
    }

    @JvmStatic
    fun onActivityResume(obj: Any?) {
        printLog(obj, "onActivityResume, obj: $obj.")
        if (obj == null) {
            return
        }
        muteFloatLiveIfShown(obj)
    }

    @JvmStatic
    fun onActivityPause(obj: Any?) {
        printLog(obj, "onActivityPause, obj: $obj.")
        if (obj == null) {
            return
        }
        unMuteFloatLiveIfShown(obj)
    }

    @JvmStatic
    fun onAppGround(obj: Any?, isForeground: Boolean) {
        // Logs for every page, unlike printLog, which only logs annotated pages.
        KLog.info("FloatLiveMutePresenter", "onAppGround, isForeground: $isForeground, obj: $obj.")
        if (obj == null) {
            return
        }
        // Going to the background leaves no-voice mode and clears the forced mute for any page;
        // coming to the foreground changes nothing here and relies on the resume and visibility
        // paths to mute again.
        if (!isForeground) {
            ServiceCenter2.getService(IFloatingPermissionVideo::class.java).setNoVoiceMode(false, false)
            ServiceCenter2.getService(IFloatingPermissionVideo::class.java).forceSetMute(false)
        }
    }

    @JvmStatic
    fun onStart(obj: Any?) {
        printLog(obj, "onStart, obj: $obj.")
        if (obj == null) {
            return
        }
        setWebVideoPlayListener(obj)
    }

    @JvmStatic
    fun onCreate(obj: Any?) {
        printLog(obj, "onCreate, obj: $obj.")
        if (obj == null) {
            return
        }
        // Only annotated activities and fragments register the window observer; unannotated
        // activities still reach muteFloatLiveIfShown through onActivityResume, which restores
        // sound for them.
        if (getAnnotation(obj) != null &&
                (obj is Activity || obj is Fragment)) {
            ServiceCenter2.getService(IFloatingPermissionVideo::class.java)
                    .registerLifeCycleObserver(obj, mFloatLifeCycleObserver)
        }
    }

    @JvmStatic
    fun onDestroy(obj: Any?) {
        printLog(obj, "onDestroy, obj: $obj.")
        if (obj == null) {
            return
        }
        // Clears this page's saved mute flag and web playback flag before unregistering, so
        // neither map keeps an entry for a destroyed page.
        dropLastMute(obj)
        if (MapUtils.containsKey(isWebVideoPlaying, obj, false)) {
            MapUtils.remove(isWebVideoPlaying, obj)
        }
        if (getAnnotation(obj) != null &&
                (obj is Activity || obj is Fragment)) {
            ServiceCenter2.getService(IFloatingPermissionVideo::class.java)
                    .unregisterLifeCycleObserver(obj, mFloatLifeCycleObserver)
        }
    }

    /**
     * Walks from the object's class up through its superclasses, so an annotation on a base class
     * applies to every subclass; Object's superclass is null, which ends the loop with a null
     * result.
     */
    private fun getAnnotation(obj: Any): MuteFloatLive? {
        var clazz: Class<Any> = obj.javaClass
        var muteFloatLive = clazz.getAnnotation(MuteFloatLive::class.java)
        if (muteFloatLive != null) {
            return muteFloatLive
        }
        while (clazz.superclass != null) {
            clazz = clazz.superclass as Class<Any>
            muteFloatLive = clazz.getAnnotation(MuteFloatLive::class.java)
            if (muteFloatLive != null) {
                return muteFloatLive
            }
        }
        return muteFloatLive
    }

    /**
     * The early returns run in order: window hidden, no-voice mode with voice disabled, app in
     * background, web page not yet playing, activity finishing, fragment not really visible, or
     * fragment outside the top activity. Only an annotated page that passes all of them reaches
     * closeFloatLiveSound.
     */
    private fun muteFloatLiveIfShown(obj: Any?) {
        printLog(obj, "muteFloatLiveIfShown, obj: $obj, isWebVideoPlay: $isWebVideoPlaying.")
        if (obj != null && (obj is Activity || obj is Fragment)) {
            if (!ServiceCenter2.getService(IFloatingPermissionVideo::class.java).isShown) {
                return
            }
            // In this state nothing is saved or changed, so the mute flag saved earlier for this
            // page is kept.
            if (ServiceCenter2.getService(IFloatingPermissionVideo::class.java)
                            .isInNoVoiceMode && ServiceCenter2.getService(
                            IFloatingPermissionVideo::class.java).isDisabledVoice()) {
                return
            }
            // The current mute state is saved before anything is changed, so that
            // recoverFloatLiveSound can restore it later; it is keyed by activity simple class
            // name, or by the fragment instance for fragments.
            setLastMute(obj, ServiceCenter2.getService(IFloatingPermissionVideo::class.java)
                    .isMute)
            val muteFloatLive = getAnnotation(obj)
            if (muteFloatLive != null) {
                if (!BaseApp.isForeGround()) {
                    return
                }
                if (muteFloatLive.isWeb && !MapUtils.get(isWebVideoPlaying, obj, false)) {
                    return
                }
                if (obj is Activity) {
                    if (obj.isDestroyed || obj.isFinishing) {
                        return
                    }
                }
                if (obj is Fragment) {
                    val visible = isFragmentRealVisible(obj)
                    printLog(obj, "muteFloatLiveIfShown, visible: $visible, obj: $obj.")
                    if (!visible) {
                        return
                    }
                    // Prefers the current activity; if it is missing, destroyed or finishing, it
                    // falls back to the activity one step below it in the stack.
                    var topActivity =
                            BaseApp.gStack.currentActivity as? Activity
                    if (topActivity == null || topActivity.isDestroyed || topActivity.isFinishing) {
                        topActivity = BaseApp.gStack.getBelowActivity(
                                1) as? Activity
                    }
                    val fragActivity = obj.activity
                    // Used only in the log line below.
                    val topValid = !(topActivity == null || topActivity.isDestroyed ||
                            topActivity.isFinishing || false)
                    KLog.info("FloatLiveMutePresenter",
                            "muteFloatLiveIfShown, topActivity: $topActivity, activity: $fragActivity, topActivity valid: $topValid.")
                    // The fragment continues only when its activity has the same simple class name
                    // as the top activity, or when either is null. For example, a fragment in
                    // activity A while activity B is on top returns without muting.
                    if (topActivity == null || fragActivity == null ||
                            fragActivity.javaClass.simpleName == topActivity.javaClass.simpleName) {
                        // 不处理
                    } else {
                        return
                    }
                }

                closeFloatLiveSound(obj, muteFloatLive.isForce)
            }
            // setLastMute has just stored the current flag under this activity's class name, so
            // the restore leaves no-voice mode and reapplies that same flag. If the app is in the
            // background, getLastMute yields false instead.
            if (muteFloatLive == null && obj is Activity) {
                recoverFloatLiveSound(obj)
            }
        }
    }

    /**
     * Only annotated pages restore sound; the isForce value passed on is only logged by
     * recoverFloatLiveSound.
     */
    private fun unMuteFloatLiveIfShown(obj: Any?) {
        printLog(obj, "unMuteFloatLiveIfShown, obj: $obj.")
        if (obj != null && (obj is Activity || obj is Fragment)) {
            if (!ServiceCenter2.getService(IFloatingPermissionVideo::class.java).isShown) {
                return
            }
            val muteFloatLive = getAnnotation(obj)
            if (muteFloatLive != null) {
                recoverFloatLiveSound(obj, muteFloatLive.isForce)
            }
        }
    }

    /**
     * Requires the hint, resumed and visible flags, a non-empty global rectangle, and at most half
     * of the view off each screen edge. For example, a view 400 px wide on a 1080 px screen needs
     * left >= -200 and right <= 1280. Without a view the rectangle stays empty and the check
     * fails.
     */
    private fun isFragmentRealVisible(fragment: Fragment): Boolean {
        val rect = Rect()
        fragment.view?.getGlobalVisibleRect(rect)
        val screenWidth: Int = getScreenWidth()
        val screenHeight: Int = getScreenHeight()
        val hasSize = rect.width() > 0 && rect.height() > 0
        val halfVisible =
                rect.left >= -rect.width() / 2 && rect.right <= screenWidth + rect.width() / 2 &&
                        rect.top >= -rect.height() / 2 &&
                        rect.bottom <= screenHeight + rect.height() / 2
        val realShow: Boolean = (fragment.userVisibleHint && fragment.isResumed && fragment
                .isVisible && hasSize && halfVisible)
        // BaseFragment and BaseListFragment must also report isVisibleToUser; other fragments rely
        // on realShow alone.
        val isVisibleToUser = when (fragment) {
            is BaseFragment -> (realShow && fragment.isVisibleToUser)
            is BaseListFragment<*> -> (realShow && fragment.isVisibleToUser)
            else -> realShow
        }
        printLog(fragment,
                "isFragmentRealVisible, fragment: ${fragment.javaClass.simpleName}, isRealShow: $realShow, userVisibleHint: ${fragment.userVisibleHint}, isResumed: ${fragment.isResumed}, isVisible: ${fragment.isVisible}, hasSize: $hasSize, halfVisible: $halfVisible, isVisibleToUser: $isVisibleToUser.")
        return isVisibleToUser
    }

    /**
     * Measures the real screen size through the current activity, which may be null when it is not
     * an Activity.
     */
    private fun getScreenWidth(): Int {
        val currentActivity: Activity? = BaseApp.gStack.currentActivity as? Activity
        return SystemUI.getScreenRealWidth(currentActivity)
    }

    private fun getScreenHeight(): Int {
        val currentActivity: Activity? = BaseApp.gStack.currentActivity as? Activity
        return SystemUI.getScreenRealHeight(currentActivity)
    }

    /**
     * Does nothing while the window shows on a live room; otherwise, if the window is shown, it
     * leaves no-voice mode and applies the saved mute flag.
     */
    private fun recoverFloatLiveSound(obj: Any?, isForce: Boolean? = null) {
        printLog(obj, "recoverFloatLiveSound, obj: $obj, isForce: $isForce.")
        if (ServiceCenter2.getService(IFloatingPermissionVideo::class.java)
                        .isShowOnLiveRoom) {
            return
        }
        if (ServiceCenter2.getService(IFloatingPermissionVideo::class.java).isShown) {
            ServiceCenter2.getService(IFloatingPermissionVideo::class.java).setNoVoiceMode(false, false)
            ServiceCenter2.getService(IFloatingPermissionVideo::class.java)
                    .setMute(getLastMute(obj))
        }
    }

    /**
     * Enters no-voice mode using the annotation's isForce value, then mutes the window.
     */
    private fun closeFloatLiveSound(obj: Any?, isForce: Boolean) {
        printLog(obj, "closeFloatLiveSound, obj: $obj, isForce: $isForce.")
        if (ServiceCenter2.getService(IFloatingPermissionVideo::class.java).isShown) {
            ServiceCenter2.getService(IFloatingPermissionVideo::class.java)
                    .setNoVoiceMode(isForce, false)
            ServiceCenter2.getService(IFloatingPermissionVideo::class.java).setMute(true)
        }
    }

    /**
     * Calls, by reflection, the public no-argument method named by webMethod on the page, and
     * attaches a listener only when that method returns an HYWebFragment.
     */
    private fun setWebVideoPlayListener(obj: Any?) {
        printLog(obj, "setWebVideoPlayListener, obj: $obj.")
        if (obj != null && (obj is Activity || obj is Fragment)) {
            if (!ServiceCenter2.getService(IFloatingPermissionVideo::class.java).isShown) {
                return
            }
            val muteFloatLive = getAnnotation(obj)
            if (muteFloatLive != null) {
                printLog(obj,
                        "setWebVideoPlayListener, isWeb: ${muteFloatLive.isWeb}, webMethod: ${muteFloatLive.webMethod}.")
                if (muteFloatLive.isWeb) {
                    val method = obj::class.java.getMethod(muteFloatLive.webMethod) ?: return
                    val webFragment = method.invoke(obj)
                    printLog(obj, "setWebVideoPlayListener, webFragment: $webFragment.")
                    if (webFragment is HYWebFragment) {
                        // The listener records the first playback and runs the mute check on the
                        // main thread, because the callback may arrive on another thread.
                        webFragment.setVideoListener {
                            printLog(obj, "setWebVideoPlayListener, onVideoPlay, obj: $obj.")
                            ThreadUtils.runOnMainThread {
                                // Only the first playback report per page triggers the mute check;
                                // later reports do nothing until onDestroy removes the key.
                                if (!MapUtils.get(isWebVideoPlaying, obj, false)) {
                                    MapUtils.put(isWebVideoPlaying, obj, true)
                                    muteFloatLiveIfShown(obj)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Saves only while the window is shown. Activities are keyed by simple class name, so two
     * instances of one activity class share an entry; fragments are keyed by instance.
     */
    private fun setLastMute(obj: Any?, isMute: Boolean) {
        val isShowing = ServiceCenter2.getService(IFloatingPermissionVideo::class.java).isShown
        when (obj) {
            is Activity -> {
                val curActivity = obj.javaClass.simpleName.toString()
                if (isShowing) {
                    MapUtils.put(mLastMuteMap, curActivity, isMute)
                }
                KLog.info(TAG, "setLastMute, curActivity: $curActivity, lastMuteMap: $mLastMuteMap.")
            }
            is Fragment -> {
                if (isShowing) {
                    MapUtils.put(mLastMuteMap, obj, isMute)
                }
            }
        }

    }

    /**
     * Returns false when the app is in the background, when no entry exists, or when the object is
     * neither an activity nor a fragment. For example, an activity saved as true that resumes in
     * the foreground gets true back.
     */
    private fun getLastMute(obj: Any?): Boolean {
        when (obj) {
            is Activity -> if (BaseApp.isForeGround()) {
                val curActivity = obj.javaClass.simpleName.toString()
                if (MapUtils.containsKey(mLastMuteMap, curActivity, false)) {
                    val getORDefault = MapUtils.get(mLastMuteMap, curActivity, false)
                    return getORDefault
                }
            }
            is Fragment -> if (BaseApp.isForeGround() && MapUtils.containsKey(mLastMuteMap, obj, false)) {
                return MapUtils.get(mLastMuteMap, obj, false)
            }
        }

        return false;
    }

    /**
     * Removing an activity by class name also drops an entry stored by another live instance of
     * the same class.
     */
    private fun dropLastMute(obj: Any?) {
        when (obj) {
            is Activity -> {
                val curActivity = obj.javaClass.simpleName.toString()
                if (MapUtils.containsKey(mLastMuteMap, curActivity, false)) {
                    MapUtils.remove(mLastMuteMap, curActivity)
                }
            }
            is Fragment -> if (MapUtils.containsKey(mLastMuteMap, obj, false)) {
                MapUtils.remove(mLastMuteMap, obj)
            }
        }

    }

    /**
     * Logs only for annotated activities and fragments, so unannotated pages pass through the same
     * paths without output.
     */
    private fun printLog(obj: Any?, log: String) {
        if (obj != null && (obj is Activity || obj is Fragment) && getAnnotation(obj) != null) {
            KLog.info("[FloatLiveMutePresenter] $log")
        }
    }

    /**
     * Holds mixed keys: String class names for activities and Fragment instances for fragments.
     */
    @JvmField
    val mLastMuteMap: MutableMap<Any, Boolean> = mutableMapOf()
    const val TAG = "FloatLiveMutePresenter"
}
