/*
 * Base fragment for a tabbed pager screen. It inflates a layout holding a HuyaTabLayout and a
 * HuyaViewPager2, takes the pager adapter from the subclass and links the tabs to the pager. Its
 * list features are a net feature, pull-to-refresh without load-more, and a status view, and this
 * fragment is the refresh listener. A refresh first runs through the base class and is then handed
 * on to the page on screen. The item-level IBaseListView methods have no effect, because the
 * content lives in the pages.
 */
package com.duowan.kiwi.listframe.scheme.viewpager

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.ItemClickCallback
import app.core.ListFeatures
import com.duowan.kiwi.listframe.BaseFeatureConfigFragment
import com.duowan.kiwi.listframe.BaseListPresenter
import com.duowan.kiwi.listframe.IBaseListView
import com.duowan.kiwi.listframe.R
import com.duowan.kiwi.listframe.RefreshListener
import com.duowan.kiwi.listframe.component.LineItem
import com.duowan.kiwi.listframe.feature.NetFeature
import com.dallevex.huyaui.tablayout.HuyaTabLayout
import com.dallevex.huyaui.tablayout.adapter.HuyaTabPager2Adapter
import com.dallevex.huyaui.viewpager2.widget.HuyaViewPager2

/**
 * The three lateinit fields below are assigned only in initView. Reading any of them before
 * onCreateView throws UninitializedPropertyAccessException.
 */
abstract class BaseHuyaViewPager2Fragment<PRESENTER : BaseListPresenter<*>, ADAPTER : HuyaTabPager2Adapter<*>> : BaseFeatureConfigFragment<PRESENTER>(), IBaseListView {
    companion object {
        const val TAG = "BaseViewPager2Fragment"
    }

    lateinit var tabLayout: HuyaTabLayout
    lateinit var viewPager2: HuyaViewPager2
    lateinit var adapter: ADAPTER

    /**
     * The fragment is passed as both NetFeature arguments and set as the refresh listener, so
     * refresh events reach the startRefresh override below. Load-more is disabled on the builder
     * before the feature is created from it.
     */
    override fun buildFragmentConfig(bundle: Bundle?): ListFeatures.Builder? {
        val netBuild = NetFeature(this, this)
        val refreshBuilder = buildDefaultRefreshBuilder()
        refreshBuilder.setLoadMoreEnabled(false)
        val refreshFeature = refreshBuilder.createFeature()
        refreshFeature.setRefreshListener(this)
        val statusBuilder = buildDefaultStatusView().build()
        val builder = ListFeatures.Builder(this)
        builder.setNetFeature(netBuild)
        builder.setRefreshFeature(refreshFeature)
        builder.setViewStatusFeature(statusBuilder)
        return builder
    }

    /**
     * A subclass that overrides this should call super, because the fields and the tab link are
     * set here. The adapter is attached before setupWithViewPager2, so the tabs are linked to a
     * pager that already has its pages.
     */
    open fun initView(view: View) {
        tabLayout = view.findViewById(R.id.tab_layout)
        viewPager2 = view.findViewById(R.id.view_pager2)
        adapter = createAdapter()
        viewPager2.adapter = adapter
        tabLayout.setupWithViewPager2(viewPager2)
    }

    /**
     * The view is inflated without being attached to the container. initView runs on it before it
     * is returned.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(getContentViewId(), container, false).also {
            initView(it)
        }
    }

    /**
     * This is called on every onCreateView, so a re-created view gets a new adapter.
     */
    abstract fun createAdapter(): ADAPTER

    override fun getContentViewId(): Int {
        return R.layout.layout_huya_viewpager2_list_frame
    }

    /**
     * The anim flag is ignored, and every auto refresh asks for REPLACE_ALL.
     */
    override fun autoRefresh(anim: Boolean) {
        startRefresh(RefreshListener.RefreshMode.REPLACE_ALL)
    }

    override fun startRefresh(refreshMode: RefreshListener.RefreshMode?, refreshOrigin: RefreshListener.RefreshOrigin) {
        super.startRefresh(refreshMode, refreshOrigin)
        // Only a user-started refresh is forwarded, and only to the visible page if it implements
        // IViewPagerRefreshListener; other origins stay at this level.
        // The visible page: androidx's FragmentStateAdapter adds each page under the tag "f" + item id
        // (a guess that the adapter was built over this fragment, so the pages are its children).
        childFragmentManager.findFragmentByTag("f" + adapter.getItemId(viewPager2.currentItem))?.takeIf {
            it is IViewPagerRefreshListener && refreshOrigin == RefreshListener.RefreshOrigin.REFRESH_BY_USER
        }?.let {
            (it as IViewPagerRefreshListener).startRefresh(refreshMode, refreshOrigin)
        }
    }

    /**
     * An itemCount of 0 gives true and 3 gives false.
     */
    override fun isEmpty(): Boolean {
        return adapter.itemCount <= 0
    }

    /**
     * A new empty list is returned on each call, so callers see no items even when pages exist.
     */
    override fun getDataSource(): List<LineItem<out Parcelable, out ItemClickCallback>>? {
        // do nothing
        return ArrayList()
    }

    override fun changeItemAt(pos: Int) {
        // do nothing
    }

    override fun notifyItemChanged(position: Int, payload: Any?) {
        // do nothing
    }

    override fun notifyDataSetChanged() {
        // do nothing
    }

    override fun removeAndNotify(obj: LineItem<out Parcelable, out ItemClickCallback>?) {
        // do nothing
    }

    override fun insertAndNotify(item: LineItem<out Parcelable, out ItemClickCallback>, position: Int) {
        // do nothing
    }

    override fun insert(obj: LineItem<out Parcelable, out ItemClickCallback>?, position: Int) {
        // do nothing
    }

    override fun removeChangeAndNotify(obj: LineItem<out Parcelable, out ItemClickCallback>?) {
        // do nothing
    }

    /**
     * The observer is not kept, so it never gets callbacks from this fragment.
     */
    override fun registerAdapterDataObserver(observer: RecyclerView.AdapterDataObserver) {
        // do nothing
    }

    override fun unregisterAdapterDataObserver(observer: RecyclerView.AdapterDataObserver) {
        // do nothing
    }
}
