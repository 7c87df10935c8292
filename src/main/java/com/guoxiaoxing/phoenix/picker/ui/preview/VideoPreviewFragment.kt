/*
 * Plays the video of the moment currently held by ImagesObservable as a full-screen dialog-style
 * preview. onViewCreated resolves the source from the first attachment with iType 1 and that
 * attachment's first URL. If there is no source or its URL is empty, it finishes the activity
 * before the player view is assigned. Otherwise it builds an auto-playing, looping, non-live
 * player made of cover, control and state nodes, starts the URL and reports the preview. A
 * floating video that is not marked to be kept is stopped both when the view is created and on
 * every resume.
 */
package com.guoxiaoxing.phoenix.picker.ui.preview

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.duowan.HUYA.MomentUrl
import com.duowan.ark.ArkUtils
import com.duowan.ark.util.KLog
import com.duowan.kiwi.hyvideoview.HYVideoView
import com.duowan.kiwi.livefloatingvideo.api.IFloatingPermissionVideo
import com.duowan.kiwi.node.CompositeNode
import com.duowan.kiwi.player.ILivePlayerComponent
import com.duowan.kiwi.videoplayer.kiwiplayer.IPlayerConfig
import com.guoxiaoxing.phoenix.picker.ui.picker.ImagesObservable

import ryxq.CoverNode
import ryxq.FloatingVideoProvider
import ryxq.HyVideoConfig
import ryxq.MomentVideoReporter
import ryxq.PreviewCompositeNode
import ryxq.PreviewStateNode
import app.core.ServiceCenter2
import ryxq.VideoControlNode
import ryxq.VideoResumeHelper

/**
 * 视频预览
 */
class VideoPreviewFragment : BasePreviewFragment() {
    companion object {
        const val TAG = "VideoPreviewFragment"
    }

    lateinit var mHYVideoView: HYVideoView

    /** 暂停，退出时是否在播放 */
    private var mIsPlayingWhenPause = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.PhoenixPreviewFullDialogStyle)
        ServiceCenter2.getService(ILivePlayerComponent::class.java)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The guard is needed because onViewCreated can return early without assigning
        // mHYVideoView. Calling destroy on the unassigned property would throw.
        if (::mHYVideoView.isInitialized) {
            mHYVideoView.destroy()
        }
    }

    override fun onResume() {
        super.onResume()
        stopFloatingVideo()
        VideoResumeHelper.onResume()
    }

    override fun getContentViewId(): Int {
        return R.layout.phoenix_preview_fragment_preview_video
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val videoSource = getVideoSource()
        if (videoSource == null || TextUtils.isEmpty(videoSource.sUrl)) {
            ArkUtils.crashIfDebug("getVideoSource return null, check it")
            activity?.finish()
            return
        }

        mHYVideoView = view.findViewById(R.id.short_fl_video_container)

        stopFloatingVideo()

        // The callback handed to ViewClickFixHelper finishes the host activity.
        ViewClickFixHelper(view) {
            activity?.finish()
        }.work()

        bindPlayerToView(videoSource)

        initReportInfo()
    }

    /**
     * The nodes and player config are attached through updateHyConfig before start is called. The
     * cover URL is also set on the cover node before playback begins.
     */
    private fun bindPlayerToView(videoSource: MomentUrl) {
        val videoConfig = HyVideoConfig()
        val node: CompositeNode = PreviewCompositeNode()
        val builder = IPlayerConfig.Builder()
        builder.setIsLive(false)
        builder.setAutoPlay(true)
        val config = builder.build()

        val coverNode = CoverNode()
        node.addMediaNode(coverNode)
        node.addMediaNode(VideoControlNode())
        node.addMediaNode(PreviewStateNode())

        videoConfig.setCompositeNode(node)
        videoConfig.setPlayerConfig(config)

        mHYVideoView.updateHyConfig(videoConfig)
        mHYVideoView.setLooper(true)
        coverNode.setCoverUrl(videoSource.sCover)
        mHYVideoView.start(videoSource.sUrl)
    }

    private fun getVideoSource(): MomentUrl? {
        var videoSource: MomentUrl? = null
        val momentInfo = ImagesObservable.getPreviewMoment()
        if (momentInfo != null) {
            KLog.debug(TAG, "momentInfo=%s", momentInfo)
            // Returns null when the moment is missing, has no attachment with iType 1, or that
            // attachment has no URLs.
            momentInfo.vMomentAttachment?.firstOrNull { it.iType == 1 }?.let {
                it.sUrl?.firstOrNull()?.let { url ->
                    videoSource = url
                }
            }
        }
        return videoSource
    }

    private fun initReportInfo() {
        val momentInfo = ImagesObservable.getPreviewMoment()
        var momentUrl: MomentUrl? = null
        if (momentInfo != null) {
            // This repeats the lookup in getVideoSource, so the reported duration comes from the
            // same URL that is played.
            momentInfo.vMomentAttachment?.firstOrNull { it.iType == 1 }?.sUrl?.firstOrNull()?.let {
                momentUrl = it
            }
        }

        if (momentInfo != null && momentUrl != null) {
            // The preview is reported only when both the moment and its video URL exist, passing
            // the moment's uid, its id and the URL duration.
            MomentVideoReporter.reportPreview(momentInfo.lUid, momentInfo.lMomId, "", momentUrl!!.iDuration)
        }
    }

    private fun stopFloatingVideo() {
        KLog.debug(TAG, "stopFloatingVideo")
        // The floating player is stopped only while it is shown and does not ask to be kept;
        // otherwise it is left running.
        if (FloatingVideoProvider.floatingVideo.isShown() && !FloatingVideoProvider.floatingVideo.needKeep()) {
            val service = ServiceCenter2.getService(IFloatingPermissionVideo::class.java)
            service.stop(true)
            KLog.debug(TAG, "stopFloatingVideo, call service to stop floating")
        }
    }

}
