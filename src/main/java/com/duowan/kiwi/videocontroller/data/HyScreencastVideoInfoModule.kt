/*
 * Tracks two video ids: the video the app has chosen, set by play, and the video being cast to a
 * TV, set by onTVConnecting and cleared by onStopTVPlaying. An id of 0 means none.
 * Definition-change requests and pause/resume status are kept in two observable properties, and
 * receivers subscribe to them through BindingHelper. The binders scoped to a vid pass values on
 * only while that vid is the one being cast, so onTVConnecting has to run before they forward
 * anything.
 */
package com.duowan.kiwi.videocontroller.data

import com.duowan.HUYA.VideoDefinition
import com.duowan.ark.bind.DependencyProperty
import com.duowan.ark.bind.ViewBinder
import com.dallevex.oak.componentkit.service.AbsXService
import com.dallevex.oak.service.annotation.Service
import app.core.BindingHelper
import app.core.ServiceCenter2

@Service
class HyScreencastVideoInfoModule : AbsXService(), IHyScreencastVideoInfoModule {

    override fun onStart() {
    }

    override fun onStop() {
    }

    /**
     * Id chosen by play and used by getCurrentVideoTicket for its ticket lookup; it stays 0 until
     * play is called.
     */
    private var currentVid = 0L

    /**
     * Video being cast; onTVPlaying leaves it untouched, so only onTVConnecting and
     * onStopTVPlaying move it.
     */
    private var currentPlayingVid = 0L

    override fun onTVPlaying() {
    }

    override fun onTVConnecting(vid: Long) {
        this.currentPlayingVid = vid
    }

    override fun onStopTVPlaying() {
        this.currentPlayingVid = 0
    }

    /**
     * True from onTVConnecting until onStopTVPlaying, whatever play has chosen, unless the
     * connected vid was 0.
     */
    override fun isVideoTVPlaying(): Boolean {
        return currentPlayingVid != 0L
    }

    override fun getCurrentVideoTicket(): IHYVideoTicket? {
        return ServiceCenter2.getService(HYVideoDataModule::class.java).getVideoTicket(currentVid)
    }

    override fun getCurrentVideoId(): Long {
        return currentVid
    }

    override fun getCurrentTVPlayingVideoId(): Long {
        return currentPlayingVid
    }

    override fun play(vid: Long) {
        this.currentVid = vid
    }


    /**
     * For example, play(5) followed by onTVConnecting(5) gives true, and a later play(6) gives
     * false; two zero ids give false because 0 means no video.
     */
    override fun isCurrentVideoTVPlaying(): Boolean {
        return currentVid != 0L && currentVid == currentPlayingVid
    }

    /**
     * isVideoTVPlaying(0) is false even when nothing is being cast, since 0 never counts as a
     * video.
     */
    override fun isVideoTVPlaying(vid: Long): Boolean {
        return vid != 0L && currentPlayingVid != 0L && currentPlayingVid == vid
    }

    /**
     * Latest ticket/definition request; it starts as null and returns to null after
     * consumeDefinitionChangeRequest.
     */
    private val changeDefinition: DependencyProperty<Pair<IHYVideoTicket?, VideoDefinition?>> = DependencyProperty(null)

    /**
     * Last pause/resume status; null until setPausePlay or setResumePlay runs.
     */
    private val videoScreencastStatus: DependencyProperty<VideoScreencastStatus> = DependencyProperty(null)

    /**
     * This overload is unscoped, so the observer receives every change whichever video is on TV.
     */
    override fun <RECEIVER> bindChangeDefinition(receiver: RECEIVER, observer: ViewBinder<RECEIVER, Pair<IHYVideoTicket?, VideoDefinition?>>?) {
        BindingHelper.bindingView(receiver, this.changeDefinition, observer)
    }

    override fun <RECEIVER> unbindChangeDefinition(receiver: RECEIVER) {
        BindingHelper.unbinding(receiver, this.changeDefinition)
    }

    // Only forwards changes while the given video is the one playing on TV
    override fun <RECEIVER> bindChangeDefinition(vid: Long, receiver: RECEIVER, observer: ViewBinder<RECEIVER, Pair<IHYVideoTicket?, VideoDefinition?>>?) {
        BindingHelper.bindingView(receiver, this.changeDefinition, object : ViewBinder<RECEIVER, Pair<IHYVideoTicket?, VideoDefinition?>>() {
            override fun bindView(view: RECEIVER, pair: Pair<IHYVideoTicket?, VideoDefinition?>?): Boolean {
                // The vid check is repeated on every notification, so a binder made before casting
                // starts begins forwarding once its vid connects; a null observer yields false
                // through the elvis.
                return vid == getCurrentTVPlayingVideoId() && observer?.bindView(view, pair) ?: false
            }
        })
    }

    override fun requestChangeDefinition(ticket: IHYVideoTicket?, videoDefinition: VideoDefinition?) {
        // Equality is checked with == on both halves, so a repeat of the same ticket and
        // definition takes the reNotify path instead of setting an equal value.
        if (changeDefinition.get() != null && changeDefinition.get()!!.first == ticket && changeDefinition.get()!!.second == videoDefinition) {
            changeDefinition.reNotify()
        } else {
            changeDefinition.set(ticket to videoDefinition)
        }
    }

    /**
     * Setting null means the next request goes through set, even when it matches the one just
     * consumed.
     */
    override fun consumeDefinitionChangeRequest() {
        changeDefinition.set(null)
    }

    // Only forwards status changes while the given video is the one playing on TV
    override fun <RECEIVER> bindScreencastStatus(vid: Long, receiver: RECEIVER, observer: ViewBinder<RECEIVER, VideoScreencastStatus>) {
        BindingHelper.bindingView(receiver, this.videoScreencastStatus, object : ViewBinder<RECEIVER, VideoScreencastStatus>() {
            override fun bindView(view: RECEIVER, screencastStatus: VideoScreencastStatus?): Boolean {
                return vid == getCurrentTVPlayingVideoId() && observer.bindView(view, screencastStatus)
            }
        })
    }

    override fun <RECEIVER> unbindScreencastStatus(receiver: RECEIVER) {
        BindingHelper.unbinding(receiver, this.videoScreencastStatus)
    }

    /**
     * A repeated pause is pushed again with reNotify, while resume is always written with set;
     * hasPausedVideo stays true until setResumePlay runs.
     */
    override fun setPausePlay() {
        if (videoScreencastStatus.get() == VideoScreencastStatus.PAUSE) {
            videoScreencastStatus.reNotify()
        } else {
            videoScreencastStatus.set(VideoScreencastStatus.PAUSE)
        }
    }

    override fun setResumePlay() {
        videoScreencastStatus.set(VideoScreencastStatus.RESUME)
    }

    override fun hasPausedVideo(): Boolean {
        return videoScreencastStatus.get() == VideoScreencastStatus.PAUSE
    }
}
