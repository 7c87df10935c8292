/*
 * Shows one tab's list of recommended album master cards and reports card exposures and clicks on
 * the "change" button. The tab index, route and trace come from argument delegates whose keys
 * match the Bundle that RecommendSpecialRegionFragment builds in getItem. onViewCreated registers
 * the card binder, attaches the adapter, sets up exposure reporting and then calls updateUi.
 * updateUi loads the items for this tab and wires the button, and it needs the view to exist
 * because it calls requireView.
 */
package com.dallevex.pitaya.home.main.specialregion.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.KRouterCore
import app.core.ServiceCenter2
import com.duowan.kiwi.base.login.ui.ILoginUI
import com.duowan.kiwi.kotlinext.argument
import com.dallevex.pitaya.home.main.recommend.domain.RecommendAlbumMasterItem
import com.dallevex.pitaya.home.main.recommend.view.viewBinder.RecommendAlbumMasterCardViewBinder
import com.dallevex.pitaya.home.main.specialregion.presenter.RecommendSpecialRegionChildPresenter
import com.dallevex.pitaya.home.main.specialregion.statistic.RecommendSpecialRegionStatistic
import com.dallevex.pitaya.mvp.common.recycler.RecyclerViewStatistic
import com.dallevex.pitaya.mvp.view.MvpFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import me.drakeet.multitype.MultiTypeAdapter

class RecommendSpecialRegionChildFragment: MvpFragment<RecommendSpecialRegionChildPresenter>() {

    /**
     * Items are replaced as a whole on each load, never merged.
     */
    val adapter = MultiTypeAdapter()

    /**
     * Defaults to 0 when the parent supplied no "tabIndex", which would load the first tab's
     * items.
     */
    private val tabIndex: Int by argument(this, "tabIndex", 0)
    /**
     * Route string that the "change" button starts once the login check passes.
     */
    private val action: String by argument(this, "action", "")
    private val trace: String by argument(this, "trace", "")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.layout_recommend_special_region_child, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binder must be registered before items are assigned, because an item type with no
        // registered binder cannot be bound by MultiTypeAdapter.
        adapter.register(RecommendAlbumMasterItem::class.java, RecommendAlbumMasterCardViewBinder(activity))
        requireView().findViewById<RecyclerView>(R.id.recommend_region_list).adapter = adapter
        // Reporting is tied to viewLifecycleOwner rather than the fragment, so it follows the
        // view, which is rebuilt when the fragment returns from the back stack.
        RecyclerViewStatistic.within(requireView().findViewById(R.id.recommend_region_list))
                .visibleChange(this.viewLifecycleOwner)
                .setTag(R.id.rv_statistic)
                .report {
                    RecommendSpecialRegionStatistic.exposeItem(it.trace, it.masterId, it.skillId)
                }
        // Called last, so loaded items reach an adapter that is already registered and attached.
        updateUi()
    }

    /**
     * The Disposable is not kept, and compose(bindToLifecycle()) is what ties the stream to the
     * fragment.
     */
    @SuppressLint("CheckResult")
    fun updateUi() {
        presenter.getRecommendAlbumMasterItems(tabIndex)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe ({ items ->
                    adapter.items = items
                    // A full refresh is needed because the whole list was swapped. The empty error
                    // handler leaves the previous list in place.
                    adapter.notifyDataSetChanged()
                }, {})

        // The route starts only when loginAlert returns true, but clickMore is reported on every
        // tap. Each call to updateUi replaces this listener.
        requireView().findViewById<TextView>(R.id.change).setOnClickListener { view ->
            if (ServiceCenter2.getService(ILoginUI::class.java).loginAlert(activity, R.string.login_tips_message_text_concern)) {
                KRouterCore.builderFromString(action).start(view.context)
            }
            RecommendSpecialRegionStatistic.clickMore(trace)
        }
    }

    override fun createPresenter() = RecommendSpecialRegionChildPresenter()

}
