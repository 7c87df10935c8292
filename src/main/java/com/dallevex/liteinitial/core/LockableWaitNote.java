/*
 * Blocks the calling thread on its monitor after posting a job to the given Handler that calls the
 * listener's onLock. The tag only labels the debug log line.
 */
package com.dallevex.liteinitial.core;

import android.os.Handler;

import app.core.LiteLog;

public class LockableWaitNote {

    public interface LockListener {
        void onLock();
    }

    public Object monitor = new Object();
    public Handler handler;
    public boolean finished = false;
    public LockListener listener;
    public String lockTag;

    public LockableWaitNote(Handler handler) {
        this.handler = handler;
    }

    public static LockListener getListener(LockableWaitNote lockableWaitNote) {
        return lockableWaitNote.listener;
    }

    public void lock2() {
        LiteLog.logDebug("LOCK_DETAIL", Thread.currentThread().getName() + "- lock( " + lockTag + " )");
        try {
            synchronized (monitor) {
                // The post happens while the monitor is held, so a thread that synchronizes on the
                // monitor to notify cannot get in until wait() has released it.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The listener is read when the job runs. If it is null, nothing is
                        // called.
                        if (getListener(LockableWaitNote.this) != null) {
                            getListener(LockableWaitNote.this).onLock();
                        }
                    }
                });
                monitor.wait();
            }

        } catch (InterruptedException e) {
            // An interrupt is only printed, and lock2 then returns as if woken normally.
            e.printStackTrace();
        }
    }

    public void setLockTag(String lockTag) {
        this.lockTag = lockTag;
    }

    public boolean isFinished() {
        return finished;
    }
}
