/*
 * Adds a Pitaya view-status feature, with its status config enabled, plus empty-comment and
 * network-error texts, to the comment list.
 */
package com.dallevex.pitaya.accompany.skilldetail

import android.os.Bundle
import com.duowan.kiwi.accompany.ui.fragments.CommentFragment
import com.duowan.kiwi.listframe.FeatureConfig
import com.duowan.kiwi.listframe.feature.PitayaViewStatusFeature
import com.dallevex.pitaya.accompany.R

class PitayaCommentFragment : CommentFragment() {

    override fun buildFragmentConfig(savedInstanceState: Bundle?): FeatureConfig.Builder {
        // The feature is appended to the superclass builder, so inherited features stay in place.
        return super.buildFragmentConfig(savedInstanceState).addFeature(
                PitayaViewStatusFeature(getStatusConfig().setEnabled(true),
                        getString(R.string.skill_comment_empty), getString(R.string.network_error)))
    }

}
