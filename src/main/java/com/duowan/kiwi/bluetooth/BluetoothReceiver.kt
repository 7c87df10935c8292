/*
 * Routes system broadcasts for Bluetooth connection changes, wired headset plugging and media
 * button presses to one set of callbacks. onReceive picks a handler by intent action, and each
 * handler reads its extra, then wraps the callback in submitTask. submitTask posts the callback to
 * the Handler given in setBluetoothActionListener, or runs it at once if none was set. Until a
 * listener is set, callbacks go to BluetoothRegister's static methods instead.
 */
package com.duowan.kiwi.bluetooth

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.view.KeyEvent
import androidx.media.session.MediaButtonReceiver
import com.duowan.ark.util.KLog
import com.duowan.biz.util.ToastUtil

@SuppressLint("LongLogTag")
class BluetoothReceiver : MediaButtonReceiver() {
    /**
     * Of these callbacks, onPlayAction and onPauseAction are never called from this class, since
     * play and pause keys both map to onPlayOrPauseAction.
     */
    interface BluetoothActionListener {
        fun onPlugged()
        fun onUnplugged()
        fun onStateChanged(state: Int)
        fun onPlayAction()
        fun onPauseAction()
        fun onStopAction()
        fun onPlayOrPauseAction()
        fun playPrevious()
        fun playNext()
    }

    /**
     * When null, every callback goes to BluetoothRegister. It is set only through
     * setBluetoothActionListener and is never cleared here.
     */
    private var mListener: BluetoothActionListener? = null

    /**
     * Null means submitTask runs callbacks on the thread that called onReceive.
     */
    private var mHandler: Handler? = null

    /**
     * super.onReceive is not called, so MediaButtonReceiver's own handling of media buttons is
     * bypassed.
     */
    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        // A toast with the raw action string appears for every broadcast, including actions that
        // none of the branches below handle.
        ToastUtil.showToast("接收广播 $action")
        KLog.info(TAG, "onReceive: $action")
        when {
            BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED == action -> onConnectStateChanged(intent)
            Intent.ACTION_HEADSET_PLUG == action -> onPlugStateChange(intent)
            // Any other action is only logged and toasted.
            Intent.ACTION_MEDIA_BUTTON == action -> onMediaButtonAction(intent)
        }
    }

    private fun onPlugStateChange(intent: Intent) {
        KLog.info(TAG, "plug extras: " + intent.extras)
        if (intent.hasExtra("state")) {
            // The "state" extra is 0 for unplugged and 1 for plugged. Any other value, such as 2,
            // matches neither branch and is ignored.
            if (intent.getIntExtra("state", -1) == STATE_UNPLUGGED) {
                submitTask {
                    if (mListener == null) {
                        BluetoothRegister.onUnplugged()
                    } else {
                        mListener!!.onUnplugged()
                    }
                }
            } else if (intent.getIntExtra("state", -1) == STATE_PLUGGED) {
                submitTask {
                    if (mListener == null) {
                        BluetoothRegister.onPlugged()
                    } else {
                        mListener!!.onPlugged()
                    }
                }
            }
        }
    }

    private fun onMediaButtonAction(intent: Intent) {
        val keyEvent = intent.getParcelableExtra<KeyEvent>(Intent.EXTRA_KEY_EVENT)
        if (keyEvent != null) {
            KLog.info(TAG, "media button keyEvent: $keyEvent")
            // Only ACTION_UP is acted on, so one press dispatches once rather than once for down
            // and once for up. HEADSETHOOK is matched only so that it is skipped.
            if (keyEvent.keyCode == KeyEvent.KEYCODE_HEADSETHOOK && keyEvent.action == KeyEvent.ACTION_UP) {
                // headset hook key is ignored
            } else if (keyEvent.keyCode == KeyEvent.KEYCODE_MEDIA_NEXT && keyEvent.action == KeyEvent.ACTION_UP) {
                submitTask {
                    if (mListener == null) {
                        BluetoothRegister.playNext()
                    } else {
                        mListener!!.playNext()
                    }
                }
            } else if (keyEvent.keyCode == KeyEvent.KEYCODE_MEDIA_PREVIOUS && keyEvent.action == KeyEvent.ACTION_UP) {
                submitTask {
                    if (mListener == null) {
                        BluetoothRegister.playPrevious()
                    } else {
                        mListener!!.playPrevious()
                    }
                }
            } else if (keyEvent.keyCode == KeyEvent.KEYCODE_MEDIA_PAUSE && keyEvent.action == KeyEvent.ACTION_UP) {
                // PAUSE here and PLAY below both go to the toggle callback, so the receiver never
                // tells a play key from a pause key.
                submitTask {
                    if (mListener == null) {
                        BluetoothRegister.onPlayOrPauseAction()
                    } else {
                        mListener!!.onPlayOrPauseAction()
                    }
                }
            } else if (keyEvent.keyCode == KeyEvent.KEYCODE_MEDIA_PLAY && keyEvent.action == KeyEvent.ACTION_UP) {
                submitTask {
                    if (mListener == null) {
                        BluetoothRegister.onPlayOrPauseAction()
                    } else {
                        mListener!!.onPlayOrPauseAction()
                    }
                }
            } else if (keyEvent.keyCode == KeyEvent.KEYCODE_MEDIA_STOP && keyEvent.action == KeyEvent.ACTION_UP) {
                submitTask {
                    if (mListener == null) {
                        BluetoothRegister.onStopAction()
                    } else {
                        mListener!!.onStopAction()
                    }
                }
            }
        }
    }

    private fun onConnectStateChanged(intent: Intent) {
        // A missing extra reads as STATE_DISCONNECTED, so such a broadcast is reported as a
        // disconnect.
        val state = intent.getIntExtra(BluetoothAdapter.EXTRA_CONNECTION_STATE,
                BluetoothAdapter.STATE_DISCONNECTED)
        submitTask {
            if (mListener == null) {
                BluetoothRegister.onStateChanged(state)
            } else {
                mListener!!.onStateChanged(state)
            }
        }
    }

    private fun submitTask(runnable: Runnable) {
        // runs inline only when no handler has been set
        val isSuccess = mHandler?.post(runnable)
        // The safe call yields null only when mHandler is null. A false result from post skips the
        // inline run, so that callback is not executed.
        if (isSuccess == null) {
            runnable.run()
        }
    }

    /**
     * Once this is called, every callback is posted to handler and reaches listener. Before that,
     * callbacks run inline and reach BluetoothRegister.
     */
    fun setBluetoothActionListener(listener: BluetoothActionListener, handler: Handler) {
        this.mListener = listener
        mHandler = handler
    }

    companion object {
        private const val TAG = "BluetoothReceiver"
        /**
         * These values match the "state" extra that Android puts on ACTION_HEADSET_PLUG.
         */
        const val STATE_UNPLUGGED = 0
        const val STATE_PLUGGED = 1
    }
}
