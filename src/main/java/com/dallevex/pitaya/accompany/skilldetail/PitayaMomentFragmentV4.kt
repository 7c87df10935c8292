/*
 * Shows the Pitaya moment feed on DynamicFragmentV4, loading through a PitayaDynamicPresenter made
 * from the fragment's arguments. The config step sets up manual pull-to-refresh and adds a lazy
 * status feature that noPrivacy also uses. endRequest reports empty or filled results to an
 * optional CallBack, but only on full replacements.
 */
package com.dallevex.pitaya.accompany.skilldetail

import android.os.Bundle
import com.duowan.kiwi.accompany.ui.presenter.DynamicPresenter
import com.duowan.kiwi.listframe.FeatureConfig
import com.duowan.kiwi.listframe.RefreshListener
import com.duowan.kiwi.listframe.feature.PitayaViewStatusFeature
import com.dallevex.pitaya.accompany.R
import com.dallevex.pitaya.mvp.common.PitayaRefreshHeader
import ryxq.EmptyTip
import ryxq.PitayaDynamicPresenter

open class PitayaMomentFragmentV4 : DynamicFragmentV4() {

    /**
     * Created on first access, in buildFragmentConfig or noPrivacy, and needs an attached fragment
     * for its strings; NoPrivacy is keyed to a tip with the no-privacy text and animation.
     */
    private val viewStatusFeature: PitayaViewStatusFeature by lazy {
        PitayaViewStatusFeature(getStatusConfig().setEnabled(true),
                getString(R.string.skill_feed_empty_pitaya), getString(R.string.network_error)).apply {
            setEmptyTips(mapOf(
                    NoPrivacy to EmptyTip(getString(R.string.person_feed_no_privacy), "anim/default_motion_empty.json", true)))
        }
    }

    /**
     * Set by the host to hear whether a full reload produced items.
     */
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
     * Whatever id the caller passes, the Pitaya feed empty text is used.
     */
    override fun endEmptyRefresh(emptyTips: Int) {
        super.endEmptyRefresh(R.string.skill_feed_empty_pitaya)
    }

    /**
     * The empty list goes in before the NoPrivacy status, and the status is skipped when no
     * controller exists.
     */
    override fun noPrivacy(refreshMode: RefreshListener.RefreshMode?) {
        endRefresh(emptyList())
        viewStatusFeature.getStatusController()?.showStatus(NoPrivacy)
    }

    override fun endRequest(data: MutableList<Any?>?, hasMore: Boolean, refreshMode: RefreshListener.RefreshMode?) {
        super.endRequest(data, hasMore, refreshMode)
        // Appends never trigger the callback; a null list calls empty() like an empty one.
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
