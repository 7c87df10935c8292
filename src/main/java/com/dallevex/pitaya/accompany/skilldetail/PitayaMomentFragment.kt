/*
 * Shows the Pitaya moment feed, with data from a PitayaDynamicPresenter built from the fragment's
 * arguments. buildFragmentConfig wires a manual pull-to-refresh header and adds a lazily built
 * status feature, which noPrivacy later uses to show its own status. After each full replace,
 * endRequest tells the optional CallBack whether the list ended up empty.
 */
package com.dallevex.pitaya.accompany.skilldetail

import android.os.Bundle
import com.duowan.kiwi.accompany.ui.fragments.DynamicFragment
import com.duowan.kiwi.accompany.ui.presenter.DynamicPresenter
import com.duowan.kiwi.listframe.FeatureConfig
import com.duowan.kiwi.listframe.RefreshListener
import com.duowan.kiwi.listframe.feature.PitayaViewStatusFeature
import com.dallevex.pitaya.accompany.R
import com.dallevex.pitaya.mvp.common.PitayaRefreshHeader
import ryxq.EmptyTip
import ryxq.PitayaDynamicPresenter

open class PitayaMomentFragment : DynamicFragment() {

    /**
     * Built on first use, so the fragment must be attached for getString; the NoPrivacy key maps
     * to a tip with its own text and animation.
     */
    private val viewStatusFeature: PitayaViewStatusFeature by lazy {
        PitayaViewStatusFeature(getStatusConfig().setEnabled(true),
                        getString(R.string.skill_feed_empty_pitaya), getString(R.string.network_error)).apply {
            val emptyTips =  mapOf(
                    NoPrivacy to EmptyTip(getString(R.string.person_feed_no_privacy), "anim/default_motion_empty.json", true))
            setEmptyTips(emptyTips)
        }
    }

    var mCallBack: CallBack? = null

    override fun createPresenter(): DynamicPresenter {
        return PitayaDynamicPresenter(this, arguments)
    }

    override fun buildFragmentConfig(savedInstanceState: Bundle?): FeatureConfig.Builder {
        // Pull-to-refresh with the Pitaya header, reporting to this fragment
        getRefreshBuilder().setHeader(PitayaRefreshHeader(activity)).setAutoRefresh(false).build().setRefreshListener(this)
        return super.buildFragmentConfig(savedInstanceState).addFeature(viewStatusFeature)
    }

    /**
     * The passed tip id is ignored, so every empty refresh shows the Pitaya feed text.
     */
    override fun endEmptyRefresh(emptyTips: Int) {
        super.endEmptyRefresh(R.string.skill_feed_empty_pitaya)
    }

    /**
     * Clears the list first, then shows the NoPrivacy status; if the controller is null, no status
     * is shown.
     */
    override fun noPrivacy(refreshMode: RefreshListener.RefreshMode?) {
        endRefresh(emptyList())
        viewStatusFeature.getStatusController()?.showStatus(NoPrivacy)
    }

    override fun endRequest(data: MutableList<Any?>?, hasMore: Boolean, refreshMode: RefreshListener.RefreshMode?) {
        super.endRequest(data, hasMore, refreshMode)
        // Only full replacements notify the callback, and a null or empty list counts as empty.
        if (refreshMode == RefreshListener.RefreshMode.REPLACE_ALL) {
            if (data.isNullOrEmpty()) {
                mCallBack?.empty()
            } else {
                mCallBack?.content()
            }
        }
    }

    interface CallBack {
        fun content()
        fun empty()
    }

    companion object {
        const val NoPrivacy = "noPrivacy"
    }
}
