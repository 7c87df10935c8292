/*
 * Concrete resolution panel wired the same way as ReplayResolutionLandPanel but inflating
 * replay_rate_panel.
 */
package com.duowan.kiwi.live.panel.replay

import android.content.Context
import android.util.AttributeSet
import com.duowan.HUYA.KiwiBVideoDefinition

class ReplayResolutionPanel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AbsReplayResolutionPanel(context, attrs) {
    override fun createAdapter(): ReplayResolutionAdapter {
        val adapter = ReplayResolutionAdapter(context)
        adapter.setOnItemClickListener(object : ReplayResolutionAdapter.OnActionListener {
            override fun onClick(changed: Boolean, pos: Int, definition: KiwiBVideoDefinition) {
                // mListener is looked up on each event, so while no listener is set the tap is
                // dropped.
                mListener?.onClick(changed, pos, definition)
            }

            override fun onTouchClose() {
                mListener?.onTouchClose()
            }
        })
        // createAdapter is called from the base init while mSelectBitrate is still 0, and
        // updateVideoResolutionInfo replaces this selection.
        adapter.setSelectedId(mSelectBitrate.toLong())
        return adapter
    }

    override val layoutId: Int
        get() = R.layout.replay_rate_panel
}
