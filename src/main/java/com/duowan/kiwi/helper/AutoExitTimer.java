/*
 * Counts down a set number of minutes on a Handler bound to the thread that builds the object,
 * reporting to one listener. setTimerMinutes records the length and start uptime, starts tickTask,
 * and posts stopTask and alertTask. All three tasks read the shared totalMillis and startUptime.
 * reset zeroes both fields and removes every pending task, and a stray tickTask then returns at
 * once.
 */
package com.duowan.kiwi.helper;

import android.os.Handler;
import android.os.SystemClock;

public class AutoExitTimer {

    public enum Status {
        INITIAL,
        RUNNING,
        ALERTED,
        STOPPED
    }
    public Status status;
    public long totalMillis = 0; // timer total milli seconds
    public long startUptime = 0; // sys start milli seconds
    public TimerListener listener;

    public static interface TimerListener {
        void onTick(long remainingTime);

        void onExpired();

        void onAlerted();
    }

    public Handler handler = new Handler();
    
    public Runnable tickTask = new Runnable() {
        @Override
        public void run() {
          // Zero means the timer was reset or never started, and returning here ends the tick
          // chain.
          if (totalMillis == 0) {
              return;
          }

          long remainingMillis = getRemainingMillis();
          long elapsedTime = totalMillis - remainingMillis;
          boolean running = true;

          if (remainingMillis <= 0) {
              running = false;
          }

          // When exactly 0 ms remain, the listener still gets a final onTick(0); a negative value,
          // from a late tick, reports nothing.
          if (remainingMillis >= 0 && listener != null) {
              listener.onTick(remainingMillis);
          }

          if (running) {
              // align the next tick to the next whole second since start
              long delay = startUptime + elapsedTime + 1000 - SystemClock.uptimeMillis();
              // Example: start 10000 and now 12500 give elapsed 2000 and delay
              // 10000+2000+1000-12500 = 500 ms, so the next tick fires at 13000.
              handler.postDelayed(this, delay);
          }
        }
    };

    public Runnable stopTask = new Runnable() {
        @Override
        public void run() {
            reset();
            status = Status.STOPPED;
            if (listener != null) {
                listener.onExpired();
            }
        }
    };

    public Runnable alertTask = new Runnable() {
        @Override
        public void run() {
            status = Status.ALERTED;
            if (listener != null) {
                listener.onAlerted();
            }
        }
    };

    public void reset() {
        totalMillis = 0;
        startUptime = 0;
        cancelTick();
        cancelStopCallbacks();
    }

    public final void cancelTick() {
        handler.removeCallbacks(tickTask);
    }
    
    public final void cancelStopCallbacks() {
        handler.removeCallbacks(stopTask);
        handler.removeCallbacks(alertTask);
    }

    public long getElapsedMillis() {
        if (startUptime == 0) {
            return 0;
        }
        // Integer division drops the partial second, so 2999 ms elapsed reads as 2000.
        return (SystemClock.uptimeMillis() - startUptime) / 1000 * 1000;
     }

    public long getRemainingMillis() {
        return totalMillis - getElapsedMillis();
    }

    public final void startTicking() {
        cancelTick();
        handler.post(tickTask);
    }

    public final void scheduleStopAndAlert() {
        cancelStopCallbacks();
        // Stop fires after the full length and the alert 30000 ms before it; cancelling first
        // stops a second call from leaving two of each pending.
        handler.postDelayed(stopTask, totalMillis);
        handler.postDelayed(alertTask, totalMillis - 30000);
    }

    public void setListener(TimerListener listener) {
        this.listener = listener;
    }

    public void setTimerMinutes(int timerMinutes) {
        // Zero minutes cancels the timer instead of starting one.
        if (timerMinutes == 0) {
            reset();
            return;
        }
        // Five minutes gives 5 * 60 * 1000 = 300000 ms.
        totalMillis = timerMinutes * 60 * 1000;
        startUptime = SystemClock.uptimeMillis();

        startTicking();
        scheduleStopAndAlert();
    }
}
