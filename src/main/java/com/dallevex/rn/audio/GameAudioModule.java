/*
 * Exposes a native audio engine to JS as "GameAudioModule". The constructor only stores the sample
 * rate, channel count, frame size and listener. initialize passes those values to createInstance
 * and keeps the returned handle, and onCatalystInstanceDestroy frees that handle. Each JS method
 * forwards its arguments, with the handle first, to the private native method of the same name.
 * Results go back through a Callback, so these methods should run only after initialize, since the
 * handle is 0 before it. onFinishCallback and onPcmBufferReceived carry events the other way, to
 * the registered JS callback or to the Java listener.
 */
package com.dallevex.rn.audio;

import android.content.Context;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import java.util.HashMap;

/**
 * RN 音频模块
 *
 */
public class GameAudioModule extends ContextBaseJavaModule {

    public int mSampleRate;
    public int mChannels;
    public int mFrameSize;
    /**
     * Handle returned by createInstance and passed as the first argument of every native call.
     */
    public long mNativeInstance;
    /**
     * Finish callbacks keyed by audio id. Every access locks on this map.
     */
    public final HashMap<Integer, Callback> mFinishCallBack = new HashMap<>();
    public Listener mListener;

    public GameAudioModule(Context context, int sampleRate, int channels, int frameSize, Listener listener) {
        super(context);
        this.mSampleRate = sampleRate;
        this.mChannels = channels;
        this.mFrameSize = frameSize;
        this.mListener = listener;
    }

    @NonNull
    @Override
    public String getName() {
        return "GameAudioModule";
    }

    @Override
    public void initialize() {
        super.initialize();
        mNativeInstance = createInstance(mSampleRate, mChannels, mFrameSize);
    }

    @Override
    public void onCatalystInstanceDestroy() {
        super.onCatalystInstanceDestroy();
        destroyInstance(mNativeInstance);
    }

    @ReactMethod
    public void play2d(int id, String rootPath, String filePath, int type, int loopCount, float startTime, boolean isLoop, Callback callback) {
        // The int returned by native play2d is passed as-is as the callback's only argument.
        callback.invoke(play2d(mNativeInstance, id, rootPath, filePath, type, loopCount, startTime, isLoop));
    }

    /**
     * Does the same as play2d without being exposed to JS, and it drops the native result.
     */
    public void _play2d(int id, String rootPath, String filePath, int type, int loopCount, float startTime, boolean isLoop) {
        play2d(mNativeInstance, id, rootPath, filePath, type, loopCount, startTime, isLoop);
    }

    @ReactMethod
    public void stop(int id) {
        // Java picks the private native overload here because of the extra leading long argument,
        // and the same holds for each forwarding method below.
        stop(mNativeInstance, id);
    }

    @ReactMethod
    public void stopAll() {
        stopAll(mNativeInstance);
    }

    @ReactMethod
    public void getCurrentTime(int id, Callback callback) {
        callback.invoke(getCurrentTime(mNativeInstance, id));
    }

    @ReactMethod
    public void setCurrentTime(int id, float time, Callback callback) {
        callback.invoke(setCurrentTime(mNativeInstance, id, time));
    }

    @ReactMethod
    public void getDuration(int id, Callback callback) {
        callback.invoke(getDuration(mNativeInstance, id));
    }

    @ReactMethod
    public void getDurationFromFile(String rootPath, String filePath, int type, int loopCount, Callback callback) {
        callback.invoke(getDurationFromFile(mNativeInstance, rootPath, filePath, type, loopCount));
    }

    @ReactMethod
    public void setLoop(int id, boolean isLoop) {
        setLoop(mNativeInstance, id, isLoop);
    }

    @ReactMethod
    public void setVolume(int id, float volume) {
        setVolume(mNativeInstance, id, volume);
    }

    @ReactMethod
    public void pause(int id) {
        pause(mNativeInstance, id);
    }

    @ReactMethod
    public void resume(int id) {
        resume(mNativeInstance, id);
    }

    @ReactMethod
    public void pauseAll() {
        pauseAll(mNativeInstance);
    }

    @ReactMethod
    public void resumeAll() {
        resumeAll(mNativeInstance);
    }

    @ReactMethod
    public void setFinishCallback(int id, Callback callback) {
        String dd = "setFinishCallback====>audioID:" + id + ",cb:" + callback;
        synchronized (mFinishCallBack) {
            // A second registration for the same id replaces the earlier callback.
            mFinishCallBack.put(id, callback);
            // Registering natively while holding the lock makes a concurrent onFinishCallback wait
            // until both the map entry and the native registration exist.
            setFinishCallback(mNativeInstance, id);
        }
    }

    public void onFinishCallback(int id) {
        synchronized (mFinishCallBack) {

            // An id with no registered callback is ignored.
            Callback callback = mFinishCallBack.get(id);
            if (callback != null) {
                callback.invoke(id);
            }
        }
    }

    public void onPcmBufferReceived(byte[] data) {
        // Without a listener, the PCM bytes are dropped.
        if (mListener != null) {
            mListener.onPcmBufferReceived(data);
        }
    }

    public interface Listener {
        void onPcmBufferReceived(byte[] data);
    }

    private native long createInstance(int sampleRate, int channels, int frameSize);

    private native void destroyInstance(long instance);

    private native int play2d(long instance, int id, String rootPath, String filePath, int type, int loopCount, float startTime, boolean isLoop);

    private native void stop(long instance, int id);

    private native void stopAll(long instance);

    private native float getCurrentTime(long instance, int id);

    private native boolean setCurrentTime(long instance, int id, float time);

    private native float getDuration(long instance, int id);

    private native float getDurationFromFile(long instance, String rootPath, String filePath, int type, int loopCount);

    private native void setLoop(long instance, int id, boolean isLoop);

    private native void setVolume(long instance, int id, float volume);

    private native void pause(long instance, int id);

    private native void resume(long instance, int id);

    private native void pauseAll(long instance);

    private native void resumeAll(long instance);

    private native void setFinishCallback(long instance, int id);

    static {
        // Loads the library when the class loads, so the native methods are linked before their
        // first call.
        System.loadLibrary("audiomodule");
    }
}
