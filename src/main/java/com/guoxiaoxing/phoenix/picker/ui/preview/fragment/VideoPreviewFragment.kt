/*
 * Shows a full-screen preview of the video attached to the moment held by ImagesObservable.
 * onViewCreated looks up the first attachment with iType 1 and takes its first URL. If there is
 * none, or its URL is empty, it crashes in debug builds and closes the preview. Otherwise it
 * stores the HYVideoView and stops a floating video window. It then gives ViewClickFixHelper a
 * callback that finishes the preview, builds and starts the player, and opens a report session.
 * Because mHYVideoView is lateinit and set only after that check, onDestroyView tests
 * isInitialized before destroying it.
 */
package com.guoxiaoxing.phoenix.picker.ui.preview.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import app.core.PlayerCoverNode
import app.core.PlayerNodeConfig
import app.core.MomentVideoReportHelper
import app.core.PromptCompositeNode
import app.core.RootCompositeNode
import app.core.ServiceCenter2
import app.core.ZoomOutBottomNode
import app.core.VideoResumeHelper
import com.duowan.HUYA.MomentUrl
import com.duowan.ark.ArkUtils
import com.duowan.ark.ArkValue
import com.duowan.ark.util.KLog
import com.duowan.kiwi.hyvideoview.HYVideoView
import com.duowan.kiwi.livefloatingvideo.api.IFloatingPermissionVideo
import com.duowan.kiwi.node.CompositeNode
import com.duowan.kiwi.player.ILivePlayerComponent
import com.duowan.kiwi.videoplayer.kiwiplayer.IPlayerConfig
import com.guoxiaoxing.phoenix.R
import com.guoxiaoxing.phoenix.picker.ui.picker.ImagesObservable
import com.guoxiaoxing.phoenix.picker.ui.preview.ViewClickFixHelper

class VideoPreviewFragment : BasePreviewFragment() {

    override fun getContentViewId(): Int {
        return R.layout.phoenix_video_preview
    }

    /**
     * Builds a node tree with a cover, a prompt and a zoom-out bottom node, then pairs it with a
     * config that has auto-play off and stream mode on. The config reaches the view through
     * updateHyConfig before start is called with the URL. The cover image is requested from the
     * same MomentUrl just before playback starts, and setLooper(true) makes playback loop.
     */
    private fun bindPlayerToView(videoSource: MomentUrl) {
        val playerNodeConfig = PlayerNodeConfig()
        val rootCompositeNode: CompositeNode = RootCompositeNode()
        val configBuilder = IPlayerConfig.PlayerConfigBuilder()
        configBuilder.setAutoPlay(false)
        configBuilder.setStreamMode(true)

        val playerConfig = configBuilder.build()

        val coverNode = PlayerCoverNode()
        rootCompositeNode.addMediaNode(coverNode)

        rootCompositeNode.addMediaNode(PromptCompositeNode())
        rootCompositeNode.addMediaNode(ZoomOutBottomNode())
        playerNodeConfig.setRootNode(rootCompositeNode)
        playerNodeConfig.setPlayerConfig(playerConfig)

        mHYVideoView.updateHyConfig(playerNodeConfig)
        mHYVideoView.setLooper(true)
        coverNode.loadCoverImage(videoSource.sCover)
        mHYVideoView.start(videoSource.sUrl)
    }

    /**
     * Returns null in three cases: there is no preview moment, no attachment has iType 1, or that
     * attachment has no URL list. An empty URL list also gives null through firstOrNull.
     */
    private fun getVideoSource(): MomentUrl? {
        val momentInfo = ImagesObservable.getPreviewMoment() ?: return null
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "momentInfo=%s", momentInfo)
        }

        val momentAttachment =
            momentInfo.vMomentAttachment?.firstOrNull { it.iType == 1 } ?: return null

        return momentAttachment.sUrl?.firstOrNull()
    }

    /**
     * Repeats the lookup done by getVideoSource. A session opens only when both the moment and its
     * video URL exist, using the moment's uid and id, an empty string and the URL's iDuration.
     */
    private fun initReportInfo() {
        val previewMoment = ImagesObservable.getPreviewMoment()
        val mVideoUrl: MomentUrl? =
            previewMoment?.vMomentAttachment?.firstOrNull { it.iType == 1 }?.sUrl?.firstOrNull()

        previewMoment?.let {
            mVideoUrl?.let { url ->
                MomentVideoReportHelper.initSession(it.lUid, it.lMomId, "", url.iDuration)
            }
        }
    }

    /**
     * Stops the floating video only while it is shown and needKeep() is false. It runs from both
     * onViewCreated and onResume, so returning to this screen stops it again.
     */
    private fun stopFloatingVideo() {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "stopFloatingVideo")
        }

        if (ServiceCenter2.getService(IFloatingPermissionVideo::class.java).isShown() && !ServiceCenter2.getService(IFloatingPermissionVideo::class.java).needKeep()) {
            ServiceCenter2.getService(IFloatingPermissionVideo::class.java).stop(true)
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "stopFloatingVideo, call service to stop floating")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the full-screen dialog style in onCreate, before the content view is built.
        setStyle(STYLE_NORMAL, R.style.Style_FullScreenDialog)
        ServiceCenter2.getService(ILivePlayerComponent::class.java)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // onViewCreated can return early before assigning mHYVideoView, so an unguarded access
        // here would throw.
        if (::mHYVideoView.isInitialized) {
            mHYVideoView.destroy()
        }
    }

    override fun onResume() {
        super.onResume()
        stopFloatingVideo()
        VideoResumeHelper.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val videoSource = getVideoSource()
        if (videoSource == null || TextUtils.isEmpty(videoSource.sUrl)) {
            ArkUtils.crashIfDebug("getVideoSource return null, check it")
            finishPreviewFragment()
            return
        }

        // The view must be assigned before bindPlayerToView, which calls methods on it.
        mHYVideoView = view.findViewById(R.id.short_fl_video_container)
        stopFloatingVideo()
        ViewClickFixHelper(view) { finishPreviewFragment() }.work()
        bindPlayerToView(videoSource)
        initReportInfo()
    }

    companion object {
        const val TAG = "VideoPreviewFragment"
    }

    lateinit var mHYVideoView: HYVideoView

    @JvmField
    var mIsPlayingWhenPause = false
}
