/*
 * Hosts a React Native page for one rank tab as a child fragment, with a native background view on
 * top that shows loading or error states. When its view is created, it either reuses a child
 * already registered under RN_CONTAINER_TAG or asks IDynamicResInterceptor to build one
 * asynchronously from the address in its arguments. The new child is then added to or replaces the
 * one in the container. The child's load callbacks drive the background view, and that view's
 * refresh action restarts the build. Orientation changes and debounced visibility changes are
 * broadcast through ArkUtils as RankEvents.
 */
package com.duowan.kiwi.ranklist.rankinteraction

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.content.res.Configuration
import androidx.annotation.IntegerRes
import androidx.fragment.app.FragmentManager
import com.duowan.ark.ArkUtils
import com.duowan.ark.util.KLog
import com.duowan.kiwi.api.IDynamicResInterceptor
import com.duowan.kiwi.ranklist.api.event.RankEvents
import com.duowan.kiwi.ui.ChannelPageBaseFragment
import com.dallevex.hybrid.react.ReactLog
import com.dallevex.hybrid.react.ui.HYReactFragment
import com.dallevex.hybrid.react.ui.OnReactLoadListener
import app.core.ServiceCenter2
import java.lang.ref.WeakReference

open class RankInteractionRNFragment : ChannelPageBaseFragment() {

    companion object {
        const val TAG: String = "RankInteractionRNFragment"
        const val RN_CONTAINER_TAG: String = "RankInteractionRNSubFragment"
        const val KEY_RN_ADDRESS: String = "key_rn_address"
        const val KEY_RN_RANK_ID: String = "key_rn_rank_id"

        const val VISIBLE_CHANGED_DELAY: Long = 100L
        const val VISIBLE_CHANGED: Int = 1
    }

    /**
     * Assigned in onViewCreated; showError, showLoading and hideNativeEmpty all touch it, so none
     * of them may run before the view exists.
     */
    lateinit var mNativeEmptyView: RankInteractionRNBackgroundView

    /**
     * Debounces visibility changes; it holds this fragment only weakly, so a pending message does
     * not keep a destroyed fragment alive.
     */
    private val mHandler = RankRNHandler(this)

    /**
     * Falls back to 0 both when arguments are null and when the key was never put.
     */
    fun getRankId() : Int {
        return arguments?.getInt(KEY_RN_RANK_ID, 0) ?: 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.ranklist_rn_fragment_layout, container, false)
    }

    private fun getRNRootId() : Int {
        return R.id.rank_list_rn_container
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mNativeEmptyView = view.findViewById(R.id.rank_interaction_native_background)
        // The retry action from the error state goes through restartRN, which forces a fresh child
        // to be built.
        mNativeEmptyView.setFreshListener { restartRN() }
        tryInitRN()
    }

    /**
     * If a child exists, init=false makes the async callback replace it rather than add a second
     * one; if none exists, it follows the normal first-load path.
     */
    private fun restartRN() {
        val childFragmentManager = childFragmentManager
        val rnChildFragment = childFragmentManager.findFragmentByTag(RN_CONTAINER_TAG)
        if (rnChildFragment != null) {
            doInitFragment(childFragmentManager, false)
        } else {
            tryInitRN()
        }
    }

    /**
     * A child found by tag, for example one restored by the fragment manager, is kept, and only
     * the listener is re-attached so its load states reach this instance's background view.
     */
    private fun tryInitRN() {
        val childFragmentManager = childFragmentManager
        val rnChildFragment = childFragmentManager.findFragmentByTag(RN_CONTAINER_TAG)
        if (rnChildFragment != null) {
            if (rnChildFragment is HYReactFragment) {
                rnChildFragment.setOnReactLoadListener(mReactLoadListener)
            }
            return
        }
//      添加新fragment
        doInitFragment(childFragmentManager, true)
    }

    /**
     * Returns true when it stops early and shows the error view (no arguments or an empty
     * address); false means the async build was requested and the result arrives in the callback.
     */
    private fun doInitFragment(childFragmentManager: FragmentManager, init: Boolean) : Boolean {
        KLog.info(TAG, "[doInitFragment] init: $init")
        val arguments = arguments
        if (arguments == null) {
            KLog.info(TAG, "[doInitFragment] arguments is null")
            showError()
            return true
        }
        val addressString = arguments.getString(KEY_RN_ADDRESS, null)
        if (TextUtils.isEmpty(addressString)) {
            KLog.info(TAG, "[doInitFragment] addressString is empty")
            showError()
            return true
        }
        val rnFragmentBundle = Bundle()
        // Subclasses may override handleRnBundle to add keys; the base version only adds the
        // orientation.
        handleRnBundle(rnFragmentBundle)

        // The callback may fire after this fragment is gone, so it holds only a weak reference and
        // drops the result if that reference was cleared.
        val weakRef = WeakReference(this)
        ServiceCenter2.getService(IDynamicResInterceptor::class.java)
            .createRNFragmentWithUriAsync(Uri.parse(addressString), rnFragmentBundle, null, null, null) { rnFragment ->
                KLog.info(TAG, "onViewCreated onCallback")
                val rnFragmentContainer = weakRef.get()
                if (rnFragmentContainer == null) {
                    KLog.info(TAG, "rnFragment is null")
                    return@createRNFragmentWithUriAsync
                }
                val activity = activity
                // A fragment transaction on a finishing or destroyed activity would fail, so the
                // built fragment is discarded.
                if (activity == null || activity.isFinishing || activity.isDestroyed) {
                    ReactLog.error(TAG, "create react fragment failed because activity not exist!")
                    return@createRNFragmentWithUriAsync
                }
                if (rnFragment == null) {
                    ReactLog.error(TAG, "create react fragment failed")
                    rnFragmentContainer.showError()
                    return@createRNFragmentWithUriAsync
                }
                // Replace is used unless no added child exists and this is a first load. For
                // example, init=true with no child gives add, while init=false gives replace
                // whether or not a child exists.
                var needReplace = true
                val findFragmentByTag = childFragmentManager.findFragmentByTag(RN_CONTAINER_TAG)
                if (findFragmentByTag == null || !findFragmentByTag.isAdded) {
                    needReplace = !init
                }
                KLog.info(TAG, "[doInitFragment] needReplace: $needReplace")

                // The listener is set before the commit, so the background view follows the new
                // child's loading.
                if (rnFragment is HYReactFragment) {
                    rnFragment.setOnReactLoadListener(mReactLoadListener)
                }
                // The callback can arrive after state has been saved; commitAllowingStateLoss does
                // not throw in that case, whereas commit would.
                if (needReplace) {
                    childFragmentManager.beginTransaction()
                        .replace(rnFragmentContainer.getRNRootId(), rnFragment, RN_CONTAINER_TAG)
                        .commitAllowingStateLoss()
                } else {
                    childFragmentManager.beginTransaction()
                        .add(rnFragmentContainer.getRNRootId(), rnFragment, RN_CONTAINER_TAG)
                        .commitAllowingStateLoss()
                }
            }
        return false
    }

    open fun handleRnBundle(bundle: Bundle) {
        // Read from the activity's current configuration; it is false when the fragment has no
        // activity.
        bundle.putBoolean("isLandscape", isLandscape())
    }

    fun isLandscape() : Boolean {
        return activity?.resources?.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val isLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
        KLog.info(TAG, "onConfigurationChanged isLandscape: $isLandscape")
        // The orientation is taken from newConfig rather than isLandscape(), because the new
        // configuration is the one passed in.
        ArkUtils.send(RankEvents.OnConfigurationChanged(isLandscape))
    }

    /**
     * Each visibility flip cancels any pending message and posts a new one 100 ms later, so rapid
     * toggles produce one event.
     */
    override fun onVisibleToUser() {
        super.onVisibleToUser()
        if (mHandler.hasMessages(VISIBLE_CHANGED)) {
            mHandler.removeMessages(VISIBLE_CHANGED)
        }
        mHandler.sendEmptyMessageDelayed(VISIBLE_CHANGED, VISIBLE_CHANGED_DELAY)
    }

    override fun onInVisibleToUser() {
        super.onInVisibleToUser()
        if (mHandler.hasMessages(VISIBLE_CHANGED)) {
            mHandler.removeMessages(VISIBLE_CHANGED)
        }
        mHandler.sendEmptyMessageDelayed(VISIBLE_CHANGED, VISIBLE_CHANGED_DELAY)
    }

    /**
     * The state is read when the message is delivered, not when it was posted, so only the final
     * visibility after the delay is sent.
     */
    private fun onVisibleChanged() {
        val isVisibleToUser = isVisibleToUser()
        ArkUtils.send(RankEvents.OnVisibilityChanged(isVisibleToUser, getRankId()))
    }

    private fun showError() {
        mNativeEmptyView.visibility = View.VISIBLE
        mNativeEmptyView.showEmptyView(false)
    }

    private fun showLoading() {
        mNativeEmptyView.visibility = View.VISIBLE
        mNativeEmptyView.showEmptyView(true)
    }

    private fun hideNativeEmpty() {
        mNativeEmptyView.visibility = View.GONE
        mNativeEmptyView.showEmptyView(true)
    }

    /**
     * Maps the child's load start, finish and error to the loading, hidden and error states of the
     * background view.
     */
    private val mReactLoadListener = object : OnReactLoadListener {
        override fun onLoadError(errMsg: String) {
            KLog.info(TAG, "onLoadError")
            showError()
        }

        override fun onLoadFinished() {
            KLog.info(TAG, "onLoadFinished")
            hideNativeEmpty()
        }

        override fun onLoadStart() {
            KLog.info(TAG, "onLoadStart")
            showLoading()
        }
    }

    /**
     * Applies the same background to the overlay and to the RN container; it does nothing when the
     * view has not been created yet.
     */
    fun setBackgroundRes(@IntegerRes resId: Int) {
        view?.findViewById<RankInteractionRNBackgroundView?>(R.id.rank_interaction_native_background)?.setBackgroundResource(resId)
        view?.findViewById<FrameLayout?>(R.id.rank_list_rn_container)?.setBackgroundResource(resId)
    }

    // Delivers the debounced visibility change without holding the fragment strongly.
    class RankRNHandler(rankInteractionRNFragment: RankInteractionRNFragment) : Handler() {
        private val mWRFragment = WeakReference(rankInteractionRNFragment)

        /**
         * Messages that arrive after the fragment has been collected are ignored.
         */
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == VISIBLE_CHANGED) {
                val fragment = mWRFragment.get()
                fragment?.onVisibleChanged()
            }
        }
    }
}
