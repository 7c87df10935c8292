/*
 * A plain holder for an animation's frame count and the width and height of each frame. Note that
 * toString prints the height before the width.
 */
package com.duowan.kiwi.webp;

public class WebpInfo {
    public int mFrameCount; //webp帧数
    public int mFrameWidth; //每帧的宽
    public int mFrameHeight;// 每帧的高

    @Override
    public String toString() {
        return "WebpInfo{" +
                "mFrameCount=" + mFrameCount +
                ", mFrameHeight=" + mFrameHeight +
                ", mFrameWidth=" + mFrameWidth +
                '}';
    }
}
