/*
 * Builds and updates a home screen's bottom tab bar, whose regular tabs are tied to ViewPager
 * pages and whose center tab opens a dialog instead of being selected. The caller configures a
 * Builder with viewPager() and then calls build(), which creates one tab per HomeTabId, inserts
 * the center tab at position 2 and installs the selection listener and click interceptors. The
 * resulting HomePageTabLayout wraps the same TabLayout for queries and later skin updates. Regular
 * tabs carry their HomeTabId as tag, while the center tab may carry a skin path string.
 */
package com.dallevex.pitaya.home

import android.annotation.SuppressLint
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.core.ListUtils
import app.core.ServiceCenter2
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.base.report.generalinterface.IReportModule
import com.duowan.base.report.tool.IReportToolModule
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule
import com.duowan.kiwi.base.moment.api.pitaya.BindPhoneChecker
import com.duowan.kiwi.ui.widget.DotView
import com.duowan.kiwi.ui.widget.KiwiAnimationView
import com.google.android.material.tabs.TabLayout
import com.dallevex.pitaya.R
import com.dallevex.pitaya.home.main.TabPageAdapter
import com.dallevex.pitaya.home.main.rocket.MainTabRocket
import com.dallevex.pitaya.home.model.impl.SkinInfoViewModel
import com.dallevex.pitaya.home.tabinfo.HomeTabId
import com.dallevex.pitaya.home.tabinfo.ITabId
import com.dallevex.pitaya.home.widget.InterceptableTabLayout
import com.dallevex.pitaya.mvp.common.Refreshable
import java.io.FileInputStream

class HomePageTabLayout(val tabLayout: TabLayout) {

    companion object {
        const val TAG = "HomePageTabLayout"
    }

    fun addOnTabSelectedListener(listener: TabLayout.OnTabSelectedListener) {
        tabLayout.addOnTabSelectedListener(listener)
    }

    /**
     * Returns null when nothing is selected (position -1) or when the selected tab's tag is not an
     * ITabId, as with the center tab.
     */
    fun currentTab(): ITabId? {
        val selectedTabPosition = tabLayout.selectedTabPosition
        return if (selectedTabPosition in 0 until tabLayout.tabCount) {
            tabLayout.getTabAt(selectedTabPosition)?.tag as? ITabId
        } else null
    }

    /**
     * Matches by equality on the tab tag, so only tabs tagged with an equal ITabId are found.
     */
    fun findTabById(target: ITabId): TabLayout.Tab? {
        for (index in 0..tabLayout.tabCount) {
            val tab = tabLayout.getTabAt(index)
            if (tab?.tag == target) {
                return tab
            }
        }
        return null
    }

    /**
     * 更新大bar列表的条目
     */
    fun updateTabLayoutTabItem(skinPath: String) {
        // Any failure, such as FileInputStream throwing for a missing skin file, is caught and
        // logged, leaving the tabs updated so far in place.
        try {
            // The five entries follow tab positions, where index 2 is the center tab inserted by
            // build(), so position n takes files[n].
            var files: List<String> = listOf(
                "anim/tabbar_home.json",
                "anim/tabbar_live.json",
                "",
                "anim/tabbar_message.json",
                "anim/tabbar_mine.json"
            )
            if (skinPath.isNotEmpty()) {
                files = listOf(
                    "${skinPath}/tabbar_home.json",
                    "${skinPath}/tabbar_live.json",
                    "${skinPath}/tabbar_add.json",
                    "${skinPath}/tabbar_message.json",
                    "${skinPath}/tabbar_mine.json"
                )
            }
            for (index in 0..tabLayout.tabCount) {
                val tab = tabLayout.getTabAt(index)
                val homeTabImage =
                    tab?.customView?.findViewById<KiwiAnimationView>(R.id.home_center_tab_image)
                // Regular tabs lack the center image view, so they go through this branch and load
                // their icon from the matching list entry.
                if (homeTabImage == null) {
                    val homeTabImage =
                        tab?.customView?.findViewById<KiwiAnimationView>(R.id.home_tab_image)
                    // A skin path names files on disk, opened as streams; otherwise the entries
                    // are asset names.
                    if (skinPath.isNotEmpty()) {
                        homeTabImage?.setAnimation(
                            FileInputStream(ListUtils.get(files, index, null)),
                            null
                        )
                    } else {
                        homeTabImage?.setAnimation(ListUtils.get(files, index, null))
                    }
                } else {
                    // Without a skin path the center tab keeps its current look.
                    if (skinPath.isNotEmpty()) {
                        tab?.customView?.findViewById<View>(R.id.background)?.background =
                            BitmapDrawable(
                                BaseApp.gContext.resources,
                                BitmapFactory.decodeFile("${skinPath}/tabbar_add_icon.png")
                            )
                        // The skin path stored as tag is later read by the center tab interceptor
                        // and passed to HomeCenterDialogFragment as its download URL.
                        tab?.tag = skinPath
                        homeTabImage.setAnimation(FileInputStream(ListUtils.get(files, index, null)), null)
                    }
                }
            }
        } catch (e: Exception) {
            KLog.error(TAG, "updateTabLayoutTabItem fail:${e.message}")
        }
    }

    /**
     * viewPager() must run before build(), because it sets activity, rocket, adapter and
     * viewPager, which build() and the listeners read.
     */
    class Builder(val tabLayout: InterceptableTabLayout) {
        lateinit var activity: FragmentActivity
        lateinit var rocket: MainTabRocket
        lateinit var adapter: TabPageAdapter
        lateinit var viewPager: ViewPager
        /**
         * Tab order, adapter pages and pager indices all follow the order of this array.
         */
        val tabIds = HomeTabId.values()
        var skinPath: String = ""

        /**
         * The skin background is decoded from tabbar_add_icon.png under the path, and the
         * animation plays only when the view exists and the dynamic config flag, default false, is
         * on.
         */
        private fun createCenterTab(path: String): TabLayout.Tab {
            val centerTab: TabLayout.Tab = tabLayout.newTab().setCustomView(R.layout.view_center_tab_item)
            if (path.isNotEmpty()) {
                centerTab.customView?.findViewById<View>(R.id.background)?.background =
                    BitmapDrawable(
                        BaseApp.gContext.resources,
                        BitmapFactory.decodeFile("${path}/tabbar_add_icon.png")
                    )
            }
            val centerAnim =
                centerTab.customView?.findViewById<KiwiAnimationView>(R.id.home_center_tab_image)
            if (centerAnim != null && ServiceCenter2.getService(IDynamicConfigModule::class.java).getBoolean("key_home_center_icon_anim", false)) {
                // With an empty path the animation already set by the layout plays unchanged.
                if (path.isNotEmpty()) {
                    centerAnim?.setAnimation(
                        FileInputStream(path + "/tabbar_add.json"),
                        null
                    )
                }
                centerAnim.playAnimation()
            }

            return centerTab
        }

        /**
         * 设置不可被选中的tab
         */
        private fun decorateUnSelectableTab(
            tabLayout: InterceptableTabLayout,
            centerTab: TabLayout.Tab
        ) {
            // Returns true only for the center tab, after showing the dialog or starting the
            // publish flow, and false for every other tab.
            tabLayout.addInterceptor(object : InterceptableTabLayout.Interceptor {
                @SuppressLint("CheckResult")
                override fun intercept(tab: TabLayout.Tab?): Boolean {
                    if (centerTab == tab) {
                        // The dynamic config flag defaults to true, which shows the dialog; when
                        // it is false, the phone binding check runs first and publishing starts
                        // from its callback.
                        val needNeWDialog = ServiceCenter2.getService(IDynamicConfigModule::class.java).getBoolean("key_home_center_dialog", true)
                        if (needNeWDialog) {
                            try {
                                var downloadUrl: String = ""
                                val tag = tab?.tag
                                // The tag is a String only after updateTabLayoutTabItem applied a
                                // skin; otherwise the URL stays empty.
                                if (tag is String) {
                                    downloadUrl = tag
                                }
                                val fragment = HomeCenterDialogFragment(downloadUrl)
                                fragment.show(activity.supportFragmentManager, "HomeCenterDialogFragment")
                            } catch (e: IllegalStateException) {
                                KLog.error(TAG, e)
                            }
                        } else {
                            BindPhoneChecker(activity) {
                                HomeCenterDialogFragment.toPublish(activity)
                            }
                        }
                        ServiceCenter2.getService(IReportModule::class.java).event("usr/click/sendbtn/index")
                        return true
                    }
                    return false
                }

            })
            // Position 2 shifts every later regular tab one place to the right of its pager index.
            tabLayout.addTab(centerTab, 2)
        }

        private fun interceptTabClick(
            tabLayout: InterceptableTabLayout,
            centerTab: TabLayout.Tab
        ) {
            tabLayout.addInterceptor(object : InterceptableTabLayout.Interceptor {
                // Returns true only when the center tab is tapped while it already holds the
                // selected position.
                override fun intercept(tab: TabLayout.Tab?): Boolean {
                    // the center tab never becomes the selected tab
                    return centerTab == tab && tabLayout.selectedTabPosition == centerTab.position
                }
            })
        }

        /**
         * Only ME and MESSAGE report a page change; every other id maps to an empty name and is
         * skipped.
         */
        private fun setPageRef(tabId: HomeTabId) {
            val pageName: String = when (tabId) {
                HomeTabId.ME -> "我的tab"
                HomeTabId.MESSAGE -> "消息tab"
                else -> ""
            }
            if (pageName.isNotEmpty()) {
                ServiceCenter2.getService(IReportToolModule::class.java).huyaRefTracer.changePage(pageName)
            }
        }

        fun build(): HomePageTabLayout {
            // Clearing first lets build() run again on the same TabLayout without stacking
            // duplicate listeners and interceptors.
            tabLayout.clearOnTabSelectedListeners()
            tabLayout.removeAllInterceptor()
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab) {
                    val tabId = tab.tag as? HomeTabId ?: return
                    setPageRef(tabId)
                    // On reselect the visible page is refreshed if its fragment implements
                    // Refreshable.
                    val fragment = adapter.getItem(viewPager.currentItem)
                    if (fragment is Refreshable) {
                        fragment.onRefresh({})
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    val tabId = tab.tag as? HomeTabId ?: return
                    val animationView =
                        tab.customView!!.findViewById<KiwiAnimationView>(R.id.home_tab_image)
                    // The rocket may take over the icon; otherwise the animation is stopped and
                    // rewound to its first frame.
                    if (!rocket.interceptOnTabUnselected(animationView, tabId)) {
                        animationView.cancelAnimation()
                        animationView.progress = 0F
                    }
                }

                override fun onTabSelected(tab: TabLayout.Tab) {
                    val tabId = tab.tag as? HomeTabId ?: return
                    setPageRef(tabId)
                    // Because the center tab shifts positions, the pager index comes from the id's
                    // place in tabIds rather than from the tab position; for example, a tab at
                    // position 3 maps to pager index 2.
                    this@Builder.viewPager.setCurrentItem(tabIds.indexOf(tabId), false)
                    val animationView =
                        tab.customView!!.findViewById<KiwiAnimationView>(R.id.home_tab_image)
                    if (!rocket.interceptOnTabSelected(animationView, tabId)) {
                        animationView.playAnimation()
                    }
                    // A DotView text of "5" reports have_reddot 1 and reddot_num 5, while empty or
                    // missing text reports 0 and 0.
                    var dotCount: CharSequence? = null
                    tab.customView?.findViewById<DotView>(R.id.home_tab_circle_view)?.apply {
                        dotCount = text
                    }
                    ServiceCenter2.getService(IReportModule::class.java).eventWithProps("usr/click/bottomtab", mapOf("tabname" to "${tab.text}",
                            "have_reddot" to "${if (!dotCount.isNullOrEmpty()) "1" else "0"}",
                            "reddot_num" to "${if (!dotCount.isNullOrEmpty()) dotCount else "0"}"))
                }
            })

            // This list has no center entry, because it is indexed by tabIds and not by tab
            // position.
            var files = listOf(
                "anim/tabbar_home.json",
                "anim/tabbar_live.json",
                "anim/tabbar_message.json",
                "anim/tabbar_mine.json"
            )
            if (skinPath.isNotEmpty()) {
                files = listOf(
                    "${skinPath}/tabbar_home.json",
                    "${skinPath}/tabbar_live.json",
                    "${skinPath}/tabbar_message.json",
                    "${skinPath}/tabbar_mine.json"
                )
            }
            for (index in tabIds.indices) {
                val tabId = tabIds[index]

                val tab = tabLayout.newTab().setCustomView(R.layout.view_home_tab_item)
                tab.tag = tabId
                // The layout inflated by setCustomView is expected to hold both the image and the
                // name views used below.
                val customView = tab.customView!!
                val homeTabImage = customView.findViewById<KiwiAnimationView>(R.id.home_tab_image)
                val fragmentNameView =
                    customView.findViewById<TextView>(R.id.home_tab_fragment_name)
                if (skinPath.isNotEmpty()) {
                    homeTabImage.setAnimation(
                        FileInputStream(ListUtils.get(files, index, null)),
                        null
                    )
                } else {
                    homeTabImage.setAnimation(ListUtils.get(files, index, null))
                }

                fragmentNameView.text = tabId.getFragmentName(fragmentNameView.context)
                // The tab text is copied from the label so that the report event can read it.
                tab.text = fragmentNameView.text
                tabLayout.addTab(tab)
            }
            // The center tab is created after the regular tabs and inserted into them by
            // decorateUnSelectableTab.
            val centerTab = createCenterTab(skinPath)
            interceptTabClick(tabLayout, centerTab)
            decorateUnSelectableTab(tabLayout, centerTab)
            viewPager.adapter = adapter
            // Keeps three pages on each side of the current one alive, so switching between nearby
            // tabs does not recreate their fragments.
            viewPager.offscreenPageLimit = 3
            return HomePageTabLayout(tabLayout)
        }

        fun viewPager(vp: ViewPager, ctx: FragmentActivity, skinItem: SkinInfoViewModel.SkinItem): Builder {
            this.viewPager = vp
            this.activity = ctx
            skinPath = skinItem.path
            // The adapter gets the same tabIds order, so page n belongs to tabIds[n].
            this.adapter = TabPageAdapter(activity.supportFragmentManager, activity, mutableMapOf(), arrayOf<ITabId>(*tabIds))
            // ViewModelProvider scopes the rocket to the activity: the factory runs only when no
            // MainTabRocket exists yet, so a later call with another skinItem reuses the existing
            // instance.
            this.rocket = ViewModelProvider(activity, object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return MainTabRocket(skinItem) as T
                }
            }).get(MainTabRocket::class.java)
            return this
        }
    }
}
