package app.core;

import android.content.Intent;

/**
 * 麦克风混音切换结果：是否开启混音、混音版本（音频特性），以及录屏授权的 Intent（可为 null）。
 * KeepAliveService 写进开播参数后以事件广播出去。
 */
public class MicRemixResult {

    public final boolean micRemix;

    public final String remixVersion;

    public final Intent resultData;

    public MicRemixResult(boolean micRemix, String remixVersion, Intent resultData) {
        this.micRemix = micRemix;
        this.remixVersion = remixVersion;
        this.resultData = resultData;
    }
}
