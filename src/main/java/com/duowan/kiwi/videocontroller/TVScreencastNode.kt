/*
 * Shows a prompt over the local player while this same video is being cast to a TV. Local playback
 * pauses while the TV plays and resumes when casting resumes. The node asks the TV playing module
 * and the screencast info module whether the TV's current video id matches mVid. It owns a
 * TVScreenVodView, configures it once the view exists, and acts as that view's callback: it
 * supplies the ticket's player url and reloads the player at the current position when a new
 * definition is chosen. In landscape, taps toggle the adjustable control panel.
 */
package com.duowan.kiwi.videocontroller

import android.app.Activity
import android.view.View

import com.duowan.ark.util.KLog
import com.duowan.kiwi.node.AdjustablePanelNode
import com.duowan.kiwi.node.IPromptStatusChangeListener
import com.duowan.kiwi.tvscreen.api.ITVPlayingModule
import com.duowan.kiwi.tvscreen.tvplay.TVStatus
import com.duowan.kiwi.videocontroller.data.IHYVideoDataModule
import com.duowan.kiwi.videocontroller.data.IHyScreencastVideoInfoModule
import com.duowan.kiwi.videocontroller.data.VideoScreencastStatus
import com.duowan.kiwi.videoplayer.kiwiplayer.IVideoPlayerConstance

import app.core.PromptLeafNode
import app.core.ServiceCenter2
import app.core.VodDefinitionInfo

class TVScreencastNode(private val mActivity: Activity?, statusChangeListener: IPromptStatusChangeListener?, private var mVid: Long, private val mRichVideoView: RichVideoView?, private val showCloseTV: Boolean, private val isVerticalVideo: Boolean) : PromptLeafNode(statusChangeListener), View.OnClickListener, TVScreenVodView.TVScreenVodViewCallback {
    companion object {
        const val TAG = "ImmersiveScreencastNode"
    }

    private var mTVScreenView: TVScreenVodView? = null
    /**
     * Found by type on the first toggle and then cached.
     */
    var mRichAdjustableNode: AdjustablePanelNode<*, *>? = null

    override fun getLayoutId(): Int {
        return 2131495590
    }

    private fun isCurrentVideoTVPlaying(): Boolean {
        // True only when the TV is playing and its video id equals this node's mVid.
        return ServiceCenter2.getService(ITVPlayingModule::class.java).isTVVideoPlaying()
                && ServiceCenter2.getService(IHyScreencastVideoInfoModule::class.java).getCurrentTVPlayingVideoId() == mVid
    }

    override fun hide() {
        super.hide()
        mTVScreenView?.hide()
    }

    fun hideSystemUiVisible() {
        if (mRichAdjustableNode == null) {
            mRichAdjustableNode = findMediaNodeByName(AdjustablePanelNode::class.java)
        }
        uiVisible = false
        mRichAdjustableNode?.changeToHideState()
    }

    override fun onClick(v: View) {
        // Taps toggle the control panel only in landscape; in portrait they are ignored.
        if (isLandscape()) {
            if(uiVisible) {
                hideSystemUiVisible()
            } else {
                showSystemUiVisible()
            }
        }
    }

    override fun onCreateView() {
        super.onCreateView()
        // The container stays hidden until the player exists and the video is found to be casting.
        mContainer.visibility = View.GONE
    }

    override fun onPlayerCreated() {
        super.onPlayerCreated()
        // If the video is already on the TV when the player is created, local playback pauses and
        // the prompt is shown in the playing state.
        if (isCurrentVideoTVPlaying()) {
            mRichVideoView?.pause(false)
            refreshPlayingStatus(TVStatus.PLAYING)
            show()
        }
    }

    override fun onViewCreated(container: View?) {
        super.onViewCreated(container)
        mTVScreenView = container?.findViewById(R.id.talentscreen_prompt)
        // The top-margin adjustment applies only to a vertical video that also shows the close
        // button.
        mTVScreenView?.initData(mActivity, mVid, showCloseTV && isVerticalVideo, this)
        if(!showCloseTV) {
            mTVScreenView?.hideCloseBtn()
        }
    }

    fun refreshPlayingStatus(status: TVStatus) {
        mTVScreenView?.refreshView(status)
    }

    override fun show() {
        super.show()
        // In landscape, opening the prompt also hides the control panel.
        if(isLandscape()) {
            hideSystemUiVisible()
        }
        mTVScreenView?.reportOnAlertShow()
    }

    /**
     * Records whether the control panel was last shown or hidden through this node; it starts as
     * false, so the first landscape tap shows the panel.
     */
    private var uiVisible = false
    fun showSystemUiVisible() {
        if (mRichAdjustableNode == null) {
            mRichAdjustableNode = findMediaNodeByName(AdjustablePanelNode::class.java)
        }
        uiVisible = true
        mRichAdjustableNode?.changeToVisibleState()
    }

    fun updatePromptByScreencastStatus(screencastStatus: VideoScreencastStatus) {
        // PAUSE and RESUME mirror the TV state on the local player and toggle the prompt; any
        // other status does nothing.
        when (screencastStatus) {
            VideoScreencastStatus.PAUSE -> {
                mRichVideoView?.pause(false)
                if (!isShowing) {
                    show()
                }
            }
            VideoScreencastStatus.RESUME -> {
                mRichVideoView?.play()
                if (isShowing) {
                    hide()
                }
            }
            else -> {
            }
        }
    }

    fun updateVideoId(vid: Long) {
        mVid = vid
        // The view is re-initialised with the new id, and a prompt that is showing is hidden once
        // the TV is no longer playing this video.
        mTVScreenView?.initData(mActivity, mVid, showCloseTV && isVerticalVideo, this)
        if (isShowing && !isCurrentVideoTVPlaying()) {
            hide()
        }
    }

    override val kUrl: VodDefinitionInfo?
        get() {
            // The ticket is looked up by id, then by activity, as in updateSourceAndPlay. When
            // neither lookup finds one, an error is logged and null is returned.
            var videoTicket = ServiceCenter2.getService(IHYVideoDataModule::class.java).getVideoTicket(mVid)

            if (videoTicket == null) {
                videoTicket = ServiceCenter2.getService(IHYVideoDataModule::class.java).getVideoTicket(mActivity)
            }

            if (videoTicket == null) {
                KLog.error(TAG, "onBitrateChange videoTicket is null")
                return null
            }

            return videoTicket.getPlayerUrl()
        }

    override fun updateSourceAndPlay(info: VodDefinitionInfo) {
        mIVideoPlayer?.run {
            // A completed video restarts from 0; otherwise the new source starts at the current
            // position, so 75000 stays 75000.
            val position = if(playerStatus == IVideoPlayerConstance.PlayerStatus.COMPLETED) {
                0L
            } else {
                currentPosition
            }
            setDataSourceWithPosition(info, position)
        }

        var videoTicket = ServiceCenter2.getService(IHYVideoDataModule::class.java).getVideoTicket(mVid)

        if (videoTicket == null) {
            videoTicket = ServiceCenter2.getService(IHYVideoDataModule::class.java).getVideoTicket(mActivity)
        }

        if (videoTicket == null) {
            KLog.error(TAG, "onBitrateChange videoTicket is null")
            return
        }

        // The chosen definition is also stored on the ticket. When no ticket exists, the player
        // has still been reloaded, but nothing is stored.
        videoTicket.setPlayerUrl(info)
    }
}
