/*
 * Receives the per-stream delay statistics and frame timestamp lists that BaseHYMediaPlayer
 * forwards from the SDK.
 */
package com.dallevex.mint.common.huyasdk.player;

import com.dallevex.sdk.live.MediaEvent;

import java.util.List;

public interface HYStreamDelayListener {

    void onHYStreamDelayReport(List<MediaEvent.HYStreamDelayStatics> streamDelayStaticsList, List<MediaEvent.HYStreamFrameTsInfo> streamFrameTsInfos);

}
