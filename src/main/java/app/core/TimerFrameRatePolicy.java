/*
 * Drives frames at a fixed rate. A java.util.Timer ticks on its own thread, and each tick posts a
 * runnable to the handler created in start. That runnable stamps the latest frame given to
 * processFrame with System.nanoTime and hands it to the listener, so the same frame is re-sent on
 * every tick until a new one arrives. produceCount and consumeCount track posted against executed
 * callbacks so that the backlog stays bounded.
 */
package app.core;

import android.os.Handler;
import android.util.Log;

import com.dallevex.mint.client.base.video.frameRatePolicy.IFrameRatePolicy;
import com.dallevex.mint.common.data.FrameData;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicLong;

public class TimerFrameRatePolicy implements IFrameRatePolicy {
  private final static String TAG = "TimerFrameRatePolicy";
  public AtomicLong produceCount = new AtomicLong(0);
  public AtomicLong consumeCount = new AtomicLong(0);
  public Listener listener;
  public Timer timer;
  public int frameRate;
  public FrameData frameData;

  public Handler handler;

  @Override
  public void setListener(Listener listener) {
    this.listener = listener;
  }

  @Override
  public void processFrame(FrameData frame) {
    this.frameData = frame;
  }

  @Override
  public void start(IntBox config) {
    if (timer != null) {
      return;
    }
    LogHelper2.infoFormat(TAG, "start,frameRate=%d", frameRate);
    frameRate = config.value;
    // Handler() binds to the Looper of the thread calling start, so listener callbacks run on that
    // thread.
    handler = new Handler();

    produceCount.set(0);
    consumeCount.set(0);
    // The period is 1000 / frameRate ms in integer math: 30 gives 33 ms, about 30.3 ticks per
    // second; the rate must be between 1 and 1000 for the period to be positive.
    startTimer(frameRate, 0);
  }

  public final void startTimer(int frameRate, int startDelay) {
    timer = new Timer();
    timer.schedule(new TimerTask() {
      @Override
      public void run() {
        produceFrame();
      }
    }, startDelay, 1000 / frameRate);
  }

  public final void stopTimer() {
    // The counters are reset, but runnables already posted still run and count as consumed.
    produceCount.set(0);
    consumeCount.set(0);
    timer.cancel();
    timer.purge();
    timer = null;
  }

  @Override
  public void stop() {
    if (timer == null) {
      return;
    }
    stopTimer();
    // 已加入消费队列的依然加入队列等待消费
  }

  @Override
  public void setConfig(IntBox config) {
    // Invalid configs are logged and ignored, leaving the current rate and timer unchanged.
    if (config == null) {
      LogHelper2.error(TAG, "update config = null");
      return;
    }

    int rate = config.value;
    if (rate <= 0) {
      LogHelper2.errorFormat(TAG, "update frameRate <=0, value:%d", rate);
      return;
    }

    // A changed rate restarts a running timer, delayed by one new period; with no timer, only the
    // rate is stored.
    boolean changed = frameRate != rate;
    if (changed) {
      frameRate = rate;
      LogHelper2.infoFormat(TAG, "update, frameRate=%d", rate);
      if (timer != null) {
        stopTimer();
        startTimer(frameRate, 1000 / frameRate);
      }
    }
  }

  public final void produceFrame() {
    if (handler == null || timer == null) {
      return;
    }
    // With more than 100 posted callbacks not yet run, the tick is dropped instead of growing the
    // handler queue; for example 151 produced and 50 consumed skips the tick.
    if (produceCount.get() > consumeCount.get() + 100) {
      Log.e(TAG, "distance of mProduceFrameCount and mConsumeFrameCount is more than MAX_FRAME_SIZE, so drop it.");
      return;
    }
    produceCount.addAndGet(1);
    handler.post(new Runnable() {
      @Override
      public void run() {
        consumeCount.addAndGet(1);
        if (listener != null && frameData != null) {
          // The shared frame object is stamped and reused on each tick, so the listener receives
          // the same instance repeatedly.
          frameData.timestamp = System.nanoTime();
          listener.onFrameRatePolicyResult(frameData);
        }
      }
    });
  }
}
