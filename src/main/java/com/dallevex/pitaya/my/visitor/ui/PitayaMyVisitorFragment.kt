/*
 * Hosts the visitor list screen. It reads the master flag and user level from its arguments and
 * passes them to the presenter it creates. Pull-to-refresh requests the first page, and scroll
 * preloading requests later pages, because the refresh layout's own load-more is turned off. The
 * presenter calls back into updateView. On refresh, updateView replaces the list or shows a
 * network error or empty state. On later pages it appends, and it then shows or hides the lock
 * mask. The page status starts as loading and is switched by string keys.
 */
package com.dallevex.pitaya.my.visitor.ui

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.duowan.HUYA.ACVisitorListItem
import com.duowan.HUYA.AccompanyVipLevelBase
import com.duowan.kiwi.kotlinext.argument
import com.dallevex.pitaya.mvp.common.PitayaRefreshHeader
import com.dallevex.pitaya.mvp.common.recycler.RecyclerViewPreloadHelper
import com.dallevex.pitaya.mvp.status.content
import com.dallevex.pitaya.mvp.status.empty
import com.dallevex.pitaya.mvp.status.loading
import com.dallevex.pitaya.mvp.status.netError
import com.dallevex.pitaya.mvp.view.MvpFragment
import com.dallevex.pitaya.my.visitor.PitayaMyVisitorPage
import com.dallevex.pitaya.my.visitor.presenter.PitayaMyVisitorPresenter
import com.dallevex.pitaya.my.visitor.statistic.PitayaMyVisitorStatistic
import com.dallevex.pitaya.ui.status.PageStatusTransformer
import com.draviria.krouter.annotation.RouterPath
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import me.drakeet.multitype.MultiTypeAdapter

/**
 * 我的访客
 */
@RouterPath(desc = "我的访客", path = "mypitaya/visitors", type = 1)
class PitayaMyVisitorFragment : MvpFragment<PitayaMyVisitorPage.Presenter>(), PitayaMyVisitorPage.Ui {

    lateinit var pageStatus: PageStatusTransformer
    private val isMaster: Boolean by argument("is_master", false)
    private val userLevel: AccompanyVipLevelBase by argument(
        "user_level",
        AccompanyVipLevelBase()
    )
    override fun context(): Context = requireContext()

    private val adapter = MultiTypeAdapter()
    /**
     * Built with this fragment when the fragment is constructed; it is given its views only later,
     * in updateView.
     */
    private val lockMask = PitayaMyVisitorLockMask(this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_pitaya_my_visitor, container, false)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<ImageView>(R.id.ivPeerClose).setOnClickListener {
            activity?.finish()
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh).apply {
            // The header height is 80 dp in pixels from the system density, for example density 3
            // gives 240 px.
            setRefreshHeader(
                PitayaRefreshHeader(this@PitayaMyVisitorFragment.context),
                ViewGroup.LayoutParams.MATCH_PARENT,
                (80 * Resources.getSystem().displayMetrics.density).toInt()
            )
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh).setEnableLoadMore(false)
        // The presenter invokes the callback on both success and failure, so the refresh animation
        // always stops.
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh).setOnRefreshListener { refreshLayout ->
            presenter.updateData(true) {
                refreshLayout.finishRefresh()
            }
        }

        adapter.register(ACVisitorListItem::class.java, PitayaMyVisitorViewBinder())
        requireView().findViewById<RecyclerView>(R.id.visitor_list).layoutManager = LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.visitor_list).adapter = adapter
        // Later pages use refresh false, so the stored cursor is kept, and onFinish is passed
        // through to the presenter.
        requireView().findViewById<RecyclerView>(R.id.visitor_list).addOnScrollListener(
            RecyclerViewPreloadHelper { onFinish ->
                presenter.updateData(false, onFinish)
            }
        )

        // Registers the loading, content, empty and network error states on the list view.
        pageStatus = PageStatusTransformer.newInstance(requireView().findViewById(R.id.visitor_list)) {
            loading()
            content()
            empty("还没有访客哦~")
            netError()
        }
        pageStatus.transform("internal_status_loading")

        // The first load uses refresh true, which clears the repository cursor and the red dot.
        presenter.updateData(true)
        PitayaMyVisitorStatistic.exposedMyVisitors(isMaster)
    }

    override fun updateView(
        refresh: Boolean,
        unlock: Boolean,
        data: List<ACVisitorListItem>,
        error: Throwable?
    ) {
        // Pull-to-refresh is disabled while the list is locked.
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh).setEnableRefresh(unlock)

        if (refresh) {
            when{
                (error != null) -> {
                    // A failed refresh shows the network error state and leaves the adapter items
                    // untouched.
                    pageStatus.transform("internal_status_network_error")
                }
                (data.isEmpty()) -> {
                    pageStatus.transform("internal_status_empty")
                }
                else -> {
                    pageStatus.transform("internal_status_content_view")
                    // Replaces the items only when there is data, so the empty and error branches
                    // keep the old list.
                    adapter.items = data
                    adapter.notifyDataSetChanged()
                }
            }
        } else {
            (adapter.items as MutableList<Any>).addAll(data)
            adapter.notifyDataSetChanged()
        }

        // The mask is updated only while the fragment is attached.
        if (isAdded) {
            lockMask.updateView(
                requireView().findViewById(R.id.visitor_lock_mask),
                requireView().findViewById(R.id.visitor_list),
                    unlock)
        }
    }

    /**
     * The presenter receives the same argument values the fragment read, so lock decisions match
     * the screen.
     */
    override fun createPresenter(): PitayaMyVisitorPage.Presenter = PitayaMyVisitorPresenter(isMaster, userLevel)

}
