/*
 * Hosts the guard rank page inside a frame whose height can be set through an argument. The page
 * is loaded asynchronously with the fragment's arguments plus a game-room flag. A failure label is
 * shown or hidden depending on whether a fragment comes back.
 */
package com.duowan.kiwi.ranklist.fragment

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.core.ServiceCenter2
import com.duowan.ark.ui.BaseFragment
import com.duowan.ark.util.KLog
import com.duowan.kiwi.api.IDynamicResInterceptor
import com.duowan.kiwi.api.OldInterceptorCallback
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule
import com.dallevex.dynamicres.api.callback.InterceptorProgressCallback
import com.dallevex.kiwiui.widget.KiwiText

/**
 * 守护榜RN容器Fragment
 */
class GuardRankListRNFragment : BaseFragment() {

    companion object {
        const val TAG = "GuardRankListRNFragment"

        const val KEY_CONTAINER_HEIGHT = "key_container_height"

        /**
         * The URL carries a fully transparent background colour for the page.
         */
        const val PAGE_URL = "?hyaction=newrn&rnmodule=kiwi-GuardRank&rnentry=GuardRank&backGroundColor=#00000000"
    }

    private fun initView() {
        val container = findViewById(R.id.fl_container) as FrameLayout
        // A missing argument or an unmeasured container gives 0; only a positive value replaces
        // the layout height.
        val height = arguments?.getInt(KEY_CONTAINER_HEIGHT, 0) ?: 0
        if (height > 0) {
            val lp = container.layoutParams
            lp.height = height
            container.layoutParams = lp
        }

        // All caller arguments are forwarded, and `isGameType` is added last, so it replaces any
        // value the caller put under that key.
        val extra = Bundle().apply {
            arguments?.let { putAll(it) }
            putInt(
                "isGameType",
                if (ServiceCenter2.getService(ILiveInfoModule::class.java).liveInfo.isGameRoom) {
                    1
                } else {
                    0
                }
            )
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
                    // The callback can arrive after the activity is finishing, and then nothing is
                    // touched.
                    if (activity != null && activity?.isFinishing == false && activity?.isDestroyed == false) {
                        if (it == null) {
                            KLog.error(TAG, "load rn failed")
                            // `view` is null once the view is destroyed, so the label update is
                            // skipped in that case.
                            view?.findViewById<KiwiText>(R.id.tv_load_fail)?.visibility = View.VISIBLE
                            return@OldInterceptorCallback
                        }
                        KLog.info(TAG, "load rn success")
                        // The label is hidden again on success, which clears it if it was showing.
                        view?.findViewById<KiwiText>(R.id.tv_load_fail)?.visibility = View.GONE
                        childFragmentManager
                            .beginTransaction()
                            .add(R.id.fl_container, it)
                            .commitAllowingStateLoss()
                    } else {
                        KLog.info(TAG, "isFinishing")
                    }
                }
            )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.hy_fragment_guard_rank_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }
}
