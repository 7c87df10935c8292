/*
 * Shows a paged list of moments for one master in a RecyclerView, with a presenter feeding the
 * full item list and an optional error back into updateUi. onViewCreated must run first: it
 * registers item binders, wires the scroll preload and bottom decoration, builds the status
 * transformer in the Loading state, and only then starts the first load, because updateUi needs
 * status to be initialized. Refresh and set-to-top call presenter.updateData(true); load-more and
 * preload call updateData(false). Each of these reports back whether new data arrived. updateUi
 * replaces the adapter items, diffs the old list against the new one, and then refreshes the
 * decorated last row.
 */
package com.dallevex.pitaya.accompany.moment.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.BundleKeys
import app.core.ServiceCenter2
import com.duowan.HUYA.MomentInfo
import com.duowan.HUYA.OrderSource
import com.duowan.ark.util.KLog
import com.duowan.base.report.generalinterface.IReportModule
import com.duowan.biz.util.callback.CallbackError
import com.duowan.kiwi.base.moment.api.pitaya.IPitayaMoment
import com.duowan.kiwi.base.moment.api.pitaya.MomentFrom
import com.duowan.kiwi.base.moment.api.pitaya.viewbinder.OnMomentOperationListener
import com.duowan.kiwi.base.moment.api.pitaya.viewbinder.SupportSetToTopMomentOperationListener
import com.duowan.kiwi.base.moment.data.PitayaMomentDraft
import com.duowan.kiwi.base.moment.data.areContentTheSame
import com.duowan.kiwi.base.moment.data.areItemTheSame
import com.duowan.kiwi.kotlinext.argument
import com.dallevex.pitaya.accompany.moment.PitayaMomentPage
import com.dallevex.pitaya.accompany.moment.presenter.PitayaMomentPresenter
import com.dallevex.pitaya.mvp.common.FragmentVisibleHelper
import com.dallevex.pitaya.mvp.common.Refreshable
import com.dallevex.pitaya.mvp.common.recycler.DiffUtilItemCallback
import com.dallevex.pitaya.mvp.common.recycler.NoAlphaItemAnimator
import com.dallevex.pitaya.mvp.common.recycler.RecyclerViewPreloadHelper
import com.dallevex.pitaya.mvp.common.recycler.RecyclerViewStatistic
import com.dallevex.pitaya.mvp.common.recycler.StatisticInfo
import com.dallevex.pitaya.mvp.common.recycler.RecyclerViewVisibleItemRetrieve
import com.dallevex.pitaya.mvp.view.MvpFragment
import com.dallevex.pitaya.ui.status.PageStatusTransformer
import me.drakeet.multitype.MultiTypeAdapter

class PitayaMomentFragment : MvpFragment<PitayaMomentPage.Presenter>(), PitayaMomentPage.Ui, Refreshable {

    companion object {
        const val TAG = "PitayaMomentUi"
    }

    override var onDataArriveCallback: PitayaMomentPage.OnDataArriveListener? = null

    override val masterId by argument(BundleKeys.KEY_MASTER_UID, 0L)

    override val skillId by argument(BundleKeys.KEY_SKILL_ID, 0)

    /**
     * Picks the variant: Personal, which is also the default when the argument is missing, adds
     * set-to-top support; SkillDetail adds page-show reporting.
     */
    private val from by argument("moment_from", MomentFrom.Personal)

    lateinit var status: PageStatusTransformer

    /**
     * Falls back to 399 when no "src_type" argument is present.
     */
    @get:OrderSource
    override val orderSource: Int by argument("src_type", 399)

    private val adapter = MultiTypeAdapter()
    override val visibleHelper = FragmentVisibleHelper()

    private val recyclerViewDecor = BottomDecoration()

    override fun context(): Context = requireContext()

    /**
     * Scrolls to the first item only when the presenter reports new data. The view lookup is
     * null-safe, so a callback that arrives after the view is destroyed does nothing.
     */
    fun updateDataAndScrollToTop() {
        presenter?.updateData(true) { hadNewData ->
            if (hadNewData) {
                view?.findViewById<RecyclerView?>(R.id.moment_rv)
                    ?.scrollToPosition(0)
            }
        }
    }

    @SuppressLint("InflateParams")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.lib_pitaya_moment_fragment_moment, null)

    override fun onLoadMore(finishLoadMore: (Boolean, Boolean) -> Unit) {
        presenter?.updateData(false) { hadNewData ->
            finishLoadMore(hadNewData, false)
        }
    }

    override fun onRefresh(finishRefresh: (Boolean) -> Unit) {
        presenter?.updateData(true) { hadNewData ->
            finishRefresh(hadNewData)
        }
    }

    override fun onStart() {
        super.onStart()
        // visibleHelper starts after super.onStart and stops before super.onStop, so its active
        // span sits inside the fragment's started state.
        visibleHelper.onStart()
    }

    override fun onStop() {
        visibleHelper.onStop()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        visibleHelper.onCreate()
        val viewBinderFactory =
            ServiceCenter2.getService(IPitayaMoment::class.java).ui().viewBinderFactory()
        val context = requireActivity()
        // Declared var because Personal lists replace it with a wrapper that also handles
        // set-to-top by calling updateDataAndScrollToTop.
        var momentOperationListener: OnMomentOperationListener =
            viewBinderFactory.createMomentOperation(context, masterId, orderSource, from)
        if (from == MomentFrom.Personal) {
            momentOperationListener = SupportSetToTopMomentOperationListener(
                momentOperationListener, ::updateDataAndScrollToTop
            )
        }
        // The three-argument register call runs inside with(viewBinderFactory), so an overload
        // declared on the factory is in scope.
        with(viewBinderFactory) {
            adapter.register(
                momentOperationListener,
                viewBinderFactory.createVideoMomentOperation(momentOperationListener),
                viewBinderFactory.createPictureOperation(momentOperationListener)
            )
        }
        adapter.register(PitayaMomentDraft::class.java, MomentDraftViewBinder(this))

        requireView().findViewById<RecyclerView>(R.id.moment_rv).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@PitayaMomentFragment.adapter
            itemAnimator = NoAlphaItemAnimator()
            // The preload helper is given 3. When it fires, the next page is requested and
            // onFinish is called whether or not data arrived, which lets the helper fire again.
            addOnScrollListener(RecyclerViewPreloadHelper(3) { onFinish ->
                presenter?.updateData(false) { hadNewData ->
                    onFinish()
                }
            })
            addItemDecoration(recyclerViewDecor)
        }
        if (from == MomentFrom.SkillDetail) {
            // Bound to viewLifecycleOwner, so reporting stops with the view. The event carries
            // skillId as a string.
            RecyclerViewStatistic.within<StatisticInfo>(
                requireView().findViewById<RecyclerView>(R.id.moment_rv)
            ).visibleChange(viewLifecycleOwner)
                .setTag(R.id.moment_rv_statistic_tag)
                .report {
                    ServiceCenter2.getService(IReportModule::class.java).eventWithProps(
                        "sys/pageshow/trends/skillpage",
                        mapOf("skill_id" to skillId.toString())
                    )
                }
        }
        // Must be assigned before updateData, since updateUi calls status.transform and the
        // lateinit would throw if it were unset.
        status = PitayaMomentStatus.build(
            requireView().findViewById(R.id.moment_rv)
        ).also {
            it.transform(PitayaMomentStatus.Loading)
        }
        presenter?.updateData()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        visibleHelper.setUserVisibleHint(isVisibleToUser)
    }

    override fun updateUi(data: List<Any>, error: Throwable?) {

        KLog.info(TAG, "updateUi dataSize = ${data.size}, error = $error")
        // Example: empty data with a CallbackError of code 905 goes to NoPrivacy, empty data with
        // any other error goes to NetError, and empty data with no error goes to Empty. Non-empty
        // data goes to Content even when an error is present.
        if (data.isNullOrEmpty() && error != null) {
            // 905: the user's moments are hidden by privacy settings
            if (error is CallbackError && error.errorCode == 905) {
                status.transform(PitayaMomentStatus.NoPrivacy)
            } else {
                status.transform(PitayaMomentStatus.NetError)
            }
        } else if (data.isNullOrEmpty()) {
            status.transform(PitayaMomentStatus.Empty)
        } else {
            status.transform(PitayaMomentStatus.Content)
        }

        // The previous list is captured before replacement so the diff compares the old items
        // against the new ones. Items are swapped before dispatch so the update callbacks see the
        // new contents.
        val old = adapter.items
        adapter.items = data

        val diffResult =
            DiffUtil.calculateDiff(object : DiffUtilItemCallback(old, data) {
                // MomentInfo pairs use their own content and identity checks; every other item
                // type falls back to the base callback.
                override fun areContentsTheSame(old: Any?, new: Any?): Boolean {
                    if (old is MomentInfo && new is MomentInfo) {
                        return old.areContentTheSame(new)
                    } else {
                        return super.areContentsTheSame(old, new)
                    }
                }

                override fun areItemsTheSame(old: Any?, new: Any?): Boolean {
                    if (old is MomentInfo && new is MomentInfo) {
                        return old.areItemTheSame(new)
                    } else {
                        return super.areItemsTheSame(old, new)
                    }
                }
            })

        diffResult.dispatchUpdatesTo(object :
            AdapterListUpdateCallback(adapter) {
            override fun onInserted(position: Int, count: Int) {
                super.onInserted(position, count)
                // Keep the list pinned to the top when new items arrive while already at the top
                if (position == 0) {
                    val curItemRange =
                        RecyclerViewVisibleItemRetrieve.get(
                            this@PitayaMomentFragment.view?.findViewById(R.id.moment_rv)
                        ).obtainRange()
                    // Example: a refresh inserts 2 items at 0 while row 0 is visible, so the list
                    // scrolls to 0. If the first visible row were 5, the scroll position is left
                    // alone.
                    if (curItemRange.start == 0) {
                        this@PitayaMomentFragment.view?.findViewById<RecyclerView>(R.id.moment_rv)
                            ?.scrollToPosition(0)
                    }
                }
            }
        })

        // The row that used to be last may no longer be last, so it is rebound. getItemOffsets
        // then runs again and removes its bottom offset.
        recyclerViewDecor.notifyItemOffsetsChange()

        // Listeners only learn whether any items exist, not whether an error occurred.
        onDataArriveCallback?.onDataArrive(data.isNotEmpty())
    }

    override fun createPresenter(): PitayaMomentPage.Presenter = PitayaMomentPresenter()

    /** Adds a 24dp bottom offset below the last item of the list. */
    inner class BottomDecoration : RecyclerView.ItemDecoration() {

        // -1 means no row has been given the offset yet. Otherwise it holds the index that
        // notifyItemOffsetsChange must re-layout.
        var lastDecorationPosition = -1

        override fun getItemOffsets(
            outRect: Rect,
            itemPosition: Int,
            parent: RecyclerView
        ) {
            // Matching is done against the adapter's current lastIndex, so only the final row gets
            // the offset.
            if (itemPosition == adapter.items.lastIndex) {
                lastDecorationPosition = itemPosition
                val density = Resources.getSystem().displayMetrics.density
                // The value is converted from dp to pixels with the system density; for example, a
                // density of 3.0 gives 72 px.
                outRect.bottom = (24 * density).toInt()
            }
        }

        fun notifyItemOffsetsChange() {
            val itemCount = adapter.itemCount
            // The range check skips stale indexes after the list shrinks. For example, with
            // lastDecorationPosition 9 and 5 items now present, no row is notified.
            if (lastDecorationPosition in 0 until itemCount) {
                adapter.notifyItemChanged(lastDecorationPosition)
            }
        }
    }
}
