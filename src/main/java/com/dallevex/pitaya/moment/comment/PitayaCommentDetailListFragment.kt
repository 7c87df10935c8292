/*
 * Shows one moment's comment detail as a pull-to-refresh list with a back button and an optional
 * jump to the moment itself. The moment and top-comment ids arrive as fragment arguments and are
 * handed to a lazily built presenter, which loads pages and reports back through the Ui callbacks
 * updateView and refreshList. onViewCreated wires the refresh header, the view binders and the
 * scroll-based paging, shows the loading state, and then starts the first full load. A full load
 * replaces the adapter's items and picks the page status, while later pages are appended to the
 * same list.
 */
package com.dallevex.pitaya.moment.comment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.KRouterCore
import app.core.ServiceCenter2
import com.duowan.HUYA.CommentInfo
import com.duowan.ark.util.KLog
import com.duowan.biz.ui.PullFragment
import com.duowan.kiwi.base.moment.api.pitaya.IPitayaMoment
import com.duowan.kiwi.base.moment.data.isVideoMoment
import com.duowan.kiwi.kotlinext.argument
import com.duowan.kiwi.kotlinext.so
import com.gyf.immersionbar.ImmersionBar
import com.dallevex.pitaya.moment.widget.viewbinder.CommentItemViewBinder
import com.dallevex.pitaya.mvp.common.PitayaRefreshHeader
import com.dallevex.pitaya.mvp.common.recycler.RecyclerViewPreloadHelper
import com.dallevex.pitaya.mvp.status.content
import com.dallevex.pitaya.mvp.status.empty
import com.dallevex.pitaya.mvp.status.loading
import com.dallevex.pitaya.mvp.status.netError
import com.dallevex.pitaya.ui.status.PageStatusTransformer
import com.draviria.krouter.annotation.RouterPath
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.trello.rxlifecycle2.android.FragmentEvent
import com.trello.rxlifecycle2.components.support.RxFragment
import io.reactivex.Observable
import me.drakeet.multitype.MultiTypeAdapter

@RouterPath(
        path = "pitayamoment/commentDetail",
        desc = "评论详情",
        type = 1
)
class PitayaCommentDetailListFragment : RxFragment(), PitayaCommentDetailList.Ui {

    companion object {
        const val TAG = "PitayaCommentDetail"
    }

    /**
     * The ids default to 0 and showToMoment defaults to false when the caller leaves the argument
     * out.
     */
    private val momentId by argument("FEED_MOMENT_ID", 0L)
    private val topCommentId by argument("TOP_COMMENT_ID", 0L)
    private val showToMoment by argument("SHOW_TO_MOMENT", false)

    val adapter = MultiTypeAdapter()

    override val context: FragmentActivity?
        get() = activity

    override val lifecycle: Observable<FragmentEvent>
        get() = lifecycle()

    private lateinit var status: PageStatusTransformer

    /**
     * The presenter is built on first access, which is the refresh wiring in onViewCreated, so the
     * arguments are already readable by then.
     */
    private val presenter by lazy(LazyThreadSafetyMode.NONE) {
        PitayaCommentDetailPresenter(this, momentId, topCommentId)
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // The moment service is started on attach, before the presenter can make any request.
        ServiceCenter2.startService(IPitayaMoment::class.java)
    }

    @SuppressLint("InflateParams")
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflating with a null root drops the root's layout params from the XML, which is why the
        // lint warning is suppressed.
        return inflater.inflate(R.layout.activity_pitaya_comment_detail, null)
    }

    override fun onStart() {
        super.onStart()
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .keyboardEnable(true)
                .init()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<ImageView>(R.id.btnBack).setOnClickListener {
            activity?.finish()
        }

        // The header height is 80dp converted to pixels with the system density, so a density of 3
        // gives 240px.
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setRefreshHeader(
                PitayaRefreshHeader(view.context), ViewGroup.LayoutParams.MATCH_PARENT,
                (80 * Resources.getSystem().displayMetrics.density).toInt()
        )

        // The refresh layout's own load-more is off because paging comes from the scroll listener
        // further down.
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(false)

        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
            // The presenter hands back a flag that is passed straight to finishRefresh, which ends
            // the pull animation.
            presenter.updateData(PullFragment.RefreshType.ReplaceAll) { autoToEnd ->
                requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh(autoToEnd)
            }
        }

        // Each item class in the adapter's list needs a binder, so the list should contain only
        // TopCommentInfo and CommentInfo objects.
        adapter.register(
                TopCommentInfo::class.java,
                TopCommentItemViewBinder(
                        presenter
                )
        )
        adapter.register(CommentInfo::class.java, CommentItemViewBinder(presenter))

        requireView().findViewById<RecyclerView>(R.id.comment_detail_list).layoutManager =
                LinearLayoutManager(view.context)
        requireView().findViewById<RecyclerView>(R.id.comment_detail_list).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.comment_detail_list).also {
            it.addOnScrollListener(
                    RecyclerViewPreloadHelper(
                            loadMore = { onFinish ->
                                presenter.updateData(PullFragment.RefreshType.LoadMore) {
                                    // onFinish tells the preload helper that this page request is
                                    // done.
                                    onFinish()
                                }
                            }
                    )
            )
        }

        // The jump to the moment is only visible when requested by the caller
        val toMoment = requireView().findViewById<View>(R.id.tvToMoment)
        // The block returns the non-null view so that, once it has run, the elvis branch does not
        // also hide the view.
        showToMoment.so {
            toMoment.visibility = View.VISIBLE
            toMoment
        } ?: run {
            toMoment.visibility = View.GONE
        }
        requireView().findViewById<TextView>(R.id.tvToMoment).setOnClickListener {
            // mMomentInfo stays null until the presenter has loaded the moment, and a null moment
            // opens the general moment page.
            val moment = presenter.mMomentInfo
            if (moment != null && moment.isVideoMoment) {
                KRouterCore.builderFromString("videoPitaya/VideoPage").apply {
                    withLong("mom_id", momentId)
                }.navigate(context)
            } else {
                KRouterCore.builderFromString("pitayamoment/complex").apply {
                    withLong("moment_id", momentId)
                }.navigate(context)
            }

        }

        // This local shadows the view parameter, so the page status is attached to the list rather
        // than to the whole layout.
        val view = requireView().findViewById<View>(R.id.comment_detail_list)
        status = PageStatusTransformer.newInstance(view!!) {
            content()
            loading()
            empty()
            netError("找不到该评论")
        }

        // Loading is shown before the first request, and updateView replaces it once the result
        // arrives.
        status.transform("internal_status_loading")
        presenter.updateData(PullFragment.RefreshType.ReplaceAll)
    }

    override fun refreshList() {
        adapter.notifyDataSetChanged()
    }

    override fun updateView(
            data: List<Any>,
            error: Throwable?,
            type: PullFragment.RefreshType
    ) {
        // On a full load an error takes priority over an empty list, so a failed request with no
        // items shows the network error, not the empty state.
        if (type == PullFragment.RefreshType.ReplaceAll) {
            KLog.info(TAG, "refresh data = $data")
            adapter.items = data
            if (error != null) {
                status.transform("internal_status_network_error")
            } else if (data.isEmpty()) {
                status.transform("internal_status_empty")
            } else {
                status.transform("internal_status_content_view")
            }
        } else {
            // Appending casts the current items to MutableList, so the list set on a full load has
            // to be mutable, and a load-more error leaves both the items and the status unchanged.
            KLog.info(TAG, "loadMore data = $data")
            (adapter.items as MutableList<Any>).addAll(data)
        }
        adapter.notifyDataSetChanged()
    }
}
