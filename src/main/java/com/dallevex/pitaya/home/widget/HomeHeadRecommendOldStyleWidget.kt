/*
 * Builds the home header's recommend section from an inflated layout: an auto-playing image banner
 * and a four-column grid of skills. The host feeds data through the interface methods, and
 * updateBannerData and updateSkillData each hide their view when given nothing to show. The skill
 * list gets items only after the host supplies an adapter through setSkillAdapter, so that call
 * must come before updateSkillData.
 */
package com.dallevex.pitaya.home.widget

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.duowan.kiwi.kotlinext.so
import com.dallevex.pitaya.home.main.recommend.domain.model.RecommendModelD
import com.dallevex.pitaya.home.main.recommend.statistic.RecommendStatistic
import com.dallevex.pitaya.home.main.recommend.view.viewBinder.HomePagerBannerAdapter
import com.dallevex.pitaya.accompany.api.domain.HomePageBannerItem
import com.zhpan.bannerview.BannerViewPager

import app.core.KRouterCore

import me.drakeet.multitype.MultiTypeAdapter

class HomeHeadRecommendOldStyleWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), IHomeHeadRecommend {

    companion object {
        const val TAG = "HomeHeadRecommendOldStyleWidget"
    }

    private var mRecommendSkillList: RecyclerView? = null

    private var mRecommendSkillAdapter: MultiTypeAdapter? = null

    private var mBannerView: BannerViewPager<HomePageBannerItem>? = null

    init {
        initViewAndListener()
    }

    private fun initViewAndListener() {
        LayoutInflater.from(context).inflate(R.layout.view_home_head_recommend_old_style, this, true)
        // Views are looked up with safe casts; if a view is missing, its field stays null and
        // every later call on it does nothing.
        mRecommendSkillList = findViewById<View>(R.id.id_recommend_skill_list) as? RecyclerView
        mRecommendSkillList?.layoutManager = GridLayoutManager(context, 4)
        mRecommendSkillList?.itemAnimator = null
        mBannerView = findViewById<View>(R.id.banner) as? BannerViewPager<HomePageBannerItem>
        setUpViewPager()
    }

    override fun setUpViewPager() {
        mBannerView?.run {
            // The adapter is kept local and captured by both listeners below, which read pages
            // from it by position.
            val mSelectViewPagerAdapter = HomePagerBannerAdapter()
            setAdapter(mSelectViewPagerAdapter)
            setAutoPlay(true)
            setScrollDuration(800)
            setIndicatorGravity(4)
            setIndicatorStyle(4)
            // Sizes are dp values converted with the system density and truncated to pixels; at
            // density 3.0 the gap is 15 px and the radii are 7 and 15 px.
            setIndicatorSliderGap((Resources.getSystem().displayMetrics.density * 5).toInt())
            setIndicatorSlideMode(0)
            setIndicatorSliderRadius(
                (Resources.getSystem().displayMetrics.density * 2.5f).toInt(),
                (5 * Resources.getSystem().displayMetrics.density).toInt()
            )
            setIndicatorSliderColor(
                ContextCompat.getColor(context, R.color.color_B5B5BD),
                Color.parseColor("#FFEE00")
            )
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // Exposure is reported only when the page exists and carries a trace.
                    mSelectViewPagerAdapter.getItem(position)?.trace?.let {
                        RecommendStatistic.exposedBanner(it)
                    }
                }
            })
            setOnPageClickListener { view, position ->
                mSelectViewPagerAdapter.getItem(position)?.run {
                    // A click routes by the page's action string, then reports the click with the
                    // page's trace.
                    KRouterCore.builderFromString(action)
                        .navigate(context)
                    RecommendStatistic.clickRcmdBanner(trace)
                }
            }
            // create() runs last so that it sees every setting and listener made above.
            create()
        }
    }

    override fun startLoopBanner(start: Boolean) {
        if (start) {
            mBannerView?.startLoop()
        } else {
            mBannerView?.stopLoop()
        }
    }

    override fun updateBannerData(bannerList: List<HomePageBannerItem>) {
        val isShowBanner = bannerList.isNotEmpty()
        mBannerView?.let { banner ->
            isShowBanner.so {
                banner.visibility = View.VISIBLE
                banner
            } ?: run {
                banner.visibility = View.GONE
            }
        }
        // An empty list only hides the banner; refreshData is skipped, so the previous pages stay
        // in the adapter.
        if (isShowBanner) {
            mBannerView?.refreshData(bannerList)
        }
    }

    override fun updateSkillData(recommendData: RecommendModelD) {
        // Only the third component, the popular topic, is used.
        val (_, _, popularTopic) = recommendData
        if (popularTopic != null && popularTopic.skills.isNotEmpty()) {
            mRecommendSkillList?.visibility = View.VISIBLE
            // If no adapter has been set yet, the list is still made visible but gets no items.
            mRecommendSkillAdapter?.setItems(popularTopic.skills)
            mRecommendSkillAdapter?.notifyDataSetChanged()
        } else {
            mRecommendSkillList?.visibility = View.GONE
        }
    }

    override fun setSkillAdapter(adapter: MultiTypeAdapter) {
        mRecommendSkillList?.adapter = adapter
        mRecommendSkillAdapter = adapter
    }
}
