/*
 * Inflates the recommend-page header and fills its four regions from one RecommendModelD: a
 * three-column skill grid, an auto-playing banner, a function-area list and a single activity
 * card. Construction finds the child views and configures the banner once. A caller must hand over
 * the skill adapter through setSkillAdapter before updateSkillData, because the update only writes
 * items into an adapter that is already stored. updateSkillData passes the model's second
 * component to private update methods, each touching only its own views. Function-area taps and
 * activity-card taps share the same login gate, then route through KRouterCore by the item's jump
 * action.
 */
package com.dallevex.pitaya.home.widget

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.core.KRouterCore
import app.core.ServiceCenter2
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.biz.util.image.ImageLoader
import com.duowan.kiwi.base.login.ui.ILoginUI
import com.duowan.kiwi.kotlinext.so
import com.dallevex.kiwiui.widget.KiwiImageView
import com.dallevex.pitaya.accompany.api.domain.HomePageBannerItem
import com.dallevex.pitaya.accompany.api.domain.HomeRecommendOperationItem
import com.dallevex.pitaya.accompany.skilllist.HomeFunctionAreaItemSpecialViewBinderForRecommend
import com.dallevex.pitaya.accompany.skilllist.HomeFunctionAreaItemViewBinderForRecommend
import com.dallevex.pitaya.accompany.util.MasterStatistic
import com.dallevex.pitaya.home.main.recommend.domain.model.RecommendModelD
import com.dallevex.pitaya.home.main.recommend.statistic.RecommendStatistic
import com.dallevex.pitaya.home.main.recommend.view.viewBinder.HomePagerRecommendNewBannerAdapter
import com.dallevex.live.utils.recyclerview.GridSpacingItemDecoration
import com.zhpan.bannerview.BannerViewPager
import me.drakeet.multitype.MultiTypeAdapter

class HomeHeadRecommendNewWidget @JvmOverloads constructor(context: Context,
                                                           attrs: AttributeSet? = null,
                                                           defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr),
    IHomeHeadRecommend {
    companion object {
        const val TAG = "HomeHeadRecommendWidget"
    }

    /**
     * Every view field is filled by findViewById with an as? cast, so a missing id or a different
     * view type leaves it null and each later use becomes a no-op.
     */
    var mRecommendSkillList: RecyclerView? = null
    var mRecommendSkillAdapter: MultiTypeAdapter? = null
    var mBannerView: BannerViewPager<HomePageBannerItem>? = null

    var mFunctionAreaList: RecyclerView? = null
    var mFunctionLayoutManager: RecyclerView.LayoutManager? = null
    /**
     * Holds the decoration added by the last updateFunctionAreaInner so the next call can remove
     * it first.
     */
    private var mFunctionAreaDecoration: RecyclerView.ItemDecoration? = null
    var mActivityAreaBg: KiwiImageView? = null

    var mActivityAreaRightIcon: KiwiImageView? = null

    var mActivityAreaTitle: TextView? = null

    var mActivityAreaDesc: TextView? = null

    init {
        // Runs after the ConstraintLayout constructor, so the children exist before any
        // IHomeHeadRecommend method is called.
        initViewAndListener()
    }

    @Suppress("UNCHECKED_CAST")
    private fun initViewAndListener() {
        // With attachToRoot true the layout's views sit directly under this widget, which is why
        // the findViewById calls on this find them.
        LayoutInflater.from(context).inflate(R.layout.activity_home_recommend_head_view_new, this, true)

        mRecommendSkillList = findViewById<View>(R.id.home_recommend_head_view_func) as? RecyclerView
        // Only the three-column layout is set here; the adapter arrives later through
        // setSkillAdapter.
        val layoutManager = GridLayoutManager(context, 3)
        mRecommendSkillList?.layoutManager = layoutManager

        mBannerView = findViewById<View>(R.id.home_recommend_head_view_banner) as? BannerViewPager<HomePageBannerItem>
        // Must follow the banner lookup, since setUpViewPager does nothing while mBannerView is
        // null.
        setUpViewPager()

        mFunctionAreaList = findViewById<View>(R.id.recommend_head_function_list) as? RecyclerView
        mActivityAreaBg = findViewById<View>(R.id.recommend_head_activity_bg) as? KiwiImageView
        mActivityAreaTitle = findViewById<View>(R.id.recommend_head_activity_title) as? TextView
        mActivityAreaDesc = findViewById<View>(R.id.recommend_head_activity_desc) as? TextView
        mActivityAreaRightIcon = findViewById<View>(R.id.recommend_head_activity_right_bg) as? KiwiImageView
    }

    private fun onSkillItemSelected(view: View, item: HomeRecommendOperationItem, pos: Int) {
        KLog.info(TAG, "onSkillItemSelected item = $item")
        // The login check only runs when the context is an Activity; if loginAlert returns false
        // the tap stops before statistics and navigation. With a non-Activity context the item
        // routes straight away.
        if (item.shouldLogin && context is Activity) {
            if (!ServiceCenter2.getService(ILoginUI::class.java).loginAlert(
                    context as Activity, R.string.login_need_login_accompany)) {
                return
            }
        }
        MasterStatistic.clickFunctionSkill(item.title, pos, item.isMaster)
        KRouterCore.builderFromString(item.jumpAction).start(context)

    }

    override fun setSkillAdapter(adapter: MultiTypeAdapter) {
        mRecommendSkillAdapter = adapter
        // updateSkillData reads mRecommendSkillAdapter, so skills sent before this call are
        // silently dropped.
        mRecommendSkillList?.adapter = adapter

    }

    override fun setUpViewPager() {
        mBannerView?.let { pager ->
            val bannerAdapter = HomePagerRecommendNewBannerAdapter()
            pager.setAdapter(bannerAdapter)
            pager.setAutoPlay(true)
            pager.setScrollDuration(800)
            pager.setIndicatorGravity(0)
            pager.setIndicatorStyle(4)
            // Sizes use the system display density, not the context's; at density 3 the gap is 15
            // px, and the radii are 7 px (7.5 truncated) and 15 px.
            pager.setIndicatorSliderGap((5f * Resources.getSystem().displayMetrics.density).toInt())
            pager.setIndicatorSlideMode(0)
            pager.setIndicatorSliderRadius((2.5f * Resources.getSystem().displayMetrics.density).toInt(),
                (5f * Resources.getSystem().displayMetrics.density).toInt())
            // First colour is for unselected indicators from the theme resource, second is the
            // fixed hex colour for the selected one.
            pager.setIndicatorSliderColor(ContextCompat.getColor(pager.getContext(), R.color.color_view_line),
                Color.parseColor("#FFEE00"))
            // Fires on every selection, including auto-play changes; items whose trace is null
            // send no exposure.
            pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    val item = bannerAdapter.getItem(position)
                    val trace = item?.trace
                    if (trace != null) {
                        RecommendStatistic.exposedBanner(trace)
                    }
                }
            })
            // Navigation starts before the click statistic, and unlike exposure the trace is
            // passed even when it is null.
            pager.setOnPageClickListener { view, position ->
                val item = bannerAdapter.getItem(position)
                item?.let {
                    KRouterCore.builderFromString(it.action).start(pager.context)
                    RecommendStatistic.clickNewBanner(it.trace)
                }
            }
            // Called last so the adapter, indicator settings and listeners are all in place when
            // the pager is built.
            pager.create()
        }
    }

    override fun startLoopBanner(start: Boolean) {
        if (start) {
            mBannerView?.startLoop()
        } else {
            mBannerView?.stopLoop()
        }

    }

    /**
     * Banner content arrives through updateSkillData instead, so this public entry only logs.
     */
    override fun updateBannerData(bannerList: List<HomePageBannerItem>) {
        KLog.info(TAG, "updateBannerData not implement")
    }

    override fun updateSkillData(recommendData: RecommendModelD) {
        // A null second component leaves every header region unchanged.
        val data = recommendData.component2()
        data?.let {
            mRecommendSkillAdapter?.setItems(it.skills)
            // Full refresh of the skill grid, done before the banner, activity and function areas
            // update.
            mRecommendSkillAdapter?.notifyDataSetChanged()
            updateBannerDataInner(data.bannerItem)
            updateActivityAreaInner(data.activityAreaItem)
            updateFunctionAreaInner(data.functionAreaItem)
        }
    }

    /**
     * The click listener is replaced on each update and captures the newest item, so taps always
     * use the latest jump action.
     */
    private fun updateActivityAreaInner(activityAreaItem: HomeRecommendOperationItem) {
        mActivityAreaBg?.let {
            ImageLoader.getInstance().displayImage(
                activityAreaItem.bgUrl,
                it)
        }
        mActivityAreaRightIcon?.let {
            ImageLoader.getInstance().displayImage(
                activityAreaItem.rightBottomIconUrl,
                it)
        }
        mActivityAreaTitle?.text = activityAreaItem.title
        mActivityAreaDesc?.text = activityAreaItem.desc
        // Only the background image is clickable; title, description and right icon get no
        // listener here.
        mActivityAreaBg?.setOnClickListener {
            if (activityAreaItem.shouldLogin && context is Activity) {
                if (!ServiceCenter2.getService(ILoginUI::class.java).loginAlert(
                        context as Activity, R.string.login_need_login_accompany)) {
                    return@setOnClickListener
                }
            }
            KRouterCore.builderFromString(activityAreaItem.jumpAction).start(context)
        }

    }

    private fun updateBannerDataInner(bannerList: List<HomePageBannerItem>) {
        // An empty list hides the banner with GONE and skips refreshData, so the pager keeps its
        // old pages while hidden.
        val needShow = bannerList.isNotEmpty()
        mBannerView?.let { banner ->
            needShow.so {
                banner.visibility = View.VISIBLE
                banner
            }?:run {banner.visibility = View.GONE}
        }
        if (needShow) {
            mBannerView?.refreshData(bannerList)
        }
    }

    private fun updateFunctionAreaInner(functionAreaItem: List<HomeRecommendOperationItem>) {
        // Any exception is logged with its message and the function area keeps whatever state it
        // had reached.
        try {
            val adapter: MultiTypeAdapter
            val decoration: RecyclerView.ItemDecoration
            val manager: RecyclerView.LayoutManager
            // item 数量不超过 3 时使用网格布局，否则横向列表
            if (functionAreaItem.size <= 3) {
                // A new adapter is built on every update, so earlier items and binders are dropped
                // together with it.
                adapter = MultiTypeAdapter()
                adapter.register(HomeRecommendOperationItem::class.java,
                    HomeFunctionAreaItemSpecialViewBinderForRecommend(this::onSkillItemSelected))
                // Spacing is read from the application context, not from this view's context.
                val spacing = BaseApp.gContext.resources.getDimensionPixelOffset(
                    R.dimen.commonui_space_12)
                decoration = GridSpacingItemDecoration(3, spacing, false)
                manager = GridLayoutManager(context, 3)
            } else {
                adapter = MultiTypeAdapter()
                adapter.register(HomeRecommendOperationItem::class.java,
                    HomeFunctionAreaItemViewBinderForRecommend(this::onSkillItemSelected))
                decoration = HomeRecommendFunctionAreaItemDecoration()
                manager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            }
            // A fresh layout manager is stored each update before being applied below.
            mFunctionLayoutManager = manager

            mFunctionAreaList?.adapter = adapter

            // The decoration from the previous update is removed before the new one is added, so
            // repeated updates do not stack spacing.
            mFunctionAreaDecoration?.let { mFunctionAreaList?.removeItemDecoration(it) }
            mFunctionAreaDecoration = decoration
            mFunctionAreaList?.addItemDecoration(decoration)
            // The layout manager is applied after the adapter and the decoration swap, then the
            // items are set and the whole list refreshed.
            mFunctionAreaList?.layoutManager = mFunctionLayoutManager
            adapter.setItems(functionAreaItem)
            adapter.notifyDataSetChanged()
        } catch (e: Exception) {
            KLog.info(TAG, "updateFunctionAreaInner fail:%s", e.message)
        }

    }
}
