/*
 * Shows the rank list collection page in a container whose empty area closes it, and loads the
 * page asynchronously as a child fragment. Tapping the root view posts a scroll event and asks the
 * rank list component to hide this fragment. The style passed on hide depends on the `liveScene`
 * argument, which `initView` reads into `type` before any click can happen.
 */
package com.duowan.kiwi.ranklist.fragment

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.core.ServiceCenter2
import com.duowan.ark.ArkUtils
import com.duowan.ark.ArkValue
import com.duowan.ark.ui.BaseFragment
import com.duowan.ark.util.KLog
import com.duowan.kiwi.api.IDynamicResInterceptor
import com.duowan.kiwi.api.OldInterceptorCallback
import com.duowan.kiwi.ranklist.api.HYLiveRankLisStyle
import com.duowan.kiwi.ranklist.api.IHYLiveRankListComponent
import com.duowan.kiwi.ranklist.api.event.RankEvents
import com.duowan.kiwi.ui.utils.onSingleClick
import com.dallevex.dynamicres.api.callback.InterceptorProgressCallback

class FMRNContainerFragment : BaseFragment() {

    companion object {
        const val TAG = "FMRNContainerFragment"

        const val PAGE_URL =
                "?hyaction=newrn&rnmodule=kiwi-RankListCollection&rnentry=RankListCollection"
    }

    /**
     * Holds the `liveScene` argument. If arguments are absent, `null.toString()` makes this the
     * string "null", which `hideFragment` maps to the game style.
     */
    private var type = ""

    private fun hideFragment() {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "hideFragment")
        }
        // The fragment manager is null while the fragment is not attached, so nothing is hidden in
        // that case.
        if (null == fragmentManager) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "fragmentManager is null")
            }
            return
        }
        // Only "2", "3", "4", "6" and "8" select a non-game style; any other value, including ""
        // or "null", falls back to the game style.
        val style = when (type) {
            "2" -> {
                HYLiveRankLisStyle.HYLiveRankLisStyleMlive
            }
            "3" -> {
                HYLiveRankLisStyle.HYLiveRankLisStyleFMLive
            }
            "4" -> {
                HYLiveRankLisStyle.HYLiveRankLisStyleStarLive
            }
            "6" -> {
                HYLiveRankLisStyle.HYLiveRankListStyleFMAccompany
            }
            "8" -> {
                HYLiveRankLisStyle.HYLiveRankListStyleMultiLinkVideo
            }
            else -> {
                HYLiveRankLisStyle.HYLiveRankLisStyleGame
            }
        }
        ServiceCenter2.getService(IHYLiveRankListComponent::class.java).ui.hideFragmentWithStyle(style, fragmentManager)
    }

    private fun initView() {
        // A missing key gives "". Missing arguments give "null", because `toString()` runs on the
        // null result of the safe call.
        type = arguments?.getString("liveScene", "").toString()
        // The whole argument bundle is forwarded to the page as its launch extras.
        val extra = Bundle().apply {
            arguments?.let { putAll(it) }
        }
        ServiceCenter2.getService(IDynamicResInterceptor::class.java)
                .createRNFragmentWithUriAsync(
                        Uri.parse(PAGE_URL),
                        extra,
                        null,
                        null,
                        InterceptorProgressCallback {
                            KLog.debug(TAG, "load rn progress: %s", it)
                        },
                        OldInterceptorCallback {
                            // The load completes later, so the activity may be gone by then;
                            // committing into a finishing or destroyed activity is skipped.
                            if (activity != null && activity?.isFinishing == false && activity?.isDestroyed == false) {
                                // A null result means the page failed to load; the container is
                                // left empty.
                                if (it == null) {
                                    KLog.error(TAG, "load rn failed")
                                    return@OldInterceptorCallback
                                }
                                KLog.info(TAG, "load rn success")
                                // `commitAllowingStateLoss` avoids the exception a normal commit
                                // throws when the callback arrives after the state was saved.
                                childFragmentManager.beginTransaction()
                                        .add(R.id.container, it)
                                        .commitAllowingStateLoss()
                            } else {
                                KLog.info(TAG, "isFinishing")
                            }
                        }
                )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.hy_fragment_fm_rn_container, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Taps that reach the root view, outside the container's own handler, close the panel.
        view.setOnClickListener {
            ArkUtils.send(RankEvents.VerticalViewPagerScroll())
            hideFragment()
        }
        // The container gets its own empty handler, so taps on it do not trigger the root's hide
        // action.
        requireView().findViewById<View>(R.id.container).onSingleClick { }
        initView()
    }
}
