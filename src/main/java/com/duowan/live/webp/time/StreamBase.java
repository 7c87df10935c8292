/*
 * Base for one banner stream shown in a slot: start runs the subclass's startImpl and arms a 10
 * second timeout on the main handler, and restartRepeatTimeout replaces it with a 5 second one.
 * Either onEnd, also reached through stop, cancels the timeout and reports to the listener, or the
 * timeout fires, cleans the stream and reports. Merging of repeat items stays off unless a
 * subclass overrides isSame and addRepeatItem.
 */
package com.duowan.live.webp.time;

import android.widget.RelativeLayout;

import com.duowan.ark.ArkValue;
import com.duowan.auk.NoProguard;
import com.duowan.live.one.util.SafeRunnable;

import java.lang.ref.WeakReference;

public abstract class StreamBase implements NoProguard {
    public static interface Listener {
        void onEnd(StreamBase s);
    }

    /**
     * Posted on the main handler; running it calls timeout on the wrapped stream.
     */
    public static class Runnable extends SafeRunnable<StreamBase> {
        public Runnable(StreamBase item) {
            super(item);
        }

        @Override
        public void runImpl() {
            mWrapper.get().timeout();
        }
    }

    public static final int REPEAT_TIMEOUT = 5000;
    public static final int TIMEOUT = 10 * 1000;
    public WeakReference<RelativeLayout> mParentView = null;
    public Runnable mTimeoutRunnable = new Runnable(this);
    public Listener mListener = null;

    public abstract void clean();

    public abstract boolean isRunning();

    public abstract void startImpl(int index);

    public void stop() {
        onEnd();
    }

    private void timeout() {
        clean();
        if (mListener != null) {
            mListener.onEnd(this);
        }
    }

    public void onEnd() {
        ArkValue.gMainHandler.removeCallbacks(mTimeoutRunnable);
        if (mListener != null) {
            mListener.onEnd(this);
        }
    }

    public boolean isSame(StreamBase that) {
        return false;
    }

    public boolean addRepeatItem(int aimCount, int level) {
        return false;
    }

    public void restartRepeatTimeout() {
        ArkValue.gMainHandler.removeCallbacks(mTimeoutRunnable);
        ArkValue.gMainHandler.postDelayed(mTimeoutRunnable, REPEAT_TIMEOUT);
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    public void start(int index) {
        startImpl(index);
        ArkValue.gMainHandler.postDelayed(mTimeoutRunnable, TIMEOUT);
    }
}
