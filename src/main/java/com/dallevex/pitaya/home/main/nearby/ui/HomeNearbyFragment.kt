/*
 * Shows nearby masters in a recycler view and switches a page-status overlay between loading,
 * content, network error, empty and a no-location state. The base class delivers results through
 * updateUi, which picks the state. Each scroll delta is forwarded to a view model scoped to the
 * host activity.
 */
package com.dallevex.pitaya.home.main.nearby.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.dallevex.pitaya.home.R
import com.dallevex.pitaya.home.main.nearby.HomeNearby
import com.dallevex.pitaya.home.main.nearby.model.NearbyMaster
import com.dallevex.pitaya.home.main.nearby.model.NearbyNoLocationException
import com.dallevex.pitaya.home.main.nearby.presenter.HomeNearbyPresenter
import com.dallevex.pitaya.home.main.nearby.ui.viewbinder.HomeNearbyMasterViewBinder
import com.dallevex.pitaya.home.main.rocket.MainTabRocket
import com.dallevex.pitaya.mvp.common.recycler.addOnScrollDyListener
import com.dallevex.pitaya.mvp.status.PitayaPageStatusWithButton
import com.dallevex.pitaya.mvp.status.content
import com.dallevex.pitaya.mvp.status.empty
import com.dallevex.pitaya.mvp.status.loading
import com.dallevex.pitaya.mvp.status.netError
import com.dallevex.pitaya.ui.status.PageStatusTransformer
import kotlinx.android.synthetic.main.hm_page_home_nearby.*

class HomeNearbyFragment : BaseNearbyFragment() {

    // Assigned in onViewCreated. If updateUi runs before then, reading this lateinit throws.
    lateinit var status: PageStatusTransformer

    // Scoped to the host activity, so other fragments in that activity that ask for MainTabRocket
    // get this same instance.
    private val rocket by activityViewModels<MainTabRocket>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.hm_page_home_nearby, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Registered before the base onViewCreated runs, so NearbyMaster items already have a
        // binder when that setup happens.
        adapter.register(NearbyMaster::class.java, HomeNearbyMasterViewBinder(requireActivity(), presenter))
        super.onViewCreated(view, savedInstanceState)
        // Only the vertical delta is passed on; the first lambda argument is ignored.
        nearby_recyclerview.addOnScrollDyListener { _, dy -> rocket.onScrollChange(dy) }

        status = PageStatusTransformer.newInstance(viewLifecycleOwner, nearby_recyclerview) {
            content()

            loading()

            netError()

            empty("暂时还没有大神，稍后再来看看吧～")

            // Shown when location is unavailable; the button asks for the permission again
            "NoLocationPermission" {
                PitayaPageStatusWithButton("暂时还没有大神哦~\n请在系统中开启定位服务以看到附近大神",
                        "立即开启", "anim/default_motion_empty.json") {
                    it: View -> presenter.checkLocationPermission()
                }
            }

        }
        // Stays on loading until the first updateUi call.
        status.transform("internal_status_loading")
    }

    override fun updateUi(refresh: Boolean, data: List<Any>, throwable: Throwable?) {
        super.updateUi(refresh, data, throwable)
        // The missing-location exception wins even on a non-refresh load; errors and empty results
        // change the page only on refresh. For example, refresh=false with a network error falls
        // to content, so the items already shown stay visible.
        when {
            throwable is NearbyNoLocationException -> status.transform("NoLocationPermission")
            throwable != null && refresh -> status.transform("internal_status_network_error")
            data.isEmpty() && refresh -> status.transform("internal_status_empty")
            else -> status.transform("internal_status_content_view")
        }
    }

    override fun createPresenter(): HomeNearby.Presenter = HomeNearbyPresenter()

}
