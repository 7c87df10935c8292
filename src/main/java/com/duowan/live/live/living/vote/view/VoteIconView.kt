/*
 * Adapts an IInteractFastEntrance to the IVoteIconContainer contract, forwarding visibility,
 * countdown text, the end label and clicks to that one entrance while keeping a local hidden flag.
 */
package com.duowan.live.live.living.vote.view

import android.annotation.SuppressLint
import android.view.View
import com.duowan.ark.ArkValue
import com.duowan.live.live.living.vote.api.IVoteIconContainer
import com.dallevex.live.interact.IInteractFastEntrance
import com.dallevex.live.interact.InteractReportHelper

class VoteIconView(fastEntrance: IInteractFastEntrance) : IVoteIconContainer {

    /**
     * Starts true and is changed only by hide and show; close and end leave it as it is.
     */
    var hide: Boolean = true
    private var mFastEntrance: IInteractFastEntrance = fastEntrance

    override fun hide() {
        mFastEntrance.hideState()
        hide = true
    }

    override fun show() {
        mFastEntrance.show()
        hide = false
    }

    override fun isHide(): Boolean {
        return hide
    }

    override fun end() {
        mFastEntrance.showState(ArkValue.gContext.getString(R.string.hyzs_vote_label_end));
    }

    @SuppressLint("DefaultLocale")
    override fun setCountDownCnt(cnt: Int) {
        // Turns total seconds into zero-padded minutes:seconds, e.g. 125 gives 2 and 5, shown as
        // 02:05; minutes are not capped, so 3600 shows 60:00.
        val mSeconds = cnt % 60
        val mMinutes = cnt / 60

        val displayTime = String.format("%s:%s",
                if (mMinutes < 10) { "0" + mMinutes } else { mMinutes.toString() },
                if (mSeconds < 10) { "0" + mSeconds } else { mSeconds.toString() })
        mFastEntrance.showState(displayTime)
    }

    override fun close() {
        mFastEntrance.hideState()
    }

    override fun setOnClickListener(listener: View.OnClickListener) {
        // Wraps the caller's listener so each click clears the red dot, runs the listener, then
        // reports the click.
        mFastEntrance.setEntranceClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                mFastEntrance.consumeRedDot()
                listener.onClick(v)
                InteractReportHelper.reportClickActiveChannel(ArkValue.gContext.getString(R.string.hyzs_vote))
            }
        })
    }
}
