/*
 * Drives the HOME tab icon animation and reports which main-tab and sub-page pair is current. Tab
 * selections and ViewPager page changes update the two positions. Two scroll feeds per sub-page
 * are summed and compared with the pager height to choose between the plain selected icon and the
 * rocket icon, and the choice is remembered per sub-page. IconStateManager turns each chosen
 * AnimationState into calls on the HOME tab view, which is captured only when HOME is selected.
 * setupViewPager sets the threshold and page listener, and every selection rewrites bannerMap and
 * posts it through mTabChangeLiveData.
 */
package com.dallevex.pitaya.home.main.rocket

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.duowan.kiwi.ui.widget.BaseViewPager
import com.duowan.kiwi.ui.widget.KiwiAnimationView
import com.dallevex.huyaui.widget.HuyaViewPager
import com.dallevex.pitaya.home.model.impl.SkinInfoViewModel
import com.dallevex.pitaya.home.tabinfo.HomeTabId

import java.io.FileInputStream

import app.core.MapUtils

class MainTabRocket(skinItem: SkinInfoViewModel.SkinItem) : ViewModel() {

    companion object {
        /**
         * Main-tab indices (HOME_MAIN_TAB, HOME_LIVE_TAB, HOME_MSG_TAB, HOME_MY_TAB) and sub-page
         * indices (HOME_MAIN_*) overlap in value. They form the two halves of bannerMap keys such
         * as "0-1".
         */
        const val HOME_MAIN_TAB = 0
        const val HOME_MAIN_SUBSCRIBE_TAB = 0
        const val HOME_MAIN_RECOMMEND_TAB = 1
        const val HOME_MAIN_GOOD_SHOW_TAB = 2
        const val HOME_LIVE_TAB = 1
        const val HOME_MSG_TAB = 2
        const val HOME_MY_TAB = 3
    }

    private var currentMainPagePosition: Int = 0

    /**
     * The pager page under which scroll offsets and animation states are stored.
     */
    private var currentPagePosition = 0

    /**
     * Set only when HOME is selected. While it is null, scroll changes still record a state but
     * nothing plays, and page changes are ignored apart from the index.
     */
    private var mainTabAnimationView: KiwiAnimationView? = null
    var skinPath: String = skinItem.path
    private var currentState = IconStateManager().apply { skinPath = skinItem.path }
    /**
     * The pager height captured by setupViewPager. It stays 0 until then, so any positive total
     * offset selects the rocket.
     */
    private var scrollDistance = 0
    private val saveTabState = mutableMapOf<Int, AnimationState>()
    /**
     * Each map holds the latest offset from one scroll feed, keyed by page; an update overwrites
     * the value rather than adding to it.
     */
    private val saveTabScrollDy = mutableMapOf<Int, Int>()
    private val saveTabScrollDy2 = mutableMapOf<Int, Int>()

    var skinExtra: Map<String, String>? = skinItem.extra

    fun updateSkinExtra(extra: Map<String, String>?) {
        extra?.let {
            skinExtra = it
        }
    }

    /**
     * A null path keeps the current one, and the state manager is kept in step because animations
     * load from it.
     */
    fun updateSkinPath(path: String?) {
        path?.let {
            this.skinPath = it
            currentState.skinPath = it
        }
    }

    fun interceptOnTabUnselected(view: KiwiAnimationView, id: HomeTabId): Boolean {
        return false
    }

    /**
     * HOME is recorded with its current sub-page and hands over its icon for the rocket animation;
     * every tab other than HOME, MESSAGE and FM is recorded as HOME_MY_TAB.
     */
    fun interceptOnTabSelected(view: KiwiAnimationView, id: HomeTabId): Boolean {
        when (id) {
            // HOME keys the banner with the pager's current sub-page, while the other tabs always
            // use sub-page 0.
            HomeTabId.HOME -> {
                mainTabAnimationView = view
                currentMainPagePosition = HOME_MAIN_TAB
                this.updateBannerMap(HOME_MAIN_TAB, currentPagePosition)
            }
            HomeTabId.MESSAGE -> {
                currentMainPagePosition = HOME_MSG_TAB
                this.updateBannerMap(HOME_MSG_TAB, HOME_MAIN_SUBSCRIBE_TAB)
            }
            HomeTabId.FM -> {
                currentMainPagePosition = HOME_LIVE_TAB
                this.updateBannerMap(HOME_LIVE_TAB, HOME_MAIN_SUBSCRIBE_TAB)
            }
            else -> {
                currentMainPagePosition = HOME_MY_TAB
                this.updateBannerMap(HOME_MY_TAB, HOME_MAIN_SUBSCRIBE_TAB)
            }
        }
        return false
    }

    /**
     * 加载两个对象变化的监听事件，来达到同步管理动画执行状态(监听rv滚动距离与vp滑动保证底部rocket的显示与隐藏)
     */
    fun onScrollChange(dy: Int) {
        MapUtils.put(saveTabScrollDy, currentPagePosition, dy)
        onScrollChangeTotal()
    }

    fun onScrollChange2(dy: Int) {
        MapUtils.put(saveTabScrollDy2, currentPagePosition, dy)
        onScrollChangeTotal()
    }

    private fun onScrollChangeTotal() {
        val dy1 = MapUtils.get(saveTabScrollDy, currentPagePosition, null) ?: 0
        val dy2 = MapUtils.get(saveTabScrollDy2, currentPagePosition, null) ?: 0
        // Example: with a pager height of 1600, offsets 1200 and 500 sum to 1700 > 1600, so the
        // rocket shows; a sum of exactly 1600 keeps Selected.
        val state = if (dy1 + dy2 > scrollDistance) {
            AnimationState.SelectedRocket
        } else {
            AnimationState.Selected
        }
        MapUtils.put(saveTabState, currentPagePosition, state)
        // 执行状态同步
        mainTabAnimationView?.let {
            currentState.moveToState(it, state)
        }
    }

    fun setupViewPager(viewPager: BaseViewPager) {
        scrollDistance = viewPager.measuredHeight
        viewPager.addOnPageChangeListener(object : HuyaViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                currentPagePosition = position
                // 执行状态同步
                mainTabAnimationView?.let {
                    updateBannerMap(
                            currentMainPagePosition,
                            currentPagePosition)
                    // A page with no stored state defaults to Selected, and that default is saved
                    // for later visits.
                    val state = saveTabState[currentPagePosition] ?: AnimationState.Selected.let { d ->
                        saveTabState[currentPagePosition] = d
                        d
                    }
                    currentState.moveToState(
                            it,
                            state)
                }
            }
        })
        currentPagePosition = viewPager.currentItem
    }


    /**
     * 动画的不同状态，控制动画播放模式与tab的状态同步
     */
    enum class AnimationState {

        /**
         * Each state loads its file from the skin directory when the path is non-empty
         * (FileInputStream throws if the file is missing), otherwise from the bundled anim/ asset.
         */
        UnSelected {
            override fun moveFromState(prev: AnimationState, view: KiwiAnimationView,
                    path: String) {
                // Resets the home icon to its first frame without playing it.
                if (prev != this) {
                    view.cancelAnimation()
                    if (path.isNotEmpty()) {
                        view.setAnimation(FileInputStream("$path/tabbar_home.json"), null)
                    } else {
                        view.setAnimation("anim/tabbar_home.json")
                    }
                    view.setProgress(0.0f)
                }
            }

        },
        Selected {
            override fun moveFromState(prev: AnimationState, view: KiwiAnimationView,
                    path: String) {
                // From UnSelected the home icon animation plays, and from SelectedRocket the
                // hide-rocket animation plays. Selected to Selected does nothing, so repeated
                // scroll updates below the threshold are ignored.
                if (prev == UnSelected) {
                    view.cancelAnimation()
                    if (path.isNotEmpty()) {
                        view.setAnimation(FileInputStream("$path/tabbar_home.json"), null)
                    } else {
                        view.setAnimation("anim/tabbar_home.json")
                    }
                    view.playAnimation()
                }
                if (prev == SelectedRocket) {
                    view.cancelAnimation()
                    if (path.isNotEmpty()) {
                        view.setAnimation(FileInputStream("$path/hide_rocket.json"), null)
                    } else {
                        view.setAnimation("anim/hide_rocket.json")
                    }
                    view.playAnimation()
                }
            }
        },
        SelectedRocket {
            override fun moveFromState(prev: AnimationState, view: KiwiAnimationView,
                    path: String) {
                // Plays show-rocket once on entry; further SelectedRocket updates during scrolling
                // change nothing.
                if (prev != this) {
                    view.cancelAnimation()
                    if (path.isNotEmpty()) {
                        view.setAnimation(FileInputStream("$path/show_rocket.json"), null)
                    } else {
                        view.setAnimation("anim/show_rocket.json")
                    }
                    view.playAnimation()
                }
            }
        };

        abstract fun moveFromState(prev: AnimationState, view: KiwiAnimationView, path: String)
    }

    class IconStateManager {

        /**
         * Starts as UnSelected, so the first move to Selected plays the home icon animation.
         */
        private var state = AnimationState.UnSelected
        var skinPath: String = ""
        fun moveToState(view: KiwiAnimationView, newState: AnimationState) {
            // moveFromState receives the old state, which is replaced only afterwards.
            newState.moveFromState(state, view, skinPath)
            state = newState
        }
    }


    /**
     * Keys have the form "main-sub". updateBannerMap flips values but never adds keys, so an
     * unlisted pair such as "0-3" leaves every entry false.
     */
    private var bannerMap = mutableMapOf<String, Boolean>("0-0" to true, "0-1" to true, "0-2" to true,
            "1-0" to true,
            "2-0" to true, "3-0" to true)

    private fun updateBannerMap(mainTabPosition: Int, secondTabPosition: Int) {
        val key = "$mainTabPosition-$secondTabPosition"
        // Example: HOME on sub-page 1 gives the key "0-1", so that entry becomes true and the
        // other five become false.
        bannerMap.forEach {
            MapUtils.put(bannerMap, it.key, key == it.key)
        }
        // The same map instance is posted each time, so observers hold the live map, not a copy.
        mTabChangeLiveData.postValue(bannerMap)
    }

    /**
     * The NONE mode means the first access creates the LiveData without any locking.
     */
    val mTabChangeLiveData: MutableLiveData<Map<String, Boolean>> by lazy(LazyThreadSafetyMode.NONE) {
        MutableLiveData<Map<String, Boolean>>()
    }
}
