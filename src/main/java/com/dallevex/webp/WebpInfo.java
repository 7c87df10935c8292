/*
 * Carries what initWebpAnim reports for an animated WebP: the frame count, the frame size and the
 * native decoder handle, which later decode and deinit calls take back. toString prints all four
 * values for logging.
 */
package com.dallevex.webp;

import com.duowan.auk.NoProguard;

public class WebpInfo implements NoProguard {
    public int mFrameCount;
    public int mFrameHeight;
    public int mFrameWidth;
    public long pWebpAnimDecoder;

    @Override
    public String toString() {

        return new StringBuffer()
                .append("WebpInfo mFrameCount:")
                .append(mFrameCount)
                .append(", mFrameHeight:")
                .append(mFrameHeight)
                .append(", mFrameWidth:")
                .append(mFrameWidth)
                .append(", pWebpAnimDecoder:")
                .append(pWebpAnimDecoder)
                .toString();
    }
}
