/*
 * Source of decoded frames that the GL renderer pulls on each draw.
 */
package com.duowan.live.webp;

import com.dallevex.webp.WebpFrameData;

public interface WebpDecoder {
    public void closeDecoder();
    public WebpFrameData getFrameData();
}
