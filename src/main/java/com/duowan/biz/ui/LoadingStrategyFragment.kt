/*
 * Wraps an inner fragment in a host that inflates a placeholder layout and adds the inner fragment
 * to its child fragment manager only when the host becomes visible, or after a delay once the host
 * starts. The companion factories read an on/off switch and a delay from dynamic config once,
 * cache them in shared companion state, and return either this wrapper or the bare inner fragment.
 * After the child is added, onStart caps its max lifecycle at STARTED and onVisibleToUser raises
 * it to RESUMED, so it resumes only while visible. A delayed add is posted to a main-looper
 * handler and cancelled in onStop and onVisibleToUser. Saved state stores the child under TAG, and
 * onCreate either restores it or clears the child manager and rebuilds it from the stored
 * constructor.
 */
package com.duowan.biz.ui

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.duowan.ark.ArkValue
import com.duowan.ark.ui.BaseFragment
import com.duowan.ark.util.KLog
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule
import com.duowan.biz.util.ToastUtil
import app.core.ServiceCenter2

/**
 * 利用生命周期解决fragment(递延转化加载)
 *
 * 这里的[fragment]的生命周期会转化为
 * 丨--onAttach()
 * 丨--onCreate()
 * 丨--onCreateView()
 * 丨--......
 * 丨--addToChildFragmentManager
 * 丨--onVisibleToUser() {
 * |  丨--fragment.setMaxLifecycle(RESUMED)
 * }
 */
open class LoadingStrategyFragment : BaseFragment {

    /**
     * State here is shared by every instance in the process, so each config value is looked up
     * once and then reused.
     */
    companion object {

        const val UNINITIALIZED = -1
        const val DISABLED = 0
        const val ENABLED = 1
        const val TAG = "LoadingStrategyFragmentTAG"
        const val DYNAMIC_ENABLED = "HYADR_STRATEGY_LOADING_FRAGMENT_ENABLED"
        const val DYNAMIC_MILLIS = "HYADR_STRATEGY_LOADING_FRAGMENT_DELAYED_MILLIS"

        /**
         * Any config value other than ENABLED counts as off unless a caller forces the strategy
         * on.
         */
        var status = UNINITIALIZED
        /**
         * A negative value means the delay has not been loaded yet, so newPreloadingFragment
         * queries config again on its next call.
         */
        var defaultMillis = -1L

        /**
         *
         * @param fragmentConstructor 内部fragment的构造方法
         * @param forceEnabled 当前异步加载策略是否需要强制为true
         * @param millSeconds 延时加载时间
         * @return 内部fragment，或者经过异步处理后的内部fragment
         */
        private fun newInstance(fragmentConstructor: () -> Fragment, forceEnabled: Boolean, millSeconds: Long): Fragment {
            // Only the first call reaches the config service; later calls use the cached status.
            if (status == UNINITIALIZED) {
                status = ServiceCenter2.getService(IDynamicConfigModule::class.java)
                    .getInt(DYNAMIC_ENABLED, DISABLED)
                KLog.info(TAG, "status is $status.")
            }
            // This logs the class of the constructor lambda itself, not the class of the fragment
            // it builds.
            KLog.info(TAG, "inner fragment name is ${fragmentConstructor::class.java.name}.")
            // For example, status 0 with forceEnabled false returns the bare fragment, while
            // status 1 or forceEnabled true returns the wrapper.
            return if (status == ENABLED || forceEnabled) {
                LoadingStrategyFragment(fragmentConstructor, millSeconds)
            } else {
                fragmentConstructor()
            }
        }

        /**
         * 创建一个递延加载的Fragment，内部Fragment在可见时才会被添加
         *
         * @param constructor 内部Fragment的创建方法
         * @param forceEnable 是否需要强制为true
         */
        @JvmStatic
        @JvmOverloads
        fun newLazyLoadingFragment(
            constructor: () -> Fragment,
            forceEnable: Boolean = false
        ): Fragment {
            // A delay of 0 means onStart never schedules an add, so the inner fragment waits until
            // the host becomes visible.
            return newInstance(constructor, forceEnable, 0)
        }

        /**
         * 创建一个延迟加载的Fragment，会在超时后直接加载内部Fragment
         *
         * @param constructor 内部Fragment的创建方法
         * @param forceEnable 是否需要强制为true
         * @param millSeconds 延时加载时间，如果不大于0，则从动态配置获取
         */
        @JvmStatic
        @JvmOverloads
        fun newPreloadingFragment(
            constructor: () -> Fragment,
            forceEnable: Boolean = false,
            millSeconds: Long = 0
        ): Fragment {
            // For example, millSeconds 500 uses 500, while 0 or -5 falls back to the configured
            // delay, which is 3000 when the key is absent.
            return if (millSeconds > 0) {
                newInstance(constructor, forceEnable, millSeconds)
            } else {
                if (defaultMillis < 0) {
                    defaultMillis = ServiceCenter2.getService(IDynamicConfigModule::class.java)
                        .getLong(DYNAMIC_MILLIS, 3000L)
                    KLog.info(TAG, "delayed time is $defaultMillis milliseconds.")
                }
                newInstance(constructor, forceEnable, defaultMillis)
            }
        }
    }

    @Deprecated("这不是一个用于直接创建的Fragment请使用{@link #newInstance(Fragment)}或{@link #newInstance(Fragment, long)}")
    constructor(): super()

    /**
     * The factory runs immediately, so the inner fragment exists before attach; the lambda is kept
     * so onCreate can rebuild the child after a failed restore.
     */
    constructor(fragmentConstructor: () -> Fragment, millis: Long): super() {
        fragment = fragmentConstructor()
        this.fragmentConstructor = fragmentConstructor
        this.millis = millis
    }

    /**
     * This is not set by the no-argument constructor used during system recreation; onCreate must
     * restore it from saved state before it can be used.
     */
    lateinit var fragment: Fragment

    lateinit var fragmentConstructor: () -> Fragment

    /**
     * A child is addable only while this host is attached and the inner fragment has not been
     * added yet.
     */
    private fun isAddable(fragment: Fragment): Boolean {
        return !fragment.isAdded && this.isAdded
    }

    override fun getMessageLifeCycle(): Int {
        return 1000
    }

    fun getInnerFragment(): Fragment {
        return fragment
    }

    /**
     * Using the main looper makes the delayed add run on the UI thread, where the fragment
     * transactions are committed.
     */
    var handler = Handler(Looper.getMainLooper())

    var millis: Long = 0

    /**
     * This is the delayed preload. It adds the child capped at STARTED, so its view is built but
     * it is not resumed until onVisibleToUser. The commit is synchronous and allows state loss.
     */
    val runnable = Runnable {
        if (!(::fragment.isInitialized) || !isAddable(fragment)) {
            log("Create fragment failed: ${if (!::fragment.isInitialized) "Not isInitialized" else "Not addable"}")
            return@Runnable
        }
        childFragmentManager
            .beginTransaction()
            .disallowAddToBackStack()
            .add(R.id.content_container, fragment, TAG)
            .setMaxLifecycle(fragment, Lifecycle.State.STARTED)
            .commitNowAllowingStateLoss()
        log("Create a new fragment.")
    }

    /**
     * Logs as an error when a throwable is given, otherwise as info.
     */
    fun log(string: String, throwable: Throwable? = null) {
        throwable?.let {
            KLog.error(TAG, string, it)
        } ?: KLog.info(TAG, string)
    }

    open fun getDebugTag(): String {
        return TAG
    }

    override fun onAttach(context: Context) {
        // The anonymous object's enclosing method yields the name of the current callback, which
        // is logged only in debuggable builds.
        if (ArkValue.debuggable()) KLog.debug(getDebugTag(), object {}.javaClass.enclosingMethod?.name)
        super.onAttach(context)
    }

    override fun onAttachFragment(childFragment: Fragment) {
        if (ArkValue.debuggable()) KLog.debug(getDebugTag(), object {}.javaClass.enclosingMethod?.name)
        super.onAttachFragment(childFragment)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (ArkValue.debuggable()) KLog.debug(getDebugTag(), object {}.javaClass.enclosingMethod?.name)
        // The !! throws when no child was saved under TAG, which sends the restore into the catch
        // branch.
        if (savedInstanceState != null) {
            try {
                fragment = childFragmentManager.getFragment(savedInstanceState, TAG)!!
                log("Restore fragment when onCreate, ${fragment.javaClass.name}")
            } catch (e: Exception) {
                log("Trying to clear childFragmentManager.", e)
                // Removing every leftover child leaves the list empty, so onStart or
                // onVisibleToUser adds a fresh inner fragment.
                childFragmentManager
                    .fragments
                    .also {
                        if (it.isEmpty()) {
                            return@also
                        }
                        childFragmentManager
                            .beginTransaction()
                            .apply {
                                it.forEach { fragment ->
                                    remove(fragment)
                                }
                            }
                            .commitNowAllowingStateLoss()
                    }
                // The lambda exists only if the two-argument constructor ran; after a system
                // recreation the inner fragment stays unset and later adds only log a failure.
                if (::fragmentConstructor.isInitialized) {
                    fragment = fragmentConstructor()
                    log("Invoke ${fragmentConstructor::class.java.name}")
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (ArkValue.debuggable()) KLog.debug(getDebugTag(), object {}.javaClass.enclosingMethod?.name)
        // The inflated layout must contain content_container, which every add transaction uses as
        // the child's container.
        return inflater.inflate(R.layout.layout_delay_loading_fragment, container, false)
    }

    override fun onInVisibleToUser() {
        super.onInVisibleToUser()
        if (ArkValue.debuggable()) KLog.debug(getDebugTag(), object {}.javaClass.enclosingMethod?.name)
    }

    override fun onPause() {
        super.onPause()
        if (ArkValue.debuggable()) KLog.debug(getDebugTag(), object {}.javaClass.enclosingMethod?.name)
    }

    override fun onResume() {
        super.onResume()
        if (ArkValue.debuggable()) KLog.debug(getDebugTag(), object {}.javaClass.enclosingMethod?.name)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (ArkValue.debuggable()) KLog.debug(getDebugTag(), object {}.javaClass.enclosingMethod?.name)
        // Nothing is stored if the child was never added, so the next onCreate takes the catch
        // path.
        if (!::fragment.isInitialized || !fragment.isAdded) {
            log("Save instance failed: ${if (!::fragment.isInitialized) "Not isInitialized" else "Not addable"}")
            return
        }
        try {
            childFragmentManager.putFragment(outState, TAG, fragment)
            log("Instance state saved.")
        } catch (e: Exception) {
            log("Error trying to save ${fragmentConstructor::class.java.name} state.", e)
        }
    }

    override fun onStart() {
        super.onStart()
        if (ArkValue.debuggable()) KLog.debug(getDebugTag(), object {}.javaClass.enclosingMethod?.name)
        childFragmentManager
            .fragments
            .also {
                // With a delay of, for example, 3000 ms and no child yet, the add is scheduled and
                // onStart returns immediately, skipping the final log.
                if (millis != 0L && it.isEmpty()) {
                    handler.postDelayed(runnable, millis)
                    return
                }
                // Comparing with the TAG lookup makes the cap apply only to the child this host
                // added.
                if (!::fragment.isInitialized || fragment != childFragmentManager.findFragmentByTag(TAG)) {
                    log("Set started lifecycle failed: ${if (!::fragment.isInitialized) "Not isInitialized" else "Not in childFragmentManager"}")
                    return
                }
                // Re-capping at STARTED keeps the child from resuming when the host returns to the
                // foreground while not visible.
                childFragmentManager
                    .beginTransaction()
                    .setMaxLifecycle(fragment, Lifecycle.State.STARTED)
                    .commitNowAllowingStateLoss()
            }
        log("Already got a fragment added to childFragmentManager, set it max lifecycle to started.")
    }

    override fun onStop() {
        super.onStop()
        if (ArkValue.debuggable()) KLog.debug(getDebugTag(), object {}.javaClass.enclosingMethod?.name)
        // Cancelling the pending add stops it from running while the host is stopped; onStart
        // posts it again if the child list is still empty.
        handler.removeCallbacks(runnable)
    }

    override fun onVisibleToUser() {
        super.onVisibleToUser()
        if (ArkValue.debuggable()) KLog.debug(getDebugTag(), object {}.javaClass.enclosingMethod?.name)
        // The child is added directly below, so the delayed add is cancelled to prevent a second
        // add.
        handler.removeCallbacks(runnable)
        childFragmentManager
            .fragments
            .also {
                // This add sets no max-lifecycle cap, so the child follows the host up to RESUMED.
                if (it.isEmpty()) {
                    if (!::fragment.isInitialized || !isAddable(fragment)) {
                        log("Add fragment failed: ${if (!::fragment.isInitialized) "Not isInitialized" else "Not addable"}")
                        return
                    }
                    childFragmentManager
                        .beginTransaction()
                        .add(R.id.content_container, fragment, TAG)
                        .commitNowAllowingStateLoss()
                    log("Directly Add fragment to empty childFragmentManager successfully.")
                    return
                }
                if (!::fragment.isInitialized || fragment != childFragmentManager.findFragmentByTag(TAG)) {
                    log("Set resumed lifecycle failed: ${if (!::fragment.isInitialized) "Not isInitialized" else "Not in childFragmentManager"}")
                    return
                }

                // This is a diagnostic for a child that is started or resumed but has a zero width
                // or height: it logs the sizes, shows a debug toast and asks the host view to lay
                // out again.
                val currentState = fragment.lifecycle.currentState
                if (currentState == Lifecycle.State.STARTED || currentState == Lifecycle.State.RESUMED) {
                    val measureWidth = fragment.view?.width ?: 0
                    val measureHeight = fragment.view?.height ?: 0
                    if (measureWidth == 0 || measureHeight == 0) {
                        val errorMsg = ("onVisibleToUser currentState: $currentState, width=${measureWidth}" +
                                ",height=${measureHeight}")
                        KLog.info(TAG, errorMsg)
                        ToastUtil.showDebugToast("error: $errorMsg")
                        view?.requestLayout()
                    }
                }

                // Raising the cap to RESUMED lets a child that was preloaded at STARTED become
                // resumed now that the host is visible.
                childFragmentManager
                    .beginTransaction()
                    .setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
                    .commitNowAllowingStateLoss()
            }
        log("Already got a fragment added to childFragmentManager, set it max lifecycle to resumed.")
    }
}
