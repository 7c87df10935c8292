/*
 * Keeps the dots on the home tab bar in step with the IM and personal-tab services. install
 * attaches two lifecycle observers to the owner. IM registers for IM dot counts on ON_CREATE and
 * drops the listener on ON_DESTROY. ME subscribes to the personal tab's red-dot stream, a login
 * event on the event bus and tab selection. Both draw through showRedDotCount, which finds the
 * tab's custom view and its msg_dot DotView.
 */
package com.dallevex.pitaya.home

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import io.reactivex.disposables.Disposable
import app.core.LoginResult
import app.core.MobileUpdateProperties
import app.core.ServiceCenter2
import com.duowan.HUYA.ACMyTabVisitorStateInfo
import com.duowan.ark.ArkUtils
import com.duowan.kiwi.kotlinext.so
import com.duowan.kiwi.my.api.pitaya.IPitayaMyComponent
import com.duowan.kiwi.ui.widget.DotView
import com.google.android.material.tabs.TabLayout
import com.dallevex.pitaya.home.tabinfo.HomeTabId
import com.dallevex.pitaya.im.api.IImPitayaComponent
import com.dallevex.pitaya.im.api.IImPitayaUIModule
import com.dallevex.pitaya.my.visitor.model.PitayaBillReceiptRedDot
import de.greenrobot.event.Subscribe
import io.reactivex.android.schedulers.AndroidSchedulers

class HomePageTabRedDot {

    fun install(lifecycle: LifecycleOwner, tabLayout: HomePageTabLayout) {
        lifecycle.lifecycle.addObserver(IM(tabLayout))
        lifecycle.lifecycle.addObserver(ME(tabLayout))
    }

    class IM(val tabLayout: HomePageTabLayout) : IImPitayaUIModule.IMRedDotCountListener, LifecycleObserver {

        @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
        fun onCreate() {
            // The listener is added before asking for a refresh, so a count reported by that
            // refresh can reach it.
            ServiceCenter2.getService(IImPitayaComponent::class.java)
                    .getUI().addImRedDotListener(this)
            ServiceCenter2.getService(IImPitayaComponent::class.java)
                    .getUI().refreshImRedDot()
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy() {
            ServiceCenter2.getService(IImPitayaComponent::class.java)
                    .getUI().removeImRedDotListener(this)
        }

        /**
         * Every IM count update is drawn on the MESSAGE tab.
         */
        override fun redDotCount(showDot: Boolean, count: Int) {
            showRedDotCount(tabLayout, HomeTabId.MESSAGE, showDot, count)
        }
    }

    class ME(val tabLayout: HomePageTabLayout) : LifecycleObserver {

        /**
         * Held so that onDestroy can dispose the red-dot subscription.
         */
        private var disposable: Disposable? = null

        @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
        fun onCreate() {
            ServiceCenter2.getService(IPitayaMyComponent::class.java).refreshRedDot()
            // This stream can only show the ME dot. It does so only while another tab is current
            // and at least one of the badge, the update info or the bill-receipt flag is set;
            // hiding happens in the tab listener below.
            disposable = ServiceCenter2.getService(IPitayaMyComponent::class.java)
                    .onRedDotChange()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { it: ACMyTabVisitorStateInfo ->
                        if (tabLayout.currentTab() != HomeTabId.ME &&
                                (it.iBadge != 0 || MobileUpdateProperties.mobileUpdateInfo.get() != null || PitayaBillReceiptRedDot.myTabRedDot)) {
                            showRedDotCount(tabLayout, HomeTabId.ME, true, 0)
                        }
                    }
            tabLayout.addOnTabSelectedListener(object: TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab?) {
                    // Reselecting counts as selecting, so tapping ME again also clears its dot.
                    onTabSelected(tab)
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                }

                override fun onTabSelected(tab: TabLayout.Tab?) {
                    if (tab?.tag == HomeTabId.ME) {
                        showRedDotCount(tabLayout, HomeTabId.ME, false, 0)
                        // Clearing the flag stops the next stream item from showing the dot again
                        // on that flag alone.
                        PitayaBillReceiptRedDot.myTabRedDot = false
                    }
                }

            })
            // Registers on the event bus so that onLoginSuccess receives LoginResult; this is
            // undone in onDestroy.
            ArkUtils.register(this)
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy() {
            ArkUtils.unregister(this)
            disposable?.dispose()
        }

        @Subscribe
        fun onLoginSuccess(e: LoginResult) {
            // Each successful login asks the personal-tab service to refresh its red dot.
            ServiceCenter2.getService(IPitayaMyComponent::class.java).refreshRedDot()
        }
    }

    companion object {
        private fun showRedDotCount(
            tabLayout: HomePageTabLayout,
            tabId: HomeTabId,
            show: Boolean,
            count: Int
        ) {
            // A missing tab, custom view or msg_dot view makes the call do nothing.
            val messageTab = tabLayout.findTabById(tabId)
            messageTab?.customView?.findViewById<DotView>(R.id.msg_dot)
                    ?.apply {
                        // show true means a bare dot with no text; show false means number mode,
                        // driven by count.
                        if (show) {
                            visibility = View.VISIBLE
                            text = ""
                        } else {
                            // hidden when there is nothing to count, shown otherwise
                            (count <= 0).so {
                                this.visibility = View.GONE
                                this
                            } ?: let { this.visibility = View.VISIBLE }
                            // Counts above 99 are capped, so 150 shows as 99+ and 7 shows as 7.
                            this.text = if (count > 99) "99+" else count.toString()
                        }
                    }
        }
    }
}
