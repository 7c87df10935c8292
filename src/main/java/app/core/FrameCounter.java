package app.core;

import android.os.SystemClock;

import com.duowan.auk.util.L;

/**
 * 帧数统计工具类
 */

public class FrameCounter {
    public String tag = "";
    public long lastLogTime = 0;
    public long logInterval = 30000;
    public long frameCount = 0;

    public FrameCounter(String tag, long logInterval) {
        this.tag = tag;
        this.logInterval = logInterval;
    }

    public FrameCounter(String tag) {
        this(tag, 30000);
    }

    public void countFrame(String message) {
        long time = SystemClock.uptimeMillis();
        // 计数
        frameCount++;
        // 判定打印
        if (time - lastLogTime > logInterval) {
            lastLogTime = time;
            L.info(tag, message + ", FrameCount = " + frameCount);
            frameCount = 0;
        }
    }
}
