/*
 * Receives media processing statistics as one string and per-frame notices tagged by DrawType.
 */
package com.dallevex.mint.common.apm;

import com.dallevex.mint.common.draw.link.DrawType;

public interface MediaProcessStaticsListener {
    void onMediaProcessStaticsData(String data);
    void onFrameProcess(DrawType drawType);
}
