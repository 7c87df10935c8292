/*
 * Shows a paged list of cards with a voice-type filter bar and a header, driven by reactive
 * streams from an activity-scoped FlippedCardViewModel. onViewCreated wires the adapters, the
 * pull-to-refresh layout, the scroll preloader and three subscriptions, then asks for the filter
 * config. The filter stream refreshes the card list, and the card-status stream updates the
 * header, the edit button, the edit cooldown and whether an add card is shown. The status stream
 * sets needShowAdd and createCard, and updateFlippedCardList reads those values only on a refresh,
 * so a list refresh that arrives first uses the previous values.
 */
package com.dallevex.pitaya.accompany.heartbeat

import android.app.Activity
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.duowan.HUYA.ACGetFlippedCardRsp
import com.duowan.ark.app.BaseApp
import com.duowan.biz.util.ToastUtil
import com.duowan.kiwi.base.login.api.ILoginModule
import com.duowan.kiwi.ui.utils.onSingleClick
import com.dallevex.mtp.utils.NetworkUtils
import com.dallevex.pitaya.accompany.heartbeat.viewbinder.AddFlippedCard
import com.dallevex.pitaya.accompany.heartbeat.viewbinder.AddFlippedCardViewBinder
import com.dallevex.pitaya.accompany.heartbeat.viewbinder.ExtendContactCard
import com.dallevex.pitaya.accompany.heartbeat.viewbinder.ExtendContactCardViewBinder
import com.dallevex.pitaya.accompany.heartbeat.viewbinder.VoiceTypeViewBinder
import com.dallevex.pitaya.biz.mutex.node.IndexNode
import com.dallevex.pitaya.biz.mutex.node.selector.ToggleNodeSelectorFactory
import com.dallevex.pitaya.mvp.common.LocalStore
import com.dallevex.pitaya.mvp.common.PitayaRefreshHeader
import com.dallevex.pitaya.mvp.common.RefreshDataResult
import com.dallevex.pitaya.mvp.common.Refreshable
import com.dallevex.pitaya.mvp.common.recycler.RecyclerViewPreloadHelper
import com.dallevex.pitaya.mvp.rx.bindLifecycle
import com.dallevex.pitaya.ui.status.PageStatusTransformer
import com.draviria.krouter.annotation.RouterPath
import com.noober.background.view.BLTextView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import me.drakeet.multitype.MultiTypeAdapter
import app.core.KRouterCore
import app.core.RefreshLayoutControl
import app.core.ServiceCenter2
import app.core.SimpleMultiPurposeListener

@RouterPath(path = "accompanyPitaya/heartbeat", type = 1)
class PitayaHeartbeatFragment : Fragment(), Refreshable {
    val flippedCardAdapter = MultiTypeAdapter()
    val voiceTypeAdapter = MultiTypeAdapter()
    val viewModel by activityViewModels<FlippedCardViewModel>()
    val headerUi = PitayaHeartbeatHeaderUi(this)
    var needShowAdd = false
    /**
     * Stored per user because the key holds the uid read when the fragment is constructed. The
     * default of 0 lets editing through until a status response stores lEditTime, because the
     * current time is always later than 0.
     */
    private var editTime by LocalStore(key = "editTime_$myUid", defaultValue = 0L)
    private val myUid get() = ServiceCenter2.getService(ILoginModule::class.java).uid

    lateinit var status: PageStatusTransformer

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.pitaya_flipped_card_fragment, container, false)
    }

    /**
     * Both adapters are fields and outlive the view, so they are detached here before the
     * RecyclerViews go away.
     */
    override fun onDestroyView() {
        requireView().findViewById<RecyclerView>(R.id.heartbeat_rv_list).adapter = null
        requireView().findViewById<RecyclerView>(R.id.voice_type_list).adapter = null
        super.onDestroyView()
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    /**
     * Not reached from the layout's own load-more, which is switched off below; paging runs
     * through RecyclerViewPreloadHelper instead.
     */
    override fun onLoadMore(finishLoadMore: (Boolean, Boolean) -> Unit) {
        if (isAdded) {
            viewModel.requestFlippedCardList(refresh = false) { finishLoadMore(it, false) }
        }
    }

    /**
     * Calls finishRefresh(true) at once, without waiting for the requests. The list itself reloads
     * later, when the new filter config arrives and updateFilter requests a refreshed page.
     */
    override fun onRefresh(finishRefresh: (Boolean) -> Unit) {
        if (isAdded) {
            viewModel.requestFlippedCard()
            viewModel.requestFlippedCardFilter()
            finishRefresh(true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(requireView().findViewById<SmartRefreshLayout>(R.id.flipped_card_refresh_view)) {
            setRefreshHeader(PitayaRefreshHeader(this@PitayaHeartbeatFragment.context))
            setEnableLoadMore(false)
            setOnMultiPurposeListener(
                object : SimpleMultiPurposeListener() {
                    override fun onRefresh(refreshLayout: RefreshLayoutControl) {
                        super.onRefresh(refreshLayout)
                        this@PitayaHeartbeatFragment.onRefresh { refreshLayout.finishRefresh(it) }
                    }

                    override fun onLoadMore(refreshLayout: RefreshLayoutControl) {
                        super.onLoadMore(refreshLayout)
                        this@PitayaHeartbeatFragment.onLoadMore { hasMore, _ -> refreshLayout.finishLoadMore(hasMore) }
                    }
                }
            )
        }

        flippedCardAdapter.register(
            ExtendContactCard::class.java,
            ExtendContactCardViewBinder(viewModel)
        )
        flippedCardAdapter.register(AddFlippedCard::class.java, AddFlippedCardViewBinder())
        // A chip toggle can change the selection of other chips, so the whole bar is redrawn
        // before the list is requested again.
        voiceTypeAdapter.register(
            IndexNode::class.java,
            VoiceTypeViewBinder(ToggleNodeSelectorFactory()) {
                voiceTypeAdapter.notifyDataSetChanged()
                viewModel.requestFlippedCardListAndReportSelector(true)
            }
        )
        requireView().findViewById<RecyclerView>(R.id.heartbeat_rv_list).adapter = flippedCardAdapter
        requireView().findViewById<RecyclerView>(R.id.heartbeat_rv_list).addItemDecoration(
            FlippedCardItemDecoration()
        )
        requireView().findViewById<RecyclerView>(R.id.heartbeat_rv_list).addOnScrollListener(
            RecyclerViewPreloadHelper(
                loadMore = { onFinish -> viewModel.requestFlippedCardList(refresh = false) { onFinish() } }
            )
        )
        requireView().findViewById<RecyclerView>(R.id.voice_type_list).adapter = voiceTypeAdapter

        // onSingleClick handles the click on both the back view and the edit view.
        requireView().findViewById<View>(R.id.heartbeat_back).onSingleClick {
            requireActivity().onBackPressed()
        }
        requireView().findViewById<View>(R.id.heartbeat_edit).onSingleClick {
            if (!NetworkUtils.isNetworkAvailable()) {
                ToastUtil.showToast("当前网络不可用，请检查网络设置")
                return@onSingleClick
            }
            // editTime comes from the server as lEditTime and is compared with the device clock in
            // milliseconds; while the clock has not reached it, only the toast is shown.
            if (System.currentTimeMillis() > editTime) {
                KRouterCore.builderFromString("accompanyPitaya/extend_edit")
                    .navigate(context)

                FlippedStatistic.clickCreateFlippedCard(needShowAdd)
            } else {
                ToastUtil.showToast("24小时内最多只能发布3次哦~过一段时间再来试试吧~")
            }
        }

        // Must be created before the subscriptions below, because updateFlippedCardList uses this
        // lateinit field on its first refresh.
        status = PageStatusTransformer.newInstance(viewLifecycleOwner, requireView().findViewById(R.id.heartbeat_rv_list)) { }
        status.transform("internal_status_loading")

        // Each subscription is bound to the view lifecycle up to ON_DESTROY, so a recreated view
        // gets its own set, tied to that view.
        viewModel.flippedCardList.bindLifecycle(viewLifecycleOwner, Lifecycle.Event.ON_DESTROY).subscribe {
            updateFlippedCardList(it)
        }
        viewModel.filterConfig.bindLifecycle(viewLifecycleOwner, Lifecycle.Event.ON_DESTROY).subscribe {
            updateFilter(it)
        }
        viewModel.flippedCard.bindLifecycle(viewLifecycleOwner, Lifecycle.Event.ON_DESTROY).subscribe {
            updateFlippedCardStatus(it)
        }
        viewModel.requestFlippedCardFilter()

        FlippedStatistic.expose()
    }

    /**
     * Requested on each resume so the header and the create/edit button show changes made on the
     * edit page.
     */
    override fun onResume() {
        super.onResume()
        viewModel.requestFlippedCard()
    }

    override fun onStop() {
        viewModel.stopVoicePlayer()
        super.onStop()
    }

    /**
     * All IndexNode items share config.selected, so a toggle on one chip is seen by every chip in
     * the bar.
     */
    private fun updateFilter(config: FlippedCardFilter) {
        val filter =
            config.selected.group.flatMapList.map { IndexNode(it, config.selected) }

        voiceTypeAdapter.setItems(filter)
        voiceTypeAdapter.notifyDataSetChanged()

        if (config.selected.title.text.isEmpty()) {
            requireView().findViewById<BLTextView>(R.id.voice_tab_filter).visibility = View.GONE
        } else {
            requireView().findViewById<BLTextView>(R.id.voice_tab_filter).visibility =
                View.VISIBLE
            requireView().findViewById<BLTextView>(R.id.voice_tab_filter).text =
                config.selected.title.text
        }
        viewModel.requestFlippedCardList(true)

        // The listener is set again on each config emission, so the drop-down window always gets
        // the latest config.
        requireView().findViewById<View>(R.id.voice_tab_filter).onSingleClick { anchor ->
            FlippedSexFilterWindow(requireContext(), config).also {
                it.showAsDropDown(anchor)
                it.setSexTypeChangedListener { viewModel.requestFlippedCardList(true) }
            }
        }
    }

    var createCard: String? = ""

    /**
     * A refresh replaces the items and sets the page status. Errors take precedence over an empty
     * list, so an error with no data shows the network error page. A load-more page is appended
     * after the current items, including any add card.
     */
    private fun updateFlippedCardList(model: RefreshDataResult<ExtendContactCard>) {
        val (isRefresh, data, ex) = model
        if (isRefresh) {
            viewModel.stopVoicePlayer()
            requireView().findViewById<RecyclerView>(R.id.heartbeat_rv_list).scrollToPosition(0)
            status.transform(
                when {
                    ex != null -> "internal_status_network_error"
                    data.isEmpty() -> "internal_status_empty"
                    else -> "internal_status_content_view"
                }
            )

            if (needShowAdd) {
                // Example: with 8 cards and a non-empty reminder, the add card goes in at index 5,
                // after cards 0 to 4, giving 9 items. With 3 cards it is appended at index 3.
                val newData = ArrayList<Any>(data)
                // With a reminder text the add card goes after the fifth card, otherwise at the end
                if (newData.size > 5 && !createCard.isNullOrEmpty()) {
                    newData.add(5, AddFlippedCard(createCard))
                } else {
                    newData.add(AddFlippedCard(createCard))
                }
                flippedCardAdapter.setItems(newData)
            } else {
                flippedCardAdapter.setItems(data)
            }
            flippedCardAdapter.notifyDataSetChanged()
        } else {
            // Example: with 10 items shown and 5 new cards, the items become 15 and
            // notifyItemRangeInserted(10, 5) animates only the new rows.
            val size = flippedCardAdapter.items.size
            val items = flippedCardAdapter.items + data
            flippedCardAdapter.setItems(items)
            flippedCardAdapter.notifyItemRangeInserted(size, data.size)
        }
    }

    /**
     * The add card is offered only when the user's own card has no text, that is when tCard or its
     * sText is null or empty. The button then reads "create" instead of "edit" and shows the add
     * icon.
     */
    private fun updateFlippedCardStatus(rsp: ACGetFlippedCardRsp) {
        createCard = rsp.sReminder
        headerUi.onUpdateView(rsp, viewModel)
        editTime = rsp.lEditTime
        if (!rsp.tCard?.sText.isNullOrEmpty()) {
            requireView().findViewById<TextView>(R.id.heartbeat_edit).text = "编辑扩列卡"
            requireView().findViewById<ImageView>(R.id.flipped_card_nav_edit_icon).setImageDrawable(
                BaseApp.gContext.resources.getDrawable(R.drawable.ic_flipped_card_edit, null)
            )
            needShowAdd = false
        } else {
            requireView().findViewById<TextView>(R.id.heartbeat_edit).text = "创建扩列卡"
            requireView().findViewById<ImageView>(R.id.flipped_card_nav_edit_icon).setImageDrawable(
                BaseApp.gContext.resources.getDrawable(R.drawable.ic_flipped_card_add, null)
            )
            needShowAdd = true
        }
    }
}
