/*
 * Same tabbed pager base as the HuyaTabLayout variant, but with a Pager2SlidingTabStrip and a
 * HuyaStatePager2Adapter. onCreateView inflates the layout and calls initView, which finds the
 * strip and the pager, builds the adapter through createAdapter and binds the strip to the pager.
 * A refresh runs through the base class and, when the user started it, is forwarded to the current
 * page. That page is found through the adapter's getFragmentByPosition. The IBaseListView item
 * methods do nothing, and getDataSource always returns an empty list.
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
import com.astuetz.pager2.Pager2SlidingTabStrip
import com.duowan.kiwi.listframe.BaseFeatureConfigFragment
import com.duowan.kiwi.listframe.BaseListPresenter
import com.duowan.kiwi.listframe.IBaseListView
import com.duowan.kiwi.listframe.R
import com.duowan.kiwi.listframe.RefreshListener
import com.duowan.kiwi.listframe.component.LineItem
import com.duowan.kiwi.listframe.feature.NetFeature
import com.dallevex.huyaui.viewpager2.widget.HuyaViewPager2

/**
 * ADAPTER must be a HuyaStatePager2Adapter, because startRefresh relies on its
 * getFragmentByPosition.
 */
abstract class BaseViewPager2Fragment<PRESENTER : BaseListPresenter<*>, ADAPTER : HuyaStatePager2Adapter<*>> : BaseFeatureConfigFragment<PRESENTER>(), IBaseListView {
    companion object {
        const val TAG = "BaseViewPager2Fragment"
    }

    lateinit var tabStrip: Pager2SlidingTabStrip
    lateinit var viewPager2: HuyaViewPager2
    lateinit var adapter: ADAPTER

    /**
     * Load-more is disabled, so the refresh feature only starts full refreshes. This fragment
     * receives them as the listener.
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
     * The strip is bound only after the pager has its adapter. Overrides should call super so the
     * lateinit fields get assigned.
     */
    open fun initView(view: View) {
        tabStrip = view.findViewById(R.id.tab_strip)
        viewPager2 = view.findViewById(R.id.view_pager2)
        adapter = createAdapter()
        viewPager2.adapter = adapter
        tabStrip.setViewPager(viewPager2)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(getContentViewId(), container, false).also {
            initView(it)
        }
    }

    abstract fun createAdapter(): ADAPTER

    override fun getContentViewId(): Int {
        return R.layout.layout_viewpager2_list_frame
    }

    /**
     * The anim argument is not used.
     */
    override fun autoRefresh(anim: Boolean) {
        startRefresh(RefreshListener.RefreshMode.REPLACE_ALL)
    }

    /**
     * super.startRefresh always runs first, whatever the origin.
     */
    override fun startRefresh(refreshMode: RefreshListener.RefreshMode?, refreshOrigin: RefreshListener.RefreshOrigin) {
        super.startRefresh(refreshMode, refreshOrigin)
        // The lookup uses the pager's current position as the key. It yields null when no page is
        // stored under that key or when the adapter's map could not be read, and then nothing is
        // forwarded.
        val fragment = adapter.getFragmentByPosition(viewPager2.currentItem)
        fragment?.takeIf {
            // Both conditions must hold. A page without IViewPagerRefreshListener, or a refresh
            // from any origin other than the user, is refreshed only by super.
            it is IViewPagerRefreshListener && refreshOrigin == RefreshListener.RefreshOrigin.REFRESH_BY_USER
        }?.let {
            (it as IViewPagerRefreshListener).startRefresh(refreshMode, refreshOrigin)
        }
    }

    /**
     * The result depends only on the page count, not on any page's own content.
     */
    override fun isEmpty(): Boolean {
        return adapter.itemCount <= 0
    }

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
     * Registering has no effect, and no observer is ever notified.
     */
    override fun registerAdapterDataObserver(observer: RecyclerView.AdapterDataObserver) {
        // do nothing
    }

    override fun unregisterAdapterDataObserver(observer: RecyclerView.AdapterDataObserver) {
        // do nothing
    }
}
