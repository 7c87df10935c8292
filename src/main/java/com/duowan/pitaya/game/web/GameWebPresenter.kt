/*
 * Bridges event-bus web page events to the game screen: the presenter registers on the bus in
 * onCreate and unregisters in onDestroy. An open event either goes to KRouterCore, for a url it
 * can route, or becomes an OakWebFragment. That fragment is added under a fixed tag into a
 * container created on demand on top of the game root. Each open first runs closeWebFragment, so
 * the tag lookup on close finds the newest fragment. While a fragment is shown, a back-press hook
 * closes it, and the hook's handle is disposed on every close.
 */
package com.duowan.pitaya.game.web

import android.app.Activity
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.core.Disposable
import app.core.KRouterCore
import app.core.ServiceCenter2
import com.duowan.ark.ArkUtils
import com.duowan.kiwi.base.login.ui.ILoginUI
import com.duowan.kiwi.common.event.IWebPageEvents
import com.duowan.kiwi.game.pitaya.R
import com.duowan.kiwi.game.pitaya.databinding.PitayaFragmentGameBinding
import com.duowan.kiwi.livecommonbiz.hybrid.fragment.OakWebFragment
import com.duowan.pitaya.game.room.GameRoom
import com.dallevex.mtp.utils.FP
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode

class GameWebPresenter(
    private val activity: Activity,
    private val fragmentManager: FragmentManager,
    private val room: GameRoom,
    private val rootBinding: PitayaFragmentGameBinding
) : DefaultLifecycleObserver {

    /**
     * Handle to the back-press hook set in openWebFragment, kept so closeWebFragment can drop it;
     * null until the first web fragment opens.
     */
    private var interceptBackPress: Disposable? = null

    override fun onCreate(owner: LifecycleOwner) {
        ArkUtils.register(this)
    }

    // A hierarchical url may ask for a logged-in user via its "needLogin" query parameter.
    private fun needLogin(url: String): Boolean {
        if (FP.empty(url)) return false
        val uri = Uri.parse(url)
        return uri?.takeUnless { it.isOpaque }?.getBooleanQueryParameter("needLogin", false) ?: false
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun openWebFragment(webParams: IWebPageEvents.OpenWebPageEvent) {
        // A routable url goes through the router unless the event forces a web fragment, even when
        // the url could be routed.
        if (!webParams.forceWebFragment && KRouterCore.getInstance().hasHyAction(webParams.url)) {
            KRouterCore.builderFromString(webParams.url).start(activity)
        } else {
            // When login is needed and loginAlert returns false, the method stops before any old
            // fragment is closed or a new one added.
            if (needLogin(webParams.url) && !ServiceCenter2.getService(ILoginUI::class.java).loginAlert(activity, R.string.login_alert_tip)) {
                return
            }
            // Passing null runs the same removal as a close event, clearing the old fragment and
            // its back hook before the new ones are added.
            closeWebFragment(null)
            val web = OakWebFragment().apply {
                setNeedInduceConfigurationChanged(false)
                setParams(webParams.url, webParams.showTitle, webParams.title, webParams.showCloseBtn, webParams.showReloadBtn, webParams.bgColor, webParams.landscape, webParams.dynamicPortrait, 0, null, "", "")
            }
            // The web layer container is created lazily on top of the game root.
            if (rootBinding.root.findViewById<View?>(R.id.game_layer_web) == null) {
                val web_fragment_container = FrameLayout(rootBinding.root.context).apply {
                    id = R.id.game_layer_web
                }
                // -1 for width and height is MATCH_PARENT, and appending the view last draws it
                // above the existing game layers.
                rootBinding.root.addView(web_fragment_container, -1, -1)
            }
            // commitNow on API 24+ adds the fragment at once; older versions only schedule the
            // commit. Allowing state loss keeps a commit after onSaveInstanceState from throwing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                fragmentManager.beginTransaction().add(R.id.game_layer_web, web.asFragment(), tagName).commitNowAllowingStateLoss()
            } else {
                fragmentManager.beginTransaction().add(R.id.game_layer_web, web.asFragment(), tagName).commitAllowingStateLoss()
            }
            // Back press closes the web page while it is shown.
            interceptBackPress = room.base.onBackPressed {
                // The isAdded check lets the hook report false if the fragment has already been
                // removed by other means.
                if (web.asFragment().isAdded) {
                    closeWebFragment(null)
                    true
                } else false
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun closeWebFragment(event: IWebPageEvents.CloseWebPageEvent?) {
        // Disposing before the removal means a back press no longer reaches a hook whose fragment
        // is gone.
        interceptBackPress?.dispose()
        fragmentManager.findFragmentByTag(tagName)?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                fragmentManager.beginTransaction().remove(it).commitNowAllowingStateLoss()
            } else {
                fragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
            }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        ArkUtils.unregister(this)
    }

    companion object {
        /**
         * Shared by the add in openWebFragment and the lookup in closeWebFragment, so only a
         * fragment added here gets removed.
         */
        private const val tagName = "WebFragment"
    }
}
