/*
 * Shows a two-page pager, the VIP list first and the rank list second, under a tab strip, with its
 * top padding set so the content lines up under the player area. onViewCreated calls initViews,
 * which builds a PageAdapter, links it to the tab strip and binds the VIP count from the rank
 * module into adapter.vipNum. Setting vipNum formats vipNumStr, and that pushes the text to the
 * VIP tab's description. updateView runs once on creation and again whenever the display ratio
 * changes. The hide callback from setOnHideClicked runs on the close button, on a tap on the
 * padded container and on a close event, and is cleared in onDestroyView.
 */
package com.duowan.kiwi.viplist.impl.fragment

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import app.core.ArrayUtils2
import app.core.DisplayRatioConfig
import app.core.MathUtils2
import app.core.ServiceCenter2
import app.core.ViewInflater
import com.astuetz.PagerSlidingTabStrip
import com.duowan.ark.ArkValue
import com.duowan.ark.app.BaseApp
import com.duowan.ark.bind.DependencyProperty
import com.duowan.ark.bind.ViewBinder
import com.duowan.ark.util.ref.RefManager
import com.duowan.base.report.generalinterface.INewReportModule
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule
import com.duowan.biz.util.DecimalFormatHelper
import com.duowan.kiwi.common.util.FoldedScreenHelper
import com.duowan.kiwi.ranklist.api.HYLiveRankLisStyle
import com.duowan.kiwi.ranklist.api.IHYLiveRankListComponent
import com.duowan.kiwi.ranklist.api.IRankModule
import com.duowan.kiwi.ranklist.api.event.RankEvents
import com.duowan.kiwi.ranklist.api.listener.OnVisibleChangedListener
import com.duowan.kiwi.ui.ChannelPageBaseFragment
import com.duowan.kiwi.ui.widget.FragmentStatePagerAdapter
import com.duowan.kiwi.viplist.api.IVipListComponent
import com.duowan.kiwi.viplist.api.frament.IImmerseVipRankListFragment
import com.dallevex.huyaui.widget.HuyaViewPager
import com.dallevex.mtp.utils.FP
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode
import java.lang.ref.WeakReference
import kotlin.LazyThreadSafetyMode
import kotlin.properties.Delegates

open class ImmerseVipRankListFragment : ChannelPageBaseFragment(), IImmerseVipRankListFragment {
    private var mOnHideClick: (() -> Unit)? = null
    open val isLandscape: Boolean = false
    /**
     * Looked up again on every read, so it is null before the view exists and after it is
     * destroyed; reportTabClick passes it as the view for the report location.
     */
    private val vPagerTab: PagerSlidingTabStrip?
        get() = view?.findViewById(R.id.pagerTab)

    /**
     * Subscribed in onViewCreated after the first updateView and unsubscribed in onDestroyView, so
     * the padding is recomputed only while a view exists.
     */
    private val mRatioObserver =
        object : DependencyProperty.Observer<Float>() {
            override fun onPropChange(value: Float?) {
                updateView()
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.mw_vl_immerse_rank_main_fragment, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the callback means it must be set again if the view is recreated; close events
        // after this point do nothing.
        mOnHideClick = null
        DisplayRatioConfig.unsubscribe(mRatioObserver)
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onImmerseVipRankListClose(event: RankEvents.ImmerseVipRankListCloseEvent) {
        // Does nothing when no callback is set or the view has been destroyed.
        mOnHideClick?.invoke()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews(view)
        updateView()
        DisplayRatioConfig.subscribe(mRatioObserver)
    }

    private fun initViews(rootView: View?) {
        if(rootView == null) {
            return
        }
        val viewPager = rootView.findViewById<HuyaViewPager>(R.id.viewPager)
        val vPagerTab = rootView.findViewById<PagerSlidingTabStrip>(R.id.pagerTab)
        val ivHide = rootView.findViewById<View>(R.id.iv_close)

        // With no attached activity the adapter is null, the pager gets no pages and the VIP count
        // binding below has no effect.
        val adapter = activity?.let {
            PageAdapter(it, childFragmentManager, isLandscape)
        }
        viewPager.adapter = adapter
        vPagerTab.setViewPager(viewPager)
        vPagerTab.setUnderlineColorResource(R.color.kiwi_ui_theme_3)
        // 通过服务获取到个数, 顶部显示
        ServiceCenter2.getService(IRankModule::class.java).getVipListModule().bindVipBarCount(this, object : ViewBinder<ImmerseVipRankListFragment, Int>() {
            override fun bindView(view: ImmerseVipRankListFragment?, integer: Int?): Boolean {
                // A null count becomes 0, which makes vipNumStr empty and hides the VIP tab
                // description.
                adapter?.vipNum = integer ?: 0
                return false
            }
        })

        vPagerTab.setOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                reportTabClick(position)
            }
        })

        // The page-change listener fires only on later changes, so the page shown at start is
        // reported here once.
        reportTabClick(vPagerTab.currentPosition)

        ivHide?.setOnClickListener {
            mOnHideClick?.invoke()
        }
    }

    /**
     * Position 1 (the rank page) reports the rank event with a "排行" location label; every other
     * position reports the VIP seat event with a "贵宾" label.
     */
    open fun reportTabClick(position :Int) {
        RefManager.getInstance().getViewRefWithLocation(vPagerTab,
            "贵宾", if (position == 1) "排行" else "贵宾"
        ).let {
            if (position == 1) {
                ServiceCenter2.getService(INewReportModule::class.java).eventWithLive(
                    "click/VerticalLive/rank", it, LinkedHashMap()
                )
            } else {
                ServiceCenter2.getService(INewReportModule::class.java).eventWithLive(
                    "click/verticallive/vipseat", it, LinkedHashMap()
                )
            }
        }
    }

    open fun updateView() {
        // 对齐播放器上方
        val width = ArkValue.gShortSide
        // Height is the short screen side divided by the display ratio, falling back to 1.77 when
        // the ratio is missing; for example 1080 / 1.77 = 610.17, truncated to 610, which
        // FoldedScreenHelper then turns into the top padding.
        val height: Int = (width / MathUtils2.valueOrDefault(DisplayRatioConfig.getDisplayRatioDp().get(), 1.77f)).toInt()
        val top = FoldedScreenHelper.getSpaceHeight(height)


        findViewById<View>(R.id.rl_vip_rank_container_view)
            ?.let {
                it.setPadding(0, top, 0, 0)
                // Each call replaces the previous listener, so tapping the padded area above the
                // content hides the panel.
                it.setOnClickListener {
                    mOnHideClick?.invoke()
                }
            }
    }

    override fun setOnHideClicked(onHideClicked: (() -> Unit)?) {
        mOnHideClick = onHideClicked
    }

    override fun getMessageLifeCycle(): Int = 4


    override fun setOnVisibleListener(listener: OnVisibleChangedListener?) {
        // do nothing
    }

    override fun getFragment(): Fragment {
        return this
    }

    companion object {
        const val TAG = "ImmerseVipRankListFragment"

        //贵族排行榜tab的key
        const val KEY_RANK_TAB_TITLE = "key_immerse_rank_tab_title"
    }

    /**
     * Holds the two pages and their custom tab views; the title array is built once at
     * construction, which fixes the page count at two.
     */
    class PageAdapter(val context: Context, fm: FragmentManager?, private val isLandscape: Boolean = false) : FragmentStatePagerAdapter(fm), PagerSlidingTabStrip.l {
        override fun getCustomTabWeight(position: Int): Float = 1f

        companion object {
            const val INDEX_VIP = 0
            const val INDEX_RANK_LIST = 1
        }

        private val vipTabTitle: String
            get() = BaseApp.gContext.getString(R.string.tab_vip_list_new)

        private val rankTabTitle: String
            get() = BaseApp.gContext.getString(R.string.tab_range_list).run {
                // The rank tab title comes from dynamic config under KEY_RANK_TAB_TITLE, with the
                // string resource as the default.
                ServiceCenter2.getService(IDynamicConfigModule::class.java).getString(KEY_RANK_TAB_TITLE, this)
            }

        private val titles: Array<String> =
            arrayOf(vipTabTitle, rankTabTitle)

        /**
         * A positive count becomes "(n)" formatted with W_PATTERN, so 5 gives "(5)"; zero or a
         * negative count gives an empty string, which hides the description.
         */
        var vipNum: Int by Delegates.observable(0) { _, _, newValue ->
            vipNumStr = if (newValue > 0) {
                String.format(
                    "(%s)",
                    DecimalFormatHelper.formatWithPattern(
                        newValue,
                        DecimalFormatHelper.DecimalPattern.W_PATTERN
                    )
                )
            } else {
                ""
            }
        }

        private var vipNumStr: String by Delegates.observable("") { _, _, newValue ->
            val value = newValue
            // Updates the VIP tab only if it has been created and not yet collected; a tab created
            // later reads the current vipNumStr in createTab.
            ArrayUtils2.get(tabs, INDEX_VIP, null)?.get()?.setDesc(value)
        }

        /**  lazy to create so as item */
        private val fragments: Array<WeakReference<Fragment?>?> by lazy(LazyThreadSafetyMode.NONE) {
            Array<WeakReference<Fragment?>?>(titles.size) {
                WeakReference(createFragment(it))
            }
        }

        /**  lazy to create so as item */
        private val tabs: Array<WeakReference<ImmerseTabItem?>?> by lazy(LazyThreadSafetyMode.NONE) {
            Array<WeakReference<ImmerseTabItem?>?>(titles.size) {
                WeakReference(createTab(it))
            }
        }

        /**
         * A live tab is reused with its title refreshed but its description left as it was;
         * otherwise a new tab is created and stored weakly in its slot.
         */
        override fun getCustomTabView(position: Int): View {
            var tab = ArrayUtils2.get(tabs, position, null)?.get()?.apply {
                setTitle(ArrayUtils2.get(titles, position, ""))
            }
            if (tab != null) {
                return tab
            }
            return createTab(position).let {
                ArrayUtils2.set(tabs, position, WeakReference(it))
                it
            }
        }

        override fun getItem(position: Int): Fragment {
            // Returns the cached fragment while its weak reference is still alive.
            ArrayUtils2.get(fragments, position, null)?.get()?.let {
                return it
            }
            return createFragment(position).let {
                ArrayUtils2.set(fragments, position, WeakReference(it))
                it
            }
        }

        override fun getCount() = titles.size

        private fun createFragment(position: Int): Fragment = when (position) {
            // The rank page reuses the live rank list fragment, using the immersive landscape
            // style in landscape and the game style otherwise.
            INDEX_RANK_LIST -> {
                // 排行榜，直接复用直播的
                ServiceCenter2.getService(IHYLiveRankListComponent::class.java).ui.getLiveRankListFragment(
                    if (isLandscape) HYLiveRankLisStyle.HYLiveRankListStyleImmerseLands else HYLiveRankLisStyle.HYLiveRankLisStyleGame, 0)
            }
            else -> {
                // Any position other than INDEX_RANK_LIST gets the immersive VIP list fragment.
                ServiceCenter2.getService(IVipListComponent::class.java).ui.createVIPListFragmentForImmerse(isLandscape).fragment
            }
        }

        private fun createTab(index: Int): ImmerseTabItem {
            val tabItem = ImmerseTabItem.createTabItem(context).apply {
                isLandscape = this@PageAdapter.isLandscape
                setTitle(ArrayUtils2.get(titles, index, ""))
                // Only the VIP tab shows the count; the rank tab starts with an empty description,
                // which hides it.
                setDesc(if (index == INDEX_VIP) vipNumStr else "")
            }

            return tabItem
        }

        override fun getTag(): String {
            return "ImmerseVipRankListFragment#PageAdapter"
        }
    }

    /**
     * A tab view with a title and a description line; selection makes both bold and switches the
     * title between white and the third black color, while the description color stays fixed.
     */
    class ImmerseTabItem : FrameLayout {
        private var mTitle: TextView? = null
        private var mDesc: TextView? = null

        var isLandscape: Boolean by Delegates.observable(false) { _, old, new ->
            if(!old || !new) {
                updateTextColor(isSelected)
            }
        }

        private var mBoldTypeface = Typeface.defaultFromStyle(Typeface.BOLD)
        private var mNormalTypeface = Typeface.defaultFromStyle(Typeface.NORMAL)

        constructor(context: Context) : super(context) {
            initViews(context)
        }

        constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
            initViews(context)
        }


        constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
            initViews(context)
        }

        /**
         * Besides the base selection state, this sets the typeface of both texts and then the
         * colors, so a tab's look always follows its selection.
         */
        override fun setSelected(selected: Boolean) {
            super.setSelected(selected)
            if(selected) {
                mDesc?.typeface = mBoldTypeface
                mTitle?.typeface = mBoldTypeface
            } else {
                mDesc?.typeface = mNormalTypeface
                mTitle?.typeface = mNormalTypeface
            }

            updateTextColor(selected)
        }

        private fun updateTextColor(selected: Boolean) {
            mTitle?.setTextColor(
                context.resources.getColor(if(selected) R.color.kiwi_ui_white else R.color.kiwi_ui_third_black)
            )

            mDesc?.setTextColor(
                context.resources.getColor(R.color.mw_ui_color_common_tab)
            )
        }

        /**
         * Inflates the header tab layout into this view; if an id is missing, the matching
         * TextView stays null and every setter below quietly skips it.
         */
        fun initViews(context: Context?) {
            ViewInflater.inflate(context, R.layout.mw_vl_immerse_rank_header_tab, this)
            mTitle = findViewById<View>(R.id.tv_tab_title) as? TextView
            mDesc = findViewById<View>(R.id.tv_tab_desc) as? TextView
        }

        fun setTitle(title: String) {
            mTitle?.setText(title)
        }

        fun setDesc(desc: String?) {
            if (mDesc == null) {
                return
            }
            // A null or empty description hides the view entirely instead of showing a blank line.
            if (FP.empty(desc)) {
                mDesc?.setVisibility(View.GONE)
            } else {
                mDesc?.setVisibility(View.VISIBLE)
                mDesc?.text = desc
            }
        }

        companion object {
            /**
             * The tab fills its slot in the tab strip in both directions.
             */
            fun createTabItem(context: Context): ImmerseTabItem {
                return ImmerseTabItem(context).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                }
            }
        }
    }
}
