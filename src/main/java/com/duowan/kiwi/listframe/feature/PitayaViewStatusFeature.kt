/*
 * Shows page states such as content, loading, empty and network error inside a container view, by
 * mapping string status keys to Pitaya status views. Setup builds a PageStatusTransformer with
 * three built-in statuses plus any custom entries from map. It then switches to loading at once.
 * Afterwards, updateStatus moves the transformer to whichever key it is given. The constructor
 * strings supply the texts for the empty and network-error states.
 */
package com.duowan.kiwi.listframe.feature

import android.os.Bundle
import android.view.View
import app.core.StatusViewBuilder
import com.duowan.ark.util.KLog
import com.dallevex.pitaya.mvp.status.BiasPitayaViewStatus
import com.dallevex.pitaya.mvp.status.PitayaPageStatus
import com.dallevex.pitaya.mvp.status.PitayaSmallIconPageStatus
import com.dallevex.pitaya.mvp.status.content
import com.dallevex.pitaya.ui.status.PageDisplayStatus
import com.dallevex.pitaya.ui.status.PageStatusTransformer
import com.dallevex.pitaya.ui.status.ReplacementViewStatus

open class PitayaViewStatusFeature constructor(
    statusViewBuilder: StatusViewBuilder?,
    @JvmField val emptyTips: String? = "暂无数据",
    @JvmField val networkError: String? = "网络错误"
) : ViewStatusFeature(statusViewBuilder) {

    var map: Map<String, PageDisplayStatus>? = null
    var pitayaStatus: PageStatusTransformer? = null

    /**
     * Falls back to the superclass setup when the configured container id matches no view under
     * the given root. In that case pitayaStatus stays unset.
     */
    override fun setUpStatusController(view: View) {
        val containerViewId: View? = view.findViewById(mStatusViewConfigBuilder.containerViewId)
        if (containerViewId == null) {
            super.setUpStatusController(view)
            return
        }

        // This single flag, taken from the builder's retry setting, controls two things. It turns
        // on nested scrolling in every built-in status. It also decides whether each status is
        // wrapped in BiasPitayaViewStatus with a 0.1f bias.
        val enableNestedScrolling = mStatusViewConfigBuilder.isRetryEnabled
        // Custom entries from map are read inside this builder block and registered after the
        // three internal keys.
        pitayaStatus = PageStatusTransformer.newInstance(containerViewId) {
            content()
            invoke("internal_status_empty") {
                if (enableNestedScrolling) {
                    BiasPitayaViewStatus(
                        PitayaPageStatus(
                            text = emptyTips,
                            animFile = "anim/default_motion_empty.json",
                            enableNestedScrolling = enableNestedScrolling
                        ), 0.1f
                    )
                } else {
                    PitayaPageStatus(
                        text = emptyTips,
                        animFile = "anim/default_motion_empty.json",
                        enableNestedScrolling = enableNestedScrolling
                    )
                }
            }
            invoke("internal_status_loading") {
                if (enableNestedScrolling) {
                    BiasPitayaViewStatus(
                        PitayaSmallIconPageStatus(
                            PitayaPageStatus(
                                animFile = "anim/def_page_loading.json",
                                enableNestedScrolling = enableNestedScrolling
                            )
                        ), 0.1f
                    )
                } else {
                    PitayaSmallIconPageStatus(PitayaPageStatus(
                        animFile = "anim/def_page_loading.json",
                        enableNestedScrolling = enableNestedScrolling
                    ))
                }
            }
            invoke("internal_status_network_error") {
                if (enableNestedScrolling) {
                    BiasPitayaViewStatus(
                        PitayaPageStatus(
                            text = networkError,
                            animFile = "anim/default_motion_neterror.json",
                            enableNestedScrolling = enableNestedScrolling
                        ), 0.1f
                    )
                } else {
                    PitayaPageStatus(
                        text = networkError,
                        animFile = "anim/default_motion_neterror.json",
                        enableNestedScrolling = enableNestedScrolling
                    )
                }
            }

            // Custom statuses; replacement views get the same bias wrapper when nested scrolling is on
            map?.let {
                for ((key, value) in it) {
                    invoke(key) {
                        if (enableNestedScrolling && value is ReplacementViewStatus) {
                            BiasPitayaViewStatus(value, 0.1f)
                        } else {
                            value
                        }
                    }
                }
            }
        }
        // Shows loading as the initial state right after the transformer is built.
        pitayaStatus?.transform("internal_status_loading")
    }

    override fun onInVisibleToUser() {

    }

    override fun onVisibleToUser() {

    }

    /**
     * Delegates with no bundle.
     */
    override fun updateStatus(status: String) {
        updateStatus(status, null)
    }

    /**
     * The bundle is ignored; only the key matters. When pitayaStatus is null, for example after
     * setup took the fallback path, the call only logs.
     */
    override fun updateStatus(status: String, data: Bundle?) {
        KLog.info("PitayaViewStatusFeature", status)
        pitayaStatus?.transform(status)
    }

    override fun dontNeedLoading(): Boolean {
        return true
    }
}
