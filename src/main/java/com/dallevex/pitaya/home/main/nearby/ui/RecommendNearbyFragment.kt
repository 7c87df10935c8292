/*
 * Shows nearby masters in a recycler view and switches a page-status overlay among loading,
 * content, empty, network-error and no-location states after each update from the presenter. On
 * view creation it registers the item binder, calls the base setup, builds the status transformer
 * and starts in loading. Scroll offsets go to the activity-scoped MainTabRocket and are sent again
 * on resume.
 */
package com.dallevex.pitaya.home.main.nearby.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.pitaya.home.main.nearby.HomeNearby
import com.dallevex.pitaya.home.main.nearby.model.NearbyMaster
import com.dallevex.pitaya.home.main.nearby.model.NearbyNoLocationException
import com.dallevex.pitaya.home.main.nearby.presenter.HomeNearbyPresenter
import com.dallevex.pitaya.home.main.nearby.ui.viewbinder.RecommendNearbyMasterViewBinder
import com.dallevex.pitaya.home.main.rocket.MainTabRocket
import com.dallevex.pitaya.mvp.common.recycler.addOnScrollDyListener
import com.dallevex.pitaya.mvp.status.PitayaPageStatusWithButton
import com.dallevex.pitaya.mvp.status.content
import com.dallevex.pitaya.mvp.status.empty
import com.dallevex.pitaya.mvp.status.loading
import com.dallevex.pitaya.mvp.status.netError
import com.dallevex.pitaya.ui.status.PageStatusTransformer

class RecommendNearbyFragment : BaseNearbyFragment() {

    private val rocket: MainTabRocket by activityViewModels()
    /**
     * Holds the latest dy the scroll listener passed, so onResume can replay it.
     */
    private var totalDy = 0

    override fun createPresenter(): HomeNearby.Presenter {
        return HomeNearbyPresenter()
    }

    override fun updateUi(refresh: Boolean, data: List<Any>, throwable: Throwable?) {
        super.updateUi(refresh, data, throwable)
        // Branches are checked in order, so a missing location wins over everything else. An error
        // or empty list only changes the state on refresh. For example, refresh=false with a
        // network error falls through to content.
        when {
            throwable is NearbyNoLocationException -> {
                status.transform("NoLocationPermission")
            }
            throwable != null && refresh -> {
                status.transform("internal_status_network_error")
            }
            data.isEmpty() && refresh -> {
                status.transform("internal_status_empty")
            }
            else -> {
                status.transform("internal_status_content_view")
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_recommend_nearby, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Resends the stored offset so the shared rocket matches this tab after it returns.
        rocket.onScrollChange2(totalDy)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Maps NearbyMaster items to their binder, which receives the presenter built by
        // createPresenter.
        adapter.register(
            NearbyMaster::class.java,
            RecommendNearbyMasterViewBinder(requireActivity(), presenter as HomeNearby.Presenter)
        )
        super.onViewCreated(view, savedInstanceState)
        (requireView().findViewById(R.id.nearby_recyclerview) as RecyclerView).addOnScrollDyListener { _, dy ->
            totalDy = dy
            rocket.onScrollChange2(totalDy)
        }
        status = PageStatusTransformer.newInstance(viewLifecycleOwner,
            requireView().findViewById(R.id.nearby_recyclerview)
        ) {
            content()
            loading(enableNestedScrolling = true)
            netError(enableNestedScrolling = true)
            empty("暂时还没有大神，稍后再来看看吧～", true)
            // 无定位授权状态
            "NoLocationPermission" {
                // The button asks the presenter to check location permission again.
                PitayaPageStatusWithButton(
                    "暂时还没有大神哦~\n请在系统中开启定位服务以看到附近大神",
                    "立即开启",
                    "anim/default_motion_empty.json",
                    true,
                ) { (presenter as HomeNearby.Presenter).checkLocationPermission() }
            }
        }
        // Stays in loading until the first updateUi call picks another state.
        status.transform("internal_status_loading")
    }

    /**
     * Calling updateUi before onViewCreated assigns this would throw
     * UninitializedPropertyAccessException.
     */
    lateinit var status: PageStatusTransformer
}
