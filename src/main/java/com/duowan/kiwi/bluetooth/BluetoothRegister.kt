/*
 * Routes media-button and Bluetooth events to listeners the app registers. register and unregister
 * keep a reference count: the first register creates an active MediaSessionCompat, and the count
 * returning to zero releases it. The session callback forwards transport controls into this
 * object's listener methods. Within this object, listener sets and the play-state map are changed
 * and iterated only inside tasks posted to mHandler, so adds, removes and dispatches run one at a
 * time in posting order. Dynamic-config flags gate registration, skipping and play/pause toggling.
 */
package com.duowan.kiwi.bluetooth

import android.app.PendingIntent
import android.app.Service
import android.bluetooth.BluetoothProfile
import android.content.ComponentName
import android.content.Intent
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import app.core.MapUtils
import app.core.CollectionUtils
import app.core.ServiceCenter2
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.ark.util.thread.ThreadUtils
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule
import java.util.LinkedHashMap
import java.util.LinkedHashSet

object BluetoothRegister : BluetoothReceiver.BluetoothActionListener {

    const val TAG = "BluetoothRegister"

    /**
     * Dynamic-config keys, each read with default true, so a missing entry leaves the feature on:
     * the first gates register, the second playPrevious/playNext, the third onPlayOrPauseAction.
     */
    const val KEY_BLUETOOTH_CONTROL_SUPPORT = "key_bluetooth_control_support"
    const val KEY_BLUETOOTH_SUPPORT_MEDIA_SWITCH = "key_bluetooth_support_media_switch"
    const val KEY_BLUETOOTH_SUPPORT_MEDIA_ACTION = "key_bluetooth_support_media_action"

    /**
     * Single worker-thread handler that serializes every listener change and dispatch, so an
     * iteration never overlaps an add or remove posted from here.
     */
    @JvmField
    val mHandler = ThreadUtils.newThreadHandler("BluetoothRegister")
    /**
     * Count of register calls not yet matched by unregister. Example: register, register,
     * unregister leaves 1 and keeps the session; a second unregister reaches 0 and releases it.
     */
    @JvmField
    var mRegisterCount = 0

    @JvmField
    var mBluetoothReceiver : BluetoothReceiver? = null

    /**
     * Non-null only from the first counted register until the count returns to zero.
     */
    @JvmField
    var mMediaSession: MediaSessionCompat? = null
    /**
     * Reused by setMediaPlaybackState to build each playback state.
     */
    @JvmField
    var mStateBuilder: PlaybackStateCompat.Builder? = null
    @JvmField
    var mStatusCallback: MutableSet<IBluetoothStatusCallback> = LinkedHashSet()
    @JvmField
    var mSwitchActionCallback: MutableSet<IBluetoothSwitchActionCallback> = LinkedHashSet()
    /**
     * Value is true when a listener is registered and false after updatePlayAction2Pause;
     * onPlayOrPauseAction reads the values to choose pause or play.
     */
    @JvmField
    var mPlayActionCallback: MutableMap<IBluetoothPlayActionCallback, Boolean> = LinkedHashMap()

    fun register(server: Service) {
        // When the dynamic config disables control, returns without counting; a later
        // unregister never takes the count below zero.
        if (!ServiceCenter2.getService(IDynamicConfigModule::class.java).getBoolean(KEY_BLUETOOTH_CONTROL_SUPPORT, true)) {
            KLog.info(TAG, "register not support")
            return
        }
        // Creating the session only on the 0 to 1 step lets repeated registrations share one
        // session.
        if (mRegisterCount == 0) {
            createMediaSession(server)
        }
        mRegisterCount++
        KLog.info(TAG, "register $mRegisterCount")
    }

    fun unregister() {
        // Guards against unmatched calls, so extra unregisters are logged and ignored.
        if (mRegisterCount <= 0) {
            KLog.info(TAG, "unregister not registered")
            return
        }
        mRegisterCount--
        KLog.info(TAG, "unregister $mRegisterCount")
        // The receiver is unregistered only when the count drops exactly to 0; the media session
        // is released then too.
        if (mRegisterCount == 0 && mBluetoothReceiver != null) {
            BaseApp.gContext.unregisterReceiver(mBluetoothReceiver)
        }
        if (mRegisterCount == 0) {
            mMediaSession?.isActive = false
            mMediaSession?.release()
            mMediaSession = null
        }
    }

    /**
     * Posted, so a dispatch already queued on mHandler will not reach this listener.
     */
    fun registerBluetoothStatusCallback(callback: IBluetoothStatusCallback) {
        mHandler.post {
            KLog.info(TAG, "registerBluetoothStatusCallback $callback")
            CollectionUtils.add(mStatusCallback, callback)
        }
    }

    fun unregisterBluetoothStatusCallback(callback: IBluetoothStatusCallback) {
        mHandler.post {
            KLog.info(TAG, "unregisterBluetoothStatusCallback $callback")
            CollectionUtils.remove(mStatusCallback, callback)
        }
    }

    fun registerSwitchActionCallback(callback: IBluetoothSwitchActionCallback) {
        mHandler.post {
            KLog.info(TAG, "registerSwitchActionCallback $callback")
            CollectionUtils.add(mSwitchActionCallback, callback)
        }
    }

    fun unregisterSwitchActionCallback(callback: IBluetoothSwitchActionCallback) {
        mHandler.post {
            KLog.info(TAG, "unregisterSwitchActionCallback $callback")
            CollectionUtils.remove(mSwitchActionCallback, callback)
        }
    }

    /**
     * A new listener starts as true and counts as playing for the next toggle.
     */
    fun registerPlayActionCallback(callback: IBluetoothPlayActionCallback) {
        mHandler.post {
            KLog.info(TAG, "registerPlayActionCallback $callback")
            MapUtils.put(mPlayActionCallback, callback, java.lang.Boolean.TRUE)
        }
    }

    /**
     * Changes the flag only when the containsKey check passes, so this call does not add a
     * listener by itself.
     */
    fun updatePlayAction2Pause(callback: IBluetoothPlayActionCallback) {
        mHandler.post {
            if (MapUtils.containsKey(mPlayActionCallback, callback, false)) {
                KLog.info(TAG, "updatePlayActionCallback")
                MapUtils.put(mPlayActionCallback, callback, java.lang.Boolean.FALSE)
            }
        }
    }

    fun unregisterPlayActionCallback(callback: IBluetoothPlayActionCallback) {
        mHandler.post {
            KLog.info(TAG, "unregisterPlayActionCallback $callback")
            MapUtils.remove(mPlayActionCallback, callback)
        }
    }

    override fun playPrevious() {
        mHandler.post {
            // The config is read at dispatch time on the handler thread, so a changed value
            // applies from the next press.
            if(ServiceCenter2.getService(IDynamicConfigModule::class.java).getBoolean(KEY_BLUETOOTH_SUPPORT_MEDIA_SWITCH, true)){
                KLog.info(TAG, "playPrevious")
                for (callback in mSwitchActionCallback) {
                    callback.playPrevious()
                }
            }else{
                KLog.info(TAG, "playPrevious not support")
            }
        }
    }

    override fun playNext() {
        mHandler.post {
            if(ServiceCenter2.getService(IDynamicConfigModule::class.java).getBoolean(KEY_BLUETOOTH_SUPPORT_MEDIA_SWITCH, true)){
                KLog.info(TAG, "playNext")
                for (callback in mSwitchActionCallback) {
                    callback.playNext()
                }
            }else{
                KLog.info(TAG, "playNext not support")
            }
        }
    }

    /**
     * Sends pause to every play listener whatever its flag, and leaves the flags unchanged.
     */
    override fun onPauseAction() {
        mHandler.post {
            KLog.info(TAG, "onPauseAction")
            for (callback in mPlayActionCallback.entries) {
                callback.key.onPause()
            }
        }
    }

    /**
     * Only logs, on the caller's thread; no listener is notified.
     */
    override fun onStopAction() {
        KLog.info(TAG, "onStopAction")
    }

    override fun onPlayAction() {
        mHandler.post {
            KLog.info(TAG, "onPlayAction")
            for (callback in mPlayActionCallback.entries) {
                callback.key.onPlay()
            }
        }
    }

    override fun onPlayOrPauseAction() {
        mHandler.post {
            if(ServiceCenter2.getService(IDynamicConfigModule::class.java).getBoolean(KEY_BLUETOOTH_SUPPORT_MEDIA_ACTION,true)){
                // Example: A true and B false make isPlaying true, so both A and B receive
                // onPause. The flags are not written here, only by registerPlayActionCallback and
                // updatePlayAction2Pause.
                val isPlaying = mPlayActionCallback.filterValues { it }.isNotEmpty()
                KLog.info(TAG, "onPlayOrPauseAction isPlaying=$isPlaying")
                for (callback in mPlayActionCallback) {
                    if (isPlaying) {
                        callback.key.onPause()
                    } else {
                        callback.key.onPlay()
                    }
                }
            }else{
                KLog.info(TAG, "onPlayOrPauseAction not support")
            }
        }
    }

    /**
     * Runs on the handler thread so status listeners see a consistent set.
     */
    override fun onPlugged() {
        mHandler.post {
            KLog.info(TAG, "onPlugged")
            for (callback in mStatusCallback) {
                callback.onPlugged()
            }
        }
    }

    override fun onUnplugged() {
        mHandler.post {
            KLog.info(TAG, "onUnplugged")
            for (callback in mStatusCallback) {
                callback.onUnplugged()
            }
        }
    }

    /**
     * Logs on the caller's thread; the pause itself is posted by onPauseAction.
     */
    override fun onStateChanged(state: Int) {
        KLog.info(TAG, "onStateChanged $state")
        //当蓝牙断开的时候通知暂停播放
        if(state == BluetoothProfile.STATE_DISCONNECTED){
            onPauseAction()
        }
    }

    private fun createMediaSession(server: Service) {
        KLog.info(TAG, "createMediaSession")

        // The component and the PendingIntent both target BluetoothReceiver, so media-button
        // broadcasts for this session are delivered to it.
        val mbr = ComponentName(server.applicationContext, BluetoothReceiver::class.java)
        val mediaButtonIntent = Intent(Intent.ACTION_MEDIA_BUTTON)
        mediaButtonIntent.setClass(server, BluetoothReceiver::class.java)

        val mbrIntent = PendingIntent.getBroadcast(server, 0, mediaButtonIntent, PendingIntent.FLAG_IMMUTABLE)
        mMediaSession = MediaSessionCompat(server.applicationContext, TAG, mbr, mbrIntent)
        mMediaSession?.setMediaButtonReceiver(mbrIntent)
        // With these flags the session takes media buttons and transport controls, which reach the
        // callback set below.
        mMediaSession?.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS or MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS)

        mStateBuilder = PlaybackStateCompat.Builder()
        // Setting the state before activation makes the session advertise play, pause, stop and
        // skip actions from the start.
        setMediaPlaybackState(PlaybackStateCompat.STATE_PLAYING)

        // Play and pause both route to the toggle, so the outcome depends on the
        // mPlayActionCallback flags rather than on which button was pressed.
        mMediaSession?.setCallback(object : MediaSessionCompat.Callback() {
            override fun onPlay() {
                super.onPlay()
                onPlayOrPauseAction()
            }

            override fun onPause() {
                super.onPause()
                onPlayOrPauseAction()
            }

            override fun onStop() {
                super.onStop()
                onStopAction()
            }

            override fun onSkipToNext() {
                super.onSkipToNext()
                playNext()
            }

            override fun onSkipToPrevious() {
                super.onSkipToPrevious()
                playPrevious()
            }
        })
        // Activated last, after flags, state and callback are in place.
        mMediaSession?.isActive = true
    }

    /**
     * Both branches set the same five actions. The builder and session are null-safe calls, so
     * nothing reaches a session that does not exist yet.
     */
    private fun setMediaPlaybackState(state: Int) {
        KLog.info(TAG, "setMediaPlaybackState, state=%s", state)
        if (state == PlaybackStateCompat.STATE_PLAYING) {
            mStateBuilder?.setActions(
                PlaybackStateCompat.ACTION_PLAY or PlaybackStateCompat.ACTION_PAUSE or PlaybackStateCompat.ACTION_STOP
                    or PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS or PlaybackStateCompat.ACTION_SKIP_TO_NEXT
            )
        } else {
            mStateBuilder?.setActions(
                PlaybackStateCompat.ACTION_PLAY or PlaybackStateCompat.ACTION_PAUSE or PlaybackStateCompat.ACTION_STOP
                    or PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS or PlaybackStateCompat.ACTION_SKIP_TO_NEXT
            )
        }
        // Position is reported as unknown with normal speed 1.0.
        mStateBuilder?.setState(state, PlaybackStateCompat.PLAYBACK_POSITION_UNKNOWN, 1.0f)
        mMediaSession?.setPlaybackState(mStateBuilder?.build())
    }

}
