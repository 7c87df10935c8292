/*
 * Shows a paged, filterable list of receipt entries with pull-to-refresh and load-more. The
 * refresh layout's callbacks are routed into this fragment's own Refreshable methods, which ask
 * the view model for a page and report success back to the layout. The rows themselves arrive
 * separately, through the view model's data stream. A refresh result replaces the list and picks
 * the empty, content or error page state, while a load-more result appends rows. The binding and
 * status holder are valid only between onCreateView and onDestroyView.
 */
package com.dallevex.pitaya.my.bill

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import app.core.RefreshLayoutControl
import app.core.SimpleMultiPurposeListener
import com.duowan.ark.util.KLog
import com.duowan.kiwi.ui.utils.onSingleClick
import com.dallevex.pitaya.mvp.common.PitayaRefreshHeader
import com.dallevex.pitaya.mvp.common.Refreshable
import com.dallevex.pitaya.mvp.rx.bindLifecycle
import com.dallevex.pitaya.my.R
import com.dallevex.pitaya.my.bill.viewbinder.ReceiptItem
import com.dallevex.pitaya.my.bill.viewbinder.ReceiptItemViewBinder
import com.dallevex.pitaya.my.bill.viewmodel.BillDetailModel
import com.dallevex.pitaya.my.databinding.FragmentPitayaBillDetailBinding
import com.dallevex.pitaya.my.visitor.model.PitayaBillReceiptRedDot
import com.dallevex.pitaya.mvp.status.content
import com.dallevex.pitaya.mvp.status.empty
import com.dallevex.pitaya.mvp.status.loading
import com.dallevex.pitaya.mvp.status.netError
import com.dallevex.pitaya.ui.status.PageStatusTransformer
import com.draviria.krouter.annotation.RouterPath
import io.reactivex.android.schedulers.AndroidSchedulers
import me.drakeet.multitype.MultiTypeAdapter

@RouterPath(path = "mypitaya/receiptDetail", type = 1, desc = "收支明细页面")
class PitayaBillDetailFragment : Fragment(), Refreshable {

    private val viewModel by viewModels<BillDetailModel>()
    /**
     * Non-null only while the view exists; the binding getter throws through !! if it is read
     * before onCreateView or after onDestroyView.
     */
    private var bindingNullable: FragmentPitayaBillDetailBinding? = null
    private val binding
        get() = bindingNullable!!

    /**
     * Puts the triangle in the end slot; passing 0 for start, top and bottom leaves those slots
     * empty.
     */
    private fun toggleArrow(view: TextView, isOpened: Boolean) {
        val drawableId: Int = if (isOpened) {
            R.drawable.pitaya_ic_triangle_up
        } else {
            R.drawable.pitaya_ic_triangle
        }
        view.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableId, 0)
    }

    /**
     * Set in onViewCreated and cleared in onDestroyView; every use goes through ?., so a late
     * stream event after the view is gone does nothing.
     */
    private var status: PageStatusTransformer? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bindingNullable = FragmentPitayaBillDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        status = null
        // The fragment can outlive its view, so the binding is dropped here to stop holding the
        // destroyed view tree.
        bindingNullable = null
    }

    /**
     * Always reports noMoreData as false, so the layout keeps offering further loads; only the
     * success flag comes from the view model.
     */
    override fun onLoadMore(finishLoadMore: (success: Boolean, noMoreData: Boolean) -> Unit) {
        // When the fragment is not added, no request is made and finishLoadMore is never called.
        if (this@PitayaBillDetailFragment.isAdded) {
            viewModel.requestOrderReceipt(refresh = false) { finishLoadMore(it, false) }
        } else {
            KLog.info(TAG, "onLoadMore fail Fragment has been Destroy")
        }
    }

    override fun onRefresh(finishRefresh: (Boolean) -> Unit) {
        if (this@PitayaBillDetailFragment.isAdded) {
            viewModel.requestOrderReceipt(refresh = true, finishRefresh)
        } else {
            KLog.info(TAG, "onRefresh fail Fragment has been Destroy")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        PitayaBillReceiptRedDot.clear()
        binding.navBack.onSingleClick {
            requireActivity().onBackPressed()
        }

        val displayMetrics = Resources.getSystem().displayMetrics

        // The header height is 80 dp converted with the system density; for example, a density of
        // 3 gives 240 px.
        binding.refreshLayout.setRefreshHeader(
            PitayaRefreshHeader(context),
            -1, (80 * displayMetrics.density).toInt()
        )
        binding.refreshLayout.setOnMultiPurposeListener(object : SimpleMultiPurposeListener() {
            override fun onRefresh(refreshLayout: RefreshLayoutControl) {
                super.onRefresh(refreshLayout)
                // This calls the fragment's Refreshable onRefresh, not the listener's, and passes
                // it the layout's finish callback.
                onRefresh {
                    refreshLayout.finishRefresh(it)
                }
            }

            override fun onLoadMore(refreshLayout: RefreshLayoutControl) {
                super.onLoadMore(refreshLayout)
                onLoadMore { success, _ ->
                    refreshLayout.finishLoadMore(success)
                }
            }
        })

        val adapter = MultiTypeAdapter()
        adapter.register(ReceiptItem::class.java, ReceiptItemViewBinder())
        binding.orderReceiptList.adapter = adapter

        // Registers loading, content, empty and network-error views over the list; the transform
        // calls below switch between them.
        status = PageStatusTransformer.newInstance(binding.orderReceiptList, {
            loading()
            content()
            empty("暂时还没有内容，稍后再来看看吧～", true)
            netError("当前网络不可用，请检查网络", true)
        })
        // Stays in the loading state until the first refresh result arrives.
        status?.transform("internal_status_loading")
        binding.billTabFilter.setOnClickListener {
            toggleArrow(binding.billTabFilter, true)
            // A new window is built on each click from the current filter config.
            val filterWindow = ReceiptFilterWindow(requireContext(), viewModel.config)
            // Drop down to the left of the anchor, slightly overlapping it vertically
            filterWindow.showAsDropDown(
                it, -it.measuredWidth * 2 / 3,
                (-15 * Resources.getSystem().displayMetrics.density).toInt()
            )
            // A filter change relabels the tab and issues a refresh, so the incoming result
            // replaces the list instead of appending to it.
            filterWindow.setFilterChangeListener { tilte ->
                binding.billTabFilter.text = tilte
                viewModel.requestOrderReceipt(true)
            }
            filterWindow.setOnDismissListener {
                toggleArrow(binding.billTabFilter, false)
            }
        }
        // The subscription lasts until the view lifecycle's ON_DESTROY and is moved onto the main
        // thread because it touches views and the adapter.
        viewModel.data.bindLifecycle(viewLifecycleOwner, Lifecycle.Event.ON_DESTROY)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // A failed load-more leaves the list and page state unchanged; only a failed
                // refresh shows the network-error page.
                if (it.error != null) {
                    if (it.refresh) {
                        status?.transform("internal_status_network_error")
                    }
                } else if (it.refresh) {
                    if (it.data.isEmpty()) {
                        status?.transform("internal_status_empty")
                    } else {
                        status?.transform("internal_status_content_view")
                    }
                    adapter.items = it.data
                    adapter.notifyDataSetChanged()
                } else {
                    // The old size is the insert position; for example, with 20 rows and 10 new
                    // ones, it notifies 10 inserts at index 20.
                    val lastIndex = adapter.items.size
                    adapter.items = adapter.items + it.data
                    adapter.notifyItemRangeInserted(lastIndex, it.data.size)
                }
            }
        // Initial load; its rows reach the adapter through the subscription above.
        viewModel.requestOrderReceipt(true)
    }

    companion object {
        const val TAG = "PitayaBillDetailFragment"
    }
}
