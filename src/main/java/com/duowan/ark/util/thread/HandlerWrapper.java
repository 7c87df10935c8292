/*
 * Handler-style operations for posting, sending, obtaining and removing work on a looper thread.
 * They mirror the android.os.Handler methods of the same names, so an implementation can be used
 * where a Handler would be.
 */
package com.duowan.ark.util.thread;

import android.os.Message;

public interface HandlerWrapper {

    boolean hasMessages(int what);

    Message obtainMessage(int what);

    Message obtainMessage(int what, Object obj);

    Message obtainMessage(int what, int arg1, int arg2);

    Message obtainMessage(int what, int arg1, int arg2, Object obj);

    /**
     * Return values follow Handler: false means the work was not queued.
     */
    boolean post(Runnable r);

    boolean postAtFrontOfQueue(Runnable r);

    boolean postDelayed(Runnable r, long delayMillis);

    void removeCallbacks(Runnable r);

    /**
     * As with Handler, a null token removes every pending callback and message.
     */
    void removeCallbacksAndMessages(Object token);

    void removeMessages(int what);

    /**
     * {@link android.os.Handler#sendMessage}
     */
    boolean sendMessage(Message msg);

    /**
     * {@link android.os.Handler#sendEmptyMessage(int)}
     */
    boolean sendEmptyMessage(int what);

    /**
     * {@link android.os.Handler#sendEmptyMessageDelayed(int, long)}
     */
    boolean sendEmptyMessageDelayed(int what, long delayMillis);

    /**
     * {@link android.os.Handler#sendEmptyMessageAtTime(int, long)}
     */
    boolean sendEmptyMessageAtTime(int what, long uptimeMillis);

    /**
     * {@link android.os.Handler#sendMessageDelayed(Message, long)}
     */
    boolean sendMessageDelayed(Message msg, long delayMillis);
}
