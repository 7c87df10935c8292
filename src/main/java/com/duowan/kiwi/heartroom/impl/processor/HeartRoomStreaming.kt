/*
 * Runs the audio side of a heart room call on top of the player component: playback of the other
 * streams, publishing of the local mic, and headset and Bluetooth detection. startPlay unmutes,
 * registers the mic listener, starts playback and adds the peripheral listener. startPublishAudio
 * registers mPublishListener and starts an FM audio publish whose ids all come from the login uid,
 * and a successful publish status starts the HeartRoomConnectServer heartbeat. disconnect tears
 * down publishing, then playback, then switches to the loudspeaker. Every service is fetched from
 * ServiceCenter2 at the call, and no state is kept here except the peripheral callback.
 */
package com.duowan.kiwi.heartroom.impl.processor

import com.duowan.ark.util.KLog
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.heartroom.impl.server.HeartRoomConnectServer
import com.duowan.kiwi.hyplayer.api.IHYPlayerComponent
import com.duowan.kiwi.hyplayer.api.audio.IAudioStatusListener
import com.duowan.kiwi.hyplayer.api.publisher.IAudioPublisherListener
import com.duowan.kiwi.hyplayer.api.publisher.IPublisherType
import com.duowan.kiwi.player.IPlayerModule
import com.duowan.kiwi.player.IPlayerPeripheralListener

import app.core.LivePublisherConfig
import app.core.ServiceCenter2

import java.util.ArrayList

object HeartRoomStreaming {
    const val TAG = "HeartRoomStreaming"

    interface IPlayerPeripheralCallback {
        fun onChanged(isConnect: Boolean)
    }

    @JvmField
    val mPublishListener = object : IAudioPublisherListener {
        override fun onReady(streamName: String?) {


        }

        override fun onPublishStatus(streamName: String?, status: Int, succes: Boolean) {
            KLog.info(TAG, "onVideoPublishStatus status=%d, success=$succes", status, succes)
            // The heartbeat starts only after the publisher reports success, and a failed status
            // is only logged. Each successful status report calls startHeartbeat again.
            if (succes) {
                HeartRoomConnectServer.startHeartbeat()
            }
        }

        override fun onStartAudioSaveLocalComplete() {
        }

        override fun onStopAudioSaveLocalComplete() {
        }

        override fun onCaptureVolume(streamName: String?, volume: Int) {
        }
    }

    @JvmField
    val mMicPlayerListener = object : IAudioStatusListener {
        override fun onStreamArrived(streamName: String?, firstArrive: Boolean) {

        }

        override fun onMicVolumeChanged(uid: Long, volume: Int) {

        }

        override fun onStreamStopped(streamName: String?, allStop: Boolean) = Unit
    }

    @JvmField
    val mPeripheralListener: IPlayerPeripheralListener = IPlayerPeripheralListener { isHeadsetPlugin, isBluetoothConnect ->
        KLog.info(TAG, "onPeripheralPlug isHeadsetPlugin=$isHeadsetPlugin, isBluetoothConnect=$isBluetoothConnect")
        // Both flags are integers joined with a bitwise or, so either one being non-zero counts as
        // connected. For example, headset 0 and Bluetooth 1 give 1, so the value is true, and 0
        // and 0 give false. With no callback set, the event is only logged.
        mPeripheralCallback?.onChanged((isHeadsetPlugin or isBluetoothConnect) != 0)
    }

    /**
     * The peripheral listener reads this when each event arrives, so a new callback takes effect
     * from the next plug event. Setting it to null stops the forwarding.
     */
    var mPeripheralCallback : IPlayerPeripheralCallback? = null
        set(value) {
            KLog.info(TAG, "update IPlayerPeripheralCallback: $value")
            field = value
        }

    fun switchHandsetSpeaker(headset: Boolean) {
        ServiceCenter2.getService(IHYPlayerComponent::class.java).liveAudioStrategy.switchHandsetSpeaker(headset)
    }

    /**
     * Unmuting comes before startPlay so the streams can be heard. The peripheral listener is
     * added only once playback has been started, and stopPlay removes it again.
     */
    fun startPlay(streamNameList: ArrayList<String>) {
        ServiceCenter2.getService(IHYPlayerComponent::class.java).liveAudioStrategy.setMute(false)
        ServiceCenter2.getService(IHYPlayerComponent::class.java).liveAudioStrategy.registerAudioStatusListener(mMicPlayerListener)
        ServiceCenter2.getService(IHYPlayerComponent::class.java).liveAudioStrategy.startPlay(streamNameList, 0)

        ServiceCenter2.getService(IPlayerModule::class.java).addGlobalListener(mPeripheralListener)
    }

    private fun stopPlay() {
        // Undoes startPlay, removing both listeners before playback stops.
        ServiceCenter2.getService(IPlayerModule::class.java).removeGlobalListener(mPeripheralListener)
        ServiceCenter2.getService(IHYPlayerComponent::class.java).liveAudioStrategy.unregisterAudioStatusListener(mMicPlayerListener)
        ServiceCenter2.getService(IHYPlayerComponent::class.java).liveAudioStrategy.stopPlay()
    }

    /**
     * These two stop methods are private, so this is the only way to end playback and publishing
     * through this object. Publishing stops first, then playback, then audio goes back to the
     * speaker.
     */
    fun disconnect() {
        stopPublishAudio()
        stopPlay()
        switchHandsetSpeaker(false)
    }

    fun startPublishAudio(streamName: String) {
        ServiceCenter2.getService(IHYPlayerComponent::class.java).publisherStrategy.registerListener(mPublishListener)

        val publisherConfig = LivePublisherConfig()
        // The one login uid fills every id field of the publish config below.
        val uid = ServiceCenter2.getService(ILoginComponent::class.java).loginModule.uid

        // Publisher id 1 is the same id that stopPublishAudio passes, so both calls refer to this
        // publish.
        publisherConfig.setPublisherId(1)
        publisherConfig.setUid(uid)
        publisherConfig.setLiveId(uid)
        publisherConfig.setPid(uid)
        publisherConfig.setSid(uid)
        publisherConfig.setSubSid(uid)
        publisherConfig.setSeqId(uid)
        publisherConfig.setStreamName(streamName)

        ServiceCenter2.getService(IHYPlayerComponent::class.java).publisherStrategy.startPublishAudio(
                publisherConfig,
                IPublisherType.FM)
    }


    private fun stopPublishAudio() {
        ServiceCenter2.getService(IHYPlayerComponent::class.java).publisherStrategy.unregisterListener(mPublishListener)
        ServiceCenter2.getService(IHYPlayerComponent::class.java).publisherStrategy.stopPublishAudio(1)
    }

    fun setMicVolume(volume: Int) {
        ServiceCenter2.getService(IHYPlayerComponent::class.java).publisherStrategy.setMicVolume(volume)
    }

    fun isPublishing() : Boolean {
        // The state is read from the publisher strategy on each call, not tracked here.
        return ServiceCenter2.getService(IHYPlayerComponent::class.java).publisherStrategy.isAudioPublishing
    }
}
