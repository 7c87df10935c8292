/*
 * Base holder of a video's on-screen rect, crop rect, z-order and scale mode.
 */
package app.core;

import android.graphics.Rect;

public abstract class VideoLayoutSpec {

    //视频在屏幕上的展现区域
    public Rect putRect;
    //原始视频中的裁剪区域，默认全原始视频
    public Rect cropRect;
    public int zOrder;
    //缩放模式
    public int coverScaleMode;

    /**
     * Returns the literal "null" for a missing rect.
     */
    public static String getRectString(Rect rect) {
        String str = "null";
        if (rect != null) {
            str = rect.toString();
        }
        return str;
    }
}
