/*
 * Builds the special-region screen: tab titles from the presenter become tabs in a
 * HighlightTabLayout and pages in a ViewPager. Each page is a RecommendSpecialRegionChildFragment
 * that receives its index, route and trace as arguments. regionTitles is the state the pager
 * adapter and the page listener share. They read it whenever they are called, so one adapter and
 * one listener serve every reload. Selecting a page reports that title's trace as a tab click.
 */
package com.dallevex.pitaya.home.main.specialregion.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.dallevex.pitaya.home.main.specialregion.presenter.RecommendSpecialRegionPresenter
import com.dallevex.pitaya.home.main.specialregion.statistic.RecommendSpecialRegionStatistic
import com.dallevex.pitaya.home.main.widget.HighlightTabLayout
import com.dallevex.pitaya.mvp.view.MvpFragment
import io.reactivex.android.schedulers.AndroidSchedulers

@Keep
class RecommendSpecialRegionFragment : MvpFragment<RecommendSpecialRegionPresenter>() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.layout_recommend_special_region, container, false)
    }

    /**
     * Starts empty, so getCount returns 0 until the first titles arrive.
     */
    private var regionTitles = listOf<RecommendSpecialRegionPresenter.RegionTitle>()

    @SuppressLint("CheckResult")
    fun updateUi() {
        // This can run more than once. Tabs are rebuilt each time, but the pager adapter and page
        // listener are created only once, so they read the latest titles from regionTitles.
        presenter.getTabTitles()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe({ titles ->
                    regionTitles = titles
                    // Clearing first keeps repeated loads from stacking duplicate tabs.
                    requireView().findViewById<HighlightTabLayout>(R.id.region_tab_layout)?.removeAllTabs()
                    titles.forEach {
                        requireView().findViewById<HighlightTabLayout>(R.id.region_tab_layout)
                                .addTab(HighlightTabLayout.Tab(it.title, it.subTitle))
                    }
                    // When an adapter already exists, only notifyDataSetChanged is called.
                    if (requireView().findViewById<ViewPager>(R.id.content)?.adapter != null) {
                        requireView().findViewById<ViewPager>(R.id.content).adapter!!.notifyDataSetChanged()
                    } else {
                        requireView().findViewById<ViewPager>(R.id.content)
                            .adapter = object : FragmentPagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                            // Reads regionTitles on each call, so notifyDataSetChanged sees the
                            // new size.
                            override fun getCount() = regionTitles.size

                            // FragmentPagerAdapter calls this only when childFragmentManager does
                            // not already hold a fragment for that position. A page's arguments
                            // are therefore fixed when its fragment is first created.
                            override fun getItem(position: Int) = RecommendSpecialRegionChildFragment().also {
                                val bundle = Bundle()
                                // These keys must match the child's argument delegates, including
                                // the "tabIndex" that selects which items it loads.
                                bundle.putInt("tabIndex", position)
                                bundle.putString("action", regionTitles[position].action)
                                bundle.putString("trace", regionTitles[position].trace)
                                it.arguments = bundle
                            }
                        }
                        requireView().findViewById<ViewPager>(R.id.content).addOnPageChangeListener(object :
                            ViewPager.SimpleOnPageChangeListener() {
                            override fun onPageSelected(position: Int) {
                                // The position indexes the same list the tabs were built from, so
                                // tab order and page order stay aligned.
                                RecommendSpecialRegionStatistic.clickTab(regionTitles[position].trace)
                            }
                        })
                    }
                    // Runs on every load, after both the tabs and the adapter are in place. The
                    // empty error handler leaves the current tabs and pages unchanged.
                    requireView().findViewById<HighlightTabLayout>(R.id.region_tab_layout)?.setupWithViewPager(requireView().findViewById(R.id.content))
                }, { })
    }

    /**
     * Creates the presenter that supplies getTabTitles.
     */
    override fun createPresenter() = RecommendSpecialRegionPresenter()

}
