/*
 * Concrete resolution panel that inflates replay_rate_land_panel and supplies an adapter whose row
 * events are forwarded to the panel's listener.
 */
package com.duowan.kiwi.live.panel.replay

import android.content.Context
import android.util.AttributeSet
import com.duowan.HUYA.KiwiBVideoDefinition

class ReplayResolutionLandPanel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AbsReplayResolutionPanel(context, attrs) {
    override fun createAdapter(): ReplayResolutionAdapter {
        return ReplayResolutionAdapter(context).also {
            it.setOnItemClickListener(object : ReplayResolutionAdapter.OnActionListener {
                override fun onClick(changed: Boolean, pos: Int, definition: KiwiBVideoDefinition) {
                    // mListener is read at tap time, so a listener set after construction still
                    // receives events.
                    mListener?.onClick(changed, pos, definition)
                }

                override fun onTouchClose() {
                    mListener?.onTouchClose()
                }
            })
            // This runs during base construction, so it passes the initial 0;
            // updateVideoResolutionInfo sets the real id later.
            it.setSelectedId(mSelectBitrate.toLong())
        }
    }

    override val layoutId: Int
        get() = R.layout.replay_rate_land_panel
}
