package app.core;

import android.content.Context;
import android.view.SurfaceHolder;

import com.duowan.auk.asignal.SignalCenter;
import com.dallevex.sdk.newapi.Rtc.HYPublisher;

import java.lang.ref.WeakReference;

/**
 * Holds the context weakly so the presenter does not keep it alive; the reference can be cleared
 * at any time. The lifecycle and surface hooks do nothing here.
 */
public class ContextHolderPresenter {

    public final WeakReference<Context> contextRef;

    public ContextHolderPresenter(Context context) {
        contextRef = new WeakReference<Context>(context);
    }

    /**
     * Pair every register with an unregister so SignalCenter stops delivering to this object.
     */
    public void register() {
        SignalCenter.register(this);
    }

    public void unregister() {
        SignalCenter.unregister(this);
    }

    public void resetAec() {
        // Resets the tracked AEC type together with the publisher's, so the two stay in step.
        BeginLiveTracker.getInstance().getPushTracker().setAecType(0);
        HYPublisher.setAecType(0);
    }

    /**
     * Media lifecycle as the voice chat presenter drives it: init, start, then stop and release.
     * Subclasses fill in the event registration and the media start/stop steps.
     */
    public void init() {
        registerEvents();
    }

    public void start() {
        startMedia();
    }

    public void stop() {
        stopMedia();
    }

    public void release() {
        unregisterEvents();
        releaseMediaProjection();
    }

    public void registerEvents() {
        register();
    }

    public void unregisterEvents() {
        unregister();
    }

    public void startMedia() {

    }

    public void stopMedia() {

    }

    public void releaseMediaProjection() {

    }

    public void onStopLive() {

    }

    public void onPause() {

    }

    public void onDestroy() {

    }

    public void surfaceDestroyed(SurfaceHolder holder) {

    }

    public void surfaceCreated(SurfaceHolder holder) {

    }

    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }
}
