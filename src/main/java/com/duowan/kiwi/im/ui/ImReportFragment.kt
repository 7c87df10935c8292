/*
 * Shows a report list in a RecyclerView and keeps it in step with an ImReportPresenter. The
 * presenter is created with this fragment, gets the fragment arguments, and is asked to load page
 * 0 once the views exist. Scrolling to the end asks it for page 1. ListLineAdapter is wrapped in a
 * header/footer adapter, so an optional header view can be shown or hidden. Public methods add
 * items at the top, toggle the header, scroll, and forward the confirm state to the host activity.
 */
package com.duowan.kiwi.im.ui

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.AppUtils3
import app.core.ItemClickCallback
import com.duowan.kiwi.common.base.fragment.BaseMvpFragment
import com.duowan.kiwi.listframe.component.LineItem
import com.duowan.kiwi.listline.ListLineAdapter
import com.duowan.kiwi.ui.widget.EndlessRecyclerOnScrollListener
import com.duowan.kiwi.inputbar.impl.punchline.HeaderAndFooterRecyclerViewAdapter

class ImReportFragment : BaseMvpFragment<ImReportPresenter>() {
    lateinit var mAdapter: HeaderAndFooterRecyclerViewAdapter
    lateinit var mListLineAdapter: ListLineAdapter
    lateinit var mLayoutManager: LinearLayoutManager
    lateinit var mHeaderView: View

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.hlx_layout_report, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The views must be set up before the presenter is used, because the lateinit adapter and
        // layout-manager fields would throw if read first.
        configViews()
        // With no arguments the presenter gets an empty Bundle instead of null.
        mPresenter.initData(arguments ?: Bundle())
        mPresenter.startRefresh(0)
    }

    private fun configViews() {
        // With no activity attached this returns early and leaves every lateinit field unset.
        val act = activity ?: return
        mLayoutManager = LinearLayoutManager(act)
        requireView().findViewById<RecyclerView>(R.id.rv_report).layoutManager = mLayoutManager
        mListLineAdapter = ListLineAdapter(act)
        // The RecyclerView gets the wrapper, so its positions count any header before the list
        // items.
        mAdapter = HeaderAndFooterRecyclerViewAdapter(mListLineAdapter)
        requireView().findViewById<RecyclerView>(R.id.rv_report).adapter = mAdapter
        // The container is passed only for layout params and the view is not attached. It is added
        // later, only through setIncreasable.
        mHeaderView = LayoutInflater.from(act).inflate(R.layout.hlx_item_im_report_header, requireView().
        findViewById<ViewGroup>(R.id.mContainer), false)
        requireView().findViewById<RecyclerView>(R.id.rv_report).addOnScrollListener(object :
            EndlessRecyclerOnScrollListener() {
            override fun onLoadLastPage(v: View?) {
                super.onLoadLastPage(v)
                mPresenter.startRefresh(1)
            }
        })
    }

    fun appendItemToHead(itemList: List<LineItem<out Parcelable, out ItemClickCallback>>) {
        // The items are inserted without per-item notifications, so the full refresh on the next
        // line is what redraws the list.
        mListLineAdapter.insertItemListDataOnly(itemList, 0)
        mListLineAdapter.notifyDataSetChanged()
        // Scrolling to itemList.size keeps the view near the former first item: after inserting 20
        // items, it moves to position 20 instead of staying at the new top.
        mLayoutManager.scrollToPositionWithOffset(itemList.size, 0)
    }

    val adapter: ListLineAdapter
        get() = mListLineAdapter

    fun onConfirmClicked() {
        // Without a network the checker shows the toast, and the presenter is not called.
        if (!AppUtils3.checkNetworkAndToast(R.string.no_network_string)) {
            return
        }
        mPresenter.onConfirmClicked()
    }

    fun setConfirmEnable(isEnabled: Boolean) {
        // Does nothing unless the host is an ImReportActivity.
        if (activity is ImReportActivity) {
            (activity as ImReportActivity).setConfirmEnable(isEnabled)
        }
    }

    fun setIncreasable(increasable: Boolean) {
        if (increasable) {
            // Checking the header count keeps the same header from being added twice or removed
            // when it is absent.
            if (mAdapter.headerViewsCount <= 0) {
                mAdapter.addHeaderView(mHeaderView)
            }
        } else {
            if (mAdapter.headerViewsCount > 0) {
                mAdapter.removeHeaderView(mHeaderView)
            }
        }
    }

    fun scrollToBottom() {
        // The wrapper's itemCount includes any header, so this is the last row overall.
        mLayoutManager.scrollToPosition(mAdapter.itemCount - 1)
    }

    public override fun createPresenter(): ImReportPresenter {
        return ImReportPresenter(this)
    }

    companion object {
        fun newInstance(data: Intent): ImReportFragment {
            val bundle = Bundle()
            // All intent extras become the fragment arguments, and with no extras the Bundle stays
            // empty.
            if (data.extras != null) {
                bundle.putAll(data.extras)
            }
            val fragment = ImReportFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
