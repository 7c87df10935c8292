/*
 * Shows three tabs in a view pager: watched history, favorites and liked items. onCreate reads an
 * optional tab key from the intent, and initPager builds MyHistoryPageAdapter and jumps to the
 * matching tab. initView wires the shared action button, which acts only on the history page. The
 * history fragment gets a listener that changes that button's text and visibility, and a logout
 * event finishes the activity.
 */
package com.duowan.kiwi.userinfo.historywatch

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.core.DensityUtil2
import com.duowan.ark.util.ref.anno.RefTag
import com.duowan.biz.ui.BaseFragmentPagerActivity
import com.duowan.biz.ui.databinding.ActivityBaseFragmentPagerBinding
import com.duowan.kiwi.base.login.event.EventLogin.LoginOut
import com.duowan.kiwi.kotlinext.setVisibility
import com.dallevex.huyaui.tablayout.adapter.HuyaTabPagerAdapter
import com.dallevex.huyaui.tablayout.indicator.IIndicator
import com.dallevex.huyaui.tablayout.tab.ITab
import com.dallevex.kiwiui.tablayout.indicator.KiwiNormalIndicator
import com.dallevex.kiwiui.tablayout.tab.item.KiwiNavBarItemBuilder
import com.draviria.krouter.annotation.RouterPath
import com.draviria.krouter.hyaction.RelativeHyAction
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode
import java.util.Arrays

/**
 * 我的 - 看过/赞过页
 */
@RefTag(name = "我的-看过/赞过", type = 0)
@RouterPath(path = "userinfo/historywatch")
@RelativeHyAction(hyAction = "watchhistory")
class MyHistoryFavour : BaseFragmentPagerActivity() {
    companion object Companion {
        const val TAG = "MyHistoryFavour"
        /**
         * Page positions. They must match the title order in initPager and the branches in
         * getItem.
         */
        const val INDEX_HISTORY = 0
        const val INDEX_FAVORITE = 1
        const val INDEX_FAVOUR = 2
    }

    private var defaultTab: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        intent?.let {
            // This is read before super.onCreate, so the value exists before base setup runs.
            // initPager uses it to pick the first page.
            defaultTab = it.getStringExtra("KEY_HISTORY_WATCH_TAB")
        }
        super.onCreate(savedInstanceState)
    }

    override fun initPager(view: View) {
        super.initPager(view)
        val binding = ActivityBaseFragmentPagerBinding.bind(view)
        val adapter = MyHistoryPageAdapter(Arrays.asList("看过", "收藏", "赞"), this, view)
        binding.viewPager.adapter = adapter
        // A limit equal to the page count (3) keeps every page's fragment alive while the user
        // switches tabs.
        binding.viewPager.offscreenPageLimit = adapter.count
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        this.defaultTab?.let {
            // "collect" maps to 1 and "praise" to 2. Any other string, e.g. "history", maps to 0.
            // With no extra, the pager stays on its default page.
            val currentItem = when (it) {
                "collect" -> {
                    INDEX_FAVORITE
                }
                "praise" -> {
                    INDEX_FAVOUR
                }
                else -> {
                    INDEX_HISTORY
                }
            }
            binding.viewPager.currentItem = currentItem
        }
    }

    override fun initView(view: View) {
        super.initView(view)
        val binding = ActivityBaseFragmentPagerBinding.bind(view)
        binding.btnAction.setOnClickListener {
            val pos = binding.viewPager.currentItem
            // Other pages ignore clicks. The safe casts mean a missing adapter or fragment, or a
            // fragment of another type, also does nothing.
            if (pos == 0) {
                //第一页才有删除
                (binding.viewPager.adapter as? HuyaTabPagerAdapter<*>)?.let {
                    it.getFragmentByPosition(pos)?.let { fragment ->
                        (fragment as? HistoryWatchFragment)?.onDeleteBtnClick()
                    }
                }
            }
        }
        // The button starts hidden. Only the history fragment's listener can show it.
        binding.btnAction.setVisibility(false)
    }

    @Suppress("UNUSED_PARAMETER")
    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    fun onLogOut(loginOut: LoginOut?) {
        finish()
    }

    /**
     * Builds one tab and one fragment per title. contentView is kept so the history fragment's
     * listener can reach the action button shared with the activity.
     */
    class MyHistoryPageAdapter(list: List<String>?, private val activity: FragmentActivity, private val contentView: View) :
            HuyaTabPagerAdapter<String?>(activity.supportFragmentManager, 0) {

        /**
         * The indicator is 15dp wide and 2.5dp tall, converted to pixels once per adapter.
         */
        private val indicatorWidth = DensityUtil2.dpToPx(15)
        private val indicatorHeight = DensityUtil2.floatDpToPx(2.5f)
        private val mFragmentManager: FragmentManager? = activity.supportFragmentManager

        init {
            setData(list)
        }

        override fun createIndicator(): IIndicator {
            return KiwiNormalIndicator(activity).apply {
                setColors(ResourcesCompat.getColor(activity.resources, R.color.c2_fc4, activity.theme))
                this.indicatorWidth = this@MyHistoryPageAdapter.indicatorWidth
                this.indicatorHeight = this@MyHistoryPageAdapter.indicatorHeight
                yOffset = 0F
            }
        }

        @SuppressLint("AvoidExMethodDefaultNull")
        override fun createTab(position: Int): ITab {
            // The tab title is the list entry at that position, e.g. "看过" for position 0.
            val data = getData(position)
            return KiwiNavBarItemBuilder()
                .withStyle(KiwiNavBarItemBuilder.Style.Title16)
                .withTitle(data)
                .build(activity)
        }

        @SuppressLint("AvoidExMethodDefaultNull")
        override fun getItem(position: Int): Fragment {
            // Any position other than 1 or 2 yields a history fragment, which matches
            // INDEX_HISTORY for position 0.
            return when (position) {
                INDEX_FAVORITE -> {
                    FavoriteRNFragment()
                }
                INDEX_FAVOUR -> {
                    FavourRNFragment()
                }
                else -> {
                    val fragment = HistoryWatchFragment()
                    // The same root view is bound again here, so the listener updates the
                    // activity's btnAction instead of a copy.
                    val binding = ActivityBaseFragmentPagerBinding.bind(contentView)
                    fragment.setListener(object : HistoryWatchFragment.DeleteListener {
                        override fun setDeleteText(stringRes: Int) {
                            binding.btnAction.setText(stringRes)
                        }

                        override fun setDeleteVisibility(enable: Boolean) {
                            binding.btnAction.setVisibility(enable)
                        }
                    })
                    fragment
                }
            }
        }
    }
}
