/*
 * A debug screen puts five pages in a tabbed ViewPager so the lifecycle of each page can be
 * followed in the logs. Pages 0–3 are wrapped in loading-strategy fragments, either lazy or
 * preloading with a delay, and page 4 is a bare RN container page. A button toggles
 * auto-scrolling: autoScroll posts a runnable on a main-thread handler that re-posts itself, and
 * flag, which the button, the runnable and onDestroyView all share, decides whether the loop keeps
 * going. TestRNFragment logs its callbacks under a tag built from its position, which it saves and
 * restores with its state.
 */
package com.duowan.kiwi.props.impl.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.duowan.ark.ArkValue
import com.duowan.ark.util.KLog
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule
import com.duowan.biz.ui.LoadingStrategyFragment
import com.duowan.kiwi.api.rn.BaseRnContainerFragment
import com.duowan.kiwi.props.impl.R
import com.google.android.material.tabs.TabLayout
import app.core.MathUtils2
import app.core.ListUtils
import app.core.ServiceCenter2

class LoadingStrategyDebugPageFragment : Fragment() {

    /**
     * Shared by autoScroll and onDestroyView; onDestroyView clears every pending callback on it at
     * once.
     */
    val handler = Handler(Looper.getMainLooper())
    /**
     * Keeps the current loop so the next autoScroll call can remove it before creating a
     * replacement.
     */
    var runnable: Runnable? = null

    private fun autoScroll(pager: ViewPager, interval: Long) {
        // Local to this call and captured by both the runnable and the page listener below, so a
        // manual swipe also moves where the loop goes next.
        var scrollPosition = 0
        runnable?.let { handler.removeCallbacks(it) }
        runnable = object : Runnable {
            override fun run() {
                // The click handler calls autoScroll before it flips flag, but handler.post runs
                // later, after flag is already false, so a newly started loop passes this check.
                if (flag) return
                val i = pager.adapter?.count ?: 0
                if (i == 0) return
                // The modulo wraps the index; with 5 pages, scrollPosition 7 selects page 2 and
                // then becomes 8.
                pager.setCurrentItem(scrollPosition++ % MathUtils2.coerceAtLeast(i, 1), true)
                // Reschedules itself on the fragment's handler, so the loop runs until flag turns
                // true or the adapter reports no pages.
                handler.postDelayed(this, interval)
            }
        }
        // Each selection, by the loop or by a swipe, sets the next target to the following page;
        // selecting page 4 sets 5, which wraps to page 0.
        pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                scrollPosition = position + 1
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        if (interval >= 0) {
            handler.post(runnable!!)
        }
    }

    /**
     * true means idle (not auto-scrolling), so the first tap starts the loop.
     */
    var flag = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_loading_strategy_debug, container, false).apply {
            val tabLayout = findViewById<TabLayout>(R.id.tab_layout)
            val titles = ArrayList<String>()
            ListUtils.add(titles, "Fragment 0")
            ListUtils.add(titles, "Fragment 1")
            ListUtils.add(titles, "Fragment 2")
            ListUtils.add(titles, "Fragment 3")
            ListUtils.add(titles, "Fragment 4")
            val pager = findViewById<ViewPager>(R.id.pager)
            // Pages 0 and 1 use lazy loading, pages 2 and 3 preload with 3000 and 4000 ms, and
            // page 4 has no wrapper; the factories may still return the bare fragment or change
            // the delay, depending on config.
            pager.adapter = object : FragmentStatePagerAdapter(childFragmentManager) {
                override fun getItem(position: Int): Fragment {
                    return when (position) {
                        0 -> TestLoadingStrategyFragment.newLazyLoadingFragment({
                            TestRNFragment.getFragment(0)
                        }, true, 0)

                        1 -> TestLoadingStrategyFragment.newLazyLoadingFragment({
                            TestRNFragment.getFragment(1)
                        }, true, 1)

                        2 -> TestLoadingStrategyFragment.newPreloadingFragment({
                            TestRNFragment.getFragment(2)
                        }, 3_000L, true, 2)

                        3 -> TestLoadingStrategyFragment.newPreloadingFragment({
                            TestRNFragment.getFragment(3)
                        }, 4_000L, true, 3)

                        else -> {
                            TestRNFragment.getFragment(4)
                        }
                    }
                }

                override fun getPageTitle(position: Int): CharSequence? {
                    return ListUtils.get(titles, position, "")
                }

                override fun getCount(): Int {
                    // Fixed at 5, which matches the five titles and the branches of getItem.
                    return 5
                }
            }
            tabLayout.setupWithViewPager(pager)

            val btnAutoScroll = findViewById<TextView>(R.id.btn_auto_scroll)
            // autoScroll reads the old flag: while idle it starts with a 3000 ms interval,
            // otherwise it passes -1 and stops; the label then names what the next tap will do,
            // and only then is flag flipped.
            btnAutoScroll.setOnClickListener {
                autoScroll(pager, if (flag) 3000L else -1L)
                btnAutoScroll.text = if (flag) "stop" else "auto scroll"
                flag = !flag
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops a running loop so it no longer drives a pager whose view is gone, and resets flag
        // so the next view starts idle.
        handler.removeCallbacksAndMessages(null)
        flag = true
    }

    class TestRNFragment : BaseRnContainerFragment {
        /**
         * Returned unchanged by getRnUrl.
         */
        var s: String =
            "?hyaction=newrn&rnmodule=kiwi-PersonalInfoTab&rnentry=PersonalInfoTab&rntitle=PersonalInfoTab"
        /**
         * Only chooses the wording of the onCreate log line.
         */
        var isCreated = false
        /**
         * -3 remains when the no-argument constructor is used, as happens when the framework
         * re-creates the fragment; onCreate then restores the saved value, or -2 if the key is
         * absent.
         */
        var position = -3

        /**
         * The framework needs a no-argument constructor to re-create a fragment from saved state.
         */
        constructor()

        constructor(position: Int) {
            this.position = position
        }

        val debugTag: String
            get() = "LoadingStrategyFragmentTAGTestRNFragment" + position

        /**
         * Writes only when arguments are set; onCreate passes a fresh Bundle, so what it writes
         * there is not kept anywhere.
         */
        override fun initParams(bundle: Bundle) {
            if (arguments != null) {
                bundle.putLong("uid", 1796985531)
            }
        }

        override fun getRnUrl(): String {
            return s
        }

        companion object {
            /**
             * Setting arguments here is what makes the arguments check in initParams pass.
             */
            fun getFragment(position: Int): TestRNFragment {
                return TestRNFragment(position).also { fragment: TestRNFragment ->
                    val args = Bundle()
                    args.putLong("uid", 1796985531)
                    fragment.arguments = args
                }
            }
        }

        override fun onStart() {
            super.onStart()
            if (ArkValue.debuggable()) KLog.debug(debugTag, "onStart")
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // Only a re-created instance has a saved state; this brings back the position it saved
            // in onSaveInstanceState.
            if (savedInstanceState != null) {
                // 从 Bundle 恢复数据
                position = savedInstanceState.getInt("position", -2)
            }

            KLog.debug(
                debugTag, buildString {
                    append("onCreate")
                    // isCreated starts false on every new instance, so the first onCreate always
                    // logs "(new created)"; the other two branches apply only if onCreate runs
                    // again on the same instance.
                    when {
                        !isCreated -> {
                            append("(new created)")
                        }

                        savedInstanceState == null -> {
                            append("(already created)")
                        }

                        else -> {
                            append("(new created from saved state)")
                        }
                    }
                }
            )
            if (!isCreated) isCreated = true
            initParams(Bundle())
        }

        override fun onSaveInstanceState(outState: Bundle) {
            // The key written here is read back in onCreate when the fragment is re-created.
            super.onSaveInstanceState(outState)
            // 保存数据到 Bundle
            outState.putInt("position", position)
        }

        override fun onViewStateRestored(savedInstanceState: Bundle?) {
            super.onViewStateRestored(savedInstanceState)
            if (ArkValue.debuggable()) KLog.debug(debugTag, "onViewStateRestored")
        }

        override fun onDetach() {
            super.onDetach()
            if (ArkValue.debuggable()) KLog.debug(debugTag, "onDetach")
        }

        override fun onResume() {
            super.onResume()
            if (ArkValue.debuggable()) KLog.debug(debugTag, "onResume")
        }

        override fun onVisibleToUser() {
            super.onVisibleToUser()
            if (ArkValue.debuggable()) KLog.debug(debugTag, "onVisibleToUser")
        }

        override fun onInVisibleToUser() {
            super.onInVisibleToUser()
            if (ArkValue.debuggable()) KLog.debug(debugTag, "onInVisibleToUser")
        }

        override fun setUserVisibleHint(isVisibleToUser: Boolean) {
            super.setUserVisibleHint(isVisibleToUser)
            if (ArkValue.debuggable()) KLog.debug(debugTag, "setUserVisibleHint")
        }
    }


    class TestFragment : Fragment() {

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            // Inflates without attaching, since the container attaches the view itself.
            return inflater.inflate(R.layout.fragment_loading_strategy_test, container, false)
        }

    }

    /**
     * Passes the constructor and delay to LoadingStrategyFragment and keeps position so the debug
     * tag tells the instances apart.
     */
    class TestLoadingStrategyFragment(
        fragmentConstructor: Function0<Fragment>, millis: Long,
        var position: Int
    ) :
        LoadingStrategyFragment(fragmentConstructor, millis) {

        /**
         * For example, the instance at position 2 logs under the parent's tag followed by "2".
         */
        override fun getDebugTag(): String {
            return super.getDebugTag() + position
        }

        companion object {
            fun newLazyLoadingFragment(
                fragmentConstructor: () -> Fragment,
                needLazyLoading: Boolean, position: Int
            ): Fragment {
                // Lazy loading passes a delay of 0.
                return newInstance(fragmentConstructor, 0, needLazyLoading, position)
            }

            fun newPreloadingFragment(
                fragmentConstructor: () -> Fragment,
                millis: Long,
                needLazyLoading: Boolean,
                position: Int
            ): Fragment {
                // A positive defaultMillis lets the caller's millis through. Otherwise the value
                // held before any config read is used; if it was negative, the config value
                // (default 3000) is stored. So a first call uses -1, and a later call, once 3000
                // is stored, uses its own millis.
                return if (defaultMillis > 0) {
                    newInstance(fragmentConstructor, millis, needLazyLoading, position)
                } else {
                    val currentMillis = defaultMillis
                    if (defaultMillis < 0) {
                        defaultMillis = ServiceCenter2.getService(
                            IDynamicConfigModule::class.java
                        )
                            .getLong(
                                "HYADR_STRATEGY_LOADING_FRAGMENT_DELAYED_MILLIS",
                                3_000L
                            )
                    }
                    newInstance(
                        fragmentConstructor, currentMillis, needLazyLoading, position
                    )
                }
            }

            private fun newInstance(
                fragmentConstructor: () -> Fragment,
                millis: Long,
                needLazyLoading: Boolean, position: Int
            ): Fragment {
                // -1 means not yet read; the config value (default 0) is fetched once and cached
                // in status.
                if (status == -1) {
                    status = ServiceCenter2.getService(IDynamicConfigModule::class.java).getInt(
                        "HYADR_STRATEGY_LOADING_FRAGMENT_ENABLED",
                        0
                    )
                }
                // Returns the bare fragment only when status is not 1 and lazy loading is off;
                // every caller here passes true, so they always get the wrapper.
                return if (status != 1 && !needLazyLoading) {
                    fragmentConstructor()
                } else {
                    TestLoadingStrategyFragment(fragmentConstructor, millis, position)
                }
            }
        }
    }
}
