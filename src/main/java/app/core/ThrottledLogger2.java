/*
 * Logs an info message under a tag at most once per interval and drops calls that arrive sooner.
 */
package app.core;

import android.os.SystemClock;

import com.duowan.auk.util.L;

public class ThrottledLogger2 {

  public long intervalMs;
  public long lastLogTime;
  public String tag;

  {
    tag = "";
    lastLogTime = 0L;
    intervalMs = 30 * 1000L;
  }

  public ThrottledLogger2(String tag) {
    this(tag, 30 * 1000L);
  }

  public ThrottledLogger2(String tag, long intervalMs) {
    this.tag = tag;
    this.intervalMs = intervalMs;
  }

  public void logThrottled(String text, Object... format) {
    // uptimeMillis is not affected by wall-clock changes. The test is strict: with a 30000 ms
    // interval and a log at 100000, a call at 130000 is dropped and one at 130001 logs. Only calls
    // that log do the formatting.
    long nowMs = SystemClock.uptimeMillis();
    if (nowMs - lastLogTime > intervalMs) {
      lastLogTime = nowMs;
      L.info(tag, String.format(text, format));
    }
  }
}
