/*
 * Shows a pager of live-room tabs under a search entry and a pull-to-refresh layout. The view
 * model's chatTabs stream fills the pager adapter and moves a page-status overlay between loading,
 * empty, content and network-error states. onViewCreated ends by showing loading and asking for
 * tabs. A pull refresh reloads the tabs, then lets the visible page refresh itself if it is
 * Refreshable. A switch-chat-tab stream jumps the pager to the tab whose id matches the emitted
 * chat id.
 */
package com.dallevex.pitaya.home.live.tab.ui

import android.annotation.SuppressLint
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import com.duowan.kiwi.base.login.ui.ILoginUI
import com.duowan.kiwi.kotlinext.immediate
import com.duowan.kiwi.ui.utils.onSingleClick
import com.gyf.immersionbar.ImmersionBar
import com.dallevex.pitaya.home.fm.R
import com.dallevex.pitaya.home.fm.databinding.FragmentLiveRoomTabPageBinding
import com.dallevex.pitaya.home.live.statistic.LiveRoomTabStatistic
import com.dallevex.pitaya.home.live.tab.SwitchChatTabAction
import com.dallevex.pitaya.home.live.tab.vm.LiveRoomTabViewModel
import com.dallevex.pitaya.home.main.TabPageAdapter
import com.dallevex.pitaya.mvp.common.PitayaRefreshHeader
import com.dallevex.pitaya.mvp.common.Refreshable
import com.dallevex.pitaya.mvp.rx.bindLifecycle
import com.dallevex.pitaya.mvp.status.content
import com.dallevex.pitaya.mvp.status.empty
import com.dallevex.pitaya.mvp.status.loading
import com.dallevex.pitaya.mvp.status.netError
import com.dallevex.pitaya.ui.status.PageStatusTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import app.core.KRouterCore
import app.core.ServiceCenter2

@SuppressLint("CheckResult", "AvoidJavaCollection")
class LiveRoomTabFragment : Fragment(), Refreshable {
    private var bindingNullable: FragmentLiveRoomTabPageBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = bindingNullable!!
    private lateinit var status: PageStatusTransformer
    private val viewModel by viewModels<LiveRoomTabViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bindingNullable = FragmentLiveRoomTabPageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Cleared before super so the fragment drops the destroyed views; code that may run later
        // uses bindingNullable instead.
        bindingNullable = null
        super.onDestroyView()
    }

    /**
     * Starts the layout's auto refresh, which runs the listener set in onViewCreated, and reports
     * success at once without waiting for it.
     */
    override fun onRefresh(finishRefresh: (success: Boolean) -> Unit) {
        bindingNullable?.refreshLayout?.autoRefresh()
        finishRefresh(true)
    }

    override fun onLoadMore(finishLoadMore: (success: Boolean, hasMore: Boolean) -> Unit) {}

    override fun onResume() {
        super.onResume()
        ImmersionBar.with(this, true).titleBar(R.id.title_bar).statusBarDarkFont(true)
            .transparentStatusBar().init()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.liveTabSearch.onSingleClick {
            val loginUI = ServiceCenter2.getService(ILoginUI::class.java)
            // The search page opens only when loginAlert returns true, but the click is counted
            // either way.
            val isLoginSuccess = loginUI.loginAlert(activity, R.string.home_live_tab_loign_tip)
            if (isLoginSuccess) {
                KRouterCore.builderFromString("pitayasearch/searchHome").start(it.context)
            }
            LiveRoomTabStatistic.clickSearch()
        }

        val adapter = TabPageAdapter(childFragmentManager, requireContext())
        binding.liveTabViewPager.adapter = adapter
        val vg = binding.tabStrip.getChildAt(0)
        if (vg != null) {
            // Converted with system density, so at density 3.0 this is 88 × 3 = 264 px of right
            // padding on the strip's first child.
            val dp88 =
                (Resources.getSystem().displayMetrics.density * 88).toInt()
            vg.setPadding(vg.paddingLeft, vg.paddingTop, dp88, vg.paddingBottom)
        }
        binding.tabStrip.setViewPager(binding.liveTabViewPager)

        binding.refreshLayout.setRefreshHeader(
            PitayaRefreshHeader(context),
            -1,
            (Resources.getSystem().displayMetrics.density * 80).toInt()
        )
        binding.refreshLayout.setEnableLoadMore(false)
        // Reload the tab list, then let the visible page refresh its own content.
        binding.refreshLayout.setOnRefreshListener { refreshLayout ->
            viewModel.refreshTabs()
            val position = binding.liveTabViewPager.currentItem
            // Keeps getItem within the adapter's range and yields null otherwise, which falls to
            // the immediate finish below.
            val fragment = if (position >= 0 && position < adapter.count) {
                adapter.getItem(position)
            } else {
                null
            }
            // A Refreshable page ends the spinner through its callback; any other page ends it at
            // once so the spinner never stays open.
            if (fragment is Refreshable) {
                fragment.onRefresh {
                    refreshLayout.finishRefresh()
                }
            } else {
                refreshLayout.finishRefresh()
            }
        }

        // Bound to the view lifecycle, so the subscription ends when the view is destroyed.
        SwitchChatTabAction.switchChatTabObserver
            .observeOn(AndroidSchedulers.mainThread().immediate)
            .bindLifecycle(viewLifecycleOwner, Lifecycle.Event.ON_DESTROY)
            .subscribe { chatId ->
                val index = adapter.tabIds.indexOfFirst { it.id == chatId }
                // indexOfFirst gives -1 when no tab matches, and the range check rejects it.
                if (index in 0 until adapter.count) {
                    binding.liveTabViewPager.setCurrentItem(index, false)
                }
            }

        // Subscribed before status is assigned below; the non-immediate main scheduler posts each
        // emission, so the callback is expected to run after onViewCreated has set status.
        viewModel.chatTabs
            .observeOn(AndroidSchedulers.mainThread())
            .bindLifecycle(viewLifecycleOwner, Lifecycle.Event.ON_DESTROY)
            .subscribe {
                if (it.error == null) {
                    status.transform(
                        if (it.tabs.isEmpty()) {
                            "internal_status_empty"
                        } else {
                            "internal_status_content_view"
                        }
                    )

                    // Set before the lookup so adapter.count already reflects the new list.
                    adapter.tabIds = it.tabs.toTypedArray()
                    // If the default id is missing, the index is -1 and the current page stays.
                    val index = it.tabs.indexOfFirst { f -> f.tabId == it.defaultTabId }
                    if (index in 0 until adapter.count) {
                        binding.liveTabViewPager.setCurrentItem(index, false)
                    }
                } else {
                    // On error the adapter keeps its previous tabs; only the overlay changes.
                    status.transform("internal_status_network_error")
                }
            }

        // Overlays the pager; the state keys passed to transform above must match the states
        // registered here.
        status = PageStatusTransformer.newInstance(viewLifecycleOwner, binding.liveTabViewPager) {
            content()
            loading()
            empty()
            netError()
        }

        // Loading shows before the request, so the first chatTabs result replaces it.
        status.transform("internal_status_loading")
        viewModel.refreshTabs()
    }
}
