/*
 * Contract for TV-casting state: which video the app shows, which video is being cast, requests to
 * change the playback definition, and pause/resume status. Observers attach by binding a receiver
 * with a ViewBinder, and unbinding that receiver removes them. The overloads that take a vid pass
 * values on only while that vid is the one being cast.
 */
package com.duowan.kiwi.videocontroller.data

import com.duowan.HUYA.VideoDefinition
import com.duowan.ark.bind.ViewBinder

interface IHyScreencastVideoInfoModule {

    fun onTVPlaying()

    fun onTVConnecting(vid: Long)

    fun onStopTVPlaying()

    fun isVideoTVPlaying(): Boolean

    fun getCurrentVideoTicket(): IHYVideoTicket?

    fun getCurrentVideoId(): Long

    fun getCurrentTVPlayingVideoId(): Long

    fun play(vid: Long)

    fun isCurrentVideoTVPlaying(): Boolean

    fun isVideoTVPlaying(vid: Long): Boolean

    /**
     * The observer is nullable here and in the vid overload below; the implementation treats a
     * null observer in the vid overload as not handled.
     */
    fun <RECEIVER> bindChangeDefinition(receiver: RECEIVER,
                                        observer: ViewBinder<RECEIVER, Pair<IHYVideoTicket?, VideoDefinition?>>?)

    fun <RECEIVER> unbindChangeDefinition(receiver: RECEIVER)

    fun <RECEIVER> bindChangeDefinition(vid: Long, receiver: RECEIVER, observer: ViewBinder<RECEIVER, Pair<IHYVideoTicket?, VideoDefinition?>>?)

    fun requestChangeDefinition(ticket: IHYVideoTicket?, videoDefinition: VideoDefinition?)

    fun consumeDefinitionChangeRequest()

    fun setPausePlay()

    fun setResumePlay()

    fun <RECEIVER> bindScreencastStatus(vid: Long, receiver: RECEIVER, observer: ViewBinder<RECEIVER, VideoScreencastStatus>)

    fun <RECEIVER> unbindScreencastStatus(receiver: RECEIVER)

    fun hasPausedVideo(): Boolean
}
