/*
 * Shares the system audio focus among several callers through one lazily built instance. Callers
 * register a callback with requestFocus, which also asks the audio manager for permanent
 * music-stream focus. The focus-change listener then routes gains and losses to the registered
 * callbacks and records the last state in a static field. cancelFocus removes a callback and
 * abandons focus only when none remain.
 */
package com.duowan.kiwi.channelpage.utils;

import android.content.Context;
import android.media.AudioManager;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.dallevex.mtp.utils.FP;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.core.ListUtils;

public class AudioFocusHelper {

    public static volatile AudioFocusHelper mInstance;

    public interface AudioFocusChangedCallback
    {
        boolean onFocusGain();
        boolean onFocusLoss(boolean isTransient);
    }

    public static AudioFocusHelper getInstance() {

        if(mInstance == null) {
            synchronized (AudioFocusHelper.class) {
                if(mInstance == null) {
                    mInstance = new AudioFocusHelper();
                }
            }
        }
        return mInstance;
    }

    public static int mAudioFocus = AudioManager.AUDIOFOCUS_NONE;
    public static AudioManager mAudioManager = null;
    /**
     * Copy-on-write, so callbacks can be added or removed while a dispatch loop, including the
     * delayed one on the main thread, iterates.
     */
    public List<AudioFocusChangedCallback> mCallbacks = new CopyOnWriteArrayList<>();
    public AudioManager.OnAudioFocusChangeListener onAudioFocusChangeListener = new AudioManager.OnAudioFocusChangeListener() {

        @Override
        public void onAudioFocusChange(int focusChange) {
            KLog.info("AudioFocusHelper", "onAudioFocusChange focusChange=%d",focusChange);

            if(focusChange == AudioManager.AUDIOFOCUS_GAIN){
                onAudioFocusGain();
            }else{
                onAudioFocusLoss(focusChange);
            }
            // Stored after dispatch, so onAudioFocusGain still sees the previous state and can
            // tell whether this gain follows a loss.
            mAudioFocus = focusChange;
        }
    };

    private void onAudioFocusGain(){
        // Callbacks hear a gain only when the previous state was a full or transient loss. Gaining
        // from NONE, as on a first request, or from a duck loss notifies no one.
        if (mAudioFocus == AudioManager.AUDIOFOCUS_LOSS || mAudioFocus == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT){

            if(!FP.empty(mCallbacks))
            {
                for(AudioFocusChangedCallback call:mCallbacks)
                {
                    call.onFocusGain();
                }
            }
        }
    }

    private void onAudioFocusLoss(final int focusChange)
    {
        // In both branches only AUDIOFOCUS_LOSS and AUDIOFOCUS_LOSS_TRANSIENT reach callbacks,
        // with the flag true for the transient kind. Other negative changes, such as a duck loss,
        // are only logged and stored.
        if(BaseApp.isForeGround())
        {
           // In the foreground the loss is reported after a short delay
           BaseApp.runOnMainThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    if (focusChange == AudioManager.AUDIOFOCUS_LOSS||focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT)
                    {
                        KLog.info("AudioFocusHelper","onAudioFocusLoss111");
                        for(AudioFocusChangedCallback call:mCallbacks)
                        {
                            if(call != null) {
                                call.onFocusLoss(focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
                            }
                        }
                    }
                }
            },1200);
        }
        else
        {
            if(focusChange == AudioManager.AUDIOFOCUS_LOSS||focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT)
            {
                KLog.info("AudioFocusHelper","onAudioFocusLoss222");
                for(AudioFocusChangedCallback call:mCallbacks)
                {
                    if(call != null) {
                        call.onFocusLoss(focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT );
                    }
                }
            }
        }
    }

    /**
     * A callback is added only once. Returns true when focus is granted and false otherwise;
     * hasGainFocus reports the current state.
     */
    public boolean requestFocus(AudioFocusChangedCallback callback)
    {
        KLog.info("AudioFocusHelper","requestFocus");
        // A null callback still requests focus but is never stored, and the contains check keeps
        // each callback in the list once.
        if(callback!=null && !ListUtils.contains(mCallbacks,callback))
        {
            ListUtils.add(mCallbacks,callback);
        }
        if (mAudioManager == null)
        {
            mAudioManager = (AudioManager)BaseApp.gContext.getSystemService(Context.AUDIO_SERVICE);
        }
        if (mAudioManager.requestAudioFocus(onAudioFocusChangeListener,
                // Use the music stream.
                AudioManager.STREAM_MUSIC,
                // Request permanent focus.
                AudioManager.AUDIOFOCUS_GAIN) != AudioManager.AUDIOFOCUS_REQUEST_GRANTED)
        {
            KLog.info("AudioFocusHelper","requestFocus failed");
            return false;
        }
        else
        {
            // Runs before the state becomes GAIN, so a request made after a loss notifies every
            // registered callback, the new one included.
            onAudioFocusGain();
            mAudioFocus = AudioManager.AUDIOFOCUS_GAIN;
            return true;

        }

    }

    public boolean hasGainFocus()
    {
        return mAudioFocus == AudioManager.AUDIOFOCUS_GAIN;
    }

    public void cancelFocus(AudioFocusChangedCallback callback)
    {
        if(!ListUtils.contains(mCallbacks,callback))
        {
            KLog.info("AudioFocusHelper","cancelFocusFail reason=not self request");
            return;
        }
        ListUtils.remove(mCallbacks,callback);
        // Focus is abandoned and the state reset to NONE only when the last callback leaves and a
        // manager exists, meaning after at least one requestFocus.
        if(FP.empty(mCallbacks))
        {
            if(mAudioManager != null) {
                KLog.info("AudioFocusHelper", "cancelFocus");
                mAudioManager.abandonAudioFocus(onAudioFocusChangeListener);
                mAudioFocus = AudioManager.AUDIOFOCUS_NONE;
            }
        }
    }

}
