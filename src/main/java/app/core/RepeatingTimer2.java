/*
 * Runs a task repeatedly on one background handler thread shared by every instance. Each posted
 * message carries the token that was current when it was posted. cancel replaces the token and
 * removes pending messages, so any older message that still arrives is dropped and its chain
 * stops.
 */
package app.core;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.VisibleForTesting;

import com.duowan.ark.util.thread.ThreadUtils;

public class RepeatingTimer2 {
    public static final HandlerThread timerThread = ThreadUtils.newStartHandlerThread("EasyTimer");

    public int interval;
    public Handler handler;
    public Runnable task;
    private volatile Object token = new Object();

    public RepeatingTimer2() {
        handler = new Handler(timerThread.getLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.obj != token) {
                    return true;
                }
                if (task != null) {
                    task.run();
                }
                // The next run is posted only after the task returns, so runs start interval plus
                // task time apart: 1000 ms with a 50 ms task gives about 1050 ms.
                handler.sendMessageDelayed(handler.obtainMessage(0, msg.obj), interval);
                return true;
            }
        });
    }

    @VisibleForTesting
    public static Looper getLooper() {
        return timerThread.getLooper();
    }

    public void start(int ms, Runnable run) {
        setTask(run);
        // The old chain is cancelled before the first message is posted, so restarting never
        // leaves two chains running.
        cancel();
        setInterval(ms);
        postNext();
    }

    public void setInterval(int ms) {
        interval = ms;
    }

    public void setTask(Runnable run) {
        task = run;
    }

    public void postNext() {
        handler.sendMessageDelayed(handler.obtainMessage(0, token), 0);
    }

    public void cancel() {
        token = new Object();
        handler.removeMessages(0);
    }
}
