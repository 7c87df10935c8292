/*
 * Shows the search home page: a banner carousel, a horizontally paged list of hot-search groups
 * and a foldable flow of recent searches. The fragment builds its views in onViewCreated and
 * creates a PitayaSearchHomePresenter, which later calls updateBanner, updateGroup and
 * updateSearchHistory with fetched data. Taps on history labels and group entries go to the host
 * PitayaSearchActivity's onSearch, and banner taps are routed by their action string. Clearing
 * history empties the local views and asks the presenter to clear the stored history.
 */
package com.dallevex.pitaya.search.home.ui

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.duowan.ark.app.BaseApp
import com.duowan.base.report.generalinterface.IReportModule
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule
import com.duowan.kiwi.floatingvideo.data.Model
import com.duowan.kiwi.kotlinext.so
import com.dallevex.pitaya.R
import com.dallevex.pitaya.mvp.view.MvpFragment
import com.dallevex.pitaya.search.PitayaSearchActivity
import com.dallevex.pitaya.search.SearchStatistic
import com.dallevex.pitaya.search.home.SearchHome
import com.dallevex.pitaya.search.home.presenter.PitayaSearchHomePresenter
import com.dallevex.pitaya.search.type.group.GroupItem
import com.dallevex.pitaya.search.type.group.GroupItemViewBinder
import com.dallevex.pitaya.search.type.group.SearchBannerItem
import com.dallevex.pitaya.search.widget.SearchBannerAdapter
import com.dallevex.pitaya.search.widget.SpecialFlowLayout
import com.zhpan.bannerview.BannerViewPager
import kotlinx.android.synthetic.main.pitaya_fragment_search_home.*
import me.drakeet.multitype.MultiTypeAdapter
import app.core.KRouterCore
import app.core.ServiceCenter2

// dp 转 px
private val Number.dp: Int
    get() = (toFloat() * Resources.getSystem().displayMetrics.density).toInt()

class PitayaSearchHomeFragment : MvpFragment<SearchHome.Presenter>(), SearchHome.UI {
    // Assigned in initView; calling updateBanner before onViewCreated would throw because it is
    // lateinit.
    private lateinit var mViewPager: BannerViewPager<SearchBannerItem>
    private val adapter = MultiTypeAdapter()
    private var mHotWordMaxLength = 30

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mHotWordMaxLength = ServiceCenter2.getService(IDynamicConfigModule::class.java)
            .getInt("key_search_hot_word_max_length", 30)
        return inflater.inflate(R.layout.pitaya_fragment_search_home, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
    }

    // When the list is non-empty the pager is made visible; otherwise the elvis branch hides it.
    // The data is passed to refreshData in both cases.
    override fun updateBanner(data: List<SearchBannerItem>){
        data.isNotEmpty() so {
            mViewPager.visibility = View.VISIBLE
            mViewPager
        } ?: mViewPager.setVisibility(View.GONE)
        mViewPager.refreshData(data)

    }

    // 更新列表
    override fun updateGroup(item: List<com.duowan.HUYA.ViewGroup>) {
        // A null image becomes an empty string and a null vCard an empty list, so GroupItem gets
        // no nulls from these fields; the whole item list is replaced and redrawn on each call.
        val groupItem = mutableListOf<GroupItem>()
        item.forEach {
            groupItem.add(GroupItem(it.iStyle, it.sImage ?: "", it.vCard ?: listOf()))
        }
        adapter.setItems(groupItem)
        adapter.notifyDataSetChanged()
    }

    // 更新历史
    override fun updateSearchHistory(historySearches: List<Model.Search>) {
        // The fold config and listener are set again on every call. The button from
        // generateMoreBtn is the special view, and tapping it turns folding off and lays out again
        // so every label shows.
        listSearchHistory.config(1, true, generateMoreBtn(), 3)
        listSearchHistory.setSpecialViewListener(object :
            SpecialFlowLayout.SpecialViewEventListener {
            override fun onSpecialViewShown(specialView: View) {
                ServiceCenter2.getService(IReportModule::class.java).event("PageView/Search/MyHistory/More")
            }

            override fun onClickSpecialView(specialView: View) {
                listSearchHistory.setNeedFold(false)
                listSearchHistory.requestLayout()
                ServiceCenter2.getService(IReportModule::class.java).event("Click/Search/MyHistory/More")
            }
        })
        tv_delete_history.setOnClickListener { clearSearchHistory() }
        // The old labels are removed first, so an empty history leaves none; visibility below
        // follows the current child count.
        listSearchHistory.removeAllViews()
        if (historySearches.isNotEmpty()) {
            // Null entries are dropped before the cap, e.g. 25 entries with 2 nulls give 23, of
            // which the first 20 become labels.
            val historyList = historySearches.filterNotNull().take(SEARCH_HISTORY_SIZE)
            historyList.forEach { search ->
                val text = newLabelText(activity())
                text.text = search.text
                // A tap runs the search in the host activity first and then records the statistic.
                text.setOnClickListener{
                    activity().onSearch(search.text)
                    SearchStatistic.clickSearchHistory()
                }
                listSearchHistory.addView(text, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        }
        llSearchHistory.setVisibility(if (listSearchHistory.childCount == 0) View.GONE else View.VISIBLE)
    }

    // The banner is fully configured before create() is called; then the group list gets its
    // adapter, spacing and snapping.
    private fun initView(view: View) {
        mViewPager = view.findViewById(R.id.pitaya_search_home_view_pager)
        val bannerViewPager = view.findViewById<BannerViewPager<SearchBannerItem>>(R.id.pitaya_search_home_view_pager)
        val mAdapter = SearchBannerAdapter()
        bannerViewPager.apply {
            setAdapter(mAdapter)
            setAutoPlay(true)
            setScrollDuration(800)
            setIndicatorGravity(4)
            setIndicatorStyle(4)
            setIndicatorSliderGap(5.dp)
            setIndicatorSlideMode(0)
            // dp multiplies by the system density and truncates, e.g. 2.5 at density 3 gives 7.5,
            // which becomes 7 px.
            setIndicatorSliderRadius(2.5F.dp, 5.dp)
            setIndicatorSliderColor(
                ContextCompat.getColor(context, R.color.color8),
                Color.parseColor("#FFEE00")
            )
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback(){
                override fun onPageSelected(position: Int) {
                }
            })
            // When getItem returns null for the position the tap does nothing; otherwise the
            // item's action string is resolved by KRouterCore and opened.
            setOnPageClickListener { _, position ->
                val item = mAdapter.getItem(position)
                if (item != null) {
                    KRouterCore.builderFromString(item.action).navigate(context)
                }
            }
        }
        bannerViewPager.create()
        // 配置recyclerView
        adapter.register(GroupItem::class.java, GroupItemViewBinder(){
            activity().onSearch(it)
        })
        rv_search_home.adapter = adapter
        rv_search_home.addItemDecoration(GroupItemDecoration())
        val snapHelper = PagerSnapHelper()
        // PagerSnapHelper makes the list settle on one group per fling instead of stopping between
        // items.
        snapHelper.attachToRecyclerView(rv_search_home)
    }

    // The first item gets 16 dp on both sides and each later item 16 dp on its right, so both ends
    // and every gap between groups match; at density 3 each is 48 px.
    class GroupItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val position = parent.getChildAdapterPosition(view)
            if (position == 0) {// 判断子view在父view中的位置
                val left = 16.dp
                val right = 16.dp
                outRect.set(left, 0, right, 0)
            } else {
                val right = 16.dp// 其他子view间距
                outRect.set(0, 0, right, 0)
            }
        }
    }

    // Built with the application context; horizontal padding is double the vertical one, e.g. 2p
    // left and right against p top and bottom.
    private fun generateMoreBtn(): View {
        return ImageView(BaseApp.gContext).apply {
            setBackgroundResource(R.drawable.pitaya_shape_universal_flow_label)
            val padding = getResources().getDimensionPixelOffset(R.dimen.pitaya_margin_padding_10dp)
            setImageResource(R.drawable.pitaya_searchtip_more)
            setPadding(padding * 2, padding, padding * 2, padding)
        }
    }

    // Reloads history through the presenter; the result arrives later in updateSearchHistory.
    fun getSearchHistory() {
        presenter.getSearchHistory()
    }

    // The local labels are removed and the section hidden right away, without waiting for the
    // presenter.
    private fun clearSearchHistory() {
        presenter.clearSearchHistory()
        listSearchHistory.removeAllViews()
        llSearchHistory.visibility = View.GONE
    }

    private fun newLabelText(context: Context): TextView {
        return TextView(context).apply {
            setTextColor(ContextCompat.getColor(context, R.color.j1))
            setTextSize(13.0f)
            setBackgroundResource(R.drawable.pitaya_shape_universal_flow_label)
            setMaxLines(1)
            ellipsize = TextUtils.TruncateAt.END
            val padding = getResources().getDimensionPixelOffset(R.dimen.pitaya_margin_padding_8dp)
            val paddingVertical =
                getResources().getDimensionPixelOffset(R.dimen.pitaya_margin_padding_6dp)
            setPadding(padding, paddingVertical, padding, paddingVertical)
        }
    }

    // The cast throws if the fragment is not attached to a PitayaSearchActivity, so label and
    // group taps rely on that host.
    fun activity(): PitayaSearchActivity = activity as PitayaSearchActivity

    override fun createPresenter(): SearchHome.Presenter = PitayaSearchHomePresenter()

    override fun context(): Context = requireContext()

    companion object {
        const val TAG = "PitayaSearchHome"
        const val SEARCH_HISTORY_SIZE = 20
    }

}
